package game2;

/**
 * A point on a 2D plane with additional integer values.
 */
public final class Point2 {
    /**
     * The horizontal position of the point.
     */
    public int x;
    /**
     * The vertical position of the point.
     */
    public int y;
    public int flag;
    /**
     * Starts at zero.
     */
    public int cooldown;
    public int distance;
    public int rank;
    private static int[] table;

    static {
        Static.regClass(155);
        cinitclone();
    }

    private static void initTable() {
        table = new int[1];
        table[0] = 0;
    }

    /**
     * Initializes the static state.
     */
    public static void cinitclone() {
        Point2.initTable();
    }

    /**
     * Constructs a point with default values.
     */
    public Point2() {
        super();
        // Reads table, so the static initializer must have run first. x, y and cooldown start at
        // 0, as do the unassigned flag, distance and rank.
        this.cooldown = Point2.table[0];
        this.x = Point2.table[0];
        this.y = Point2.table[0];
    }

    /**
     * Constructs a point with parameter values.
     */
    public Point2(int x, int y) {
        super();
        // Only x and y come from the arguments; cooldown is reset to 0.
        this.cooldown = Point2.table[0];
        this.x = x;
        this.y = y;
    }

    public static void clears() {}
}
