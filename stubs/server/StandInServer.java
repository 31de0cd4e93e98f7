/*
 * Stand-in for the game server: a small program, separate from the client, that speaks the
 * client's protocol (framing and key: game/Network.java, game/PacketReader.java; what the client
 * sends: game/Network.java; what it reads: game/Decoder.java) over one small world, so the
 * client's own code can run against it. It is not the game's server.
 *
 * The world: every map id exists, in 30 zones each (the bots' zone scans go through 30), filled
 * from one table (MAPS): the npcs, monsters (with their boss flag) and ground items the client's
 * bots look for on it, and the map kinds they read (town, school, any zone; sent at login); a map
 * not in the table has the three plain monsters and a potion. Heroes start on map 0 (npc 13), the
 * village. Accounts are accepted as they come and keep up to three characters in memory; a log-in
 * after a log-out on one connection plays the last character on. Attacks lower a monster's hp, it
 * hits back (2 hp per level) while alive; it dies, gives 10 exp per level and comes back 5 s later
 * (on a beast's map 30 s); levels follow EXP. A dead hero revives on the spot or in the village.
 * A monster leaves a stone where it dies (loot); other picked-up items come back 10 s later. A
 * full bag is told as info text; the village visit (35) takes the loot (the non-potion items).
 * Item templates: 0 hp potion, 1 mp potion, 2 sword (worn in slot 0), 3 stone, and the quest items.
 * Skills: an attack, a buff (on the caster and its party only) and a revive (SKILLS).
 * Npcs answer their menus, choices and menu texts (modes 11, 12, 13) with their menu entries or
 * what the request did; quests (QUESTS, 0-20 as the quest bots do them; steps: talk, choose,
 * remove an item, kill, go to a map, upgrade an item, give back) advance when a step is done. Talking to npc 17 joins the party of another player in the zone;
 * a challenge (menu text 11211, a name) takes both players to map 110, a bet (11212) from there
 * to map 160. At login, before the character list, it sends the game data the client keeps: the
 * layouts of the characters' parts, exp by level, the item templates, the monsters' names, the
 * upgrade tables (a stone a round, no price), the quest steps and the npcs' menus. It has no art: image and data requests (modes 40-44) get a blank 1x1 png or empty
 * data, so the client's loaders run. Also: 20 gems (template 454) in a new bag, handed on 20 at a
 * time with one more item (31/32); weather by zone (39); empty zone tables (40);
 * an orb from a dead monster to its killer (41); a 30 s buff timer on a potion (38); npc
 * 13's menu entry 2 asks a text question (36/37) whose answer (13) is logged, its entry 3 asks
 * for an SMS payment (45); pulses and codes (27/28) are logged.
 *
 * Every BEAST_SECONDS every player is told (info) on which maps the beasts (BEASTS) are.
 * The class masters (SCHOOLS, npcs 9-11 on maps 1, 72, 27) give class books from their menu 1; a
 * book used joins its class (a quest step, JOIN). Casts on self without a buff (mode 8) are logged
 * with their round.
 *
 * Start: mvn -q test-compile exec:java@server (port 14444, or the first argument; the second, if
 * given, is a quest that new characters start with, taken, and the third the level they start at).
 */
package server;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandInServer {
    static final int MAP = 0, ZONES = 30, START_X = 100, START_Y = 200, BAG = 50, EQUIP = 10;
    static final int HP_POTION = 0, MP_POTION = 1, SWORD = 2, STONE = 3;
    static final int NPC_STATE = 0;
    /** The plain monsters (template, level, max hp, x, y, boss level, boss) and potion of a map. */
    static final int[][] PLAIN = {{0, 1, 60, 200, 200, 0, 0}, {1, 2, 90, 260, 200, 0, 0}, {2, 3, 150, 320, 200, 0, 0}};
    static final int[][] POTION = {{HP_POTION, 150, 200}};
    /** Map kinds (packet 34): the village is a town; the class masters' maps schools; ANY: every zone will do. */
    static final int TOWN = 1, SCHOOL = 2, ANY = 4;
    /**
     * The maps, one row per group of map ids: the ids (and their kind: TOWN, SCHOOL or ANY, sent
     * at login), the npcs (id, x, y), the monsters (template, level, max hp, x, y, boss level, boss
     * flag) and the ground items (template, x, y) of each of its zones. The last row (no ids) is
     * every other map id: any map id exists.
     */
    static final int[][][][] MAPS = {
        {{{0}, {TOWN}}, {{13, 60, 200}}, PLAIN, POTION},
        {{{157}}, {}, {{199, 2, 60, 200, 200, 0, 1}, {199, 2, 60, 320, 200, 4, 1}}, {}},
        {{{158}}, {}, {{200, 2, 60, 200, 200, 0, 1}, {200, 2, 60, 320, 200, 4, 1}}, {}},
        {{{159}}, {}, {{198, 2, 60, 200, 200, 0, 1}, {198, 2, 60, 320, 200, 4, 1}}, {}},
        {{{33}}, {{17, 60, 200}}, PLAIN, POTION},
        {{{74}}, {}, {{69, 2, 80, 200, 200, 0, 0}, {69, 2, 80, 260, 200, 0, 0}}, {{221, 150, 200}}},
        {{{22}}, {{37, 60, 200}, {6, 120, 200}}, PLAIN, POTION},
        {{{72}, {SCHOOL}}, {{30, 60, 200}, {0, 120, 200}, {5, 180, 200}, {10, 240, 200}, {4, 300, 200}}, {}, {}},
        {{{110}}, {{0, 120, 200}}, {}, {}},
        {{{1}, {SCHOOL}}, {{25, 60, 200}, {9, 120, 200}}, {}, {}},
        {{{27}, {SCHOOL}}, {{11, 60, 200}}, {}, {}},
        {{{91, 94, 105, 114, 125}, {ANY}}, {}, PLAIN, POTION}, // the Stanima bots' maps by level
        {{{28}}, {{13, 60, 200}}, {{5, 2, 90, 200, 200, 0, 0}, {5, 2, 90, 260, 200, 0, 0}}, POTION},
        {{{4}}, {}, {{6, 2, 90, 200, 200, 0, 0}, {6, 2, 90, 260, 200, 0, 0}}, {{194, 110, 200}, {94, 120, 200}, {114, 130, 200},
            {99, 140, 200}, {109, 150, 200}, {105, 160, 200}, {119, 170, 200}, {174, 180, 200}, {125, 190, 200}}}, // in reach of each start spot
        {{{46}}, {}, {{7, 2, 90, 200, 200, 0, 0}, {7, 2, 90, 260, 200, 0, 0}}, POTION},
        {{{29}}, {}, PLAIN, {{212, 150, 200}}},
        {{{40}}, {}, {{15, 3, 150, 200, 200, 0, 0}, {15, 3, 150, 260, 200, 0, 0}}, {{213, 150, 200}}},
        {{{23, 21}}, {}, {{1, 2, 90, 140, 200, 0, 0}, {2, 3, 150, 200, 200, 0, 0}, {3, 3, 150, 260, 200, 0, 0},
            {4, 4, 180, 320, 200, 0, 0}}, {{209, 150, 200}, {210, 170, 200}}},
        {{{20}}, {}, {{3, 3, 150, 200, 200, 0, 0}, {54, 4, 180, 260, 200, 0, 0}}, {{211, 150, 200}}},
        {{{63, 47}}, {}, {{23, 3, 150, 200, 200, 0, 0}, {24, 3, 150, 260, 200, 0, 0}}, POTION},
        {{{3}}, {{13, 60, 200}}, {{199, 5, 10, 200, 200, 0, 1}}, {}}, // a boss by the npc (zone scan)
        {{{34}}, {}, {{0, 1, 60, 200, 200, 0, 0}, {1, 2, 90, 260, 200, 0, 0}, {71, 5, 150, 320, 200, 2, 1}},
            POTION},
        {{{}}, {}, PLAIN, POTION},
    };
    /** Npc 13's menu entries that ask a text question (option 0 one field, packet 36; 1 two, packet 37) and an SMS payment. */
    static final int ASK_NPC = 13, ASK_MENU = 2, SMS_MENU = 3;
    /** The beasts (a boss on their map in MAPS): map id, the map's name in the announcement. */
    static final Object[][] BEASTS = {{34, "Đảo Hebi"}};
    static final int BEAST_SECONDS = 10;
    /** Per npc id: name, then its menu entries, each its label and options. */
    static final String[][][] NPCS = new String[38][][];
    static {
        String talk = "N\u00f3i chuy\u1ec7n";
        for (int id : new int[] {0, 4, 5, 6, 9, 10, 11, 13, 17, 25, 30, 37}) {
            NPCS[id] = new String[][] {{"Npc " + id}, {talk}, {"Menu", "1", "2", "3"}};
        }
        NPCS[ASK_NPC] = new String[][] {NPCS[ASK_NPC][0], NPCS[ASK_NPC][1], NPCS[ASK_NPC][2],
            {"Question", "One field", "Two fields"}, {"SMS", "Pay"}};
    }
    /**
     * Quest step kinds: talk (mode 11, that menu entry), choose (mode 12), remove (a bag item), kill,
     * come back, go to the map (enter one of its zones), join a class (use a class book), upgrade
     * (or refine) an item.
     */
    static final int TALK = 0, CHOOSE = 1, REMOVE = 2, KILL = 3, BACK = 4, VISIT = 5, JOIN = 6, UPGRADE = 7;
    /**
     * The class masters (maps 1, 72, 27): npc, then the class books its menu 1 gives (option 0, 1).
     * Using a book joins its class: 1 to 6 in this order.
     */
    static final int[][] SCHOOLS = {{9, 94, 114}, {10, 99, 109}, {11, 105, 119}};
    /**
     * Per quest id its steps: kind, map, npc (the step's npc or the giver), then the menu entry
     * (talk) or the template (-1: any) and count (kill). A quest is taken with a choice (mode 12)
     * at the npc of its first step; its last step gives it back, with a choice at its npc, and the
     * next quest follows. Steps follow the quest bots (AutoQuest 0..8, QuestTask 9..16, 18, 19,
     * ChildGuide 17, HitPig 20).
     */
    static final int[][][] QUESTS = new int[21][][];
    static {
        int[] back = {BACK, 0, 13}, choose = {CHOOSE, 0, 13};
        QUESTS[0] = new int[][] {{TALK, 0, 13, 0}, back};
        QUESTS[1] = new int[][] {choose, choose, choose, choose, choose, back};
        QUESTS[2] = new int[][] {{REMOVE, 0, 13}, {KILL, 22, 13, -1, 3}, back};
        QUESTS[3] = new int[][] {{TALK, 0, 9, 0}, {REMOVE, 0, 13}, {KILL, 23, 13, 1, 2}, {KILL, 23, 13, 2, 2}, back};
        QUESTS[4] = new int[][] {{KILL, 21, 13, -1, 2}, {KILL, 21, 13, 3, 2}, {KILL, 23, 13, 4, 2}, back};
        QUESTS[5] = new int[][] {{KILL, 20, 13, 3, 2}, {KILL, 20, 13, 54, 2}, back};
        QUESTS[6] = new int[][] {{KILL, 26, 13, -1, 2}, {VISIT, 2, 13}, {VISIT, 71, 13}, {VISIT, 26, 13}, back};
        QUESTS[7] = new int[15 + 2][];
        QUESTS[7][0] = new int[] {KILL, 71, 13, -1, 2};
        Arrays.fill(QUESTS[7], 1, 16, choose);
        QUESTS[7][16] = back;
        QUESTS[8] = new int[][] {{KILL, 26, 13, -1, 2}, {TALK, 0, 13, 0}, back};
        QUESTS[9] = new int[][] {{JOIN, 0, 13}, back};
        QUESTS[10] = new int[][] {{KILL, 28, 13, 5, 2}, {KILL, 4, 13, 6, 2}, {KILL, 46, 13, 7, 2}, back};
        QUESTS[11] = new int[][] {{KILL, 28, 13, -1, 2}, {VISIT, 28, 13}, back};
        int[] upgrade = {UPGRADE, 22, 6}; // the item picked up on map 4, upgraded at npc 6
        QUESTS[12] = new int[][] {{KILL, 3, 13, -1, 1}, upgrade, upgrade, upgrade, back};
        QUESTS[13] = new int[][] {{KILL, 4, 13, -1, 2}, {CHOOSE, 28, 13}, {CHOOSE, 28, 13}, back};
        QUESTS[14] = new int[][] {{KILL, 29, 13, -1, 2}, {VISIT, 29, 13}, {KILL, 40, 13, 15, 2}, back};
        QUESTS[15] = new int[][] {{KILL, 8, 13, -1, 2}, {TALK, 0, 13, 0}, back};
        QUESTS[16] = new int[][] {{KILL, 8, 13, -1, 2}, {KILL, 63, 13, 23, 2}, {KILL, 47, 13, 24, 2}, back};
        QUESTS[18] = QUESTS[19] = new int[][] {back};
        QUESTS[17] = new int[][] {{KILL, 33, 17, -1, 5}, {BACK, 33, 17}};
        QUESTS[20] = new int[][] {{KILL, 74, 13, 69, 5}, back};
    }
    /** Talking to this npc (mode 11) joins the party of the first other player in the zone, who leads it. */
    static final int PARTY_NPC = 17;
    /** Menu texts (mode 13): a challenge names a player, and both go to the arena; a bet goes to the fight map. */
    static final int CHALLENGE = 11211, BET = 11212, ARENA = 110, FIGHT = 160;
    /** Skills: id, kind (1 attack, 2 buff, 4 revive), reach x, reach y, most targets, cooldown ms; paint of 3 frames. */
    static final int[][] SKILLS = {{0, 1, 60, 40, 3, 800}, {1, 2, 200, 200, 1, 3000}, {2, 4, 200, 200, 1, 5000}};
    /** Weather by zone (packet 39): mode (0 none, 1 grass, 3 snow), count. */
    static final int[][] WEATHER = {{0, 0}, {3, 40}, {1, 10}};
    /** Template of the gems a character can hand on (with another item) to a player, 20 at a time. */
    static final int GEM = 454, GEMS = 20;
    /** A blank placeholder png: the answer to every image request; there is no art. */
    static final byte[] BLANK = blankPng();

    static byte[] blankPng() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB),
                    "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    /** Layout ids (World.layouts) by class, as CreateCharScreen's tables hold them: heads, legs, body. */
    static final int[][] HEADS = {{11, 26, 27, 28}, {2, 23, 24, 25}};
    static final int[] LEGS = {9, 0}, BODY = {10, 1};
    /** The class (school) of a character by its style: the second style is class 6, which buffs and revives. */
    static final int[] STYLE_CLASS = {0, 6};
    /** Cells of a layout by its kind: 0 head, 1 body, 2 legs (SlotTable). */
    static final int[] CELLS = {8, 18, 10};
    /** Exp to the next level, by level (100, then doubling up to an int's range): a kill gives 10 exp per monster level. */
    static final int[] EXP = new int[150];
    static {
        for (int i = 0; i < EXP.length; i++) {
            EXP[i] = 100 << Math.max(0, Math.min(i - 1, 24));
        }
    }
    /**
     * Item templates by id: name and type (16 hp potion, 17 mp potion, 26 stone as the client's
     * bots know them; the sword is worn in slot 0, and worn items sit at their type).
     */
    static final String[] ITEM_NAMES = {"HP potion", "MP potion", "Sword", "Stone"};
    static final int[] ITEM_TYPES = {16, 17, 0, 26};
    /**
     * The upgrade tables (35) by upgrade level: the needs and the prices of the marked, selected and
     * full items. A need of 2 is one stone a round (a stone weighs the need of its id, 3: 2); no
     * price, as the client has no money.
     */
    static final int[] UPGRADE_NEEDS = {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    static final int[] UPGRADE_PRICES = new int[UPGRADE_NEEDS.length];
    /** Quest items the bots pick up, and the class books (type 30, not worn): template ids. */
    static final int[] QUEST_ITEMS = {209, 210, 211, 212, 213, 221, 257, 174, 125, 194, 94, 114, 99, 109, 105, 119};

    static final Object LOCK = new Object();
    static final Map<String, List<Hero>> accounts = new HashMap<>();
    static final List<Session> sessions = new ArrayList<>();
    static final Map<Integer, Zone[]> maps = new HashMap<>();
    static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    static int nextHeroId = 1000, nextThingId = 1;
    /** The quest new characters start with, taken (-1: none, they start at quest 0). */
    static int firstQuest = -1;
    /** The level new characters start at. */
    static int firstLevel = 1;

    static final class Hero {
        int id = nextHeroId++, kind, look, level = firstLevel, hp = 100, maxHp = 100, mp = 50, maxMp = 50;
        int x = START_X + 30 * (id % 4), y = START_Y, map = MAP, zone, pk;
        // exp, pk points, class, quest and its step (-1: not taken) with what it has done of it,
        // the selected skill, and the leader of its party (its own id: none)
        int exp, pkPoints, school, quest = Math.max(0, firstQuest), step = firstQuest < 0 ? -1 : 0, done, skill, leader = id;
        int selfCasts; // casts on self (mode 8) so far
        String name;
        int[][] bag = slots(BAG), equip = slots(EQUIP);
        // buffs on it (BUFF)
        int buffs;
    }

    static final class Monster {
        int id = nextThingId++, template, level, maxHp, hp, x, y, bossLevel;
        boolean dead, boss;
    }

    static final class Zone {
        final int map, zone;
        final List<int[]> npcs = new ArrayList<>(); // id, x, y
        final List<Monster> monsters = new ArrayList<>();
        final List<int[]> ground = new ArrayList<>(); // id, template, x, y

        /** Zone z of map id, filled from its row of MAPS. */
        Zone(int map, int zone) {
            this.map = map;
            this.zone = zone;
            int[][][] row = MAPS[MAPS.length - 1];
            for (int[][][] r : MAPS) {
                for (int id : r[0][0]) {
                    row = id == map ? r : row;
                }
            }
            for (int[] n : row[1]) {
                npcs.add(n);
            }
            for (int[] m : row[2]) {
                Monster mob = new Monster();
                mob.template = m[0];
                mob.level = m[1];
                mob.hp = mob.maxHp = m[2];
                mob.x = m[3];
                mob.y = m[4];
                mob.bossLevel = m[5];
                mob.boss = m[6] != 0;
                monsters.add(mob);
            }
            for (int[] g : row[3]) {
                ground.add(new int[] {nextThingId++, g[0], g[1], g[2]});
            }
        }
    }

    /** Zone z of a map, made when first entered. */
    static Zone zone(int map, int z) {
        if (!maps.containsKey(map)) {
            Zone[] zs = new Zone[ZONES];
            for (int i = 0; i < ZONES; i++) {
                zs[i] = new Zone(map, i);
            }
            maps.put(map, zs);
        }
        return maps.get(map)[z];
    }

    static int[][] slots(int n) {
        int[][] s = new int[n][];
        for (int i = 0; i < n; i++) {
            s[i] = new int[] {-1, 0};
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14444;
        firstQuest = args.length > 1 ? Integer.parseInt(args[1]) : -1;
        firstLevel = args.length > 2 ? Integer.parseInt(args[2]) : 1;
        timer.scheduleAtFixedRate(StandInServer::beasts, BEAST_SECONDS, BEAST_SECONDS, TimeUnit.SECONDS);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("stand-in server listening on 127.0.0.1:" + port);
        // with -Didle (mvn -Didle test-compile exec:java@server): an idle player for the pk bots run by hand
        if (System.getProperty("idle") != null) {
            synchronized (LOCK) {
                Session idle = new Session(null);
                idle.hero = new Hero();
                idle.hero.name = "Idle";
                idle.hero.pk = 3;
                sessions.add(idle);
                idle.enter();
            }
        }
        while (true) {
            Session s = new Session(server.accept());
            synchronized (LOCK) {
                sessions.add(s);
            }
            new Thread(s).start();
        }
    }

    /** Every player is told on which maps the beasts are. */
    static void beasts() {
        synchronized (LOCK) {
            for (Object[] b : BEASTS) {
                String text = "Thần thú đã xuất hiện tại " + b[1];
                log(text);
                for (Session s : sessions) {
                    if (s.hero != null) {
                        s.send(new Packet(1).text(text));
                    }
                }
            }
        }
    }

    static void log(String text) {
        System.out.println("[server] " + text);
    }

    /** Builds one payload: numbers as 4-byte ints, flags as one byte, texts writeUTF. */
    static final class Packet {
        final int mode;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        Packet(int mode) {
            this.mode = mode;
        }

        Packet num(int... values) {
            try {
                for (int v : values) {
                    out.writeInt(v);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return this;
        }

        Packet flag(boolean value) {
            bytes.write(value ? 1 : 0);
            return this;
        }

        Packet raw(byte[] data) {
            bytes.write(data, 0, data.length);
            return this;
        }

        Packet text(String value) {
            try {
                out.writeUTF(value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return this;
        }
    }

    // ---- the packets the Decoder reads ----

    /**
     * The layouts of the ids above, sent at login; the other ids up to the highest have none.
     * There is no art: cell c of layout id shows image 100 * id + c, which the client never gets.
     */
    static Packet layouts() {
        int[] kind = new int[29];
        Arrays.fill(kind, -1);
        for (int[] row : HEADS) {
            for (int id : row) {
                kind[id] = 0;
            }
        }
        for (int i = 0; i < BODY.length; i++) {
            kind[BODY[i]] = 1;
            kind[LEGS[i]] = 2;
        }
        Packet p = new Packet(26).num(kind.length);
        for (int id = 0; id < kind.length; id++) {
            p.num(kind[id]);
            for (int c = 0; kind[id] >= 0 && c < CELLS[kind[id]]; c++) {
                p.num(100 * id + c, 0, 0);
            }
        }
        return p;
    }

    static Packet exp() {
        Packet p = new Packet(27).num(EXP.length);
        for (int e : EXP) {
            p.num(e);
        }
        return p;
    }

    /** Per template: id, type, category (2: any), name, description, rarity, value, weight, stackable. */
    static Packet itemTemplates() {
        Packet p = new Packet(28).num(ITEM_NAMES.length + QUEST_ITEMS.length + 1);
        for (int id = 0; id < ITEM_NAMES.length; id++) {
            p.num(id, ITEM_TYPES[id], 2).text(ITEM_NAMES[id]).text("").num(0, 0, 0).flag(false);
        }
        for (int id : QUEST_ITEMS) {
            p.num(id, 30, 2).text("Item " + id).text("").num(0, 0, 0).flag(false);
        }
        p.num(GEM, 27, 2).text("Gem").text("").num(0, 0, 0).flag(false);
        return p;
    }

    /** Per map id (up to 255) its kind bits from MAPS (34): TOWN, SCHOOL, ANY. */
    static Packet mapKinds() {
        byte[] kinds = new byte[256];
        for (int[][][] row : MAPS) {
            for (int id : row[0][0]) {
                kinds[id] = (byte) (row[0].length > 1 ? row[0][1][0] : 0);
            }
        }
        return new Packet(34).num(kinds.length).raw(kinds);
    }

    /** The upgrade tables (35): needs and prices, for the marked, the selected and the full items alike. */
    static Packet upgrades() {
        Packet p = new Packet(35);
        for (int kind = 0; kind < 3; kind++) {
            p.num(UPGRADE_NEEDS.length).num(UPGRADE_NEEDS).num(UPGRADE_PRICES.length).num(UPGRADE_PRICES);
        }
        return p;
    }

    /** Per quest id its steps: map, npc (29). */
    static Packet quests() {
        Packet p = new Packet(29).num(QUESTS.length);
        for (int[][] steps : QUESTS) {
            p.num(steps == null ? 0 : steps.length);
            for (int i = 0; steps != null && i < steps.length; i++) {
                p.num(steps[i][1], steps[i][2]);
            }
        }
        return p;
    }

    /** Per npc id its name, type 0 and menu entries (31). */
    static Packet npcMenus() {
        Packet p = new Packet(31).num(NPCS.length);
        for (String[][] npc : NPCS) {
            p.text(npc == null ? "" : npc[0][0]).num(0, npc == null ? 0 : npc.length - 1);
            for (int e = 1; npc != null && e < npc.length; e++) {
                p.num(npc[e].length);
                for (String t : npc[e]) {
                    p.text(t);
                }
            }
        }
        return p;
    }

    /** The hero's quest, its step and per step the count it needs (30). */
    static Packet quest(Hero h) {
        int[][] steps = h.quest < QUESTS.length && QUESTS[h.quest] != null ? QUESTS[h.quest] : new int[0][];
        Packet p = new Packet(30).num(h.quest, h.step, steps.length);
        for (int[] st : steps) {
            p.num(st[0] == KILL ? st[4] : 1);
        }
        return p;
    }

    /** The npc's answer (32): a text and its options. */
    static Packet answer(int npc, String text, String... options) {
        Packet p = new Packet(32).num(npc).text(text).num(options.length);
        for (String o : options) {
            p.text(o);
        }
        return p;
    }

    /** Skills (19): per skill its row of SKILLS and a paint of 3 frames (image 500 + id, no art). */
    static Packet skills() {
        Packet p = new Packet(19).num(SKILLS.length);
        for (int[] sk : SKILLS) {
            p.num(sk).num(3);
            for (int f = 0; f < 3; f++) {
                p.num(500 + sk[0], 0, 8 * f);
            }
        }
        return p;
    }

    /** Per slot the layouts of head, legs, body and weapon; there is no weapon layout: the body again. */
    static Packet characters(List<Hero> heroes) {
        Packet p = new Packet(3).num(3);
        for (int i = 0; i < 3; i++) {
            Hero h = i < heroes.size() ? heroes.get(i) : null;
            if (h == null) {
                p.text("").text("").num(0, 0, 0, 0, 0, 0);
            } else {
                p.text(h.name).text("Style " + (h.kind + 1)).num(h.level, h.look, LEGS[h.kind], BODY[h.kind], BODY[h.kind], h.kind);
            }
        }
        return p;
    }

    static Packet me(Hero h) {
        return new Packet(5).num(h.id).text(h.name).num(h.x, h.y, h.hp, h.maxHp, h.mp, h.maxMp, h.level, h.exp, 0,
                h.pkPoints, h.school);
    }

    static Packet player(Hero h) {
        return new Packet(6).num(h.id).text(h.name).num(h.x, h.y, h.hp, h.maxHp, h.pk, h.kind);
    }

    /** The name of each monster template of MAPS (48): "Mob" and the template id. */
    static Packet monsterNames() {
        java.util.TreeSet<Integer> templates = new java.util.TreeSet<>();
        for (int[][][] row : MAPS) {
            for (int[] m : row[2]) {
                templates.add(m[0]);
            }
        }
        Packet p = new Packet(48).num(templates.size());
        for (int t : templates) {
            p.num(t).text("Mob " + t);
        }
        return p;
    }

    static Packet monster(Monster m) {
        return new Packet(9).num(m.id).flag(false).flag(false).flag(false).flag(false).flag(false)
                .num(m.template, 0, m.hp, m.level, m.maxHp, m.x, m.y, m.dead ? 0 : 2, m.bossLevel).flag(m.boss).flag(m.dead);
    }

    static Packet monsterUpdate(Monster m) {
        return new Packet(10).num(m.id, m.x, m.y, m.hp, m.hp > 0 ? 2 : 0); // status 2 stands, 0 dead
    }

    static Packet items(int mode, int[][] slots) {
        Packet p = new Packet(mode).num(slots.length);
        for (int[] s : slots) {
            p.num(s[0], s[1]);
        }
        return p;
    }

    /** Sends to every player in the zone but the one given (null: all). */
    static void toZone(Zone zone, Session except, Packet p) {
        for (Session s : sessions) {
            if (s != except && s.zone() == zone) {
                s.send(p);
            }
        }
    }

    static Session byHeroId(int id, Zone zone) {
        for (Session s : sessions) {
            if (s.hero != null && s.hero.id == id && s.zone() == zone) {
                return s;
            }
        }
        return null;
    }

    /**
     * The pk, buff and revive rules: a player in pk mode, or attacked by one, takes damage; a buff
     * (a skill of kind BUFF, cast on self and party or on party members, never on others) adds
     * BUFF_HP to hp and max hp for BUFF_SECONDS; a dead player is revived (kind 4, or mode 10).
     */
    static final int BUFF = 2, BUFF_HP = 20, BUFF_SECONDS = 30;

    static int kindOf(int skill) {
        for (int[] k : SKILLS) {
            if (k[0] == skill) {
                return k[1];
            }
        }
        return 0;
    }

    /** The class a class book joins (1..6), or 0. */
    static int schoolOf(int template) {
        for (int i = 0; i < SCHOOLS.length; i++) {
            for (int b = 1; b < 3; b++) {
                if (SCHOOLS[i][b] == template) {
                    return 2 * i + b;
                }
            }
        }
        return 0;
    }

    static boolean inParty(Hero a, Hero b) {
        return a.leader == b.leader;
    }

    /** Puts a buff on the hero of s; it does not stack. */
    static void buff(final Session s, Hero by) {
        final Hero h = s.hero;
        if (h.buffs > 0) {
            return;
        }
        h.buffs++;
        h.maxHp += BUFF_HP;
        h.hp += BUFF_HP;
        log(by.name + " buffs " + h.name + ": max hp " + h.maxHp);
        s.send(me(h));
        toZone(s.zone(), s, player(h));
        timer.schedule(() -> {
            synchronized (LOCK) {
                h.buffs--;
                h.maxHp -= BUFF_HP;
                h.hp = Math.min(h.hp, h.maxHp);
                if (s.hero == h) {
                    s.send(me(h));
                    toZone(s.zone(), s, player(h));
                }
            }
        }, BUFF_SECONDS, TimeUnit.SECONDS);
    }

    static int freeSlot(int[][] slots) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i][0] < 0) {
                return i;
            }
        }
        return -1;
    }

    static int findSlot(int[][] slots, int template) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i][0] == template) {
                return i;
            }
        }
        return -1;
    }

    /** One connection: the key handshake, then one packet at a time under the world lock. */
    static final class Session implements Runnable {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        byte[] key;
        int readKey, writeKey;
        String account;
        Hero hero, last; // last: the character played before a log-out
        List<Integer> pendingGift;

        /** No socket: the idle player, who stands on map 0 in pk mode and revives 5 s after it dies. */
        Session(Socket socket) throws IOException {
            this.socket = socket;
            in = socket == null ? null : new DataInputStream(socket.getInputStream());
            out = socket == null ? null : new BufferedOutputStream(socket.getOutputStream());
        }

        int read() throws IOException {
            int b = in.readUnsignedByte();
            if (key != null) {
                b = (b ^ key[readKey++]) & 0xff;
                readKey %= key.length;
            }
            return b;
        }

        void write(int b) throws IOException {
            if (key != null) {
                b ^= key[writeKey++];
                writeKey %= key.length;
            }
            out.write(b);
        }

        /** Mode, length (2 bytes, or mode -32, the mode and 4 bytes when longer) and payload. */
        synchronized void send(Packet p) {
            if (socket == null) {
                if (p.mode == 5 && hero.hp <= 0) {
                    timer.schedule(() -> {
                        synchronized (LOCK) {
                            if (hero.hp <= 0) {
                                hero.hp = hero.maxHp;
                                log(hero.name + " revives");
                                toZone(zone(), this, player(hero));
                            }
                        }
                    }, 5, TimeUnit.SECONDS);
                }
                return;
            }
            byte[] data = p.bytes.toByteArray();
            try {
                if (data.length > 0xffff) {
                    write(-32);
                    write(p.mode);
                    write(data.length >> 24);
                    write(data.length >> 16);
                } else {
                    write(p.mode);
                }
                write(data.length >> 8);
                write(data.length);
                for (byte b : data) {
                    write(b);
                }
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }

        public void run() {
            try {
                // the client's first packet: mode -27, no payload; the answer holds the key
                int mode = read();
                in.skipBytes(in.readUnsignedShort());
                if ((byte) mode != -27) {
                    throw new IOException("first packet is not the key request: " + (byte) mode);
                }
                byte[] raw = new byte[8];
                new Random().nextBytes(raw);
                Packet k = new Packet(-27);
                k.bytes.write(raw.length);
                k.bytes.write(raw, 0, raw.length);
                send(k);
                for (int i = 0; i < raw.length - 1; i++) {
                    raw[i + 1] ^= raw[i];
                }
                key = raw;
                while (true) {
                    mode = (byte) read();
                    byte[] data = new byte[read() << 8 | read()];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) read();
                    }
                    synchronized (LOCK) {
                        handle(mode, new DataInputStream(new ByteArrayInputStream(data)));
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (LOCK) {
                    leave();
                    sessions.remove(this);
                }
                close();
                log("connection closed" + (account != null ? " (" + account + ")" : ""));
            }
        }

        /** The zone the hero is in, or null. */
        Zone zone() {
            return hero == null ? null : StandInServer.zone(hero.map, hero.zone);
        }

        void alert(String text) {
            log("alert: " + text);
            send(new Packet(2).text(text));
        }

        /** Puts the hero into its zone: map, me, bag, equipment, the others, npcs, monsters, items. */
        void enter() {
            Zone z = zone();
            log(hero.name + " enters map " + hero.map + " zone " + hero.zone);
            send(new Packet(4).num(hero.map, hero.zone));
            send(new Packet(40).raw(new byte[4])); // zone tables: no groups, no entries, no grids
            send(new Packet(39).num(WEATHER[hero.zone % WEATHER.length][0], WEATHER[hero.zone % WEATHER.length][1]));
            send(me(hero));
            send(items(17, hero.bag));
            send(items(18, hero.equip));
            for (Session s : sessions) {
                if (s != this && s.zone() == z) {
                    send(player(s.hero));
                }
            }
            for (int[] n : z.npcs) {
                send(new Packet(8).num(n[0], n[1], n[2], NPC_STATE));
            }
            for (Monster m : z.monsters) {
                if (!m.dead) {
                    send(monster(m));
                }
            }
            for (int[] g : z.ground) {
                send(new Packet(12).num(Arrays.copyOf(g, 4)));
            }
            toZone(z, this, player(hero));
            int[] st = step();
            if (st != null && st[0] == VISIT && st[1] == hero.map) {
                advance();
            } else {
                send(quest(hero));
            }
            party();
        }

        void leave() {
            if (hero != null) {
                toZone(zone(), this, new Packet(7).num(hero.id));
            }
        }

        /** Sends the hero's party (33): its leader and the members in the hero's zone, to each of them. */
        void party() {
            List<Session> members = new ArrayList<>();
            for (Session s : sessions) {
                if (s.zone() == zone() && s.hero.leader == hero.leader) {
                    members.add(s);
                }
            }
            Packet p = new Packet(33).num(members.size() > 1 ? hero.leader : -1, members.size() > 1 ? members.size() : 0);
            for (Session s : members.size() > 1 ? members : new ArrayList<Session>()) {
                p.num(s.hero.id).text(s.hero.name);
            }
            for (Session s : members) {
                s.send(p);
            }
        }

        /** The step of the hero's quest, or null. */
        int[] step() {
            return hero.quest < QUESTS.length && QUESTS[hero.quest] != null && hero.step >= 0
                    && hero.step < QUESTS[hero.quest].length ? QUESTS[hero.quest][hero.step] : null;
        }

        /** The step is done: the next one, or, from the last, the next quest. */
        void advance() {
            hero.done = 0;
            if (++hero.step >= QUESTS[hero.quest].length) {
                log(hero.name + " gives back quest " + hero.quest);
                gainExp(50);
                hero.quest++;
                hero.step = -1;
            }
            stepBegins();
            send(quest(hero));
        }

        /** A step that has an item removed finds one in bag slot 0 (the slot the quest bots empty). */
        void stepBegins() {
            int[] st = step();
            if (st != null && st[0] == REMOVE && hero.bag[0][0] < 0) {
                hero.bag[0] = new int[] {STONE, 0};
                bagChanged();
            }
        }

        /** Exp, and a level up (more max hp) at each cap of EXP. */
        void gainExp(int exp) {
            hero.exp += exp;
            while (hero.level < EXP.length - 1 && hero.exp >= EXP[hero.level]) {
                hero.exp -= EXP[hero.level];
                hero.level++;
                hero.maxHp += 20;
                log(hero.name + " reaches level " + hero.level);
            }
            send(me(hero));
        }

        void moveTo(int zone, boolean home) {
            moveTo(hero.map, zone, home);
        }

        void moveTo(int map, int zone, boolean home) {
            leave();
            hero.map = map;
            hero.zone = zone;
            if (home) {
                hero.x = START_X + 30 * (hero.id % 4);
                hero.y = START_Y;
            }
            enter();
        }

        void bagChanged() {
            send(items(17, hero.bag));
        }

        void handle(int mode, DataInputStream in) throws IOException {
            log((hero != null ? hero.name : account != null ? account : "?") + " sent " + mode);
            if (mode == 1) { // login: user, password, version
                account = in.readUTF();
                log(account + " logs in");
                if (!accounts.containsKey(account)) {
                    accounts.put(account, new ArrayList<Hero>());
                }
                send(layouts());
                send(exp());
                send(itemTemplates());
                send(monsterNames());
                send(mapKinds());
                send(upgrades());
                send(quests());
                send(npcMenus());
                send(characters(accounts.get(account)));
                if (last != null && accounts.get(account).contains(last)) { // a log-in after a log-out: it plays on
                    hero = last;
                    send(skills());
                    enter();
                }
                return;
            }
            if (mode >= 40 && mode <= 44) { // art and data requests: blank images, empty data
                int id = in.readInt();
                if (mode == 40) {
                    send(new Packet(20).num(id).num(BLANK.length).raw(BLANK));
                } else if (mode == 41) {
                    send(new Packet(21).num(id).num(BLANK.length).raw(BLANK));
                } else if (mode == 42) { // kind (0 image, 1 data), effect id
                    int effect = in.readInt();
                    send(id == 0 ? new Packet(22).num(effect).num(BLANK.length).raw(BLANK)
                            : new Packet(23).num(effect).num(5).raw(new byte[5])); // no blocks, frames, indices
                } else if (mode == 43) {
                    send(new Packet(24).num(id).num(4).raw(new byte[4])); // no rects, layers, sequence
                } else {
                    send(new Packet(25).num(id).num(1).num(BLANK.length).raw(BLANK));
                }
                log("placeholder for request " + mode + " " + id);
                return;
            }
            if (account == null) {
                return;
            }
            List<Hero> mine = accounts.get(account);
            if (mode == 11 && hero != null) { // npc menu: npc, menu, option; npc 13's SMS menu asks for a payment
                in.mark(8);
                if (in.readInt() == ASK_NPC && in.readInt() == SMS_MENU) {
                    // destination, text, paid answer, unpaid answer; the client's sender answers
                    send(new Packet(45).text("sms://8100").text("PAY 1").text("Paid: thank you.")
                            .text("Not paid: the SMS was not sent."));
                    return;
                }
                in.reset();
            }
            if (mode == 2) { // logout
                leave();
                last = hero;
                hero = null;
                account = null;
            } else if (mode == 3) { // play character: name
                String name = in.readUTF();
                Hero h = null;
                for (Hero c : mine) {
                    if (c.name.equals(name)) {
                        h = c;
                    }
                }
                if (h == null) {
                    if (name.length() > 0) { // the login worker sends "" while no character was played
                        alert("No character " + name);
                    }
                    return;
                }
                for (Session s : new ArrayList<>(sessions)) {
                    if (s != this && s.hero == h) {
                        s.leave();
                        s.hero = null;
                        s.close();
                    }
                }
                leave();
                hero = h;
                send(skills());
                enter();
            } else if (mode == 4) { // new character: name, class, look
                String name = in.readUTF().trim();
                int kind = in.readInt(), look = in.readInt();
                boolean taken = false;
                for (List<Hero> list : accounts.values()) {
                    for (Hero c : list) {
                        taken |= c.name.equalsIgnoreCase(name);
                    }
                }
                if (name.length() == 0 || taken) {
                    alert(name.length() == 0 ? "Enter a name" : "Name taken: " + name);
                } else if (mine.size() >= 3) {
                    alert("No free slot");
                } else if (kind < 0 || kind >= BODY.length) {
                    alert("Unknown class " + kind);
                } else {
                    Hero h = new Hero();
                    h.name = name;
                    h.kind = kind;
                    h.school = STYLE_CLASS[kind];
                    h.look = look;
                    int[] start = {HP_POTION, HP_POTION, HP_POTION, MP_POTION, MP_POTION, SWORD, STONE, STONE};
                    for (int i = 0; i < start.length; i++) {
                        h.bag[i][0] = start[i];
                    }
                    for (int i = 0; i < GEMS; i++) {
                        h.bag[start.length + i][0] = GEM;
                    }
                    mine.add(h);
                    log(account + " created " + name);
                    send(characters(mine));
                }
            } else if (hero == null) {
                return;
            } else if (mode == 5) { // chat: text; heard in every zone of the map, where the bots call each other
                String text = in.readUTF();
                log(hero.name + " says " + text);
                for (Session s : sessions) {
                    if (s.hero != null && s.hero.map == hero.map) {
                        s.send(new Packet(14).num(hero.id).text(hero.name).text(text));
                    }
                }
            } else if (mode == 6) { // pk mode
                hero.pk = in.readInt();
                toZone(zone(), this, player(hero));
            } else if (mode == 7) { // select skill
                hero.skill = in.readInt();
            } else if (mode == 8 && kindOf(hero.skill) == BUFF) { // cast the chosen buff: on self and the party
                for (Session s : new ArrayList<>(sessions)) {
                    if (s.hero != null && s.zone() == zone() && s.hero.hp > 0 && (s == this || inParty(hero, s.hero))) {
                        buff(s, hero);
                    }
                }
            } else if (mode == 9) { // attack: type, monster ids, player ids
                in.readInt();
                if (hero.hp <= 0) {
                    return;
                }
                int kind = hero.skill >= 0 && hero.skill < SKILLS.length ? SKILLS[hero.skill][1] : 1;
                int damage = 10 * hero.level + (hero.equip[0][0] == SWORD ? 10 + 5 * hero.equip[0][1] : 0);
                for (int n = in.readInt(); n > 0; n--) {
                    int id = in.readInt();
                    for (final Monster m : zone().monsters) {
                        if (m.id == id && !m.dead && kind == 1) {
                            m.hp = Math.max(0, m.hp - damage);
                            toZone(zone(), null, monsterUpdate(m));
                            if (m.hp > 0) { // it hits back: 2 hp per level
                                hero.hp = Math.max(0, hero.hp - 2 * m.level);
                                send(me(hero));
                                toZone(zone(), this, player(hero));
                            }
                            if (m.hp == 0) {
                                m.dead = true;
                                log("monster " + m.id + " dies");
                                toZone(zone(), null, new Packet(11).num(m.id));
                                toZone(zone(), null, new Packet(41).num(m.x, m.y, hero.id)); // an orb to the killer
                                int[] loot = {nextThingId++, STONE, m.x, m.y, 1}; // its loot: a stone
                                zone().ground.add(loot);
                                toZone(zone(), null, new Packet(12).num(Arrays.copyOf(loot, 4)));
                                int[] st = step();
                                if (st != null && st[0] == KILL && st[1] == hero.map && (st[3] < 0 || st[3] == m.template)
                                        && ++hero.done >= st[4]) {
                                    advance();
                                }
                                gainExp(10 * m.level);
                                final Zone zone = zone();
                                int back = 5; // on a beast's map longer than the beast bot waits for a quiet map
                                for (Object[] b : BEASTS) {
                                    back = b[0].equals(zone.map) ? 3 * BEAST_SECONDS : back;
                                }
                                timer.schedule(() -> {
                                    synchronized (LOCK) {
                                        m.dead = false;
                                        m.hp = m.maxHp;
                                        log("monster " + m.id + " is back");
                                        toZone(zone, null, monster(m));
                                    }
                                }, back, TimeUnit.SECONDS);
                            }
                        }
                    }
                }
                for (int n = in.readInt(); n > 0; n--) {
                    Session s = byHeroId(in.readInt(), zone());
                    if (s == null || s == this) {
                        continue;
                    }
                    if (kind == BUFF && inParty(hero, s.hero) || kind == 4 && s.hero.hp <= 0) { // a buff on the party, a revive
                        s.hero.hp = kind == 4 ? s.hero.maxHp : s.hero.hp;
                        if (kind == BUFF) {
                            buff(s, hero);
                        }
                        s.send(me(s.hero));
                        toZone(zone(), s, player(s.hero));
                        s.send(answer(-1, hero.name + (kind == 4 ? " revives you" : " buffs you")));
                    } else if (kind == 1 && (hero.pk != 0 || s.hero.pk != 0) && s.hero.hp > 0) {
                        // a player in pk mode, or attacked by one, takes damage
                        s.hero.hp = Math.max(0, s.hero.hp - damage);
                        hero.pkPoints += s.hero.hp == 0 ? 1 : 0;
                        s.send(me(s.hero));
                        toZone(zone(), s, player(s.hero));
                        log(hero.name + " hits " + s.hero.name + ": hp " + s.hero.hp + (s.hero.hp == 0 ? ", dies" : ""));
                    }
                }
                send(me(hero));
            } else if (mode == 10 || mode == 34) { // revive a player (id) / revive self (in the village)
                Session s = mode == 10 ? byHeroId(in.readInt(), zone()) : this;
                if (s != null && s.hero.hp <= 0) {
                    s.hero.hp = s.hero.maxHp;
                    log(hero.name + " revives " + s.hero.name);
                    if (mode == 34 && in.readInt() != 0) {
                        moveTo(MAP, 0, true);
                    } else {
                        s.send(me(s.hero));
                        toZone(zone(), s, player(s.hero));
                    }
                }
            } else if (mode == 11 || mode == 12) { // npc menu: npc, menu, option / npc choice: npc, choice
                int npc = in.readInt(), menu = in.readInt(), option = mode == 11 ? in.readInt() : -1;
                if (npc < 0 || npc >= NPCS.length || NPCS[npc] == null) {
                    send(answer(npc, "No npc " + npc));
                    return;
                }
                int[] st = step();
                int[][] steps = hero.quest < QUESTS.length ? QUESTS[hero.quest] : null;
                for (int[] school : SCHOOLS) {
                    int free = freeSlot(hero.bag);
                    if (mode == 11 && npc == school[0] && menu == 1 && option >= 0 && option < 2 && free >= 0) {
                        hero.bag[free] = new int[] {school[1 + option], 0};
                        log(hero.name + " gets class book " + school[1 + option]);
                        bagChanged();
                    }
                }
                if (mode == 12 && hero.step < 0 && steps != null && steps[0][2] == npc) {
                    hero.step = 0;
                    stepBegins();
                    send(quest(hero));
                    send(answer(npc, "Quest " + hero.quest + " taken"));
                } else if (st != null && st[2] == npc && (mode == 11 && st[0] == TALK && st[3] == menu
                        || mode == 12 && (st[0] == CHOOSE || st[0] == BACK))) {
                    send(answer(npc, "Quest " + hero.quest + " step " + hero.step + " done"));
                    advance();
                } else if (mode == 11 && npc == PARTY_NPC) {
                    for (Session s : sessions) {
                        if (s != this && s.zone() == zone() && hero.leader == hero.id) {
                            hero.leader = s.hero.leader;
                        }
                    }
                    send(answer(npc, hero.leader == hero.id ? "No one to guide here" : "You follow " + hero.leader));
                    party();
                } else if (mode == 11 && npc == ASK_NPC && menu == ASK_MENU) { // a text question
                    send(option == 0 ? new Packet(36).num(ASK_MENU).text("Your message to the npc?")
                            : new Packet(37).num(ASK_MENU).text("Sign the npc's book").text("Name").text("Note"));
                } else if (mode == 11 && menu >= 0 && menu < NPCS[npc].length - 1) {
                    String[] entry = NPCS[npc][menu + 1];
                    send(answer(npc, entry[0] + (option >= 0 ? " " + option : ""),
                            Arrays.copyOfRange(entry, 1, entry.length)));
                } else {
                    send(answer(npc, NPCS[npc][0][0] + ": " + (mode == 11 ? "menu " + menu : "choice " + menu)));
                }
            } else if (mode == 13) { // menu text: menu, text
                int menu = in.readInt();
                String text = in.readUTF();
                log(hero.name + " answers menu " + menu + ": " + text);
                if (menu == CHALLENGE) {
                    for (Session s : new ArrayList<>(sessions)) {
                        if (s != this && s.zone() == zone() && s.hero.name.equals(text)) {
                            s.moveTo(ARENA, hero.zone, true);
                            moveTo(ARENA, hero.zone, true);
                            return;
                        }
                    }
                    send(answer(-1, "No " + text + " here"));
                } else if (menu == BET && hero.map == ARENA) {
                    send(answer(-1, "Bet " + text));
                    moveTo(FIGHT, hero.zone, true);
                } else {
                    send(answer(-1, "Menu " + menu + ": " + text));
                }
            } else if (mode == 14) { // change zone: zone, bag index of the item used or -1
                int zone = in.readInt(), bagIndex = in.readInt();
                if (zone < 0 || zone >= ZONES) {
                    alert("No zone " + zone);
                    return;
                }
                if (bagIndex >= 0 && bagIndex < BAG) {
                    hero.bag[bagIndex] = new int[] {-1, 0};
                }
                moveTo(zone, false);
            } else if (mode == 15) { // list zones
                Packet p = new Packet(15).num(ZONES);
                for (int z = 0; z < ZONES; z++) {
                    int count = 0;
                    for (Session s : sessions) {
                        count += s.hero != null && s.hero.map == hero.map && s.hero.zone == z ? 1 : 0;
                    }
                    p.num(count);
                }
                send(p);
            } else if (mode == 16) { // pick up: ground item id
                int id = in.readInt();
                final Zone z = zone();
                for (final int[] g : new ArrayList<>(z.ground)) {
                    if (g[0] != id) {
                        continue;
                    }
                    int free = freeSlot(hero.bag);
                    if (free < 0) {
                        send(new Packet(1).text("Bag full")); // info text: a bot picks up every tick
                        return;
                    }
                    hero.bag[free] = new int[] {g[1], 0};
                    z.ground.remove(g);
                    toZone(z, null, new Packet(13).num(id));
                    bagChanged();
                    if (g.length > 4) { // loot does not come back
                        continue;
                    }
                    timer.schedule(() -> {
                        synchronized (LOCK) {
                            int[] again = {nextThingId++, g[1], g[2], g[3]};
                            z.ground.add(again);
                            toZone(z, null, new Packet(12).num(again));
                        }
                    }, 10, TimeUnit.SECONDS);
                }
            } else if (mode == 17) { // player info: name
                String name = in.readUTF();
                for (Session s : sessions) {
                    if (s.zone() == zone() && s.hero.name.equals(name)) {
                        send(player(s.hero));
                    }
                }
            } else if (mode == 18) { // use item: bag index
                int i = in.readInt();
                int[] item = i >= 0 && i < BAG ? hero.bag[i] : new int[] {-1, 0};
                if (item[0] == HP_POTION || item[0] == MP_POTION) {
                    if (item[0] == HP_POTION) {
                        hero.hp = Math.min(hero.maxHp, hero.hp + 50);
                    } else {
                        hero.mp = Math.min(hero.maxMp, hero.mp + 30);
                    }
                    hero.bag[i] = new int[] {-1, 0};
                    log(hero.name + " uses bag item " + i);
                    send(new Packet(38).num(0, -1, 30).text(ITEM_NAMES[item[0]]).num(1)); // a 30 s timer
                    send(me(hero));
                    toZone(zone(), this, player(hero));
                    bagChanged();
                } else if (schoolOf(item[0]) > 0) {
                    hero.school = schoolOf(item[0]);
                    hero.bag[i] = new int[] {-1, 0};
                    log(hero.name + " joins class " + hero.school);
                    bagChanged();
                    send(me(hero));
                    if (step() != null && step()[0] == JOIN) {
                        advance();
                    }
                } else if (item[0] == SWORD) {
                    hero.bag[i] = hero.equip[0];
                    hero.equip[0] = item;
                    bagChanged();
                    send(items(18, hero.equip));
                }
            } else if (mode == 19 || mode == 20) { // remove the item at a bag index / of a template
                int v = in.readInt();
                int i = mode == 19 ? v : findSlot(hero.bag, v);
                if (i >= 0 && i < BAG) {
                    hero.bag[i] = new int[] {-1, 0};
                    bagChanged();
                }
                int[] st = step();
                if (st != null && st[0] == REMOVE) {
                    advance();
                }
            } else if (mode == 21) { // unequip: template
                int e = findSlot(hero.equip, in.readInt()), free = freeSlot(hero.bag);
                if (e >= 0 && free >= 0) {
                    hero.bag[free] = hero.equip[e];
                    hero.equip[e] = new int[] {-1, 0};
                    bagChanged();
                    send(items(18, hero.equip));
                }
            } else if (mode == 22) { // store item: bag index, box index
                int i = in.readInt();
                if (i >= 0 && i < BAG && hero.bag[i][0] >= 0) {
                    hero.bag[i] = new int[] {-1, 0};
                    bagChanged();
                }
            } else if (mode == 24) { // buy: shop, item, count (the npc sells the potions)
                in.readInt();
                int template = in.readInt(), count = in.readInt();
                if (template != HP_POTION && template != MP_POTION) {
                    alert("Not for sale");
                    return;
                }
                for (int free; count > 0 && (free = freeSlot(hero.bag)) >= 0; count--) {
                    hero.bag[free] = new int[] {template, 0};
                }
                bagChanged();
            } else if (mode == 25 || mode == 26) { // upgrade / refine: bag index, stone bag indices
                int i = in.readInt();
                if (i < 0 || i >= BAG || hero.bag[i][0] < 0 || hero.bag[i][0] == STONE) {
                    return;
                }
                for (int n = in.readInt(); n > 0; n--) {
                    int s = in.readInt();
                    if (s >= 0 && s < BAG && hero.bag[s][0] == STONE) {
                        hero.bag[s] = new int[] {-1, 0};
                        hero.bag[i][1]++;
                    }
                }
                send(new Packet(16).num(i, hero.bag[i][1]));
                bagChanged();
                if (step() != null && step()[0] == UPGRADE) {
                    advance();
                }
            } else if (mode == 29) { // sync: the whole zone again
                enter();
            } else if (mode == 33) { // change map: map id (every id is a map)
                moveTo(in.readInt(), hero.zone, true);
            } else if (mode == 8) { // cast on self (no buff): the loops' rounds, counted in the log
                log(hero.name + " casts on self, round " + ++hero.selfCasts);
            } else if (mode == 35) { // go to the village, which takes the loot (the bag's non-potion items)
                for (int i = 0; i < BAG; i++) {
                    hero.bag[i] = hero.bag[i][0] > MP_POTION ? new int[] {-1, 0} : hero.bag[i];
                }
                log(hero.name + " leaves its loot in the village");
                moveTo(MAP, 0, true);
            } else if (mode == 27) { // code
                log(hero.name + " sends code " + in.readInt());
            } else if (mode == 28) { // pulse: kind, code, x, y
                int kind = in.readInt(), code = in.readInt(), x = in.readInt(), y = in.readInt();
                log(hero.name + " pulses " + kind + " " + code + " at " + x + ", " + y);
            } else if (mode == 31) { // transfer: bag index of the item, list of bag indices; the name comes next
                int i = in.readInt();
                pendingGift = new ArrayList<>();
                pendingGift.add(i);
                for (int n = in.readInt(); n > 0; n--) {
                    int k = in.readInt();
                    if (k >= 0 && k < BAG && hero.bag[k][0] == GEM) {
                        pendingGift.add(k);
                    }
                }
            } else if (mode == 32) { // name: the player who gets the transfer
                String name = in.readUTF();
                Session to = null;
                for (Session s : sessions) {
                    to = s.hero != null && s.zone() == zone() && s.hero.name.equals(name) ? s : to;
                }
                int room = 0;
                for (int k = 0; to != null && k < BAG; k++) {
                    room += to.hero.bag[k][0] < 0 ? 1 : 0;
                }
                if (to == null || pendingGift == null || pendingGift.size() != 1 + GEMS || room < pendingGift.size()) {
                    alert("Nothing handed on");
                } else {
                    for (int k : pendingGift) {
                        int free = freeSlot(to.hero.bag);
                        if (k >= 0 && k < BAG && hero.bag[k][0] >= 0 && free >= 0) {
                            to.hero.bag[free] = hero.bag[k];
                            hero.bag[k] = new int[] {-1, 0};
                        }
                    }
                    log(hero.name + " hands " + pendingGift.size() + " items to " + name);
                    bagChanged();
                    to.bagChanged();
                }
                pendingGift = null;
            }
        }
    }
}
