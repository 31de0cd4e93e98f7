/*
 * Plain record of a position, width, height and depth, with no behaviour of its own.
 */
package game;

public final class Placement {
    public int minX;
    public int minY;
    public int width;
    public int height;
    public int depth;

    public static void cinitclone() {
    }

    static {
        Static.regClass(173);
        cinitclone();
    }

    public static void clears() {
    }
}
