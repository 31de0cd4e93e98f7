/*
 * Counts onHide calls in the static tickCount. Once the value before the increment exceeds
 * constants32[1], each further onHide calls Clock.advance and then updates Clock.altScreen when
 * the "indLanguage" asset value is zero or less, and Clock.screen otherwise.
 */
package game2;

public final class TickCounter extends MenuState
{

    public final void onHide()
    {
        // The old value is compared, so the call that first pushes the count past the threshold
        // does not trigger an update yet.
        int i = tickCount;
        tickCount = i + constants32[0];
        if (isGreater(i, constants32[1]))
            if (isNotPositive(Assets.getValue("indLanguage")))
            {
                Clock.advance();
                Clock.altScreen.update();
            } else
            {
                Clock.advance();
                Clock.screen.update();
            }
    }

    public static void clears()
    {
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean isNotPositive(int i)
    {
        return i <= 0;
    }

    private static void initLookup()
    {
        constants32 = new int[2];
        constants32[0] = " ".length();
        constants32[1] = 0x5e ^ 0x5b;
    }

    public static void cinitclone()
    {
        initLookup();
    }

    /**
     * Static and shared by every instance, and never reset in this class.
     */
    public static int tickCount;
    private static int constants32[];

    static 
    {
        Static.regClass(16);
        cinitclone();
    }
}
