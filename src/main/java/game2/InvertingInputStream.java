/*
 * Wraps another InputStream and returns every byte it yields with its bits inverted, passing end
 * of stream through as -1 and turning any read exception into -1 as well. InputStream's default
 * bulk reads call read(), so they see inverted bytes too.
 */
package game2;

import java.io.InputStream;

public final class InvertingInputStream extends InputStream {
    private static int[] constants;
    private final InputStream source;

    static {
        Static.regClass(12);
        cinitclone();
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    // Returns each byte bit-inverted; -1 at end of stream or on error.
    public final int read() {
        try {
            int value;
            if (isEqual(value = source.read(), constants[0])) {
                return constants[0];
            }
            // XOR with -1 flips every bit and the mask keeps the low eight, so 0x0F becomes 0xF0.
            return (value ^ constants[0]) & constants[1];
        } catch (Exception exception) {
            "".length();
            // A failing source therefore looks to the caller like a normal end of stream.
            return constants[0];
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    public InvertingInputStream(InputStream stream) {
        source = stream;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = -" ".length();
        constants[1] = 255;
    }

    public static void clears() {
    }
}
