/*
 * Bottom-of-screen message panel. setMessage wraps text to the frame width, places up to three
 * button sprites and sizes the frame. draw renders the frame, the centred lines and an optional
 * indicator, and update counts a timer down and hides the panel through Clock. The layout reads
 * Clock's screen size and Font.main's line height.
 */
package game2;

public final class TextPanel2 extends Entity {
   public int timer;
   private int margin = constants[0];
   private String[] lines;
   public boolean showIndicator;
   private int panelHeight;
   private static int[] constants;

   public final void update() {
      if(this.timer > 0) {
         this.timer -= constants[3];
         // The panel hides when the timer reaches 1, not 0: a timer of 3 steps to 2, then to 1,
         // which hides the panel and resets the timer to 0.
         if(this.timer == constants[3]) {
            Clock.hideTextPanel();
            this.timer = constants[11];
         }
      }

      super.update();
   }

   public final void draw(ScaledGraphics graphics) {
      // The frame's bottom sits 38 pixels above the screen edge; with panelHeight 80, three lines
      // of height 16 start (80-48)/2-2 = 14 pixels below its top.
      int top = Clock.screenHeight - this.panelHeight - constants[14];
      FrameRenderer.drawFrame(this.margin, top, Clock.screenWidth - (this.margin << constants[3]), this.panelHeight, graphics);
      // centre the text block vertically inside the frame
      int textY = top + (this.panelHeight - this.lines.length * Font.main.getLineHeight()) / constants[5] - constants[5];
      if(this.showIndicator) {
         textY += 8;
         Clock.drawIndicator(Clock.centerX, textY - constants[15], graphics);
      }

      for(int lineIndex = constants[11]; lineIndex < this.lines.length; ++lineIndex) {
         Font.main.drawString(graphics, this.lines[lineIndex], Clock.centerX, textY, constants[5]);
         textY += Font.main.getLineHeight();
      }

      super.draw(graphics);
   }

   public TextPanel2() {
      // Screens 176 pixels wide or less get a 10-pixel margin instead of 30.
      if(Clock.screenWidth <= constants[1]) {
         this.margin = constants[2];
      }
   }

   public final void setMessage(String text, Button leftButton, Button centerButton, Button rightButton) {
      // The wrap width leaves 40 pixels spare inside the frame: a 240-wide screen with margin 30
      // wraps at 240-60-40 = 140.
      this.lines = Font.main.wrapText(text, Clock.screenWidth - (this.margin << constants[3]) - constants[4]);
      super.headSprite = leftButton;
      super.bodySprite = centerButton;
      this.tailSprite = rightButton;
      // With a centre button, the left, centre and right sprites sit at half width minus 115,
      // minus 35 and plus 45. Without one, left is at minus 80 and right at plus 10, all
      // constants[7] above the bottom.
      if(centerButton != null) {
         super.bodySprite.posX = Clock.screenWidth / constants[5] - constants[6];
         super.bodySprite.posY = Clock.screenHeight - constants[7];
         if(leftButton != null) {
            super.headSprite.posX = Clock.screenWidth / constants[5] - constants[8];
            super.headSprite.posY = Clock.screenHeight - constants[7];
         }

         if(rightButton != null) {
            this.tailSprite.posX = Clock.screenWidth / constants[5] + constants[9];
            this.tailSprite.posY = Clock.screenHeight - constants[7];
         }
      } else {
         if(leftButton != null) {
            super.headSprite.posX = Clock.screenWidth / constants[5] - constants[10];
            super.headSprite.posY = Clock.screenHeight - constants[7];
         }

         if(rightButton != null) {
            this.tailSprite.posX = Clock.screenWidth / constants[5] + constants[2];
            this.tailSprite.posY = Clock.screenHeight - constants[7];
         }
      }

      this.showIndicator = constants[11] != 0;
      this.panelHeight = constants[10];
      // Height stays 80 for fewer than five lines; six lines of height 16 give 6*16+20 = 116.
      if(this.lines.length >= constants[12]) {
         this.panelHeight = this.lines.length * Font.main.getLineHeight() + constants[13];
      }

   }

   public final void showNotice() {
      this.setMessage(Strings.noticeText, null, null, null);
      Clock.activePanel = this;
   }

   public static void cinitclone() {
      constants = new int[16];
      constants[0] = 30;
      constants[1] = 176;
      constants[2] = 10;
      constants[3] = 1;
      constants[4] = 40;
      constants[5] = 2;
      constants[6] = 35;
      constants[7] = 32 ^ 4 ^ (55 ^ 9);
      constants[8] = 115;
      constants[9] = 45;
      constants[10] = 80;
      constants[11] = 0;
      constants[12] = 5;
      constants[13] = 20;
      constants[14] = 38;
      constants[15] = 12;
   }

   public static void clears() {}

   static {
      Static.regClass(2);
      cinitclone();
   }
}
