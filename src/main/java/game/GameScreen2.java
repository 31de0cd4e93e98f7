/*
 * Runs the character selection screen. The constructor sizes a row of three slots from the screen
 * width and touch support. updateSelection turns key and pointer input into selectedIndex, and
 * onFrame counts down a short timer after a tap. activateSelected then either logs in with the
 * slot's character or opens CreateCharScreen. paint draws the three cells and, for each filled
 * slot, four stacked layout images placed through Actor.frameTable, plus the character's name,
 * number and hint. The public slot arrays are read by slot index 0 to 2, so each must hold at
 * least three entries before the screen is shown.
 */
package game;

/* Character selection screen: shows three character slots with a preview of
 * each character and logs in with the chosen one. While no slot holds a
 * character, entering the screen opens CreateCharScreen instead. */
public final class GameScreen2 extends GameMenu implements EventHandler {
    /**
     * Numeric table read through fixed indexes. Index 0 holds 1, index 21 holds 0, index 6 holds
     * the slot count 3, and index 18 holds 2, used both as a halving divisor and as the last slot
     * index. initConstants fills it from the static initializer.
     */
    private static int[] constants;
    /** Ticks left before the tapped slot is activated. */
    private int moveTimer;
    /** Top-left corner of the row of slots. */
    private int originX, originY;
    /** Cell dimensions for each character slot. */
    private int cellWidth, cellHeight;
    /** Horizontal gap between two slots. */
    private int cellGap;

    /** Singleton instance. */
    private static GameScreen2 instance;
    /** Character names shown in the slots; null for an empty slot. */
    public String[] labels;
    /** Number shown under each name. */
    public int[] values;
    /** Style ids used for a replacement layout when a slot's own one is not ready. */
    public byte[] styleIds;
    /** Layout table index of the layer drawn last for each slot. */
    public int[] leftSprites;
    /** Layout table index of the layer drawn second for each slot. */
    public int[] rightSprites;
    /** Layout table index of the layer drawn third for each slot. */
    public int[] bottomSprites;
    /** Layout table index of the layer drawn first for each slot. */
    public int[] topSprites;
    /** Extra line of text shown for each character. */
    public String[] hints;
    /** Currently highlighted slot index. */
    public int selectedIndex;
    /** True while no slot holds a character. */
    public boolean anyEmpty = constants[0] != 0;
    /** Name of the character last chosen on this screen. */
    public static String lastSelected;

    /** Left soft button; activates the highlighted slot. */
    private UiElement backButton;

    /**
     * Creates the screen on the first call only, so the layout is measured from the Clock screen
     * size at that moment and kept afterwards.
     */
    public static GameScreen2 getInstance() {
        if (isNull(instance)) instance = new GameScreen2();
        return instance;
    }

    public GameScreen2() {
        int height = Clock.screenHeight;
        int height1 = Clock.screenHeight;
        cellWidth = constants[1];
        cellHeight = constants[2];
        // Screens narrower than 160 pixels get 32-pixel cells instead of 48.
        if (isLess(Clock.screenWidth, constants[3])) cellWidth = constants[4];
        cellGap = constants[5];
        // Shift binds looser than subtraction, so this halves the space left beside three cell
        // widths and then moves 5 left. For example, width 176 gives (176 - 3 * 48) >> 1 = 16, and
        // 16 - 5 = 11.
        originX = (Clock.screenWidth - constants[6] * cellWidth >> constants[0]) - constants[7];
        // Centers the cell height on Clock.centerY and then moves down by 10, giving centerY - 42
        // + 10 with the 85-pixel cell.
        originY = Clock.centerY - (cellHeight >> constants[0]) + constants[8];
        // Larger cells on wide touch screens.
        if (isNonZero(Clock.touchScreen ? 1 : 0) && isGreater(Clock.screenWidth, constants[9])) {
            cellWidth = constants[10];
            cellGap = constants[11];
            cellHeight = constants[12];
            originX = (Clock.screenWidth - constants[6] * cellWidth >> constants[0]) - constants[13];
            originY = Clock.centerY - (cellHeight >> constants[0]);
            // Touch screens from 201 to 319 pixels wide use a 6-pixel gap and shift the row by 6
            // instead of 20. For example, width 240 gives (240 - 222) >> 1 = 9, and 9 - 6 = 3.
            if (isLess(Clock.screenWidth, constants[14])) {
                cellGap = constants[15];
                originX = (Clock.screenWidth - constants[6] * cellWidth >> constants[0]) - constants[15];
            }
        }
        super.optionLeft = null;
        // The select and middle buttons both send action 1000 to handleEvent, and the back button
        // sends 1001.
        backButton = new UiElement(Strings.selectText, this, constants[16], null);
        super.optionMiddle = new UiElement("", this, constants[16], null);
        super.optionRight = new UiElement(Strings.backText, this, constants[17], null);
        super.optionLeft = backButton;
        // Touch screens drop the select and middle buttons, so a slot is activated only by tapping
        // it, through moveTimer.
        if (isNonZero(Clock.touchScreen ? 1 : 0)) {
            super.optionMiddle = null;
            super.optionLeft = null;
        }
        // On touch screens at least 320 wide, the back button is placed at half the width plus 88,
        // 26 pixels above the bottom.
        if (isNonZero(Clock.touchScreen ? 1 : 0) && isGreaterOrEqual(Clock.screenWidth, constants[14])) {
            super.optionRight.left = Clock.screenWidth / constants[18] + constants[19];
            super.optionRight.top = Clock.screenHeight - constants[20];
        }
    }

    public void enter() {
        // Frees GameConfig resources and requests garbage collection before the menu's own enter
        // runs.
        GameConfig.freeResources();
        System.gc();
        super.enter();
        // The first filled slot sets anyEmpty to false. If every slot is null, the flag keeps its
        // current value, and a true flag opens the creation screen at once.
        for (int i = constants[21]; isLess(i, labels.length); i++) {
            if (!isNotNull(labels[i])) continue;
            anyEmpty = constants[21] != 0;
            break;
        }
        if (isNonZero(anyEmpty ? 1 : 0)) CreateCharScreen.getInstance().enter();
    }

    public void onFrame() {
        // Advances the shared World.scrollOffset by one each frame and wraps it back to 100 once
        // it passes three screen widths plus 100. For example, width 176 wraps after 628.
        if (isGreater(World.scrollOffset += constants[0], Clock.screenWidth * constants[6] + constants[24])) World.scrollOffset = constants[24];
        // A release over the row sets moveTimer to 5, so the tapped slot activates on the fifth
        // frame afterwards. A release elsewhere sets selectedIndex to -1, which the non-negative
        // check here skips.
        if (isPositive(moveTimer)) {
            moveTimer -= constants[0];
            if (isZero(moveTimer) && isNonNegative(selectedIndex)) activateSelected();
        }
    }

    /**
     * A filled slot starts login: the name is stored in lastSelected and sent to NetworkManager,
     * the connecting message is shown, and Clock.waiting is set. An empty slot opens
     * CreateCharScreen instead. selectedIndex must be a valid slot index when this runs.
     */
    private void activateSelected() {
        if (isNotNull(labels[selectedIndex])) {
            lastSelected = labels[selectedIndex];
            NetworkManager.getInstance().selectCharacter(labels[selectedIndex]);
            Clock.showWaitMessage(Strings.connectingText);
            Clock.waiting = constants[0] != 0;
        } else {
            CreateCharScreen.getInstance().enter();
        }
    }

    public void updateSelection() {
        super.updateSelection();
        // Key index 6 steps to the next slot and wraps from 2 to 0, and key index 4 steps back and
        // wraps from -1 to 2.
        if (isNonZero(Clock.keys[constants[15]] ? 1 : 0)) {
            selectedIndex += constants[0];
            if (isGreaterOrEqual(selectedIndex, constants[6])) selectedIndex = constants[21];
        }
        if (isNonZero(Clock.keys[constants[22]] ? 1 : 0)) {
            selectedIndex -= constants[0];
            if (isNegative(selectedIndex)) selectedIndex = constants[18];
        }
        // A press inside the row picks the slot under the pointer by dividing by the cell pitch.
        // The row spans three cells plus three gaps.
        if (isNonZero(Clock.pointerPressed ? 1 : 0) && isNonZero(Clock.isPointerIn(originX, originY, constants[6] * (cellWidth + cellGap), cellHeight) ? 1 : 0)) {
            int slot;
            // For example, with originX 11, cellWidth 48 and gap 7, the pitch is 55, so pointerX
            // 120 gives (120 - 11) / 55 = 1. The clamps below keep the result within 0 to 2.
            slot = (Clock.pointerX - originX) / (cellWidth + cellGap);
            if (isGreater(slot, constants[18])) slot = constants[18];
            if (isNegative(slot)) slot = constants[21];
            selectedIndex = slot;
        }
        if (isNonZero(Clock.pointerReleased ? 1 : 0)) {
            if (isNonZero(Clock.isPointerIn(originX, originY, constants[6] * (cellWidth + cellGap), cellHeight) ? 1 : 0)) moveTimer = constants[7];
            else selectedIndex = constants[23];
        }
        // Clearing key and pointer state after reading it means each press or release is handled
        // only once.
        Clock.resetKeys();
        Clock.resetPointer();
    }

    public void paint(ScaledGraphics g) {
        // Draws the background and all three cells, using the selected style for the highlighted
        // cell and a border on every cell. The per-slot previews follow, and super.paint runs last
        // so the menu buttons sit on top.
        Clock.drawBackground(g);
        for (int i = constants[21]; isLess(i, constants[6]); i++) {
            if (isEqual(selectedIndex, i)) ScreenRenderer.drawSelectedCell(originX + i * (cellWidth + cellGap), originY, cellWidth, cellHeight, g);
            else ScreenRenderer.drawCell(originX + i * (cellWidth + cellGap), originY, cellWidth, cellHeight, g);
            ScreenRenderer.drawCellBorder(originX + i * (cellWidth + cellGap), originY, cellWidth, cellHeight, g);
        }
        for (int i = constants[21]; isLess(i, constants[6]); i++) {
            if (isNotNull(labels[i])) {
                // The four sprite arrays index into World.layoutTables. Empty slots are skipped,
                // so their indexes are never read.
                LayoutTable layerLeft = World.layoutTables[leftSprites[i]];
                LayoutTable layerRight = World.layoutTables[rightSprites[i]];
                LayoutTable layerBottom = World.layoutTables[bottomSprites[i]];
                LayoutTable layerTop = World.layoutTables[topSprites[i]];
                LayoutTable layerDefault;
                // Use the style's layout unless every image of the slot's own layout is ready.
                if (isNotNull(layerLeft.slots)
                        && isGreaterOrEqual(layerLeft.slots.length, constants[25])) {
                    // The slot's own layout qualifies only with at least 8 slots, each non-null
                    // and holding an image that Renderer reports ready. The first missing or
                    // unready slot ends the scan and switches to the style palette.
                    boolean haveAll = true;
                    int slotIndex = constants[21];
                    while (isLess(slotIndex, layerLeft.slots.length)) {
                        if (!isNotNull(layerLeft.slots[slotIndex])
                                || isZero(Renderer.isReady(layerLeft.slots[slotIndex].image) ? 1 : 0)) {
                            haveAll = false;
                            break;
                        }
                        slotIndex++;
                    }
                    if (haveAll) layerDefault = layerLeft;
                    else {
                        Actor.getInstance();
                        layerDefault = Actor.getPalette(styleIds[i]);
                    }
                } else {
                    Actor.getInstance();
                    layerDefault = Actor.getPalette(styleIds[i]);
                }
                // spriteX is the horizontal center of the cell: its left edge plus half the cell
                // width.
                int spriteX = originX + i * (cellWidth + cellGap) + cellWidth / constants[18];
                int spriteY;
                // Without touch, the preview sits 16 pixels below the cell's middle, and only the
                // highlighted character's text is written, centered on the screen above the row.
                // With touch, the preview sits 5 pixels above the middle, and every filled slot
                // shows its own text below the preview.
                if (isZero(Clock.touchScreen ? 1 : 0)) {
                    spriteY = originY + cellHeight / constants[18] + constants[26];
                    // Layers are drawn in the order top, right, bottom, default, so the default
                    // layer lands in front. For each layer, Actor.frameTable[0][k] supplies the
                    // slot index in entry 0, an x offset that is added in entry 1 and a y offset
                    // that is subtracted in entry 2, with k being 3, 1, 2 and 0 in turn. The
                    // chosen slot's offsetX and offsetY are added on top.
                    Renderer.drawImage(g, layerTop.slots[Actor.frameTable[constants[21]][constants[6]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[6]][constants[0]] + layerTop.slots[Actor.frameTable[constants[21]][constants[6]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[6]][constants[18]] + layerTop.slots[Actor.frameTable[constants[21]][constants[6]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    Renderer.drawImage(g, layerRight.slots[Actor.frameTable[constants[21]][constants[0]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[0]][constants[0]] + layerRight.slots[Actor.frameTable[constants[21]][constants[0]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[0]][constants[18]] + layerRight.slots[Actor.frameTable[constants[21]][constants[0]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    Renderer.drawImage(g, layerBottom.slots[Actor.frameTable[constants[21]][constants[18]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[18]][constants[0]] + layerBottom.slots[Actor.frameTable[constants[21]][constants[18]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[18]][constants[18]] + layerBottom.slots[Actor.frameTable[constants[21]][constants[18]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    Renderer.drawImage(g, layerDefault.slots[Actor.frameTable[constants[21]][constants[21]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[21]][constants[0]] + layerDefault.slots[Actor.frameTable[constants[21]][constants[21]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[21]][constants[18]] + layerDefault.slots[Actor.frameTable[constants[21]][constants[21]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    if (isEqual(selectedIndex, i)) {
                        // The name, number and hint lines sit 45, 28 and 16 pixels above the top
                        // of the row.
                        Font.nameFont.drawString(g, new StringBuffer().append(Strings.characterInfoLabels[constants[21]]).append(": ").append(labels[i]).toString(), Clock.centerX, originY - constants[27], constants[18]);
                        Font.infoFont.drawString(g, new StringBuffer().append(Strings.characterInfoLabels[constants[0]]).append(": ").append(values[i]).toString(), Clock.centerX, originY - constants[28], constants[18], Font.infoColor);
                        Font.infoFont.drawString(g, hints[i], Clock.centerX, originY - constants[26], constants[18], Font.infoColor);
                    }
                } else {
                    spriteY = originY + cellHeight / constants[18] - constants[7];
                    // Same four layers in the same order as the non-touch branch; only spriteY
                    // differs.
                    Renderer.drawImage(g, layerTop.slots[Actor.frameTable[constants[21]][constants[6]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[6]][constants[0]] + layerTop.slots[Actor.frameTable[constants[21]][constants[6]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[6]][constants[18]] + layerTop.slots[Actor.frameTable[constants[21]][constants[6]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    Renderer.drawImage(g, layerRight.slots[Actor.frameTable[constants[21]][constants[0]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[0]][constants[0]] + layerRight.slots[Actor.frameTable[constants[21]][constants[0]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[0]][constants[18]] + layerRight.slots[Actor.frameTable[constants[21]][constants[0]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    Renderer.drawImage(g, layerBottom.slots[Actor.frameTable[constants[21]][constants[18]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[18]][constants[0]] + layerBottom.slots[Actor.frameTable[constants[21]][constants[18]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[18]][constants[18]] + layerBottom.slots[Actor.frameTable[constants[21]][constants[18]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    Renderer.drawImage(g, layerDefault.slots[Actor.frameTable[constants[21]][constants[21]][constants[21]]].image,
                            spriteX + Actor.frameTable[constants[21]][constants[21]][constants[0]] + layerDefault.slots[Actor.frameTable[constants[21]][constants[21]][constants[21]]].offsetX,
                            spriteY - Actor.frameTable[constants[21]][constants[21]][constants[18]] + layerDefault.slots[Actor.frameTable[constants[21]][constants[21]][constants[21]]].offsetY,
                            constants[21], constants[21]);
                    // The name, number and hint go 5, 22 and 34 pixels below the cell's middle.
                    // The hint is drawn only on screens wider than 200.
                    Font.nameFont.drawString(g, labels[i], spriteX, originY + cellHeight / constants[18] + constants[7], constants[18]);
                    Font.infoFont.drawString(g, new StringBuffer().append(Strings.characterInfoLabels[constants[0]]).append(": ").append(values[i]).toString(), spriteX, originY + cellHeight / constants[18] + constants[29], constants[18]);
                    if (isGreater(Clock.screenWidth, constants[9])) Font.infoFont.drawString(g, hints[i], spriteX, originY + cellHeight / constants[18] + constants[30], constants[18]);
                }
            }
        }
        super.paint(g);
    }

    public void handleEvent(int action, Object data) {
        // Action 1000 activates the highlighted slot at once, without waiting for moveTimer.
        // Action 1001 stops the AppContext and opens the main menu. Any other code is ignored.
        switch (action) {
            case 1000:
                activateSelected();
                break;
            case 1001:
                AppContext.getInstance().stop();
                Clock.mainMenu.open();
                break;
        }
    }

    public static void clears() {
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isZero(int v) {
        return v == 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
    public static void cinitclone() {
        // Refills the constants table and resets lastSelected to an empty string.
        initConstants();
        lastSelected = "";
    }


    static {
        // Registers the class under id 98 and then fills the constants. The anyEmpty initializer
        // and the constructor read that table, so it exists before any instance is made.
        Static.regClass(98);
        cinitclone();
    }

    private static void initConstants() {
        // Only these 31 entries are read. Some are written as expressions: index 1 is 0x38 ^ 0x8 =
        // 48, and index 18 is 0x6 & ~0x4 = 2.
        constants = new int[31];

        constants[0] = 0x1;
        constants[1] = 0x38 ^ 0x8;
        constants[2] = 85;
        constants[3] = 160;
        constants[4] = 32;
        constants[5] = 7;
        constants[6] = 3;
        constants[7] = 5;
        constants[8] = 10;
        constants[9] = 200;
        constants[10] = 74;
        constants[11] = 25;
        constants[12] = 110;
        constants[13] = 20;
        constants[14] = 320;
        constants[15] = 6;
        // Indexes 16 and 17 are the action codes that handleEvent switches on.
        constants[16] = 1000;
        constants[17] = 1001;
        constants[18] = 0x6 & ~0x4;
        constants[19] = 88;
        constants[20] = 26;
        constants[21] = 0x0;
        constants[22] = 4;
        constants[23] = -1;
        constants[24] = 100;
        constants[25] = 8;
        constants[26] = 16;
        constants[27] = 45;
        constants[28] = 28;
        constants[29] = 22;
        constants[30] = 34;
    }
}
