package game;

/** Index 54 of the class registry: its callers use Constants (the arena places), so it holds only the hooks. */
public final class StageInfo {

    static {
        Static.regClass(54);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
