/**
 * getKey builds display text on first use and caches it in key; later calls return the cached text
 * even if rawValue or descriptor change. It passes descriptor.name, "#" and the value's text to
 * Logger.replace. When descriptor.index is 62, 64 or 70, that value is rawValue divided by 1000 as
 * a float, so rawValue 1500 becomes "1.5" and 1000 becomes "1.0". For any other index it is the
 * plain integer text. descriptor must be set before the first call.
 */
public final class ResourceKey
{

    public final String getKey()
    {
        if(isNull(key))
            if(isNotEqual(descriptor.index, constants[0]) && isNotEqual(descriptor.index, constants[1]) && isNotEqual(descriptor.index, constants[2]))
            {
                key = Logger.replace(descriptor.name, "#", String.valueOf(rawValue));
            } else
            {
                // these kinds hold their value in thousandths
                float f = ((float)(rawValue)) / 1000F;
                key = Logger.replace(descriptor.name, "#", String.valueOf(f));
            }
        return key;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 62;
        constants[1] = 64;
        constants[2] = 70;
    }

    private static boolean isNotEqual(int i, int j)
    {
        return i != j;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    public ResourceKey()
    {
        key = null;
    }

    public static void clears()
    {
    }

    public int rawValue;
    public ResourceRef descriptor;
    private String key;
    private static int constants[];

    static 
    {
        Static.regClass(32);
        cinitclone();
    }
}
