/*
 * Holds an X3D Box geometry node's fields as public SAI field objects, seeds size and solid by
 * parsing attribute-style text in the constructor, and passes itself to a NodeVisitor through
 * handleVisitor so that visitBox receives the concrete type.
 */
package ch.epfl.ic.iu.x3d.sai.geometry3d;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

public class BoxImpl implements org.normetor.x3d.sai.geometry3d.Box, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public BoxImpl(BaseX3DExecutionContext root) {
        this.root = root;

        // Field initializers run before this body, even though the fields are declared below it,
        // so size and solid already exist here; the box starts at 2 2 2 with solid true.
        size.parseFromXMLAttributeString("2 2 2");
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

    public SFVec3fImpl size = new SFVec3fImpl();

    public SFBoolImpl solid = new SFBoolImpl();

    public void handleVisitor(NodeVisitor handler) {
        handler.visitBox(this);
    }  
}
