package game;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hunting bots of the bot menu against the stand-in, each started as a user does: the right
 * soft key opens the menu on the world screen, the down key goes to the bot's row, fire runs it.
 * Each test plays a new character of its own.
 */
public class HuntBotsTest {
    private static Process server;
    private static int port, characters;

    @BeforeClass
    public static void standIn() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // the stand-in in its own VM (its accounts are not those of other tests); its log in target/
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "server.StandInServer", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/hunt-server.log")).start();
        assertTrue("server up", Emulator.await(3000, () -> {
            try (Socket probe = new Socket(Application.serverHost, port)) {
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    @AfterClass
    public static void standInDown() {
        server.destroy();
    }

    @Before
    public void play() throws Exception {
        Emulator.start();
        Emulator.stop(); // the bot runs on its own thread; the test runs the frames it needs
        Application app = Application.getInstance();
        app.start();
        app.init(Application.serverHost, port);
        String name = "hunter" + characters++;
        Network.getInstance().login(name, "secret", "2.1.7");
        Network.getInstance().send(name, 0, 0); // a new character, then play it
        Network.getInstance().connect(name);
        assertTrue("in the map", Emulator.await(3000, () -> World.skillEffects.size() > 0
                && Clock.currentScreen == World.getInstance()));
    }

    @After
    public void close() throws Exception {
        Emulator.keys(-7); // the menu's stop row: the last one
        Emulator.keys(-1, -5);
        assertNull("stopped from the menu", Settings.currentAction);
        Application.getInstance().close();
    }

    /** Opens the bot menu and runs the row whose name starts with label; returns the bot. */
    private static ActionBase pick(String label) throws Exception {
        Emulator.keys(-7);
        assertTrue(Clock.currentScreen instanceof BotMenu);
        java.lang.reflect.Field rows = BotMenu.class.getDeclaredField("rows");
        rows.setAccessible(true);
        String[] names = (String[]) rows.get(Clock.currentScreen);
        int row = 0;
        while (!names[row].startsWith(label)) {
            row++;
        }
        for (int i = 0; i < row; i++) {
            Emulator.keys(-2);
        }
        Emulator.keys(-5);
        assertEquals(label, Settings.currentAction.toString().substring(0, label.length()));
        return Settings.currentAction;
    }

    @Test
    public void fightTaskAttacksTheNearestMonsterUntilItsHpDrops() throws Exception {
        final SkillEffect nearest = (SkillEffect) World.skillEffects.elementAt(0);
        final int hp = nearest.actionState;
        pick("Tự đánh");
        assertTrue("hp drops", Emulator.await(4000, () -> nearest.actionState < hp));
        assertSame(nearest, Actor.getInstance().bestItem);
    }

    @Test
    public void killTaskKillsMonstersOfItsPlace() throws Exception {
        Actor.isRecording = Actor.hasShield = Actor.isMultiplayer = true; // every mob level
        final KillTask task = (KillTask) pick("Tàn sát");
        assertEquals(GameState.activeMapId, task.mapId);
        final SkillEffect first = (SkillEffect) World.skillEffects.elementAt(0);
        assertTrue("a kill", Emulator.await(8000, () -> !World.skillEffects.contains(first)));
    }
}
