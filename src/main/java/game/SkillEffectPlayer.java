/*
 * Loads a skill's effect data from EffectCache, requesting it over the network when no cache entry
 * exists, and parses it into source rectangles, per-step layers of front and back points, and a
 * step sequence. It then draws image regions for those points. advance moves through the sequence
 * in one of four states, chosen by the constructor or setDuration: a single pass, a timed loop, or
 * a pass followed by a pause of delayMs. The paint methods read currentStep and the layers and
 * frames that parseData fills. Until ready is set they retry loading through ensureLoaded and draw
 * nothing.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Plays skill visual effect animations.  Parses effect data containing
 * frame rectangles, layers of points and an animation sequence, then
 * renders the current animation frame on a ScaledGraphics canvas.
 */
public final class SkillEffectPlayer {

    /**
     * Steps to the next sequence entry on each call and sets currentStep from it. The caller sets
     * the pace; only state 2 and the pause in state 3 consult the clock.
     */
    public void advance() {
        if (layers.size() <= 0) {
            return;
        }
        try {
            // While paused, a call only checks whether nextTick has passed. The call that unpauses
            // does not advance, so the next step comes one call later.
            if (paused) {
                if (nextTick - System.currentTimeMillis() < 0) {
                    setPaused(false);
                }
                return;
            }

            switch (state) {
                case 0:
                    sequenceStep++;
                    // sequenceStep is a byte, so past 127 it turns negative. Masking with 0xFF
                    // reads it as 128 to 255 instead, which covers the up to 255 entries parseData
                    // allows.
                    if ((sequenceStep & 0xFF) >= sequence.length) {
                        finished = true;
                        sequenceStep = 0;
                    }
                    // With an empty sequence this index throws, and the catch below swallows it,
                    // so playback simply never moves.
                    currentStep = sequence[sequenceStep & 0xFF];
                    break;
                // Behaves like state 0: finished is raised on wrap and playback restarts from step
                // 0. The flag is left for the caller to act on.
                case 1: {
                    sequenceStep++;
                    if ((sequenceStep & 0xFF) >= sequence.length) {
                        sequenceStep = 0;
                        finished = true;
                    }
                    currentStep = sequence[sequenceStep & 0xFF];
                    break;
                }
                case 2: {
                    // Loop until endTime expires
                    sequenceStep++;
                    // endTime is an absolute time in milliseconds. Once it passes, finished is
                    // raised, but the loop keeps wrapping.
                    if (endTime - System.currentTimeMillis() < 0) {
                        finished = true;
                    }
                    if ((sequenceStep & 0xFF) >= sequence.length) {
                        sequenceStep = 0;
                    }
                    currentStep = sequence[sequenceStep & 0xFF];
                    break;
                }
                case 3: {
                    // Play through, then pause for the delay
                    sequenceStep++;
                    if ((sequenceStep & 0xFF) >= sequence.length) {
                        sequenceStep = 0;
                        // setPaused(true) only pauses when delayMs is positive, so with no delay
                        // this state loops without stopping.
                        setPaused(true);
                    }
                    currentStep = sequence[sequenceStep & 0xFF];
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Draws the back points of the current step's layer, offset by x and y. These are the points
     * whose stream flag was nonzero. Nothing is drawn before the data is ready or while paused.
     */
    public void paintBackLayer(ScaledGraphics g, int x, int y) {
        try {
            if (!ensureLoaded() || paused) {
                return;
            }
            // currentStep comes straight from sequence values, so a value with no matching layer
            // draws nothing.
            if (currentStep >= layers.size()) {
                return;
            }
            SyncVector second = ((Pair) layers.elementAt(currentStep)).second;
            for (int i = 0; i < second.size(); i++) {
                Coord coord = (Coord) second.elementAt(i);
                // originZ selects which parsed source rectangle to cut from the effect image.
                Renderer rect = frames[coord.originZ];
                // The image is looked up by skillId for every point. Points are skipped while the
                // cache has no image yet.
                EffectEntry res = EffectCache.getEffect(skillId);
                if (res == null || res.image == null) {
                    continue;
                }
                int rx = coord.originX;
                int sw = rect.width;
                int sh = rect.height;
                int sx = rect.x;
                int sy = rect.y;
                // Clamps the source rectangle to the image. For a 100-pixel-wide image, x 90 and
                // width 20 give width 10; x 120 is first reset to 0.
                if (sx > res.image.getWidth()) {
                    sx = 0;
                }
                if (sy > res.image.getHeight()) {
                    sy = 0;
                }
                if (sx + sw > res.image.getWidth()) {
                    sw = res.image.getWidth() - sx;
                }
                if (sy + sh > res.image.getHeight()) {
                    sh = res.image.getHeight() - sy;
                }
                // Points of kind 1 pass 2 as the transform argument and all others pass 0.
                g.drawRegion(res.image, sx, sy, sw, sh, coord.kind == 1 ? 2 : 0, x + rx, y + coord.originY, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer().append("Err DataSkillEff  paintBottomEff:").append(skillId).toString());
        }
    }

    /**
     * Paints all frame rectangles belonging to the current layer
     * using ScaledGraphics.  The position, size and flipping are
     * resolved from the image sheet described by {@link Renderer}
     * and the points defined by {@link Coord}.  Any exception is
     * caught and printed to {@code System.err}.
     */
    public void paintFrontLayer(ScaledGraphics g, int x, int y) {
        try {
            if (!ensureLoaded() || paused) {
                return;
            }
            if (currentStep >= layers.size()) {
                return;
            }
            // first holds the points read with flag 0.
            SyncVector first = ((Pair) layers.elementAt(currentStep)).first;
            for (int i = 0; i < first.size(); i++) {
                Coord coord = (Coord) first.elementAt(i);
                Renderer rect = frames[coord.originZ];
                EffectEntry res = EffectCache.getEffect(skillId);
                if (res == null || res.image == null) {
                    continue;
                }
                int rx = coord.originX;
                int sw = rect.width;
                int sh = rect.height;
                int sx = rect.x;
                int sy = rect.y;
                if (sx > res.image.getWidth()) {
                    sx = 0;
                }
                if (sy > res.image.getHeight()) {
                    sy = 0;
                }
                if (sx + sw > res.image.getWidth()) {
                    sw = res.image.getWidth() - sx;
                }
                if (sy + sh > res.image.getHeight()) {
                    sh = res.image.getHeight() - sy;
                }
                g.drawRegion(res.image, sx, sy, sw, sh, coord.kind == 1 ? 2 : 0, x + rx, y + coord.originY, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer().append("Err DataSkillEff  paintBottomEff:").append(skillId).toString());
        }
    }


    /**
     * Draws the back points of an explicitly chosen layer. It ignores currentStep and the pause
     * state, so callers can show any step directly. layerIndex must not be negative, because only
     * the upper bound is checked and the lookup sits outside the try.
     */
    public void paintIndexedLayer(ScaledGraphics g, int x, int y, int layerIndex, int flipFlag) {
        if (!ensureLoaded() || layerIndex >= layers.size()) {
            return;
        }

        Pair pair = (Pair) layers.elementAt(layerIndex);
        try {
            SyncVector vector = pair.second;
            for (int i = 0; i < vector.size(); i++) {
                Coord entry = (Coord) vector.elementAt(i);
                Renderer rect = frames[entry.originZ];

                EffectEntry resource = EffectCache.getEffect(skillId);
                if (resource == null || resource.image == null) {
                    continue;
                }

                // Destination coords with sanity clamping
                int destX = entry.originX;
                int destY = entry.originY;
                int sw = rect.width;
                int sh = rect.height;
                int sx = rect.x;
                int sy = rect.y;
                int imgW = resource.image.getWidth();
                int imgH = resource.image.getHeight();

                if (sx > imgW) {
                    sx = 0;
                }
                if (sy > imgH) {
                    sy = 0;
                }
                if (sx + sw > imgW) {
                    sw = imgW - sx;
                }
                if (sy + sh > imgH) {
                    sh = imgH - sy;
                }

                // Flip direction flag
                int direction = entry.kind == 1 ? 2 : 0;
                // A flipFlag of 2 or 6 swaps the transform between 0 and 2 and reflects the
                // position about x. For example, destX 5 with width 10 becomes -15, so the region
                // spans x-15 to x-5 instead of x+5 to x+15.
                if ((flipFlag == 2) || (flipFlag == 6)) {
                    if (direction == 2) {
                        direction = 0;
                    } else {
                        direction = 2;
                    }
                    destX = -(destX + sw);
                }

                g.drawRegion(resource.image, sx, sy, sw, sh, direction, x + destX, y + destY, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same drawing as paintIndexedLayer, but for the front points of the given layer, with
     * direction 2 or 6 selecting the mirrored placement.
     */
    public void paintLayerFromList(ScaledGraphics g, int x, int y, int layerIndex, int direction) {
        if (!ensureLoaded() || layerIndex >= layers.size()) {
            return;
        }

        Pair pair = (Pair) layers.elementAt(layerIndex);
        try {
            SyncVector coords = pair.first;
            for (int i = 0; i < coords.size(); i++) {
                Coord entry = (Coord) coords.elementAt(i);
                Renderer rect = frames[entry.originZ];
                EffectEntry res = EffectCache.getEffect(skillId);
                if (res == null || res.image == null) {
                    continue;
                }

                int dx = entry.originX;
                int dy = entry.originY;
                int sw = rect.width;
                int sh = rect.height;
                int sx = rect.x;
                int sy = rect.y;
                int imgW = res.image.getWidth();
                int imgH = res.image.getHeight();
                if (sx > imgW) {
                    sx = 0;
                }
                if (sy > imgH) {
                    sy = 0;
                }
                if (sx + sw > imgW) {
                    sw = imgW - sx;
                }
                if (sy + sh > imgH) {
                    sh = imgH - sy;
                }

                int flipType = entry.kind == 1 ? 2 : 0;
                if ((direction == 2) || (direction == 6)) {
                    if (flipType == 2) {
                        flipType = 0;
                    } else {
                        flipType = 2;
                    }
                    dx = -(dx + sw);
                }
                g.drawRegion(res.image, sx, sy, sw, sh, flipType, x + dx, y + dy, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Parses the binary effect data for this skill.
     * <p>
     * The data contains:
     * <ol>
     *   <li>Byte: number of frame rectangles</li>
     *   <li>Per rectangle: one skipped byte and four unsigned bytes</li>
     *   <li>Short: number of layers</li>
     *   <li>Per layer: a byte count, then per point two shorts and three
     *       bytes (the last one selects the front or back list)</li>
     *   <li>Unsigned byte: sequence length, then that many shorts</li>
     *   <li>One skipped byte</li>
     *   <li>Three tables, each a byte length followed by its bytes</li>
     *   <li>Three bytes of offsets</li>
     * </ol>
     *
     * @param data the raw effect data; {@code null} is ignored
     */
    private void parseData(byte[] data) {
        if (!isNotNull(data)) {
            return;
        }
        DataInputStream in = null;
        try {
            // Clears the previous layers and frames before reading, so a parse that fails midway
            // leaves them empty or partial. ready is not reset here.
            layers.removeAllElements();
            frames = null;
            in = new DataInputStream(new ByteArrayInputStream(data));
            // ---- Parse Renderer (rectangle) definitions ----
            int numRects = in.readByte();
            frames = new Renderer[numRects];
            for (int i = 0; i < numRects; ++i) {
                in.readUnsignedByte();

                // Each rectangle is built from four unsigned bytes, so its coordinates and size
                // each range from 0 to 255.
                frames[i] = new Renderer(
                    in.readUnsignedByte(),
                    in.readUnsignedByte(),
                    in.readUnsignedByte(),
                    in.readUnsignedByte()
                );
            }

            // ---- Parse layers with Coord (point) entries ----
            int numLayers = in.readShort();
            for (int l = 0; l < numLayers; ++l) {
                // A negative point count makes the inner loop run zero times, leaving both lists
                // of that layer empty.
                int numElements = in.readByte();
                SyncVector frontPoints = new SyncVector();  // Front layer (flag == 0)
                SyncVector backPoints = new SyncVector();      // Back layer (flag != 0)

                for (int p = 0; p < numElements; ++p) {
                    Coord pt = new Coord(
                        in.readShort(),
                        in.readShort(),
                        in.readByte()
                    );
                    pt.kind = in.readByte();
                    pt.flag = in.readByte();
                    if (pt.flag == 0) {
                        frontPoints.addElement(pt);
                    } else {
                        backPoints.addElement(pt);
                    }
                }
                // Layers are stored in stream order. That position is the index that sequence
                // values and paintIndexedLayer refer to.
                layers.addElement(new Pair(frontPoints, backPoints));
            }

            // ---- Parse sequence array (animation timeline) ----
            int seqLen = (short) in.readUnsignedByte();
            sequence = new byte[seqLen];
            int sectionIndex = 0;
            for (int s = 0; s < seqLen; ++s) {
                // Each entry is read as a short but keeps only its low byte.
                sequence[s] = (byte) in.readShort();
                // Each -1 entry advances sectionIndex, and non-separator entries from sections 2
                // to 8 are collected as decimal strings. For example, 3,-1,5,-1,9,9,-1,2 puts 9
                // and 9 into listB and 2 into listC.
                if (hasDetail) {
                    // Collect values into lists by section; -1 separates the sections
                    if (sectionIndex == 2 && sequence[s] != -1) {
                        listB.addElement(String.valueOf(sequence[s]));
                    }
                    if (sectionIndex == 3 && sequence[s] != -1) {
                        listC.addElement(String.valueOf(sequence[s]));
                    }
                    if (sectionIndex == 4 && sequence[s] != -1) {
                        listD.addElement(String.valueOf(sequence[s]));
                    }
                    if (sectionIndex == 5 && sequence[s] != -1) {
                        listE.addElement(String.valueOf(sequence[s]));
                    }
                    if (sectionIndex == 6 && sequence[s] != -1) {
                        listF.addElement(String.valueOf(sequence[s]));
                    }
                    if (sectionIndex == 7 && sequence[s] != -1) {
                        listG.addElement(String.valueOf(sequence[s]));
                    }
                    if (sectionIndex == 8 && sequence[s] != -1) {
                        listH.addElement(String.valueOf(sequence[s]));
                    }
                    if (sequence[s] == -1) {
                        sectionIndex++;
                    }
                }
            }

            if (hasDetail) {
                // These three values are taken by position, whatever the sections hold. If the
                // sequence is empty, sequence[0] throws and the parse stops.
                blockSize = sequence[0];
                valueB = sequence[2];
                valueC = sequence[3];
                bufferF = toByteArray(listB);
                bufferB = toByteArray(listC);
                bufferC = toByteArray(listD);
                bufferD = toByteArray(listE);
                bufferE = toByteArray(listF);
                bufferG = toByteArray(listG);
                // An empty section falls back to a zeroed array of blockSize bytes. A negative
                // blockSize makes that allocation throw.
                if (!isNotNull(bufferG) || bufferG.length == 0) {
                    bufferG = new byte[blockSize];
                }
                bufferH = toByteArray(listH);
                if (!isNotNull(bufferH) || bufferH.length == 0) {
                    bufferH = new byte[blockSize];
                }
                // The lists are instance fields, so they are emptied to keep a later parse from
                // appending to old values.
                listB.removeAllElements();
                listC.removeAllElements();
                listD.removeAllElements();
                listE.removeAllElements();
                listF.removeAllElements();
                listG.removeAllElements();
                listH.removeAllElements();
            }

            in.readByte();

            // ---- Parse three byte-arrays into tables ----
            int count = in.readByte();
            tables[0] = new byte[count];
            for (int t = 0; t < count; ++t) {
                tables[0][t] = in.readByte();
            }

            count = in.readByte();
            tables[1] = new byte[count];
            for (int t = 0; t < count; ++t) {
                tables[1][t] = in.readByte();
            }

            count = in.readByte();
            tables[3] = new byte[count];
            for (int t = 0; t < count; ++t) {
                tables[3][t] = in.readByte();
            }

            // ---- Store metadata ----
            ready = true;

            // Derive offsets from the table lengths, then overwrite them from the stream
            try {
                // Each offset is the table length minus 7; a 10-byte table gives 3. These values
                // remain only if reading the bytes below fails.
                offsets[0] = (byte) (tables[0].length - 7);
                offsets[1] = (byte) (tables[1].length - 7);
                offsets[2] = (byte) (tables[3].length - 7);
                offsets[3] = (byte) (tables[3].length - 7);
            } catch (Exception odx) {
            }
            offsets[0] = in.readByte();
            offsets[1] = in.readByte();
            offsets[2] = in.readByte();
            // The fourth offset has no byte of its own and repeats the third.
            offsets[3] = offsets[2];
        } catch (Exception ex) {
        } finally {
            try {
                in.close();
            } catch (Exception ex2) {
            }
        }
    }
    /**
     * Takes the effect data for this skill from the cache, requesting it
     * when no cache entry exists yet, and parses any data available.
     *
     * @param bytes data to parse when the cache holds none, may be {@code null}
     */

    private void cacheBytes(byte[] bytes) {
        try {
            // The cache key is the skill id written as a decimal string.
            ByteBlock cacheEntry = (ByteBlock) EffectCache.secondaryCache.get(new StringBuffer().append(skillId).toString());
            if (isNotNull(cacheEntry) && isNotNull(cacheEntry.data)) {
                // Data already in the cache takes precedence over the bytes passed in.
                bytes = cacheEntry.data;
            }
            // The empty placeholder entry means the network request is sent only once per skill
            // id, as long as the entry stays in the cache.
            if (!isNotNull(cacheEntry)) {
                cacheEntry = new ByteBlock();
                EffectCache.secondaryCache.put(new StringBuffer().append(skillId).toString(), cacheEntry);
                Network.getInstance().requestEffectData(skillId);
                System.currentTimeMillis();
            }
            if (bytes == null || bytes.length <= 0) {
                return;
            }
            parseData(bytes);
        } catch (Exception e) {
        }
    }

    /**
     * Returns whether this player's data has been fully loaded and
     * parsed and is ready to render.  If not, tries to load it.
     *
     * @return {@code true} if data is available for rendering,
     *         {@code false} otherwise
     */
    private boolean ensureLoaded() {
        if (ready) {
            return true;
        }
        // Every call before the data is ready repeats the cache lookup. So if the cache entry's
        // data is filled in later, a later paint call parses it.
        cacheBytes((byte[]) null);
        return false;
    }

    /**
     * Leaves skillId at 0 and loads nothing until a paint call runs ensureLoaded.
     */
    public SkillEffectPlayer() {
        new SyncVector();
        tables = new byte[4][];
        new SyncVector();
        skillId = 0;
        state = 0;
        offsets = new byte[4];
        repeat = false;
        listB = new SyncVector();
        listC = new SyncVector();
        listD = new SyncVector();
        listE = new SyncVector();
        listF = new SyncVector();
        listG = new SyncVector();
        listH = new SyncVector();
        new SyncVector();
    }

    /**
     * hasDetail is assigned before cacheBytes because parseData reads it to decide whether to
     * split the sequence into sections. State stays 0, one pass.
     */
    public SkillEffectPlayer(short skillId, boolean detail) {
        new SyncVector();
        tables = new byte[4][];
        new SyncVector();
        this.skillId = 0;
        state = 0;
        offsets = new byte[4];
        repeat = false;
        listB = new SyncVector();
        listC = new SyncVector();
        listD = new SyncVector();
        listE = new SyncVector();
        listF = new SyncVector();
        listG = new SyncVector();
        listH = new SyncVector();
        new SyncVector();
        this.skillId = skillId;
        hasDetail = detail;
        cacheBytes((byte[]) null);
    }

    /**
     * endTime -1 selects state 3, a pass then a pause of delay ms. 0 selects state 1, a single
     * pass. Any other value is a duration in milliseconds.
     */
    public SkillEffectPlayer(short skillId, long endTime, int delay, boolean repeat) {
        new SyncVector();
        tables = new byte[4][];
        new SyncVector();
        this.skillId = 0;
        state = 0;
        offsets = new byte[4];
        this.repeat = false;
        listB = new SyncVector();
        listC = new SyncVector();
        listD = new SyncVector();
        listE = new SyncVector();
        listF = new SyncVector();
        listG = new SyncVector();
        listH = new SyncVector();
        new SyncVector();
        this.skillId = skillId;
        this.endTime = endTime;
        delayMs = delay;
        this.repeat = repeat;
        cacheBytes((byte[]) null);
        if (endTime == -1L) {
            state = 3;
        } else {
            if (endTime == 0L) {
                state = 1;
            } else {
                // Turns the duration into an absolute deadline, so 2000 means two seconds from
                // now.
                this.endTime += System.currentTimeMillis();
                state = 2;
            }
        }
    }

    /**
     * Maps timeMs the same way as the constructor but leaves endTime untouched. State 2 therefore
     * keeps comparing against whatever deadline was already stored.
     */
    public void setDuration(long timeMs) {
        if (timeMs == -1L) {
            state = 3;
        } else {
            if (timeMs == 0L) {
                state = 1;
            } else {
                state = 2;
            }
        }
    }

    /**
     * With delayMs 500, pausing sets nextTick to now plus 500. advance unpauses on its first call
     * after that. A delay of zero or less forces paused to false.
     */
    private void setPaused(boolean paused) {
        if (delayMs > 0) {
            this.paused = paused;
            if (this.paused) {
                nextTick = System.currentTimeMillis() + delayMs;
            }
        } else {
            this.paused = false;
        }
    }

    /**
     * Converts a vector of decimal byte strings to a byte array.
     */
    private static byte[] toByteArray(SyncVector vector) {
        // The strings come from bytes formatted by parseData, so each one parses back to the same
        // value.
        byte[] result = new byte[vector.size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = Byte.parseByte((String) vector.elementAt(i));
        }
        return result;
    }
    public byte[] bufferF;
    public byte[] bufferB;
    public byte[] bufferC;
    public byte[] bufferE;
    public byte[] bufferG;
    public byte[] bufferH;
    public long startTime;
    public long endTime;
    /**
     * Absolute time in milliseconds at which a pause in state 3 ends.
     */
    private long nextTick;
    public int delayMs;
    private boolean paused;
    public boolean finished;
    public boolean ready;
    public boolean repeat;
    /**
     * Each element is a Pair of front and back point lists for one step.
     */
    public SyncVector layers = new SyncVector();
    private SyncVector listB;
    private SyncVector listC;
    private SyncVector listD;
    private SyncVector listE;
    private SyncVector listF;
    private SyncVector listG;
    private SyncVector listH;
    /**
     * Step indices into layers, played in order by advance.
     */
    public byte[] sequence;
    public byte blockSize;
    public byte valueB;
    public byte valueC;
    public byte[] bufferD;
    public short skillId;
    private byte[][] tables;
    private byte[] offsets;
    /**
     * Position within sequence; it is read masked to 0 through 255.
     */
    private byte sequenceStep;
    /**
     * Index of the layer the paint methods draw.
     */
    private byte currentStep;
    /**
     * Playback mode: 0 and 1 run a single pass, 2 loops until endTime, 3 loops with a pause
     * between passes.
     */
    private byte state;
    private boolean hasDetail;
    /**
     * Source rectangles into the effect image, indexed by each point's originZ.
     */
    private Renderer[] frames;

    static {
        Static.regClass(80);
        cinitclone();
    }
    public static void cinitclone() {
        new SyncHashtable();
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void clears() {
    }

}
