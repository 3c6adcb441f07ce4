package org.normetor.x3d.sai.grouping;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D StaticGroup node.
 */
public interface StaticGroup extends X3DNode {
}
