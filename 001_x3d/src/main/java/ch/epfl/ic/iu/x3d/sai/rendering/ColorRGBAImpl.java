/*
 * Holds one RGBA color node: a metadata field and a multi-valued four-component color field, with
 * accessors that forward to them. The handleVisitor hook calls visitColorRGBA with this object. No
 * defaults are parsed, so the list starts as whatever MFColorRGBAImpl holds when new.
 */
package ch.epfl.ic.iu.x3d.sai.rendering;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFColorRGBAImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

import org.normetor.x3d.sai.core.X3DNode;
import org.normetor.x3d.sai.rendering.ColorRGBA;

public class ColorRGBAImpl implements ColorRGBA, NodeVisitorHandler {

  BaseX3DExecutionContext root;

  public void handleVisitor(NodeVisitor visitor) {
    visitor.visitColorRGBA(this);
  }

  public Object _data;
  public SFNodeImpl metadata;
  public MFColorRGBAImpl color;

  public ColorRGBAImpl(BaseX3DExecutionContext root) {
    this.metadata = new SFNodeImpl();
    this.color = new MFColorRGBAImpl();
    this.root = root;
  }

  @Override
  public void setMetadata(X3DNode node) {
    this.metadata.setValue(node);
  }

  @Override
  public X3DNode getMetadata() {
    return this.metadata.getValue();
  }

  @Override
  public void setColor(float[][] values) {
    this.color.setValue(values);
  }

  @Override
  public void getColor(float[][] values) {
    // The method returns nothing, so colors come back only through the caller's array; getNumColor
    // gives the count to size that array first.
    this.color.getValue(values);

  }

  @Override
  public int getNumColor() {
    return this.color.size();
  }

}
