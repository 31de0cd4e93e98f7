/*
 * Animation definition holding a count and the FrameInfo entries that an AnimState indexes by
 * frame.
 */
package game;

//class access modifier: PUBLIC
public final class AnimationDef {

    public int count;
    public FrameInfo[] frames;




   public static void clears() {
   }
    static {
        Static.regClass(41);
        cinitclone();
    }
public static void cinitclone() {
}
}
