/*
 * Stores an X3D Group node: a bounding-box center and size seeded from attribute text, a children
 * list in an MFNodeImpl exposed through array-based setters and getters, and a visitor entry point
 * that calls visitGroup.
 */
package ch.epfl.ic.iu.x3d.sai.grouping;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

public class GroupImpl implements org.normetor.x3d.sai.grouping.Group, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public GroupImpl(BaseX3DExecutionContext root) {
        this.root = root;

        bboxCenter.parseFromXMLAttributeString("0 0 0");
        // In X3D a bboxSize of -1 -1 -1 marks the bounding box as not given, leaving it to be
        // computed from the children.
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

    /**
     * Writes into the caller's array instead of returning one; getNumChildren reports the current
     * count for sizing that array.
     */
    public void getChildren(org.normetor.x3d.sai.core.X3DNode[] out) {
        children.getValue(out);
    }
    public int getNumChildren() { 
        return children.size();
    }

    public void handleVisitor(NodeVisitor handler) {
        handler.visitGroup(this);
    }
}
