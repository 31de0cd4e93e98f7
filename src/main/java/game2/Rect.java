/*
 * Holds four public int edges; loading the class calls Static.regClass(153), then the empty
 * cinitclone hook.
 */
package game2;

public final class Rect
{
    public int bottom;
    public int right;
    public int top;
    public int left;
    
    static {
        Static.regClass(153);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
