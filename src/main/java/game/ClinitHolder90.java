package game;

/** Index 90 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder90 {

    static {
        // Loading this class only fills registry slot 90; both hooks do nothing.
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
