/*
 * Holds an X3D Switch node: a bounding box, children and an integer whichChoice, each kept in a
 * public SAI field object with delegating accessors. The constructor seeds the bounding box and
 * whichChoice from attribute text, and handleVisitor sends the node to visitSwitch.
 */
package ch.epfl.ic.iu.x3d.sai.grouping;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFInt32Impl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

public class SwitchImpl implements org.normetor.x3d.sai.grouping.Switch, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public SwitchImpl(BaseX3DExecutionContext root) {
        this.root = root;

        bboxCenter.parseFromXMLAttributeString("0 0 0");
        bboxSize.parseFromXMLAttributeString("-1 -1 -1");
        // whichChoice starts at -1, which in X3D selects no child, so a fresh switch shows nothing
        // until a valid index is set.
        whichChoice.parseFromXMLAttributeString("-1");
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
    public int getNumChildren() { 
        return children.size();
    }

    /**
     * The int accessors go straight through SFInt32Impl, so the value is not checked against
     * getNumChildren here; an index at or above the child count is stored as given.
     */
    public SFInt32Impl whichChoice = new SFInt32Impl();
    public void setWhichChoice(int newValue) {
        whichChoice.setValue(newValue);
    }

    public int getWhichChoice() {
        return whichChoice.getValue();
    }

    public void handleVisitor(NodeVisitor handler) {
        handler.visitSwitch(this);
    }
}
