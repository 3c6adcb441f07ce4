package org.normetor.x3d.sai.rendering;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Color node: a list of RGB colours.
 */
public interface Color extends X3DNode {

    void setColor(float[][] values);

    /**
     * Writes into the given array; allocate getNumColor() rows first.
     */
    void getColor(float[][] values);

    int getNumColor();
}
