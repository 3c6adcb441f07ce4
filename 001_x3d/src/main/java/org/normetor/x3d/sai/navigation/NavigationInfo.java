/*
 * Declares accessors for the X3D NavigationInfo fields. Array-valued fields are read by filling an
 * array the caller passes in, and the matching getNum method gives how long that array must be.
 */
package org.normetor.x3d.sai.navigation;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D NavigationInfo node: how the viewer moves through the scene.
 */
public interface NavigationInfo extends X3DNode {

    /**
     * Writing true asks for this node to become the bound one, and getIsBound and getBindTime
     * report the outcome.
     */
    void setSet_bind(boolean value);

    double getBindTime();

    boolean getIsBound();

    void setAvatarSize(float[] values);

    void getAvatarSize(float[] values);

    int getNumAvatarSize();

    void setHeadlight(boolean value);

    boolean getHeadlight();

    void setSpeed(float value);

    float getSpeed();

    void setTransitionType(String[] values);

    void getTransitionType(String[] values);

    int getNumTransitionType();

    void setType(String[] values);

    void getType(String[] values);

    int getNumType();

    void setVisibilityLimit(float value);

    float getVisibilityLimit();
}
