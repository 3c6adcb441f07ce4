package org.normetor.x3d.sai.shape;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Shape node.
 */
public interface Shape extends X3DNode {
}
