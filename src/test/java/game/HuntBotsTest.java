package game;

import static game.Emulator.pick;
import static game.Emulator.settings;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hunting bots of the bot menu against the stand-in, each started as a user does: the right
 * soft key opens the menu on the world screen, the up/down keys go to the bot's row, fire runs it.
 * Each test plays a new character of its own.
 */
public class HuntBotsTest {
    private static Process server;
    /**
     * characters counts up so each test logs in with a new name.
     */
    private static int port, ownPort, characters;

    @BeforeClass
    public static void standIn() throws Exception {
        port = Emulator.freePort();
        server = serve("hunt", port);
    }

    /** The stand-in in its own VM; its log in target/. */
    private static Process serve(String log, int port, String... args) throws Exception {
        return Emulator.standIn(new File("target/" + log + "-server.log"), port, args);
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
        // In the map once a monster is known and the world screen shows.
        assertTrue("in the map", Emulator.await(3000, () -> World.skillEffects.size() > 0
                && Clock.currentScreen == World.getInstance()));
    }

    @After
    public void close() throws Exception {
        // Every test leaves through the bot menu, which also checks that the stop row clears the
        // running bot.
        pick(Strings.stopLabel);
        assertNull("stopped from the menu", Settings.currentAction);
        Application.getInstance().close();
    }

    /**
     * Plays a new character on a stand-in of its own, whose new characters start with that quest
     * taken (-1: none) and at that level; the caller ends the stand-in.
     */
    private static Process playOwn(String log, int quest, int level) throws Exception {
        Application.getInstance().close();
        ownPort = Emulator.freePort();
        Process p = serve(log, ownPort, String.valueOf(quest), String.valueOf(level));
        Emulator.start();
        Emulator.stop();
        play(ownPort);
        return p;
    }

    @Test
    public void fightTaskFightsTheNearestMonsterAndRevivedInTheVillageWalksBack() throws Exception {
        Process own = playOwn("revive", -1, 1);
        try {
            Network.getInstance().changeMap(23); // monsters too strong for a new character
            assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 23 && World.skillEffects.size() > 0));
            settings(form -> form.switches.setSelectedIndex(1, true)); // Tự đánh: revive, walk back
            final SkillEffect nearest = (SkillEffect) World.skillEffects.elementAt(0);
            // The monster's actionState is read as its hp, to see the fight begin.
            final int hp = nearest.actionState;
            assertTrue(pick("Tự đánh") instanceof FightTask);
            assertTrue("hp drops", Emulator.await(4000, () -> nearest.actionState < hp));
            assertSame(nearest, Actor.getInstance().bestItem);
            // A level 1 character dies here; map 0 is the village where it is revived.
            assertTrue("killed, revived in the village", Emulator.await(30000, () -> GameState.activeMapId == 0));
            assertTrue("back to its place", Emulator.await(8000, () -> GameState.activeMapId == 23));
        } finally {
            own.destroy();
        }
    }

    @Test
    public void killTaskKillsOnItsPlaceLootsAndGoesToTheVillageWhenTheBagIsFull() throws Exception {
        Process own = playOwn("kill", -1, 45);
        try {
            Network.getInstance().changeMap(23); // the place to hunt
            assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 23 && World.skillEffects.size() > 0));
            settings(form -> { // every mob level, and back to the village with a full bag
                for (int i : new int[] {5, 6, 7, 11}) {
                    form.switches.setSelectedIndex(i, true);
                }
            });
            final KillTask task = (KillTask) pick("Tàn sát");
            assertEquals(23, task.mapId);
            final SkillEffect first = (SkillEffect) World.skillEffects.elementAt(0);
            assertTrue("a kill", Emulator.await(8000, () -> !World.skillEffects.contains(first)));
            // Fewer than 5 empty slots is the full bag that sends the bot to the village.
            assertTrue("the bag fills with loot", Emulator.await(40000, () -> Actor.countEmptySlots() < 5));
            assertTrue("to the village", Emulator.await(5000, () -> GameState.activeMapId == 0));
            assertTrue("back to its place", Emulator.await(8000, () -> GameState.activeMapId == 23));
            // The right soft key while a bot runs opens the bot menu.
            Emulator.keys(-7);
            Thread.sleep(1000); // the bot hunts on
            assertTrue("the bot menu stays open to stop it", Clock.currentScreen instanceof BotMenu);
            Emulator.keys(-7); // back
        } finally {
            own.destroy();
        }
    }

    @Test
    public void killTaskMakesNoTripToTheVillageFromATown() throws Exception {
        settings(form -> { // every mob level, and back to the village with a full bag
            for (int i : new int[] {5, 6, 7, 11}) {
                form.switches.setSelectedIndex(i, true);
            }
        });
        Network.getInstance().buyItem(0, 0, 18); // potions: under 5 free bag slots
        assertTrue(Emulator.await(3000, () -> Actor.countEmptySlots() < 5));
        // The bot takes the map it starts on as its place, here the village, map 0.
        assertEquals("the village", 0, pick("Tàn sát").mapId);
        final SkillEffect first = (SkillEffect) World.skillEffects.elementAt(0);
        assertTrue("hunts on", Emulator.await(8000, () -> Emulator.logged(port, "monster " + first.phaseOffset + " dies") > 0));
        assertEquals("the server named it a town", 0, Emulator.logged(port, Actor.getInstance().label + " sent 35"));
    }

    @Test
    public void huntTravelsItsMapsAndKillsTheirBosses() throws Exception {
        assertTrue(pick("Hang 9x") instanceof Hunt);
        assertTrue("map 157", Emulator.await(8000, () -> GameState.activeMapId == 157 && World.skillEffects.size() > 0));
        final SkillEffect boss = (SkillEffect) World.skillEffects.elementAt(0);
        assertTrue(boss.active2);
        assertTrue("a kill", Emulator.await(15000, () -> !World.skillEffects.contains(boss)));
        // After the kill the bot moves to the next of its maps, 158.
        assertTrue("map 158", Emulator.await(8000, () -> GameState.activeMapId == 158));
    }

    @Test
    public void hitPigKillsThePigsOfQuest20() throws Exception {
        Process quests = playOwn("pig", 20, 45);
        try {
            assertTrue("quest 20", Emulator.await(2000, () -> Actor.getInstance().ammo2 == 20));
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
        // The boss comes back and is fought a second time.
        assertTrue("the boss back", Emulator.await(8000, () -> World.skillEffects.size() > 0));
        final SkillEffect again = (SkillEffect) World.skillEffects.elementAt(0);
        assertTrue("killed again", Emulator.await(8000, () -> !World.skillEffects.contains(again)));
        assertTrue("the party called", Emulator.logged(port, " says pkm 157") > 0
                && Emulator.logged(port, " says pkk 29") > 0);
    }

    @Test
    public void stanimaHuntsItsPlaceAndABeastSendsItThroughTheVillageToTheBeast() throws Exception {
        Process beasts = playOwn("beast", -1, 45);
        try {
            Network.getInstance().changeMap(91); // not the village: from a town the bot leaves beasts alone
            assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 91 && World.skillEffects.size() > 0));
            settings(form -> { // every mob level; this character leads
                for (int i = 8; i <= 10; i++) {
                    form.switches.setSelectedIndex(i, true);
                }
                // The leader is set to this character's own label.
                form.leaderField.setString(Actor.getInstance().label);
            });
            assertTrue(pick("Stanima") instanceof StanimaBuff);
            final SkillEffect first = (SkillEffect) World.skillEffects.elementAt(0);
            assertTrue("a kill", Emulator.await(8000, () -> !World.skillEffects.contains(first)));
            assertTrue("a beast: Popup runs", Emulator.await(12000, () -> Settings.currentAction instanceof Popup));
            assertTrue("the beast's map", Emulator.await(12000, () -> GameState.activeMapId == 34
                    && World.skillEffects.size() > 0));
            // (?s) lets the match span lines: map 32 is entered before map 34.
            assertTrue("through its village", Emulator.logged(ownPort, "(?s)enters map 32 .*enters map 34 ") > 0);
            final SkillEffect mob = (SkillEffect) World.skillEffects.elementAt(0);
            assertTrue("a kill there", Emulator.await(8000, () -> !World.skillEffects.contains(mob)));
        } finally {
            beasts.destroy();
        }
    }

    @Test
    public void stanimaHandsOnToHuntAtLevel90() throws Exception {
        Process own = playOwn("stanima", -1, 90);
        try {
            Network.getInstance().changeMap(91); // not the village: in a town the day's round is not run
            assertTrue(Emulator.await(3000, () -> GameState.activeMapId == 91));
            StanimaBuff task = (StanimaBuff) pick("Stanima");
            task.advanceState(); // the day turned
            // At level 90 the round goes to map 1, zone 21, before Hunt takes over.
            assertTrue("its meeting place", Emulator.await(8000, () -> GameState.activeMapId == 1 && GameState.zone == 21));
            assertTrue("Hunt runs", Emulator.await(8000, () -> Settings.currentAction instanceof Hunt));
            assertTrue("map 157", Emulator.await(8000, () -> GameState.activeMapId == 157));
        } finally {
            own.destroy();
        }
    }

    @Test
    public void childGuideFollowsItsLeaderOnMap33AndKillsForQuest17() throws Exception {
        Process own = playOwn("child", 17, 45);
        Emulator.Player leader = null;
        try {
            leader = new Emulator.Player(ownPort, "leader");
            leader.send(33, 33); // the leader waits on map 33
            assertTrue("quest 17", Emulator.await(2000, () -> Actor.getInstance().ammo2 == 17));
            assertTrue(pick("Dẫn trẻ") instanceof ChildGuide);
            assertTrue("map 33", Emulator.await(5000, () -> GameState.activeMapId == 33));
            // The leader's label shows which player the bot follows.
            assertTrue("follows the leader", Emulator.await(8000, () -> Actor.getInstance().leader != null
                    && "leader".equals(Actor.getInstance().leader.label)));
            // five kills near the leader make the step; the bot stops itself at the quest's last step
            assertTrue("the kill step", Emulator.await(30000, () -> Actor.getInstance().action.phase == 1));
            assertTrue("stops", Emulator.await(2000, () -> Settings.currentAction == null));
        } finally {
            if (leader != null) {
                // Closing the socket ends the leader's reader thread through its IOException.
                leader.socket.close();
            }
            own.destroy();
        }
    }
}
