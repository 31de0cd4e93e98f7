package game;

/**
 * Holds only a priority, a display name and a key, with no behavior beyond registering the class.
 */
public final class TextEntry
{
  public int priority;
  public String displayName;
  public String key;

  static {
    Static.regClass(46);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
