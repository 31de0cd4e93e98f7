package game;

import javax.microedition.lcdui.Image;

/** Turns stored or received image bytes (png) into an Image. */
public final class Decompressor {

    static {
        Static.regClass(70);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    /** The image, or null when there are no bytes or they are not an image. */
    public static Image decompress(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
