/*
 * Runs one step of a task that sends a slot choice to NetworkManager. If the registered actor with
 * id 13 exists and its state is not 15, it sends slot index -1. It calls Actor.scrollTo first when
 * that actor is more than 22 units away on either axis. Otherwise it sends the first slot found
 * for id 37 or 35, but only for six status values. Each send is followed by GameConfig.refresh and
 * a 100 ms sleep.
 */
package game2;

public final class ObstacleStepper implements Runnable {
   
   private final int slot;
   /**
    * Holds every fixed id, limit and status value that run reads. The static initializer fills it
    * through cinitclone before any instance can exist.
    */
   private static int[] constantTable;
   static {
	Static.regClass(49);
	cinitclone();
   }


   ObstacleStepper(int slot) {
      this.slot = slot;
   }

   public static void cinitclone() {
      initConstants();
   }

   public final void run() {
      Actor target = ActorRegistry.getActor(constantTable[0]);
      int slotIndex = constantTable[1];
      if (isNotNull(target) && isNotEqual(target.state, constantTable[2])) {
         // Scroll to the target when it is out of range of the current actor
         if (!isAtMost(Math.abs(target.posX - Actor.instance().posX), constantTable[3]) || isGreater(Math.abs(target.posY - Actor.instance().posY), constantTable[3])) {
            Actor.scrollTo(target.posX, target.posY);
         }
      } else {
         // Continues only when status equals one of entries 4–9: 99, 103, 134, 135, 136 or 137.
         if (isNotEqual(GameConfig.status, constantTable[4]) && isNotEqual(GameConfig.status, constantTable[5]) && isNotEqual(GameConfig.status, constantTable[6]) && isNotEqual(GameConfig.status, constantTable[7]) && isNotEqual(GameConfig.status, constantTable[8]) && isNotEqual(GameConfig.status, constantTable[9])) {
            return;
         }
         // Tries id 37 first and falls back to 35. The assignment leaves slotIndex holding the
         // result of the last lookup made.
         if (isNegative(slotIndex = Actor.findSlotIndex(constantTable[10])) && isNegative(slotIndex = Actor.findSlotIndex(constantTable[11]))) {
            return;
         }
      }

      // On the target branch, slotIndex is still -1 from constantTable[1].
      NetworkManager.instance().send(this.slot, slotIndex);
      GameConfig.refresh();

      try {
         Thread.sleep(100L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
   }

   private static boolean isNotNull(Object value) {
      boolean result;
      if (value != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isNotEqual(int left, int right) {
      boolean result;
      if (left != right) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   public static void clears() {

   }

   private static boolean isAtMost(int left, int right) {
      boolean result;
      if (left <= right) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static void initConstants() {
	  
       constantTable = new int[12];
       constantTable[0] = 13;
       constantTable[1] = (-" ".length());
       constantTable[2] = 15;
       constantTable[3] = 22;
       constantTable[4] = 99;
       constantTable[5] = 103;
       // Evaluates to 134. The next two entries evaluate to 135 and 136.
       constantTable[6] = (86 + 5 - 22 + 65);
       constantTable[7] = (25 + 50 - -48 + 12);
       constantTable[8] = (10 + 28 - 0 + 98);
       constantTable[9] = 137;
       constantTable[10] = 37;
       constantTable[11] = 35;
        
   }
}
