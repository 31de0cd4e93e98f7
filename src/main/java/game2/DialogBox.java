/*
 * Shows a wrapped prompt above two labelled input fields and lets the player pick which field gets
 * keys and updates. setChoices lays out both fields from their label widths and the screen size.
 * setup then fills in the prompt, field widths and sprites, and makes the box the active entity;
 * it wraps text using the indent that setChoices sets, so setChoices should run first. Each update
 * moves the selection from two key slots or a mouse hit, gives activity and the tail sprite to the
 * selected field, and places the head, body and tail sprites along the bottom. draw paints the
 * prompt panel, which grows upward with the line count, then each label and field.
 */
package game2;

public final class DialogBox extends Entity implements ValueListener {
    public InputField choiceA;
    public InputField choiceB;
    /**
     * Prompt lines from wrapText in setup; their count is kept separately in lineTotal, which
     * sizes the panel in draw.
     */
    private String[] wrappedLines;
    /**
     * 0 selects choiceA and 1 selects choiceB; key slots, mouse hits and setChoices write it, and
     * update and onKeyPressed read it.
     */
    private int selectedChoice;
    private static int[] constants;
    /**
     * Left margin: 40, or 10 on screens 176 px wide or less, set in setChoices; it stays 0 until
     * then.
     */
    private int indent;
    private int lineTotal;
    /**
     * Width of the wider choice label; both fields start this far plus 10 px right of the margin,
     * leaving a column for the labels.
     */
    private int textWidth;

    static {
        // Fills the constants table before any instance exists, since the constructor and the
        // layout code read it.
        Static.regClass(85);
        cinitclone();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Takes the wider label width (on a tie both give the same value), resets the selection to
     * choiceA, and stacks choiceA above choiceB at the same x and width. Example on a 240 px
     * screen with labels 30 and 50 px wide: textWidth 50, indent 40, x = 40 + 50 + 10 = 100, width
     * = 240 - 80 - 50 - 20 = 90. choiceB's y is bottomY + 7 below choiceA's, and each field is
     * bottomY + 2 high, so a 5 px gap separates them.
     */
    public final void setChoices(String optionA, String optionB) {
        int width;
        if (isGreater(Font.defaultFont.textWidth(optionA), Font.defaultFont.textWidth(optionB))) {
            width = Font.defaultFont.textWidth(optionA);
            "".length();
            if (((70 ^ 81) & ~(71 ^ 80)) != 0) {
                return;
            }
        } else {
            width = Font.defaultFont.textWidth(optionB);
        }
        textWidth = width;
        indent = constants[1];
        selectedChoice = constants[2];
        if (isAtMost(GameCanvas.screenWidth, constants[3])) {
            indent = constants[4];
        }
        choiceA.x = indent + textWidth + constants[4];
        choiceA.y = GameCanvas.screenHeight - constants[5] * MenuState.bottomY - constants[6];
        choiceA.width = GameCanvas.screenWidth - constants[5] * indent - textWidth - constants[7];
        choiceA.height = MenuState.bottomY + constants[5];
        // Only choiceA is marked active here; update sets both flags every frame from the
        // selection.
        choiceA.active = constants[8] != 0;
        choiceA.label = optionA;
        choiceB.x = indent + textWidth + constants[4];
        choiceB.y = GameCanvas.screenHeight - MenuState.bottomY - constants[9];
        choiceB.width = GameCanvas.screenWidth - constants[5] * indent - textWidth - constants[7];
        choiceB.height = MenuState.bottomY + constants[5];
        choiceB.label = optionB;
        // The tail sprite follows the selected field, so it starts on choiceA to match the reset
        // selection.
        tailSprite = choiceA.button;
    }

    /**
     * Value notifications are ignored.
     */
    public final void onMessage(int param, Object data) {
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Keys go only to the selected field, then to the Entity handling.
     */
    public final void onKeyPressed(int keyCode) {
        if (isZero(selectedChoice)) {
            choiceA.onKeyPressed(keyCode);
            "".length();
            "".length();
            if (((122 ^ 125) & ~(18 ^ 59)) < 0) {
                return;
            }
        } else {
            choiceB.onKeyPressed(keyCode);
            "".length();
        }
        super.onKeyPressed(keyCode);
    }

    public DialogBox() {
        new Button("", constants[0], null);
        choiceA = new InputField();
        choiceB = new InputField();
    }

    /**
     * The panel's bottom stays at screenHeight - 5 - offsetY while its top rises 13 px per wrapped
     * line. With lineTotal 3 it is 80 + 39 = 119 px high. It is 2 * indent narrower than the
     * screen.
     */
    public final void draw(ScaledGraphics gfx) {
        FrameRenderer renderer = GameCanvas.frameRenderer;
        "".length();
        FrameRenderer.drawTextList(
                gfx,
                indent,
                GameCanvas.screenHeight - constants[11] - MenuState.offsetY - lineTotal * constants[12],
                GameCanvas.screenWidth - (indent << constants[8]),
                constants[13] + lineTotal * constants[12],
                wrappedLines,
                null);
        // Each label, with ": " appended, sits in the column left of its field: x - textWidth - 5
        // works out to indent + 5.
        Font.defaultFont.drawText(
                gfx,
                new StringBuffer().append(choiceA.label).append(": ").toString(),
                choiceA.x - textWidth - constants[14],
                choiceA.y + constants[14],
                constants[2]);
        choiceA.render(gfx);
        // Resets the clip to the full screen, so the second label is not cut by any clip in effect
        // after choiceA renders.
        gfx.setClip(constants[2], constants[2], GameCanvas.screenWidth, GameCanvas.screenHeight);
        Font.defaultFont.drawText(
                gfx,
                new StringBuffer().append(choiceB.label).append(": ").toString(),
                choiceB.x - textWidth - constants[14],
                choiceB.y + constants[14],
                constants[2]);
        choiceB.render(gfx);
        super.draw(gfx);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[20];
        constants[0] = 1000;
        constants[1] = 40;
        constants[2] = 0;
        constants[3] = 176;
        constants[4] = 10;
        constants[5] = "  ".length();
        constants[6] = 50;
        constants[7] = 20;
        constants[8] = " ".length();
        constants[9] = 43;
        constants[10] = "   ".length();
        constants[11] = 85;
        constants[12] = 13;
        constants[13] = 80;
        constants[14] = 5;
        constants[15] = 8;
        constants[16] = 160;
        constants[17] = 59 ^ 98 ^ (71 ^ 4);
        constants[18] = 35;
        constants[19] = 88;
    }

    /**
     * Clears both fields and sets their widths. Wraps the prompt to screenWidth - 3 * indent,
     * which is 120 px on a 240 px screen with indent 40. Counts the lines with a second wrapLines
     * pass, stores the head and body sprites, and makes this box the active entity.
     */
    public final void setup(String text, Button head, Button body, int widthA, int widthB) {
        choiceA.setText("");
        choiceA.setWidth(widthA);
        choiceB.setText("");
        choiceB.setWidth(widthB);
        wrappedLines = Font.defaultFont.wrapText(text, GameCanvas.screenWidth - indent * constants[10]);
        lineTotal = Font.defaultFont.wrapLines(text, GameCanvas.screenWidth - indent * constants[10]).size();
        headSprite = head;
        bodySprite = body;
        GameCanvas.activeEntity = this;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    /**
     * Key slot 8 is checked after slot 2, so if both are set in one frame choiceB wins.
     */
    public final void update() {
        if (isNonZero(GameCanvas.keys[constants[5]] ? 1 : 0)) {
            selectedChoice = constants[2];
        }
        if (isNonZero(GameCanvas.keys[constants[15]] ? 1 : 0)) {
            selectedChoice = constants[8];
        }
        // Only the selected field is active, carries the tail sprite and is updated; the other is
        // left untouched this frame.
        if (isZero(selectedChoice)) {
            choiceA.active = constants[8] != 0;
            choiceB.active = constants[2] != 0;
            tailSprite = choiceA.button;
            choiceA.update();
            "".length();
            if (-" ".length() > 0) {
                return;
            }
        } else {
            choiceA.active = constants[2] != 0;
            choiceB.active = constants[8] != 0;
            tailSprite = choiceB.button;
            choiceB.update();
        }
        // A mouse selection needs all three canvas flags. choiceB is tested last, so it wins where
        // the boxes overlap. A selection changed here reaches the fields on the next update.
        if (isNonZero(GameCanvas.flagged ? 1 : 0)
                && isNonZero(GameCanvas.mouseHeld ? 1 : 0)
                && isNonZero(GameCanvas.mousePressed ? 1 : 0)) {
            if (isNonZero(GameCanvas.hitTest(choiceA.x, choiceA.y, choiceA.width, choiceA.height) ? 1 : 0)) {
                selectedChoice = constants[2];
            }
            if (isNonZero(GameCanvas.hitTest(choiceB.x, choiceB.y, choiceB.width, choiceB.height) ? 1 : 0)) {
                selectedChoice = constants[8];
            }
        }
        // Head, body and tail sprites sit in a row around the screen centre, 160 px left, 35 px
        // left and 88 px right of it, all at the same height.
        if (isNotNull(headSprite)) {
            headSprite.posX = GameCanvas.screenWidth / constants[5] - constants[16];
            headSprite.posY = GameCanvas.screenHeight - constants[17];
        }
        if (isNotNull(bodySprite)) {
            bodySprite.posX = GameCanvas.screenWidth / constants[5] - constants[18];
            bodySprite.posY = GameCanvas.screenHeight - constants[17];
        }
        if (isNotNull(tailSprite)) {
            tailSprite.posX = GameCanvas.screenWidth / constants[5] + constants[19];
            tailSprite.posY = GameCanvas.screenHeight - constants[17];
        }
        super.update();
    }

    public static void clears() {
    }
}
