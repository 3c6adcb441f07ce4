/*
 * Holds the settings of one navigation-info scene node as typed field objects, one per field, and
 * exposes them through the NavigationInfo interface. Each getter and setter forwards to its
 * field's getValue or setValue. The constructor must run first: it creates every field object and
 * then parses defaults into five of them. Visitors reach the node through handleVisitor, which
 * calls back visitNavigationInfo with this object.
 */
package ch.epfl.ic.iu.x3d.sai.navigation;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.MFStringImpl;
import ch.epfl.ic.iu.x3d.sai.SFBoolImpl;
import ch.epfl.ic.iu.x3d.sai.SFFloatImpl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFTimeImpl;

import org.normetor.x3d.sai.core.X3DNode;
import org.normetor.x3d.sai.navigation.NavigationInfo;

public class NavigationInfoImpl implements NavigationInfo, NodeVisitorHandler {

  /**
   * Execution context passed in at construction; the methods here only store it.
   */
  BaseX3DExecutionContext root;

  @Override
  public void handleVisitor(NodeVisitor visitor) {
    // Double dispatch: passing this to visitNavigationInfo lets the visitor work with the concrete
    // node type without a cast.
    visitor.visitNavigationInfo(this);
  }

  public Object _data;

  public SFNodeImpl metadata;
  /**
   * Written through setSet_bind only, since the interface offers no getter, so other code reads it
   * through the public field.
   */
  public SFBoolImpl set_bind;
  /**
   * With no setter here, bindTime and isBound change only through their public fields.
   */
  public SFTimeImpl bindTime;
  public SFBoolImpl isBound;
  public MFFloatImpl avatarSize;
  public SFBoolImpl headlight;
  public SFFloatImpl speed;
  public MFStringImpl transitionType;
  public MFStringImpl type;
  public SFFloatImpl visibilityLimit;

  public NavigationInfoImpl(BaseX3DExecutionContext root) {
    
    this.metadata = new SFNodeImpl();
    this.set_bind = new SFBoolImpl();
    this.bindTime = new SFTimeImpl();
    this.isBound = new SFBoolImpl();
    this.avatarSize = new MFFloatImpl();
    this.headlight = new SFBoolImpl();
    this.speed = new SFFloatImpl();
    this.transitionType = new MFStringImpl();
    this.type = new MFStringImpl();
    this.visibilityLimit = new SFFloatImpl();

    this.root = root;

    // Defaults are parsed after the field objects above exist, because each call goes to one of
    // them. The strings use the space-separated attribute form, so avatarSize starts with three
    // numbers and type with two quoted strings.
    avatarSize.parseFromXMLAttributeString("0.25 1.6 0.75");
    headlight.parseFromXMLAttributeString("true");
    speed.parseFromXMLAttributeString("1.0");
    transitionType.parseFromXMLAttributeString("'LINEAR'");
    type.parseFromXMLAttributeString("'EXAMINE' 'ANY'");
    
  }

  @Override
  public void setMetadata(X3DNode node) {
    metadata.setValue(node);
  }

  @Override
  public X3DNode getMetadata() {
    return metadata.getValue();
  }

  @Override
  public void setSet_bind(boolean value) {
    set_bind.setValue(value);
  }

  @Override
  public double getBindTime() {
    return bindTime.getValue();
  }

  @Override
  public boolean getIsBound() {
    return isBound.getValue();
  }

  @Override
  public void setAvatarSize(float[] values) {
    avatarSize.setValue(values);
  }

  @Override
  public void getAvatarSize(float[] values) {
    // The method returns nothing, so values come back only through the caller's array;
    // getNumAvatarSize gives the count to size that array first.
    avatarSize.getValue(values);

  }

  @Override
  public int getNumAvatarSize() {
    return avatarSize.size();
  }

  @Override
  public void setHeadlight(boolean value) {
    headlight.setValue(value);
  }

  @Override
  public boolean getHeadlight() {
    return headlight.getValue();
  }

  @Override
  public void setSpeed(float value) {
    speed.setValue(value);
  }

  @Override
  public float getSpeed() {
    return speed.getValue();
  }

  @Override
  public void setTransitionType(String[] values) {
    transitionType.setValue(values);

  }

  @Override
  public void getTransitionType(String[] values) {
    transitionType.getValue(values);
  }

  @Override
  public int getNumTransitionType() {
    return transitionType.size();
  }

  @Override
  public void setType(String[] values) {
    type.setValue(values);
  }

  @Override
  public void getType(String[] values) {
    type.getValue(values);
  }

  @Override
  public int getNumType() {
    return type.size();
  }

  @Override
  public void setVisibilityLimit(float value) {
    visibilityLimit.setValue(value);
  }

  @Override
  public float getVisibilityLimit() {
    return visibilityLimit.getValue();
  }

}
