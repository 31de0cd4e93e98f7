/*
 * SlotTable allocates an array of Cell slots whose length depends on the kind passed in. The sizes
 * come from a lookup table filled when the class loads.
 */
package game;

public final class SlotTable {
	private static int[] lookup;

	public Cell[] slots;

	static {
		Static.regClass(122);
		cinitclone();
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static void initLookup() {
		lookup = new int[6];
		lookup[0] = 170 ^ 162;
		lookup[1] = " ".length();
		lookup[2] = 94 ^ 76;
		lookup[3] = "  ".length();
		lookup[4] = 32 ^ 42;
		lookup[5] = "   ".length();
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	/**
	 * Kinds 0 to 3 each pick a length, and kind 3 uses lookup[3], which is 2. Any other kind
	 * leaves slots null, and a new array starts with every entry null.
	 */
	public SlotTable(int kind) {

		if (isZero(kind)) {
			slots = new Cell[lookup[0]];
		}

		if (isEqual(kind, lookup[1])) {
			slots = new Cell[lookup[2]];
		}

		if (isEqual(kind, lookup[3])) {
			slots = new Cell[lookup[4]];
		}

		if (isEqual(kind, lookup[5])) {
			slots = new Cell[lookup[3]];
		}

	}

	public static void cinitclone() {
		initLookup();
	}

	public static void clears() {
	}
}
