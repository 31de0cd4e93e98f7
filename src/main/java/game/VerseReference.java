/*
 * Points at one numeric position in a book from World.books and renders it as text. getLabel joins
 * the book name, "#" and the number, decimal-formatted through formatVerse when book.mode equals
 * constants[0]. getFullLabel chooses by book id. Some ids get the number followed by a
 * parenthesised range of fixed length ending at it, and the rest fall back to the getLabel form.
 */
package game;

public final class VerseReference {
    public int     verse;
    public BookInfo book;
    public byte    status;

    static {
        Static.regClass(101);
        cinitclone();
    }

    /**
     * bookId must be a valid index into World.books. The no-argument constructor leaves book null,
     * and both label methods dereference book, so it must be set before they are called.
     */
    public VerseReference(int bookId, int chapter) {
        verse = chapter;
        book  = World.books[bookId];
    }

    public VerseReference() {}

    public final String getLabel() {
        if (equals(book.mode, constants[0])) {
            return StringUtil.join(book.name, "#", formatVerse(verse));
        }
        return StringUtil.join(book.name, "#", String.valueOf(verse));
    }

    // Formats a value kept in hundredths as a decimal string without trailing zeros
    private static String formatVerse(int v) {
        // A multiple of N prints as a whole number. A multiple of constants[2] prints one digit
        // after the point, (v % N) / constants[2]. Anything else prints that digit followed by v %
        // constants[2].
        int N = constants[1];
        if (isZero(v % N)) {
            return String.valueOf(v / N);
        }
        if (isZero(v % constants[2])) {
            return new StringBuffer().append(v / N)
                .append(".")
                .append((v % N) / constants[2])
                .toString();
        }
        return new StringBuffer().append(v / N)
            .append(".")
            .append((v % N) / constants[2])
            .append(v % constants[2])
            .toString();
    }

    public final String getFullLabel() {
        int b = book.id;
        int v = verse;
        int countCode;
        int chapterStart;
        String result;

        // b equal to 0 or to any of the seven ids constants[3]..constants[9] takes the final else
        // branch, a range of constants[27] values.
        if (isNonZero(b) && notEquals(b, constants[3]) && notEquals(b, constants[4]) && notEquals(b, constants[5]) && notEquals(b, constants[6]) && notEquals(b, constants[7]) && notEquals(b, constants[8]) && notEquals(b, constants[9])) {
            // Range labels append " (start-v)" with start = v - count + 1, so the range holds
            // count values ending at v.
            if (!notEquals(b, constants[10]) || !notEquals(b, constants[11]) || !notEquals(b, constants[12]) || !notEquals(b, constants[0]) || !notEquals(b, constants[13])) {
                countCode = constants[2];
                chapterStart = v - countCode + constants[3];
                result = new StringBuffer().append(StringUtil.join(book.name, "#", String.valueOf(v)))
                    .append(" (")
                    .append(chapterStart)
                    .append("-")
                    .append(v)
                    .append(")")
                    .toString();
            } else {
                if (notEquals(b, constants[14]) && notEquals(b, constants[15]) && notEquals(b, constants[16]) && notEquals(b, constants[17]) && notEquals(b, constants[2]) && notEquals(b, constants[18]) && notEquals(b, constants[19]) && notEquals(b, constants[20]) && notEquals(b, constants[21]) && notEquals(b, constants[22]) && notEquals(b, constants[23]) && notEquals(b, constants[24]) && notEquals(b, constants[25])) {
                    // Book id constants[26] gets a range of 3: for v = 10 the suffix is " (8-10)".
                    if (equals(book.id, constants[26])) {
                        chapterStart = v - constants[15] + constants[3];
                        result = new StringBuffer().append(StringUtil.join(book.name, "#", String.valueOf(v))).append(" (").append(chapterStart).append("-").append(v).append(")").toString();
                    } else if (equals(book.mode, constants[0])) {
                        String vStr = formatVerse(v);
                        result = StringUtil.join(book.name, "#", vStr);
                    } else {
                        result = StringUtil.join(book.name, "#", String.valueOf(v));
                    }
                } else {
                    // Ids from the thirteen-entry list tested above get a range of constants[17]
                    // values.
                    countCode = constants[17];
                    chapterStart = v - countCode + constants[3];
                    result = new StringBuffer().append(StringUtil.join(book.name, "#", String.valueOf(v))).append(" (").append(chapterStart).append("-").append(v).append(")").toString();
                }
            }
        } else {
            countCode = constants[27];
            chapterStart = v - countCode + constants[3];
            result = new StringBuffer().append(StringUtil.join(book.name, "#", String.valueOf(v))).append(" (").append(chapterStart).append("-").append(v).append(")").toString();
        }
        return result;
    }

    /**
     * No initializer, so the array filled by the earlier static block's cinitclone call is kept.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[28];
        constants[0]  = 0x6A ^ 0x2C ^ 0x4A ^ 0x05;
        constants[1]  = 0x2C ^ 0x79 ^ 0x54 ^ 0x65;
        constants[2]  = (14 + 93 - -29 + 9) ^ (20 + 9 - -112 + 14);
        constants[3]  = " ".length();
        constants[4]  = 0x27 ^ 0x01 ^ 0x70 ^ 0x43;
        constants[5]  = 0x3E ^ 0x1C ^ 0x4E ^ 0x7A;
        constants[6]  = 0xEE ^ 0xB1 ^ 0x7E ^ 0x36;
        constants[7]  = 0x6F ^ 0x77;
        constants[8]  = 0xDA ^ 0xC3;
        constants[9]  = 0xD8 ^ 0x82 ^ 0x00 ^ 0x40;
        constants[10] = (118 + 12 - 87 + 104) ^ (123 + 70 - 144 + 100);
        constants[11] = 0x9C ^ 0x9B;
        constants[12] = 0x53 ^ 0x5B;
        constants[13] = 0xCE ^ 0x95 ^ 0xD7 ^ 0x9F;
        constants[14] = "  ".length();
        constants[15] = "   ".length();
        constants[16] = 0x4F ^ 0x4B;
        constants[17] = 0xAC ^ 0xA9;
        constants[18] = 0x36 ^ 0x53 ^ 0x4C ^ 0x22;
        constants[19] = 0x65 ^ 0x40 ^ 0xEE ^ 0xC7;
        constants[20] = 0x93 ^ 0x9E;
        constants[21] = 0x79 ^ 0x77;
        constants[22] = 0x4B ^ 0x44;
        constants[23] = 0x10 ^ 0x75 ^ 0xF3 ^ 0x87;
        constants[24] = (107 + 34 - 133 + 159) ^ (135 + 63 - 128 + 111);
        constants[25] = 0x05 ^ 0x11;
        constants[26] = 0xB2 ^ 0xA2;
        constants[27] = 0xF1 ^ 0xC3;
    }

    private static boolean isZero(int v)      { return v == 0; }
    private static boolean equals(int a, int b)   { return a == b; }

    private static boolean isNonZero(int v) { return v != 0; }

    private static boolean notEquals(int a, int b) { return a != b; }
    public static void cinitclone()  { initConstants(); }
    public static void clears() {}
}
