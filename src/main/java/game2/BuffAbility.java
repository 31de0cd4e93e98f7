/*
 * Runs one step of an automated revive, buff and attack routine each time update is called, for a
 * player on the map and zone chosen by configure. On that map it tries to revive a dead party
 * member or a listed dead actor, then to cast an inactive buff on the first party slot's target,
 * then to attack; a phase that acts returns, so at most one revive or buff happens per call. Off
 * that map it hands travel to goToMap. configure must run before update, since its flags gate the
 * revive and buff phases. Thresholds come from the constants table filled at class load. The
 * inherited and local timestamps throttle repeated actions.
 */
package game2;

public final class BuffAbility extends AbstractTask {
   /**
    * Time of the last revive sent; a new revive needs more than 3000 ms since this value.
    */
   private long lastActionTime = 0L;
   /**
    * Enables the revive phase in update; also picks the toString label.
    */
   private boolean hsMode;
   /**
    * Enables the buff phase in update; with hsMode it picks the toString label.
    */
   private boolean buffed;
   /**
    * Lookup table of int thresholds and ids shared by all instances; index 0 is 1, index 4 is 2,
    * index 9 is -1 and index 12 is 3.
    */
   private static int[] constants;

   static {
      Static.regClass(179);
      // Fills constants when the class loads, so configure and update can index it on first use.
      cinitclone();
   }

   public final void configure(int mapId, int zoneId, boolean buffed, boolean hsMode) {
      // reset runs before the assignments below, so whatever it resets cannot undo them.
      super.reset();
      this.mapId = mapId;
      this.zoneId = zoneId;
      this.zoneFree = GameConfig.isZoneFree(mapId);
      this.buffed = buffed;
      this.hsMode = hsMode;
      // constants[0] is 1, so every configured task starts enabled.
      this.enabled = constants[0] != 0;
   }

   public final void update() {
      // While suspended, the call only sets the suspended flag to true (constants[0] != 0) and
      // does nothing else.
      if(isTrue(AbstractTask.isSuspended() ? 1 : 0)) {
         AbstractTask.setSuspended(constants[0] != 0);
         return;
      }

      // only act while standing on the configured map (and zone, unless the map ignores zones)
      if(isEqual(this.mapId, GameConfig.currentMapId) && (!isZero(GameConfig.isZoneFree(this.mapId) ? 1 : 0) || isEqual(this.zoneId, GameConfig.currentZoneId))) {
         Actor player = Actor.instance();

         reviveSearch: {
            // The revive phase needs hsMode, the player's class to equal constants[1], and either
            // more than constants[0] party slots or a non-empty revive list.
            if(isTrue(this.hsMode ? 1 : 0) && (!isAtMost(World.questSlots.size(), constants[0]) || isPositive(Settings.reviveList.size())) && isEqual(player.stats.classId, constants[1])) {
               int slotIndex = constants[2];

               do {
                  // Running off the end of the bag without finding a revive spell leaves the
                  // revive phase and falls through to buffing.
                  if(!isLessThan(slotIndex, player.inventoryBag.size())) {
                     break reviveSearch;
                  }

                  Spell reviveSpell;
                  // Only the first bag spell whose graphic kind is constants[3] is used as the
                  // revive spell.
                  if(isNotNull(reviveSpell = (Spell)player.inventoryBag.elementAt(slotIndex)) && isEqual(reviveSpell.graphic.kind, constants[3])) {
                     // compareLong is positive only when strictly more than 3000 ms have passed,
                     // so exactly 3000 ms still waits.
                     if(isPositive(compareLong(System.currentTimeMillis() - this.lastActionTime, 3000L))) {
                        int memberIndex = constants[2];

                        while(isLessThan(memberIndex, World.questSlots.size())) {
                           QuestSlot slot;
                           // Candidates are party slots whose questId differs from the player's
                           // armor value, that have a target, and whose target's animState2 is
                           // zero or below.
                           if(isNotEqual((slot = (QuestSlot)World.questSlots.elementAt(memberIndex)).questId, player.armor) && isNotNull(slot.target) && isNotPositive(slot.target.animState2)) {
                              int startX = player.posX;
                              int startY = player.posY;
                              Actor deadActor = slot.target;
                              // The view moves to the candidate and waits 500 ms so the death can
                              // be rechecked before any revive is sent.
                              Actor.scrollTo(deadActor.posX, deadActor.posY);
                              "".length();
                              Sleeper.sleep(500L);
                              if(isTrue(AbstractTask.isDead(deadActor) ? 1 : 0)) {
                                 this.lastActionTime = System.currentTimeMillis();
                                 // The revive is addressed by the slot's questId; the cooldown and
                                 // spell stamps are set only when the recheck still finds the
                                 // target dead.
                                 NetworkManager.getInstance().sendRevive(slot.questId);
                                 reviveSpell.startTime = System.currentTimeMillis();
                                 reviveSpell.flashing = constants[0] != 0;
                                 player.walkTo(World.skillNames[reviveSpell.graphic.id], constants[2]);
                                 Sleeper.sleep(1000L);
                              }

                              // The view goes back to where it was and the call returns even when
                              // the recheck failed, so one candidate is tried per call.
                              Actor.scrollTo(startX, startY);
                              "".length();
                              return;
                           }

                           ++memberIndex;
                           "".length();
                           if(-"  ".length() >= 0) {
                              return;
                           }
                        }

                        // When no party slot qualifies, any dead world actor whose label passes
                        // Settings.isReviveTarget is tried the same way, addressed by its armor
                        // value.
                        int actorIndex = constants[2];

                        while(isLessThan(actorIndex, World.actors.size())) {
                           Actor candidate;
                           if(isNotNull(candidate = (Actor)World.actors.elementAt(actorIndex)) && isTrue(AbstractTask.isDead(candidate) ? 1 : 0) && isTrue(Settings.isReviveTarget(candidate.label) ? 1 : 0)) {
                              int startX = player.posX;
                              int startY = player.posY;
                              Actor.scrollTo(candidate.posX, candidate.posY);
                              "".length();
                              Sleeper.sleep(500L);
                              if(isTrue(AbstractTask.isDead(candidate) ? 1 : 0)) {
                                 this.lastActionTime = System.currentTimeMillis();
                                 NetworkManager.getInstance().sendRevive(candidate.armor);
                                 reviveSpell.startTime = System.currentTimeMillis();
                                 reviveSpell.flashing = constants[0] != 0;
                                 player.walkTo(World.skillNames[reviveSpell.graphic.id], constants[2]);
                                 Sleeper.sleep(1000L);
                              }

                              Actor.scrollTo(startX, startY);
                              "".length();
                              return;
                           }

                           ++actorIndex;
                           "".length();
                           if("  ".length() < ((0x1e ^ 0x31 ^ (0x4c ^ 0x27)) & (0xd2 ^ 0xc2 ^ (4 ^ 0x50) ^ -" ".length()))) {
                              return;
                           }
                        }
                     }

                     // Reached when a revive spell exists but its 3000 ms wait has not passed or
                     // no candidate was found; control moves on to the buff phase.
                     break reviveSearch;
                  }

                  ++slotIndex;
                  "".length();
               } while(-" ".length() < 0);

               return;
            }
         }

         Actor firstTarget;
         if(isPositive(World.questSlots.size())) {
            // The buff target is the first party slot's target, or null when there are no slots,
            // which skips buffing.
            firstTarget = ((QuestSlot)World.questSlots.firstElement()).target;
            "".length();
            if(" ".length() < 0) {
               return;
            }
         } else {
            firstTarget = null;
         }

         Actor buffTarget = firstTarget;
         // Buffing also needs isReady and the same class as reviving.
         if(isTrue(this.buffed ? 1 : 0) && isTrue(this.isReady() ? 1 : 0) && isNotNull(buffTarget) && isEqual(player.stats.classId, constants[1])) {
            int slotIndex = constants[2];

            while(isLessThan(slotIndex, player.inventoryBag.size())) {
               Spell buffSpell;
               // A spell qualifies when it is inactive, of kind constants[4], has a graphic id
               // below constants[5] or above constants[6], and, for id constants[7], only while
               // the target's animState2 is under duration * Actor.entryLimit / constants[8];
               // integer division truncates that bound.
               if(isNotNull(buffSpell = (Spell)player.inventoryBag.elementAt(slotIndex)) && isZero(buffSpell.isActive() ? 1 : 0) && isEqual(buffSpell.graphic.kind, constants[4]) && (!isAtLeast(buffSpell.graphic.id, constants[5]) || isGreaterThan(buffSpell.graphic.id, constants[6])) && (!isEqual(buffSpell.graphic.id, constants[7]) || isLessThan(buffTarget.animState2, buffTarget.duration * Actor.entryLimit / constants[8]))) {
                  System.currentTimeMillis();
                  int spriteIndex = constants[2];

                  while(isLessThan(spriteIndex, buffTarget.spriteList.size())) {
                     buffTarget.spriteList.elementAt(spriteIndex);
                     "".length();
                     ++spriteIndex;
                     "".length();
                     if("   ".length() == (" ".length() & ~" ".length())) {
                        return;
                     }
                  }

                  int startX = player.posX;
                  int startY = player.posY;
                  Actor.scrollTo(buffTarget.posX, buffTarget.posY);
                  "".length();
                  // The skill is selected before the buff request, which is sent without a target
                  // argument, after the view was moved onto the target.
                  NetworkManager.getInstance().sendSelectSkill(buffSpell.graphic.id);
                  NetworkManager.getInstance().sendBuff();
                  buffSpell.startTime = System.currentTimeMillis();
                  buffSpell.flashing = constants[0] != 0;
                  // The spell is stamped as just cast so isActive can see it on later calls; the
                  // 1000 ms sleep runs before the view is restored.
                  player.walkTo(World.skillNames[buffSpell.graphic.id], constants[2]);
                  Sleeper.sleep(1000L);
                  Actor.scrollTo(startX, startY);
                  "".length();
                  return;
               }

               ++slotIndex;
               "".length();
               if((0x28 ^ 0x2c) <= "  ".length()) {
                  return;
               }
            }
         }

         if(isTrue(Settings.attackEnabled ? 1 : 0)) {
            Actor target;
            // The current target is kept if it is listed or in range; otherwise findTarget with -1
            // is tried, then findNearestTarget, so target may still be null.
            if((!isNotNull(target = player.currentTarget) || isZero(PersistentStringList.contains(target.label) ? 1 : 0) && isZero(AbstractTask.isInRange(player, target) ? 1 : 0)) && isNull(target = findTarget(player, constants[9]))) {
               target = AbstractTask.findNearestTarget(player);
            }

            int listedValue;
            // listed becomes 1 when the target's label is in PersistentStringList, and
            // constants[2] otherwise.
            if(isNotNull(target) && isTrue(PersistentStringList.contains(target.label) ? 1 : 0)) {
               listedValue = constants[0];
               "".length();
               if((0x2a ^ 0x2f) == 0) {
                  return;
               }
            } else {
               listedValue = constants[2];
            }

            int listed = listedValue;
            // With no target, a stance set earlier is sent back as state constants[2] and the flag
            // is cleared.
            if(isNull(target) && isTrue(stanceChanged ? 1 : 0)) {
               NetworkManager.getInstance().sendState(constants[2]);
               stanceChanged = constants[2] != 0;
            }

            // lastItemTime is updated even when no item is found, so the next item lookup waits
            // another 5000 ms.
            if(isAtLeast(player.level, constants[10]) && isPositive(compareLong(System.currentTimeMillis() - lastItemTime, 5000L))) {
               Slot item;
               // The found item must carry profile id constants[11]; it is used by its rank.
               if(isNotNull(item = Actor.findItem(constants[11])) && isEqual(item.profile.id, constants[11])) {
                  NetworkManager.getInstance().sendUseItem(item.rank);
               }

               lastItemTime = System.currentTimeMillis();
            }

            if(isNotNull(target) && isNotNull(target) && isZero(AbstractTask.isDead(target) ? 1 : 0) && (!isZero(listed) || isTrue(AbstractTask.isInRange(player, target) ? 1 : 0))) {
               Spell attackSpell = AbstractTask.attackSpell;
               if(isTrue(listed)) {
                  // For a listed target and a spell of kind 1 or 3, the player walks toward the
                  // target when either axis gap exceeds the spell's reach plus constants[13], at
                  // most once per 1500 ms.
                  if((!isNotEqual(attackSpell.graphic.kind, constants[0]) || isEqual(attackSpell.graphic.kind, constants[12])) && (!isAtMost(TrigLookup.abs(player.posX - target.posX), attackSpell.baseX + constants[13]) || isGreaterThan(TrigLookup.abs(player.posY - target.posY), attackSpell.baseWidth + constants[13])) && isPositive(compareLong(System.currentTimeMillis() - lastMoveTime, 1500L))) {
                     AbstractTask.moveTo(target);
                     lastMoveTime = System.currentTimeMillis();
                  }

                  // State 3 is sent once the target's attackTimer differs from the player's armor
                  // and its team is not 3.
                  if(isNotEqual(target.attackTimer, player.armor) && isNotEqual(target.team, constants[12])) {
                     stanceChanged = constants[0] != 0;
                     NetworkManager.getInstance().sendState(constants[12]);
                  }
               }

               int rangeX = attackSpell.baseX;
               int rangeY = attackSpell.baseWidth;
               // Both lists are emptied on every attack; extraTargets stays empty here but still
               // counts toward the cap below.
               AbstractTask.extraTargets.removeAllElements();
               AbstractTask.targets.removeAllElements();
               AbstractTask.targets.addElement(target);
               int actorIndex = constants[2];

               // collect further targets around the main one, up to the spell's limit
               while(isLessThan(actorIndex, World.actors.size()) && isLessThan(AbstractTask.extraTargets.size() + AbstractTask.targets.size(), attackSpell.baseHeight)) {
                  Actor other;
                  // A nearby actor joins when alive (animState2 above 0), not in the three
                  // excluded states, not the main target, on a compatible team or tied to the
                  // player's attackTimer or cooldown, not excluded by settings, and inside the box
                  // of rangeX by rangeY around the main target.
                  if(isPositive((other = (Actor)World.actors.elementAt(actorIndex)).animState2) && isNotEqual(other.state, constants[14]) && isNotEqual(other.state, constants[10]) && isNotEqual(other.state, constants[15]) && isZero(other.equals(target) ? 1 : 0) && (!isNotEqual(other.team, constants[12]) || !isNotEqual(player.team, constants[12]) || isEqual(other.team, constants[0]) && !isNotEqual(player.team, constants[0]) || isNonNegative(player.attackTimer) && !isNotEqual(player.attackTimer, other.armor) || isNonNegative(player.cooldown) && isEqual(player.cooldown, other.armor)) && isZero(Settings.isExcluded(other.label) ? 1 : 0) && isAtMost(target.posX - rangeX, other.posX) && isAtMost(other.posX, target.posX + rangeX) && isAtMost(target.posY - rangeY, other.posY) && isAtMost(other.posY, target.posY + rangeY)) {
                     AbstractTask.targets.addElement(other);
                  }

                  ++actorIndex;
                  "".length();
                  if(((0x36 ^ 0x6e ^ (0xd2 ^ 0xa3)) & (0x81 ^ 0xbf ^ (0xa4 ^ 0xb3) ^ -" ".length())) != 0) {
                     return;
                  }
               }

               // The attack is sent every call that gets here; only the spell stamp below waits
               // for its lifetime.
               NetworkManager.getInstance().sendAttack(AbstractTask.extraTargets, AbstractTask.targets, constants[4]);
               // Once lifetime ms have passed since startTime, the spell is stamped again; quiet
               // mode skips the walkTo step.
               if(isNonNegative(compareLong(System.currentTimeMillis() - attackSpell.startTime, attackSpell.lifetime))) {
                  attackSpell.startTime = System.currentTimeMillis();
                  attackSpell.flashing = constants[0] != 0;
                  if(isZero(Settings.quietMode ? 1 : 0)) {
                     player.walkTo(World.skillNames[attackSpell.graphic.id], constants[2]);
                  }
               }

               lastAttackTime = System.currentTimeMillis();
               return;
            }
         }

         return;
      }

      // Off the configured map or zone, travel is requested with -1 for both remaining arguments.
      goToMap(this.mapId, this.zoneId, constants[9], constants[9]);
   }

   /**
    * Both flags give the combined label; otherwise hsMode alone decides between the two single
    * labels.
    */
   public final String toString() {
      if(isTrue(this.buffed ? 1 : 0) && isTrue(this.hsMode ? 1 : 0)) {
         return "Buff HS Xa";
      } else {
         return isTrue(this.hsMode ? 1 : 0)?"HSinh Xa":"Buff Xa";
      }
   }

   /**
    * Built once at class load from expressions; values read as lengths, such as constants[0] = 1
    * and constants[9] = -1, fix which branches update takes.
    */
   private static void initConstants() {
      constants = new int[16];
      constants[0] = " ".length();
      constants[1] = 0xbb ^ 0xbd;
      constants[2] = (127 + 162 - 252 + 142 ^ 136 + 14 - 37 + 51) & (94 + 140 - 89 + 1 ^ 14 + 55 - -26 + 38 ^ -" ".length());
      constants[3] = 0x49 ^ 0x4d;
      constants[4] = "  ".length();
      constants[5] = 0x4e ^ 0xd;
      constants[6] = 0x4b ^ 0x4d ^ (0xdb ^ 0x95);
      constants[7] = 0x28 ^ 7;
      constants[8] = 0xb ^ 0x6f;
      constants[9] = -" ".length();
      constants[10] = 52 + 86 - 98 + 122 ^ 153 + 135 - 165 + 44;
      constants[11] = -(~0x5408 & 0x76df) & (~0x800 & 0x2bd7);
      constants[12] = "   ".length();
      constants[13] = 0x22 ^ 0x1c ^ (0x75 ^ 0x55);
      constants[14] = 0xfc ^ 0xb5 ^ (0x42 ^ 5);
      constants[15] = 0xc2 ^ 0xb2 ^ 118 + 84 - 104 + 29;
   }

   private static boolean isGreaterThan(int value, int other) {
      return value > other;
   }

   private static boolean isLessThan(int value, int other) {
      return value < other;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isAtMost(int value, int other) {
      return value <= other;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   /**
    * Turns the 0/1 ints made from booleans back into conditions; any nonzero value counts as true.
    */
   private static boolean isTrue(int value) {
      if(value != 0) {
         return true;
      } else {
         return false;
      }
   }

   private static boolean isEqual(int value, int other) {
      return value == other;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int value, int other) {
      return value != other;
   }

   /**
    * Returns -1, 0 or 1; callers test it for positive or non-negative to require strictly more
    * than, or at least, a given number of milliseconds.
    */
   private static int compareLong(long first, long second) {
      return first < second?-" ".length():(first == second?0:" ".length());
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isAtLeast(int value, int other) {
      return value >= other;
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
   }
}
