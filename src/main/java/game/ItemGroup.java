/*
 * Keeps a list of SkillEffectPlayer entries that callers draw in two passes, drawAll painting each
 * entry's back layer and drawLayer its front layer, and then tick with cleanup. Both passes use
 * the same position rule, so an entry's two layers line up: entries with repeat set move below the
 * base line by height plus 4. cleanup advances every non-null entry, drops those whose finished
 * flag is then set, and clears the list outright for two fixed group and page pairs.
 */
package game;

public class ItemGroup {
   public SyncVector items = new SyncVector();
   private static int[] constants;

   public final void drawAll(ScaledGraphics g, int x, int baseY, int height) {
      for(int i = constants[0]; isLess(i, this.items.size()); ++i) {
         SkillEffectPlayer effect;
         if(isNotNull(effect = (SkillEffectPlayer)this.items.elementAt(i))) {
            int adjustedY = baseY;
            // Example: baseY 100 and height 20 put a repeating effect at y 124, and any other
            // effect at y 100.
            if(isNonZero(effect.repeat?1:0)) {
               adjustedY = baseY + height + constants[1];
            }

            effect.paintBackLayer(g, x, adjustedY);
         }
      }

   }

   public final void drawLayer(ScaledGraphics g, int x, int baseY, int height) {
      for(int i = constants[0]; isLess(i, this.items.size()); ++i) {
         SkillEffectPlayer effect;
         if(isNotNull(effect = (SkillEffectPlayer)this.items.elementAt(i))) {
            int adjustedY = baseY;
            if(isNonZero(effect.repeat?1:0)) {
               adjustedY += height + constants[1];
            }

            effect.paintFrontLayer(g, x, adjustedY);
         }
      }

   }

   public final void cleanup(byte group, int page) {
      for(int i = constants[0]; isLess(i, this.items.size()); ++i) {
         SkillEffectPlayer effect;
         // Null slots stay in the list and are not advanced.
         if(isNotNull(effect = (SkillEffectPlayer)this.items.elementAt(i))) {
            effect.advance();
            if(isNonZero(effect.finished?1:0)) {
               this.items.removeElement(effect);
            }
         }
      }

      // A full clear happens for group 0 on page 14 or group 1 on page 0, and any other pair keeps
      // unfinished entries.
      if(isZero(group) && equal(page, constants[2])) {
         this.items.removeAllElements();
      }

      if(equal(group, constants[3]) && isZero(page)) {
         this.items.removeAllElements();
      }

   }

   private static void initConstants() {
      // Index 0 is the loop start, 1 the extra gap for repeating effects, and 2 and 3 the page and
      // group values that cleanup checks.
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 4;
      constants[2] = 14;
      constants[3] = 1;
   }

   private static boolean isZero(int value) {
      boolean result;
      if(value == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isNotNull(Object object) {
      boolean result;
      if(object != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean equal(int first, int second) {
      boolean result;
      if(first == second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isNonZero(int value) {
      boolean result;
      if(value != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isLess(int first, int second) {
      boolean result;
      if(first < second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static void cinitclone() {
      initConstants();
   }

   static {
      Static.regClass(156);
      cinitclone();
   }

   public static void clears() {
   }
}
