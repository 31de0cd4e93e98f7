/*
 * Plain data holder for a book's id, display name and mode, with no behaviour.
 */
package game;

public final class BookInfo {
    public int    id;
    public String name;  // Display name
    public int    mode;

    static {
        Static.regClass(162);
        cinitclone();
    }

    public static void cinitclone()  {}
    public static void clears() {}
}
