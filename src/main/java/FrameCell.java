// Describes one animation frame
public final class FrameCell {

	public int sourceX;
	public int sourceY;
	/**
	 * AnimationState.getDuration returns this value for the current frame.
	 */
	public int delay;

	static {
		Static.regClass(139);
		cinitclone();
	}

	public static void cinitclone() {}


	public static void clears(){

	}


}
