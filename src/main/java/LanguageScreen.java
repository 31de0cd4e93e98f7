/**
 * Language picker that draws two rows inside a bordered box under a title plate. enter lays out
 * the box for the screen size and resets the selection. updateSelection moves the highlight or
 * confirms on a tap, and handleEvent applies the choice on event 1000. Confirming maps row 0 to
 * language 0 and any other row to 1, stores it under "indLanguage", reloads texts, saves settings
 * and opens the main menu.
 */
public final class LanguageScreen extends GameMenu implements EventHandler {

   private int buttonHeight;
   private int top;
   /**
    * Starts at -1, which matches no row index in paint, so no row is highlighted until enter sets
    * it.
    */
   private int selectedRow = LanguageScreen.constants[0];
   private static int[] constants;
   private int buttonWidth;
   private int left;

   static {
      Static.regClass(86);
      cinitclone();
   }

   public final void paint(ScaledGraphics graphics) {
      // Clears the whole screen with color 0 before the background and box are drawn over it.
      graphics.setColor(constants[2]);
      graphics.fillRect(constants[2], constants[2], GameCanvas.screenWidth, GameCanvas.screenHeight);
      GameCanvas.drawBackground(graphics);
      UiPainter.drawBorderedBox(this.left, this.top, this.buttonWidth, this.buttonHeight, graphics);
      graphics.setColor(UiPainter.highlightColor);
      // Plate spans the title width plus 22 and starts 12 left of the centred title. With title
      // width 80 and centerX 120, it runs from x 68 with width 102, at top+7, 24 high.
      graphics.fillRoundRect(GameCanvas.centerX - Fonts.titleFont.stringWidth(Texts.languageTitle) / constants[1] - constants[22], this.top + constants[23], Fonts.titleFont.stringWidth(Texts.languageTitle) + constants[24], constants[25], constants[4], constants[4]);
      graphics.setColor(UiPainter.shadowColor);
      graphics.drawRoundRect(GameCanvas.centerX - Fonts.titleFont.stringWidth(Texts.languageTitle) / constants[1] - constants[22], this.top + constants[23], Fonts.titleFont.stringWidth(Texts.languageTitle) + constants[24], constants[25], constants[4], constants[4]);
      Fonts.titleFont.drawString(graphics, Texts.languageTitle, GameCanvas.centerX, this.top + constants[22], constants[1]);
      String[] names = Texts.languageNames;
      // Rows begin 50 below the box top and sit 35 apart. Each is 28 high, inset 10, and 20
      // narrower than the box.
      int rowsTop = this.top + constants[26];

      for(int row = constants[2]; isLess(row, names.length); ++row) {
         graphics.setColor(UiPainter.highlightColor);
         // With top 73, row 1 is drawn at y 73+50+35 = 158.
         graphics.fillRect(this.left + constants[15], rowsTop + row * constants[19], this.buttonWidth - constants[27], constants[28]);
         graphics.setColor(constants[29]);
         graphics.drawRect(this.left + constants[15], rowsTop + row * constants[19], this.buttonWidth - constants[27], constants[28]);
         // The selected row is overdrawn in shadowColor with a lighter outline; other rows keep
         // the 0x574949 outline.
         if(equals(row, this.selectedRow)) {
            graphics.setColor(UiPainter.shadowColor);
            graphics.fillRect(this.left + constants[15], rowsTop + row * constants[19], this.buttonWidth - constants[27], constants[28]);
            graphics.setColor(constants[30]);
            graphics.drawRect(this.left + constants[15], rowsTop + row * constants[19], this.buttonWidth - constants[27], constants[28]);
         }

         // Label x is the box's horizontal centre and y is 8 below the row's top.
         Fonts.menuFont.drawString(graphics, names[row], this.left + this.buttonWidth / constants[1], rowsTop + row * constants[19] + constants[31], constants[1]);
      }

      // Called after the rows so the base painting lands over them, with the soft keys drawn last.
      super.paint(graphics);
      UiPainter.drawSoftKeys(graphics, super.optionLeft, super.optionMiddle, super.optionRight);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   public final void onLeave() {
      // Adds 1 per call. With screen width 240 the limit is 240*3+100 = 820, so reaching 821
      // resets the offset to 100.
      if(greater(GameData.scrollOffset += constants[6], GameCanvas.screenWidth * constants[32] + constants[7])) {
         GameData.scrollOffset = constants[7];
      }

      super.onLeave();
   }

   private static void initConstants() {
      constants = new int[35];
      constants[0] = -1;
      constants[1] = 2;
      constants[2] = 0;
      constants[3] = 5;
      constants[4] = 6;
      constants[5] = 4;
      constants[6] = 1;
      constants[7] = 100;
      constants[8] = 170;
      constants[9] = 175;
      constants[10] = 128;
      constants[11] = 208;
      constants[12] = 126;
      constants[13] = 160;
      constants[14] = 250;
      constants[15] = 10;
      constants[16] = 1000;
      constants[17] = 8885;
      constants[18] = 320;
      constants[19] = 35;
      constants[20] = 88;
      constants[21] = 26;
      constants[22] = 12;
      constants[23] = 7;
      constants[24] = 22;
      constants[25] = 24;
      constants[26] = 50;
      constants[27] = 20;
      constants[28] = 28;
      constants[29] = 0x574949;
      constants[30] = 0xa8a8a8;
      constants[31] = 8;
      constants[32] = 3;
      constants[33] = 45;
      constants[34] = 70;
   }

   public final void handleEvent(int eventId, Object data) {
      switch(eventId) {
      case 1000:
         // Clears GameCanvas.savedScreen before the new language is applied.
         GameCanvas.savedScreen = null;
         int language;
         // Any nonzero row, including the -1 left when no row was picked, selects language 1.
         if(isZero(this.selectedRow)) {
            language = constants[2];
         } else {
            language = constants[6];
         }
         Texts.language = language;
         Settings.putInt("indLanguage", language);
         // Texts.language is set first so that the reload runs with the new value; the layout is
         // refreshed after the texts change.
         Texts.load();
         Settings.save();
         GameCanvas.refreshLayout();
         GameCanvas.mainMenu.enter();
         break;
      default:
         break;
      }
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void enter() {
      GameData.viewHeight = GameCanvas.screenHeight;
      // Uses the backgroundIndex left from before, since the new random value is picked only
      // below.
      if(equals(GameCanvas.screenMode, constants[1])) {
         GameCanvas.setBackground(constants[2]);
      } else {
         GameCanvas.setBackground(Assets.backgroundIndex);
      }

      super.enter();
      if(isNotNull(GameData.cachedScene)) {
         GameData.cachedScene = null;
      }

      // pick a random background, avoiding 5 and 6
      if(!notEquals(Assets.backgroundIndex = (byte)(int)(System.currentTimeMillis() % 9L), constants[3])
         || equals(Assets.backgroundIndex, constants[4])) {
         // Values 5 and 6 both become 4, so the index ends in 0 to 4 or 7 to 8.
         Assets.backgroundIndex = (byte)constants[5];
      }

      GameData.setScrolling(constants[6] != 0);
      GameData.scrollOffset = constants[7];
      this.buttonWidth = constants[8];
      this.buttonHeight = constants[9];
      // A screen exactly 128 wide or at most 208 high gets the smaller 126x160 box instead of
      // 170x175.
      if(!notEquals(GameCanvas.screenWidth, constants[10]) || lessOrEqual(GameCanvas.screenHeight, constants[11])) {
         this.buttonWidth = constants[12];
         this.buttonHeight = constants[13];
      }

      // Centres the box: on 240x320 the 170x175 box gives left 120-85 = 35 and top 160-87 = 73.
      this.left = GameCanvas.screenWidth / constants[1] - this.buttonWidth / constants[1];
      this.top = GameCanvas.screenHeight / constants[1] - this.buttonHeight / constants[1];
      // Screens 250 high or less lift the box by a further 10.
      if(lessOrEqual(GameCanvas.screenHeight, constants[14])) {
         this.top -= constants[15];
      }

      String middleLabel;
      if(isNonZero(GameCanvas.touchScreen?1:0)) {
         middleLabel = "";
      } else {
         middleLabel = Texts.selectLabel;
      }

      // The middle option carries this screen and 1000, the only id handleEvent acts on; on touch
      // screens its label is empty.
      super.optionMiddle = new UiElement(middleLabel, this, constants[16], (String)null);
      super.optionRight = new UiElement(Texts.backLabel, GameCanvas.backHandler, constants[17], (String)null);
      // Touch screens start with no row selected, while keypad screens start on row 0 so a confirm
      // has a target.
      this.selectedRow = constants[0];
      if(isZero(GameCanvas.touchScreen?1:0)) {
         this.selectedRow = constants[2];
      }

      // On touch screens at least 320 wide, the options move to fixed spots: width 360 and height
      // 640 give middle left 145, right left 268, both top 614.
      if(isNonZero(GameCanvas.touchScreen?1:0) && isGreaterOrEqual(GameCanvas.screenWidth, constants[18])) {
         super.optionMiddle.left = GameCanvas.screenWidth / constants[1] - constants[19];
         super.optionRight.left = GameCanvas.screenWidth / constants[1] + constants[20];
         super.optionMiddle.top = super.optionRight.top = GameCanvas.screenHeight - constants[21];
      }
   }

   private static boolean equals(int left, int right) {
      return left == right;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   public final void updateSelection() {
      if(!isZero(GameCanvas.keys[constants[1]]?1:0)
         || !isZero(GameCanvas.keys[constants[5]]?1:0)
         || !isZero(GameCanvas.keys[constants[4]]?1:0)
         || isNonZero(GameCanvas.keys[constants[31]]?1:0)) {
         // Toggles between rows 0 and 1; from -1 it goes to 0.
         this.selectedRow = isZero(this.selectedRow) ? constants[6] : constants[2];
      }

      // The hit area starts at top+45 and 10 in from the left, covering two 35-pixel rows in 70
      // pixels of height.
      if(isNonZero(GameCanvas.pointerPressed?1:0) && isNonZero(GameCanvas.isPointerIn(this.left + constants[15], this.top + constants[33], this.buttonWidth - constants[15], constants[34])?1:0)) {
         if(isNonZero(GameCanvas.pointerActive?1:0)) {
            // With top 73, a pointerY of 150 gives (150-118)/35 = 0 and 160 gives 42/35 = 1.
            this.selectedRow = (GameCanvas.pointerY - (this.top + constants[33])) / constants[19];
         }

         // Confirms on any press inside the area, with the row as set above or as left earlier
         // when pointerActive is false.
         this.handleEvent(constants[16], (Object)null);
      }

      super.updateSelection();
      // Runs after both this method and the base class have read the input.
      GameCanvas.resetInput();
   }

   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean greater(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public static void clears() {}
}
