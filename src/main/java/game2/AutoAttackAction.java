/*
 * Runs one step of automatic attacking on each act call. After update, it hands off to the shared
 * busy handler while busy. It waits while not paused and the actor is visible. It heads back to
 * the map and zone saved by captureState when they no longer match. Otherwise it clears the target
 * and attacks with no set type or slot.
 */
package game2;

public final class AutoAttackAction extends BaseTask {
   static {
      Static.regClass(133);
      cinitclone();
   }

   public final void act() {
      this.update();
      if(isBusy()) {
         if(Actor.fixed) {
            BaseTask.handleBusy(true);
            return;
         }
      } else {
         this.checkState();
         if(!paused && Actor.getInstance().visible) {
            this.waitIdle();
            return;
         }

         // The zone is compared only when anyZone is false. Travel starts only when Actor.fixed is
         // set; otherwise the step just ends.
         if(this.mapId != GameState2.currentMapId || !anyZone && this.zoneId != GameState2.currentZoneId) {
            if(Actor.fixed) {
               this.travelTo(this.mapId, this.zoneId, this.startX, this.startY);
            }

            return;
         }

         this.setTarget(-1);
         this.attack(-1, -1);
      }

   }

   public static void cinitclone() {
   }

   /**
    * Candidates are narrowed with filterTargets only when the filter is on and its list is
    * non-empty; either way the result is the one nearest the player's position.
    */
   protected final Actor2 pickTarget(Actor player, int radius, int range, Actor target, boolean strict) {
      if(Settings.targetFilterEnabled && Settings.targetList.size() > 0) {
         this.filterTargets(range, strict);
         return findNearest(player.posX, player.posY);
      } else {
         return findNearest(player.posX, player.posY);
      }
   }

   public final String toString() {
      return "Tự đánh";
   }

   public final void captureState() {
      super.captureState();
      this.mapId = GameState2.currentMapId;
      this.zoneId = GameState2.currentZoneId;
      this.startX = Actor.getInstance().posX;
      this.startY = Actor.getInstance().posY;
   }

   public static void clears() {
   }
}
