package org.normetor.x3d.sai;

/**
 * The X3D SFVec3d field type.
 */
public interface SFVec3d {
}
