/*
 * Plain holder for four int edges, left, top, right and bottom. It has no behavior, and loading it
 * registers id 153 with Static.
 */
package game;

public final class Bounds {
    public int right;

    public int bottom;

    public int left;

    public int top;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(153);
        cinitclone();
    }
}
