public final class Level {

	// Constructors.

	public Level() {
		// Record the level's start time.
		this.startTime = System.currentTimeMillis();
	}

	// Instance fields.

	public short[] codes;

	public Slot[] slots;

	public ShortByteTables[] items;

	/**
	 * The start time of the level.
	 */
	public long startTime;

	/**
	 * Starts at zero. Only startTime is read from the system clock at construction.
	 */
	public long elapsed = 0L;

	// Global initializer.

	public static void initClass() {
	}

	public static void clearStatics() {
	}

	static {
		Static.regClass(116);

		initClass();
	}
}
