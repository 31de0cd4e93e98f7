package game;

/**
 * Attacks while standing on its target tile and walks toward it otherwise. index picks the skill
 * and the label entry.
 */
public final class KillTask extends ActionBase {
    public int index;

    static {
        Static.regClass(175);
        cinitclone();
    }

    public void init(final int index, final int tileX, final int tileY) {
        super.reset();
        this.tileX = tileX;
        this.tileY = tileY;
        // When hasTile is set, a match on tileX alone counts as arrival (see the tile check in
        // execute).
        this.hasTile = (GameState.checkTile(tileX));
        this.index = index;
    }

    public void execute() {
        this.refreshState();
        if (this.isFinished()) {
            if (Actor.fontBold) {
                this.setFinished(true);
            }
            return;
        }
        this.updateTarget();
        // An attack already in progress takes precedence over moving and skill use.
        if (!this.paused && Actor.instance().finished) {
            this.attack();
            return;
        }
        if (tileX == GameState.playerX && (this.hasTile || tileY == GameState.playerY)) {
            if (Actor.debugOverlay && Settings.isEnabled() && Actor.countEmptySlots() < 5 && !GameState.checkCell(GameState.playerX)) {
                this.finish();
                return;
            }
            this.setSkill(this.index, pickSkill(Actor.isRecording, Actor.hasShield, Actor.isMultiplayer));
            this.useSkill(-1);
        } else {
            this.moveToTarget(tileX, tileY, this.targetX, this.targetY);
        }
    }

    public String toString() {
        // An out-of-range index falls back to the bare label instead of throwing.
        if (this.index >= 0 && this.index < SkillEffect2.animations.length) {
            return "Tàn sát " + SkillEffect2.animations[this.index].label;
        }
        return "Tàn sát";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
