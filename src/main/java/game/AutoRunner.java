/*
 * Runs an automated request loop on its own thread. When GameConfig.mapId equals staticVar[0],
 * run() issues one requestAction call with 30, 0, 0, then sends auto requests, advancing the clock
 * and sleeping sleepMillis (10 ms) between them. On any other map it only shows two messages. The
 * static block fills staticVar before any instance can run.
 */
package game;

import java.util.Random;

public final class AutoRunner implements Runnable {
    private int count;
    public static int counter;
    public static long sleepMillis;
    private static int[] staticVar;

    static {
        Static.regClass(183);
        cinitclone();
    }

    private static void initConstants() {
        staticVar = new int[3];
        staticVar[0] = 72;
        staticVar[1] = 0;
        staticVar[2] = 30;
    }

    private static boolean compareInt(int left, int right) {
        return left != right;
    }

    private static boolean compareInt2(int left, int right) {
        return left > right;
    }

    public static void cinitclone() {
        AutoRunner.initConstants();
        AutoRunner.sleepMillis = 10L;
        new Random();
    }

    AutoRunner(int count) {
        this.count = count;
    }

    public final void run() {
        if (compareInt(GameConfig.mapId, staticVar[0])) {
            World.showMessage("Đứng ở Okaza để auto");
            World.showMessage("0");
        } else {
            // round starts at 0 and the loop repeats while round <= count, so count = 3 sends 4
            // requests. The do-while sends at least one even for zero or negative count.
            int round = staticVar[1];
            World.requestAction(staticVar[2], staticVar[1], staticVar[1]);
            do {
                ++round;
                NetworkManager.instance().sendAutoRequest();
                Clock.step();

                try {
                    Thread.sleep(AutoRunner.sleepMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!compareInt2(round, this.count));
        }

    }

    public static void clears() {
    }
}
