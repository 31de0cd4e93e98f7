/*
 * Holds three byte arrays and two short arrays as public fields with no logic. Loading the class
 * passes id 24 to Static.regClass.
 */
package game;

public final class DataTables {
    public static void cinitclone() {
    }

    public byte byteData2[];

    public byte byteData3[];

    public byte byteData[];

    public short shortData[];

    public short shortData2[];

    public static void clears() {
    }

    static {
        Static.regClass(24);
        cinitclone();
    }
}
