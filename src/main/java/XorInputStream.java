/*
 * Wraps another InputStream and returns each byte with all eight bits inverted, passing end of
 * stream through as -1.
 */
import java.io.InputStream;

public final class XorInputStream extends InputStream {
    private static int[] constants;
    private final InputStream source;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public int read() {
        try {
            int i;

            if ((i = source.read()) == constants[0]) {
                return constants[0];  // EOF
            }

            // invert every bit of the byte
            return (i ^ constants[0]) & constants[1];
        } catch (Exception e) {
        }

        // Any exception from the source is swallowed and reported as end of stream, -1.
        return constants[0];
    }

    public XorInputStream(InputStream is) {
        source = is;
    }

    public static void cinitclone() {
        XorInputStream.initConstants();
    }

    private static void initConstants() {
        XorInputStream.constants = new int[]{-1, 255};
    }

    public static void clears() {
    }
}// XorInputStream
