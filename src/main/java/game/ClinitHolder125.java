package game;

/** Index 125 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder125 {

    static {
        // Loading this class only fills registry slot 125; both hooks do nothing.
        Static.regClass(125);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
