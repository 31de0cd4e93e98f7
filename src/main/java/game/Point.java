/*
 * Mutable position record that also carries size, delay and span fields. Both constructors set
 * delay from the one-entry constant table, which holds 0. The static block fills that table when
 * the class loads, before any instance can be built.
 */
package game;

public final class Point
{
    /*
     * Constant table filled by initConstants()
     */
    private static int[] constants;
    private static final int zero = 0;

    public int x;
    public int y;
    public int width;
    public int height;
    public int delay;
    public int span;

    /**
     * Width, height and span are never set here and stay 0.
     */
    public Point() {
        this.delay = Point.constants[Point.zero];
        this.x = Point.constants[Point.zero];
        this.y = Point.constants[Point.zero];
    }

    /**
     * Only x, y and delay are set here, so width, height and span keep the default 0.
     */
    public Point(final int x, final int y) {
        this.delay = Point.constants[Point.zero];
        this.x = x;
        this.y = y;
    }

    public static void cinitclone()
    {
		initConstants();
    }

    private static void initConstants()
    {
        Point.constants = new int[1];
        Point.constants[Point.zero] = 0;
    }

    public static void clears() {
    }
    
    static {
        Static.regClass(155);
        cinitclone();
    }
}
