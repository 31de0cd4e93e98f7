import javax.microedition.lcdui.Image;

/**
 * Cuts the source image into equal horizontal strips, each tileHeight rows tall, and draws one
 * strip chosen by index.
 */
public final class ImageTiler
{
    static {
        Static.regClass(146);
        cinitclone();
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        intConstants = new int[1];
        intConstants[0] = (0x17 ^ 0x59 ^ (0x33 ^ 0x4d)) & (0x6b ^ 0x60 ^ (0x81 ^ 0xba) ^ -" ".length());
    }

    public final void drawTile(int index, int x, int y, int transform, int anchor, ScaledGraphics graphics)
    {
        // An index outside 0 to tileCount - 1 draws nothing instead of throwing.
        if(isNonNegative(index) && lessThan(index, tileCount))
            graphics.drawRegion(sourceImage, intConstants[0], stripOffsets[index], tileOffset, tileHeight, transform, x, y, anchor);
    }

    private static boolean isNonNegative(int a)
    {
        return a >= 0;
    }

    public ImageTiler(Image image, int offset, int height)
    {
        sourceImage = image;
        tileOffset = offset;
        tileHeight = height;
        imageHeight = image.getHeight();
        // Integer division drops a partial last strip: an image 100 rows high with tileHeight 30
        // gives 3 strips. A tileHeight of zero throws ArithmeticException.
        tileCount = imageHeight / tileHeight;
        stripOffsets = new int[tileCount];
        // y offset of each horizontal strip in the source image
        for(int k = intConstants[0]; lessThan(k, tileCount); k++)
            stripOffsets[k] = k * tileHeight;
    }

    private int stripOffsets[];
    private Image sourceImage;
    private int imageHeight;
    private static int intConstants[];
    private int tileOffset;
    private int tileCount;
    private int tileHeight;

    public static void clears()
    {
    }
}
