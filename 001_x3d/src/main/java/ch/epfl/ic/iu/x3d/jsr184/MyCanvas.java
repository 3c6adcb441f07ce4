/*
 * Shows a scene loaded from a URL and redraws it on each tick. downloadX3DFile parses the document
 * on a new thread into executionContext, while paint draws that same scene through M3G; the
 * executionContextFree flag, guarded by executionContextLock, keeps the two apart, with the loader
 * waiting for it and paint skipping its frame. Key events record which keys are held in isKeyDown,
 * and tick turns held keys into steps of the navigation transform before asking for a repaint,
 * which the scene applies after its viewpoint.
 */
package ch.epfl.ic.iu.x3d.jsr184;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Transform;

public class MyCanvas extends Canvas {

    private Graphics3D iG3D;
    private Camera iCamera;
    private Background iBackground=new Background();

    X3DSceneImpl executionContext;

    private Transform navigation;
    
    /**
     * True while neither the loader thread nor paint is using the scene; it is read and written
     * only inside executionContextLock.
     */
    boolean executionContextFree = true;
    Object executionContextLock = new Object();

    public MyCanvas() {
        
        this.addCommand(new Command("Exit", Command.EXIT, 1));
        this.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                switch (c.getCommandType()) {
                    case Command.EXIT: {                        
                        MIDletMain.quitApp();
                    }
                }
            }
        });
        
        iG3D = Graphics3D.getInstance();        
        
        navigation = new Transform();
        navigation.setIdentity();

        iCamera = new Camera();        
        // Vertical field of view of 60 degrees, aspect from the canvas size (176 by 208 gives
        // about 0.85), and depth clipping from 1 to 1000.
        iCamera.setPerspective(60.0f,(float)getWidth()/(float)getHeight(),1.0f,1000.0f);

        //create a flat background
        iBackground.setColor(0x00FFFFCC);

        // The scene keeps this camera and sets it on the target each time it renders.
        executionContext = new X3DSceneImpl(iCamera);
    }

    //will be called from MIDletMain on URL load.
    public void downloadX3DFile(final String url) {
        Thread t = new Thread(new Runnable(){
            public void run() {
                // Unlike paint, the loader blocks until the scene is free; if interrupted while
                // waiting it returns without loading and without touching the flag.
                synchronized (executionContextLock) {
                    while(!MyCanvas.this.executionContextFree) {
                        try {
                            executionContextLock.wait();
                        } catch (InterruptedException ex) {
                            return;
                        }
                    }
                    MyCanvas.this.executionContextFree = false;
                }

                // Open input.
                StreamConnection connection = null;
                InputStream is = null;
                try
                {
                    connection = (StreamConnection)Connector.open(url);
                    is = connection.openInputStream();

                    // Parsing fills the same scene that paint draws; an IOException from opening
                    // or reading is dropped, leaving whatever the parser had added before it.
                    new X3DXMLParser(new InputStreamReader(is),executionContext).parse();

                } catch (IOException ex) {
                } finally {
                    try {
                        if(is!=null)
                            is.close();
                        if(connection!=null)
                            connection.close();
                    } catch (IOException ex) {
                    }
                    // Released after the streams are closed, even when the load failed, and every
                    // waiter is woken so blocked loaders or paints can go on.
                    synchronized(executionContextLock) {
                        MyCanvas.this.executionContextFree = true;
                        MyCanvas.this.executionContextLock.notifyAll();
                    }
                }
            };
        });
        t.start();

    }

    public void tick() {
        // navigation changes under its own lock, which paint holds while the scene reads it.
        if(executionContext!=null) synchronized (navigation) {
            // Each held key moves 0.2 units along z or turns 1 degree per tick; at the 40 ms timer
            // period that is 5 units or 25 degrees a second.
            if (isKeyDown[KEY_FORWARD]) navigation.postTranslate(0.0f, 0.0f, -0.2f);
            if (isKeyDown[KEY_BACKWARDS]) navigation.postTranslate(0.0f, 0.0f, 0.2f);

            if (isKeyDown[KEY_LEFT]) navigation.postRotate(1.0f, 0.0f, 1.0f, 0.0f);
            if (isKeyDown[KEY_RIGHT]) navigation.postRotate(-1.0f, 0.0f, 1.0f, 0.0f);

            if (isKeyDown[KEY_UP]) navigation.postRotate(1.0f, 1.0f, 0.0f, 0.0f);
            if (isKeyDown[KEY_DOWN]) navigation.postRotate(-1.0f, 1.0f, 0.0f, 0.0f);

            if (isKeyDown[KEY_ROTATE_CW]) navigation.postRotate(1.0f, 0.0f, 0.0f, 1.0f);
            if (isKeyDown[KEY_ROTATE_CCW]) navigation.postRotate(-1.0f, 0.0f, 0.0f, 1.0f);
        }
        repaint();
    }

     public void paint(Graphics g) {        
        synchronized (executionContextLock) {
            // A frame that arrives while a load holds the scene is skipped rather than waited for,
            // so painting never blocks on a download.
            if (!executionContextFree) return;
            executionContextFree = false;
        }
        iG3D.bindTarget(g, true, Graphics3D.DITHER | Graphics3D.TRUE_COLOR);
        iG3D.clear(iBackground);

        // Holding navigation stops tick from changing it while the scene builds the camera
        // transform from it.
        synchronized (navigation) {
            executionContext.render(iG3D, navigation);
        }

        iG3D.releaseTarget();
        synchronized (executionContextLock) {
            executionContextFree = true;
            // Wakes a loader that may be waiting for the scene to become free.
            executionContextLock.notifyAll();
        }
     }

    static final int KEY_UP = 0;
    static final int KEY_DOWN = 1;
    static final int KEY_LEFT = 2;
    static final int KEY_RIGHT = 3;

    static final int KEY_FORWARD = 4;
    static final int KEY_BACKWARDS = 5;

    static final int KEY_ROTATE_CCW = 6;
    static final int KEY_ROTATE_CW = 7;

    static final int KEY_NUM = 8;
    /**
     * Indexed by the KEY_ constants; key events write it and tick reads it from the timer thread.
     */
    boolean isKeyDown[] = new boolean[KEY_NUM];

    /**
     * Keypad mapping: 2 and 8 pitch, 4 and 6 turn, 5 moves forward and 0 back, 7 and 9 roll; 1, 3
     * and any other code change nothing.
     */
    void setKeyStatus(int keyCode, boolean down) {
        switch (keyCode) {
            case Canvas.KEY_NUM0: isKeyDown[KEY_BACKWARDS] = down; break;
            case Canvas.KEY_NUM1: break;
            case Canvas.KEY_NUM2: isKeyDown[KEY_UP] = down; break;
            case Canvas.KEY_NUM3: break;
            case Canvas.KEY_NUM4: isKeyDown[KEY_LEFT] = down; break;
            case Canvas.KEY_NUM5: isKeyDown[KEY_FORWARD] = down; break;
            case Canvas.KEY_NUM6: isKeyDown[KEY_RIGHT] = down; break;
            case Canvas.KEY_NUM7: isKeyDown[KEY_ROTATE_CW] = down; break;
            case Canvas.KEY_NUM8: isKeyDown[KEY_DOWN] = down; break;
            case Canvas.KEY_NUM9: isKeyDown[KEY_ROTATE_CCW] = down; break;
        }
    }

    protected void keyPressed(int keyCode) {
        setKeyStatus(keyCode, true);
    }

    protected void keyReleased(int keyCode) {
        setKeyStatus(keyCode, false);
    }

}
