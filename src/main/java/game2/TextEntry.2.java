/*
 * Pairs a label string with a byte mode; the constructor sets both, and both stay public for later
 * change.
 */
package game2;

public final class TextEntry
{
    public String label;
    public byte mode;
    
    static {
        Static.regClass(180);
        cinitclone();
    }
    
    public TextEntry(final String label, final byte mode) {
        this.label = label;
        this.mode = mode;
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
