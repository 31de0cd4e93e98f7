/*
 * Holds one banner line's text, font and display time; the one-argument constructor uses the
 * default font and a duration of 20.
 */
package game;

public final class DialogLine {

	public String text;
	 Font font;
	public int duration;

	static {
		Static.regClass(50);
		cinitclone();
	}

	public DialogLine( String s, Font f, int dur) {
		font = f;
		text = s;
		duration = dur;
	}

	public DialogLine(String s) {
		font = Font.defaultFont;
		text = s;
		duration = constants[0];
	}

	public static void clears() {
	}

	public static void cinitclone() {
		initConstants();
	}

	private static int[] constants;

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 20;
	}
}
