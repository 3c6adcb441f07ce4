/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * Positions, with the scale and bias that turn them back into floats, and normals.
 */
public class VertexBuffer {

    VertexArray positions, normals;
    float scale;
    float[] bias;

    public void setPositions(VertexArray positions, float scale, float[] bias) {
        this.positions = positions;
        this.scale = scale;
        this.bias = bias;
    }

    public void setNormals(VertexArray normals) {
        this.normals = normals;
    }
}
