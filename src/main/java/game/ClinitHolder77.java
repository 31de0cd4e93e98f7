package game;

/** Index 77 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class ClinitHolder77 {

    static {
        Static.regClass(77);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
