/*
 * Stores one item's fields exactly as passed to the constructor and classifies the item by its
 * type. isConsumable tests type against the inclusive range 0..constants[0], and isEquippable
 * tests it against constants[3]..constants[4]. A type outside a range makes that method return
 * constants[2] != 0.
 */
package game;

public final class ItemData {
    public short   id;
    public byte    type;
    public byte    category;
    public String  title;
    public String  description;
    public byte    rarity;
    public short   value;
    public short   weight;
    public boolean stackable;

    static {
        Static.regClass(170);
        cinitclone();
    }

    public ItemData(short id, byte type, byte category,
                    String name, String desc, byte rarity, short value, short weight, boolean stackable) {
        this.id          = id;
        this.type        = type;
        this.category    = category;
        this.title       = name;
        this.description = desc;
        this.rarity      = rarity;
        this.value       = value;
        this.weight      = weight;
        this.stackable   = stackable;
    }

    /**
     * No initializer here. Static initializers run in source order, so one would overwrite the
     * array that the earlier static block already built through cinitclone.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0xA3 ^ 0xC1 ^ 0x73 ^ 0x1E;
        constants[1] = " ".length();
        constants[2] = (0x61 ^ 0x4D) & ~(0xB6 ^ 0x9A);
        constants[3] = 0xA1 ^ 0xB6;
        constants[4] = 0x20 ^ 0x5C ^ 0xD4 ^ 0xB1;
    }

    public final boolean isConsumable() {
        // constants[1] is 1, so a type inside the range yields true. type is a byte, so negative
        // values fail isNonNegative and fall through to the other return.
        if (isNonNegative(type) && lessOrEqual(type, constants[0])) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    public final boolean isEquippable() {
        if (greaterOrEqual(type, constants[3]) && lessOrEqual(type, constants[4])) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    private static boolean isNonNegative(int v) {
        return v >= 0;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    public static void cinitclone()  { initConstants(); }
    public static void clears() {}
}
