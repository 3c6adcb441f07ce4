/*
 * Holds one coordinate node: a metadata field and a multi-valued point list of three-component
 * vectors, with accessors that forward to them. The handleVisitor hook calls visitCoordinate with
 * this object. No defaults are parsed, so the point list starts as whatever MFVec3fImpl holds when
 * new.
 */
package ch.epfl.ic.iu.x3d.sai.rendering;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFVec3fImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;

import org.normetor.x3d.sai.core.X3DNode;
import org.normetor.x3d.sai.rendering.Coordinate;

public class CoordinateImpl implements Coordinate, NodeVisitorHandler {

  BaseX3DExecutionContext root;

  public void handleVisitor(NodeVisitor visitor) {
    visitor.visitCoordinate(this);
  }

  public Object _data;
  public SFNodeImpl metadata;
  public MFVec3fImpl point;

  public CoordinateImpl(BaseX3DExecutionContext root) {
    this.metadata = new SFNodeImpl();
    this.point = new MFVec3fImpl();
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
  public void setPoint(float[][] values) {
    this.point.setValue(values);
  }

  @Override
  public void getPoint(float[][] values) {
    // The method returns nothing, so points come back only through the caller's array; getNumPoint
    // gives the count to size that array first.
    this.point.getValue(values);

  }

  @Override
  public int getNumPoint() {
    return this.point.size();
  }

}
