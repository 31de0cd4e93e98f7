/*
 * Plain holder for a name, an array of SpriteDefinition items and a count.
 */
package game;

public final class PageSet {

    public int count;
    public SpriteDefinition[] items;
    public String name;

    static {
		Static.regClass(108);
		cinitclone();
	}
    public static void cinitclone() {
	}

    public static void clears() {
	}
}
