/*
 * Holds an item's name, category and quantity as given to the constructor, plus an enabled flag
 * that starts false because constants[0] is set to 0 in the static block before any instance
 * exists.
 */
package game2;

public final class ItemInfo {
   public String name;
   public short category;
   public short quantity;
   private static int[] constants;
   public boolean enabled = constants[0] != 0; // false

   static {
      Static.regClass(74);
      cinitclone();
   }

   public ItemInfo(String name, short category, short quantity) {
      this.category = category;
      this.quantity = quantity;
      this.name = name;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
   }
}
