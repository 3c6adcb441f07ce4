package org.normetor.x3d.sai.core;

/**
 * The X3D MetadataDouble node.
 */
public interface MetadataDouble extends X3DNode {
}
