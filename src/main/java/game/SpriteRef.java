package game;

/**
 * A sprite entry built from one of the shared templates.
 */
public final class SpriteRef {

	// Instance fields.

	public Particle sprite;
	public int x;
	public int height;
	public short flags;

	/**
	 * Constructs an instance of {@link SpriteRef}.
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
		this.sprite = templates[templateIndex];
		this.x = row;
		// Integer division by 1000: 2500 becomes 2, and any value from 0 to 999 becomes 0.
		this.height = rawDelay / constants[0];
		this.flags = flags;
	}

	// Global initializer.

	/**
	 * The set of shared sprite templates.
	 */
	public static Particle[] templates;

	private static void initConstants() {
		constants = new int[1];
		constants[0] = -(~0xfec & 0x1ffd) & (~3 & 0x13fb);
	}

	/**
	 * Only the divisor is set here. Templates must be non-null before a SpriteRef is built, and a
	 * negative templateIndex throws.
	 */
	public static void cinitclone() {
		initConstants();
	}

	/**
	 * The body is empty, so Static.clears(172) leaves templates and constants unchanged.
	 */
	public static void clears() {
	}

	private static int[] constants;

	static {
		// 172 must equal SpriteRef's case number in both Static switches.
		Static.regClass(172);

		// Constructing a SpriteRef first initializes the class, so this call has set constants
		// before the constructor divides by constants[0].
		cinitclone();
	}
}
