package game;

/** Index 141 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder141 {

    static {
        // Loading this class only fills registry slot 141; both hooks do nothing.
        Static.regClass(141);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
