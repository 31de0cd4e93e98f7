package game;

public final class GameSnapshot
{
  public long startTime;
  public long elapsed = 0L;
  public short[] values;
  public SpriteData[] layers;
  public Rect[] extras;

  static {
    Static.regClass(116);
    cinitclone();
  }

  public GameSnapshot() { 
    // Wall-clock milliseconds at construction; elapsed starts at zero.
    startTime = System.currentTimeMillis();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }

}
