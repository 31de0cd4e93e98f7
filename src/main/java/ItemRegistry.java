/*
 * Keeps a static table of ItemDef objects keyed by itemId, filled by register and read by getItem,
 * getWeight and a search by label. cinitclone creates the table when the static initializer runs,
 * so register and the lookups work on the one shared table.
 */
import java.util.Enumeration;

public final class ItemRegistry {

   public static SyncHashtable items;
   private static int[] constants;

   static {
      Static.regClass(124);
      cinitclone();
   }

   public static void register(ItemDef item) {
      // Wraps the key in a Short, the same type getItem builds, so lookups match by value.
      items.put(new Short(item.itemId), item);
   }

   /**
    * Walks every entry and returns the first whose label equals name and whose tier is 2 or equals
    * the requested tier. Returns null when the scan ends with no match.
    */
   public static ItemDef findByName(String name, byte tier) {
      Enumeration elements = items.elements();

      while(!isZero(elements.hasMoreElements()?1:0)) {
         ItemDef item;
         // tier 2 items match any requested tier
         if(isNonZero((item = (ItemDef)elements.nextElement()).label.equals(name)?1:0)
            && (!notEquals(item.tier, constants[0])
               || equals(item.tier, tier))) {
            return item;
         }
      }

      return null;
   }

   private static void initConstants() {
      constants = new int[1];
      // 1 + 1, so constants[0] is 2, the tier that matches any request.
      constants[0] = " ".length() + " ".length();
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   public static void cinitclone() {
      initConstants();
      items = new SyncHashtable();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static short getWeight(short itemId) {
      return getItem(itemId).weight;
   }

   private static boolean equals(int left, int right) {
      return left == right;
   }

   public static ItemDef getItem(short itemId) {
      return (ItemDef)items.get(new Short(itemId));
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void clears() {}
}
