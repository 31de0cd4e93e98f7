package game;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

/**
 * Handles what the server sends: each packet (framing: see Network) is read by its mode byte and
 * put into the state that World, Actor, GameState and the screens read. In the payloads a number
 * is a 4-byte int, a flag one byte (0/1), a text writeUTF, and data an int length and that many
 * bytes. Lists are an int count, then the entries.
 * <pre>
 *  1 info text        text                                -> the info line (MessageLog2)
 *  2 alert text       text                                -> Clock.showAlert, over any screen;
 *                                                            both also to
 *                                                            StanimaBuff.handleAnnouncement
 *  3 characters       count, per slot: name ("" = empty), description, level, front, back,
 *                     left and right layout, variant      -> PlayScreen, which it shows
 *  4 map              map id, zone                        -> GameState.setLocation; the
 *                                                            players, npcs, monsters and ground
 *                                                            items of the old map are dropped,
 *                                                            with the player's focus on them
 *  5 me               id, name, x, y, hp, max hp, mp, max mp, level, exp, negative exp, pk
 *                     points, class                       -> Actor.getInstance()
 *  6 player           id, name, x, y, hp, max hp, pk state, class -> World.actors (add/update)
 *  7 player gone      id
 *  8 npc              id, x, y, state                     -> World.npcs (add/update)
 *  9 monster          id, disabled, unmovable, fire, ice, wind (flags), template, element, hp,
 *                     level, max hp, x, y, status, boss level, boss, dead (flags)
 *                                                         -> World.skillEffects (added)
 * 10 monster update   id, x, y, hp, status                -> that monster
 * 11 monster gone     id                                  -> out of World.skillEffects and the
 *                                                            player's focus (ActionBase.recycle)
 * 12 ground item      id, template, x, y                  -> World.items
 * 13 ground item gone id
 * 14 chat             player id, name, text               -> info line, the first chat channel
 *                                                            and a speech bubble; a
 *                                                            bot command of its leader to the
 *                                                            follower's bot (see case 14)
 * 15 zones            list of player counts per zone      -> World.getInstance().cooldowns,
 *                                                            shown for the user to pick one
 * 16 upgrade done     bag index, new level                -> that bag item; empties pendingItems
 * 17 bag              count, per slot: item template (-1 = empty), upgrade level
 *                                                         -> Actor.getInstance().bagItems
 * 18 equipment        the same                            -> Actor.getInstance().effectSlots
 * 19 skills           list of: skill id, kind (1 and 3 attack, 2 buff), reach x, reach y, most
 *                     targets, cooldown ms, paint: list of frames (image id, x offset, y offset)
 *                                                         -> Actor.getInstance().list and
 *                                                            SpriteRegistry by id, and the
 *                                                            paint World.skillTable[skill id]
 * 20 effect image     effect id, data (png)               -> EffectCache
 * 21 icon image       icon id, data (png)                 -> Renderer.imageCache, stored by id
 * 22 effauto image    effect id, data (png)               -> EffectManager.storeEntry
 * 23 effauto data     effect id, data                     -> EffectManager.loadData
 * 24 effect data      skill id, data                      -> EffectCache.secondaryCache
 * 25 monster frames   template id, list of data (png)     -> SkillEffect.animationSets
 * 26 layouts          count, per layout: kind (other than 0..3: no cells), then per cell (8,
 *                     18, 10 or 2 for kind 0..3): image id, x offset, y offset -> World.layouts
 * 27 level exp        list of the exp to the next level, by level -> World.caps
 * 28 item templates   list, per item: id, type, category, name, description, rarity, value,
 *                     weight, stackable (flag)            -> ItemCache (before bag and ground
 *                                                            items, which look them up)
 * 29 quests          list, per quest id: list of steps: map, npc -> World.taskMaps, taskNpcs
 * 30 quest            quest id, step (-1 = not taken), list of per-step targets (counts)
 *                                                         -> Actor.getInstance().ammo2, action
 * 31 npc menus        list, per npc id: name, type, list of menu entries, each a list of texts
 *                     (the entry's label first)           -> Explosion.explosionDefs
 * 32 npc answer       npc id, text, list of option texts  -> the info line; ends Actions.waitReply
 * 33 party            leader id (-1 = none), list of: member id, name
 *                                                         -> World.taskSlots, Actor.leader
 * 34 map kinds        data: per map id its kind bits (1 town, 2 school, 4 any zone)
 *                                                         -> GameState.mapKinds
 * 35 upgrade tables   six lists by upgrade level: needs and prices of the marked, the selected
 *                     and the full items (a stone of id n weighs the first list's entry n)
 *                                                         -> World.upgradeValues, upgradePrices,
 *                                                            selectedUpgrade.., fullUpgrade..
 * 36 text question   menu, prompt                        -> TextBox2; its OK answers with
 *                                                            Network.sendRequest(menu, text)
 * 37 two-field question menu, prompt, first label, second label -> DialogBox; its OK answers
 *                                                            with sendRequest(menu, first text),
 *                                                            then sendRequest(menu, second text)
 * 38 buff timer       icon, slot (-1: text only), seconds, title, mode (1 counts down)
 *                                                         -> World.buffs (TimedBuff)
 * 39 weather          mode (0 none, 1 grass, 3 snow), count -> SnowScene over the map
 * 40 zone tables      the tables SpriteTable.load reads (byte counts and shorts) -> SpriteTable
 * 41 orbs             x, y, player id (-1: five orbs drift up) -> World.swarms (Bubble): one
 *                                                            orb rises and flies to the player
 * 45 sms payment    destination (sms://number), text, paid answer, unpaid answer
 *                                                         -> ServerLink.connect sends the SMS; the
 *                                                            answer shows in a dialog
 * 48 monster names    list of: template id, name          -> SkillEffect.animationSets[id].label
 *                                                            (the hunting bots' names in the menu)
 * -27 key             byte count, key bytes (read by PacketReader)
 * </pre>
 */
public final class Decoder {

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    /** A text of the server is also an announcement for the StanimaBuff bot while it runs. */
    private static String announce(String text) {
        // Returns the text unchanged, so it can wrap the read in place.
        if (Settings.currentAction instanceof StanimaBuff) {
            ((StanimaBuff) Settings.currentAction).handleAnnouncement(text);
        }
        return text;
    }

    public void decode(DataBuffer packet) throws Exception {
        DataInputStream in = packet.getInput();
        // Modes without a case, -27 among them, are ignored. Each packet has its own input, so an
        // unread payload does not shift the next one.
        switch (packet.mode) {
        case 1:
            MessageLog2.enqueueText(announce(in.readUTF()));
            break;
        case 2:
            Clock.showAlert(announce(in.readUTF()));
            break;
        case 3: {
            PlayScreen s = PlayScreen.getInstance();
            // Every array is reallocated to the new count, so no slot of an earlier list survives.
            int n = in.readInt();
            s.itemNames = new String[n];
            s.itemDescriptions = new String[n];
            s.values = new int[n];
            s.frontIds = new int[n];
            s.backIds = new int[n];
            s.leftIds = new int[n];
            s.rightIds = new int[n];
            s.spriteVariants = new byte[n];
            for (int i = 0; i < n; i++) {
                String name = in.readUTF();
                // An empty name is stored as null, marking the slot as empty.
                s.itemNames[i] = name.length() == 0 ? null : name;
                s.itemDescriptions[i] = in.readUTF();
                s.values[i] = in.readInt();
                s.frontIds[i] = in.readInt();
                s.backIds[i] = in.readInt();
                s.leftIds[i] = in.readInt();
                s.rightIds[i] = in.readInt();
                // Only the low 8 bits are kept: 300 becomes 44.
                s.spriteVariants[i] = (byte) in.readInt();
            }
            // enter clears it again when a slot is filled, else it opens character creation
            s.needsReload = true;
            s.enter();
            break;
        }
        case 4:
            // The old map's lists are emptied before the new location is set, so none of its
            // entries appear on the new map.
            World.actors.removeAllElements();
            World.npcs.removeAllElements();
            World.skillEffects.removeAllElements();
            World.items.removeAllElements();
            ActionBase.clearFocus(); // what the player fought or talked to stays on the old map
            // Arguments are read left to right: the map first, then the zone.
            GameState.setLocation(in.readInt(), in.readInt());
            if (!(Clock.currentScreen instanceof BotMenu)) { // the menu stays open while a bot changes maps
                World.getInstance().enter();
            }
            break;
        case 5: {
            Actor me = Actor.getInstance();
            // Each read takes the next value of mode 5 in the class comment; reordering these
            // lines shifts every field.
            me.actionCount = in.readInt();
            me.label = in.readUTF();
            me.posX = in.readInt();
            me.posY = in.readInt();
            me.energy2 = in.readInt();
            me.cellSize2 = in.readInt();
            me.currentSpeed = in.readInt();
            me.maxHealth = in.readInt();
            me.zoneLevel = in.readInt();
            me.cooldown3 = in.readInt();
            me.cooldownBase = in.readInt();
            me.score = in.readInt();
            me.context.count = in.readInt();
            break;
        }
        case 6: {
            int id = in.readInt();
            // A known player is updated in place; an unknown one is added with this id.
            Actor a = World.getActorById(id);
            if (a == null) {
                a = new Actor();
                a.actionCount = id;
                World.actors.addElement(a);
            }
            a.label = in.readUTF();
            a.posX = in.readInt();
            a.posY = in.readInt();
            a.energy2 = in.readInt();
            a.cellSize2 = in.readInt();
            a.team = in.readInt();
            a.kind = in.readInt();
            break;
        }
        case 7:
            // An unknown id removes nothing.
            World.actors.removeElement(World.getActorById(in.readInt()));
            break;
        case 8: {
            int id = in.readInt();
            Actor npc = World.findNpc(id);
            if (npc == null) {
                npc = new Actor();
                npc.actionCount = id;
                World.npcs.addElement(npc);
            }
            npc.posX = in.readInt();
            npc.posY = in.readInt();
            npc.kind = in.readInt();
            break;
        }
        case 9:
            // Arguments are evaluated left to right, so their order is the read order; moving one
            // changes which value it gets.
            World.skillEffects.addElement(new SkillEffect((short) in.readInt(), in.readBoolean(), in.readBoolean(),
                    in.readBoolean(), in.readBoolean(), in.readBoolean(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt(), in.readInt(), (short) in.readInt(), (short) in.readInt(), (byte) in.readInt(),
                    (byte) in.readInt(), in.readBoolean(), in.readBoolean()));
            break;
        case 10: {
            SkillEffect mob = findMonster(in.readInt());
            if (mob != null) {
                // Position and target are set to the same point.
                mob.posX = mob.targetX = in.readInt();
                mob.posY = mob.targetY = in.readInt();
                mob.actionState = in.readInt();
                mob.hitPoints = in.readInt();
            }
            break;
        }
        case 11: {
            SkillEffect mob = findMonster(in.readInt());
            World.skillEffects.removeElement(mob);
            ActionBase.recycle(mob); // out of the player's focus, so a bot picks the next one
            break;
        }
        case 12:
            World.items.addElement(new MapTile((short) in.readInt(), (short) in.readInt(), in.readInt(), in.readInt()));
            break;
        case 13: {
            int id = in.readInt();
            // Walks backwards so a removal does not skip the next entry; every item with this id
            // goes.
            for (int i = World.items.size() - 1; i >= 0; i--) {
                if (((MapTile) World.items.elementAt(i)).kind == id) {
                    World.items.removeElementAt(i);
                }
            }
            break;
        }
        case 14: {
            Actor from = World.getActorById(in.readInt());
            String name = in.readUTF();
            String text = in.readUTF();
            MessageLog2.enqueueText(name + ": " + text);
            MenuModel.getInstance().addEntry(Strings.gameChannel[0], name, text);
            if (from != null) {
                SpeechBubble.create(text, 100, from);
            }
            // the bots' calls to the others: "att map zone type", "sts" from the leader
            // (Settings.playerName, StanimaBuff); "pkm map", "pkk zone", "pke" from the boss
            // scout (Settings.targetLabel, PkBossBot). A follower running the same bot acts on them.
            String[] word = Settings.split(text, " ");
            ActionBase task = Settings.currentAction;
            // The player's own messages are logged and bubbled but never act as commands.
            if (name.equals(Actor.getInstance().label)) {
                break;
            }
            if (task instanceof StanimaBuff && name.equals(Settings.playerName)) {
                // init takes the type (word[3]) first, then map and zone. A word that is not a
                // number throws NumberFormatException out of decode.
                if (word[0].equals("att") && word.length == 4) {
                    KillTask kill = new KillTask();
                    kill.init(Integer.parseInt(word[3]), Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                    Settings.show(kill);
                } else if (word[0].equals("sts")) {
                    ((StanimaBuff) task).advanceState();
                }
            } else if (task instanceof PkBossBot && name.equals(Settings.targetLabel)) {
                if (word[0].equals("pkm") && word.length == 2) {
                    task.mapId = Integer.parseInt(word[1]);
                } else if (word[0].equals("pkk") && word.length == 2) {
                    task.zoneId = Integer.parseInt(word[1]);
                } else if (word[0].equals("pke")) {
                    Settings.stopAuto();
                }
            }
            break;
        }
        case 15: {
            World.getInstance().cooldowns = readInts(in);
            // Command 12032 shows the zone list just stored.
            World.getInstance().handleCommand(12032, null);
            break;
        }
        case 16: {
            // The bag index must lie inside bagItems. For an empty slot the new level is read and
            // dropped.
            PostItem item = Actor.getInstance().bagItems[in.readInt()];
            int level = in.readInt();
            if (item != null) {
                item.frame = level;
            }
            // The pending array is emptied in place, not replaced; a null array is skipped.
            for (int i = 0; World.pendingItems != null && i < World.pendingItems.length; i++) {
                World.pendingItems[i] = null;
            }
            break;
        }
        case 17:
            Actor.getInstance().bagItems = readItems(in);
            break;
        case 18:
            Actor.getInstance().effectSlots = readItems(in);
            break;
        case 19: {
            Actor.getInstance().list.removeAllElements();
            // Skill ids must be 0 to 255. A skill that is not sent leaves its entry null.
            AnimationDef[] paints = new AnimationDef[256];
            for (int n = in.readInt(); n > 0; n--) {
                AnimatedSprite skill = new AnimatedSprite();
                skill.definition = new SpriteDefinition();
                skill.definition.index = in.readInt();
                skill.definition.spriteWidth = (byte) in.readInt();
                skill.offsetX = in.readInt();
                skill.offsetY = in.readInt();
                skill.frameDuration = in.readInt();
                skill.durationMs = in.readInt();
                Actor.getInstance().list.addElement(skill);
                // spriteId is set before register.
                skill.spriteId = (short) skill.definition.index;
                SpriteRegistry.register(skill);
                AnimationDef paint = paints[skill.definition.index] = new AnimationDef();
                paint.frames = new FrameInfo[in.readInt()];
                for (int f = 0; f < paint.frames.length; f++) {
                    paint.frames[f] = new FrameInfo();
                    paint.frames[f].count = in.readInt();
                    paint.frames[f].index = in.readInt();
                    paint.frames[f].delay = in.readInt();
                }
            }
            // The table is replaced only after every skill has been read.
            World.skillTable = paints;
            break;
        }
        case 20:
            EffectCache.storeEffectImage((short) in.readInt(), readData(in));
            break;
        case 21: {
            String key = String.valueOf(in.readInt());
            byte[] data = readData(in);
            CachedImage entry = (CachedImage) Renderer.imageCache.get(key);
            // An existing entry is reused and only its image replaced. The raw bytes, not the
            // decoded image, are stored under the key.
            if (entry == null) {
                entry = new CachedImage();
                Renderer.imageCache.put(key, entry);
            }
            entry.image = Decompressor.decompress(data);
            GameState.slots.addElement(key);
            RecordStorage.writeBytes(key, data);
            break;
        }
        case 22:
            EffectManager.storeEntry((short) in.readInt(), readData(in));
            break;
        case 23:
            EffectManager.loadData((short) in.readInt(), readData(in));
            break;
        case 24: {
            String key = String.valueOf(in.readInt());
            ByteBlock block = (ByteBlock) EffectCache.secondaryCache.get(key);
            if (block == null) {
                block = new ByteBlock();
                EffectCache.secondaryCache.put(key, block);
            }
            block.data = readData(in);
            break;
        }
        case 25: {
            int id = in.readInt();
            Image[] frames = new Image[in.readInt()];
            for (int i = 0; i < frames.length; i++) {
                frames[i] = Decompressor.decompress(readData(in));
            }
            // animationSets[id] must already exist.
            SkillEffect.animationSets[id].images = frames;
            break;
        }
        case 26: {
            SlotTable[] layouts = new SlotTable[in.readInt()];
            for (int i = 0; i < layouts.length; i++) {
                SlotTable layout = layouts[i] = new SlotTable(in.readInt());
                // For a kind with no slots, no cells are read, so the server must send none.
                for (int c = 0; layout.slots != null && c < layout.slots.length; c++) {
                    Cell cell = layout.slots[c] = new Cell();
                    cell.image = (short) in.readInt();
                    cell.offsetX = (byte) in.readInt();
                    cell.offsetY = (byte) in.readInt();
                }
            }
            World.layouts = layouts;
            break;
        }
        case 27: {
            long[] caps = new long[in.readInt()];
            for (int i = 0; i < caps.length; i++) {
                // Each int is widened to long.
                caps[i] = in.readInt();
            }
            World.caps = caps;
            break;
        }
        case 28:
            for (int n = in.readInt(); n > 0; n--) {
                ItemCache.register(new ItemData((short) in.readInt(), (byte) in.readInt(), (byte) in.readInt(),
                        in.readUTF(), in.readUTF(), (byte) in.readInt(), (short) in.readInt(), (short) in.readInt(),
                        in.readBoolean()));
            }
            break;
        case 29: {
            // npcs gets one row per quest, each the same length as its maps row.
            byte[][] maps = new byte[in.readInt()][], npcs = new byte[maps.length][];
            for (int q = 0; q < maps.length; q++) {
                maps[q] = new byte[in.readInt()];
                npcs[q] = new byte[maps[q].length];
                for (int step = 0; step < maps[q].length; step++) {
                    maps[q][step] = (byte) in.readInt();
                    npcs[q][step] = (byte) in.readInt();
                }
            }
            World.taskMaps = maps;
            World.taskNpcs = npcs;
            break;
        }
        case 30: {
            Actor me = Actor.getInstance();
            me.ammo2 = in.readInt();
            int step = in.readInt();
            Actor.Task task = new Actor.Task();
            task.phase = step;
            task.targets = readInts(in);
            // A step below 0 leaves no task, but the targets are read anyway, and ammo2 keeps the
            // quest id.
            me.action = step < 0 ? null : task;
            break;
        }
        case 31: {
            ExplosionDef[] defs = new ExplosionDef[in.readInt()];
            for (int i = 0; i < defs.length; i++) {
                ExplosionDef def = defs[i] = new ExplosionDef();
                def.label = in.readUTF();
                def.typeCode = in.readInt();
                def.frames = new String[in.readInt()][];
                for (int e = 0; e < def.frames.length; e++) {
                    def.frames[e] = new String[in.readInt()];
                    for (int t = 0; t < def.frames[e].length; t++) {
                        def.frames[e][t] = in.readUTF();
                    }
                }
            }
            Explosion.explosionDefs = defs;
            break;
        }
        case 32: {
            // The npc id is unused but must be read to reach the text.
            in.readInt();
            StringBuffer text = new StringBuffer(in.readUTF());
            for (int n = in.readInt(); n > 0; n--) {
                // "Hello" with options Yes and No gives "Hello / Yes / No".
                text.append(" / ").append(in.readUTF());
            }
            MessageLog2.enqueueText(text.toString());
            Actions.answered();
            break;
        }
        case 33: {
            Actor me = Actor.getInstance();
            // -1, or a leader not on the map, leaves leader null.
            me.leader = World.getActorById(in.readInt());
            World.taskSlots.removeAllElements();
            for (int n = in.readInt(); n > 0; n--) {
                QuestSlot member = new QuestSlot(in.readInt(), (byte) 0, in.readUTF(), false);
                // null when the member is not on this map.
                member.target = World.getActorById(member.slotId);
                World.taskSlots.addElement(member);
            }
            break;
        }
        case 34:
            GameState.mapKinds = readData(in);
            break;
        case 35:
            // The six lists arrive in exactly this order.
            World.upgradeValues = readInts(in);
            World.upgradePrices = readInts(in);
            World.selectedUpgradeValues = readInts(in);
            World.selectedUpgradePrices = readInts(in);
            World.fullUpgradeValues = readInts(in);
            World.fullUpgradePrices = readInts(in);
            break;
        case 38:
            World.buffs.addElement(new TimedBuff((short) in.readInt(), (short) in.readInt(), in.readInt(), in.readUTF(),
                    (byte) in.readInt()));
            break;
        case 39: {
            int mode = in.readInt(), count = in.readInt();
            // Any earlier weather is removed first, so at most one SnowScene runs.
            for (int i = AbstractScreen.activeObjects.size() - 1; i >= 0; i--) {
                if (AbstractScreen.activeObjects.elementAt(i) instanceof SnowScene) {
                    AbstractScreen.activeObjects.removeElementAt(i);
                }
            }
            // Mode 0 only removes the old weather.
            if (mode != 0) {
                AbstractScreen.activeObjects.addElement(new SnowScene((byte) mode, count));
            }
            break;
        }
        case 40:
            // SpriteTable reads the packet itself.
            SpriteTable.load(packet);
            break;
        case 41: {
            int x = in.readInt(), y = in.readInt(), id = in.readInt();
            // A negative id gives an orb tied to no player.
            World.swarms.addElement(id < 0 ? new Bubble(x, y) : new Bubble(x, y, World.getActorById(id)));
            break;
        }
        case 36: {
            int menu = in.readInt();
            // The menu id travels as the payload of 12010; input is capped at 20 characters.
            Clock.showInput(in.readUTF(), new Widget(Strings.sendLabel, null, 12010, new Integer(menu)), 20);
            break;
        }
        case 37: {
            int menu = in.readInt();
            String prompt = in.readUTF();
            // The prompt is read first, then the first and the second label; cancel closes through
            // 8882.
            Clock.showInput(prompt, in.readUTF(), in.readUTF(), new Widget(Strings.sendLabel, null, 12010, new Integer(menu)),
                    new Widget(Strings.exitLabel, Clock.instance, 8882, null), 20, 20);
            break;
        }
        case 45: // sms payment
            // Read in order: destination, text, paid answer, unpaid answer.
            ServerLink.connect(in.readUTF(), in.readUTF(), ServerLink.answer(in.readUTF()),
                    ServerLink.answer(in.readUTF()));
            break;
        case 48:
            for (int n = in.readInt(); n > 0; n--) {
                // The index is read before the name.
                SkillEffect.animationSets[in.readInt()].label = in.readUTF();
            }
            break;
        default:
            break;
        }
    }

    /** Slot i holds the item at index i (PostItem.count), or null when empty. */
    private static PostItem[] readItems(DataInputStream in) throws Exception {
        // A template below 0 leaves the slot null; count keeps the slot index for later lookups.
        PostItem[] items = new PostItem[in.readInt()];
        for (int i = 0; i < items.length; i++) {
            int template = in.readInt();
            int level = in.readInt();
            if (template >= 0) {
                items[i] = new PostItem();
                items[i].data = ItemCache.getItem((short) template);
                items[i].count = i;
                items[i].frame = level;
            }
        }
        return items;
    }

    private static int[] readInts(DataInputStream in) throws Exception {
        int[] values = new int[in.readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readInt();
        }
        return values;
    }

    private static byte[] readData(DataInputStream in) throws Exception {
        byte[] data = new byte[in.readInt()];
        // readFully waits for every byte and throws when the stream ends first.
        in.readFully(data);
        return data;
    }

    /** The monster with this id (the first constructor argument) in the map, or null. */
    private static SkillEffect findMonster(int id) {
        for (int i = 0; i < World.skillEffects.size(); i++) {
            SkillEffect mob = (SkillEffect) World.skillEffects.elementAt(i);
            // Monsters are matched on phaseOffset.
            if (mob.phaseOffset == id) {
                return mob;
            }
        }
        return null;
    }

    /** The connect attempt ran out of time (ReconnectTask). */
    public void reset() {
        // A timed-out connect shows the same alert as a failed one.
        release();
    }

    /** The connection was lost after it had been up a while. */
    public static void flush() {
        Clock.showAlert("Disconnected");
    }

    /** The server could not be reached. */
    public static void release() {
        Clock.showAlert("Connection failed");
    }
}
