/*
 * Draws one image from Assets.images at a pixel spot fixed, when the sprite is built, from a grid
 * cell. The cell maps to pixels through a 24-pixel step, with offsets of 12 across and 27 down.
 * draw paints only while GameCanvas.imagesDisabled is false and a lookup by index finds an image.
 */
import javax.microedition.lcdui.Image;

public final class ImageSprite {

   private int pixelY;
   private int pixelX;
   private static int[] constants;
   public int index;

   static {
      Static.regClass(136);
      cinitclone();
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 24;
      constants[1] = 12;
      constants[2] = 3;
      constants[3] = 33;
   }

   /**
    * Column 2, row 1 gives pixelX 2*24+12 = 60 and pixelY 1*24+24+3 = 51.
    */
   public ImageSprite(int column, int row) {
      this.pixelX = column * constants[0] + constants[1];
      this.pixelY = row * constants[0] + constants[0] + constants[2];
   }

   private Object loadImage() {
      Object image;
      // The key is index as a decimal string, so index 7 looks up "7"; a null lookup result is
      // returned as null.
      return isNotNull(image = Assets.images.get(String.valueOf(this.index)))
         ? image
         : null;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public final void draw(ScaledGraphics graphics) {
      if(isZero(GameCanvas.imagesDisabled?1:0) && isNotNull(this.loadImage())) {
         graphics.drawImage((Image)this.loadImage(), this.pixelX, this.pixelY, constants[3]);
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {}
}
