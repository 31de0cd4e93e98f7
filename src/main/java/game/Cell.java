package game;

/**
 * One cell of a SlotTable: an image id and its offsets. The offsets are bytes, so values beyond -128..127 wrap.
 */
public final class Cell {
	public byte	offsetX;

	public short	image;

	public byte	offsetY;

	static {
		Static.regClass(181);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
