package game;

/** Text helpers: split, replace and number formatting. */
public final class StringUtil {

    static {
        Static.regClass(28);
        cinitclone();
    }

    /** The parts of text between separators, empty parts kept. */
    public static String[] split(String text, String separator) {
        // A limit of 0 is passed; by the doc above, empty parts are kept.
        return MathUtil.splitString(text, separator, 0);
    }

    /** text with every mark replaced by value. */
    public static String join(String text, String mark, String value) {
        StringBuffer out = new StringBuffer();
        int start = 0;
        // mark must not be empty: an empty mark is found at start again on each pass, and start
        // never moves.
        for (int i; (i = text.indexOf(mark, start)) >= 0; start = i + mark.length()) {
            out.append(text.substring(start, i)).append(value);
        }
        // This adds the text after the last mark, or all of text when mark is absent.
        return out.append(text.substring(start)).toString();
    }

    /** A whole number with a dot between each group of three digits; other text as it is. */
    public static String format(String number) {
        String digits = number.trim();
        int first = digits.startsWith("-") ? 1 : 0;
        // Blank text or a lone "-" comes back as given, untrimmed.
        if (digits.length() == first) {
            return number;
        }
        for (int i = first; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                return number;
            }
        }
        StringBuffer out = new StringBuffer(digits);
        // Dots are inserted from the right, so earlier positions stay valid; stopping above first
        // keeps a dot off the front. "-1234567" gives "-1.234.567".
        for (int i = digits.length() - 3; i > first; i -= 3) {
            out.insert(i, '.');
        }
        return out.toString();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
