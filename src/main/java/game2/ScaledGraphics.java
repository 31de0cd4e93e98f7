/*
 * Drawing code passes logical units, and each method here converts them to device pixels by
 * multiplying by the static scale. getOffsetX, getOffsetY and the image size helpers convert back
 * the other way by integer division. Colours, anchors, region transforms and arc angles pass
 * through unchanged. The static initializer sets scale to 1, and that one value is shared by every
 * instance and by MenuState's bar width.
 */
package game2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a Graphics and multiplies all coordinates and sizes by a global scale factor.
 */
public final class ScaledGraphics
{
    /**
     * The no-argument constructor leaves this null, so it must be assigned before any draw call.
     */
    public Graphics graphics;
    public static int scale;
    private static int[] constants;

    static {
        Static.regClass(137);
        cinitclone();
    }
    
    public final void drawArc(final int n, final int n2, final int n3, final int n4) {
        // Always draws a full arc, with start angle 0 and extent 360; only the bounding box is
        // scaled.
        this.graphics.drawArc(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, constants[0], constants[1]);
    }
    
    public final void translate(final int n, final int n2) {
        this.graphics.translate(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale);
    }
    
    public final void drawImage(final Image image, final int n, final int n2, final int n3) {
        // Only the position is scaled; the image's own pixels and the anchor n3 are used as given.
        this.graphics.drawImage(image, n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3);
    }
    
    public final void drawRegion(final Image image, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // The source rectangle n to n4 and the destination point n6, n7 are scaled, but the
        // transform n5 and the anchor n8 are not. At scale 2, a 10 by 10 region at 3, 4 reads
        // image pixels starting at 6, 8 with size 20 by 20.
        this.graphics.drawRegion(image, n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5, n6 * ScaledGraphics.scale, n7 * ScaledGraphics.scale, n8);
    }
    
    public final int getOffsetX() {
        // Integer division truncates. At scale 2 with a device translation of 5 this returns 2, so
        // translating by its negative, as MenuState.render does, leaves 1 pixel of offset.
        return this.graphics.getTranslateX() / ScaledGraphics.scale;
    }
    
    public final int getOffsetY() {
        return this.graphics.getTranslateY() / ScaledGraphics.scale;
    }
    
    public final void drawLine(final int n, final int n2, final int n3, final int n4) {
        this.graphics.drawLine(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public static int getImageWidth(final Image image) {
        // Gives the width in logical units, truncated; a 45-pixel-wide image at scale 2 reports
        // 22.
        return image.getWidth() / ScaledGraphics.scale;
    }
    
    public final void setClip(final int n, final int n2, final int n3, final int n4) {
        this.graphics.setClip(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public final void fillRoundRect(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        this.graphics.fillRoundRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5 * ScaledGraphics.scale, n6 * ScaledGraphics.scale);
    }
    
    public static int getImageHeight(final Image image) {
        return image.getHeight() / ScaledGraphics.scale;
    }
    
    public final void setColor(final int color) {
        this.graphics.setColor(color);
    }
    
    public ScaledGraphics() {
    }
    
    public ScaledGraphics(final Graphics graphics) {
        super();
        this.graphics = graphics;
    }
    
    public final void fillRect(final int n, final int n2, final int n3, final int n4) {
        this.graphics.fillRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public final void drawRoundRect(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        this.graphics.drawRoundRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5 * ScaledGraphics.scale, n6 * ScaledGraphics.scale);
    }
    
    public final void drawRect(final int n, final int n2, final int n3, final int n4) {
        this.graphics.drawRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public static void cinitclone() {
        initConstants();
        // constants[2] is 1, so coordinates pass through unchanged until scale is set to something
        // else.
        ScaledGraphics.scale = ScaledGraphics.constants[2];
    }
    
    public static void clears() {
    }
    
    private static void initConstants() {
        (ScaledGraphics.constants = new int[3])[0] = 0;
        ScaledGraphics.constants[1] = 360;
        ScaledGraphics.constants[2] = " ".length();
    }
}
