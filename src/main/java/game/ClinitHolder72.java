package game;

/** Index 72 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder72 {

    static {
        // Loading this class only fills registry slot 72; both hooks do nothing.
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
