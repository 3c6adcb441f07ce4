package org.normetor.x3d.sai.core;

/**
 * The X3D MetadataInteger node.
 */
public interface MetadataInteger extends X3DNode {
}
