package game;

import java.io.IOException;
import java.util.Vector;

/**
 * What the client sends to the server. Each call builds one packet and queues it on the
 * connection (Application.post); the sender thread (EventPump) writes it once the key has come.
 * <p>
 * Framing, both ways: a mode byte, a 2-byte length (high byte first) and the payload. From the
 * server, mode -32 means the real mode byte follows and then a 4-byte length. The client's first
 * packet is mode -27 with no payload; the server answers mode -27 with a byte count and that many
 * key bytes, each then XORed with the one before it. From then on every byte both ways (mode,
 * length, payload) is XORed with the key, the key index running on separately for each direction
 * and wrapping at the key's end.
 * <p>
 * Payloads: a number is a 4-byte int, a text writeUTF, a list an int count and the entries. In a
 * list a player is its id (Actor.actionCount), a monster its id (SkillEffect.phaseOffset), an item
 * its bag index (PostItem.count). What the server sends: see Decoder.
 * <pre>
 *  1 login            user, password, version             login
 *  2 logout                                               reset
 *  3 play character   name                                connect
 *  4 new character    name, class, look                   send(String, int, int)
 *  5 chat             text                                sendMessage
 *  6 pk mode          mode                                sendCommand
 *  7 select skill     skill                               selectSkill
 *  8 cast on self                                         flush
 *  9 attack           type, monsters, players             attack
 * 10 revive           player id                           useSkill
 * 11 npc menu         npc, menu, option                   send(int, int, int)
 * 12 npc choice       npc, choice                         sendMenuChoice
 * 13 menu text        menu, text                          sendRequest
 * 14 change zone      zone, bag index of the item used or -1   changeZone
 * 15 list zones                                           requestZones
 * 16 pick up          ground item id                      sendPickup
 * 17 player info      name                                requestActorInfo
 * 18 use item         bag index                           useItem
 * 19 bag slot         bag index                           sendRemove
 * 20 remove item      item template id                    removeItem
 * 21 unequip          item template id                    unequipItem
 * 22 store item       bag index, box index                storeItem
 * 23 confirm                                              confirm
 * 24 buy              shop, item, count                   buyItem
 * 25 upgrade          item, list of stones                upgradeItem
 * 26 refine           item, list of stones, flag (0/1)    refineItem
 * 27 code             code                                sendCode
 * 28 pulse            kind, code, x, y                    send(byte, int, int, int)
 * 29 sync                                                 sendSync()
 * 30 reset                                                sendReset
 * 31 transfer         item, list of items                 sendTransfer
 * 32 name             player name                         sendName
 * 33 change map       map id                              changeMap
 * 34 revive self      in the village (0/1)                revive
 * 35 go to village                                        goHome
 * 40 effect image     effect id                           requestEffect
 * 41 icon image       icon id                             requestImage
 * 42 effauto          kind (0 image, 1 data), effect id   send(byte, short)
 * 43 effect data      skill id                            requestEffectData
 * 44 monster frames   template id                         loadFrames
 * </pre>
 */
public final class Network {
    /**
     * One shared instance: cinitclone creates it and clears drops it, after which getInstance
     * returns null.
     */
    private static Network instance;
    /** The packet being built; every public method is synchronized around its use. */
    private DataBuffer packet;

    static {
        Static.regClass(9);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Network();
    }

    public static void clears() {
        instance = null;
    }

    public static Network getInstance() {
        return instance;
    }

    /**
     * This starts a fresh packet with the given mode byte. A packet begun but never ended is
     * discarded.
     */
    private Network begin(int mode) {
        packet = new DataBuffer((byte) mode);
        return this;
    }

    /**
     * DataOutput.writeInt writes 4 bytes, high byte first. A write failure is ignored and leaves a
     * shorter payload.
     */
    private Network num(int value) {
        try {
            packet.getOutput().writeInt(value);
        } catch (IOException e) {
        }
        return this;
    }

    private Network text(String value) {
        try {
            // null goes out as the empty text. writeUTF prefixes a 2-byte length, so "ab" becomes
            // 00 02 61 62.
            packet.getOutput().writeUTF(value == null ? "" : value);
        } catch (IOException e) {
        }
        return this;
    }

    private Network list(Vector entries) {
        // The count goes first, then one id per entry. Each entry must be an Actor or a
        // SkillEffect, because any other object fails in id.
        num(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            num(id(entries.elementAt(i)));
        }
        return this;
    }

    private Network list(PostItem[] items) {
        // Null slots are skipped and not counted: {a, null, b} sends count 2 and then the bag
        // indices of a and b. A null array sends count 0.
        int n = 0;
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i] != null) {
                n++;
            }
        }
        num(n);
        // n > 0 keeps this loop from touching a null array.
        for (int i = 0; n > 0 && i < items.length; i++) {
            if (items[i] != null) {
                num(items[i].count);
            }
        }
        return this;
    }

    private static int id(Object o) {
        return o instanceof Actor ? ((Actor) o).actionCount : ((SkillEffect) o).phaseOffset;
    }

    /**
     * The packet is forgotten once it is queued, so nothing appended later can reach a packet that
     * is already queued.
     */
    private void end() {
        Application.post(packet);
        packet = null;
    }

    /**
     * Every sender is synchronized on the instance, so the begin, the writes and the end of one
     * packet never interleave with another thread's packet.
     */
    public synchronized void login(String user, String password, String version) { begin(1).text(user).text(password).text(version).end(); }
    public synchronized void reset() { begin(2).end(); }
    public synchronized void connect(String name) { begin(3).text(name).end(); }
    public synchronized void send(String name, int kind, int look) { begin(4).text(name).num(kind).num(look).end(); }

    public synchronized void sendMessage(String text) { begin(5).text(text).end(); }

    public synchronized void sendCommand(int mode) { begin(6).num(mode).end(); }

    public synchronized void selectSkill(int skill) { begin(7).num(skill).end(); }

    public synchronized void flush() { begin(8).end(); }

    /**
     * type is written before the two lists, even though it is the last parameter.
     */
    public synchronized void attack(Vector monsters, Vector players, int type) { begin(9).num(type).list(monsters).list(players).end(); }

    public synchronized void useSkill(int playerId) { begin(10).num(playerId).end(); }

    public synchronized void send(int npc, int menu, int option) { begin(11).num(npc).num(menu).num(option).end(); }

    public synchronized void sendMenuChoice(int npc, int choice) { begin(12).num(npc).num(choice).end(); }

    public synchronized void sendRequest(int menu, String text) { begin(13).num(menu).text(text).end(); }

    /**
     * bagIndex -1 means the change uses no item.
     */
    public synchronized void changeZone(int zone, int bagIndex) { begin(14).num(zone).num(bagIndex).end(); }

    public synchronized void requestZones() { begin(15).end(); }

    public synchronized void sendPickup(int itemId) { begin(16).num(itemId).end(); }

    public synchronized void requestActorInfo(String name) { begin(17).text(name).end(); }

    public synchronized void useItem(int bagIndex) { begin(18).num(bagIndex).end(); }

    public synchronized void sendRemove(int bagIndex) { begin(19).num(bagIndex).end(); }
    public synchronized void removeItem(int templateId) { begin(20).num(templateId).end(); }
    public synchronized void unequipItem(int templateId) { begin(21).num(templateId).end(); }
    public synchronized void storeItem(int bagIndex, int boxIndex) { begin(22).num(bagIndex).num(boxIndex).end(); }
    public synchronized void confirm() { begin(23).end(); }
    public synchronized void buyItem(int shop, int item, int count) { begin(24).num(shop).num(item).num(count).end(); }
    /**
     * item.count is the item's bag index, the same value the stones are sent as.
     */
    public synchronized void upgradeItem(PostItem item, PostItem[] stones) { begin(25).num(item.count).list(stones).end(); }
    /**
     * The flag goes after the stone list, as 1 for true and 0 for false.
     */
    public synchronized void refineItem(PostItem item, PostItem[] stones, boolean flag) { begin(26).num(item.count).list(stones).num(flag ? 1 : 0).end(); }

    public synchronized void sendCode(int code) { begin(27).num(code).end(); }
    /**
     * kind is widened and written as a full 4-byte int, not as a single byte; the same holds for
     * the byte kind of effauto.
     */
    public synchronized void send(byte kind, int code, int x, int y) { begin(28).num(kind).num(code).num(x).num(y).end(); }
    public synchronized void sendSync() { begin(29).end(); }
    public synchronized void sendReset() { begin(30).end(); }
    public synchronized void sendTransfer(PostItem item, PostItem[] items) { begin(31).num(item.count).list(items).end(); }
    public synchronized void sendName(String name) { begin(32).text(name).end(); }
    public synchronized void changeMap(int mapId) { begin(33).num(mapId).end(); }
    /**
     * true sends 1, which asks for the revive in the village.
     */
    public synchronized void revive(boolean toTown) { begin(34).num(toTown ? 1 : 0).end(); }
    public synchronized void goHome() { begin(35).end(); }

    public synchronized void requestEffect(int id) { begin(40).num(id).end(); }
    public synchronized void requestImage(int id) { begin(41).num(id).end(); }
    public synchronized void send(byte kind, short id) { begin(42).num(kind).num(id).end(); }
    public synchronized void requestEffectData(int id) { begin(43).num(id).end(); }
    public synchronized void loadFrames(int id) { begin(44).num(id).end(); }
}
