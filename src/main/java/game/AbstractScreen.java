package game;

public abstract class AbstractScreen {

	// Static fields.

	static public SyncVector pendingList;

	static public SyncVector activeList;

	public static SyncVector finishedList;

	public static SyncVector reserveList;

	/**
	 * Updates this screen.
	 */
	abstract public void update();

	/**
	 * Renders this screen.
	 * 
	 * @param g
	 *            The graphics context.
	 */
	abstract public void render(ScaledGraphics g);

	// Global initializer.

	public static void initClass() {
		// Initialize the static fields.
		pendingList = new SyncVector();
		activeList = new SyncVector();
		finishedList = new SyncVector();
		reserveList = new SyncVector();
	}

	public static void clearStatics() {
	}

	static {
		Static.regClass(160);

		// Creates the four lists once on class load. ClearStatics leaves them untouched, so every
		// Scene subclass shares the same lists.
		initClass();
	}
}
