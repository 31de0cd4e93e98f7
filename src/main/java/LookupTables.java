/**
 * Builds two static tables and a set of scalar settings once, at class load, all read from a
 * constant pool filled by initConstants. stateTable is a jagged array whose rows hold indices of
 * other rows or the value constants[13], and offsetTable gives one int per row; both are sized by
 * constants[0]. cinitclone must call initConstants before anything else, since every index and
 * value it assigns comes from that pool, and the static initializer does this right after
 * registering the class.
 */
public final class LookupTables {
  public static int groupCount;
  public static int columnCount;
  public static int rowCount;
  /**
   * Rows are indexed by constants; rows constants[8] and constants[11] are zero-filled arrays of
   * length constants[9], and the others are four-entry arrays.
   */
  public static int[][] stateTable;
  /**
   * Has constants[0] entries, the same count as stateTable rows and stateCount; any slot
   * cinitclone does not assign stays 0.
   */
  public static int[] offsetTable;
  public static int stateCount;
  public static int maxLevel;
  public static int symbolCount;
  private static int[] constants;
  public static int minLevel;
  public static int blankLength;

  static {
    Static.regClass(26);
    cinitclone();
  }

  // Fills the constant pool that the tables below are built from.
  private static void initConstants() {
    constants = new int[36];
    constants[0] = 0xbf ^ 0xae;
    constants[1] = 0x55 ^ 0x41;
    constants[2] = 0x8f ^ 0x97;
    constants[3] = 0x8c ^ 0xad;
    constants[4] = 27 + 13 - 19 + 120 ^ 134 + 126 - 110 + 19;
    constants[5] = 0x2a ^ 2;
    constants[6] = "   ".length();
    constants[7] = 0xf4 ^ 0x8e ^ (0x3f ^ 0x43);
    constants[8] = (0x7e ^ 0x35 ^ (0x35 ^ 0x66)) & (175 + 45 - 92 + 61 ^ 67 + 34 - 97 + 161 ^ -" ".length());
    constants[9] = 0x5f ^ 0x1e ^ (0xef ^ 0xaa);
    constants[10] = " ".length();
    constants[11] = "  ".length();
    constants[12] = 0xae ^ 0xab;
    // constants[13] is -1; it appears in stateTable rows next to row indices.
    constants[13] = -" ".length();
    constants[14] = 3 ^ 0x68 ^ (0x32 ^ 0x5e);
    constants[15] = 4 + 87 - 39 + 78 ^ 37 + 102 - 21 + 20;
    constants[16] = 74 + 81 - 138 + 170 ^ 156 + 175 - 321 + 168;
    constants[17] = 0x4c ^ 0x58 ^ (0x59 ^ 0x47);
    constants[18] = 0xc9 ^ 0xc2;
    constants[19] = 0x4e ^ 6 ^ (0xe ^ 0x4a);
    constants[20] = 85 + 60 - 43 + 86 ^ 102 + 38 - 62 + 99;
    constants[21] = 0x69 ^ 0x67;
    constants[22] = 55 + 164 - 182 + 154 ^ 82 + 90 - 171 + 175;
    constants[23] = 0xd9 ^ 0xb7 ^ (0x4e ^ 0x30);
    // The larger values from here to the end are built with masks and used only as offsetTable
    // entries.
    constants[24] = -(0x8d ^ 0x9f) & (~0x4500 & 0x55efff);
    constants[25] = -(~0x6010 & 0x7717) & (~0x800 & 0x489ffe);
    constants[26] = ~0x6aac & 0x107abc;
    constants[27] = -(~0x42f6 & 0x72ff) & (~0x402 & 0x1ff7ff);
    constants[28] = ~0x2604 & 0xa0fefc;
    constants[29] = -(~0x5cc0 & 0x5ec1) & (~0x1001 & 0x269fc7);
    constants[30] = -(~0xa & 0x62bf) & (~1 & 0x177abd);
    constants[31] = ~0x42 & 0xffbffe;
    constants[32] = ~0x6051 & 0x13fcfb;
    constants[33] = ~0x4a & 0x4a7eff;
    constants[34] = ~0x4280 & 0x2e528a;
    constants[35] = -(~0x801 & 0x187b) & (~0x400 & 0x427efd);
  }

  public static void clears() {
  }

  public static void cinitclone() {
    initConstants();
    // The scalars copy the first pool entries; stateCount matches the length of both tables
    // because all three come from constants[0].
    stateCount = constants[0];
    symbolCount = constants[1];
    columnCount = constants[2];
    rowCount = constants[3];
    maxLevel = constants[4];
    minLevel = constants[5];
    groupCount = constants[6];
    blankLength = constants[7];
    stateTable = new int[constants[0]][];
    LookupTables.stateTable[constants[8]] = new int[constants[9]];
    // Row constants[10] names itself in all four slots; rows constants[20] to constants[23]
    // likewise name their own index, with constants[13] in the remaining slots.
    LookupTables.stateTable[constants[10]] =
        new int[] {
          constants[10], constants[10], constants[10], constants[10]
        };
    LookupTables.stateTable[constants[11]] = new int[constants[9]];
    // From here up to row constants[19], each row names the index of rows assigned just before it,
    // or constants[13], so the rows form a chain back to rows constants[11] and constants[8].
    LookupTables.stateTable[constants[6]] =
        new int[] {
          constants[11], constants[11], constants[11], constants[11]
        };
    LookupTables.stateTable[constants[9]] =
        new int[] {
          constants[6], constants[6], constants[6], constants[6]
        };
    LookupTables.stateTable[constants[12]] =
        new int[] {
          constants[9], constants[13], constants[13], constants[9]
        };
    LookupTables.stateTable[constants[7]] =
        new int[] {
          constants[12],
          constants[12],
          constants[12],
          constants[13]
        };
    LookupTables.stateTable[constants[14]] =
        new int[] {
          constants[7], constants[7], constants[7], constants[12]
        };
    LookupTables.stateTable[constants[15]] =
        new int[] { constants[14], constants[14], constants[13], constants[13] };
    LookupTables.stateTable[constants[16]] =
        new int[] {
          constants[15],
          constants[15],
          constants[15],
          constants[14]
        };
    LookupTables.stateTable[constants[17]] =
        new int[] {
          constants[16], constants[13], constants[13], constants[15]
        };
    LookupTables.stateTable[constants[18]] =
        new int[] {
          constants[17], constants[13], constants[13], constants[16]
        };
    LookupTables.stateTable[constants[19]] =
        new int[] {
          constants[18],
          constants[13],
          constants[13],
          constants[13]
        };
    LookupTables.stateTable[constants[20]] =
        new int[] {
          constants[20], constants[20], constants[13], constants[13]
        };
    LookupTables.stateTable[constants[21]] =
        new int[] {
          constants[21], constants[21], constants[21], constants[13]
        };
    LookupTables.stateTable[constants[22]] =
        new int[] {
          constants[22], constants[22], constants[13], constants[13]
        };
    LookupTables.stateTable[constants[23]] =
        new int[] {
          constants[23], constants[23], constants[23], constants[13]
        };
    LookupTables.offsetTable = new int[constants[0]];
    LookupTables.offsetTable[constants[8]] = constants[24];
    LookupTables.offsetTable[constants[10]] = constants[25];
    LookupTables.offsetTable[constants[11]] = constants[26];
    LookupTables.offsetTable[constants[6]] = constants[27];
    // Rows constants[6] and constants[9] share an offset, as do rows constants[18] and
    // constants[19]; rows constants[12], constants[17] and constants[20] reuse constants[8], which
    // also serves as a row index.
    LookupTables.offsetTable[constants[9]] = constants[27];
    LookupTables.offsetTable[constants[12]] = constants[8];
    LookupTables.offsetTable[constants[7]] = constants[28];
    LookupTables.offsetTable[constants[14]] = constants[29];
    LookupTables.offsetTable[constants[15]] = constants[30];
    LookupTables.offsetTable[constants[16]] = constants[31];
    LookupTables.offsetTable[constants[17]] = constants[8];
    LookupTables.offsetTable[constants[18]] = constants[32];
    LookupTables.offsetTable[constants[19]] = constants[32];
    LookupTables.offsetTable[constants[20]] = constants[8];
    LookupTables.offsetTable[constants[21]] = constants[33];
    LookupTables.offsetTable[constants[22]] = constants[34];
    LookupTables.offsetTable[constants[23]] = constants[35];
  }
}
