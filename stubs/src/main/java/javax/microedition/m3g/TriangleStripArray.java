/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * Strips of consecutive vertex indices from firstIndex on; a strip of n indices is n-2 triangles.
 */
public class TriangleStripArray {

    int firstIndex;
    int[] stripLengths;

    public TriangleStripArray(int firstIndex, int[] stripLengths) {
        // Strips under 3 indices are not refused here; M3G throws IllegalArgumentException.
        this.firstIndex = firstIndex;
        this.stripLengths = stripLengths;
    }

    public int getTriangleCount() {
        int count = 0;
        for (int i = 0; i < stripLengths.length; i++) {
            count += stripLengths[i] - 2;
        }
        return count;
    }
}
