/*
 * Plays timed, frame-based effects anchored at a point: spawn adds an instance to
 * AbstractScreen.activeObjects, update advances it each tick and render draws its current frame.
 * Frame layout (a GameSnapshot) and the image (a CachedImage) are shared between instances through
 * static caches keyed by the decimal effect id. When either is absent, update stores a placeholder
 * and asks the server through Network; the reply is later installed by loadData or storeEntry. The
 * purge methods drop cache entries that have gone unused for a while, after which update requests
 * them again.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectManager extends AbstractScreen {
    /**
     * Effect id string to CachedImage; createdTime is refreshed by update on each advanced frame
     * and read by purgeExpiredEntries.
     */
    private static Hashtable entryCache;
    /**
     * Effect id string to GameSnapshot; a snapshot with null statusFlags is a placeholder still
     * waiting for server data.
     */
    private static Hashtable dataCache;
    /**
     * Indexed by effectId and refilled from dataCache on every update, so a snapshot swapped in by
     * loadData is seen on the next tick; effectId must be within its length.
     */
    private static GameSnapshot[] setTable;

    private short effectId;  // effect/resource id
   private int originX;
   private int originY;
    private int direction;
    private int frameIndex;
   /**
    * Plays left before removal, used only when the effect neither repeats nor has a time limit.
    */
   private byte remaining;
   /**
    * Wall-clock end time in milliseconds, or -1 when the effect has no time limit.
    */
   private long expireTime;
    private boolean repeat;
    private CachedImage entry;
    
    
    private static void initConstants() {
		constants = new int[6];
		constants[0] = (9 ^ 0x53) & ~(0x71 ^ 0x2b);
		constants[1] = " ".length();
		constants[2] = -(~0xa45 & 0x7e5d) & (~0x800 & 0x7fff);
		constants[3] = 121 + 54 - -11 + 5 ^ 33 + 29 - -33 + 76;
		constants[4] = "  ".length();
		constants[5] = 147 + 54 - 153 + 169 ^ 138 + 6 - 106 + 155;
    }
    private static int[] constants;
    private static boolean isZero( int i ) { return i == 0; }
    private static boolean isNonZero( int i ) { return i != 0; }
    private static boolean isNull( Object obj ) { return obj == null; }
    private static boolean isNotNull( Object obj ) { return !isNull(obj); }
    private static boolean isPositive( int i ) { return i > 0; }
    private static boolean isNegative( int i ) { return i < 0; }
    private static boolean isNonPositive( int i ) { return !isPositive(i); }
    private static boolean isGreaterOrEqual( int i, int j ) { return i >= j; }
    private static boolean isNotEqual( int i, int j ) { return i != j; }
    private static boolean isLessThan( int i, int j ) { return i < j; }
    /**
     * Three-way comparison returning -1, 0 or 1; the B and C copies behave the same.
     */
    private static int compareMillis( long l1, long l2 ) { return (l1 < l2) ? -1 : ( (l1==l2)?0:1 ); }
    private static int compareMillisB( long l1, long l2 ) { return (l1 < l2) ? -1 : ( (l1==l2)?0:1 ); }
    private static int compareMillisC( long l1, long l2 ) { return (l1 < l2) ? -1 : ( (l1==l2)?0:1 ); }


    public EffectManager() {
        expireTime = 0;
    }

   /**
    * Creates and registers an effect. A negative remaining makes it repeat; a positive duration
    * sets expireTime to now plus duration scaled by constants[2], otherwise -1 leaves play counts
    * or repetition to decide when it ends.
    */
   public static void spawn(short effectId, int originX, int originY, byte remaining, short duration, int direction) {
      EffectManager effect = new EffectManager();
      effect.effectId = effectId;
      effect.originX = originX;
      effect.originY = originY;
      effect.remaining = remaining;
      if (isNegative(effect.remaining)) {
        effect.repeat = (constants[1] != 0);
      } else {
        effect.repeat = (constants[0] != 0);
      }
      if (isPositive(duration)) {
        effect.expireTime = System.currentTimeMillis() + (long)(duration * constants[2]);
      } else {
        effect.expireTime = -1;
      }
      effect.direction = direction;
      AbstractScreen.activeObjects.addElement(effect);
   }

    private GameSnapshot currentSet() {
        return setTable[effectId];
    }

    /**
     * Draws the current frame: statusFlags maps frameIndex to an item, and each point of that item
     * selects a source region from dataBlocks through byteData and places it at the origin offset
     * by shortData2 and shortData. Nothing is drawn until both the image and statusFlags are
     * loaded.
     */
    public final void render(ScaledGraphics graphics) {
        if (isNotNull(entry) && isNotNull(entry.image)) {
            if (!isNotNull(currentSet().statusFlags)) {
                return;
            }
            DataTables frame = currentSet().items[currentSet().statusFlags[frameIndex]];
            for (int i = constants[0]; isLessThan(i, frame.shortData2.length); i++) {
                GameSnapshot set = currentSet();
                int blockIndex = frame.byteData[i];
                Bounds bounds = set.dataBlocks[blockIndex];
                // A positive direction adds the x offset; zero or negative subtracts it and passes
                // constants[4] and constants[5] where the other branch passes constants[0] and
                // constants[3].
                if (isPositive(direction)) {
                    graphics.drawRegion(entry.image, bounds.left, bounds.top, bounds.right, bounds.bottom, constants[0], originX + frame.shortData2[i], originY + frame.shortData[i] - constants[1], constants[3]);
                } else {
                    graphics.drawRegion(entry.image, bounds.left, bounds.top, bounds.right, bounds.bottom, constants[4], originX - frame.shortData2[i], originY + frame.shortData[i] - constants[1], constants[5]);
                }
            }
        }
    }

    /**
     * Loads frame data and image on demand, resending requests on a timer while either is missing,
     * and advances one frame per call once both are present.
     */
    public final void update() {
        try {
         // Re-read each tick so a snapshot installed by loadData replaces the placeholder held
         // here.
         setTable[effectId] = (GameSnapshot)dataCache.get(String.valueOf(effectId));
            // First sight of this id: store a placeholder, stamp score with the request time and
            // ask the server once.
            if (isNull(setTable[effectId])) {
                setTable[effectId] = new GameSnapshot();
                dataCache.put(String.valueOf(effectId), setTable[effectId]);
                currentSet().score = System.currentTimeMillis();
                Network.getInstance().send((byte)constants[1], effectId);
            }
            if (isNull(currentSet().statusFlags)) {
                // Data still missing: resend when more than 3000 ms have passed since the last
                // request, e.g. a request at t=10000 is repeated on the first update after
                // t=13000.
                if (isPositive(compareMillisB(System.currentTimeMillis() - currentSet().score, 3000))) {
                    currentSet().score = System.currentTimeMillis();
                    Network.getInstance().send((byte)constants[1], effectId);
                }
            }
            // Image lookup starts only after frame data exists; the local record store is tried
            // before asking the server.
            if (isNotNull(currentSet().statusFlags)) {
            entry = (CachedImage)entryCache.get(String.valueOf(effectId));
                if (isNull(entry)) {
                    entry = new CachedImage();
                    entryCache.put(String.valueOf(effectId), entry);
                    entry.image = Decompressor.decompress(RecordStorage.readBytes("effauto " + effectId));
                    if (isNull(entry.image)) {
                        entry.lastUsed = System.currentTimeMillis();
                        Network.getInstance().send((byte)constants[0], effectId);
                        return;
                    }
                } else if (isNull(entry.image)) {
                    // An entry still waiting for its image resends the request at most every 6000
                    // ms, timed by lastUsed.
                    if (isPositive(compareMillisB(System.currentTimeMillis() - entry.lastUsed, 6000))) {
                        entry.lastUsed = System.currentTimeMillis();
                        Network.getInstance().send((byte)constants[0], effectId);
                    }
                }
            }
            if (isNotNull(entry) && isNotNull(entry.image) && isNotNull(currentSet().statusFlags)) {
                frameIndex += constants[1];
                // At the end of the sequence a time limit takes precedence: the effect restarts
                // until expireTime passes, then is removed. Without one, a non-repeating effect
                // spends one of remaining and is removed at zero, so remaining 2 plays twice; a
                // repeating effect loops until removed elsewhere.
                if (isGreaterOrEqual(frameIndex, currentSet().statusFlags.length)) {
                if (isNonZero(compareMillisB(expireTime, -1))) {
                    if (isNonPositive(compareMillisB(expireTime - System.currentTimeMillis(), 0))) {
                        AbstractScreen.activeObjects.removeElement(this);
                    } else {
                        frameIndex = constants[0];
                    }
                } else if (isZero((repeat) ? 1 : 0)) {
                    remaining -= (byte)constants[1];

                    if (isNonPositive(remaining)) {
                        AbstractScreen.activeObjects.removeElement(this);
                    } else {
                        frameIndex = constants[0];
                    }
                } else {
                    frameIndex = constants[0];
                }
                }
                // Marks the image as in use so purgeExpiredEntries keeps it.
                entry.createdTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            System.out.println("Err update effauto:" + e.toString());
        }
    }

    /**
     * Installs server frame data for id s. An entry for s must already be in dataCache, which
     * update puts there before asking, or the lookup yields null and the field access throws. Data
     * for an id that is already loaded, or data that fails to parse, leaves the cache unchanged.
     */
    public static void loadData(short s, byte[] data) {
        if (isNull(((GameSnapshot)dataCache.get(String.valueOf(s))).statusFlags)) {
            GameSnapshot snapshot = parseEffectSet(data);
            if (isNotNull(snapshot)) {
                dataCache.put(String.valueOf(s), snapshot);
            }
        }
    }

    /**
     * Reads a byte block count, then per block one skipped byte and four unsigned bytes for left,
     * top, right and bottom; a short item count, then per item a byte point count and per point
     * two shorts and a byte; last a short count of shorts for statusFlags. With 2 blocks the item
     * count starts at byte 11. Counts are signed, so a negative count, like truncated data, raises
     * an exception and yields null.
     */
    private static GameSnapshot parseEffectSet(byte[] data) {
        try {
            GameSnapshot snapshot = new GameSnapshot();
            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            DataInputStream dataStream = new DataInputStream(byteStream);
            snapshot.dataBlocks = new Bounds[dataStream.readByte()];
            for(int i = constants[0]; isLessThan(i, snapshot.dataBlocks.length); i++) {
                snapshot.dataBlocks[i] = new Bounds();
                dataStream.readByte();
                snapshot.dataBlocks[i].left = dataStream.readUnsignedByte();
                snapshot.dataBlocks[i].top = dataStream.readUnsignedByte();
                snapshot.dataBlocks[i].right = dataStream.readUnsignedByte();
                snapshot.dataBlocks[i].bottom = dataStream.readUnsignedByte();
            }
            snapshot.items = new DataTables[dataStream.readShort()];
            for(int i = constants[0]; isLessThan(i, snapshot.items.length); i++) {
                snapshot.items[i] = new DataTables();
                byte numPoints = dataStream.readByte();
                snapshot.items[i].shortData2 = new short[numPoints];
                snapshot.items[i].shortData = new short[numPoints];
                snapshot.items[i].byteData = new byte[numPoints];
                for(int pointIndex = constants[0]; isLessThan(pointIndex, numPoints); pointIndex++) {
                    snapshot.items[i].shortData2[pointIndex] = dataStream.readShort();
                    snapshot.items[i].shortData[pointIndex] = dataStream.readShort();
                    snapshot.items[i].byteData[pointIndex] = dataStream.readByte();
                }
            }
            short entryCount = dataStream.readShort();
            snapshot.statusFlags = new short[entryCount];
            for(int entryIndex = constants[0]; isLessThan(entryIndex, entryCount); entryIndex++) {
                snapshot.statusFlags[entryIndex] = dataStream.readShort();
            }
            return snapshot;
        } catch(Exception e) {}
        return null;
    }

    /**
     * Installs an image from the server, creating the cache entry if update has not, and saves the
     * raw bytes under the record name update reads, except when GameMidlet.CLIENT_TYPE equals
     * constants[1].
     */
    public static void storeEntry(short s, byte[] data) {
        CachedImage cached = (CachedImage)entryCache.get(String.valueOf(s));
        if (isNull(cached)) {
            cached = new CachedImage();
            entryCache.put(String.valueOf(s), cached);
        }
        cached.image = Decompressor.decompress(data);
        if (isNotEqual(GameMidlet.CLIENT_TYPE, constants[1])) {
            RecordStorage.writeBytes("effauto " + s, data);
        }
    }

    /**
     * Drops images whose createdTime is more than 60000 ms old; a later update reloads them from
     * storage or the server. Any exception ends the sweep without a message.
     */
    public static void purgeExpiredEntries() {
        try  {
            Enumeration enumeration = entryCache.keys();
            while(isNonZero((enumeration.hasMoreElements()) ? 1 : 0)) {
                String key = (String)enumeration.nextElement();
                CachedImage cached = (CachedImage)entryCache.get(key);
                if (isPositive(compareMillis(System.currentTimeMillis() - cached.createdTime, 60000))) {
                    entryCache.remove(key);
            }
            }
        } catch(Exception e) {}
    }

    /**
     * Drops frame data whose timestamp is more than 600000 ms old; update then finds no entry and
     * requests it again.
     */
    public static void purgeExpiredSets() {
        try  {
            Enumeration enumeration = dataCache.keys();
            while(isNonZero((enumeration.hasMoreElements()) ? 1 : 0)) {
                String key = (String)enumeration.nextElement();
            GameSnapshot snapshot = (GameSnapshot)dataCache.get(key);
                if (isPositive(compareMillisC(System.currentTimeMillis() - snapshot.timestamp, 600000))) {
                dataCache.remove(key);
            }
        }
    } catch(Exception e) {}
    }
    
    
    public static void clears() {
    }
    static {
    	Static.regClass(3);
    	cinitclone();
    }
/**
 * initConstants must run first because the setTable length and every later use of constants read
 * from it.
 */
public static void cinitclone() {
   initConstants();
   setTable = new GameSnapshot[constants[3]];
   entryCache = new Hashtable();
   dataCache = new Hashtable();
}
}
