// A map position that checks whether it lies inside the visible area
public final class Camera {

	public static SkillEffect2 target;
	public byte flags;
	public int x;
	public int y;
	public int timer;
	public int count;
	private static int[] constants;

	static {
		Static.regClass(178);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}



	/**
	 * Sets the shared static target to the last effect in World.skillEffects whose animIndex2 is
	 * 202; if none matches, the previous target stays.
	 */
	public Camera(final int x, final int y) {
		this.timer = constants[0];
		this.flags = (byte) constants[0];
		this.x = x;
		this.y = y;
		int i = constants[0];
		while (i < World.skillEffects.size()) {
			final SkillEffect2 skillEffect2 = (SkillEffect2) World.skillEffects.elementAt(i);
			if (skillEffect2.animIndex2 == constants[4]) {
				target = skillEffect2;
			}
			++i;
		}
	}

	/**
	 * The bounds are inclusive. With minY 0 and viewHeight 100, y from 0 to 130 counts as visible.
	 */
	public final boolean isVisible() {
		if (this.x < World.minX) {
			return constants[0] != 0;
		}
		if (this.x > World.minX + World.viewWidth) {
			return constants[0] != 0;
		}
		if (this.y < World.minY) {
			return constants[0] != 0;
		}
		// the visible area reaches constants[1] pixels below the view
		if (this.y > World.minY + World.viewHeight + constants[1]) {
			return constants[0] != 0;
		}
		// hidden while the target effect is in phase constants[2]
		if (Camera.target != null && Camera.target.animPhase == constants[2]) {
			return constants[0] != 0;
		}
		return constants[3] != 0;
	}

	private static void initConstants() {
		(constants = new int[5])[0] = 0;
		Camera.constants[1] = 30;
		Camera.constants[2] = 8;
		Camera.constants[3] = 1;
		Camera.constants[4] = 202;
	}


	public static void clears(){

	}

}
