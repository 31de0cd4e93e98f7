/*
 * Per-type explosion data: three layout-table indices, a type code and a label that Explosion
 * reads when painting.
 */
package game;

public final class ExplosionDef {

    public String[][] frames;

    public int variant;
    public int rightIndex;
    public int baseIndex;
    public int typeCode;
    public String label;

    public static void cinitclone() {
    }
    public static void clears() {
    }
    static {
		Static.regClass(44);
		cinitclone();
    }
}
