/*
 * Has the same field layout as the Group node class, with bounding box, children and metadata, but
 * implements the StaticGroup interface and dispatches to visitStaticGroup, so a visitor sees it as
 * a separate node type.
 */
package ch.epfl.ic.iu.x3d.sai.grouping;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

public class StaticGroupImpl implements org.normetor.x3d.sai.grouping.StaticGroup, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public StaticGroupImpl(BaseX3DExecutionContext root) {
        this.root = root;

        bboxCenter.parseFromXMLAttributeString("0 0 0");
        // The center starts at the origin and the size at -1 -1 -1, the X3D marker for an
        // unspecified bounding box.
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

    public SFVec3fImpl bboxCenter = new SFVec3fImpl();

    public SFVec3fImpl bboxSize = new SFVec3fImpl();

    public MFNodeImpl children = new MFNodeImpl();
    public void setChildren(org.normetor.x3d.sai.core.X3DNode[] newValue) {
        children.setValue(newValue);
    }

    public void getChildren(org.normetor.x3d.sai.core.X3DNode[] out) {
        children.getValue(out);
    }
    /**
     * Counts the entries in the MFNodeImpl, which is the length a caller needs before it passes
     * its own array to getChildren.
     */
    public int getNumChildren() { 
        return children.size();
    }

    public void handleVisitor(NodeVisitor handler) {
        handler.visitStaticGroup(this);
    }
}
