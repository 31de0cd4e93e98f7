/*
 * Runs as a thread that drains the connection's queue of stream buffers, handing each one to
 * Connection.dispatch in arrival order. It does this while the connection is running and only
 * while it is connected. Between passes it sleeps 10 ms. The constructor gives the connection a
 * new SyncVector as its sync list.
 */
package game2;

public final class EventPump implements Runnable
{
    private static int[] constants;

    static {
        Static.regClass(67);
        initStatics();
    }

    final Connection engine;

    public static void initStatics() {
        initConstants();
    }

    public final void run() {
        while (this.engine.running) {
            try {
                if (this.engine.connected) {
                    while (Connection.getQueue(this.engine).size() > 0) {
                        World.getInstance();
                        // constants[0] is 0, so the head of the queue is read and removed before
                        // dispatch, keeping FIFO order.
                        StreamBuffer buffer = (StreamBuffer)Connection.getQueue(this.engine).elementAt(EventPump.constants[0]);
                        Connection.getQueue(this.engine).removeElementAt(EventPump.constants[0]);
                        Connection.dispatch(this.engine, buffer);
                    }
                }
                try {
                    Thread.sleep(10L);
                }
                catch (InterruptedException interrupted) {}
            }
            catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    private static void initConstants() {
        (EventPump.constants = new int[1])[0] = 0;
    }

    public static void clearState() {
    }

    public EventPump(final Connection engine) {
        this.engine = engine;
        Connection.setSyncList(this.engine, new SyncVector());
    }
}
