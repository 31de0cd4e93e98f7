/*
 * Holds one chat message with its text, sender, code, count, level, kind, flags, priority and
 * SyncVector buffer, all passed to the single constructor, plus the time it was made.
 */
package game;

public final class ChatEntry
{
    public int code;
    public int count;
    public int level;
    public short kind;
    public short flags;
    public long timestamp;
    public String text;
    public byte priority;
    public String sender;
    public SyncVector buffer;
    
    /**
     * Single-slot table filled when the class loads; slot 0 holds -1, the placeholder for the int
     * fields.
     */
    private static int[] modCount;
    
    private static int[] createConstants(final int[] modCount) {
        modCount[0] = -" ".length();
        return modCount;
    }
    
    static {
        Static.regClass(4);
        cinitclone();
    }
    
    public static void cinitclone() {
        ChatEntry.modCount = createConstants(new int[1]);
    }
    
    public ChatEntry(final String text, final byte priority, final short kind, final short flags, final int code, final String sender, final SyncVector buffer, final int count, final int level) {
        // The -1 defaults and empty strings set first are all overwritten by the arguments below,
        // so a built entry carries only the caller's values.
        this.code = ChatEntry.modCount[0];
        this.sender = "";
        this.buffer = new SyncVector();
        this.count = ChatEntry.modCount[0];
        this.level = ChatEntry.modCount[0];
        this.text = "";
        this.text = text;
        this.kind = kind;
        this.flags = flags;
        this.code = code;
        this.sender = sender;
        this.buffer = buffer;
        this.count = count;
        this.level = level;
        // The time is taken at construction in milliseconds since the epoch; callers cannot supply
        // it.
        this.timestamp = System.currentTimeMillis();
        this.priority = priority;
    }
    
    public static void clears() {
    }
}
