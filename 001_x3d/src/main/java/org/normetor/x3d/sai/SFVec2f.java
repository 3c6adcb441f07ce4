package org.normetor.x3d.sai;

/**
 * The X3D SFVec2f field type.
 */
public interface SFVec2f {
}
