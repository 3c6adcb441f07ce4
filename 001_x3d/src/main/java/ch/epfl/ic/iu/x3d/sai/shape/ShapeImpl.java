package ch.epfl.ic.iu.x3d.sai.shape;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

/**
 * Shape node: pairs one geometry node with the appearance it is drawn with.
 */
public class ShapeImpl implements org.normetor.x3d.sai.shape.Shape, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public ShapeImpl(BaseX3DExecutionContext root) {
        this.root = root;

        bboxCenter.parseFromXMLAttributeString("0 0 0");
        // Under X3D, a size of -1 -1 -1 means no bounding box is given.
        bboxSize.parseFromXMLAttributeString("-1 -1 -1");
    }

    public Object _data; ///<extra data attached to this node

    public SFNodeImpl metadata = new SFNodeImpl();
    public void setMetadata(org.normetor.x3d.sai.core.X3DNode newValue) {
        metadata.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getMetadata() {
        return metadata.getValue();
    }

    /**
     * Null when the shape has no Appearance; the renderer then draws it white.
     */
    public SFNodeImpl appearance = new SFNodeImpl();

    /**
     * Stays null when no geometry child is found; the parser test shows a USE of a name not yet
     * defined leaves it null.
     */
    public SFNodeImpl geometry = new SFNodeImpl();

    public SFVec3fImpl bboxCenter = new SFVec3fImpl();

    public SFVec3fImpl bboxSize = new SFVec3fImpl();

    public void handleVisitor(NodeVisitor handler) {
        // Lets a NodeVisitor reach its Shape case without an instanceof test.
        handler.visitShape(this);
    }
}
