/*
 * Builds, once at class load, two lookups of equal length: table, whose rows are mostly four-int
 * arrays, and mapping, one int per row index, with the limit and shift fields copied from the same
 * constant list. The static block calls cinitclone, which fills constants first and only then
 * reads them, so none of these fields is set before class initialisation. Any row index never
 * assigned stays null in table and zero in mapping.
 */
package game;

public final class LookupTables {
	public static int[][] table;
	public static int[] mapping;
	public static int rowLimit;
	public static int colLimit;
	public static int flagF;
	public static int lengthG;
	public static int codeH;
	public static int offsetE;
	public static int shiftC;
	public static int shiftD;

	private static int[] constants;

	private static void initConstants() {

		constants = new int[ 36 ];
		constants[0] = 0xbf^0xae;
		constants[1] = 0x55^0x41;
		constants[2] = 0x8f^0x97;
		constants[3] = 0x8c^0xad;
		constants[4] = 27+13-19+120^134+126-110+19;
		constants[5] = 0x2a^2;
		constants[6] = "   ".length();
		constants[7] = 0xf4^0x8e^0x3f^0x43;
		constants[8] = (0x7e^0x35^0x35^0x66) & (175+45-92+61^67+34-97+161^-" ".length());
		constants[9] = 0x5f^0x1e^0xef^0xaa;
		constants[10] = " ".length();
		constants[11] = "  ".length();
		constants[12] = 0xae^0xab;
		constants[13] = -" ".length();
		constants[14] = 3^0x68^0x32^0x5e;
		constants[15] = 4+87-39+78^37+102-21+20;
		constants[16] = 74+81-138+170^156+175-321+168;
		constants[17] = 0x4c^0x58^0x59^0x47;
		constants[18] = 0xc9^0xc2;
		constants[19] = 0x4e^6^0xe^0x4a;
		constants[20] = 85+60-43+86^102+38-62+99;
		constants[21] = 0x69^0x67;
		constants[22] = 55+164-182+154^82+90-171+175;
		constants[23] = 0xd9^0xb7^0x4e^0x30;
		constants[24] = 0x55aaee;
		constants[25] = 0x4880f8;
		constants[26] = 0x101010;
		constants[27] = 0x1fc3f5;
		constants[28] = 0xa0d8f8;
		constants[29] = 0x268dc6;
		constants[30] = 0x171808;
		constants[31] = 0xffbfbc;
		constants[32] = 0x139caa;
		constants[33] = 0x4a7eb5;
		constants[34] = 0x2e100a;
		constants[35] = 0x426a84;
}

	static {

		Static.regClass(26);
		cinitclone();

	}

	public static void cinitclone() {

		initConstants();
		// rowLimit equals the length of both table and mapping, so it bounds any index into either
		// of them.
		rowLimit = constants[0];
		colLimit = constants[1];
		shiftC = constants[2];
		shiftD = constants[3];
		offsetE = constants[4];
		flagF = constants[5];
		lengthG = constants[6];
		codeH = constants[7];
		table = new int[constants[0]][];
		// Rows constants[8] and constants[11] are zero-filled arrays of length constants[9];
		// constants[10] is 1 and constants[11] is 2, so row 1 is all ones and row 2 is all zeros.
		table[constants[8]] = new int[constants[9]];
		table[constants[10]] = new int[]{constants[10], constants[10], constants[10], constants[10]};
		table[constants[11]] = new int[constants[9]];
		table[constants[6]] = new int[]{constants[11], constants[11], constants[11], constants[11]};
		table[constants[9]] = new int[]{constants[6], constants[6], constants[6], constants[6]};
		// From here to row constants[19], each row's first entry is the index of the row built on
		// the line before, so following entry 0 from row constants[19] walks back through the
		// chain to row constants[9], then row 3 and row 2; constants[13] is -1.
		table[constants[12]] = new int[]{constants[9], constants[13], constants[13], constants[9]};
		table[constants[7]] = new int[]{constants[12], constants[12], constants[12], constants[13]};
		table[constants[14]] = new int[]{constants[7], constants[7], constants[7], constants[12]};
		table[constants[15]] = new int[]{constants[14], constants[14], constants[13], constants[13]};
		table[constants[16]] = new int[]{constants[15], constants[15], constants[15], constants[14]};
		table[constants[17]] = new int[]{constants[16], constants[13], constants[13], constants[15]};
		table[constants[18]] = new int[]{constants[17], constants[13], constants[13], constants[16]};
		table[constants[19]] = new int[]{constants[18], constants[13], constants[13], constants[13]};
		// The last four rows instead hold their own index in their leading entries and -1 in the
		// rest.
		table[constants[20]] = new int[]{constants[20], constants[20], constants[13], constants[13]};
		table[constants[21]] = new int[]{constants[21], constants[21], constants[21], constants[13]};
		table[constants[22]] = new int[]{constants[22], constants[22], constants[13], constants[13]};
		table[constants[23]] = new int[]{constants[23], constants[23], constants[23], constants[13]};
		// mapping gives one value of at most 24 bits per row; rows constants[6] and constants[9]
		// share one value, as do rows constants[18] and constants[19], and three rows get
		// constants[8].
		mapping = new int[constants[0]];
		mapping[constants[8]] = constants[24];
		mapping[constants[10]] = constants[25];
		mapping[constants[11]] = constants[26];
		mapping[constants[6]] = constants[27];
		mapping[constants[9]] = constants[27];
		mapping[constants[12]] = constants[8];
		mapping[constants[7]] = constants[28];
		mapping[constants[14]] = constants[29];
		mapping[constants[15]] = constants[30];
		mapping[constants[16]] = constants[31];
		mapping[constants[17]] = constants[8];
		mapping[constants[18]] = constants[32];
		mapping[constants[19]] = constants[32];
		mapping[constants[20]] = constants[8];
		mapping[constants[21]] = constants[33];
		mapping[constants[22]] = constants[34];
		mapping[constants[23]] = constants[35];

	}

	public static void clears() {
	}
}
