package game;

public abstract class AbstractScreen {

	// Static fields.

	static public SyncVector activeObjects;

	static public SyncVector removedObjects;

	public static SyncVector freeObjects;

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

	public static void cinitclone() {
		// Initialize the static fields.
		activeObjects = new SyncVector();
		removedObjects = new SyncVector();
		freeObjects = new SyncVector();
		reserveList = new SyncVector();
	}

	public static void clears() {
	}

	static {
		Static.regClass(160);

		// Creates the four lists once on class load. clears leaves them untouched, so every
		// AbstractScreen subclass shares the same lists.
		cinitclone();
	}
}
