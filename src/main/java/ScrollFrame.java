/**
 * Holds one Scroller.advance result: segment is the picked cell index (-1 from the constructor
 * when none), flipped marks a confirmed tap or hold on release, and active mirrors the drag state.
 */
public final class ScrollFrame {
    private static int[] constants;

    public ScrollFrame() {
        this.segment = ScrollFrame.constants[0];
        this.flipped = (ScrollFrame.constants[1] != 0);
    }

    static {
        Static.regClass(79);
        cinitclone();
    }

    public static void cinitclone() {
        buildFrameConstants();
    }

    private static void buildFrameConstants() {
        (constants = new int[2])[0] = -1;
        constants[1] = (0x3 ^ 0x56) & ~(0x44 ^ 0x1B);
    }

    public static void clears() {
    }

    public int segment;
    public boolean flipped;
    public boolean active;
}
