/*
 * Keeps effect images in imageCache, one CacheEntry per effect id, keyed by the id as a decimal
 * string. putEffect stores bytes received for an id. getEffect returns that id's entry; when the
 * image is missing it first tries RecordStorage, then a bundled PNG or a server request at most
 * every 10 seconds. Callers must check entry.image, which can still be null after getEffect
 * returns.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class EffectCache
{
    private static int[] constants;
    public static SyncHashtable effectCache;
    public static SyncHashtable imageCache;
    
    static {
        Static.regClass(152);
        cinitclone();
    }
    
    public static void putEffect(final short id, final byte[] data) {
        try {
            CacheEntry entry;
            if ((entry = (CacheEntry) imageCache.get(String.valueOf(id))) == null) {
                entry = new CacheEntry();
            }
            imageCache.put(String.valueOf(id), entry);
            // Empty data stamps the entry with the current second instead of storing an image,
            // which delays getEffect's fallback. Stamped at 100, a call at 105 sees 5 seconds, not
            // more than 10, so it does not retry.
            if (data.length > 0) {
                entry.image = Image.createImage(data, EffectCache.constants[0], data.length);
            }
            else {
                entry.timestamp = (int) (System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception e) {
        }
    }
    
    public static void cinitclone() {
        initConstants();
        imageCache = new SyncHashtable();
        effectCache = new SyncHashtable();
    }
    
    public static CacheEntry getEffect(final short id) {
        try {
            CacheEntry entry;
            if ((entry = (CacheEntry) imageCache.get(String.valueOf(id))) != null && entry.image != null) {
                System.currentTimeMillis();
            }
            else {
                if (entry == null) {
                    entry = new CacheEntry();
                    imageCache.put(String.valueOf(id), entry);
                }
                // The stored record is decoded again on every call while the image is still null.
                entry.image = ImageDecoder.decode(RecordStorage.load("effect " + id));
                // fall back to the bundled image and a server request at most every 10 seconds
                if (entry.image == null && System.currentTimeMillis() / 1000L - entry.timestamp > 10L) {
                    entry.timestamp = (int) (System.currentTimeMillis() / 1000L);
                    // Negative ids skip the bundled resource and go straight to the server request
                    // when connected.
                    if (id >= 0) {
                        entry.image = ResourceLoader.loadImage("/eff_auto/" + id + ".png");
                    }
                    if (entry.image == null && ConnectionState.getInstance().isConnected()) {
                        NetworkManager.getInstance().requestEffect(id);
                        entry.timestamp = (int) (System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                }
            }
            return entry;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }
    
    public static void clears() {
    }
}
