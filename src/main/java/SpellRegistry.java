/**
 * Static lookup of Spell objects held in one SyncHashtable. register stores a spell under its
 * spellId wrapped in a Short, and get looks it up by that same id.
 */
public final class SpellRegistry
{

    public static Spell get(short id)
    {
        return (Spell)registry.get(new Short(id));
    }

    public static void cinitclone()
    {
        registry = new SyncHashtable();
    }

    public SpellRegistry()
    {
    }

    public static void register(Spell spell)
    {
        registry.put(new Short(spell.spellId), spell);
    }

    public static void clears()
    {
    }

    private static SyncHashtable registry;

    static 
    {
        Static.regClass(94);
        cinitclone();
    }
}
