package game;

public final class AutoQuest extends AutoQuestTask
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
        constants[AutoQuest.taskKind] = 6;
        constants[AutoQuest.connectSleepMillis] = 1;
        constants[2] = 0;
        constants[3] = 17;
        constants[4] = 3;
    }
    
    public final void runAction(final Actor actor, final byte b, final byte b2)
    {
        // Logs in once, only when hitPoints is exactly 3 and no login has run yet; afterwards
        // started is true and later calls delegate to the parent.
        if (AutoQuest.isEqual(actor.hitPoints, AutoQuest.constants[4]) && AutoQuest.isZero(this.started ? 1 : 0))
        {
            Network.instance().reset();
            Network.instance().login(this.questName, "PASSWORD_PLACEHOLDER", "");
            // Blocks the calling thread for five seconds after the login call.
            Pause.sleep(5000L);
            this.started = (AutoQuest.constants[AutoQuest.connectSleepMillis] != 0);
        }
        else
        {
            super.runAction(actor, b, b2);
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
    
    public AutoQuest(final String questName)
    {
        super(AutoQuest.constants[AutoQuest.taskKind]);
        int n;
        // When the environment is not active, started begins true, so runAction never logs in and
        // only delegates.
        if (AutoQuest.isZero(Environment.isActive() ? 1 : 0))
        {
            n = AutoQuest.constants[AutoQuest.connectSleepMillis];
        }
        else
        {
            n = AutoQuest.constants[2];
        }
        this.started = ((n & AutoQuest.connectSleepMillis) != 0x0);
        this.questName = questName;
    }

    public final boolean isDone(final Actor actor) {
        // The task counts as done once hitPoints reaches 17 or more.
        if (AutoQuest.isAtLeast(actor.hitPoints, AutoQuest.constants[3])) {
            return AutoQuest.constants[AutoQuest.connectSleepMillis] != 0;
        }
        return AutoQuest.constants[2] != 0;
    }

    public static void clears()
	{
	}
    
    static {
		Static.regClass(5);
		cinitclone();
    }
}
