package game;

import java.util.Random;

public final class AutoFarmLoop implements Runnable {
    public static int retryCount;
    public static long sleepMillis;
    private int loopLimit;

    @Override
    public final void run() {
        final int TRAINING_MAP = 22;
        if (GameState.activeMapId != TRAINING_MAP) {
            World.showMessage("Đứng ở Làng tone để auto");
            World.showMessage("0");
            return;
        }
        int attempt = 0;
        World.setState(37, 6, 6);
        do {
            attempt++;
            Network.getInstance().flush();
            Clock.reset();
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        } while (attempt <= loopLimit);
    }

    AutoFarmLoop(final int limit) {
        loopLimit = limit;
    }

    public static void cinitclone() {
        sleepMillis = 10L;
        new Random();
    }

    public static void clears() {}

    static {
        Static.regClass(1);
        cinitclone();
    }
}
