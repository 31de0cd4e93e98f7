/**
 * Glides a sprite position toward an entity's target, using aiTarget when it is set and partner2
 * otherwise, then hands control back to the entity. Each update recomputes the target point and
 * moves posX and posY part of the remaining distance through a velocity accumulator, snapping to
 * the target when fewer than 5 units remain. Movement continues while pauseTicks is nonzero and
 * the position lies outside a box around the target. Otherwise, or when neither target is set, all
 * motion state is zeroed, entity.attachedEffect is cleared and entity.update runs. draw maps the
 * angle to the target onto 16 frames and picks a tile and offset from static tables.
 */
public final class SpriteMover {
   /**
    * Gains four times the remaining distance each step. After the move, only its low four bits
    * (mask 15) are kept as carry into the next step.
    */
   private int velocityX;
   private int velocityY;
   private int stepX;
   private int stepY;
   private int targetX;
   private int targetY;
   /**
    * Counts down by one per update while it is positive. It starts at 0, in which case the first
    * update ends the movement at once.
    */
   public int pauseTicks;
   /**
    * Current sprite position; set back to 0 when movement ends.
    */
   public int posX;
   public int posY;
   private Entity entity;
   private LookupTable tileSet;
   /**
    * Tile index into tileSet.table for each frame, built in cinitclone.
    */
   private static byte[] frameIndices;
   /**
    * Eighteen ascending limits from 0 to 370 that mark 17 sectors; draw tests the angle against
    * each consecutive pair.
    */
   private static int[] angleBounds;
   /**
    * Per-frame value passed to SpriteDrawer.drawFrame, one for each of the 16 frames.
    */
   private static int[] frameOffsets;
   private static int[] constants;

   static {
      // The tables are sized and indexed through constants, so cinitclone runs initConstants
      // before it builds them.
      Static.regClass(66);
      cinitclone();
   }

   public SpriteMover(Entity entity, LookupTable tileSet) {
      this.pauseTicks = constants["".length()];
      this.tileSet = null;
      this.entity = entity;
      this.tileSet = tileSet;
   }

   private static void initConstants() {
      constants = new int[45];
      constants[0] = 0;
      constants[1] = 4;
      constants[2] = 60;
      constants[3] = 3;
      constants[4] = 30;
      constants[5] = 2;
      constants[6] = 5;
      constants[7] = -5;
      constants[8] = 15;
      constants[9] = 1;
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
      constants[41] = 307;
      constants[42] = 322;
      constants[43] = 345;
      constants[44] = 370;
   }

   public final void update() {
      // When neither aiTarget nor partner2 is set, the whole movement block is skipped and the
      // finishing steps run at once.
      if (!isNull(this.entity.aiTarget) || isNotNull(this.entity.partner2)) {
         if (isNotNull(this.entity.aiTarget)) {
            // aiTarget supplies lastUpdate as x, and instance minus a quarter of visible2 as y
            // (constants[1] is 4). partner2 supplies posX, and posY minus a quarter of mapHeight.
            // aiTarget wins when both are set.
            this.targetX = this.entity.aiTarget.lastUpdate;
            this.targetY = this.entity.aiTarget.instance - this.entity.aiTarget.visible2 / constants[1];
         } else if (isNotNull(this.entity.partner2)) {
            this.targetX = this.entity.partner2.posX;
            this.targetY = this.entity.partner2.posY - this.entity.partner2.mapHeight / constants[1];
         }

         int dx = this.targetX - this.posX;
         int dy = this.targetY - this.posY;
         // The default shift of 4 moves about a quarter of the distance per step. When dx+dy is
         // below 60 the shift drops to 3, which moves about half. The sum is signed, so a target
         // at smaller x and y always counts as below 60.
         int shift = constants[1];
         if (isLessThan(dx + dy, constants[2])) {
            shift = constants[3];
         } else if (isLessThan(dx + dy, constants[4])) {
            shift = constants[5];
         }

         // ease towards the target, snapping once it is only a few pixels away
         if (isNotEqual(this.posX, this.targetX)) {
            // Snaps only when dx is 1 to 4 or -1 to -4; from 5 units or more the eased step runs.
            if (isPositive(dx) && isLessThan(dx, constants[6])) {
               this.posX = this.targetX;
            } else if (isNegative(dx) && isGreaterThan(dx, constants[7])) {
               this.posX = this.targetX;
            } else {
               // Example with dx 100, velocityX 0 and shift 4: stepX is 400, posX advances 25, and
               // 400 & 15 leaves 0 carry. With dx 41, dy 0 and so shift 3: stepX is 164, posX
               // advances 20, and the carry is 164 & 15 = 4.
               this.stepX = this.targetX - this.posX << constants[5];
               this.velocityX += this.stepX;
               this.posX += this.velocityX >> shift;
               this.velocityX &= constants[8];
            }
         }

         if (isNotEqual(this.posY, this.targetY)) {
            if (isPositive(dy) && isLessThan(dy, constants[6])) {
               this.posY = this.targetY;
            } else if (isNegative(dy) && isGreaterThan(dy, constants[7])) {
               this.posY = this.targetY;
            } else {
               // The y axis uses the same scheme and the same shift, which was chosen from dx+dy.
               this.stepY = this.targetY - this.posY << constants[5];
               this.velocityY += this.stepY;
               this.posY += this.velocityY >> shift;
               this.velocityY &= constants[8];
            }
         }

         int minX = constants["".length()];
         int minY = constants["".length()];
         int maxX = constants["".length()];
         int maxY = constants["".length()];
         // The stop box is centred on the target and reaches a quarter of the target's size on
         // each side: facing2 and visible2 for aiTarget, mapWidth and mapHeight for partner2. For
         // example, a mapWidth of 40 gives targetX - 10 to targetX + 10.
         if (isNotNull(this.entity.aiTarget)) {
            minX = this.targetX - this.entity.aiTarget.facing2 / constants[1];
            maxX = this.targetX + this.entity.aiTarget.facing2 / constants[1];
            minY = this.targetY - this.entity.aiTarget.visible2 / constants[1];
            maxY = this.targetY + this.entity.aiTarget.visible2 / constants[1];
         } else if (isNotNull(this.entity.partner2)) {
            minX = this.targetX - this.entity.partner2.mapWidth / constants[1];
            maxX = this.targetX + this.entity.partner2.mapWidth / constants[1];
            minY = this.targetY - this.entity.partner2.mapHeight / constants[1];
            maxY = this.targetY + this.entity.partner2.mapHeight / constants[1];
         }

         // Counts down only while positive, so a negative value is never decremented and stays
         // nonzero.
         if (isPositive(this.pauseTicks)) {
            this.pauseTicks -= constants[9];
         }

         // keep moving until the pause has run out or the sprite is inside the target's bounds
         if (isNonZero(this.pauseTicks) && (!isAtLeast(this.posX, minX) || !isAtMost(this.posX, maxX) || !isAtLeast(this.posY, minY) || isGreaterThan(this.posY, maxY))) {
            // Returning keeps position, target and velocity for the next update call.
            return;
         }
      }

      // Reached when neither target is set, when pauseTicks is zero, or once the position is
      // inside the box. Every motion field goes back to 0 before the entity's own update runs, and
      // players also get tickMovement.
      this.entity.attachedEffect = null;
      this.posX = this.posY = this.targetX = this.targetY = this.stepX = this.stepY = this.velocityX = this.velocityY = constants["".length()];
      this.entity.update();
      if (isNonZero(this.entity.isPlayer ? 1 : 0)) {
         this.entity.tickMovement();
      }

   }

   public final void draw(ScaledGraphics graphics) {
      // The vector runs from the sprite to the target, with its y component negated; the result is
      // compared against angleBounds limits from 0 to 370.
      int angle = FixedMath.atan2(this.targetX - this.posX, -(this.targetY - this.posY));
      int sector = constants["".length()];

      // find the direction sector holding the angle; the last one wraps to sector 0
      int frame;
      while (true) {
         if (isAtLeast(sector, angleBounds.length - constants[9])) {
            frame = constants["".length()];
            break;
         }

         // Both ends are inclusive, so an angle equal to a limit goes to the lower sector. For
         // example, 100 lies in 75..105, which is sector 4, and 350 lies in sector 16, which maps
         // to frame 0. An angle below 0 or above 370 matches nothing and ends as frame 0 at the
         // loop exit.
         if (isAtLeast(angle, angleBounds[sector]) && isAtMost(angle, angleBounds[sector + constants[9]])) {
            int clamped;
            if (isAtLeast(sector, constants[10])) {
               clamped = constants["".length()];
            } else {
               clamped = sector;
            }

            frame = clamped;
            break;
         }

         ++sector;
      }

      int index = frame;
      // The frame picks the tile through frameIndices and the per-frame value from frameOffsets;
      // frame 4 gives tile 0 and offset 6. The last argument is fixed at 3 (constants[3]).
      SpriteDrawer.drawFrame(graphics, this.tileSet.table[frameIndices[index]], this.posX, this.posY, frameOffsets[index], constants["   ".length()]);
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void clears() {
   }

   public static void cinitclone() {
      // Every table size and index below reads constants, so initConstants must come first.
      // frameIndices gets 25 entries, angleBounds 18 and frameOffsets 16.
      initConstants();
      frameIndices = new byte[constants[11]];
      frameIndices[constants["".length()]] = (byte)constants["".length()];
      frameIndices[constants[9]] = (byte)constants[9];
      frameIndices[constants[5]] = (byte)constants[5];
      frameIndices[constants[3]] = (byte)constants[9];
      frameIndices[constants[1]] = (byte)constants["".length()];
      frameIndices[constants[6]] = (byte)constants[9];
      frameIndices[constants[12]] = (byte)constants[5];
      frameIndices[constants[13]] = (byte)constants[9];
      frameIndices[constants[14]] = (byte)constants["".length()];
      frameIndices[constants[15]] = (byte)constants[9];
      frameIndices[constants[16]] = (byte)constants[5];
      frameIndices[constants[17]] = (byte)constants[9];
      frameIndices[constants[18]] = (byte)constants["".length()];
      frameIndices[constants[19]] = (byte)constants[9];
      frameIndices[constants[20]] = (byte)constants[5];
      frameIndices[constants[8]] = (byte)constants[9];
      frameIndices[constants[10]] = (byte)constants["".length()];
      frameIndices[constants[21]] = (byte)constants[9];
      frameIndices[constants[22]] = (byte)constants[5];
      frameIndices[constants[23]] = (byte)constants[9];
      frameIndices[constants[24]] = (byte)constants["".length()];
      frameIndices[constants[25]] = (byte)constants[9];
      frameIndices[constants[26]] = (byte)constants[5];
      frameIndices[constants[27]] = (byte)constants[9];
      frameIndices[constants[28]] = (byte)constants["".length()];
      angleBounds = new int[constants[22]];
      angleBounds[constants["".length()]] = constants["".length()];
      angleBounds[constants[9]] = constants[8];
      angleBounds[constants[5]] = constants[29];
      angleBounds[constants[3]] = constants[30];
      angleBounds[constants[1]] = constants[31];
      angleBounds[constants[6]] = constants[32];
      angleBounds[constants[12]] = constants[33];
      angleBounds[constants[13]] = constants[34];
      angleBounds[constants[14]] = constants[35];
      angleBounds[constants[15]] = constants[36];
      angleBounds[constants[16]] = constants[37];
      angleBounds[constants[17]] = constants[38];
      angleBounds[constants[18]] = constants[39];
      angleBounds[constants[19]] = constants[40];
      angleBounds[constants[20]] = constants[41];
      angleBounds[constants[8]] = constants[42];
      angleBounds[constants[10]] = constants[43];
      angleBounds[constants[21]] = constants[44];
      frameOffsets = new int[constants[10]];
      frameOffsets[constants["".length()]] = constants["".length()];
      frameOffsets[constants[9]] = constants["".length()];
      frameOffsets[constants[5]] = constants["".length()];
      frameOffsets[constants[3]] = constants[13];
      frameOffsets[constants[1]] = constants[12];
      frameOffsets[constants[6]] = constants[12];
      frameOffsets[constants[12]] = constants[12];
      frameOffsets[constants[13]] = constants[5];
      frameOffsets[constants[14]] = constants[5];
      frameOffsets[constants[15]] = constants[3];
      frameOffsets[constants[16]] = constants[3];
      frameOffsets[constants[17]] = constants[1];
      frameOffsets[constants[18]] = constants[6];
      frameOffsets[constants[19]] = constants[6];
      frameOffsets[constants[20]] = constants[6];
      frameOffsets[constants[8]] = constants[9];
   }
}
