/**
 * Holds one item's kind, title, icon path, position offsets and size as public fields set once by
 * the constructor.
 */
public final class ItemInfo {
  public String iconPath;
  public int offsetX;
  public String title;
  public int kind;
  public int offsetY;
  public int width;
  public int height;

  static {
    Static.regClass(111);
    cinitclone();
  }

  public static void clears() {
  }

  public static void cinitclone() {
  }

  public ItemInfo(
      byte kind,
      int offsetX,
      int offsetY,
      String title,
      String iconPath,
      int width,
      int height) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    // The byte kind is widened to the int field, keeping its sign.
    this.kind = kind;
    this.title = title;
    this.iconPath = iconPath;
    this.width = width;
    this.height = height;
  }
}
