/*
 * A quest task that records the player's hitPoints when it is built and counts as done once that
 * value rises above the recorded one; runTask does nothing.
 */
package game2;

public final class ReturnQuestTask extends AutoQuestTask {
   private int baseLevel;

   static {
      Static.regClass(147);
      cinitclone();
   }

   public ReturnQuestTask() {
      this.baseLevel = Actor.getInstance().hitPoints;
   }

   public final void runTask(Actor player, byte action, byte value) {
   }

   public final boolean isDone(Actor player) {
      return player.hitPoints > this.baseLevel;
   }

   public final String toString() {
      return "Trả NV";
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
