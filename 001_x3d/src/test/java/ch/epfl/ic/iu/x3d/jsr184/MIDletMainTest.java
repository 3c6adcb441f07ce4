/*
 * Runs the viewer MIDlet in MicroEmulator with no window, against a scene served from a local HTTP
 * server, and checks its drawing through the "M3G frame:" lines that Graphics3D prints. The
 * @BeforeClass hook starts the server on a free loopback port and swaps System.out for a stream
 * that echoes every byte and stores the latest frame line in the volatile field frame. The polling
 * helpers read that field from the test thread. Each test calls start(), drives the returned
 * DisplayAccess with commands and key presses, and ends by pressing Exit and waiting until the
 * MIDlet has stopped, so the next start() launches a fresh one.
 */
package ch.epfl.ic.iu.x3d.jsr184;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.m3g.Graphics3D;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Runs the viewer MIDlet in MicroEmulator with no window, as a phone would run it, and reads the
 * frame lines that the M3G stand-in prints.
 */
public class MIDletMainTest {

    /**
     * Passed to Headless.main to launch, and compared in isRunning to tell whether this viewer is
     * the current MIDlet.
     */
    static final String MIDLET = "ch.epfl.ic.iu.x3d.jsr184.MIDletMain";
    /**
     * A Viewpoint at (0,1,8), a red Box moved to (2,0,0) and a Sphere; the frame assertions below
     * expect exactly these values.
     */
    static final String SCENE = "<?xml version='1.0' encoding='UTF-8'?>\n"
            + "<X3D profile='Interchange'><head><meta name='title' content='test'/></head><Scene>"
            + "<Viewpoint position='0 1 8'/>"
            + "<Transform translation='2 0 0'><Shape><Appearance><Material diffuseColor='1 0 0'/>"
            + "</Appearance><Box/></Shape></Transform>"
            + "<Shape><Sphere/></Shape></Scene></X3D>";

    static HttpServer server;
    static String sceneUrl;
    /**
     * Kept so the capturing stream can forward to the real console and so stop() can restore it.
     */
    static PrintStream stdout = System.out;
    /** The last frame line that the stand-in printed. */
    static volatile String frame = "";

    @BeforeClass
    public static void serveSceneAndWatchFrames() throws Exception {
        // Port 0 lets the system pick a free port; the chosen port is read back to build sceneUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/scene.x3d", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = SCENE.getBytes("UTF-8");
                // The exact body length is sent as Content-Length before the body is written;
                // close ends the exchange.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        sceneUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/scene.x3d";
        // Autoflush is on, and every byte printed reaches write(int) below.
        System.setOut(new PrintStream(new OutputStream() {
            StringBuffer line = new StringBuffer();

            public void write(int b) {
                stdout.write(b);
                // Each byte is appended as a char until a newline; the finished line then replaces
                // frame only if it is a frame line, and the buffer is cleared.
                if (b != '\n') {
                    line.append((char) b);
                    return;
                }
                if (line.toString().startsWith("M3G frame:")) frame = line.toString();
                line.setLength(0);
            }
        }, true));
    }

    @AfterClass
    public static void stop() {
        // stdout is restored before the server stops, so output after the tests reaches the
        // console directly.
        System.setOut(stdout);
        server.stop(0);
    }

    /** Starts the MIDlet and waits for its first screen. */
    static DisplayAccess start() throws Exception {
        // The stand-in outlives each MIDlet: let it print the next frame even if it is the same.
        java.lang.reflect.Field last = Graphics3D.class.getDeclaredField("lastFrame");
        last.setAccessible(true);
        last.set(Graphics3D.getInstance(), null);
        // Clearing frame keeps waitForFrame from matching a line left over from the previous
        // MIDlet.
        frame = "";
        Headless.main(new String[] {MIDLET});
        // Polls every 25 ms, up to 200 times (5 s), until the viewer runs and shows a current
        // displayable.
        for (int i = 0; i < 200; i++) {
            if (isRunning() && MIDletBridge.getMIDletAccess().getDisplayAccess() != null
                    && MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() != null) {
                return MIDletBridge.getMIDletAccess().getDisplayAccess();
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the MIDlet showed no screen");
    }

    static boolean isRunning() {
        // Compares the class name, so a MIDlet of another class, or none, counts as not running.
        return MIDletBridge.getCurrentMIDlet() != null
                && MIDletBridge.getCurrentMIDlet().getClass().getName().equals(MIDLET);
    }

    static Command command(Displayable displayable, String label) throws Exception {
        // getCommands is reached by reflection; the first Command in the returned Vector whose
        // label matches is used.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object c : (Vector) getCommands.invoke(displayable)) {
            if (((Command) c).getLabel().equals(label)) return (Command) c;
        }
        throw new AssertionError("no command " + label);
    }

    static void press(DisplayAccess display, String label) throws Exception {
        // Acts as the user choosing the command on the screen that is currently shown.
        display.commandAction(command(display.getCurrent(), label), display.getCurrent());
    }

    static void waitUntilEnded() throws InterruptedException {
        // Waits up to 5 s for the MIDlet to stop, then fails if it still runs.
        for (int i = 0; i < 200 && isRunning(); i++) Thread.sleep(25);
        assertTrue("the MIDlet still runs", !isRunning());
    }

    static String waitForFrame(String part) throws InterruptedException {
        // Polls up to 10 s. Because frame always holds only the newest line, a match means the
        // latest frame contains the text.
        for (int i = 0; i < 400 && frame.indexOf(part) < 0; i++) Thread.sleep(25);
        assertTrue(frame + " lacks " + part, frame.indexOf(part) >= 0);
        return frame;
    }

    /** Types the served scene's URL into the form and presses Go. */
    static void go(DisplayAccess display) throws Exception {
        ((TextBox) display.getCurrent()).setString(sceneUrl);
        press(display, "Go");
        // The sphere's 80-triangle draw shows that the scene has loaded and been drawn.
        waitForFrame("80 triangles");
        assertTrue(display.getCurrent() instanceof Canvas);
    }

    @Test
    public void startShowsTheUrlForm() throws Exception {
        DisplayAccess display = start();
        TextBox form = (TextBox) display.getCurrent();
        assertEquals("Enter URL", form.getTitle());
        // The form opens with this URL already filled in.
        assertEquals("http://scenes.example/hut.x3d", form.getString());
        assertEquals(Command.OK, command(form, "Go").getCommandType());
        assertEquals(Command.EXIT, command(form, "Exit").getCommandType());
        press(display, "Exit");
        waitUntilEnded();
    }

    @Test
    public void exitEndsTheMidletFromTheFormAndFromTheCanvas() throws Exception {
        // The first run exits from the form, and the second exits from the canvas after loading.
        press(start(), "Exit");
        waitUntilEnded();

        DisplayAccess display = start();
        go(display);
        press(display, "Exit");
        waitUntilEnded();
    }

    @Test
    public void goLoadsTheSceneAndTheCanvasDrawsIt() throws Exception {
        DisplayAccess display = start();
        go(display);
        // Camera and light both sit at the Viewpoint position; the box is drawn first with its red
        // Material, then the sphere with the default white.
        String line = waitForFrame("camera at (0.0, 1.0, 8.0)");
        assertTrue(line, line.indexOf("; light at (0.0, 1.0, 8.0)") > 0);
        assertTrue(line, line.indexOf("; draw 12 triangles, diffuse #FF0000 at (2.0, 0.0, 0.0)") > 0);
        assertTrue(line, line.indexOf("; draw 80 triangles, diffuse #FFFFFF at (0.0, 0.0, 0.0)") > 0);

        // Paints the canvas into an offscreen image and compares the centre pixel's RGB, with the
        // alpha byte masked off.
        Image image = Image.createImage(display.getCurrent().getWidth(),
                display.getCurrent().getHeight());
        display.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, image.getWidth() / 2, image.getHeight() / 2, 1, 1);
        assertEquals(0xFFFFCC, pixel[0] & 0xFFFFFF);
        press(display, "Exit");
        waitUntilEnded();
    }

    @Test
    public void aSceneThatFailsToLoadLeavesTheCanvasDrawing() throws Exception {
        DisplayAccess display = start();
        ((TextBox) display.getCurrent()).setString("no url");
        press(display, "Go");
        waitForFrame("camera at (0.0, 0.0, 10.0)");
        assertTrue("5 still moves forward", hold(display, Canvas.KEY_NUM5, 2) < 0);
        press(display, "Exit");
        waitUntilEnded();
    }

    /**
     * Nine groups: position in groups 1 to 3, looking direction in 4 to 6 and up direction in 7 to
     * 9; camera() puts them at indices 0 to 8.
     */
    static final Pattern CAMERA = Pattern.compile(
            "camera at \\((\\S+), (\\S+), (\\S+)\\) looking \\((\\S+), (\\S+), (\\S+)\\) up \\((\\S+), (\\S+), (\\S+)\\)");

    /** The camera's position, looking direction and up direction, nine numbers. */
    static float[] camera() {
        Matcher m = CAMERA.matcher(frame);
        assertTrue(frame, m.find());
        float[] values = new float[9];
        for (int i = 0; i < 9; i++) values[i] = Float.parseFloat(m.group(i + 1));
        return values;
    }

    /**
     * Holds the key until the camera has moved for a while, and returns how much the given number
     * of the camera changed.
     */
    static float hold(DisplayAccess display, int key, int number) throws Exception {
        // Records the value, presses the key and waits up to 5 s for the first changed frame. It
        // holds the key 300 ms longer, releases it and allows 300 ms to settle before taking the
        // difference.
        float before = camera()[number];
        String start = frame;
        display.keyPressed(key);
        for (int i = 0; i < 200 && frame.equals(start); i++) Thread.sleep(25);
        Thread.sleep(300);
        display.keyReleased(key);
        Thread.sleep(300);
        return camera()[number] - before;
    }

    @Test
    public void digitKeysMoveAndTurnTheCameraWhileHeld() throws Exception {
        DisplayAccess display = start();
        go(display);
        // This is the starting camera from the Viewpoint with its default orientation, looking
        // down -z.
        waitForFrame("camera at (0.0, 1.0, 8.0) looking (0.0, 0.0, -1.0) up (0.0, 1.0, 0.0)");

        // Index 2 is position z, which falls when moving forward along -z; 3 is look x, 4 is look
        // y and 6 is up x.
        assertTrue("5 moves forward", hold(display, Canvas.KEY_NUM5, 2) < 0);
        String stopped = frame;
        Thread.sleep(300);
        // No frame change within 300 ms after release shows that motion lasts only while a key is
        // held.
        assertEquals("nothing moves once the key is released", stopped, frame);
        assertTrue("0 moves back", hold(display, Canvas.KEY_NUM0, 2) > 0);
        assertTrue("4 turns left", hold(display, Canvas.KEY_NUM4, 3) < 0);
        assertTrue("6 turns right", hold(display, Canvas.KEY_NUM6, 3) > 0);
        assertTrue("2 pitches up", hold(display, Canvas.KEY_NUM2, 4) > 0);
        assertTrue("8 pitches down", hold(display, Canvas.KEY_NUM8, 4) < 0);
        assertTrue("7 rolls", hold(display, Canvas.KEY_NUM7, 6) < 0);
        assertTrue("9 rolls back", hold(display, Canvas.KEY_NUM9, 6) > 0);

        press(display, "Exit");
        waitUntilEnded();
    }
}
