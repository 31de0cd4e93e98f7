package game;

/** Index 107 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder107 {

    static {
        // Loading this class only fills registry slot 107; both hooks do nothing.
        Static.regClass(107);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
