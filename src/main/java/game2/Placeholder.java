/*
 * Registers itself with Static.regClass(57) when loaded and has no other behaviour.
 */
package game2;

public class Placeholder {
   static {
      Static.regClass(57);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
