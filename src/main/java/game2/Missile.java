/*
 * Moves one projectile toward the actor at index constants[5] of GameWorld.actors. A positive
 * constant below constants[0] selects a falling stage with gravity. Otherwise each update re-aims
 * along TrigTable.atan2 of the gap to the target, passing angle, which grows by one per update, to
 * cosScaled and sinScaled. The missile removes itself from GameWorld.missiles when it enters a box
 * around its target point.
 */
package game2;

public final class Missile {
	private int targetX;
	private int targetY;
	private int x;
	private int y;
	private int velocityX;
	private int velocityY;
	private int constant;
	private int angle;
	private int index;

	private static int[] constants;
	private static int[] lookupTable;

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	public final void update() {
		if (isPositive(constant) && isLess(constant, constants[0])) {
			x += velocityX;
			y += velocityY;

			// Gravity adds 2 to velocityY per update. velocityX is eased by 1 toward the range -2
			// to 2, so a speed of 5 becomes 4 on the next update.
			velocityY += constants[1];

			if (isLess(velocityX, constants[2])) {
				velocityX += constants[3];
			}

			if (isGreater(velocityX, constants[1])) {
				velocityX -= constants[3];
			}

			// When the vertical speed equals constants[4], the falling stage ends: constant takes
			// a new value and the velocity is aimed at the last stored target.
			if (isEqual(velocityY, constants[4])) {
				if (isEqual(constant, constants[1])) {
					constant = constants[5];
				} else {
					constant = constants[0];
				}

				angle = constants[6];
				velocityX = TrigTable.cosScaled(TrigTable.atan2(targetX - x,
						targetY - y), angle);
				velocityY = TrigTable.sinScaled(TrigTable.atan2(targetX - x,
						targetY - y), angle);
			}
		} else {
			Actor actor = (Actor) GameWorld.actors.elementAt(constants[5]);

			targetX = actor.posX;
			// The aim point is halfWidth above the actor's position and is refreshed on every
			// update, so a moving actor is followed.
			targetY = actor.posY - actor.halfWidth;

			x += velocityX;
			y += velocityY;

			angle += constants[3];
			velocityX = TrigTable.cosScaled(TrigTable.atan2(targetX - x,
					targetY - y), angle);
			velocityY = TrigTable.sinScaled(TrigTable.atan2(targetX - x,
					targetY - y), angle);
			index += constants[3];

			// index counts updates and wraps back to constants[5] on reaching the value in slot
			// constants[5] of lookupTable.
			if (isEqual(index, lookupTable[constants[5]])) {
				index = constants[5];
			}

			// Hit test: within stepSize of targetX horizontally and within halfWidth of targetY
			// vertically, with all bounds exclusive.
			if (isLess(x, targetX + actor.stepSize)
					&& isGreater(x, targetX - actor.stepSize)
					&& isLess(y, targetY + actor.halfWidth)
					&& isGreater(y, targetY - actor.halfWidth)) {
				GameWorld.missiles.removeElement(this);
			}
		}
	}

	public static void initStatics() {
		initConstantsTables();

		int[] array = new int[constants[7]];
		array[constants[5]] = constants[8];
		array[constants[3]] = constants[9];
		array[constants[1]] = constants[6];

		array = new int[constants[7]];
		array[constants[5]] = constants[8];
		array[constants[3]] = constants[9];
		array[constants[1]] = constants[6];

		array = new int[constants[7]];
		array[constants[5]] = constants[0];
		array[constants[3]] = constants[3];
		array[constants[1]] = constants[0];

		// lookupTable keeps this third array; its slot constants[5] holds constants[0], the wrap
		// point that update uses for index.
		lookupTable = array;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static void initConstantsTables() {
		constants = new int[10];
		constants[0] = 0x70 ^ 0x43 ^ (0x11 ^ 0x26);
		constants[1] = 2;
		constants[2] = -2;
		constants[3] = 1;
		constants[4] = 0x27 ^ 0x21;
		constants[5] = 1 & (1 ^ -1);
		constants[6] = 168 + 145 - 300 + 166
				^ 76 + 65 - 30 + 73;
		constants[7] = 3;
		constants[8] = 23 + 28 - -68 + 18
				^ 58 + 127 - 183 + 129;
		constants[9] = 0xE9 ^ 0x98 ^ (0x4E ^ 0x3A);
	}

	public static void clears() {
	}

	static {
		Static.regClass(48);
		initStatics();
	}
}
