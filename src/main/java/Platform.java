/**
 * Turns device key codes into pressed flags in MainCanvas's shared keyDown and keyPressed arrays,
 * and draws three soft keys. update reads those same slots, or asks UiState.canActivate, to fire
 * each soft key, then flushes MainCanvas keys and events. The constants table must be built on
 * class load before any of these methods index it.
 */
public abstract class Platform {

	/**
	 * A null soft key is skipped by update, and render passes all three as they are.
	 */
	SoftKey first;

	SoftKey third;

	SoftKey second;

	/**
	 * Marks the key slot bound to the given key code as pressed.
	 */
	public void handleCommand(int cmd) {
		// constants[2] is 1, so both flags become true. Paired codes share a slot, and unlisted
		// codes change nothing. For example, -5 or 10 sets slot constants[6], which update checks
		// before firing first.
		switch (cmd) {
		case (-2):
		case (-39):
			MainCanvas.keyDown[Platform.constants[1]] = constants[2] != 0;
			MainCanvas.keyPressed[Platform.constants[1]] = constants[2] != 0;
			break;
		case (-1):
		case (-38):
			MainCanvas.keyDown[Platform.constants[3]] = constants[2] != 0;
			MainCanvas.keyPressed[Platform.constants[3]] = constants[2] != 0;
			break;
		case (-7):
		case (-22):
			MainCanvas.keyDown[Platform.constants[4]] = constants[2] != 0;
			MainCanvas.keyPressed[Platform.constants[4]] = constants[2] != 0;
			break;
		case (-6):
		case (-21):
			MainCanvas.keyDown[Platform.constants[5]] = constants[2] != 0;
			MainCanvas.keyPressed[Platform.constants[5]] = constants[2] != 0;
			break;
		case (-5):
		case (10):
			MainCanvas.keyDown[Platform.constants[6]] = constants[2] != 0;
			MainCanvas.keyPressed[Platform.constants[6]] = constants[2] != 0;
			break;
		}
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static void initTable() {
		constants = new int[8];
		constants[0] = (123 + 73 - 185 + 123 ^ 144 + 76 - 55 + 4)
				& (0xcc ^ 0x85 ^ (0xdb ^ 0xbd) ^ -" ".length());
		constants[1] = 58 + 109 - 96 + 83 ^ 33 + 99 - 11 + 25;
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = 0xa9 ^ 0xa4;
		constants[5] = 0x42 ^ 0x4e;
		constants[6] = 0x7c ^ 0x79;
		constants[7] = -" ".length();
	}

	private static int[] constants;

	public void render(ScaledGraphics g) {
		// Subtracting the current offsets draws the bar in unshifted coordinates, over a clip the
		// size of the whole canvas.
		g.translate(-g.getOffsetX(), -g.getOffsetY());

		g.setClip(constants[0], constants[0], MainCanvas.width, MainCanvas.height);
		SoftKeyBar.drawDivider(g);
		// The order passed is second, first, third, not the field order.
		SoftKeyBar.drawSoftKeys(g, second, first, third);
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * The keys are checked in turn, so several can fire in one call. The pressed flag is cleared
	 * before dispatch so a single press fires once. focusIndex is set to -1 (constants[7]) both
	 * before and after dispatch.
	 */
	public void update() {
		// Fire each soft key whose key is pressed or which can be activated.
		if (isNotNull(first)
				&& (!isZero(MainCanvas.keyPressed[constants[6]] ? 1 : 0)
						|| isNonZero(UiState.canActivate(first) ? 1 : 0))) {
			MainCanvas.keyPressed[constants[6]] = constants[0] != 0;
			MainCanvas.keyActive = constants[0] != 0;
			UiState.focusIndex = constants[7];
			MainCanvas.keyHandled = constants[0] != 0;

			if (isNotNull(first)) {
				first.dispatch();
			}
			UiState.focusIndex = constants[7];

		}

		if (isNotNull(second)
				&& (!isZero(MainCanvas.keyPressed[constants[5]] ? 1 : 0)
						|| isNonZero(UiState.canActivate(second) ? 1 : 0))) {
			MainCanvas.keyPressed[constants[5]] = constants[0] != 0;
			MainCanvas.keyActive = constants[0] != 0;
			UiState.focusIndex = constants[7];
			MainCanvas.keyHandled = constants[0] != 0;

			if (isNotNull(second)) {
				second.dispatch();
			}
			UiState.focusIndex = constants[7];

		}

		if (isNotNull(third)
				&& (!isZero(MainCanvas.keyPressed[constants[4]] ? 1 : 0)
						|| isNonZero(UiState.canActivate(third) ? 1 : 0))) {
			MainCanvas.keyPressed[constants[4]] = constants[0] != 0;
			MainCanvas.keyActive = constants[0] != 0;
			MainCanvas.keyHandled = constants[0] != 0;
			UiState.focusIndex = constants[7];

			if (isNotNull(third)) {
				third.dispatch();
			}
			UiState.focusIndex = constants[7];

		}

		// Runs whether or not any key fired.
		MainCanvas.flushKeys();
		MainCanvas.flushEvents();
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	public static void clearStatics() {
	}

	public static void initClass() {
		initTable();
	}

	// Global initializer
	static {
		Static.regClass(91);
		initClass();
	}
}
