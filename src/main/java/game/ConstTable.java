/*
 * Holds an int array sized from a shared constants table. Class loading registers the class with
 * Static.regClass and then runs cinitclone, which fills that table and builds three local arrays
 * from it. Every size, index and value in the class comes from constants, so initConstants must
 * have run before anything reads it.
 */
package game;

public final class ConstTable {

   /**
    * Sized to constants[0] by the constructor, so every element starts at zero.
    */
   public int[] values;




   /**
    * Fills the 42-entry table that all other code in the class indexes; each entry is a fixed
    * expression, so calling it again rebuilds the same values.
    */
   private static void initConstants() {
      constants = new int[42];
      constants[0] = "   ".length();
      constants[1] = 0x97 ^ 0xc3 ^ (0x15 ^ 0x58);
      constants[2] = (0x84 ^ 0xc1) & ~(0x2f ^ 0x6a);
      constants[3] = " ".length();
      constants[4] = "  ".length();
      constants[5] = 104 + 82 - 62 + 17 ^ 63 + 33 - -36 + 5;
      constants[6] = 0xa7 ^ 0xc1 ^ (0xed ^ 0x8e);
      constants[7] = 0xf8 ^ 0x9c ^ (0x2e ^ 0x4c);
      constants[8] = 83 + 65 - 9 + 44 ^ 90 + 124 - 154 + 116;
      constants[9] = 0x8a ^ 0x98 ^ (0x89 ^ 0x93);
      constants[10] = 0x7d ^ 0x2a ^ (0x28 ^ 0x76);
      constants[11] = 0x2d ^ 0x42 ^ (0x2c ^ 0x49);
      constants[12] = 4 ^ 0xf;
      constants[13] = 0xcf ^ 0xc3;
      constants[14] = 0x4d ^ 0x40;
      constants[15] = 0x5f ^ 0x51;
      constants[16] = 0xd ^ 0x7a ^ (0x61 ^ 0x19);
      constants[17] = 0x7a ^ 0x10 ^ (0x6b ^ 0x11);
      constants[18] = 0x5e ^ 0x4f;
      constants[19] = 0x66 ^ 0x74;
      constants[20] = 0x2d ^ 0x60 ^ (0x18 ^ 0x46);
      constants[21] = 0x67 ^ 0x73;
      constants[22] = 0x70 ^ 0x65;
      constants[23] = 0x37 ^ 0x21;
      constants[24] = 3 ^ 0x14;
      constants[25] = 0xef ^ 0xa3 ^ (0x3a ^ 0x6e);
      constants[26] = 0x29 ^ 0xc;
      constants[27] = 0x55 ^ 0x61;
      constants[28] = 0xc ^ 0x47;
      constants[29] = 0xfb ^ 0x92;
      constants[30] = (0xae ^ 0x91) + (0x82 ^ 0xb3) - -" ".length() + (0x7f ^ 0x71);
      constants[31] = 62 + 132 - 143 + 91;
      constants[32] = 53 + 153 - 94 + 53;
      constants[33] = 61 + 43 - 10 + 101;
      constants[34] = 84 + 97 - 176 + 212;
      constants[35] = 112 + 72 - 131 + 179;
      constants[36] = (0x34 ^ 0x2e) + (69 + 123 - 56 + 39) - -(0x16 ^ 0x25) + "   ".length();
      constants[37] = ~0x3e80 & 0x3f9d;
      constants[38] = -(~0x104 & 0x67cd) & (~0x804 & 0x6fff);
      constants[39] = -(~0x2a48 & 0x2efd) & (~0x2a09 & 0x2fff);
      constants[40] = ~0x7aa4 & 0x7bfd;
      constants[41] = ~0x4808 & 0x497a;
   }
    /**
     * Written by initConstants, which runs from cinitclone during class initialization, after
     * Static.regClass.
     */
    private static int[] constants;


   /**
    * Each ConstTable gets its own zeroed array of constants[0] ints rather than sharing one.
    */
   public ConstTable() {
      values = new int[constants[0]];
   }


   public static void clears() {
   }
    static {
        Static.regClass(99);
        cinitclone();
    }
/**
 * Runs initConstants first, since every index and value below reads constants.
 */
public static void cinitclone() {
    {
        initConstants();
        // command has constants[1] bytes; each assignment writes one of constants[2], constants[3]
        // or constants[4] at a slot chosen by another constants entry, cycling in the order 2, 3,
        // 4, 3. Every slot index must be below constants[1], or the static initializer throws and
        // the class fails to load.
        byte[] command = new byte[constants[1]];
        command[constants[2]] = (byte)constants[2];
        command[constants[3]] = (byte)constants[3];
        command[constants[4]] = (byte)constants[4];
        command[constants[0]] = (byte)constants[3];
        command[constants[5]] = (byte)constants[2];
        command[constants[6]] = (byte)constants[3];
        command[constants[7]] = (byte)constants[4];
        command[constants[8]] = (byte)constants[3];
        command[constants[9]] = (byte)constants[2];
        command[constants[10]] = (byte)constants[3];
        command[constants[11]] = (byte)constants[4];
        command[constants[12]] = (byte)constants[3];
        command[constants[13]] = (byte)constants[2];
        command[constants[14]] = (byte)constants[3];
        command[constants[15]] = (byte)constants[4];
        command[constants[16]] = (byte)constants[3];
        command[constants[17]] = (byte)constants[2];
        command[constants[18]] = (byte)constants[3];
        command[constants[19]] = (byte)constants[4];
        command[constants[20]] = (byte)constants[3];
        command[constants[21]] = (byte)constants[2];
        command[constants[22]] = (byte)constants[3];
        command[constants[23]] = (byte)constants[4];
        command[constants[24]] = (byte)constants[3];
        command[constants[25]] = (byte)constants[2];
        // operationCodes has constants[19] slots, addressed by the same sequence of constants
        // entries used for command; they receive constants entries 2 and 16, then 26 through 41 in
        // order.
        int[] operationCodes = new int[constants[19]];
        operationCodes[constants[2]] = constants[2];
        operationCodes[constants[3]] = constants[16];
        operationCodes[constants[4]] = constants[26];
        operationCodes[constants[0]] = constants[27];
        operationCodes[constants[5]] = constants[28];
        operationCodes[constants[6]] = constants[29];
        operationCodes[constants[7]] = constants[30];
        operationCodes[constants[8]] = constants[31];
        operationCodes[constants[9]] = constants[32];
        operationCodes[constants[10]] = constants[33];
        operationCodes[constants[11]] = constants[34];
        operationCodes[constants[12]] = constants[35];
        operationCodes[constants[13]] = constants[36];
        operationCodes[constants[14]] = constants[37];
        operationCodes[constants[15]] = constants[38];
        operationCodes[constants[16]] = constants[39];
        operationCodes[constants[17]] = constants[40];
        operationCodes[constants[18]] = constants[41];
        // paramSizes has constants[17] slots, addressed the same way, and is filled from constants
        // entries 2, 8, 7, 4, 0, 5, 6 and 3, with runs of the same entry for neighbouring slots.
        int[] paramSizes = new int[constants[17]];
        paramSizes[constants[2]] = constants[2];
        paramSizes[constants[3]] = constants[2];
        paramSizes[constants[4]] = constants[2];
        paramSizes[constants[0]] = constants[8];
        paramSizes[constants[5]] = constants[7];
        paramSizes[constants[6]] = constants[7];
        paramSizes[constants[7]] = constants[7];
        paramSizes[constants[8]] = constants[4];
        paramSizes[constants[9]] = constants[4];
        paramSizes[constants[10]] = constants[0];
        paramSizes[constants[11]] = constants[0];
        paramSizes[constants[12]] = constants[5];
        paramSizes[constants[13]] = constants[6];
        paramSizes[constants[14]] = constants[6];
        paramSizes[constants[15]] = constants[6];
        paramSizes[constants[16]] = constants[3];
    }
}
}
