/**
 * Holds a record's kind, option strings, codes and flags, plus the String arrays returned by
 * StringCodec's label and hint wrappers, each called with constants[0].
 */
public final class TextRecord {
  public String[] labels;
  public int kind;
  public short[] codes;
  public short flags;
  public String[] options;
  public String[] hints;
  private static int[] constants;

  static {
    Static.regClass(126);
    cinitclone();
  }

  private static void initConstants() {
    constants = new int[1];
    constants[0] =
        (0x66 ^ 0x1e)
            + (0x70 ^ 0x2c)
            - (0xdb ^ 0x9f)
            + (0xb1 ^ 0xba);
  }

  public static void cinitclone() {
    initConstants();
  }

  public TextRecord(
      byte kind,
      String labelText,
      String hintText,
      String[] options,
      short[] codes,
      short flags) {
    this.kind = kind;
    // constants[0] is filled by the static initializer, which runs before any constructor, so both
    // wrappers get the same value.
    this.labels = StringCodec.labelWrapper.wrap(labelText, TextRecord.constants[0]);
    this.hints = StringCodec.hintWrapper.wrap(hintText, TextRecord.constants[0]);
    // options and codes keep the references passed in.
    this.options = options;
    this.codes = codes;
    this.flags = flags;
  }

  public static void clears() {
  }
}
