/*
 * Holds an image, which may not yet be loaded, together with its creation time, set at
 * construction, and a last-used time starting at zero.
 */
import javax.microedition.lcdui.Image;

public final class ImageEntry {
    public Image image;
    public long createdAt;
    public long lastUsed;

    static {
        Static.regClass(40);
        cinitclone();
    }

    public static void cinitclone() {}

    public ImageEntry() {
        this.image = null;
        this.lastUsed = 0;
        createdAt = System.currentTimeMillis();
    }

    public static void clears() {}
}
