/*
 * Full-screen canvas that passes painting, key and pointer events to the current BaseView and runs
 * a loop that calls its onActivate once per frame. Pointer coordinates are divided by an integer
 * scale factor, shared through ScaledGraphics.scale, so views receive logical pixels. getInstance
 * lazily creates one shared instance. world must be set through setWorld before any paint, event
 * or run reaches it, or those calls fail on null.
 */
import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameScreen extends Canvas implements Runnable {
    private static boolean sizeKnown;
    public static GameScreen instance = null;

    private int scale = 1;

    private int cachedWidth;
    private int cachedHeight;

    public static boolean running = false;

    public static GameScreen getInstance() {
        if (instance == null) instance = new GameScreen();
        return instance;
    }

    public BaseView world;

    public void setWorld(BaseView world) {
        this.world = world;
    }

    public GameScreen() {
        setFullScreenMode(true);
        ScaledGraphics.scale = 1;

        // pick a scale factor for large screens
        if (!sizeKnown) {
            if (getWidth() * getHeight() > 2073600) {
                scale = 4;
                ScaledGraphics.scale = scale;
                cachedWidth = (getWidth() / scale) + 2;
                cachedHeight = (getHeight() / scale) + 2;
            } else if (getWidth() * getHeight() > 153600) {
                scale = 3;
                ScaledGraphics.scale = scale;
                cachedWidth = (getWidth() / scale) + 2;
                cachedHeight = (getHeight() / scale) + 2;
            } else {
                scale = 1;
                ScaledGraphics.scale = scale;
            }
        }
    }

    /**
     * When scaling, this returns the size cached at construction, which is the divided screen size
     * plus 2.
     */
    public final int getLogicalWidth() {
        if (scale == 1) return getWidth();
        return cachedWidth;
    }

    public final int getLogicalHeight() {
        if (scale == 1) return getHeight();
        return cachedHeight;
    }

    protected final void paint(Graphics g) {
        world.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        world.onKeyRelease(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        world.onKeyPress(keyCode);
    }

    protected final void pointerPressed(int px, int py) {
        // Integer division rounds down, so at scale 3 a touch at x 301 becomes logical x 100.
        final int px1 = px / scale;
        final int py1 = py / scale;
        world.onPointerPress(px1, py1);
    }

    protected final void pointerDragged(int px, int py) {
        final int px1 = px / scale;
        final int py1 = py / scale;

        world.onPointerMove(px1, py1);
    }

    protected final void pointerReleased(int px, int py) {
        final int px1 = px / scale;
        final int py1 = py / scale;

        world.onPointerDrag(px1, py1);
    }

    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ex) {
            // start anyway
        }

        // running is static, so setting it false from elsewhere ends the loop once the current
        // frame finishes.
        running = true;
        while(running) {
            try {
                final long st = System.currentTimeMillis();
                world.onActivate();
                final long dt = System.currentTimeMillis() - st;
                try {
                    // Sleeps for the rest of Settings.frameTime: with a 50 ms frame and onActivate
                    // taking 40 ms it sleeps 10 ms, and after an overrun it still sleeps 1 ms.
                    Thread.sleep(dt < Settings.frameTime ? (Settings.frameTime - dt) : 1);
                } catch (InterruptedException ex) {
                    // keep looping
                }
            } catch(Exception ex) {
                // An exception thrown by a frame does not stop the loop; it waits a second and
                // prints the trace before going on to the next frame.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex1) {
                    ex1.printStackTrace();
                }
                ex.printStackTrace();
            }
        }
    }

    static {
        Static.regClass(174);
        cinitclone();
    }

    public static void cinitclone() {
        GameScreen.sizeKnown = true;
    }

    public static void clears() {}
}
