/**
 * Counts onLeave calls in the shared static tickCount. From the seventh call on, where the value
 * before the increment must exceed 5, it starts a Clock transition and shows one of two screens.
 * Clock.nearestEnemy is shown when the stored integer "indLanguage" is zero or less, and
 * Clock.gameScreen otherwise. Nothing in this class resets tickCount, so every later call switches
 * screens again.
 */
public final class IndicatorUpdater extends GameMenu
{

    public static void cinitclone()
    {
        initConstants32();
    }

    public final void onLeave()
    {
        if(isGreater(tickCount++, constants32[1]))
            if(isNotPositive(RecordStore2.getInt("indLanguage")))
            {
                Clock.beginTransition();
                Clock.nearestEnemy.show();
            } else
            {
                Clock.beginTransition();
                Clock.gameScreen.show();
            }
    }

    private static void initConstants32()
    {
        constants32 = new int[2];
        constants32[0] = 1;
        constants32[1] = 5;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean isNotPositive(int i)
    {
        return i <= 0;
    }

    public IndicatorUpdater()
    {
    }

    public static void clears()
    {
    }

    private static int constants32[];
    public static int tickCount;

    static 
    {
        Static.regClass(16);
        cinitclone();
    }
}
