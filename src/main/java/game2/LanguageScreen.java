/*
 * Menu screen whose row choice becomes Strings.language. activate sizes and centres the panel for
 * the canvas, reseeds GameState2.seed and builds the middle and right buttons. updateItems turns
 * key presses and pointer hits into selectedRow and sends message 1000 to this screen. onMessage
 * stores the choice under "indLanguage", reloads strings and reactivates the current screen.
 * render draws the panel, a title pill and one row per Strings.lines entry, and onHide advances
 * World.timer with wraparound. selectedRow is shared by all of these; its value -1 highlights no
 * row.
 */
package game2;

public final class LanguageScreen
extends MenuState
implements ValueListener {

    private int panelX;
    private int panelWidth;
    private int listTop;
    private int panelHeight;
    private int selectedRow;
    private static int[] constants;
    static {
        Static.regClass(86);
        LanguageScreen.cinitclone();
    }

 public LanguageScreen() {
        this.selectedRow = constants[0];
    }

 public void activate() {
        World.lastHeight = MainCanvas.height;
        // A frame count of 2 forces mode 0. Otherwise the mode comes from the seed left by an
        // earlier activation, which is read before the reseed below.
        if (LanguageScreen.isEqual(MainCanvas.frameCount, constants[1])) {
            MainCanvas.setMode(constants[2]);
        } else {
            MainCanvas.setMode(GameState2.seed);
        }
        super.activate();
        if (LanguageScreen.isNotNull(World.pending)) {
            World.pending = null;
        }
        // Seed from the clock, replacing the values 5 and 6 by 4.
        if (!LanguageScreen.notEqual(GameState2.seed = (byte)(System.currentTimeMillis() % 9L), constants[3]) || LanguageScreen.isEqual(GameState2.seed, constants[4])) {
            GameState2.seed = (byte)constants[5];
        }
        // constants[6] is 1 and constants[7] evaluates to 100, so every activation sets the world
        // active and restarts the timer at 100.
        World.setActive(constants[6] != 0);
        World.timer = constants[7];
        this.panelWidth = constants[8];
        this.panelHeight = constants[9];
        // A 128-wide canvas, or one at most 208 high, gets the smaller 126 x 160 panel instead of
        // 170 x 175.
        if (!LanguageScreen.notEqual(MainCanvas.width, constants[10]) || LanguageScreen.isAtMost(MainCanvas.height, constants[11])) {
            this.panelWidth = constants[12];
            this.panelHeight = constants[13];
        }
        // Centring uses integer halves. For example, width 240 with panel width 170 gives panelX =
        // 120 - 85 = 35, and height 320 with panel height 175 gives listTop = 160 - 87 = 73.
        this.panelX = MainCanvas.width / constants[1] - this.panelWidth / constants[1];
        this.listTop = MainCanvas.height / constants[1] - this.panelHeight / constants[1];
        // Canvases up to 250 high lift the list a further 10 pixels.
        if (LanguageScreen.isAtMost(MainCanvas.height, constants[14])) {
            this.listTop -= constants[15];
        }
        // Logged-in players get an empty middle label, but the button is still built with id 1000,
        // the id onMessage acts on.
        String string = LanguageScreen.isNonZero(MainCanvas.loggedIn ? 1 : 0) ? "" : Strings.playLabel;
        super.middleItem = new Button(string, this, constants[16], null);
        super.rightItem = new Button(Strings.backLabel, MainCanvas.backScreen, constants[17], null);
        this.selectedRow = constants[0];
        // Without a login the first row starts selected; with one, selectedRow stays at -1.
        if (LanguageScreen.isZero(MainCanvas.loggedIn ? 1 : 0)) {
            this.selectedRow = constants[2];
        }
        // On logged-in canvases at least 320 wide, the buttons sit side by side. For example,
        // width 320 and height 240 put them at x 125 and 248, both at y 214.
        if (LanguageScreen.isNonZero(MainCanvas.loggedIn ? 1 : 0) && LanguageScreen.isAtLeast(MainCanvas.width, constants[18])) {
            super.middleItem.posX = MainCanvas.width / constants[1] - constants[19];
            super.rightItem.posX = MainCanvas.width / constants[1] + constants[20];
            super.middleItem.posY = super.rightItem.posY = MainCanvas.height - constants[21];
        }
    }

 public void updateItems() {
        if (!LanguageScreen.isZero(MainCanvas.keys[constants[1]] ? 1 : 0) || !LanguageScreen.isZero(MainCanvas.keys[constants[5]] ? 1 : 0) || !LanguageScreen.isZero(MainCanvas.keys[constants[4]] ? 1 : 0) || LanguageScreen.isNonZero(MainCanvas.keys[constants[31]] ? 1 : 0)) {
            // Any of keys 2, 4, 6 or 8 flips between rows: 0 goes to 1, while 1 and -1 both go to
            // 0.
            this.selectedRow = LanguageScreen.isZero(this.selectedRow) ? constants[6] : constants[2];
        }
        // The hit box starts 45 pixels below listTop and is 70 high, covering two 35-pixel rows.
        if (LanguageScreen.isNonZero(MainCanvas.pointerDown ? 1 : 0) && LanguageScreen.isNonZero(MainCanvas.hitTest(this.panelX + constants[15], this.listTop + constants[33], this.panelWidth - constants[15], constants[34]) ? 1 : 0)) {
            if (LanguageScreen.isNonZero(MainCanvas.dragging ? 1 : 0)) {
                // While dragging, the row is the pointer offset divided by 35. For example,
                // pointerY at listTop + 80 gives (80 - 45) / 35 = 1.
                this.selectedRow = (MainCanvas.pointerY - (this.listTop + constants[33])) / constants[19];
            }
            // Any press inside the box applies the current selectedRow at once, whether or not the
            // pointer is dragging.
            this.onMessage(constants[16], null);
        }
        super.updateItems();
        MainCanvas.tick();
    }

 public void onMessage(int n, Object object) {
        switch (n) {
            // Only message 1000 does anything; every other id falls through the switch unhandled.
            case 1000: {
                MainCanvas.pendingDialog = null;
                // Row 0 maps to language 0, and any other row, including -1, maps to language 1.
                Strings.language = LanguageScreen.isZero(this.selectedRow) ? constants[2] : constants[6];
                int n2 = Strings.language;
                // The choice is stored with putInt before RecordStore2.flush, and Strings.load
                // runs after Strings.language is set. The screen that is current after
                // MainCanvas.reload is then activated again.
                RecordStore2.putInt("indLanguage", n2);
                Strings.load();
                RecordStore2.flush();
                MainCanvas.reload();
                MainCanvas.currentScreen.activate();
            }
        }
    }

 public void render(ScaledGraphics scaledGraphics) {
        int n;
        scaledGraphics.setColor(constants[2]);
        scaledGraphics.fillRect(constants[2], constants[2], MainCanvas.width, MainCanvas.height);
        MainCanvas.drawBackground(scaledGraphics);
        FrameRenderer.drawFrame(this.panelX, this.listTop, this.panelWidth, this.panelHeight, scaledGraphics);
        scaledGraphics.setColor(FrameRenderer.colorText);
        // The title pill runs from 12 pixels left of the text's half width around rightEdge to 10
        // pixels right of it. It is 24 high at listTop + 7, filled and then outlined with the same
        // geometry.
        scaledGraphics.fillRoundRect(MainCanvas.rightEdge - Font.primary.measure(Strings.titleText) / constants[1] - constants[22], this.listTop + constants[23], Font.primary.measure(Strings.titleText) + constants[24], constants[25], constants[4], constants[4]);
        scaledGraphics.setColor(FrameRenderer.colorHighlight);
        scaledGraphics.drawRoundRect(MainCanvas.rightEdge - Font.primary.measure(Strings.titleText) / constants[1] - constants[22], this.listTop + constants[23], Font.primary.measure(Strings.titleText) + constants[24], constants[25], constants[4], constants[4]);
        Font.primary.drawText(scaledGraphics, Strings.titleText, MainCanvas.rightEdge, this.listTop + constants[22], constants[1]);
        String[] stringArray = Strings.lines;
        // Rows start 50 pixels below listTop, one every 35 pixels, each 28 high with a 10-pixel
        // margin on each side. For example, row 1 with listTop 73 sits at y 158.
        int n2 = this.listTop + constants[26];
        n = constants[2];
        while (LanguageScreen.isLessThan(n, stringArray.length)) {
            scaledGraphics.setColor(FrameRenderer.colorText);
            scaledGraphics.fillRect(this.panelX + constants[15], n2 + n * constants[19], this.panelWidth - constants[27], constants[28]);
            scaledGraphics.setColor(constants[29]);
            scaledGraphics.drawRect(this.panelX + constants[15], n2 + n * constants[19], this.panelWidth - constants[27], constants[28]);
            // The selected row is filled again in the highlight colour and given a lighter border
            // over the plain fill.
            if (LanguageScreen.isEqual(n, this.selectedRow)) {
                scaledGraphics.setColor(FrameRenderer.colorHighlight);
                scaledGraphics.fillRect(this.panelX + constants[15], n2 + n * constants[19], this.panelWidth - constants[27], constants[28]);
                scaledGraphics.setColor(constants[30]);
                scaledGraphics.drawRect(this.panelX + constants[15], n2 + n * constants[19], this.panelWidth - constants[27], constants[28]);
            }
            Font.secondary.drawText(scaledGraphics, stringArray[n], this.panelX + this.panelWidth / constants[1], n2 + n * constants[19] + constants[31], constants[1]);
            ++n;
        }
        super.render(scaledGraphics);
        FrameRenderer.drawItemSlots(scaledGraphics, super.leftItem, super.middleItem, super.rightItem);
    }

 public void onHide() {
        // The timer advances by 1 per call and returns to 100 once it exceeds width * 3 + 100. At
        // width 240 it climbs to 820, and on reaching 821 it is reset to 100.
        if (LanguageScreen.isGreater(World.timer += constants[6], MainCanvas.width * constants[32] + constants[7])) {
            World.timer = constants[7];
        }
        super.onHide();
    }

 private static boolean isLessThan(int a, int b) {
        return a < b;
    }

 private static boolean isNotNull(Object object) {
        return object != null;
    }

 private static boolean isZero(int a) {
        return a == 0;
    }

 private static boolean isNonZero(int a) {
        return a != 0;
    }

 private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

 private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

 private static boolean isEqual(int a, int b) {
        return a == b;
    }

 private static boolean isGreater(int a, int b) {
        return a > b;
    }

 private static boolean notEqual(int a, int b) {
        return a != b;
    }

 public static void cinitclone() {
        LanguageScreen.initConstants();
    }

 /**
  * Computed entries evaluate as follows: constants[3] is 5, constants[4] is 6, constants[7] is 100
  * and constants[32] is 3.
  */
 private static void initConstants() {
        LanguageScreen.constants = new int[35];
        LanguageScreen.constants[0] = -1;
        LanguageScreen.constants[1] = 2;
        LanguageScreen.constants[2] = 0;
        LanguageScreen.constants[3] = 0x8F ^ 0x8A;
        LanguageScreen.constants[4] = 0x42 ^ 0x44;
        LanguageScreen.constants[5] = 4;
        LanguageScreen.constants[6] = 1;
        LanguageScreen.constants[7] = 58 + 186 - 154 + 115 ^ 100 + 54 - 151 + 166;
        LanguageScreen.constants[8] = 170;
        LanguageScreen.constants[9] = 175;
        LanguageScreen.constants[10] = 128;
        LanguageScreen.constants[11] = 208;
        LanguageScreen.constants[12] = 126;
        LanguageScreen.constants[13] = 160;
        LanguageScreen.constants[14] = 250;
        LanguageScreen.constants[15] = 10;
        LanguageScreen.constants[16] = 1000;
        LanguageScreen.constants[17] = 8885;
        LanguageScreen.constants[18] = 320;
        LanguageScreen.constants[19] = 35;
        LanguageScreen.constants[20] = 88;
        LanguageScreen.constants[21] = 26;
        LanguageScreen.constants[22] = 12;
        LanguageScreen.constants[23] = 7;
        LanguageScreen.constants[24] = 22;
        LanguageScreen.constants[25] = 24;
        LanguageScreen.constants[26] = 50;
        LanguageScreen.constants[27] = 20;
        LanguageScreen.constants[28] = 28;
        LanguageScreen.constants[29] = 0x574949;
        LanguageScreen.constants[30] = 0xA8A8A8;
        LanguageScreen.constants[31] = 8;
        LanguageScreen.constants[32] = "   ".length();
        LanguageScreen.constants[33] = 45;
        LanguageScreen.constants[34] = 70;
    }

 public static void clears() {
    }

}
