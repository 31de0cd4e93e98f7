/*
 * Plain data holder that names a group of unit types and gives it an id.
 */
package game2;

public final class ItemGroup {
   public String name;
   public UnitType[] units;
   public int id;

   public static void cinitclone() {}

   public static void clears() {}

   static {
      Static.regClass(108);
      cinitclone();
   }
}
