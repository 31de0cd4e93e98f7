/*
 * Holds scroll bounds and a position for a list. The constructor sets offset to start and both
 * limit and position to end, and pageSize starts at 3.
 */
package game;

public final class ScrollState {
    public int offset;
    public int pageSize = constants[0];
    public int position;
    public int limit;
    public boolean wrap;

    static {
        Static.regClass(92);
        cinitclone();
    }

    public ScrollState(int start, int end) {
        offset = start;
        limit  = end;
        position   = end;
        // wrap comes from a constant, not a parameter, so every new instance starts with the same
        // setting.
        wrap   = constants[1] != 0;
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[2];
        constants[0] = "   ".length();
        constants[1] = (0x73 ^ 0x38
                       ^ 0x7A ^ 0x61)
                     & (0x36 ^ 0x47
                        ^ 0x49 ^ 0x68 ^ -" ".length());
    }

    public static void cinitclone()  { initConstants(); }
    public static void clears() {}
}
