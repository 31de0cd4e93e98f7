/*
 * Quest task that does one reconnect-and-login step once the actor's ammo2 equals 3, passes every
 * other state to QuestTask, and reports itself finished once ammo2 reaches 17. The started flag
 * links the constructor and handleState. The constructor leaves it false only when Environment is
 * active, and handleState sets it true after logging in, so the login runs at most once per
 * instance. The static block fills the constant table before any constructor can read the task
 * kind from it.
 */
package game;

public final class AutoQuestTask2 extends QuestTask
{
    /*
     * Constant table filled by initConstants()
     */
    private static int[] constants;
    private static final int taskKind = 0;
    private static final int connectSleepMillis = 1;
    private boolean started;
    private String questName;

    private static boolean isAtLeast(final int n, final int n2)
    {
        return n >= n2;
    }

    public static void cinitclone()
    {
		initConstants();
    }

    private static void initConstants()
    {
        constants = new int[5];
        constants[AutoQuestTask2.taskKind] = 6;
        constants[AutoQuestTask2.connectSleepMillis] = 1;
        constants[2] = 0;
        constants[3] = 17;
        constants[4] = 3;
    }
    
    public final void handleState(final Actor actor, final byte b, final byte b2)
    {
        if (AutoQuestTask2.isEqual(actor.ammo2, AutoQuestTask2.constants[4]) && AutoQuestTask2.isZero(this.started ? 1 : 0))
        {
            // The network is reset before the login call, and the questName given to the
            // constructor is sent as the login name.
            Network.getInstance().reset();
            Network.getInstance().login(this.questName, "PASSWORD_PLACEHOLDER", "");
            Pause.sleep(5000L);
            // constants[1] is 1, so started becomes true. A later call with ammo2 still 3 then
            // goes to super instead of logging in again.
            this.started = (AutoQuestTask2.constants[AutoQuestTask2.connectSleepMillis] != 0);
        }
        else
        {
            super.handleState(actor, b, b2);
        }
    }
    
    private static boolean isEqual(final int n, final int n2)
    {
        return n == n2;
    }
    
    private static boolean isZero(final int n)
    {
        return n == 0;
    }
    
    public final String toString()
    {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }
    
    public AutoQuestTask2(final String questName)
    {
        // The task kind handed to QuestTask is constants[0], which is 6.
        super(AutoQuestTask2.constants[AutoQuestTask2.taskKind]);
        int n;
        // When the environment is not active, started begins true, so handleState never logs in and
        // only delegates.
        if (AutoQuestTask2.isZero(Environment.isActive() ? 1 : 0))
        {
            n = AutoQuestTask2.constants[AutoQuestTask2.connectSleepMillis];
        }
        else
        {
            n = AutoQuestTask2.constants[2];
        }
        // When Environment is active, n is constants[2] = 0, so 0 & 1 leaves started false and the
        // first handleState with ammo2 equal to 3 logs in.
        this.started = ((n & AutoQuestTask2.connectSleepMillis) != 0x0);
        this.questName = questName;
    }

    public final boolean isFinished(final Actor actor) {
        // Example: ammo2 16 returns false from constants[2] = 0, while ammo2 17 or more returns
        // true from constants[1] = 1.
        if (AutoQuestTask2.isAtLeast(actor.ammo2, AutoQuestTask2.constants[3])) {
            return AutoQuestTask2.constants[AutoQuestTask2.connectSleepMillis] != 0;
        }
        return AutoQuestTask2.constants[2] != 0;
    }

    public static void clears()
	{
	}
    
    static {
		Static.regClass(5);
		cinitclone();
    }
}
