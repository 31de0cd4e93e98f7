/*
 * Loads a skill effect's binary description from EffectCache, turns it into image-region frames,
 * groups of positioned draws and a playback sequence, and draws a chosen group from the cached
 * effect image. Construction calls loadData, which parses bytes already in the cache or, the first
 * time a skill is seen, registers an empty DataBuffer and asks ActionSender for the data. Until
 * parsing sets loaded, each paint method retries the load through isReady and draws nothing.
 * update moves sequenceIndex through sequence each tick according to playMode and stores the
 * chosen group in currentGroup, which the two three-argument paint methods read; paintGroup and
 * the five-argument paintTopEffects take the group index directly. Mode numbers, transforms and
 * many indices are read from the static sequenceData table, which the static initializer fills
 * before any instance field initializer sizes pathTables and offsets from it.
 */
package game2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * 该类用于管理游戏中技能效果的加载、播放、绘制及时间控制。
 * <p>
 * 技能效果由图片帧和若干组位置（Position）信息构成，支持多种播放模式，
 * 数据通过缓存获取。
 * </p>
 */
public final class SkillEffect {
    /** 图片帧定义，每个 Renderer 表示图片上的一块区域 */
    private Renderer[] frames;
    /** 播放顺序对应的组索引序列 */
    public byte[] sequence;
    /** 播放模式 */
    private byte playMode;
    /** 技能ID */
    public short skillId;
    /** 效果结束时间戳，仅在播放模式2下有效 */
    public long endTime;
    public boolean repeat;
    /** 大于 0 时为播放模式3每轮结束后的等待毫秒数 */
    public int durationMs;
    /** 播放模式3特有，当前是否在等待状态 */
    private boolean waiting;
    /** 播放序列当前索引 */
    private byte sequenceIndex;
    /** 等待结束的时间（播放模式3） */
    private long nextTickTime;
    /** 当前显示的组编号 */
    private byte currentGroup;
    /** 群组列表，包含所有用于绘制的数据组 */
    public SyncVector groups = new SyncVector();
    public long timeStamp;
    /** 解析时是否按 -1 分段收集序列数据 */
    private boolean hasAltPath;
    /** 数据是否已解析完成 */
    public boolean loaded;
    /** 路径表 */
    private byte[][] pathTables = new byte[sequenceData[0]][];
    /** 偏移表 */
    private byte[] offsets = new byte[sequenceData[0]];
    /**
     * Filled only when hasAltPath is set: each array holds the non -1 entries of one -1 separated
     * segment of sequence, bucketTwoBytes for segment 2 up to bucketEightBytes for segment 8.
     */
    public byte[] bucketTwoBytes;
    public byte[] bucketThreeBytes;
    public byte[] bucketFourBytes;
    public byte[] bucketFiveBytes;
    public byte[] bucketSixBytes;
    public byte[] bucketSevenBytes;
    public byte[] bucketEightBytes;
    /**
     * originX, slotCount and flagByte are copied from sequence[2], sequence[0] and sequence[3]
     * after an alternate-path parse.
     */
    public byte originX;
    public byte slotCount;
    public byte flagByte;
    /** 是否已播放完一轮 */
    public boolean looped;
    /**
     * Scratch lists of decimal strings used while parsing; emptied at the end of each
     * alternate-path parse so a later parse starts from nothing.
     */
    private SyncVector bucketTwo = new SyncVector();
    private SyncVector bucketThree = new SyncVector();
    private SyncVector bucketFour = new SyncVector();
    private SyncVector bucketFive = new SyncVector();
    private SyncVector bucketSix = new SyncVector();
    private SyncVector bucketSeven = new SyncVector();
    private SyncVector bucketEight = new SyncVector();

    /**
     * Leaves every field at its default, so skillId is 0 and the first isReady call looks up the
     * cache entry for skill 0.
     */
    public SkillEffect() {
    }

    /**
     * playMode stays 0, a plain looping mode; hasAltPath must be set before loadData because
     * parseSequenceData reads it while splitting the sequence.
     */
    public SkillEffect(short skillId, boolean useAltPath) {
        this.skillId = skillId;
        this.hasAltPath = useAltPath;
        this.loadData((byte[]) null);
    }

    public SkillEffect(short skillId, long endTime, int limitTime, boolean flag) {
        this.skillId = skillId;
        this.endTime = endTime;
        this.durationMs = limitTime;
        this.repeat = flag;
        this.loadData((byte[]) null);
        // endTime -1 selects mode 3 (pause durationMs between rounds), 0 selects mode 1 (plain
        // loop), and any other value is taken as a duration: e.g. 5000 becomes now + 5000 and
        // selects mode 2, which marks looped once that moment passes.
        if(compareTimes(endTime, -1L) == 0) {
            this.playMode = (byte) sequenceData[4];
        } else if(compareTimes(endTime, 0L) == 0) {
            this.playMode = (byte) sequenceData[9];
        } else {
            // The relative duration becomes an absolute wall-clock deadline that update compares
            // with the current time.
            this.endTime += System.currentTimeMillis();
            this.playMode = (byte) sequenceData[2];
        }

    }

    /**
     * 从缓存中取数据并解析；缓存中还没有时先登记并请求该技能数据
     * @param cachedData 备用数据
     */
    private void loadData(byte[] cachedData) {
        try {
            // The cache is keyed by the decimal string of skillId, e.g. skill 120 is stored under
            // "120".
            DataBuffer dataBuf = (DataBuffer) EffectCache.tempBuffer.get(String.valueOf(this.skillId));
            if(dataBuf != null && dataBuf.data != null) {
                cachedData = dataBuf.data;
            }

            // A missing entry is replaced by an empty DataBuffer before the request is sent, so
            // later calls find the entry and do not request the same skill again while its data is
            // pending.
            if(dataBuf == null) {
                dataBuf = new DataBuffer();
                EffectCache.tempBuffer.put(String.valueOf(this.skillId), dataBuf);
                ActionSender.getInstance().notifySkill(this.skillId);
            }

            // Nothing is parsed while the buffer is still empty; loaded stays false and isReady
            // will call back here.
            if(cachedData != null && cachedData.length > 0) {
                this.parseSequenceData(cachedData);
            }
        } catch (Exception ex) {
            ;
        }
    }

    /**
     * Enters or leaves the pause used by play mode 3. With durationMs of 0 or less the pause is
     * never entered; with, say, 500 it lasts until update sees the clock pass now + 500.
     */
    private void setWaiting(boolean state) {
        if(this.durationMs > 0) {
            this.waiting = state;
            if(this.waiting) {
                this.nextTickTime = System.currentTimeMillis() + (long)this.durationMs;
            }
        } else {
            this.waiting = false;
        }

    }

    /**
     * 设置技能播放模式
     * @param endTimestamp 时间值，-1 与 0 为特殊值
     */
    public final void setDelay(long endTimestamp) {
        // Same -1 / 0 / other mapping as the four-argument constructor, but only playMode changes:
        // endTime is not touched, so a positive value sets no new deadline.
        if(compareTimes(endTimestamp, -1L) == 0) {
            this.playMode = (byte) sequenceData[4];
        } else if(compareTimes(endTimestamp, 0L) == 0) {
            this.playMode = (byte) sequenceData[9];
        } else {
            this.playMode = (byte) sequenceData[2];
        }

    }

    /**
     * 数据是否已解析完成，未完成时尝试重新加载
     */
    private boolean isReady() {
        // Returns false even when the retry succeeds, so drawing starts on the next call at the
        // earliest.
        if(this.loaded) {
            return true;
        } else {
            this.loadData((byte[]) null);
            return false;
        }
    }

    /**
     * Filled by initConstantTable: indices 0 to 9 hold 4, 0, 2, -1, 3, 5, 6, 7, 8, 1, and the
     * class reads these indices in place of literals, e.g. sequenceData[1] is 0 and
     * sequenceData[9] is 1.
     */
    private static int[] sequenceData;

    /**
     * 绘制底层特效（多图片帧拼接）
     * @param x 绘制中心X
     * @param y 绘制中心Y
     */
    public final void paintBottomEffects(final ScaledGraphics g, final int x, final int y) {
        // Draws the first list of the group chosen by update, the positions whose flags byte was
        // 0, each at (x + pos.x, y + pos.y); nothing is drawn while unloaded, during a mode 3
        // pause, or when currentGroup is past the last group.
        try {
            if (!this.isReady()) {
                return;
            }
            if (this.waiting) {
                return;
            }
            if (this.currentGroup >= this.groups.size()) {
                return;
            }
            final SyncVector group = ((EntryPair) this.groups.elementAt((int) this.currentGroup)).first;
            for (int i = sequenceData[1]; i < group.size(); ++i) {
                final Position data = (Position) group.elementAt(i);
                // pos.z indexes frames; the image is fetched again for every position, so
                // positions are skipped while the image is not yet cached.
                final Renderer frm = this.frames[data.z];

                CachedImage cached = EffectCache.getEffect(this.skillId);
                if (cached != null && cached.image != null) {
                    // Positions whose kind is 1 are drawn with transform 2, all others with
                    // transform 0.
                    final int vflip = (data.kind == sequenceData[9])
                            ? sequenceData[2]
                            : sequenceData[1];

                    int sx = data.x,
                            sw = frm.width,
                            sh = frm.height;

                    int dx = frm.x,
                            dy = frm.y;

                    // Clamps the source region to the image: a start beyond the edge resets to 0
                    // and an overhang is trimmed, e.g. image width 100, frm.x 90 and frm.width 20
                    // give a 10 pixel wide region.
                    if (dx > cached.image.getWidth())
                        dx = sequenceData[1];
                    if (dy > cached.image.getHeight())
                        dy = sequenceData[1];
                    if (dx + sw > cached.image.getWidth())
                        sw = cached.image.getWidth() - dx;
                    if (dy + sh > cached.image.getHeight())
                        sh = cached.image.getHeight() - dy;

                    g.drawRegion(cached.image, dx, dy, sw, sh, vflip,
                            x + sx, y + data.y, 0);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();

            // 调试日志记录
            System.err.println("Err DataSkillEff  " + "paintBottomEff" + ':' + this.skillId);
        }
    }


    /**
     * 绘制技能效果某一组帧到指定位置
     * @param g Graphics对象
     * @param x  绘制原点X
     * @param y  绘制原点y
     * @param group   组索引
     * @param selectPos 绘制方向
     */
    public final void paintGroup(final ScaledGraphics g, final int x, final int y, final int group, int selectPos) {
        // Draws the second list, the positions with a non-zero flags byte, of an explicit group
        // index, ignoring currentGroup and the mode 3 pause.
        if (!this.isReady() || group >= this.groups.size()) {
            return;
        }
        EntryPair entryPair = (EntryPair) this.groups.elementAt(group);

        try {
            final SyncVector sec = entryPair.second;
            for (int index = 0; index < sec.size(); index++) {
                final Position pos = (Position) sec.elementAt(index);
                final Renderer frm = this.frames[pos.z];

                CachedImage cached = EffectCache.getEffect(this.skillId);
                if (cached != null && cached.image != null) {
                    int off_x = pos.x;
                    int dw = frm.width;
                    int dh = frm.height;

                    int ax = frm.x;
                    int ay = frm.y;

                    int imgW = cached.image.getWidth();
                    int imgH = cached.image.getHeight();

                    // Same clamping as in the three-argument paint methods.
                    if (ax > imgW) ax = sequenceData[1];
                    if (ay > imgH) ay = sequenceData[1];
                    if (ax + dw > imgW) dw = imgW - ax;
                    if (ay + dh > imgH) dh = imgH - ay;

                    final int vflip = (pos.kind == sequenceData[9])
                            ? sequenceData[2]
                            : sequenceData[1];

                    // 方向为 2 或 6 时水平镜像
                    int hflip = vflip;
                    // For directions 2 and 6 the transform toggles between 0 and 2 and the x
                    // offset is reflected around the origin: offset 5 with width 10 becomes -15,
                    // so the region covers -15..-5 instead of 5..15.
                    if (selectPos == sequenceData[2] || selectPos == sequenceData[6]) {
                        if (vflip == sequenceData[2]) {
                            hflip = sequenceData[1];
                        } else {
                            hflip = sequenceData[2];
                        }
                        off_x = -(off_x + dw);
                    }
                    g.drawRegion(cached.image, ax, ay, dw, dh, hflip,
                            x + off_x, y + pos.y, 0);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * 绘制顶层特效（多图片帧拼接）
     * @param x  绘制中心X
     * @param y 绘制中心Y
     */
    public final void paintTopEffects(final ScaledGraphics g, final int x, final int y) {
        try {
            // Same steps as paintBottomEffects, but over the group's second list, the positions
            // whose flags byte was non-zero.
            if (!this.isReady()) {
                return;
            }
            if (this.waiting) {
                return;
            }
            if (this.currentGroup >= this.groups.size()) {
                return;
            }

            final SyncVector second = ((EntryPair) this.groups.elementAt((int) this.currentGroup)).second;
            final int start = sequenceData[1];
            for (int i = start; i < second.size(); ++i) {
                final Position data = (Position) second.elementAt(i);
                final Renderer frm = this.frames[data.z];

                CachedImage cached = EffectCache.getEffect(this.skillId);
                if (cached != null && cached.image != null) {
                    final int vflip = (data.kind == sequenceData[9])
                            ? sequenceData[2]
                            : sequenceData[1];

                    int sx = data.x,
                            sw = frm.width,
                            sh = frm.height;

                    int dx = frm.x,
                            dy = frm.y;

                    if (dx > cached.image.getWidth())
                        dx = sequenceData[1];
                    if (dy > cached.image.getHeight())
                        dy = sequenceData[1];
                    if (dx + sw > cached.image.getWidth())
                        sw = cached.image.getWidth() - dx;
                    if (dy + sh > cached.image.getHeight())
                        sh = cached.image.getHeight() - dy;

                    g.drawRegion(cached.image, dx, dy, sw, sh, vflip,
                            x + sx, y + data.y, 0);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();

            // 调试日志记录
            System.err.println("Err DataSkillEff  " + "paintBottomEff" + ':' + this.skillId);
        }
    }

    /**
     * 绘制指定组的顶层特效
     * @param g         绘制上下文
     * @param x         绘制原点X
     * @param y         绘制原点y
     * @param group     组索引
     * @param selectPos 绘制方向
     */
    public final void paintTopEffects(final ScaledGraphics g, final int x, final int y, final int group, int selectPos) {
        // Same steps as paintGroup, direction mirroring included, but over the group's first list,
        // the positions whose flags byte was 0.
        if (!this.isReady() || group >= this.groups.size()) {
            return;
        }
        EntryPair entryPair = (EntryPair) this.groups.elementAt(group);

        try {
            final SyncVector first = entryPair.first;
            for (int index = 0; index < first.size(); index++) {
                final Position pos = (Position) first.elementAt(index);
                final Renderer frm = this.frames[pos.z];

                CachedImage cached = EffectCache.getEffect(this.skillId);
                if (cached != null && cached.image != null) {
                    int off_x = pos.x;
                    int dw = frm.width;
                    int dh = frm.height;

                    int ax = frm.x;
                    int ay = frm.y;

                    int imgW = cached.image.getWidth();
                    int imgH = cached.image.getHeight();

                    if (ax > imgW) ax = sequenceData[1];
                    if (ay > imgH) ay = sequenceData[1];
                    if (ax + dw > imgW) dw = imgW - ax;
                    if (ay + dh > imgH) dh = imgH - ay;

                    final int vflip = (pos.kind == sequenceData[9])
                            ? sequenceData[2]
                            : sequenceData[1];

                    // 方向为 2 或 6 时水平镜像
                    int hflip = vflip;
                    if (selectPos == sequenceData[2] || selectPos == sequenceData[6]) {
                        if (vflip == sequenceData[2]) {
                            hflip = sequenceData[1];
                        } else {
                            hflip = sequenceData[2];
                        }
                        off_x = -(off_x + dw);
                    }
                    g.drawRegion(cached.image, ax, ay, dw, dh, hflip,
                            x + off_x, y + pos.y, 0);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * 把字符串数据转换为byte[]类型数据,并返回
     * @param values 字符串数据
     * @return 返回byte
     */
    private static byte[] toByteArray(final SyncVector values) {
        // Each element must be the decimal text of a byte, as parseSequenceData stores it; an
        // empty list gives an empty array.
        final byte[] data = new byte[values.size()];
        for (int i = sequenceData[1]; i < data.length; ++i) {
            data[i] = Byte.parseByte((String) values.elementAt(i));
        }
        return data;
    }

    /**
     * 解析并加载技能效果的序列数据，构建帧、组、路径、偏移等数据结构
     * @param data 原始数据
     */
    private void parseSequenceData(final byte[] data) {
        // Reads, in order: a signed byte frame count and per frame one skipped byte plus four
        // unsigned bytes; a short group count and per group a byte position count with two shorts,
        // a byte, a kind byte and a flags byte per position; an unsigned byte sequence length and
        // that many shorts; one skipped byte, three length-prefixed byte tables and three offset
        // bytes.
        if(data != null) {
            DataInputStream dis = null;

            try {
                // Old groups are dropped first, so a reparse replaces rather than appends; a
                // failure part way keeps whatever was read up to that point.
                this.groups.removeAllElements();
                this.frames = null;
                dis = new DataInputStream(new ByteArrayInputStream(data));
                // Counts are signed bytes, so usable frame counts run from 0 to 127; a larger
                // value reads negative and the array allocation throws, ending the parse with
                // loaded false.
                byte numRenderers = dis.readByte();
                this.frames = new Renderer[numRenderers];

                int index;
                for(index = sequenceData[1]; index < numRenderers; ++index) {
                    // 每帧的首字节不使用
                    dis.readUnsignedByte();
                    // Four unsigned bytes, each 0 to 255, are passed to the Renderer constructor
                    // in stream order.
                    this.frames[index] = new Renderer(dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte());
                }

                short count = dis.readShort();

                int posIndex;
                for(int m = sequenceData[1]; m < count; ++m) {
                    byte num = dis.readByte();
                    SyncVector first = new SyncVector();
                    SyncVector second = new SyncVector();

                    for(posIndex = sequenceData[1]; posIndex < num; ++posIndex) {
                        Position pos;
                        (pos = new Position(dis.readShort(), dis.readShort(), dis.readByte())).kind = dis.readByte();
                        pos.flags = dis.readByte();
                        // Flags 0 sends the position to the group's first list, any other value to
                        // its second list; each group becomes one EntryPair.
                        if(pos.flags == 0) {
                            first.addElement(pos);
                        } else {
                            second.addElement(pos);
                        }
                    }

                    this.groups.addElement(new EntryPair(first, second));
                }

                // Read unsigned, so the sequence holds at most 255 entries, which fits update's
                // sequenceIndex & 0xFF range.
                short length = (short) dis.readUnsignedByte();
                this.sequence = new byte[length];
                // 以 -1 为分隔，把序列分段收集到各 bucket
                int bucket = sequenceData[1];

                for(int j = sequenceData[1]; j < length; ++j) {
                    // Each entry is a short in the stream but only its low byte is kept.
                    this.sequence[j] = (byte) dis.readShort();
                    // -1 entries only advance the segment counter and are never collected, and
                    // segments 0 and 1 are not collected at all: e.g. 3, 10, -1, 0, -1, 1, 2, -1,
                    // 9 puts "1" and "2" into bucketTwo and "9" into bucketThree.
                    if(this.hasAltPath) {
                        if(bucket == sequenceData[2] && this.sequence[j] != sequenceData[3]) {
                            this.bucketTwo.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(bucket == sequenceData[4] && this.sequence[j] != sequenceData[3]) {
                            this.bucketThree.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(bucket == sequenceData[0] && this.sequence[j] != sequenceData[3]) {
                            this.bucketFour.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(bucket == sequenceData[5] && this.sequence[j] != sequenceData[3]) {
                            this.bucketFive.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(bucket == sequenceData[6] && this.sequence[j] != sequenceData[3]) {
                            this.bucketSix.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(bucket == sequenceData[7] && this.sequence[j] != sequenceData[3]) {
                            this.bucketSeven.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(bucket == sequenceData[8] && this.sequence[j] != sequenceData[3]) {
                            this.bucketEight.addElement(String.valueOf(this.sequence[j]));
                        }

                        if(this.sequence[j] == sequenceData[3]) {
                            ++bucket;
                        }
                    }
                }

                if(this.hasAltPath) {
                    // These index reads need at least four sequence entries; a shorter sequence
                    // throws here and the parse stops with loaded false.
                    this.slotCount = this.sequence[sequenceData[1]];
                    this.originX = this.sequence[sequenceData[2]];
                    this.flagByte = this.sequence[sequenceData[4]];
                    this.bucketTwoBytes = toByteArray(this.bucketTwo);
                    this.bucketThreeBytes = toByteArray(this.bucketThree);
                    this.bucketFourBytes = toByteArray(this.bucketFour);
                    this.bucketFiveBytes = toByteArray(this.bucketFive);
                    this.bucketSixBytes = toByteArray(this.bucketSix);
                    this.bucketSevenBytes = toByteArray(this.bucketSeven);
                    // Segments 7 and 8 may be absent; they then default to slotCount zero bytes,
                    // e.g. slotCount 3 gives {0, 0, 0}.
                    if(this.bucketSevenBytes == null || this.bucketSevenBytes.length == 0) {
                        this.bucketSevenBytes = new byte[this.slotCount];
                    }

                    this.bucketEightBytes = toByteArray(this.bucketEight);
                    if(this.bucketEightBytes == null || this.bucketEightBytes.length == 0) {
                        this.bucketEightBytes = new byte[this.slotCount];
                    }

                    this.bucketTwo.removeAllElements();
                    this.bucketThree.removeAllElements();
                    this.bucketFour.removeAllElements();
                    this.bucketFive.removeAllElements();
                    this.bucketSix.removeAllElements();
                    this.bucketSeven.removeAllElements();
                    this.bucketEight.removeAllElements();
                }

                // One byte is skipped before the three path tables.
                dis.readByte();
                int bucketCount = dis.readByte();
                // Each table is a signed length byte followed by that many bytes; the three tables
                // go to slots 0, 1 and 3 in that order.
                this.pathTables[sequenceData[1]] = new byte[bucketCount];

                for(index = sequenceData[1]; index < bucketCount; ++index) {
                    this.pathTables[sequenceData[1]][index] = dis.readByte();
                }

                bucketCount = dis.readByte();
                this.pathTables[sequenceData[9]] = new byte[bucketCount];

                for(index = sequenceData[1]; index < bucketCount; ++index) {
                    this.pathTables[sequenceData[9]][index] = dis.readByte();
                }

                bucketCount = dis.readByte();
                this.pathTables[sequenceData[4]] = new byte[bucketCount];

                for(index = sequenceData[1]; index < bucketCount; ++index) {
                    this.pathTables[sequenceData[4]][index] = dis.readByte();
                }

                // Set before the offsets are read, so a stream that ends right after the path
                // tables still counts as loaded.
                this.loaded = sequenceData[9] != 0;

                // 先按路径表长度估算偏移，随后由数据中的值覆盖
                try {
                    // Fallback offsets of table length minus 7 for any slot whose byte cannot be
                    // read below, e.g. a 10-byte table gives 3; slots 2 and 3 both derive from
                    // table slot 3.
                    this.offsets[sequenceData[1]] = (byte)(this.pathTables[sequenceData[1]].length - sequenceData[7]);
                    this.offsets[sequenceData[9]] = (byte)(this.pathTables[sequenceData[9]].length - sequenceData[7]);
                    this.offsets[sequenceData[2]] = (byte)(this.pathTables[sequenceData[4]].length - sequenceData[7]);
                    this.offsets[sequenceData[4]] = (byte)(this.pathTables[sequenceData[4]].length - sequenceData[7]);
                } catch (Exception ex) {
                    ;
                }

                // Stream values overwrite the fallbacks in the order 0, 1, 2 and slot 3 copies
                // slot 2; an early end of stream keeps the remaining fallbacks, slot 3's included
                // if slot 2's read fails.
                this.offsets[sequenceData[1]] = dis.readByte();
                this.offsets[sequenceData[9]] = dis.readByte();
                this.offsets[sequenceData[2]] = dis.readByte();
                this.offsets[sequenceData[4]] = this.offsets[sequenceData[2]];
            } catch (Exception ex) {
                ;
            } finally {
                try {
                    dis.close();
                } catch (Exception ex) {
                    ;
                }

            }

        }
    }

    /**
     * 初始化常量表
     */
    private static void initConstantTable() {
        sequenceData = new int[10];
        sequenceData[0] = 4;
        sequenceData[1] = 0;
        sequenceData[2] = 2;
        sequenceData[3] = -1;
        sequenceData[4] = 3;
        sequenceData[5] = 5;
        sequenceData[6] = 6;
        sequenceData[7] = 7;
        sequenceData[8] = 8;
        sequenceData[9] = 1;
    }

    /**
     * 每帧调用，驱动技能效果动画播放（多模式）
     */
    public final void update() {
        // Does nothing until at least one group is parsed. The index is advanced before the
        // lookup, so the first tick shows sequence[1] and sequence[0] appears only after a wrap.
        if(this.groups.size() > 0) {
            try {
                if(!this.waiting) {
                    // Modes 0 and 1 behave alike; mode 2 also loops but sets looped only once
                    // endTime has passed; mode 3 pauses after each round; any other mode leaves
                    // the current group unchanged.
                    switch(this.playMode) {
                        case 0:
                            ++this.sequenceIndex;
                            // sequenceIndex is a byte, so & 0xFF reads it as 0 to 255: after 127
                            // it becomes -128, read as 128.
                            if((this.sequenceIndex & 0xFF) >= this.sequence.length) {
                                this.looped = sequenceData[9] != 0;
                                this.sequenceIndex = (byte) sequenceData[1];
                            }

                            // The chosen entry is used directly as the group index by the
                            // three-argument paint methods.
                            this.currentGroup = this.sequence[this.sequenceIndex & 0xFF];
                            break;
                        case 1:
                            ++this.sequenceIndex;
                            if((this.sequenceIndex & 0xFF) >= this.sequence.length) {
                                this.sequenceIndex = (byte)sequenceData[1];
                                this.looped = sequenceData[9] != 0;
                            }

                            this.currentGroup = this.sequence[this.sequenceIndex & 0xFF];
                            break;
                        case 2:
                            ++this.sequenceIndex;
                            if(compareTimes(this.endTime - System.currentTimeMillis(), 0L) < 0) {
                                this.looped = sequenceData[9] != 0;
                            }

                            if((this.sequenceIndex & 0xFF) >= this.sequence.length) {
                                this.sequenceIndex = (byte)sequenceData[1];
                            }

                            this.currentGroup = this.sequence[this.sequenceIndex & 0xFF];
                            break;
                        case 3:
                            ++this.sequenceIndex;
                            if((this.sequenceIndex & 0xFF) >= this.sequence.length) {
                                this.sequenceIndex = (byte)sequenceData[1];
                                // Wrapping starts the pause, during which the three-argument paint
                                // methods draw nothing.
                                this.setWaiting(sequenceData[9] != 0);
                            }
                
                            this.currentGroup = this.sequence[this.sequenceIndex & 0xFF];
                    }
                } else if(compareTimes(this.nextTickTime - System.currentTimeMillis(), 0L) < 0) {
                    this.setWaiting(sequenceData[1] != 0);
                }
            } catch (Exception ex) {
                ;
            }

        }
    }

    /**
     * Rebuilds the constant table used throughout the instance methods.
     */
    public static void cinitclone() {
        initConstantTable();
        new SyncHashtable();
    }

    /**
     * Three-way comparison giving -1, 0 or 1 as a is below, equal to or above b; e.g.
     * compareTimes(endTime, -1L) == 0 tests for the -1 marker.
     */
    private static int compareTimes(long a, long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    public static void clears() {
    }

    static {
        // Runs once when the class loads, so sequenceData is filled before any instance field
        // initializer reads sequenceData[0].
        Static.regClass(80);
        cinitclone();
    }
}
