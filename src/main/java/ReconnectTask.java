/*
 * A background task that waits 20 seconds and then, if AppContext.instance still reports loggedIn,
 * closes that connection, sets AppContext.retry, clears loggedIn and ready, and resets the
 * decoder.
 */
import javax.microedition.io.Connection;

public final class ReconnectTask implements Runnable {
    private static int[] constants;

    static {
        Static.regClass(163);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    // Waits 20 seconds, then drops a still-open session so it can be retried.
    public final void run() {
        try {
            // An interrupt only shortens the wait; the loggedIn check below runs either way.
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
            "".length();
        }

        if (isNonZero(AppContext.instance.loggedIn ? 1 : 0)) {
            try {
                ((Connection)AppContext.instance.connection).close();
            } catch (Exception e) {
                "".length();
            }

            // constants[0] is 1 and constants[1] is 0, so retry becomes true while loggedIn and
            // ready become false.
            AppContext.retry = constants[0] != 0;
            AppContext.instance.loggedIn = constants[1] != 0;
            AppContext.instance.ready = constants[1] != 0;
            AppContext.instance.decoder.reset();
        }

    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = " ".length();
        constants[1] = (0x19 ^ 0x2b) & ~(0x8f ^ 0xbd);
    }

    ReconnectTask() {
    }

    public static void clears() {
    }
}
