// A set of animation frames
public final class FrameSet {

	public int frameCount;
	/**
	 * frames is indexed by AnimationState.frameIndex; each FrameCell supplies its delay.
	 */
	public FrameCell[] frames;

	static {
		Static.regClass(41);
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears(){

	}
}
