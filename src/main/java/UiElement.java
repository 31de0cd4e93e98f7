/*
 * A button or label on the game canvas, with its size taken from GameMenu.offsetX and offsetY.
 * activate is polled each frame; when refresh reports a completed click, the command is dispatched
 * to its callback or to World.getEvents(). It then clears Clock.mouseDown and pressed so the same
 * press fires only once. paint draws either the icon, or an up or down background with the label
 * on top.
 */
import javax.microedition.lcdui.Image;

public final class UiElement {
    public int top;
    private static int[] constants;
    public int command;
    public boolean pressed;
    public EventHandler callback;
    public String label;
    public Image icon;
    public String[] lines;
    public Object payload;
    public int width;
    public int height;
    public int left;

    static {
        Static.regClass(193);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    // Updates the pressed state; true once a click lands inside the element.
    public final boolean refresh() {
        this.pressed = constants[0] != 0;
        if (isNonZero(Clock.isHit(this.left - constants[2], this.top - constants[2], this.width + constants[4], this.height + constants[4]) ? 1 : 0)) {
            if (isNonZero(Clock.mouseDown ? 1 : 0)) {
                this.pressed = constants[5] != 0;
            }

            if (isNonZero(Clock.clicked ? 1 : 0) && isNonZero(Clock.hovered ? 1 : 0)) {
                return constants[5] != 0;
            }
        }

        return constants[0] != 0;
    }

    /**
     * Elements start at (0,0), and activate ignores them until left and top are both set above
     * zero.
     */
    public UiElement(String label, int command, Object payload) {
        this.left = constants[0];
        this.top = constants[0];
        this.width = GameMenu.offsetX;
        this.height = GameMenu.offsetY;
        this.pressed = constants[0] != 0;
        this.label = label;
        this.command = command;
        this.payload = payload;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = (0x1b ^ 0xe) & ~(0xaf ^ 0xba);
        constants[1] = "  ".length();
        constants[2] = "   ".length();
        constants[3] = 0x97 ^ 0xb3;
        constants[4] = 0x48 ^ 0x4e;
        constants[5] = " ".length();
    }

    public UiElement(String label, EventHandler callback, int command, Object payload) {
        this.left = constants[0];
        this.top = constants[0];
        this.width = GameMenu.offsetX;
        this.height = GameMenu.offsetY;
        this.pressed = constants[0] != 0;
        this.label = label;
        this.command = command;
        this.callback = callback;
        this.payload = payload;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public final void activate() {
        // Both coordinates must be strictly positive, so an element placed at x = 0 or y = 0 never
        // reacts to clicks.
        if (isPositive(this.left)) {
            if (isPositive(this.top)) {
                if (isNonZero(this.refresh() ? 1 : 0)) {
                    this.dispatch();
                    Clock.mouseDown = constants[0] != 0;
                    this.pressed = constants[0] != 0;
                }
            }
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    public final void paint(ScaledGraphics g) {
        if (isNotNull(this.icon)) {
            // The image is drawn half its own width and height away from left and top, with anchor
            // argument 3. The method returns right after, so an icon element never draws its
            // label.
            g.drawImage(this.icon, this.left + ScaledGraphics.getImageWidth(this.icon) / constants[1], this.top + ScaledGraphics.getImageHeight(this.icon) / constants[1], constants[2]);
            return;
        } else if (isDifferent(this.label, "")) {
            if (isZero(this.pressed ? 1 : 0)) {
                g.drawImage(World.upIcon, this.left, this.top, constants[0]);
                "".length();
                if ("   ".length() <= 0) {
                    return;
                }
            } else {
                g.drawImage(World.downIcon, this.left, this.top, constants[0]);
            }
        }

        // The label is drawn 36 pixels right of and 6 pixels below the element's corner, over the
        // background chosen above.
        Font.defaultFont.drawText(g, this.label, this.left + constants[3], this.top + constants[4], constants[1]);
    }

    public UiElement(String label, int command) {
        this.left = constants[0];
        this.top = constants[0];
        this.width = GameMenu.offsetX;
        this.height = GameMenu.offsetY;
        this.pressed = constants[0] != 0;
        this.label = label;
        this.command = command;
    }

    public final void dispatch() {
        // Commands of zero or less do nothing, which is how label-only elements built with command
        // 0 stay inert.
        if (isPositive(this.command)) {
            if (isNotNull(this.callback)) {
                this.callback.handleEvent(this.command, this.payload);
            } else {
                World.getEvents().handle(this.command, this.payload);
            }

        }
    }

    public static void clears() {
    }

    /**
     * The defaults are written first and then replaced by the given position. Width and height
     * stay at the GameMenu offsets.
     */
    public UiElement(String label, EventHandler callback, int command, Object payload, int left, int top) {
        this.left = constants[0];
        this.top = constants[0];
        this.width = GameMenu.offsetX;
        this.height = GameMenu.offsetY;
        this.pressed = constants[0] != 0;
        this.label = label;
        this.command = command;
        this.callback = callback;
        this.payload = payload;
        this.left = left;
        this.top = top;
        this.width = GameMenu.offsetX;
        this.height = GameMenu.offsetY;
    }

    private static boolean isDifferent(Object a, Object b) {
        return a != b;
    }

    /**
     * command is set to 0, so dispatch never fires for an element built this way.
     */
    public UiElement(String label, int left, int top) {
        this.left = constants[0];
        this.top = constants[0];
        this.width = GameMenu.offsetX;
        this.height = GameMenu.offsetY;
        this.pressed = constants[0] != 0;
        this.label = label;
        this.command = constants[0];
        this.left = left;
        this.top = top;
    }
}
