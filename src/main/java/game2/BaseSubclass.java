/*
 * Empty final subclass of Placeholder that passes 144 to Static.regClass when the class loads.
 */
package game2;

public final class BaseSubclass extends Placeholder {

    static {
        Static.regClass(144);
        cinitclone();
    }

    BaseSubclass() {
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
