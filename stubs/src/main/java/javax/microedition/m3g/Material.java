/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * Keeps one ARGB colour for each of its four targets, and the shininess.
 */
public class Material {

    public static final int AMBIENT = 1 << 10;
    public static final int DIFFUSE = 1 << 11;
    public static final int EMISSIVE = 1 << 12;
    public static final int SPECULAR = 1 << 13;

    int ambient = 0x00333333;
    int diffuse = 0xFFCCCCCC;
    int emissive = 0x00000000;
    int specular = 0x00000000;
    float shininess = 0.0f;

    /**
     * target may name several of the four targets at once.
     */
    public void setColor(int target, int argb) {
        // Zero or other bits are ignored here; M3G throws IllegalArgumentException.
        if ((target & AMBIENT) != 0) ambient = argb;
        if ((target & DIFFUSE) != 0) diffuse = argb;
        if ((target & EMISSIVE) != 0) emissive = argb;
        if ((target & SPECULAR) != 0) specular = argb;
    }

    public int getColor(int target) {
        switch (target) {
            case AMBIENT: return ambient;
            case DIFFUSE: return diffuse;
            case EMISSIVE: return emissive;
            case SPECULAR: return specular;
        }
        throw new IllegalArgumentException("not one material target: " + target);
    }

    public void setShininess(float shininess) {
        this.shininess = shininess;
    }
}
