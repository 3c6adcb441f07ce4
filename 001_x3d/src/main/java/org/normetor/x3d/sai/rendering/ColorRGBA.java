package org.normetor.x3d.sai.rendering;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D ColorRGBA node: a list of RGBA colours.
 */
public interface ColorRGBA extends X3DNode {

    void setColor(float[][] values);

    /**
     * Writes into the given array; allocate getNumColor() rows first.
     */
    void getColor(float[][] values);

    int getNumColor();
}
