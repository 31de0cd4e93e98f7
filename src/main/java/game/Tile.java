/*
 * Stores a tile's position, label, level and visibility, and maps its type code to a kind value
 * through a seven-entry table that the static initializer fills before any constructor runs.
 */
package game;

public final class Tile {
   public int kind;
   public int level;
   public boolean visible;
   public int extra;
   public int y;
   public int x;
   public String label;
   private static int[] constants;

   public Tile(int type, int y, int x, String label, int level, boolean visible) {
      // Type 3, for example, gives kind 643, and a type outside 0 to 6 matches no case and leaves
      // kind at its default of 0.
      switch(type) {
      case 0:
         this.kind = constants[0];
         break;
      case 1:
         this.kind = constants[1];
         break;
      case 2:
         this.kind = constants[2];
         break;
      case 3:
         this.kind = constants[3];
         break;
      case 4:
         this.kind = constants[4];
         break;
      case 5:
         this.kind = constants[5];
         break;
      case 6:
         this.kind = constants[6];
      }

      this.y = y;
      this.x = x;
      this.label = label;
      this.level = level;
      this.visible = visible;
   }

   private static void initConstants() {
      // Entries are read by type index, so their order must match the switch cases.
      constants = new int[7];
      constants[0] = 647;
      constants[1] = 1182;
      constants[2] = 1181;
      constants[3] = 643;
      constants[4] = 645;
      constants[5] = 676;
      constants[6] = 1119;
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
   }

   static {
      Static.regClass(191);
      cinitclone();
   }
}
