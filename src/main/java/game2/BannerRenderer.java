/*
 * Draws a text banner that scrolls from right to left near the bottom of the screen, cycling
 * through six font colours. cinitclone fills the constants and the colour table. updatePosition
 * puts the start at the right edge, 12 pixels above the bottom. render moves the text and draws it
 * each call, and restarts it in the next colour once it has left the screen.
 */
package game2;

public final class BannerRenderer {
   private static String text;
   private static int styleIndex;
   private static Font[] styles;
   private static int posX;
   private static int posY;
   private static int[] constants;

   static {
      Static.regClass(87);
      cinitclone();
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 12;
      // Evaluates to 0 (1 & ~1), so constants[1] serves as both index 0 and the draw anchor, while
      // constants[2] is the one-pixel step.
      constants[1] = " ".length() & ~" ".length();
      constants[2] = " ".length();
      constants[3] = 6;
      constants[4] = "  ".length();
      constants[5] = "   ".length();
      constants[6] = 4;
      constants[7] = 5;
   }

   public static void updatePosition() {
      posX = ScaledGraphics.screenWidth;
      posY = ScaledGraphics.screenHeight - constants[0];
   }

   public static void render(Graphics g) {
      int frame = ScaledGraphics.frameCounter;
      // This test always passes because constants[1] is 0, so each render moves the text one pixel
      // left.
      if(isZero(constants[1])) {
         posX -= constants[2];
      }

      styles[styleIndex].drawString(g, text, posX, posY, constants[1]);
      // Example: for text 80 pixels wide, posX must drop below -80 before it wraps to screenWidth;
      // the style index then advances, going from 5 back to 0.
      if(posX + styles[styleIndex].stringWidth(text) < 0) {
         posX = ScaledGraphics.screenWidth;
         styleIndex += constants[2];
         if(styleIndex >= styles.length) {
            styleIndex = constants[1];
         }
      }

   }

   public static void cinitclone() {
      initConstants();
      text = StringConstants.fallbackText;
      styleIndex = constants[1];
      styles = new Font[constants[3]];
      styles[constants[1]] = Font.white;
      styles[constants[2]] = Font.yellow;
      styles[constants[4]] = Font.red;
      styles[constants[5]] = Font.green;
      styles[constants[6]] = Font.blue;
      styles[constants[7]] = Font.orange;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static void clears() {
   }
}
