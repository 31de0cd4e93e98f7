/*
 * Holds one queued banner line: its text, the font it is drawn in, and how many update ticks it
 * stays shown.
 */
package game2;

public final class BannerMessage {
	private static int[] constants;

	static {
		Static.regClass(50);
		cinitclone();
	}

	public int duration;
	public String text;
	Font font;

	public BannerMessage(String text) {
		this.font = Font.body;
		this.text = text;
		this.duration = constants[0];
	}

	/**
	 * The second argument is the font and the third is the duration, as passed.
	 */
	public BannerMessage(String text, Font range, int targetY) {
		this.font = range;
		this.text = text;
		this.duration = targetY;
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 86 + 23 - -42 + 2 ^ 59 + 35 - 83 + 130;
	}

}
