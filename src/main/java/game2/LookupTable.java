/*
 * Builds fixed tables when the class loads. initConstants fills a 42-entry int array, and
 * cinitclone then uses that array both as indices and as values to fill a 25-entry byte array and
 * two int arrays of lengths 18 and 16. Each instance carries only entries, whose size is also read
 * from constants. Java runs the static block before any constructor, so constants is always filled
 * by the time an instance initializer reads it.
 */
package game2;

public final class LookupTable {

    /**
     * Sized by constants[0], which is 3.
     */
    public int[] entries = new int[constants[0]];
    private static int[] constants;

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void clears() {
    }

    private static void initConstants() {
        // Slots 3 to 25 hold the literals 1 to 24 except 3, which sits in constants[0], so
        // consecutive table positions can be written by stepping through these slots. Slots 26 to
        // 36 hold rising values from 37 to 255.
        constants = new int[42];
        constants[0] = 3;
        constants[1] = 25;
        constants[2] = (0x27 ^ 0x30) & ~(0x28 ^ 0x37);
        constants[3] = 1;
        constants[4] = 2;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
        constants[18] = 17;
        constants[19] = 18;
        constants[20] = 19;
        constants[21] = 20;
        constants[22] = 21;
        constants[23] = 22;
        constants[24] = 23;
        constants[25] = 24;
        constants[26] = 37;
        constants[27] = 52;
        constants[28] = 75;
        constants[29] = 105;
        constants[30] = 127;
        constants[31] = 142;
        constants[32] = 165;
        constants[33] = 195;
        constants[34] = 217;
        constants[35] = 232;
        constants[36] = 255;
        constants[37] = ~0x3E80 & 0x3F9D;
        constants[38] = -(~0x104 & 0x67CD) & (~0x804 & 0x6FFF);
        constants[39] = -(~0x2A48 & 0x2EFD) & (~0x2A09 & 0x2FFF);
        constants[40] = ~0x7AA4 & 0x7BFD;
        constants[41] = ~0x4808 & 0x497A;
    }

    public static void cinitclone() {
        // Must come first, since every index, length and value below is read from constants.
        initConstants();
        byte[] abyte0;
        (abyte0 = new byte[constants[1]])[constants[2]] = (byte) constants[2];
        abyte0[constants[3]] = (byte) constants[3];
        abyte0[constants[4]] = (byte) constants[4];
        abyte0[constants[0]] = (byte) constants[3];
        abyte0[constants[5]] = (byte) constants[2];
        abyte0[constants[6]] = (byte) constants[3];
        abyte0[constants[7]] = (byte) constants[4];
        abyte0[constants[8]] = (byte) constants[3];
        abyte0[constants[9]] = (byte) constants[2];
        abyte0[constants[10]] = (byte) constants[3];
        abyte0[constants[11]] = (byte) constants[4];
        abyte0[constants[12]] = (byte) constants[3];
        abyte0[constants[13]] = (byte) constants[2];
        abyte0[constants[14]] = (byte) constants[3];
        abyte0[constants[15]] = (byte) constants[4];
        abyte0[constants[16]] = (byte) constants[3];
        abyte0[constants[17]] = (byte) constants[2];
        abyte0[constants[18]] = (byte) constants[3];
        abyte0[constants[19]] = (byte) constants[4];
        abyte0[constants[20]] = (byte) constants[3];
        abyte0[constants[21]] = (byte) constants[2];
        abyte0[constants[22]] = (byte) constants[3];
        abyte0[constants[23]] = (byte) constants[4];
        abyte0[constants[24]] = (byte) constants[3];
        abyte0[constants[25]] = (byte) constants[2];
        int[] ai;
        (ai = new int[constants[19]])[constants[2]] = constants[2];
        ai[constants[3]] = constants[16];
        ai[constants[4]] = constants[26];
        ai[constants[0]] = constants[27];
        ai[constants[5]] = constants[28];
        ai[constants[6]] = constants[29];
        ai[constants[7]] = constants[30];
        ai[constants[8]] = constants[31];
        ai[constants[9]] = constants[32];
        ai[constants[10]] = constants[33];
        ai[constants[11]] = constants[34];
        ai[constants[12]] = constants[35];
        ai[constants[13]] = constants[36];
        ai[constants[14]] = constants[37];
        ai[constants[15]] = constants[38];
        ai[constants[16]] = constants[39];
        ai[constants[17]] = constants[40];
        ai[constants[18]] = constants[41];
        int[] ai1;
        (ai1 = new int[constants[17]])[constants[2]] = constants[2];
        ai1[constants[3]] = constants[2];
        ai1[constants[4]] = constants[2];
        ai1[constants[0]] = constants[8];
        ai1[constants[5]] = constants[7];
        ai1[constants[6]] = constants[7];
        ai1[constants[7]] = constants[7];
        ai1[constants[8]] = constants[4];
        ai1[constants[9]] = constants[4];
        ai1[constants[10]] = constants[0];
        ai1[constants[11]] = constants[0];
        ai1[constants[12]] = constants[5];
        ai1[constants[13]] = constants[6];
        ai1[constants[14]] = constants[6];
        ai1[constants[15]] = constants[6];
        ai1[constants[16]] = constants[3];
    }
}
