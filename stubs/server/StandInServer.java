/*
 * Stand-in for the game server: a small program, separate from the client, that speaks the
 * client's protocol (framing and key: game/Network.java, game/PacketReader.java; what the client
 * sends: game/Network.java; what it reads: game/Decoder.java) over one small world, so the
 * client's own code can run against it. It is not the game's server.
 *
 * The world: map 0 in three zones; in each zone an npc (id 13), three monsters and a potion on the
 * ground. Accounts are accepted as they come and keep up to three characters in memory.
 * Attacks lower a monster's hp; it dies and comes back 5 s later. A picked-up item comes back
 * 10 s later. Item templates: 0 hp potion, 1 mp potion, 2 sword (worn in slot 0), 3 stone.
 * At login, before the character list, it sends the game data the client keeps: the layouts of
 * the characters' parts, exp by level and the item templates. It has no art: image requests go
 * unanswered, and the client draws nothing for them.
 *
 * Start: mvn -q test-compile exec:java@server (port 14444, or the first argument).
 */
package server;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
    static final int MAP = 0, ZONES = 3, START_X = 100, START_Y = 200, BAG = 20, EQUIP = 4;
    static final int HP_POTION = 0, MP_POTION = 1, SWORD = 2, STONE = 3;
    static final int NPC_ID = 13, NPC_X = 60, NPC_Y = 200, NPC_STATE = 0;
    /** Per monster: template, level, max hp, x, y. */
    static final int[][] MONSTERS = {{0, 1, 60, 200, 200}, {1, 2, 90, 260, 200}, {2, 3, 150, 320, 200}};
    /** The ground item: template, x, y. */
    static final int[] GROUND = {HP_POTION, 150, 200};
    /** Layout ids (World.layouts) by class, as CreateCharScreen's tables hold them: heads, legs, body. */
    static final int[][] HEADS = {{11, 26, 27, 28}, {2, 23, 24, 25}};
    static final int[] LEGS = {9, 0}, BODY = {10, 1};
    /** Cells of a layout by its kind: 0 head, 1 body, 2 legs (SlotTable). */
    static final int[] CELLS = {8, 18, 10};
    /** Exp to the next level, by level (the client's pk bot reads its percent; nobody levels up here). */
    static final int[] EXP = {100, 200};
    /**
     * Item templates by id: name and type (16 hp potion, 17 mp potion, 26 stone as the client's
     * bots know them; the sword is worn in slot 0, and worn items sit at their type).
     */
    static final String[] ITEM_NAMES = {"HP potion", "MP potion", "Sword", "Stone"};
    static final int[] ITEM_TYPES = {16, 17, 0, 26};

    static final Object LOCK = new Object();
    static final Map<String, List<Hero>> accounts = new HashMap<>();
    static final List<Session> sessions = new ArrayList<>();
    static final Zone[] zones = new Zone[ZONES];
    static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    static int nextHeroId = 1000, nextThingId = 1;

    static final class Hero {
        int id = nextHeroId++, kind, look, level = 1, hp = 100, maxHp = 100, mp = 50, maxMp = 50;
        int x = START_X + 30 * (id % 4), y = START_Y, zone, pk, skill = -1, buffs;
        String name;
        int[][] bag = slots(BAG), equip = slots(EQUIP);
        List<int[]> box = new ArrayList<>();
    }

    static final class Monster {
        int id = nextThingId++, template, level, maxHp, hp, x, y;
        boolean dead;
    }

    static final class Zone {
        final List<Monster> monsters = new ArrayList<>();
        final List<int[]> ground = new ArrayList<>(); // id, template, x, y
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
        for (int z = 0; z < ZONES; z++) {
            zones[z] = new Zone();
            for (int[] m : MONSTERS) {
                Monster mob = new Monster();
                mob.template = m[0];
                mob.level = m[1];
                mob.hp = mob.maxHp = m[2];
                mob.x = m[3];
                mob.y = m[4];
                zones[z].monsters.add(mob);
            }
            zones[z].ground.add(new int[] {nextThingId++, GROUND[0], GROUND[1], GROUND[2]});
        }
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("stand-in server listening on 127.0.0.1:" + port);
        while (true) {
            Session s = new Session(server.accept());
            synchronized (LOCK) {
                sessions.add(s);
            }
            new Thread(s).start();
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
        Packet p = new Packet(28).num(ITEM_NAMES.length);
        for (int id = 0; id < ITEM_NAMES.length; id++) {
            p.num(id, ITEM_TYPES[id], 2).text(ITEM_NAMES[id]).text("").num(0, 0, 0).flag(false);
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
        return new Packet(5).num(h.id).text(h.name).num(h.x, h.y, h.hp, h.maxHp, h.mp, h.maxMp);
    }

    static Packet player(Hero h) {
        return new Packet(6).num(h.id).text(h.name).num(h.x, h.y, h.hp, h.maxHp, h.pk, h.kind);
    }

    static Packet monster(Monster m) {
        return new Packet(9).num(m.id).flag(false).flag(false).flag(false).flag(false).flag(false)
                .num(m.template, 0, m.hp, m.level, m.maxHp, m.x, m.y, m.dead ? 0 : 2, 0).flag(false).flag(m.dead);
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
    static void toZone(int zone, Session except, Packet p) {
        for (Session s : sessions) {
            if (s != except && s.hero != null && s.hero.zone == zone) {
                s.send(p);
            }
        }
    }

    static Session byHeroId(int id, int zone) {
        for (Session s : sessions) {
            if (s.hero != null && s.hero.id == id && s.hero.zone == zone) {
                return s;
            }
        }
        return null;
    }

    /** Skills: id, kind (1 attack, 2 buff, 4 revive), reach x, reach y, most targets, cooldown ms. */
    static final int[][] SKILLS = {{0, 1, 60, 40, 3, 800}, {1, 2, 60, 40, 5, 3000}, {2, 4, 60, 40, 1, 3000}};
    static final int BUFF = 2, BUFF_HP = 20, BUFF_SECONDS = 30;

    static int kindOf(int skill) {
        for (int[] k : SKILLS) {
            if (k[0] == skill) {
                return k[1];
            }
        }
        return 0;
    }

    static boolean inParty(Hero a, Hero b) {
        return false;
    }

    /** A buff adds BUFF_HP to hp and max hp for BUFF_SECONDS; it does not stack. */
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
        toZone(h.zone, s, player(h));
        timer.schedule(() -> {
            synchronized (LOCK) {
                h.buffs--;
                h.maxHp -= BUFF_HP;
                h.hp = Math.min(h.hp, h.maxHp);
                if (s.hero == h) {
                    s.send(me(h));
                    toZone(h.zone, s, player(h));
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
        Hero hero;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(socket.getInputStream());
            out = new BufferedOutputStream(socket.getOutputStream());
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

        void alert(String text) {
            log("alert: " + text);
            send(new Packet(2).text(text));
        }

        /** Puts the hero into its zone: map, me, bag, equipment, the others, npc, monsters, items. */
        void enter() {
            Zone z = zones[hero.zone];
            log(hero.name + " enters map " + MAP + " zone " + hero.zone);
            send(new Packet(4).num(MAP, hero.zone));
            send(me(hero));
            send(items(17, hero.bag));
            send(items(18, hero.equip));
            for (Session s : sessions) {
                if (s != this && s.hero != null && s.hero.zone == hero.zone) {
                    send(player(s.hero));
                }
            }
            send(new Packet(8).num(NPC_ID, NPC_X, NPC_Y, NPC_STATE));
            for (Monster m : z.monsters) {
                if (!m.dead) {
                    send(monster(m));
                }
            }
            for (int[] g : z.ground) {
                send(new Packet(12).num(g));
            }
            toZone(hero.zone, this, player(hero));
        }

        void leave() {
            if (hero != null) {
                toZone(hero.zone, this, new Packet(7).num(hero.id));
            }
        }

        void moveTo(int zone, boolean home) {
            leave();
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
                if (!accounts.containsKey(account)) {
                    accounts.put(account, new ArrayList<Hero>());
                }
                send(layouts());
                send(exp());
                send(itemTemplates());
                send(characters(accounts.get(account)));
                return;
            }
            if (account == null) {
                return;
            }
            List<Hero> mine = accounts.get(account);
            if (mode == 2) { // logout
                leave();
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
                    alert("No character " + name);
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
                // skills: one attack (id 0, kind 1) reaching 60 x 40, up to 3 targets, 800 ms cooldown
                send(new Packet(19).num(1, 0, 1, 60, 40, 3, 800));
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
                    h.look = look;
                    int[] start = {HP_POTION, HP_POTION, HP_POTION, MP_POTION, MP_POTION, SWORD, STONE, STONE};
                    for (int i = 0; i < start.length; i++) {
                        h.bag[i][0] = start[i];
                    }
                    mine.add(h);
                    log(account + " created " + name);
                    send(characters(mine));
                }
            } else if (hero == null) {
                return;
            } else if (mode == 5) { // chat: text
                toZone(hero.zone, null, new Packet(14).num(hero.id).text(hero.name).text(in.readUTF()));
            } else if (mode == 6) { // pk mode
                hero.pk = in.readInt();
                toZone(hero.zone, this, player(hero));
            } else if (mode == 9) { // attack: type, monster ids, player ids
                in.readInt();
                if (hero.hp <= 0) {
                    return;
                }
                int damage = 10 * hero.level + (hero.equip[0][0] == SWORD ? 10 + 5 * hero.equip[0][1] : 0);
                for (int n = in.readInt(); n > 0; n--) {
                    int id = in.readInt();
                    for (final Monster m : zones[hero.zone].monsters) {
                        if (m.id == id && !m.dead) {
                            m.hp = Math.max(0, m.hp - damage);
                            toZone(hero.zone, null, monsterUpdate(m));
                            if (m.hp == 0) {
                                m.dead = true;
                                log("monster " + m.id + " dies");
                                toZone(hero.zone, null, new Packet(11).num(m.id));
                                final int zone = hero.zone;
                                timer.schedule(() -> {
                                    synchronized (LOCK) {
                                        m.dead = false;
                                        m.hp = m.maxHp;
                                        log("monster " + m.id + " is back");
                                        toZone(zone, null, monster(m));
                                    }
                                }, 5, TimeUnit.SECONDS);
                            }
                        }
                    }
                }
                for (int n = in.readInt(); n > 0; n--) {
                    Session s = byHeroId(in.readInt(), hero.zone);
                    // a player in pk mode, or attacked by one, takes damage
                    if (s != null && s != this && (hero.pk != 0 || s.hero.pk != 0) && s.hero.hp > 0) {
                        s.hero.hp = Math.max(0, s.hero.hp - damage);
                        s.send(me(s.hero));
                        toZone(hero.zone, s, player(s.hero));
                        log(hero.name + " hits " + s.hero.name + ": hp " + s.hero.hp + (s.hero.hp == 0 ? ", dies" : ""));
                    }
                }
            } else if (mode == 7) { // select skill: skill id
                hero.skill = in.readInt();
            } else if (mode == 8 && kindOf(hero.skill) == BUFF) { // cast the chosen buff: on self and the party
                for (Session s : new ArrayList<>(sessions)) {
                    if (s.hero != null && s.hero.zone == hero.zone && s.hero.hp > 0 && (s == this || inParty(hero, s.hero))) {
                        buff(s, hero);
                    }
                }
            } else if (mode == 10 || mode == 34) { // revive a player (id) / revive self (in the village)
                Session s = mode == 10 ? byHeroId(in.readInt(), hero.zone) : this;
                if (s != null && s.hero.hp <= 0) {
                    s.hero.hp = s.hero.maxHp;
                    log(hero.name + " revives " + s.hero.name);
                    if (mode == 34 && in.readInt() != 0) {
                        moveTo(0, true);
                    } else {
                        s.send(me(s.hero));
                        toZone(hero.zone, s, player(s.hero));
                    }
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
                        count += s.hero != null && s.hero.zone == z ? 1 : 0;
                    }
                    p.num(count);
                }
                send(p);
            } else if (mode == 16) { // pick up: ground item id
                int id = in.readInt();
                final Zone z = zones[hero.zone];
                for (final int[] g : new ArrayList<>(z.ground)) {
                    if (g[0] != id) {
                        continue;
                    }
                    int free = freeSlot(hero.bag);
                    if (free < 0) {
                        alert("Bag full");
                        return;
                    }
                    hero.bag[free] = new int[] {g[1], 0};
                    z.ground.remove(g);
                    toZone(hero.zone, null, new Packet(13).num(id));
                    bagChanged();
                    final int zone = hero.zone;
                    timer.schedule(() -> {
                        synchronized (LOCK) {
                            int[] again = {nextThingId++, g[1], g[2], g[3]};
                            z.ground.add(again);
                            toZone(zone, null, new Packet(12).num(again));
                        }
                    }, 10, TimeUnit.SECONDS);
                }
            } else if (mode == 17) { // player info: name
                String name = in.readUTF();
                for (Session s : sessions) {
                    if (s.hero != null && s.hero.zone == hero.zone && s.hero.name.equals(name)) {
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
                    send(me(hero));
                    toZone(hero.zone, this, player(hero));
                    bagChanged();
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
                    hero.box.add(hero.bag[i]);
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
            } else if (mode == 29) { // sync: the whole zone again
                enter();
            } else if (mode == 33) { // change map: map id
                int map = in.readInt();
                if (map != MAP) {
                    alert("No map " + map);
                    return;
                }
                moveTo(hero.zone, true);
            } else if (mode == 35) { // go to the village
                moveTo(0, true);
            }
        }
    }
}
