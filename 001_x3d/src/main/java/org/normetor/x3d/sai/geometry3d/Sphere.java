package org.normetor.x3d.sai.geometry3d;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Sphere node.
 */
public interface Sphere extends X3DNode {
}
