/*
 * Wraps an MIDP Graphics so callers draw in logical units: positions and sizes are multiplied by
 * the shared static scale before being passed on, and translation and image-size getters divide
 * back by it. Colours, anchors, transforms and arc angles pass through unchanged. The static
 * initializer sets scale from constants[2], which is 1, and every instance shares that value.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {

    /**
     * Public and static, so a change affects every instance and any layout already derived from
     * it, such as GameMenu.offsetX.
     */
    public static int scale;

    private static int[] constants;

    public Graphics graphics;

    static {
        Static.regClass(137);
        cinitclone();
    }

    public ScaledGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    /**
     * The start and arc angles come from the constants table and are left unscaled, because
     * Graphics.drawArc takes them in degrees.
     */
    public final void drawArc(int x, int y, int width, int height) {
        x *= scale;
        y *= scale;
        width *= scale;
        height *= scale;
        graphics.drawArc(x, y, width, height, constants[0], constants[1]);
    }

    /**
     * Integer division truncates, e.g. an image 101 pixels wide at scale 2 reports 50.
     */
    public static int getImageWidth(Image image) {
        return image.getWidth() / scale;
    }

    /**
     * Only the position is scaled; the image itself is drawn at its native pixel size.
     */
    public final void drawImage(Image image, int x, int y, int anchor) {
        x *= scale;
        y *= scale;
        graphics.drawImage(image, x, y, anchor);
    }

    public final int getOffsetX() {
        return graphics.getTranslateX() / scale;
    }

    public final void drawRect(int x, int y, int width, int height) {
        x *= scale;
        y *= scale;
        width *= scale;
        height *= scale;
        graphics.drawRect(x, y, width, height);
    }

    public final void fillRoundRect(int x, int y, int width, int height, int rounding, int roundingWidth) {
        x *= scale;
        y *= scale;
        width *= scale;
        height *= scale;
        rounding *= scale;
        roundingWidth *= scale;
        graphics.fillRoundRect(x, y, width, height, rounding, roundingWidth);
    }

    public static void cinitclone() {
        initConstants();
        ScaledGraphics.scale = constants[2];
    }

    public final void drawRoundRect(int x, int y, int width, int height, int rounding, int roundingWidth) {
        x *= scale;
        y *= scale;
        width *= scale;
        height *= scale;
        rounding *= scale;
        roundingWidth *= scale;
        graphics.drawRoundRect(x, y, width, height, rounding, roundingWidth);
    }

    public final void translate(int x, int y) {
        x *= scale;
        y *= scale;
        graphics.translate(x, y);
    }

    public final void setClip(int x, int y, int width, int height) {
        x *= scale;
        y *= scale;
        width *= scale;
        height *= scale;
        graphics.setClip(x, y, width, height);
    }

    public final void fillRect(int x, int y, int width, int height) {
        x *= scale;
        y *= scale;
        width *= scale;
        height *= scale;
        graphics.fillRect(x, y, width, height);
    }

    public static int getImageHeight(Image image) {
        return image.getHeight() / scale;
    }


    public final void drawLine(int x1, int y1, int x2, int y2) {
        x1 *= scale;
        y1 *= scale;
        x2 *= scale;
        y2 *= scale;
        graphics.drawLine(x1, y1, x2, y2);
    }

    /**
     * The source rectangle is scaled too, so the region is picked in logical units; trans and
     * anchor pass through as MIDP codes.
     */
    public final void drawRegion(Image image, int x_src, int y_src, int width, int height, int trans, int x_dest, int y_dest, int anchor) {
        x_dest *= scale;
        y_dest *= scale;
        x_src *= scale;
        y_src *= scale;
        width *= scale;
        height *= scale;
        graphics.drawRegion(image, x_src, y_src, width, height, trans, x_dest, y_dest, anchor);
    }

    public final void setColor(int rgb) {
        graphics.setColor(rgb);
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = (146 + 148 - 224 + 90 ^ 39 + 89 - 67 + 96) & (0x2E ^ 9 ^ (0x11 ^ 0xB) ^ -1);
        constants[1] = -(~0x5420 & 0x74A4) & (~0x4414 & 0x65FF);
        constants[2] = 1;
    }

    public final int getOffsetY() {
        return graphics.getTranslateY() / scale;
    }

    /**
     * Leaves graphics null, so it must be assigned before any drawing method is called.
     */
    public ScaledGraphics() {
    }

    public static void clears() {
    }
}
