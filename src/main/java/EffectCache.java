import javax.microedition.lcdui.Image;

public final class EffectCache
{
    static {
        Static.regClass(152);
        cinitclone();
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    /**
     * Creates the entry and stores it in the map before looking at data. Null data throws inside
     * the try, so the exception is swallowed and the entry stays without an image.
     */
    public static void storeImage(short effectId, byte data[])
    {
        try
        {
            CacheEntry entry = (CacheEntry)effectCache.get(String.valueOf(effectId));
            if(isNull(entry))
                entry = new CacheEntry();
            effectCache.put(String.valueOf(effectId), entry);
            if(isPositive(data.length))
            {
                entry.image = Image.createImage(data, intConstants[0], data.length);
            } else
            {
                // An empty array records the current time in seconds instead. getEffect compares
                // against this value before it retries a load.
                entry.timestamp = (int)(System.currentTimeMillis() / 1000L);
            }
        }
        catch(Exception e) { }
    }

    private static boolean isNotNull(Object a)
    {
        return a != null;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }

    public static void cinitclone()
    {
        initConstants();
        effectCache = new SyncHashtable();
        imageCache = new SyncHashtable();
    }

    /**
     * Tries the record store first, then the bundled resource, then a network request. The entry
     * is returned even when its image is still null. The method returns null only if an exception
     * is thrown.
     */
    public static CacheEntry getEffect(short effectId)
    {
        try
        {
            CacheEntry entry = (CacheEntry)effectCache.get(String.valueOf(effectId));
            if(!isNotNull(entry) || isNotNull(entry) && isNull(entry.image))
            {
                if(isNull(entry))
                {
                    entry = new CacheEntry();
                    effectCache.put(String.valueOf(effectId), entry);
                }
                entry.image = Decoder.decodeImage(RecordStore2.loadRecord((new StringBuffer()).append("effect ").append(effectId).toString()));
                // retry a missing image at most once every 10 seconds
                if(isNull(entry.image) && isPositive(compareLong(System.currentTimeMillis() / 1000L - entry.timestamp, 10L)))
                {
                    entry.timestamp = (int)(System.currentTimeMillis() / 1000L);
                    // Negative ids skip the bundled resource and go straight to the network
                    // request.
                    if(isNonNegativeInt(effectId))
                        entry.image = Clock.loadImage((new StringBuffer()).append("/eff_auto/").append(effectId).append(".png").toString());
                    if(isNull(entry.image) && isNonZero(AppContext.getInstance().isConnected() ? 1 : 0))
                    {
                        NetworkManager.getInstance().requestEffect(effectId);
                        // Restamps the time after the request, so the next retry waits from this
                        // point.
                        entry.timestamp = (int)(System.currentTimeMillis() / 1000L);
                    }
                }
            }
            return entry;
        }
        catch(Exception e)
        {
            return null;
        }
    }

    private static int compareLong(long a, long b)
    {
        // Returns 1, 0 or -1 like compareTo. The caller wants 1, so the gap must be strictly more
        // than 10 seconds.
        return a >= b ? a != b ? 1 : 0 : -1;
    }

    private static boolean isNonNegativeInt(int a)
    {
        return a >= 0;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static void initConstants()
    {
        intConstants = new int[1];
        intConstants[0] = (0x34 ^ 0x20 ^ (0x34 ^ 0x18)) & (72 + 5 - 40 + 154 ^ 7 + 67 - -26 + 35 ^ -" ".length());
    }

    private static int intConstants[];
    public static SyncHashtable imageCache;
    public static SyncHashtable effectCache;

    public static void clears()
    {
    }
}
