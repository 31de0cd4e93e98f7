/**
 * A character-creation screen: a text-entry menu takes a name, two option rows pick a row and a
 * column, and a three-layer preview drawn from World.layoutTables shows the current choice. The
 * static initializer fills constants and the lookup tables before any instance exists, which
 * matters because the instance field state is initialized from constants. getInstance hands out
 * one lazily built screen. Its constructor lays out the panel, menu and buttons; enter picks a
 * starting choice, updateSelection reads keys and the pointer, and paint draws from the same
 * static fields. handleEvent turns button events into a create request, a return to another
 * screen, or selection steps.
 */
public final class CreateCharScreen extends GameMenu implements EventHandler {
    /**
     * Static text-entry menu built by the constructor; paint re-centres it, its text is sent on
     * event 8000, and its soft key becomes the right option while the name row has focus.
     */
    private static Menu menu;
    /**
     * Index into the chosen row of slotTable and into Strings.secondOptionLabels[selectedRow];
     * wraps within the length of the first label row.
     */
    private static int selectedColumn;
    /**
     * Indexes slotTable, secondaryIndices, tertiaryIndices and Strings.firstOptionLabels, so all
     * four must have an entry for every row value.
     */
    private static int selectedRow;
    /**
     * Built by initTables as constants[3] rows of constants[19] entries; each entry is an index
     * into World.layoutTables and is also the value sent to createCharacter.
     */
    private static int[][] slotTable;
    /**
     * Filled by initConstants; almost every offset, size and index in the class is read from here,
     * so it must be populated before anything else runs.
     */
    private static int[] constants;
    /**
     * Set together with focusIndex by events 8002 and 8003.
     */
    private int state = constants[0];
    private static int[] secondaryIndices;
    private static CreateCharScreen instance;
    private static int[] tertiaryIndices;
    /**
     * Keyboard focus row: updateSelection treats zero as the name field, constants[7] as the first
     * option and constants[3] as the second, and wraps it within Strings.menuRowLabels.length.
     */
    private static int focusIndex;
    /**
     * Created by the constructor; in touch mode it shows and paints the second option label,
     * otherwise only its rectangle is used to draw a box.
     */
    private UiElement secondButton;
    /**
     * Same as secondButton, but for the first option row and placed above it.
     */
    private UiElement firstButton;

    static {
        Static.regClass(7);
        // initTables calls initConstants first, so constants is ready before the first instance
        // field initializer reads constants[0].
        initTables();
    }

    public final void onLeave() {
        // advance the background scroll and wrap it once it runs past three screen widths
        if (isGreaterThan(World.backgroundScroll += constants[7], Clock.screenWidth * constants[20] + constants[8])) {
            World.backgroundScroll = constants[8];
        }
        // In touch mode on screens at least constants[21] wide, the three soft keys are
        // re-anchored around the horizontal centre, constants[12] above the bottom edge; each is
        // null-checked because updateSelection clears optionRight while an option row has focus.
        if (isNonZero(Clock.touchEnabled ? 1 : 0) && isAtLeast(Clock.screenWidth, constants[21])) {
            if (isNotNull(super.optionLeft)) {
                super.optionLeft.left = Clock.screenWidth / constants[3] - constants[22];
                super.optionLeft.top = Clock.screenHeight - constants[12];
            }
            if (isNotNull(super.optionMiddle)) {
                super.optionMiddle.left = Clock.screenWidth / constants[3] - constants[23];
                super.optionMiddle.top = Clock.screenHeight - constants[12];
            }
            if (isNotNull(super.optionRight)) {
                super.optionRight.left = Clock.screenWidth / constants[3] + constants[24];
                super.optionRight.top = Clock.screenHeight - constants[12];
            }
        }
        if (isNotNull(secondButton)) {
            secondButton.activate();
        }
        if (isNotNull(firstButton)) {
            firstButton.activate();
        }
    }

    /**
     * Draws the background and panel, then the three-layer preview, the focus markers or touch
     * buttons, the name menu, and finally the inherited soft keys; any exception is caught and
     * printed so one bad frame does not propagate.
     */
    public final void paint(ScaledGraphics g) {
        try {
            Clock.drawBackground(g);
            ScreenRenderer.drawBorderedBox(World.panelX, World.panelY, World.panelWidth, World.panelHeight, g);
            // Screens exactly constants[1] wide use the alternate row spacing, matching the
            // compact panel chosen by the constructor.
            int rowSpacing = constants[29];
            if (intsEqual(Clock.screenWidth, constants[1])) {
                rowSpacing = constants[30];
            }
            // The main layer depends on both row and column, while the other two layers depend
            // only on the row.
            int slotIndex = slotTable[selectedRow][selectedColumn];
            int secondaryIndex = secondaryIndices[selectedRow];
            int tertiaryIndex = tertiaryIndices[selectedRow];
            LayoutTable mainLayout = World.layoutTables[slotIndex];
            LayoutTable secondaryLayout = World.layoutTables[secondaryIndex];
            LayoutTable tertiaryLayout = World.layoutTables[tertiaryIndex];
            int centerX = Clock.screenWidth / constants[3];
            int baseY = World.panelY + constants[31];
            // Layers are drawn secondary, tertiary, then main, so main ends up on top. For each
            // layer, frameTable[constants[0]][layer] gives the slot index at [constants[0]], an x
            // offset at [constants[7]] and a y offset at [constants[3]]. These are added to the
            // slot's own offsets around centerX and baseY, with y subtracted.
            Renderer.drawImage(g, secondaryLayout.slots[Actor.frameTable[constants[0]][constants[7]][constants[0]]].image,
                    centerX + Actor.frameTable[constants[0]][constants[7]][constants[7]] + secondaryLayout.slots[Actor.frameTable[constants[0]][constants[7]][constants[0]]].offsetX,
                    baseY - Actor.frameTable[constants[0]][constants[7]][constants[3]] + secondaryLayout.slots[Actor.frameTable[constants[0]][constants[7]][constants[0]]].offsetY, constants[0], constants[0]);
            Renderer.drawImage(g, tertiaryLayout.slots[Actor.frameTable[constants[0]][constants[3]][constants[0]]].image,
                    centerX + Actor.frameTable[constants[0]][constants[3]][constants[7]] + tertiaryLayout.slots[Actor.frameTable[constants[0]][constants[3]][constants[0]]].offsetX,
                    baseY - Actor.frameTable[constants[0]][constants[3]][constants[3]] + tertiaryLayout.slots[Actor.frameTable[constants[0]][constants[3]][constants[0]]].offsetY, constants[0], constants[0]);
            Renderer.drawImage(g, mainLayout.slots[Actor.frameTable[constants[0]][constants[0]][constants[0]]].image,
                    centerX + Actor.frameTable[constants[0]][constants[0]][constants[7]] + mainLayout.slots[Actor.frameTable[constants[0]][constants[0]][constants[0]]].offsetX,
                    baseY - Actor.frameTable[constants[0]][constants[0]][constants[3]] + mainLayout.slots[Actor.frameTable[constants[0]][constants[0]][constants[0]]].offsetY, constants[0], constants[0]);
            // without touch input, draw the selection arrows beside the focused row
            if (isZero(Clock.touchEnabled ? 1 : 0)) {
                int rowIndex = constants[0];
                while (isLessThan(rowIndex, Strings.menuRowLabels.length)) {
                    // Only the focused row gets the pair of arrows; other rows draw nothing here.
                    if (intsEqual(focusIndex, rowIndex)) {
                        int rawIndent;
                        // Rows after the first shift their arrows vertically by constants[32].
                        if (isPositive(rowIndex)) {
                            rawIndent = constants[32];
                            "".length();
                            if (-" ".length() > 0) {
                                return;
                            }
                        } else {
                            rawIndent = constants[0];
                        }
                        int indent = rawIndent;
                        int spriteId = constants[33];
                        int iconX = World.panelX + constants[34];
                        int iconXShift;
                        // Clock.frameCount % constants[35] above constants[20] gives a periodic
                        // one-step shift, so the arrow pulses.
                        if (isGreaterThan(Clock.frameCount % constants[35], constants[20])) {
                            iconXShift = constants[7];
                            "".length();
                            if ("   ".length() > (0x79 ^ 0x7d)) {
                                return;
                            }
                        } else {
                            iconXShift = constants[0];
                        }
                        Renderer.drawImage(g, spriteId, iconX + iconXShift, World.panelY + constants[36] + rowIndex * rowSpacing + indent, constants[3], LookupTables.defaultAnchor);
                        int spriteId2 = constants[33];
                        // Right arrow sits constants[37] inside the panel's right edge and
                        // subtracts its shift, so both arrows pulse toward the centre.
                        int iconY = World.panelX + World.panelWidth - constants[37];
                        int iconYShift;
                        if (isGreaterThan(Clock.frameCount % constants[35], constants[20])) {
                            iconYShift = constants[7];
                            "".length();
                            if (-" ".length() >= 0) {
                                return;
                            }
                        } else {
                            iconYShift = constants[0];
                        }
                        Renderer.drawImage(g, spriteId2, iconY - iconYShift, World.panelY + constants[36] + rowIndex * rowSpacing + indent, constants[0], LookupTables.defaultAnchor);
                    }
                    rowIndex++;
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                }
            }
            if (isNonZero(Clock.touchEnabled ? 1 : 0)) {
                // In touch mode the buttons carry the labels: the first by row, the second by row
                // and column, the same indexing as slotTable.
                firstButton.label = Strings.firstOptionLabels[selectedRow];
                firstButton.paint(g);
                this.secondButton.label = Strings.secondOptionLabels[selectedRow][selectedColumn];
                this.secondButton.paint(g);
                "".length();
                if ("  ".length() <= ((119 + 21 - 96 + 115 ^ 150 + 32 - 146 + 132)
                        & (0x1a ^ 0x53 ^ (0xcb ^ 0xb5) ^ -" ".length()))) {
                    return;
                }
            } else {
                // Without touch, each button rectangle gets a box; the focused one is filled with
                // shadowColor and then outlined again so the border stays above the fill.
                ScreenRenderer.drawShadowBox(firstButton.left, firstButton.top, firstButton.width, firstButton.height, g);
                if (intsEqual(focusIndex, constants[7])) {
                    g.setColor(ScreenRenderer.shadowColor);
                    g.fillRect(firstButton.left, firstButton.top, firstButton.width, firstButton.height);
                    ScreenRenderer.drawShadowBox(firstButton.left, firstButton.top, firstButton.width, firstButton.height, g);
                }
                ScreenRenderer.drawShadowBox(this.secondButton.left, this.secondButton.top, this.secondButton.width, this.secondButton.height, g);
                if (intsEqual(focusIndex, constants[3])) {
                    g.setColor(ScreenRenderer.shadowColor);
                    g.fillRect(this.secondButton.left, this.secondButton.top, this.secondButton.width, this.secondButton.height);
                    ScreenRenderer.drawShadowBox(this.secondButton.left, this.secondButton.top, this.secondButton.width, this.secondButton.height, g);
                }
                // Labels sit one and two row spacings below the panel offset; shifting by
                // constants[7] (" ".length(), so 1) doubles the spacing for the second row.
                Font.defaultFont.drawString(g, Strings.firstOptionLabels[selectedRow], World.panelX + constants[38], World.panelY + constants[39] + rowSpacing, constants[3]);
                Font.defaultFont.drawString(g, Strings.secondOptionLabels[selectedRow][selectedColumn], World.panelX + constants[38], World.panelY + constants[39] + (rowSpacing << constants[7]), constants[3]);
            }
            // Re-centring on every frame uses the menu's current width, which the constructor may
            // have changed after its own centring.
            menu.x = World.panelX + World.panelWidth / constants[3] - menu.width / constants[3];
            menu.y = World.panelY + constants[10];
            menu.caption = Strings.inputTitle;
            menu.paint(g);
            // Called after the screen content so the inherited soft keys draw over it.
            super.paint(g);
            g.setColor(constants[0]);
            return;
        } catch (Exception exc) {
            System.out.println(new StringBuffer("CreateCharScr.paint(): ").append(constants[0]).toString());
            exc.printStackTrace();
            return;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean intsEqual(int i, int i1) {
        return i == i1;
    }

    /**
     * Creates the shared screen on first call and returns the same object afterwards; selections
     * live in static fields, so they persist across calls anyway.
     */
    public static CreateCharScreen getInstance() {
        if (isNull(instance)) {
            instance = new CreateCharScreen();
        }
        return instance;
    }

    /**
     * A screen exactly constants[1] wide gets a panel of that width pinned to the top,
     * horizontally centred. Any other width gets a panel of constants[4] by constants[5], centred
     * on both axes.
     */
    public CreateCharScreen() {
        if (intsEqual(Clock.screenWidth, constants[1])) {
            World.setPanelSize(constants[1], constants[2]);
            World.panelX = (Clock.screenWidth - constants[1]) / constants[3];
            World.panelY = constants[0];
            "".length();
            if (((0x83 ^ 0xc4) & ~(0xe2 ^ 0xa5)) > 0) {
                throw null;
            }
        } else {
            World.setPanelSize(constants[4], constants[5]);
            World.panelX = (Clock.screenWidth - constants[4]) / constants[3];
            World.panelY = (Clock.screenHeight - constants[6]) / constants[3];
        }
        selectedRow = constants[7];
        (menu = new Menu()).title = Strings.inputTitle;
        menu.width = constants[8];
        menu.x = World.panelX + constants[9];
        // Centring here uses the default width constants[8]; the narrow-screen width set below is
        // only taken into account when paint re-centres.
        menu.x = World.panelX + World.panelWidth / constants[3] - menu.width / constants[3];
        menu.y = World.panelY + constants[10];
        if (intsEqual(Clock.screenWidth, constants[1])) {
            menu.width = constants[11];
        }
        menu.height = constants[12];
        // constants[7] is " ".length(), so this is always true and the name field starts focused
        // for input.
        menu.focused = constants[7] != 0;
        menu.setInputMode(constants[0]);
        selectedRow = constants[7];
        selectedColumn = constants[0];
        super.optionMiddle = new UiElement(Strings.confirmLabel, this, constants[13], null);
        super.optionLeft = new UiElement(Strings.backLabel, this, constants[14], null);
        // Both buttons are centred using GameMenu.offsetX as their width. The first sits at panelY
        // + constants[16] + constants[17], and the second at panelY plus twice constants[16].
        firstButton = new UiElement("", this, constants[15], null, World.panelX + World.panelWidth / constants[3] - GameMenu.offsetX / constants[3], World.panelY + constants[16] + constants[17]);
        secondButton = new UiElement("", this, constants[18], null, World.panelX + World.panelWidth / constants[3] - GameMenu.offsetX / constants[3], World.panelY + constants[16] + constants[16]);
        super.optionRight = menu.softKey;
    }

    /**
     * Keys at constants[3] and constants[25] move focus up and down with wrap-around. The left and
     * right keys at constants[19] and constants[26] change the row or column of the focused
     * option. A pointer press in the upper panel returns focus to the name field. All key and
     * pointer state is cleared at the end.
     */
    public final void updateSelection() {
        // The decrement sits inside the condition, so the && short-circuit means it only happens
        // when the key is down. Example: with three menu rows and focus at zero, focus becomes -1
        // and wraps to 2.
        if (isNonZero(Clock.keyStates[constants[3]] ? 1 : 0) && isNegative(focusIndex -= constants[7])) {
            focusIndex = Strings.menuRowLabels.length - constants[7];
        }
        if (isNonZero(Clock.keyStates[constants[25]] ? 1 : 0) && isAtLeast(focusIndex += constants[7], Strings.menuRowLabels.length)) {
            focusIndex = constants[0];
        }
        // While the name field has focus it owns the right soft key and receives menu updates; the
        // option rows remove that soft key instead.
        if (isZero(focusIndex)) {
            super.optionRight = menu.softKey;
            menu.update();
        }
        if (intsEqual(focusIndex, constants[7])) {
            if (isNonZero(Clock.keyStates[constants[19]] ? 1 : 0) && isNegative(selectedRow -= constants[7])) {
                selectedRow = Strings.firstOptionLabels.length - constants[7];
            }
            if (isNonZero(Clock.keyStates[constants[26]] ? 1 : 0) && isGreaterThan(selectedRow += constants[7], Strings.firstOptionLabels.length - constants[7])) {
                selectedRow = constants[0];
            }
            super.optionRight = null;
        }
        if (intsEqual(focusIndex, constants[3])) {
            if (isNonZero(Clock.keyStates[constants[19]] ? 1 : 0) && isNegative(selectedColumn -= constants[7])) {
                // Column bounds come from the first label row, so every row of
                // Strings.secondOptionLabels is taken to have the same length.
                selectedColumn = Strings.secondOptionLabels[constants[0]].length - constants[7];
            }
            if (isNonZero(Clock.keyStates[constants[26]] ? 1 : 0) && isGreaterThan(selectedColumn += constants[7], Strings.secondOptionLabels[constants[0]].length - constants[7])) {
                selectedColumn = constants[0];
            }
        }
        // Hit area starts constants[27] in and constants[28] down from the panel corner and
        // extends down to GameMenu.bottomLimit.
        if (isNonZero(Clock.pointerPressed ? 1 : 0) && isNonZero(Clock.isPointerInRect(World.panelX + constants[27], World.panelY + constants[28], World.panelWidth - constants[27], GameMenu.bottomLimit) ? 1 : 0)) {
            focusIndex = constants[0];
        }
        super.updateSelection();
        // Cleared after the inherited update has also seen them, so each press acts only once.
        Clock.clearKeyStates();
        Clock.clearPointerState();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Fills all 47 entries used elsewhere; it is called from initTables, which runs in the static
     * initializer.
     */
    private static void initConstants() {
        constants = new int[47];
        constants[0] = (0 + 212 - 24 + 30 ^ 50 + 103 - 129 + 122) & (63 + 186 - 148 + 112 ^ 1 + 51 - 15 + 120 ^ -" ".length());
        constants[1] = 62 + 57 - 26 + 35;
        constants[2] = 0x23 ^ 0x5b;
        constants[3] = "  ".length();
        constants[4] = 77 + 140 - 149 + 102;
        constants[5] = (0x72 ^ 0x19) + (0xcc ^ 0x9f) - (63 + 110 - 124 + 78) + (74 + 72 - 97 + 78);
        constants[6] = (0xc7 ^ 0x95) + (136 + 40 - 98 + 75) - (90 + 73 - 13 + 14) + (114 + 122 - 87 + 0);
        constants[7] = " ".length();
        constants[8] = 0x38 ^ 0x44 ^ (0x80 ^ 0x98);
        constants[9] = 0x52 ^ 0x7f;
        constants[10] = 7 ^ 0x39;
        constants[11] = 54 + 9 - -22 + 103 ^ 20 + 82 - 37 + 63;
        constants[12] = 0xc ^ 0x4a ^ (0xd3 ^ 0x8f);
        constants[13] = ~0x21 & 0x1f61;
        constants[14] = ~0x8e & 0x1fcf;
        constants[15] = -(0x11 ^ 0xc) & (~0x2080 & 0x3fde);
        constants[16] = 0x5f ^ 0x19;
        constants[17] = 0x8a ^ 0xaf ^ (0xb3 ^ 0x88);
        constants[18] = ~0x401c & 0x5f5f;
        constants[19] = 0xc2 ^ 0xc6;
        constants[20] = "   ".length();
        constants[21] = ~0x3402 & 0x3542;
        constants[22] = (0x20 ^ 0x1c) + (0xe9 ^ 0xbb) - (0xad ^ 0x95) + (0x7d ^ 0x37);
        constants[23] = 0x50 ^ 0x73;
        constants[24] = 0x42 ^ 0x1a;
        constants[25] = 0x99 ^ 0x91;
        constants[26] = 0x32 ^ 0x34;
        constants[27] = 0xf ^ 9 ^ "   ".length();
        constants[28] = 207 + 204 - 319 + 160 ^ 174 + 147 - 153 + 21;
        constants[29] = 0x39 ^ 0x42 ^ (2 ^ 0x51);
        constants[30] = 0xa5 ^ 0x81 ^ (0x5f ^ 0x6f);
        constants[31] = 0xac ^ 0x9e;
        constants[32] = -(0x88 ^ 0x8d);
        constants[33] = ~2 & 0x3df;
        constants[34] = 0xb9 ^ 0xb3;
        constants[35] = 0x28 ^ 0x2f;
        constants[36] = 238 + 145 - 325 + 188 ^ 97 + 49 - 67 + 107;
        constants[37] = 80 + 73 - 82 + 75 ^ 99 + 132 - 75 + 1;
        constants[38] = 25 + 216 - 144 + 131 ^ 109 + 90 - 109 + 87;
        constants[39] = 0xcf ^ 0xc5 ^ (0x14 ^ 0x5c);
        constants[40] = 0x1c ^ 0x17;
        constants[41] = 67 + 35 - -47 + 15 ^ 59 + 9 - 29 + 152;
        constants[42] = 0x97 ^ 0x8b;
        constants[43] = 0x3a ^ 0x2d;
        constants[44] = 0xec ^ 0xad ^ (0xe6 ^ 0xbf);
        constants[45] = 51 + 9 - -25 + 50 ^ 53 + 110 - 104 + 99;
        constants[46] = 0x1c ^ 0x68 ^ (0x6a ^ 0x17);
    }

    /**
     * Every key goes to the name menu regardless of which row has focus.
     */
    public final void onKeyPressed(int i) {
        menu.handleKey(i);
        "".length();
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    public final void enter() {
        // Starting choice comes from the frame counter. Example: frameCount 7 with constants[3] ("
        // ".length(), so 2) gives row 1; the column is taken modulo constants[19].
        selectedRow = Clock.frameCount % constants[3];
        selectedColumn = Clock.frameCount % constants[19];
        super.enter();
    }

    /**
     * Event 8000 submits the typed name, the row and the looked-up slot index. Event 8001 leaves
     * for the fallback screen when GameScreen2 reports anyEmpty, and otherwise enters GameScreen2.
     * Events 8002 and 8003 focus an option row and step it.
     */
    public final void handleEvent(int i, Object o) {
        switch (i) {
            case 8000:
                NetworkManager.getInstance().createCharacter(menu.getText(), selectedRow, slotTable[selectedRow][selectedColumn]);
                return;
            case 8001:
                if (isNonZero(GameScreen2.getInstance().anyEmpty ? 1 : 0)) {
                    Clock.fallbackScreen.show();
                    return;
                }
                GameScreen2.getInstance().enter();
                return;
            case 8002:
                state = constants[7];
                focusIndex = constants[7];
                // state and focusIndex were just given the same value, so the row always steps
                // back, wrapping to the last first-option label below zero.
                if (intsEqual(state, focusIndex) && isNegative(selectedRow -= constants[7])) {
                    selectedRow = Strings.firstOptionLabels.length - constants[7];
                    return;
                }
                break;
            case 8003:
                state = constants[3];
                focusIndex = constants[3];
                // Column steps forward and wraps past the length of the first label row.
                if (intsEqual(state, focusIndex) && isGreaterThan(selectedColumn += constants[7], Strings.secondOptionLabels[constants[0]].length - constants[7])) {
                    selectedColumn = constants[0];
                }
                break;
            default:
                break;
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * Builds the preview and submit tables. slotTable holds one row per first option with
     * per-column layout indices. secondaryIndices and tertiaryIndices hold one layout index per
     * row, and paint uses them for the two background layers.
     */
    public static void initTables() {
        initConstants();
        int[][] is = new int[constants[3]][];
        int i = constants[0];
        int[] is1 = new int[constants[19]];
        is1[constants[0]] = constants[40];
        is1[constants[7]] = constants[12];
        is1[constants[3]] = constants[41];
        is1[constants[20]] = constants[42];
        is[i] = is1;
        int i1 = constants[7];
        int[] is2 = new int[constants[19]];
        is2[constants[0]] = constants[3];
        is2[constants[7]] = constants[43];
        is2[constants[3]] = constants[44];
        is2[constants[20]] = constants[45];
        is[i1] = is2;
        slotTable = is;
        int[] is3 = new int[constants[3]];
        is3[constants[0]] = constants[46];
        is3[constants[7]] = constants[0];
        secondaryIndices = is3;
        int[] is4 = new int[constants[3]];
        is4[constants[0]] = constants[34];
        is4[constants[7]] = constants[7];
        tertiaryIndices = is4;
    }

    private static boolean isGreaterThan(int i, int i1) {
        return i > i1;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    public static void clears() {}
}
