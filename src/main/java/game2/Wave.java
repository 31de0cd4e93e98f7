/*
 * Plain data holding two Stats arrays and a count, with no logic of its own.
 */
package game2;

public final class Wave
{
    public static void clears()
    {
    }

    public Stats primaryStats[];
    public Stats secondaryStats[];
    public int count;

    static 
    {
        Static.regClass(56);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public Wave()
    {
    }
}
