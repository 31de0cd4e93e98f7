/*
 * Drives the world screen's commands through World.handleCommand against one server process shared
 * by the whole class, checking the effect in overlays, GameState and counts from that server's
 * log. play must run first: it starts the server on a free port, logs in and waits until the world
 * screen is current with three skill effects and a loaded bag. All tests share that session and
 * its singletons, so each either resets the state it reads or takes a baseline first. close shuts
 * the client, any second player's socket and the server.
 */
package game;

import static org.junit.Assert.*;

import java.io.File;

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
    private static Emulator.Player peer;

    @BeforeClass
    public static void play() throws Exception {
        Emulator.start();
        Emulator.stop(); // frames are stepped by hand
        // The same port later selects this server's log in Emulator.logged.
        port = Emulator.freePort();
        server = Emulator.standIn(new File("target/actions-server.log"), port);
        Application.getInstance().start();
        Application.getInstance().init(Application.serverHost, port);
        Network.getInstance().login("ann", "secret", "2.1.7");
        Network.getInstance().send("ann", 0, 0);
        Network.getInstance().connect("ann");
        // This wait ensures the bag is loaded before any test looks items up in it.
        assertTrue("in the map", Emulator.await(3000, () -> Clock.currentScreen == World.getInstance()
                && World.skillEffects.size() == 3 && Actor.getInstance().bagItems != null));
    }

    @AfterClass
    public static void close() throws Exception {
        Application.getInstance().close();
        // peer is set only by the give test, so it stays null if that test did not run.
        if (peer != null) {
            peer.socket.close();
        }
        server.destroy();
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
        // An empty array makes the wait below fail until a fresh list replaces it, so a stale list
        // cannot pass.
        world.cooldowns = new int[0];
        world.handleCommand(12020, null); // "Zones": the list comes and is shown
        assertTrue(Emulator.await(2000, () -> world.cooldowns.length > 1)); // one count per zone of the stand-in
        // Picks the next zone and wraps around: at zone 2 of 3 zones, (2 + 1) % 3 = 0. Since the
        // list holds more than one zone, the target always differs from the current one.
        int to = (GameState.zone + 1) % world.cooldowns.length;
        world.handleCommand(12026, new Integer(to)); // its button
        assertTrue(Emulator.await(2000, () -> GameState.zone == to));
    }

    @Test
    public void anItemIsUsedAsManyTimesAsTyped() throws Exception {
        // Test order is not fixed, so the current screen is set again here.
        Clock.currentScreen = World.getInstance();
        // Earlier sends in the session are counted too, so only the increase from this baseline is
        // checked.
        int before = Emulator.logged(port, "ann sent 18");
        World.getInstance().handleCommand(12027, Actor.findItem(1)); // an mp potion from the bag
        World.getInstance().handleCommand(12028, null); // "Use n"
        assertTrue(Clock.activeOverlay instanceof TextBox2);
        Emulator.keys('3', -5); // 3, fire
        assertNull(Clock.activeOverlay);
        assertTrue(Emulator.await(2000, () -> Emulator.logged(port, "ann sent 18") == before + 3));
        // After the count reaches three, a short pause followed by a second check catches any
        // extra send that arrives late.
        Thread.sleep(200);
        assertEquals(before + 3, Emulator.logged(port, "ann sent 18"));
    }

    @Test
    public void twentyGemsAndTheChosenItemGoToThePickedPlayer() throws Exception {
        int zone = GameState.zone;
        peer = new Emulator.Player(port, "bob"); // a second player in the zone
        peer.send(14, zone, -1);
        assertTrue(Emulator.await(3000, () -> Emulator.logged(port, "bob enters map 0 zone " + zone) >= 1
                && World.actors.size() == 1));
        PostItem stone = Actor.findItem(3);
        World.getInstance().handleCommand(12027, stone);
        World.getInstance().handleCommand(12031, World.actors.elementAt(0)); // bob's button under "Give"
        // The 21 items are the twenty gems of kind 454 plus the chosen stone; the next two checks
        // confirm this from the bag.
        assertTrue(Emulator.await(3000, () -> Emulator.logged(port, "ann hands 21 items to bob") == 1));
        assertTrue(Emulator.await(2000, () -> Actor.collectItemsOfKind(454).size() == 0));
        assertTrue("the other stone is left", Emulator.await(2000, () -> Actor.collectItemsOfKind(3).size() == 1));
        // The queue field is private, so it is read by reflection and polled until the transfer
        // line appears last.
        java.lang.reflect.Field queue = DialogQueue.class.getDeclaredField("queue");
        queue.setAccessible(true);
        assertTrue("the sent transfer is told", Emulator.await(4000, () -> {
            SyncVector lines = (SyncVector) queue.get(null);
            return lines.size() > 0 && "\u0110\u00e3 d\u1ecbch chuy\u1ec3n th\u00e0nh c\u00f4ng"
                    .equals(((DialogLine) lines.lastElement()).text);
        }));
    }
}
