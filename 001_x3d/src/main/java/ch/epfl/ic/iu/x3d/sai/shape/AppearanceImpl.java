/*
 * Keeps an X3D Appearance node as five node-valued fields plus metadata, each wrapped in its own
 * SFNodeImpl, along with the execution context it was created in. Visitors reach it through
 * handleVisitor, which calls visitAppearance, so a traversal can handle this node type without
 * type tests.
 */
package ch.epfl.ic.iu.x3d.sai.shape;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

/**
 * Appearance node: every field holds a node, and all start empty.
 */
public class AppearanceImpl implements org.normetor.x3d.sai.shape.Appearance, NodeVisitorHandler {

    /**
     * Context handed in at construction; no code in this class reads it.
     */
    BaseX3DExecutionContext root;

    public AppearanceImpl(BaseX3DExecutionContext root) {
        this.root = root;
    }

    public Object _data; ///<extra data attached to this node

    public SFNodeImpl metadata = new SFNodeImpl();
    public void setMetadata(org.normetor.x3d.sai.core.X3DNode newValue) {
        metadata.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getMetadata() {
        return metadata.getValue();
    }

    public SFNodeImpl fillProperties = new SFNodeImpl();

    public SFNodeImpl lineProperties = new SFNodeImpl();

    public SFNodeImpl material = new SFNodeImpl();

    public SFNodeImpl texture = new SFNodeImpl();

    public SFNodeImpl textureTransform = new SFNodeImpl();

    /**
     * Double dispatch: the visitor picks its behaviour from which visit method is called, here
     * visitAppearance.
     */
    public void handleVisitor(NodeVisitor handler) {
        handler.visitAppearance(this);
    }
}
