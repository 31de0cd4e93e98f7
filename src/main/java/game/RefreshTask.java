package game;

public final class RefreshTask implements Runnable {
    private final PostItem owner;

    static {
        Static.regClass(154);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    RefreshTask(PostItem post) {
        owner = post;
    }

    public final void run() {
        try {
            // Stops early once no empty slot remains or the screen is no longer a World. Each pass
            // waits 20 ms.
            for (int i = 0; isLess(i, owner.depth) && isPositive(Actor.countEmptySlots()) && !isZero(Clock.currentScreen instanceof World ? 1 : 0); ++i) {
                Network.getInstance().useItem(owner.count);
                Thread.sleep(20L);
            }
        } catch (InterruptedException ignored) {
        }
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

}
