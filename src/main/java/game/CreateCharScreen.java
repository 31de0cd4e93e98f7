/*
 * Runs the character-creation screen: a name text panel, a row choice and a column choice whose
 * pair picks layout entries from static tables, and a live preview of the result. The static block
 * fills the constant table and the slot tables before any instance exists, and getInstance builds
 * the single instance on first use. Each frame, onFrame scrolls the world and fires any ready
 * buttons, and resetInput turns keys and pointer presses into focus and selection changes. handle
 * receives widget ids to send the choice, leave the screen, or step a choice. drawOverlay paints
 * the preview from the shared selectedRow, selectedCol and focusIndex.
 */
package game;

public final class CreateCharScreen extends Screen implements Handler {

   private static ChatModel menuPanel;
   private static int selectedCol;
   private static int selectedRow;
   /**
    * Indexed as [selectedRow][selectedCol]; the value chosen is both sent by handle and used as a
    * World.layouts index in drawOverlay.
    */
   private static int[][] slotTable;
   private static int[] constants;
   /**
    * This initializer reads constants, so it depends on the static block below having filled that
    * array before the first instance is built.
    */
   private int pendingDirection = constants[0];
   /**
    * Indexed by selectedRow only, giving the layout drawn second; thirdSlotIndex works the same
    * way for the third.
    */
   private static int[] secondSlotIndex;
   private static CreateCharScreen instance;
   private static int[] thirdSlotIndex;
   /**
    * Shared focus position: 0 is the name panel, constants[7] is the row choice, constants[3] is
    * the column choice.
    */
   private static int focusIndex;
   private Widget backButton;
   private Widget confirmButton;
   static {
      Static.regClass(7);
      // Must run before any method here, because every method reads constants or the slot tables
      // that initTables fills.
      initTables();
   }

   public final void onFrame() {
      // Advances the scroll by constants[7] per frame and jumps back to constants[8] once it
      // passes screenWidth * constants[20] + constants[8], which makes the scroll loop.
      if(isGreater(World.scrollPos += constants[7], Clock.screenWidth * constants[20] + constants[8])) {
         World.scrollPos = constants[8];
      }

      // Only in touch mode on screens at least constants[21] wide are the three items pinned near
      // the bottom edge, placed at fixed offsets left and right of the horizontal center.
      if(isNonZero(Clock.touchMode?1:0) && isAtLeast(Clock.screenWidth, constants[21])) {
         if(isNotNull(topItem)) {
            topItem.posX = Clock.screenWidth / constants[3] - constants[22];
            topItem.posY = Clock.screenHeight - constants[12];
         }

         if(isNotNull(super.bottomItem)) {
            super.bottomItem.posX = Clock.screenWidth / constants[3] - constants[23];
            super.bottomItem.posY = Clock.screenHeight - constants[12];
         }

         if(isNotNull(super.sideItem)) {
            super.sideItem.posX = Clock.screenWidth / constants[3] + constants[24];
            super.sideItem.posY = Clock.screenHeight - constants[12];
         }
      }

      // Both buttons are created in the constructor, but the null checks keep this safe if onFrame
      // runs on a partly built screen.
      if(isNotNull(this.backButton)) {
         this.backButton.fireIfReady();
      }

      if(isNotNull(this.confirmButton)) {
         this.confirmButton.fireIfReady();
      }
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean intsEqual(int left, int right) {
      return left == right;
   }

   /**
    * Creates the screen on the first call and returns that same object afterward. The selection
    * state is static, so it is shared no matter which instance reads it.
    */
   public static CreateCharScreen getInstance() {
      if(isNull(instance)) {
         instance = new CreateCharScreen();
      }

      return instance;
   }

   public CreateCharScreen() {
      // A screen exactly constants[1] wide gets the compact size pinned to the top. Any other
      // width centers a larger panel on both axes, and the vertical centering uses constants[6]
      // rather than the panel height passed to setSize.
      if(intsEqual(Clock.screenWidth, constants[1])) {
         World.setSize(constants[1], constants[2]);
         World.originX = (Clock.screenWidth - constants[1]) / constants[3];
         World.originY = constants[0];
      } else {
         World.setSize(constants[4], constants[5]);
         World.originX = (Clock.screenWidth - constants[4]) / constants[3];
         World.originY = (Clock.screenHeight - constants[6]) / constants[3];
      }

      selectedRow = constants[7];
      menuPanel = new ChatModel();
      menuPanel.title = Strings.nameTitle;
      menuPanel.width = constants[8];
      menuPanel.x = World.originX + constants[9];
      menuPanel.x = World.originX + World.panelWidth / constants[3] - menuPanel.width / constants[3];
      menuPanel.y = World.originY + constants[10];
      if(intsEqual(Clock.screenWidth, constants[1])) {
         menuPanel.width = constants[11];
      }

      menuPanel.height = constants[12];
      menuPanel.wrapAround = constants[7] != 0;
      menuPanel.setMode(constants[0]);
      selectedRow = constants[7];
      selectedCol = constants[0];
      super.bottomItem = new Widget(Strings.bottomLabel, this, constants[13], null);
      super.topItem = new Widget(Strings.topLabel, this, constants[14], null);
      // Both buttons sit at the same x, centered on the panel by subtracting half of Screen.baseX.
      // Their y values differ only in the last term, which stacks them vertically.
      this.confirmButton = new Widget("", this, constants[15], null, World.originX + World.panelWidth / constants[3] - Screen.baseX / constants[3], World.originY + constants[16] + constants[17]);
      this.backButton = new Widget("", this, constants[18], null, World.originX + World.panelWidth / constants[3] - Screen.baseX / constants[3], World.originY + constants[16] + constants[16]);
      // The name panel starts with focus, so its cursor widget becomes the side item from the
      // start.
      super.sideItem = menuPanel.cursorItem;
   }

   public final void resetInput() {
      // Because && short-circuits, focusIndex is only changed when the key is held. Stepping back
      // past 0 wraps to the last label; for example, with three labels, 0 goes negative and
      // becomes 3 - constants[7].
      if(isNonZero(Clock.keyPressed[constants[3]]?1:0) && isNegative(focusIndex -= constants[7])) {
         focusIndex = Strings.labels.length - constants[7];
      }

      if(isNonZero(Clock.keyPressed[constants[25]]?1:0) && isAtLeast(focusIndex += constants[7], Strings.labels.length)) {
         focusIndex = constants[0];
      }

      // Only while the name panel has focus does it get update calls and own the side item. The
      // other focus positions leave text entry untouched.
      if(isZero(focusIndex)) {
         super.sideItem = menuPanel.cursorItem;
         menuPanel.update();
      }

      if(intsEqual(focusIndex, constants[7])) {
         // Row choice: one pair of keys steps selectedRow through Strings.confirmLabels, wrapping
         // at both ends. The side item is cleared so the text cursor is hidden.
         if(isNonZero(Clock.keyPressed[constants[19]]?1:0) && isNegative(selectedRow -= constants[7])) {
            selectedRow = Strings.confirmLabels.length - constants[7];
         }

         if(isNonZero(Clock.keyPressed[constants[26]]?1:0) && isGreater(selectedRow += constants[7], Strings.confirmLabels.length - constants[7])) {
            selectedRow = constants[0];
         }

         super.sideItem = null;
      }

      if(intsEqual(focusIndex, constants[3])) {
         // Column choice wraps against the length of Strings.optionLabels[constants[0]] for every
         // row. drawOverlay indexes optionLabels[selectedRow][selectedCol], so each row needs at
         // least that many entries.
         if(isNonZero(Clock.keyPressed[constants[19]]?1:0) && isNegative(selectedCol -= constants[7])) {
            selectedCol = Strings.optionLabels[constants[0]].length - constants[7];
         }

         if(isNonZero(Clock.keyPressed[constants[26]]?1:0) && isGreater(selectedCol += constants[7], Strings.optionLabels[constants[0]].length - constants[7])) {
            selectedCol = constants[0];
         }
      }

      // A pointer press inside the panel's upper area sends focus back to the name panel.
      if(isNonZero(Clock.pointerDown?1:0) && isNonZero(Clock.isPointerIn(World.originX + constants[27], World.originY + constants[28], World.panelWidth - constants[27], Screen.maxWidth)?1:0)) {
         focusIndex = constants[0];
      }

      super.resetInput();
      // Keys and pointer are cleared after the base class has seen them, so each press is acted on
      // in only one frame.
      Clock.clearKeys();
      Clock.clearPointer();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   // Fills the table of numeric constants used throughout this screen.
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

   public final void onKey(int key) {
      // Every key code goes to the name panel, whatever the current focus. Focus only matters for
      // the arrow handling in resetInput.
      menuPanel.handleKey(key);
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   public final void enter() {
      // Takes the starting pick from the frame counter; a negative Clock.ticks would give a
      // negative remainder and an out-of-range index.
      selectedRow = Clock.ticks % constants[3];
      // Reducing by constants[3] and constants[19] matches slotTable's row count and row length
      // from initTables, so a non-negative tick count lands inside the table.
      selectedCol = Clock.ticks % constants[19];
      super.enter();
   }

   public static void clears() {}

   public final void handle(int id, Object payload) {
      switch(id) {
      case 8000:
         // Sends the typed name, the row choice and the slot value picked by the current row and
         // column.
         Network.getInstance().send(menuPanel.getText(), selectedRow, slotTable[selectedRow][selectedCol]);
         break;
      case 8001:
         // If PlayScreen needs a reload, control goes to the main screen instead of straight back
         // into play.
         if(isNonZero(PlayScreen.getInstance().needsReload?1:0)) {
            Clock.mainScreen.enter();
         } else {
            PlayScreen.getInstance().enter();
         }
         break;
      case 8002:
         this.pendingDirection = constants[7];
         // pendingDirection was just set to the value assigned to focusIndex, so the equality
         // holds. The effect is to focus the row choice and step selectedRow back, wrapping to the
         // last confirm label.
         if(intsEqual(this.pendingDirection, focusIndex = constants[7]) && isNegative(selectedRow -= constants[7])) {
            selectedRow = Strings.confirmLabels.length - constants[7];
         }
         break;
      case 8003:
         this.pendingDirection = constants[3];
         // Same pattern as 8002, for the column choice: focus moves there and selectedCol steps
         // forward, wrapping to the first entry. Ids not listed here are ignored.
         if(intsEqual(this.pendingDirection, focusIndex = constants[3]) && isGreater(selectedCol += constants[7], Strings.optionLabels[constants[0]].length - constants[7])) {
            selectedCol = constants[0];
         }
      }

   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   // Builds the layout index tables selected by row and column.
   public static void initTables() {
      // initConstants has to come first, because every size and value below is read from the
      // constants array.
      initConstants();
      // slotTable gets constants[3] rows of constants[19] entries each; enter and resetInput keep
      // selectedRow and selectedCol within those bounds.
      int[][] tables = new int[constants[3]][];
      int tableIndex = constants[0];
      int[] firstRow = new int[constants[19]];
      firstRow[constants[0]] = constants[40];
      firstRow[constants[7]] = constants[12];
      firstRow[constants[3]] = constants[41];
      firstRow[constants[20]] = constants[42];
      tables[tableIndex] = firstRow;
      tableIndex = constants[7];
      int[] secondRow = new int[constants[19]];
      secondRow[constants[0]] = constants[3];
      secondRow[constants[7]] = constants[43];
      secondRow[constants[3]] = constants[44];
      secondRow[constants[20]] = constants[45];
      tables[tableIndex] = secondRow;
      slotTable = tables;
      // Both per-row tables have constants[3] entries, one for each slotTable row, so any valid
      // selectedRow indexes them.
      int[] second = new int[constants[3]];
      second[constants[0]] = constants[46];
      second[constants[7]] = constants[0];
      secondSlotIndex = second;
      int[] third = new int[constants[3]];
      third[constants[0]] = constants[34];
      third[constants[7]] = constants[7];
      thirdSlotIndex = third;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   public final void drawOverlay(ScaledGraphics graphics) {
      try {
         Clock.drawBackground(graphics);
         Hud.drawFrame(World.originX, World.originY, World.panelWidth, World.panelHeight, graphics);
         int rowSpacing = constants[29];
         if(intsEqual(Clock.screenWidth, constants[1])) {
            rowSpacing = constants[30];
         }

         // All three layouts depend on selectedRow, but only the first also depends on
         // selectedCol, so changing the column alters a single part of the preview.
         int firstIndex = slotTable[selectedRow][selectedCol];
         int secondIndex = secondSlotIndex[selectedRow];
         int thirdIndex = thirdSlotIndex[selectedRow];
         SlotTable firstLayout = World.layouts[firstIndex];
         SlotTable secondLayout = World.layouts[secondIndex];
         SlotTable thirdLayout = World.layouts[thirdIndex];
         int centerX = Clock.screenWidth / constants[3];
         int baseY = World.originY + constants[31];
         // Parts are drawn second, third, then first, so the first layout ends up on top. Each x
         // is centerX plus the frameTable x plus the slot's offsetX, and each y is baseY minus the
         // frameTable y plus the slot's offsetY.
         Renderer.draw(graphics, secondLayout.slots[Actor.frameTable[constants[0]][constants[7]][constants[0]]].image, centerX + Actor.frameTable[constants[0]][constants[7]][constants[7]] + secondLayout.slots[Actor.frameTable[constants[0]][constants[7]][constants[0]]].offsetX, baseY - Actor.frameTable[constants[0]][constants[7]][constants[3]] + secondLayout.slots[Actor.frameTable[constants[0]][constants[7]][constants[0]]].offsetY, constants[0], constants[0]);
         Renderer.draw(graphics, thirdLayout.slots[Actor.frameTable[constants[0]][constants[3]][constants[0]]].image, centerX + Actor.frameTable[constants[0]][constants[3]][constants[7]] + thirdLayout.slots[Actor.frameTable[constants[0]][constants[3]][constants[0]]].offsetX, baseY - Actor.frameTable[constants[0]][constants[3]][constants[3]] + thirdLayout.slots[Actor.frameTable[constants[0]][constants[3]][constants[0]]].offsetY, constants[0], constants[0]);
         Renderer.draw(graphics, firstLayout.slots[Actor.frameTable[constants[0]][constants[0]][constants[0]]].image, centerX + Actor.frameTable[constants[0]][constants[0]][constants[7]] + firstLayout.slots[Actor.frameTable[constants[0]][constants[0]][constants[0]]].offsetX, baseY - Actor.frameTable[constants[0]][constants[0]][constants[3]] + firstLayout.slots[Actor.frameTable[constants[0]][constants[0]][constants[0]]].offsetY, constants[0], constants[0]);
         int labelIndex;
         // Focus arrows are drawn only without touch; in touch mode the buttons below show the
         // choices instead.
         if(isZero(Clock.touchMode?1:0)) {
            for(labelIndex = constants[0]; isLess(labelIndex, Strings.labels.length); ++labelIndex) {
               if(intsEqual(focusIndex, labelIndex)) {
                  int offset;
                  // Every label after the first is shifted by constants[32] so its arrows line up
                  // with the lower rows.
                  if(isPositive(labelIndex)) {
                     offset = constants[32];
                  } else {
                     offset = constants[0];
                  }

                  int yOffset = offset;
                  int leftSprite = constants[33];
                  int leftX = World.originX + constants[34];
                  int blink;
                  // When the tick remainder modulo constants[35] exceeds constants[20], both
                  // arrows shift by constants[7]. The left arrow moves right and the right arrow
                  // moves left, so they pulse inward together.
                  if(isGreater(Clock.ticks % constants[35], constants[20])) {
                     blink = constants[7];
                  } else {
                     blink = constants[0];
                  }

                  Renderer.draw(graphics, leftSprite, leftX + blink, World.originY + constants[36] + labelIndex * rowSpacing + yOffset, constants[3], LookupTables.lengthG);
                  int rightSprite = constants[33];
                  int rightX = World.originX + World.panelWidth - constants[37];
                  if(isGreater(Clock.ticks % constants[35], constants[20])) {
                     blink = constants[7];
                  } else {
                     blink = constants[0];
                  }

                  Renderer.draw(graphics, rightSprite, rightX - blink, World.originY + constants[36] + labelIndex * rowSpacing + yOffset, constants[0], LookupTables.lengthG);
               }
            }
         }

         // In touch mode the two buttons carry the current row and column text and paint
         // themselves. Otherwise their frames are drawn by hand, and the focused one is filled
         // with the highlight color.
         if(isNonZero(Clock.touchMode?1:0)) {
            this.confirmButton.label = Strings.confirmLabels[selectedRow];
            this.confirmButton.paint(graphics);
            this.backButton.label = Strings.optionLabels[selectedRow][selectedCol];
            this.backButton.paint(graphics);
         } else {
            Hud.drawShadowFrame(this.confirmButton.posX, this.confirmButton.posY, this.confirmButton.width, this.confirmButton.height, graphics);
            if(intsEqual(focusIndex, constants[7])) {
               graphics.setColor(Hud.highlight);
               graphics.fillRect(this.confirmButton.posX, this.confirmButton.posY, this.confirmButton.width, this.confirmButton.height);
               Hud.drawShadowFrame(this.confirmButton.posX, this.confirmButton.posY, this.confirmButton.width, this.confirmButton.height, graphics);
            }

            Hud.drawShadowFrame(this.backButton.posX, this.backButton.posY, this.backButton.width, this.backButton.height, graphics);
            if(intsEqual(focusIndex, constants[3])) {
               graphics.setColor(Hud.highlight);
               graphics.fillRect(this.backButton.posX, this.backButton.posY, this.backButton.width, this.backButton.height);
               Hud.drawShadowFrame(this.backButton.posX, this.backButton.posY, this.backButton.width, this.backButton.height, graphics);
            }

            // The row text goes one rowSpacing below constants[39], and the column text goes on
            // the next line down.
            Font.regular.drawString(graphics, Strings.confirmLabels[selectedRow], World.originX + constants[38], World.originY + constants[39] + rowSpacing, constants[3]);
            Font.regular.drawString(graphics, Strings.optionLabels[selectedRow][selectedCol], World.originX + constants[38], World.originY + constants[39] + (rowSpacing << constants[7]), constants[3]);
         }

         // The panel is re-centered every frame from its current width and World.originX, so
         // changes to either show up without rebuilding the screen.
         menuPanel.x = World.originX + World.panelWidth / constants[3] - menuPanel.width / constants[3];
         menuPanel.y = World.originY + constants[10];
         menuPanel.title = Strings.nameTitle;
         menuPanel.paint(graphics);
         super.drawOverlay(graphics);
         // Resets the drawing color after the base overlay has painted.
         graphics.setColor(constants[0]);
      } catch (Exception e) {
         // Any exception ends this frame's drawing at the point it was thrown. Only a fixed prefix
         // and the stack trace are printed, and the next frame tries again.
         System.out.println(new StringBuffer("CreateCharScr.paint(): ").append(constants[0]).toString());
         e.printStackTrace();
      }

   }
}
