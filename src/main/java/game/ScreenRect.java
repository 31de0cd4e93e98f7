/*
 * Holds four short edges, copied as given by the constructor; nothing checks that left stays below
 * right or top below bottom.
 */
package game;

public final class ScreenRect {
	public short left;
	public short top;
	public short right;
	public short bottom;


	static {

		Static.regClass(82);
		cinitclone();

	}

	public static void cinitclone() {
		// empty
	}

	public ScreenRect(short leftValue, short topValue, short rightValue, short bottomValue) {
		left = leftValue;
		top = topValue;
		right = rightValue;
		bottom = bottomValue;
}

	public static void clears() {
	}
}
