package game2;

/**
 * Mutable integer triple; AnimationState returns the z of one element as its frame duration.
 */
public final class Point3D {

    public int x;
    public int y;
    public int z;

    static {
        Static.regClass(139);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
