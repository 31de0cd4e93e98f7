package game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * The connection to the game server: socket, streams, the byte scramble, traffic counters, the
 * queue of packets waiting to go out and the Decoder that handles what comes in. Packet layout:
 * see Network.
 */
public final class Application {
    /**
     * The one connection; getInstance creates it on first use and clears drops it.
     */
    public static Application instance;
    /** Set when a connect attempt was given up (ReconnectTask), so ConnectTask reports nothing. */
    public static boolean debug;
    public static String serverHost, serverName;
    public static int serverPort;

    public SocketConnection socket;
    public DataInputStream input;
    private DataOutputStream output;
    public Thread reader, worker;
    public Decoder decoder;
    /** Packets waiting for the sender (EventPump). */
    public SyncVector pending;
    /** The key from the server's first packet; once it is set, every byte both ways is scrambled. */
    public byte[] keyBytes;
    public boolean scrambled;
    private int readKey, writeKey;
    public boolean connecting, ready, active, running;
    public long connectedAt;
    public int bytesRead, totalBytes;
    /** Traffic so far, as "12.3Kb". */
    public String status = "";

    static {
        Static.regClass(0);
        cinitclone();
    }

    public static void cinitclone() {
        serverHost = "127.0.0.1";
        serverPort = 14444;
        serverName = "local";
    }

    public static void clears() {
        instance = null;
    }

    private Application() {
        decoder = new Decoder();
        worker = new Thread(new LoginTask(this));
    }

    public static Application getInstance() {
        if (instance == null) {
            instance = new Application();
        }
        return instance;
    }

    public static void pause(long millis) {
        Pause.sleep(millis);
    }

    /** Drops any old connection and gets a fresh decoder; init then connects. */
    public void start() {
        close();
        decoder = new Decoder();
    }

    /** Connects on the calling thread, so packets can be queued as soon as it returns. */
    public void init(String host, int port) {
        // Does nothing while a connection is up or still being made.
        if (!ready && !connecting) {
            new ConnectTask(this, "socket://" + host + ":" + port).run();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isOnline() {
        // Online only once the server's key has arrived and scrambling is on.
        return active && scrambled;
    }

    /** Persists the values saved in RecordStorage. */
    public void save() {
        RecordStorage.flush();
    }

    public void close() {
        flushPending(this);
    }

    public static byte unscramble(Application app, byte b) {
        if (!app.scrambled) {
            return b;
        }
        // Each byte uses the next key byte and the position wraps at the key's length, so with a
        // 4-byte key the fifth byte uses keyBytes[0] again. Reading and writing keep separate
        // positions.
        b ^= app.keyBytes[app.readKey++];
        app.readKey %= app.keyBytes.length;
        return b;
    }

    private byte scramble(int b) {
        if (!scrambled) {
            return (byte) b;
        }
        byte r = (byte) (b ^ keyBytes[writeKey++]);
        writeKey %= keyBytes.length;
        return r;
    }

    public static void setOutput(Application app, DataOutputStream out) {
        app.output = out;
        app.active = app.running = true;
    }

    public static Runnable createSender(Application app) {
        return new EventPump(app);
    }

    public static SyncVector getQueue(Application app) {
        return app.pending;
    }

    public static void setQueue(Application app, SyncVector queue) {
        app.pending = queue;
    }

    /** Queues a packet for the sender; nothing is queued while no connection is up. */
    public static void post(DataBuffer packet) {
        Application app = getInstance();
        // A packet posted with no running connection or no queue is dropped without notice.
        if (app.running && app.pending != null) {
            app.pending.addElement(packet);
        }
    }

    /** Writes one packet: mode byte, 2-byte length, payload, all scrambled once the key is set. */
    public static synchronized void send(Application app, DataBuffer packet) {
        try {
            byte[] data = packet.getBytes();
            app.output.writeByte(app.scramble(packet.mode));
            // The length goes high byte first; writeByte keeps only the low 8 bits, so 300 goes
            // out as 0x01, 0x2C.
            app.output.writeByte(app.scramble(data.length >> 8));
            app.output.writeByte(app.scramble(data.length));
            for (int i = 0; i < data.length; i++) {
                // Scrambled after the three header bytes, so the key position follows the exact
                // byte order on the wire.
                data[i] = app.scramble(data[i]);
            }
            app.output.write(data);
            app.output.flush();
            app.totalBytes += 5 + data.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Ends the connection: the queue is emptied and the streams and socket are closed. */
    public static void flushPending(Application app) {
        // running goes false first, so post stops queueing for this connection.
        app.ready = app.active = app.running = app.scrambled = app.connecting = false;
        app.keyBytes = null;
        // Key positions restart at 0, so the next key is applied from its first byte.
        app.readKey = app.writeKey = 0;
        if (app.pending != null) {
            app.pending.removeAllElements();
        }
        // If one close fails, the later ones are skipped, but all three fields are still set to
        // null below.
        try {
            if (app.output != null) {
                app.output.close();
            }
            if (app.input != null) {
                app.input.close();
            }
            if (app.socket != null) {
                app.socket.close();
            }
        } catch (Exception e) {
        }
        app.output = null;
        app.input = null;
        app.socket = null;
    }
}
