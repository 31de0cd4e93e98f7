package game;

/** Index 128 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder128 {

    static {
        // Loading this class only fills registry slot 128; both hooks do nothing.
        Static.regClass(128);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
