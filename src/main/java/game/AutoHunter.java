/*
 * Tries each zone number from 0 to 29 except the one equal to GameState.playerY, calling
 * changeZone after walking toward the actor World.findNpc(13) returns if it is over 22 units away
 * on either axis. The effect scan after each step ends the whole run early.
 */
package game;

public final class AutoHunter implements Runnable {
    static {
        Static.regClass(13);
        cinitclone();
    }

    AutoHunter() {
    }

    @Override
    public void run() {
        for (int i = 0; i < 30; ++i) {
            Actor actor;
            // When findNpc(13) returns null, the move, the zone change and the 100 ms sleep are
            // all skipped, but the effect scan still runs.
            if (GameState.playerY != i && (actor = World.findNpc(13)) != null) {
                if (Math.abs(actor.posX - Actor.instance().posX) > 22 || Math.abs(actor.posY - Actor.instance().posY) > 22) {
                    Actor.moveToward(actor.posX, actor.posY);
                }
                Network.getInstance().changeZone(i, -1);
                GameState.update();
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                    // an interrupted wait still goes on to the effect check below
                }
            }
            for (int j = 0; j < World.effects.size(); ++j) {
                final SkillEffect effect = (SkillEffect)World.effects.elementAt(j);
                if (effect.active2 && effect.actionState > 0 && effect.hitPoints != 0) {
                    return;
                }
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
