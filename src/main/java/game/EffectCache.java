/*
 * Caches effect images in cache, keyed by the decimal string of the effect id. storeEffectImage
 * records data received for an id: non-empty bytes become the image, while empty bytes only stamp
 * the current time in seconds. getEffect returns an entry that already has an image. Otherwise it
 * reloads from RecordStorage through Decompressor, then from a bundled PNG, then by a network
 * request, and the timestamp limits how often the last two are tried. Both methods catch all
 * exceptions.
 */
package game;

import javax.microedition.lcdui.Image;

public final class EffectCache {
    private static boolean isNonZero(int value)
        {
            return value != 0;
        }

    // Precomputed integer constants; constants[0] is 0.
    private static int constants[];

    public static SyncHashtable secondaryCache;

    public static SyncHashtable cache;

    private static boolean isNotNull(Object o)
        {
            return o != null;
        }

    private static boolean isPositive(int value)
        {
            return value > 0;
        }

    /**
     * An existing entry is reused, so storing again replaces the image but keeps the old
     * timestamp. The put happens before decoding, so if createImage throws, the entry still stays
     * cached, and the exception is ignored.
     */
    public static void storeEffectImage(short effectId, byte[] data) {
        try {
            EffectEntry fx = (EffectEntry) cache.get(String.valueOf(effectId));
            if (isNull(fx)) {
                fx = new EffectEntry();
            }
            cache.put(String.valueOf(effectId), fx);
            if (isPositive(data.length)) {
                fx.image = Image.createImage(data, constants[0],
                        data.length);
            }
            else {
                // An empty payload records the time in seconds. getEffect then waits more than 10
                // s from this stamp before looking the effect up again.
                fx.timestamp = (int) (System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception ex) {
        }
    }

    private static boolean isNull(Object o)
        {
            return o == null;
        }

    public static void cinitclone() {
        initConstants();
        cache = new SyncHashtable();
        secondaryCache = new SyncHashtable();
    }

    /**
     * Only an entry with a non-null image is a hit. Every miss retries the stored record first,
     * and the timestamp gates only the resource load and the network request.
     */
    public static EffectEntry getEffect(short elementId) {
        try {
            EffectEntry fx = (EffectEntry) cache.get(String.valueOf(elementId));
            // The second operand is always true whenever the first is, so this reduces to fx !=
            // null && fx.image != null.
            if ((isNotNull(fx)) && ((!isNotNull(fx)) || (!isNull(fx.image)))) {
                System.currentTimeMillis();
            }
            else {
                if (isNull(fx)) {
                    fx = new EffectEntry();
                    cache.put(String.valueOf(elementId), fx);
                }
                // The record name is "effect " followed by the id, so id 12 reads the record
                // "effect 12".
                fx.image = Decompressor.decompress(RecordStorage.readBytes(
                        new StringBuffer().append("effect ").append(elementId).toString()));
                // Missing images are looked up again only after more than 10 seconds.
                if ((isNull(fx.image))
                        && (isPositive(compareLong(System.currentTimeMillis() / 1000L -
                                fx.timestamp, 10L)))) {
                    fx.timestamp = (int) (System.currentTimeMillis() / 1000L);
                    // Negative ids skip the bundled resource "/eff_auto/<id>.png". For example, id
                    // 7 loads "/eff_auto/7.png", while id -3 goes straight to the online request.
                    if (isNonNegative(elementId)) {
                        fx.image = Clock.loadImage(new StringBuffer()
                                .append("/eff_auto/").append(elementId).append(".png").toString());
                    }
                    if ((isNull(fx.image)) &&
                            (isNonZero(Application
                                    .getInstance().isOnline() ? 1 : 0))) {
                        // The request is made only while the application reports being online. The
                        // timestamp is stamped again so the next request waits at least another 10
                        // s.
                        Network.getInstance().requestEffect(elementId);
                        fx.timestamp = (int) (System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                }
            }
            // The entry is returned even when its image is still null, so callers have to check
            // image themselves.
            return fx;
        }
        catch (Exception ex) {
            // Any exception, including a failed decompress or cast, makes the caller receive null
            // instead of an entry.
            return null;
        }
    }

    /**
     * Returns -1, 0 or 1. getEffect needs a result of 1, so the elapsed time must be strictly
     * greater than 10 s: stamp 100 with now 111 passes, but now 110 does not.
     */
    private static int compareLong(long a, long b)
        {
            return a < b ? -1 : a == b ? 0 : 1;
        }

    private static boolean isNonNegative(int value)
        {
            return value >= 0;
        }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x34 ^ 0x20 ^ (0x34 ^ 0x18)) & (72 + 5 - 40 + 154 ^
                7 + 67 - -26 + 35 ^ -" ".length());
    }

    public static void clears() {
    }

    static {
        Static.regClass(152);
        cinitclone();
    }
}
