/**
 * Groups an alpha byte, a layer index byte and an int color, with no logic.
 */
public final class Pixel {

	public byte alpha;
	public byte layerIndex;
	public int color;

	static {
		Static.regClass(182);
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears(){

	}

}
