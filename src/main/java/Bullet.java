/**
 * Sprite whose int state selects one of six Game images. advance moves frameIndex on a per-state
 * cadence, and draw uses frameIndex to choose the region of that image. The static block builds
 * the shared constants table on class load, so the table exists before any constructor reads it.
 */
public final class Bullet {

	private int y;
	private int x;
	private int state;

	private static int[] constants;

	public static void initClass() {
		initLookup();
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	private static void initLookup() {
		constants = new int[11];
		constants[0] = (0xd6 ^ 0xa3 ^ (0x37 ^ 0x45))
				& (164 + 172 - 197 + 37 ^ 60 + 131 - 138 + 130 ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 163 + 171 - 184 + 32 ^ 129 + 29 - 30 + 50;
		constants[5] = 0x44 ^ 0x6e ^ (0x1e ^ 0x31);
		constants[6] = 0x14 ^ 0;
		constants[7] = 0x81 ^ 0xa0;
		constants[8] = 0xcc ^ 0xc3;
		constants[9] = 0x3f ^ 0x31;
		constants[10] = 0x2f ^ 0x27;
	}

	public int frameIndex;
	/**
	 * Counts calls only for the two-tick states. frameIndex moves on each call that leaves the
	 * counter even.
	 */
	private int timer;

	public Bullet(int x, int y, int state) {
		this.frameIndex = constants[0];
		this.timer = constants[0];
		this.x = x;
		this.y = y;
		this.state = state;
	}

	/**
	 * Steps the animation: type 0 every tick, types 1 to 5 every second tick.
	 */
	public final void advance() {
		// With constants[1] = 1 and constants[2] = 2, a call that takes timer from 1 to 2 adds one
		// to frameIndex, and the next call (2 to 3) does not.
		if (isEqual(this.state, constants[1])) {
			this.timer += constants[1];
			if (isZero(this.timer % constants[2])) {
				this.frameIndex += constants[1];
			}
		} else {
			// State 0 returns early after its increment. A state outside the listed ones changes
			// neither timer nor frameIndex, and advance never lowers frameIndex.
			if (isZero(this.state)) {
				this.frameIndex += constants[1];
				return;
			} else {
				if ((!isNotEqual(this.state, constants[2]))
						|| (!isNotEqual(this.state, constants[3]))
						|| (!isNotEqual(this.state, constants[4]))
						|| (isEqual(this.state, constants[5]))) {
					this.timer += constants[1];
					if (isZero(this.timer % constants[2])) {
						this.frameIndex += constants[1];
					}
				}
			}
		}
	}

	/**
	 * Draws this bullet.
	 */
	public final void draw(ScaledGraphics g) {
		// Each branch returns after drawing, so at most one image is drawn per call, and a state
		// with no branch draws nothing.
		if (isZero(this.state)) {
			// The offset argument is 3 * frameIndex and both size arguments are 3, so frame 4
			// passes offset 12.
			g.drawRegion(
					Game.bulletImage,
					constants[0],
					constants[3] * this.frameIndex,
					constants[3],
					constants[3],
					constants[0], this.x, this.y,
					constants[0]);
			return;
		}

		if (isEqual(this.state, constants[1])) {
			g.drawRegion(
					Game.flameImage,
					constants[0],
					constants[6] * this.frameIndex,
					constants[6],
					constants[6],
					constants[0], this.x, this.y,
					constants[7]);
			return;
		}
		if (isEqual(this.state, constants[2])) {
			g.drawRegion(
					Game.rocketImage,
					constants[0],
					constants[8] * this.frameIndex,
					constants[9],
					constants[8],
					constants[0], this.x
							+ constants[6], this.y
							+ constants[4],
					constants[6]);
			return;
		}
		if (isEqual(this.state, constants[3])) {
			// Shifting by constants[3] = 3 multiplies by 8, so frame 2 passes offset 16. The smoke
			// branch computes the same offset.
			g.drawRegion(
					Game.sparkImage,
					constants[0],
					this.frameIndex << constants[3],
					constants[10],
					constants[10],
					constants[0], this.x
							+ constants[6], this.y
							+ constants[4],
					constants[6]);
			return;
		}
		if (isEqual(this.state, constants[4])) {
			g.drawRegion(
					Game.smokeImage,
					constants[0],
					this.frameIndex << constants[3],
					constants[10],
					constants[10],
					constants[0], this.x
							+ constants[6], this.y
							+ constants[4],
					constants[6]);
			return;
		}
		if (isEqual(this.state, constants[5])) {
			g.drawRegion(
					Game.blastImage,
					constants[0],
					constants[9] * this.frameIndex,
					constants[9],
					constants[9],
					constants[0], this.x
							+ constants[6], this.y
							+ constants[4],
					constants[6]);
		}
	}

	public static void clearStatics() {
	}

	static {
		// Registration comes first, then initClass fills constants, so the table is ready before
		// any Bullet is built.
		Static.regClass(33);

		initClass();
	}
}
