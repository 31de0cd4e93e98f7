/**
 * Data record pairing an index, count, type byte and flags with a Spell array, a label and option
 * strings.
 */
public final class ItemDef2
{

    public static void cinitclone()
    {
    }

    public ItemDef2()
    {
    }

    public static void clears()
    {
    }

    public int index;
    public int count;
    public byte type;
    public int flags;
    public Spell spells[];
    public String label;
    public String options[];

    static 
    {
        Static.regClass(112);
        cinitclone();
    }
}
