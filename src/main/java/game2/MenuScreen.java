/*
 * Shows a three-slot selection screen. Each slot is drawn from four grids looked up by per-slot
 * ids, plus a name, count and description. Arrow keys and pointer presses pick a slot. A pointer
 * release inside the row starts a five-call cooldown that onHide counts down before activating.
 * Activating a named slot stores the name, sends selectCharacter and marks the screen busy; an
 * empty slot opens CreateCharScreen instead. activate() goes straight to CreateCharScreen when no
 * slot has a name. One shared instance comes from getInstance.
 */
package game2;

public final class MenuScreen extends MenuState implements ValueListener {
    /**
     * Per-slot indices into World.grids, read at indexes 0 to 2 by render.
     */
    public int[] topIds;
    private Button actionButton;
    private int originX;
    private int originY;
    /**
     * Calls to onHide left before the selected slot is activated; 0 means none is pending.
     */
    private int cooldown;
    public int[] midIds;
    public int[] rightIds;
    public int[] leftIds;
    /**
     * Per-slot variant passed to defaultGrid when the left grid can't be drawn.
     */
    public byte[] variants;
    public int[] counts;
    public String[] descriptions;
    private int itemWidth;
    private int rowHeight;
    private int gap;
    public String[] names;
    /**
     * 0 to 2 for a slot, or -1 after a pointer release outside the row; -1 highlights nothing and
     * blocks the cooldown activation.
     */
    public int selectedIndex;
    public static String selectedName;
    private static MenuScreen instance;
    /**
     * Stays true only when activate() finds no named slot.
     */
    public boolean hasEntries;

    static {
        Static.regClass(98);
        initStatics();
    }

    public MenuScreen() {
        this.hasEntries = true;

        this.itemWidth = 48;
        this.rowHeight = 85;
        if (Clock.screenWidth < 160) {
            this.itemWidth = 32;
        }
        this.gap = 7;
        // The three cells are centred, then moved 5 px left; for example, width 176 gives
        // (176-144)>>1 = 16, so originX is 11.
        this.originX = (Clock.screenWidth - 3 * this.itemWidth >> 1) - 5;
        this.originY = Clock.centerY - (this.rowHeight >> 1) + 10;
        // On wide touch screens the cells grow. Width 360 gives (360-222)>>1 = 69 and originX 49.
        // Widths below 320 shrink the gap to 6; width 240 gives 9-6 = 3.
        if (Clock.touchScreen && Clock.screenWidth > 200) {
            this.itemWidth = 74;
            this.gap = 25;
            this.rowHeight = 110;
            this.originX = (Clock.screenWidth - 3 * this.itemWidth >> 1) - 20;
            this.originY = Clock.centerY - (this.rowHeight >> 1);
            if (Clock.screenWidth < 320) {
                this.gap = 6;
                this.originX = (Clock.screenWidth - 3 * this.itemWidth >> 1) - this.gap;
            }
        }
        this.leftItem = null;
        this.actionButton = new Button(Strings.selectLabel, this, 1000, null);
        this.middleItem = new Button("", this, 1000, null);
        this.rightItem = new Button(Strings.backLabel, this, 1001, null);
        this.leftItem = this.actionButton;

        // Touch screens keep only the back button, since tapping a slot does the selecting.
        if (Clock.touchScreen) {
            this.middleItem = null;
            this.leftItem = null;
        }

        // Places the back button 88 px right of centre and 26 px above the bottom edge.
        if (Clock.touchScreen && Clock.screenWidth >= 320) {
            this.rightItem.posX = Clock.screenWidth / 2 + 88;
            this.rightItem.posY = Clock.screenHeight - 26;
        }
    }

    public final void render(ScaledGraphics graphics) {
        Clock.drawBackground(graphics);
        int i = 0;
        // Draws all frames first, outlining the selected slot and filling the rest, so the
        // contents drawn next sit on top.
        while (i < 3) {
            if (this.selectedIndex == i) {
                FrameRenderer.drawRect(this.originX + i * (this.itemWidth + this.gap), this.originY, this.itemWidth, this.rowHeight, graphics);
            } else {
                FrameRenderer.fillRect(this.originX + i * (this.itemWidth + this.gap), this.originY, this.itemWidth, this.rowHeight, graphics);
            }
            FrameRenderer.drawBevel(this.originX + i * (this.itemWidth + this.gap), this.originY, this.itemWidth, this.rowHeight, graphics);
            ++i;
        }
        i = 0;
        while (i < 3) {
            if (this.names[i] != null) {
                // Only the left grid gets a fallback; the other three are drawn as looked up.
                CellGrid leftGrid = World.grids[this.leftIds[i]];
                CellGrid midGrid = World.grids[this.midIds[i]];
                CellGrid rightGrid = World.grids[this.rightIds[i]];
                CellGrid topGrid = World.grids[this.topIds[i]];
                // fall back to the variant's default grid when a cell is missing or its image is not ready
                if (leftGrid.cells == null || leftGrid.cells.length < 8) {
                    leftGrid = Actor.getInstance().defaultGrid(this.variants[i]);
                } else {
                    for (int j = 0; j < leftGrid.cells.length; ++j) {
                        if (leftGrid.cells[j] == null || !Renderer.isLoaded(leftGrid.cells[j].image)) {
                            leftGrid = Actor.getInstance().defaultGrid(this.variants[i]);
                            break;
                        }
                    }
                }
                final int centerX = this.originX + i * (this.itemWidth + this.gap) + this.itemWidth / 2;
                if (!Clock.touchScreen) {
                    final int iconY = this.originY + this.rowHeight / 2 + 16;
                    // frameTable[0][k] supplies a cell index, an x offset and a y offset that is
                    // subtracted. Layers draw top, mid, right, then left, so the left grid ends up
                    // in front.
                    Renderer.drawImage(graphics, topGrid.cells[Actor.frameTable[0][3][0]].image, centerX + Actor.frameTable[0][3][1] + topGrid.cells[Actor.frameTable[0][3][0]].offsetX, iconY - Actor.frameTable[0][3][2] + topGrid.cells[Actor.frameTable[0][3][0]].offsetY, 0, 0);
                    Renderer.drawImage(graphics, midGrid.cells[Actor.frameTable[0][1][0]].image, centerX + Actor.frameTable[0][1][1] + midGrid.cells[Actor.frameTable[0][1][0]].offsetX, iconY - Actor.frameTable[0][1][2] + midGrid.cells[Actor.frameTable[0][1][0]].offsetY, 0, 0);
                    Renderer.drawImage(graphics, rightGrid.cells[Actor.frameTable[0][2][0]].image, centerX + Actor.frameTable[0][2][1] + rightGrid.cells[Actor.frameTable[0][2][0]].offsetX, iconY - Actor.frameTable[0][2][2] + rightGrid.cells[Actor.frameTable[0][2][0]].offsetY, 0, 0);
                    Renderer.drawImage(graphics, leftGrid.cells[Actor.frameTable[0][0][0]].image, centerX + Actor.frameTable[0][0][1] + leftGrid.cells[Actor.frameTable[0][0][0]].offsetX, iconY - Actor.frameTable[0][0][2] + leftGrid.cells[Actor.frameTable[0][0][0]].offsetY, 0, 0);
                    if (this.selectedIndex == i) {
                        // Without touch, only the selected slot's details are shown, centred above
                        // the row.
                        Font.title.drawString(graphics, String.valueOf(Strings.infoLabels[0]) + ": " + this.names[i], Clock.centerX, this.originY - 45, 2);
                        Font.normal.drawStringColored(graphics, String.valueOf(Strings.infoLabels[1]) + ": " + this.counts[i], Clock.centerX, this.originY - 28, 2, Font.secondaryColor);
                        Font.normal.drawStringColored(graphics, this.descriptions[i], Clock.centerX, this.originY - 16, 2, Font.secondaryColor);
                    }
                } else {
                    final int iconY = this.originY + this.rowHeight / 2 - 5;
                    Renderer.drawImage(graphics, topGrid.cells[Actor.frameTable[0][3][0]].image, centerX + Actor.frameTable[0][3][1] + topGrid.cells[Actor.frameTable[0][3][0]].offsetX, iconY - Actor.frameTable[0][3][2] + topGrid.cells[Actor.frameTable[0][3][0]].offsetY, 0, 0);
                    Renderer.drawImage(graphics, midGrid.cells[Actor.frameTable[0][1][0]].image, centerX + Actor.frameTable[0][1][1] + midGrid.cells[Actor.frameTable[0][1][0]].offsetX, iconY - Actor.frameTable[0][1][2] + midGrid.cells[Actor.frameTable[0][1][0]].offsetY, 0, 0);
                    Renderer.drawImage(graphics, rightGrid.cells[Actor.frameTable[0][2][0]].image, centerX + Actor.frameTable[0][2][1] + rightGrid.cells[Actor.frameTable[0][2][0]].offsetX, iconY - Actor.frameTable[0][2][2] + rightGrid.cells[Actor.frameTable[0][2][0]].offsetY, 0, 0);
                    Renderer.drawImage(graphics, leftGrid.cells[Actor.frameTable[0][0][0]].image, centerX + Actor.frameTable[0][0][1] + leftGrid.cells[Actor.frameTable[0][0][0]].offsetX, iconY - Actor.frameTable[0][0][2] + leftGrid.cells[Actor.frameTable[0][0][0]].offsetY, 0, 0);
                    Font.title.drawString(graphics, this.names[i], centerX, this.originY + this.rowHeight / 2 + 5, 2);
                    Font.normal.drawString(graphics, String.valueOf(Strings.infoLabels[1]) + ": " + this.counts[i], centerX, this.originY + this.rowHeight / 2 + 22, 2);
                    // Descriptions are dropped on narrow touch screens, where the cells leave too
                    // little room.
                    if (Clock.screenWidth > 200) {
                        Font.normal.drawString(graphics, this.descriptions[i], centerX, this.originY + this.rowHeight / 2 + 34, 2);
                    }
                }
            }
            ++i;
        }
        // Called last, so the inherited buttons are drawn over the slots.
        super.render(graphics);
    }

    public final void onMessage(final int n, final Object o) {
        switch (n) {
            // The back action closes the connection before leaving the screen.
            case 1001: {
                Connection.getInstance().close();
                Clock.controller.goBack();
                break;
            }
            case 1000: {
                this.activateSelected();
                break;
            }
        }
    }

    public final void updateItems() {
        super.updateItems();
        // Key 6 moves right and key 4 moves left, wrapping between 0 and 2.
        if (Clock.keyPressed[6]) {
            ++this.selectedIndex;
            if (this.selectedIndex >= 3) {
                this.selectedIndex = 0;
            }
        }
        if (Clock.keyPressed[4]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 2;
            }
        }
        if (Clock.pointerDown && Clock.isPointerInside(this.originX, this.originY, 3 * (this.itemWidth + this.gap), this.rowHeight)) {
            // Maps x to a column; with originX 11, width 48 and gap 7, pointerX 70 gives 59/55 =
            // 1. The clamps keep the result within 0 to 2.
            int selectedIndex = (Clock.pointerX - this.originX) / (this.itemWidth + this.gap);
            if (selectedIndex > 2) {
                selectedIndex = 2;
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            this.selectedIndex = selectedIndex;
        }
        // Release inside the row schedules activation through the cooldown instead of activating
        // at once.
        if (Clock.pointerReleased && Clock.isPointerInside(this.originX, this.originY, 3 * (this.itemWidth + this.gap), this.rowHeight)) {
            this.cooldown = 5;
        } else if (Clock.pointerReleased) {
            this.selectedIndex = -1;
        }
        Clock.clearKeys();
        Clock.clearPointer();
    }

    private void activateSelected() {
        // A named slot asks the server for that character and blocks input while waiting; an empty
        // slot starts creation.
        if (this.names[this.selectedIndex] != null) {
            MenuScreen.selectedName = this.names[this.selectedIndex];
            ActionSender.getInstance().selectCharacter(this.names[this.selectedIndex]);
            Clock.showMessage(Strings.waitMessage);
            Clock.busy = true;
        } else {
            CreateCharScreen.getInstance().activate();
        }
    }

    public static MenuScreen getInstance() {
        if (MenuScreen.instance == null) {
            MenuScreen.instance = new MenuScreen();
        }
        return MenuScreen.instance;
    }

    public final void onHide() {
        // advance the shared scroll offset and wrap it past three screen widths
        if ((World.scrollOffset += 1) > Clock.screenWidth * 3 + 100) {
            World.scrollOffset = 100;
        }
        // With cooldown 5, the fifth call after a release activates the slot, unless the selection
        // was cleared to -1 meanwhile.
        if (this.cooldown > 0) {
            this.cooldown -= 1;
            if (this.cooldown == 0 && this.selectedIndex >= 0) {
                this.activateSelected();
            }
        }
    }

    public final void activate() {
        // Drops the cache and requests collection before the screen is shown.
        GameState2.clearCache();
        System.gc();
        super.activate();
        // Any named slot clears hasEntries, so the creation screen only opens when all slots are
        // empty.
        for (int i = 0; i < this.names.length; ++i) {
            if (this.names[i] != null) {
                this.hasEntries = false;
                break;
            }
        }
        if (this.hasEntries) {
            CreateCharScreen.getInstance().activate();
        }
    }

    public static void clearState() {}

    /**
     * Resets the last chosen name.
     */
    public static void initStatics() {
        MenuScreen.selectedName = "";
    }
}
