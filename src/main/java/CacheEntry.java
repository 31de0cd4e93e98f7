import javax.microedition.lcdui.Image;

public final class CacheEntry
{
    static {
        Static.regClass(68);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    /**
     * Time in seconds since the epoch of the last failed or requested load. EffectCache stores it
     * truncated to int.
     */
    public long timestamp;
    public Image image;

    public static void clears()
    {
    }
}
