/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * Keeps its perspective projection; the stand-in projects nothing with it.
 */
public class Camera {

    float fovy, aspectRatio, near, far;

    public void setPerspective(float fovy, float aspectRatio, float near, float far) {
        this.fovy = fovy;
        this.aspectRatio = aspectRatio;
        this.near = near;
        this.far = far;
    }
}
