package game;

/** Index 138 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder138 {

    static {
        // Loading this class only fills registry slot 138; both hooks do nothing.
        Static.regClass(138);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
