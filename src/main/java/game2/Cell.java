/*
 * Plain holder for an index and two byte fields, flags and mode, with no behaviour.
 */
package game2;

public final class Cell {

    public int index;
    public byte flags;
    public byte mode;

    static {
        Static.regClass(182);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
