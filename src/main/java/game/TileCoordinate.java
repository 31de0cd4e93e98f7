package game;

/**
 * A map position with a direction, a kind and a layer. Every constructor sets kind from the table.
 */
public final class TileCoordinate {

	// Constructors.

	public TileCoordinate() {
		// kind starts at -1, with every bit set. layer starts at 0.
		this.kind = (short) constants[1];
	}

	public TileCoordinate(int x, int y, int direction) {
		this.kind = (short) constants[1];
		this.x = x;
		this.y = y;
		// The cast to byte wraps values outside -128 to 127.
		this.direction = (byte) direction;
	}

	/**
	 * direction stays 0 with this constructor.
	 */
	public TileCoordinate(int x, int y) {
		this.kind = (short) constants[1];
		this.x = x;
		this.y = y;
	}

	// Instance fields.

	public int x;
	public int y;
	public byte direction;
	public short kind;
	/**
	 * The static block fills constants before any instance exists, so this read sees the table.
	 */
	public byte layer = (byte) constants[0];

	// Field initializers.

	private static int[] constants;

	/**
	 * This runs from the static block, which the field initializer of layer depends on.
	 */
	private static void initConstants() {
		constants = new int[2];
		constants[0] = (0x47 ^ 0x3e ^ (0x5e ^ 0xa))
				& (0xff ^ 0xa6 ^ (0x4c ^ 0x38) ^ -" ".length());
		constants[1] = -" ".length();
	}

	public static void cinitclone() {
		initConstants();
	}

	// Global initializer.

	public static void clears() {
	}

	static {
		Static.regClass(149);

		cinitclone();
	}
}
