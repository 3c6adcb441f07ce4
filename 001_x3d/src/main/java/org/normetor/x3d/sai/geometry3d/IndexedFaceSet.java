package org.normetor.x3d.sai.geometry3d;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D IndexedFaceSet node.
 */
public interface IndexedFaceSet extends X3DNode {
}
