/*
 * Reloads game configuration for a given mode, then requests garbage collection, refreshes the
 * world only while the app is active, and tells the clock that loading has ended.
 */
package game;

public final class GcTask implements Runnable {
    private final int mode;
    private static int[] staticVar;

    static {
        Static.regClass(164);
        cinitclone();
    }

    private static boolean isTruthy(int v) {
        return (boolean) (v != 0 ? true : false);
    }

    GcTask(int mode) {
        this.mode = mode;
    }

    public final void run() {
        try {
            GameConfig.loadMode(this.mode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        if (isTruthy(AppContext.instance().active ? 1 : 0)) {
            World.instance().refresh();
        }

        Clock.onLoaded();
        // Set last, after onLoaded, so loading stays set through the whole reload. staticVar[0] is
        // 0, which makes this false.
        Clock.loading = staticVar[0] != 0;
    }

    private static void initConstants() {
        staticVar = new int[1];
        staticVar[0] = 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
