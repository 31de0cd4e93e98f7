package game;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;

/** The hunting bot against the stand-in: it takes the nearest monster and its attacks take hp off it. */
public class FightTaskTest {
    private Process server;

    @After
    public void close() {
        Settings.stopAuto();
        Application.getInstance().close();
        server.destroy();
    }

    @Test
    public void attacksTheNearestMonsterUntilItsHpDrops() throws Exception {
        Emulator.start();
        Emulator.stop(); // the bot runs on its own thread, no frames needed
        final int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // the stand-in in its own VM (its accounts are not those of other tests); its log in target/
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "server.StandInServer", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/fight-server.log")).start();
        assertTrue("server up", Emulator.await(3000, () -> {
            try (Socket probe = new Socket(Application.serverHost, port)) {
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }));
        Application app = Application.getInstance();
        app.start();
        app.init(Application.serverHost, port);
        Network.getInstance().login("hunter", "secret", "2.1.7");
        Network.getInstance().send("hunter", 0, 0); // a new character, then play it
        Network.getInstance().connect("hunter");
        assertTrue("in the map", Emulator.await(3000, () -> World.skillEffects.size() == 3));

        final SkillEffect nearest = (SkillEffect) World.skillEffects.elementAt(0);
        assertEquals(nearest.bonus, nearest.actionState);
        Settings.show(new FightTask());
        assertTrue("hp drops", Emulator.await(4000, () -> nearest.actionState < nearest.bonus));
        assertSame(nearest, Actor.getInstance().bestItem);
    }
}
