/*
 * Holds one explosion type's data: three World.layoutTables indexes for drawn parts, a type code
 * matched during updates, and a label.
 */
package game2;

public final class ExplosionDef {
    public int baseIndex;
    public int variant;
    public int frameSize;
    public int typeCode;
    public String label;
    public String[][] frames;

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

}
