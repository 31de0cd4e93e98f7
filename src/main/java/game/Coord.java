/*
 * Coord stores a point as three shorts narrowed from the constructor's int arguments, so values
 * outside -32768..32767 wrap, plus a kind byte and a flag copied from a static table.
 */
package game;

public final class Coord {
	public byte		kind;

	public short	originY;

	public byte		flag	= (byte) constants[0];

	public short	originX;

	private static int[] constants;

	public short	originZ;

	static {
		Static.regClass(151);
		cinitclone();
	}

	public Coord(int x, int y, int z) {
		originZ = (short) z;
		originX = (short) x;
		originY = (short) y;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = (219 ^ 196) & ~(71 ^ 88);
	}

	public static void clears() {
	}
}
