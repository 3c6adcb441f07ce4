package org.normetor.x3d.sai.core;

/**
 * The X3D MetadataString node.
 */
public interface MetadataString extends X3DNode {
}
