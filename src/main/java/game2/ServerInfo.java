/*
 * Public host, port and path fields; class loading calls Static.regClass(157) and an empty
 * cinitclone.
 */
package game2;

public final class ServerInfo {
    public String host;
    public int port;
    public String path;

    static {
        Static.regClass(157);
        cinitclone();
    }

    /**
     * Initializes the static state.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
