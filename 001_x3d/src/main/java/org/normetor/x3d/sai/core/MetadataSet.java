package org.normetor.x3d.sai.core;

/**
 * The X3D MetadataSet node.
 */
public interface MetadataSet extends X3DNode {
}
