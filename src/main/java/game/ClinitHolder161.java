package game;

/** Index 161 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder161 {

    static {
        // Loading this class only fills registry slot 161; both hooks do nothing.
        Static.regClass(161);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
