/*
 * Plain data for one explosion: its label, type code, three layout indices and frame strings.
 */
package game;

public final class ExplosionDef {
	
	public String label;
	public int leftIndex;
	public int rightIndex;
	public int typeCode;
	public int variant;
	public String[][] frames;
	
	public static void clears() {
	}
	
	static {
		Static.regClass(44);
		cinitclone();
	}
	
	public static void cinitclone() {
	}
}
