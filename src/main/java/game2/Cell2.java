/*
 * Holds one mutable cell record of kind, flags and a short value; the class registers with
 * Static.regClass(181) when it loads.
 */
package game2;

public final class Cell2 {
    public byte kind;
    public byte flags;
    public short value;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(181);
        Cell2.cinitclone();
    }
}
