/*
 * Quest step that, when the actor's hit points are exactly 3 and its flag is false, flushes
 * ActionSender, sends the stored label with fixed arguments, sleeps five seconds and sets the
 * flag; any other call goes to QuestTask.runTask. isDone reports completion once hit points reach
 * 17. The static block registers the class and fills the table before any constructor reads
 * table[0] as the super argument.
 */
package game2;

/**
 * Quest task that sends a one-time command when the actor's hit points equal 3.
 */
public final class AutoQuestTask2 extends QuestTask {
    private boolean enabled;
    private String label;
    private static int[] table;

    static {
        Static.regClass(5);
        cinitclone();
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    /**
     * Initializes the static state.
     */
    public static void cinitclone() {
        AutoQuestTask2.initTable();
    }

    /**
     * Creates the task with the label sent by the command.
     */
    public AutoQuestTask2(String label) {
        super(AutoQuestTask2.table[0]);
        int i;
        // The flag is the inverse of Options.isEnabled(). With the option off, isZero(0) is true,
        // i = 1 and enabled becomes true, which blocks the send. With it on, i = 0 and the send
        // stays possible.
        if (AutoQuestTask2.isZero(Options.isEnabled() ? 1 : 0)) {
            i = AutoQuestTask2.table[1];
        } else {
            i = AutoQuestTask2.table[2];
        }
        this.enabled = (i & 1) != 0;
        this.label = label;
    }

    private static void initTable() {
        AutoQuestTask2.table = new int[5];
        AutoQuestTask2.table[0] = 6;
        AutoQuestTask2.table[1] = 1;
        AutoQuestTask2.table[2] = 0;
        AutoQuestTask2.table[3] = 17;
        AutoQuestTask2.table[4] = 3;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }

    /**
     * {@inheritDoc}
     */
    public void runTask(Actor actor, byte primary, byte secondary) {
        if (AutoQuestTask2.isEqual(actor.hitPoints, AutoQuestTask2.table[4]) && AutoQuestTask2.isZero(this.enabled ? 1
                : 0)) {
            ActionSender.getInstance().flush();
            ActionSender.getInstance().send(this.label, "sampleuser", "");
            Sleeper.sleep(5000L);
            // Setting the flag makes later calls at 3 hit points fall through to super.runTask, so
            // one instance sends at most once.
            this.enabled = AutoQuestTask2.table[1] != 0;
        } else {
            super.runTask(actor, primary, secondary);
        }
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDone(Actor actor) {
        if (AutoQuestTask2.isAtLeast(actor.hitPoints, AutoQuestTask2.table[3])) {
            return AutoQuestTask2.table[1] != 0;
        }
        return AutoQuestTask2.table[2] != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public static void clears() {}
}
