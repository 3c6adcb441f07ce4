/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * The colour that Graphics3D.clear fills the target with.
 */
public class Background {

    int color = 0x00000000;

    public void setColor(int argb) {
        color = argb;
    }

    public int getColor() {
        return color;
    }
}
