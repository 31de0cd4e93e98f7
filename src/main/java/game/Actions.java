package game;

/** Waits of the bots for the server's answer to a request they just sent. */
public final class Actions {

    static {
        Static.regClass(27);
        cinitclone();
    }

    /** Waits, at most 3 s, for the next message of the server; true when one came. */
    public static boolean waitReply() {
        return waitReply(3000L);
    }

    /** Waits, at most timeout ms, for the next message of the server; true when one came. */
    public static boolean waitReply(long timeout) {
        byte[] before = Settings.lastInput;
        long end = System.currentTimeMillis() + timeout;
        while (Settings.lastInput == before && System.currentTimeMillis() < end) {
            Pause.sleep(50L);
        }
        return Settings.lastInput != before;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
