package org.normetor.x3d.sai;

/**
 * The X3D SFFloat field type.
 */
public interface SFFloat {
}
