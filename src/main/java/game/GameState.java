package game;

import java.util.Hashtable;

/**
 * Global state of the current map: its id and zone, its tiles and size, what kind of map each
 * map id is, the image cache and a few values the server pushes. Callers know the
 * map id and the zone under several names; setLocation keeps them all equal.
 */
public final class GameState {
    // the current map id
    public static int stage, phase, mode, setting, activeMapId, playerX, targetId, currentMode, currentPlayer;
    // the current zone of that map
    public static int lastIndex, subPhase, playerY, activeLevel, zone, currentSubMode, currentStage;
    // counts setLocation calls, so a waiter can see a map or zone change arrive
    private static int moves;

    // map size in pixels, tile types by row, tile size in pixels
    public static int mapWidth, groundOffset;
    private static int tileColumns, tileSize;
    private static int[] tileTypes;

    // kind bits of each map id (town, school, free zone), as the server sends them (Decoder, 34)
    private static final int TOWN = 1, SCHOOL = 2, ANY_ZONE = 4;
    public static byte[] mapKinds;

    public static int score;
    public static byte seed;
    // hint text shown instead of the normal one, when set
    public static String overrideText;

    // cached images by decimal key; the keys of the images Renderer.imageCache holds, in the order
    // they came
    public static Hashtable cache;
    public static SyncVector slots;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new Hashtable();
        slots = new SyncVector();
        tileSize = 24;
    }

    /** Enters map mapId, zone zoneId. */
    public static void setLocation(int mapId, int zoneId) {
        stage = phase = mode = setting = activeMapId = playerX = targetId = currentMode = currentPlayer = mapId;
        lastIndex = subPhase = playerY = activeLevel = zone = currentSubMode = currentStage = zoneId;
        moves++;
    }

    /** Waits, at most 5 s, for the map or zone change that was just asked for. */
    public static void update() {
        int before = moves;
        for (int i = 0; i < 50 && moves == before; i++) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The type bits of the tile under pixel (x, y), 0 outside the map. */
    public static int tileFlags(int x, int y) {
        if (tileTypes == null || x < 0 || y < 0) {
            return 0;
        }
        int col = x / tileSize;
        int i = y / tileSize * tileColumns + col;
        return col < tileColumns && i < tileTypes.length ? tileTypes[i] : 0;
    }

    public static boolean isSolid(int x, int y, int type) {
        return (tileFlags(x, y) & type) == type;
    }

    /** The top of the tile row that y lies in. */
    public static int groundLevel(int y) {
        return y / tileSize * tileSize;
    }

    private static boolean hasKind(int mapId, int kind) {
        return mapKinds != null && mapId >= 0 && mapId < mapKinds.length && (mapKinds[mapId] & kind) != 0;
    }

    /** A town: the bots go back to one to sell when the bag fills. */
    public static boolean isAllowed(int mapId) {
        return hasKind(mapId, TOWN);
    }

    public static boolean isUnlocked(int mapId) {
        return hasKind(mapId, SCHOOL);
    }

    /** A map whose zones all count as the same place. */
    public static boolean isEnabled(int mapId) {
        return hasKind(mapId, ANY_ZONE);
    }

    /** Drops cached image number i (in caching order); drawn again, Renderer asks the server for it. */
    public static void load(int i) {
        if (i >= 0 && i < slots.size()) {
            CachedImage entry = (CachedImage) Renderer.imageCache.get(slots.elementAt(i));
            entry.image = null;
            entry.lastUsed = 0;
            slots.removeElementAt(i);
        }
    }

    /** Drops every cached image. */
    public static void save() {
        Renderer.imageCache.clear();
        slots.removeAllElements();
    }

    public static void clears() {
        cache = null;
        slots = null;
        tileTypes = null;
        mapKinds = null;
        overrideText = null;
    }
}
