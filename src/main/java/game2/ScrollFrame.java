/*
 * Carries one result of Scroller.nextFrame: the picked tile index or -1, whether a tap or hold
 * pick fired that frame, and whether a drag is still in progress.
 */
package game2;

public final class ScrollFrame {
   public boolean ready;
   public boolean reversed;
   public int value;
   private static int[] tableValues;

   static {
      Static.regClass(79);
      cinitclone();
   }


   public ScrollFrame() {
      this.value = tableValues[0];
      this.reversed = tableValues[1] != 0;
   }

   private static void buildTables() {
      tableValues = new int[2];
      tableValues[0] = -1;
      tableValues[1] = 0;
   }

   public static void cinitclone() {
      buildTables();
   }

   public static void clears() {
   }
}
