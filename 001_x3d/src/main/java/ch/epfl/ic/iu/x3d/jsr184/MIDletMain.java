/*
 * Starts on a text box asking for a scene URL; choosing Go builds a MyCanvas, shows it, starts the
 * download and schedules a timer task that ticks the canvas, while Exit goes through the static
 * quitApp. The static instance lets the canvas's own Exit command reach this MIDlet, and
 * destroyApp cancels the timer that drives the ticks.
 */
package ch.epfl.ic.iu.x3d.jsr184;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The main MIDlet to load and display X3D scenes.
 *
 */
public class MIDletMain extends MIDlet {
   /**
    * Set by the constructor and read by the static quitApp, which clears it after notifying that
    * the MIDlet is destroyed.
    */
   static MIDletMain instance;
   
  MyCanvas displayable;
  public MIDletMain() { instance = this; }

  final int UrlLength = 200;
  Displayable getUrlDisplayable;

  public void startApp() {
    getUrlDisplayable = GetURLForm();
    Display.getDisplay(this).setCurrent(getUrlDisplayable);
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
    iTimer.cancel();
  }

  public static void quitApp() {
    instance.destroyApp(true);
    instance.notifyDestroyed();
    instance = null;
  }

  Timer iTimer = new Timer();

static class MyTimerTask extends TimerTask {
    private final MIDletMain outer;

    MyTimerTask(MIDletMain o) {
        outer = o;
    }

    public void run() {
        if (outer.displayable!=null)
            outer.displayable.tick();
    }
}

  public void urlEntered(String url) {
      displayable = new MyCanvas();
      Display.getDisplay(this).setCurrent(displayable);
      displayable.downloadX3DFile(url);
      // The first tick runs at once and then every 40 ms, about 25 ticks a second.
      iTimer.schedule(new MyTimerTask(this), 0L, 40L);
  }
  
  public Displayable GetURLForm() {
     // The text box accepts at most UrlLength, 200, characters of URL input.
     final TextBox form = new TextBox("Enter URL", "http://scenes.example/hut.x3d", UrlLength, TextField.URL);
     final Command exitCommand = new Command("Exit", Command.EXIT, 1);
     final Command goCommand  = new Command("Go", Command.OK, 1);
     form.addCommand(exitCommand);

            form.addCommand(goCommand);

            form.setCommandListener(new CommandListener() {
              public void commandAction(Command c, Displayable d) {
                if (c == exitCommand) {
                  quitApp();
                } else if (c == goCommand) {
                    urlEntered(form.getString());
                }
              }
            });
     return form;
  }

    }
