/*
 * Pairs a name string with a byte kind. Both are set by the constructor and stay public, so they
 * can be changed later.
 */
package game;

public final class NamedValue {
    public static void cinitclone() {
    }

    public String name;

    public byte kind;

    public NamedValue(String s, byte byte0) {
        name = s;
        kind = byte0;
    }

    public static void clears() {
    }

    static {
        Static.regClass(180);
        cinitclone();
    }
}
