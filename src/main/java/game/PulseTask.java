/*
 * Runnable that sets the world state to 33, sends code 33 through the network singleton, then
 * sends count packets carrying the stored start coordinates, waiting 20 ms after each.
 */
package game;

public final class PulseTask implements Runnable {
    private final int count;
    private final int startX;
    private final int startY;

    static {
        Static.regClass(188);
        cinitclone();
    }

    PulseTask(int count, int x, int y) {
        this.count = count;
        this.startX = x;
        this.startY = y;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public final void run() {
        World.setState(33);
        Network.getInstance().sendCode(33);
        // Runs exactly count times, so a zero or negative count sends only the initial code.
        for (int i = 0; isLess(i, this.count); i++) {
            Network.getInstance().send((byte) 0, 33, this.startX, this.startY);
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
            }
        }
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

}
