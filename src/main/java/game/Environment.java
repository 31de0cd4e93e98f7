package game;

/** The account the client logs in with, set by the login screen (null: none). */
public final class Environment {
    public static String account, password;

    static {
        Static.regClass(64);
        cinitclone();
    }

    /** True when an account is set. */
    public static boolean isActive() {
        // An empty account string counts as no account, the same as null.
        return account != null && account.length() > 0;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        account = password = null;
    }
}
