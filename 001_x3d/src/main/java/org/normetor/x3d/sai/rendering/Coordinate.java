package org.normetor.x3d.sai.rendering;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Coordinate node: a list of 3D points.
 */
public interface Coordinate extends X3DNode {

    void setPoint(float[][] values);

    /**
     * Writes into the given array; allocate getNumPoint() rows first.
     */
    void getPoint(float[][] values);

    int getNumPoint();
}
