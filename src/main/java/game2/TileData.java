package game2;

/**
 * Records a grid position with an optional depth. kind starts at 0, every constructor sets flags
 * to -1, and depth stays 0 unless it is given.
 */
public final class TileData
{
  private static int[] constants;
  public int column;
  public int row;
  /**
   * This initializer reads constants, which the static block has already set before any instance
   * is created.
   */
  public byte kind = (byte)constants[0];
  public short flags;
  public byte depth;

  static {
    Static.regClass(149);
    cinitclone();
  }

  private static void initConstants() {
    constants = new int[] { 0, -1 };
  }

  public static void cinitclone() {
    initConstants();
  }

  public TileData() { 
    this.flags = (short)constants[1];
  }
  
  public TileData(int column, int row) {
    
    this.flags = (short)constants[1];
    this.column = column;
    this.row = row;
  }
  
  public TileData(int column, int row, int depth) {
    
    this.flags = (short)constants[1];
    this.column = column;
    this.row = row;
    // depth is cast to byte, so values above 127 wrap: 200 becomes -56.
    this.depth = (byte)depth;
  }

  public static void clears() {
  }

}
