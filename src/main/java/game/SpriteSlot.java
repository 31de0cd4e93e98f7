/*
 * Screen-placed slot with a position, size and layer. On construction it looks up a shared parent
 * SkillEffect in World.objects, and isOnScreen later decides visibility from the camera view and
 * that parent's hit points.
 */
package game;

public final class SpriteSlot {

   public int x;
   public int y;

    public int width;
    public int height;
    public byte layer;

    /**
     * Static, so every slot shares the last match found by any constructor; a scan that finds none
     * keeps the previous value.
     */
    public static SkillEffect parent;

    private static int[] constants;
    private static boolean isBelow( int i, int j ) { return i < j; }
    private static boolean isAbove( int i, int j ) { return i > j; }
    private static boolean isNotNullSlot( Object obj ) { return obj != null; }
    private static boolean isNotEqualSlot( int i, int j ) { return i != j; }
    private static boolean isEqualSlot( int i, int j ) { return i == j; }


   public SpriteSlot(int x, int y) {
      width = constants[0];
      layer = ((byte)constants[0]);
      this.x = x;
      this.y = y;
      int i = constants[0];
      // Each element is cast to SkillEffect, so World.objects must hold only SkillEffects; the
      // last one whose skillId equals constants[4] wins.
      while (isBelow(i, World.objects.size())) {
         SkillEffect candidate;
         if (isEqualSlot((candidate = (SkillEffect)World.objects.elementAt(i)).skillId, constants[4])) {
            parent = candidate;
         }
         i++;
      }
   }


   /**
    * Returns constants[0] != 0 when the point lies outside the camera rectangle, whose bottom edge
    * is extended by constants[1], or when parent's hitPoints equal constants[2]; otherwise
    * constants[3] != 0. Points exactly on an edge count as inside.
    */
   public final boolean isOnScreen() {
      if (isBelow(x, World.cameraX)) {
         return constants[0] != 0;
      } else if (isAbove(x, World.cameraX + Clock.viewWidth)) {
         return constants[0] != 0;
      } else if (isBelow(y, World.cameraY)) {
         return constants[0] != 0;
      } else if (isAbove(y, World.cameraY + Clock.viewHeight + constants[1])) {
         return constants[0] != 0;
      } else if (isNotNullSlot(parent) && !isNotEqualSlot(parent.hitPoints, constants[2])) {
         return constants[0] != 0;
      } else {
         return constants[3] != 0;
      }
   }


   private static void initConstants() {
      constants = new int[5];
      constants[0] = (75 + 106 - 157 + 104 ^ 43 + 137 - 39 + 8) & (0x2e ^ 0x1b ^ (0x4d ^ 0x6d) ^ -" ".length());
      constants[1] = 0x9e ^ 0x80;
      constants[2] = 0xac ^ 0xb9 ^ (0x39 ^ 0x24);
      constants[3] = " ".length();
      constants[4] = 167 + 101 - 186 + 120;
   }
    public static void clears() {
    }
    static {
    	Static.regClass(178);
    	cinitclone();
    }
    public static void cinitclone() {
        initConstants();
   }
}
