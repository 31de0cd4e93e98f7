/*
 * Builds six public text fields when the class is first initialized, by filling char arrays from a
 * shared int table and wrapping each array in a String. The static initializer calls
 * Static.regClass(73) and then cinitclone, whose first step always rebuilds the table through
 * initLookupTable, so no block ever reads a stale or missing table. Each table entry is read in
 * one of three roles, as an array length, a write position or a character code, and many entries
 * serve in more than one role across blocks. Editing a single entry can therefore change several
 * texts at once or make a block throw while indexing.
 */
package game;

/**
 * Declares only static members and no constructor, so the compiler supplies a public no-argument
 * one. Instances can be created but hold no state of their own; being final, the class cannot be
 * subclassed.
 */
public final class StringConstants
{
    /**
     * The six text fields stay null until cinitclone has finished its block for that field. They
     * are not final, so every later call to cinitclone replaces them with new String objects
     * holding the same characters.
     */
    public static String textA;
    /**
     * Built by the second block in cinitclone: a char array whose length is lookupTable[26],
     * filled by 14 assignments.
     */
    public static String textB;
    /**
     * Built by the block that allocates lookupTable[40] chars and makes 22 assignments before
     * wrapping the array.
     */
    public static String textC;
    /**
     * Built from an array of lookupTable[54] chars with 32 assignments. The same entry 54 is also
     * written into that array as a character value.
     */
    public static String textD;
    /**
     * Built by the longest block: lookupTable[5] chars and 82 assignments, whose write positions
     * reach entries that no other block uses.
     */
    public static String textE;
    /**
     * Built by the last block in cinitclone, from lookupTable[66] chars and 42 assignments. It is
     * therefore the last field to leave null during the first run.
     */
    public static String textF;
    // Array sizes, indices and character codes used to assemble the strings.
    private static int[] lookupTable;

    /**
     * Fills the table that cinitclone reads for array lengths, write positions and character
     * values. Every entry is computed from constants and literal lengths, so the table comes out
     * the same on every call. The method allocates a fresh array each time rather than reusing the
     * old one.
     */
    private static void initLookupTable()
    {
        // The size 133 covers every index that cinitclone reads, the highest being 132 on the last
        // textF line. Adding a read of entry 133 or higher without enlarging this array throws
        // ArrayIndexOutOfBoundsException partway through building the texts.
        StringConstants.lookupTable = new int[133];
        // Entry 0 has several roles. It is the length of the textA array, a character value in
        // textA and in another block, and a write position in textE. Changing it resizes textA,
        // alters characters in other texts, and moves one character in textE.
        StringConstants.lookupTable[0] = (0x44 ^ 0xC);
        // Traced: 0xD5^0x8B is 0x5E and 0xF8^0x86 is 0x7E, so the left side is 0x20. On the right,
        // + binds tighter than ^, so it is 142 ^ 174 ^ -1. 142^174 is 0x20, and 0x20 ^ -1 is
        // ~0x20. 0x20 & ~0x20 gives 0, so every block writes its first character at index 0.
        StringConstants.lookupTable[1] = (0xD5 ^ 0x8B ^ (0xF8 ^ 0x86)) & (139 + 77 - 169 + 95 ^ 107 + 37 - 55 + 85 ^ -" ".length());
        StringConstants.lookupTable[2] = (0xE0 ^ 0x81);
        // The literal lengths give 1, 2 and 3 for entries 3, 4 and 6. These are the second, third
        // and fourth write positions in every block. Entry 5 between them is not a position; it is
        // textE's length and a character value.
        StringConstants.lookupTable[3] = " ".length();
        StringConstants.lookupTable[4] = "  ".length();
        StringConstants.lookupTable[5] = (0x12 ^ 0x40);
        StringConstants.lookupTable[6] = "   ".length();
        StringConstants.lookupTable[7] = (0x80 ^ 0xA2 ^ (0x8D ^ 0x9F));
        // Java gives + and - higher precedence than ^, so both sums are finished first and then
        // XORed. The term - -23 adds 23. Moving a parenthesis here changes the result entirely
        // rather than slightly.
        StringConstants.lookupTable[8] = 107 + 31 - -23 + 27 ^ 47 + 77 - 107 + 167;
        StringConstants.lookupTable[9] = (0xA0 ^ 0xC3);
        StringConstants.lookupTable[10] = (0x8 ^ 0x7C ^ (0xF4 ^ 0x85));
        // The same sum-then-XOR shape as entry 8. Entry 11 is the seventh write position in every
        // block, so its value sets where that block's seventh character lands.
        StringConstants.lookupTable[11] = 138 + 27 - 82 + 79 ^ 48 + 100 - 9 + 25;
        StringConstants.lookupTable[12] = (0x74 ^ 0x39);
        StringConstants.lookupTable[13] = (0x94 ^ 0xC6 ^ (0x1B ^ 0x4E));
        StringConstants.lookupTable[14] = (0x0 ^ 0x36);
        StringConstants.lookupTable[15] = (0x28 ^ 0x35 ^ (0x11 ^ 0x4));
        StringConstants.lookupTable[16] = 190 + 6 - 15 + 27 ^ 126 + 85 - 74 + 19;
        StringConstants.lookupTable[17] = (0xA1 ^ 0xA8);
        StringConstants.lookupTable[18] = (0x74 ^ 0xD);
        StringConstants.lookupTable[19] = 23 + 37 - 13 + 130 ^ 91 + 42 - 122 + 176;
        StringConstants.lookupTable[20] = (0x63 ^ 0x20 ^ (0x62 ^ 0x18));
        StringConstants.lookupTable[21] = (0x42 ^ 0xD ^ (0xCA ^ 0x8E));
        StringConstants.lookupTable[22] = (0x85 ^ 0xC1 ^ (0x2F ^ 0x1F));
        StringConstants.lookupTable[23] = (0xDF ^ 0x86 ^ (0x26 ^ 0x73));
        // Only the right operand of ^ is parenthesized. The left sum 41 + 46 - 67 + 107 is
        // evaluated in full before the XOR.
        StringConstants.lookupTable[24] = 41 + 46 - 67 + 107 ^ (0xE3 ^ 0x91);
        StringConstants.lookupTable[25] = (0x5B ^ 0x2B ^ (0xF3 ^ 0xB1));
        StringConstants.lookupTable[26] = (0x68 ^ 0x66);
        StringConstants.lookupTable[27] = 82 + 73 - 108 + 165 ^ 158 + 66 - 138 + 90;
        StringConstants.lookupTable[28] = 49 + 98 - 8 + 3 ^ 21 + 110 - 78 + 76;
        StringConstants.lookupTable[29] = (0x26 ^ 0x35 ^ (0x10 ^ 0x6B));
        StringConstants.lookupTable[30] = 75 + 46 - 102 + 129 ^ 111 + 95 - 142 + 68;
        StringConstants.lookupTable[31] = 55 + 113 - 161 + 155 ^ 8 + 172 - 178 + 190;
        // Entries 32, 34, 36, 38 and 39 continue the fixed order of write positions that every
        // block follows. Each block uses a leading run of that order, as long as its assignment
        // count.
        StringConstants.lookupTable[32] = (0x96 ^ 0x87);
        StringConstants.lookupTable[33] = (0x49 ^ 0x78 ^ (0xEB ^ 0x8D));
        StringConstants.lookupTable[34] = (0xAC ^ 0x9C ^ (0x10 ^ 0x32));
        StringConstants.lookupTable[35] = (0xF6 ^ 0xB5 ^ (0x1F ^ 0xA));
        StringConstants.lookupTable[36] = (0x8B ^ 0x98);
        StringConstants.lookupTable[37] = (0x50 ^ 0x25);
        StringConstants.lookupTable[38] = 20 + 73 - 14 + 77 ^ 131 + 98 - 137 + 44;
        StringConstants.lookupTable[39] = (0x5E ^ 0x3B ^ (0x41 ^ 0x31));
        StringConstants.lookupTable[40] = 68 + 177 - 198 + 138 ^ 85 + 83 - 118 + 125;
        StringConstants.lookupTable[41] = (0x17 ^ 0x2F);
        StringConstants.lookupTable[42] = (0x53 ^ 0x44);
        StringConstants.lookupTable[43] = 10 + 21 - -45 + 98 ^ 147 + 137 - 264 + 162;
        StringConstants.lookupTable[44] = (0x67 ^ 0x3D);
        StringConstants.lookupTable[45] = (0x8B ^ 0x92);
        StringConstants.lookupTable[46] = 90 + 67 - 91 + 76 ^ 35 + 1 - -6 + 106;
        StringConstants.lookupTable[47] = 21 + 174 - 10 + 10 ^ 165 + 7 - 117 + 120;
        StringConstants.lookupTable[48] = (0xFA ^ 0x93 ^ (0xF3 ^ 0x81));
        StringConstants.lookupTable[49] = 113 + 68 - 133 + 80 ^ 116 + 29 - 135 + 146;
        StringConstants.lookupTable[50] = 10 + 21 - 22 + 145 ^ 133 + 51 - 123 + 74;
        StringConstants.lookupTable[51] = (0xA0 ^ 0xBE);
        StringConstants.lookupTable[52] = (0xDA ^ 0xC5);
        StringConstants.lookupTable[53] = (0xF9 ^ 0xC3 ^ (0xCC ^ 0x9F));
        // Entry 54 is read in all three roles. It is textD's array length, a write position in
        // three blocks, and the character value written most often across the blocks. An edit
        // meant for one role changes the other two as well.
        StringConstants.lookupTable[54] = (0xA ^ 0x2A);
        StringConstants.lookupTable[55] = (0xB4 ^ 0x95);
        StringConstants.lookupTable[56] = (0xC3 ^ 0xBF ^ (0x88 ^ 0x99));
        StringConstants.lookupTable[57] = (0x5F ^ 0x7D);
        StringConstants.lookupTable[58] = (0x4E ^ 0x6D);
        StringConstants.lookupTable[59] = 111 + 75 - 137 + 189 ^ 77 + 115 - 120 + 80;
        StringConstants.lookupTable[60] = (0xD0 ^ 0x80 ^ (0xE6 ^ 0x92));
        StringConstants.lookupTable[61] = (0xE4 ^ 0xC1);
        StringConstants.lookupTable[62] = (0x7B ^ 0x5D);
        StringConstants.lookupTable[63] = (0x6F ^ 0x5F ^ (0xB3 ^ 0xA4));
        StringConstants.lookupTable[64] = (0x1C ^ 0x76 ^ (0x70 ^ 0x32));
        StringConstants.lookupTable[65] = (0xEB ^ 0xC2);
        // The parentheses enclose the sum, but inside them the sum 6 + 70 - 24 + 75 is computed
        // before either XOR, again because of precedence. So the expression is 0x33 ^ 0x66 ^ (that
        // sum).
        StringConstants.lookupTable[66] = (0x33 ^ 0x66 ^ 6 + 70 - 24 + 75);
        StringConstants.lookupTable[67] = (0x89 ^ 0xA2);
        StringConstants.lookupTable[68] = (0x99 ^ 0x83 ^ (0xEC ^ 0xA2));
        StringConstants.lookupTable[69] = (0xE4 ^ 0xAE ^ (0x1D ^ 0x7B));
        StringConstants.lookupTable[70] = 208 + 16 - 113 + 133 ^ 111 + 78 - 45 + 29;
        StringConstants.lookupTable[71] = (0x2E ^ 0x3);
        StringConstants.lookupTable[72] = (0x62 ^ 0x4C);
        // A negated masked value ANDed with a second mask. Two's-complement negation sets high
        // bits, but the right-hand mask ~0x18 & 0x7FFF is at most 0x7FFF. The result is therefore
        // non-negative and fits in 16 bits, so the later (char) cast keeps it unchanged.
        StringConstants.lookupTable[73] = (0x6 ^ 0x48);
        StringConstants.lookupTable[74] = (0x50 ^ 0x6F ^ (0x30 ^ 0x20));
        // This entry uses only + and -, so it is a left-to-right sum of four grouped terms, the
        // last being an XOR kept apart by its parentheses.
        StringConstants.lookupTable[75] = 128 + 149 - 179 + 105 ^ 98 + 38 - 103 + 131;
        StringConstants.lookupTable[76] = (0xCA ^ 0x99);
        // ~0x10 & 0x1EFB clears the 0x10 bit from the mask 0x1EFB. The result can be no larger
        // than 0x1EFB and is never negative.
        StringConstants.lookupTable[77] = 163 + 94 - 107 + 24 ^ 143 + 122 - 162 + 56;
        StringConstants.lookupTable[78] = (0x91 ^ 0xA3 ^ (0xDA ^ 0xA9));
        StringConstants.lookupTable[79] = (0x34 ^ 0x7);
        // The same negate-and-mask pattern as entry 102. The right mask here is ~0x4002 & 0x6B7F,
        // which also stays below 0x8000, so the (char) cast loses nothing.
        StringConstants.lookupTable[80] = (0x96 ^ 0xA2);
        StringConstants.lookupTable[81] = (0xF0 ^ 0xC5);
        StringConstants.lookupTable[82] = (0xF7 ^ 0xC0);
        StringConstants.lookupTable[83] = (0xB0 ^ 0xC0);
        // -(0x40 ^ 0x45) is -5, whose bits are all ones except the bit worth 4. The AND therefore
        // returns the right-hand mask with only that one bit cleared.
        StringConstants.lookupTable[84] = (0x60 ^ 0x5A);
        StringConstants.lookupTable[85] = (0x46 ^ 0x7D);
        StringConstants.lookupTable[86] = 26 + 64 - -27 + 41 ^ 9 + 56 - 52 + 149;
        StringConstants.lookupTable[87] = (0xE9 ^ 0xAD ^ (0x51 ^ 0x28));
        StringConstants.lookupTable[88] = (0x61 ^ 0x7A ^ (0xFE ^ 0x8B));
        StringConstants.lookupTable[89] = (0x4F ^ 0x7D ^ (0x55 ^ 0x59));
        // These plain sums, here and at entry 121, use no bit operators and are read only as
        // character values, in textE, in textD and in the block that allocates entry 72.
        StringConstants.lookupTable[90] = (0x29 ^ 0x2C ^ (0x40 ^ 0xF));
        StringConstants.lookupTable[91] = 12 + 6 - 5 + 157 ^ 44 + 8 - -36 + 61;
        StringConstants.lookupTable[92] = (0x3 ^ 0x74 ^ (0x5A ^ 0x6D));
        StringConstants.lookupTable[93] = (0x66 ^ 0x7D ^ (0xED ^ 0xB4));
        // Entries 123 to 126 repeat the negate-and-mask shape with masks up to 0x7FFF. Entries 124
        // to 126 are read only as character values in textD, textE and textF.
        StringConstants.lookupTable[94] = (0x1E ^ 0x22 ^ 31 + 109 - 99 + 86);
        StringConstants.lookupTable[95] = (0x83 ^ 0xC7);
        StringConstants.lookupTable[96] = (0x6 ^ 0x63);
        StringConstants.lookupTable[97] = (0xE6 ^ 0xBD ^ (0x52 ^ 0x4C));
        StringConstants.lookupTable[98] = (0xDE ^ 0x98);
        StringConstants.lookupTable[99] = (0x95 ^ 0xC4);
        // Entry 129 is read only once, as a write position in textE, right after textE's write at
        // position entry 0.
        StringConstants.lookupTable[100] = (0x13 ^ 0x54);
        // Entries 130, 131 and 132 are each read once, all as characters in textF. They can be
        // changed without touching any other text.
        StringConstants.lookupTable[101] = (0xB1 ^ 0xC3);
        StringConstants.lookupTable[102] = -(~0x8AA & 0x69EB) & (~0x18 & 0x7FFF);
        StringConstants.lookupTable[103] = (0xAB ^ 0x97 ^ (0xC8 ^ 0xBF));
        StringConstants.lookupTable[104] = 163 + 139 - 299 + 202 + (112 + 63 - 78 + 44) - (46 + 6 - 33 + 160) + (0x80 ^ 0xC3);
        StringConstants.lookupTable[105] = (0xA9 ^ 0x86) + (171 + 169 - 291 + 134) - (198 + 141 - 148 + 29) + (117 + 143 - 111 + 65);
        StringConstants.lookupTable[106] = ~0x10 & 0x1EFB;
        StringConstants.lookupTable[107] = 111 + 29 - -68 + 12 ^ 78 + 99 - 174 + 184;
        StringConstants.lookupTable[108] = ~0x4146 & 0x5FE7;
        StringConstants.lookupTable[109] = -(~0x4500 & 0x6F6E) & (~0x4002 & 0x6B7F);
        StringConstants.lookupTable[110] = -(~0x16B6 & 0x36F7) & (~0x100 & 0x3FFF);
        StringConstants.lookupTable[111] = -(~0x852 & 0x4857) & (~0x2100 & 0x7FDF);
        StringConstants.lookupTable[112] = (0x19 ^ 0x43 ^ (0x1F ^ 0x15));
        StringConstants.lookupTable[113] = -(0x40 ^ 0x45) & (~0x6018 & 0x7EBF);
        StringConstants.lookupTable[114] = -(~0x2190 & 0x65DE) & (~0x3002 & 0x75FF);
        StringConstants.lookupTable[115] = -(~0x2D0C & 0x6D1D) & (~0x0 & 0x5EF3);
        StringConstants.lookupTable[116] = ~0x4100 & 0x5FDF;
        StringConstants.lookupTable[117] = ~0x6032 & 0x7EFF;
        StringConstants.lookupTable[118] = -(~0x96 & 0x61B7) & (~0x0 & 0x7FFD);
        StringConstants.lookupTable[119] = 191 + 105 - 117 + 48;
        StringConstants.lookupTable[120] = ~0x6110 & 0x7FD7;
        StringConstants.lookupTable[121] = 232 + 145 - 194 + 67;
        StringConstants.lookupTable[122] = ~0x5810 & 0x59B1;
        StringConstants.lookupTable[123] = -(~0xCD2 & 0x6DD7) & (~0x40 & 0x7FFF);
        StringConstants.lookupTable[124] = -(~0x62A1 & 0x7EFF) & (~0x202 & 0x1FFF);
        StringConstants.lookupTable[125] = -(~0x1C42 & 0x1D43) & (~0x0 & 0x1FED);
        StringConstants.lookupTable[126] = -(~0x608 & 0x270B) & (~0x4000 & 0x7FE7);
        StringConstants.lookupTable[127] = (0x57 ^ 0x3D);
        StringConstants.lookupTable[128] = (0x48 ^ 0x7E ^ (0x58 ^ 0x21));
        StringConstants.lookupTable[129] = (0x44 ^ 0x18 ^ (0x24 ^ 0x31));
        StringConstants.lookupTable[130] = -(~0x1174 & 0x517F) & (~0x100 & 0x5FDF);
        StringConstants.lookupTable[131] = (0xFF ^ 0x8C ^ (0x81 ^ 0xA9));
        // The final entry, read only as a character in textF near that array's end.
        StringConstants.lookupTable[132] = 229 + 151 - 335 + 210 ^ 100 + 121 - 84 + 25;
    }
    
    // Assembles the string constants character by character from the lookup table.
    public static void cinitclone() {
        // Rebuilding the table on every call means cinitclone never depends on state left by an
        // earlier call or by another caller. The rule that follows is that no block may read an
        // entry before this line.
        initLookupTable();
        final char[] charArray = new char[StringConstants.lookupTable[0]];
        // Every assignment takes its index from one entry and its value from another. The (char)
        // cast keeps only the low 16 bits of the int. An index at or beyond the array length
        // throws, which ends cinitclone with earlier fields already set and later ones left as
        // they were.
        charArray[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[2];
        // The length entry 0 is reused here as a character value. This is one of several places
        // where the same number both sizes an array and fills a slot.
        charArray[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[0];
        charArray[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[5];
        charArray[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[7];
        charArray[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[9];
        charArray[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[0];
        charArray[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[12];
        charArray[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[14];
        charArray[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[16];
        charArray[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[18];
        charArray[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[20];
        charArray[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[22];
        charArray[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[2];
        charArray[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[25];
        charArray[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[27];
        charArray[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[29];
        charArray[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[31];
        charArray[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[33];
        charArray[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[35];
        charArray[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[37];
        charArray[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[9];
        charArray[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[25];
        charArray[StringConstants.lookupTable[40]] = (char)StringConstants.lookupTable[41];
        charArray[StringConstants.lookupTable[42]] = (char)StringConstants.lookupTable[37];
        charArray[StringConstants.lookupTable[43]] = (char)StringConstants.lookupTable[44];
        charArray[StringConstants.lookupTable[45]] = (char)StringConstants.lookupTable[25];
        charArray[StringConstants.lookupTable[46]] = (char)StringConstants.lookupTable[47];
        charArray[StringConstants.lookupTable[48]] = (char)StringConstants.lookupTable[7];
        charArray[StringConstants.lookupTable[49]] = (char)StringConstants.lookupTable[2];
        charArray[StringConstants.lookupTable[50]] = (char)StringConstants.lookupTable[0];
        charArray[StringConstants.lookupTable[51]] = (char)StringConstants.lookupTable[35];
        charArray[StringConstants.lookupTable[52]] = (char)StringConstants.lookupTable[53];
        charArray[StringConstants.lookupTable[54]] = (char)StringConstants.lookupTable[16];
        charArray[StringConstants.lookupTable[55]] = (char)StringConstants.lookupTable[56];
        charArray[StringConstants.lookupTable[57]] = (char)StringConstants.lookupTable[47];
        charArray[StringConstants.lookupTable[58]] = (char)StringConstants.lookupTable[59];
        charArray[StringConstants.lookupTable[60]] = (char)StringConstants.lookupTable[16];
        charArray[StringConstants.lookupTable[61]] = (char)StringConstants.lookupTable[7];
        charArray[StringConstants.lookupTable[62]] = (char)StringConstants.lookupTable[5];
        charArray[StringConstants.lookupTable[63]] = (char)StringConstants.lookupTable[29];
        charArray[StringConstants.lookupTable[64]] = (char)StringConstants.lookupTable[31];
        charArray[StringConstants.lookupTable[65]] = (char)StringConstants.lookupTable[56];
        charArray[StringConstants.lookupTable[66]] = (char)StringConstants.lookupTable[29];
        charArray[StringConstants.lookupTable[67]] = (char)StringConstants.lookupTable[68];
        charArray[StringConstants.lookupTable[69]] = (char)StringConstants.lookupTable[70];
        charArray[StringConstants.lookupTable[71]] = (char)StringConstants.lookupTable[33];
        charArray[StringConstants.lookupTable[72]] = (char)StringConstants.lookupTable[73];
        charArray[StringConstants.lookupTable[74]] = (char)StringConstants.lookupTable[75];
        // Entry 7 serves here as a position, although other lines in this block read it as a
        // character value. Positions and characters come from one pool of entries, not two
        // separate ranges.
        charArray[StringConstants.lookupTable[7]] = (char)StringConstants.lookupTable[76];
        charArray[StringConstants.lookupTable[77]] = (char)StringConstants.lookupTable[35];
        charArray[StringConstants.lookupTable[25]] = (char)StringConstants.lookupTable[78];
        charArray[StringConstants.lookupTable[79]] = (char)StringConstants.lookupTable[59];
        charArray[StringConstants.lookupTable[80]] = (char)StringConstants.lookupTable[16];
        charArray[StringConstants.lookupTable[81]] = (char)StringConstants.lookupTable[25];
        charArray[StringConstants.lookupTable[14]] = (char)StringConstants.lookupTable[81];
        charArray[StringConstants.lookupTable[82]] = (char)StringConstants.lookupTable[83];
        charArray[StringConstants.lookupTable[41]] = (char)StringConstants.lookupTable[31];
        charArray[StringConstants.lookupTable[20]] = (char)StringConstants.lookupTable[56];
        charArray[StringConstants.lookupTable[84]] = (char)StringConstants.lookupTable[83];
        charArray[StringConstants.lookupTable[85]] = (char)StringConstants.lookupTable[29];
        charArray[StringConstants.lookupTable[86]] = (char)StringConstants.lookupTable[44];
        charArray[StringConstants.lookupTable[87]] = (char)StringConstants.lookupTable[88];
        charArray[StringConstants.lookupTable[89]] = (char)StringConstants.lookupTable[90];
        charArray[StringConstants.lookupTable[91]] = (char)StringConstants.lookupTable[47];
        charArray[StringConstants.lookupTable[92]] = (char)StringConstants.lookupTable[44];
        charArray[StringConstants.lookupTable[78]] = (char)StringConstants.lookupTable[76];
        charArray[StringConstants.lookupTable[93]] = (char)StringConstants.lookupTable[81];
        charArray[StringConstants.lookupTable[94]] = (char)StringConstants.lookupTable[7];
        charArray[StringConstants.lookupTable[95]] = (char)StringConstants.lookupTable[96];
        charArray[StringConstants.lookupTable[97]] = (char)StringConstants.lookupTable[0];
        charArray[StringConstants.lookupTable[98]] = (char)StringConstants.lookupTable[99];
        // textA makes 72 writes, using the first 72 position entries in the order that textE also
        // follows. Its length entry 0 is the position textE writes next, so each array is sized by
        // the position that would come after its last write.
        charArray[StringConstants.lookupTable[100]] = (char)StringConstants.lookupTable[87];
        // String(char[]) copies the array, so later writes to charArray cannot change textA. Code
        // that already holds the previous textA keeps the old object after a later call.
        StringConstants.textA = new String(charArray);
        // Entry 26 is the 15th position in the shared order, one past textB's 14 writes. This is
        // the same length-follows-last-write relation seen for textA.
        final char[] charArray2 = new char[StringConstants.lookupTable[26]];
        charArray2[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[68];
        charArray2[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[101];
        charArray2[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[102];
        charArray2[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[88];
        charArray2[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[54];
        charArray2[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[12];
        charArray2[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[53];
        charArray2[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[88];
        charArray2[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[29];
        charArray2[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[54];
        charArray2[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[103];
        charArray2[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[29];
        charArray2[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[37];
        charArray2[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[104];
        // A reader that initializes the class through this field sees it already set, because the
        // static initializer finishes cinitclone before any field read returns.
        StringConstants.textB = new String(charArray2);
        final char[] charArray3 = new char[StringConstants.lookupTable[49]];
        charArray3[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[94];
        charArray3[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[29];
        charArray3[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[105];
        charArray3[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[75];
        charArray3[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[54];
        charArray3[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[12];
        charArray3[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[106];
        charArray3[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[88];
        charArray3[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[107];
        charArray3[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[54];
        charArray3[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[93];
        charArray3[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[108];
        charArray3[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[88];
        charArray3[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[54];
        charArray3[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[109];
        charArray3[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[110];
        charArray3[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[88];
        charArray3[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[54];
        charArray3[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[35];
        charArray3[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[111];
        charArray3[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[53];
        charArray3[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[54];
        charArray3[StringConstants.lookupTable[40]] = (char)StringConstants.lookupTable[76];
        charArray3[StringConstants.lookupTable[42]] = (char)StringConstants.lookupTable[96];
        charArray3[StringConstants.lookupTable[43]] = (char)StringConstants.lookupTable[101];
        charArray3[StringConstants.lookupTable[45]] = (char)StringConstants.lookupTable[59];
        charArray3[StringConstants.lookupTable[46]] = (char)StringConstants.lookupTable[96];
        charArray3[StringConstants.lookupTable[48]] = (char)StringConstants.lookupTable[101];
        new String(charArray3);
        // Entry 40 is the 23rd position in the shared order, matching the 22 writes of this block.
        final char[] charArray4 = new char[StringConstants.lookupTable[40]];
        charArray4[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[112];
        charArray4[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[29];
        charArray4[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[53];
        charArray4[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[104];
        charArray4[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[88];
        charArray4[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[54];
        charArray4[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[93];
        charArray4[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[113];
        charArray4[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[88];
        charArray4[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[54];
        charArray4[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[109];
        // Entries 114 and 115 are read only as character values. Entry 114 also feeds two other
        // blocks, so changing it affects more than textC.
        charArray4[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[114];
        charArray4[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[115];
        charArray4[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[9];
        charArray4[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[54];
        charArray4[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[12];
        charArray4[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[75];
        charArray4[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[27];
        charArray4[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[54];
        charArray4[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[93];
        charArray4[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[116];
        charArray4[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[53];
        // After this assignment, textA, textB and textC are set. textD, textE and textF stay null
        // if anything later in the method throws during the first run.
        StringConstants.textC = new String(charArray4);
        final char[] charArray5 = new char[StringConstants.lookupTable[72]];
        charArray5[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[12];
        charArray5[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[117];
        charArray5[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[53];
        charArray5[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[73];
        charArray5[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[107];
        charArray5[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[114];
        charArray5[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[118];
        charArray5[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[53];
        charArray5[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[94];
        charArray5[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[102];
        charArray5[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[88];
        charArray5[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[12];
        charArray5[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[75];
        charArray5[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[27];
        charArray5[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[0];
        charArray5[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[119];
        charArray5[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[18];
        charArray5[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[40]] = (char)StringConstants.lookupTable[16];
        charArray5[StringConstants.lookupTable[42]] = (char)StringConstants.lookupTable[53];
        charArray5[StringConstants.lookupTable[43]] = (char)StringConstants.lookupTable[104];
        charArray5[StringConstants.lookupTable[45]] = (char)StringConstants.lookupTable[88];
        charArray5[StringConstants.lookupTable[46]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[48]] = (char)StringConstants.lookupTable[0];
        charArray5[StringConstants.lookupTable[49]] = (char)StringConstants.lookupTable[120];
        charArray5[StringConstants.lookupTable[50]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[51]] = (char)StringConstants.lookupTable[44];
        charArray5[StringConstants.lookupTable[52]] = (char)StringConstants.lookupTable[2];
        charArray5[StringConstants.lookupTable[54]] = (char)StringConstants.lookupTable[47];
        charArray5[StringConstants.lookupTable[55]] = (char)StringConstants.lookupTable[75];
        charArray5[StringConstants.lookupTable[57]] = (char)StringConstants.lookupTable[54];
        charArray5[StringConstants.lookupTable[58]] = (char)StringConstants.lookupTable[7];
        charArray5[StringConstants.lookupTable[60]] = (char)StringConstants.lookupTable[79];
        charArray5[StringConstants.lookupTable[61]] = (char)StringConstants.lookupTable[20];
        charArray5[StringConstants.lookupTable[62]] = (char)StringConstants.lookupTable[25];
        charArray5[StringConstants.lookupTable[63]] = (char)StringConstants.lookupTable[82];
        charArray5[StringConstants.lookupTable[64]] = (char)StringConstants.lookupTable[7];
        charArray5[StringConstants.lookupTable[65]] = (char)StringConstants.lookupTable[41];
        charArray5[StringConstants.lookupTable[66]] = (char)StringConstants.lookupTable[41];
        charArray5[StringConstants.lookupTable[67]] = (char)StringConstants.lookupTable[14];
        charArray5[StringConstants.lookupTable[69]] = (char)StringConstants.lookupTable[77];
        charArray5[StringConstants.lookupTable[71]] = (char)StringConstants.lookupTable[55];
        new String(charArray5);
        // Entry 54 sizes this array and is also written into it as a character on several lines
        // below. Entry 54 is the 33rd shared position, one past this block's 32 writes.
        final char[] charArray6 = new char[StringConstants.lookupTable[54]];
        charArray6[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[94];
        charArray6[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[29];
        charArray6[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[121];
        charArray6[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[9];
        charArray6[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[54];
        charArray6[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[12];
        charArray6[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[117];
        charArray6[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[53];
        charArray6[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[54];
        charArray6[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[73];
        charArray6[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[107];
        charArray6[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[114];
        charArray6[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[118];
        charArray6[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[53];
        charArray6[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[54];
        charArray6[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[94];
        charArray6[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[29];
        // Entry 122 is read only here. Changing it alters a single character of textD and nothing
        // else.
        charArray6[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[122];
        charArray6[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[53];
        charArray6[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[54];
        charArray6[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[100];
        charArray6[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[2];
        charArray6[StringConstants.lookupTable[40]] = (char)StringConstants.lookupTable[56];
        charArray6[StringConstants.lookupTable[42]] = (char)StringConstants.lookupTable[96];
        charArray6[StringConstants.lookupTable[43]] = (char)StringConstants.lookupTable[54];
        charArray6[StringConstants.lookupTable[45]] = (char)StringConstants.lookupTable[35];
        charArray6[StringConstants.lookupTable[46]] = (char)StringConstants.lookupTable[37];
        charArray6[StringConstants.lookupTable[48]] = (char)StringConstants.lookupTable[53];
        charArray6[StringConstants.lookupTable[49]] = (char)StringConstants.lookupTable[54];
        charArray6[StringConstants.lookupTable[50]] = (char)StringConstants.lookupTable[35];
        charArray6[StringConstants.lookupTable[51]] = (char)StringConstants.lookupTable[123];
        charArray6[StringConstants.lookupTable[52]] = (char)StringConstants.lookupTable[55];
        // textD is set only after all 32 writes, so a throw inside this block leaves textD at its
        // previous value.
        StringConstants.textD = new String(charArray6);
        // Entry 5 sizes textE, although textA reads it as a character. textE's 82 writes run past
        // every other block's range into position entries such as 0, 129, 90 and 103, which no
        // other block uses as positions.
        final char[] charArray7 = new char[StringConstants.lookupTable[5]];
        charArray7[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[94];
        charArray7[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[113];
        charArray7[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[56];
        charArray7[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[124];
        charArray7[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[93];
        charArray7[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[108];
        charArray7[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[109];
        charArray7[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[119];
        charArray7[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[76];
        charArray7[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[125];
        charArray7[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[95];
        charArray7[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[126];
        charArray7[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[107];
        charArray7[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[40]] = (char)StringConstants.lookupTable[112];
        charArray7[StringConstants.lookupTable[42]] = (char)StringConstants.lookupTable[29];
        charArray7[StringConstants.lookupTable[43]] = (char)StringConstants.lookupTable[53];
        charArray7[StringConstants.lookupTable[45]] = (char)StringConstants.lookupTable[104];
        charArray7[StringConstants.lookupTable[46]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[48]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[49]] = (char)StringConstants.lookupTable[93];
        charArray7[StringConstants.lookupTable[50]] = (char)StringConstants.lookupTable[113];
        charArray7[StringConstants.lookupTable[51]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[52]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[54]] = (char)StringConstants.lookupTable[12];
        charArray7[StringConstants.lookupTable[55]] = (char)StringConstants.lookupTable[75];
        charArray7[StringConstants.lookupTable[57]] = (char)StringConstants.lookupTable[27];
        charArray7[StringConstants.lookupTable[58]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[60]] = (char)StringConstants.lookupTable[93];
        charArray7[StringConstants.lookupTable[61]] = (char)StringConstants.lookupTable[116];
        charArray7[StringConstants.lookupTable[62]] = (char)StringConstants.lookupTable[53];
        charArray7[StringConstants.lookupTable[63]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[64]] = (char)StringConstants.lookupTable[68];
        charArray7[StringConstants.lookupTable[65]] = (char)StringConstants.lookupTable[101];
        charArray7[StringConstants.lookupTable[66]] = (char)StringConstants.lookupTable[102];
        charArray7[StringConstants.lookupTable[67]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[69]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[71]] = (char)StringConstants.lookupTable[12];
        charArray7[StringConstants.lookupTable[72]] = (char)StringConstants.lookupTable[53];
        charArray7[StringConstants.lookupTable[74]] = (char)StringConstants.lookupTable[88];
        // As in textA, the shared order places entry 7 at write 49 and entry 25 at write 51. Both
        // entries are also read as character values elsewhere.
        charArray7[StringConstants.lookupTable[7]] = (char)StringConstants.lookupTable[29];
        charArray7[StringConstants.lookupTable[77]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[25]] = (char)StringConstants.lookupTable[103];
        charArray7[StringConstants.lookupTable[79]] = (char)StringConstants.lookupTable[29];
        charArray7[StringConstants.lookupTable[80]] = (char)StringConstants.lookupTable[37];
        charArray7[StringConstants.lookupTable[81]] = (char)StringConstants.lookupTable[104];
        charArray7[StringConstants.lookupTable[14]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[82]] = (char)StringConstants.lookupTable[71];
        charArray7[StringConstants.lookupTable[41]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[20]] = (char)StringConstants.lookupTable[73];
        charArray7[StringConstants.lookupTable[84]] = (char)StringConstants.lookupTable[53];
        charArray7[StringConstants.lookupTable[85]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[86]] = (char)StringConstants.lookupTable[127];
        charArray7[StringConstants.lookupTable[87]] = (char)StringConstants.lookupTable[2];
        charArray7[StringConstants.lookupTable[89]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[91]] = (char)StringConstants.lookupTable[76];
        charArray7[StringConstants.lookupTable[92]] = (char)StringConstants.lookupTable[9];
        charArray7[StringConstants.lookupTable[78]] = (char)StringConstants.lookupTable[29];
        charArray7[StringConstants.lookupTable[93]] = (char)StringConstants.lookupTable[75];
        charArray7[StringConstants.lookupTable[94]] = (char)StringConstants.lookupTable[75];
        charArray7[StringConstants.lookupTable[95]] = (char)StringConstants.lookupTable[47];
        charArray7[StringConstants.lookupTable[97]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[98]] = (char)StringConstants.lookupTable[128];
        charArray7[StringConstants.lookupTable[100]] = (char)StringConstants.lookupTable[88];
        // Entry 0 appears here as a write position. It is also textA's length, so resizing textA
        // through this entry moves this textE character too.
        charArray7[StringConstants.lookupTable[0]] = (char)StringConstants.lookupTable[47];
        charArray7[StringConstants.lookupTable[129]] = (char)StringConstants.lookupTable[53];
        charArray7[StringConstants.lookupTable[90]] = (char)StringConstants.lookupTable[88];
        charArray7[StringConstants.lookupTable[103]] = (char)StringConstants.lookupTable[96];
        charArray7[StringConstants.lookupTable[16]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[12]] = (char)StringConstants.lookupTable[71];
        charArray7[StringConstants.lookupTable[73]] = (char)StringConstants.lookupTable[54];
        charArray7[StringConstants.lookupTable[128]] = (char)StringConstants.lookupTable[25];
        charArray7[StringConstants.lookupTable[112]] = (char)StringConstants.lookupTable[77];
        charArray7[StringConstants.lookupTable[99]] = (char)StringConstants.lookupTable[82];
        // textE is the only text whose write order continues past entry 100. Extending another
        // text to this length means reusing this tail of position entries.
        StringConstants.textE = new String(charArray7);
        // Entry 66 is the 43rd shared position, one past textF's 42 writes, following the same
        // sizing relation as the other blocks.
        final char[] charArray8 = new char[StringConstants.lookupTable[66]];
        charArray8[StringConstants.lookupTable[1]] = (char)StringConstants.lookupTable[109];
        charArray8[StringConstants.lookupTable[3]] = (char)StringConstants.lookupTable[130];
        charArray8[StringConstants.lookupTable[4]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[6]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[8]] = (char)StringConstants.lookupTable[16];
        charArray8[StringConstants.lookupTable[10]] = (char)StringConstants.lookupTable[108];
        charArray8[StringConstants.lookupTable[11]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[13]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[15]] = (char)StringConstants.lookupTable[68];
        charArray8[StringConstants.lookupTable[17]] = (char)StringConstants.lookupTable[104];
        charArray8[StringConstants.lookupTable[19]] = (char)StringConstants.lookupTable[88];
        charArray8[StringConstants.lookupTable[21]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[23]] = (char)StringConstants.lookupTable[131];
        charArray8[StringConstants.lookupTable[24]] = (char)StringConstants.lookupTable[68];
        charArray8[StringConstants.lookupTable[26]] = (char)StringConstants.lookupTable[101];
        charArray8[StringConstants.lookupTable[28]] = (char)StringConstants.lookupTable[102];
        charArray8[StringConstants.lookupTable[30]] = (char)StringConstants.lookupTable[88];
        charArray8[StringConstants.lookupTable[32]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[34]] = (char)StringConstants.lookupTable[12];
        charArray8[StringConstants.lookupTable[36]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[38]] = (char)StringConstants.lookupTable[88];
        charArray8[StringConstants.lookupTable[39]] = (char)StringConstants.lookupTable[29];
        charArray8[StringConstants.lookupTable[40]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[42]] = (char)StringConstants.lookupTable[103];
        charArray8[StringConstants.lookupTable[43]] = (char)StringConstants.lookupTable[29];
        charArray8[StringConstants.lookupTable[45]] = (char)StringConstants.lookupTable[37];
        charArray8[StringConstants.lookupTable[46]] = (char)StringConstants.lookupTable[104];
        // This is the only read of entry 132, the last table slot. This explains why the table
        // needs 133 entries.
        charArray8[StringConstants.lookupTable[48]] = (char)StringConstants.lookupTable[132];
        charArray8[StringConstants.lookupTable[49]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[50]] = (char)StringConstants.lookupTable[109];
        charArray8[StringConstants.lookupTable[51]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[52]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[54]] = (char)StringConstants.lookupTable[93];
        charArray8[StringConstants.lookupTable[55]] = (char)StringConstants.lookupTable[108];
        charArray8[StringConstants.lookupTable[57]] = (char)StringConstants.lookupTable[88];
        charArray8[StringConstants.lookupTable[58]] = (char)StringConstants.lookupTable[54];
        charArray8[StringConstants.lookupTable[60]] = (char)StringConstants.lookupTable[124];
        charArray8[StringConstants.lookupTable[61]] = (char)StringConstants.lookupTable[53];
        // Entries 61 through 65 all receive the same character, entry 53, so the last five slots
        // of textF hold one repeated character.
        charArray8[StringConstants.lookupTable[62]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[63]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[64]] = (char)StringConstants.lookupTable[53];
        charArray8[StringConstants.lookupTable[65]] = (char)StringConstants.lookupTable[53];
        // textF is the last field assigned, so once this line has run, every field this method
        // writes holds a string built from the current table.
        StringConstants.textF = new String(charArray8);
    }
    
    /**
     * The body is empty. Calling it changes neither the six text fields nor the table.
     */
    public static void clears() {}
    
    static {
        // Runs before the texts are built. If this call throws, cinitclone never runs and all six
        // fields stay null.
        Static.regClass(73);
        // The static initializer runs once per loading of the class, on first active use such as
        // reading textA. If cinitclone throws here, the JVM wraps the exception in
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        cinitclone();
    }
}
