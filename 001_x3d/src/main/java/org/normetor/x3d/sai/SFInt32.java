package org.normetor.x3d.sai;

/**
 * The X3D SFInt32 field type.
 */
public interface SFInt32 {
}
