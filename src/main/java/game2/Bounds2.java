/*
 * Holds a mutable rectangle as four signed 16-bit edges. The constructor stores them exactly as
 * passed, with no ordering or range check.
 */
package game2;

public final class Bounds2 {

    public short  left;
    public short  top;
    public short  right;
    public short  bottom;
    
    static { Static.regClass(82); Bounds2.cinitclone(); }    

    public static void cinitclone() {
    }
    
    public Bounds2(short l1, short t, short r, short b) 
    {
        left = l1;
        top = t;
        right = r;
        bottom = b;
    } 

    public static void clears() {
    }
}
