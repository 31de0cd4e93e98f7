/*
 * Holds a sprite's current position and its origin, along with an item looked up from ItemRegistry
 * by sheetId. It keeps offsetX and offsetY as quarter-distance steps derived from those two
 * points.
 */
package game2;

public final class Sprite {
   public int offsetY;
   public int posX;
   public CachedImage2 animation;
   public byte shift;
   public int type;
   public int originX;
   public int originY;
   public ItemDef sheet;
   public long startTime;
   private static int[] constants;
   public int offsetX;
   public int posY;
   public boolean flipped = constants[0] != 0;

   public static void cinitclone() {
      initConstants();
   }

   public final void setPosition(int posX, int posY) {
      this.posX = posX;
      this.posY = posY;
      // Subtraction binds before the shift, so this is (posX - originX) >> 2, a quarter rounded
      // down. Going from origin 10 to 30 gives 5, and a gap of -7 gives -2.
      this.offsetX = posX - this.originX >> constants[1];
      this.offsetY = posY - this.originY >> constants[1];
      this.shift = (byte)constants[1];
   }

   static {
      Static.regClass(143);
      cinitclone();
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 2;
      constants[2] = 5;
      constants[3] = 1;
   }

   public Sprite(short type, short sheetId, int posX, int posY) {
      this.startTime = 0L;
      this.type = type;
      this.sheet = ItemRegistry.getItem(sheetId);
      this.posX = posX;
      this.originX = posX;
      this.posY = posY;
      this.originY = posY;
      // Position equals origin here, so both offsets stay 0.
      this.shift = (byte)constants[3];
   }

   public Sprite(short type, short sheetId, int fromX, int originY, int originX, int posY) {
      this.startTime = 0L;
      this.type = type;
      this.sheet = ItemRegistry.getItem(sheetId);
      this.originX = originX;
      this.originY = originY;
      this.posX = originX;
      this.posY = posY;
      // offsetX is a quarter of originX minus fromX, offsetY is fixed at 5, and shift keeps its
      // default of 0.
      this.offsetX = originX - fromX >> constants[1];
      this.offsetY = constants[2];
   }

   public static void clears() {
   }
}
