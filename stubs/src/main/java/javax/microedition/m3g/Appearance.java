/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * Holds the material that a draw is lit with; null until one is set.
 */
public class Appearance {

    Material material;

    public void setMaterial(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
