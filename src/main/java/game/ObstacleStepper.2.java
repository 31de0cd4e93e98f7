/*
 * Each run picks a path value and sends it with this stepper's slot through the network manager,
 * then flushes the game config and pauses 100 ms. If a looked-up actor exists and its state
 * differs from one table entry, the path keeps its initial table value, and the local actor first
 * moves toward that actor when too far away on either axis. Otherwise the game state must match
 * one of six entries, and a slot index is searched for under two keys in turn.
 */
package game;

public final class ObstacleStepper implements Runnable {
   private final int slot;
   private static int[] constantTable;

   static {
      // The table is filled here at class load, before any run reads it.
      Static.regClass(49);
      initializeConstants();
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   public static void initializeConstants() {
      fillConstantTable();
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   ObstacleStepper(int slot) {
      this.slot = slot;
   }

   private static void fillConstantTable() {
      // Twelve entries, read by index 0 to 11 in run.
      constantTable = new int[12];
      constantTable[0] = 9 ^ 0x71 ^ (0x15 ^ 0x60);
      constantTable[1] = -" ".length();
      constantTable[2] = 0x7f ^ 0x70;
      constantTable[3] = 0x66 ^ 0x7e ^ (0x32 ^ 0x3c);
      constantTable[4] = 0x50 ^ 0x33;
      constantTable[5] = 0x75 ^ 0x12;
      constantTable[6] = 86 + 5 - 22 + 65;
      constantTable[7] = 25 + 50 - -48 + 12;
      constantTable[8] = 10 + 28 - 0 + 98;
      constantTable[9] = (0x10 ^ 0x38) + (0x96 ^ 0xb1) - -(0x6f ^ 0x7b) + (0x3a ^ 0x1c);
      constantTable[10] = 0x54 ^ 0x71;
      constantTable[11] = 0x83 ^ 0xa0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isAtMost(int value, int limit) {
      return value <= limit;
   }

   public final void run() {
      Actor player = World.getActor(constantTable[0]);
      int path = constantTable[1];
      if(isNotNull(player) && isNotEqual(player.state, constantTable[2])) {
         // Too far from the local actor: move towards the target first
         if(!isAtMost(Math.abs(player.posX - Actor.instance().posX), constantTable[3]) || isGreater(Math.abs(player.posY - Actor.instance().posY), constantTable[3])) {
            Actor.moveTo(player.posX, player.posY);
         }
      } else {
         // The method returns without sending anything when the game state matches none of the six
         // entries.
         if(isNotEqual(GameConfig.gameState, constantTable[4]) && isNotEqual(GameConfig.gameState, constantTable[5]) && isNotEqual(GameConfig.gameState, constantTable[6]) && isNotEqual(GameConfig.gameState, constantTable[7]) && isNotEqual(GameConfig.gameState, constantTable[8]) && isNotEqual(GameConfig.gameState, constantTable[9])) {
            return;
         }

         path = Actor.findSlotIndex(constantTable[10]);
         // Because of short-circuiting, the second search runs only if the first result is
         // negative, and its result replaces path.
         if(isNegative(path) && isNegative(path = Actor.findSlotIndex(constantTable[11]))) {
            return;
         }
      }

      // In the actor branch, path still holds its initial table value here.
      NetworkManager.instance().sendMove(this.slot, path);
      GameConfig.flush();

      try {
         Thread.sleep(100L);
      } catch (InterruptedException e) {
         // Interruption is only printed, and run then returns normally.
         e.printStackTrace();
      }

   }

   private static boolean isNotEqual(int first, int second) {
      return first != second;
   }

   public static void clearState() {
   }
}
