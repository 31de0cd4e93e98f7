public final class ShortByteTables {
    static {
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    /**
     * Plain data holder. All five arrays are public and stay null until assigned.
     */
    public short shortTable[];

    public byte byteTable[];
    public byte altBytes[];
    public byte extraBytes[];
    public short altShorts[];

    public static void clears()
    {
    }
}
