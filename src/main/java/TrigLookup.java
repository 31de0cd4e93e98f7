/*
 * Provides fixed-point trigonometry from lookup tables, along with small shared helpers: string
 * splitting, a countdown formatter, integer square root and distance, point-in-rectangle tests,
 * random numbers and a calendar in a fixed zone. Class initialization runs cinitclone, which fills
 * the constants array, builds sinTable from it and creates the Random, so every method that reads
 * constants depends on that step. initTanTable must be called afterwards and before cos, cosMul or
 * atan2, because it derives cosTable by reading sinTable backwards and then derives tanTable from
 * the two. sin and cos fold any angle into one quarter turn through normalizeDegrees and the range
 * bounds held in constants. atan2 inverts the tangent table by linear search.
 */
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class TrigLookup
{
    /**
     * Shared generator created in cinitclone; nextRandom and nextRandomRange both draw from it, so
     * it stays null until class initialization has run.
     */
    private static Random random;
    /**
     * Integer table filled once by initConstants. Many bounds, indexes, shifts and return values
     * in this class are read from it by position, so an entry must not be moved or changed without
     * checking every place that indexes it.
     */
    private static int[] constants;
    /**
     * Cosine of one quarter turn, built in initTanTable as sinTable read backwards; cos mirrors it
     * into the other ranges with the right signs.
     */
    private static short[] cosTable;
    /**
     * Fixed-point tangent per table position, built in initTanTable from sinTable and cosTable.
     * Where the cosine entry is zero it holds the largest int, so any ratio atan2 searches for is
     * reached there.
     */
    private static int[] tanTable;
    // sine of 0..90 degrees, scaled by 1024
    private static short[] sinTable;

    /**
     * Returns the argument unchanged when it is above zero and its negation otherwise, so zero
     * gives 0. Integer.MIN_VALUE comes back unchanged because its negation overflows.
     */
    public static int abs(final int anInt460) {
        if (isPositive(anInt460)) {
            return anInt460;
        }
        return -anInt460;
    }

    /**
     * Wraps an angle by at most one full turn in each direction. A value at or above constants[7]
     * loses 360, and a value that is negative after that step gains 360. Because the upper check
     * runs first, it can never undo the addition. An angle more than one turn outside the range is
     * only partly wrapped.
     */
    public static final int normalizeDegrees(int angle) {
        if (isGreaterOrEqual(angle, constants[7])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Three-way comparison that returns -1, 0 or 1, built from string lengths, with the same
     * contract as Long.compare. formatRemaining passes the int result to isNegative, isPositive
     * and similar tests instead of comparing the longs directly.
     */
    private static int compareLong(final long n, final long n2) {
        if (n < n2) {
            return -" ".length();
        }
        if (n == n2) {
            return "".length();
        }
        return " ".length();
    }

    /**
     * Each call returns a new Calendar set to the current time in the fixed GMT+7 zone, whatever
     * the default zone of the running JVM is.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Splits s on every occurrence of s2 by recursion. Each call finds the first delimiter,
     * recurses on the text after it with a larger slot index, and on the way back stores the text
     * before the delimiter at slot n. Only the deepest call, which finds no delimiter, allocates
     * the array. The same constants entry serves both as the step between slots and as the extra
     * length added in that allocation, so the deepest slot always fits. Adjacent delimiters and a
     * trailing delimiter each produce an empty piece.
     */
    public static String[] splitString(final String s, final String s2, final int n) {
        // indexOf returns -1 when the delimiter is absent, which selects the base case below.
        final int index = s.indexOf(s2);
        String[] array;
        int length;
        if (isNonNegative(index)) {
            array = splitString(s.substring(index + s2.length()), s2, n + constants[0xB8 ^ 0xB0]);
            length = index;
            "".length();
            if ((0x78 ^ 0x6E) == 0x0) {
                return null;
            }
        }
        else {
            array = new String[n + constants[0xC2 ^ 0xCA]];
            length = s.length();
        }
        // Each level keeps only its own prefix. constants[1] is the start of the string, the same
        // 0 that sqrt returns from this entry.
        array[n] = s.substring(constants[1], length);
        return array;
    }

    /**
     * Scales n2 by the cosine of angle n: the table value times n2 is shifted right by
     * constants[4] bits. The arithmetic shift rounds toward negative infinity, so a product of -1
     * stays -1 instead of becoming 0. It reads cosTable, so initTanTable must have run.
     */
    public static int cosMul(final int n, final int n2) {
        return cos(normalizeDegrees(n)) * n2 >> constants[4];
    }

    /**
     * Folds the normalized angle into cosTable. Below constants[2] it reads the table directly. Up
     * to constants[5] it reads the position mirrored from constants[5] and negates it. Up to
     * constants[6] it reads the offset from constants[5] and negates it. Anything else reads
     * backwards from constants[7]. Across the four ranges this gives the signs positive, negative,
     * negative, positive.
     */
    public static final int cos(final int n) {
        final int normalizeDegrees = normalizeDegrees(n);
        if (isNonNegative(normalizeDegrees) && isLess(normalizeDegrees, constants[2])) {
            return TrigLookup.cosTable[normalizeDegrees];
        }
        if (isGreaterOrEqual(normalizeDegrees, constants[2]) && isLess(normalizeDegrees, constants[5])) {
            return -TrigLookup.cosTable[constants[5] - normalizeDegrees];
        }
        if (isGreaterOrEqual(normalizeDegrees, constants[5]) && isLess(normalizeDegrees, constants[6])) {
            return -TrigLookup.cosTable[normalizeDegrees - constants[5]];
        }
        return TrigLookup.cosTable[constants[7] - normalizeDegrees];
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    // Time left until the given moment, formatted as "1d05h", "3h20m", "5m07s" or "09s"
    public static String formatRemaining(final long n, final int n2) {
        String s = "";
        // Seconds left: the moment n plus n2 extra milliseconds, minus now, with the division
        // truncating toward zero. A target 5,500 ms away gives 5.
        final long n3 = (n + n2 - System.currentTimeMillis()) / 1000L;
        // Zero seconds or fewer, including a moment already passed, gives an empty string.
        if (isNonPositive(compareLong(n3, 0L))) {
            return "";
        }
        long n4 = 0L;
        long n5 = 0L;
        // These are the defaults used when the total is under one hour: n6 is the total in minutes
        // and n7 the total in seconds. Each branch below replaces only the parts its format needs.
        long n6 = n3 / 60L;
        long n7 = n3;
        // A day or more: n4 is whole days and n5 is the hours within the day; minutes and seconds
        // are not shown. For 90,061 seconds this gives 1 day, and 3,661 / 3600 = 1 hour.
        if (isNonNegative(compareLong(n3, 86400L))) {
            n4 = n3 / 86400L;
            n5 = n3 % 86400L / 3600L;
            "".length();
            if ((0x5A ^ 0x70 ^ (0x66 ^ 0x58)) < "  ".length()) {
                return null;
            }
        }
        else if (isNonNegative(compareLong(n3, 3600L))) {
            n5 = n3 / 3600L;
            n6 = n3 % 3600L / 60L;
            "".length();
            if ((0x22 ^ 0x2C ^ (0xF ^ 0x27)) == 0x0) {
                return null;
            }
        }
        else if (isNonNegative(compareLong(n3, 60L))) {
            n7 = n3 % 60L;
            "".length();
            if ((0xD ^ 0x8) <= -" ".length()) {
                return null;
            }
        }
        // Day format: hours are padded to two digits and left out when they are zero, so 90,061
        // seconds gives "1d01h" and exactly 172,800 seconds gives "2d". The two branches for ten
        // or more days and for fewer build the same three forms.
        if (isPositive(compareLong(n4, 0L))) {
            if (isNonNegative(compareLong(n4, 10L))) {
                String s2;
                if (isNegative(compareLong(n5, 1L))) {
                    s2 = n4 + "d";
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return null;
                    }
                }
                else if (isNegative(compareLong(n5, 10L))) {
                    s2 = n4 + "d0" + n5 + "h";
                    "".length();
                    if (-" ".length() >= 0) {
                        return null;
                    }
                }
                else {
                    s2 = n4 + "d" + n5 + "h";
                }
                s = s2;
                "".length();
                if ((21 + 213 - 208 + 236 ^ 103 + 90 - 126 + 130) <= -" ".length()) {
                    return null;
                }
            }
            else {
                if (isNonNegative(compareLong(n4, 10L))) {
                    return s;
                }
                String s3;
                if (isNegative(compareLong(n5, 1L))) {
                    s3 = n4 + "d";
                    "".length();
                    if (true != true) {
                        return null;
                    }
                }
                else if (isNegative(compareLong(n5, 10L))) {
                    s3 = n4 + "d0" + n5 + "h";
                    "".length();
                    if ((0x1 ^ 0x3C) == (0x9C ^ 0xA5)) {
                        return null;
                    }
                }
                else {
                    s3 = n4 + "d" + n5 + "h";
                }
                s = s3;
                "".length();
                if (" ".length() == -" ".length()) {
                    return null;
                }
            }
        }
        else if (isPositive(compareLong(n5, 0L))) {
            if (isNonNegative(compareLong(n5, 10L))) {
                String s4;
                if (isNegative(compareLong(n6, 1L))) {
                    s4 = n5 + "h";
                    "".length();
                    if (-" ".length() >= "  ".length()) {
                        return null;
                    }
                }
                else if (isNegative(compareLong(n6, 10L))) {
                    s4 = n5 + "h0" + n6 + "m";
                    "".length();
                    if ("  ".length() <= -" ".length()) {
                        return null;
                    }
                }
                else {
                    s4 = n5 + "h" + n6 + "m";
                }
                s = s4;
                "".length();
                if (" ".length() >= "   ".length()) {
                    return null;
                }
            }
            else {
                if (isNonNegative(compareLong(n5, 10L))) {
                    return s;
                }
                String s5;
                if (isNegative(compareLong(n6, 1L))) {
                    s5 = n5 + "h";
                    "".length();
                    if (-(0xB0 ^ 0xB5) > 0) {
                        return null;
                    }
                }
                else if (isNegative(compareLong(n6, 10L))) {
                    s5 = n5 + "h0" + n6 + "m";
                    "".length();
                    if ((0x88 ^ 0x8C) <= 0) {
                        return null;
                    }
                }
                else {
                    s5 = n5 + "h" + n6 + "m";
                }
                s = s5;
                "".length();
                if ("  ".length() <= 0) {
                    return null;
                }
            }
        }
        else if (isPositive(compareLong(n6, 0L))) {
            if (isNonNegative(compareLong(n6, 10L))) {
                if (isNonNegative(compareLong(n7, 10L))) {
                    s = n6 + "m" + n7 + "s";
                    "".length();
                    if (-" ".length() >= "  ".length()) {
                        return null;
                    }
                }
                else {
                    if (isNonNegative(compareLong(n7, 10L))) {
                        return s;
                    }
                    s = n6 + "m0" + n7 + "s";
                    "".length();
                    if (-" ".length() > "   ".length()) {
                        return null;
                    }
                }
            }
            else {
                if (isNonNegative(compareLong(n6, 10L))) {
                    return s;
                }
                if (isNonNegative(compareLong(n7, 10L))) {
                    s = n6 + "m" + n7 + "s";
                    "".length();
                    if ((0x32 ^ 0x24 ^ (0x21 ^ 0x3D)) < 0) {
                        return null;
                    }
                }
                else {
                    if (isNonNegative(compareLong(n7, 10L))) {
                        return s;
                    }
                    s = n6 + "m0" + n7 + "s";
                    "".length();
                    if (-(0x16 ^ 0x1C) > 0) {
                        return null;
                    }
                }
            }
        }
        else if (isNegative(compareLong(n7, 10L))) {
            s = "0" + n7 + "s";
            "".length();
            if ("   ".length() != "   ".length()) {
                return null;
            }
        }
        else {
            s = n7 + "s";
        }
        return s;
    }

    /**
     * Translates the graphics object by the negation of its own current offsets. It then sets the
     * clip to a rectangle starting at constants[1] on both axes, sized Screen.width by
     * Screen.height.
     */
    public static void reflect(final ScaledGraphics scaledGraphics) {
        scaledGraphics.translate(-scaledGraphics.getOffsetX(), -scaledGraphics.getOffsetY());
        scaledGraphics.setClip(TrigLookup.constants[1], TrigLookup.constants[1], Screen.width, Screen.height);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Uses the same range folding as cos but reads sinTable, with the signs positive, positive,
     * negative, negative across the four ranges. It needs only sinTable, which class
     * initialization builds, so unlike cos it works before initTanTable is called.
     */
    public static final int sin(final int n) {
        final int normalizeDegrees = normalizeDegrees(n);
        if (isNonNegative(normalizeDegrees) && isLess(normalizeDegrees, constants[2])) {
            return TrigLookup.sinTable[normalizeDegrees];
        }
        if (isGreaterOrEqual(normalizeDegrees, constants[2]) && isLess(normalizeDegrees, constants[5])) {
            return TrigLookup.sinTable[constants[5] - normalizeDegrees];
        }
        if (isGreaterOrEqual(normalizeDegrees, constants[5]) && isLess(normalizeDegrees, constants[6])) {
            return -TrigLookup.sinTable[normalizeDegrees - constants[5]];
        }
        return -TrigLookup.sinTable[constants[7] - normalizeDegrees];
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Scales n2 by the sine of angle n with the same multiply and right shift by constants[4] as
     * cosMul, so both round toward negative infinity in the same way. An n2 of 0 gives 0 at any
     * angle.
     */
    public static int sinMul(final int n, final int n2) {
        return sin(normalizeDegrees(n)) * n2 >> constants[4];
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    // Integer square root by Newton's iteration
    public static int sqrt(final int n) {
        if (isNonPositive(n)) {
            return TrigLookup.constants[1];
        }
        // Zero and negative input return 0. The estimate starts at (n + 1) / 2, and each step is
        // (est + n / est) / 2. It stops once two estimates are within 1 and returns the newer one.
        // For n = 100 the estimates run 50, 26, 14, 10, 10 and it returns 10.
        int estimate = (n + TrigLookup.constants[8]) / TrigLookup.constants[9];
        while (true) {
            final int next = (estimate + n / estimate) / TrigLookup.constants[9];
            // The loop stops when two estimates differ by at most 1 instead of waiting for them to
            // be equal, because integer Newton steps can alternate between two neighbouring
            // values. Since n is at least 1 here, the start and every later estimate stay at least
            // 1, so the division never meets zero.
            if (isLessOrEqual(Math.abs(estimate - next), TrigLookup.constants[8])) {
                return next;
            }
            estimate = next;
        }
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    /**
     * Half-open test: the left and top edges count as inside, and the right and bottom edges do
     * not. With left = 10 and width = 5, x values 10 through 14 pass and 15 fails. The returned
     * booleans come from comparing constants[8], which is 1, and constants[1], which is 0, with
     * zero.
     */
    public static boolean isInside(final int x, final int y, final int left, final int top, final int width, final int height) {
        if (isGreaterOrEqual(x, left) && isLess(x, left + width) && isGreaterOrEqual(y, top) && isLess(y, top + height)) {
            return TrigLookup.constants[8] != 0;
        }
        return TrigLookup.constants[1] != 0;
    }

    /**
     * Allocates the constants table and fills each entry from a fixed integer expression. It must
     * run before anything reads constants, which is why cinitclone calls it first. Calling it
     * again replaces the array with one holding the same values.
     */
    private static void initConstants() {
        constants = new int[179];
        TrigLookup.constants[0] = 0x15 ^ 0x69 ^ (0x2d ^ 0xa);
        TrigLookup.constants[1] = (0x56 ^ 0x74) & ~(7 ^ 0x25);
        TrigLookup.constants[2] = 0x19 ^ 0x43;
        // The largest positive int: -1 with its sign bit masked off. initTanTable stores it at
        // positions where the cosine is zero.
        TrigLookup.constants[3] = -" ".length() & (~0 & 0x7fffffff);
        TrigLookup.constants[4] = 0x54 ^ 0x5e;
        TrigLookup.constants[5] = 27 + 77 - 6 + 82;
        TrigLookup.constants[6] = -(~0x13a4 & 0x77f5) & (~0xa01 & 0x6f5f);
        TrigLookup.constants[7] = -(~0xf28 & 0x5faf) & (~0x2401 & 0x75ef);
        // Entries 8 and 9 are 1 and 2. sqrt and distance use them for the stopping tolerance, the
        // start estimate and the halving step.
        TrigLookup.constants[8] = " ".length();
        TrigLookup.constants[9] = "  ".length();
        TrigLookup.constants[10] = 0x6a ^ 0x78;
        TrigLookup.constants[11] = 0x88 ^ 0xac;
        TrigLookup.constants[12] = "   ".length();
        TrigLookup.constants[13] = 0x55 ^ 0x63;
        TrigLookup.constants[14] = 0x37 ^ 0x44 ^ (0xc4 ^ 0xb3);
        TrigLookup.constants[15] = 0xf9 ^ 0xbe;
        TrigLookup.constants[16] = 0xf ^ 0x18 ^ (0xb0 ^ 0xa2);
        TrigLookup.constants[17] = 0x82 ^ 0x8a ^ (0xdc ^ 0x8d);
        TrigLookup.constants[18] = 0x43 ^ 0x11 ^ (0x12 ^ 0x46);
        TrigLookup.constants[19] = 0x1c ^ 0x7e ^ (0xa ^ 3);
        TrigLookup.constants[20] = 0x68 ^ 0x6f;
        TrigLookup.constants[21] = 0xd7 ^ 0xaa;
        TrigLookup.constants[22] = 29 + 80 - -4 + 50 ^ 38 + 57 - 86 + 162;
        TrigLookup.constants[23] = (0x4b ^ 0x65) + (0x1c ^ 0x12) - -(5 ^ 0x43) + (0x2c ^ 0x21);
        TrigLookup.constants[24] = 0x38 ^ 0x31;
        TrigLookup.constants[25] = 73 + 34 - -34 + 19;
        TrigLookup.constants[26] = 129 + 13 - 58 + 49 + (0x37 ^ 7) - (0x14 ^ 0x39) + (0xbd ^ 0x97);
        TrigLookup.constants[27] = 0xb3 ^ 0xb8;
        TrigLookup.constants[28] = 129 + 124 - 61 + 3;
        TrigLookup.constants[29] = 0x2b ^ 0x27;
        TrigLookup.constants[30] = 137 + 52 - 67 + 91;
        TrigLookup.constants[31] = 0xb0 ^ 0xbd;
        TrigLookup.constants[32] = 40 + 64 - -20 + 106;
        TrigLookup.constants[33] = 0x97 ^ 0x99;
        TrigLookup.constants[34] = 212 + 141 - 156 + 51;
        TrigLookup.constants[35] = 119 + 50 - 41 + 42 ^ 130 + 15 - 31 + 51;
        TrigLookup.constants[36] = ~0x2a04 & 0x2b0d;
        TrigLookup.constants[37] = 13 + 83 - -2 + 35 ^ 125 + 90 - 146 + 80;
        TrigLookup.constants[38] = ~0x804 & 0x91e;
        TrigLookup.constants[39] = 0x52 ^ 0x43;
        TrigLookup.constants[40] = ~0x7a94 & 0x7bbf;
        TrigLookup.constants[41] = -(~0x1201 & 0x7e03) & (~0x240 & 0x6f7d);
        TrigLookup.constants[42] = 0x69 ^ 0x25 ^ (0xf8 ^ 0xa7);
        TrigLookup.constants[43] = -(~0x218c & 0x679f) & (~0x3880 & 0x7fdf);
        TrigLookup.constants[44] = 0x5f ^ 0x72 ^ (0x89 ^ 0xb0);
        TrigLookup.constants[45] = -(~0x5854 & 0x7cf6) & (~0x800 & 0x2dff);
        TrigLookup.constants[46] = 0x77 ^ 0x62;
        TrigLookup.constants[47] = -(~0x4026 & 0x7c37) & (~0x4000 & 0x7d7f);
        TrigLookup.constants[48] = 0xef ^ 0x97 ^ (0x66 ^ 8);
        TrigLookup.constants[49] = -(0x21 ^ 0x32) & (~0xc04 & 0xd96);
        TrigLookup.constants[50] = 0x2b ^ 0x3c;
        TrigLookup.constants[51] = ~0x5e4e & 0x5fde;
        TrigLookup.constants[52] = 0x7b ^ 0x63;
        TrigLookup.constants[53] = -(~0x5578 & 0x777b) & (~0xc5c & 0x2ffe);
        TrigLookup.constants[54] = 87 + 64 - -19 + 14 ^ 153 + 72 - 216 + 152;
        TrigLookup.constants[55] = -(~0x4404 & 0x760d) & (~0xc04 & 0x3fbd);
        TrigLookup.constants[56] = 77 + 42 - 74 + 143 ^ 148 + 136 - 179 + 61;
        TrigLookup.constants[57] = ~0x4c06 & 0x4dc7;
        TrigLookup.constants[58] = 0x66 ^ 0x7d;
        TrigLookup.constants[59] = ~0xc24 & 0xdf5;
        TrigLookup.constants[60] = 0x16 ^ 0xa;
        TrigLookup.constants[61] = -(~0x1140 & 0x5f53) & (~8 & 0x4ffb);
        TrigLookup.constants[62] = 0x13 ^ 0xe;
        TrigLookup.constants[63] = ~0x1800 & 0x19f0;
        TrigLookup.constants[64] = 0xa6 ^ 0xb8;
        TrigLookup.constants[65] = ~0x5052 & 0x5252;
        TrigLookup.constants[66] = 10 + 86 - 38 + 76 ^ 123 + 57 - 111 + 84;
        TrigLookup.constants[67] = -(~0x202 & 0x3e83) & (~0x4060 & 0x7eef);
        TrigLookup.constants[68] = 0x68 ^ 0x48;
        TrigLookup.constants[69] = ~0x6980 & 0x6b9f;
        TrigLookup.constants[70] = 0x69 ^ 0x4a ^ "  ".length();
        TrigLookup.constants[71] = ~0x5081 & 0x52af;
        TrigLookup.constants[72] = 0x20 ^ 0x7b ^ (6 ^ 0x7f);
        TrigLookup.constants[73] = -(~0x4220 & 0x7fe3) & (~0 & 0x3fff);
        TrigLookup.constants[74] = 0x1b ^ 0x38;
        TrigLookup.constants[75] = ~0x3094 & 0x32df;
        TrigLookup.constants[76] = ~0x6ca1 & 0x6efb;
        TrigLookup.constants[77] = 0x21 ^ 4;
        TrigLookup.constants[78] = ~0x6110 & 0x6378;
        TrigLookup.constants[79] = 0x49 ^ 0x44 ^ (0x73 ^ 0x58);
        TrigLookup.constants[80] = -(0 + 63 - 29 + 95) & (~0xc00 & 0xef6);
        TrigLookup.constants[81] = 0xd ^ 0x2a;
        TrigLookup.constants[82] = ~0x4d29 & 0x4fad;
        TrigLookup.constants[83] = 16 + 117 - -28 + 10 ^ 62 + 106 - 139 + 102;
        TrigLookup.constants[84] = ~0x1449 & 0x16db;
        TrigLookup.constants[85] = 0x85 ^ 0xa8 ^ (0xad ^ 0xa9);
        TrigLookup.constants[86] = -(~0x4a2e & 0x6e7e) & (~0x4010 & 0x66ff);
        TrigLookup.constants[87] = 0x58 ^ 0xf ^ (0x14 ^ 0x69);
        TrigLookup.constants[88] = -(~0x24a4 & 0x74f5) & (~0x2900 & 0x7bfd);
        TrigLookup.constants[89] = 0x24 ^ 0x15 ^ (0x68 ^ 0x72);
        TrigLookup.constants[90] = -(~0x1af1 & 0x1ef7) & (~0x2800 & 0x2ebf);
        TrigLookup.constants[91] = 0xf3 ^ 0xbf ^ (0x7b ^ 0x1b);
        TrigLookup.constants[92] = -(~0x46 & 0x3977) & (~0x4400 & 0x7ff7);
        TrigLookup.constants[93] = 0x5a ^ 0x16 ^ (0x60 ^ 1);
        TrigLookup.constants[94] = -(~0x274 & 0x1e7f) & (~0x2101 & 0x3fdf);
        TrigLookup.constants[95] = 0x71 ^ 0x5f;
        TrigLookup.constants[96] = ~0x3114 & 0x33f5;
        TrigLookup.constants[97] = 140 + 120 - 259 + 159 ^ 84 + 123 - 205 + 141;
        TrigLookup.constants[98] = -(~0x2c4 & 0x3ad5) & (~0x4000 & 0x7afd);
        TrigLookup.constants[99] = 72 + 131 - 97 + 50 ^ 52 + 90 - 110 + 140;
        TrigLookup.constants[100] = -(~0x3174 & 0x3d75) & (~0x4104 & 0x4ffd);
        TrigLookup.constants[101] = 0xe ^ 0x5c ^ (0x34 ^ 0x57);
        TrigLookup.constants[102] = ~0x34c2 & 0x37c7;
        TrigLookup.constants[103] = 0x29 ^ 0x1b;
        TrigLookup.constants[104] = -(~0x12b1 & 0x16bf) & (~0x800 & 0xf1d);
        TrigLookup.constants[105] = 0xd9 ^ 0x81 ^ (0x20 ^ 0x4b);
        TrigLookup.constants[106] = -(~0x304 & 0x7b67) & (~0x480 & 0x7ffe);
        TrigLookup.constants[107] = 117 + 51 - 122 + 199 ^ 94 + 146 - 106 + 59;
        TrigLookup.constants[108] = ~0x24c0 & 0x27e7;
        TrigLookup.constants[109] = 78 + 16 - -15 + 51 ^ 69 + 89 - 50 + 41;
        TrigLookup.constants[110] = ~0x3444 & 0x3776;
        TrigLookup.constants[111] = ~0xc0 & 0x3fc;
        TrigLookup.constants[112] = 0x6a ^ 0x5d;
        TrigLookup.constants[113] = -(~0x2776 & 0x7fff) & (~0x2000 & 0x7bcf);
        TrigLookup.constants[114] = 0xbc ^ 0x84;
        TrigLookup.constants[115] = ~4 & 0x355;
        TrigLookup.constants[116] = 0x66 ^ 0x5f;
        TrigLookup.constants[117] = ~0xc20 & 0xf7b;
        TrigLookup.constants[118] = 46 + 106 - 139 + 148 ^ 142 + 13 - 55 + 55;
        TrigLookup.constants[119] = -(~0x5220 & 0x7abb) & (~0x1000 & 0x3bfe);
        TrigLookup.constants[120] = 0x16 ^ 4 ^ (0x5e ^ 0x77);
        TrigLookup.constants[121] = -(~0x28d & 0x5a8f) & (~0x80 & 0x5bef);
        TrigLookup.constants[122] = 0x6f ^ 0x53;
        TrigLookup.constants[123] = -(~0x4900 & 0x5d81) & (~0x2808 & 0x3fff);
        TrigLookup.constants[124] = 4 ^ 0x39;
        TrigLookup.constants[125] = ~0x7452 & 0x77d2;
        TrigLookup.constants[126] = 0x1b ^ 0x25;
        TrigLookup.constants[127] = ~0x2055 & 0x23dd;
        TrigLookup.constants[128] = 0x8b ^ 0xb4;
        TrigLookup.constants[129] = -(~0x12a2 & 0x7ee3) & (~0x2d & 0x6ffd);
        TrigLookup.constants[130] = 0x5c ^ 0x1c;
        TrigLookup.constants[131] = -(~0x43cc & 0x7bef) & (~0x4405 & 0x7fbf);
        TrigLookup.constants[132] = 41 + 97 - 137 + 239 ^ 125 + 91 - 159 + 120;
        TrigLookup.constants[133] = -(~0x50d0 & 0x54df) & (~0x4850 & 0x4ffe);
        TrigLookup.constants[134] = 0x31 ^ 0x73;
        TrigLookup.constants[135] = ~0x6458 & 0x67ff;
        TrigLookup.constants[136] = 0xdd ^ 0x9e;
        TrigLookup.constants[137] = ~0x5440 & 0x57ef;
        TrigLookup.constants[138] = 0xd7 ^ 0x93;
        TrigLookup.constants[139] = ~0xc00 & 0xfb5;
        TrigLookup.constants[140] = 0 + 227 - 24 + 40 ^ 177 + 31 - 33 + 7;
        TrigLookup.constants[141] = -(~0x6bfd & 0x6fff) & (~0x4042 & 0x47ff);
        TrigLookup.constants[142] = 0xa2 ^ 0x84 ^ (0xe ^ 0x6e);
        TrigLookup.constants[143] = ~0x482c & 0x4bee;
        TrigLookup.constants[144] = -(~0x3e0 & 0x77e6) & (~0 & 0x77cd);
        TrigLookup.constants[145] = 0xf9 ^ 0xb1;
        TrigLookup.constants[146] = -(~0x4595 & 0x65b7) & (~0x4010 & 0x63ff);
        TrigLookup.constants[147] = 18 + 159 - 57 + 122 ^ 170 + 87 - 197 + 127;
        TrigLookup.constants[148] = ~0x6c08 & 0x6fdb;
        TrigLookup.constants[149] = 0x8f ^ 0xbc ^ (0x4d ^ 0x34);
        TrigLookup.constants[150] = -(~0x1180 & 0x7187) & (~0x1820 & 0x7bfe);
        TrigLookup.constants[151] = 0x79 ^ 0x5f ^ (0xe7 ^ 0x8a);
        TrigLookup.constants[152] = -(~0x105c & 0x387f) & (~0x4000 & 0x6bff);
        TrigLookup.constants[153] = 248 + 67 - 277 + 216 ^ 74 + 82 - 61 + 83;
        TrigLookup.constants[154] = -(~0x164 & 0x6d6e) & (~0x1000 & 0x7feb);
        TrigLookup.constants[155] = 0xdb ^ 0xbc ^ (0xb1 ^ 0x9b);
        TrigLookup.constants[156] = -(~0x309 & 0x770b) & (~0x800 & 0x7fe7);
        TrigLookup.constants[157] = 0xcd ^ 0xb0 ^ (0xa6 ^ 0x95);
        TrigLookup.constants[158] = -(~0x42ca & 0x6adf) & (~0x1000 & 0x3bfe);
        TrigLookup.constants[159] = 0x3c ^ 0x73;
        TrigLookup.constants[160] = ~0x5012 & 0x53ff;
        TrigLookup.constants[161] = 0x92 ^ 0xc2;
        TrigLookup.constants[162] = ~0xc0c & 0xffc;
        TrigLookup.constants[163] = 0x6b ^ 0x3a;
        TrigLookup.constants[164] = ~0x6c08 & 0x6ffb;
        TrigLookup.constants[165] = 0x41 ^ 0x5f ^ (0x24 ^ 0x68);
        TrigLookup.constants[166] = -(~0xb7e & 0x7b7f) & (~0x809 & 0x7bff);
        TrigLookup.constants[167] = 0xc0 ^ 0x93;
        TrigLookup.constants[168] = -(~0x711 & 0x5713) & (~0x2006 & 0x73ff);
        TrigLookup.constants[169] = 0x2b ^ 0x7f;
        TrigLookup.constants[170] = ~0x2000 & 0x23fa;
        TrigLookup.constants[171] = 0xc8 ^ 0x9d;
        TrigLookup.constants[172] = -(~0xcbe & 0x7cbf) & (~0x400 & 0x77fc);
        TrigLookup.constants[173] = 1 ^ 0x57;
        TrigLookup.constants[174] = -(~0x49e8 & 0x6dea) & (~0x1800 & 0x3fff);
        TrigLookup.constants[175] = 0x41 ^ 0x16;
        TrigLookup.constants[176] = -(~0x268a & 0x7e8b) & (~0x2000 & 0x7bff);
        TrigLookup.constants[177] = 0xe7 ^ 0xbf;
        TrigLookup.constants[178] = -(~0x1545 & 0x37f7) & (~0x194e & 0x3fff);
    }

    /**
     * Returns a value from 0 inclusive to n exclusive. Random.nextInt throws
     * IllegalArgumentException when n is zero or negative.
     */
    public static int nextRandom(final int n) {
        return TrigLookup.random.nextInt(n);
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Builds state in a fixed order. The constants table comes first, because every index and
     * value below is read from it. Then sinTable is filled as a local array and stored in the
     * field only when complete, and finally the Random is created. Two pairs of positions receive
     * the same value, from constants[176] and constants[178]. cosTable and tanTable are not built
     * here.
     */
    public static void cinitclone() {
        initConstants();
        // The length comes from constants[0], the same length initTanTable uses for cosTable and
        // tanTable.
        final short[] sinTable = new short[TrigLookup.constants[0]];
        sinTable[TrigLookup.constants[1]] = (short)TrigLookup.constants[1];
        sinTable[TrigLookup.constants[8]] = (short)TrigLookup.constants[10];
        sinTable[TrigLookup.constants[9]] = (short)TrigLookup.constants[11];
        sinTable[TrigLookup.constants[12]] = (short)TrigLookup.constants[13];
        sinTable[TrigLookup.constants[14]] = (short)TrigLookup.constants[15];
        sinTable[TrigLookup.constants[16]] = (short)TrigLookup.constants[17];
        sinTable[TrigLookup.constants[18]] = (short)TrigLookup.constants[19];
        sinTable[TrigLookup.constants[20]] = (short)TrigLookup.constants[21];
        sinTable[TrigLookup.constants[22]] = (short)TrigLookup.constants[23];
        sinTable[TrigLookup.constants[24]] = (short)TrigLookup.constants[25];
        sinTable[TrigLookup.constants[4]] = (short)TrigLookup.constants[26];
        sinTable[TrigLookup.constants[27]] = (short)TrigLookup.constants[28];
        sinTable[TrigLookup.constants[29]] = (short)TrigLookup.constants[30];
        sinTable[TrigLookup.constants[31]] = (short)TrigLookup.constants[32];
        sinTable[TrigLookup.constants[33]] = (short)TrigLookup.constants[34];
        sinTable[TrigLookup.constants[35]] = (short)TrigLookup.constants[36];
        sinTable[TrigLookup.constants[37]] = (short)TrigLookup.constants[38];
        sinTable[TrigLookup.constants[39]] = (short)TrigLookup.constants[40];
        sinTable[TrigLookup.constants[10]] = (short)TrigLookup.constants[41];
        sinTable[TrigLookup.constants[42]] = (short)TrigLookup.constants[43];
        sinTable[TrigLookup.constants[44]] = (short)TrigLookup.constants[45];
        sinTable[TrigLookup.constants[46]] = (short)TrigLookup.constants[47];
        sinTable[TrigLookup.constants[48]] = (short)TrigLookup.constants[49];
        sinTable[TrigLookup.constants[50]] = (short)TrigLookup.constants[51];
        sinTable[TrigLookup.constants[52]] = (short)TrigLookup.constants[53];
        sinTable[TrigLookup.constants[54]] = (short)TrigLookup.constants[55];
        sinTable[TrigLookup.constants[56]] = (short)TrigLookup.constants[57];
        sinTable[TrigLookup.constants[58]] = (short)TrigLookup.constants[59];
        sinTable[TrigLookup.constants[60]] = (short)TrigLookup.constants[61];
        sinTable[TrigLookup.constants[62]] = (short)TrigLookup.constants[63];
        sinTable[TrigLookup.constants[64]] = (short)TrigLookup.constants[65];
        sinTable[TrigLookup.constants[66]] = (short)TrigLookup.constants[67];
        sinTable[TrigLookup.constants[68]] = (short)TrigLookup.constants[69];
        sinTable[TrigLookup.constants[70]] = (short)TrigLookup.constants[71];
        sinTable[TrigLookup.constants[72]] = (short)TrigLookup.constants[73];
        sinTable[TrigLookup.constants[74]] = (short)TrigLookup.constants[75];
        sinTable[TrigLookup.constants[11]] = (short)TrigLookup.constants[76];
        sinTable[TrigLookup.constants[77]] = (short)TrigLookup.constants[78];
        sinTable[TrigLookup.constants[79]] = (short)TrigLookup.constants[80];
        sinTable[TrigLookup.constants[81]] = (short)TrigLookup.constants[82];
        sinTable[TrigLookup.constants[83]] = (short)TrigLookup.constants[84];
        sinTable[TrigLookup.constants[85]] = (short)TrigLookup.constants[86];
        sinTable[TrigLookup.constants[87]] = (short)TrigLookup.constants[88];
        sinTable[TrigLookup.constants[89]] = (short)TrigLookup.constants[90];
        sinTable[TrigLookup.constants[91]] = (short)TrigLookup.constants[92];
        sinTable[TrigLookup.constants[93]] = (short)TrigLookup.constants[94];
        sinTable[TrigLookup.constants[95]] = (short)TrigLookup.constants[96];
        sinTable[TrigLookup.constants[97]] = (short)TrigLookup.constants[98];
        sinTable[TrigLookup.constants[99]] = (short)TrigLookup.constants[100];
        sinTable[TrigLookup.constants[101]] = (short)TrigLookup.constants[102];
        sinTable[TrigLookup.constants[103]] = (short)TrigLookup.constants[104];
        sinTable[TrigLookup.constants[105]] = (short)TrigLookup.constants[106];
        sinTable[TrigLookup.constants[107]] = (short)TrigLookup.constants[108];
        sinTable[TrigLookup.constants[109]] = (short)TrigLookup.constants[110];
        sinTable[TrigLookup.constants[13]] = (short)TrigLookup.constants[111];
        sinTable[TrigLookup.constants[112]] = (short)TrigLookup.constants[113];
        sinTable[TrigLookup.constants[114]] = (short)TrigLookup.constants[115];
        sinTable[TrigLookup.constants[116]] = (short)TrigLookup.constants[117];
        sinTable[TrigLookup.constants[118]] = (short)TrigLookup.constants[119];
        sinTable[TrigLookup.constants[120]] = (short)TrigLookup.constants[121];
        sinTable[TrigLookup.constants[122]] = (short)TrigLookup.constants[123];
        sinTable[TrigLookup.constants[124]] = (short)TrigLookup.constants[125];
        sinTable[TrigLookup.constants[126]] = (short)TrigLookup.constants[127];
        sinTable[TrigLookup.constants[128]] = (short)TrigLookup.constants[129];
        sinTable[TrigLookup.constants[130]] = (short)TrigLookup.constants[131];
        sinTable[TrigLookup.constants[132]] = (short)TrigLookup.constants[133];
        sinTable[TrigLookup.constants[134]] = (short)TrigLookup.constants[135];
        sinTable[TrigLookup.constants[136]] = (short)TrigLookup.constants[137];
        sinTable[TrigLookup.constants[138]] = (short)TrigLookup.constants[139];
        sinTable[TrigLookup.constants[140]] = (short)TrigLookup.constants[141];
        sinTable[TrigLookup.constants[142]] = (short)TrigLookup.constants[143];
        sinTable[TrigLookup.constants[15]] = (short)TrigLookup.constants[144];
        sinTable[TrigLookup.constants[145]] = (short)TrigLookup.constants[146];
        sinTable[TrigLookup.constants[147]] = (short)TrigLookup.constants[148];
        sinTable[TrigLookup.constants[149]] = (short)TrigLookup.constants[150];
        sinTable[TrigLookup.constants[151]] = (short)TrigLookup.constants[152];
        sinTable[TrigLookup.constants[153]] = (short)TrigLookup.constants[154];
        sinTable[TrigLookup.constants[155]] = (short)TrigLookup.constants[156];
        sinTable[TrigLookup.constants[157]] = (short)TrigLookup.constants[158];
        sinTable[TrigLookup.constants[159]] = (short)TrigLookup.constants[160];
        sinTable[TrigLookup.constants[161]] = (short)TrigLookup.constants[162];
        sinTable[TrigLookup.constants[163]] = (short)TrigLookup.constants[164];
        sinTable[TrigLookup.constants[165]] = (short)TrigLookup.constants[166];
        sinTable[TrigLookup.constants[167]] = (short)TrigLookup.constants[168];
        sinTable[TrigLookup.constants[169]] = (short)TrigLookup.constants[170];
        sinTable[TrigLookup.constants[171]] = (short)TrigLookup.constants[172];
        sinTable[TrigLookup.constants[173]] = (short)TrigLookup.constants[174];
        sinTable[TrigLookup.constants[175]] = (short)TrigLookup.constants[176];
        sinTable[TrigLookup.constants[177]] = (short)TrigLookup.constants[176];
        sinTable[TrigLookup.constants[17]] = (short)TrigLookup.constants[178];
        sinTable[TrigLookup.constants[2]] = (short)TrigLookup.constants[178];
        TrigLookup.sinTable = sinTable;
        TrigLookup.random = new Random();
    }

    // Integer distance between two points, by Newton's iteration
    public static int distance(final int n, final int n2, final int n3, final int n4) {
        // Squared distance as an int, followed by the same Newton iteration as sqrt, written as a
        // do-while that returns the newer estimate. For points (0,0) and (3,4) the squared
        // distance is 25, the estimates run 13, 7, 5, 5, and the result is 5.
        final int n5 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4);
        // Equal points give 0 and never reach the division.
        if (isNonPositive(n5)) {
            return TrigLookup.constants[1];
        }
        int n6 = (n5 + TrigLookup.constants[8]) / TrigLookup.constants[9];
        int n7;
        do {
            n7 = n6;
            n6 = (n6 + n5 / n6) / TrigLookup.constants[9];
        } while (!isLessOrEqual(Math.abs(n7 - n6), TrigLookup.constants[8]));
        return n6;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Must run after sinTable exists and before cos, cosMul or atan2. Both arrays are allocated
     * fresh on each call. For each i from constants[1] to constants[2] inclusive, it reads
     * sinTable backwards into cosTable. It then divides the left-shifted sine by that cosine, so
     * the tangent keeps fractional bits that a plain integer division would drop.
     */
    public static void initTanTable() {
        TrigLookup.cosTable = new short[TrigLookup.constants[0]];
        TrigLookup.tanTable = new int[TrigLookup.constants[0]];
        for (int i = TrigLookup.constants[1]; isLessOrEqual(i, TrigLookup.constants[2]); ++i) {
            TrigLookup.cosTable[i] = TrigLookup.sinTable[TrigLookup.constants[2] - i];
            // A zero cosine would make the division throw ArithmeticException, so that position
            // gets the largest int instead.
            if (isZero(TrigLookup.cosTable[i])) {
                TrigLookup.tanTable[i] = TrigLookup.constants[3];
                "".length();
                if (((195 + 29 - 150 + 136 ^ 36 + 106 - 4 + 42) & (0x43 ^ 0x52 ^ (0x67 ^ 0x10) ^ -" ".length())) > "   ".length()) {
                    return;
                }
            }
            else {
                TrigLookup.tanTable[i] = (TrigLookup.sinTable[i] << TrigLookup.constants[0x1 ^ 0x5]) / TrigLookup.cosTable[i];
            }
        }
    }

    // Angle in degrees (0..359) of the vector (n, n2), found by searching the tangent table
    public static final int atan2(final int n, final int n2) {
        // A zero n would divide by zero below, so that case is answered directly at the end.
        if (isNonZero(n)) {
            // Absolute tangent ratio in shifted fixed-point form, from n2 over n. The signs are
            // dropped here and restored by the adjustments below.
            final int abs = Math.abs((n2 << TrigLookup.constants[0x26 ^ 0x22]) / n);
            int n3;
            int i = n3 = TrigLookup.constants[1];
            // Takes the first position whose tangent entry is at least the ratio, so a ratio that
            // falls between two entries rounds up to the higher position. If no entry reaches it,
            // i keeps its starting value, constants[1].
            while (isLessOrEqual(n3, TrigLookup.constants[2])) {
                if (isGreaterOrEqual(TrigLookup.tanTable[n3], abs)) {
                    i = n3;
                    break;
                }
                ++n3;
            }
            int n4 = i;
            // Maps the quarter-turn result by sign. With n negative and n2 non-negative, it is
            // subtracted from constants[5]. With both negative, 180 is added. With n2 negative and
            // n non-negative, it is subtracted from constants[7]. With both non-negative it stays
            // as found.
            if (isNonNegative(n2) && isNegative(n)) {
                n4 = TrigLookup.constants[5] - n4;
            }
            if (isNegative(n2) && isNegative(n)) {
                n4 += 180;
            }
            if (isNegative(n2) && !isNegative(n)) {
                n4 = TrigLookup.constants[7] - n4;
                "".length();
                if (true != true) {
                    return (50 + 95 - 20 + 86 ^ 155 + 65 - 156 + 134) & (0x93 ^ 0x95 ^ (0x2A ^ 0x50) ^ -" ".length());
                }
            }
            return n4;
        }
        // With n zero, the answer is constants[2] when n2 is positive and constants[6] otherwise,
        // including when n2 is also zero.
        int n5;
        if (isPositive(n2)) {
            n5 = TrigLookup.constants[2];
            "".length();
            if ("  ".length() == 0) {
                return (0x2C ^ 0xA ^ (0x7A ^ 0xAE)) & (0x87 ^ 0x80 ^ (0x1B ^ 0x76) ^ -" ".length());
            }
        }
        else {
            n5 = TrigLookup.constants[6];
        }
        final int n6 = n5;
        return n5;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Returns a value from n inclusive to n2 exclusive by offsetting nextInt(n2 - n); for example,
     * (5, 8) gives 5, 6 or 7. n2 must exceed n or nextInt throws, and a span wider than the int
     * range overflows the subtraction.
     */
    public static int nextRandomRange(final int n, final int n2) {
        return n + TrigLookup.random.nextInt(n2 - n);
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    public static void clears() {
    }

    static {
        // Runs once when the class loads. The cinitclone call after it leaves constants, sinTable
        // and random ready, but cosTable and tanTable stay null until initTanTable is called.
        Static.regClass(145);
        cinitclone();
    }
}
