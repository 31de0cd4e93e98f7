/*
 * Computes a fixed set of static settings once, when the class is initialized. The static block
 * registers the class through Static.regClass and then runs cinitclone, which fills values through
 * initConstants and derives enabled, index, count, speed and table from it.
 */
package game;

public final class GameConstants {
    private static int[] values;
    private static int index;
    private static boolean enabled;
    private static int[] table;
    private static int speed;
    private static int count;

    public static void ensureLoaded() {
    }

    public static void clears() {
        ;
    }

    public static void cinitclone() {
        initConstants();
        enabled = (values[0] != 0);
        index = values[0];
        count = values[0];
        speed = values[1];
        // The array length and all four index/value writes come from values, so initConstants must
        // already have run; an index at or past the length would throw
        // ArrayIndexOutOfBoundsException.
        final int[] array = new int[values[2]];
        array[values[0]] = values[3];
        array[values[4]] = values[5];
        array[values[6]] = values[7];
        array[values[8]] = values[9];
        table = array;
    }

    private static void initConstants() {
        values = new int[10];
        values[0] = (4 + 103 - 55 + 80 ^ 26 + 29 - -115 + 4) & (160 + 144 - 179 + 39 ^ 8 + 110 - 14 + 38 ^ -" ".length());
        values[1] = 0x96 ^ 0x85 ^ (0x89 ^ 0x95);
        values[2] = 0xA4 ^ 0xA0;
        values[3] = ~0x6D51 & 0x6FDD;
        values[4] = " ".length();
        values[5] = ~0x1840 & 0x1ACD;
        values[6] = "  ".length();
        values[7] = ~0x6C51 & 0x6EDF;
        values[8] = "   ".length();
        values[9] = ~0x4000 & 0x428F;
    }

    static {
        Static.regClass(84);
        cinitclone();
    }
}
