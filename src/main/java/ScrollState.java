/**
 * Holds a scroll range from start to end. The constructor sets anchor to end and enabled to false,
 * while cursor starts at 3, from 1 + 1 - -1 in the field initializer.
 */
public final class ScrollState {

   public boolean enabled;
   public int start;
   public int anchor;
   private static int[] constants;
   public int cursor = constants[0];
   public int end;

   static {
      Static.regClass(92);
      cinitclone();
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = " ".length() + " ".length() - -" ".length();
      constants[1] = 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   public ScrollState(int start, int end) {
      this.start = start;
      this.end = end;
      this.anchor = end;
      this.enabled = constants[1] != 0;
   }

   public static void clears() {}
}
