/*
 * Holds one animation's playback state: a sprite, a layer, an active flag and a position in a
 * frame table.
 */
package game2;

public final class AnimationState {

    public Actor2 sprite;
    public Actor layer;
    public int frameIndex;
    public FrameTable frames;
    public boolean active;

    static {
        Static.regClass(117);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

    /**
     * Returns the z of the point at frameIndex, so frames must be set and frameIndex must lie
     * inside points.
     */
    public final int getFrameDuration() {
        return this.frames.points[this.frameIndex].z;
    }
}
