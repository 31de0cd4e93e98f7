package game;

/** Index 189 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder189 {

    static {
        // Loading this class only fills registry slot 189; both hooks do nothing.
        Static.regClass(189);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
