/*
 * Six public text fields are filled when the class is first initialised, from one shared table of
 * integers rather than from string literals. The static initializer calls Static.regClass(73) and
 * then initStrings. initStrings first refills lookupTable through initLookupTable, then fills one
 * char array per string. In each array one table entry gives the length, and every assignment
 * takes its position from one entry and its character code from another. A single entry can
 * therefore serve as a length, a position and a character code at once. Each filled array becomes
 * a String held in one of the static fields.
 */
package game2;

/**
 * Declared final, so it cannot be subclassed; every member it declares is static.
 */
public final class ConstantStrings {


	/**
	 * Shared by the two builders: initLookupTable replaces it with a fresh 133-entry array, and
	 * initStrings only reads it. It stays referenced after initialisation, and a second
	 * initStrings call rebuilds it before reading any entry.
	 */
	private static int[] lookupTable;
	
	/**
	 * Like the five fields below it, this is null until initStrings runs and is reassigned on each
	 * call. Being public and non-final, it can be overwritten by any code. Its array is sized by
	 * entry 0.
	 */
	public static String primaryText;
	/**
	 * Its array is sized by entry 26 and reuses primaryText's first fourteen position entries in
	 * the same order.
	 */
	public static String secondaryText;
	/**
	 * Its array is sized by entry 40 and filled through position entry 39.
	 */
	public static String tertiaryText;
	/**
	 * Its array is sized by entry 54, an entry that is also used as a position and as a character
	 * code elsewhere.
	 */
	public static String auxiliaryText;
	/**
	 * Its array is sized by entry 5. It reuses every position entry of primaryText and then
	 * continues past them with entry 0 and nine more entries, so it has more assignments than any
	 * other array here.
	 */
	public static String fallbackText;
	/**
	 * Its array is sized by entry 66 and ends with five identical characters.
	 */
	public static String defaultText;

	static {
		// Runs once, on first use of the class. regClass is called before initStrings, so all six
		// text fields are still null while that call executes.
		Static.regClass(73);
		// After this returns, the text fields hold their built values for any later reader.
		initStrings();
	}

	
	public static void clears() {
	}

	// Fills the table of obfuscated constants used as indices and character codes below.
	private static void initLookupTable() {
		// The size 133 matches the highest index written, entry 132, which defaultText reads.
		// Adding an entry means growing this allocation, or the write throws
		// ArrayIndexOutOfBoundsException during class initialisation.
		lookupTable = new int[133];
		// Entry 0 is read in three roles: primaryText's array length, a character code in
		// primaryText, and a position in fallbackText's array. Changing it alters all three
		// together.
		lookupTable[0] = 0x44 ^ 0xC;
		// Java binds + and - tighter than &, and & tighter than ^. Here each sum is formed first,
		// then the two sums and the negative one from the literal length are XORed, and only then
		// is the result ANDed with the left XOR. Regrouping any operator changes the value.
		lookupTable[1] = (0xD5 ^ 0x8B ^ (0xF8 ^ 0x86)) & (139 + 77 - 169 + 95 ^ 107 + 37 - 55 + 85 ^ -" ".length());
		lookupTable[2] = 224 ^ 0x81;
		// The lengths of one-, two- and three-space literals give entries 3, 4 and 6 the values 1,
		// 2 and 3. So the second, third and fourth assignments of every string land in slots 1, 2
		// and 3.
		lookupTable[3] = " ".length();
		lookupTable[4] = "  ".length();
		lookupTable[5] = 18 ^ 0x40;
		lookupTable[6] = "   ".length();
		lookupTable[7] = 128 ^ 0xA2 ^ (0x8D ^ 0x9F);
		// The "- -23" subtracts a negative literal, which adds 23 to the left sum before the XOR
		// with the right sum.
		lookupTable[8] = 107 + 31 - -23 + 27 ^ 47 + 77 - 107 + 167;
		lookupTable[9] = 160 ^ 0xC3;
		lookupTable[10] = 8 ^ 0x7C ^ (0xF4 ^ 0x85);
		lookupTable[11] = 138 + 27 - 82 + 79 ^ 48 + 100 - 9 + 25;
		lookupTable[12] = 116 ^ 0x39;
		lookupTable[13] = 148 ^ 0xC6 ^ (0x1B ^ 0x4E);
		lookupTable[14] = 0 ^ 0x36;
		lookupTable[15] = 40 ^ 0x35 ^ (0x11 ^ 0x4);
		lookupTable[16] = 190 + 6 - 15 + 27 ^ 126 + 85 - 74 + 19;
		lookupTable[17] = 161 ^ 0xA8;
		lookupTable[18] = 116 ^ 0xD;
		lookupTable[19] = 23 + 37 - 13 + 130 ^ 91 + 42 - 122 + 176;
		lookupTable[20] = 99 ^ 0x20 ^ (0x62 ^ 0x18);
		lookupTable[21] = 66 ^ 0xD ^ (0xCA ^ 0x8E);
		lookupTable[22] = 133 ^ 0xC1 ^ (0x2F ^ 0x1F);
		lookupTable[23] = 223 ^ 0x86 ^ (0x26 ^ 0x73);
		lookupTable[24] = 41 + 46 - 67 + 107 ^ 227 ^ 145;
		lookupTable[25] = 91 ^ 0x2B ^ (0xF3 ^ 0xB1);
		lookupTable[26] = 104 ^ 0x66;
		lookupTable[27] = 82 + 73 - 108 + 165 ^ 158 + 66 - 138 + 90;
		lookupTable[28] = 49 + 98 - 8 + 3 ^ 21 + 110 - 78 + 76;
		lookupTable[29] = 38 ^ 0x35 ^ (0x10 ^ 0x6B);
		lookupTable[30] = 75 + 46 - 102 + 129 ^ 111 + 95 - 142 + 68;
		lookupTable[31] = 55 + 113 - 161 + 155 ^ 8 + 172 - 178 + 190;
		lookupTable[32] = 150 ^ 0x87;
		lookupTable[33] = 73 ^ 0x78 ^ (0xEB ^ 0x8D);
		lookupTable[34] = 172 ^ 0x9C ^ (0x10 ^ 0x32);
		lookupTable[35] = 246 ^ 0xB5 ^ (0x1F ^ 0xA);
		lookupTable[36] = 139 ^ 0x98;
		lookupTable[37] = 80 ^ 0x25;
		lookupTable[38] = 20 + 73 - 14 + 77 ^ 131 + 98 - 137 + 44;
		lookupTable[39] = 94 ^ 0x3B ^ (0x41 ^ 0x31);
		lookupTable[40] = 68 + 177 - 198 + 138 ^ 85 + 83 - 118 + 125;
		lookupTable[41] = 23 ^ 0x2F;
		lookupTable[42] = 83 ^ 0x44;
		lookupTable[43] = 10 + 21 - -45 + 98 ^ 147 + 137 - 264 + 162;
		lookupTable[44] = 103 ^ 0x3D;
		lookupTable[45] = 139 ^ 0x92;
		lookupTable[46] = 90 + 67 - 91 + 76 ^ 35 + 1 - -6 + 106;
		lookupTable[47] = 21 + 174 - 10 + 10 ^ 165 + 7 - 117 + 120;
		lookupTable[48] = 250 ^ 0x93 ^ (0xF3 ^ 0x81);
		lookupTable[49] = 113 + 68 - 133 + 80 ^ 116 + 29 - 135 + 146;
		lookupTable[50] = 10 + 21 - 22 + 145 ^ 133 + 51 - 123 + 74;
		lookupTable[51] = 160 ^ 0xBE;
		lookupTable[52] = 218 ^ 0xC5;
		lookupTable[53] = 249 ^ 0xC3 ^ (0xCC ^ 0x9F);
		lookupTable[54] = 10 ^ 0x2A;
		lookupTable[55] = 180 ^ 0x95;
		lookupTable[56] = 195 ^ 0xBF ^ (0x88 ^ 0x99);
		lookupTable[57] = 95 ^ 0x7D;
		lookupTable[58] = 78 ^ 0x6D;
		lookupTable[59] = 111 + 75 - 137 + 189 ^ 77 + 115 - 120 + 80;
		lookupTable[60] = 208 ^ 0x80 ^ (0xE6 ^ 0x92);
		lookupTable[61] = 228 ^ 0xC1;
		lookupTable[62] = 123 ^ 0x5D;
		lookupTable[63] = 111 ^ 0x5F ^ (0xB3 ^ 0xA4);
		lookupTable[64] = 28 ^ 0x76 ^ (0x70 ^ 0x32);
		lookupTable[65] = 235 ^ 0xC2;
		// With no parentheses the trailing sum binds first, so this is 51 XOR 0x66 XOR (6 + 70 -
		// 24 + 75). Entry 66 sizes defaultText's array and is also a position in primaryText's and
		// fallbackText's arrays.
		lookupTable[66] = 51 ^ 0x66 ^ 6 + 70 - 24 + 75;
		lookupTable[67] = 137 ^ 0xA2;
		lookupTable[68] = 153 ^ 0x83 ^ (0xEC ^ 0xA2);
		lookupTable[69] = 228 ^ 0xAE ^ (0x1D ^ 0x7B);
		lookupTable[70] = 208 + 16 - 113 + 133 ^ 111 + 78 - 45 + 29;
		lookupTable[71] = 46 ^ 0x3;
		lookupTable[72] = 98 ^ 0x4C;
		lookupTable[73] = 6 ^ 0x48;
		// The unary minus applies to the parenthesised AND before the outer AND. Because the
		// right-hand mask is non-negative and below 0x8000, the result is non-negative and fits in
		// a char without wrapping. The same shape recurs in entries 109 to 111, 113 to 115, 118,
		// 123 to 126 and 130.
		lookupTable[74] = 80 ^ 0x6F ^ (0x30 ^ 0x20);
		lookupTable[75] = 128 + 149 - 179 + 105 ^ 98 + 38 - 103 + 131;
		// Four bracketed groups are added and subtracted left to right, the last being an XOR. The
		// entry supplies character codes to secondaryText, tertiaryText, fallbackText and
		// defaultText, so a change here reaches all four.
		lookupTable[76] = 202 ^ 0x99;
		lookupTable[77] = 163 + 94 - 107 + 24 ^ 143 + 122 - 162 + 56;
		lookupTable[78] = 145 ^ 0xA3 ^ (0xDA ^ 0xA9);
		lookupTable[79] = 52 ^ 0x7;
		lookupTable[80] = 150 ^ 0xA2;
		lookupTable[81] = 240 ^ 0xC5;
		lookupTable[82] = 247 ^ 0xC0;
		lookupTable[83] = 176 ^ 0xC0;
		lookupTable[84] = 96 ^ 0x5A;
		lookupTable[85] = 70 ^ 0x7D;
		lookupTable[86] = 26 + 64 - -27 + 41 ^ 9 + 56 - 52 + 149;
		lookupTable[87] = 233 ^ 0xAD ^ (0x51 ^ 0x28);
		lookupTable[88] = 97 ^ 0x7A ^ (0xFE ^ 0x8B);
		lookupTable[89] = 79 ^ 0x7D ^ (0x55 ^ 0x59);
		lookupTable[90] = 41 ^ 0x2C ^ (0x40 ^ 0xF);
		// A plain sum with no bit operations; it is read as a character code in fallbackText's
		// array.
		lookupTable[91] = 12 + 6 - 5 + 157 ^ 44 + 8 - -36 + 61;
		lookupTable[92] = 3 ^ 0x74 ^ (0x5A ^ 0x6D);
		lookupTable[93] = 102 ^ 0x7D ^ (0xED ^ 0xB4);
		lookupTable[94] = 30 ^ 0x22 ^ 31 + 109 - 99 + 86;
		lookupTable[95] = 131 ^ 0xC7;
		lookupTable[96] = 6 ^ 0x63;
		lookupTable[97] = 230 ^ 0xBD ^ (0x52 ^ 0x4C);
		lookupTable[98] = 222 ^ 0x98;
		lookupTable[99] = 149 ^ 0xC4;
		lookupTable[100] = 19 ^ 0x54;
		lookupTable[101] = 177 ^ 0xC3;
		lookupTable[102] = -(~0x8AA & 0x69EB) & (~0x18 & 0x7FFF);
		lookupTable[103] = 171 ^ 0x97 ^ (0xC8 ^ 0xBF);
		lookupTable[104] = 163 + 139 - 299 + 202 + (112 + 63 - 78 + 44) - (46 + 6 - 33 + 160) + (0x80 ^ 0xC3);
		lookupTable[105] = (0xA9 ^ 0x86) + (171 + 169 - 291 + 134) - (198 + 141 - 148 + 29) + (117 + 143 - 111 + 65);
		// Clearing bits from a positive mask with ~ and & gives a non-negative value no larger
		// than the mask, here at most 0x1EFB.
		lookupTable[106] = ~0x10 & 0x1EFB;
		lookupTable[107] = 111 + 29 - -68 + 12 ^ 78 + 99 - 174 + 184;
		lookupTable[108] = ~0x4146 & 0x5FE7;
		lookupTable[109] = -(~0x4500 & 0x6F6E) & (~0x4002 & 0x6B7F);
		lookupTable[110] = -(~0x16B6 & 0x36F7) & (~0x100 & 0x3FFF);
		lookupTable[111] = -(~0x852 & 0x4857) & (~0x2100 & 0x7FDF);
		lookupTable[112] = 25 ^ 0x43 ^ (0x1F ^ 0x15);
		lookupTable[113] = -(64 ^ 0x45) & (~0x6018 & 0x7EBF);
		lookupTable[114] = -(~0x2190 & 0x65DE) & (~0x3002 & 0x75FF);
		lookupTable[115] = -(~0x2D0C & 0x6D1D) & (~0 & 0x5EF3);
		lookupTable[116] = ~0x4100 & 0x5FDF;
		lookupTable[117] = ~0x6032 & 0x7EFF;
		lookupTable[118] = -(~0x96 & 0x61B7) & (~0 & 0x7FFD);
		lookupTable[119] = 191 + 105 - 117 + 48;
		lookupTable[120] = ~0x6110 & 0x7FD7;
		lookupTable[121] = 232 + 145 - 194 + 67;
		lookupTable[122] = ~0x5810 & 0x59B1;
		lookupTable[123] = -(~0xCD2 & 0x6DD7) & (~0x40 & 0x7FFF);
		lookupTable[124] = -(~0x62A1 & 0x7EFF) & (~0x202 & 0x1FFF);
		lookupTable[125] = -(~0x1C42 & 0x1D43) & (~0 & 0x1FED);
		lookupTable[126] = -(~0x608 & 0x270B) & (~0x4000 & 0x7FE7);
		lookupTable[127] = 87 ^ 0x3D;
		lookupTable[128] = 72 ^ 0x7E ^ (0x58 ^ 0x21);
		lookupTable[129] = 68 ^ 0x18 ^ (0x24 ^ 0x31);
		lookupTable[130] = -(~0x1174 & 0x517F) & (~0x100 & 0x5FDF);
		lookupTable[131] = 255 ^ 0x8C ^ (0x81 ^ 0xA9);
		lookupTable[132] = 229 + 151 - 335 + 210 ^ 100 + 121 - 84 + 25;
	}

	// Builds the string constants character by character from the lookup table.
	public static void initStrings() {
		// Must run first, because every length, position and character below is read from the
		// table. Without it the first call would find lookupTable null and throw
		// NullPointerException.
		initLookupTable();
		// All seven arrays follow one length rule: the length entry is the position entry that
		// would come next after the array's last written position. Here entry 0 follows entry 100,
		// primaryText's last position, in fallbackText's longer sequence.
		final char[] charArray = new char[lookupTable[0]];
		charArray[lookupTable[1]] = (char) lookupTable[2];
		// Entry 0 is used here as a character code while it also gives this array's length, so the
		// two cannot be changed independently.
		charArray[lookupTable[3]] = (char) lookupTable[0];
		charArray[lookupTable[4]] = (char) lookupTable[5];
		charArray[lookupTable[6]] = (char) lookupTable[7];
		charArray[lookupTable[8]] = (char) lookupTable[9];
		charArray[lookupTable[10]] = (char) lookupTable[0];
		charArray[lookupTable[11]] = (char) lookupTable[12];
		charArray[lookupTable[13]] = (char) lookupTable[14];
		charArray[lookupTable[15]] = (char) lookupTable[16];
		charArray[lookupTable[17]] = (char) lookupTable[18];
		charArray[lookupTable[19]] = (char) lookupTable[20];
		charArray[lookupTable[21]] = (char) lookupTable[22];
		// Repeated characters reuse one code entry, as entry 2 does here and in the first
		// assignment. Editing that entry changes both slots.
		charArray[lookupTable[23]] = (char) lookupTable[2];
		charArray[lookupTable[24]] = (char) lookupTable[25];
		charArray[lookupTable[26]] = (char) lookupTable[27];
		charArray[lookupTable[28]] = (char) lookupTable[29];
		charArray[lookupTable[30]] = (char) lookupTable[31];
		charArray[lookupTable[32]] = (char) lookupTable[33];
		charArray[lookupTable[34]] = (char) lookupTable[35];
		charArray[lookupTable[36]] = (char) lookupTable[37];
		charArray[lookupTable[38]] = (char) lookupTable[9];
		charArray[lookupTable[39]] = (char) lookupTable[25];
		charArray[lookupTable[40]] = (char) lookupTable[41];
		charArray[lookupTable[42]] = (char) lookupTable[37];
		charArray[lookupTable[43]] = (char) lookupTable[44];
		charArray[lookupTable[45]] = (char) lookupTable[25];
		charArray[lookupTable[46]] = (char) lookupTable[47];
		charArray[lookupTable[48]] = (char) lookupTable[7];
		charArray[lookupTable[49]] = (char) lookupTable[2];
		charArray[lookupTable[50]] = (char) lookupTable[0];
		charArray[lookupTable[51]] = (char) lookupTable[35];
		charArray[lookupTable[52]] = (char) lookupTable[53];
		charArray[lookupTable[54]] = (char) lookupTable[16];
		charArray[lookupTable[55]] = (char) lookupTable[56];
		charArray[lookupTable[57]] = (char) lookupTable[47];
		charArray[lookupTable[58]] = (char) lookupTable[59];
		charArray[lookupTable[60]] = (char) lookupTable[16];
		charArray[lookupTable[61]] = (char) lookupTable[7];
		charArray[lookupTable[62]] = (char) lookupTable[5];
		charArray[lookupTable[63]] = (char) lookupTable[29];
		charArray[lookupTable[64]] = (char) lookupTable[31];
		charArray[lookupTable[65]] = (char) lookupTable[56];
		charArray[lookupTable[66]] = (char) lookupTable[29];
		charArray[lookupTable[67]] = (char) lookupTable[68];
		charArray[lookupTable[69]] = (char) lookupTable[70];
		charArray[lookupTable[71]] = (char) lookupTable[33];
		charArray[lookupTable[72]] = (char) lookupTable[73];
		charArray[lookupTable[74]] = (char) lookupTable[75];
		// From here the position entries leave ascending index order (7, 77, 25, 79, 80, 81, 14,
		// ...). Entry 7 also supplies the character code in the fourth assignment, so it does
		// double duty.
		charArray[lookupTable[7]] = (char) lookupTable[76];
		charArray[lookupTable[77]] = (char) lookupTable[35];
		charArray[lookupTable[25]] = (char) lookupTable[78];
		charArray[lookupTable[79]] = (char) lookupTable[59];
		charArray[lookupTable[80]] = (char) lookupTable[16];
		charArray[lookupTable[81]] = (char) lookupTable[25];
		charArray[lookupTable[14]] = (char) lookupTable[81];
		charArray[lookupTable[82]] = (char) lookupTable[83];
		charArray[lookupTable[41]] = (char) lookupTable[31];
		charArray[lookupTable[20]] = (char) lookupTable[56];
		charArray[lookupTable[84]] = (char) lookupTable[83];
		charArray[lookupTable[85]] = (char) lookupTable[29];
		charArray[lookupTable[86]] = (char) lookupTable[44];
		charArray[lookupTable[87]] = (char) lookupTable[88];
		charArray[lookupTable[89]] = (char) lookupTable[90];
		charArray[lookupTable[91]] = (char) lookupTable[47];
		charArray[lookupTable[92]] = (char) lookupTable[44];
		charArray[lookupTable[78]] = (char) lookupTable[76];
		charArray[lookupTable[93]] = (char) lookupTable[81];
		charArray[lookupTable[94]] = (char) lookupTable[7];
		charArray[lookupTable[95]] = (char) lookupTable[96];
		charArray[lookupTable[97]] = (char) lookupTable[0];
		charArray[lookupTable[98]] = (char) lookupTable[99];
		charArray[lookupTable[100]] = (char) lookupTable[87];

		// The String constructor copies the array, so dropping the local charArray leaves
		// primaryText intact.
		primaryText = new String(charArray);

		// Sized by entry 26, the position entry that follows entry 24, which is the last position
		// this array writes.
		final char[] charArray3 = new char[lookupTable[26]];
		charArray3[lookupTable[1]] = (char) lookupTable[68];
		charArray3[lookupTable[3]] = (char) lookupTable[101];
		charArray3[lookupTable[4]] = (char) lookupTable[102];
		charArray3[lookupTable[6]] = (char) lookupTable[88];
		charArray3[lookupTable[8]] = (char) lookupTable[54];
		charArray3[lookupTable[10]] = (char) lookupTable[12];
		charArray3[lookupTable[11]] = (char) lookupTable[53];
		charArray3[lookupTable[13]] = (char) lookupTable[88];
		charArray3[lookupTable[15]] = (char) lookupTable[29];
		charArray3[lookupTable[17]] = (char) lookupTable[54];
		charArray3[lookupTable[19]] = (char) lookupTable[103];
		charArray3[lookupTable[21]] = (char) lookupTable[29];
		charArray3[lookupTable[23]] = (char) lookupTable[37];
		charArray3[lookupTable[24]] = (char) lookupTable[104];
		// Assigned only after all fourteen slots above are written. A reader in another thread
		// could still see the field change on a repeat call, since nothing here synchronises.
		secondaryText = new String(charArray3);

		// Built but never stored.
		final char[] charArray4 = new char[lookupTable[49]];
		charArray4[lookupTable[1]] = (char) lookupTable[94];
		charArray4[lookupTable[3]] = (char) lookupTable[29];
		charArray4[lookupTable[4]] = (char) lookupTable[105];
		charArray4[lookupTable[6]] = (char) lookupTable[75];
		charArray4[lookupTable[8]] = (char) lookupTable[54];
		charArray4[lookupTable[10]] = (char) lookupTable[12];
		charArray4[lookupTable[11]] = (char) lookupTable[106];
		charArray4[lookupTable[13]] = (char) lookupTable[88];
		charArray4[lookupTable[15]] = (char) lookupTable[107];
		charArray4[lookupTable[17]] = (char) lookupTable[54];
		charArray4[lookupTable[19]] = (char) lookupTable[93];
		charArray4[lookupTable[21]] = (char) lookupTable[108];
		charArray4[lookupTable[23]] = (char) lookupTable[88];
		charArray4[lookupTable[24]] = (char) lookupTable[54];
		charArray4[lookupTable[26]] = (char) lookupTable[109];
		charArray4[lookupTable[28]] = (char) lookupTable[110];
		charArray4[lookupTable[30]] = (char) lookupTable[88];
		charArray4[lookupTable[32]] = (char) lookupTable[54];
		charArray4[lookupTable[34]] = (char) lookupTable[35];
		charArray4[lookupTable[36]] = (char) lookupTable[111];
		charArray4[lookupTable[38]] = (char) lookupTable[53];
		charArray4[lookupTable[39]] = (char) lookupTable[54];
		charArray4[lookupTable[40]] = (char) lookupTable[76];
		charArray4[lookupTable[42]] = (char) lookupTable[96];
		charArray4[lookupTable[43]] = (char) lookupTable[101];
		charArray4[lookupTable[45]] = (char) lookupTable[59];
		charArray4[lookupTable[46]] = (char) lookupTable[96];
		charArray4[lookupTable[48]] = (char) lookupTable[101];
		new String(charArray4);

		// Sized by entry 40, the position entry after 39, which is the last slot written below.
		final char[] charArray5 = new char[lookupTable[40]];
		charArray5[lookupTable[1]] = (char) lookupTable[112];
		charArray5[lookupTable[3]] = (char) lookupTable[29];
		charArray5[lookupTable[4]] = (char) lookupTable[53];
		charArray5[lookupTable[6]] = (char) lookupTable[104];
		charArray5[lookupTable[8]] = (char) lookupTable[88];
		charArray5[lookupTable[10]] = (char) lookupTable[54];
		charArray5[lookupTable[11]] = (char) lookupTable[93];
		charArray5[lookupTable[13]] = (char) lookupTable[113];
		charArray5[lookupTable[15]] = (char) lookupTable[88];
		charArray5[lookupTable[17]] = (char) lookupTable[54];
		charArray5[lookupTable[19]] = (char) lookupTable[109];
		charArray5[lookupTable[21]] = (char) lookupTable[114];
		charArray5[lookupTable[23]] = (char) lookupTable[115];
		charArray5[lookupTable[24]] = (char) lookupTable[9];
		charArray5[lookupTable[26]] = (char) lookupTable[54];
		charArray5[lookupTable[28]] = (char) lookupTable[12];
		charArray5[lookupTable[30]] = (char) lookupTable[75];
		charArray5[lookupTable[32]] = (char) lookupTable[27];
		charArray5[lookupTable[34]] = (char) lookupTable[54];
		charArray5[lookupTable[36]] = (char) lookupTable[93];
		charArray5[lookupTable[38]] = (char) lookupTable[116];
		charArray5[lookupTable[39]] = (char) lookupTable[53];
		// Stored after its twenty-two slots are filled. On a repeat call the field is replaced
		// with a new String, not appended to.
		tertiaryText = new String(charArray5);

		// Built but never stored.
		final char[] charArray6 = new char[lookupTable[72]];
		charArray6[lookupTable[1]] = (char) lookupTable[12];
		charArray6[lookupTable[3]] = (char) lookupTable[117];
		charArray6[lookupTable[4]] = (char) lookupTable[53];
		charArray6[lookupTable[6]] = (char) lookupTable[54];
		charArray6[lookupTable[8]] = (char) lookupTable[73];
		charArray6[lookupTable[10]] = (char) lookupTable[107];
		charArray6[lookupTable[11]] = (char) lookupTable[114];
		charArray6[lookupTable[13]] = (char) lookupTable[118];
		charArray6[lookupTable[15]] = (char) lookupTable[53];
		charArray6[lookupTable[17]] = (char) lookupTable[54];
		charArray6[lookupTable[19]] = (char) lookupTable[94];
		charArray6[lookupTable[21]] = (char) lookupTable[102];
		charArray6[lookupTable[23]] = (char) lookupTable[88];
		charArray6[lookupTable[24]] = (char) lookupTable[54];
		charArray6[lookupTable[26]] = (char) lookupTable[12];
		charArray6[lookupTable[28]] = (char) lookupTable[75];
		charArray6[lookupTable[30]] = (char) lookupTable[27];
		charArray6[lookupTable[32]] = (char) lookupTable[54];
		charArray6[lookupTable[34]] = (char) lookupTable[0];
		charArray6[lookupTable[36]] = (char) lookupTable[119];
		charArray6[lookupTable[38]] = (char) lookupTable[18];
		charArray6[lookupTable[39]] = (char) lookupTable[54];
		charArray6[lookupTable[40]] = (char) lookupTable[16];
		charArray6[lookupTable[42]] = (char) lookupTable[53];
		charArray6[lookupTable[43]] = (char) lookupTable[104];
		charArray6[lookupTable[45]] = (char) lookupTable[88];
		charArray6[lookupTable[46]] = (char) lookupTable[54];
		charArray6[lookupTable[48]] = (char) lookupTable[0];
		charArray6[lookupTable[49]] = (char) lookupTable[120];
		charArray6[lookupTable[50]] = (char) lookupTable[54];
		charArray6[lookupTable[51]] = (char) lookupTable[44];
		charArray6[lookupTable[52]] = (char) lookupTable[2];
		charArray6[lookupTable[54]] = (char) lookupTable[47];
		charArray6[lookupTable[55]] = (char) lookupTable[75];
		charArray6[lookupTable[57]] = (char) lookupTable[54];
		charArray6[lookupTable[58]] = (char) lookupTable[7];
		charArray6[lookupTable[60]] = (char) lookupTable[79];
		charArray6[lookupTable[61]] = (char) lookupTable[20];
		charArray6[lookupTable[62]] = (char) lookupTable[25];
		charArray6[lookupTable[63]] = (char) lookupTable[82];
		charArray6[lookupTable[64]] = (char) lookupTable[7];
		charArray6[lookupTable[65]] = (char) lookupTable[41];
		charArray6[lookupTable[66]] = (char) lookupTable[41];
		charArray6[lookupTable[67]] = (char) lookupTable[14];
		charArray6[lookupTable[69]] = (char) lookupTable[77];
		charArray6[lookupTable[71]] = (char) lookupTable[55];
		new String(charArray6);

		// Entry 54 sizes this array, is a position in primaryText's and defaultText's arrays, and
		// is a character code in secondaryText, tertiaryText, this string, fallbackText and
		// defaultText. Changing it therefore touches every stored string.
		final char[] charArray7 = new char[lookupTable[54]];
		charArray7[lookupTable[1]] = (char) lookupTable[94];
		charArray7[lookupTable[3]] = (char) lookupTable[29];
		charArray7[lookupTable[4]] = (char) lookupTable[121];
		charArray7[lookupTable[6]] = (char) lookupTable[9];
		charArray7[lookupTable[8]] = (char) lookupTable[54];
		charArray7[lookupTable[10]] = (char) lookupTable[12];
		charArray7[lookupTable[11]] = (char) lookupTable[117];
		charArray7[lookupTable[13]] = (char) lookupTable[53];
		charArray7[lookupTable[15]] = (char) lookupTable[54];
		charArray7[lookupTable[17]] = (char) lookupTable[73];
		charArray7[lookupTable[19]] = (char) lookupTable[107];
		charArray7[lookupTable[21]] = (char) lookupTable[114];
		charArray7[lookupTable[23]] = (char) lookupTable[118];
		charArray7[lookupTable[24]] = (char) lookupTable[53];
		charArray7[lookupTable[26]] = (char) lookupTable[54];
		charArray7[lookupTable[28]] = (char) lookupTable[94];
		charArray7[lookupTable[30]] = (char) lookupTable[29];
		charArray7[lookupTable[32]] = (char) lookupTable[122];
		charArray7[lookupTable[34]] = (char) lookupTable[53];
		charArray7[lookupTable[36]] = (char) lookupTable[54];
		charArray7[lookupTable[38]] = (char) lookupTable[100];
		charArray7[lookupTable[39]] = (char) lookupTable[2];
		charArray7[lookupTable[40]] = (char) lookupTable[56];
		charArray7[lookupTable[42]] = (char) lookupTable[96];
		charArray7[lookupTable[43]] = (char) lookupTable[54];
		charArray7[lookupTable[45]] = (char) lookupTable[35];
		charArray7[lookupTable[46]] = (char) lookupTable[37];
		charArray7[lookupTable[48]] = (char) lookupTable[53];
		charArray7[lookupTable[49]] = (char) lookupTable[54];
		charArray7[lookupTable[50]] = (char) lookupTable[35];
		charArray7[lookupTable[51]] = (char) lookupTable[123];
		charArray7[lookupTable[52]] = (char) lookupTable[55];
		// Thirty-two slots are filled, using the shared position sequence up to entry 52.
		auxiliaryText = new String(charArray7);

		// Entry 5 must exceed entry 0, because entry 0 is written as a position later in this same
		// array.
		final char[] charArray8 = new char[lookupTable[5]];
		charArray8[lookupTable[1]] = (char) lookupTable[94];
		charArray8[lookupTable[3]] = (char) lookupTable[113];
		charArray8[lookupTable[4]] = (char) lookupTable[56];
		charArray8[lookupTable[6]] = (char) lookupTable[54];
		charArray8[lookupTable[8]] = (char) lookupTable[124];
		charArray8[lookupTable[10]] = (char) lookupTable[88];
		charArray8[lookupTable[11]] = (char) lookupTable[54];
		charArray8[lookupTable[13]] = (char) lookupTable[93];
		charArray8[lookupTable[15]] = (char) lookupTable[108];
		charArray8[lookupTable[17]] = (char) lookupTable[88];
		charArray8[lookupTable[19]] = (char) lookupTable[54];
		charArray8[lookupTable[21]] = (char) lookupTable[109];
		charArray8[lookupTable[23]] = (char) lookupTable[119];
		charArray8[lookupTable[24]] = (char) lookupTable[54];
		charArray8[lookupTable[26]] = (char) lookupTable[76];
		charArray8[lookupTable[28]] = (char) lookupTable[125];
		charArray8[lookupTable[30]] = (char) lookupTable[54];
		charArray8[lookupTable[32]] = (char) lookupTable[95];
		charArray8[lookupTable[34]] = (char) lookupTable[126];
		charArray8[lookupTable[36]] = (char) lookupTable[88];
		charArray8[lookupTable[38]] = (char) lookupTable[107];
		charArray8[lookupTable[39]] = (char) lookupTable[54];

		charArray8[lookupTable[40]] = (char) lookupTable[112];
		charArray8[lookupTable[42]] = (char) lookupTable[29];
		charArray8[lookupTable[43]] = (char) lookupTable[53];
		charArray8[lookupTable[45]] = (char) lookupTable[104];
		charArray8[lookupTable[46]] = (char) lookupTable[88];
		charArray8[lookupTable[48]] = (char) lookupTable[54];
		charArray8[lookupTable[49]] = (char) lookupTable[93];
		charArray8[lookupTable[50]] = (char) lookupTable[113];
		charArray8[lookupTable[51]] = (char) lookupTable[88];
		charArray8[lookupTable[52]] = (char) lookupTable[54];
		charArray8[lookupTable[54]] = (char) lookupTable[12];
		charArray8[lookupTable[55]] = (char) lookupTable[75];
		charArray8[lookupTable[57]] = (char) lookupTable[27];
		charArray8[lookupTable[58]] = (char) lookupTable[54];
		charArray8[lookupTable[60]] = (char) lookupTable[93];
		charArray8[lookupTable[61]] = (char) lookupTable[116];
		charArray8[lookupTable[62]] = (char) lookupTable[53];
		charArray8[lookupTable[63]] = (char) lookupTable[54];
		charArray8[lookupTable[64]] = (char) lookupTable[68];
		charArray8[lookupTable[65]] = (char) lookupTable[101];
		charArray8[lookupTable[66]] = (char) lookupTable[102];
		charArray8[lookupTable[67]] = (char) lookupTable[88];
		charArray8[lookupTable[69]] = (char) lookupTable[54];
		charArray8[lookupTable[71]] = (char) lookupTable[12];

		charArray8[lookupTable[72]] = (char) lookupTable[53];
		charArray8[lookupTable[74]] = (char) lookupTable[88];
		charArray8[lookupTable[7]] = (char) lookupTable[29];
		charArray8[lookupTable[77]] = (char) lookupTable[54];
		charArray8[lookupTable[25]] = (char) lookupTable[103];
		charArray8[lookupTable[79]] = (char) lookupTable[29];
		charArray8[lookupTable[80]] = (char) lookupTable[37];
		charArray8[lookupTable[81]] = (char) lookupTable[104];
		charArray8[lookupTable[14]] = (char) lookupTable[54];
		charArray8[lookupTable[82]] = (char) lookupTable[71];
		charArray8[lookupTable[41]] = (char) lookupTable[54];
		charArray8[lookupTable[20]] = (char) lookupTable[73];
		charArray8[lookupTable[84]] = (char) lookupTable[53];
		charArray8[lookupTable[85]] = (char) lookupTable[88];
		charArray8[lookupTable[86]] = (char) lookupTable[127];
		charArray8[lookupTable[87]] = (char) lookupTable[2];
		charArray8[lookupTable[89]] = (char) lookupTable[54];
		charArray8[lookupTable[91]] = (char) lookupTable[76];
		charArray8[lookupTable[92]] = (char) lookupTable[9];
		charArray8[lookupTable[78]] = (char) lookupTable[29];
		charArray8[lookupTable[93]] = (char) lookupTable[75];
		charArray8[lookupTable[94]] = (char) lookupTable[75];
		charArray8[lookupTable[95]] = (char) lookupTable[47];
		charArray8[lookupTable[97]] = (char) lookupTable[54];
		charArray8[lookupTable[98]] = (char) lookupTable[128];
		charArray8[lookupTable[100]] = (char) lookupTable[88];
		// From here the array goes past primaryText's length. Entry 0, primaryText's size, becomes
		// a position, followed by entries 129, 90, 103, 16, 12, 73, 128, 112 and 99.
		charArray8[lookupTable[0]] = (char) lookupTable[47];
		charArray8[lookupTable[129]] = (char) lookupTable[53];

		// Entry 90 is a position here but a character code in primaryText, another entry playing
		// two roles.
		charArray8[lookupTable[90]] = (char) lookupTable[88];

		charArray8[lookupTable[103]] = (char) lookupTable[96];
		charArray8[lookupTable[16]] = (char) lookupTable[54];

		charArray8[lookupTable[12]] = (char) lookupTable[71];
		charArray8[lookupTable[73]] = (char) lookupTable[54];

		charArray8[lookupTable[128]] = (char) lookupTable[25];

		charArray8[lookupTable[112]] = (char) lookupTable[77];
		// Entry 99 is the last position written, and by the length rule it is followed by entry 5,
		// this array's size.
		charArray8[lookupTable[99]] = (char) lookupTable[82];

		// Built only after all the assignments above, since the constructor copies whatever the
		// array holds at this moment.
		fallbackText = new String(charArray8);

		// Entry 66 gives the length, matching the position entry that comes after 65, the last one
		// written below.
		final char[] charArray9 = new char[lookupTable[66]];
		charArray9[lookupTable[1]] = (char) lookupTable[109];
		charArray9[lookupTable[3]] = (char) lookupTable[130];
		charArray9[lookupTable[4]] = (char) lookupTable[53];
		charArray9[lookupTable[6]] = (char) lookupTable[54];
		charArray9[lookupTable[8]] = (char) lookupTable[16];
		charArray9[lookupTable[10]] = (char) lookupTable[108];
		charArray9[lookupTable[11]] = (char) lookupTable[53];
		charArray9[lookupTable[13]] = (char) lookupTable[54];
		charArray9[lookupTable[15]] = (char) lookupTable[68];
		charArray9[lookupTable[17]] = (char) lookupTable[104];
		charArray9[lookupTable[19]] = (char) lookupTable[88];
		charArray9[lookupTable[21]] = (char) lookupTable[54];
		charArray9[lookupTable[23]] = (char) lookupTable[131];
		charArray9[lookupTable[24]] = (char) lookupTable[68];
		charArray9[lookupTable[26]] = (char) lookupTable[101];
		charArray9[lookupTable[28]] = (char) lookupTable[102];
		charArray9[lookupTable[30]] = (char) lookupTable[88];
		charArray9[lookupTable[32]] = (char) lookupTable[54];
		charArray9[lookupTable[34]] = (char) lookupTable[12];
		charArray9[lookupTable[36]] = (char) lookupTable[53];
		charArray9[lookupTable[38]] = (char) lookupTable[88];
		charArray9[lookupTable[39]] = (char) lookupTable[29];
		charArray9[lookupTable[40]] = (char) lookupTable[54];
		charArray9[lookupTable[42]] = (char) lookupTable[103];
		charArray9[lookupTable[43]] = (char) lookupTable[29];
		charArray9[lookupTable[45]] = (char) lookupTable[37];
		charArray9[lookupTable[46]] = (char) lookupTable[104];
		charArray9[lookupTable[48]] = (char) lookupTable[132];
		charArray9[lookupTable[49]] = (char) lookupTable[54];
		charArray9[lookupTable[50]] = (char) lookupTable[109];
		charArray9[lookupTable[51]] = (char) lookupTable[53];
		charArray9[lookupTable[52]] = (char) lookupTable[54];
		charArray9[lookupTable[54]] = (char) lookupTable[93];
		charArray9[lookupTable[55]] = (char) lookupTable[108];
		charArray9[lookupTable[57]] = (char) lookupTable[88];
		charArray9[lookupTable[58]] = (char) lookupTable[54];
		charArray9[lookupTable[60]] = (char) lookupTable[124];
		charArray9[lookupTable[61]] = (char) lookupTable[53];
		// The final five slots, at entries 61 to 65, all take character-code entry 53, so they
		// hold five copies of one character.
		charArray9[lookupTable[62]] = (char) lookupTable[53];
		charArray9[lookupTable[63]] = (char) lookupTable[53];
		charArray9[lookupTable[64]] = (char) lookupTable[53];
		charArray9[lookupTable[65]] = (char) lookupTable[53];
		// This is the last field assigned, so code run from regClass, or from anywhere earlier in
		// this method, sees it as null.
		defaultText = new String(charArray9);
	}


}
