public final class Bounds
{
    static {
        Static.regClass(153);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    /**
     * Rectangle edges. Nothing here keeps left <= right or top <= bottom.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public static void clears()
    {
    }
}
