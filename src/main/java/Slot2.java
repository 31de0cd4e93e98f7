/**
 * Plain record of a rank, total, count, a title that defaults to empty, and a Slot category.
 */
public final class Slot2 {

   public int rank;
   public int total;
   public Slot category;
   public String title = "";
   public int count;

   static {
      Static.regClass(6);
      cinitclone();
   }

   public static void cinitclone() {}

   public static void clears() {}
}
