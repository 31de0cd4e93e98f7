/*
 * Stores a kind, level, code list and tag list as given, while the name and description are split
 * into arrays of lines by two different fonts at one shared width.
 */
package game;

public final class LocalizedRecord {
	public short level;
	public short[] codes;
	public int kind;
	public String[] names;
	public String[] descriptions;
	public String[] tags;

	private static int[] constants;

	private static void initConstants() {

		constants = new int[1];
		// line width used when wrapping the texts
		constants[0] = (0x66^0x1e)+(0x70^0x2c)-(0xdb^0x9f)+(0xb1^0xba);

}

	static {

		Static.regClass(126);
		cinitclone();

	}

	/**
	 * This must run before any constructor, because the constructor reads constants[0]; the static
	 * block calls it at class load, which keeps that order.
	 */
	public static void cinitclone() {

		initConstants();

	}

	public LocalizedRecord(byte kindValue, String name, String description, String[] tagList, short[] codeList, short levelValue) {

		kind = kindValue;
		names = Font.primary.wrapText(name, constants[0]);
		descriptions = Font.secondary.wrapText(description, constants[0]);
		tags = tagList;
		codes = codeList;
		level = levelValue;

}

	public static void clears() {
	}
}
