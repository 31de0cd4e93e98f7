package game;

public final class ReturnQuestTask extends AutoMissionTask {
    private int startLevel;

    static {
        Static.regClass(147);
        cinitclone();
    }

    public ReturnQuestTask() {
        // Snapshots hitPoints at construction. The task is done only once the value rises above
        // this snapshot; an equal value does not count.
        this.startLevel = Actor.instance().hitPoints;
    }

    @Override
    public boolean isDone(final Actor actor) {
        return actor.hitPoints > this.startLevel;
    }

    @Override
    public void runAction(final Actor actor, final byte b, final byte b2) {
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
