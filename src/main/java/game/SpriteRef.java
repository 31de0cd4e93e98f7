package game;

/**
 * A sprite entry built from one of the shared templates.
 */
public final class SpriteRef {

	// Instance fields.

	public Pixel template;
	public int rowIndex;
	public int delay;
	public short flags;

	/**
	 * Constructs an instance of {@link Sprite}.
	 * 
	 * @param templateIndex
	 *            The index into the shared templates.
	 * @param row
	 *            The row index.
	 * @param rawDelay
	 *            The raw delay, stored divided by 1000.
	 * @param flags
	 *            The sprite flags.
	 */
	public SpriteRef(byte templateIndex, int row, int rawDelay, short flags) {
		// Initialize the instance fields.
		this.template = templates[templateIndex];
		this.rowIndex = row;
		// Integer division by 1000: 2500 becomes 2, and any value from 0 to 999 becomes 0.
		this.delay = rawDelay / constants[0];
		this.flags = flags;
	}

	// Global initializer.

	/**
	 * The set of shared sprite templates.
	 */
	public static Pixel[] templates;

	private static void initConstants() {
		constants = new int[1];
		constants[0] = -(~0xfec & 0x1ffd) & (~3 & 0x13fb);
	}

	/**
	 * Only the divisor is set here. Templates must be non-null before a Sprite is built, and a
	 * negative templateIndex throws.
	 */
	public static void initClass() {
		initConstants();
	}

	public static void clearStatics() {
	}

	private static int[] constants;

	static {
		Static.regClass(172);

		initClass();
	}
}
