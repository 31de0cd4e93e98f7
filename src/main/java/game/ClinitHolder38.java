package game;

/** Index 38 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder38 {

    static {
        // Loading this class only fills registry slot 38; both hooks do nothing.
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
