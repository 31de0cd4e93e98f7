/*
 * Draws one band of a source image, chosen by index, through a Painter. The band start offsets are
 * computed once in the constructor.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class ImageTiler
{
    private Image sourceImage;
    private int tileHeight;
    private int[] stripOffsets;
    private int tileCount;
    private int tileOffset;
    private int imageHeight;
    
    static {
        Static.regClass(146);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public final void drawTile(final int index, final int x, final int y, final int transform, final int anchor, final Painter painter) {
        // Indexes outside 0 to tileCount-1 draw nothing.
        if (index >= 0 && index < this.tileCount) {
            painter.drawRegion(this.sourceImage, 0, this.stripOffsets[index], this.tileOffset, this.tileHeight, transform, x, y, anchor);
        }
    }
    
    public ImageTiler(final Image sourceImage, final int tileOffset, final int tileHeight) {
        this.sourceImage = sourceImage;
        this.tileOffset = tileOffset;
        this.tileHeight = tileHeight;
        this.imageHeight = sourceImage.getHeight();
        // Counts whole tiles only. A 100-pixel image with tileHeight 24 gives 4 tiles at offsets
        // 0, 24, 48 and 72; the last 4 rows are never drawn.
        this.tileCount = this.imageHeight / tileHeight;
        this.stripOffsets = new int[this.tileCount];
        // the image is a vertical strip of equally tall tiles
        for (int i = 0; i < this.tileCount; ++i) {
            this.stripOffsets[i] = i * tileHeight;
        }
    }
    
    public static void clears() {
    }
}
