package game;

/** Index 54 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder54 {

    static {
        // Loading this class only fills registry slot 54; both hooks do nothing.
        Static.regClass(54);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
