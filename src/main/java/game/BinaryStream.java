/*
 * Wraps a byte array for either writing or reading through Java data streams. The one-byte
 * constructor opens an in-memory output buffer whose bytes toByteArray returns, while the
 * two-argument constructor opens an input over the given bytes and also passes the mode byte and
 * the bytes to Settings.onData. The mode byte is kept in a public field either way, and close
 * shuts whichever stream was opened, ignoring any IOException.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BinaryStream {
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private ByteArrayInputStream source;
    private DataInputStream input;

    public byte mode;

    public BinaryStream() {
        this.buffer = null;
        this.output = null;
        this.source = null;
        this.input = null;
    }

    public BinaryStream(byte magic) {
        this.buffer = null;
        this.output = null;
        this.source = null;
        this.input = null;
        this.mode = magic;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    public BinaryStream(byte magic, byte[] data) {
        this.buffer = null;
        this.output = null;
        this.source = null;
        this.input = null;
        this.mode = magic;
        this.source = new ByteArrayInputStream(data);
        this.input = new DataInputStream(this.source);
        Settings.onData(magic, data);
    }

    /**
     * Only the one-byte constructor creates the buffer, so this is for write-mode streams; the
     * result holds everything written to getOutput so far.
     */
    public final byte[] toByteArray() {
        return this.buffer.toByteArray();
    }

    public final DataInputStream getInput() {
        return this.input;
    }

    public final DataOutputStream getOutput() {
        return this.output;
    }

    public final void close() {
        try {
            if (this.input != null) {
                this.input.close();
            }
            if (this.output != null) {
                this.output.close();
            }
        }  catch (IOException ex) {
            // ignored
        }
    }

    public static void cinitclone() {}

    public static void clears() {}

    static {
        Static.regClass(95);
        cinitclone();
    }
}
