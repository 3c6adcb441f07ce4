package org.normetor.x3d.sai.grouping;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Transform node.
 */
public interface Transform extends X3DNode {
}
