/*
 * An ActionBase task labelled "Tự đánh" that fights wherever it was started. reset stores the
 * current GameState position and actor coordinates. Each update then revives, waits, or picks up
 * and attacks at that spot, or else travels back to it.
 */
package game;

public final class FightTask extends ActionBase {
    static {
        Static.regClass(133);
        cinitclone();
    }

    public void reset() {
        super.reset();
        this.mapId = GameState.playerX;
        this.zoneId = GameState.playerY;
        this.targetX = Actor.instance().posX;
        this.targetY = Actor.instance().posY;
    }

    public void update() {
        this.refreshState();
        // A dead actor is revived only when Actor.fontBold is set, and the tick ends either way.
        if (isDead()) {
            if (Actor.fontBold) {
                revive(true);
            }
            return;
        }
        this.upkeep();
        if (!this.skipWait && Actor.instance().finished) {
            this.waitIdle();
            return;
        }
        // Uses the same arrival rule as KillTask: the map match plus either anyZone or a zone match.
        if (mapId == GameState.playerX && (this.anyZone || zoneId == GameState.playerY)) {
            this.pickUp(-1);
            this.attack(-1, -1);
        } else {
            // Travel back to the stored spot also depends on Actor.fontBold.
            if (Actor.fontBold) {
                this.travelTo(mapId, zoneId, this.targetX, this.targetY);
            }
        }
    }

    @Override
    protected SkillEffect pickTarget(Actor actor, int order, int skillId, Actor other, boolean retry) {
        // Both branches return the nearest target to the actor. filterTargets runs first only in
        // auto mode with a non-empty bagItems list.
        if (Settings.autoMode && Settings.bagItems.size() > 0) {
            filterTargets(skillId, retry);
            return this.findNearest(actor.posX, actor.posY);
        } else {
            return this.findNearest(actor.posX, actor.posY);
        }
    }

    public String toString() {
        return "Tự đánh";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
