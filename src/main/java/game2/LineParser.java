/*
 * Turns a newline-separated list of comma-separated records into display lines stored in output.
 * Each record holds a name, a numeric kind, a value passed through TextUtil.normalize and a
 * trailing field. Kinds 0 to 5 choose a prefix and a word from Strings.resultWords. The other
 * fields are only initialised here.
 */
package game2;

public final class LineParser
{
    public String name;
    public int posX;
    public int posY;
    public int width;
    public int height;
    public int type;
    public int depth;
    public String title;
    public String text;
    public ListItem[] items;
    public int count;
    public String output;
    public int lineCount;
    public String label;
    public int fontSize;
    public int index;
    
    static {
        Static.regClass(45);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public LineParser() {
        this.name = "";
        this.title = "";
        this.label = "";
        this.output = "";
        this.text = "";
        new SyncVector();
    }
    
    /**
     * Output is rebuilt from scratch on each call, and blank lines are skipped. A line with too
     * few fields or a non-numeric kind throws inside the inner try and is dropped without stopping
     * the rest.
     */
    public final void parseLines(final String s) {
        final String[] lines = TextUtil.split(s, "\n");
        this.output = "";
        try {
            for (int i = 0; i < lines.length; ++i) {
                final String line = lines[i].trim();
                if (!line.equals("")) {
                    try {
                        final String[] fields = TextUtil.split(line, ",");
                        String entry = fields[0];
                        // For "p1,2,x,7" the result is "c2p1 " + resultWords[3] + " " + the
                        // normalized x + " " + resultWords[0] + " 7".
                        final int kind = Integer.parseInt(fields[1]);
                        if (0 == kind) {
                            entry = "c0" + entry + Strings.resultWords[1] + " " + TextUtil.normalize(fields[2]) + " " + Strings.resultWords[0] + " " + fields[3];
                        }
                        else if (1 == kind) {
                            entry = "c1" + entry + " " + Strings.resultWords[2] + " " + TextUtil.normalize(fields[2]) + " " + Strings.resultWords[0] + " " + fields[3];
                        }
                        else if (2 == kind) {
                            entry = "c2" + entry + " " + Strings.resultWords[3] + " " + TextUtil.normalize(fields[2]) + " " + Strings.resultWords[0] + " " + fields[3];
                        }
                        else if (3 == kind) {
                            entry = "c1" + entry + " " + Strings.resultWords[4] + " " + TextUtil.normalize(fields[2]) + " " + Strings.resultWords[0] + " " + fields[3];
                        }
                        else if (4 == kind) {
                            entry = "c1" + entry + Strings.resultWords[5] + " " + TextUtil.normalize(fields[2]) + " " + Strings.resultWords[0] + " " + fields[3];
                        }
                        else if (5 == kind) {
                            entry = "c2" + entry + " " + Strings.resultWords[6] + " " + TextUtil.normalize(fields[2]) + " " + Strings.resultWords[0] + " " + fields[3];
                        }
                        // A kind outside 0 to 5 keeps the bare name, and that line is still
                        // appended.
                        this.output = this.output + entry + "\n";
                    }
                    catch (Exception ex) {}
                }
            }
        }
        catch (Exception ex) {}
    }
    
    public static void clears() {
    }
}
