package game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The world screen's one-shot actions and the alert against the stand-in, as World.handleCommand
 * runs them for the buttons of the bar; their effect is read in the stand-in's log.
 */
public class WorldActionsTest {
    private static Process server;
    private static int port;
    private static Socket peer;
    private static final File LOG = new File("target/actions-server.log");

    @BeforeClass
    public static void play() throws Exception {
        Emulator.start();
        Emulator.stop(); // frames are stepped by hand
        port = Emulator.freePort();
        server = Emulator.standIn(LOG, port);
        Application.getInstance().start();
        Application.getInstance().init(Application.serverHost, port);
        Network.getInstance().login("ann", "secret", "2.1.7");
        Network.getInstance().send("ann", 0, 0);
        Network.getInstance().connect("ann");
        assertTrue("in the map", Emulator.await(3000, () -> Clock.currentScreen == World.getInstance()
                && World.skillEffects.size() == 3 && Actor.getInstance().bagItems != null));
    }

    @AfterClass
    public static void close() throws Exception {
        Application.getInstance().close();
        if (peer != null) {
            peer.close();
        }
        server.destroy();
    }

    private static int logged(String text) throws Exception {
        int n = 0;
        for (String line : Files.readAllLines(LOG.toPath())) {
            n += line.contains(text) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void anAlertOpensOverTheScreenAndOkClosesIt() throws Exception {
        Network.getInstance().send("", 0, 0); // a new character without a name
        assertTrue(Emulator.await(2000, () -> Clock.activeOverlay instanceof TextPanel));
        Emulator.keys(-6); // the OK under it
        assertNull(Clock.activeOverlay);
    }

    @Test
    public void theZoneListLeadsToTheChosenZone() throws Exception {
        World world = World.getInstance();
        world.cooldowns = new int[0];
        world.handleCommand(12020, null); // "Zones": the list comes and is shown
        assertTrue(Emulator.await(2000, () -> world.cooldowns.length > 1)); // one count per zone of the stand-in
        int to = (GameState.zone + 1) % world.cooldowns.length;
        world.handleCommand(12026, new Integer(to)); // its button
        assertTrue(Emulator.await(2000, () -> GameState.zone == to));
    }

    @Test
    public void anItemIsUsedAsManyTimesAsTyped() throws Exception {
        Clock.currentScreen = World.getInstance();
        int before = logged("ann sent 18");
        World.getInstance().handleCommand(12027, Actor.findItem(1)); // an mp potion from the bag
        World.getInstance().handleCommand(12028, null); // "Use n"
        assertTrue(Clock.activeOverlay instanceof TextBox2);
        Emulator.keys('3', -5); // 3, fire
        assertNull(Clock.activeOverlay);
        assertTrue(Emulator.await(2000, () -> logged("ann sent 18") == before + 3));
        Thread.sleep(200);
        assertEquals(before + 3, logged("ann sent 18"));
    }

    @Test
    public void twentyGemsAndTheChosenItemGoToThePickedPlayer() throws Exception {
        int zone = GameState.zone;
        peer("bob", zone);
        assertTrue(Emulator.await(3000, () -> logged("bob enters map 0 zone " + zone) >= 1 && World.actors.size() == 1));
        PostItem stone = Actor.findItem(3);
        World.getInstance().handleCommand(12027, stone);
        World.getInstance().handleCommand(12031, World.actors.elementAt(0)); // bob's button under "Give"
        assertTrue(Emulator.await(3000, () -> logged("ann hands 21 items to bob") == 1));
        assertTrue(Emulator.await(2000, () -> Actor.collectItemsOfKind(454).size() == 0));
        assertTrue("the other stone is left", Emulator.await(2000, () -> Actor.collectItemsOfKind(3).size() == 1));
    }

    /** A second player in the zone, through its own connection: login, new character, play, zone. */
    private static void peer(String name, int zone) throws Exception {
        peer = new Socket(Application.serverHost, port);
        DataInputStream in = new DataInputStream(peer.getInputStream());
        final OutputStream out = peer.getOutputStream();
        out.write(new byte[] {-27, 0, 0});
        in.readByte();
        in.readUnsignedShort();
        final byte[] key = new byte[in.readUnsignedByte()];
        in.readFully(key);
        for (int i = 0; i < key.length - 1; i++) {
            key[i + 1] ^= key[i];
        }
        int[] k = {0};
        Object[][] packets = {{1, name, "pw", "2.1.7"}, {4, name, 0, 0}, {3, name}, {14, zone, -1}};
        for (Object[] p : packets) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(bytes);
            for (int i = 1; i < p.length; i++) {
                if (p[i] instanceof String) {
                    data.writeUTF((String) p[i]);
                } else {
                    data.writeInt((Integer) p[i]);
                }
            }
            byte[] body = bytes.toByteArray();
            byte[] frame = new byte[3 + body.length];
            frame[0] = (byte) (int) (Integer) p[0];
            frame[1] = (byte) (body.length >> 8);
            frame[2] = (byte) body.length;
            System.arraycopy(body, 0, frame, 3, body.length);
            for (int i = 0; i < frame.length; i++) {
                frame[i] ^= key[k[0]++ % key.length];
            }
            out.write(frame);
        }
        out.flush();
    }
}
