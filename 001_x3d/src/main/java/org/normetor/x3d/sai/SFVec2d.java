package org.normetor.x3d.sai;

/**
 * The X3D SFVec2d field type.
 */
public interface SFVec2d {
}
