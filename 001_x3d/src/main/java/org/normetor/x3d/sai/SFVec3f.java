package org.normetor.x3d.sai;

/**
 * The X3D SFVec3f field type.
 */
public interface SFVec3f {
}
