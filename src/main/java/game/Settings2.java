/*
 * Holds static settings set once when the class loads: the static initializer calls cinitclone(),
 * which builds constants and then sets enabled, cursor, currentIndex, maxIndex and table from it.
 * The fields are private and only cinitclone() writes them, since reset() and clears() do nothing.
 */
package game;

public final class Settings2 {
    private static int[] table;
    private static int cursor;
    private static int currentIndex;
    private static int maxIndex;
    private static boolean enabled;

    private static int[] constants;

    static {
        Static.regClass(84);
        cinitclone();
    }

    public Settings2() {
    }

    public static void reset() {
    }

    public static void cinitclone() {
        initConstants();
        enabled = (constants[0] != 0);
        currentIndex = (cursor = constants[0]);
        maxIndex = constants[1];
        // The table's length is constants[2], and only the slots at constants[0], [4], [6] and [8]
        // are set; any other slot stays 0.
        int[] arr = new int[constants[2]];
        arr[constants[0]] = constants[3];
        arr[constants[4]] = constants[5];
        arr[constants[6]] = constants[7];
        arr[constants[8]] = constants[9];
        table = arr;
    }

    private static void initConstants() {
        constants = new int[10];
        constants[0] = ((4 + 103 - 55 + 80) ^ (26 + 29 - -115 + 4)) & ((160 + 144 - 179 + 39) ^ (8 + 110 - 14 + 38) ^ -" ".length());
        constants[1] = 0x96 ^ 0x85 ^ (0x89 ^ 0x95);
        constants[2] = 0xA4 ^ 0xA0;
        constants[3] = ~0x6D51 & 0x6FDD;
        constants[4] = " ".length();
        constants[5] = ~0x1840 & 0x1ACD;
        constants[6] = "  ".length();
        constants[7] = ~0x6C51 & 0x6EDF;
        constants[8] = "   ".length();
        constants[9] = ~0x4000 & 0x428F;
    }

    public static void clears() {
    }
}
