/*
 * Keeps a table of entries as five parallel static arrays (names, values, scores, flags, indices)
 * and moves it between three places: a record in RecordStore2, delimited text fetched over HTTP,
 * and delimited text from decodeString. refresh loads from the stored record and falls back to
 * parsing text, while loadEntries replaces the table from fetched text; both end by calling
 * saveRecords, which writes the same binary layout refresh reads back. The static initializer must
 * run cinitclone first, because every index, delimiter and record-name character comes from the
 * constants array it fills.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

import javax.microedition.io.Connector;

public final class ConfigLoader {
  /**
   * names, values, scores, flags and indices are allocated together with the same length and read
   * together by position; indices[i] is set to i whenever the table is built.
   */
  public static String[] names;
  public static byte[] flags;
  public static int[] scores;
  public static String[] values;
  public static int[] indices;
  /**
   * Filled once by initConstants; every index, character code, buffer size and sentinel in this
   * class is read from here.
   */
  private static int[] constants;
  /**
   * Set by cinitclone and passed through decodeString on each loadEntries call to get the URL it
   * fetches.
   */
  private static String sourceUrl;

  static {
    Static.regClass(97);
    // Must follow registration and come before any other member is used, since constants stays
    // null until initConstants runs.
    cinitclone();
  }

  private static void initConstants() {
    constants = new int[23];
    constants[0] =
        (0x2a ^ 0x6)
            + (0x98 ^ 0xba)
            - -(0x59 ^ 0x70)
            + (0x6a ^ 0x3b);
    constants[1] = (147 + 36 - 67 + 59 ^ 25 + 45 - 25 + 125);
    constants[2] =
        (0x46 ^ 0x48 ^ (0xfa ^ 0xaa))
            & (0x8e ^ 0x82 ^ (0xc4 ^ 0x96) ^ -" ".length());
    constants[3] = 0xa3 ^ 0xc7 ^ (0xf1 ^ 0xc0);
    constants[4] = " ".length();
    constants[5] = 0x76 ^ 0x61 ^ (0x1d ^ 0x5e);
    constants[6] = "  ".length();
    constants[7] = (28 + 183 - 148 + 158 ^ 58 + 31 - -30 + 36);
    constants[8] = "   ".length();
    constants[9] = 0x4f ^ 0x62;
    constants[10] = (141 + 44 - 84 + 96 ^ 158 + 162 - 215 + 88);
    constants[11] = 0x6f ^ 0x35 ^ (0x63 ^ 0x1);
    constants[12] = ~0x7465 & 0x7565;
    constants[13] = -" ".length();
    constants[14] = 0x4e ^ 0x62;
    constants[15] = 0xb6 ^ 0x9d ^ (0xe ^ 0x1f);
    constants[16] = 0x36 ^ 0x32 ^ "  ".length();
    constants[17] = 0xc ^ 0x6d;
    constants[18] =
        0xf0 ^ 0x92 ^ (0x6a ^ 0x45) & ~(0x38 ^ 0x17);
    constants[19] = 0x57 ^ 0x4 ^ (0x98 ^ 0xa8);
    constants[20] = 0xed ^ 0x89;
    constants[21] = 0x1d ^ 0x74;
    constants[22] = 0x6c ^ 0x1c;
  }

  public static void refresh() {
    try {
      // The record name is assembled character by character from constants; saveRecords builds the
      // identical name, so the two sequences must change together or a saved table will not be
      // found.
      char[] chars = new char[constants[16]];
      chars[constants[2]] = (char) constants[17];
      chars[constants[4]] = (char) constants[18];
      chars[constants[6]] = (char) constants[19];
      chars[constants[8]] = (char) constants[20];
      chars[constants[10]] = (char) constants[21];
      chars[constants[1]] = (char) constants[22];
      // Any failure here or while reading, including a missing record, lands in the catch and
      // falls through to the rebuild.
      ByteArrayInputStream in =
          new ByteArrayInputStream(RecordStore2.readRecord(new String(chars)));
      DataInputStream ds = new DataInputStream(in);
      // An empty record has nothing available and also falls through to the rebuild instead of
      // being read as an empty table.
      if (ConfigLoader.isPositive(in.available())) {
        // Layout must match saveRecords: an int count, then per entry name and value as UTF, score
        // as int and flag as one byte; indices are not stored and are rebuilt from the loop
        // position.
        int count = ds.readInt();
        ConfigLoader.names = new String[count];
        ConfigLoader.values = new String[count];
        ConfigLoader.scores = new int[count];
        ConfigLoader.flags = new byte[count];
        ConfigLoader.indices = new int[count];
        for (int i = constants[2]; lessThan(i, count); ++i) {
          ConfigLoader.names[i] = ds.readUTF();
          ConfigLoader.values[i] = ds.readUTF();
          ConfigLoader.scores[i] = ds.readInt();
          ConfigLoader.flags[i] = ds.readByte();
          ConfigLoader.indices[i] = i;
        }
        in.close();
        ds.close();
        // Returning here skips both the rebuild and the save, so a successful read leaves the
        // stored record untouched.
        return;
      }
    } catch (Exception ex) {
      // unreadable store: rebuild the entries below
    }
    // The rebuild sits outside the try, so a bad number from Integer.parseInt or Byte.parseByte,
    // or an entry with too few fields, propagates to the caller, leaving the newly allocated
    // arrays partly filled.
    String raw =
        ConfigLoader.decodeString(null);
    // Entries are separated by the constants[14] character and fields inside an entry by the
    // constants[15] character; each piece is trimmed before it is split.
    String[] entries =
        ConfigLoader.splitFields(
            raw.trim(),
            new String(new char[] { (char) constants[14] }),
            constants[2]);
    ConfigLoader.names = new String[entries.length];
    ConfigLoader.values = new String[entries.length];
    ConfigLoader.scores = new int[entries.length];
    ConfigLoader.flags = new byte[entries.length];
    ConfigLoader.indices = new int[entries.length];
    for (int i = constants[2]; lessThan(i, entries.length); ++i) {
      String[] parts =
          ConfigLoader.splitFields(
              entries[i].trim(),
              new String(new char[] { (char) constants[15] }),
              constants[2]);
      // Fields are taken by position: name, value, then score and flag parsed as numbers; any
      // further fields are ignored.
      ConfigLoader.names[i] = parts[constants[2]];
      ConfigLoader.values[i] = parts[constants[4]];
      ConfigLoader.scores[i] = Integer.parseInt(parts[constants[6]]);
      ConfigLoader.flags[i] = Byte.parseByte(parts[constants[8]]);
      ConfigLoader.indices[i] = i;
    }
    // Persisting the rebuilt table lets the next refresh read it from the store instead of parsing
    // again.
    ConfigLoader.saveRecords();
  }

  private static String decodeString(String b64) {
    return new String(Base64Decoder.decode(b64));
  }

  // Splits str at every delim; the recursion depth sizes the result array.
  private static String[] splitFields(
      String str,
      String delim,
      int count) {
    // Example with delimiter ";": "a;b;c" called with count n recurses with n+1 on "b;c" and n+2
    // on "c", since constants[4] is one; the recursion depth equals the number of delimiters.
    int pos = str.indexOf(delim);
    String[] parts;
    if (ConfigLoader.isNonNegative(pos)) {
      parts =
          ConfigLoader.splitFields(
              str.substring(pos + delim.length()),
              delim,
              count + constants[4]);
    } else {
      // Only the deepest call allocates, with one slot per piece; the whole remaining string
      // becomes the last piece, so an empty string or a trailing delimiter gives an empty final
      // element.
      parts = new String[count + constants[4]];
      pos = str.length();
    }
    // Each level fills its own slot count with the text before its delimiter while unwinding, so
    // in the example "c" lands at n+2, "b" at n+1 and "a" at n.
    parts[count] = str.substring(constants[2], pos);
    return parts;
  }

  private static boolean lessThan(int a, int b) {
    return a < b;
  }

  private static boolean notEquals(int a, int b) {
    return a != b;
  }

  public static void cinitclone() {
    initConstants();
    sourceUrl =
        StringConstants.food;
  }

  public static boolean loadEntries() {
    // fetchText yields null on any failure, including a non-matching status code.
    String response = ConfigLoader.fetchText(ConfigLoader.decodeString(sourceUrl));
    // A null response, or one equal to the fixed string built from constants, leaves the current
    // table and the store unchanged and returns the failure result.
    if (response == null
        || ConfigLoader.isNonZero(response.equals(new String(new char[constants[2]])) ? 1 : 0)) {
      return constants[2] != 0;
    }
    String trimmed = response.trim();
    String[] parts =
        ConfigLoader.splitFields(
            trimmed,
            new String(new char[] { (char) constants[14] }),
            constants[2]);
    // Parsing into fresh arrays means the five public arrays are only replaced once every entry
    // has parsed.
    String[] newNames = new String[parts.length];
    String[] newValues = new String[parts.length];
    int[] newScores = new int[parts.length];
    byte[] newFlags = new byte[parts.length];
    int[] newIndices = new int[parts.length];
    // A bad entry throws out of this method before any of the arrays is replaced.
    for (int i = constants[2]; lessThan(i, parts.length); ++i) {
      String[] fields =
          ConfigLoader.splitFields(
              parts[i].trim(),
              new String(new char[] { (char) constants[15] }),
              constants[2]);
      newNames[i] = fields[constants[2]];
      newValues[i] = fields[constants[4]];
      newScores[i] = Integer.parseInt(fields[constants[6]]);
      newFlags[i] = Byte.parseByte(fields[constants[8]]);
      newIndices[i] = i;
    }
    ConfigLoader.names = newNames;
    ConfigLoader.values = newValues;
    ConfigLoader.scores = newScores;
    ConfigLoader.flags = newFlags;
    ConfigLoader.indices = newIndices;
    // Saving after the swap makes the next refresh load this fetched table.
    ConfigLoader.saveRecords();
    // constants[4] is one, so this path returns true.
    return constants[4] != 0;
  }

  // Reads the whole response body as text; returns null if the request fails.
  private static String fetchText(String url) {
    // text gathers the body across reads; connection, stream and reader start null so the finally
    // block closes only what was actually opened.
    StringBuffer text = new StringBuffer();
    HttpConnection connection = null;
    InputStream stream = null;
    InputStreamReader reader = null;
    String result;
    try {
      connection = (HttpConnection) Connector.open(url);
      // Any status other than constants[0] becomes an IOException carrying the server's message,
      // which the catch below prints and turns into null.
      if (ConfigLoader.notEquals(connection.getResponseCode(), constants[0])) {
        throw new IOException(connection.getResponseMessage());
      }
      stream = ((InputConnection) connection).openInputStream();
      // The charset name passed to the reader is built from five constants characters.
      reader =
          new InputStreamReader(
              stream,
              new String(
                  new char[] {
                    (char) constants[3], (char) constants[5],
                    (char) constants[7], (char) constants[9],
                    (char) constants[11]
                  }));
      // Buffer size comes from constants[12]; only readCount characters of each read are appended,
      // since a read may not fill the buffer.
      char[] chunk =
          new char[constants[12]];
      int readCount;
      // constants[13] is -1, the end-of-stream result of Reader.read.
      while (ConfigLoader.notEquals(readCount = reader.read(chunk), constants[13])) {
        text.append(chunk, constants[2], readCount);
      }
      result = text.toString();
    } catch (Exception exception) {
      exception.printStackTrace();
      // The finally block still runs after this return, so opened resources are closed on failure
      // as well.
      return null;
    } finally {
      // Closes in reverse order of opening: reader, then stream, then connection.
      try {
        if (ConfigLoader.isNotNull(reader)) {
          reader.close();
        }
        if (ConfigLoader.isNotNull(stream)) {
          stream.close();
        }
        if (ConfigLoader.isNotNull(connection)) {
          ((Connection) connection).close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return result;
  }

  private static boolean isPositive(int n) {
    return n > 0;
  }

  private static boolean isNonNegative(int n) {
    return n >= 0;
  }

  private static boolean isNotNull(Object value) {
    return value != null;
  }

  private static void saveRecords() {
    int count;
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(stream);
    try {
      // count comes from values.length; names, scores and flags are read with the same index and
      // must be at least as long.
      count = ConfigLoader.values.length;
      // Writes exactly what refresh reads: int count, then per entry UTF name, UTF value, int
      // score and one byte flag; indices are left out because every loader rebuilds them.
      out.writeInt(count);
      for (int i = constants[2]; ConfigLoader.lessThan(i, count); ++i) {
        out.writeUTF(ConfigLoader.names[i]);
        out.writeUTF(ConfigLoader.values[i]);
        out.writeInt(ConfigLoader.scores[i]);
        out.writeByte(ConfigLoader.flags[i]);
      }
      out.flush();
      stream.flush();
      // Same character-by-character record name as in refresh.
      char[] chars = new char[constants[16]];
      chars[constants[2]] = (char) constants[17];
      chars[constants[4]] = (char) constants[18];
      chars[constants[6]] = (char) constants[19];
      chars[constants[8]] = (char) constants[20];
      chars[constants[10]] = (char) constants[21];
      chars[constants[1]] = (char) constants[22];
      RecordStore2.writeRecord(new String(chars), stream.toByteArray());
    } catch (Exception exception) {
      // Failures, such as writeUTF rejecting a string whose encoding is too long, are only
      // printed, so the in-memory table stays as set even when the store was not updated.
      exception.printStackTrace();
    }
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  public static void clears() {
  }
}
