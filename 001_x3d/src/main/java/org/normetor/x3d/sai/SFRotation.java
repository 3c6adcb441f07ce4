package org.normetor.x3d.sai;

/**
 * The X3D SFRotation field type.
 */
public interface SFRotation {
}
