/*
 * Wraps another InputStream and returns every byte with its bits flipped, passing end of stream
 * through unchanged.
 */
package game;

import java.io.InputStream;

public final class MaskedInputStream extends InputStream {
  private static int[] constants;
  private final InputStream source;

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  // Returns each byte of the source inverted; errors read as end of stream.
  public final int read() {
    try {
       int b;
       if (isEqual(b = this.source.read(), constants[0])) {
          return constants[0];
       } else {
          // XOR with -1 flips all bits and the mask keeps the result within 0..255, so 0x0F
          // becomes 0xF0 and a data byte never reads as -1.
          return (b ^ constants[0]) & constants[1];
       }
    } catch (Exception e) {
       return constants[0];
    }
  }

  public static void cinitclone() {
    initConstants();
  }

  public MaskedInputStream(InputStream source) {
    this.source = source;
  }

  private static void initConstants() {
    constants = new int[2];
    constants[0] = -" ".length();
    constants[1] = 255;
  }

  public static void clears() {
  }

  static {
    Static.regClass(12);
    cinitclone();
  }
}
