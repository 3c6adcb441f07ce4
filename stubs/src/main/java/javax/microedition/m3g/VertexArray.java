/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * numVertices vertices of numComponents components, each component one byte or two.
 */
public class VertexArray {

    int numVertices, numComponents, componentSize;
    byte[] bytes;
    short[] shorts;

    public VertexArray(int numVertices, int numComponents, int componentSize) {
        this.numVertices = numVertices;
        this.numComponents = numComponents;
        this.componentSize = componentSize;
        // Any size but 1 gets shorts here; M3G accepts only 1 or 2.
        if (componentSize == 1) bytes = new byte[numVertices * numComponents];
        else shorts = new short[numVertices * numComponents];
    }

    public void set(int firstVertex, int numVertices, short[] values) {
        System.arraycopy(values, 0, shorts, firstVertex * numComponents, numVertices * numComponents);
    }

    public void set(int firstVertex, int numVertices, byte[] values) {
        System.arraycopy(values, 0, bytes, firstVertex * numComponents, numVertices * numComponents);
    }
}
