/*
 * Holds an image with its creation time, stamped when constructed, and a last-used time that
 * starts at zero.
 */
package game;

import javax.microedition.lcdui.Image;

public final class CachedImage {

    public Image image;
    public long createdTime;
    public long lastUsed;

    static {
	Static.regClass(40);
	cinitclone();
}
    public static void cinitclone() {
}
    public CachedImage() {
        image = null;
        lastUsed = 0;
        createdTime = System.currentTimeMillis();
     }

    public static void clears() {
    }
}
