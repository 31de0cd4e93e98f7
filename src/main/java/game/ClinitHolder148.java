package game;

/** Index 148 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder148 {

    static {
        // Loading this class only fills registry slot 148; both hooks do nothing.
        Static.regClass(148);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
