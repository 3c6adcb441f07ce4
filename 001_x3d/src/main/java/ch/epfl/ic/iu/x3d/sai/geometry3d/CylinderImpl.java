/*
 * Keeps an X3D Cylinder node's six data fields and its metadata as public SAI field objects, seeds
 * all six in the constructor from attribute-style text, and passes itself to a NodeVisitor's
 * visitCylinder for traversal.
 */
package ch.epfl.ic.iu.x3d.sai.geometry3d;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

public class CylinderImpl implements org.normetor.x3d.sai.geometry3d.Cylinder, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public CylinderImpl(BaseX3DExecutionContext root) {
        this.root = root;

        // Every data field gets a default here, so a node built with no file attributes still
        // describes a full cylinder: height 2 and radius 1, with bottom, side, top and solid all
        // true.
        bottom.parseFromXMLAttributeString("true");
        height.parseFromXMLAttributeString("2");
        radius.parseFromXMLAttributeString("1");
        side.parseFromXMLAttributeString("true");
        solid.parseFromXMLAttributeString("true");
        top.parseFromXMLAttributeString("true");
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

    public SFFloatImpl height = new SFFloatImpl();

    public SFFloatImpl radius = new SFFloatImpl();

    public SFBoolImpl side = new SFBoolImpl();

    public SFBoolImpl solid = new SFBoolImpl();

    public SFBoolImpl top = new SFBoolImpl();

    /**
     * Calls the visitor's cylinder-specific method with this instance, so the visitor side needs
     * no type test.
     */
    public void handleVisitor(NodeVisitor handler) {
        handler.visitCylinder(this);
    }
}
