/*
 * Pairs an ItemData with an int index and a text label; all three are final and set only by the
 * constructor.
 */
package game;

public final class ItemEntry {
    public final ItemData item;
    public final int      index;
    public final String   text;

    static {
        Static.regClass(190);
        cinitclone();
    }

    public ItemEntry(ItemData data, int frame, String label) {
        item  = data;
        index = frame;
        text  = label;
    }

    public static void cinitclone()  {}
    public static void clears() {}
}
