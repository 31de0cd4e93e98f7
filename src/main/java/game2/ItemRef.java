/*
 * Immutable pairing of an item definition with a count and a label; all three fields are final and
 * set only by the constructor.
 */
package game2;

public final class ItemRef {

    public final ItemDef item;
    public final int count;
    public final String label;
    static {
        Static.regClass(190);
        ItemRef.cinitclone();
    }

 public ItemRef(ItemDef itemDef, int n, String string) {
        this.item = itemDef;
        this.count = n;
        this.label = string;
    }

 public static void cinitclone() {
    }

 public static void clears() {
    }

}
