/*
 * Provides integer trigonometry in whole degrees, driven by lookup tables, plus assorted game
 * helpers: random numbers, integer square roots and distances, a countdown formatter, a recursive
 * string splitter, a point-in-rectangle test and a GMT+7 calendar. Class initialization runs
 * initTables, which fills the constants array first and then builds the 0..90 degree sine table
 * and the shared Random. initCosAndTan must be called after that and before cos, cosScaled or
 * atan2Table, because only it allocates cosTable and tanTable. sin and cos fold each angle onto
 * those first-quadrant tables with sign changes. Many numeric literals are read through the
 * constants array, so its low entries (0, 1, 2, 90, 180, 270, 360 and the shift 10) must stay in
 * place.
 */
package game2;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class TrigTable {
    /**
     * Filled once by initConstants at the start of initTables. Entries 0..9 hold 91, 0, 90,
     * Integer.MAX_VALUE, 10, 180, 270, 360, 1 and 2 and are used across the class; higher entries
     * are read only while building the sine table.
     */
    private static int[] constants;
    /**
     * Created at the end of initTables and shared by randomInt and nextRandomRange.
     */
    private static Random random;
    /**
     * Null until initCosAndTan runs; entry i equals sinTable[90 - i].
     */
    private static short[] cosTable;
    /**
     * Entry i is (sinTable[i] << 10) / cosTable[i], or Integer.MAX_VALUE where the cosine entry is
     * 0; read by atan2Table.
     */
    private static int[] tanTable;
    /**
     * 91 entries covering 0..90 degrees, built by initTables.
     */
    private static short[] sinTable;

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isAtLeast(int i, int i2) {
        return i >= i2;
    }

    public static void clears() {}

    private static boolean isPositive(int i) {
        return i > 0;
    }

    static {
        // initTables must run here because sin, normalizeAngle and the random helpers read
        // constants, sinTable and random without null checks; cosTable and tanTable are not built
        // here.
        Static.regClass(145);
        initTables();
    }

    /**
     * Positive input is returned as is and everything else is negated, so 0 gives 0, while
     * Integer.MIN_VALUE negates to itself and stays negative.
     */
    public static int abs(int value) {
        if (isPositive(value)) {
            return value;
        }
        return -value;
    }

    /**
     * Reduces a long comparison to -1, 0 or 1 so that the int predicates can test it;
     * compareLong(5, 3) is 1, and isPositive of that is true.
     */
    private static int compareLong(long j, long j2) {
        return (j < j2 ? -1 : (j == j2 ? 0 : 1));
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * Returns a value from min inclusive to max exclusive; Random.nextInt throws
     * IllegalArgumentException unless max - min is positive.
     */
    public static int nextRandomRange(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /**
     * Formats the whole seconds left until startTime + duration, measured in milliseconds against
     * System.currentTimeMillis. The result shows at most two units, with the second one padded to
     * two digits, and is empty once the time is up.
     */
    public static String formatTimeLeft(long startTime, int duration) {
        String empty = "";
        long remaining;
        // Integer division truncates, so less than one full second remaining gives 0 and the empty
        // result.
        if (isNotPositive(compareLong(remaining = (startTime + duration - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // minutes starts as the full minute count and seconds as the full second count; each
        // branch below reduces only the values its format prints, and the day branch leaves both
        // unreduced because it never prints them.
        long minutes = remaining / 60L;
        long seconds = remaining;
        // For 90061 seconds: days = 1 and hours = 3661 / 3600 = 1, giving "1d01h".
        if (isNonNegative(compareLong(remaining, 86400L))) {
            days = remaining / 86400L;
            hours = remaining % 86400L / 3600L;
        } else if (isNonNegative(compareLong(remaining, 3600L))) {
            hours = remaining / 3600L;
            minutes = remaining % 3600L / 60L;
        } else if (isNonNegative(compareLong(remaining, 60L))) {
            seconds = remaining % 60L;
        } else {
            seconds = remaining;
        }
        String result;
        // For each leading unit, the second unit is dropped when it is zero and padded to two
        // digits when it is below 10; the leading unit itself is never padded.
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    result = new StringBuffer().append(days).append("d").toString();
                } else if (isNegative(compareLong(hours, 10L))) {
                    result = new StringBuffer().append(days).append("d0").append(hours).append("h").toString();
                } else {
                    result = new StringBuffer().append(days).append("d").append(hours).append("h").toString();
                }
            } else {
                if (isNonNegative(compareLong(days, 10L))) {
                    return empty;
                }
                if (isNegative(compareLong(hours, 1L))) {
                    result = new StringBuffer().append(days).append("d").toString();
                } else if (isNegative(compareLong(hours, 10L))) {
                    result = new StringBuffer().append(days).append("d0").append(hours).append("h").toString();
                } else {
                    result = new StringBuffer().append(days).append("d").append(hours).append("h").toString();
                }
            }
        } else if (isPositive(compareLong(hours, 0L))) {
            if (isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    result = new StringBuffer().append(hours).append("h").toString();
                } else if (isNegative(compareLong(minutes, 10L))) {
                    result = new StringBuffer().append(hours).append("h0").append(minutes).append("m").toString();
                } else {
                    result = new StringBuffer().append(hours).append("h").append(minutes).append("m").toString();
                }
            } else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return empty;
                }
                if (isNegative(compareLong(minutes, 1L))) {
                    result = new StringBuffer().append(hours).append("h").toString();
                } else if (isNegative(compareLong(minutes, 10L))) {
                    result = new StringBuffer().append(hours).append("h0").append(minutes).append("m").toString();
                } else {
                    result = new StringBuffer().append(hours).append("h").append(minutes).append("m").toString();
                }
            }
        } else if (isPositive(compareLong(minutes, 0L))) {
            if (isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(seconds, 10L))) {
                    result = new StringBuffer().append(minutes).append("m").append(seconds).append("s").toString();
                } else {
                    if (isNonNegative(compareLong(seconds, 10L))) {
                        return empty;
                    }
                    result = new StringBuffer().append(minutes).append("m0").append(seconds).append("s").toString();
                }
            } else {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    return empty;
                }
                if (isNonNegative(compareLong(seconds, 10L))) {
                    result = new StringBuffer().append(minutes).append("m").append(seconds).append("s").toString();
                } else {
                    if (isNonNegative(compareLong(seconds, 10L))) {
                        return empty;
                    }
                    result = new StringBuffer().append(minutes).append("m0").append(seconds).append("s").toString();
                }
            }
        } else if (isNegative(compareLong(seconds, 10L))) {
            result = new StringBuffer("0").append(seconds).append("s").toString();
        } else {
            result = new StringBuffer().append(seconds).append("s").toString();
        }
        return result;
    }

    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    /**
     * Multiplies the sine, which is scaled by 1024, by scale and shifts right by 10: sinScaled(90,
     * 50) = 1024 * 50 >> 10 = 50. The arithmetic shift rounds negative products toward negative
     * infinity, and the product overflows once |scale| reaches 2^21.
     */
    public static int sinScaled(int angle, int scale) {
        return (sin(normalizeAngle(angle)) * scale) >> constants[4];
    }

    private static boolean isAtMost(int i, int i2) {
        return i <= i2;
    }

    /**
     * Returns 0 to bound - 1; bound must be positive or Random.nextInt throws.
     */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Must run after initTables, which the static initializer already calls, and before cos,
     * cosScaled or atan2Table. Calling it again rebuilds both tables from sinTable.
     */
    public static void initCosAndTan() {
        cosTable = new short[constants[0]];
        tanTable = new int[constants[0]];
        for (int i = constants[1]; isAtMost(i, constants[2]); i++) {
            cosTable[i] = sinTable[constants[2] - i];
            // sinTable[0] is 0, so at i = 90 the cosine entry is 0. The tangent is then stored as
            // Integer.MAX_VALUE, which avoids dividing by zero and gives atan2Table's search an
            // entry that any ratio reaches.
            if (isZero(cosTable[i])) {
                tanTable[i] = constants[3];
            } else {
                // At i = 45 the sine and cosine entries are the same value, so the tangent is
                // exactly 1 << 10 = 1024.
                tanTable[i] = (sinTable[i] << constants[4]) / cosTable[i];
            }
        }
    }

    /**
     * Uses the same fixed-point scaling as sinScaled; cosScaled(180, 50) gives -1024 * 50 >> 10 =
     * -50.
     */
    public static int cosScaled(int angle, int scale) {
        return (cos(normalizeAngle(angle)) * scale) >> constants[4];
    }

    /**
     * Folds the normalized angle onto the first-quadrant table. 0..89 is read directly, 90..179 is
     * mirrored about 180 and negated, 180..269 is shifted by 180 and negated, and 270..359 is
     * mirrored about 360. For 180 it returns -cosTable[0] = -sinTable[90] = -1024. Only inputs
     * from -360 to 720 reach a valid index after one normalizeAngle pass; other inputs throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int cos(int angle) {
        angle = normalizeAngle(angle);
        if (isNonNegative(angle) && isLess(angle, constants[2])) {
            return cosTable[angle];
        }
        // Angle 90 lands here and returns the negated zero entry cosTable[90], which is 0.
        if (isAtLeast(angle, constants[2]) && isLess(angle, constants[5])) {
            return -cosTable[constants[5] - angle];
        }
        if (isAtLeast(angle, constants[5]) && isLess(angle, constants[6])) {
            return -cosTable[angle - constants[5]];
        }
        return cosTable[constants[7] - angle];
    }

    /**
     * Uses the same four quadrant ranges as cos, but reads sinTable; sin(270) returns
     * -sinTable[90] = -1024 and sin(300) returns -sinTable[60]. The valid input range is also -360
     * to 720.
     */
    public static final int sin(int angle) {
        angle = normalizeAngle(angle);
        if (isNonNegative(angle) && isLess(angle, constants[2])) {
            return sinTable[angle];
        }
        if (isAtLeast(angle, constants[2]) && isLess(angle, constants[5])) {
            return sinTable[constants[5] - angle];
        }
        if (isAtLeast(angle, constants[5]) && isLess(angle, constants[6])) {
            return -sinTable[angle - constants[5]];
        }
        return -sinTable[constants[7] - angle];
    }

    /**
     * Returns the integer Euclidean distance between two points as the Newton square root of the
     * squared distance; coincident points give 0.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int squared;
        // A sum of zero, or a sum that overflows int to a non-positive value, returns 0 before the
        // loop, so the division never sees a zero estimate.
        if (isNotPositive(squared = ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)))) {
            return constants[1];
        }
        // Newton iteration for the integer square root, starting at (n + 1) / 2. It stops once
        // successive estimates differ by at most 1. For example, n = 25 runs 13 → 7 → 5 → 5 and
        // returns 5.
        int estimate = (squared + constants[8]) / constants[9];
        int previous;
        do {
            previous = estimate;
            estimate = (estimate + (squared / estimate)) / constants[9];
        } while (!isAtMost(Math.abs(previous - estimate), constants[8]));
        return estimate;
    }

    /**
     * Runs the same Newton iteration as distance and returns the newer estimate; non-positive
     * input returns 0. For 8: the estimate is (8 + 1) / 2 = 4 and the next is (4 + 2) / 2 = 3.
     * They differ by 1, so 3 is returned, which is one above the floor root.
     */
    public static int sqrt(int value) {
        if (isNotPositive(value)) {
            return constants[1];
        }
        // For any positive value this starting estimate is at least 1, so the first division is
        // defined.
        int estimate = (value + constants[8]) / constants[9];
        while (true) {
            int next = (estimate + (value / estimate)) / constants[9];
            if (isAtMost(Math.abs(estimate - next), constants[8])) {
                return next;
            }
            estimate = next;
        }
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    /**
     * Returns a Calendar set to the current time in the fixed GMT+7 zone, so fields such as
     * HOUR_OF_DAY read seven hours ahead of UTC.
     */
    public static Calendar gmtCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    /**
     * Recurses once for each occurrence of separator. The deepest call, which finds no separator,
     * allocates the array with length index + 1, and each level fills its own slot while
     * unwinding. splitString("a,b,,c", ",", 0) gives {"a", "b", "", "c"}, and a trailing separator
     * yields a final empty string. A starting index above 0 leaves the lower slots null. An empty
     * separator is found at position 0 every time, so the text never shrinks and the recursion
     * never ends.
     */
    public static String[] splitString(String text, String separator, int index) {
        int indexOf;
        String[] parts;
        if (isNonNegative(indexOf = text.indexOf(separator))) {
            parts = splitString(text.substring(indexOf + separator.length()), separator, index + constants[8]);
        } else {
            parts = new String[(index + constants[8])];
            indexOf = text.length();
        }
        // indexOf is the separator position, or the text length when none was found, so this slot
        // gets the text before the separator or the whole remainder.
        parts[index] = text.substring(constants[1], indexOf);
        return parts;
    }

    /**
     * Applies at most one correction in each direction: 400 becomes 40 and -30 becomes 330, but
     * 800 becomes 440 and -400 becomes -40, which sin and cos cannot index.
     */
    public static final int normalizeAngle(int angle) {
        if (isAtLeast(angle, constants[7])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Tests a half-open rectangle: the left and top edges count as inside, but x + width and y +
     * height do not, so a width or height of 0 or less never matches. The results come from
     * comparing constants[8] (1) and constants[1] (0) with 0, giving true and false.
     */
    public static boolean isInsideRect(int px, int py, int x, int y, int width, int height) {
        if (isAtLeast(px, x) && isLess(px, x + width) && isAtLeast(py, y) && isLess(py, y + height)) {
            return constants[8] != 0;
        } else {
            return constants[1] != 0;
        }
    }

    /**
     * initTables calls this first, because every later index and table value is read from this
     * array.
     */
    private static void initConstants() {
        constants = new int[179];
        constants[0] = 91;
        constants[1] = 0;
        constants[2] = 90;
        constants[3] = Integer.MAX_VALUE;
        constants[4] = 10;
        constants[5] = 180;
        constants[6] = 270;
        constants[7] = 360;
        constants[8] = 1;
        constants[9] = 2;
        constants[10] = 18;
        constants[11] = 36;
        constants[12] = 3;
        constants[13] = 54;
        constants[14] = 4;
        constants[15] = 71;
        constants[16] = 5;
        constants[17] = 89;
        constants[18] = 6;
        constants[19] = 107;
        constants[20] = 7;
        constants[21] = 125;
        constants[22] = 8;
        constants[23] = 143;
        constants[24] = 9;
        constants[25] = 160;
        constants[26] = 178;
        constants[27] = 11;
        constants[28] = 195;
        constants[29] = 12;
        constants[30] = 213;
        constants[31] = 13;
        constants[32] = 230;
        constants[33] = 14;
        constants[34] = 248;
        constants[35] = 15;
        constants[36] = 265;
        constants[37] = 16;
        constants[38] = 282;
        constants[39] = 17;
        constants[40] = 299;
        constants[41] = 316;
        constants[42] = 19;
        constants[43] = 333;
        constants[44] = 20;
        constants[45] = 350;
        constants[46] = 21;
        constants[47] = 367;
        constants[48] = 22;
        constants[49] = 384;
        constants[50] = 23;
        constants[51] = 400;
        constants[52] = 24;
        constants[53] = 416;
        constants[54] = 25;
        constants[55] = 433;
        constants[56] = 26;
        constants[57] = 449;
        constants[58] = 27;
        constants[59] = 465;
        constants[60] = 28;
        constants[61] = 481;
        constants[62] = 29;
        constants[63] = 496;
        constants[64] = 30;
        constants[65] = 512;
        constants[66] = 31;
        constants[67] = 527;
        constants[68] = 32;
        constants[69] = 543;
        constants[70] = 33;
        constants[71] = 558;
        constants[72] = 34;
        constants[73] = 573;
        constants[74] = 35;
        constants[75] = 587;
        constants[76] = 602;
        constants[77] = 37;
        constants[78] = 616;
        constants[79] = 38;
        constants[80] = 630;
        constants[81] = 39;
        constants[82] = 644;
        constants[83] = 40;
        constants[84] = 658;
        constants[85] = 41;
        constants[86] = 672;
        constants[87] = 42;
        constants[88] = 685;
        constants[89] = 43;
        constants[90] = 698;
        constants[91] = 44;
        constants[92] = 711;
        constants[93] = 45;
        constants[94] = 724;
        constants[95] = 46;
        constants[96] = 737;
        constants[97] = 47;
        constants[98] = 749;
        constants[99] = 48;
        constants[100] = 761;
        constants[101] = 49;
        constants[102] = 773;
        constants[103] = 50;
        constants[104] = 784;
        constants[105] = 51;
        constants[106] = 796;
        constants[107] = 52;
        constants[108] = 807;
        constants[109] = 53;
        constants[110] = 818;
        constants[111] = 828;
        constants[112] = 55;
        constants[113] = 839;
        constants[114] = 56;
        constants[115] = 849;
        constants[116] = 57;
        constants[117] = 859;
        constants[118] = 58;
        constants[119] = 868;
        constants[120] = 59;
        constants[121] = 878;
        constants[122] = 60;
        constants[123] = 887;
        constants[124] = 61;
        constants[125] = 896;
        constants[126] = 62;
        constants[127] = 904;
        constants[128] = 63;
        constants[129] = 912;
        constants[130] = 64;
        constants[131] = 920;
        constants[132] = 65;
        constants[133] = 928;
        constants[134] = 66;
        constants[135] = 935;
        constants[136] = 67;
        constants[137] = 943;
        constants[138] = 68;
        constants[139] = 949;
        constants[140] = 69;
        constants[141] = 956;
        constants[142] = 70;
        constants[143] = 962;
        constants[144] = 968;
        constants[145] = 72;
        constants[146] = 974;
        constants[147] = 73;
        constants[148] = 979;
        constants[149] = 74;
        constants[150] = 984;
        constants[151] = 75;
        constants[152] = 989;
        constants[153] = 76;
        constants[154] = 994;
        constants[155] = 77;
        constants[156] = 998;
        constants[157] = 78;
        constants[158] = 1002;
        constants[159] = 79;
        constants[160] = 1005;
        constants[161] = 80;
        constants[162] = 1008;
        constants[163] = 81;
        constants[164] = 1011;
        constants[165] = 82;
        constants[166] = 1014;
        constants[167] = 83;
        constants[168] = 1016;
        constants[169] = 84;
        constants[170] = 1018;
        constants[171] = 85;
        constants[172] = 1020;
        constants[173] = 86;
        constants[174] = 1022;
        constants[175] = 87;
        constants[176] = 1023;
        constants[177] = 88;
        constants[178] = 1024;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Returns the angle of the vector (dx, dy) in whole degrees, from 0 to 360. It finds the first
     * tanTable entry at least |dy / dx| scaled by 1024, then maps that index into the quadrant
     * given by the signs. For dx = 10, dy = 10 the ratio is 10240 / 10 = 1024, and the first entry
     * reaching it is k = 45, so the result is 45. dx = -10 gives 180 - 45 = 135, and dy = -10 with
     * dx = 10 gives 360 - 45 = 315. Requires initCosAndTan to have run.
     */
    public static final int atan2Table(int dx, int dy) {
        if (isNonZero(dx)) {
            // Shifting dy before dividing puts the ratio in the same 1024 scale as tanTable; when
            // |dy| is 2^21 or more the shift overflows.
            int ratio = Math.abs((dy << constants[4]) / dx);
            int found = constants[1];
            // tanTable[90] is Integer.MAX_VALUE, so the loop always breaks with found set.
            for (int k = constants[1]; isAtMost(k, constants[2]); k++) {
                if (isAtLeast(tanTable[k], ratio)) {
                    found = k;
                    break;
                }
            }
            int result = found;
            if (isNonNegative(dy) && isNegative(dx)) {
                result = constants[5] - result;
            }
            if (isNegative(dy) && isNegative(dx)) {
                result += 180;
            }
            if (!isNegative(dy) || isNegative(dx)) {
                return result;
            }
            // Only dx > 0 with dy < 0 gets here, mapping k to 360 - k; a small negative dy whose
            // ratio truncates to 0 therefore gives 360 rather than 0.
            return constants[7] - result;
        } else if (isPositive(dy)) {
            return constants[2];
        } else {
            return constants[6];
        }
    }

    /**
     * Translates src by the negation of its current offset, then sets the clip to the full screen
     * rectangle from (0, 0), sized by Clock.screenWidth and Clock.screenHeight.
     */
    public static void invertPosition(ScaledGraphics src) {
        src.translate(-src.getOffsetX(), -src.getOffsetY());
        src.setClip(constants[1], constants[1], Clock.screenWidth, Clock.screenHeight);
    }

    /**
     * Called from the static initializer. initConstants must run first because every index and
     * value below is read from the constants array.
     */
    public static void initTables() {
        initConstants();
        // Sine of 0..90 degrees, scaled by 1024
        short[] table = new short[constants[0]];
        table[constants[1]] = (short) constants[1];
        table[constants[8]] = (short) constants[10];
        table[constants[9]] = (short) constants[11];
        table[constants[12]] = (short) constants[13];
        table[constants[14]] = (short) constants[15];
        table[constants[16]] = (short) constants[17];
        table[constants[18]] = (short) constants[19];
        table[constants[20]] = (short) constants[21];
        table[constants[22]] = (short) constants[23];
        table[constants[24]] = (short) constants[25];
        table[constants[4]] = (short) constants[26];
        table[constants[27]] = (short) constants[28];
        table[constants[29]] = (short) constants[30];
        table[constants[31]] = (short) constants[32];
        table[constants[33]] = (short) constants[34];
        table[constants[35]] = (short) constants[36];
        table[constants[37]] = (short) constants[38];
        table[constants[39]] = (short) constants[40];
        table[constants[10]] = (short) constants[41];
        table[constants[42]] = (short) constants[43];
        table[constants[44]] = (short) constants[45];
        table[constants[46]] = (short) constants[47];
        table[constants[48]] = (short) constants[49];
        table[constants[50]] = (short) constants[51];
        table[constants[52]] = (short) constants[53];
        table[constants[54]] = (short) constants[55];
        table[constants[56]] = (short) constants[57];
        table[constants[58]] = (short) constants[59];
        table[constants[60]] = (short) constants[61];
        table[constants[62]] = (short) constants[63];
        table[constants[64]] = (short) constants[65];
        table[constants[66]] = (short) constants[67];
        table[constants[68]] = (short) constants[69];
        table[constants[70]] = (short) constants[71];
        table[constants[72]] = (short) constants[73];
        table[constants[74]] = (short) constants[75];
        table[constants[11]] = (short) constants[76];
        table[constants[77]] = (short) constants[78];
        table[constants[79]] = (short) constants[80];
        table[constants[81]] = (short) constants[82];
        table[constants[83]] = (short) constants[84];
        table[constants[85]] = (short) constants[86];
        table[constants[87]] = (short) constants[88];
        table[constants[89]] = (short) constants[90];
        table[constants[91]] = (short) constants[92];
        table[constants[93]] = (short) constants[94];
        table[constants[95]] = (short) constants[96];
        table[constants[97]] = (short) constants[98];
        table[constants[99]] = (short) constants[100];
        table[constants[101]] = (short) constants[102];
        table[constants[103]] = (short) constants[104];
        table[constants[105]] = (short) constants[106];
        table[constants[107]] = (short) constants[108];
        table[constants[109]] = (short) constants[110];
        table[constants[13]] = (short) constants[111];
        table[constants[112]] = (short) constants[113];
        table[constants[114]] = (short) constants[115];
        table[constants[116]] = (short) constants[117];
        table[constants[118]] = (short) constants[119];
        table[constants[120]] = (short) constants[121];
        table[constants[122]] = (short) constants[123];
        table[constants[124]] = (short) constants[125];
        table[constants[126]] = (short) constants[127];
        table[constants[128]] = (short) constants[129];
        table[constants[130]] = (short) constants[131];
        table[constants[132]] = (short) constants[133];
        table[constants[134]] = (short) constants[135];
        table[constants[136]] = (short) constants[137];
        table[constants[138]] = (short) constants[139];
        table[constants[140]] = (short) constants[141];
        table[constants[142]] = (short) constants[143];
        table[constants[15]] = (short) constants[144];
        table[constants[145]] = (short) constants[146];
        table[constants[147]] = (short) constants[148];
        table[constants[149]] = (short) constants[150];
        table[constants[151]] = (short) constants[152];
        table[constants[153]] = (short) constants[154];
        table[constants[155]] = (short) constants[156];
        table[constants[157]] = (short) constants[158];
        table[constants[159]] = (short) constants[160];
        table[constants[161]] = (short) constants[162];
        table[constants[163]] = (short) constants[164];
        table[constants[165]] = (short) constants[166];
        table[constants[167]] = (short) constants[168];
        table[constants[169]] = (short) constants[170];
        table[constants[171]] = (short) constants[172];
        table[constants[173]] = (short) constants[174];
        table[constants[175]] = (short) constants[176];
        table[constants[177]] = (short) constants[176];
        table[constants[17]] = (short) constants[178];
        table[constants[2]] = (short) constants[178];
        // sinTable is published only after the local array is fully filled, since sin and
        // initCosAndTan read it directly.
        sinTable = table;
        // Each call creates a new default-seeded generator, so calling initTables again also
        // replaces random.
        random = new Random();
    }
}
