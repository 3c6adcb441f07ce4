/*
 * Holds one normal node: a metadata field and a multi-valued list of three-component vectors, with
 * accessors that forward to them. The handleVisitor hook calls visitNormal with this object. No
 * defaults are parsed, so the vector list starts as whatever MFVec3fImpl holds when new.
 */
package ch.epfl.ic.iu.x3d.sai.rendering;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFVec3fImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

import org.normetor.x3d.sai.core.X3DNode;
import org.normetor.x3d.sai.rendering.Normal;

public class NormalImpl implements Normal, NodeVisitorHandler {

  BaseX3DExecutionContext root;

  public void handleVisitor(NodeVisitor visitor) {
    visitor.visitNormal(this);
  }

  public Object _data;
  public SFNodeImpl metadata;
  public MFVec3fImpl vector;

  public NormalImpl(BaseX3DExecutionContext root) {
    this.metadata = new SFNodeImpl();
    this.vector = new MFVec3fImpl();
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
  public void setVector(float[][] values) {
    this.vector.setValue(values);
  }

  @Override
  public void getVector(float[][] values) {
    // The method returns nothing, so vectors come back only through the caller's array;
    // getNumVector gives the count to size that array first.
    this.vector.getValue(values);

  }

  @Override
  public int getNumVector() {
    return this.vector.size();
  }

}
