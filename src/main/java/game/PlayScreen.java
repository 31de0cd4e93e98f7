/*
 * Runs a three-slot character selection screen: it lays the slots out for the screen size, moves
 * the selection by keys or pointer, draws a four-layer sprite and text for each filled slot, and
 * opens the chosen slot. A pointer release inside the grid only arms a five-frame countdown;
 * onFrame runs that countdown and then calls openSelected, which connects with a filled slot's
 * name or goes to character creation for an empty one. The per-slot arrays must be filled before
 * drawOverlay or enter runs, since both read them by slot index.
 */
package game;

// Character selection screen: three slots, each showing the character's
// layered sprite together with its name, level and description.
public final class PlayScreen extends Screen implements Handler {

    private static final int COLS = 3;
    /**
     * The three columns and their gaps make up the hit area used by resetInput.
     */
    private int colW, colH, gap;   // column size and padding between columns

    /**
     * Holds the name of the last slot opened with a character, and is reset to "" by cinitclone.
     */
    public static String selectedName;
    /**
     * Indexed by slot 0..2; a null name marks an empty slot, which is skipped when drawing and
     * sends openSelected to character creation.
     */
    public String[] itemNames, itemDescriptions;
    public int[] values;
    // Per-slot layout ids of the four sprite parts (drawn right, back,
    // left, front); spriteVariants picks the fallback front layout.
    public int[] frontIds, backIds, leftIds, rightIds;
    public byte[] spriteVariants;
    /**
     * Holds 0..2 for a selected slot, or -1 after a pointer release outside the grid, so that
     * onFrame will not open anything.
     */
    public int selectedIndex2 = 0;
    /**
     * Starts true and is cleared by enter as soon as any slot holds a name.
     */
    public boolean needsReload = true;

    private Widget menu;
    /**
     * Top-left corner of the first column; column i starts at originX + i * (colW + gap).
     */
    private int originX, originY;
    private static PlayScreen instance;
    /**
     * Frames left before the pending open; zero means none is pending.
     */
    private int cooldown = 0;

    static {
        Static.regClass(98);
        cinitclone();
    }

    public PlayScreen() {
        int sh = Clock.screenHeight;
        int sh2 = Clock.screenHeight;
        colW = 48;
        colH = 85;
        if (Clock.screenWidth < 160) {
            colW = 32;
        }
        gap = 7;
        // Subtraction binds tighter than the shift, so for a width of 240 this is ((240 - 144) >>
        // 1) - 5 = 43.
        originX = (Clock.screenWidth - COLS * colW >> 1) - 5;
        originY = Clock.centerY - (colH >> 1) + 10;
        // Compact mode on screens wider than 200: larger columns and padding.
        if (Clock.touchMode && Clock.screenWidth > 200) {
            colW = 74;
            gap = 25;
            colH = 110;
            originX = (Clock.screenWidth - COLS * colW >> 1) - 20;
            originY = Clock.centerY - (colH >> 1);
            if (Clock.screenWidth < 320) {
                gap = 6;
                // For a width of 240 this gives ((240 - 222) >> 1) - 6 = 3, since three 74-wide
                // columns nearly fill the screen.
                originX = (Clock.screenWidth - COLS * colW >> 1) - 6;
            }
        }

        topItem = null;
        // The start widget and the blank bottom widget both report code 1000 to handle, and the
        // exit widget reports 1001.
        menu = new Widget(Strings.startLabel, this, 1000, null);
        bottomItem = new Widget("", this, 1000, null);
        sideItem = new Widget(Strings.exitLabel, this, 1001, null);
        topItem = menu;
        // In touch mode only the exit widget stays, and slots are opened by tapping.
        if (Clock.touchMode) {
            bottomItem = null;
            topItem = null;
        }
        // Compact mode on wide screens: the exit button sits near the
        // bottom, right of the centre.
        if (Clock.touchMode
                && Clock.screenWidth >= 320) {
            sideItem.posX = Clock.screenWidth / 2 + 88;
            sideItem.posY = Clock.screenHeight - 26;
        }
    }

    /**
     * The slot must lie in 0..2 when this is called.
     */
    private void openSelected() {
        if (null != itemNames[selectedIndex2]) {
            selectedName = itemNames[selectedIndex2];
            // The connection is made with the slot's name, and launchPending is set after the wait
            // message.
            Network.getInstance().connect(itemNames[selectedIndex2]);
            Clock.showMessage(Strings.waitMessage);
            Clock.launchPending = true;
            return;
        }
        CreateCharScreen.getInstance().enter();
    }

    public final void onFrame() {
        // Advance the shared animation timer, wrapping it past three screen widths.
        World.animTimer += 1;
        if (World.animTimer > Clock.screenWidth * 3 + 100) {
            // For a width of 240 the timer runs up to 820 and, once past it, jumps back to 100
            // rather than 0.
            World.animTimer = 100;
        }
        // Counts the delay armed by a pointer release in resetInput; the open happens only on the
        // call that reaches zero, and only while a slot is selected.
        if (cooldown > 0) {
            cooldown -= 1;
            if (0 == cooldown && selectedIndex2 >= 0) {
                openSelected();
            }
        }
    }

    public static PlayScreen getInstance() {
        if (null == instance) {
            instance = new PlayScreen();
        }
        return instance;
    }

    public final void handle(int code, Object data) {
        switch (code) {
            case 1000: {
                openSelected();
                return;
            }
            case 1001: {
                // Exit closes the application instance before switching to the main screen.
                Application.getInstance().close();
                Clock.mainScreen.enter();
                break;
            }
            default:
                break;
        }
    }

    public static void cinitclone() {
        selectedName = "";
    }

    public static void clears() {}

    public final void resetInput() {
        super.resetInput();

        // Key codes 6 and 4 step the selection forward and back.
        if (Clock.keyPressed[6]) {
            // Both keys wrap within 0..2; from -1, key 6 gives 0 and key 4 gives -2, which wraps
            // to 2.
            selectedIndex2 += 1;
            if (selectedIndex2 >= 3) {
                selectedIndex2 = 0;
            }
        }
        if (Clock.keyPressed[4]) {
            selectedIndex2 -= 1;
            if (selectedIndex2 < 0) {
                selectedIndex2 = 2;
            }
        }

        if (Clock.pointerDown && Clock.isPointerIn(originX, originY, COLS * (colW + gap), colH)) {
            // Width 240 without touch: each stride is 55 and the hit area is 165 wide, so a
            // pointer at x = 163 gives (163 - 43) / 55 = 2; the clamp keeps the result in 0..2.
            int slot = (Clock.pointerX - originX) / (colW + gap);
            if (slot > 2) {
                slot = 2;
            }
            if (slot < 0) {
                slot = 0;
            }
            selectedIndex2 = slot;
        }
        // The release check runs after the press check, so a release inside the grid keeps the
        // slot that the press selected.
        if (Clock.pointerReleased) {
            if (Clock.isPointerIn(originX, originY, COLS * (colW + gap), colH)) {
                // The open is delayed. onFrame counts this down and opens the slot after five
                // calls.
                cooldown = 5;
            } else {
                selectedIndex2 = -1;
            }
        }

        // Input is cleared after it has been read, so the next call starts with no keys or pointer
        // state left over.
        Clock.clearKeys();
        Clock.clearPointer();
   }

    public final void drawOverlay(ScaledGraphics g) {
        Clock.drawBackground(g);

        // Boxes are drawn before any sprites so that sprites appear over them; each box gets a
        // shadow frame whether it is highlighted or not.
        for (int gridX = 0; gridX < 3; gridX++) {
            if (gridX == selectedIndex2) {

                Hud.fillHighlight(originX + gridX * (colW + gap), originY, colW, colH, g);

            } else {
                Hud.fillBox(originX + gridX * (colW + gap), originY, colW, colH, g);
            }
            Hud.drawShadowFrame(originX + gridX * (colW + gap), originY, colW, colH, g);
        }

        for (int slot = 0; slot < 3; slot++) {
            if (null != itemNames[slot]) {
                // Each of the four ids indexes World.layouts, and only the front layout is checked
                // and may be replaced.
                SlotTable front = World.layouts[frontIds[slot]];
                SlotTable back = World.layouts[backIds[slot]];
                SlotTable left = World.layouts[leftIds[slot]];
                SlotTable right = World.layouts[rightIds[slot]];
                // Fall back to the variant's default front layout when the
                // layout is short or any of its frames is missing or not ready.
                if (null != front.slots && front.slots.length >= 8) {
                    for (int frame = 0; frame < front.slots.length; frame++) {
                        if (null == front.slots[frame] || !Renderer.isReady(front.slots[frame].image)) {
                            Actor.getInstance();
                            front = Actor.getSoundTrack(spriteVariants[slot]);
                            break;
                        }
                    }
                } else {
                    Actor.getInstance();
                    front = Actor.getSoundTrack(spriteVariants[slot]);
                }
                // For a slot the horizontal centre is its column start plus half the column width,
                // for example 43 + 55 + 24 = 122 for slot 1 at width 240.
                int centerX = originX + slot * (colW + gap) + colW / 2;
                if (!Clock.touchMode) {
                    int centerY = originY + colH / 2 + 16;

                    // Parts go right, back, left, front, so the front is drawn last and lies on
                    // top; each frameTable row gives a frame index, an x offset that is added and
                    // a y offset that is subtracted.
                    Renderer.draw(g, right.slots[Actor.frameTable[0][3][0]].image, centerX + Actor.frameTable[0][3][1] + right.slots[Actor.frameTable[0][3][0]].offsetX, centerY - Actor.frameTable[0][3][2] + right.slots[Actor.frameTable[0][3][0]].offsetY, 0, 0);
                    Renderer.draw(g, back.slots[Actor.frameTable[0][1][0]].image, centerX + Actor.frameTable[0][1][1] + back.slots[Actor.frameTable[0][1][0]].offsetX, centerY - Actor.frameTable[0][1][2] + back.slots[Actor.frameTable[0][1][0]].offsetY, 0, 0);
                    Renderer.draw(g, left.slots[Actor.frameTable[0][2][0]].image, centerX + Actor.frameTable[0][2][1] + left.slots[Actor.frameTable[0][2][0]].offsetX, centerY - Actor.frameTable[0][2][2] + left.slots[Actor.frameTable[0][2][0]].offsetY, 0, 0);
                    Renderer.draw(g, front.slots[Actor.frameTable[0][0][0]].image, centerX + Actor.frameTable[0][0][1] + front.slots[Actor.frameTable[0][0][0]].offsetX, centerY - Actor.frameTable[0][0][2] + front.slots[Actor.frameTable[0][0][0]].offsetY, 0, 0);

                    if (selectedIndex2 == (slot)) {

                        // Without touch, only the selected slot's name, value and description are
                        // shown, centred on the screen above the grid.
                        Font.labelFont.drawString(g, Strings.infoLabels[0] + ": " + itemNames[slot], Clock.centerX, originY - 45, 2);
                        Font.valueFont.drawString(g, Strings.infoLabels[1] + ": " + values[slot], Clock.centerX, originY - 28, 2, Font.textColor);
                        Font.valueFont.drawString(g, itemDescriptions[slot], Clock.centerX, originY - 16, 2, Font.textColor);

                    }
                } else {
                    int centerY = originY + colH / 2 - 5;

                    Renderer.draw(g, right.slots[Actor.frameTable[0][3][0]].image, centerX + Actor.frameTable[0][3][1] + right.slots[Actor.frameTable[0][3][0]].offsetX, centerY - Actor.frameTable[0][3][2] + right.slots[Actor.frameTable[0][3][0]].offsetY, 0, 0);
                    Renderer.draw(g, back.slots[Actor.frameTable[0][1][0]].image, centerX + Actor.frameTable[0][1][1] + back.slots[Actor.frameTable[0][1][0]].offsetX, centerY - Actor.frameTable[0][1][2] + back.slots[Actor.frameTable[0][1][0]].offsetY, 0, 0);
                    Renderer.draw(g, left.slots[Actor.frameTable[0][2][0]].image, centerX + Actor.frameTable[0][2][1] + left.slots[Actor.frameTable[0][2][0]].offsetX, centerY - Actor.frameTable[0][2][2] + left.slots[Actor.frameTable[0][2][0]].offsetY, 0, 0);
                    Renderer.draw(g, front.slots[Actor.frameTable[0][0][0]].image, centerX + Actor.frameTable[0][0][1] + front.slots[Actor.frameTable[0][0][0]].offsetX, centerY - Actor.frameTable[0][0][2] + front.slots[Actor.frameTable[0][0][0]].offsetY, 0, 0);
                    // In touch mode every filled slot shows its own name and value below its
                    // sprite, and the description appears only on screens wider than 200.
                    Font.labelFont.drawString(g, itemNames[slot], centerX, originY + colH / 2 + 5, 2);
                    Font.valueFont.drawString(g, Strings.infoLabels[1] + ": " + values[slot], centerX, originY + colH / 2 + 22, 2);

                    if (Clock.screenWidth > 200) {
                        Font.valueFont.drawString(g, itemDescriptions[slot], centerX, originY + colH / 2 + 34, 2);
                    }
                }
            }

        }
        super.drawOverlay(g);

    }

    public final void enter() {
        // The game state is saved and a collection is requested before the base screen is entered.
        GameState.save();
        System.gc();
        super.enter();
        // Any filled slot means the roster is usable; otherwise go to character creation.
        for (int slot = 0; slot < itemNames.length; slot++) {
            if (null != itemNames[slot]) {
                needsReload = false;
                break;
            }
        }
        if (needsReload) {
            CreateCharScreen.getInstance().enter();
        }
    }
}
