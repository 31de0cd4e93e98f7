/*
 * Drains the owner's pending queue on its own thread. While owner.running is set, it checks
 * owner.ready and then takes items from the front, resetting the World timeout before passing each
 * one to AppContext.handle, and sleeps 10 ms between polls. Any exception is printed and polling
 * continues. The constructor installs a fresh SyncVector as the owner's queue.
 */
package game;

public final class PendingQueueWorker implements Runnable {
    final AppContext owner;

    public void run() {
        while (isNonZero(owner.running ? 1 : 0)) {
            try {
                if (isNonZero(owner.ready ? 1 : 0)) {
                    while (isPositive(AppContext.getQueue(owner).size())) {
                        World.resetTimeout();
                        // zeroIndex[0] is 0, so the head item is read first and then removed.
                        BinaryStream item = (BinaryStream) AppContext.getQueue(owner).elementAt(zeroIndex[0]);
                        AppContext.getQueue(owner).removeElementAt(zeroIndex[0]);
                        AppContext.handle(owner, item);
                    }
                }
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException ie) {
                    // keep polling
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private static boolean isPositive(int i) {
        return i > 0;
    }
    private static boolean isNonZero(int v) {
        return v != 0;
    }

    public PendingQueueWorker(AppContext owner) {
        this.owner = owner;
        AppContext.setQueue(owner, new SyncVector());
    }
    public static void cinitclone() {
        initConstants();
    }
    static {
        Static.regClass(67);
        cinitclone();
    }

    private static void initConstants() {
        zeroIndex = new int[1];
        zeroIndex[0] = 0;
    }
    private static int[] zeroIndex;
    public static void clears() {
    }
}
