/*
 * Holds the settings of one viewpoint scene node as typed field objects and exposes them through
 * the Viewpoint interface. Each accessor forwards to one field's getValue or setValue. The
 * constructor creates all ten field objects and then parses defaults into three of them. Visitors
 * reach the node through handleVisitor, which calls visitViewpoint with this object.
 */
package ch.epfl.ic.iu.x3d.sai.navigation;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFRotationImpl;
import ch.epfl.ic.iu.x3d.sai.SFStringImpl;
import ch.epfl.ic.iu.x3d.sai.SFTimeImpl;
import ch.epfl.ic.iu.x3d.sai.SFVec3fImpl;

import org.normetor.x3d.sai.core.X3DNode;
import org.normetor.x3d.sai.navigation.Viewpoint;

public class ViewpointImpl implements Viewpoint, NodeVisitorHandler {

  BaseX3DExecutionContext root;

  @Override
  public void handleVisitor(NodeVisitor visitor) {
    // Calls the viewpoint-specific visitor method so the visitor receives the concrete type.
    visitor.visitViewpoint(this);
  }

  public Object _data;

  public SFNodeImpl metadata;
  public SFBoolImpl set_bind;
  /**
   * No setter exists for bindTime or isBound here, so they change only through their public
   * fields; set_bind can be written through setSet_bind but not read back.
   */
  public SFTimeImpl bindTime;
  public SFBoolImpl isBound;
  public SFVec3fImpl centerOfRotation;
  public SFStringImpl description;
  public SFFloatImpl fieldOfView;
  public SFBoolImpl jump;
  public SFRotationImpl orientation;
  public SFVec3fImpl position;

  public ViewpointImpl(BaseX3DExecutionContext root) {
    this.metadata = new SFNodeImpl();
    this.set_bind = new SFBoolImpl();
    this.bindTime = new SFTimeImpl();
    this.isBound = new SFBoolImpl();
    this.centerOfRotation = new SFVec3fImpl();
    this.description = new SFStringImpl();
    this.fieldOfView = new SFFloatImpl();
    this.jump = new SFBoolImpl();
    this.orientation = new SFRotationImpl();
    this.position = new SFVec3fImpl();
    this.root = root;

    // Defaults are parsed from attribute-style strings once the objects exist. Position starts as
    // three numbers and jump as true, while centerOfRotation, description and orientation keep
    // whatever their field classes hold when new.
    fieldOfView.parseFromXMLAttributeString("0.78539816339744830961566084581988");
    jump.parseFromXMLAttributeString("true");
    position.parseFromXMLAttributeString("0 0 10");

  }

  @Override
  public void setMetadata(X3DNode node) {
    this.metadata.setValue(node);

  }

  @Override
  public X3DNode getMetadata() {
    return metadata.getValue();
  }

  @Override
  public void setSet_bind(boolean value) {
    this.set_bind.setValue(value);
  }

  @Override
  public double getBindTime() {
    return this.bindTime.getValue();
  }

  @Override
  public boolean getIsBound() {
    return this.isBound.getValue();
  }

  @Override
  public void setCenterOfRotation(float[] values) {
    this.centerOfRotation.setValue(values);
  }

  @Override
  public float[] getCenterOfRotation() {
    // Unlike the multi-valued getters in other nodes, the single-vector fields hand back an array
    // from getValue instead of filling one that the caller passes in.
    return this.centerOfRotation.getValue();
  }

  @Override
  public void setDescription(String value) {
    this.description.setValue(value);
  }

  @Override
  public String getDescription() {
    return this.description.getValue();
  }

  @Override
  public void setFieldOfView(float value) {
    this.fieldOfView.setValue(value);
  }

  @Override
  public float getFieldOfView() {
    return this.fieldOfView.getValue();
  }

  @Override
  public void setJump(boolean value) {
    this.jump.setValue(value);
  }

  @Override
  public boolean getJump() {
    return this.jump.getValue();
  }

  @Override
  public void setOrientation(float[] values) {
    this.orientation.setValue(values);
  }

  @Override
  public float[] getOrientation() {
    return this.orientation.getValue();
  }

  @Override
  public void setPosition(float[] values) {
    this.position.setValue(values);
  }

  @Override
  public float[] getPosition() {
    return this.position.getValue();
  }

}
