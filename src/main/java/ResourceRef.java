/**
 * Plain pair of a name and an integer index; ResourceKey reads both when building its text.
 */
public final class ResourceRef
{

    public ResourceRef()
    {
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public String name;
    public int index;

    static 
    {
        Static.regClass(47);
        cinitclone();
    }
}
