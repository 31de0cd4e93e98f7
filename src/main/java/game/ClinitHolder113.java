package game;

/** Index 113 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder113 {

    static {
        // Loading this class only fills registry slot 113; both hooks do nothing.
        Static.regClass(113);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
