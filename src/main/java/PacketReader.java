/*
 * Runs a blocking loop that reads framed packets from the context's stream for as long as the
 * context reports it is running. Each frame is a type byte, a length and a payload. Once the key
 * packet has set the context's encrypted flag, every later byte passes through AppContext.decrypt
 * before use. A packet whose mode equals constants[10] installs the key through handlePacket, and
 * every other packet goes to the context's decoder. When the loop ends and the context is still
 * active, the decoder and any pending data are flushed.
 */
import java.io.IOException;

public final class PacketReader
  implements Runnable
{
  /**
   * Shared context whose stream, key buffer, encryption flag and traffic counters this reader both
   * reads and updates.
   */
  private AppContext source;
  private static int[] constants;

  /**
   * Filled once by the static initializer, and run and grow index into it, so it must exist before
   * any reader runs. Entry 0 evaluates to -32, the type value that the read loop tests for the
   * extended header.
   */
  private static void initConstants() {
    constants = new int[12];
    constants[0] = -(0xBA ^ 0x9A);
    constants[1] = 255;
    constants[2] = 24;
    constants[3] = 16;
    constants[4] = 8;
    constants[5] = 0;
    constants[6] = -1;
    constants[7] = 5;
    constants[8] = 1024;
    constants[9] = 102;
    constants[10] = -27;
    constants[11] = 1;
  }

  // Reads the session key and chains every byte with the one before it; afterwards traffic is decrypted.
  private void handlePacket(BinaryStream packet) {
    try {
      // The length comes from one signed byte, so a key holds at most 127 bytes. A negative byte
      // makes the array allocation throw, and run's per-packet handler prints that and goes on to
      // the next packet.
      short keyLength = packet.getInput().readByte();
      this.source.keyBuffer = new byte[keyLength];
      for (int i = constants[5]; isLess(i, keyLength); i += " ".length()) {
        this.source.keyBuffer[i] = packet.getInput().readByte();
      }

      // Each byte is XORed with the already updated byte before it, which gives a running XOR:
      // stored bytes 1, 2, 4 become 1, 3, 7.
      for (int i = constants[5]; isLess(i, this.source.keyBuffer.length - constants[11]); i += " ".length()) {
        this.source.keyBuffer[i + constants[11]] = ((byte)(this.source.keyBuffer[i + constants[11]] ^ this.source.keyBuffer[i]));
      }
      // Set only after the whole key is stored. An IOException while reading the key skips this
      // step and leaves the flag as it was.
      this.source.encrypted = (constants[11] != 0);
      return;
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  static {
    Static.regClass(118);
    cinitclone();
  }

  private static boolean isEqual(int left, int right) {
    return left == right;
  }

  private static boolean isLess(int left, int right) {
    return left < right;
  }

  private static boolean isNotNull(Object value) {
    return null != value;
  }

  private static boolean isNonZero(int value) {
    return 0 != value;
  }

  private static boolean isNotEqual(int left, int right) {
    return left != right;
  }

  private static int compareLong(long left, long right) {
    return left < right ? -1 : left == right ? 0 : 1;
  }

  private static boolean isPositive(int value) {
    return 0 < value;
  }

  private static byte[] grow(byte[] data, int length) {
    // If the array already exceeds half the announced length, it jumps straight to that length;
    // otherwise it doubles, with a floor of 1024. For a length of 5000 the sizes go 1024, 2048,
    // 4096, 5000.
    int size = data.length > length / 2 ? length : Math.max(data.length * 2, constants[8]);
    byte[] larger = new byte[size];
    System.arraycopy(data, 0, larger, 0, data.length);
    return larger;
  }

  public final void run() {
    try {
      // Stops when isRunning turns false, or through the outer catch when any read or check
      // throws.
      while (isNonZero(this.source.isRunning() ? 1 : 0)) {
        int type = this.source.stream.readByte();

        // The type is compared with the marker after decryption, so on an encrypted link the
        // marker is matched on the decrypted value.
        if (isNonZero(this.source.encrypted ? 1 : 0)) {
          type = AppContext.decrypt(this.source, (byte)type);
        }

        int length;
        // Extended header: the real type byte follows, then a 32-bit length
        if (isEqual(type, constants[0])) {
          type = this.source.stream.readByte();

          if (isNonZero(this.source.encrypted ? 1 : 0)) {
            type = AppContext.decrypt(this.source, (byte)type);
          }
          int b1 = AppContext.decrypt(this.source, this.source.stream.readByte());
          int b2 = AppContext.decrypt(this.source, this.source.stream.readByte());
          int b3 = AppContext.decrypt(this.source, this.source.stream.readByte());
          int b4 = AppContext.decrypt(this.source, this.source.stream.readByte());

          // Big-endian assembly with each byte masked to 0 to 255 first, so bytes 0, 0, 0x12, 0x34
          // give 4660. A first byte of 0x80 or more yields a negative length.
          length = (b1 & constants[1]) << constants[2] | (b2 & constants[1]) << constants[3] | (b3 & constants[1]) << constants[4] | b4 & constants[1];
        }
        else if (isNonZero(this.source.encrypted ? 1 : 0)) {
          int high = this.source.stream.readByte();
          int low = this.source.stream.readByte();

          // Two bytes, each decrypted and masked, are joined high byte first into a value from 0
          // to 65535.
          length = (AppContext.decrypt(this.source, (byte)high) & constants[1]) << constants[4] | AppContext.decrypt(this.source, (byte)low) & constants[1];
        }
        else {
          length = this.source.stream.readUnsignedShort();
        }

        // Only the 32-bit form can go negative. Throwing here ends the whole loop through the
        // outer catch.
        if (isLess(length, constants[5])) {
          throw new IOException();
        }
        // The buffer grows with the bytes that actually arrive, up to the announced length
        byte[] data = new byte[Math.min(length, constants[8])];

        int count = constants[5];
        int offset = constants[5];
        // read returns -1 at end of stream, which stops the loop with offset short of length. The
        // packet is then built from the partly filled buffer.
        while (isNotEqual(count, constants[6]) && isLess(offset, length)) {
          if (isEqual(offset, data.length)) {
            data = grow(data, length);
          }
          // Each read asks only for the space left in the current buffer, so grow runs only once
          // that space is used up.
          if (isPositive(count = this.source.stream.read(data, offset, data.length - offset))) {
            offset += count;
            this.source.bytesRead += offset + constants[7];
            int total = AppContext.getInstance().bytesRead + AppContext.getInstance().totalLength;
            // Shown as whole Kb plus one digit from the remainder divided by 102: a total of 2560
            // gives 2, and 512 / 102 = 5, so the label is "2.5Kb". The total comes from the
            // AppContext.getInstance() counters, not from source.
            this.source.trafficLabel = new StringBuffer().append(total / constants[8]).append(".").append(total % constants[8] / constants[9]).append("Kb").toString();
          }
        }
        if (isNonZero(this.source.encrypted ? 1 : 0)) {
          for (int i = constants[5]; isLess(i, data.length); i += " ".length()) {
            data[i] = AppContext.decrypt(this.source, data[i]);
          }
        }

        BinaryStream packet = new BinaryStream((byte)type, data);
        try
        {
          // Handler exceptions are caught per packet, so a bad packet is printed and the loop
          // keeps reading.
          if (isEqual(packet.mode, constants[10]))
            handlePacket(packet);
          else
            this.source.decoder.decode(packet);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    catch (Exception e) {
      // a failed read ends the loop
    }
    // Runs only after the loop has stopped. More than 500 ms since lastActivity triggers an
    // immediate flush; 500 ms or less defers it.
    if (isNonZero(this.source.active ? 1 : 0)) {
      if (isNotNull(this.source.decoder)) {
        if (isPositive(compareLong(System.currentTimeMillis() - this.source.lastActivity, 500L)))
          this.source.decoder.flushNow();
        else {
          this.source.decoder.flushLater();
        }
      }
      if (isNotNull(this.source.pending))
        AppContext.flush(this.source);
    }
  }

  public static void cinitclone() {
    initConstants();
  }

  public static void clears()
  {
  }

  PacketReader(AppContext source)
  {
    this.source = source;
  }
}
