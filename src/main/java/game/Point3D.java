/*
 * Mutable integer point; the two-argument constructor leaves posZ at Java's default of zero.
 */
package game;

public final class Point3D {

    public int posX;
    public int posY;

    public int posZ;

    static {
        Static.regClass(159);
        cinitclone();
    }

    public Point3D(int x, int y, int z) {
	        posX = x;
	        posY = y;
	        posZ = z;
	 }
    public Point3D(int x, int y) {
        posX = x;
        posY = y;
     }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
