/*
 * Decodes Base64 text in the alphabet that cinitclone sets into bytes, handling one group of four
 * characters at a time.
 */
package game;

public final class Base64Decoder {
    private static char[] charMap;
    public static byte[] decode(final String s) {
        // The lookup table is rebuilt on every call. Characters not in charMap decode as 0, and a
        // char code of 128 or above throws ArrayIndexOutOfBoundsException.
        final int[] lookup = new int[128];
        for (int i = 0; i < Base64Decoder.charMap.length; ++i) {
            lookup[Base64Decoder.charMap[i]] = i;
        }
        // The output size is three bytes per four characters less the '=' count. For example,
        // "TWE=" gives 4*3/4 - 1 = 2 bytes.
        final int length = s.length() * 3 / 4;
        int padding;
        if (s.endsWith("==")) {
            padding = 2;
        }
        else if (s.endsWith("=")) {
            padding = 1;
        }
        else {
            padding = 0;
        }
        final byte[] result = new byte[length - padding];
        int pos = 0;
        // Each character adds 6 bits to a 24-bit value. The second and third bytes are written
        // only when their character exists and is not '=', which keeps pos equal to the size
        // computed above.
        for (int j = 0; j < s.length(); j += 4) {
            final int high = lookup[s.charAt(j)] << 18 | lookup[s.charAt(j + 1)] << 12;
            int third;
            if (j + 2 < s.length() && s.charAt(j + 2) != '=') {
                third = lookup[s.charAt(j + 2)] << 6;
            }
            else {
                third = 0;
            }
            final int upper = high | third;
            int fourth;
            if (j + 3 < s.length() && s.charAt(j + 3) != '=') {
                fourth = lookup[s.charAt(j + 3)];
            }
            else {
                fourth = 0;
            }
            final int value = upper | fourth;
            result[pos++] = (byte)(value >> 16);
            if (j + 2 < s.length() && s.charAt(j + 2) != '=') {
                result[pos++] = (byte)(value >> 8);
            }
            if (j + 3 < s.length() && s.charAt(j + 3) != '=') {
                result[pos++] = (byte)value;
            }
        }
        return result;
    }
    
    static {
        Static.regClass(120);
        cinitclone();
    }
    
    public static void cinitclone() {
        Base64Decoder.charMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    }
    
    public static void clears() {
    }
}
