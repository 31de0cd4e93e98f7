/*
 * Holds fixed connection settings (host, type, timeout, connected flag) beside a public mutable
 * mode that starts at -1. Static helpers start background work: an SMS-sending thread per call and
 * the application's worker. A further helper builds widgets that pop up an alert.
 */
package game;

public class ServerLink {
    private final boolean connected;
    private final String host;
    public byte mode;
    final long timeout;
    private final byte type;
    public static boolean enabled;
    public static int port;
    public static long lastTick;

    static {
        Static.regClass(36);
        cinitclone();
    }

    public final boolean getConnected() {
        return this.connected;
    }

    /**
     * Returns at once; the send runs on a new thread per call, and smsDestination is passed to
     * SmsSender in two argument positions.
     */
    public static void connect(String smsDestination, String smsMessage, Widget successWidget, Widget failWidget) {
        new Thread(new SmsSender(smsDestination, smsMessage, smsDestination, successWidget, failWidget)).start();
    }

    /** A widget that, dispatched, shows text as an alert (Clock.showAlert). */
    public static Widget answer(String text) {
        return new Widget(text, new Handler() {
            // The code argument is ignored and arg is cast to String, so whatever dispatches this
            // widget must pass a String or the cast throws.
            public void handle(int code, Object arg) {
                Clock.showAlert((String) arg);
            }
        }, 1, text);
    }

    public ServerLink(long timeout, byte type, String host, boolean connected) {
        this.host = host;
        this.timeout = timeout;
        this.type = type;
        this.connected = connected;
        // Mode is the only mutable instance state, and the constructor never fills it from its
        // arguments.
        this.mode = -1;
    }

    public static void startWorker() {
        Application.getInstance().worker.start();
    }

    public final byte getType() {
        return this.type;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public final String getHost() {
        return this.host;
    }
}
