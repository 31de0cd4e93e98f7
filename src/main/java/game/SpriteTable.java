/*
 * Reads a packed binary table from a DataBuffer into static maps, each keyed by the decimal string
 * of a short id read from the stream. The static initializer calls cinitclone, which fills
 * constants before it creates the empty maps. load then reads six groups of parent records, each
 * holding child records, plus a flat index and a set of integer grids, in a fixed stream order. In
 * load, parents and index entries get offset, and children get tileId and flags.
 */
package game;

public final class SpriteTable {
    /**
     * Set only on child records, from the second short of each child triple; otherwise it keeps
     * the constructor's default of constants[0].
     */
    public int tileId;
    /**
     * Child records of a parent, keyed by the decimal string of the first short of each triple;
     * each instance gets its own map, so parents never share children.
     */
    public SyncHashtable children;
    /**
     * Parents of the first group in the stream; groupsB and groupsC follow it and are read with
     * the same count byte.
     */
    public static SyncHashtable groupsA;
    public static SyncHashtable groupsB;
    public static SyncHashtable groupsC;
    public static SyncHashtable groupsD;
    public static SyncHashtable groupsE;
    public static SyncHashtable groupsF;
    /**
     * Maps an id string to an int[][] whose row count is fixed by constants[2] and whose row
     * lengths come from the stream.
     */
    public static SyncHashtable frameGrids;
    /**
     * Set on parent records and index entries from the short that follows the id.
     */
    public int offset;
    /**
     * Set only on child records, from the third short of each triple.
     */
    public int flags;
    /**
     * Filled from the two-short entries read between group C and group D.
     */
    private static SyncHashtable indexI;
    /**
     * constants[0] is the start of every loop in load and the constructor default; constants[2]
     * sets the row count of each grid.
     */
    private static int[] constants;

    static {
        Static.regClass(165);
        // Runs here so constants exists before any instance is built, since the constructor reads
        // it.
        cinitclone();
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * initTables has to come first because the constructor reads constants[0]. Calling this again
     * replaces all eight maps with new empty ones and drops every table built by earlier loads.
     */
    public static void cinitclone() {
        initTables();
        SpriteTable.groupsA = new SyncHashtable();
        SpriteTable.groupsB = new SyncHashtable();
        SpriteTable.groupsC = new SyncHashtable();
        SpriteTable.groupsD = new SyncHashtable();
        SpriteTable.groupsE = new SyncHashtable();
        SpriteTable.groupsF = new SyncHashtable();
        SpriteTable.indexI = new SyncHashtable();
        SpriteTable.frameGrids = new SyncHashtable();
    }

    public SpriteTable() {
        super();
        // A fresh children map per instance, so child entries added to one parent do not show up
        // in another.
        this.children = new SyncHashtable();
        this.tileId = constants[0];
        this.flags = constants[0];
    }

    /**
     * The third assignment sets constants[2] to 6, the XOR of 0x44 and 0x42, which becomes the row
     * count of every grid in frameGrids.
     */
    private static void initTables() {
        (SpriteTable.constants = new int[3])[0] = ((-"  ".length() + (6 & -1) ^ -"  ".length() << -"  ".length() << (-(1 + -1) + (-" ".length() & -1) - -" ".length() - -(1 | 0))) & ((-1 >>> 30 ^ (1 | 0)) & (~(1 & -1) | -" ".length()) ^ -1 >>> 30 << (1 << 1 << -" ".length()) & (-1 << 1 ^ 6 << 0 << 1) << (" ".length() & (-1 ^ -1))));
        SpriteTable.constants[1] = "  ".length();
        SpriteTable.constants[2] = 0x44 ^ 0x42;
    }

    /**
     * Clears the maps first, so after a load only entries from this stream remain in them. Any
     * exception, such as running past the end of input, ends reading quietly in the catch and
     * leaves the maps filled only with the records read so far.
     */
    public static void load(final DataBuffer binaryStream) {
        try {
            SpriteTable.groupsC.clear();
            SpriteTable.groupsA.clear();
            SpriteTable.groupsB.clear();
            SpriteTable.groupsF.clear();
            SpriteTable.groupsD.clear();
            SpriteTable.groupsE.clear();
            SpriteTable.frameGrids.clear();
            // This single unsigned count drives all three of the A, B and C loops, so the stream
            // must hold the same number of records in each of those groups.
            int n = binaryStream.getInput().readUnsignedByte();
            for (int i = constants[0]; lessThan(i, n); ++i) {
                // Record header: a signed length byte counted in shorts, then the parent id short,
                // then the offset short.
                final int byte1 = binaryStream.getInput().readByte();
                final int short1 = binaryStream.getInput().readShort();
                final int short2 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable = new SpriteTable();
                spriteTable.offset = short2;
                // The length includes the two header shorts, so subtracting 2 leaves the child
                // shorts. Each pass consumes one triple of id, tileId and flags and steps j by 3.
                for (int j = constants[0]; lessThan(j, byte1 - "  ".length()); j += "   ".length()) {
                    final int short3 = binaryStream.getInput().readShort();
                    final int short4 = binaryStream.getInput().readShort();
                    final int short5 = binaryStream.getInput().readShort();
                    final SpriteTable spriteTable2 = new SpriteTable();
                    spriteTable2.tileId = short4;
                    spriteTable2.flags = short5;
                    spriteTable.children.put(String.valueOf(short3), spriteTable2);
                }
                // Keyed by String.valueOf of the id, so callers must look a parent up by the same
                // decimal string.
                SpriteTable.groupsA.put(String.valueOf(short1), spriteTable);
            }
            // Same record layout as the A loop, read for group B with the same count n.
            for (int k = constants[0]; lessThan(k, n); ++k) {
                final int byte2 = binaryStream.getInput().readByte();
                final int short6 = binaryStream.getInput().readShort();
                final int short7 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable3 = new SpriteTable();
                spriteTable3.offset = short7;
                for (int l = constants[0]; lessThan(l, byte2 - "  ".length()); l += "   ".length()) {
                    final int short8 = binaryStream.getInput().readShort();
                    final int short9 = binaryStream.getInput().readShort();
                    final int short10 = binaryStream.getInput().readShort();
                    final SpriteTable spriteTable4 = new SpriteTable();
                    spriteTable4.tileId = short9;
                    spriteTable4.flags = short10;
                    spriteTable3.children.put(String.valueOf(short8), spriteTable4);
                }
                SpriteTable.groupsB.put(String.valueOf(short6), spriteTable3);
            }
            // Same record layout again, for group C, still using the first count byte.
            for (int n2 = constants[0]; lessThan(n2, n); ++n2) {
                final int byte3 = binaryStream.getInput().readByte();
                final int short11 = binaryStream.getInput().readShort();
                final int short12 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable5 = new SpriteTable();
                spriteTable5.offset = short12;
                for (int n3 = constants[0]; lessThan(n3, byte3 - "  ".length()); n3 += "   ".length()) {
                    final int short13 = binaryStream.getInput().readShort();
                    final int short14 = binaryStream.getInput().readShort();
                    final int short15 = binaryStream.getInput().readShort();
                    final SpriteTable spriteTable6 = new SpriteTable();
                    spriteTable6.tileId = short14;
                    spriteTable6.flags = short15;
                    spriteTable5.children.put(String.valueOf(short13), spriteTable6);
                }
                SpriteTable.groupsC.put(String.valueOf(short11), spriteTable5);
            }
            n = binaryStream.getInput().readUnsignedByte();
            // the count is in shorts here: each entry takes two of them
            for (int index = constants[0]; lessThan(index, n); index += 2) {
                // Each index entry is an id short and an offset short; no children are read for
                // it.
                final int short16 = binaryStream.getInput().readShort();
                final int short17 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable7 = new SpriteTable();
                spriteTable7.offset = short17;
                SpriteTable.indexI.put(String.valueOf(short16), spriteTable7);
            }
            // A third count byte, shared by the D, E and F loops below.
            n = binaryStream.getInput().readUnsignedByte();
            for (int n4 = constants[0]; lessThan(n4, n); ++n4) {
                final int byte4 = binaryStream.getInput().readByte();
                final int short18 = binaryStream.getInput().readShort();
                final int short19 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable8 = new SpriteTable();
                spriteTable8.offset = short19;
                for (int n5 = constants[0]; lessThan(n5, byte4 - "  ".length()); n5 += "   ".length()) {
                    final int short20 = binaryStream.getInput().readShort();
                    final int short21 = binaryStream.getInput().readShort();
                    final int short22 = binaryStream.getInput().readShort();
                    final SpriteTable spriteTable9 = new SpriteTable();
                    spriteTable9.tileId = short21;
                    spriteTable9.flags = short22;
                    spriteTable8.children.put(String.valueOf(short20), spriteTable9);
                }
                SpriteTable.groupsD.put(String.valueOf(short18), spriteTable8);
            }
            // Same layout as the D loop, for group E with the same count.
            for (int n6 = constants[0]; lessThan(n6, n); ++n6) {
                final int byte5 = binaryStream.getInput().readByte();
                final int short23 = binaryStream.getInput().readShort();
                final int short24 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable10 = new SpriteTable();
                spriteTable10.offset = short24;
                for (int n7 = constants[0]; lessThan(n7, byte5 - "  ".length()); n7 += "   ".length()) {
                    final int short25 = binaryStream.getInput().readShort();
                    final int short26 = binaryStream.getInput().readShort();
                    final int short27 = binaryStream.getInput().readShort();
                    final SpriteTable spriteTable11 = new SpriteTable();
                    spriteTable11.tileId = short26;
                    spriteTable11.flags = short27;
                    spriteTable10.children.put(String.valueOf(short25), spriteTable11);
                }
                SpriteTable.groupsE.put(String.valueOf(short23), spriteTable10);
            }
            // Same layout again, for group F, the last of the parent groups.
            for (int n8 = constants[0]; lessThan(n8, n); ++n8) {
                final int byte6 = binaryStream.getInput().readByte();
                final int short28 = binaryStream.getInput().readShort();
                final int short29 = binaryStream.getInput().readShort();
                final SpriteTable spriteTable12 = new SpriteTable();
                spriteTable12.offset = short29;
                for (int n9 = constants[0]; lessThan(n9, byte6 - "  ".length()); n9 += "   ".length()) {
                    final int short30 = binaryStream.getInput().readShort();
                    final int short31 = binaryStream.getInput().readShort();
                    final int short32 = binaryStream.getInput().readShort();
                    final SpriteTable spriteTable13 = new SpriteTable();
                    spriteTable13.tileId = short31;
                    spriteTable13.flags = short32;
                    spriteTable12.children.put(String.valueOf(short30), spriteTable13);
                }
                SpriteTable.groupsF.put(String.valueOf(short28), spriteTable12);
            }
            // Signed count of grids; a value of zero or below reads no grids.
            final int byte7 = binaryStream.getInput().readByte();
            for (int n10 = constants[0]; lessThan(n10, byte7); ++n10) {
                final short short33 = binaryStream.getInput().readShort();
                // The row count comes from constants[2], not from the stream; each row then starts
                // with its own length byte, followed by that many shorts.
                final int[][] array = new int[constants[2]][];
                for (int n11 = constants[0]; lessThan(n11, constants[2]); ++n11) {
                    // A negative length byte makes the row allocation throw, which the catch
                    // swallows, ending the load.
                    final byte byte8 = binaryStream.getInput().readByte();
                    array[n11] = new int[byte8];
                    for (int n12 = constants[0]; lessThan(n12, byte8); ++n12) {
                        array[n11][n12] = binaryStream.getInput().readShort();
                    }
                }
                // Keyed by the decimal string of the grid id short read at the start of this
                // entry.
                SpriteTable.frameGrids.put(String.valueOf(short33), array);
            }
        }
        catch (final Exception ex) {
        }
    }

    // intentionally empty
    public static void clears() {}
}
