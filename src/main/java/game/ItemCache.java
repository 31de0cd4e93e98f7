/*
 * Keeps every registered ItemData in one shared static table keyed by the item id boxed as a
 * Short. register stores or replaces an entry by id, getItem and getWeight read by id, and
 * findByName scans all entries. cinitclone assigns a new empty table, so calling it again drops
 * everything registered so far.
 */
package game;

import java.util.Enumeration;

public final class ItemCache {
    public static SyncHashtable items;

    static {
        Static.regClass(124);
        cinitclone();
    }

    public static ItemData getItem(short id) {
        return (ItemData) items.get(new Short(id));
    }

    public static short getWeight(short id) {
        return getItem(id).value;
    }

    public static ItemData findByName(String name, byte requiredCategory) {
        Enumeration en = items.elements();
        while (isNonZero(en.hasMoreElements() ? 1 : 0)) {
            ItemData item = (ItemData) en.nextElement();
            // Returns the first match the enumeration yields. An item matches when its title
            // equals name and its category is either 2 or requiredCategory.
            if (isNonZero(item.title.equals(name) ? 1 : 0)
                && (!notEquals(item.category, constants[0])
                    || equals(item.category, requiredCategory))) {
                return item;
            }
        }
        return null;
    }

    public static void register(ItemData item) {
        items.put(new Short(item.id), item);
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = "  ".length();
    }

    private static boolean notEquals(int a, int b) { return a != b; }
    private static boolean equals(int a, int b)    { return a == b; }
    private static boolean isNonZero(int v)        { return v != 0; }

    public static void cinitclone() {
        initConstants();
        items = new SyncHashtable();
    }

    public static void clears() {}
}
