package org.normetor.x3d.sai.core;

/**
 * The X3D MetadataFloat node.
 */
public interface MetadataFloat extends X3DNode {
}
