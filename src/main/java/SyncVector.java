/*
 * Vector subclass whose add, insert, remove and elementAt overrides synchronize on the instance,
 * so threads can share it through these calls.
 */
import java.util.Vector;

public final class SyncVector extends Vector {
    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {}

    public final synchronized void removeElementAt(final int index) {
        super.removeElementAt(index);
    }

    public final synchronized boolean removeElement(final Object obj) {
        return super.removeElement(obj);
    }

    /**
     * This still throws ArrayIndexOutOfBoundsException if another thread shrinks the vector
     * between a size check and this call.
     */
    public final synchronized Object elementAt(final int index) {
        return super.elementAt(index);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final synchronized void addElement(final Object obj) {
        super.addElement(obj);
    }

    public final synchronized void insertElementAt(final Object obj, final int index) {
        super.insertElementAt(obj, index);
    }

    public static void clears() {}
}
