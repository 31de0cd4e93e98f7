/**
 * Holds one pooled skill animation: its position, facing, destination and frame counters, with
 * drawing split into two layers. setParams stores the hit-effect id, animation row and attack
 * mode, and setOwner or setSource binds the effect and resets its movement counters before
 * updatePosition runs. updatePosition steps frames, spawns the hit effect near the end of a row,
 * and moves the effect toward a chained effect or home actor, then back to its target point.
 * paintBottom draws the frame parts whose extraBytes entry is zero at posX/posY, and paintTop
 * draws the rest at a caller-given point. The static tables are shared by all instances and must
 * be filled before construction, because the facing initializer reads constants27.
 */
public final class SkillEffect2 extends ItemGroup {

   /**
    * Indexed by animIndex2; each entry supplies the frame rows (chunks, indexed by animSet or
    * animIndex), the flags that enable movement, and frameCount, which updatePosition uses as the
    * allowed horizontal drift around targetX.
    */
   public static SpriteData[] animations;
   private static int[] constants27;
   private static byte[][] byteTable;
   public boolean active;
   public boolean active3;
   public boolean active2;
   public boolean dirty;
   public boolean autoRemove;
   public boolean visible;
   public int posX;
   public int posY;
   public short originX;
   public short anchorX;
   public int bodyWidth;
   public int targetX;
   public int targetY;
   /**
    * Read during instance initialization, so constructing an effect before constants27 is filled
    * throws a NullPointerException. Written by updatePosition from the effect's side of its
    * destination; paintBottom mirrors parts when it equals constants27[0].
    */
   public int facing = constants27[0];
   public int animIndex2;
   public int animPhase;
   public int actionType;
   public Actor currentTarget2;
   /**
    * Position within the current chunk row; updatePosition advances it, and setSource seeds it per
    * animation kind.
    */
   private int frameIndex;
   private byte attackMode;
   private int momentum;
   private int pauseTimer;
   private int pauseTicks;
   /**
    * Position in the current animation's palette array; paintTop advances it and wraps it to
    * constants27[1] after the last index.
    */
   private int cycleIndex;
   private byte animIndex;
   private short effectId;
   private int animSet;
   /**
    * Index into the current animation's frames array, written from either the palette (paintTop)
    * or the chunk row (updatePosition), and read by both paint methods.
    */
   private int animIndex3;
   private MapMarker owner;
   private Actor frameData;
   private Actor homeSpot;
   private SkillEffect2 chainedEffect;
   private long startTime;
   private long lastUpdateTime;

   /**
    * Only stores values; they take effect when updatePosition reaches the spawn frame, where
    * attackMode picks TimedEffect or EffectSprite and effectId picks the effect.
    */
   public final void setParams(short effectId, byte animIndex, byte attackMode) {
      this.effectId = effectId;
      this.animIndex = animIndex;
      this.attackMode = attackMode;
   }

   /**
    * Unlike setSource, this keeps frameIndex and sets animSet to constants27[0] rather than
    * constants27[1].
    */
   public final void setOwner(MapMarker owner) {
      this.owner = owner;
      this.pauseTicks = constants27[1];
      this.momentum = constants27[1];
      this.animPhase = constants27[13];
      this.animSet = constants27[0];
   }

   /**
    * Chooses the starting frameIndex from animIndex2; the branches are tested in order and the
    * first match wins.
    */
   public final void setSource(Actor source) {
      this.dirty = constants27[0] != 0;
      this.frameData = source;
      this.pauseTicks = constants27[1];
      this.momentum = constants27[1];
      this.animPhase = constants27[13];
      // Values equal to constants27[19] or constants27[20] skip all the grouped checks and start
      // at constants27[1].
      if (notEqual(this.animIndex2, constants27[19]) && notEqual(this.animIndex2, constants27[20])) {
         if (!notEqual(this.animIndex2, constants27[4]) || !notEqual(this.animIndex2, constants27[21]) || !notEqual(this.animIndex2, constants27[7]) || !notEqual(this.animIndex2, constants27[5])) {
            this.frameIndex = constants27[44];
         } else if (!notEqual(this.animIndex2, constants27[107]) || !notEqual(this.animIndex2, constants27[108]) || !notEqual(this.animIndex2, constants27[109]) || !notEqual(this.animIndex2, constants27[110])) {
            this.frameIndex = constants27[2];
         } else if (equalInt(this.animIndex2, constants27[6])) {
            this.frameIndex = constants27[46];
         } else if (!notEqual(this.animIndex2, constants27[25]) || !notEqual(this.animIndex2, constants27[27]) || !notEqual(this.animIndex2, constants27[28]) || !notEqual(this.animIndex2, constants27[30]) || !notEqual(this.animIndex2, constants27[29])) {
            this.frameIndex = constants27[13];
         } else if (!notEqual(this.animIndex2, constants27[26]) || !notEqual(this.animIndex2, constants27[33]) || !notEqual(this.animIndex2, constants27[41])) {
            this.frameIndex = constants27[45];
         } else if (!notEqual(this.animIndex2, constants27[40]) || !notEqual(this.animIndex2, constants27[4]) || !notEqual(this.animIndex2, constants27[6]) || !notEqual(this.animIndex2, constants27[21]) || !notEqual(this.animIndex2, constants27[5]) || equalInt(this.animIndex2, constants27[42])) {
            this.frameIndex = this.getLayerIndex(Clock.tick);
         } else {
            this.frameIndex = constants27[1];
         }
      } else {
         this.frameIndex = constants27[1];
      }

      this.animSet = constants27[1];
   }

   /**
    * Maps the game tick to a frame index through a per-animation lookup. The slot is tick modulo
    * constants27[18], so the sequence repeats every constants27[18] ticks; for example, when tick
    * is constants27[18] + 2, the slot is 2. Any slot or animation not listed returns
    * constants27[1].
    */
   private int getLayerIndex(int tick) {
      int slot = tick % constants27[18];
      if (equalInt(this.animIndex2, constants27[24])) {
         switch (slot) {
            case 0:
               return constants27[18];
            case 1:
               return constants27[44];
            case 2:
               return constants27[46];
            case 3:
               return constants27[9];
            default:
               return constants27[1];
         }
      }

      if (equalInt(this.animIndex2, constants27[4])) {
         switch (slot) {
            case 0:
               return constants27[0];
            case 1:
               return constants27[2];
            case 2:
               return constants27[13];
            case 3:
               return constants27[45];
            case 4:
               return constants27[18];
            default:
               return constants27[1];
         }
      }

      if (equalInt(this.animIndex2, constants27[5])) {
         switch (slot) {
            case 0:
               return constants27[1];
            case 1:
               return constants27[2];
            case 2:
               return constants27[13];
            case 3:
               return constants27[45];
            case 4:
               return constants27[18];
            default:
               return constants27[1];
         }
      }

      // These three switches have no default, so an unlisted slot falls through to the final
      // return of constants27[1].
      if (equalInt(this.animIndex2, constants27[6])) {
         switch (slot) {
            case 0:
               return constants27[1];
            case 1:
               return constants27[2];
            case 2:
               return constants27[13];
            case 3:
               return constants27[45];
            case 4:
               return constants27[18];
         }
      } else if (equalInt(this.animIndex2, constants27[21])) {
         switch (slot) {
            case 0:
               return constants27[2];
            case 1:
               return constants27[13];
            case 2:
               return constants27[45];
            case 3:
               return constants27[18];
            case 4:
               return constants27[44];
         }
      } else if (equalInt(this.animIndex2, constants27[7])) {
         switch (slot) {
            case 0:
               return constants27[0];
            case 1:
               return constants27[2];
            case 2:
               return constants27[13];
            case 3:
               return constants27[45];
            case 4:
               return constants27[18];
         }
      } else if (equalInt(this.animIndex2, constants27[42])) {
         switch (slot) {
            case 0:
               return constants27[18];
            case 1:
               return constants27[44];
            case 2:
               return constants27[46];
            case 3:
               return constants27[9];
            case 4:
               return constants27[17];
         }
      }

      return constants27[1];
   }

   /**
    * Stamps lastUpdateTime and clears actionType. Only when there is no current target does it
    * also restart the phase, pause and momentum counters.
    */
   public final void reset() {
      this.actionType = constants27[1];
      this.lastUpdateTime = System.currentTimeMillis();
      if (this.currentTarget2 != null) {
         this.active3 = constants27[0] != 0;
      } else {
         this.active3 = constants27[0] != 0;
         this.actionType = constants27[1];
         this.animPhase = constants27[0];
         this.pauseTicks = constants27[112];
         // Momentum is the negated facing shifted left by constants27[2], so its sign depends on
         // facing: a facing of 1 with a shift of 2 gives -4.
         this.momentum = -this.facing << constants27[2];
         this.pauseTimer = constants27[1];
      }
   }

   // Returns the last pooled effect with the given anchor that is not currently playing.
   public static SkillEffect2 findByAnchor(int anchor) {
      // Scans the pool from its last element down to index 0 and returns null when nothing
      // matches.
      int index = GameScene.skillEffects.size() - constants27[0];
      while (isNonNegative(index)) {
         SkillEffect2 effect;
         // Each match needs a non-null element, an equal anchorX and visible false; the assignment
         // inside the condition fetches the element once.
         if (isNotNull(effect = (SkillEffect2) GameScene.skillEffects.elementAt(index)) && equalInt(effect.anchorX, anchor) && isZero24(effect.visible ? 1 : 0)) {
            return effect;
         }
         index--;
      }
      return null;
   }

   /**
    * Draws with the fixed transform constants27[2] and places each part at x minus the part's
    * offsetX and width, so the caller's point acts as the right-hand reference rather than
    * posX/posY.
    */
   public final void paintTop(ScaledGraphics graphics, int x, int y) {
      try {
         // The palette advances only on ticks divisible by constants27[2] and never while
         // animPhase equals constants27[13], so that phase freezes the palette frame.
         if (isZero24(Clock.tick % constants27[2]) && notEqual(this.animPhase, constants27[13])) {
            this.cycleIndex += constants27[0];
            // Wraps once cycleIndex passes the last palette index; for example, with a 4-entry
            // palette, index 3 advances to 4, which is greater than 3, and resets.
            if (greaterThan(this.cycleIndex, this.getCurrentAnimation().palette.length - constants27[0])) {
               this.cycleIndex = constants27[1];
            }

            this.animIndex3 = this.getCurrentAnimation().palette[this.cycleIndex];
         }

         // A stale animIndex3 that exceeds the frames array throws here, and the catch below logs
         // it and skips the whole frame.
         ShortByteTables frame = this.getCurrentAnimation().frames[this.animIndex3];

         for(int part = constants27[1]; lessThan2(part, frame.altShorts.length); part++) {
            if (isNonZero(frame.extraBytes[part])) {
               SpriteData sprite = this.getCurrentAnimation();
               int entry = frame.byteTable[part];
               int srcX = sprite.entries[entry].right;
               int srcY = sprite.entries[entry].bottom;
               int srcWidth = sprite.entries[entry].left;
               int srcHeight = sprite.entries[entry].top;
               short offsetX = frame.altShorts[part];
               short offsetY = frame.shortTable[part];
               // The source rectangle is clamped to image 0: an origin past the edge restarts at
               // constants27[1], then width and height are trimmed so the region ends at the image
               // edge.
               if (greaterThan(srcX, this.getCurrentAnimation().images[constants27[1]].getWidth())) {
                  srcX = constants27[1];
               }

               if (greaterThan(srcY, this.getCurrentAnimation().images[constants27[1]].getHeight())) {
                  srcY = constants27[1];
               }

               // Example: with an image 100 wide, srcX 90 and srcWidth 20, the sum 110 exceeds
               // 100, so srcWidth becomes 10.
               if (greaterThan(srcX + srcWidth, this.getCurrentAnimation().images[constants27[1]].getWidth())) {
                  srcWidth = this.getCurrentAnimation().images[constants27[1]].getWidth() - srcX;
               }

               if (greaterThan(srcY + srcHeight, this.getCurrentAnimation().images[constants27[1]].getHeight())) {
                  srcHeight = this.getCurrentAnimation().images[constants27[1]].getHeight() - srcY;
               }

               graphics.drawRegion(this.getCurrentAnimation().images[constants27[1]], srcX, srcY, srcWidth, srcHeight, constants27[2], x + (-(offsetX + srcWidth)), y + offsetY, constants27[1]);
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
         System.err.println(new StringBuffer("Err paintTopMobNew:").append(this.animIndex2).toString());
      }
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   private static boolean isAtMost(int value, int limit) {
      return value <= limit;
   }

   private static boolean notEqual(int first, int second) {
      return first != second;
   }

   /**
    * Returns -1, 0 or 1 in the usual comparator order; compareLong(3, 5) gives -1.
    */
   private static int compareLong(long first, long second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   private static boolean equalInt(int first, int second) {
      return first == second;
   }

   private static boolean lessThan2(int value, int limit) {
      return value < limit;
   }

   /**
    * Draws the layer that paintTop skips, at posX/posY, using the animIndex3 that paintTop or
    * updatePosition last set; it does not advance the palette itself.
    */
   private void paintBottom(ScaledGraphics graphics) {
      try {
         ShortByteTables frame = this.getCurrentAnimation().frames[this.animIndex3];

         for(int part = constants27[1]; lessThan2(part, frame.altShorts.length); part++) {
            // Only parts whose extraBytes entry is zero belong to this layer; non-zero ones are
            // drawn by paintTop.
            if (isZero24(frame.extraBytes[part])) {
               SpriteData sprite = this.getCurrentAnimation();
               byte entry = frame.byteTable[part];
               int srcX = sprite.entries[entry].right;
               int srcY = sprite.entries[entry].bottom;
               int srcWidth = sprite.entries[entry].left;
               int srcHeight = sprite.entries[entry].top;
               int offsetX = frame.altShorts[part];
               short offsetY = frame.shortTable[part];
               if (greaterThan(srcX, this.getCurrentAnimation().images[constants27[1]].getWidth())) {
                  srcX = constants27[1];
               }

               if (greaterThan(srcY, this.getCurrentAnimation().images[constants27[1]].getHeight())) {
                  srcY = constants27[1];
               }

               if (greaterThan(srcX + srcWidth, this.getCurrentAnimation().images[constants27[1]].getWidth())) {
                  srcWidth = this.getCurrentAnimation().images[constants27[1]].getWidth() - srcX;
               }

               if (greaterThan(srcY + srcHeight, this.getCurrentAnimation().images[constants27[1]].getHeight())) {
                  srcHeight = this.getCurrentAnimation().images[constants27[1]].getHeight() - srcY;
               }

               // The part's own altBytes flag picks the base transform: constants27[2] when it
               // equals constants27[0], otherwise constants27[1].
               int transform = equalInt(frame.altBytes[part], constants27[0]) ? constants27[2] : constants27[1];
               // Mirror the part horizontally when the effect faces the other way.
               if (equalInt(this.facing, constants27[0])) {
                  if (equalInt(transform, constants27[2])) {
                     transform = constants27[1];
                     offsetX += srcWidth;
                  } else {
                     transform = constants27[2];
                     offsetX = -(offsetX + srcWidth);
                  }
               }

               // The clamping above matches paintTop's, so both layers read the same bounds from
               // image 0.
               graphics.drawRegion(this.getCurrentAnimation().images[constants27[1]], srcX, srcY, srcWidth, srcHeight, transform, this.posX + offsetX, this.posY + offsetY, constants27[1]);
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
         System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(this.animIndex2).toString());
      }
   }

   /**
    * Runs in two modes chosen by pauseTicks. When it is zero, the effect plays frames and may
    * drift toward its destination; when it equals constants27[0], it glides back to
    * targetX/targetY and restarts once close.
    */
   private void updatePosition() {
      if (isZero24(this.pauseTicks)) {
         int destX = constants27[1];
         int destY = constants27[1];
         // When both are set, homeSpot is assigned last and wins; when neither is set, the
         // destination stays at constants27[1] on both axes.
         if (isNotNull(this.chainedEffect)) {
            destX = this.chainedEffect.posX;
            destY = this.chainedEffect.posY;
         }

         if (isNotNull(this.homeSpot)) {
            destX = this.homeSpot.worldX;
            destY = this.homeSpot.worldY;
         }

         this.animSet = this.animIndex;
         // Example: posX 50 and destX 80 gives constants27[0], because 50 < 80, so paintBottom
         // mirrors the parts.
         this.facing = isAtLeast(this.posX, destX) ? constants27[1] : constants27[0];
         if (isNonZero(this.visible ? 1 : 0)) {
            this.frameIndex += constants27[0];
            // animSet was just set from animIndex, so this length check and the lookup below read
            // the same chunk row.
            if (isAtLeast(this.frameIndex, animations[this.animIndex2].chunks[this.animSet].length)) {
               this.frameIndex = constants27[1];
               this.animPhase = constants27[2];
               this.chainedEffect = null;
               this.homeSpot = null;
               this.pauseTicks = constants27[1];
               this.momentum = constants27[1];
            }

            // Spawn the hit effect shortly before the animation ends.
            if (equalInt(this.frameIndex, animations[this.animIndex2].chunks[this.animSet].length - constants27[2])) {
               // The spawn frame is constants27[2] before the row length. Mode zero spawns a
               // TimedEffect, with effectId constants27[3] swapped for constants27[145]. Mode
               // constants27[0] spawns an EffectSprite only for a non-negative effectId.
               if (isZero24(this.attackMode)) {
                  TimedEffect.spawnWithOffset(equalInt(this.effectId, constants27[3]) ? constants27[145] : this.effectId, destX, destY, constants27[0], (byte)(isZero24(this.facing) ? constants27[3] : constants27[0]));
               } else if (equalInt(this.attackMode, constants27[0]) && isNonNegative(this.effectId)) {
                  EffectSprite.spawn(this.effectId, destX, destY, (byte)constants27[0], (short)constants27[3], isZero24(this.facing) ? constants27[3] : constants27[0]);
               }
            }

            // Reached after the wrap above, so frameIndex is always inside the row here.
            this.animIndex3 = animations[this.animIndex2].chunks[this.animIndex][this.frameIndex];
         }

         // Integer division makes each step shrink as the gap closes; once the gap is smaller than
         // constants27[13], the step is zero and the effect stops short of the destination.
         if (isNonZero(animations[this.animIndex2].flags) && isZero24(this.active ? 1 : 0) && isNonZero(this.active2 ? 1 : 0) && isNonZero(this.autoRemove ? 1 : 0)) {
            this.posX += (destX - this.posX) / constants27[13];
         }

         // Straying more than frameCount from targetX on either side switches to the return mode
         // on the next call.
         if (greaterThan(this.posX, this.targetX + animations[this.animIndex2].frameCount)) {
            this.pauseTicks = constants27[0];
         }

         if (lessThan2(this.posX, this.targetX - animations[this.animIndex2].frameCount)) {
            this.pauseTicks = constants27[0];
         }
      } else if (equalInt(this.pauseTicks, constants27[0])) {
         // These conditions require active2 and autoRemove to be false, the opposite of the
         // forward drift, so a given flag set moves the effect in at most one of the two modes.
         if (isNonZero(animations[this.animIndex2].flags) && isZero24(this.active ? 1 : 0) && isZero24(this.active2 ? 1 : 0) && isZero24(this.autoRemove ? 1 : 0)) {
            this.posX += (this.targetX - this.posX) / constants27[45];
            this.posY += (this.targetY - this.posY) / constants27[45];
         }

         // Both axes must be within constants27[18] of the target; truncated steps may stall just
         // outside that radius, in which case the reset never happens.
         if (lessThan2(TrigLookup.abs(this.targetX - this.posX), constants27[18]) && lessThan2(TrigLookup.abs(this.targetY - this.posY), constants27[18])) {
            this.animPhase = constants27[2];
            this.frameIndex = constants27[1];
            this.pauseTicks = constants27[1];
            this.momentum = constants27[1];
         }
      }

   }

   /**
    * Selects the byteTable row at animIndex2 minus constants27[4] and wraps the index by that
    * row's length. A negative index keeps its sign under %, and an empty row divides by zero;
    * either error, like a missing row, falls into the catch and yields constants27[1].
    */
   private int lookupByte2(int index) {
      try {
         index %= byteTable[this.animIndex2 - constants27[4]].length;
         return byteTable[this.animIndex2 - constants27[4]][index];
      } catch (Exception e) {
         return constants27[1];
      }
   }

}
