/*
 * Holds an array of Point3D entries alongside a separate count field.
 */
package game2;

public final class FrameTable {

    public Point3D[] points;
    public int count;

    static {
        Static.regClass(41);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
