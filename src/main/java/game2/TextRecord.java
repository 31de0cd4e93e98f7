/*
 * Holds one record whose names and descriptions arrive encoded and are decoded in the constructor
 * by two Font instances, both using the single key in decodeKey. initDecodeKey, called by
 * cinitclone from the static initializer, fills that key before any constructor can run. The tags
 * and codes arrays keep the references passed in.
 */
package game2;

public final class TextRecord {

    public short[]    codes;
    public short     flags;
    public int    level;
    public String[] localNames;
    public String[] descriptions;
    public String[]    tags;
    private static int[]    decodeKey;
    
    static { Static.regClass(126); TextRecord.cinitclone(); }    

    
    public TextRecord(byte level, String encodedNames, String encodedDescriptions, String[] tags, short[] codes, short flags) 
    {
        this.level = level;
        localNames = Font.nameFont.decode(encodedNames, decodeKey[0x00]);
        descriptions = Font.descriptionFont.decode(encodedDescriptions, decodeKey[0x00]);
        this.tags = tags;
        this.codes = codes;
        this.flags = flags;
    } 
    private static void initDecodeKey()
    {
        // A one-element array holding the shared key that the constructor passes to both decode
        // calls.
        decodeKey = new int[] { ((0x66 ^ 0x1E) + (0x70 ^ 0x2C) - (0xDB ^ 0x9F) + (0xB1 ^ 0xBA)) << 0x00 };
    }

    public static void cinitclone() {
        initDecodeKey();
    }

    public static void clears() {
    }
}
