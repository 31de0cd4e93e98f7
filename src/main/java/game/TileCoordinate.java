package game;

public final class TileCoordinate {

	// Constructors.

	public TileCoordinate() {
		// Flags start at -1, with every bit set. Kind starts at 0.
		this.flags = (short) constants[1];
	}

	public TileCoordinate(int x, int y, int level) {
		this.flags = (short) constants[1];
		this.x = x;
		this.y = y;
		this.level = (byte) level;
	}

	/**
	 * Level stays 0 with this constructor.
	 */
	public TileCoordinate(int x, int y) {
		this.flags = (short) constants[1];
		this.x = x;
		this.y = y;
	}

	// Instance fields.

	public int x;
	public int y;
	public byte level;
	public short flags;
	/**
	 * The static block fills constants before any instance exists, so this read sees the table.
	 */
	public byte kind = (byte) constants[0];

	// Field initializers.

	private static int[] constants;

	private static void initConstants() {
		constants = new int[2];
		constants[0] = (0x47 ^ 0x3e ^ (0x5e ^ 0xa))
				& (0xff ^ 0xa6 ^ (0x4c ^ 0x38) ^ -" ".length());
		constants[1] = -" ".length();
	}

	public static void initClass() {
		initConstants();
	}

	// Global initializer.

	public static void clearStatics() {
	}

	static {
		Static.regClass(149);

		initClass();
	}
}
