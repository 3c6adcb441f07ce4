package org.normetor.x3d.sai;

/**
 * The X3D SFBool field type.
 */
public interface SFBool {
}
