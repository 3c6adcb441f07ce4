package org.normetor.x3d.sai;

/**
 * The X3D SFColor field type.
 */
public interface SFColor {
}
