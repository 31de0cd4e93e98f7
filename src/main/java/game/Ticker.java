package game;

import java.util.Random;

public final class Ticker implements Runnable {
   private int count;
   public static int counter;
   public static long delayMs;
   private static int[] constants;
   static {
      Static.regClass(183);
      cinitclone();
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 0x4f ^ 7;
      constants[1] = (0x14 ^ 0 ^ (0xe ^ 4)) & (98 + 24 - -36 + 1 ^ 122 + 90 - 156 + 73 ^ -" ".length());
      constants[2] = 93 + 80 - 100 + 106 ^ 71 + 67 - -15 + 20;
   }

   public final void run() {
         if(notEquals(GameState.mode, constants[0])) {
            World.showMessage("Đứng ở Okaza để auto");
            World.showMessage("0");
         } else {
            int iteration = constants[1];
            World.setState(constants[2], constants[1], constants[1]);

            do {
               ++iteration;
               Network.getInstance().flush();
               Clock.reset();

               try {
                  Thread.sleep(delayMs);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
            } while(!isGreater(iteration, this.count));

         }
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   public static void cinitclone() {
      initConstants();
      delayMs = 10L;
      new Random();
   }

   Ticker(int count) {
      this.count = count;
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }
   public static void clears() {
   }
}
