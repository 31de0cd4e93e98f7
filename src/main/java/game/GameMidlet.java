package game;

import javax.microedition.midlet.MIDlet;

import javax.microedition.lcdui.Display;

/**
 * The MIDlet: shows the canvas with the clock as its scene, starts the frame thread and opens the
 * splash screen, which goes on to the language or the main screen.
 */
public final class GameMidlet extends MIDlet {

    public static GameMidlet instance;
    /** Kind of client; every kind but 1 keeps downloaded effect images in the record store. */
    public static byte CLIENT_TYPE;
    /** Name of the login server last connected to. */
    public static String serverLogin;

    private boolean started;

    static {
        Static.regClass(109);
        cinitclone();
    }

    public GameMidlet() {
        // A MIDlet started again in the same VM finds the statics of its last run: clear and
        // refill the static state of every registered class.
        new Static().reset();
        // This is set after reset because reset runs clears, which nulls instance.
        instance = this;
    }

    protected void startApp() {
        GameCanvas canvas = GameCanvas.getInstance();
        // startApp runs again on every resume; the guard keeps a second frame thread and a fresh
        // scene from starting.
        if (!started) {
            started = true;
            ChatModel.midlet = this;
            ChatModel.canvas = canvas;
            canvas.setScene(new Clock());
            new IndicatorTask().enter();
            new Thread(canvas).start();
        }
        // This runs on every call so a resumed MIDlet shows the canvas again.
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
    }

    /** Stops the frame loop and ends the MIDlet. */
    public void exit() {
        // notifyDestroyed does not call destroyApp, so the frame loop is stopped here first.
        destroyApp(true);
        notifyDestroyed();
    }

    public static void cinitclone() {
        CLIENT_TYPE = 4;
        serverLogin = "";
    }

    public static void clears() {
        instance = null;
        serverLogin = null;
    }
}
