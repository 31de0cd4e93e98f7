/*
 * Reads framed packets from an Application's input stream on its own thread and hands each one to
 * that connection's decoder. Each packet is a mode byte, a length in one of three encodings, then
 * the payload, and the payload buffer grows in steps as bytes arrive. While conn.scrambled is set,
 * header and payload bytes go through Application.unscramble. A packet with mode -27 installs a
 * key table through decodePayload and sets scrambled, so later bytes are unscrambled. The loop
 * runs while conn.isReady() holds and ends on any read error; after that, the connection's decoder
 * and pending work are flushed or released.
 */
package game;

import java.io.IOException;

public final class PacketReader
implements Runnable {
    private static int[] constants;

    public final void run() {
        try {
            while (PacketReader.isTrue(this.conn.isReady() ? 1 : 0)) {
                int length;
                int readIndex;
                short mode = this.conn.input.readByte();
                if (PacketReader.isTrue(this.conn.scrambled ? 1 : 0)) {
                    mode = Application.unscramble(this.conn, (byte)mode);
                }
                // Mode -32 marks the long form, which carries a 4-byte length.
                if (PacketReader.isEqual(mode, constants[0])) {
                    // extended header: the real mode byte follows, then a 4-byte length
                    mode = this.conn.input.readByte();
                    if (PacketReader.isTrue(this.conn.scrambled ? 1 : 0)) {
                        mode = Application.unscramble(this.conn, (byte)mode);
                    }
                    byte b0 = Application.unscramble(this.conn, this.conn.input.readByte());
                    byte b1 = Application.unscramble(this.conn, this.conn.input.readByte());
                    byte b2 = Application.unscramble(this.conn, this.conn.input.readByte());
                    byte b3 = Application.unscramble(this.conn, this.conn.input.readByte());
                    // Big-endian: bytes 0, 0, 4, 1 give 1025, and a first byte of 128 or more
                    // makes the result negative.
                    length = (b0 & constants[1]) << constants[2] | (b1 & constants[1]) << constants[3] | (b2 & constants[1]) << constants[4] | b3 & constants[1];
                } else if (PacketReader.isTrue(this.conn.scrambled ? 1 : 0)) {
                    byte high = this.conn.input.readByte();
                    byte low = this.conn.input.readByte();
                    // Scrambled short form: the same big-endian 16-bit value, built by hand so
                    // each byte can be unscrambled.
                    length = (Application.unscramble(this.conn, high) & constants[1]) << constants[4] | Application.unscramble(this.conn, low) & constants[1];
                } else {
                    length = this.conn.input.readUnsignedShort();
                }
                // Only the 4-byte form can yield a negative length; throwing here ends the loop
                // through the outer catch.
                if (PacketReader.isLess(length, constants[5])) {
                    throw new IOException("Invalid packet length: " + length);
                }
                // the buffer grows with the data actually received, up to the announced length
                byte[] buffer = new byte[Math.min(length, constants[8])];
                // A length of 0 gives an empty buffer and skips the read loop; a read result of -1
                // (end of stream) also stops the loop.
                int offset = readIndex = constants[5];
                while (PacketReader.isNotEqual(offset, constants[6]) && PacketReader.isLess(readIndex, length)) {
                    if (PacketReader.isEqual(readIndex, buffer.length)) {
                        // The buffer doubles until it holds more than half the length, then jumps
                        // to the full length; for 3000 bytes it goes 1024, 2048, 3000.
                        byte[] grown = new byte[buffer.length > length / 2 ? length : buffer.length * 2];
                        System.arraycopy(buffer, constants[5], grown, constants[5], readIndex);
                        buffer = grown;
                    }
                    offset = this.conn.input.read(buffer, readIndex, buffer.length - readIndex);
                    if (PacketReader.isPositive(offset)) {
                        Application appContext = this.conn;
                        // Adds readIndex, after this chunk is counted, plus 5 to the counter.
                        appContext.bytesRead += (readIndex += offset) + constants[7];
                        int total = Application.getInstance().bytesRead + Application.getInstance().totalBytes;
                        // The status shows kilobytes with one rough decimal: a total of 2600 gives
                        // 2600/1024 = 2 and (2600 % 1024)/102 = 5, so "2.5Kb".
                        this.conn.status = new StringBuffer().append(total / constants[8]).append(".").append(total % constants[8] / constants[9]).append("Kb").toString();
                    }
                }
                if (PacketReader.isTrue(this.conn.scrambled ? 1 : 0)) {
                    // The whole buffer is unscrambled in order after reading, not chunk by chunk.
                    for (readIndex = constants[5]; PacketReader.isLess(readIndex, buffer.length); ++readIndex) {
                        buffer[readIndex] = Application.unscramble(this.conn, buffer[readIndex]);
                    }
                }
                DataBuffer packet = new DataBuffer((byte)mode, buffer);
                // An error while decoding one packet is printed, and the loop moves on to the next
                // packet.
                try {
                    if (PacketReader.isEqual(packet.mode, constants[10])) {
                        this.decodePayload(packet);
                        continue;
                    }
                    this.conn.decoder.decode(packet);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        catch (Exception exception) {
            // a failed read ends the receive loop; the cleanup below still runs
        }
        if (PacketReader.isTrue(this.conn.active ? 1 : 0)) {
            if (PacketReader.isNotNull(this.conn.decoder)) {
                // More than 500 ms since connectedAt calls Decoder.flush; otherwise
                // Decoder.release is called.
                if (PacketReader.isPositive(PacketReader.compareLong(System.currentTimeMillis() - this.conn.connectedAt, 500L))) {
                    Decoder.flush();
                } else {
                    Decoder.release();
                }
            }
            if (PacketReader.isNotNull(this.conn.pending)) {
                Application.flushPending(this.conn);
            }
        }
    }

    public static void clears() {
    }

    /**
     * Keeps the connection whose stream, flags and counters run reads and updates.
     */
    PacketReader(Application appContext) {
        this.conn = appContext;
    }

    private Application conn;

    private static boolean isNotEqual( int j , int k ) {
       return j != k;
    }

    private static boolean isEqual( int j , int k ) {
       return j == k;
    }

    private static boolean isNotNull( Object ilus ) {
       return ilus != null;
    }

    private static boolean isTrue( int i ) {
       return i != 0;
    }

    private static boolean isPositive( int j ) {
        return j > 0;
    }

    private static int compareLong( long x1 , long x2 ) {
       // Returns -1, 0 or 1; run only tests for 1.
       return x1 < x2 ? -1 : x1 == x2 ? 0 : 1;
    }

    public static void cinitclone() {
        PacketReader.initConstants();
    }

    private static boolean isLess( int j , int k ) {
       return j < k;
    }

    static {
        Static.regClass( 118 );
        PacketReader.cinitclone();
    }

    private void decodePayload( DataBuffer a ) {
        try {
            // The count byte is signed, so a value above 127 makes the allocation throw
            // NegativeArraySizeException. That is not an IOException, so the catch in run prints
            // it instead.
            byte p = a.getInput().readByte();
            this.conn.keyBytes = new byte[p];
            for ( int i = 0; i < p; ++i ) {
                this.conn.keyBytes[i] = a.getInput().readByte();
            }
            // each key byte is chained with the one before it
            for ( int i = 0; i < this.conn.keyBytes.length - 1; ++i ) {
                // This is a running XOR, so {1, 2, 4} becomes {1, 3, 7}.
                this.conn.keyBytes[i + 1] ^= this.conn.keyBytes[i];
            }
            // From the next packet on, run unscrambles every byte it reads.
            this.conn.scrambled = true;
        }
        catch ( IOException exception ) {
            exception.printStackTrace();
        }
    }

    /**
     * The table run indexes: marker modes, byte mask, shift counts, buffer size and status
     * divisors.
     */
    private static void initConstants() {
        constants = new int[11];
        PacketReader.constants[0] = -32;
        PacketReader.constants[1] = 255;
        PacketReader.constants[2] = 24;
        PacketReader.constants[3] = 16;
        PacketReader.constants[4] = 8;
        PacketReader.constants[5] = 0;
        PacketReader.constants[6] = -1;
        PacketReader.constants[7] = 5;
        PacketReader.constants[8] = 1024;
        PacketReader.constants[9] = 102;
        PacketReader.constants[10] = -27;
    }

}
