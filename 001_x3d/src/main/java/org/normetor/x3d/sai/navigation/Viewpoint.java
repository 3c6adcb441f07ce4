/*
 * Declares accessors for the X3D Viewpoint fields. Unlike NavigationInfo, the vector getters here
 * return an array rather than filling one the caller supplies.
 */
package org.normetor.x3d.sai.navigation;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D Viewpoint node: where the viewer stands and looks.
 */
public interface Viewpoint extends X3DNode {

    void setSet_bind(boolean value);

    double getBindTime();

    boolean getIsBound();

    void setCenterOfRotation(float[] values);

    float[] getCenterOfRotation();

    void setDescription(String value);

    String getDescription();

    void setFieldOfView(float value);

    float getFieldOfView();

    void setJump(boolean value);

    boolean getJump();

    /**
     * Four floats: rotation axis x, y, z, then the angle in radians.
     */
    void setOrientation(float[] values);

    float[] getOrientation();

    void setPosition(float[] values);

    float[] getPosition();
}
