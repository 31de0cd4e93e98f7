/*
 * Acts as the server end of one client link on a loopback socket, so the client's wire format can
 * be checked byte by byte. connect() accepts the client, checks its first packet, sent in the
 * clear, and answers with the key. read() and write() then XOR each byte with the next key byte.
 * One test decodes two client packets, then feeds a long-header packet and a zones packet and
 * checks the parsed state; the other drops the link.
 */
package game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The wire: the key handshake, then every byte XORed with the key both ways; long headers; a lost link. */
public class ProtocolTest {
    private ServerSocket server;
    private Socket peer;
    private DataInputStream in;
    private OutputStream out;
    private final byte[] key = {5, 5 ^ 9, 5 ^ 9 ^ 17}; // the key bytes 5, 9, 17 as the client chains them
    /**
     * Read and write keep separate positions that are never reset between packets, so each packet
     * picks up the key where the last one stopped.
     */
    private int readKey, writeKey;
    private Application app;

    @Before
    public void connect() throws Exception {
        Emulator.setUp();
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(3000);
        Application.serverPort = server.getLocalPort();
        app = Application.getInstance();
        app.start();
        app.init(Application.serverHost, Application.serverPort);
        // The client connects inside init, so accept must come after it; the three-second timeouts
        // make a silent client fail the test instead of hanging it.
        peer = server.accept();
        peer.setSoTimeout(3000);
        in = new DataInputStream(peer.getInputStream());
        out = peer.getOutputStream();
        // the client's first packet, in the clear: mode -27, no payload; the answer holds the key
        assertEquals(-27, in.readByte());
        assertEquals(0, in.readUnsignedShort());
        // Mode -27, a two-byte length of 4, then a key count of 3 and the key bytes 5, 9, 17.
        out.write(new byte[] {-27, 0, 4, 3, 5, 9, 17});
    }

    @After
    public void close() throws Exception {
        app.close();
        peer.close();
        server.close();
    }

    private int read() throws Exception {
        // Masking keeps the byte unsigned, so a length's high byte shifted left by 8 never
        // sign-extends.
        int b = (in.readByte() ^ key[readKey++]) & 0xff;
        readKey %= key.length;
        return b;
    }

    private void write(int... bytes) throws Exception {
        for (int b : bytes) {
            out.write(b ^ key[writeKey++]);
            writeKey %= key.length;
        }
    }

    @Test
    public void bytesBothWaysAreKeyedAcrossPacketsAndLongHeadersAreRead() throws Exception {
        // Cleared so the wait below passes only once the zones packet has been parsed.
        World.getInstance().cooldowns = null;
        Network.getInstance().sendMessage("hello world");
        Network.getInstance().changeZone(2, -1);
        for (int packet = 0; packet < 2; packet++) {
            int mode = read();
            // Java evaluates operands left to right, so the high length byte is read first.
            byte[] data = new byte[read() << 8 | read()];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) read();
            }
            DataInputStream p = new DataInputStream(new java.io.ByteArrayInputStream(data));
            if (packet == 0) {
                assertEquals(5, mode);
                assertEquals("hello world", p.readUTF());
            } else {
                assertEquals(14, mode);
                assertEquals(2, p.readInt());
                assertEquals(-1, p.readInt());
            }
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream me = new DataOutputStream(bytes);
        me.writeInt(7);
        me.writeUTF("keyed");
        for (int v : new int[] {30, 40, 90, 100, 20, 50}) {
            me.writeInt(v);
        }
        byte[] data = bytes.toByteArray();
        // The payload is 4 + 7 + 24 = 35 bytes, so only the last length byte is non-zero.
        write(-32, 5, 0, 0, 0, data.length); // long header: mode, then a 4-byte length
        for (byte b : data) {
            write(b);
        }
        // Length 12: the count 2, then the values 4 and 6, so cooldowns[1] must be 6.
        write(15, 0, 12, 0, 0, 0, 2, 0, 0, 0, 4, 0, 0, 0, 6); // zones: 2 counts
        out.flush();

        assertTrue(Emulator.await(3000, () -> World.getInstance().cooldowns != null
                && World.getInstance().cooldowns.length == 2));
        Actor player = Actor.getInstance();
        assertEquals("keyed", player.label);
        assertEquals(30, player.posX);
        assertEquals(100, player.cellSize2);
        assertEquals(6, World.getInstance().cooldowns[1]);
    }

    @Test
    public void aLostLinkEndsTheSession() throws Exception {
        assertTrue(Emulator.await(3000, () -> app.isOnline()));
        peer.close();
        assertTrue(Emulator.await(3000, () -> !app.running && !app.isOnline()));
        // With the session ended, the message must not be queued.
        Network.getInstance().sendMessage("dropped");
        assertEquals(0, app.pending.size());
    }
}
