/*
 * An AutoQuest labelled "Trả NV" that records the ammo2 of Actor.instance() at construction. It
 * reports finished once the given actor's ammo2 rises above that value, and handleState does
 * nothing.
 */
package game;

public final class ReturnQuestTask extends AutoQuest {
    private int startLevel;

    static {
        Static.regClass(147);
        cinitclone();
    }

    public ReturnQuestTask() {
        this.startLevel = Actor.instance().ammo2;
    }

    @Override
    public boolean isFinished(final Actor actor) {
        return actor.ammo2 > this.startLevel;
    }

    @Override
    public void handleState(final Actor actor, final byte b, final byte b2) {
    }

    @Override
    public String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
