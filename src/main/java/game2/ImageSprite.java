/*
 * Draws one cached image at a grid cell. The constructor converts a column and row into pixel
 * coordinates on a 24-pixel grid, and draw fetches the image from GameState2.cache by its id on
 * every call.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class ImageSprite {

    private int drawX;
    private int drawY;
    private static int[] constants;
    public int imageId;
    static {
        Static.regClass(136);
        ImageSprite.cinitclone();
    }

 /**
  * For example, cell (2, 1) gives drawX = 2*24 + 12 = 60 and drawY = 1*24 + 24 + 3 = 51.
  */
 public ImageSprite(int n, int n2) {
        this.drawX = n * ImageSprite.constants[0] + ImageSprite.constants[1];
        this.drawY = n2 * ImageSprite.constants[0] + ImageSprite.constants[0] + ImageSprite.constants[2];
    }

 public void draw(ScaledGraphics scaledGraphics) {
        // Nothing is drawn while MainCanvas.running is true, or when the cache has no entry under
        // the decimal text of imageId.
        if (ImageSprite.isZero(MainCanvas.running ? 1 : 0) && ImageSprite.isNotNull(this.getImage())) {
            scaledGraphics.drawImage((Image)this.getImage(), this.drawX, this.drawY, ImageSprite.constants[3]);
        }
    }

 private Object getImage() {
        Object object;
        if (ImageSprite.isNotNull(object = GameState2.cache.get(String.valueOf(this.imageId)))) {
            return object;
        }
        return null;
    }

 private static boolean isNotNull(Object object) {
        return object != null;
    }

 private static boolean isZero(int a) {
        return a == 0;
    }

 public static void cinitclone() {
        ImageSprite.initConstants();
    }

 private static void initConstants() {
        ImageSprite.constants = new int[4];
        ImageSprite.constants[0] = 24;
        ImageSprite.constants[1] = 12;
        ImageSprite.constants[2] = 3;
        ImageSprite.constants[3] = 33;
    }

 public static void clears() {
    }

}
