/*
 * Screen that waits a few frames, then picks the next screen from a stored preference:
 * languageScreen when the "indLanguage" record reads zero or less, mainScreen otherwise, resetting
 * Clock first.
 */
package game;

public final class IndicatorTask extends Screen {
    public static int tickCount;

    private static int[] constants;

    private static void initConstants() {
        (IndicatorTask.constants = new int[2])[0] = 1;
        IndicatorTask.constants[1] = 5;
    }

    static {
        Static.regClass(16);
        cinitclone();
    }

    private static boolean notPositive(final int n) {
        return n <= 0;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    @Override
    public final void onFrame() {
        // The test uses the value before the increment; starting from 0, the calls see 0 to 5 and
        // only the seventh call, seeing 6, switches.
        final int tickCount = IndicatorTask.tickCount;
        IndicatorTask.tickCount = tickCount + IndicatorTask.constants[0];
        // after a few ticks, switch scene depending on the stored "indLanguage" value
        if (greaterThan(tickCount, IndicatorTask.constants[1])) {
            if (notPositive(RecordStorage.readValue("indLanguage"))) {
                Clock.reset();
                Clock.languageScreen.enter();
            } else {
                Clock.reset();
                Clock.mainScreen.enter();
            }
        }
    }

    public static void cinitclone() {
        initConstants();
        return;
    }

    public static void clears() {
    }
}
