package game;

/** Index 38 of the class registry: its callers use GameState (the current map), so it holds only the hooks. */
public final class MapInfo {

    static {
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
