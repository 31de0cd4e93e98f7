package game;

/** Index 184 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder184 {

    static {
        // Loading this class only fills registry slot 184; both hooks do nothing.
        Static.regClass(184);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
