/*
 * Plain data for a unit type: index, label, options, ability list, flags and type byte.
 * Ability.render draws count as a frame number.
 */
package game2;

public final class UnitType
{
    public static void clears()
    {
    }

    public int index;
    public String label;
    public int count;
    public String options[];
    public Ability spells[];
    public int flags;
    public byte type;

    static 
    {
        Static.regClass(112);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public UnitType()
    {
    }
}
