/*
 * A Hashtable whose get, put, remove and clear are overridden to call the superclass while holding
 * the instance's lock. They are marked final, so a further subclass cannot replace them. Every
 * other Hashtable method is inherited unchanged.
 */
package game2;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable
{
    static {
        Static.regClass(127);
        cinitclone();
    }

    public final synchronized Object get(final Object o) {
        return super.get(o);
    }
    
    public final synchronized Object put(final Object o, final Object o2) {
        return super.put(o, o2);
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
    public final synchronized Object remove(final Object o) {
        return super.remove(o);
    }
    
    public final synchronized void clear() {
        super.clear();
    }
}
