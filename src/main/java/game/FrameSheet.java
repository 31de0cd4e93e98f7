/*
 * Splits an image into equal frames stacked top to bottom and draws one frame by index. The
 * constructor derives frameCount from the image height and records each frame's y offset. draw
 * then maps an index to its source rectangle and passes it to ScaledGraphics.drawRegion.
 */
package game;

import javax.microedition.lcdui.Image;

public final class FrameSheet {
    // Precomputed integer constants; constants[0] is 0.
    private static int constants[];

    private Image image;

    private int frameWidth;

    private int frameCount;

    private int rowOffsets[];

    private int frameSize;

    private int imageHeight;

    private static boolean isNonNegative(int value)
        {
            return value >= 0;
        }

    private static boolean isLessThan(int a, int b)
        {
            return a < b;
        }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x17 ^ 0x59 ^ (0x33 ^ 0x4d)) & (0x6b ^ 0x60 ^
                (0x81 ^ 0xba) ^ -" ".length());
    }

    /**
     * An index outside 0 to frameCount - 1 draws nothing. The source rectangle is x 0, y
     * rowOffsets[i], frameWidth wide and frameSize tall, and l, j, k and i1 are passed on in that
     * order.
     */
    public final void draw(int i, int j, int k, int l, int i1, ScaledGraphics g) {
        if ((isNonNegative(i) && isLessThan(i, frameCount))) {
            g.drawRegion(image, constants[0],
                    rowOffsets[i], frameWidth, frameSize, l, j, k, i1);
        }
    }

    public FrameSheet(Image image, int i, int j) {
        this.image = image;
        frameWidth = i;
        frameSize = j;
        imageHeight = image.getHeight();
        // Integer division drops leftover rows: height 100 with frameSize 32 gives 3 frames, and
        // rows 96 to 99 are never drawn. A frameSize of 0 throws ArithmeticException here.
        frameCount = imageHeight / frameSize;
        rowOffsets = new int[frameCount];
        // Frames are stacked vertically; store the y offset of each one.
        int k = constants[0];
        while (isLessThan(k, frameCount)) {
            rowOffsets[k] = k * frameSize;
            k++;
        }
    }

    public static void clears() {
    }

    static {
        Static.regClass(146);
        cinitclone();
    }
}
