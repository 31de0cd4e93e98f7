/*
 * Keeps a titled, prioritised list of log lines that wraps appended text and caps its length.
 * appendLines wraps the text into lines, appends them, optionally scrolls the world's log view to
 * the end and then trims the list. Each trim removes from index 1, so the first entry stays.
 */
package game2;

public final class TextLog {


	// Constants

	private static int[] constants;


	// Members

	public SyncVector items                                   = new SyncVector();
	/**
	 * Stored here with label and timestamp for callers; the methods shown here do not use them.
	 */
	public int priority;
	public long timestamp                            = 0;
	public String label;


	static {
		Static.regClass(110);
		cinitclone();
	}

	public static void cinitclone () {

		TextLog.initConstants();

	}

	private static void initConstants () {

		// The table holds, in order, the maximum line count, the index trimmed from, the start
		// index and the wrap width.
		constants                                                       = new int[4];

		TextLog.constants[0]                                    = 50;
		TextLog.constants[1]                                    = 1;
		TextLog.constants[2]                                    = 0;
		TextLog.constants[3]                                    = 160;

	}


	public TextLog () {}

	public TextLog (String label, int priority) {

		this.label                                        = label;
		this.priority                                     = priority;

	}


	// Public

	public final void appendLines (String value) {

		// Set to 1 when the view should follow new lines; the check runs before appending, while
		// the scroll still points at the old last line.
		int divider                                         = TextLog.constants[2];

		// Keep following the end if the log is shown on this entry and scrolled to its last line
		if ((World.logOpen) && (Menu.getInstance().getSelected() == this) && (World.logScroll == (items.size() - 1))) {
			divider = 1;
		}

		SyncVector _items                                 = Font.logFont.wrapToVector(value, TextLog.constants[3]);
		
		for (int i = TextLog.constants[2]; TextLog.lessThan(i, _items.size());++i) {
			items.addElement((_items.elementAt(i)));
		}

		if ((divider != 0)) {
			World.getInstance().scrollToEnd();
		}

		clearItems();

	}

	public final void clearItems () {

		while (TextLog.greaterThan(items.size(), TextLog.constants[0])) {
			items.removeElementAt(TextLog.constants[1]);
		}

	}


	// Static

	public static void clears(){

	}

	private static boolean greaterThan (int i1, int i2) {
		return i1 > i2;
	}

	private static boolean lessThan (int i1, int i2) {
		return i1 < i2;
	}

}
