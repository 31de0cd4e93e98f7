/*
 * Keeps reconnecting the client. Each pass closes the connection, waits five seconds, reconnects
 * to the stored host and port, logs in with the stored account, waits 15 seconds, and selects the
 * last chosen character. Passes repeat while auto-reconnect stays on and the current screen is not
 * the game screen. An interrupted sleep is logged, and the loop condition is still checked.
 */
package game;

public final class ReconnectTask2 implements Runnable {
    private AppContext client;

    static {
        Static.regClass(23);
        cinitclone();
    }

    private static boolean compareInt(Object left, Object right) {
        // Compares references, so the loop ends only when currentScreen is the same gameScreen
        // object.
        return left == right;
    }

    private static boolean isTruthy(int v) {
        return v != 0 ? true : false;
    }

    ReconnectTask2(AppContext client) {
        this.client = client;
    }

    public final void run() {
        // retry until reconnecting is switched off or the game screen is shown
        do {
            try {
                Clock.prepareReconnect();
                this.client.close();
                Thread.sleep(5000L);
                this.client.connect(AppContext.host, AppContext.port);
                GameMidlet.serverLogin = AppContext.loginServer;
                NetworkManager.instance().login(Environment.account, Environment.password, "2.1.7");
                AppContext.pause(15000L);
                NetworkManager.instance().selectCharacter(GameScreen2.lastSelected);
                AppContext.pause(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (isTruthy(AppContext.autoReconnect ? 1 : 0) && !compareInt(Clock.currentScreen, World.gameScreen));

    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
