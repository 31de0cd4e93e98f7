/*
 * Name and flag value; ResourceKey.getKey reads both to build its cached key.
 */
package game;

public final class NamedValue2 {
    public int flags;
    public String name;

    public static void cinitclone() {
    }

    static {
        Static.regClass(47);
        cinitclone();
    }

    public static void clears() {
    }
}
