/*
 * Holds a tile's position, expiry, label, value and visibility, with the constructor translating a
 * small type index into a stored code.
 */
package game2;

public final class Tile {

    public int x, expired, type, level, value;
    public String label;
    public boolean visible;

    /**
     * Type indexes 0 to 6 each pick the matching entry of the constants table, so index 2 stores
     * 1181; any other index leaves type at its default 0. The level field is not set here and
     * keeps its default.
     */
    public Tile(int type, int x, int expired, String label, int value, boolean visible) {
        switch (type) {
            case 0:
                this.type = (constants[0]);
                break;
            case 1:
                this.type = (constants[1]);
                break;
            case 2:
                this.type = (constants[2]);
                break;
            case 3:
                this.type = (constants[3]);
                break;
            case 4:
                this.type = (constants[4]);
                break;
            case 5:
                this.type = (constants[5]);
                break;
            case 6:
                this.type = (constants[6]);
                break;
        }

        this.x = (x);
        this.expired = (expired);
        this.label = (label);
        this.value = (value);
        this.visible = (visible);
    }
    private static int[] constants = null;

    /**
     * Filled by the static initializer when the class loads, so the table exists before any
     * constructor reads it.
     */
    private static void initTable() {
        constants = new int[7];
        constants[0] = 647;
        constants[1] = 1182;
        constants[2] = 1181;
        constants[3] = 643;
        constants[4] = 645;
        constants[5] = 676;
        constants[6] = 1119;
    }

    public static void initStatics() {
        initTable();
    }

    static {
        Static.regClass(191);
        initStatics();
    }

    public static void clears() {
    }
}
