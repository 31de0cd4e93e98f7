package game;

/** Index 76 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder76 {

    static {
        Static.regClass(76);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
