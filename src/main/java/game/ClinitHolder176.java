package game;

/** Index 176 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder176 {

    static {
        // Loading this class only fills registry slot 176; both hooks do nothing.
        Static.regClass(176);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
