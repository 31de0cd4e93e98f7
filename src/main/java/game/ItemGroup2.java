/*
 * Pairs a count with two ItemDefinition arrays; nothing here ties count to their lengths.
 */
package game;

public final class ItemGroup2 {
    public int count;
    public ItemDefinition[] primaryItems;
    public ItemDefinition[] secondaryItems;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(56);
        cinitclone();
    }
}
