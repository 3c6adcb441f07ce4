package org.normetor.x3d.sai.shape;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Appearance node.
 */
public interface Appearance extends X3DNode {
}
