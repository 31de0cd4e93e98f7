/**
 * Holds two CharacterStats arrays, primary and secondary, with a separate count field; it has no
 * methods of its own.
 */
public final class StatTable
{

    public static void cinitclone()
    {
    }

    public StatTable()
    {
    }

    public static void clears()
    {
    }

    public CharacterStats primaryStats[];
    public CharacterStats secondaryStats[];
    public int count;

    static 
    {
        Static.regClass(56);
        cinitclone();
    }
}
