package game;

public final class FightTask extends ActionBase {
    static {
        Static.regClass(133);
        cinitclone();
    }

    /**
     * Anchors the task at the player's tile and position at reset time, so fighting stays around
     * where it started.
     */
    public void reset() {
        super.reset();
        this.tileX = GameState.playerX;
        this.tileY = GameState.playerY;
        this.targetX = Actor.instance().posX;
        this.targetY = Actor.instance().posY;
    }

    public void execute() {
        this.refreshState();
        if (isFinished()) {
            if (Actor.fontBold) {
                setFinished(true);
            }
            return;
        }
        this.updateTarget();
        if (!this.paused && Actor.instance().finished) {
            this.attack();
            return;
        }
        // Uses the same arrival rule as KillTask: the x match plus either hasTile or a y match.
        if (tileX == GameState.playerX && (this.hasTile || tileY == GameState.playerY)) {
            this.useSkill(-1);
            this.setSkill(-1, -1);
        } else {
            // Walks back to the anchor only while Actor.fontBold is set.
            if (Actor.fontBold) {
                this.moveToTarget(tileX, tileY, this.targetX, this.targetY);
            }
        }
    }

    @Override
    protected SkillEffect2 pickTarget(Actor actor, int order, int skillId, Actor other, boolean retry) {
        // selectSkill runs only in autoMode with a non-empty bag. The effect is created at the
        // actor's position in both branches.
        if (Settings.autoMode && Settings.bagItems.size() > 0) {
            selectSkill(skillId, retry);
            return this.createEffect(actor.posX, actor.posY);
        } else {
            return this.createEffect(actor.posX, actor.posY);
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
