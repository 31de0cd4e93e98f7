/*
 * Runs one step of repeated attacking on one chosen type per act call. It hands off while busy and
 * waits while not paused and the actor is visible. It travels back to the map and zone set by init
 * whenever they differ. It returns to town when Actor.dirty3 and auto-return are set, fewer than
 * five slots are empty and the current map is not a town. Otherwise it attacks with typeIndex and
 * a picked slot.
 */
package game2;

public final class MassacreAction extends BaseTask {
   public int typeIndex;

   static {
      Static.regClass(175);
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

         if(this.mapId != GameState2.currentMapId || !anyZone && this.zoneId != GameState2.currentZoneId) {
            this.travelTo(this.mapId, this.zoneId, this.startX, this.startY);
            return;
         }

         if(Actor.dirty3 && Settings.isAutoReturnEnabled() && Actor.countEmptySlots() < 5 && !GameState2.isTown(GameState2.currentMapId)) {
            BaseTask.returnToTown();
            return;
         }

         int slotIdx = this.pickSlot(Actor.flagE, Actor.aligned, Actor.flagT);
         this.attack(this.typeIndex, slotIdx);
         this.setTarget(-1);
      }

   }

   public final String toString() {
      // The sheet name is added only when typeIndex is a valid index into Actor2.sheets.
      return this.typeIndex >= 0 && this.typeIndex < Actor2.sheets.length?"Tàn sát " + Actor2.sheets[this.typeIndex].name:"Tàn sát";
   }

   public static void cinitclone() {
   }

   public final void init(int typeIndex, int mapId, int zoneId) {
      super.captureState();
      this.mapId = mapId;
      this.zoneId = zoneId;
      this.anyZone = GameState2.isAnyZone(mapId);
      this.typeIndex = typeIndex;
   }

   public static void clears() {
   }
}
