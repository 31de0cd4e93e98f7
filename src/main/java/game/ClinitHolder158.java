package game;

/** Index 158 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder158 {

    static {
        // Loading this class only fills registry slot 158; both hooks do nothing.
        Static.regClass(158);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
