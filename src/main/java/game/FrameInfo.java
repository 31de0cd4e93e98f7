package game;

/**
 * One frame entry; AnimState.frameDuration returns its count field.
 */
public final class FrameInfo {

   // x offset (index), y offset (delay) and image id (count) of the frame
   public int index;
   public int count;
    public int delay;




   public static void clears() {
   }
    static {
        Static.regClass(139);
        cinitclone();
    }
public static void cinitclone() {
}
}
