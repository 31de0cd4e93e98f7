/*
 * Shows a fixed-height panel of wrapped text with one input field and placed head, body and tail
 * sprites. The constructor sizes the field from the screen width. setText clears the field, wraps
 * the text, builds a new head button, places the sprites and makes the panel the active entity.
 * update and onKeyPressed go to the field before the Entity handling, and draw paints the panel,
 * then the field.
 */
package game2;

public final class TextPanel extends Entity {
    private String[] lines;
    public InputField label;
    private static int[] constants;
    /**
     * Read from the table, which the static block fills before any instance is made; it is 40, or
     * 10 on narrow screens.
     */
    private int xOffset = constants[0];

    static {
        Static.regClass(93);
        cinitclone();
    }

    public final void update() {
        label.update();
        super.update();
    }

    /**
     * The panel keeps a fixed 69 px height, placed 77 + offsetY above the screen bottom, whatever
     * the line count.
     */
    public final void draw(ScaledGraphics gfx) {
        FrameRenderer renderer = GameCanvas.frameRenderer;
        "".length();
        FrameRenderer.drawTextList(
                gfx,
                xOffset,
                GameCanvas.screenHeight - constants[11] - MenuState.offsetY,
                GameCanvas.screenWidth - (xOffset << constants[5]),
                constants[12],
                lines,
                null);
        label.render(gfx);
        super.draw(gfx);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 40;
        constants[1] = 5 + 107 - 10 + 74;
        constants[2] = 10;
        constants[3] = 43;
        constants[4] = "  ".length();
        constants[5] = " ".length();
        constants[6] = 8882;
        constants[7] = 160;
        constants[8] = 26;
        constants[9] = 35;
        constants[10] = 88;
        constants[11] = 77;
        constants[12] = 69;
    }

    public TextPanel() {
        // Screens 176 px wide or less get a 10 px margin. Example on 240 px: xOffset 40, field x
        // 50, field width 240 - 2 * 50 = 140.
        if (isAtMost(GameCanvas.screenWidth, constants[1])) {
            xOffset = constants[2];
        }
        label = new InputField();
        label.x = xOffset + constants[2];
        label.y = GameCanvas.screenHeight - MenuState.bottomY - constants[3];
        label.width = GameCanvas.screenWidth - constants[4] * (xOffset + constants[2]);
        label.height = MenuState.bottomY + constants[4];
        label.active = constants[5] != 0;
        tailSprite = label.button;
    }

    /**
     * Wraps to screenWidth - 2 * xOffset, the same width draw gives the panel, and builds a fresh
     * head Button on every call. Sprites sit 160 px left, 35 px left and 88 px right of the screen
     * centre, 26 px above the bottom.
     */
    public final void setText(String text, Button body, int width) {
        Exception ex;
        try {
            label.setText("");
            label.setWidth(width);
            lines = Font.defaultFont.wrapText(text, GameCanvas.screenWidth - (xOffset << constants[5]));
            headSprite = new Button(Strings.LABEL, GameCanvas.getNextOffset(), constants[6], null);
            bodySprite = body;
            if (isNotNull(headSprite)) {
                headSprite.posX = GameCanvas.screenWidth / constants[4] - constants[7];
                headSprite.posY = GameCanvas.screenHeight - constants[8];
            }
            if (isNotNull(bodySprite)) {
                bodySprite.posX = GameCanvas.screenWidth / constants[4] - constants[9];
                bodySprite.posY = GameCanvas.screenHeight - constants[8];
            }
            if (isNotNull(tailSprite)) {
                tailSprite.posX = GameCanvas.screenWidth / constants[4] + constants[10];
                tailSprite.posY = GameCanvas.screenHeight - constants[8];
            }
            GameCanvas.activeEntity = this;
            return;
        } catch (Exception exception) {
            ex = exception;
            exception.printStackTrace();
        }
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    public final void onKeyPressed(int keyCode) {
        label.onKeyPressed(keyCode);
        "".length();
        super.onKeyPressed(keyCode);
    }

    public static void clears() {
    }
}
