/*
 * Wraps a byte array for reading through a DataInputStream, or collects written bytes through a
 * DataOutputStream, tagged with a type byte. The two-argument constructor reads existing bytes and
 * passes them with the type to Settings.apply; the one-argument constructor sets up the writing
 * side, whose bytes come out through toByteArray.
 */
package game2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Byte buffer wrapped in data input / output streams.
public final class StreamBuffer {

    private ByteArrayOutputStream bytesOut = (null);
    private DataOutputStream output = (null);
    private ByteArrayInputStream bytesIn = (null);
    private DataInputStream input = (null);
    public byte type;

    /**
     * Only a buffer made with the one-argument constructor has bytesOut set, so call this only on
     * such a buffer.
     */
    public final byte[] toByteArray() {
        return (bytesOut.toByteArray());
    }

    public StreamBuffer() {
    }

    public StreamBuffer(byte type, byte[] output) {
        input = null;
        this.type = (type);

        bytesIn = new ByteArrayInputStream(output);
        input = new DataInputStream(bytesIn);

        Settings.apply(type, output);
    }

    public final DataInputStream getInput() {
        return this.input;
    }

    /**
     * Closes whichever streams exist; an IOException during close is ignored.
     */
    public final void close() {
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (IOException ex) {
        }
    }

    public final DataOutputStream getOutput() {
        return this.output;
    }

    public StreamBuffer(byte type) {
        input = null;
        this.type = (type);

        bytesOut = new ByteArrayOutputStream();
        output = new DataOutputStream(bytesOut);
    }

    public static void initStatics() {

    }

    public static void clears() {
    }

    static {
        Static.regClass(95);
        initStatics();
    }
}
