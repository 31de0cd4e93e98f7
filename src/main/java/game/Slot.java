/*
 * Plain record of a label, an owning PostItem, a row, a column and a count; label starts empty,
 * not null.
 */
package game;

public final class Slot {
    public String   label = "";
    public PostItem owner;
    public int      row;
    public int      count, column;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone()  {}
    public static void clears() {}
}
