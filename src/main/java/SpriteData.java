/*
 * Holds the data of one sprite resource in public fields that other code fills and reads. The
 * constructor only sets type to 0 and allocates frameData and frameTypes with four slots each,
 * leaving every other field null or zero.
 */
import javax.microedition.lcdui.Image;

public final class SpriteData
{
  public Bounds[] entries;
  public ShortByteTables[] frames;
  public byte[][] frameData;
  public String name;
  public int offset;
  public short duration;
  public byte format;
  public byte frameCount;
  public byte[] palette;
  public byte[] payload;
  public Image[] images;
  public byte flags;
  public byte type;
  public byte[] frameTypes;
  public byte[][] chunks;
  private static int[] constants;

  private static void initConstants()
  {
    constants = new int[2];
    constants[0] = 0;

    constants[1] = 4;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }

  public SpriteData()
  {
    this.type = ((byte)constants[0]);
    // The four rows stay null until something assigns them.
    this.frameData = new byte[constants[1]][];
    this.frameTypes = new byte[constants[1]];
  }

  static
  {
    Static.regClass(166);
    cinitclone();
  }
}
