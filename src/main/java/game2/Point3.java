/*
 * Stores a 3D point as short coordinates plus flag and kind bytes; the constructor casts each int
 * to short, so 70000 becomes 4464.
 */
package game2;

public final class Point3 {
    public short y;
    public byte flags;
    public byte kind = 0;
    public short z;
    public short x;

    public static void clears() {
    }

    static {
        Static.regClass(151);
        Point3.cinitclone();
    }

    public Point3(int x, int y, int z) {
        this.z = (short)z;
        this.x = (short)x;
        this.y = (short)y;
    }

    public static void cinitclone() {
    }
}
