package game;

/** Index 106 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder106 {

    static {
        // Loading this class only fills registry slot 106; both hooks do nothing.
        Static.regClass(106);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
