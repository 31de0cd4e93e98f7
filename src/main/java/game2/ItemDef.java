/*
 * Public record of an item's id, category, slot, texts, tier, cost and stack limit. It carries two
 * category range checks that read a constants table built at class load.
 */
package game2;

public final class ItemDef {

    public short itemId;
    public byte category;
    public byte slot;
    public String displayName;
    public String description;
    public byte tier;
    public short cost;
    public short maxStack;
    public boolean stackable;
    private static int[] constants;
    static {
        Static.regClass(170);
        ItemDef.cinitclone();
    }

 public ItemDef(short s, byte by, byte by2, String string, String string2, byte by3, short s2, short s3, boolean bl) {
        this.itemId = s;
        this.category = by;
        this.slot = by2;
        this.displayName = string;
        this.description = string2;
        this.tier = by3;
        this.cost = s2;
        this.maxStack = s3;
        this.stackable = bl;
    }

 /**
  * True only for category 0 through 15, so a negative byte such as -3 fails the first test.
  */
 public boolean isValid() {
        if (ItemDef.isNonNegative(this.category) && ItemDef.isAtMost(this.category, ItemDef.constants[0])) {
            return ItemDef.constants[1] != 0;
        }
        return ItemDef.constants[2] != 0;
    }

 /**
  * True only for category 23 through 25, since constants[3] evaluates to 181 ^ 162 = 23. A
  * category of 24 is rare but falls outside the 0 to 15 range that isValid accepts.
  */
 public boolean isRare() {
        if (ItemDef.isAtLeast(this.category, ItemDef.constants[3]) && ItemDef.isAtMost(this.category, ItemDef.constants[4])) {
            return ItemDef.constants[1] != 0;
        }
        return ItemDef.constants[2] != 0;
    }

 private static boolean isNonNegative(int a) {
        return a >= 0;
    }

 private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

 private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

 public static void cinitclone() {
        ItemDef.initTable();
    }

 /**
  * Slots 1 and 2 hold the true and false results, 1 and 0, that both checks return.
  */
 private static void initTable() {
        ItemDef.constants = new int[5];
        ItemDef.constants[0] = 15;
        ItemDef.constants[1] = 1;
        ItemDef.constants[2] = 0;
        ItemDef.constants[3] = 4 + 89 - "  ".length() + 90 ^ 106 + 165 - 260 + 151;
        ItemDef.constants[4] = 25;
    }

 public static void clears() {
    }

}
