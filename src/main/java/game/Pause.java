package game;

/** Sleeps of the bot thread. */
public final class Pause {

    static {
        Static.regClass(20);
        cinitclone();
    }

    /** Sleeps ms milliseconds; an interrupt ends the sleep early. */
    public static void sleep(long ms) {
        try {
            // Thread.sleep clears the interrupt flag when it throws, and the exception is
            // swallowed, so callers never see the interrupt.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
