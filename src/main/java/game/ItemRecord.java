/*
 * Plain holder whose constructor copies position, size, priority and two texts into public mutable
 * fields, with no checks.
 */
package game;

public final class ItemRecord {
	public int width;
	public int xPos;
	public int yPos;
	public String title;
	public String tooltip;
	public int priority;
	public int height;

	static {

		Static.regClass(111);
		cinitclone();

	}

	public static void cinitclone() {
		// empty
	}

	/**
	 * The byte priority widens to int with its sign kept, so -1 stays -1.
	 */
	public ItemRecord(byte prio, int x, int y, String titleText, String tooltipText, int w, int h) {
		xPos = x;
		yPos = y;
		priority = prio;
		title = titleText;
		tooltip = tooltipText;
		width = w;
		height = h;
}

	public static void clears() {
	}
}
