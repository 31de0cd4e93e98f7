/*
 * An ActionBase task that init points at a mapId/zoneId pair and an index. Each update revives or
 * waits like the other tasks. On arrival it attacks using index and the mode from mobMode, then
 * picks up; otherwise it travels there.
 */
package game;

public final class KillTask extends ActionBase {
    /**
     * Used as the first argument to attack and as the animationSets index in toString.
     */
    public int index;

    static {
        Static.regClass(175);
        cinitclone();
    }

    public void init(final int index, final int tileX, final int tileY) {
        super.reset();
        this.mapId = tileX;
        this.zoneId = tileY;
        // When anyZone is set, a match on the map alone counts as arrival (see update).
        this.anyZone = (GameState.isEnabled(tileX));
        this.index = index;
    }

    public void update() {
        this.refreshState();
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
        if (mapId == GameState.playerX && (this.anyZone || zoneId == GameState.playerY)) {
            // Returns to town instead of attacking only when all four conditions hold:
            // debugOverlay is set, Settings is enabled, fewer than 5 slots are empty, and
            // GameState does not allow the current playerX.
            if (Actor.debugOverlay && Settings.isEnabled() && Actor.countEmptySlots() < 5 && !GameState.isAllowed(GameState.playerX)) {
                returnToTown();
                return;
            }
            this.attack(this.index, mobMode(Actor.isRecording, Actor.hasShield, Actor.isMultiplayer));
            this.pickUp(-1);
        } else {
            this.travelTo(mapId, zoneId, this.targetX, this.targetY);
        }
    }

    public String toString() {
        // This bounds check covers negative indices and ones past the end of animationSets, which
        // both give the plain label.
        if (this.index >= 0 && this.index < SkillEffect.animationSets.length) {
            return "Tàn sát " + SkillEffect.animationSets[this.index].label;
        }
        return "Tàn sát";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
