package org.normetor.x3d.sai.grouping;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Group node.
 */
public interface Group extends X3DNode {
}
