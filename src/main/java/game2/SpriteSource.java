/*
 * Plain holder of a name and an index; SpriteKey uses the name as its key prefix and the index to
 * decide scaling.
 */
package game2;

public final class SpriteSource
{
    public static void clears()
    {
    }

    public String name;
    public int index;

    static 
    {
        Static.regClass(47);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public SpriteSource()
    {
    }
}
