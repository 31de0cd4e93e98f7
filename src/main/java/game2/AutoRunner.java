/*
 * Runs as a thread task that, when the map id is 22, sends one action and then repeats a server
 * update request, a local update and a sleep until its pass count exceeds limit.
 */
package game2;

import java.util.Random;

public final class AutoRunner implements Runnable {
    private int limit;
    public static long sleepMillis = 10;
    public static int count;

    static {
        Static.regClass(1);
        cinitclone();
    }

    public final void run() {
        // On any other map it shows two messages and returns without sending anything.
        if (TileMap.mapId != 22) {
            GameScreen.showInfo("Đứng ở Làng tone để auto");
            GameScreen.showInfo("0");
            return;
        }
        int i = 0;
        GameScreen.sendAction(37, 6, 6);
        while (true) {
            i++;
            Service.getInstance().requestUpdate();
            Updater.update();
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                // An interrupt is only printed and does not end the loop.
                e.printStackTrace();
            }
            // With limit 3 there are four passes, ending when i reaches 4.
            if (i > this.limit) {
                return;
            }
        }
    }

    AutoRunner(int limit) {
        this.limit = limit;
    }

    public static void cinitclone() {
        new Random();
        sleepMillis = 10L;
    }

    public static void clears() {}

}
