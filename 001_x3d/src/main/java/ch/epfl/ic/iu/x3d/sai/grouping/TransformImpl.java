/*
 * Keeps an X3D Transform node's state: children and a bounding box as in a group, plus center,
 * rotation, scale, scaleOrientation and translation. Each sits in a public SAI field object with
 * float-array setters and getters that only delegate to it. Of the transform fields, only scale
 * gets a default in the constructor, so the others hold whatever a fresh field object holds.
 * handleVisitor passes the node to visitTransform.
 */
package ch.epfl.ic.iu.x3d.sai.grouping;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFRotationImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

public class TransformImpl implements org.normetor.x3d.sai.grouping.Transform, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public TransformImpl(BaseX3DExecutionContext root) {
        this.root = root;

        bboxCenter.parseFromXMLAttributeString("0 0 0");
        bboxSize.parseFromXMLAttributeString("-1 -1 -1");
        // Scale is the only transform field seeded here; 1 1 1 leaves the children's size
        // unchanged, while the bbox values follow the same convention as the grouping nodes.
        scale.parseFromXMLAttributeString("1 1 1");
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

    public SFVec3fImpl center = new SFVec3fImpl();
    public void setCenter(float[] newValue) {
        center.setValue(newValue);
    }

    public float[] getCenter() {
        return center.getValue();
    }

    /**
     * Rotation fields take a four-float array, which in X3D is an axis x, y, z followed by an
     * angle in radians; for example, 0 1 0 1.5708 is a quarter turn about y.
     */
    public SFRotationImpl rotation = new SFRotationImpl();
    public void setRotation(float[] newValue) {
        rotation.setValue(newValue);
    }

    public float[] getRotation() {
        return rotation.getValue();
    }

    public SFVec3fImpl scale = new SFVec3fImpl();
    public void setScale(float[] newValue) {
        scale.setValue(newValue);
    }

    public float[] getScale() {
        return scale.getValue();
    }

    public SFRotationImpl scaleOrientation = new SFRotationImpl();
    public void setScaleOrientation(float[] newValue) {
        scaleOrientation.setValue(newValue);
    }

    public float[] getScaleOrientation() {
        return scaleOrientation.getValue();
    }

    public SFVec3fImpl translation = new SFVec3fImpl();
    public void setTranslation(float[] newValue) {
        translation.setValue(newValue);
    }

    public float[] getTranslation() {
        return translation.getValue();
    }

    /**
     * Visitor dispatch: the visitor receives the concrete type and can read all of its public
     * fields directly.
     */
    public void handleVisitor(NodeVisitor handler) {
        handler.visitTransform(this);
    }
}
