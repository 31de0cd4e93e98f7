/*
 * Full-screen canvas that runs the current scene. run loops while the static running flag is set,
 * updating the scene and sleeping out the rest of Settings.frameTime, while paint and key and
 * pointer events go straight to the scene. Pointer coordinates and grid size both go through the
 * scale field. getInstance lazily builds one shared canvas, and a scene must be set before
 * painting or input reach it.
 */
package game;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas implements Runnable {

    public Layer scene;

    private int gridWidth;

    private static int[] constants;
    private static boolean sizeChecked;
    /**
     * Reads constants filled by the static block, so the base scale of 1 is in place before the
     * constructor runs.
     */
    private int scale = constants[0];
    private int gridHeight;
    public static boolean running;
    public static GameCanvas instance;

    static {
        Static.regClass(174);
        cinitclone();
    }

    public GameCanvas() {
        setFullScreenMode(constants[0] != 0);
        // ScaledGraphics.scale is static, so this canvas's scale is shared with the drawing code.
        ScaledGraphics.scale = constants[0];
        // Large screens get a pixel scale factor and a reduced logical grid
        if (isZero(sizeChecked ? 1 : 0)) {
            if (isGreater(getWidth() * getHeight(), constants[1])) {
                ScaledGraphics.scale = scale = constants[2];
                gridWidth = getWidth() / scale + constants[3];
                gridHeight = getHeight() / scale + constants[3];
            } else if (isGreater(getWidth() * getHeight(), constants[4])) {
                ScaledGraphics.scale = scale = constants[5];
                gridWidth = getWidth() / scale + constants[3];
                gridHeight = getHeight() / scale + constants[3];
            } else ScaledGraphics.scale = scale = constants[0];
        }
    }

    public static GameCanvas getInstance() {
        // Built on the first call and reused on later calls.
        if (isNull(instance)) {
            instance = new GameCanvas();
        }
        return instance;
    }

    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ex) {
        }

        // running is public and static; clearing it ends the loop after the current frame.
        running = true;

        while (isNonZero(running ? 1 : 0)) {
            try {
                final long startTime = System.currentTimeMillis();

                scene.onUpdate();

                // If frameTime were 50 and an update took 20 ms, the sleep is 30 ms; an update of
                // 50 ms or more still sleeps 1 ms.
                long sleepTime =
                        (System.currentTimeMillis() - startTime);
                try {
                    if (isNegative(compareLong(sleepTime, Settings.frameTime))) {
                        sleepTime = Settings.frameTime - sleepTime;
                    } else {
                        sleepTime = 1;
                    }
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            } catch (Exception e) {
                // An exception from the update is printed after a one-second pause, and the loop
                // carries on.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex1) {
                    ex1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    public final void setScene(Layer scene) {
        this.scene = scene;
    }

    protected final void paint(  Graphics g ) {
        scene.paint(g);
    }

    protected final void pointerPressed( int x, int y ) {
        // Divides by the scale so the scene receives logical grid coordinates.
        x /= scale;
        y /= scale;
        scene.onPointerPressed(x, y);
    }

    protected final void pointerDragged( int x, int y) {
        x /= scale;
        y /= scale;
        scene.onPointerDragged(x, y);
    }

    protected final void pointerReleased( int x, int y ) {
        x /= scale;
        y /= scale;
        scene.onPointerReleased(x, y);
    }

    protected final void keyReleased( int keyCode ) {
        scene.onKeyReleased(keyCode);
    }

    protected final void keyPressed( int keyCode ) {
        scene.onKeyPressed(keyCode);
    }

    public final int getGridWidth() {
        // At scale 1 the grid is the canvas itself; otherwise the size computed in the constructor
        // is used.
        if (isEqual(scale, constants[0])) return getWidth();
        return gridWidth;
    }

    public final int getGridHeight() {
        if (isEqual(scale, constants[0])) return getHeight();
        return gridHeight;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static int compareLong(final long x, final long y) {
        // The three-way compare keeps the long values from being narrowed to int.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    public static void cinitclone() {
        initConstants();
        sizeChecked = constants[0] != 0;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 1;
        constants[1] = 2073600;
        constants[2] = 4;
        constants[3] = 2;
        constants[4] = 153600;
        constants[5] = 3;
    }

    public static void clears() {
    }
}
