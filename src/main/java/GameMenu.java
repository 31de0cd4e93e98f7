/*
 * Base class for a menu screen with three soft-key options (left, middle, right) that the player
 * activates by key or by pointer tap. enter() makes an instance the current menu on Clock, paint()
 * draws the divider and soft keys, and updateSelection() polls keys and canActivate() to dispatch
 * an option. Layout state (offsetX, offsetY, bottomLimit) and focusIndex are static and shared by
 * every menu. canActivate() sets focusIndex whenever the pointer is over a soft-key zone, and
 * updateSelection() sets it back to -1 after handling a press.
 */
import javax.microedition.lcdui.Canvas;

public class GameMenu {
    /**
     * Filled by initConstants(); cinitclone() reads it, so the table must exist before any other
     * static field is derived.
     */
    private static int[] constants;
    /**
     * Width of each soft-key hit zone; cinitclone() sets it to constants[11] times
     * ScaledGraphics.scale.
     */
    public static int offsetX;

    /**
     * The left display option
     */
    public UiElement optionLeft;

    static {
        Static.regClass(8);
        // Reading ScaledGraphics.scale inside cinitclone() runs that class's static initializer
        // first, so offsetX uses its scale.
        cinitclone();
    }

    /**
     * The right display option
     */
    public UiElement optionRight;
    public static int bottomLimit;
    /**
     * Base height of the soft-key zones; updateOffsetY() replaces it when the zoom mode changes,
     * which moves and resizes every hit zone in canActivate().
     */
    public static int offsetY;
    /**
     * The middle display option
     */
    public UiElement optionMiddle;
    /**
     * Index of the soft-key zone under the pointer, or -1 for none: 1 for the middle zone,
     * constants[4] for the left and 2 for the right.
     */
    public static int focusIndex;

    public void onLeave() {
    }

    /**
     * Called on the current menu when another menu is entered
     */
    public void onUpdate() {
    }

    /**
     * When a key is pressed
     *
     * @param index The key index
     */
    public void onKeyPressed(int index) {
    }

    /**
     * Check if an option may be activated
     *
     * @param option The option to check
     * @return True if the option may be activated
     */
    public static boolean canActivate(UiElement option) {
        // A null option gets the same result as an option whose zone was not tapped.
        if (option == null) {
            return constants[4] != 0;
        }
        // An option with both left and top nonzero decides for itself through refresh() and skips
        // the soft-key zones.
        if (option.left != 0 && option.top != 0) {
            return option.refresh();
        }
        // While a platform is shown, the zones are matched against the platform's first, second
        // and third entries instead of the menu's own options.
        if (Clock.currentPlatform != null) {
            // Middle zone: x is (screenWidth - offsetX) >> 1, which centres it, e.g. 240 wide with
            // offsetX 60 gives x = 90. Every zone starts at screenHeight - offsetY - constants[3]
            // and is offsetX wide and offsetY + constants[8] tall.
            if (((Platform) Clock.currentPlatform).first != null && Clock.hitTest(
                    Clock.screenWidth - offsetX >> constants[0],
                    Clock.screenHeight - offsetY - constants[3],
                    offsetX,
                    offsetY + constants[8])) {
                // Focus follows the pointer even without a tap, so the zone can be highlighted
                // while hovering.
                focusIndex = constants[0];
                if (option == ((Platform) Clock.currentPlatform).first && Clock.pointerEnabled && Clock.pointerTapped) {
                    return constants[0] != 0;
                }
            }
            // Left zone starts at x = constants[4].
            if (((Platform) Clock.currentPlatform).second != null && Clock.hitTest(
                    constants[4],
                    Clock.screenHeight - offsetY - constants[3],
                    offsetX,
                    offsetY + constants[8])) {
                focusIndex = constants[4];
                if (option == ((Platform) Clock.currentPlatform).second && Clock.pointerEnabled && Clock.pointerTapped) {
                    return constants[0] != 0;
                }
            }
            // Right zone sits flush with the right edge, at screenWidth - offsetX.
            if (((Platform) Clock.currentPlatform).third != null && Clock.hitTest(
                    Clock.screenWidth - offsetX,
                    Clock.screenHeight - offsetY - constants[3],
                    offsetX,
                    offsetY + constants[8])) {
                focusIndex = constants[9];
                // The chat status view is also activated through the right zone.
                if ((option == ((Platform) Clock.currentPlatform).third || option == ChatController.getInstance().statusView) && Clock.pointerEnabled && Clock.pointerTapped) {
                    return constants[0] != 0;
                }
            }
        } else {
            // Without a platform, options are compared with those of Clock.currentMenu, because
            // this method is static and has no menu of its own.
            if (option == ((GameMenu) Clock.currentMenu).optionLeft && Clock.hitTest(
                    constants[4],
                    Clock.screenHeight - offsetY - constants[3],
                    offsetX,
                    offsetY + constants[8])) {
                focusIndex = constants[4];
                if (Clock.pointerEnabled && Clock.pointerTapped) {
                    return constants[0] != 0;
                }
            }
            if (option == ((GameMenu) Clock.currentMenu).optionRight && Clock.hitTest(
                    Clock.screenWidth - offsetX,
                    Clock.screenHeight - offsetY - constants[3],
                    offsetX,
                    offsetY + constants[8])) {
                focusIndex = constants[9];
                if (Clock.pointerEnabled && Clock.pointerTapped) {
                    return constants[0] != 0;
                }
            }
            // While a speech bubble is shown, any option passed in counts as the middle one.
            if ((option == ((GameMenu) Clock.currentMenu).optionMiddle || SpeechBubble.current != null) && Clock.hitTest(
                    Clock.screenWidth - offsetX >> constants[0],
                    Clock.screenHeight - offsetY - constants[3],
                    offsetX,
                    offsetY + constants[8])) {
                focusIndex = constants[0];
                if (Clock.pointerEnabled && Clock.pointerTapped) {
                    return constants[0] != 0;
                }
            }
        }
        return constants[4] != 0;
    }

    /**
     * Enter this game menu
     */
    public void enter() {
        // Timers and counters are reset, then the previous menu gets onUpdate() before
        // Clock.currentMenu is replaced, so it still sees itself as current.
        Clock.resetTimers();
        Clock.resetCounters();
        if (Clock.currentMenu != null) {
            Clock.currentMenu.onUpdate();
        }
        Clock.currentMenu = this;
        ((Canvas) GameScreen.instance).setFullScreenMode(constants[0] != 0);
    }

    /**
     * Draw this game menu
     *
     * @param g The graphics object
     */
    public void paint(ScaledGraphics g) {
        // Undoes any existing translation so drawing starts at the screen origin; getOffsetX()
        // divides by scale and translate() multiplies, so a translation that is a multiple of
        // scale cancels exactly.
        g.translate(-g.getOffsetX(), -g.getOffsetY());
        // Clips to the full screen plus one extra row (constants[0] is 1), in unscaled units.
        g.setClip(
                constants[4],
                constants[4],
                Clock.screenWidth,
                Clock.screenHeight + constants[0]);
        ScreenRenderer.drawDivider(g);
        // Soft keys are chosen in this priority: speech bubble, then active chat, then this menu's
        // own options only when no platform is shown and the hero is inactive; otherwise none are
        // drawn.
        if (SpeechBubble.current != null) {
            ScreenRenderer.drawSoftKeys(g, null, SpeechBubble.current.task, null);
        } else if (ChatController.getInstance().active) {
            ScreenRenderer.drawSoftKeys(g, ChatController.getInstance().alertView, ChatController.getInstance().hintView, ChatController.getInstance().statusView);
        } else if (Clock.currentPlatform == null && !Clock.hero.active) {
            ScreenRenderer.drawSoftKeys(g, optionLeft, optionMiddle, optionRight);
        }
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 1;
        constants[1] = 0x7B ^ 0x61;
        constants[2] = 0xD ^ 0x15;
        constants[3] = 0xC2 ^ 0xC7;
        constants[4] = (0xB6 ^ 0x82 ^ (0xD3 ^ 0x85)) & (0xA0 ^ 0xAB ^ (0x11 ^ 0x78) ^ -1);
        constants[5] = -1;
        constants[6] = 0x63 ^ 0x46 ^ (0xAA ^ 0x83);
        constants[7] = 0x4F ^ 0x13 ^ (0x40 ^ 0x11);
        constants[8] = 0x81 ^ 0x8B;
        constants[9] = 2;
        constants[10] = 0x10 ^ 0x18;
        constants[11] = 0x76 ^ 0x30;
        constants[12] = 0x69 ^ 0x7F;
    }

    public static void cinitclone() {
        initConstants();
        // Needs Font.defaultFont to be initialised already, since its line height is read here.
        GameMenu.bottomLimit = Font.defaultFont.getLineHeight() + constants[10];
        GameMenu.offsetX = constants[11] * ScaledGraphics.scale;
        GameMenu.offsetY = constants[12];

        focusIndex = constants[5];
    }

    /**
     * Update the Y offset to fit the current zoom mode
     */
    public static void updateOffsetY() {
        // The zoom mode picks constants[1] or constants[2] as the zone height base.
        if (Clock.zoomed) {
            offsetY = constants[1];
        } else {
            offsetY = constants[2];
        }
    }

    /**
     * Checks middle, then left, then right. Each triggered branch sets focusIndex to -1 and
     * overwrites the key flag and pointerTapped with the constants[4] flag before dispatching.
     */
    public void updateSelection() {
        if (Clock.keys[constants[3]] || canActivate(((GameMenu) Clock.currentMenu).optionMiddle)) {
            Clock.keys[constants[3]] = (constants[4] != 0);
            focusIndex = constants[5];
            Clock.pointerTapped = constants[4] != 0;
            if (optionMiddle != null) {
                optionMiddle.dispatch();
            }
        }
        if (Clock.keys[constants[6]] || canActivate(((GameMenu) Clock.currentMenu).optionLeft)) {
            Clock.keys[constants[6]] = constants[4] != 0;
            focusIndex = constants[5];
            Clock.pointerTapped = constants[4] != 0;
            // While chat is active, the left key goes to the chat alert view instead of
            // optionLeft.
            if (ChatController.getInstance().active) {
                if (ChatController.getInstance().alertView != null) {
                    ChatController.getInstance().alertView.dispatch();
                }
            } else if (optionLeft != null) {
                optionLeft.dispatch();
            }
        }
        if (Clock.keys[constants[7]] || canActivate(((GameMenu) Clock.currentMenu).optionRight)) {
            Clock.keys[constants[7]] = constants[4] != 0;
            focusIndex = constants[5];
            Clock.pointerTapped = constants[4] != 0;
            // While chat is active, the right key goes to the chat status view instead of
            // optionRight.
            if (ChatController.getInstance().active) {
                if (ChatController.getInstance().statusView != null) {
                    ChatController.getInstance().statusView.dispatch();
                    return;
                }
            } else if (optionRight != null) {
                optionRight.dispatch();
            }
        }
    }

    public static void clears() {
    }
}
