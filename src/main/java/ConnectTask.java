/*
 * Opens a socket to the given URL on a background thread and attaches its data streams to the
 * shared session. It then starts a sender thread and a PacketReader thread and sends an opening
 * packet. A ReconnectTask thread is started before any of this. On any exception it waits half a
 * second. Unless the attempt was cancelled or the session has no handler, it then disconnects the
 * session and reports the failure.
 */
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {
    private AppContext session;
    private final String url;

    static {
        Static.regClass(96);
        cinitclone();
    }

    public static void cinitclone() {}

    public final void run() {
        AppContext.cancelled = false;
        new Thread(new ReconnectTask()).start();
        session.connecting = true;
        Thread.currentThread().setPriority(1);
        session.active = true;
        try {
            final String connUrl = url;
            session.socket = (SocketConnection) Connector.open(connUrl);
            AppContext.setOutput(session, ((SocketConnection) session.socket).openDataOutputStream());
            session.input = ((SocketConnection) session.socket).openDataInputStream();
            new Thread(AppContext.getSender(session)).start();
            (session.readerThread = new Thread(new PacketReader(session))).start();
            session.connectedAt = System.currentTimeMillis();
            AppContext.sendPacket(session, new BinaryStream((byte) (-27)));
            // connecting stays true until the opening packet has been passed to sendPacket, and
            // the failure path never clears it here.
            session.connecting = false;
            System.out.println("Connect ok");
        } catch (Exception ex) {
            try { Thread.sleep(500L); } catch (InterruptedException ie) { /* ignored */ }
            if (!AppContext.cancelled && session.handler != null) {
                session.disconnect();
                ConnectionHandler.onConnectFailed();
            }
        }
    }

    ConnectTask(final AppContext session, final String url) {
        this.session = session;
        this.url = url;
    }

    public static void clears() {}
}
