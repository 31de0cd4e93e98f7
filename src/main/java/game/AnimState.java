/*
 * Per-actor animation playback state: which AnimationDef plays, its current frame and whether it
 * runs.
 */
package game;

public final class AnimState {

    public Actor owner;
    public SkillEffect sprite;
    public AnimationDef animation;

    public int frame;
    public boolean active;




   /**
    * Returns count of the current frame; animation must be set and frame must index
    * animation.frames.
    */
   public final int frameDuration() {
      return animation.frames[frame].count;
   }

   public static void clears() {
   }
    static {
        Static.regClass(117);
        cinitclone();
    }
public static void cinitclone() {
}
}
