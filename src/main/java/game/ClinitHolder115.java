package game;

/** Index 115 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder115 {

    static {
        // Loading this class only fills registry slot 115; both hooks do nothing.
        Static.regClass(115);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
