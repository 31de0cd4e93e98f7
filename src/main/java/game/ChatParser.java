/*
 * Turns a newline-separated block of comma-separated event rows into display text held in parsed.
 * parseLines clears parsed, then rewrites each non-blank row, using its numeric second field to
 * pick a color prefix and an entry of Strings.eventLabels, and appends the result with a trailing
 * newline. The other fields are only given their initial values in the constructor.
 */
package game;

public final class ChatParser
{
    public int lineCount;
    public int index;
    public int style;
    public Slot[] lines;
    public String suffix;
    public int size;
    public int depth;
    public int color;
    public String prefix;
    public int kind;
    public String name;
    public String parsed;
    public int width;
    public int rowHeight;
    public String label;
    public int offsetX;
    
    private static int[] modCount;
    
    /**
     * The slots hold 0 through 6 in order; slot 5 is 0x79 ^ 0x7C, which is 5.
     */
    private static int[] createConstants(final int[] modCount) {
        modCount[0] = 0;
        modCount[1] = " ".length();
        modCount[2] = "  ".length();
        modCount[3] = "   ".length();
        modCount[4] = 4;
        modCount[5] = 0x79 ^ 0x7C;
        modCount[6] = 6;
        return modCount;
    }
    
    static {
        Static.regClass(45);
        cinitclone();
    }
    
    public static void cinitclone() {
        ChatParser.modCount = createConstants(new int[7]);
    }
    
    public ChatParser() {
        this.prefix = "";
        this.name = "";
        this.suffix = "";
        this.parsed = "";
        this.label = "";
        new SyncVector();
    }
    
    // each non-empty row is comma-separated; its second field selects the prefix and label
    public final void parseLines(final String s) {
        final String[] rows = StringUtil.split(s, "\n");
        // Clearing first makes each call replace the previous result rather than add to it.
        this.parsed = "";
        try {
            for (int i = ChatParser.modCount[0]; i < rows.length; ++i) {
                final String row = rows[i].trim();
                if (row.equals("")) {
                    continue;
                }
                try {
                    final String[] fields = StringUtil.split(row, ",");
                    String entry = fields[ChatParser.modCount[0]];
                    // Field 1 must parse as an int; a non-numeric value throws and the row is
                    // dropped.
                    final int type = Integer.parseInt(fields[ChatParser.modCount[1]]);
                    // Types 0 to 5 map to prefixes c0, c1, c2, c1, c1, c2 and to event labels 1 to
                    // 6, and types 0 and 4 put no space between the first field and the label.
                    // Each form also reads fields 2 and 3, so a shorter row throws. For example
                    // "Bob,1,x,y" becomes "c1Bob ", label 2, a space, the formatted "x", a space,
                    // label 0, a space and "y".
                    if (type == ChatParser.modCount[0]) {
                        entry = "c0" + entry + Strings.eventLabels[ChatParser.modCount[1]] + " "
                                + StringUtil.format(fields[ChatParser.modCount[2]]) + " "
                                + Strings.eventLabels[ChatParser.modCount[0]] + " " + fields[ChatParser.modCount[3]];
                    }
                    else if (type == ChatParser.modCount[1]) {
                        entry = "c1" + entry + " " + Strings.eventLabels[ChatParser.modCount[2]] + " "
                                + StringUtil.format(fields[ChatParser.modCount[2]]) + " "
                                + Strings.eventLabels[ChatParser.modCount[0]] + " " + fields[ChatParser.modCount[3]];
                    }
                    else if (type == ChatParser.modCount[2]) {
                        entry = "c2" + entry + " " + Strings.eventLabels[ChatParser.modCount[3]] + " "
                                + StringUtil.format(fields[ChatParser.modCount[2]]) + " "
                                + Strings.eventLabels[ChatParser.modCount[0]] + " " + fields[ChatParser.modCount[3]];
                    }
                    else if (type == ChatParser.modCount[3]) {
                        entry = "c1" + entry + " " + Strings.eventLabels[ChatParser.modCount[4]] + " "
                                + StringUtil.format(fields[ChatParser.modCount[2]]) + " "
                                + Strings.eventLabels[ChatParser.modCount[0]] + " " + fields[ChatParser.modCount[3]];
                    }
                    else if (type == ChatParser.modCount[4]) {
                        entry = "c1" + entry + Strings.eventLabels[ChatParser.modCount[5]] + " "
                                + StringUtil.format(fields[ChatParser.modCount[2]]) + " "
                                + Strings.eventLabels[ChatParser.modCount[0]] + " " + fields[ChatParser.modCount[3]];
                    }
                    else if (type == ChatParser.modCount[5]) {
                        entry = "c2" + entry + " " + Strings.eventLabels[ChatParser.modCount[6]] + " "
                                + StringUtil.format(fields[ChatParser.modCount[2]]) + " "
                                + Strings.eventLabels[ChatParser.modCount[0]] + " " + fields[ChatParser.modCount[3]];
                    }
                    // A type outside 0 to 5 keeps the row's bare first field, so "Bob,9" adds
                    // "Bob" and a newline.
                    this.parsed = this.parsed + entry + "\n";
                }
                catch (Exception ex) {
                    // malformed rows are skipped
                    continue;
                }
            }
        }
        catch (Exception ex2) {
            // An exception outside the per-row handling ends parsing and leaves parsed holding the
            // rows already finished.
            return;
        }
    }
    
    public static void clears() {
    }
}
