/*
 * Builds and caches a "name#value" text key from a SpriteSource descriptor and an integer
 * rawValue. For the three descriptor indices held in constants, the value is printed divided by
 * 1000 as a float; for every other index it is printed as the integer. Later changes to descriptor
 * or rawValue are not reflected once the key is built.
 */
package game2;

public final class SpriteKey
{
    public static void clears()
    {
    }

    public final String getKey()
    {
        // The key is built only while it is null. For example, rawValue 2500 gives "name#2.5" for
        // a scaled kind and "name#2500" for any other.
        if (isNull(key))
            // Descriptors of these kinds hold values scaled by 1000
            if (isNotEqual(descriptor.index, constants[0]) && isNotEqual(descriptor.index, constants[1]) && isNotEqual(descriptor.index, constants[2]))
                key = TextUtil.join(descriptor.name, "#", String.valueOf(rawValue));
            else
                key = TextUtil.join(descriptor.name, "#", String.valueOf((float)rawValue / 1000F));
        return key;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNotEqual(int i, int j)
    {
        return i != j;
    }

    private static void initLookup()
    {
        constants = new int[3];
        constants[0] = 7 ^ 0x39;
        constants[1] = 0x52 ^ 0x7e ^ (0x64 ^ 8);
        constants[2] = 0x87 ^ 0xc1;
    }

    public static void cinitclone()
    {
        initLookup();
    }

    public SpriteSource descriptor;
    public int rawValue;
    /**
     * Cached result of getKey; it is never cleared here.
     */
    private String key;
    private static int constants[];

    static 
    {
        Static.regClass(32);
        cinitclone();
    }
}
