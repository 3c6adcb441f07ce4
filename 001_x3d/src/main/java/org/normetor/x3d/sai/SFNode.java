package org.normetor.x3d.sai;

/**
 * The X3D SFNode field type.
 */
public interface SFNode {
}
