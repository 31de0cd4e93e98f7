package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The scene the canvas drives: counts the frames, keeps the screen size and the key and pointer
 * state the screens read, runs the current screen (or the open dialog) once per frame and paints
 * it. Key codes map to slots as the dialogs do: 0-9 the digits, 2/8/4/6 up/down/left/right, 5
 * fire, 10 '*', 11 '#', 12 left soft key, 13 right soft key.
 */
public final class Clock extends Layer implements Handler {

    /** The one scene; widgets use it as the handler of 8882 (close the dialog) and 8885 (exit). */
    public static Clock instance;

    // screen in grid units; the game view covers the whole screen
    public static int screenWidth, screenHeight, centerX, centerY, viewWidth, viewHeight;
    // snow flakes live this far beyond the sides of the view and start this far above it
    public static int margin, scrollY;

    /** Frames run so far; frameTime is the length of the last frame in ms. */
    public static int ticks, frameTime;
    /**
     * cinitclone sets this, so the first frameTime is the time since the class was loaded.
     */
    private static long lastFrame;

    /** Held since pressed, and pressed since the screen last cleared them, by key slot. */
    public static boolean[] keyHeld, keyPressed;

    public static int pointerX, pointerY, pressX, pressY;
    /**
     * pointerDown while the pointer is down; pointerReleased from the release until the screen
     * clears it; tapPending from the press until the pointer moves more than TAP from the press
     * point or a handler takes the tap; touchMode on devices with a pointer.
     */
    public static boolean pointerDown, pointerReleased, tapPending, touchMode;
    /** The last three pointer positions, newest first. */
    public static Point[] touchPoints;
    /**
     * Moving more than 20 units from the press point on either axis cancels the tap.
     */
    private static final int TAP = 20;

    public static Screen currentScreen, mainScreen, languageScreen;
    /** The open dialog; while set it gets the input instead of the screen. */
    public static AbstractActor activeOverlay;
    public static boolean menuOpen, paused, frozen, ready, launchPending;
    /** Background kind of the menu screens (setMode). */
    public static int state;
    /** Corner and top pieces of the framed boxes drawn in touch mode. */
    public static Image[] icons;
    public static int iconWidth, iconHeight;
    public static Hud renderer;
    public static AutoTimer timer;

    /** The clock of an automatic round: paused, and when it started. */
    public static final class AutoTimer {
        public boolean paused;
        public long startMillis;
    }

    /**
     * Indexed by state modulo 9, so any mode that is not negative picks a colour. A negative mode
     * would give a negative index.
     */
    private static final int[] BACKGROUNDS = {0x87ceeb, 0x4a90d9, 0x1e3a6e, 0xf4a460, 0x2e8b57,
            0x708090, 0x9370db, 0x20b2aa, 0x101030};

    static {
        Static.regClass(119);
        cinitclone();
    }

    public Clock() {
        instance = this;
        // GameCanvas.instance must exist before the scene is built.
        touchMode = GameCanvas.instance.hasPointerEvents();
        // The sizes are set before the screens below are created.
        reload();
        mainScreen = new LoginScreen();
        languageScreen = new LanguageMenu();
    }

    public static void reload() {
        viewWidth = screenWidth = GameCanvas.instance.getGridWidth();
        viewHeight = screenHeight = GameCanvas.instance.getGridHeight();
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        Screen.updateViewport();
    }

    protected void onUpdate() {
        long now = System.currentTimeMillis();
        frameTime = (int) (now - lastFrame);
        lastFrame = now;
        ticks++;
        // While a dialog is open the screen's input is not reset, but the screen still runs
        // onFrame every frame.
        if (activeOverlay != null) {
            activeOverlay.updateParts();
        } else if (currentScreen != null) {
            currentScreen.resetInput();
        }
        if (currentScreen != null) {
            currentScreen.onFrame();
        }
        // serviceRepaints makes the paint finish within this frame.
        GameCanvas.instance.repaint();
        GameCanvas.instance.serviceRepaints();
    }

    protected void paint(Graphics g) {
        // Clears the whole canvas in device pixels before the scaled drawing.
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.instance.getWidth(), GameCanvas.instance.getHeight());
        ScaledGraphics sg = new ScaledGraphics(g);
        if (currentScreen != null) {
            currentScreen.drawOverlay(sg);
        }
        // The dialog is drawn last, so it lies over the screen.
        if (activeOverlay != null) {
            activeOverlay.draw(sg);
        }
    }

    private static int keySlot(int code) {
        // Unknown codes give -1: they set no flag but are still passed to the dialog or screen.
        // Code 10 also counts as fire.
        if (code >= '0' && code <= '9') return code - '0';
        switch (code) {
            case -1: case -38: return 2;
            case -2: case -39: return 8;
            case -3: return 4;
            case -4: return 6;
            case -5: case 10: return 5;
            case 42: return 10;
            case 35: return 11;
            case -6: case -21: return 12;
            case -7: case -22: return 13;
        }
        return -1;
    }

    protected void onKeyPressed(int code) {
        int slot = keySlot(code);
        if (slot >= 0) {
            // keyPressed stays set until clearKeys, even after the release.
            keyHeld[slot] = keyPressed[slot] = true;
        }
        // A key goes either to the open dialog or to the screen, never both.
        if (activeOverlay != null) {
            activeOverlay.onKeyCode(code);
        } else if (currentScreen != null) {
            currentScreen.onKey(code);
        }
    }

    protected void onKeyReleased(int code) {
        int slot = keySlot(code);
        if (slot >= 0) {
            // Only the held flag drops; a press not yet read is kept.
            keyHeld[slot] = false;
        }
    }

    protected void onPointerPressed(int x, int y) {
        pressX = pointerX = x;
        pressY = pointerY = y;
        // A new press clears a release the screen has not yet read.
        pointerDown = tapPending = true;
        pointerReleased = false;
        track(x, y);
    }

    protected void onPointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        // Measured from the press point, not the last position: five drags of 5 units to the right
        // cancel the tap.
        if (Math.abs(x - pressX) > TAP || Math.abs(y - pressY) > TAP) {
            tapPending = false;
        }
        track(x, y);
    }

    protected void onPointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = false;
        // A release leaves tapPending as it was and adds no touch point.
        pointerReleased = true;
    }

    private static void track(int x, int y) {
        // Reuses the oldest Point instead of allocating: [a, b, c] becomes [c, a, b], with c moved
        // to the new position.
        Point last = touchPoints[touchPoints.length - 1];
        System.arraycopy(touchPoints, 0, touchPoints, 1, touchPoints.length - 1);
        last.x = x;
        last.y = y;
        touchPoints[0] = last;
    }

    public void handle(int code, Object arg) {
        if (code == 8882) {
            reset();
        } else if (code == 8885) {
            GameMidlet.instance.exit();
        }
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // Bounds are inclusive, so width w covers w + 1 units.
        return pointerX >= x && pointerX <= x + w && pointerY >= y && pointerY <= y + h;
    }

    /** Whether the map point is inside the camera view. */
    public static boolean isOnScreen(int x, int y) {
        return x >= World.cameraX && x <= World.cameraX + viewWidth
                && y >= World.cameraY && y <= World.cameraY + viewHeight;
    }

    public static void clearKeys() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
        }
    }

    public static void clearPointer() {
        pointerReleased = false;
    }

    /** Closes the open dialog. */
    public static void reset() {
        activeOverlay = null;
    }

    /** Opens a dialog holding only the text, e.g. while waiting for the server. */
    public static void showMessage(String text) {
        TextPanel panel = new TextPanel();
        panel.setContent(text, null, null, null);
        activeOverlay = panel;
    }

    /** Shows a server alert over whatever screen is up; OK closes it. */
    public static void showAlert(String text) {
        TextPanel panel = new TextPanel();
        // OK sends 8882 to the scene, whose handle closes the dialog.
        panel.setContent(text, new Widget(Strings.okLabel, instance, 8882, null), null, null);
        activeOverlay = panel;
    }

    /**
     * Opens the one-field input under the prompt. Fire (or a tap on it) runs ok; its handler
     * reads the text as ((TextBox2) Clock.activeOverlay).box.getText() and closes the input with
     * Clock.reset(). The left soft key closes it without ok.
     */
    public static TextBox2 showInput(String prompt, Widget ok, int maxLength) {
        TextBox2 box = new TextBox2();
        box.setup(prompt, ok, maxLength);
        return box;
    }

    /**
     * Opens the two-field input: the up/down keys pick the field. Fire runs ok, whose handler
     * reads ((DialogBox) Clock.activeOverlay).firstBox / secondBox.getText(); the left soft key
     * runs cancel.
     */
    public static DialogBox showInput(String prompt, String firstLabel, String secondLabel, Widget ok, Widget cancel,
            int firstLength, int secondLength) {
        DialogBox box = new DialogBox();
        box.setLabels(firstLabel, secondLabel);
        box.setup(prompt, cancel, ok, firstLength, secondLength);
        return box;
    }

    public static void setMode(int mode) {
        state = mode;
    }

    public static void drawBackground(ScaledGraphics g) {
        g.setColor(BACKGROUNDS[state % BACKGROUNDS.length]);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    /** A blinking marker in front of a hint or a text. */
    public static void drawIcon(int x, int y, ScaledGraphics g) {
        // Shown for 5 frames, hidden for 5.
        if (ticks % 10 < 5) {
            g.setColor(0xffff00);
            g.fillRect(x - 2, y - 2, 5, 5);
        }
    }

    /** The image at path in the jar, or null when there is none. */
    public static Image loadImage(String path) {
        // Any failure, a missing file included, gives null.
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    public static void cinitclone() {
        keyHeld = new boolean[16];
        keyPressed = new boolean[16];
        touchPoints = new Point[] {new Point(), new Point(), new Point()};
        margin = scrollY = 20;
        icons = new Image[] {loadImage("/u/khung0.png"), loadImage("/u/khung1.png")};
        // When the first frame image is missing, iconWidth and iconHeight stay 0.
        if (icons[0] != null) {
            iconWidth = icons[0].getWidth();
            iconHeight = icons[0].getHeight();
        }
        renderer = new Hud();
        timer = new AutoTimer();
        // the angle tables the touch pad and the skill shots turn by
        MathUtil.buildTangentTable();
        lastFrame = System.currentTimeMillis();
    }

    public static void clears() {
        // The ints are left as they are; cinitclone must run before the arrays are used again.
        instance = null;
        currentScreen = mainScreen = languageScreen = null;
        activeOverlay = null;
        keyHeld = keyPressed = null;
        touchPoints = null;
        icons = null;
        renderer = null;
        timer = null;
    }
}
