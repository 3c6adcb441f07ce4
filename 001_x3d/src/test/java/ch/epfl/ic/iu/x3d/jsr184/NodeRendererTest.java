/*
 * Parses X3D scenes into X3DSceneImpl, renders them into Graphics3D and checks the frame line that
 * Graphics3D prints. frame() redirects System.out to a buffer while binding, rendering and
 * releasing, and restores it in a finally block. A frame line is printed only when it differs from
 * the one before, so the last line seen is kept in the static lastFrame and returned when nothing
 * new appears. draws() cuts off the camera and light part, so the tests can compare the draws in
 * order.
 */
package ch.epfl.ic.iu.x3d.jsr184;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Transform;

import org.junit.Test;

/**
 * Draws parsed scenes through X3DSceneImpl and NodeRenderer, and reads what reached M3G from the
 * stand-in's frame line.
 */
public class NodeRendererTest {

    /**
     * Shared by every test: rendering a scene whose frame matches the previous one returns the
     * earlier line.
     */
    static String lastFrame = "";

    static String frame(String scene, Transform navigation) {
        // Each call parses into a new scene with a new Camera; the navigation Transform is applied
        // when rendering.
        X3DSceneImpl impl = new X3DSceneImpl(new Camera());
        new X3DXMLParser(new StringReader("<X3D><Scene>" + scene + "</Scene></X3D>"), impl).parse();
        Graphics3D g3d = Graphics3D.getInstance();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // Binding, rendering and releasing run in this order, all while output goes to the
            // buffer.
            g3d.bindTarget(null, true, 0);
            impl.render(g3d, navigation);
            g3d.releaseTarget();
        } finally {
            System.setOut(stdout);
        }
        // The stand-in prints a frame only when it differs from the one before.
        String[] lines = out.toString().split("\n");
        if (lines[lines.length - 1].startsWith("M3G frame:")) lastFrame = lines[lines.length - 1];
        return lastFrame;
    }

    static String frame(String scene) {
        return frame(scene, new Transform());
    }

    /** The draw texts of the frame line, after the camera and light. */
    static String draws(String frame) {
        int first = frame.indexOf("; draw ");
        // first + 2 skips "; ", so the result starts at "draw "; with no draw the result is empty.
        return first < 0 ? "" : frame.substring(first + 2);
    }

    /**
     * The same six-point L as in FloatGeometryTest, at z=0.
     */
    static final String POINTS = "<Coordinate point='0 0 0 2 0 0 2 1 0 1 1 0 1 2 0 0 2 0'/>";

    @Test
    public void drawsEveryShapeWithItsTransformAndMaterial() {
        // One scene holds all five primitives, nested Transforms and three face sets: one with
        // explicit normals, one without, and one six-corner L face.
        String frame = frame("<Transform translation='2 0 0'><Shape><Appearance>"
                + "<Material diffuseColor='1 0 0'/></Appearance><Box/></Shape></Transform>"
                + "<Group><Shape><Sphere/></Shape><Shape><Cone/></Shape></Group>"
                + "<Transform rotation='0 1 0 1.5708'><Transform translation='1 0 0' scale='2 2 2'>"
                + "<Shape><Cylinder/></Shape></Transform></Transform>"
                + "<Shape><IndexedFaceSet coordIndex='0 1 2 -1 0 2 3 -1'>" + POINTS
                + "<Normal vector='0 0 1 0 0 1 0 0 1 0 0 1'/></IndexedFaceSet></Shape>"
                + "<Shape><IndexedFaceSet coordIndex='0 1 2 -1 0 2 3 -1'>" + POINTS
                + "</IndexedFaceSet></Shape>"
                + "<Shape><IndexedFaceSet coordIndex='0 1 2 3 4 5 -1'>" + POINTS
                + "</IndexedFaceSet></Shape>");
        assertTrue(frame, frame.startsWith("M3G frame: camera at (0.0, 0.0, 10.0) looking "
                + "(0.0, 0.0, -1.0) up (0.0, 1.0, 0.0); light at (0.0, 0.0, 10.0); draw "));
        // Draw order follows document order. The cylinder's translation (1,0,0) is rotated 90
        // degrees about y to (0,0,-1), and the scale does not change the position shown. The L
        // face gives 4 triangles, and substring(5) drops the leading "draw ".
        assertEquals("12 triangles, diffuse #FF0000 at (2.0, 0.0, 0.0); "
                + "draw 80 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0); "
                + "draw 16 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0); "
                + "draw 64 triangles, diffuse #FFFFFF at (0.0, 0.0, -1.0); "
                + "draw 2 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0); "
                + "draw 2 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0); "
                + "draw 4 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0)", draws(frame).substring(5));
    }

    @Test
    public void switchAndZeroScaleDrawOnlyWhatIsShown() {
        String shapes = "<Shape><Box/></Shape><Shape><Sphere/></Shape>";
        // whichChoice 1 shows only the sphere; the default choice and the out-of-range choice 2
        // show nothing, as does a Transform with a zero y scale, so one draw remains.
        assertEquals("draw 80 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0)",
                draws(frame("<Switch whichChoice='1'>" + shapes + "</Switch>"
                        + "<Switch>" + shapes + "</Switch><Switch whichChoice='2'>" + shapes
                        + "</Switch><Transform scale='1 0 1'>" + shapes + "</Transform>")));
    }

    @Test
    public void cameraAndLightFollowTheBoundViewpointAndTheNavigation() {
        // The first Viewpoint is used and the second is ignored: the 90-degree turn about y points
        // the look from (0,0,-1) to (-1,0,0), and the navigation step of -1 along view z moves the
        // camera from x=5 to x=4.
        String scene = "<Viewpoint position='5 0 0' orientation='0 1 0 1.5708'/>"
                + "<Viewpoint position='9 9 9'/><Shape><Box/></Shape>";
        Transform navigation = new Transform();
        navigation.postTranslate(0, 0, -1);
        String frame = frame(scene, navigation);
        assertTrue(frame, frame.startsWith("M3G frame: camera at (4.0, 0.0, 0.0) looking "
                + "(-1.0, 0.0, 0.0) up (0.0, 1.0, 0.0); light at (4.0, 0.0, 0.0); draw"));
    }

    @Test
    public void eachShapeKeepsItsOwnMaterial() {
        // A Material sets the colour, an Appearance without a Material gives "none", and a Shape
        // without an Appearance gives white.
        assertEquals("draw 12 triangles, diffuse #0000FF at (0.0, 0.0, 0.0); "
                + "draw 80 triangles, diffuse none at (0.0, 0.0, 0.0); "
                + "draw 16 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0)",
                draws(frame("<Shape><Appearance><Material diffuseColor='0 0 1'/></Appearance>"
                        + "<Box/></Shape><Shape><Appearance/><Sphere/></Shape>"
                        + "<Shape><Cone/></Shape>")));
    }
}
