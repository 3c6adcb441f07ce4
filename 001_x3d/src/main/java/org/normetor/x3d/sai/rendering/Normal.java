package org.normetor.x3d.sai.rendering;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Normal node: a list of normal vectors.
 */
public interface Normal extends X3DNode {

    void setVector(float[][] values);

    /**
     * Writes into the given array; allocate getNumVector() rows first.
     */
    void getVector(float[][] values);

    int getNumVector();
}
