package org.normetor.x3d.sai;

/**
 * The X3D SFString field type.
 */
public interface SFString {
}
