package game;

public final class Hunt extends ActionBase {
   private int state;
   private boolean[] flags;
   private int level;
   private static int[] constants;
   static {
      Static.regClass(102);
      cinitclone();
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public final void update() {
      if(isNonZero(isDead()?1:0)) {
         revive(constants[1] != 0);
         return;
      }
      if(notEquals(this.mapId, GameState.mode)) {
         this.travelTo(this.mapId, this.zoneId, this.targetX, this.targetY);
         return;
      }
      Actor player = Actor.getInstance();
      mainBlock: {
         if(isZero(isBusy()?1:0)) {
            SkillEffect target;
            if(!isNotNull(target = player.bestItem) || !isNonZero(target.hitPoints) || !isNonZero(target.active2?1:0) || isPositive(compareLong(System.currentTimeMillis() - lastAttackTime, 5000L))) {
               SyncVector objects = World.objects;
               SkillEffect match = null;
               int index = constants[4];
               while(isLessThan(index, objects.size())) {
                  SkillEffect candidate;
                  if(isNotNull(candidate = (SkillEffect)objects.elementAt(index)) && isPositive(candidate.actionState) && isNonZero(candidate.hitPoints) && notEquals(candidate.hitPoints, constants[1]) && isEqual(candidate.skillId, this.state) && isEqual(candidate.anchorX, this.level)) {
                     match = candidate;
                     break;
                  }
                  ++index;
               }
               target = match;
               if(isNull(match) && isPositive(compareLong(System.currentTimeMillis() - lastAttackTime, 1000L)) && isZero(hasLoot()?1:0)) {
                  SyncVector remaining = World.objects;
                  int allCleared = constants[1];
                  int position = constants[4];
                  while(isLessThan(position, remaining.size())) {
                     SkillEffect candidate;
                     if(isNotNull(candidate = (SkillEffect)remaining.elementAt(position)) && isPositive(candidate.actionState) && isNonZero(candidate.hitPoints) && notEquals(candidate.hitPoints, constants[1])) {
                        allCleared = constants[4];
                        break;
                     }
                     ++position;
                  }

                  if(isNonZero(allCleared)) {
                     this.flags[this.state - constants[6]] = constants[1] != 0;
                     if(isNonZero(this.flags[constants[4]]?1:0) && isNonZero(this.flags[constants[1]]?1:0) && isNonZero(this.flags[constants[7]]?1:0)) {
                        Settings.save();
                        break mainBlock;
                     }
                  }

                  // Move on to the next state: 198 -> 199 -> 200 -> 198
                  switch(this.state) {
                  case 198:
                     this.state = constants[3];
                     this.mapId = constants[0];
                     if(isZero(this.level)) {
                        this.level = constants[8];
                     }
                     break mainBlock;
                  case 199:
                     this.state = constants[9];
                     this.mapId = constants[10];
                     break mainBlock;
                  case 200:
                     this.state = constants[6];
                     this.mapId = constants[11];
                  }
                  break mainBlock;
               }
            }

            int cursor;
            if(isNonZero(Actor.taskMode?1:0) && isPositive(World.pending.size()) && isEqual(player.context.count, constants[12]) && isPositive(player.energy2)) {
               int index = constants[4];
               scan: while(isLessThan(index, player.list.size())) {
                  AnimatedSprite skill;
                  if(isNotNull(skill = (AnimatedSprite)player.list.elementAt(index)) && isEqual(skill.definition.spriteWidth, constants[8])) {
                     if(isZero(skill.isActive()?1:0)) {
                        cursor = constants[4];
                        while(true) {
                           if(!isLessThan(cursor, World.pending.size())) {
                              break scan;
                           }
                           QuestSlot slot;
                           if(notEquals((slot = (QuestSlot)World.pending.elementAt(cursor)).slotId, player.actionCount) && isNotNull(slot.target) && isNotPositive(slot.target.energy2)) {
                              Actor other = slot.target;
                              if(!isAtMost(Math.abs(player.posX - other.posX), constants[13]) || isGreater(Math.abs(player.posY - other.posY), constants[13])) {
                                 Actor.moveToward(other.posX, other.posY);
                              }
                              Pause.sleep(500L);
                              Network.getInstance().useSkill(slot.slotId);
                              skill.startTime = System.currentTimeMillis();
                              skill.blinking = constants[1] != 0;
                              player.walkTo(World.skillTable[skill.definition.index], constants[4]);
                              Pause.sleep(1000L);
                              break mainBlock;
                           }
                           ++cursor;
                        }
                     }
                     break;
                  }
                  ++index;
               }
            }

            if(isNotNull(currentSpell) && isNotNull(target) && isNonZero(target.active2?1:0) && isEqual(target.skillId, this.state) && isEqual(target.anchorX, this.level)) {
               AnimatedSprite skill;
               if(isNonZero((skill = currentSpell).isActive()?1:0) && isNonZero(Actor.canShoot?1:0)) {
                  int index = constants[4];
                  while(isLessThan(index, player.list.size())) {
                     candidateCheck: {
                        AnimatedSprite candidate;
                        if(isNotNull(candidate = (AnimatedSprite)player.list.elementAt(index)) && isNonNegative(compareLong(System.currentTimeMillis() - candidate.startTime, candidate.durationMs - 300L))) {
                           accept: {
                              if(isEqual(candidate.definition.spriteWidth, constants[7])) {
                                 if((isNull(player.owner) && !isZero(Actor.fullScreen?1:0) || !isAtLeast(candidate.definition.index, constants[14]) || isGreater(candidate.definition.index, constants[15])) && (!isZero(Actor.debugMode2?1:0) || notEquals(candidate.definition.index, constants[16])) && (!isEqual(candidate.definition.index, constants[17]) || isLessThan(player.energy2, player.cellSize2 * Actor.cellSize / constants[18]))) {
                                    cursor = (int)(System.currentTimeMillis() / 1000L);
                                    int entry = constants[4];
                                    while(true) {
                                       if(!isLessThan(entry, player.entityList.size())) {
                                          break accept;
                                       }
                                       SpriteRef cooldown;
                                       if(isNotNull(cooldown = (SpriteRef)player.entityList.elementAt(entry)) && (!notEquals(cooldown.sprite.x, candidate.definition.frameCount) || isEqual(candidate.definition.index, constants[19]) && isEqual(cooldown.sprite.speed, constants[20])) && !isLessThan(cooldown.height - (cursor - cooldown.x), constants[7])) {
                                          break;
                                       }
                                       ++entry;
                                    }
                                 }
                                 break candidateCheck;
                              }

                              if(isEqual(candidate.definition.spriteWidth, constants[5]) && isZero(target.anchorX) && isGreater(target.actionState, target.bonus / constants[7])) {
                                 if(isEqual(candidate.definition.index, constants[8])) {
                                    if(!isNonZero(Actor.flagR?1:0) || !isLessThan(player.energy2, player.cellSize2 * Actor.cellSize / constants[18])) {
                                       break candidateCheck;
                                    }
                                 }
                              } else if(notEquals(candidate.definition.index, constants[20]) && notEquals(candidate.definition.index, constants[21]) && notEquals(candidate.definition.index, constants[22]) && notEquals(candidate.definition.index, constants[23]) && !isEqual(candidate.definition.index, constants[24]) || isZero(target.anchorX) && !isAtLeast(target.actionState, target.bonus / constants[7]) || (!notEquals(candidate.definition.index, constants[20]) || isEqual(candidate.definition.index, constants[21])) && !isZero(target.collidable?1:0) || (!notEquals(candidate.definition.index, constants[22]) || isEqual(candidate.definition.index, constants[23])) && !isNonZero(target.dead?1:0) || isEqual(candidate.definition.index, constants[24]) && isZero(target.blocked?1:0)) {
                                 break candidateCheck;
                              }
                           }

                           skill = candidate;
                           Pause.sleep(500L);
                           break;
                        }
                     }
                     ++index;
                  }
               }

               if((!notEquals(skill.definition.spriteWidth, constants[1]) || isEqual(skill.definition.spriteWidth, constants[5])) && (!isAtMost(MathUtil.absValue(player.posX - target.targetX), skill.offsetX) || isGreater(MathUtil.absValue(player.posY - target.targetY), skill.offsetY))) {
                  approachMob(target);
               }

               Network.getInstance().selectSkill(skill.definition.index);
               if(isEqual(skill.definition.spriteWidth, constants[7])) {
                  Network.getInstance().flush();
               } else {
                  mobTargets.removeAllElements();
                  charTargets.removeAllElements();
                  if(isNotNull(target)) {
                     mobTargets.addElement(target);
                     int index = constants[4];

                     while(isLessThan(index, World.objects.size()) && isLessThan(mobTargets.size() + charTargets.size(), skill.frameDuration)) {
                        SkillEffect nearby;
                        if(isNonZero((nearby = (SkillEffect)World.objects.elementAt(index)).hitPoints) && notEquals(nearby.hitPoints, constants[1]) && isZero(nearby.equals(target)?1:0) && isAtMost(target.targetX - constants[18], nearby.targetX) && isAtMost(nearby.targetX, target.targetX + constants[18]) && isAtMost(target.targetY - constants[13], nearby.targetY) && isAtMost(nearby.targetY, target.targetY + constants[13])) {
                           mobTargets.addElement(nearby);
                        }

                        ++index;
                     }
                  }

                  Network.getInstance().attack(mobTargets, charTargets, constants[1]);
               }

               if(isNonNegative(compareLong(System.currentTimeMillis() - skill.startTime, skill.durationMs))) {
                  skill.startTime = System.currentTimeMillis();
                  skill.blinking = constants[1] != 0;
                  if(isZero(Settings.muted?1:0)) {
                     player.walkTo(World.skillTable[skill.definition.index], constants[4]);
                  }
               }

               lastAttackTime = System.currentTimeMillis();
               if(isEqual(skill.definition.index, constants[17])) {
                  Pause.sleep(2000L);
               }
            }
         }
      }

      this.pickUp(constants[25]);
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   public Hunt() {
      super.reset();
      this.mapId = constants[0];
      skipWait = constants[1] != 0;
      this.zoneId = constants[2];
      this.state = constants[3];
      this.level = constants[4];
      this.flags = new boolean[constants[5]];
   }

   private static void initConstants() {
      constants = new int[26];
      constants[0] = 108 + 42 - 66 + 73;
      constants[1] = " ".length();
      constants[2] = -"  ".length();
      constants[3] = (0x8c ^ 0x9d) + (0x9b ^ 0xa0) - -(0x51 ^ 0x71) + (0x42 ^ 0x19);
      constants[4] = (0x12 ^ 2) & ~(0xad ^ 0xbd);
      constants[5] = "   ".length();
      constants[6] = 48 + 160 - 77 + 52 + (0x20 ^ 0x30) - (0x33 ^ 0x71) + (0xdd ^ 0x9c);
      constants[7] = "  ".length();
      constants[8] = 0xbd ^ 0xb9;
      constants[9] = 9 + 191 - 38 + 38;
      constants[10] = (0x61 ^ 0x27) + (0x64 ^ 0x49) - (0xa3 ^ 0x96) + (0x44 ^ 0x24);
      constants[11] = 27 + 13 - 27 + 146;
      constants[12] = 0x11 ^ 0x17;
      constants[13] = 0x5a ^ 0x30 ^ (0xeb ^ 0xb3);
      constants[14] = 0xd2 ^ 0x91;
      constants[15] = 48 + 27 - 61 + 183 ^ 129 + 24 - 108 + 96;
      constants[16] = 0x9b ^ 0x84;
      constants[17] = 0x54 ^ 3 ^ (0x77 ^ 0x2f);
      constants[18] = 0xf1 ^ 0x95;
      constants[19] = 99 + 25 - 67 + 119 ^ 56 + 106 - 48 + 24;
      constants[20] = 0x6b ^ 0x6c;
      constants[21] = 0x90 ^ 0x80;
      constants[22] = 0x53 ^ 0x4a;
      constants[23] = 165 + 37 - 129 + 103 ^ 123 + 47 - 111 + 87;
      constants[24] = 0x3b ^ 0x10;
      constants[25] = -" ".length();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final String toString() {
      return (new StringBuffer()).append("Hang 9x Lvl ").append(this.level).toString();
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static int compareLong(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }
   public static void clears() {
   }
}
