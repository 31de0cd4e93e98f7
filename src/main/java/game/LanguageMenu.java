/*
 * Shows a centered panel listing Strings.languageNames and lets the player pick one by keys or by
 * tapping a row. enter lays out the panel and two bottom widgets for the current screen size and
 * input mode. resetInput turns key and pointer events into cursor moves and a confirm, onFrame
 * advances World.timer, and drawOverlay paints the rows with the cursor row highlighted.
 * Confirming reaches handle with code 1000, which stores the choice, reloads strings and enters
 * Clock.mainScreen.
 */
package game;

public final class LanguageMenu extends Screen implements Handler {
    /**
     * Starts at -1, and enter resets it on every entry: -1 in touch mode until a tap sets a row,
     * constants[2] otherwise.
     */
    private int cursor = constants[0];

    static {
        Static.regClass(86);
        cinitclone();
    }

    private int left;
    private int top;
    private int width;
    private int height;

    public final void handle(int code, Object arg) {
        switch (code) {
            // Cursor 0 maps to language constants[2]; any other cursor, including -1 when a touch
            // user never tapped a row, maps to 1. The language is assigned and saved under
            // "indLanguage" before Strings.load and RecordStorage.flush run.
            case 1000: {
                Clock.reset();
                int lang;
                if (isZero(cursor)) {
                    lang = constants[2];
                } else {
                    lang = constants[6];
                }
                Strings.language = lang;
                int toSave = lang;
                RecordStorage.save("indLanguage", toSave);
                Strings.load();
                RecordStorage.flush();
                Clock.reload();
                Clock.mainScreen.enter();
                break;
            }
        }
    }

    public final void enter() {
        World.cameraY = Clock.screenHeight;
        // constants[1] is 2. In Clock state 2 the mode is fixed; otherwise the mode reuses
        // GameState.seed as left by the previous entry, because the new seed is drawn only further
        // down.
        if (equals(Clock.state, constants[1])) {
            Clock.setMode(constants[2]);
        } else {
            Clock.setMode(GameState.seed);
        }
        super.enter();
        if (isNotNull(World.pendingDialog)) {
            World.pendingDialog = null;
        }
        // Clock-based pick in 0..8, with two of the values mapped to another one
        GameState.seed = (byte) (int) (System.currentTimeMillis() % 9L);
        // !notEquals is plain equality, so both picks equal to constants[3] or constants[4] become
        // constants[5].
        if (!notEquals(GameState.seed, constants[3])
            || equals(GameState.seed, constants[4])) {
            GameState.seed = (byte) constants[5];
        }
        // constants[6] is 1, so the world is always set active. Its timer restarts at
        // constants[7], the same floor onFrame wraps back to.
        World.setActive(constants[6] != 0);
        World.timer = constants[7];
        width  = constants[8];
        height = constants[9];
        // The size is settled before centering, so left and top below use the final width and
        // height.
        if (!notEquals(Clock.screenWidth, constants[10])
            || lessOrEqual(Clock.screenHeight, constants[11])) {
            width  = constants[12];
            height = constants[13];
        }
        // Screen and panel sizes are halved separately. For example, a 240-wide screen with a
        // 100-wide panel gives left = 120 - 50 = 70, and odd sizes round each half down.
        left = Clock.screenWidth / constants[1] - width / constants[1];
        top  = Clock.screenHeight / constants[1] - height / constants[1];
        if (lessOrEqual(Clock.screenHeight, constants[14])) {
            top -= constants[15];
        }
        // Once Clock.touchMode is set, the left label is blank.
        String leftLabel = isNonZero(Clock.touchMode ? 1 : 0) ? "" : Strings.leftLabel;
        // The left widget reports to this screen with code constants[16], the same code resetInput
        // passes to handle on a tap. The right widget reports to Clock.instance.
        super.bottomItem = new Widget(leftLabel, this, constants[16], null);
        super.sideItem      = new Widget(Strings.rightLabel, Clock.instance, constants[17], null);
        cursor = constants[0];
        if (isZero(Clock.touchMode ? 1 : 0)) {
            cursor = constants[2];
        }
        // On wide touch screens the two widgets move to either side of the center line and share
        // one y, constants[21] pixels above the bottom edge.
        if (isNonZero(Clock.touchMode ? 1 : 0) && greaterOrEqual(Clock.screenWidth, constants[18])) {
            super.bottomItem.posX = Clock.screenWidth / constants[1] - constants[19];
            super.sideItem.posX      = Clock.screenWidth / constants[1] + constants[20];
            super.bottomItem.posY = super.sideItem.posY = Clock.screenHeight - constants[21];
        }
    }

    public final void resetInput() {
        // Any of four key flags, at indices 2, constants[5], constants[4] and constants[31], moves
        // the cursor. 0 becomes 1, and any other value, -1 included, becomes constants[2].
        if (!isZero(Clock.keyPressed[constants[1]] ? 1 : 0)
            || !isZero(Clock.keyPressed[constants[5]] ? 1 : 0)
            || !isZero(Clock.keyPressed[constants[4]] ? 1 : 0)
            || isNonZero(Clock.keyPressed[constants[31]] ? 1 : 0)) {
            cursor = isZero(cursor) ? constants[6] : constants[2];
        }
        // A press inside the list area confirms. Only when tapPending is set is the row recomputed
        // from the pointer offset divided by the row pitch constants[19], the pitch drawOverlay
        // uses; for example, with a pitch of 30, a touch 65 pixels below the area top picks row 2.
        if (isNonZero(Clock.pointerDown ? 1 : 0)
            && isNonZero(Clock.isPointerIn(left + constants[15],
                                         top + constants[33],
                                         width - constants[15],
                                         constants[34]) ? 1 : 0)) {
            if (isNonZero(Clock.tapPending ? 1 : 0)) {
                cursor = (Clock.pointerY - (top + constants[33])) / constants[19];
            }
            handle(constants[16], null);
        }
        super.resetInput();
        // Runs last, after both this screen and super.resetInput have read the key flags.
        Clock.clearKeys();
    }

    public final void onFrame() {
        // The timer gains 1 per frame and wraps once it passes screenWidth * 3 + constants[7]; on
        // a 240-wide screen that is 720 above the floor.
        if (greaterThan(World.timer += constants[6], Clock.screenWidth * constants[32] + constants[7])) {
            World.timer = constants[7];
        }
        super.onFrame();
    }

    public final void drawOverlay(ScaledGraphics g) {
        int i;

        g.setColor(constants[2]);
        g.fillRect(constants[2], constants[2], Clock.screenWidth, Clock.screenHeight);
        Clock.drawBackground(g);
        Hud.drawFrame(left, top, width, height, g);

        // The title badge is filled in the shadow color and then outlined in the highlight color
        // with identical geometry. Its width is the title width plus constants[24], and it starts
        // left of centerX by half the title width plus constants[22].
        g.setColor(Hud.shadow);
        g.fillRoundRect(Clock.centerX - Font.regular.stringWidth(Strings.title) / constants[1] - constants[22],
                        top + constants[23],
                        Font.regular.stringWidth(Strings.title) + constants[24],
                        constants[25],
                        constants[4],
                        constants[4]);
        g.setColor(Hud.highlight);
        g.drawRoundRect(Clock.centerX - Font.regular.stringWidth(Strings.title) / constants[1] - constants[22],
                         top + constants[23],
                         Font.regular.stringWidth(Strings.title) + constants[24],
                         constants[25],
                         constants[4],
                         constants[4]);

        Font.regular.drawString(g, Strings.title, Clock.centerX, top + constants[22], constants[1]);

        String[] langs = Strings.languageNames;
        int y = top + constants[26];
        // Row i sits at top + constants[26] + i * constants[19]. The cursor row is filled again in
        // highlight before its text, so the name is drawn over the highlight.
        for (i = constants[2]; lessThan(i, langs.length); i++) {
            g.setColor(Hud.shadow);
            g.fillRect(left + constants[15], y + i * constants[19], width - constants[27], constants[28]);
            g.setColor(constants[29]);
            g.drawRect(left + constants[15], y + i * constants[19], width - constants[27], constants[28]);
            if (equals(i, cursor)) {
                g.setColor(Hud.highlight);
                g.fillRect(left + constants[15], y + i * constants[19], width - constants[27], constants[28]);
                g.setColor(constants[30]);
                g.drawRect(left + constants[15], y + i * constants[19], width - constants[27], constants[28]);
            }
            Font.small.drawString(g, langs[i], left + width / constants[1], y + i * constants[19] + constants[31], constants[1]);
        }
        // The inherited overlay and the three item widgets are drawn after the rows, so they stay
        // above the list.
        super.drawOverlay(g);
        Hud.drawItemSlots(g, topItem, super.bottomItem, super.sideItem);
    }

    /**
     * No initializer, so the table built by the earlier static block survives. The instance
     * initializer of cursor reads it, which works because class initialization completes before
     * any instance is created.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[35];
        constants[0]  = -" ".length();
        constants[1]  = "  ".length();
        constants[2]  = (0x60 ^ 0) & ~(0x3D ^ 0x5D);
        constants[3]  = 0x8F ^ 0x8A;
        constants[4]  = 0x42 ^ 0x44;
        constants[5]  = 0x4F ^ 0x4B;
        constants[6]  = " ".length();
        constants[7]  = (58 + 186 - 154 + 115) ^ (100 + 54 - 151 + 166);
        constants[8]  = 27 + 113 - 14 + 44;
        constants[9]  = 4 + 66 - -66 + 39;
        constants[10] = 61 + 94 - 129 + 102;
        constants[11] = (0x35 ^ 0x15) + (0x15 ^ 0x24) - -(0x31 ^ 0x64) + (0x33 ^ 0x19);
        constants[12] = 0x11 ^ 0x46 ^ 0x2C ^ 0x05;
        constants[13] = 38 + 2 - -37 + 83;
        constants[14] = 58 + 49 - -88 + 55;
        constants[15] = (156 + 133 - 209 + 77) ^ (112 + 52 - 20 + 7);
        constants[16] = (~0x14) & 0x3FC;
        constants[17] = (-(~0x1066 & 0x586F)) & (~0x1540 & 0x7FFD);
        constants[18] = (~0x2C20) & 0x2D60;
        constants[19] = 0x1A ^ 0x39;
        constants[20] = 0xC2 ^ 0x9A;
        constants[21] = 0x14 ^ 0x64 ^ 0x1C ^ 0x76;
        constants[22] = 0x25 ^ 0x29;
        constants[23] = 0x7D ^ 0x0D ^ 0x77 ^ 0x00;
        constants[24] = 0x9C ^ 0x8A;
        constants[25] = 0x74 ^ 0x6C;
        constants[26] = 0x92 ^ 0xA0;
        constants[27] = 0x2B ^ 0x3F;
        constants[28] = 0x00 ^ 0x64 ^ 0x53 ^ 0x2B;
        constants[29] = -(~0x2942 & 0x39E7) & (~0x2002 & 0x5779EF);
        constants[30] = ~0x1213 & 0xA8BABB;
        constants[31] = 0x5F ^ 0x57;
        constants[32] = "   ".length();
        constants[33] = 0xB9 ^ 0x94;
        constants[34] = 0x59 ^ 0x1F;
    }

    private static boolean isZero(int v)  { return v == 0; }
    private static boolean isNonZero(int v) { return v != 0; }
    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean greaterOrEqual(int a, int b) { return a >= b; }
    private static boolean lessOrEqual(int a, int b)    { return a <= b; }
    private static boolean equals(int a, int b)         { return a == b; }
    private static boolean notEquals(int a, int b)      { return a != b; }
    private static boolean lessThan(int a, int b)       { return a < b; }
    private static boolean greaterThan(int a, int b)    { return a > b; }
    public static void cinitclone()  { initConstants(); }
    public static void clears() {}
}
