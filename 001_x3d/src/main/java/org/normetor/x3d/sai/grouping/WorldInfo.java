package org.normetor.x3d.sai.grouping;

/**
 * The X3D WorldInfo node. Its implementation keeps no metadata, so this type does not extend
 * X3DNode.
 */
public interface WorldInfo {
}
