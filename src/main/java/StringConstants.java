/**
 * Builds six public text fields when the class is initialized, assembling each string one
 * character at a time from a shared integer table. The table must be filled first: initStrings
 * calls initConstantTable before it reads any entry, and that call allocates 133 slots and
 * computes every one from constant arithmetic. For each string, initStrings sizes a char array
 * from one entry, writes characters whose positions and codes both come from other entries, and
 * wraps the array in a new String. The static initializer runs this once, after a call to
 * Static.regClass, so the fields are set when class initialization ends.
 */
public final class StringConstants {
   /**
    * Shared scratch table, written only by initConstantTable and read only by initStrings. One
    * entry can act as an array length, a character position and a character code in different
    * places. Changing any value therefore changes every string and array that reads it, not just
    * the line where it seems to belong.
    */
   private static int[] constantTable;
   /**
    * These six fields stay null until initStrings has run. The static initializer runs it, so they
    * stay null only while class initialization is still in progress. They are public and not
    * final, so any code can replace them after that, and each later call to initStrings assigns
    * fresh String objects to them.
    */
   public static String textA;
   public static String textB;
   public static String textC;
   public static String textD;
   public static String textE;
   public static String textF;

   // Fills the table of array lengths, indices and character codes used by initStrings.
   private static void initConstantTable() {
      // A new table is allocated on every call, so values from an earlier run are dropped. The
      // size must cover the highest entry read in initStrings, which is 132. Adding an entry
      // beyond that needs a larger array here, or the assignment throws
      // ArrayIndexOutOfBoundsException during class initialization.
      constantTable = new int[133];
      // Each entry is a compile-time constant expression built from hex literals joined by XOR, so
      // the result is fixed and no runtime input can change it. Editing either literal changes the
      // value, and with it every array length, position or character that reads this entry.
      constantTable[0] = 0x44 ^ 0xc;
      // Java ranks & below ^, so the parenthesised XOR chain on the right is evaluated first and
      // then ANDed with the left group. The -" ".length() term is -1, whose bits are all ones, so
      // XORing with it inverts every bit of the running value before the mask is applied.
      constantTable[1] = (0xd5 ^ 0x8b ^ (0xf8 ^ 0x86)) & (139 + 77 - 169 + 95 ^ 107 + 37 - 55 + 85 ^ -" ".length());
      constantTable[2] = 0xe0 ^ 0x81;
      // Entries 3, 4 and 6 are the lengths of one, two and three space literals, so they hold 1, 2
      // and 3. initStrings uses them as the second, third and fourth positions written in every
      // array.
      constantTable[3] = " ".length();
      constantTable[4] = "  ".length();
      constantTable[5] = 0x12 ^ 0x40;
      constantTable[6] = "   ".length();
      constantTable[7] = 0x80 ^ 0xa2 ^ (0x8d ^ 0x9f);
      // Additive operators bind tighter than ^, so a chain such as a + b - c + d ^ e + f - g + h
      // is evaluated as (a + b - c + d) ^ (e + f - g + h). For example, 1 + 2 ^ 3 + 4 gives 3 ^ 7,
      // which is 4. The - -23 term subtracts a negative literal, which is the same as adding 23.
      constantTable[8] = 107 + 31 - -23 + 27 ^ 47 + 77 - 107 + 167;
      constantTable[9] = 0xa0 ^ 0xc3;
      constantTable[10] = 8 ^ 0x7c ^ (0xf4 ^ 0x85);
      constantTable[11] = 138 + 27 - 82 + 79 ^ 48 + 100 - 9 + 25;
      constantTable[12] = 0x74 ^ 0x39;
      constantTable[13] = 0x94 ^ 0xc6 ^ (0x1b ^ 0x4e);
      constantTable[14] = 0 ^ 0x36;
      constantTable[15] = 0x28 ^ 0x35 ^ (0x11 ^ 4);
      constantTable[16] = 190 + 6 - 15 + 27 ^ 126 + 85 - 74 + 19;
      constantTable[17] = 0xa1 ^ 0xa8;
      constantTable[18] = 0x74 ^ 0xd;
      constantTable[19] = 23 + 37 - 13 + 130 ^ 91 + 42 - 122 + 176;
      constantTable[20] = 0x63 ^ 0x20 ^ (0x62 ^ 0x18);
      constantTable[21] = 0x42 ^ 0xd ^ (0xca ^ 0x8e);
      constantTable[22] = 0x85 ^ 0xc1 ^ (0x2f ^ 0x1f);
      constantTable[23] = 0xdf ^ 0x86 ^ (0x26 ^ 0x73);
      constantTable[24] = 41 + 46 - 67 + 107 ^ (0xe3 ^ 0x91);
      constantTable[25] = 0x5b ^ 0x2b ^ (0xf3 ^ 0xb1);
      constantTable[26] = 0x68 ^ 0x66;
      constantTable[27] = 82 + 73 - 108 + 165 ^ 158 + 66 - 138 + 90;
      constantTable[28] = 49 + 98 - 8 + 3 ^ 21 + 110 - 78 + 76;
      constantTable[29] = 0x26 ^ 0x35 ^ (0x10 ^ 0x6b);
      constantTable[30] = 75 + 46 - 102 + 129 ^ 111 + 95 - 142 + 68;
      constantTable[31] = 55 + 113 - 161 + 155 ^ 8 + 172 - 178 + 190;
      constantTable[32] = 0x96 ^ 0x87;
      constantTable[33] = 0x49 ^ 0x78 ^ (0xeb ^ 0x8d);
      constantTable[34] = 0xac ^ 0x9c ^ (0x10 ^ 0x32);
      constantTable[35] = 0xf6 ^ 0xb5 ^ (0x1f ^ 0xa);
      constantTable[36] = 0x8b ^ 0x98;
      constantTable[37] = 0x50 ^ 0x25;
      constantTable[38] = 20 + 73 - 14 + 77 ^ 131 + 98 - 137 + 44;
      constantTable[39] = 0x5e ^ 0x3b ^ (0x41 ^ 0x31);
      constantTable[40] = 68 + 177 - 198 + 138 ^ 85 + 83 - 118 + 125;
      constantTable[41] = 0x17 ^ 0x2f;
      constantTable[42] = 0x53 ^ 0x44;
      constantTable[43] = 10 + 21 - -45 + 98 ^ 147 + 137 - 264 + 162;
      constantTable[44] = 0x67 ^ 0x3d;
      constantTable[45] = 0x8b ^ 0x92;
      constantTable[46] = 90 + 67 - 91 + 76 ^ 35 + 1 - -6 + 106;
      constantTable[47] = 21 + 174 - 10 + 10 ^ 165 + 7 - 117 + 120;
      constantTable[48] = 0xfa ^ 0x93 ^ (0xf3 ^ 0x81);
      constantTable[49] = 113 + 68 - 133 + 80 ^ 116 + 29 - 135 + 146;
      constantTable[50] = 10 + 21 - 22 + 145 ^ 133 + 51 - 123 + 74;
      constantTable[51] = 0xa0 ^ 0xbe;
      constantTable[52] = 0xda ^ 0xc5;
      constantTable[53] = 0xf9 ^ 0xc3 ^ (0xcc ^ 0x9f);
      constantTable[54] = 0xa ^ 0x2a;
      constantTable[55] = 0xb4 ^ 0x95;
      constantTable[56] = 0xc3 ^ 0xbf ^ (0x88 ^ 0x99);
      constantTable[57] = 0x5f ^ 0x7d;
      constantTable[58] = 0x4e ^ 0x6d;
      constantTable[59] = 111 + 75 - 137 + 189 ^ 77 + 115 - 120 + 80;
      constantTable[60] = 0xd0 ^ 0x80 ^ (0xe6 ^ 0x92);
      constantTable[61] = 0xe4 ^ 0xc1;
      constantTable[62] = 0x7b ^ 0x5d;
      constantTable[63] = 0x6f ^ 0x5f ^ (0xb3 ^ 0xa4);
      constantTable[64] = 0x1c ^ 0x76 ^ (0x70 ^ 0x32);
      constantTable[65] = 0xeb ^ 0xc2;
      // The sum on the right binds first, and the two hex literals are XORed together, so the sum
      // is the last operand XORed in. Adding parentheses around only the hex pair would not change
      // the result.
      constantTable[66] = 0x33 ^ 0x66 ^ 6 + 70 - 24 + 75;
      constantTable[67] = 0x89 ^ 0xa2;
      constantTable[68] = 0x99 ^ 0x83 ^ (0xec ^ 0xa2);
      constantTable[69] = 0xe4 ^ 0xae ^ (0x1d ^ 0x7b);
      constantTable[70] = 208 + 16 - 113 + 133 ^ 111 + 78 - 45 + 29;
      constantTable[71] = 0x2e ^ 3;
      constantTable[72] = 0x62 ^ 0x4c;
      constantTable[73] = 6 ^ 0x48;
      constantTable[74] = 0x50 ^ 0x6f ^ (0x30 ^ 0x20);
      constantTable[75] = 128 + 149 - 179 + 105 ^ 98 + 38 - 103 + 131;
      constantTable[76] = 0xca ^ 0x99;
      constantTable[77] = 163 + 94 - 107 + 24 ^ 143 + 122 - 162 + 56;
      constantTable[78] = 0x91 ^ 0xa3 ^ (0xda ^ 0xa9);
      constantTable[79] = 0x34 ^ 7;
      constantTable[80] = 0x96 ^ 0xa2;
      constantTable[81] = 0xf0 ^ 0xc5;
      constantTable[82] = 0xf7 ^ 0xc0;
      constantTable[83] = 0xb0 ^ 0xc0;
      constantTable[84] = 0x60 ^ 0x5a;
      constantTable[85] = 0x46 ^ 0x7d;
      constantTable[86] = 26 + 64 - -27 + 41 ^ 9 + 56 - 52 + 149;
      constantTable[87] = 0xe9 ^ 0xad ^ (0x51 ^ 0x28);
      constantTable[88] = 0x61 ^ 0x7a ^ (0xfe ^ 0x8b);
      constantTable[89] = 0x4f ^ 0x7d ^ (0x55 ^ 0x59);
      constantTable[90] = 0x29 ^ 0x2c ^ (0x40 ^ 0xf);
      constantTable[91] = 12 + 6 - 5 + 157 ^ 44 + 8 - -36 + 61;
      constantTable[92] = 3 ^ 0x74 ^ (0x5a ^ 0x6d);
      constantTable[93] = 0x66 ^ 0x7d ^ (0xed ^ 0xb4);
      constantTable[94] = 0x1e ^ 0x22 ^ 31 + 109 - 99 + 86;
      constantTable[95] = 0x83 ^ 0xc7;
      constantTable[96] = 6 ^ 0x63;
      constantTable[97] = 0xe6 ^ 0xbd ^ (0x52 ^ 0x4c);
      constantTable[98] = 0xde ^ 0x98;
      constantTable[99] = 0x95 ^ 0xc4;
      constantTable[100] = 0x13 ^ 0x54;
      constantTable[101] = 0xb1 ^ 0xc3;
      // Unary minus binds tighter than &, so the left group is masked, then negated in two's
      // complement, then ANDed with the right mask. Because each right-hand mask has its sign bit
      // clear, the result is never negative and never exceeds that mask. This is why the char cast
      // in initStrings keeps the value as it is.
      constantTable[102] = -(~0x8aa & 0x69eb) & (~0x18 & 0x7fff);
      constantTable[103] = 0xab ^ 0x97 ^ (0xc8 ^ 0xbf);
      // Each parenthesised group is a sum or difference, and the four groups are then added and
      // subtracted left to right. Here the XOR sits inside the last group, so it is evaluated
      // before that group joins the sum. All magnitudes are small enough that int arithmetic
      // cannot overflow.
      constantTable[104] = 163 + 139 - 299 + 202 + (112 + 63 - 78 + 44) - (46 + 6 - 33 + 160) + (0x80 ^ 0xc3);
      constantTable[105] = (0xa9 ^ 0x86) + (171 + 169 - 291 + 134) - (198 + 141 - 148 + 29) + (117 + 143 - 111 + 65);
      // ~x & m keeps the bits of m that are clear in x, so the result lies between zero and m.
      // This keeps the value inside the char range when it is cast later.
      constantTable[106] = ~0x10 & 0x1efb;
      constantTable[107] = 111 + 29 - -68 + 12 ^ 78 + 99 - 174 + 184;
      constantTable[108] = ~0x4146 & 0x5fe7;
      constantTable[109] = -(~0x4500 & 0x6f6e) & (~0x4002 & 0x6b7f);
      constantTable[110] = -(~0x16b6 & 0x36f7) & (~0x100 & 0x3fff);
      constantTable[111] = -(~0x852 & 0x4857) & (~0x2100 & 0x7fdf);
      constantTable[112] = 0x19 ^ 0x43 ^ (0x1f ^ 0x15);
      constantTable[113] = -(0x40 ^ 0x45) & (~0x6018 & 0x7ebf);
      constantTable[114] = -(~0x2190 & 0x65de) & (~0x3002 & 0x75ff);
      // ~0 is all ones, so the right group reduces to its mask alone. The value is then the
      // negated left group, limited to that mask.
      constantTable[115] = -(~0x2d0c & 0x6d1d) & (~0 & 0x5ef3);
      constantTable[116] = ~0x4100 & 0x5fdf;
      constantTable[117] = ~0x6032 & 0x7eff;
      constantTable[118] = -(~0x96 & 0x61b7) & (~0 & 0x7ffd);
      // A plain sum with no bitwise step. It is used only as a character code, by the unstored
      // array and by the fifth string.
      constantTable[119] = 191 + 105 - 117 + 48;
      constantTable[120] = ~0x6110 & 0x7fd7;
      constantTable[121] = 232 + 145 - 194 + 67;
      constantTable[122] = ~0x5810 & 0x59b1;
      constantTable[123] = -(~0xcd2 & 0x6dd7) & (~0x40 & 0x7fff);
      constantTable[124] = -(~0x62a1 & 0x7eff) & (~0x202 & 0x1fff);
      constantTable[125] = -(~0x1c42 & 0x1d43) & (~0 & 0x1fed);
      constantTable[126] = -(~0x608 & 0x270b) & (~0x4000 & 0x7fe7);
      constantTable[127] = 0x57 ^ 0x3d;
      constantTable[128] = 0x48 ^ 0x7e ^ (0x58 ^ 0x21);
      constantTable[129] = 0x44 ^ 0x18 ^ (0x24 ^ 0x31);
      constantTable[130] = -(~0x1174 & 0x517f) & (~0x100 & 0x5fdf);
      constantTable[131] = 0xff ^ 0x8c ^ (0x81 ^ 0xa9);
      // This is the last entry, index 132, which the sixth string reads as a character code. Any
      // entry added after it must also be allowed for in the array size set at the top of this
      // method.
      constantTable[132] = 229 + 151 - 335 + 210 ^ 100 + 121 - 84 + 25;
   }

   // Assembles the strings character by character from the constant table.
   public static void initStrings() {
      // The table is rebuilt before any read. A direct call to initStrings therefore never sees a
      // null or stale table, whatever happened before.
      initConstantTable();
      // The length comes from entry 0, and the same entry is written as a character code at two
      // positions below and used as a position in the fifth string. Changing it resizes this array
      // and changes those characters too.
      char[] charsA = new char[constantTable[0]];
      charsA[constantTable[1]] = (char)constantTable[2];
      charsA[constantTable[3]] = (char)constantTable[0];
      charsA[constantTable[4]] = (char)constantTable[5];
      charsA[constantTable[6]] = (char)constantTable[7];
      charsA[constantTable[8]] = (char)constantTable[9];
      charsA[constantTable[10]] = (char)constantTable[0];
      charsA[constantTable[11]] = (char)constantTable[12];
      charsA[constantTable[13]] = (char)constantTable[14];
      charsA[constantTable[15]] = (char)constantTable[16];
      charsA[constantTable[17]] = (char)constantTable[18];
      charsA[constantTable[19]] = (char)constantTable[20];
      charsA[constantTable[21]] = (char)constantTable[22];
      // Entry 2 is written again here, so repeated characters share one entry rather than each
      // having their own. Changing entry 2 changes both positions.
      charsA[constantTable[23]] = (char)constantTable[2];
      charsA[constantTable[24]] = (char)constantTable[25];
      charsA[constantTable[26]] = (char)constantTable[27];
      charsA[constantTable[28]] = (char)constantTable[29];
      charsA[constantTable[30]] = (char)constantTable[31];
      charsA[constantTable[32]] = (char)constantTable[33];
      charsA[constantTable[34]] = (char)constantTable[35];
      charsA[constantTable[36]] = (char)constantTable[37];
      charsA[constantTable[38]] = (char)constantTable[9];
      charsA[constantTable[39]] = (char)constantTable[25];
      charsA[constantTable[40]] = (char)constantTable[41];
      charsA[constantTable[42]] = (char)constantTable[37];
      charsA[constantTable[43]] = (char)constantTable[44];
      charsA[constantTable[45]] = (char)constantTable[25];
      charsA[constantTable[46]] = (char)constantTable[47];
      charsA[constantTable[48]] = (char)constantTable[7];
      charsA[constantTable[49]] = (char)constantTable[2];
      charsA[constantTable[50]] = (char)constantTable[0];
      charsA[constantTable[51]] = (char)constantTable[35];
      charsA[constantTable[52]] = (char)constantTable[53];
      charsA[constantTable[54]] = (char)constantTable[16];
      charsA[constantTable[55]] = (char)constantTable[56];
      charsA[constantTable[57]] = (char)constantTable[47];
      charsA[constantTable[58]] = (char)constantTable[59];
      charsA[constantTable[60]] = (char)constantTable[16];
      charsA[constantTable[61]] = (char)constantTable[7];
      charsA[constantTable[62]] = (char)constantTable[5];
      charsA[constantTable[63]] = (char)constantTable[29];
      charsA[constantTable[64]] = (char)constantTable[31];
      charsA[constantTable[65]] = (char)constantTable[56];
      charsA[constantTable[66]] = (char)constantTable[29];
      charsA[constantTable[67]] = (char)constantTable[68];
      charsA[constantTable[69]] = (char)constantTable[70];
      charsA[constantTable[71]] = (char)constantTable[33];
      charsA[constantTable[72]] = (char)constantTable[73];
      charsA[constantTable[74]] = (char)constantTable[75];
      // From here the positions come from entries that earlier lines used as character codes (7,
      // 25, 14, 41, 20, 78). The order of positions no longer follows the entry numbers, so a
      // value cannot be moved without checking both of its roles.
      charsA[constantTable[7]] = (char)constantTable[76];
      charsA[constantTable[77]] = (char)constantTable[35];
      charsA[constantTable[25]] = (char)constantTable[78];
      charsA[constantTable[79]] = (char)constantTable[59];
      charsA[constantTable[80]] = (char)constantTable[16];
      charsA[constantTable[81]] = (char)constantTable[25];
      charsA[constantTable[14]] = (char)constantTable[81];
      charsA[constantTable[82]] = (char)constantTable[83];
      charsA[constantTable[41]] = (char)constantTable[31];
      charsA[constantTable[20]] = (char)constantTable[56];
      charsA[constantTable[84]] = (char)constantTable[83];
      charsA[constantTable[85]] = (char)constantTable[29];
      charsA[constantTable[86]] = (char)constantTable[44];
      charsA[constantTable[87]] = (char)constantTable[88];
      charsA[constantTable[89]] = (char)constantTable[90];
      charsA[constantTable[91]] = (char)constantTable[47];
      charsA[constantTable[92]] = (char)constantTable[44];
      charsA[constantTable[78]] = (char)constantTable[76];
      charsA[constantTable[93]] = (char)constantTable[81];
      charsA[constantTable[94]] = (char)constantTable[7];
      charsA[constantTable[95]] = (char)constantTable[96];
      charsA[constantTable[97]] = (char)constantTable[0];
      charsA[constantTable[98]] = (char)constantTable[99];
      charsA[constantTable[100]] = (char)constantTable[87];
      // The String(char[]) constructor copies the array. Later writes to charsA, if there were
      // any, would not reach textA.
      textA = new String(charsA);
      // The length comes from entry 26, which the longer arrays below use as the position after
      // entry 24. The writes reuse the first fourteen position entries of the first string, from
      // entry 1 through entry 24.
      char[] charsB = new char[constantTable[26]];
      charsB[constantTable[1]] = (char)constantTable[68];
      charsB[constantTable[3]] = (char)constantTable[101];
      charsB[constantTable[4]] = (char)constantTable[102];
      charsB[constantTable[6]] = (char)constantTable[88];
      charsB[constantTable[8]] = (char)constantTable[54];
      charsB[constantTable[10]] = (char)constantTable[12];
      charsB[constantTable[11]] = (char)constantTable[53];
      charsB[constantTable[13]] = (char)constantTable[88];
      charsB[constantTable[15]] = (char)constantTable[29];
      charsB[constantTable[17]] = (char)constantTable[54];
      charsB[constantTable[19]] = (char)constantTable[103];
      charsB[constantTable[21]] = (char)constantTable[29];
      charsB[constantTable[23]] = (char)constantTable[37];
      charsB[constantTable[24]] = (char)constantTable[104];
      // textB is the second stored result. Its characters come from the same table, so its content
      // depends on every entry read above.
      textB = new String(charsB);
      char[] unusedChars = new char[constantTable[49]];
      unusedChars[constantTable[1]] = (char)constantTable[94];
      unusedChars[constantTable[3]] = (char)constantTable[29];
      unusedChars[constantTable[4]] = (char)constantTable[105];
      unusedChars[constantTable[6]] = (char)constantTable[75];
      unusedChars[constantTable[8]] = (char)constantTable[54];
      unusedChars[constantTable[10]] = (char)constantTable[12];
      unusedChars[constantTable[11]] = (char)constantTable[106];
      unusedChars[constantTable[13]] = (char)constantTable[88];
      unusedChars[constantTable[15]] = (char)constantTable[107];
      unusedChars[constantTable[17]] = (char)constantTable[54];
      unusedChars[constantTable[19]] = (char)constantTable[93];
      unusedChars[constantTable[21]] = (char)constantTable[108];
      unusedChars[constantTable[23]] = (char)constantTable[88];
      unusedChars[constantTable[24]] = (char)constantTable[54];
      unusedChars[constantTable[26]] = (char)constantTable[109];
      unusedChars[constantTable[28]] = (char)constantTable[110];
      unusedChars[constantTable[30]] = (char)constantTable[88];
      unusedChars[constantTable[32]] = (char)constantTable[54];
      unusedChars[constantTable[34]] = (char)constantTable[35];
      unusedChars[constantTable[36]] = (char)constantTable[111];
      unusedChars[constantTable[38]] = (char)constantTable[53];
      unusedChars[constantTable[39]] = (char)constantTable[54];
      unusedChars[constantTable[40]] = (char)constantTable[76];
      unusedChars[constantTable[42]] = (char)constantTable[96];
      unusedChars[constantTable[43]] = (char)constantTable[101];
      unusedChars[constantTable[45]] = (char)constantTable[59];
      unusedChars[constantTable[46]] = (char)constantTable[96];
      unusedChars[constantTable[48]] = (char)constantTable[101];
      new String(unusedChars);
      // The length comes from entry 40, and the writes walk the shared position sequence from
      // entry 1 up to entry 39. The length entry is the next position in that sequence.
      char[] charsC = new char[constantTable[40]];
      charsC[constantTable[1]] = (char)constantTable[112];
      charsC[constantTable[3]] = (char)constantTable[29];
      charsC[constantTable[4]] = (char)constantTable[53];
      charsC[constantTable[6]] = (char)constantTable[104];
      charsC[constantTable[8]] = (char)constantTable[88];
      charsC[constantTable[10]] = (char)constantTable[54];
      charsC[constantTable[11]] = (char)constantTable[93];
      charsC[constantTable[13]] = (char)constantTable[113];
      charsC[constantTable[15]] = (char)constantTable[88];
      charsC[constantTable[17]] = (char)constantTable[54];
      charsC[constantTable[19]] = (char)constantTable[109];
      charsC[constantTable[21]] = (char)constantTable[114];
      charsC[constantTable[23]] = (char)constantTable[115];
      charsC[constantTable[24]] = (char)constantTable[9];
      charsC[constantTable[26]] = (char)constantTable[54];
      charsC[constantTable[28]] = (char)constantTable[12];
      charsC[constantTable[30]] = (char)constantTable[75];
      charsC[constantTable[32]] = (char)constantTable[27];
      charsC[constantTable[34]] = (char)constantTable[54];
      charsC[constantTable[36]] = (char)constantTable[93];
      charsC[constantTable[38]] = (char)constantTable[116];
      charsC[constantTable[39]] = (char)constantTable[53];
      // Stored as the third result.
      textC = new String(charsC);
      char[] moreUnusedChars = new char[constantTable[72]];
      moreUnusedChars[constantTable[1]] = (char)constantTable[12];
      moreUnusedChars[constantTable[3]] = (char)constantTable[117];
      moreUnusedChars[constantTable[4]] = (char)constantTable[53];
      moreUnusedChars[constantTable[6]] = (char)constantTable[54];
      moreUnusedChars[constantTable[8]] = (char)constantTable[73];
      moreUnusedChars[constantTable[10]] = (char)constantTable[107];
      moreUnusedChars[constantTable[11]] = (char)constantTable[114];
      moreUnusedChars[constantTable[13]] = (char)constantTable[118];
      moreUnusedChars[constantTable[15]] = (char)constantTable[53];
      moreUnusedChars[constantTable[17]] = (char)constantTable[54];
      moreUnusedChars[constantTable[19]] = (char)constantTable[94];
      moreUnusedChars[constantTable[21]] = (char)constantTable[102];
      moreUnusedChars[constantTable[23]] = (char)constantTable[88];
      moreUnusedChars[constantTable[24]] = (char)constantTable[54];
      moreUnusedChars[constantTable[26]] = (char)constantTable[12];
      moreUnusedChars[constantTable[28]] = (char)constantTable[75];
      moreUnusedChars[constantTable[30]] = (char)constantTable[27];
      moreUnusedChars[constantTable[32]] = (char)constantTable[54];
      moreUnusedChars[constantTable[34]] = (char)constantTable[0];
      moreUnusedChars[constantTable[36]] = (char)constantTable[119];
      moreUnusedChars[constantTable[38]] = (char)constantTable[18];
      moreUnusedChars[constantTable[39]] = (char)constantTable[54];
      moreUnusedChars[constantTable[40]] = (char)constantTable[16];
      moreUnusedChars[constantTable[42]] = (char)constantTable[53];
      moreUnusedChars[constantTable[43]] = (char)constantTable[104];
      moreUnusedChars[constantTable[45]] = (char)constantTable[88];
      moreUnusedChars[constantTable[46]] = (char)constantTable[54];
      moreUnusedChars[constantTable[48]] = (char)constantTable[0];
      moreUnusedChars[constantTable[49]] = (char)constantTable[120];
      moreUnusedChars[constantTable[50]] = (char)constantTable[54];
      moreUnusedChars[constantTable[51]] = (char)constantTable[44];
      moreUnusedChars[constantTable[52]] = (char)constantTable[2];
      moreUnusedChars[constantTable[54]] = (char)constantTable[47];
      moreUnusedChars[constantTable[55]] = (char)constantTable[75];
      moreUnusedChars[constantTable[57]] = (char)constantTable[54];
      moreUnusedChars[constantTable[58]] = (char)constantTable[7];
      moreUnusedChars[constantTable[60]] = (char)constantTable[79];
      moreUnusedChars[constantTable[61]] = (char)constantTable[20];
      moreUnusedChars[constantTable[62]] = (char)constantTable[25];
      moreUnusedChars[constantTable[63]] = (char)constantTable[82];
      moreUnusedChars[constantTable[64]] = (char)constantTable[7];
      moreUnusedChars[constantTable[65]] = (char)constantTable[41];
      moreUnusedChars[constantTable[66]] = (char)constantTable[41];
      moreUnusedChars[constantTable[67]] = (char)constantTable[14];
      moreUnusedChars[constantTable[69]] = (char)constantTable[77];
      moreUnusedChars[constantTable[71]] = (char)constantTable[55];
      new String(moreUnusedChars);
      // Entry 54 sets the length here, and it is also the most often reused character code across
      // the strings. It also serves as a position in the longer arrays, so changing it affects
      // size, content and placement all at once.
      char[] charsD = new char[constantTable[54]];
      charsD[constantTable[1]] = (char)constantTable[94];
      charsD[constantTable[3]] = (char)constantTable[29];
      charsD[constantTable[4]] = (char)constantTable[121];
      charsD[constantTable[6]] = (char)constantTable[9];
      charsD[constantTable[8]] = (char)constantTable[54];
      charsD[constantTable[10]] = (char)constantTable[12];
      charsD[constantTable[11]] = (char)constantTable[117];
      charsD[constantTable[13]] = (char)constantTable[53];
      charsD[constantTable[15]] = (char)constantTable[54];
      charsD[constantTable[17]] = (char)constantTable[73];
      charsD[constantTable[19]] = (char)constantTable[107];
      charsD[constantTable[21]] = (char)constantTable[114];
      charsD[constantTable[23]] = (char)constantTable[118];
      charsD[constantTable[24]] = (char)constantTable[53];
      charsD[constantTable[26]] = (char)constantTable[54];
      charsD[constantTable[28]] = (char)constantTable[94];
      charsD[constantTable[30]] = (char)constantTable[29];
      charsD[constantTable[32]] = (char)constantTable[122];
      charsD[constantTable[34]] = (char)constantTable[53];
      charsD[constantTable[36]] = (char)constantTable[54];
      charsD[constantTable[38]] = (char)constantTable[100];
      charsD[constantTable[39]] = (char)constantTable[2];
      charsD[constantTable[40]] = (char)constantTable[56];
      charsD[constantTable[42]] = (char)constantTable[96];
      charsD[constantTable[43]] = (char)constantTable[54];
      charsD[constantTable[45]] = (char)constantTable[35];
      charsD[constantTable[46]] = (char)constantTable[37];
      charsD[constantTable[48]] = (char)constantTable[53];
      charsD[constantTable[49]] = (char)constantTable[54];
      charsD[constantTable[50]] = (char)constantTable[35];
      charsD[constantTable[51]] = (char)constantTable[123];
      charsD[constantTable[52]] = (char)constantTable[55];
      // Stored as the fourth result.
      textD = new String(charsD);
      // The length comes from entry 5, which the first string also writes as a character code.
      // This array follows the whole position sequence of the first string and then continues with
      // further entries.
      char[] charsE = new char[constantTable[5]];
      charsE[constantTable[1]] = (char)constantTable[94];
      charsE[constantTable[3]] = (char)constantTable[113];
      charsE[constantTable[4]] = (char)constantTable[56];
      charsE[constantTable[6]] = (char)constantTable[54];
      charsE[constantTable[8]] = (char)constantTable[124];
      charsE[constantTable[10]] = (char)constantTable[88];
      charsE[constantTable[11]] = (char)constantTable[54];
      charsE[constantTable[13]] = (char)constantTable[93];
      charsE[constantTable[15]] = (char)constantTable[108];
      charsE[constantTable[17]] = (char)constantTable[88];
      charsE[constantTable[19]] = (char)constantTable[54];
      charsE[constantTable[21]] = (char)constantTable[109];
      charsE[constantTable[23]] = (char)constantTable[119];
      charsE[constantTable[24]] = (char)constantTable[54];
      charsE[constantTable[26]] = (char)constantTable[76];
      charsE[constantTable[28]] = (char)constantTable[125];
      charsE[constantTable[30]] = (char)constantTable[54];
      charsE[constantTable[32]] = (char)constantTable[95];
      charsE[constantTable[34]] = (char)constantTable[126];
      charsE[constantTable[36]] = (char)constantTable[88];
      charsE[constantTable[38]] = (char)constantTable[107];
      charsE[constantTable[39]] = (char)constantTable[54];
      charsE[constantTable[40]] = (char)constantTable[112];
      charsE[constantTable[42]] = (char)constantTable[29];
      charsE[constantTable[43]] = (char)constantTable[53];
      charsE[constantTable[45]] = (char)constantTable[104];
      charsE[constantTable[46]] = (char)constantTable[88];
      charsE[constantTable[48]] = (char)constantTable[54];
      charsE[constantTable[49]] = (char)constantTable[93];
      charsE[constantTable[50]] = (char)constantTable[113];
      charsE[constantTable[51]] = (char)constantTable[88];
      charsE[constantTable[52]] = (char)constantTable[54];
      charsE[constantTable[54]] = (char)constantTable[12];
      charsE[constantTable[55]] = (char)constantTable[75];
      charsE[constantTable[57]] = (char)constantTable[27];
      charsE[constantTable[58]] = (char)constantTable[54];
      charsE[constantTable[60]] = (char)constantTable[93];
      charsE[constantTable[61]] = (char)constantTable[116];
      charsE[constantTable[62]] = (char)constantTable[53];
      charsE[constantTable[63]] = (char)constantTable[54];
      charsE[constantTable[64]] = (char)constantTable[68];
      charsE[constantTable[65]] = (char)constantTable[101];
      charsE[constantTable[66]] = (char)constantTable[102];
      charsE[constantTable[67]] = (char)constantTable[88];
      charsE[constantTable[69]] = (char)constantTable[54];
      charsE[constantTable[71]] = (char)constantTable[12];
      charsE[constantTable[72]] = (char)constantTable[53];
      charsE[constantTable[74]] = (char)constantTable[88];
      charsE[constantTable[7]] = (char)constantTable[29];
      charsE[constantTable[77]] = (char)constantTable[54];
      charsE[constantTable[25]] = (char)constantTable[103];
      charsE[constantTable[79]] = (char)constantTable[29];
      charsE[constantTable[80]] = (char)constantTable[37];
      charsE[constantTable[81]] = (char)constantTable[104];
      charsE[constantTable[14]] = (char)constantTable[54];
      charsE[constantTable[82]] = (char)constantTable[71];
      charsE[constantTable[41]] = (char)constantTable[54];
      charsE[constantTable[20]] = (char)constantTable[73];
      charsE[constantTable[84]] = (char)constantTable[53];
      charsE[constantTable[85]] = (char)constantTable[88];
      charsE[constantTable[86]] = (char)constantTable[127];
      charsE[constantTable[87]] = (char)constantTable[2];
      charsE[constantTable[89]] = (char)constantTable[54];
      charsE[constantTable[91]] = (char)constantTable[76];
      charsE[constantTable[92]] = (char)constantTable[9];
      charsE[constantTable[78]] = (char)constantTable[29];
      charsE[constantTable[93]] = (char)constantTable[75];
      charsE[constantTable[94]] = (char)constantTable[75];
      charsE[constantTable[95]] = (char)constantTable[47];
      charsE[constantTable[97]] = (char)constantTable[54];
      charsE[constantTable[98]] = (char)constantTable[128];
      charsE[constantTable[100]] = (char)constantTable[88];
      // Entry 0, the length of the first string, now serves as a position. The entries from here
      // on (0, 129, 90, 103, 16, 12, 73, 128, 112, 99) extend the sequence past where the first
      // string stopped.
      charsE[constantTable[0]] = (char)constantTable[47];
      charsE[constantTable[129]] = (char)constantTable[53];
      charsE[constantTable[90]] = (char)constantTable[88];
      charsE[constantTable[103]] = (char)constantTable[96];
      charsE[constantTable[16]] = (char)constantTable[54];
      charsE[constantTable[12]] = (char)constantTable[71];
      charsE[constantTable[73]] = (char)constantTable[54];
      charsE[constantTable[128]] = (char)constantTable[25];
      charsE[constantTable[112]] = (char)constantTable[77];
      charsE[constantTable[99]] = (char)constantTable[82];
      // Stored as the fifth result.
      textE = new String(charsE);
      // The length comes from entry 66, and the positions run through the shared sequence up to
      // entry 65. That makes entry 66 the next position, the same relation seen for the other
      // arrays.
      char[] charsF = new char[constantTable[66]];
      charsF[constantTable[1]] = (char)constantTable[109];
      charsF[constantTable[3]] = (char)constantTable[130];
      charsF[constantTable[4]] = (char)constantTable[53];
      charsF[constantTable[6]] = (char)constantTable[54];
      charsF[constantTable[8]] = (char)constantTable[16];
      charsF[constantTable[10]] = (char)constantTable[108];
      charsF[constantTable[11]] = (char)constantTable[53];
      charsF[constantTable[13]] = (char)constantTable[54];
      charsF[constantTable[15]] = (char)constantTable[68];
      charsF[constantTable[17]] = (char)constantTable[104];
      charsF[constantTable[19]] = (char)constantTable[88];
      charsF[constantTable[21]] = (char)constantTable[54];
      charsF[constantTable[23]] = (char)constantTable[131];
      charsF[constantTable[24]] = (char)constantTable[68];
      charsF[constantTable[26]] = (char)constantTable[101];
      charsF[constantTable[28]] = (char)constantTable[102];
      charsF[constantTable[30]] = (char)constantTable[88];
      charsF[constantTable[32]] = (char)constantTable[54];
      charsF[constantTable[34]] = (char)constantTable[12];
      charsF[constantTable[36]] = (char)constantTable[53];
      charsF[constantTable[38]] = (char)constantTable[88];
      charsF[constantTable[39]] = (char)constantTable[29];
      charsF[constantTable[40]] = (char)constantTable[54];
      charsF[constantTable[42]] = (char)constantTable[103];
      charsF[constantTable[43]] = (char)constantTable[29];
      charsF[constantTable[45]] = (char)constantTable[37];
      charsF[constantTable[46]] = (char)constantTable[104];
      charsF[constantTable[48]] = (char)constantTable[132];
      charsF[constantTable[49]] = (char)constantTable[54];
      charsF[constantTable[50]] = (char)constantTable[109];
      charsF[constantTable[51]] = (char)constantTable[53];
      charsF[constantTable[52]] = (char)constantTable[54];
      charsF[constantTable[54]] = (char)constantTable[93];
      charsF[constantTable[55]] = (char)constantTable[108];
      charsF[constantTable[57]] = (char)constantTable[88];
      charsF[constantTable[58]] = (char)constantTable[54];
      charsF[constantTable[60]] = (char)constantTable[124];
      charsF[constantTable[61]] = (char)constantTable[53];
      // Four positions in a row receive the code from entry 53, so changing that entry alters the
      // whole run at once, along with its earlier uses in this string and in the others.
      charsF[constantTable[62]] = (char)constantTable[53];
      charsF[constantTable[63]] = (char)constantTable[53];
      charsF[constantTable[64]] = (char)constantTable[53];
      charsF[constantTable[65]] = (char)constantTable[53];
      // Stored as the sixth and last result. Once this runs, all six text fields hold freshly
      // built strings.
      textF = new String(charsF);
   }

   public static void clears() {
   }

   static {
      // This runs before initStrings, so the text fields are still null for as long as this call
      // runs. Any code it reaches that reads them gets null.
      Static.regClass(73);
      // Class initialization runs this block once. The JVM makes other threads that touch the
      // class wait until it finishes, so they see the fields already filled.
      initStrings();
   }
}
