package game;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bots that play against other players (pk, arena, buff) and the commands bots send each other
 * over chat, started from the bot menu against the stand-in; the other players are raw sockets.
 */
public class PlayerBotsTest {
    private static Process server;
    private static int port;
    private static Emulator.Player rival, killer;

    @BeforeClass
    public static void world() throws Exception {
        Emulator.start();
        // Bots that wait on frames would otherwise race the frames run by the test.
        Emulator.stop(); // the bots run on their own thread; the test runs the frames it needs
        port = Emulator.freePort();
        server = Emulator.standIn(new File("target/player-bots-server.log"), port);
        Application app = Application.getInstance();
        app.start();
        app.init(Application.serverHost, port);
        Network.getInstance().login("bot", "secret", "2.1.7");
        Network.getInstance().send("bot", 1, 0); // the second style: class 6, which buffs and revives
        Network.getInstance().connect("bot");
        rival = new Emulator.Player(port, "rival");
        // The bot counts as in the map once its actionCount is non-zero, and the rival must both
        // have an id and be visible to the bot.
        assertTrue("both in the map", Emulator.await(3000, () -> rival.id != 0 && Actor.getInstance().actionCount != 0
                && World.getActorById(rival.id) != null));
    }

    @AfterClass
    public static void close() throws Exception {
        Application.getInstance().close();
        rival.socket.close();
        if (killer != null) {
            killer.socket.close();
        }
        server.destroy();
    }

    @After
    public void stop() throws Exception {
        // The pause gives the bot thread time to notice the stop before the state is reset under
        // it.
        Settings.stopAuto();
        Thread.sleep(300);
        Network.getInstance().selectSkill(0); // the attack again, after a bot chose the buff
        // Send 34 to a dead rival, the same message third() uses to revive the killer, so the next
        // test starts with a living rival.
        if (rival.hp == 0) {
            rival.send(34, 0);
        }
        if (rival.map != 0) { // the rival back home
            rival.send(33, 0);
            assertTrue(Emulator.await(3000, () -> rival.map == 0));
        }
        if (GameState.activeMapId != rival.map || GameState.zone != rival.zone) { // back beside the rival
            Network.getInstance().changeMap(rival.map);
            Network.getInstance().changeZone(rival.zone, -1);
            assertTrue(Emulator.await(3000, () -> World.getActorById(rival.id) != null));
        }
    }

    /** Starts the bot of this row as a user does: the bot menu, the row, fire. */
    static void startFromMenu(String row) throws Exception {
        // Emulator.pick returns the object the row started, and its string form must equal the
        // row's label.
        assertEquals(row, String.valueOf(Emulator.pick(row)));
    }

    /** The pk spot of the settings form: this map and zone, next to the rival. */
    static void pkSpot() {
        Actor other = World.getActorById(rival.id);
        Settings.mapId = Settings.targetMap = (short) GameState.activeMapId;
        Settings.defaultSubMode = Settings.savedSubMode = Settings.targetArea = Settings.targetItems = GameState.zone;
        // The spot is 20 to the right of the rival, on the same row.
        Settings.targetX = other.posX + 20;
        Settings.targetY = other.posY;
    }

    @Test
    public void autoFightPkHitsAPlayerInPkMode() throws Exception {
        // Mode 3 puts the rival in pk mode, as kill() does for the killer; the test turns it off
        // again with 0.
        rival.send(6, 3);
        pkSpot();
        startFromMenu("Auto \u0111\u00e1nh pk");
        // An hp between 0 and its maximum, with both ends excluded, means the rival was hit but
        // not killed.
        assertTrue("rival hit", Emulator.await(4000, () -> rival.hp >= 0 && rival.hp < rival.maxHp));
        assertTrue("its line", Emulator.await(2000, () -> rival.chat.contains("bot: chao e. a dung day tu chieu")));
        rival.send(6, 0);
    }

    @Test
    public void autoWaitPkStandsOnItsSpotAndSaysSo() throws Exception {
        pkSpot();
        rival.chat.clear();
        startFromMenu("Auto \u0111\u1ee9ng ch\u1edd pk");
        assertTrue(Emulator.await(4000, () -> rival.chat.contains("bot: chao a. e dung day tu chieu")));
        // The bot must still be on the x of its spot when its line arrives.
        assertEquals(Settings.targetX, Actor.getInstance().posX);
    }

    @Test
    public void autoPkActionTurnsPkOnAndKillsTheRival() throws Exception {
        pkSpot();
        startFromMenu("Auto pk \u00e2m");
        assertTrue("rival dies", Emulator.await(16000, () -> rival.hp == 0));
    }

    @Test
    public void pkBossWithAPlayerInReachAndNoMonsterGivesUp() throws Exception {
        // The killer may already exist and may have been killed by an earlier test, since JUnit
        // does not promise the order of the tests. A dead killer is revived, and then sent to the
        // spot again.
        third(rival.map, rival.zone);
        if (killer.hp == 0) {
            killer.send(34, 0);
            third(rival.map, rival.zone);
        }
        Settings.autoAttack = true; // the settings form's switch: the killer, in reach, is its target
        Settings.targetLabel = "rival";
        Emulator.pick("PK Boss");
        // These are the scout's calls over chat, the map first and then the zone, sent from the
        // player named in targetLabel.
        rival.send(5, "pkm " + GameState.activeMapId);
        rival.send(5, "pkk " + GameState.zone);
        assertTrue("no boss here: stopped", Emulator.await(4000, () -> Settings.currentAction == null));
        Settings.autoAttack = false;
        Settings.targetLabel = null;
    }

    /** A third player, in pk mode, hits the player with this id until it dies. */
    static void kill(int id, int map, int zone) throws Exception {
        third(map, zone);
        // Ten of these attacks are sent whether or not the target is already dead. The test
        // asserts the death separately.
        killer.send(6, 3);
        for (int i = 0; i < 20; i++) {
            killer.send(9, 2, 0, 1, id);
        }
    }

    /** A third player comes to this map and zone. */
    static void third(int map, int zone) throws Exception {
        if (killer == null) {
            killer = new Emulator.Player(port, "killer");
        }
        // Mode 14 carries the zone followed by -1, the same two ints Network.changeZone sends (see
        // ProtocolTest).
        killer.send(33, map);
        killer.send(14, zone, -1);
        assertTrue(Emulator.await(3000, () -> killer.map == map && killer.zone == zone));
    }

    @Test
    public void buffXaBuffsItsPartyBetweenAttacks() throws Exception {
        rival.send(11, 17, 0, 0); // joins the bot's party
        // Two task slots mean the bot and the rival are now in one party.
        assertTrue("party", Emulator.await(3000, () -> World.taskSlots.size() == 2));
        third(rival.map, rival.zone); // someone to attack: the buff is cast while the attack cools down
        Settings.autoEnabled = true; // the settings form's "Buff Xa" switch
        // Read the rival's maxHp before the bot starts, so a buff shows up as a rise.
        int before = rival.maxHp;
        startFromMenu("Buff Xa");
        assertTrue("buff landed", Emulator.await(4000, () -> rival.maxHp > before));
        Settings.autoEnabled = false;
    }

    @Test
    public void hSinhXaRevivesADeadPartyMember() throws Exception {
        rival.send(11, 17, 0, 0);
        assertTrue("party", Emulator.await(3000, () -> World.taskSlots.size() == 2));
        // Start the bot before the kill so that it is already watching when the rival dies.
        startFromMenu("HSinh Xa");
        kill(rival.id, rival.map, rival.zone);
        assertTrue("dead", Emulator.await(3000, () -> rival.hp == 0));
        assertTrue("revived", Emulator.await(5000, () -> rival.hp > 0));
    }

    @Test
    public void loseModeWaitsAtTheArenaAndGoesToTheFightWhenChallenged() throws Exception {
        Constants.arenaMap = 72; // npc 5 stands there
        Constants.arenaZone = 0;
        startFromMenu("L\u00f4i lose");
        assertTrue("at the arena", Emulator.await(4000, () -> GameState.activeMapId == 72 && GameState.zone == 0));
        rival.send(33, 72);
        rival.send(14, 0, -1);
        assertTrue(Emulator.await(3000, () -> World.getActorById(rival.id) != null));
        rival.send(13, 11211, "bot"); // the challenge: both go to map 110
        assertTrue("fight map reached", Emulator.await(8000, () -> GameState.activeMapId == 160));
    }

    @Test
    public void winModeChallengesItsNameAndGoesToTheFight() throws Exception {
        Constants.arenaMap = 72; // npc 0 stands there
        Constants.arenaZone = 0;
        Constants.names = "rival";
        rival.send(33, 72);
        rival.send(14, 0, -1);
        startFromMenu("L\u00f4i win");
        assertTrue("challenged", Emulator.await(8000, () -> rival.map == 110));
        assertTrue("fight map reached", Emulator.await(8000, () -> GameState.activeMapId == 160));
    }

    @Test
    public void trapModeRevivesAndGoesToTheRescuePlace() throws Exception {
        Constants.rescueMap = 22;
        Constants.rescueZone = 1;
        Actor.flagF = true; // the settings form's "revive" switch
        // The bot's own id is its actionCount, so the killer attacks the bot itself.
        kill(Actor.getInstance().actionCount, GameState.activeMapId, GameState.zone);
        assertTrue("dead", Emulator.await(3000, () -> Actor.getInstance().energy2 == 0));
        startFromMenu("B\u1ecb C\u1eebu S\u00e1t !");
        assertTrue("alive at the rescue place", Emulator.await(8000, () -> Actor.getInstance().energy2 > 0
                && GameState.activeMapId == 22 && GameState.zone == 1));
        Actor.flagF = false;
    }

    @Test
    public void followersActOnTheCallsOfTheirLeaderOverChat() throws Exception {
        // Follow only chat calls that come from a player with this name.
        Settings.playerName = "rival";
        assertTrue(Emulator.pick("Stanima") instanceof StanimaBuff);
        rival.send(5, "att " + GameState.activeMapId + " 1 -1");
        assertTrue("hunting in zone 1", Emulator.await(8000,
                () -> Settings.currentAction instanceof KillTask && GameState.zone == 1));
        Settings.playerName = null;

        // the boss scout's calls: the map and zone of the boss, then the end
        Settings.targetLabel = "rival";
        PkBossBot waiting = (PkBossBot) Emulator.pick("PK Boss");
        rival.send(5, "pkm " + GameState.activeMapId);
        rival.send(5, "pkk 2");
        assertTrue("at the boss's zone", Emulator.await(8000, () -> waiting.zoneId == 2 && GameState.zone == 2));
        rival.send(5, "pke");
        assertTrue("stopped", Emulator.await(3000, () -> Settings.currentAction == null));
        Settings.targetLabel = null;
    }
}
