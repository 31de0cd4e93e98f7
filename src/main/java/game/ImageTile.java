/*
 * Draws one cached image at a fixed pixel spot derived from a grid cell. The constructor turns
 * column and row into x and y once, and draw looks up the image by the index field in
 * GameState.cache. It paints only while Clock.ready is false and the cache holds an entry.
 */
package game;

import javax.microedition.lcdui.Image;

public final class ImageTile {
    public int index;

    private int x;
    private int y;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public ImageTile(int col, int row) {
        // x is col * constants[0] + constants[1]; y adds one extra constants[0] step plus 3, so
        // row 0 already sits one step down.
        x = col * constants[0] + constants[1];
        y = row * constants[0] + constants[0] + constants[2];
    }

    public final void draw(ScaledGraphics g) {
        if (isZero(Clock.ready ? 1 : 0) && isNotNull(loadImage())) {
            g.drawImage((Image) loadImage(), x, y, constants[3]);
        }
    }

    private Object loadImage() {
        Object img = GameState.cache.get(String.valueOf(index));
        if (isNotNull(img)) {
            return img;
        }
        return null;
    }

    private static boolean isZero(int v) { return v == 0; }
    private static boolean isNotNull(Object o)  { return o != null; }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (90 + 43 - 7 + 17) ^ (83 + 103 - 83 + 48);
        constants[1] = 0x07 ^ 0x0B;
        constants[2] = "   ".length();
        constants[3] = 0x48 ^ 0x69;
    }

    public static void cinitclone()  { initConstants(); }
    public static void clears() {}
}
