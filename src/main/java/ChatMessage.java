/**
 * Holds one chat entry: its text, sender name, author vector, channel, priority, style, shade,
 * sequence number and a kind byte, stamped with the creation time in milliseconds.
 */
public final class ChatMessage {
    private static int[] constants;
    public long timestamp;
    public short style;
    public short shade;
    public int sequence;
    public int channel;
    public int priority;
    public String text = "";
    public String sender;
    public SyncVector author;
    public byte kind;

    static {
        Static.regClass(4);
        cinitclone();
    }

    private static void initConstants() {
        constants = new int[1];
        // The value is -1, which the constructor uses as the default for sequence, channel and
        // priority.
        constants[0] = -" ".length();
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * The defaults written first (-1, an empty sender, a new SyncVector) are all overwritten by
     * the arguments, so the stored values always come from the caller. The timestamp is taken at
     * construction time.
     */
    public ChatMessage(String text, byte kind, short style, short shade, int sequence, String sender, SyncVector author, int channel, int priority) {
        this.sequence = constants[0];
        this.sender = "";
        this.author = new SyncVector();
        this.channel = constants[0];
        this.priority = constants[0];
        this.text = text;
        this.style = style;
        this.shade = shade;
        this.sequence = sequence;
        this.sender = sender;
        this.author = author;
        this.channel = channel;
        this.priority = priority;
        this.timestamp = System.currentTimeMillis();
        this.kind = kind;
    }

    public static void clears() {
    }
}
