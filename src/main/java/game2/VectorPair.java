/*
 * Holds two SyncVector references. After construction the fields are the two arguments passed in,
 * so the pair shares those vectors with the caller.
 */
package game2;

public final class VectorPair
{
    public SyncVector first;
    public SyncVector second;
    
    static {
        Static.regClass(10);
        cinitclone();
    }
    
    public VectorPair(final SyncVector first, final SyncVector second) {
        this.first = new SyncVector();
        this.second = new SyncVector();
        this.first = first;
        this.second = second;
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
