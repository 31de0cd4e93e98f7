// Holds a three-entry integer table
public final class LookupTable {

	/**
	 * Each instance gets its own zero-filled array of constants[0], that is 3 ints.
	 */
	public int[] table;
	private static int[] constants;

	public LookupTable() {
		// Depends on initConstants having run, which the static block ensures before any instance
		// exists.
		this.table = new int[LookupTable.constants[0]];
	}

	/**
	 * Builds three local arrays through indirect indices and keeps none of them past the method;
	 * only initConstants has a lasting effect.
	 */
	public static void cinitclone() {
		initConstants();
		// Indices resolve as constants[2..4] = 0..2, constants[0] = 3 and constants[5..25] =
		// 4..24, so each slot from 0 to 24 is filled once. The values cycle 0, 1, 2, 1 from index
		// 0, ending with buf[24] = 0.
		final byte[] buf = new byte[constants[1]];
		buf[constants[2]] = (byte) constants[2];
		buf[constants[3]] = (byte) constants[3];
		buf[constants[4]] = (byte) constants[4];
		buf[constants[0]] = (byte) constants[3];
		buf[constants[5]] = (byte) constants[2];
		buf[constants[6]] = (byte) constants[3];
		buf[constants[7]] = (byte) constants[4];
		buf[constants[8]] = (byte) constants[3];
		buf[constants[9]] = (byte) constants[2];
		buf[constants[10]] = (byte) constants[3];
		buf[constants[11]] = (byte) constants[4];
		buf[constants[12]] = (byte) constants[3];
		buf[constants[13]] = (byte) constants[2];
		buf[constants[14]] = (byte) constants[3];
		buf[constants[15]] = (byte) constants[4];
		buf[constants[16]] = (byte) constants[3];
		buf[constants[17]] = (byte) constants[2];
		buf[constants[18]] = (byte) constants[3];
		buf[constants[19]] = (byte) constants[4];
		buf[constants[20]] = (byte) constants[3];
		buf[constants[21]] = (byte) constants[2];
		buf[constants[22]] = (byte) constants[3];
		buf[constants[23]] = (byte) constants[4];
		buf[constants[24]] = (byte) constants[3];
		buf[constants[25]] = (byte) constants[2];
		// Eighteen slots get the ascending values 0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217,
		// 232, 255, 285, 307, 322, 345 and 370.
		final int[] offsets = new int[constants[19]];
		offsets[constants[2]] = constants[2];
		offsets[constants[3]] = constants[16];
		offsets[constants[4]] = constants[26];
		offsets[constants[0]] = constants[27];
		offsets[constants[5]] = constants[28];
		offsets[constants[6]] = constants[29];
		offsets[constants[7]] = constants[30];
		offsets[constants[8]] = constants[31];
		offsets[constants[9]] = constants[32];
		offsets[constants[10]] = constants[33];
		offsets[constants[11]] = constants[34];
		offsets[constants[12]] = constants[35];
		offsets[constants[13]] = constants[36];
		offsets[constants[14]] = constants[37];
		offsets[constants[15]] = constants[38];
		offsets[constants[16]] = constants[39];
		offsets[constants[17]] = constants[40];
		offsets[constants[18]] = constants[41];
		// Sixteen slots get, in index order, 0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5 and 1.
		final int[] groups = new int[constants[17]];
		groups[constants[2]] = constants[2];
		groups[constants[3]] = constants[2];
		groups[constants[4]] = constants[2];
		groups[constants[0]] = constants[8];
		groups[constants[5]] = constants[7];
		groups[constants[6]] = constants[7];
		groups[constants[7]] = constants[7];
		groups[constants[8]] = constants[4];
		groups[constants[9]] = constants[4];
		groups[constants[10]] = constants[0];
		groups[constants[11]] = constants[0];
		groups[constants[12]] = constants[5];
		groups[constants[13]] = constants[6];
		groups[constants[14]] = constants[6];
		groups[constants[15]] = constants[6];
		groups[constants[16]] = constants[3];
	}

	/**
	 * Entry 0 is 3 and entry 1 is 25. Entries 2 to 25 hold 0 to 23, so they double as indices.
	 * Entries 26 to 41 hold the larger values copied into offsets.
	 */
	private static void initConstants() {
		(constants = new int[42])[0] = 3;
		LookupTable.constants[1] = 25;
		LookupTable.constants[2] = 0;
		LookupTable.constants[3] = 1;
		LookupTable.constants[4] = 2;
		LookupTable.constants[5] = 4;
		LookupTable.constants[6] = 5;
		LookupTable.constants[7] = 6;
		LookupTable.constants[8] = 7;
		LookupTable.constants[9] = 8;
		LookupTable.constants[10] = 9;
		LookupTable.constants[11] = 10;
		LookupTable.constants[12] = 11;
		LookupTable.constants[13] = 12;
		LookupTable.constants[14] = 13;
		LookupTable.constants[15] = 14;
		LookupTable.constants[16] = 15;
		LookupTable.constants[17] = 16;
		LookupTable.constants[18] = 17;
		LookupTable.constants[19] = 18;
		LookupTable.constants[20] = 19;
		LookupTable.constants[21] = 20;
		LookupTable.constants[22] = 21;
		LookupTable.constants[23] = 22;
		LookupTable.constants[24] = 23;
		LookupTable.constants[25] = 24;
		LookupTable.constants[26] = 37;
		LookupTable.constants[27] = 52;
		LookupTable.constants[28] = 75;
		LookupTable.constants[29] = 105;
		LookupTable.constants[30] = 127;
		LookupTable.constants[31] = 142;
		LookupTable.constants[32] = 165;
		LookupTable.constants[33] = 195;
		LookupTable.constants[34] = 217;
		LookupTable.constants[35] = 232;
		LookupTable.constants[36] = 255;
		LookupTable.constants[37] = 285;
		LookupTable.constants[38] = 307;
		LookupTable.constants[39] = 322;
		LookupTable.constants[40] = 345;
		LookupTable.constants[41] = 370;
	}

	static {
		Static.regClass(99);
		cinitclone();
	}


	public static void clears(){

	}
}
