package game;

/** The places and names the arena bots use (-1 or empty: not set); Settings saves and loads them. */
public final class Constants {
    // where the arena is entered: map and zone
    public static int arenaMap, arenaZone;
    // where the player is led after being killed in a pk
    public static int rescueMap, rescueZone;
    // comma-separated names of the players the win bot challenges
    public static String names;
    // the arena bot takes up again after the arena ends
    public static boolean autoResume;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public static void cinitclone() {
        // -1 means not set for all four places; names starts empty, not null.
        arenaMap = arenaZone = rescueMap = rescueZone = -1;
        names = "";
    }

    public static void clears() {
        // Only names is cleared; the ints keep their values.
        names = null;
    }
}
