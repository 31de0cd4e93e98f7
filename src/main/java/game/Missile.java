/*
 * Simulates homing missiles that fly toward either an Actor or a MapMarker, leave short-lived
 * trail animations, and are removed when they reach the target or time out. spawn and spawnGuided
 * add a new instance to activeObjects. Each update call steers the heading in 15-degree steps
 * toward an aim point and moves the missile. On arrival it calls the actor's showHealthChange or
 * makes the marker visible; render draws either a blinking sprite or a region of
 * World.missileImage plus the trails. The static missileType, drawMode and trails are shared by
 * every missile, and every method reads the constants table that cinitclone fills at class load.
 */
package game;

import java.util.Vector;

/**
 * Which target field is used depends on state: 0 aims at movingTarget, 1 at fixedTarget.
 */
public final class Missile extends AbstractScreen {
   /**
    * Set to 1 in both constructors; the guided constructor multiplies it by 90 for the starting
    * heading and then advances it to 2.
    */
   private int cycle;
   /**
    * Actor to hit when state is 0; set only by the seven-argument constructor.
    */
   private Actor movingTarget;
   private int y;
   /**
    * Counts toward the timeout of 60. A missile with a moving target adds 1 in each of the two
    * target blocks of update, so it times out on its 31st update.
    */
   private int age;
   /**
    * Marker aimed at when state is 1; made visible when the missile arrives or times out.
    */
   private MapMarker fixedTarget;
   /**
    * Row 0, 1 or 2 of World.missileImage for missileType above 100, read from frameTable by travel
    * direction.
    */
   private int frame;
   /**
    * dx and dy are speed times sin or cos of heading, shifted right by 10, and are added to the
    * target offset before each step's shift.
    */
   private int dy;
   private int dx;
   /**
    * Degrees, turned toward the aim point by at most 15 per steering pass and wrapped by
    * normalizeDegrees.
    */
   private int heading;
   /**
    * When true, render draws a sprite chosen by kind and Clock.ticks instead of the image region
    * and trails.
    */
   private boolean guided;
   private int state;
   /**
    * Starts at 256 and grows by 1024 per steering pass while below 8192, so it stops at 8448 after
    * eight increases.
    */
   private short speed;
   private int x;
   /**
    * Sector 0..15 found from the travel angle; it selects both frame and drawMode.
    */
   private int index;
   /**
    * Matched against fixed values in render to choose sprites, and passed to showHealthChange on
    * impact.
    */
   private int kind;
   /**
    * Passed unchanged, with offsetY, to showHealthChange.
    */
   private int offsetX;
   private int offsetY;

   /**
    * 25 entries repeating 0, 1, 2, 1; update reads only the first 16 through index.
    */
   private static byte[] frameTable;
   /**
    * Ascending degree bounds from 0 to 370; sector i lies between entries i and i+1.
    */
   private static int[] searchPairs;

   /**
    * FrameAnimator effects shared by all missiles; each update adds one while missileType is above
    * 0 and advances all of them.
    */
   private static Vector trails;

   /**
    * Static, so every missile's render uses the value from whichever missile last steered.
    */
   private static int drawMode;
   /**
    * Set by spawnGuided and read by every missile. Bands are above 100, 51..100, 31..50 and 1..30;
    * 0 or less gives no trail and no body sprite.
    */
   private static int missileType;

   // tuning values, sprite ids and table indices shared by the whole class
   private static int[] constants;
   /**
    * 16 values from 0 to 7, one per sector; the chosen one becomes drawMode and is passed to
    * drawRegion after the size arguments.
    */
   private static int[] frameSizes;

   public static void clears() {
   }

   /**
    * Order matters: a trail is spawned, the moving-target pass steers and moves, the arrival test
    * runs, then a second pass steers and moves and the trails age. The arrival test returns early,
    * so a missile that hits neither moves again nor advances trails on that call.
    */
   public final void update() {
      int deltaX;
      int deltaY;
      int targetAngle;
      int stepX;
      int stepY;
      int i;
      // Trail sprite argument by band: above 100 gives 2, 51..100 gives 5, 31..50 gives 4, 1..30
      // gives 3. Each trail starts at the position held before this update moves the missile.
      if (isGreater(missileType, constants[9])) {
         FrameAnimator trail = new FrameAnimator(this.x, this.y, constants[10]);
         trails.addElement(trail);
      } else if (isGreater(missileType, constants[11]) && isLessOrEqual(missileType, constants[9])) {
         FrameAnimator trail = new FrameAnimator(this.x, this.y, constants[12]);
         trails.addElement(trail);
      } else if (isGreater(missileType, constants[13]) && isLessOrEqual(missileType, constants[11])) {
         FrameAnimator trail = new FrameAnimator(this.x, this.y, constants[14]);
         trails.addElement(trail);
      } else if (isPositive(missileType) && isLessOrEqual(missileType, constants[13])) {
         FrameAnimator trail = new FrameAnimator(this.x, this.y, constants[5]);
         trails.addElement(trail);
      }

      // The aim point is the target's posY minus half its height, so a height of 40 puts it 20
      // above posY.
      if (isNotNull(this.movingTarget)) {
         deltaX = this.movingTarget.posX - this.x;
         deltaY = this.movingTarget.posY - (this.movingTarget.height >> constants[2]) - this.y;
         this.age += constants[2];
         // Steers only while outside the 16-unit box around the aim point and while age is at most
         // 60; otherwise this pass leaves heading, speed and position unchanged.
         if ((!isLess(MathUtil.absValue(deltaX), constants[15])
               || isGreaterOrEqual(MathUtil.absValue(deltaY), constants[15]))
               && isLessOrEqual(this.age, constants[16])) {
            targetAngle = MathUtil.atan2(deltaX, deltaY);
            // Turns only when the aim is within 90 degrees of heading or more than 64 away
            // (squared distance above 4096). A gap under 15 snaps straight to it; otherwise the
            // heading moves 15 toward the nearer side. A diff of 100 turns +15, 200 turns -15 and
            // -200 turns +15.
            if (!isGreaterOrEqual(Math.abs(targetAngle - this.heading), constants[4])
                  || isGreater(deltaX * deltaX + deltaY * deltaY, constants[17])) {
               if (isLess(Math.abs(targetAngle - this.heading), constants[18])) {
                  this.heading = targetAngle;
               } else if (isNotNegative(targetAngle - this.heading) && !isGreaterOrEqual(targetAngle - this.heading, constants[8])
                     || !isGreaterOrEqual(targetAngle - this.heading, constants[19])) {
                  this.heading = MathUtil.normalizeDegrees(this.heading + constants[18]);
               } else {
                  this.heading = MathUtil.normalizeDegrees(this.heading - constants[18]);
               }
            }

            if (isLess(this.speed, constants[20])) {
               this.speed += constants[21];
            }

            this.dx = this.speed * MathUtil.sin(this.heading) >> constants[0];
            this.dy = this.speed * MathUtil.cos(this.heading) >> constants[0];
            // Addition binds tighter than the shift, so the step is (deltaX + dx) >> 10: the
            // offset to the aim point adds a pull toward it on top of the heading velocity.
            stepX = deltaX + this.dx >> constants[0];
            this.x += stepX;
            stepY = deltaY + this.dy >> constants[0];
            this.y += stepY;
            // Angle of the step actually taken, with y negated, used only to pick a sprite sector.
            int travelAngle = MathUtil.atan2(stepX, -stepY);

            // find the angle range that holds the travel direction
            for (i = constants[3];
                  !isGreaterOrEqual(i, searchPairs.length - constants[2])
                        && (!isGreaterOrEqual(travelAngle, searchPairs[i])
                        || !isLessOrEqual(travelAngle, searchPairs[i + constants[2]]));
                  ++i) {
            }

            int frameIndex;
            // Sector 16 (345..370) and the no-match value 17 both reuse sector 0, which keeps
            // index inside the 16 entries of frameSizes.
            if (isGreaterOrEqual(i, constants[15])) {
               frameIndex = constants[3];
            } else {
               frameIndex = i;
            }

            this.index = frameIndex;
            // For travelAngle 100, frameTable[4] gives frame 0 and frameSizes[4] gives drawMode 6.
            this.frame = frameTable[this.index];
            drawMode = frameSizes[this.index];
         }
      }

      // Deltas reset to 0, so a state other than 0 or 1 steers and moves on velocity alone.
      deltaX = constants[3];
      deltaY = constants[3];
      if (isNonZero(this.state)) {
         if (isEqual(this.state, constants[2])) {
            deltaX = this.fixedTarget.posX - this.x;
            // the aim point is 10 above the fixed target's posY.
            deltaY = this.fixedTarget.posY - constants[0] - this.y;
            // The marker missile ages once per update, so it times out on its 61st update.
            this.age += constants[2];
            // Arrival needs both offsets under 16. It is tested before this pass moves, using the
            // deltas just computed.
            if ((isLess(MathUtil.absValue(deltaX), constants[15])
                  && !isGreaterOrEqual(MathUtil.absValue(deltaY), constants[15]))
                  || isGreater(this.age, constants[16])) {
               // constants[2] != 0 is true, so the fixed target is made visible on arrival and on
               // timeout alike.
               this.fixedTarget.visible = constants[2] != 0;
               activeObjects.removeElement(this);
               return;
            }
         }
      } else {
         // Aims 10 above posY, unlike the half-height aim of the first pass, and age rises a
         // second time in the same update.
         deltaX = this.movingTarget.posX - this.x;
         deltaY = this.movingTarget.posY - constants[0] - this.y;
         this.age += constants[2];
         // For target kind 5 or 14 the missile also jumps half the remaining distance, so 40 away
         // becomes 20. The arrival test below still uses the deltas computed before the jump.
         if (!(isNotEqual(this.movingTarget.kind, constants[12]))
               || isEqual(this.movingTarget.kind, constants[22])) {
            this.x += (this.movingTarget.posX - this.x) / constants[10];
            this.y += (this.movingTarget.posY - this.y) / constants[10];
         }

         if ((isLess(MathUtil.absValue(deltaX), constants[15])
               && !isGreaterOrEqual(MathUtil.absValue(deltaY), constants[15]))
               || isGreater(this.age, constants[16])) {
            // Impact hands the stored offsets, guided flag and kind to the target; the missile
            // then removes itself and returns before the trail step.
            this.movingTarget.showHealthChange(this.offsetX, this.offsetY, this.guided, this.kind);
            activeObjects.removeElement(this);
            return;
         }
      }

      targetAngle = MathUtil.atan2(deltaX, deltaY);
      // Same turning rule as the first pass, now aimed at whichever target state selects.
      if (!isGreaterOrEqual(Math.abs(targetAngle - this.heading), constants[4])
            || isGreater(deltaX * deltaX + deltaY * deltaY, constants[17])) {
         if (isLess(Math.abs(targetAngle - this.heading), constants[18])) {
            this.heading = targetAngle;
         } else if (isNotNegative(targetAngle - this.heading) && !isGreaterOrEqual(targetAngle - this.heading, constants[8])
               || !isGreaterOrEqual(targetAngle - this.heading, constants[19])) {
            this.heading = MathUtil.normalizeDegrees(this.heading + constants[18]);
         } else {
            this.heading = MathUtil.normalizeDegrees(this.heading - constants[18]);
         }
      }

      // dx and dy are not recomputed after this turn; only the moving-target pass and setHeading
      // refresh them. A marker missile therefore keeps the velocity from the heading of 180 set in
      // its constructor.
      stepX = deltaX + this.dx >> constants[0];
      this.x += stepX;
      stepY = deltaY + this.dy >> constants[0];
      this.y += stepY;
      i = constants[3];

      FrameAnimator trail;
      // Every shared trail is advanced once per missile update and dropped once its frame passes
      // 3.
      for (; isLess(i, trails.size()); ++i) {
         trail = (FrameAnimator)trails.elementAt(i);
         trail.advanceFrame();
         if (isGreater(trail.frame, constants[5])) {
            trails.removeElementAt(i);
         }
      }

   }

   /**
    * Guided missiles draw one ticks-driven sprite and return without drawing trails. Other
    * missiles draw a region of World.missileImage chosen by missileType, then every trail.
    */
   public final void render(ScaledGraphics g) {
      int phase;
      if (isNonZero(this.guided ? 1 : 0)) {
         // Kind 114 uses a 7-tick cycle: phases 0..3 show one sprite and 4..6 the other.
         int blink = Clock.ticks % constants[23];
         if (isEqual(this.kind, constants[24])) {
            if (isLess(blink, constants[14])) {
               Renderer.draw(g, constants[25], this.x, this.y, constants[3], constants[5]);
               return;
            }

            Renderer.draw(g, constants[26], this.x, this.y, constants[3], constants[5]);
            return;
         }

         if (isEqual(this.kind, constants[27])) {
            // Kind 115 steps through four sprites, 4 ticks each, over a 20-tick cycle; phases
            // 16..19 match no branch and draw nothing.
            phase = Clock.ticks % constants[28];
            if (isLess(phase, constants[14])) {
               Renderer.draw(g, constants[29], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[30])) {
               Renderer.draw(g, constants[31], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[32])) {
               Renderer.draw(g, constants[29], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[15])) {
               Renderer.draw(g, constants[33], this.x, this.y, constants[3], constants[5]);
               return;
            }
         } else if (isEqual(this.kind, constants[34])) {
            // Kind 116 uses a 17-tick cycle with four different sprites; phase 16 draws nothing.
            phase = Clock.ticks % constants[35];
            if (isLess(phase, constants[14])) {
               Renderer.draw(g, constants[36], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[30])) {
               Renderer.draw(g, constants[37], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[32])) {
               Renderer.draw(g, constants[38], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[15])) {
               Renderer.draw(g, constants[39], this.x, this.y, constants[3], constants[5]);
               return;
            }
         } else if (isEqual(this.kind, constants[40])) {
            // Kinds 139, 144 and 163 share this 20-tick sequence, whose second and fourth sprites
            // are also used by kind 115.
            phase = Clock.ticks % constants[28];
            if (isLess(phase, constants[14])) {
               Renderer.draw(g, constants[41], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[30])) {
               Renderer.draw(g, constants[31], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[32])) {
               Renderer.draw(g, constants[42], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[15])) {
               Renderer.draw(g, constants[33], this.x, this.y, constants[3], constants[5]);
               return;
            }
         } else if (!(isNotEqual(this.kind, constants[43])) || isEqual(this.kind, constants[44])) {
            phase = Clock.ticks % constants[28];
            if (isLess(phase, constants[14])) {
               Renderer.draw(g, constants[41], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[30])) {
               Renderer.draw(g, constants[31], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[32])) {
               Renderer.draw(g, constants[42], this.x, this.y, constants[3], constants[5]);
               return;
            }

            if (isLess(phase, constants[15])) {
               Renderer.draw(g, constants[33], this.x, this.y, constants[3], constants[5]);
               return;
            }
         }

         // Guided kinds not matched above draw nothing.
         return;
      }

      // The bands match the trail bands in update. Above 100 passes 0, frame*23, 31 and 23, so
      // frames 0, 1 and 2 give offsets 0, 23 and 46. Lower bands pass 0, 0 with sizes 14 or 8.
      if (isGreater(missileType, constants[9])) {
         g.drawRegion(World.missileImage, constants[3], this.frame * constants[45], constants[46],
               constants[45], drawMode, this.x, this.y, constants[3]);
      } else if (isGreater(missileType, constants[11]) && isLessOrEqual(missileType, constants[9])) {
         g.drawRegion(World.missileImage, constants[3], constants[3], constants[22], constants[22],
               drawMode, this.x, this.y, constants[3]);
      } else if (isGreater(missileType, constants[13]) && isLessOrEqual(missileType, constants[11])) {
         g.drawRegion(World.missileImage, constants[3], constants[3], constants[30], constants[30],
               drawMode, this.x, this.y, constants[3]);
      } else if (isPositive(missileType) && isLessOrEqual(missileType, constants[13])) {
         g.drawRegion(World.missileImage, constants[3], constants[3], constants[30], constants[30],
               drawMode, this.x, this.y, constants[3]);
      }

      // The list holds trails from all missiles, so each non-guided render draws the whole shared
      // list.
      for (int i = constants[3]; isLess(i, trails.size()); ++i) {
         FrameAnimator trail;
         if (isNotNull(trail = (FrameAnimator) trails.elementAt(i))) {
            trail.draw(g);
         }
      }

   }

   /**
    * speed must be set before the call, as both constructors do; at speed 256, dx is
    * 256*sin(heading) >> 10.
    */
   private void setHeading(int heading) {
      this.heading = heading;
      this.dx = this.speed * MathUtil.sin(heading) >> constants[0];
      this.dy = this.speed * MathUtil.cos(heading) >> constants[0];
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isNotNegative(int value) {
      return value >= 0;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Indices 47 and above size arrays or bound sectors: [47]=25 sizes frameTable, and [57..72]
    * supply the searchPairs bounds from 37 to 370.
    */
   private static void initConstants() {
      constants = new int[73];
      constants[0] = 10;
      constants[1] = 256;
      constants[2] = 1;
      constants[3] = 0;
      constants[4] = 90;
      constants[5] = 3;
      constants[6] = 240;
      constants[7] = 300;
      constants[8] = 180;
      constants[9] = 100;
      constants[10] = 2;
      constants[11] = 50;
      constants[12] = 5;
      constants[13] = 30;
      constants[14] = 4;
      constants[15] = 16;
      constants[16] = 60;
      constants[17] = 4096;
      constants[18] = 15;
      constants[19] = -180;
      constants[20] = 8192;
      constants[21] = 1024;
      constants[22] = 14;
      constants[23] = 7;
      constants[24] = 114;
      constants[25] = 1299;
      constants[26] = 1307;
      constants[27] = 115;
      constants[28] = 20;
      constants[29] = 1379;
      constants[30] = 8;
      constants[31] = 1380;
      constants[32] = 12;
      constants[33] = 1382;
      constants[34] = 116;
      constants[35] = 17;
      constants[36] = 1399;
      constants[37] = 1400;
      constants[38] = 1401;
      constants[39] = 1402;
      constants[40] = 139;
      constants[41] = 1459;
      constants[42] = 1461;
      constants[43] = 144;
      constants[44] = 163;
      constants[45] = 23;
      constants[46] = 31;
      constants[47] = 25;
      constants[48] = 6;
      constants[49] = 9;
      constants[50] = 11;
      constants[51] = 13;
      constants[52] = 18;
      constants[53] = 19;
      constants[54] = 21;
      constants[55] = 22;
      constants[56] = 24;
      constants[57] = 37;
      constants[58] = 52;
      constants[59] = 75;
      constants[60] = 105;
      constants[61] = 127;
      constants[62] = 142;
      constants[63] = 165;
      constants[64] = 195;
      constants[65] = 217;
      constants[66] = 232;
      constants[67] = 255;
      constants[68] = 285;
      constants[69] = 307;
      constants[70] = 322;
      constants[71] = 345;
      constants[72] = 370;
   }

   /**
    * Speed is set before setHeading because dx and dy depend on it.
    */
   private Missile(int x, int y, boolean guided, int kind, int offsetX, int offsetY, Actor target) {
      this.cycle = constants[2];
      this.state = constants[3];
      this.frame = constants[3];
      this.speed = (short)constants[1];
      this.x = x;
      this.y = y;
      this.guided = guided;
      this.kind = kind;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.movingTarget = target;
      // Guided missiles always start at heading 90, since cycle is 1 here; cycle then becomes 2.
      // Unguided ones read target.posX and get 240 when they start right of the target, otherwise
      // 300.
      if (isNonZero(this.guided ? 1 : 0)) {
         this.setHeading(this.cycle * constants[4]);
         this.cycle += constants[2];
         if (isGreater(this.cycle, constants[5])) {
            this.cycle = constants[2];
         }
      } else if (isGreater(x, target.posX)) {
         this.setHeading(constants[6]);
      } else {
         this.setHeading(constants[7]);
      }

   }

   private Missile(int x, int y, MapMarker target) {
      this.cycle = constants[2];
      this.frame = constants[3];
      this.speed = (short)constants[1];
      // State 1 makes update aim at fixedTarget and never read movingTarget.
      this.state = constants[2];
      this.x = x;
      this.y = y;
      this.fixedTarget = target;
      if (isGreater(x, target.posX)) {
         this.setHeading(constants[6]);
      } else {
         this.setHeading(constants[7]);
      }

      // Replaces the 240 or 300 chosen above: heading becomes 180 and dx, dy are recomputed at
      // speed 256, so every marker missile starts with the same velocity.
      this.speed = (short)constants[1];
      this.heading = constants[8];
      this.dx = this.speed * MathUtil.sin(this.heading) >> constants[0];
      this.dy = this.speed * MathUtil.cos(this.heading) >> constants[0];
   }

   public static void spawn(int x, int y, MapMarker target) {
      // missileType is left as the last spawnGuided set it, so it still picks this missile's
      // trails and body.
      activeObjects.addElement(new Missile(x, y, target));
   }

   public static void spawnGuided(int x, int y, boolean guided, short type, int kind, int offsetX, int offsetY,
         Actor target) {
      // Setting the shared missileType before adding the missile also changes trails and body
      // sprites for missiles already in flight.
      missileType = type;
      activeObjects.addElement(new Missile(x, y, guided, kind, offsetX, offsetY, target));
   }

   static {
      Static.regClass(186);
      // Builds the tables at class load so they exist before the first spawn.
      cinitclone();
   }

   /**
    * Rebuilds every static table and resets trails and drawMode, so a repeat call discards all
    * current trails.
    */
   public static void cinitclone() {
      initConstants();
      trails = new Vector();
      drawMode = constants[3];
      frameTable = new byte[constants[47]];
      frameTable[constants[3]] = (byte)constants[3];
      frameTable[constants[2]] = (byte)constants[2];
      frameTable[constants[10]] = (byte)constants[10];
      frameTable[constants[5]] = (byte)constants[2];
      frameTable[constants[14]] = (byte)constants[3];
      frameTable[constants[12]] = (byte)constants[2];
      frameTable[constants[48]] = (byte)constants[10];
      frameTable[constants[23]] = (byte)constants[2];
      frameTable[constants[30]] = (byte)constants[3];
      frameTable[constants[49]] = (byte)constants[2];
      frameTable[constants[0]] = (byte)constants[10];
      frameTable[constants[50]] = (byte)constants[2];
      frameTable[constants[32]] = (byte)constants[3];
      frameTable[constants[51]] = (byte)constants[2];
      frameTable[constants[22]] = (byte)constants[10];
      frameTable[constants[18]] = (byte)constants[2];
      frameTable[constants[15]] = (byte)constants[3];
      frameTable[constants[35]] = (byte)constants[2];
      frameTable[constants[52]] = (byte)constants[10];
      frameTable[constants[53]] = (byte)constants[2];
      frameTable[constants[28]] = (byte)constants[3];
      frameTable[constants[54]] = (byte)constants[2];
      frameTable[constants[55]] = (byte)constants[10];
      frameTable[constants[45]] = (byte)constants[2];
      frameTable[constants[56]] = (byte)constants[3];
      // Sector to drawMode, e.g. sector 3 gives 7, sectors 4..6 give 6 and sector 15 gives 1.
      frameSizes = new int[constants[15]];
      frameSizes[constants[3]] = constants[3];
      frameSizes[constants[2]] = constants[3];
      frameSizes[constants[10]] = constants[3];
      frameSizes[constants[5]] = constants[23];
      frameSizes[constants[14]] = constants[48];
      frameSizes[constants[12]] = constants[48];
      frameSizes[constants[48]] = constants[48];
      frameSizes[constants[23]] = constants[10];
      frameSizes[constants[30]] = constants[10];
      frameSizes[constants[49]] = constants[5];
      frameSizes[constants[0]] = constants[5];
      frameSizes[constants[50]] = constants[14];
      frameSizes[constants[32]] = constants[12];
      frameSizes[constants[51]] = constants[12];
      frameSizes[constants[22]] = constants[12];
      frameSizes[constants[18]] = constants[2];
      // angle range bounds used to pick the sprite for the travel direction
      searchPairs = new int[constants[52]];
      searchPairs[constants[3]] = constants[3];
      searchPairs[constants[2]] = constants[18];
      searchPairs[constants[10]] = constants[57];
      searchPairs[constants[5]] = constants[58];
      searchPairs[constants[14]] = constants[59];
      searchPairs[constants[12]] = constants[60];
      searchPairs[constants[48]] = constants[61];
      searchPairs[constants[23]] = constants[62];
      searchPairs[constants[30]] = constants[63];
      searchPairs[constants[49]] = constants[64];
      searchPairs[constants[0]] = constants[65];
      searchPairs[constants[50]] = constants[66];
      searchPairs[constants[32]] = constants[67];
      searchPairs[constants[51]] = constants[68];
      searchPairs[constants[22]] = constants[69];
      searchPairs[constants[18]] = constants[70];
      searchPairs[constants[15]] = constants[71];
      searchPairs[constants[35]] = constants[72];
   }
}
