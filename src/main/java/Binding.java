/**
 * Pairs an ItemDef with an amount and a name, in final fields the constructor sets once.
 */
public final class Binding {

   public final ItemDef item;
   public final int amount;
   public final String name;

   static {
      Static.regClass(190);
      cinitclone();
   }

   public static void cinitclone() {}

   public Binding(ItemDef item, int amount, String name) {
      this.item = item;
      this.amount = amount;
      this.name = name;
   }

   public static void clears() {}
}
