package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Bot settings and the running bot task: the pk spot (map, zones, position), the name lists,
 * the on/off switches (persisted in a record store) and the sprite overrides.
 */
public final class Settings {
    private static final String STORE = "botcfg";

    // the bot task that runs now, and the one a menu picked
    public static ActionBase currentAction, selectedPlayer;

    // pk spot: stand map and fight map, their zones, the position to stand on (-1: not set)
    public static short mapId, targetMap;
    public static int defaultSubMode, savedSubMode, targetArea, targetItems;
    public static int targetX, targetY;

    // leader to follow and the only character a boss bot runs on (null: any)
    public static String playerName, targetLabel;
    // names to revive, to spare, to leave out of area attacks; item ids to use
    public static SyncVector delayList, friends, ignored, bagItems;

    // squared-distance search limit of the quest bot, -1 for none
    public static int attackRange;
    public static boolean autoAttack, autoEnabled, autoMode, autoReturn, enabled;
    // each keeps its bot from playing the skill animation when it casts
    public static boolean muted, notifyEnabled, showEffects, showWarnings;

    public static long frameTime;
    public static boolean hasOffsetXOverride, hasOffsetYOverride, hasFrameDurationOverride;
    public static int offsetXOverride, offsetYOverride, frameDurationOverride;

    // bytes of the last message the server sent
    public static byte[] lastInput;

    static {
        Static.regClass(177);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = targetMap = -1;
        targetX = targetY = -1;
        attackRange = -1;
        frameTime = 50L;
        delayList = new SyncVector();
        friends = new SyncVector();
        ignored = new SyncVector();
        bagItems = new SyncVector();
        load();
    }

    /** Runs the task from now on. */
    public static void show(ActionBase task) {
        currentAction = task;
    }

    public static void stopAuto() {
        currentAction = null;
    }

    public static void hideDialog() {
        Clock.activeOverlay = null;
    }

    /** Upkeep on the spot: a potion when hp or mp falls below the settings form's percentages. */
    public static void standby() {
        Actor me = Actor.getInstance();
        if (me.energy2 > 0 && me.energy2 < me.cellSize2 * Actor.cellSize / 100) {
            me.useItem(16);
        }
        if (me.energy2 > 0 && me.currentSpeed < me.maxHealth * Actor.graphicLevel / 100) {
            me.useItem(17);
        }
    }

    /** Says the text in the map chat. */
    public static void say(String text) {
        Network.getInstance().sendMessage(text);
    }

    /** Sees every message the server sends, before it is read. */
    public static void handleInput(byte mode, byte[] data) {
        lastInput = data;
    }

    public static boolean isAllowed(String name) {
        return delayList.contains(name);
    }

    public static boolean isExcluded(String name) {
        return friends.contains(name);
    }

    public static boolean isIgnored(String name) {
        return ignored.contains(name);
    }

    /** Going back to town when the bag is nearly full. */
    public static boolean isEnabled() {
        return autoReturn;
    }

    public static boolean isPlayerReady() {
        return autoReturn;
    }

    /** The parts of text between separators. */
    public static String[] split(String text, String separator) {
        return MathUtil.splitString(text, separator, 0);
    }

    private static void writeList(DataOutputStream out, SyncVector list) throws java.io.IOException {
        out.writeShort(list.size());
        for (int i = 0; i < list.size(); i++) {
            out.writeUTF(String.valueOf(list.elementAt(i)));
        }
    }

    private static void readList(DataInputStream in, SyncVector list) throws java.io.IOException {
        list.removeAllElements();
        for (int n = in.readShort(); n > 0; n--) {
            list.addElement(in.readUTF());
        }
    }

    /** Writes the settings, the arena places (Constants) and the bot switches of Actor to record 1. */
    public static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeShort(mapId);
            out.writeShort(targetMap);
            out.writeInt(defaultSubMode);
            out.writeInt(savedSubMode);
            out.writeInt(targetArea);
            out.writeInt(targetItems);
            out.writeInt(targetX);
            out.writeInt(targetY);
            out.writeUTF(playerName == null ? "" : playerName);
            out.writeUTF(targetLabel == null ? "" : targetLabel);
            writeList(out, delayList);
            writeList(out, friends);
            writeList(out, ignored);
            out.writeInt(attackRange);
            out.writeBoolean(autoAttack);
            out.writeBoolean(autoEnabled);
            out.writeBoolean(autoMode);
            out.writeBoolean(autoReturn);
            out.writeBoolean(enabled);
            out.writeBoolean(muted);
            out.writeBoolean(notifyEnabled);
            out.writeBoolean(showEffects);
            out.writeBoolean(showWarnings);
            out.writeLong(frameTime);
            out.writeInt(Constants.arenaMap);
            out.writeInt(Constants.arenaZone);
            out.writeInt(Constants.rescueMap);
            out.writeInt(Constants.rescueZone);
            out.writeUTF(Constants.names);
            out.writeInt(Actor.cellSize);
            out.writeInt(Actor.graphicLevel);
            out.writeBoolean(Actor.fontBold);
            out.writeBoolean(Actor.flagF);
            out.writeBoolean(Actor.canShoot);
            out.writeBoolean(Actor.taskMode);
            out.writeBoolean(Actor.isRecording);
            out.writeBoolean(Actor.hasShield);
            out.writeBoolean(Actor.isMultiplayer);
            out.writeBoolean(Actor.flagM);
            out.writeBoolean(Actor.enableGrid);
            out.writeBoolean(Actor.flagOo);
            out.writeBoolean(Actor.debugOverlay);
            out.close();
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads what save wrote; with no record the defaults stay. */
    private static void load() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            byte[] data = store.getNumRecords() > 0 ? store.getRecord(1) : null;
            store.closeRecordStore();
            if (data == null) {
                return;
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            mapId = in.readShort();
            targetMap = in.readShort();
            defaultSubMode = in.readInt();
            savedSubMode = in.readInt();
            targetArea = in.readInt();
            targetItems = in.readInt();
            targetX = in.readInt();
            targetY = in.readInt();
            playerName = in.readUTF();
            targetLabel = in.readUTF();
            if (playerName.length() == 0) {
                playerName = null;
            }
            if (targetLabel.length() == 0) {
                targetLabel = null;
            }
            readList(in, delayList);
            readList(in, friends);
            readList(in, ignored);
            attackRange = in.readInt();
            autoAttack = in.readBoolean();
            autoEnabled = in.readBoolean();
            autoMode = in.readBoolean();
            autoReturn = in.readBoolean();
            enabled = in.readBoolean();
            muted = in.readBoolean();
            notifyEnabled = in.readBoolean();
            showEffects = in.readBoolean();
            showWarnings = in.readBoolean();
            frameTime = in.readLong();
            Constants.arenaMap = in.readInt();
            Constants.arenaZone = in.readInt();
            Constants.rescueMap = in.readInt();
            Constants.rescueZone = in.readInt();
            Constants.names = in.readUTF();
            Actor.cellSize = in.readInt();
            Actor.graphicLevel = in.readInt();
            Actor.fontBold = in.readBoolean();
            Actor.flagF = in.readBoolean();
            Actor.canShoot = in.readBoolean();
            Actor.taskMode = in.readBoolean();
            Actor.isRecording = in.readBoolean();
            Actor.hasShield = in.readBoolean();
            Actor.isMultiplayer = in.readBoolean();
            Actor.flagM = in.readBoolean();
            Actor.enableGrid = in.readBoolean();
            Actor.flagOo = in.readBoolean();
            Actor.debugOverlay = in.readBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clears() {
        currentAction = selectedPlayer = null;
        playerName = targetLabel = null;
        delayList = friends = ignored = bagItems = null;
        lastInput = null;
    }
}
