/*
 * Holds two SyncVector references. After construction the fields refer to exactly the two vectors
 * passed in, or to null if null is passed.
 */
package game;

public final class Pair {
    public static void cinitclone() {
    }

    public SyncVector first;

    public SyncVector second;

    public Pair(SyncVector s1, SyncVector s2) {
        first = new SyncVector();
        second = new SyncVector();
        first = s1;
        second = s2;
    }

    public static void clears() {
    }

    static {
        Static.regClass(10);
        cinitclone();
    }
}
