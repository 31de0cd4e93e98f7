/**
 * Holds an index, a count and a label in public fields with no logic.
 */
public final class TextInfo {

   public int index;
   public int count;
   public String label;

   static {
      Static.regClass(162);
      cinitclone();
   }

   public static void cinitclone() {}

   public static void clears() {}
}
