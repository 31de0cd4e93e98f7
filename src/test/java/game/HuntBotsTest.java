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
        port = free();
        server = serve("hunt", port);
    }

    private static int free() throws java.io.IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** The stand-in in its own VM (its accounts are not those of other tests); its log in target/. */
    private static Process serve(String log, int port, String... args) throws Exception {
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "server.StandInServer", String.valueOf(port)));
        command.addAll(java.util.Arrays.asList(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File("target/" + log + "-server.log")).start();
        assertTrue("server up", Emulator.await(3000, () -> {
            try (Socket probe = new Socket(Application.serverHost, port)) {
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }));
        return p;
    }

    @AfterClass
    public static void standInDown() {
        server.destroy();
    }

    @Before
    public void play() throws Exception {
        Emulator.start();
        Emulator.stop(); // the bot runs on its own thread; the test runs the frames it needs
        play(port);
    }

    /** Plays a new character on the stand-in at port. */
    private static void play(int port) throws Exception {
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
        pick(Strings.stopLabel);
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
        return Settings.currentAction;
    }

    @Test
    public void fightTaskAttacksTheNearestMonsterUntilItsHpDrops() throws Exception {
        final SkillEffect nearest = (SkillEffect) World.skillEffects.elementAt(0);
        final int hp = nearest.actionState;
        assertTrue(pick("Tự đánh") instanceof FightTask);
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

    @Test
    public void huntTravelsItsMapsAndKillsTheirBosses() throws Exception {
        assertTrue(pick("Hang 9x") instanceof Hunt);
        assertTrue("map 157", Emulator.await(8000, () -> GameState.activeMapId == 157 && World.skillEffects.size() > 0));
        final SkillEffect boss = (SkillEffect) World.skillEffects.elementAt(0);
        assertTrue(boss.active2);
        assertTrue("a kill", Emulator.await(15000, () -> !World.skillEffects.contains(boss)));
        assertTrue("map 158", Emulator.await(8000, () -> GameState.activeMapId == 158));
    }

    @Test
    public void hitPigKillsThePigsOfQuest20() throws Exception {
        Application.getInstance().close();
        int questPort = free();
        Process quests = serve("pig", questPort, "20");
        try {
            Emulator.start();
            Emulator.stop();
            play(questPort);
            assertEquals(20, Actor.getInstance().ammo2);
            assertTrue(pick("Đánh Heo") instanceof HitPig);
            assertTrue("map 74", Emulator.await(5000, () -> GameState.activeMapId == 74));
            // five pigs make the step; the bot stops itself at the quest's last step
            assertTrue("the kill step", Emulator.await(40000, () -> Actor.getInstance().action.phase == 1));
            assertTrue("stops", Emulator.await(2000, () -> Settings.currentAction == null));
        } finally {
            quests.destroy();
        }
    }

    @Test
    public void pkBossScansTheZonesOfItsMapCallsThePartyAndFightsTheBoss() throws Exception {
        Network.getInstance().changeMap(157); // the boss map the bot is made on
        assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 157 && World.skillEffects.size() > 0));
        assertTrue(pick("PK Boss") instanceof PkBossBot);
        assertTrue("in the zone of a boss", Emulator.await(8000, () -> GameState.zone == 29 && World.skillEffects.size() > 0));
        final SkillEffect boss = (SkillEffect) World.skillEffects.elementAt(0);
        assertTrue("a kill", Emulator.await(15000, () -> !World.skillEffects.contains(boss)));
        String log = new String(java.nio.file.Files.readAllBytes(new File("target/hunt-server.log").toPath()), "UTF-8");
        assertTrue("the party called", log.contains(" says pkm 157") && log.contains(" says pkk 29"));
    }
}
