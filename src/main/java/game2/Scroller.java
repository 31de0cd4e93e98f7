/*
 * Turns pointer drags into a scrolling viewport along one axis over a strip or grid of equal
 * tiles. setup fixes origin, tile size, span and scroll limit. nextFrame then reads Clock each
 * frame to follow a drag, detect taps and holds and start a fling, and returns the outcome as a
 * ScrollFrame. update advances any fling and eases the drawn offset (currentX/currentY) toward
 * where scrolling should settle (targetX/targetY). render or renderAt clips a ScaledGraphics and
 * shifts it by that offset; every number comes from the constants table filled by the static
 * block.
 */
package game2;

public final class Scroller {
   private boolean horizontal;
   public int spanY;
   private int limitY;
   public int spanX;
   private int limitX;
   public int posY;
   public int posX;
   public int step;
   /**
    * Last three drag coordinates, newest at slot 0; filled with the press coordinate when a drag
    * starts and shifted down one slot on each active frame.
    */
   private int[] history;
   /**
    * Picked tile, or -1 when nothing is picked; any drag movement resets it to -1.
    */
   private int index;
   private boolean active;
   /**
    * Coordinate where the press began; set to -1000 once a hold or tap has been taken, so the hold
    * test no longer matches the pointer.
    */
   private int phase;
   /**
    * Frames the current press has lasted; above 5 it allows a hold pick, and it is zeroed on
    * release and after a tap.
    */
   private int frameCount;
   /**
    * Fling speed in hundredths of a coordinate unit per frame; cleared when a new press starts.
    */
   private int velocity;
   /**
    * True when the press landed during a fling; that press then yields no tap, no new fling and no
    * hold pick.
    */
   private boolean pendingStart;
   /**
    * Easing remainder in sixteenths, kept between frames so small gaps still close.
    */
   private int accumY;
   private int accumX;
   public int currentY;
   public int currentX;
   private int targetY;
   private int targetX;
   private int deltaY;
   private int deltaX;
   /**
    * Grid column count; above 1 the horizontal picker combines an X row and a Y column as row *
    * columns + column.
    */
   private int columns;
   public static Scroller instance;
   private static int[] constants;

   static {
      Static.regClass(11);
      cinitclone();
   }


   public Scroller() {
      // Starts horizontal with a three-slot history; setup later chooses the axis.
      this.horizontal = constants[1] != 0;
      this.history = new int[constants[0]];
   }

   /**
    * The limit for the chosen axis is content length minus visible span, e.g. 10 tiles of 20 with
    * spanX 100 gives limitX 100; the other axis keeps its previous limit, and content shorter than
    * the span gives a negative limit that is raised to 0 so the view cannot scroll.
    */
   public final void setup(int nTiles, int tileSize, int posY, int posX, int spanY, int spanX, boolean horizontal, int columns) {
      this.posY = posY;
      this.posX = posX;
      this.step = tileSize;
      this.spanY = spanY;
      this.spanX = spanX;
      this.horizontal = horizontal;
      this.columns = columns;
      if(isNonZero(horizontal?1:0)) {
         this.limitX = nTiles * this.step - this.spanX;
      } else {
         this.limitY = nTiles * this.step - this.spanY;
      }

      if(isNegative(this.limitX)) {
         this.limitX = constants[2];
      }

      if(isNegative(this.limitY)) {
         this.limitY = constants[2];
      }

   }

   /**
    * Zeroes positions, targets, remainders, limits and spans; velocity, drag state, history, step
    * and origin stay as they were, so a running fling is then clamped to 0.
    */
   public final void reset() {
      this.targetY = this.targetX = this.currentY = this.currentX = this.deltaY = this.deltaX = this.accumY = this.accumX = this.limitY = this.limitX = this.spanY = this.spanX = constants[2];
   }

   /**
    * Centres tile coordinate target in the view by subtracting half the span left over after one
    * tile, then clamps to [0, limit]; e.g. span 100, step 20, target 200 gives 200 - 40 = 160.
    * Only the target moves here; update eases current toward it.
    */
   public final void setTarget(int target) {
      if(isNonZero(this.horizontal?1:0)) {
         this.targetX = target - (this.spanX - this.step) / constants[6];
         if(isNegative(this.targetX)) {
            this.targetX = constants[2];
         }

         if(isGreater(this.targetX, this.limitX)) {
            this.targetX = this.limitX;
         }
      } else {
         this.targetY = target - (this.spanY - this.step) / constants[6];
         if(isNegative(this.targetY)) {
            this.targetY = constants[2];
         }

         if(isGreater(this.targetY, this.limitY)) {
            this.targetY = this.limitY;
         }
      }

   }

   /**
    * While no press is active, a fling moves the target by velocity/100 per frame, e.g. -1000
    * shifts it by 10 and then decays to -900, -810 and so on. At an edge the target is clamped and
    * current is left to ease back to it.
    */
   public final void update() {
      if(isNonZero(this.velocity) && isZero(this.active?1:0)) {
         if(isNonZero(this.horizontal?1:0)) {
            this.targetX += this.velocity / constants[10];
            if(isNegative(this.targetX)) {
               this.targetX = constants[2];
            } else if(isGreater(this.targetX, this.limitX)) {
               this.targetX = this.limitX;
            } else {
               // Inside the limits the drawn offset follows the fling directly instead of easing.
               this.currentX = this.targetX;
            }
         } else {
            this.targetY += this.velocity / constants[10];
            if(isNegative(this.targetY)) {
               this.targetY = constants[2];
            } else if(isGreater(this.targetY, this.limitY)) {
               this.targetY = this.limitY;
            } else {
               this.currentY = this.targetY;
            }
         }

         // fling decays by a tenth each frame and stops once it is small
         this.velocity = this.velocity * constants[11] / constants[8];
         // Values strictly between -100 and 100 would move the target by nothing under integer
         // division, so they are cleared.
         if(isLess(this.velocity, constants[10]) && isGreater(this.velocity, constants[12])) {
            this.velocity = constants[2];
         }
      }

      // ease the current position towards the target in 1/16 fixed-point steps
      if(isNotEqual(this.currentY, this.targetY) && isZero(this.active?1:0)) {
         // The gap times 4 is added to the remainder, whole sixteenths move current and the low
         // four bits stay, closing a quarter of the gap per frame: gap 100 gives 400, current
         // moves 25, 0 carries; gap 3 gives 12, no move, then 24 moves 1 next frame with 8
         // carried.
         this.deltaY = this.targetY - this.currentY << constants[6];
         this.accumY += this.deltaY;
         this.currentY += this.accumY >> constants[13];
         this.accumY &= constants[14];
      }

      if(isNotEqual(this.currentX, this.targetX) && isZero(this.active?1:0)) {
         this.deltaX = this.targetX - this.currentX << constants[6];
         this.accumX += this.deltaX;
         this.currentX += this.accumX >> constants[13];
         this.accumX &= constants[14];
      }

   }

   /**
    * Handles one frame of pointer input on the configured axis. The horizontal branch uses
    * Clock.time and the X fields, the vertical one Clock.timeAlt and the Y fields, and only the
    * horizontal one maps picks onto a grid.
    */
   public final ScrollFrame nextFrame() {
      Scroller scroller = this;
      int posY = this.posY;
      int posX = scroller.posX;
      int spanY = scroller.spanY;
      int spanX = scroller.spanX;
      if(isNonZero(this.horizontal?1:0)) {
         if(isNonZero(Clock.running?1:0)) {
            // A press inside the view rectangle starts a drag: the history is filled with the
            // press coordinate so the first move measures from it, the pick is cleared, and any
            // fling is stopped and noted in pendingStart.
            if(isZero(scroller.active?1:0) && isNonZero(Clock.inRange(posY, posX, spanY, spanX)?1:0)) {
               for(int i = constants[2]; isLess(i, scroller.history.length); ++i) {
                  scroller.history[i] = Clock.time;
               }

               scroller.phase = Clock.time;
               scroller.active = constants[1] != 0;
               scroller.index = constants[3];
               scroller.pendingStart = (isNonZero(scroller.velocity)?constants[1]:constants[2]) != 0;
               scroller.velocity = constants[2];
            } else if(isNonZero(scroller.active?1:0)) {
               ++scroller.frameCount;
               // Hold: after more than 5 frames with the pointer still exactly at its press
               // coordinate, the tile under it is picked and phase is set to -1000.
               if(isGreater(scroller.frameCount, constants[4]) && isEqual(scroller.phase, Clock.time) && isZero(scroller.pendingStart?1:0)) {
                  scroller.phase = constants[5];
                  if(isGreater(scroller.columns, constants[1])) {
                     // Content coordinate is scroll offset plus pointer minus view origin, over
                     // tile size; e.g. currentX 60, pointer 130, posX 10, step 20 gives (60 + 130
                     // - 10) / 20 = 9.
                     int row = (scroller.currentX + Clock.time - posX) / scroller.step;
                     int column = (scroller.currentY + Clock.timeAlt - posY) / scroller.step;
                     scroller.index = row * scroller.columns + column;
                  } else {
                     scroller.index = (scroller.currentX + Clock.time - posX) / scroller.step;
                  }
               }

               int moved;
               // Any movement since the last frame cancels a pending pick.
               if(isNonZero(moved = Clock.time - scroller.history[constants[2]]) && isNotEqual(scroller.index, constants[3])) {
                  scroller.index = constants[3];
               }

               // Slot 2 drops the oldest sample so slot 0 can take this frame's coordinate.
               for(int i = scroller.history.length - constants[1]; isPositive(i); --i) {
                  scroller.history[i] = scroller.history[i - constants[1]];
               }

               scroller.history[constants[2]] = Clock.time;
               // A positive move lowers the target, which stays within [0, limitX] while current
               // may overshoot.
               scroller.targetX -= moved;
               if(isNegative(scroller.targetX)) {
                  scroller.targetX = constants[2];
               }

               if(isGreater(scroller.targetX, scroller.limitX)) {
                  scroller.targetX = scroller.limitX;
               }

               // Inside the limits current moves one to one with the pointer; past an edge it
               // moves half as far, and update later eases it back to the clamped target.
               if(isNonNegative(scroller.currentX) && !isGreater(scroller.currentX, scroller.limitX)) {
                  scroller.currentX -= moved;
               } else {
                  scroller.currentX -= moved / constants[6];
               }
            }
         }

         int tapped = constants[2];
         // Release runs when Clock.flip is set during a drag; the flag is cleared here and again
         // at the end.
         if(isNonZero(Clock.flip?1:0) && isNonZero(scroller.active?1:0)) {
            int moved = Clock.time - scroller.history[constants[2]];
            Clock.flip = constants[2] != 0;
            // Tap: less than 20 of movement since the last frame, release within 20 of the press,
            // and no interrupted fling; scrolling stops in place and the tile under the pointer is
            // picked.
            if(isLess(TrigTable.abs(moved), constants[7]) && isLess(TrigTable.abs(Clock.time - scroller.phase), constants[7]) && isZero(scroller.pendingStart?1:0)) {
               scroller.velocity = constants[2];
               scroller.targetX = scroller.currentX;
               scroller.phase = constants[5];
               if(isGreater(scroller.columns, constants[1])) {
                  int row = (scroller.targetX + Clock.time - posX) / scroller.step;
                  int column = (scroller.targetY + Clock.timeAlt - posY) / scroller.step;
                  scroller.index = row * scroller.columns + column;
               } else {
                  scroller.index = (scroller.targetX + Clock.time - posX) / scroller.step;
               }

               scroller.frameCount = constants[2];
               tapped = (constants[1]);
            } else if(isNotEqual(scroller.index, constants[3]) && isGreater(scroller.frameCount, constants[4])) {
               scroller.frameCount = constants[2];
               tapped = (constants[1]);
            } else if(isEqual(scroller.index, constants[3]) && isZero(scroller.pendingStart?1:0)) {
               if(isNegative(scroller.currentX)) {
                  scroller.targetX = constants[2];
               } else if(isGreater(scroller.currentX, scroller.limitX)) {
                  scroller.targetX = scroller.limitX;
               } else {
                  // distance covered over the last recorded samples sets the fling speed
                  int travel = Clock.time - scroller.history[constants[2]]
                        + (scroller.history[constants[2]] - scroller.history[constants[1]])
                        + (scroller.history[constants[1]] - scroller.history[constants[6]]);
                  // The sum telescopes to the coordinate now minus history[2]; travel above 10
                  // gives velocity -1000, below -10 gives 1000, and anything in between leaves
                  // velocity 0.
                  int clamped;
                  if(isGreater(travel, constants[8])) {
                     clamped = constants[8];
                  } else if(isLess(travel, constants[9])) {
                     clamped = constants[9];
                  } else {
                     clamped = constants[2];
                  }

                  // Negated because a positive drag lowers the target, so the fling continues the
                  // drag's direction.
                  scroller.velocity = -clamped * constants[10];
               }
            }

            // The drag ends whichever release branch ran.
            scroller.active = constants[2] != 0;
            scroller.frameCount = constants[2];
            Clock.flip = constants[2] != 0;
         }

         ScrollFrame frame;
         frame = new ScrollFrame();
         // value is the pick or -1, reversed the tap/hold flag, ready whether a drag continues.
         frame.value = scroller.index;
         frame.reversed = (tapped & 1) != 0;
         frame.ready = scroller.active;
         return frame;
      } else {
         // Vertical mirror of the branch above, using Clock.timeAlt, the Y fields and a
         // single-column index.
         if(isNonZero(Clock.running?1:0)) {
            if(isZero(scroller.active?1:0) && isNonZero(Clock.inRange(posY, posX, spanY, spanX)?1:0)) {
               for(int i = constants[2]; isLess(i, scroller.history.length); ++i) {
                  scroller.history[i] = Clock.timeAlt;
               }

               scroller.phase = Clock.timeAlt;
               scroller.active = constants[1] != 0;
               scroller.index = constants[3];
               scroller.pendingStart = (isNonZero(scroller.velocity)?constants[1]:constants[2]) != 0;
               scroller.velocity = constants[2];
            } else if(isNonZero(scroller.active?1:0)) {
               ++scroller.frameCount;
               if(isGreater(scroller.frameCount, constants[4]) && isEqual(scroller.phase, Clock.timeAlt) && isZero(scroller.pendingStart?1:0)) {
                  scroller.phase = constants[5];
                  scroller.index = (scroller.currentY + Clock.timeAlt - posY) / scroller.step;
               }

               int moved;
               if(isNonZero(moved = Clock.timeAlt - scroller.history[constants[2]]) && isNotEqual(scroller.index, constants[3])) {
                  scroller.index = constants[3];
               }

               for(int i = scroller.history.length - constants[1]; isPositive(i); --i) {
                  scroller.history[i] = scroller.history[i - constants[1]];
               }

               scroller.history[constants[2]] = Clock.timeAlt;
               scroller.targetY -= moved;
               if(isNegative(scroller.targetY)) {
                  scroller.targetY = constants[2];
               }

               if(isGreater(scroller.targetY, scroller.limitY)) {
                  scroller.targetY = scroller.limitY;
               }

               // As on X, overscroll past either edge moves at half the pointer's distance.
               if(isNonNegative(scroller.currentY) && !isGreater(scroller.currentY, scroller.limitY)) {
                  scroller.currentY -= moved;
               } else {
                  scroller.currentY -= moved / constants[6];
               }
            }
         }

         int tapped = constants[2];
         if(isNonZero(Clock.flip?1:0) && isNonZero(scroller.active?1:0)) {
            int moved = Clock.timeAlt - scroller.history[constants[2]];
            Clock.flip = constants[2] != 0;
            if(isLess(TrigTable.abs(moved), constants[7]) && isLess(TrigTable.abs(Clock.timeAlt - scroller.phase), constants[7]) && isZero(scroller.pendingStart?1:0)) {
               scroller.velocity = constants[2];
               scroller.targetY = scroller.currentY;
               scroller.phase = constants[5];
               scroller.index = (scroller.targetY + Clock.timeAlt - posY) / scroller.step;
               scroller.frameCount = constants[2];
               tapped = (constants[1]);
            } else if(isNotEqual(scroller.index, constants[3]) && isGreater(scroller.frameCount, constants[4])) {
               scroller.frameCount = constants[2];
               tapped = (constants[1]);
            } else if(isEqual(scroller.index, constants[3]) && isZero(scroller.pendingStart?1:0)) {
               if(isNegative(scroller.currentY)) {
                  scroller.targetY = constants[2];
               } else if(isGreater(scroller.currentY, scroller.limitY)) {
                  scroller.targetY = scroller.limitY;
               } else {
                  // distance covered over the last recorded samples sets the fling speed
                  int travel = Clock.timeAlt - scroller.history[constants[2]]
                        + (scroller.history[constants[2]] - scroller.history[constants[1]])
                        + (scroller.history[constants[1]] - scroller.history[constants[6]]);
                  int clamped;
                  if(isGreater(travel, constants[8])) {
                     clamped = constants[8];
                  } else if(isLess(travel, constants[9])) {
                     clamped = constants[9];
                  } else {
                     clamped = constants[2];
                  }

                  scroller.velocity = -clamped * constants[10];
               }
            }

            scroller.active = constants[2] != 0;
            scroller.frameCount = constants[2];
            Clock.flip = constants[2] != 0;
         }

         ScrollFrame frame;
         frame = new ScrollFrame();
         frame.value = scroller.index;
         frame.reversed = (tapped & 1) != 0;
         frame.ready = scroller.active;
         return frame;
      }
   }

   /**
    * Clips g to the view rectangle, one unit short in the last dimension, then translates by the
    * negated offsets g reports and by the negated scroll position so content is drawn scrolled.
    */
   public final void render(ScaledGraphics g) {
      g.setClip(this.posY, this.posX, this.spanY, this.spanX - constants[1]);
      g.translate(-g.getOffsetX(), -g.getOffsetY());
      g.translate(-this.currentY, -this.currentX);
   }

   /**
    * Same as render with a caller-given clip; the scroll shift still comes from this scroller.
    */
   public final void renderAt(ScaledGraphics g, int clipY, int clipX, int clipHeight, int clipWidth) {
      g.setClip(clipY, clipX, clipHeight, clipWidth - constants[1]);
      g.translate(-g.getOffsetX(), -g.getOffsetY());
      g.translate(-this.currentY, -this.currentX);
   }

   /**
    * By use: index 2 is the floor and reset value, 3 means no pick, 4 the hold frames, 5 the spent
    * phase, 7 the tap radius, 8 and 9 the travel caps, 10 the velocity scale, 11 over 8 the decay,
    * 13 and 14 the easing shift and mask.
    */
   private static void buildConstants() {
      constants = new int[15];
      constants[0] = 3;
      constants[1] = 1;
      constants[2] = 0;
      constants[3] = -1;
      constants[4] = 5;
      constants[5] = -1000;
      constants[6] = 2;
      constants[7] = 20;
      constants[8] = 10;
      constants[9] = -10;
      constants[10] = 100;
      constants[11] = 9;
      constants[12] = -100;
      constants[13] = 4;
      constants[14] = 15;
   }

   /**
    * The constructor and every method read constants, so this must run before any use; the static
    * block calls it.
    */
   public static void cinitclone() {
      buildConstants();
   }

   public static void clears() {
   }

   /**
    * Each helper below wraps one integer test; booleans pass through as 1 or 0.
    */
   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }
}
