/*
 * Builds a private table of numbers when the class loads and copies entries from it into static
 * settings. The flag, offset and level all come from the entry 0. The speed is 15. The id table
 * has four slots. initValues must fill the table before cinitclone reads any of it.
 */
package game2;

public final class GameConstants {
    private static int level;
    private static int speed;
    private static int offset;
    private static boolean enabled;
    private static int[] values;
    private static int[] ids;
    
    private static void initValues() {
        GameConstants.values = new int[10];
        GameConstants.values[0] = 0;
        GameConstants.values[1] = 15;
        GameConstants.values[2] = 4;
        GameConstants.values[3] = 652;
        GameConstants.values[4] = 1;
        GameConstants.values[5] = 653;
        GameConstants.values[6] = 2;
        GameConstants.values[7] = 654;
        GameConstants.values[8] = 3;
        GameConstants.values[9] = 655;
    }
    
    public static void init() {}
    
    static {
        // Registers the class with id 84 first, then fills the table and derives the fields from
        // it.
        Static.regClass(84);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
        // values[0] is 0, so 0 < 0 yields false; the same comparison stands in for a boolean in
        // every task below.
        GameConstants.enabled = (0 < GameConstants.values[0]);
        GameConstants.offset = GameConstants.values[0];
        GameConstants.level = GameConstants.values[0];
        GameConstants.speed = GameConstants.values[1];
        // The length comes from values[2] = 4, and the indices values[0], [4], [6] and [8] are 0
        // to 3, so ids ends as {652, 653, 654, 655}.
        final int[] table = new int[GameConstants.values[2]];
        table[GameConstants.values[0]] = GameConstants.values[3];
        table[GameConstants.values[4]] = GameConstants.values[5];
        table[GameConstants.values[6]] = GameConstants.values[7];
        table[GameConstants.values[8]] = GameConstants.values[9];
        GameConstants.ids = table;
    }

    public static void clears() {}
}
