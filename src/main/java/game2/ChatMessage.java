/*
 * Holds one chat entry. The constructor first fills text, sender, author, type, room and sequence
 * with defaults, then overwrites each of them with the arguments, so the defaults never survive
 * construction and a null argument stays null.
 */
package game2;

public final class ChatMessage
{
    public int type;
    public String text;
    public String sender;
    public SyncVector author;
    public int roomId;
    public int sequence;
    public long timestamp;
    public short flag;
    public short colorIndex;
    public byte kind;
    
    static {
        Static.regClass(4);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public ChatMessage(final String text, final byte kind, final short flag, final short colorIndex, final int type, final String sender, final SyncVector author, final int roomId, final int sequence) {
        this.text = "";
        this.type = -1;
        this.sender = "";
        this.author = new SyncVector();
        this.roomId = -1;
        this.sequence = -1;
        this.text = text;
        this.flag = flag;
        this.colorIndex = colorIndex;
        this.type = type;
        this.sender = sender;
        this.author = author;
        this.roomId = roomId;
        this.sequence = sequence;
        // Creation time in milliseconds on this device, taken when the object is built.
        this.timestamp = System.currentTimeMillis();
        this.kind = kind;
    }
    
    public static void clears() {
    }
}
