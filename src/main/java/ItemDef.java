/**
 * Describes an item through public fields the constructor fills, plus two tests on level.
 * isLowLevel is true for levels 0 to 15, and isMidRange for levels 23 to 25 inclusive. Both return
 * constants[1] != 0, which is true, or constants[2] != 0, which is false.
 */
public final class ItemDef {

   public short weight;
   public byte quality;
   public String description;
   public short itemId;
   public boolean stackable;
   private static int[] constants;
   public String label;
   public byte level;
   public short value;
   public byte tier;

   static {
      Static.regClass(170);
      cinitclone();
   }

   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }

   public final boolean isMidRange() {
      // A level of 24 passes both bounds and gives true; 22 or 26 gives false.
      if(greaterOrEqual(this.level, constants[3]) && lessOrEqual(this.level, constants[4])) {
         return constants[1] != 0;
      }
      return constants[2] != 0;
   }

   private static boolean greaterOrEqual(int left, int right) {
      return left >= right;
   }

   public ItemDef(short itemId, byte level, byte tier, String label, String description, byte quality, short weight, short value, boolean stackable) {
      this.itemId = itemId;
      this.level = level;
      this.tier = tier;
      this.label = label;
      this.description = description;
      this.quality = quality;
      this.weight = weight;
      this.value = value;
      this.stackable = stackable;
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = 15;
      // " ".length() is 1, so constants[1] != 0 is the true result shared by both tests.
      constants[1] = " ".length();
      constants[2] = 0;
      constants[3] = 23;
      constants[4] = 25;
   }

   public final boolean isLowLevel() {
      // Negative levels fail the first test, so -1 gives false; 15 gives true and 16 gives false.
      if(isNonNegative(this.level) && lessOrEqual(this.level, constants[0])) {
         return constants[1] != 0;
      }
      return constants[2] != 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {}
}
