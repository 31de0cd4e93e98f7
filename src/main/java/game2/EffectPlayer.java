/*
 * Plays effects as screen entities, loading their frame data and image on demand through
 * ActionSender and caching both in static Hashtables keyed by the effect id as a string.
 * spawnEffect builds a player and appends it to Screen.entities. Each update first obtains parsed
 * frame data from dataCache (request type 1), then the image from effectCache or local storage
 * (request type 0), and advances one frame only once both exist. storeEffectData and
 * storeEffectBytes fill those caches from received bytes, draw renders the current frame, and the
 * two purge methods evict entries by age.
 */
package game2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectPlayer extends Screen {

    /**
     * One slot per effect id, overwritten from dataCache on every update; effect ids must be below
     * 20, its length.
     */
    private static GameState[] effectData;
    /**
     * Counts remaining plays for a non-looping effect; spawnEffect marks the effect as looping
     * when this is negative.
     */
    private byte fade = (byte) constants[0];
    private int frameIndex;
    private static Hashtable dataCache;
    private static Hashtable effectCache;
    private CachedImage2 cacheEntry;
    private int x;
    private int y;
    private short effectId;
    private int direction;
    private long expireTime = 0L;
    private boolean looping;
    private static int[] constants;

    static {
        Static.regClass(3);
        cinitclone();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 1000;
        constants[3] = 20;
        constants[4] = 2;
        constants[5] = 24;
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Three-way compare returning -1, 0 or 1, like Long.compare; compareDataAge and compareExpiry
     * repeat the same logic.
     */
    private static int compareCacheAge(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * An existing entry object is reused rather than replaced, so players already holding it in
     * cacheEntry see the new image on their next update.
     */
    public static void storeEffectBytes(short s, byte abyte[]) {
        CachedImage2 cachedimage21;
        if (isNull(cachedimage21 = (CachedImage2) effectCache.get(String.valueOf(s)))) {
            cachedimage21 = new CachedImage2();
            effectCache.put(String.valueOf(s), cachedimage21);
        }
        cachedimage21.image = ImageDecoder.decodeImage(abyte);
        // The bytes are saved under "effauto <id>", the key update reads back on first use, except
        // when CLIENT_TYPE is 1.
        if (isNotEqual(GameMidlet.CLIENT_TYPE, constants[1])) {
            Assets.saveData("effauto " + s, abyte);
        }
    }

    // Drops cached effect images that have not been drawn for a minute.
    public static void purgeExpiredEntries() {
        try {
            for (Enumeration enumeration = effectCache.keys(); isNonZero(enumeration.hasMoreElements() ? 1 : 0); ) {
                String s = (String) enumeration.nextElement();
                CachedImage2 cachedimage2 = (CachedImage2) effectCache.get(s);
                // Age counts from created, which update refreshes on each tick that has an image.
                // An age of exactly 60000 ms compares equal and is kept, while 60001 ms is
                // removed. Any exception ends the sweep silently.
                if (isPositive(compareCacheAge(System.currentTimeMillis() - cachedimage2.created, 60000L))) {
                    effectCache.remove(s);
                }
            }
        } catch (Exception exception) {
        }
    }

    private GameState currentData() {
        return effectData[effectId];
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    /**
     * A negative fade loops until the deadline passes or forever; otherwise fade counts plays. A
     * durationSeconds of 5 sets expireTime to now + 5000 ms, and zero or less stores -1, meaning
     * no time limit.
     */
    public static void spawnEffect(short effectId, int x, int y, byte fade, short durationSeconds, int direction) {
        EffectPlayer effectPlayer;
        (effectPlayer = new EffectPlayer()).effectId = effectId;
        effectPlayer.x = x;
        effectPlayer.y = y;
        effectPlayer.fade = fade;
        if (isNegative(effectPlayer.fade)) {
            effectPlayer.looping = constants[1] != 0;
        } else {
            effectPlayer.looping = constants[0] != 0;
        }
        if (isPositive(durationSeconds)) {
            effectPlayer.expireTime = System.currentTimeMillis() + (long) (durationSeconds * constants[2]);
        } else {
            effectPlayer.expireTime = -1L;
        }
        effectPlayer.direction = direction;
        Screen.entities.addElement(effectPlayer);
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }


    private static boolean isPositive(int i) {
        return i > 0;
    }


    /**
     * Expects the entry that update put in dataCache for s2. Only while its values are still null
     * are the bytes parsed and the entry replaced, so a repeated reply is ignored. The next update
     * re-reads dataCache and picks up the new object.
     */
    public static void storeEffectData(short s2, byte abyte[]) {
        if (isNull(((GameState) dataCache.get(String.valueOf(s2))).values)) {
            new GameState();
            GameState gamestate1;
            gamestate1 = parseEffectData(abyte);
            dataCache.put(String.valueOf(s2), gamestate1);
        }
    }

    public static void cinitclone() {
        // initConstants has to run first, because the effectData length is read from constants[3].
        initConstants();
        effectData = new GameState[constants[3]];
        effectCache = new Hashtable();
        dataCache = new Hashtable();
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    public final void update() {
        try {
            // Reading dataCache again on each tick keeps the slot in step with replacements and
            // purges. A missing id gets an empty GameState that is stamped with the request time.
            if (isNull(effectData[effectId] = (GameState) dataCache.get(String.valueOf(effectId)))) {
                effectData[effectId] = new GameState();
                dataCache.put(String.valueOf(effectId), effectData[effectId]);
                currentData().elapsed = System.currentTimeMillis();
                ActionSender.getInstance().requestEffect((byte) constants[1], effectId);
            } else if (isNull(currentData().values) && isPositive(compareExpiry(System.currentTimeMillis() - currentData().elapsed, 3000L))) {
                currentData().elapsed = System.currentTimeMillis();
                ActionSender.getInstance().requestEffect((byte) constants[1], effectId);
            }
            if (isNotNull(currentData().values)) {
                // On first use of an image, local storage is tried before the network. If decoding
                // yields nothing, type 0 is requested and this tick ends; after that, an entry
                // without an image is requested again once more than 6000 ms have passed since
                // lastAccess.
                cacheEntry = (CachedImage2) effectCache.get(String.valueOf(effectId));
                if (isNull(cacheEntry)) {
                    cacheEntry = new CachedImage2();
                    effectCache.put(String.valueOf(effectId), cacheEntry);
                    cacheEntry.image = ImageDecoder.decodeImage(Assets.loadData("effauto " + effectId));
                    if (isNull(cacheEntry.image)) {
                        cacheEntry.lastAccess = System.currentTimeMillis();
                        ActionSender.getInstance().requestEffect((byte) constants[0], effectId);
                        return;
                    }
                } else if (isNull(cacheEntry.image) && isPositive(compareExpiry(System.currentTimeMillis() - cacheEntry.lastAccess, 6000L))) {
                    cacheEntry.lastAccess = System.currentTimeMillis();
                    ActionSender.getInstance().requestEffect((byte) constants[0], effectId);
                }
            }
            // No frame advances until the cache entry, its image and the frame values all exist.
            if (!isNotNull(cacheEntry) || !isNotNull(cacheEntry.image) || !isNotNull(currentData().values)) {
                return;
            }
            frameIndex += constants[1];
            // At the end of the sequence, a timed effect restarts until expireTime has passed and
            // then removes itself. A non-looping effect spends one fade per play: fade 3 plays
            // three times (3→2, 2→1, then 1→0 removes it), and fade 0 plays once. A looping effect
            // restarts forever.
            if (isGreaterOrEqual(frameIndex, currentData().values.length)) {

                if (isNonZero(compareExpiry(expireTime, -1L))) {

                    if (isNotPositive(compareExpiry(expireTime - System.currentTimeMillis(), 0L))) {
                        Screen.entities.removeElement(this);
                    } else {
                        frameIndex = constants[0];
                    }

                } else if (isZero(looping ? 1 : 0)) {
                    fade=(byte)(fade - constants[1]);
                    if (isNotPositive(fade)) {
                        Screen.entities.removeElement(this);
                    } else {
                        frameIndex = constants[0];
                    }
                } else {
                    frameIndex = constants[0];
                }
            }
            // Marks the image as in use so that purgeExpiredEntries keeps it.
            cacheEntry.created = System.currentTimeMillis();
            return;
        } catch (Exception exception) {
            System.out.println("Err update effauto:" + exception.toString());
            return;
        }
    }

    public final void draw(ScaledGraphics scaledgraphics) {
        // Each part of the current frame's layer is drawn from its rectangle in extras. When
        // direction is above zero, 0 and 20 are passed and the x offset is added; otherwise 2 and
        // 24 are passed and the offset is subtracted, mirroring the part positions. Both cases
        // shift y up by one.
        if (isNotNull(cacheEntry) && isNotNull(cacheEntry.image) && isNotNull(currentData().values)) {
            SpriteData spritedata = currentData().layers[currentData().values[frameIndex]];
            for (int i = constants[0]; isLess(i, spritedata.shortTable2.length); i++) {
                Rect rect = currentData().extras[spritedata.byteTable[i]];
                if (isPositive(direction)) {
                    scaledgraphics.drawRegion(cacheEntry.image, rect.width, rect.height, rect.left, rect.top, constants[0],
                            x + spritedata.shortTable2[i],
                            y + spritedata.shortTable[i] - constants[1], constants[3]);
                } else {
                    scaledgraphics.drawRegion(cacheEntry.image, rect.width, rect.height, rect.left, rect.top, constants[4],
                            x - spritedata.shortTable2[i],
                            y + spritedata.shortTable[i] - constants[1], constants[5]);
                }
            }
        }
    }

    /**
     * Evicts parsed data whose startTime is more than 600000 ms old; the next update for that id
     * finds no entry and requests the data again.
     */
    public static void purgeExpiredData() {
        try {
            for (Enumeration enumeration = dataCache.keys(); isNonZero(enumeration.hasMoreElements() ? 1 : 0); ) {
                String s = (String) enumeration.nextElement();
                GameState gamestate5 = (GameState) dataCache.get(s);
                if (isPositive(compareDataAge(System.currentTimeMillis() - gamestate5.startTime, 600000L))) {
                    dataCache.remove(s);
                }
            }
        } catch (Exception exception) {
        }
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static int compareDataAge(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    public EffectPlayer() {
    }

    /**
     * Reads big-endian data in this order: a byte rect count, then for each rect one skipped byte
     * plus unsigned width, height, left and top; a short layer count, then for each layer a byte
     * part count and, per part, a short x offset, a short y offset and a byte rect index; finally
     * a short frame count followed by that many short layer indices. One rect, one single-part
     * layer and two frames need 1+5+2+1+5+2+4 = 20 bytes.
     */
    private static GameState parseEffectData(byte[] data) {
        GameState state = new GameState();
        try {

            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            DataInputStream dataStream = new DataInputStream(byteStream);
            byte rectCount = dataStream.readByte();
            state.extras = new Rect[rectCount];
            for (int i = constants[0]; isLess(i, state.extras.length); i++) {
                state.extras[i] = new Rect();
                dataStream.readByte();
                state.extras[i].width = dataStream.readUnsignedByte();
                state.extras[i].height = dataStream.readUnsignedByte();
                state.extras[i].left = dataStream.readUnsignedByte();
                state.extras[i].top = dataStream.readUnsignedByte();
            }
            short layerCount = dataStream.readShort();
            state.layers = new SpriteData[layerCount];
            for (int i = constants[0]; isLess(i, state.layers.length); i++) {
                state.layers[i] = new SpriteData();
                byte partCount = dataStream.readByte();
                state.layers[i].shortTable2 = new short[partCount];
                state.layers[i].shortTable = new short[partCount];
                state.layers[i].byteTable = new byte[partCount];
                for (int j = constants[0]; isLess(j, partCount); j++) {
                    state.layers[i].shortTable2[j] = dataStream.readShort();
                    state.layers[i].shortTable[j] = dataStream.readShort();
                    state.layers[i].byteTable[j] = dataStream.readByte();
                }
            }
            short frameCount = dataStream.readShort();
            state.values = new short[frameCount];
            for (int i = constants[0]; isLess(i, frameCount); i++) {
                state.values[i] = dataStream.readShort();
            }
            return state;
        } catch (Exception e) {
            return null;
        }
    }

    private static int compareExpiry(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    public static void clears() {
    }
}
