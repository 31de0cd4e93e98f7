/*
 * Static registry of item definitions kept in a SyncHashtable keyed by the item id boxed as a
 * Short. getItem and getCost read by id, and findByName scans every entry.
 */
package game2;

import java.util.Enumeration;

public final class ItemRegistry {

    public static SyncHashtable items;
    private static int[] constants;
    static {
        Static.regClass(124);
        ItemRegistry.cinitclone();
    }

 public static void cinitclone() {
        ItemRegistry.initConstants();
        items = new SyncHashtable();
    }

 private static void initConstants() {
        ItemRegistry.constants = new int[1];
        ItemRegistry.constants[0] = "  ".length();
    }

 public static void register(ItemDef itemDef) {
        items.put(new Short(itemDef.itemId), itemDef);
    }

 public static ItemDef getItem(short s) {
        return (ItemDef)items.get(new Short(s));
    }

 public static short getCost(short s) {
        // There is no null check here, so the id must already be registered; the cost field is
        // read from whatever getItem returns.
        return ItemRegistry.getItem(s).cost;
    }

 // An item in slot 2 matches any requested slot.
 public static ItemDef findByName(String string, byte by) {
        Enumeration enumeration = items.elements();
        while (!ItemRegistry.isZero(enumeration.hasMoreElements() ? 1 : 0)) {
            ItemDef itemDef = (ItemDef)enumeration.nextElement();
            // The loop skips entries whose display name differs, then entries whose slot is
            // neither 2 nor by. The first survivor in enumeration order is returned, so with
            // duplicate names the result depends on table order; a null displayName would throw
            // here.
            if (!ItemRegistry.isNonZero(itemDef.displayName.equals(string) ? 1 : 0) || ItemRegistry.notEquals(itemDef.slot, ItemRegistry.constants[0]) && !ItemRegistry.isEqual(itemDef.slot, by)) continue;
            return itemDef;
        }
        return null;
    }

 private static boolean notEquals(int a, int b) {
        return a != b;
    }

 private static boolean isEqual(int a, int b) {
        return a == b;
    }

 private static boolean isZero(int a) {
        return a == 0;
    }

 private static boolean isNonZero(int a) {
        return a != 0;
    }

 public static void clears() {
    }

}
