/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn.
 */
package javax.microedition.m3g;

/**
 * Keeps its colour and intensity; the stand-in lights nothing with them.
 */
public class Light {

    int color = 0x00FFFFFF;
    float intensity = 1.0f;

    public void setColor(int rgb) {
        color = rgb;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
