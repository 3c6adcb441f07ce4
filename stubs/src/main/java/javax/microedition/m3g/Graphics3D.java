/*
 * Stand-in for the JSR-184 (M3G) class of the same name: it draws no 3D. clear fills the bound
 * lcdui Graphics with the background colour, and releaseTarget prints one line that describes the
 * frame (camera, lights, and each render call) whenever it differs from the line of the frame
 * before.
 */
package javax.microedition.m3g;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {

    public static final int DITHER = 4;
    public static final int TRUE_COLOR = 8;

    private static Graphics3D instance;

    Graphics target;
    Camera camera;
    Transform cameraTransform;
    Vector lightTransforms = new Vector();
    /** One text per render call of the frame being drawn. */
    Vector draws = new Vector();
    String lastFrame;

    public static synchronized Graphics3D getInstance() {
        if (instance == null) {
            instance = new Graphics3D();
        }
        return instance;
    }

    public void bindTarget(Object target, boolean depthBuffer, int hints) {
        this.target = (Graphics) target;
        draws.removeAllElements();
    }

    public void clear(Background background) {
        int color = background == null ? 0 : background.getColor();
        target.setColor(color & 0xFFFFFF);
        target.fillRect(target.getClipX(), target.getClipY(), target.getClipWidth(),
                target.getClipHeight());
    }

    public void setCamera(Camera camera, Transform transform) {
        this.camera = camera;
        // A null transform throws here; M3G takes null as the identity.
        cameraTransform = new Transform(transform);
    }

    public void resetLights() {
        lightTransforms.removeAllElements();
    }

    public int addLight(Light light, Transform transform) {
        // A null transform throws here too, where M3G means the identity.
        lightTransforms.addElement(new Transform(transform));
        return lightTransforms.size() - 1;
    }

    /**
     * Notes the draw as it stands now: its triangle count, the diffuse colour of the appearance's
     * material and where the transform puts the model's origin.
     */
    public void render(VertexBuffer vertices, TriangleStripArray triangles, Appearance appearance,
            Transform transform) {
        // A null appearance draws as "none" here; M3G throws NullPointerException.
        Material material = appearance == null ? null : appearance.getMaterial();
        draws.addElement(triangles.getTriangleCount() + " triangles, diffuse "
                + (material == null ? "none" : rgb(material.getColor(Material.DIFFUSE)))
                + " at " + position(transform));
    }

    public void releaseTarget() {
        StringBuffer line = new StringBuffer("M3G frame: camera at ");
        if (cameraTransform == null) {
            line.append("none");
        } else {
            // The camera looks down its own -Z axis, with its +Y axis up.
            float[] m = cameraTransform.m;
            line.append(position(cameraTransform)).append(" looking ")
                    .append(vector(-m[2], -m[6], -m[10])).append(" up ")
                    .append(vector(m[1], m[5], m[9]));
        }
        for (int i = 0; i < lightTransforms.size(); i++) {
            line.append("; light at ").append(position((Transform) lightTransforms.elementAt(i)));
        }
        for (int i = 0; i < draws.size(); i++) {
            line.append("; draw ").append(draws.elementAt(i));
        }
        String frame = line.toString();
        if (!frame.equals(lastFrame)) {
            System.out.println(frame);
            lastFrame = frame;
        }
        target = null;
    }

    static String rgb(int argb) {
        String hex = Integer.toHexString(argb & 0xFFFFFF).toUpperCase();
        return "#000000".substring(0, 7 - hex.length()) + hex;
    }

    static String position(Transform transform) {
        return vector(transform.m[3], transform.m[7], transform.m[11]);
    }

    static String vector(float x, float y, float z) {
        return "(" + round(x) + ", " + round(y) + ", " + round(z) + ")";
    }

    /** Two decimals, so rounding noise does not make a new line. */
    static String round(float f) {
        float r = Math.round(f * 100) / 100.0f;
        return Float.toString(r == 0 ? 0 : r);
    }
}
