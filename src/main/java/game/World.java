package game;

import javax.microedition.lcdui.Image;

/**
 * The game world and the screen shown while the player is in it (getInstance()): the lists of
 * players, npcs, monsters, party members and ground items of the current map, the camera, the
 * chat-log view, the quest lookups and the images and tables the screens draw with. The lists and
 * tables are filled by the packet handler; several callers know the same list under different
 * names, so those fields hold the same object. Each frame the screen moves the player by the
 * arrow keys, updates the actors, monsters and effects and centres the camera on the player; it
 * draws them over a plain ground with the info line on top. Left soft key: chat; right: bots.
 */
public final class World extends Screen implements Observer {
    private static World instance;

    // other players in the map (HomingShot, Projectile and the pk bots read them)
    public static SyncVector actors, targets;
    public static SyncVector npcs;
    // monsters of the map, one list under four names
    public static SyncVector objects, entities, skillEffects, effects;
    // party members (QuestSlot), one list under four names
    public static SyncVector questSlots, taskSlots, candidates, pending;
    // items lying on the ground (MapTile)
    public static SyncVector items;
    public static SyncVector swarms, projectiles;
    // buff timers shown under the top right corner (TimedBuff, Decoder 38)
    public static SyncVector buffs;

    // skill paint of each skill, by skill id; the actor plays it when it casts
    public static AnimationDef[] skillTable;
    public static AnimationDef[] frameSets;
    // the layouts of the characters' parts (head, body, legs, weapon) by layout id (Decoder 26)
    public static SlotTable[] layouts;
    public static AnimationDef[] overlays;
    public static BookInfo[] books;
    // exp to the next level, by level
    public static long[] caps;
    // per task id and step: the map and the npc that step is done at
    public static byte[][] taskMaps, taskNpcs;
    // upgrade needs and prices by upgrade level, per item class
    public static int[] upgradeValues, upgradePrices, selectedUpgradeValues, selectedUpgradePrices,
            fullUpgradeValues, fullUpgradePrices;
    // item icon source positions by upgrade level
    public static int[] pinnedSourceX, pinnedSourceY, visibleSourceX, visibleSourceY, mutedSourceX,
            mutedSourceY, frameFlags;

    public static Image tiles, arrow, selectedArrow, buttonImage, buttonPressedImage, missileImage,
            bulletImageA, bulletImageB, bulletImageC, bulletImageD, bulletImageE, bulletImageF;

    // camera, top left corner of the view in map pixels; map limits in tiles
    public static int cameraX, cameraY, minPosX, maxPosX, maxPosY;
    // the centred panel of the menu screens
    public static int originX, originY, panelWidth, panelHeight;
    // background scroll of the login, language and character screens
    public static int scrollPos, timer, animTimer;

    // chat-log view: open, and the line index it shows
    public static boolean logVisible;
    public static int logIndex;
    // the colour of a log line by the digit of its prefix ("c0" text, "c3@" name, "c8" intro)
    private static final int[] LOG_COLOURS = {0xffffff, 0xffff00, 0x00ff00, 0xff8000, 0xffffff, 0xffffff, 0xffffff,
            0xffffff, 0xc0c0c0, 0xffffff};

    public static boolean hintMode, hideCursor, ready, active;
    public static int actionMode, pointerFlag, pointerState, worldStatus;
    public static AbstractActor pendingDialog;
    public static Actor focusedNpc;
    public static PostItem selectedItem;
    public static PostItem[] pendingItems, batch;
    public static PostItem pendingSource;
    // npc of the current task step, as last refreshed
    private static byte taskNpc;

    // players per zone of the map, as last listed by the server
    public int[] cooldowns = new int[0];
    // the user asked for the zones (12020): the list that comes is shown
    private boolean zonesAsked;
    // the bar of big buttons at the bottom: chat channels, then the actions of "More"
    private final ScrollList bar = new ScrollList();
    // a drag in the lower left walks like the arrow keys
    private final DialogPanel touchPad = new DialogPanel();
    // countdown of the map event: seconds, and the second it started
    public int limit, startSecond;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new World();
        // The chained assignments make each group one shared vector, so an add under one name
        // shows under all of them.
        actors = targets = new SyncVector();
        npcs = new SyncVector();
        objects = entities = skillEffects = effects = new SyncVector();
        questSlots = taskSlots = candidates = pending = new SyncVector();
        items = new SyncVector();
        swarms = new SyncVector();
        projectiles = new SyncVector();
        buffs = new SyncVector();
        // -1 means no task npc until refresh runs.
        taskNpc = -1;
        // the images of the menus and the shots (blank placeholders in the jar)
        tiles = Clock.loadImage("/u/tiles.png");
        arrow = Clock.loadImage("/u/arrow.png");
        selectedArrow = Clock.loadImage("/u/arrow1.png");
        buttonImage = Clock.loadImage("/u/button.png");
        buttonPressedImage = Clock.loadImage("/u/button1.png");
        missileImage = Clock.loadImage("/u/missile.png");
        bulletImageA = Clock.loadImage("/u/bullet0.png");
        bulletImageB = Clock.loadImage("/u/bullet1.png");
        bulletImageC = Clock.loadImage("/u/bullet2.png");
        bulletImageD = Clock.loadImage("/u/bullet3.png");
        bulletImageE = Clock.loadImage("/u/bullet4.png");
        bulletImageF = Clock.loadImage("/u/bullet5.png");
    }

    /**
     * getInstance, getState, getScene, getX and getWorldState all return the same object.
     */
    public static World getInstance() {
        return instance;
    }

    public static World getState() {
        return instance;
    }

    public static World getScene() {
        return instance;
    }

    public static World getX() {
        return instance;
    }

    public static World getWorldState() {
        return instance;
    }

    /** Puts the text in the banner that slides across the top. */
    public static void showMessage(String text) {
        DialogQueue.enqueueLine(text, 20, Font.defaultFont);
    }

    /** Scrolls the chat log to its last line. */
    public final void flush() {
        MessageLog log = MenuModel.getInstance().getSelected();
        // An empty log gives -1, which draws no lines.
        logIndex = log == null ? 0 : log.entries.size() - 1;
    }

    /** Re-centres the camera on the player and re-reads the task npc, e.g. after a reload. */
    public final void update() {
        Actor me = Actor.getInstance();
        if (me != null) {
            // The view is centred on the player, with no clamp to the map limits. A player at x
            // 400 with a 240 wide view gives cameraX 280.
            cameraX = me.posX - Clock.viewWidth / 2;
            cameraY = me.posY - Clock.viewHeight / 2;
        }
        refresh();
    }

    public final void tick() {
        update();
    }

    /**
     * Handles a command of a widget that has no listener: 12001 opens the chat log at channel
     * payload (up/down scroll it, 12011 on the right soft key closes it), 12002 the bar of chat
     * channels (with 12006 the chat input and 12008 the bar of
     * actions), 12003 the bot menu, 12010 answers the npc's text question. The actions: 12020 lists
     * the zones, 12032 shows that list as it comes, 12026 changes to one; 12021 lists the bag, 12027 picks an item, 12028/12030 use
     * it n times, 12029/12031 give it with 20 of template 454 to a player; 12022 pulses at the
     * dodge position; 12023/12024 drop a cached image and refresh; 12025 lists the nearest npc's
     * menu entries, 12033 an entry's options, 12034 sends the one picked (World.setState).
     */
    public final void handleCommand(int command, Object payload) {
        // Without an Integer payload, the log does not open.
        if (command == 12001 && payload instanceof Integer) {
            MenuModel.getInstance().setSelectedIndex(((Integer) payload).intValue());
            logVisible = true;
            flush();
            // While the log is open, the right soft key closes it; 12011 puts the bots key back.
            sideItem = new Widget(Strings.exitLabel, null, 12011, null);
        } else if (command == 12011) {
            logVisible = false;
            sideItem = new Widget(Strings.botTitle, null, 12003, null);
        } else if (command == 12002) {
            SyncVector row = new SyncVector();
            for (int i = 0; i < MenuModel.getInstance().items.size(); i++) {
                // Button i carries i, and 12001 selects that same index in MenuModel.
                row.addElement(new Widget(((MessageLog) MenuModel.getInstance().items.elementAt(i)).label, null, 12001,
                        new Integer(i)));
            }
            row.addElement(new Widget(Strings.firstExtraLabel, null, 12006, null));
            row.addElement(new Widget(Strings.secondExtraLabel, null, 12008, null));
            bar.setItems(row);
        } else if (command == 12006) {
            ChatManager chat = ChatManager.getInstance();
            chat.listener = this;
            // This puts the chat box 4 pixels above the bottom bar.
            chat.chatModel.y = Clock.screenHeight - Screen.baseY - chat.chatModel.height - 4;
            chat.setText("Chat");
        } else if (command == 12003) {
            new BotMenu().enter();
        } else if (command == 12008) {
            SyncVector row = new SyncVector();
            // Only the first six labels are used; [6] and [7] are the item buttons of 12027.
            for (int i = 0; i < 6; i++) {
                row.addElement(new Widget(Strings.actionLabels[i], null, 12020 + i, null));
            }
            bar.setItems(row);
        } else if (command == 12020) {
            // The flag is set before the request, so the reply is shown only when it was asked
            // for.
            zonesAsked = true;
            Network.getInstance().requestZones();
        } else if (command == 12032 && zonesAsked) {
            // the zone list the user asked for came (Decoder 15): one button per zone with its players
            zonesAsked = false;
            SyncVector row = new SyncVector();
            for (int i = 0; i < cooldowns.length; i++) {
                // Button i carries zone i, shown like "Zone 2 (15)" with that zone's player count.
                row.addElement(new Widget(Strings.zoneLabel + i + " (" + cooldowns[i] + ")", null, 12026, new Integer(i)));
            }
            bar.setItems(row);
        } else if (command == 12026) {
            // The zone change runs on a new thread, not inside this call.
            new Thread(new ObstacleStepper(((Integer) payload).intValue())).start();
        } else if (command == 12021) {
            SyncVector row = new SyncVector();
            PostItem[] bag = Actor.getInstance().bagItems;
            for (int i = 0; i < bag.length; i++) {
                // Empty slots and items without data are left out. The button carries the item
                // itself.
                if (bag[i] != null && bag[i].data != null) {
                    row.addElement(new Widget(bag[i].data.title, null, 12027, bag[i]));
                }
            }
            bar.setItems(row);
        } else if (command == 12027) {
            selectedItem = (PostItem) payload;
            SyncVector row = new SyncVector();
            row.addElement(new Widget(Strings.actionLabels[6], null, 12028, null));
            row.addElement(new Widget(Strings.actionLabels[7], null, 12029, null));
            bar.setItems(row);
        } else if (command == 12028) {
            Clock.showInput(Strings.usePrompt[0] + selectedItem.data.title + Strings.usePrompt[1], new Widget(Strings.okLabel, null, 12030, null), 3)
                    .box.setMode(1);
        } else if (command == 12030) {
            // RefreshTask uses the item as many times as its depth
            selectedItem.depth = Integer.parseInt("0" + ((TextBox2) Clock.activeOverlay).box.getText());
            // The input is closed only after its text has been read.
            Clock.reset();
            new Thread(new RefreshTask(selectedItem)).start();
        } else if (command == 12029) {
            SyncVector row = new SyncVector();
            for (int i = 0; i < actors.size(); i++) {
                // Each button carries the Actor itself.
                row.addElement(new Widget(((Actor) actors.elementAt(i)).label, null, 12031, actors.elementAt(i)));
            }
            bar.setItems(row);
        } else if (command == 12031) {
            // The target is set before the thread starts.
            Actor.getInstance().target = (Actor) payload;
            new Thread(new DataTransferTask(selectedItem)).start();
        } else if (command == 12022) {
            new Thread(new PulseTask(PositionSettingsScreen.speed, PositionSettingsScreen.posX,
                    PositionSettingsScreen.posY)).start();
        } else if (command == 12023) {
            new Thread(new GcTask(0)).start();
        } else if (command == 12024) {
            new Thread(new ReloadTask(0)).start();
        } else if (command == 12025) {
            // the nearest npc's menu entries (Decoder 31), then the options of the one picked
            Actor me = Actor.getInstance(), npc = null;
            for (int i = 0; i < npcs.size(); i++) {
                Actor a = (Actor) npcs.elementAt(i);
                // Nearest means by |dx| + |dy|. The test is strict, so the earlier npc wins a tie.
                if (npc == null || Math.abs(a.posX - me.posX) + Math.abs(a.posY - me.posY)
                        < Math.abs(npc.posX - me.posX) + Math.abs(npc.posY - me.posY)) {
                    npc = a;
                }
            }
            SyncVector row = new SyncVector();
            // npc.actionCount indexes the menu table. With no npc in the map, the bar is emptied.
            String[][] entries = npc == null ? new String[0][] : Explosion.explosionDefs[npc.actionCount].frames;
            for (int m = 0; m < entries.length; m++) {
                // entries[m][0] is the entry's name, and the payload is {npc id, entry}.
                row.addElement(new Widget(entries[m][0], null, 12033, new int[] {npc.actionCount, m}));
            }
            bar.setItems(row);
        } else if (command == 12033) {
            int[] entry = (int[]) payload;
            String[] options = Explosion.explosionDefs[entry[0]].frames[entry[1]];
            SyncVector row = new SyncVector();
            for (int o = 1; o < options.length; o++) {
                // Index 0 is the name, so option o is sent as o - 1.
                row.addElement(new Widget(options[o], null, 12034, new int[] {entry[0], entry[1], o - 1}));
            }
            // An entry with only its name is sent at once with option 0.
            if (options.length == 1) {
                setState(entry[0], entry[1], 0);
            } else {
                bar.setItems(row);
            }
        } else if (command == 12034) {
            int[] choice = (int[]) payload;
            setState(choice[0], choice[1], choice[2]);
        } else if (command == 12010) {
            // the OK of the npc's text question (Decoder 36/37): the answer goes to its menu
            int menu = ((Integer) payload).intValue();
            // A single text box sends one answer. A two-field dialog sends both fields to the same
            // menu, first field first.
            if (Clock.activeOverlay instanceof TextBox2) {
                Network.getInstance().sendRequest(menu, ((TextBox2) Clock.activeOverlay).box.getText());
            } else {
                DialogBox box = (DialogBox) Clock.activeOverlay;
                Network.getInstance().sendRequest(menu, box.firstBox.getText());
                Network.getInstance().sendRequest(menu, box.secondBox.getText());
            }
            // The overlay is closed only after its text has been read.
            Clock.reset();
        }
    }

    /**
     * Shows the map (the chat log closed) with the drag hint; closes the wait dialog the character
     * choice opened.
     */
    public final void enter() {
        // The flag is cleared so the wait dialog is closed only once.
        if (Clock.launchPending) {
            Clock.launchPending = false;
            Clock.reset();
        }
        super.enter();
        DialogPanel.showHint();
        StatusBarRenderer.updatePosition();
        // The left soft key opens the channel bar and the right one the bot menu.
        topItem = new Widget("Chat", null, 12002, null);
        sideItem = new Widget(Strings.botTitle, null, 12003, null);
        logVisible = false;
    }

    /** Keys typed while the chat input is open go into it. */
    public final void onKey(int code) {
        if (ChatManager.getInstance().ready) {
            ChatManager.getInstance().chatModel.handleKey(code);
        }
    }

    /** Soft keys, then the arrow keys walk the player (not while chatting). */
    public final void resetInput() {
        // While the bar is open it takes all input, and keys and pointer are not cleared.
        if (bar.refresh) {
            bar.tick();
            return;
        }
        // a drag in the lower left holds the arrow keys; the release lets them go
        if (Clock.pointerDown || Clock.pointerReleased) {
            touchPad.update();
        }
        super.resetInput();
        // Chat input, then the open log, then walking: only one of them uses the keys in a frame.
        if (ChatManager.getInstance().ready) {
            ChatManager.getInstance().chatModel.update();
        } else if (logVisible) {
            int last = MenuModel.getInstance().getSelected().entries.size() - 1;
            // Keys 8 and 2 move one line forward or back per press, kept within 0 to last.
            logIndex = Math.min(last, Math.max(0, logIndex + (Clock.keyPressed[8] ? 1 : 0) - (Clock.keyPressed[2] ? 1 : 0)));
        } else {
            Actor me = Actor.getInstance();
            // Held keys move 4 pixels per axis. A diagonal moves 4 on both, and opposite keys
            // cancel out.
            int dx = (Clock.keyHeld[6] ? 4 : 0) - (Clock.keyHeld[4] ? 4 : 0);
            int dy = (Clock.keyHeld[8] ? 4 : 0) - (Clock.keyHeld[2] ? 4 : 0);
            if (dx != 0 || dy != 0) {
                Actor.moveToward(me.posX + dx, me.posY + dy);
            }
        }
        Clock.clearKeys();
        Clock.clearPointer(); // a tap on the chat field opens one TextBox
    }

    /** One frame of the map: actors, monsters, effects and the info line; then the camera. */
    public final void onFrame() {
        // These loops run backwards, so an update that removes its own element does not shift the
        // ones still to come.
        for (int i = npcs.size() - 1; i >= 0; i--) {
            ((Actor) npcs.elementAt(i)).update3();
        }
        for (int i = actors.size() - 1; i >= 0; i--) {
            ((Actor) actors.elementAt(i)).update3();
        }
        Actor.getInstance().update3();
        for (int i = skillEffects.size() - 1; i >= 0; i--) {
            ((SkillEffect) skillEffects.elementAt(i)).tick();
        }
        SyncVector fx = AbstractScreen.activeObjects;
        for (int i = fx.size() - 1; i >= 0; i--) {
            // The size is checked again because one update may remove more than its own element.
            if (i < fx.size()) {
                ((AbstractScreen) fx.elementAt(i)).update();
            }
        }
        // Removals queued during the updates are applied only after the loop.
        for (int i = 0; i < AbstractScreen.removedObjects.size(); i++) {
            fx.removeElement(AbstractScreen.removedObjects.elementAt(i));
        }
        AbstractScreen.removedObjects.removeAllElements();
        for (int i = swarms.size() - 1; i >= 0; i--) {
            ((Bubble) swarms.elementAt(i)).update();
        }
        for (int i = projectiles.size() - 1; i >= 0; i--) {
            ((HomingShot) projectiles.elementAt(i)).update();
        }
        for (int i = buffs.size() - 1; i >= 0; i--) {
            TimedBuff buff = (TimedBuff) buffs.elementAt(i);
            buff.tick();
            // A buff leaves the list on the frame it finishes.
            if (buff.finished) {
                buffs.removeElementAt(i);
            }
        }
        // the hint shows from 10 frames after it is set until the count runs out
        if (DialogPanel.remaining > 0 && --DialogPanel.remaining == 0) {
            DialogPanel.reset();
        }
        bar.update();
        DialogQueue.advance();
        MessageLog2.update();
        // The camera follows last, after everything has moved.
        update();
    }

    /** Ground, items, npcs, monsters, players, effects in map coordinates; then the info line. */
    public final void drawOverlay(ScaledGraphics g) {
        g.setColor(0x3c6e32);
        g.fillRect(0, 0, Clock.screenWidth, Clock.screenHeight);
        // From here on, drawing is in map pixels.
        g.translate(-cameraX, -cameraY);
        g.setColor(0xffd700);
        for (int i = 0; i < items.size(); i++) {
            MapTile t = (MapTile) items.elementAt(i);
            // Each ground item is a 6 by 6 gold square that sits just above its point, centred
            // across it.
            g.fillRect(t.posX - 3, t.posY - 6, 6, 6);
        }
        for (int i = 0; i < npcs.size(); i++) {
            ((Actor) npcs.elementAt(i)).paintSkill(g);
        }
        for (int i = 0; i < skillEffects.size(); i++) {
            ((SkillEffect) skillEffects.elementAt(i)).drawSprite(g);
        }
        for (int i = 0; i < actors.size(); i++) {
            ((Actor) actors.elementAt(i)).paintSkill(g);
        }
        Actor.getInstance().paintSkill(g);
        for (int i = 0; i < swarms.size(); i++) {
            ((Bubble) swarms.elementAt(i)).draw(g);
        }
        for (int i = 0; i < AbstractScreen.activeObjects.size(); i++) {
            // This re-aligns to map coordinates before each effect, since one may leave its own
            // offset.
            g.translate(-cameraX - g.getOffsetX(), -cameraY - g.getOffsetY());
            ((AbstractScreen) AbstractScreen.activeObjects.elementAt(i)).render(g);
        }
        // back to the screen's origin (the weather draws in screen coordinates and moves it)
        g.translate(-g.getOffsetX(), -g.getOffsetY());
        MessageLog2.draw(g);
        for (int i = 0; i < buffs.size(); i++) {
            ((TimedBuff) buffs.elementAt(i)).render(g, Clock.screenWidth - 6, 40 + 16 * i);
        }
        // the credits: a line that scrolls along the bottom, a name in the top right corner
        StatusBarRenderer.render(g);
        RenderDispatcher.render(g, Clock.screenWidth - 2, 2, 1);
        DialogPanel.render(g);
        DialogQueue.render(g);
        // The clip is reset so the log box is not cut by a clip left from earlier drawing.
        g.setClip(0, 0, Clock.screenWidth, Clock.screenHeight);
        if (logVisible) {
            // the open chat channel: a box of its lines ending at logIndex, over the map
            SyncVector lines = MenuModel.getInstance().getSelected().entries;
            // rows is the number of lines that fit between y 20 and baseY plus 4 above the bottom.
            // A screen height of 320 with baseY 40 and 12-pixel lines gives 21 rows.
            int h = Font.normal.getHeight(), rows = (Clock.screenHeight - Screen.baseY - 24) / h;
            g.setColor(0);
            g.fillRect(2, 20, Clock.screenWidth - 4, rows * h + 4);
            // Colour starts white; lines shown before the first prefixed one keep it.
            int colour = LOG_COLOURS[0];
            // This shows the last rows lines up to logIndex.
            for (int first = Math.max(0, logIndex - rows + 1), i = first; i <= logIndex; i++) {
                String line = (String) lines.elementAt(i);
                // a line wrapped off the one before it has no prefix and keeps its colour
                if (line.length() > 1 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
                    colour = LOG_COLOURS[line.charAt(1) - '0'];
                    line = line.substring(2);
                }
                Font.normal.drawString(g, line, 4, 22 + (i - first) * h, 0, colour);
            }
        }
        super.drawOverlay(g);
        if (bar.refresh) {
            bar.paint(g);
        }
        ChatManager.getInstance().paint(g);
    }

    /** The chat input sent its text. */
    public final void notifyChange(String text, String title) {
        // Every line the chat input sends goes to the server; title is not used.
        Network.getInstance().sendMessage(text);
    }

    public final void notifyDone() {
    }

    public static void setSize(int width, int height) {
        panelWidth = width;
        panelHeight = height;
    }

    public static void setActive(boolean on) {
        active = on;
    }

    /** The map of the current task step. With no task started the first step counts. */
    public static byte getPlayerSide() {
        return taskEntry(taskMaps);
    }

    /** The npc of the current task step. */
    public static byte getPlayerTurn() {
        return taskEntry(taskNpcs);
    }

    private static byte taskEntry(byte[][] table) {
        Actor me = Actor.getInstance();
        // ammo2 selects the task and action.phase the step. A task outside the table, or a step
        // past its end, gives -1.
        if (table == null || me == null || me.ammo2 < 0 || me.ammo2 >= table.length) {
            return -1;
        }
        byte[] steps = table[me.ammo2];
        int step = me.action == null ? 0 : me.action.phase;
        return step < steps.length ? steps[step] : -1;
    }

    /** Re-reads the npc of the current task step, which npcs compare with for their marker. */
    public static void refresh() {
        taskNpc = getPlayerTurn();
    }

    public static byte getPhase() {
        return taskNpc;
    }

    /** The npc with this id in the map, or null. */
    public static Actor findNpc(int id) {
        for (int i = 0; i < npcs.size(); i++) {
            Actor npc = (Actor) npcs.elementAt(i);
            if (npc.actionCount == id) {
                return npc;
            }
        }
        return null;
    }

    /** The player with this id in the map, or null. */
    public static Actor getActorById(int id) {
        // The player is checked before the others.
        if (Actor.getInstance().actionCount == id) {
            return Actor.getInstance();
        }
        for (int i = 0; i < actors.size(); i++) {
            Actor a = (Actor) actors.elementAt(i);
            if (a.actionCount == id) {
                return a;
            }
        }
        return null;
    }

    /** Focuses the npc, the one the next menu request talks to. */
    public static void setState(int npcId) {
        // This is null when no npc with that id is in the map.
        focusedNpc = findNpc(npcId);
    }

    /** Asks the server for entry (menu, option) of the npc's menu. */
    public static void setState(int npcId, int menu, int option) {
        setState(npcId);
        // The npc is focused before the request goes out.
        Network.getInstance().send(npcId, menu, option);
    }

    public static void clears() {
        // After this, getInstance returns null until cinitclone runs again.
        instance = null;
        actors = targets = npcs = objects = entities = skillEffects = effects = null;
        questSlots = taskSlots = candidates = pending = items = swarms = projectiles = buffs = null;
        skillTable = frameSets = null;
        layouts = null;
        overlays = null;
        books = null;
        caps = null;
        taskMaps = taskNpcs = null;
        upgradeValues = upgradePrices = selectedUpgradeValues = selectedUpgradePrices = null;
        fullUpgradeValues = fullUpgradePrices = null;
        pinnedSourceX = pinnedSourceY = visibleSourceX = visibleSourceY = mutedSourceX = null;
        mutedSourceY = frameFlags = null;
        tiles = arrow = selectedArrow = buttonImage = buttonPressedImage = missileImage = null;
        bulletImageA = bulletImageB = bulletImageC = bulletImageD = bulletImageE = bulletImageF = null;
        pendingDialog = null;
        focusedNpc = null;
        selectedItem = pendingSource = null;
        pendingItems = batch = null;
    }
}
