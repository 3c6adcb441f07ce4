package org.normetor.x3d.sai.grouping;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Switch node.
 */
public interface Switch extends X3DNode {
}
