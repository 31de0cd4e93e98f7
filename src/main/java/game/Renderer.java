package game;

import javax.microedition.lcdui.Image;

/**
 * Draws the game's images by id from a shared cache, loading each from the record store or,
 * failing that, asking the server for it. An instance is one frame rectangle of an image sheet.
 */
public final class Renderer {
    /**
     * CachedImage entries keyed by String.valueOf(id); TimedBuff fills it the same way. The keys of
     * the images held, from the store or the server (Decoder 21), are in GameState.slots in that order.
     */
    public static SyncHashtable imageCache;

    public int x, y, width, height;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public Renderer(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static void cinitclone() {
        imageCache = new SyncHashtable();
    }

    public static void clears() {
        imageCache = null;
    }

    /**
     * The image for id, or null while it is missing. The first call reads the record named by the
     * id; when there is none it asks the server, and asks again at most once a minute.
     */
    private static Image image(int id) {
        String key = String.valueOf(id);
        CachedImage entry = (CachedImage) imageCache.get(key);
        if (entry == null) {
            entry = new CachedImage();
            imageCache.put(key, entry);
            entry.image = Decompressor.decompress(RecordStorage.readBytes(key));
            if (entry.image == null) {
                entry.lastUsed = System.currentTimeMillis();
                Network.getInstance().requestImage((short) id);
            } else {
                GameState.slots.addElement(key);
            }
        } else if (entry.image == null && System.currentTimeMillis() - entry.lastUsed > 60000L) {
            entry.lastUsed = System.currentTimeMillis();
            Network.getInstance().requestImage((short) id);
        }
        return entry.image;
    }

    /** Whether the image for id is loaded; a missing one is requested. */
    public static boolean isReady(int id) {
        return image(id) != null;
    }

    /**
     * Draws the whole image id at (x, y) with a Sprite transform and a Graphics anchor. Nothing is
     * drawn while the image is missing.
     */
    public static void draw(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        Image img = image(id);
        if (img != null) {
            g.drawRegion(img, 0, 0, ScaledGraphics.getImageWidth(img), ScaledGraphics.getImageHeight(img), transform,
                    x, y, anchor);
        }
    }
}
