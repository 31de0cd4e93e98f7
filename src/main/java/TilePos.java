/**
 * Grid cell given by column and row, with a weight that stays zero when the two-argument
 * constructor is used.
 */
public final class TilePos {
    public int col;
    public int row;
    public int weight;

    static {
        Static.regClass(159);
        cinitclone();
    }

    public TilePos(int col, int row, int tf) {
        this.col = col;
        this.row = row;
        this.weight = tf;
    }

    public TilePos(int col, int row) {
        this.col = col;
        this.row = row;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
