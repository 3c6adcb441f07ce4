package org.normetor.x3d.sai;

/**
 * The X3D MFVec3f field type.
 */
public interface MFVec3f {
}
