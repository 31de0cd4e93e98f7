package game;

public final class BuffTask extends ActionBase {
   /**
    * Time of the last skill use in the revive pass. Another attempt is allowed only after more
    * than 3000 ms, so the starting value of 0 lets the first pass act at once.
    */
   private long lastCycleTime = 0L;
   /**
    * When set, update runs the revive pass. Combined with active, it also picks the label that
    * toString returns.
    */
   private boolean secondary;
   /**
    * When set, update runs the pass that casts a skill at the first task slot's target.
    */
   private boolean active;


   /**
    * Resets the base state, then stores the map and zone where the task runs. anyZone comes from
    * GameState for that map id. skipWait is true because constants[0] is 1. The two flags stored
    * here decide which passes update tries.
    */
   public final void configure(int actionId, int zone, boolean active, boolean secondary) {
      super.reset();
      this.mapId = actionId;
      this.zoneId = zone;
      this.anyZone = GameState.isEnabled(actionId);
      this.skipWait = constants[0] != 0;
      this.active = active;
      this.secondary = secondary;
   }

   /**
    * Each call does at most one piece of work and then returns. A dead actor is revived. An actor
    * not on the task's map, or on it but neither in an enabled map nor in the stored zone, travels
    * there. Otherwise the revive pass, the cast-at-first-target pass and the auto pass are tried
    * in that order, and the first one that acts ends the call.
    */
   public final void update() {
      if(isDead()) {
         // Passes true, since constants[0] is 1.
         revive(constants[0] != 0);
      } else if(this.mapId == GameState.targetId && (GameState.isEnabled(this.mapId) || this.zoneId == GameState.zone)) {
         Actor self = Actor.getInstance();
         // The revive pass needs secondary, more than one task slot or a non-empty delay list, and
         // a context count of 6.
         if(this.secondary && (World.taskSlots.size() > constants[0] || Settings.delayList.size() > 0) && self.context.count == constants[1]) {
            for(int i = constants[2]; i < self.list.size(); ++i) {
               AnimatedSprite sprite;
               // Only the first sprite with definition width 4 is used. The break below ends the
               // search after it, whether or not anything was done.
               if((sprite = (AnimatedSprite)self.list.elementAt(i)) != null && sprite.definition.spriteWidth == constants[3]) {
                  if(System.currentTimeMillis() - this.lastCycleTime > 3000L) {
                     // first try the targets of the task slots that are out of energy
                     for(int j = constants[2]; j < World.taskSlots.size(); ++j) {
                        QuestSlot slot;
                        // Skips the slot whose id equals the actor's own actionCount, and any slot
                        // whose target still has energy left.
                        if((slot = (QuestSlot)World.taskSlots.elementAt(j)).slotId != self.actionCount && slot.target != null && slot.target.energy2 <= 0) {
                           // The position is saved so the actor can step back after going to the
                           // target.
                           int oldX = self.posX;
                           int oldY = self.posY;
                           Actor slotTarget = slot.target;
                           Actor.moveToward(slotTarget.posX, slotTarget.posY);
                           Pause.sleep(500L);
                           // The check is repeated after the 500 ms pause. The skill is sent only
                           // if the target is still dead, but the actor steps back and the call
                           // ends either way.
                           if(isDead(slotTarget)) {
                              this.lastCycleTime = System.currentTimeMillis();
                              Network.getInstance().useSkill(slot.slotId);
                              // Restarts the sprite's timer and turns blinking on, the same
                              // bookkeeping each skill use here performs.
                              sprite.startTime = System.currentTimeMillis();
                              sprite.blinking = constants[0] != 0;
                              self.walkTo(World.skillTable[sprite.definition.index], constants[2]);
                              Pause.sleep(1000L);
                           }

                           Actor.moveToward(oldX, oldY);
                           return;
                        }
                     }

                     // If no slot qualifies, any dead actor whose label Settings allows is handled
                     // in the same steps.
                     for(int j = constants[2]; j < World.actors.size(); ++j) {
                        Actor other;
                        if((other = (Actor)World.actors.elementAt(j)) != null && isDead(other) && Settings.isAllowed(other.label)) {
                           int oldX = self.posX;
                           int oldY = self.posY;
                           Actor.moveToward(other.posX, other.posY);
                           Pause.sleep(500L);
                           if(isDead(other)) {
                              this.lastCycleTime = System.currentTimeMillis();
                              Network.getInstance().useSkill(other.actionCount);
                              sprite.startTime = System.currentTimeMillis();
                              sprite.blinking = constants[0] != 0;
                              self.walkTo(World.skillTable[sprite.definition.index], constants[2]);
                              Pause.sleep(1000L);
                           }

                           Actor.moveToward(oldX, oldY);
                           return;
                        }
                     }
                  }
                  break;
               }
            }
         }

         Actor firstTarget;
         // The first slot's target is the only one the next pass casts at. With no slots it is
         // null and that pass is skipped.
         if(World.taskSlots.size() > 0) {
            firstTarget = ((QuestSlot)World.taskSlots.firstElement()).target;
         } else {
            firstTarget = null;
         }

         if(this.active && isBusy() && firstTarget != null && self.context.count == constants[1]) {
            for(int i = constants[2]; i < self.list.size(); ++i) {
               AnimatedSprite sprite;
               // Picks an inactive sprite of width 2 whose index lies outside 67..72. Index 47 is
               // also allowed, but only when the target's energy2 is below cellSize2 *
               // Actor.cellSize / 100. For example, cellSize2 200 and Actor.cellSize 5 give 1000 /
               // 100 = 10.
               if((sprite = (AnimatedSprite)self.list.elementAt(i)) != null && !sprite.isActive() && sprite.definition.spriteWidth == constants[4] && (sprite.definition.index < constants[5] || sprite.definition.index > constants[6]) && (sprite.definition.index != constants[7] || firstTarget.energy2 < firstTarget.cellSize2 * Actor.cellSize / constants[8])) {
                  System.currentTimeMillis();

                  for(int k = constants[2]; k < firstTarget.entityList.size(); ++k) {
                     firstTarget.entityList.elementAt(k);
                  }

                  int oldX = self.posX;
                  int oldY = self.posY;
                  Actor.moveToward(firstTarget.posX, firstTarget.posY);
                  // The skill choice is flushed before the actor waits and moves back.
                  Network.getInstance().selectSkill(sprite.definition.index);
                  Network.getInstance().flush();
                  sprite.startTime = System.currentTimeMillis();
                  sprite.blinking = constants[0] != 0;
                  self.walkTo(World.skillTable[sprite.definition.index], constants[2]);
                  Pause.sleep(1000L);
                  Actor.moveToward(oldX, oldY);
                  return;
               }
            }
         }

         if(Settings.autoEnabled) {
            Actor buffTarget;
            // Keeps the current target unless it is null, or it is neither listed in HistoryStore
            // nor in range. Otherwise it tries findTarget with -1, then the nearest target.
            if(((buffTarget = self.target) == null || !HistoryStore.hasEntry(buffTarget.label) && !isInRange(self, buffTarget)) && (buffTarget = this.findTarget(self, constants[9])) == null) {
               buffTarget = findNearestTarget(self);
            }

            boolean listed = buffTarget != null && HistoryStore.hasEntry(buffTarget.label);
            // With no target and a stance sent earlier, sends command 0 and clears the flag, since
            // constants[2] is 0.
            if(buffTarget == null && this.stanceChanged) {
               Network.getInstance().sendCommand(constants[2]);
               this.stanceChanged = constants[2] != 0;
            }

            // At zone level 5 or above, at most once every 5000 ms, uses item 257 if it is found.
            // The timer restarts even when no item is found.
            if(self.zoneLevel >= constants[10] && System.currentTimeMillis() - this.lastItemTime > 5000L) {
               PostItem item;
               if((item = Actor.findItem(constants[11])) != null && item.data.id == constants[11]) {
                  Network.getInstance().useItem(item.count);
               }

               this.lastItemTime = System.currentTimeMillis();
            }

            if(buffTarget != null && buffTarget != null && !isDead(buffTarget) && (listed || isInRange(self, buffTarget))) {
               AnimatedSprite spell = currentSpell;
               if(listed) {
                  // For a listed target and a spell width of 1 or 3, the actor approaches when it
                  // is more than 30 past the spell's offset on either axis, at most once every
                  // 1500 ms.
                  if((spell.definition.spriteWidth == constants[0] || spell.definition.spriteWidth == constants[12]) && (MathUtil.absValue(self.posX - buffTarget.posX) > spell.offsetX + constants[13] || MathUtil.absValue(self.posY - buffTarget.posY) > spell.offsetY + constants[13]) && System.currentTimeMillis() - this.lastMoveTime > 1500L) {
                     approach(buffTarget);
                     this.lastMoveTime = System.currentTimeMillis();
                  }

                  // If the target is not the actor's partner and not on team 3, sends command 3
                  // and sets stanceChanged. A later call with no target then sends command 0.
                  if(buffTarget.partnerId != self.actionCount && buffTarget.team != constants[12]) {
                     this.stanceChanged = constants[0] != 0;
                     Network.getInstance().sendCommand(constants[12]);
                  }
               }

               int rangeX = spell.offsetX;
               int rangeY = spell.offsetY;
               // The target always comes first in charTargets, and mobTargets stays empty on this
               // path.
               mobTargets.removeAllElements();
               charTargets.removeAllElements();
               charTargets.addElement(buffTarget);
               int index = constants[2];

               // gather further actors around the target, up to the spell's capacity
               while(index < World.actors.size() && mobTargets.size() + charTargets.size() < spell.frameDuration) {
                  Actor nearby;
                  // An actor is added when it has energy and its kind is not 14, 5 or 15. It must
                  // not be the target or ignored, and it must be either on team 3, or the actor is
                  // on team 3, or both are on team 1, or it matches the actor's partnerId or
                  // attackCooldown. It must also lie inclusively within the range around the
                  // target: a rangeX of 50 around x 100 accepts x 50..150.
                  if((nearby = (Actor)World.actors.elementAt(index)).energy2 > 0 && nearby.kind != constants[14] && nearby.kind != constants[10] && nearby.kind != constants[15] && !nearby.equals(buffTarget) && (nearby.team == constants[12] || self.team == constants[12] || nearby.team == constants[0] && self.team == constants[0] || self.partnerId >= 0 && self.partnerId == nearby.actionCount || self.attackCooldown >= 0 && self.attackCooldown == nearby.actionCount) && !Settings.isIgnored(nearby.label) && buffTarget.posX - rangeX <= nearby.posX && nearby.posX <= buffTarget.posX + rangeX && buffTarget.posY - rangeY <= nearby.posY && nearby.posY <= buffTarget.posY + rangeY) {
                     charTargets.addElement(nearby);
                  }

                  ++index;
               }

               // The attack is sent on every call that reaches here. The block below only
               // refreshes the spell timer once durationMs has passed since the last refresh.
               Network.getInstance().attack(mobTargets, charTargets, constants[4]);
               if(System.currentTimeMillis() - spell.startTime >= spell.durationMs) {
                  spell.startTime = System.currentTimeMillis();
                  spell.blinking = constants[0] != 0;
                  if(!Settings.showWarnings) {
                     self.walkTo(World.skillTable[spell.definition.index], constants[2]);
                  }
               }

               // lastAttackTime is updated only on this path.
               this.lastAttackTime = System.currentTimeMillis();
               return;
            }
         }
      } else {
         // Passes -1 for both trailing arguments.
         this.travelTo(this.mapId, this.zoneId, constants[9], constants[9]);
      }
   }

   public final String toString() {
      // Both flags give "Buff HS Xa", secondary alone gives "HSinh Xa", and anything else gives
      // "Buff Xa".
      return this.active && this.secondary?"Buff HS Xa":(this.secondary?"HSinh Xa":"Buff Xa");
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
   }

   static {
      // Registers with 179, then fills the constants table before any instance can use it.
      Static.regClass(179);
      cinitclone();
   }

   private static int[] constants;

   /**
    * Builds the 16-entry table that every method reads. Because the field declaration has no
    * initializer, running this from the static block keeps the filled table in place.
    */
   private static void initConstants() {
      constants = new int[16];
      constants[0] = 1;
      constants[1] = 6;
      constants[2] = 0;
      constants[3] = 4;
      constants[4] = 2;
      constants[5] = 67;
      constants[6] = 72;
      constants[7] = 47;
      constants[8] = 100;
      constants[9] = -1;
      constants[10] = 5;
      constants[11] = 257;
      constants[12] = 3;
      constants[13] = 30;
      constants[14] = 14;
      constants[15] = 15;
   }
}
