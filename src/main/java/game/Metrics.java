/*
 * Holds nine integer layout settings and one shared instance made when the class loads. The static
 * initializer registers the class, then cinitclone fills the defaults table and only afterwards
 * builds the instance, because the constructor reads from that table.
 */
package game;

public final class Metrics
{
	public int padLeft;

	public int padRight;

	public int padTop;

	public int padBottom;

	public int spacing;

	public int columns;

	public int rows;

	public int cellWidth;

	public int cellHeight;

	private static Metrics instance;

	private static int[] layoutDefaults;

	static
	{
		Static.regClass(169);
		cinitclone();
	}

	public static Metrics getInstance()
	{
		return instance;
	}

	private static void initLayoutDefaults()
	{
		layoutDefaults = new int[9];
		layoutDefaults[0] = "   ".length() & ~"   ".length();
		layoutDefaults[1] = 0x9d ^ 0xb4 ^ (0x81 ^ 0xa5);
		layoutDefaults[2] = 0x4d ^ 0x49 ^ "  ".length();
		layoutDefaults[3] = 0x46 ^ 0x42;
		layoutDefaults[4] = 0xbd ^ 0xb8 ^ (0x51 ^ 0x5f);
		layoutDefaults[5] = "  ".length();
		layoutDefaults[6] = 0x6f ^ 0x24 ^ (0xe2 ^ 0xae);
		layoutDefaults[7] = 0x6f ^ 0x67;
		layoutDefaults[8] = 0xad ^ 0xa2;
	}

	public static void cinitclone()
	{
		initLayoutDefaults();
		instance = new Metrics();
	}

	/**
	 * Copies each default by value, so changing one instance's public fields leaves the table and
	 * every later instance unchanged.
	 */
	public Metrics()
	{
		padLeft = layoutDefaults[0];
		padRight = layoutDefaults[1];
		padTop = layoutDefaults[2];
		padBottom = layoutDefaults[3];
		spacing = layoutDefaults[4];
		columns = layoutDefaults[5];
		rows = layoutDefaults[6];
		cellWidth = layoutDefaults[7];
		cellHeight = layoutDefaults[8];
	}

	public static void clears()
	{
	}
}
