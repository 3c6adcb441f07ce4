/*
 * Represents an X3D Sphere node whose radius defaults to 1 and solid to true, both set by parsing
 * attribute text in the constructor, plus a metadata slot; handleVisitor passes the node to the
 * visitor's visitSphere.
 */
package ch.epfl.ic.iu.x3d.sai.geometry3d;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

public class SphereImpl implements org.normetor.x3d.sai.geometry3d.Sphere, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public SphereImpl(BaseX3DExecutionContext root) {
        this.root = root;

        radius.parseFromXMLAttributeString("1");
        solid.parseFromXMLAttributeString("true");
    }

    public Object _data; ///<extra data attached to this node

    /**
     * setMetadata and getMetadata only delegate to this SFNodeImpl, so the public field and the
     * accessors share one value.
     */
    public SFNodeImpl metadata = new SFNodeImpl();
    public void setMetadata(org.normetor.x3d.sai.core.X3DNode newValue) {
        metadata.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getMetadata() {
        return metadata.getValue();
    }

    public SFFloatImpl radius = new SFFloatImpl();

    public SFBoolImpl solid = new SFBoolImpl();

    public void handleVisitor(NodeVisitor handler) {
        handler.visitSphere(this);
    }
}
