/*
 * Keeps an X3D Material node: three colours and three scalar fields, plus metadata. The
 * constructor gives each field its starting value by passing a default string through
 * parseFromXMLAttributeString, the same call an XML attribute goes through. handleVisitor sends
 * visitors to visitMaterial.
 */
package ch.epfl.ic.iu.x3d.sai.shape;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFColorImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

/**
 * Material node: the colours and light response of a surface, all components in 0..1.
 */
public class MaterialImpl implements org.normetor.x3d.sai.shape.Material, NodeVisitorHandler {

    BaseX3DExecutionContext root;

    public MaterialImpl(BaseX3DExecutionContext root) {
        this.root = root;

        // For SFFloatImpl, "0.2" goes through parseMFDouble as a one-element Vector holding 0.2,
        // and its first element becomes 0.2f.
        ambientIntensity.parseFromXMLAttributeString("0.2");
        // Three numbers, one each for red, green and blue.
        diffuseColor.parseFromXMLAttributeString("0.8 0.8 0.8");
        emissiveColor.parseFromXMLAttributeString("0 0 0");
        shininess.parseFromXMLAttributeString("0.2");
        specularColor.parseFromXMLAttributeString("0 0 0");
        // Zero transparency means the surface is fully opaque.
        transparency.parseFromXMLAttributeString("0");
    }

    public Object _data; ///<extra data attached to this node

    public SFNodeImpl metadata = new SFNodeImpl();
    public void setMetadata(org.normetor.x3d.sai.core.X3DNode newValue) {
        metadata.setValue(newValue);
    }

    public org.normetor.x3d.sai.core.X3DNode getMetadata() {
        return metadata.getValue();
    }

    public SFFloatImpl ambientIntensity = new SFFloatImpl();

    public SFColorImpl diffuseColor = new SFColorImpl();

    public SFColorImpl emissiveColor = new SFColorImpl();

    public SFFloatImpl shininess = new SFFloatImpl();

    public SFColorImpl specularColor = new SFColorImpl();

    public SFFloatImpl transparency = new SFFloatImpl();

    public void handleVisitor(NodeVisitor handler) {
        handler.visitMaterial(this);
    }
}
