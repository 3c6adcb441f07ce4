package org.normetor.x3d.sai.shape;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Material node.
 */
public interface Material extends X3DNode {
}
