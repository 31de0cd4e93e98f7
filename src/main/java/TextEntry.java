public final class TextEntry
{
    static {
        Static.regClass(180);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    /**
     * Stores both values as given, with no null check on the label.
     */
    public TextEntry(String text, byte value)
    {
        label = text;
        mode = value;
    }

    public String label;
    public byte mode;

    public static void clears()
    {
    }
}
