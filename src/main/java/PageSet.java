/**
 * Groups an array of ItemDef2 items with a title and a selected index.
 */
public final class PageSet {
    public ItemDef2[] items;
    public String title;
    public int selected;

    static {
        Static.regClass(108);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
