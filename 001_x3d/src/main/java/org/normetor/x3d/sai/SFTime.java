package org.normetor.x3d.sai;

/**
 * The X3D SFTime field type.
 */
public interface SFTime {
}
