/*
 * Holds the fields of one sprite resource. Only palettes, paletteIndices and type are set here;
 * the other fields stay null or zero until other code fills them.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class SpriteData2 {
	public byte[][] frames;
	public Rect[] parts;
	public byte[] pixels;
	public short flags;
	public byte[] header;
	public byte[][] palettes;
	public byte[] paletteIndices;
	public Image[] images;
	public String name;
	public int size;
	public SpriteData[] clips;
	public byte type;
	public byte depth;
	public byte count;
	public byte version;

	private static int[] constants;

	/**
	 * palettes and paletteIndices get the same length, constants[1], so each palette slot has a
	 * matching index entry. The static block builds constants before this constructor can run.
	 */
	public SpriteData2() {
		palettes = new byte[constants[1]][];
		paletteIndices = new byte[constants[1]];
		type = (byte) constants[0];
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = (136 + 192 - 219 + 99 ^ 92 + 34 - 118 + 121)
				& (197 + 4 - 184 + 222 ^ 82 + 135 - 130 + 103 ^ -" ".length());
		constants[1] = 0x72 ^ 0x17 ^ (0xD2 ^ 0xB3);
	}

	public static void initStatics() {
		initConstants();
	}

	public static void clears() {
	}

	static {
		Static.regClass(166);
		initStatics();
	}
}
