/*
 * Moves a point toward an aim point taken from the actor's bestItem, or from its target when there
 * is no bestItem, and draws a direction sprite facing that aim point. update steps each axis using
 * a scaled velocity with a carried remainder, snaps once within 4 units, and ends the walk when
 * the point enters an arrival box or the cooldown reaches 0. Ending clears all motion state and
 * hands control back to the actor through dispatchOrders and, when the actor is active,
 * tickMovement. draw chooses a sector from the angle to the aim point and looks up a tile and a
 * frame for it in static tables built when the class loads.
 */
package game;

public final class Walker {
   private int accelX;
   private int accelY;
   /**
    * Velocity is scaled by 2 to the power shift; after each move only its low four bits remain,
    * carried into the next step.
    */
   private int velX;
   private int velY;
   /**
    * Aim point, read again from bestItem or target on each update.
    */
   private int targetX;
   private int targetY;
   /**
    * Current position; set to 0 when a walk ends.
    */
   public int posX;
   public int posY;
   private Actor world;
   private ConstTable tileSet = null;
   // tile index for each direction sector
   private static byte[] directionTable;
   // angle bounds of the direction sectors
   private static int[] stepTable;
   // sprite transform for each direction sector
   private static int[] frameTable;
   /**
    * Small values used as indices, sizes and thresholds: for example index 0 is 0, 9 is 1, 5 is 2,
    * 3 is 3, 1 is 4, 10 is 16 and 22 is 18.
    */
   private static int[] constants;
   /**
    * Starts at 0. update counts a positive value down by one per call, and the walk ends when it
    * reaches 0.
    */
   public int cooldown = constants[0];

   /**
    * Takes the angle from the position to the aim point with the y difference negated, finds the
    * first sector i where stepTable[i] <= angle <= stepTable[i+1], and draws the tile and frame
    * stored for that sector.
    */
   public final void draw(ScaledGraphics g) {
      int dir = MathUtil.atan2(this.targetX - this.posX, -(this.targetY - this.posY));
      int i = constants[0];

      // Both bounds are inclusive, so an angle equal to a shared bound picks the lower sector. For
      // example, 60 lies between 52 and 75, which gives i = 3 and draws tile 1 with frame 7.
      while(!isAtLeast(i, stepTable.length - constants[9]) && (!isAtLeast(dir, stepTable[i]) || !isAtMost(dir, stepTable[i + constants[9]]))) {
         ++i;
      }

      // no sector found, or the closing one: use the first sector
      int dirIndex = isAtLeast(i, constants[10]) ? constants[0] : i;
      // directionTable holds only 0, 1 and 2, so tileSet.values needs at least three entries; the
      // last argument is 3.
      Renderer.draw(g, this.tileSet.values[directionTable[dirIndex]], this.posX, this.posY, frameTable[dirIndex], constants[3]);
   }

   /**
    * Takes one step toward the aim point. It finishes the walk instead when there is no bestItem
    * and no target, when the point is inside the arrival box, or when the cooldown reaches 0.
    */
   public final void update() {
      if (!isNull(this.world.bestItem) || isNotNull(this.world.target)) {
         if (isNotNull(this.world.bestItem)) {
            // bestItem takes precedence over target. Either way the aim point is raised by a
            // quarter of a height field: height for bestItem, boardWidth for target.
            this.targetX = this.world.bestItem.posX;
            this.targetY = this.world.bestItem.posY - this.world.bestItem.height / constants[1];
         } else if (isNotNull(this.world.target)) {
            this.targetX = this.world.target.posX;
            this.targetY = this.world.target.posY - this.world.target.height / constants[1];
         }

         // Both differences are taken before either axis moves.
         int dx = this.targetX - this.posX;
         int dy = this.targetY - this.posY;
         // The shift is 4, which divides velocity by 16, unless the signed sum dx + dy is under
         // 60; then it is 3, which divides by 8. Because the sum is signed, dx = -100 with dy = 10
         // also selects 3.
         int shift = constants[1];
         if (isLess(dx + dy, constants[2])) {
            shift = constants[3];
            if (null != null) {
               return;
            }
         } else if (isLess(dx + dy, constants[4])) {
            shift = constants[5];
         }

         // A difference of 1 to 4 in either direction snaps to the target. Larger differences add
         // four times the difference to velocity and move by velocity >> shift. With shift 4, no
         // carry and dx = 37, velocity is 148, the step is 9 and 148 & 15 = 4 is kept. With dx =
         // -37 the step is -10 and 12 is kept, because the shift rounds down.
         if (isNotEqual(this.posX, this.targetX)) {
            if (isPositive(dx) && isLess(dx, constants[6]) || isNegative(dx) && isGreater(dx, constants[7])) {
               this.posX = this.targetX;
            } else {
               this.accelX = this.targetX - this.posX << constants[5];
               this.velX += this.accelX;
               this.posX += this.velX >> shift;
               this.velX &= constants[8];
            }
         }

         // Same rule on the y axis, using dy, velY and accelY.
         if (isNotEqual(this.posY, this.targetY)) {
            if (isPositive(dy) && isLess(dy, constants[6]) || isNegative(dy) && isGreater(dy, constants[7])) {
               this.posY = this.targetY;
            } else {
               this.accelY = this.targetY - this.posY << constants[5];
               this.velY += this.accelY;
               this.posY += this.velY >> shift;
               this.velY &= constants[8];
            }
         }

         int minx = constants[0];
         int maxx = constants[0];
         int miny = constants[0];
         int maxy = constants[0];
         // The arrival box is centred on the aim point. Its half-widths are a quarter of
         // width and height for bestItem, or of boardHeight and boardWidth for target. For
         // example, width 40 gives targetX ± 10.
         if (isNotNull(this.world.bestItem)) {
            minx = this.targetX - this.world.bestItem.width / constants[1];
            maxx = this.targetX + this.world.bestItem.width / constants[1];
            miny = this.targetY - this.world.bestItem.height / constants[1];
            maxy = this.targetY + this.world.bestItem.height / constants[1];
         } else if (isNotNull(this.world.target)) {
            minx = this.targetX - this.world.target.width / constants[1];
            maxx = this.targetX + this.world.target.width / constants[1];
            miny = this.targetY - this.world.target.height / constants[1];
            maxy = this.targetY + this.world.target.height / constants[1];
         }

         // Only a positive cooldown counts down; a negative one never reaches 0, so only the box
         // can end such a walk.
         if (isPositive(this.cooldown)) {
            this.cooldown -= constants[9];
         }

         // keep moving while the cooldown runs and the target's bounds are not reached
         if (isNonZero(this.cooldown) && (!isAtLeast(this.posX, minx) || !isAtMost(this.posX, maxx) || !isAtLeast(this.posY, miny) || isGreater(this.posY, maxy))) {
            // The box bounds are inclusive on all four sides. A cooldown already at 0 skips this
            // return, so the walk ends after a single step.
            return;
         }
      }

      // Finishing clears activeSkill and zeroes position, aim point, velocity and acceleration, so
      // the next walk starts at 0,0 with no carry. The cooldown keeps its value.
      this.world.activeSkill = null;
      this.velX = this.velY = this.accelX = this.accelY = this.posX = this.posY = this.targetX = this.targetY = constants[0];
      // dispatchOrders runs after the reset and sees the zeroed motion state; tickMovement follows
      // only when the actor is active.
      this.world.dispatchOrders();
      if (isNonZero(this.world.active ? 1 : 0)) {
         this.world.tickMovement();
      }
   }

   /**
    * The static block calls this first, because the cooldown initialiser and every lookup table
    * read these values.
    */
   private static void initConstants() {
      constants = new int[45];
      constants[0] = (0x8E ^ 0x82) & ~(0x37 ^ 0x39);
      constants[1] = 4;
      constants[2] = 60;
      constants[3] = "   ".length();
      constants[4] = 30;
      constants[5] = "  ".length();
      constants[6] = 5;
      constants[7] = -5;
      constants[8] = 15;
      constants[9] = " ".length();
      constants[10] = 16;
      constants[11] = 25;
      constants[12] = 6;
      constants[13] = 7;
      constants[14] = 8;
      constants[15] = 9;
      constants[16] = 10;
      constants[17] = 11;
      constants[18] = 12;
      constants[19] = 13;
      constants[20] = 14;
      constants[21] = 17;
      constants[22] = 18;
      constants[23] = 19;
      constants[24] = 20;
      constants[25] = 21;
      constants[26] = 22;
      constants[27] = 23;
      constants[28] = 24;
      constants[29] = 37;
      constants[30] = 52;
      constants[31] = 75;
      constants[32] = 105;
      constants[33] = 127;
      constants[34] = 142;
      constants[35] = 165;
      constants[36] = 195;
      constants[37] = 217;
      constants[38] = 232;
      constants[39] = 255;
      constants[40] = 285;
      constants[41] = ~24588 & 24895;
      constants[42] = ~18493 & 18815;
      constants[43] = ~9350 & 9695;
      constants[44] = ~31245 & 31615;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   public static void clears() {
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   public static void cinitclone() {
      initConstants();
      // directionTable has 25 entries repeating 0, 1, 2, 1 from index 0; draw reads only indices 0
      // to 15.
      byte[] directions = new byte[constants[11]];
      directions[constants[0]] = (byte)constants[0];
      directions[constants[9]] = (byte)constants[9];
      directions[constants[5]] = (byte)constants[5];
      directions[constants[3]] = (byte)constants[9];
      directions[constants[1]] = (byte)constants[0];
      directions[constants[6]] = (byte)constants[9];
      directions[constants[12]] = (byte)constants[5];
      directions[constants[13]] = (byte)constants[9];
      directions[constants[14]] = (byte)constants[0];
      directions[constants[15]] = (byte)constants[9];
      directions[constants[16]] = (byte)constants[5];
      directions[constants[17]] = (byte)constants[9];
      directions[constants[18]] = (byte)constants[0];
      directions[constants[19]] = (byte)constants[9];
      directions[constants[20]] = (byte)constants[5];
      directions[constants[8]] = (byte)constants[9];
      directions[constants[10]] = (byte)constants[0];
      directions[constants[21]] = (byte)constants[9];
      directions[constants[22]] = (byte)constants[5];
      directions[constants[23]] = (byte)constants[9];
      directions[constants[24]] = (byte)constants[0];
      directions[constants[25]] = (byte)constants[9];
      directions[constants[26]] = (byte)constants[5];
      directions[constants[27]] = (byte)constants[9];
      directions[constants[28]] = (byte)constants[0];
      directionTable = directions;
      // stepTable has 18 bounds rising from 0, 15, 37, 52, 75 onward; draw tests each of the 17
      // pairs of neighbouring bounds.
      int[] steps = new int[constants[22]];
      steps[constants[0]] = constants[0];
      steps[constants[9]] = constants[8];
      steps[constants[5]] = constants[29];
      steps[constants[3]] = constants[30];
      steps[constants[1]] = constants[31];
      steps[constants[6]] = constants[32];
      steps[constants[12]] = constants[33];
      steps[constants[13]] = constants[34];
      steps[constants[14]] = constants[35];
      steps[constants[15]] = constants[36];
      steps[constants[16]] = constants[37];
      steps[constants[17]] = constants[38];
      steps[constants[18]] = constants[39];
      steps[constants[19]] = constants[40];
      steps[constants[20]] = constants[41];
      steps[constants[8]] = constants[42];
      steps[constants[10]] = constants[43];
      steps[constants[21]] = constants[44];
      stepTable = steps;
      // frameTable has one entry per sector draw can pick. Indices 0 to 2 give 0, 3 gives 7, 4 to
      // 6 give 6, 7 and 8 give 2, 9 and 10 give 3, 11 gives 4, 12 to 14 give 5, and 15 gives 1.
      int[] frames = new int[constants[10]];
      frames[constants[0]] = constants[0];
      frames[constants[9]] = constants[0];
      frames[constants[5]] = constants[0];
      frames[constants[3]] = constants[13];
      frames[constants[1]] = constants[12];
      frames[constants[6]] = constants[12];
      frames[constants[12]] = constants[12];
      frames[constants[13]] = constants[5];
      frames[constants[14]] = constants[5];
      frames[constants[15]] = constants[3];
      frames[constants[16]] = constants[3];
      frames[constants[17]] = constants[1];
      frames[constants[18]] = constants[6];
      frames[constants[19]] = constants[6];
      frames[constants[20]] = constants[6];
      frames[constants[8]] = constants[9];
      frameTable = frames;
   }

   /**
    * Keeps the actor and the tile set; position, aim point and cooldown start at 0.
    */
   public Walker(Actor world, ConstTable tileSet) {
      this.world = world;
      this.tileSet = tileSet;
   }

   static {
      // Registers the class, then builds the constants and tables before any instance is made.
      Static.regClass(66);
      cinitclone();
   }
}
