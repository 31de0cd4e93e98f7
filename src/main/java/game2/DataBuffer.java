/*
 * Holds a public byte array that the constructor never assigns, so data stays null until set from
 * outside.
 */
package game2;

public final class DataBuffer {

    public byte[] data;

    static {
        Static.regClass(62);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

    public DataBuffer() {
        new SyncVector();
        new SyncVector();
    }
}
