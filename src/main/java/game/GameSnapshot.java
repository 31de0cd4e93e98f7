package game;

/**
 * Holds a record stamped with wall-clock milliseconds when it is built, a score that starts at
 * zero, and arrays of status flags, items and data blocks that stay null until set.
 */
public final class GameSnapshot
{
  public long timestamp;
  public long score = 0L;
  public short[] statusFlags;
  public DataTables[] items;
  public Bounds[] dataBlocks;

  static {
    Static.regClass(116);
    cinitclone();
  }

  public GameSnapshot() { 
    // Wall-clock milliseconds at construction; score starts at zero.
    timestamp = System.currentTimeMillis();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }

}
