package game;

/** Index 131 of the class registry: no class of the program uses it, so it holds only the hooks. */
public final class BotConfig {

    static {
        // Registration runs once, when the class is first loaded.
        Static.regClass(131);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
