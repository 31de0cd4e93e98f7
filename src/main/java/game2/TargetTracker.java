/*
 * A Runnable that walks through zones 0 to 29, switching to each zone other than the current one
 * when actor 13 is found. It scrolls toward that actor first if it is more than 22 units away on
 * either axis, and pauses 100 ms after each switch. It stops as soon as any world object is active
 * with a positive action code and a nonzero animation state.
 */
package game2;

public final class TargetTracker implements Runnable {
   static {
      Static.regClass(13);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public final void run() {
      for(int index = 0; index < 30; ++index) {
         if(GameState2.currentZoneId != index) {
            Actor npc = World.findActor(13);
            if(npc != null) {
               if(Math.abs(npc.posX - Actor.getInstance().posX) > 22 || Math.abs(npc.posY - Actor.getInstance().posY) > 22) {
                  Actor.scrollTo(npc.posX, npc.posY);
               }

               ActionSender.getInstance().changeZone(index, -1);
               GameState2.update();

               try {
                  Thread.sleep(100L);
               } catch (InterruptedException e) {
                  ;
               }
            }
         }

         for(int i = 0; i < World.objects.size(); ++i) {
            Actor2 effect = (Actor2)World.objects.elementAt(i);
            if(effect.active2 && effect.actionCode > 0 && effect.animState != 0) {
               return;
            }
         }
      }

   }

   TargetTracker() {
   }

   public static void clears() {
   }
}
