/*
 * Holds two short arrays and three byte arrays, all public; nothing in this class sets them.
 */
package game2;

public final class ShortByteTables
{
    public short[] shortTable;
    public byte[] extraBytes;
    public byte[] altBytes;
    public byte[] byteTable;
    public short[] altShorts;
    
    static {
        Static.regClass(24);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
