/*
 * Builds, once at class initialization, a transition table and a code array, both of length
 * rowCount, plus eight public int settings copied from a private constants table. Each filled row
 * of transitionTable has four entries. Every entry is either a value also used as a row index or
 * -1 from constants[0x0D], so a caller can step from row to row by picking a column. codeLookup
 * holds one value per row index. cinitclone must run initConstants first because every size, index
 * and value is read from constants.
 */
package game2;

public final class LookupTables {

    /**
     * rowCount copies constants[0x00], the same value that sizes both transitionTable and
     * codeLookup.
     */
    public static    int   rowCount;
    public static    int   secondLimit;
    public static    int   thirdLimit;
    public static    int   modeD;
    public static    int   modeE;
    public static    int   modeF;
    public static    int   modeG;
    public static    int   modeH;
    /**
     * Rows constants[0x08] and constants[0x0B] are zero-filled arrays of length constants[0x09];
     * the other filled rows are four-entry literals.
     */
    public static    int[][]   transitionTable;
    public static    int[]   codeLookup;
    private static   int[]   constants;
    
    static { Static.regClass(26); LookupTables.cinitclone(); }    

    /**
     * Fills the 36-entry table that cinitclone reads for the public settings, every row index and
     * every table value.
     */
    private static void initConstants() 
    {
        int[] cv = new int[0x24];
        cv[0x00] = (0xBF ^ 0xAE) << 0x00; cv[0x01] = (0x55 ^ 0x41) << 0x00; 
        cv[0x02] = (0x8F ^ 0x97) << 0x00; cv[0x03] = (0x8C ^ 0xAD) << 0x00; 
        cv[0x04] = (27 + 13 - 19 + 120 ^ 134 + 126 - 110 + 19) << 0x00; cv[0x05] = (0x2A ^ 0x02) << 0x00; 
        cv[0x06] = "   ".length() << 0x00; cv[0x07] = (0xF4 ^ 0x8E ^ (0x3F ^ 0x43)) << 0x00; 
        cv[0x08] = ((0x7E ^ 0x35 ^ (0x35 ^ 0x66)) & (175 + 45 - 92 + 61 ^ 67 + 34 - 97 + 161 ^ -" ".length())) << 0x00; cv[0x09] = (0x5F ^ 0x1E ^ (0xEF ^ 0xAA)) << 0x00; 
        cv[0x0A] = " ".length() << 0x00; cv[0x0B] = "  ".length() << 0x00; 
        cv[0x0C] = (0xAE ^ 0xAB) << 0x00; cv[0x0D] = -" ".length() << 0x00; 
        cv[0x0E] = (0x03 ^ 0x68 ^ (0x32 ^ 0x5E)) << 0x00; cv[0x0F] = (0x04 + 87 - 39 + 78 ^ 37 + 102 - 21 + 20) << 0x00; 
        cv[0x10] = (0x4A + 81 - 138 + 170 ^ 156 + 175 - 321 + 168) << 0x00; cv[0x11] = (0x4C ^ 0x58 ^ (0x59 ^ 0x47)) << 0x00; 
        cv[0x12] = (0xC9 ^ 0xC2) << 0x00; cv[0x13] = (0x4E ^ 0x06 ^ (0x0E ^ 0x4A)) << 0x00; 
        cv[0x14] = (0x55 + 60 - 43 + 86 ^ 102 + 38 - 62 + 99) << 0x00; cv[0x15] = (0x69 ^ 0x67) << 0x00; 
        cv[0x16] = (0x37 + 164 - 182 + 154 ^ 82 + 90 - 171 + 175) << 0x00; cv[0x17] = (0xD9 ^ 0xB7 ^ (0x4E ^ 0x30)) << 0x00; 
        cv[0x18] = (-(0x8D ^ 0x9F) & (~0x4500 & 0x55EFFF)) << 0x00; cv[0x19] = (-(~0x6010 & 0x7717) & (~0x800 & 0x489FFE)) << 0x00; 
        cv[0x1A] = (~0x6AAC & 0x107ABC) << 0x00; cv[0x1B] = (-(~0x42F6 & 0x72FF) & (~0x402 & 0x1FF7FF)) << 0x00; 
        cv[0x1C] = (~0x2604 & 0xA0FEFC) << 0x00; cv[0x1D] = (-(~0x5CC0 & 0x5EC1) & (~0x1001 & 0x269FC7)) << 0x00; 
        cv[0x1E] = (-(~0xA & 0x62BF) & (~1 & 0x177ABD)) << 0x00; cv[0x1F] = (~0x42 & 0xFFBFFE)  << 0x00; 
        cv[0x20] = (~0x6051 & 0x13FCFB) << 0x00; cv[0x21] = (~0x4A & 0x4A7EFF)  << 0x00; 
        cv[0x22] = (~0x4280 & 0x2E528A) << 0x00; cv[0x23] = (-(~0x801 & 0x187B) & (~0x400 & 0x427EFD)) << 0x00; 
        constants = cv;
    } 
    public static void cinitclone() {
        initConstants();
        rowCount = constants[0x00];
        secondLimit = constants[0x01];
        thirdLimit = constants[0x02];
        modeD = constants[0x03];
        modeE = constants[0x04];
        modeF = constants[0x05];
        modeG = constants[0x06];
        modeH = constants[0x07];
        // Allocates rowCount row slots; any index that no line below fills stays null, so lookups
        // must use only the indexes set here.
        int[][] t = new int[constants[0x00]][];
        t[constants[0x08]] = new int[constants[0x09]];
        // Row 1 (constants[0x0A]) sends all four columns to itself, while row 3 (constants[0x06])
        // sends all four to row 2 (constants[0x0B]).
        t[constants[0x0A]] = new int[] { constants[0x0A], constants[0x0A], constants[0x0A], constants[0x0A] };
        t[constants[0x0B]] = new int[constants[0x09]];
        t[constants[0x06]] = new int[] { constants[0x0B], constants[0x0B], constants[0x0B], constants[0x0B] };
        t[constants[0x09]] = new int[] { constants[0x06], constants[0x06], constants[0x06], constants[0x06] };
        // A -1 entry (constants[0x0D]) marks a column with no target row; it must be checked
        // before indexing the table again, or it throws ArrayIndexOutOfBoundsException.
        t[constants[0x0C]] = new int[] { constants[0x09], constants[0x0D], constants[0x0D], constants[0x09] };
        t[constants[0x07]] = new int[] { constants[0x0C], constants[0x0C], constants[0x0C], constants[0x0D] };
        t[constants[0x0E]] = new int[] { constants[0x07], constants[0x07], constants[0x07], constants[0x0C] };
        t[constants[0x0F]] = new int[] { constants[0x0E], constants[0x0E], constants[0x0D], constants[0x0D] };
        t[constants[0x10]] = new int[] { constants[0x0F], constants[0x0F], constants[0x0F], constants[0x0E] };
        t[constants[0x11]] = new int[] { constants[0x10], constants[0x0D], constants[0x0D], constants[0x0F] };
        t[constants[0x12]] = new int[] { constants[0x11], constants[0x0D], constants[0x0D], constants[0x10] };
        t[constants[0x13]] = new int[] { constants[0x12], constants[0x0D], constants[0x0D], constants[0x0D] };
        // The rows from constants[0x14] to constants[0x17] point some columns back to themselves,
        // so repeated steps through those columns stay on the same row.
        t[constants[0x14]] = new int[] { constants[0x14], constants[0x14], constants[0x0D], constants[0x0D] };
        t[constants[0x15]] = new int[] { constants[0x15], constants[0x15], constants[0x15], constants[0x0D] };
        t[constants[0x16]] = new int[] { constants[0x16], constants[0x16], constants[0x0D], constants[0x0D] };
        t[constants[0x17]] = new int[] { constants[0x17], constants[0x17], constants[0x17], constants[0x0D] };
        transitionTable = t;
        // Several rows share a code: row 3 and row constants[0x09] both get constants[0x1B], and
        // rows constants[0x0C], constants[0x11] and constants[0x14] all get constants[0x08].
        int[] c = new int[constants[0x00]];
        c[constants[0x08]] = constants[0x18];
        c[constants[0x0A]] = constants[0x19];
        c[constants[0x0B]] = constants[0x1A];
        c[constants[0x06]] = constants[0x1B];
        c[constants[0x09]] = constants[0x1B];
        c[constants[0x0C]] = constants[0x08];
        c[constants[0x07]] = constants[0x1C];
        c[constants[0x0E]] = constants[0x1D];
        c[constants[0x0F]] = constants[0x1E];
        c[constants[0x10]] = constants[0x1F];
        c[constants[0x11]] = constants[0x08];
        c[constants[0x12]] = constants[0x20];
        c[constants[0x13]] = constants[0x20];
        c[constants[0x14]] = constants[0x08];
        c[constants[0x15]] = constants[0x21];
        c[constants[0x16]] = constants[0x22];
        c[constants[0x17]] = constants[0x23];
        codeLookup = c;
    }

    public static void clears() {
    }
}
