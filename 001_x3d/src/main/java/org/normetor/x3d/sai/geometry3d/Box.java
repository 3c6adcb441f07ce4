package org.normetor.x3d.sai.geometry3d;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Box node.
 */
public interface Box extends X3DNode {
}
