/*
 * Mutable rectangle plus a frame number, all public with no accessors.
 */
package game2;

public final class Bounds
{
    public static void clears()
    {
    }

    public int x;
    public int y;
    public int width;
    public int height;
    public int frame;

    static 
    {
        Static.regClass(173);
        cinitclone();
    }

    public static void cinitclone()
    {
    }
}
