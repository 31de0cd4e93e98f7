/*
 * Keeps a static SyncHashtable that maps spell ids to Ability objects. cinitclone creates the
 * table, and the static initializer calls it. lookup boxes the short the same way register does
 * and casts the stored value back.
 */
package game2;

public final class AbilityRegistry
{
    public static void register(Ability ability)
    {
        // The key is a boxed copy of spellId taken at this call, so changing spellId afterwards
        // leaves the entry under its old id.
        registry.put(new Short(ability.spellId), ability);
        "".length();
    }

    public static Ability lookup(short spellId)
    {
        return (Ability)registry.get(new Short(spellId));
    }

    public static void clears()
    {
    }

    public AbilityRegistry()
    {
    }

    private static SyncHashtable registry;

    static 
    {
        Static.regClass(94);
        cinitclone();
    }

    public static void cinitclone()
    {
        registry = new SyncHashtable();
    }
}
