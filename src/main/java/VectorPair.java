public final class VectorPair {
    static {
        Static.regClass(10);
        cinitclone();
    }

    public VectorPair(SyncVector firstVector, SyncVector secondVector)
    {
        // These new vectors are replaced at once by the arguments, so a null argument leaves the
        // field null.
        first = new SyncVector();
        second = new SyncVector();
        first = firstVector;
        second = secondVector;
    }

    public static void cinitclone()
    {
    }

    public SyncVector first;
    public SyncVector second;

    public static void clears()
    {
    }
}
