/**
 * Tracks one animation's place in a FrameSet; getDuration returns the delay of the frame at
 * frameIndex, so frameIndex must be a valid index into frameSet.frames.
 */
public final class AnimationState {

	public final int getDuration() {
		return frameSet.frames[frameIndex].delay;
	}

	public Actor layer;
	public FrameSet frameSet;
	public SkillEffect2 slot;
	public boolean visible;
	public int frameIndex;

	static {
		Static.regClass(117);
		cinitclone();
	}

	public static void cinitclone() {}



	public static void clears(){

	}


}
