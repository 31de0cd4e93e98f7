/*
 * A Hashtable whose remove, put, get and clear are overridden as synchronized methods that
 * delegate to the superclass.
 */
import java.util.Hashtable;

/**
 * A simple wrapper for a hashtable that ensures synchronized access.
 */
public final class SyncHashtable extends Hashtable {

    static {
        Static.regClass(127);
        cinitclone();
    }

    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }

    public static void cinitclone() {
    }

    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    public final synchronized Object get(Object key) {
        return super.get(key);
    }

    public final synchronized void clear() {
        super.clear();
    }

    public static void clears() {
    }
}
