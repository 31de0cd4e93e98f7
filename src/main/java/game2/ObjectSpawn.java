package game2;

/**
 * Describes an object placed on a grid. The constructor looks up its cell type in the shared
 * tileTypes table and stores the row divided by 1000, so a row of 2500 becomes 2.
 */
public final class ObjectSpawn
{
  public int columnIndex;
  public int rowIndex;
  public Cell tileType;
  public short flags;
  private static int[] constants;
  public static Cell[] tileTypes;

  static {
    Static.regClass(172);
    cinitclone();
  }

  public ObjectSpawn(byte typeIndex, int columnIndex, int rowIndex, short flags) {
    // tileTypes must be filled before construction, and a negative byte index throws.
    tileType = tileTypes[typeIndex];
    this.columnIndex = columnIndex;
    this.rowIndex = (rowIndex / constants[0]);
    this.flags = flags;
  }

  private static void initConstants() {
    constants = new int[] { 1000 };
  }

  public static void cinitclone() {
    initConstants();
  }

  public static void clears() {
  }

}
