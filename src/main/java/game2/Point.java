/*
 * Mutable integer coordinate; the two-argument constructor leaves z at its default of zero.
 */
package game2;

public final class Point {
   public int x;
   public int y;
   public int z;

   public Point(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Point(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public static void cinitclone() {}

   public static void clears() {}

   static {
      Static.regClass(159);
      cinitclone();
   }
}
