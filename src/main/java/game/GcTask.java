package game;

public final class GcTask implements Runnable {
   private final int index;
   private static int[] constants;
   static {
      Static.regClass(164);
      cinitclone();
   }

   GcTask(int index) {
      this.index = index;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x76 ^ 0x3a) & ~(0x13 ^ 0x5f);
   }

   public static void cinitclone() {
      initConstants();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void run() {
      try {
         GameState.load(this.index);
      } catch (Exception e) {
         e.printStackTrace();
      }
      System.gc();
      if(isNonZero(Application.getInstance().active?1:0)) {
         World.getX().tick();
      }
      Clock.reset();
      Clock.ready = constants[0] != 0;
   }
   public static void clears() {
   }
}
