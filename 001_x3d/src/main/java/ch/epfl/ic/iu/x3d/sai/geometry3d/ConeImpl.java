/*
 * Stores an X3D Cone node's fields as public SAI field objects. The constructor gives bottom,
 * bottomRadius, height, side and solid their defaults by parsing attribute-style strings, and
 * handleVisitor routes a NodeVisitor to visitCone.
 */
package ch.epfl.ic.iu.x3d.sai.geometry3d;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

public class ConeImpl implements org.normetor.x3d.sai.geometry3d.Cone, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public ConeImpl(BaseX3DExecutionContext root) {
        this.root = root;

        // Defaults go through parseFromXMLAttributeString, so they take the same text form a file
        // attribute would, such as "true" or "1".
        bottom.parseFromXMLAttributeString("true");
        bottomRadius.parseFromXMLAttributeString("1");
        height.parseFromXMLAttributeString("2");
        side.parseFromXMLAttributeString("true");
        solid.parseFromXMLAttributeString("true");
    }

    public Object _data; ///<extra data attached to this node

    public SFNodeImpl metadata = new SFNodeImpl();
    public void setMetadata(org.normetor.x3d.sai.core.X3DNode newValue) {
        metadata.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getMetadata() {
        return metadata.getValue();
    }

    public SFBoolImpl bottom = new SFBoolImpl();

    public SFFloatImpl bottomRadius = new SFFloatImpl();

    public SFFloatImpl height = new SFFloatImpl();

    public SFBoolImpl side = new SFBoolImpl();

    public SFBoolImpl solid = new SFBoolImpl();

    /**
     * Double dispatch: the visitor gets a ConeImpl without needing an instanceof test.
     */
    public void handleVisitor(NodeVisitor handler) {
        handler.visitCone(this);
    }
}
