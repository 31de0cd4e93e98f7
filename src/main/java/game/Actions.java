package game;

/** Waits of the bots for the server's answer to a request they just sent. */
public final class Actions {
    // counts the npc answers (menu or text) the server has sent (Decoder 32)
    private static int answers;

    static {
        Static.regClass(27);
        cinitclone();
    }

    /** Waits, at most 3 s, for the npc's answer to the request just sent; true when one came. */
    public static boolean waitReply() {
        return waitReply(3000L);
    }

    /** Waits, at most timeout ms, for the npc's answer to the request just sent; true when one came. */
    public static boolean waitReply(long timeout) {
        int before = answers;
        long end = System.currentTimeMillis() + timeout;
        while (answers == before && System.currentTimeMillis() < end) {
            Pause.sleep(50L);
        }
        return answers != before;
    }

    /** An npc answer came (Decoder). */
    public static void answered() {
        answers++;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
