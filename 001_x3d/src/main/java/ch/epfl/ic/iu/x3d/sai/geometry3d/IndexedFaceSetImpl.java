/*
 * Holds the fields of an X3D IndexedFaceSet: four node-valued fields (color, coord, normal,
 * texCoord) wrapped in SFNodeImpl with typed setters and getters, integer index lists in
 * MFInt32Impl, and boolean and float flags. The constructor seeds only the five boolean flags, so
 * the index lists and creaseAngle stay as freshly constructed field objects. Visitors reach the
 * node through handleVisitor, which calls visitIndexedFaceSet.
 */
package ch.epfl.ic.iu.x3d.sai.geometry3d;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFInt32Impl;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

public class IndexedFaceSetImpl implements org.normetor.x3d.sai.geometry3d.IndexedFaceSet, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public IndexedFaceSetImpl(BaseX3DExecutionContext root) {
        this.root = root;
        // ccw, colorPerVertex, convex, normalPerVertex and solid all start true; this parsing runs
        // after the field initializers, so each target object already exists.
        ccw.parseFromXMLAttributeString("true");
        colorPerVertex.parseFromXMLAttributeString("true");
        convex.parseFromXMLAttributeString("true");
        normalPerVertex.parseFromXMLAttributeString("true");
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

    /**
     * The node accessors only forward to the SFNodeImpl holder, so code that calls color.setValue
     * directly and code that calls setColor change the same state.
     */
    public SFNodeImpl color = new SFNodeImpl();
    public void setColor(org.normetor.x3d.sai.core.X3DNode newValue) {
        color.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getColor() {
        return color.getValue();
    }
    public SFNodeImpl coord = new SFNodeImpl();
    public void setCoord(org.normetor.x3d.sai.core.X3DNode newValue) {
        coord.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getCoord() {
        return coord.getValue();
    }
    public SFNodeImpl normal = new SFNodeImpl();
    public void setNormal(org.normetor.x3d.sai.core.X3DNode newValue) {
        normal.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getNormal() {
        return normal.getValue();
    }

    public SFNodeImpl texCoord = new SFNodeImpl();
    public void setTexCoord(org.normetor.x3d.sai.core.X3DNode newValue) {
        texCoord.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getTexCoord() {
        return texCoord.getValue();
    }

    public SFBoolImpl ccw = new SFBoolImpl();

    /**
     * In X3D these index lists point into the nodes held by coord, color, normal and texCoord;
     * none of them gets a default here.
     */
    public MFInt32Impl colorIndex = new MFInt32Impl();

    public SFBoolImpl colorPerVertex = new SFBoolImpl();

    public SFBoolImpl convex = new SFBoolImpl();

    public MFInt32Impl coordIndex = new MFInt32Impl();

    public SFFloatImpl creaseAngle = new SFFloatImpl();

    public MFInt32Impl normalIndex = new MFInt32Impl();

    public SFBoolImpl normalPerVertex = new SFBoolImpl();

    public SFBoolImpl solid = new SFBoolImpl();

    public MFInt32Impl texCoordIndex = new MFInt32Impl();

    public void handleVisitor(NodeVisitor handler) {
        handler.visitIndexedFaceSet(this);
    }
}
