/*
 * Moves and draws one of two kinds of enemy, chosen by the constructor and stored in mode. The
 * three-argument constructor makes a single sprite tied to an Actor. That sprite rises to a random
 * anchor height, then homes in on the actor until it is close or its timer runs out. The
 * two-argument constructor makes a cluster of segments that drift upward and sway left and right
 * around anchorX. Both update and draw branch on mode, and update removes the enemy from
 * GameWorld.enemies when it is finished.
 */
package game2;

public final class Enemy {
	private int[] segmentX;
	private int[] segmentY;
	private int[] segmentDirection;
	private int x;
	private int y;
	private int anchorX;
	private int anchorY;
	private int phase;
	private int mode;
	private int timer;
	private Actor target;

	/**
	 * Filled by initConstants from the static block, which runs before any constructor; every
	 * method and both constructors index into it.
	 */
	private static int[] constants;

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	public final void update() {
		if (isEqual(mode, constants[2])) {
			// A missing target ends the enemy at once, so the homing steps never read fields of a
			// null Actor.
			if (isNull(target)) {
				GameWorld.enemies.removeElement(this);
			} else if (isEqual(phase, constants[2])) {
				if (isGreater(y, anchorY)) {
					y -= constants[3];
					// Adds 1 minus ticks % 3, giving a sideways jitter of +1, 0 or -1 for
					// non-negative ticks; at tick 7 the step is 1 - 1 = 0.
					x += constants[2] - GameLoop.ticks % constants[9];
				} else {
					phase = constants[3];
				}

				// The timer is held at constants[10] for the whole climb, so the countdown only
				// starts once phase leaves constants[2].
				timer = constants[10];
			} else {
				--timer;

				// When it is far from the target on both axes it closes 1/constants[7] of the gap
				// per update, otherwise 1/constants[12]. Integer division makes the step zero once
				// the gap is smaller than the divisor.
				if (isAtLeast(TrigTable.abs(target.posX - x), constants[11])
						&& isAtLeast(TrigTable.abs(target.posY - y),
								constants[11])) {
					x += (target.posX - x) / constants[7];
					y += (target.posY - y) / constants[7];
				} else {
					x += (target.posX - x) / constants[12];
					y += (target.posY - y) / constants[12];
				}

				// Once the timer goes negative, the enemy sticks to the actor at posY minus half
				// its height until the timer falls below constants[13].
				if (isNegative(timer)) {
					x = target.posX;
					y = target.posY - target.height / constants[3];

					if (isLess(timer, constants[13])) {
						GameWorld.enemies.removeElement(this);
					}
				} else if (isLess(TrigTable.abs(target.posX - x), constants[7])
						&& isLess(TrigTable.abs(target.posY - y), constants[7])) {
					GameWorld.enemies.removeElement(this);
				}
			}
		} else if (isEqual(mode, constants[3])) {
			for (int i = constants[6]; isLess(i, segmentX.length); i++) {
				// Each segment rises by ticks % constants[4], so its climb speed changes from tick
				// to tick.
				segmentY[i] -= GameLoop.ticks % constants[4];

				if (isEqual(segmentDirection[i], constants[8])) {
					segmentX[i] -= constants[2];
				} else {
					segmentX[i] += constants[2];
				}

				// Direction flips once a segment reaches anchorX - constants[1] or anchorX +
				// constants[1], which keeps it inside that band.
				if (!isGreater(segmentX[i], anchorX - constants[1])
						|| isAtLeast(segmentX[i], anchorX + constants[1])) {
					segmentDirection[i] = -segmentDirection[i];
				}

				// Any single segment going above zero removes the whole cluster.
				if (isNegative(segmentY[i])) {
					GameWorld.enemies.removeElement(this);
				}
			}
		}
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static void initConstants() {
		constants = new int[16];
		constants[0] = 0x5B ^ 0x6D ^ (0x4E ^ 0x50);
		constants[1] = 0x58 ^ 0x5 ^ (0x1A ^ 0x53);
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 0xB2 ^ 0xB7;
		constants[5] = ~0xE82 & 0xFAE;
		constants[6] = (0x5 ^ 0xF) & ~(0xAC ^ 0xA6);
		constants[7] = 0x71 ^ 0x7B;
		constants[8] = -(1);
		constants[9] = 3;
		constants[10] = 0x52 ^ 0x36;
		constants[11] = 0x71 ^ 87 ^ (0xB3 ^ 0xA7);
		constants[12] = 0x95 ^ 0x91;
		constants[13] = -(30 + 131 - 130 + 126
				^ 78 + 55 - 28 + 47);
		constants[14] = -(~0x4888 & 0x78EB) & (~0x4800 & 0x7DFB);
		constants[15] = -(~0x39C & 0x7BFE) & (~4 & 0x7DFF);
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	public static void initStatics() {
		initConstants();
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	public final void draw(ScaledGraphics graphics) {
		if (isEqual(mode, constants[2])) {
			// Frame constants[14] is shown while ticks % constants[4] exceeds 2 and constants[15]
			// otherwise, so every enemy animates in step.
			if (isGreater(GameLoop.ticks % constants[4], constants[3])) {
				Renderer.drawFrame(graphics, constants[14], x, y, constants[6], constants[9]);
			} else {
				Renderer.drawFrame(graphics, constants[15], x, y, constants[6], constants[9]);
			}
		} else {
			for (int i = constants[6]; isLess(i, segmentX.length); i++) {
				if (isGreater(GameLoop.ticks % constants[4], constants[3])) {
					Renderer.drawFrame(graphics, constants[14], segmentX[i], segmentY[i],
							constants[6], constants[9]);
				} else {
					Renderer.drawFrame(graphics, constants[15], segmentX[i], segmentY[i],
							constants[6], constants[9]);
				}
			}
		}
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	public Enemy(int startX, int startY, Actor actor) {
		x = startX;
		y = startY;

		anchorX = x;
		// The climb target sits above the start by TrigTable.randomInt(constants[0]) plus
		// constants[1].
		anchorY = y - (TrigTable.randomInt(constants[0]) + constants[1]);

		phase = constants[2];
		mode = constants[2];
		target = actor;
	}

	public Enemy(int anchorX1, int anchorY1) {
		phase = constants[2];
		mode = constants[3];
		anchorX = anchorX1;
		anchorY = anchorY1;
		segmentX = new int[constants[4]];
		segmentY = new int[constants[4]];
		segmentDirection = new int[constants[4]];
		timer = constants[5];

		for (int i = constants[6]; isLess(i, segmentX.length); i++) {
			segmentX[i] = TrigTable.randomRange(
					anchorX1 - constants[1],
					anchorX1 + constants[1]);
			segmentY[i] = anchorY1 - constants[7];

			// Even indices start moving right (+1) and odd ones left (-1), so neighbouring
			// segments sway in opposite directions.
			segmentDirection[i] = isZero(i % constants[3]) ? constants[2]
					: constants[8];
		}
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	public static void clears() {
	}

	static {
		Static.regClass(31);

		initStatics();
	}
}
