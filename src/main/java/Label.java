/**
 * Holds a key, its text and a version number as public fields, with no behaviour of its own.
 */
public final class Label {

	// Instance fields.

	public String key;
	public String text;
	public int version;

	// Global initializer.

	public static void initClass() {
	}

	public static void clearStatics() {
	}

	static {
		Static.regClass(46);

		initClass();
	}
}
