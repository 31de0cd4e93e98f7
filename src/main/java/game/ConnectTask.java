/*
 * Opens the application's socket on a worker thread after starting a ReconnectTask thread. On
 * success it attaches both streams, starts sender and PacketReader threads, records the connect
 * time and sends an opening packet. On failure it waits half a second, then closes the client only
 * when debug is off and a decoder exists.
 */
package game;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {

    private Application client;
    private final String url;
    private static int[] constants;

    static {
        Static.regClass(96);
        cinitclone();
    }

    ConnectTask(Application client, String url) {
        this.client = client;
        this.url = url;
    }

    public final void run() {
        // constants[0] is 0, so debug is set false here.
        Application.debug = constants[0] != 0;

        (new Thread(new ReconnectTask())).start();

        client.connecting = true;
        // Priority 1 is Thread.MIN_PRIORITY.
        Thread.currentThread().setPriority(constants[1]);

        client.ready = true;
        try {
            client.socket = (SocketConnection) Connector.open(url);
            Application.setOutput(client, client.socket.openDataOutputStream());
            client.input = client.socket.openDataInputStream();
            new Thread(Application.createSender(client)).start();

            client.reader = new Thread(new PacketReader(client));

            client.reader.start();
            client.connectedAt = System.currentTimeMillis();
            // The opening packet is built from the byte -27, and connecting is cleared only after
            // this send returns.
            Application.send(client, new DataBuffer((byte) constants[2]));

            client.connecting = false;
            System.out.println("Connect ok");
        } catch (final Exception e) {
            // Wait briefly before tearing down the failed connection
            try {
                Thread.sleep(500);
            } catch (InterruptedException e1) {
            }
            // A failed connection without a decoder, or with debug on, is left untouched.
            if (isZero(Application.debug ? 1 : 0) && isNotNull(client.decoder)) {
                client.close();
                Decoder.release();
            }
        }
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = -27;
    }

    public static void clears() {
    }
}
