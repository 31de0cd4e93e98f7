/**
 * Mutable record of a position, width, height and frame number, with no behaviour beyond
 * construction and class registration.
 */
public final class StatBlock
{

    public static void cinitclone()
    {
    }

    public StatBlock()
    {
    }

    public static void clears()
    {
    }

    public int x;
    public int y;
    public int width;
    public int frame;
    public int height;

    static 
    {
        Static.regClass(173);
        cinitclone();
    }
}
