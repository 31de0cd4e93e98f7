/*
 * Allocates an array of Cell2 slots whose length depends on a type code, read from a small
 * constant table. The table is filled once when the class loads (static block, then cinitclone,
 * then initConstants), so it is ready before any constructor runs. Only the array is created; its
 * slots stay null until callers fill them.
 */
package game2;

public final class CellGrid {
    public Cell2[] cells;

    public static void cinitclone() {
        initConstants();
    }

    private static int[] constants;

    public static void clears() {
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 8;
        constants[1] = " ".length();
        constants[2] = 18;
        constants[3] = "  ".length();
        constants[4] = 10;
        constants[5] = "   ".length();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    static {
        Static.regClass(122);
        cinitclone();
    }

    private static boolean intsEqual(int left, int right) {
        return left == right;
    }

    /**
     * Type 0 gives 8 slots, 1 gives 18, 2 gives 10 and 3 gives 2, because constants[3] is both the
     * key for type 2 and the length for type 3; any other type leaves cells null.
     */
    public CellGrid(int type) {
        if (CellGrid.isZero(type)) {
            this.cells = new Cell2[constants[0]];
        }
        if (CellGrid.intsEqual(type, constants[1])) {
            this.cells = new Cell2[constants[2]];
        }
        if (CellGrid.intsEqual(type, constants[3])) {
            this.cells = new Cell2[constants[4]];
        }
        if (CellGrid.intsEqual(type, constants[5])) {
            this.cells = new Cell2[constants[3]];
        }
    }
}
