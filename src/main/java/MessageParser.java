/**
 * Turns a newline-separated block of comma-separated records into display text held in output.
 * parseLines clears output and then walks every non-blank line. Field 0 is taken as a name, field
 * 1 as an integer code that picks one of six templates, field 2 is passed through
 * Logger.normalize, and field 3 is appended as is. Each template joins a "c0", "c1" or "c2" prefix
 * and the name with entries of Strings.fragments. Each formatted line ends with a newline, and a
 * line that fails to parse adds nothing.
 */
public final class MessageParser {
    private static int[] constants;
    public int width;
    public int height;
    public int spacing;
    public int index;
    public String name = "";
    public String hint;
    public String label = "";
    public String caption = "";
    public int left;
    public int top;
    public String output = "";
    public int rowCount;
    public Slot[] entries;
    public int colCount;
    public int gap;
    public int depth;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[7];
        // Both halves of this expression reduce to the same value ANDed with its complement, so
        // the result is 0, the start index and first-field index; constants 1 to 6 are the values
        // 1 to 6.
        constants[0] = (0x26 ^ 0x42 ^ (0x38 ^ 0x72)) & (53 + 30 - 40 + 108 ^ 30 + 134 - 15 + 36 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xae ^ 0xa5 ^ (0xac ^ 0xa3);
        constants[5] = 0x99 ^ 0x9c;
        constants[6] = 0x8b ^ 0x8d;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public MessageParser() {
        this.hint = "";
        new SyncVector();
    }

    // Each non-empty line holds comma-separated fields; the second one selects the output format.
    public final void parseLines(String text) {
        String[] lines = Logger.split(text, "\n");
        this.output = "";

        try {
            int i = constants[0];
            while(true) {
                if (!isLessThan(i, lines.length)) {
                    return;
                }

                String col;
                // Only lines that are non-empty after trimming are parsed.
                if (isZero((col = lines[i].trim()).equals("")? 1 : 0)) {
                    try {
                        String[] t;
                        String msg = (t = Logger.split(col, ","))[constants[0]];
                        // A non-numeric code throws NumberFormatException, which the inner catch
                        // turns into skipping the line.
                        int color = Integer.parseInt(t[constants[1]]);
                        String user;
                        // Codes 0 to 5 pick a template. Codes 0 and 4 put the fragment directly
                        // after the name with no space, while the others insert one. Example:
                        // "bob,2,x,7" becomes "c2bob", a space, fragments[3], " ", normalize("x"),
                        // " ", fragments[0], " 7".
                        if (isZero(color)) {
                            user = new StringBuffer("c0").append(msg).toString();
                            msg = new StringBuffer().append(user).append(Strings.fragments[constants[1]]).append(" ").append(Logger.normalize(t[constants[2]])).append(" ").append(Strings.fragments[constants[0]]).append(" ").append(t[constants[3]]).toString();
                            "".length();
                        } else if (isEqual(color, constants[1])) {
                            user = new StringBuffer("c1").append(msg).toString();
                            msg = new StringBuffer().append(user).append(" ").append(Strings.fragments[constants[2]]).append(" ").append(Logger.normalize(t[constants[2]])).append(" ").append(Strings.fragments[constants[0]]).append(" ").append(t[constants[3]]).toString();
                            "".length();
                        } else if (isEqual(color, constants[2])) {
                            user = new StringBuffer("c2").append(msg).toString();
                            msg = new StringBuffer().append(user).append(" ").append(Strings.fragments[constants[3]]).append(" ").append(Logger.normalize(t[constants[2]])).append(" ").append(Strings.fragments[constants[0]]).append(" ").append(t[constants[3]]).toString();
                            "".length();
                        } else if (isEqual(color, constants[3])) {
                            user = new StringBuffer("c1").append(msg).toString();
                            msg = new StringBuffer().append(user).append(" ").append(Strings.fragments[constants[4]]).append(" ").append(Logger.normalize(t[constants[2]])).append(" ").append(Strings.fragments[constants[0]]).append(" ").append(t[constants[3]]).toString();
                            "".length();
                        } else if (isEqual(color, constants[4])) {
                            user = new StringBuffer("c1").append(msg).toString();
                            msg = new StringBuffer().append(user).append(Strings.fragments[constants[5]]).append(" ").append(Logger.normalize(t[constants[2]])).append(" ").append(Strings.fragments[constants[0]]).append(" ").append(t[constants[3]]).toString();
                            "".length();
                        } else if (isEqual(color, constants[5])) {
                            user = new StringBuffer("c2").append(msg).toString();
                            msg = new StringBuffer().append(user).append(" ").append(Strings.fragments[constants[6]]).append(" ").append(Logger.normalize(t[constants[2]])).append(" ").append(Strings.fragments[constants[0]]).append(" ").append(t[constants[3]]).toString();
                        }

                        // Lines with fewer than four fields under a code from 0 to 5 throw an
                        // index exception before this append, so nothing is added for them.
                        this.output = new StringBuffer().append(this.output).append(msg).append("\n").toString();
                    } catch (Exception e) {
                        // a malformed line is skipped
                        "".length();
                    }
                }

                ++i;
                "".length();
                if (((0xf5 ^ 0xba) & ~(0x14 ^ 0x5b)) == -" ".length()) {
                    return;
                }
            }
        } catch (Exception e) {
            "".length();
        }

    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    public static void clears() {
    }
}
