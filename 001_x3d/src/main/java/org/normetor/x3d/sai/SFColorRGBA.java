package org.normetor.x3d.sai;

/**
 * The X3D SFColorRGBA field type.
 */
public interface SFColorRGBA {
}
