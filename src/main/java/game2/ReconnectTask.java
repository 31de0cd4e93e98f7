/*
 * Runnable watchdog that sleeps 20 seconds. If NetClient still reports a connection, it closes it,
 * marks the client offline and not connected, disables retry and resets the decoder. An
 * interrupted sleep just ends the wait early, and a failing close is ignored so the state is still
 * reset.
 */
package game2;

import javax.microedition.io.Connection;

public final class ReconnectTask implements Runnable
{
    static {
        Static.regClass(163);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    // after 20 seconds, drops a connection that is still marked as connected
    @Override
    public final void run() {
        try {
            Thread.sleep(20000L);
        }
        catch (InterruptedException ex) {}
        if (NetClient.instance.connected) {
            try {
                ((Connection) NetClient.instance.connection).close();
            }
            catch (Exception ex) {}
            NetClient.offline = true;
            NetClient.instance.connected = false;
            NetClient.instance.retry = false;
            NetClient.instance.decoder.reset();
        }
    }
    
    ReconnectTask() {
    }
    
    public static void clears() {
    }
}
