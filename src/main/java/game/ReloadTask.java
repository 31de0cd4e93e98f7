/*
 * Runnable that loads a saved game slot after forcing the requested index into the slot list's
 * range. It then refreshes the scene if the application is running, and resets and unpauses the
 * clock.
 */
package game;

public final class ReloadTask implements Runnable {
    private final int index;

    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    ReloadTask(int i) {
        index = i;
    }

    public final void run() {
        try {
            int i = index;
            if (isNegative(i)) {
                i = 0;
            }
            // Example: index 7 with 5 slots loads slot 4 and index -3 loads slot 0; with an empty
            // list the index becomes -1.
            if (isGreaterOrEqual(i, GameState.slots.size())) {
                i = GameState.slots.size() - 1;
            }
            GameState.load(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Everything from here on runs even when load throws, because the exception is only
        // printed, so the clock is always restarted.
        System.gc();
        if (isNonZero(Application.getInstance().running ? 1 : 0)) {
            World.getScene().update();
        }
        Clock.reset();
        Clock.paused = false;
    }

}
