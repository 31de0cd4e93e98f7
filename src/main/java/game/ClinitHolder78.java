package game;

/** Index 78 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder78 {

    static {
        // Loading this class only fills registry slot 78; both hooks do nothing.
        Static.regClass(78);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
