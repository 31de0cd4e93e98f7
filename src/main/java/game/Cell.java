package game;

/**
 * kind and count are bytes, so values beyond -128..127 wrap.
 */
public final class Cell {
	public byte	kind;

	public short	slot;

	public byte	count;

	static {
		Static.regClass(181);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
