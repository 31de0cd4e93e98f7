package game;

import static game.Emulator.pick;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The quest bots and the loops of the bot menu against the stand-in, each started as a user
 * starts it: the right soft key opens the menu on the world screen, the up/down keys go to the
 * row, fire runs it; a row that asks for a number takes it in the input that opens. Each test
 * plays a new character of its own.
 */
public class QuestBotsTest {
    private static final java.util.List<Process> servers = new java.util.ArrayList<>();
    private static int characters;
    /**
     * The port decides whose server log Emulator.logged() searches.
     */
    private int played; // the port of the stand-in the test plays on
    private String name;

    /**
     * The stand-in in its own VM (its accounts are not those of other tests), its new characters
     * at quest firstQuest, taken (-1: quest 0, not taken); its log in target/. Returns the port.
     */
    private static int serve(int firstQuest) throws Exception {
        int port = Emulator.freePort();
        servers.add(Emulator.standIn(new File("target/quest" + firstQuest + "-server.log"), port,
                String.valueOf(firstQuest)));
        return port;
    }

    private static int port;

    @BeforeClass
    public static void standIn() throws Exception {
        port = serve(-1);
    }

    @AfterClass
    public static void standInDown() {
        servers.forEach(Process::destroy);
    }

    @Before
    public void play() throws Exception {
        play(port);
    }

    /** A new character on the stand-in at port, played; the account is set as the login screen sets it. */
    private void play(int port) throws Exception {
        Emulator.start();
        Emulator.stop(); // the bots run on their own threads; the test runs the frames it needs
        played = port;
        Application app = Application.getInstance();
        // A test that calls play(serve(n)) has already been logged in by @Before on the shared
        // server, and that session must end first.
        app.close();
        app.start();
        app.init(Application.serverHost, port);
        // The static counter gives each test a new account, so characters are never shared between
        // tests.
        name = "quester" + characters++;
        Environment.account = name;
        Network.getInstance().login(name, "secret", "2.1.7");
        // Style 0 is the first of the styles; PlayerBotsTest picks 1 for the second.
        Network.getInstance().send(name, 0, 0);
        Network.getInstance().connect(name);
        assertTrue("in the map", Emulator.await(3000, () -> Clock.currentScreen == World.getInstance()
                && World.taskMaps != null && World.npcs.size() > 0));
    }

    @After
    public void close() throws Exception {
        // Stopping from the menu both cleans up and checks that the stop row clears the current
        // action.
        pick(Strings.stopLabel);
        assertNull("stopped from the menu", Settings.currentAction);
        Application.getInstance().close();
    }

    /** Types the digits into the input the row opened and confirms it. */
    private static void type(char... digits) {
        assertTrue(Clock.activeOverlay instanceof TextBox2);
        for (char c : digits) {
            Emulator.keys(c);
        }
        Emulator.keys(-5);
    }

    @Test
    public void autoQuestTakesDoesAndHandsInQuests() throws Exception {
        pick("Auto Nhiệm Vụ 10");
        assertTrue(Settings.currentAction instanceof AutoQuest);
        // quest 0 (talk at npc 13) and quest 1 (five choices) are taken, done and handed in
        assertTrue("quests 0 and 1 handed in", Emulator.await(10000, () -> Actor.getInstance().ammo2 == 2));
        assertEquals(1, Emulator.logged(played, name + " gives back quest 1"));
    }

    @Test
    public void returnQuestTaskHandsInADoneQuestAndStops() throws Exception {
        // the player takes quest 0 and talks to the npc: its last step, the hand-in, is left
        Network.getInstance().sendMenuChoice(13, 0);
        Network.getInstance().send(13, 0, 0);
        assertTrue(Emulator.await(3000, () -> Actor.getInstance().action != null && Actor.getInstance().action.phase == 1));
        pick("Trả NV");
        assertTrue("handed in", Emulator.await(5000, () -> Actor.getInstance().ammo2 == 1));
        // The wait gives the bot time to take the next quest, if it did, before the null check.
        Thread.sleep(500);
        assertNull("the next quest is not taken", Actor.getInstance().action);
    }

    @Test
    public void autoQuestTask2LogsOutAndInAgainAtQuest3() throws Exception {
        play(serve(3));
        pick("Auto Nhiệm Vụ 20S");
        assertTrue("logged in again", Emulator.await(3000, () -> 
                Emulator.logged(played, name + " logs in") == 2));
        assertEquals(3, Actor.getInstance().ammo2);
        assertEquals(1, Emulator.logged(played, name + " sent 2"));
        // the log-in puts the character back into the world; the bot goes on with quest 3
        assertTrue("quest 3, step 0 done", Emulator.await(10000, () -> Actor.getInstance().action.phase == 1));
    }

    @Test
    public void questTaskJoinsTheClassTypedAtQuest9() throws Exception {
        play(serve(9));
        pick("Auto Nhiệm Vụ 20");
        type('1');
        // the class master of class 1 (map 1, npc 9) gives its book; the book joins the class
        assertTrue("class 1", Emulator.await(8000, () -> Actor.getInstance().context.count == 1));
        assertEquals(1, Emulator.logged(played, name + " enters map 1"));
        assertTrue("quest 9 handed in", Emulator.await(8000, () -> Actor.getInstance().ammo2 == 10));
    }

    @Test
    public void questTaskUpgradesItsItemAtQuest12() throws Exception {
        play(serve(12));
        pick("Auto Nhiệm Vụ 20");
        type('1');
        // the item picked up on map 4 is upgraded at npc 6 (map 22) once the upgrade tables (35) weigh the bag's stones
        assertTrue("quest 12, the first upgrade", Emulator.await(10000, () -> Actor.getInstance().action.phase == 2));
    }

    @Test
    public void autoHunterGoesThroughTheZonesUntilABossIsAlive() throws Exception {
        // on the boss map, the player kills the boss of its zone; the scan finds the next zone's
        Network.getInstance().changeMap(3);
        assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 3 && World.skillEffects.size() == 1));
        final SkillEffect boss = (SkillEffect) World.skillEffects.elementAt(0);
        java.util.Vector<Object> mobs = new java.util.Vector<>();
        mobs.addElement(boss);
        Network.getInstance().attack(mobs, new java.util.Vector<>(), 1);
        assertTrue(Emulator.await(3000, () -> World.skillEffects.isEmpty()));
        pick("Tìm boss");
        assertTrue("next zone", Emulator.await(3000, () -> GameState.zone == 1));
        // After the pause the zone must not have moved on, which shows that the scan stopped.
        Thread.sleep(1000);
        assertEquals("the scan ends where the boss is alive", 1, GameState.zone);
        assertTrue(((SkillEffect) World.skillEffects.elementAt(0)).active2);
    }

    @Test
    public void autoFarmLoopRunsTheRoundsTypedAtNpc37() throws Exception {
        Network.getInstance().changeMap(22);
        assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 22));
        pick("Auto Làng tone");
        // Typing 12 runs 13 rounds, one more than the number typed; ticker's 3 gives 4 the same
        // way.
        type('1', '2');
        assertTrue("13 rounds", Emulator.await(3000, () -> 
                Emulator.logged(played, name + " casts on self, round 13") == 1));
        // The pause gives a round past the last one time to appear in the log if one were cast.
        Thread.sleep(300);
        assertEquals(0, Emulator.logged(played, name + " casts on self, round 14"));
    }

    @Test
    public void tickerRunsTheRoundsTypedOnlyInOkaza() throws Exception {
        pick("Auto Okaza");
        type('3');
        // Before the move the player is not on map 72, so the typed rounds must not be cast.
        Thread.sleep(300);
        assertEquals("not in Okaza: no round", 0, Emulator.logged(played, name + " casts on self"));
        Network.getInstance().changeMap(72);
        assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 72));
        pick("Auto Okaza");
        type('3');
        assertTrue("4 rounds", Emulator.await(3000, () -> 
                Emulator.logged(played, name + " casts on self, round 4") == 1));
        Thread.sleep(300);
        assertEquals(0, Emulator.logged(played, name + " casts on self, round 5"));
    }
}
