/*
 * Turns touch drags in a lower-left screen region into held and pressed direction keys, and draws
 * a small centered hint panel. An instance's update anchors a virtual stick at the first accepted
 * press and measures the drag from that anchor. It then sets one entry of Clock.keyHeld and
 * Clock.keyPressed by angle sector, and releases them all when the pointer lifts. The hint side is
 * static: show, showHint or setHint store text and mark it dirty, render draws it, and reset
 * blanks it.
 */
package game;

public final class DialogPanel {

	/**
	 * Set by setHint and cleared by reset; render draws nothing while it is false.
	 */
	static boolean dirty;
	public static boolean visible;
	/**
	 * Count stored by setHint; render shows a visible hint only at 4990 or below, so after show's
	 * 5000 it must fall by at least 10 first.
	 */
	public static int remaining;
	private static String currentText;
	private static String subtitle;
	private boolean initialized;
	private int startX;
	private int touchX;
	private int startY;
	private int touchY;
	private int lastX;
	private int lastY;
	private int distance;
	private int angle;
	private int deltaX;
	/**
	 * Knob travel of 28; a 56-by-56 square around the anchor bounds the knob.
	 */
	private int radius = constants[0];
	private int deltaY;
	private int distSq;
	private int destX;
	private int destY;

	static {
		Static.regClass(37);
		cinitclone();
	}

	/* Releases all directional keys. */
	private static void clearFlags() {
		// Writes false to keyHeld slots 1, 2, 3, 4 and 6, the same five slots update sets;
		// keyPressed is left as it is.
		Clock.keyHeld[constants[4]] = constants[1] != 0;
		Clock.keyHeld[constants[3]] = constants[1] != 0;
		Clock.keyHeld[constants[2]] = constants[1] != 0;
		Clock.keyHeld[constants[5]] = constants[1] != 0;
		Clock.keyHeld[constants[6]] = constants[1] != 0;
	}

	public static void render(ScaledGraphics g) {
		String hintText = currentText;

		// When set, GameState.overrideText replaces the stored text in every layout below.
		if (GameState.overrideText != null) {
			hintText = GameState.overrideText;
		}

		if (dirty && (!visible || remaining <= constants[16])
				&& World.hideCursor == false) {
			// The frame is 128 wide and 40 tall at y 10, and starts 64 left of centerX so it is
			// centered.
			Hud.drawFrame(Clock.centerX - constants[17], constants[18],
					constants[19], constants[20], g);

			if (visible) {
				// The icon sits 10 left of where centered text would begin: centerX 120 and width
				// 80 put it at x 70, with the text itself drawn from centerX + 5 at y 23.
				Clock.drawIcon(Clock.centerX - Font.largeFont.stringWidth(hintText)
						/ constants[3] - constants[18], constants[21], g);
				Font f = Font.largeFont;
				f.drawString(g, hintText, Clock.centerX + constants[22],
						constants[23], constants[3]);
			} else {
				// Without visible, a subtitle splits the panel into two lines at y 18 and 32;
				// otherwise the single line uses y 23.
				String sub = subtitle;
				if (sub != null) {
					Font f = Font.largeFont;
					f.drawString(g, hintText, Clock.centerX, constants[24], constants[3]);
					Font d = Font.defaultFont;
					d.drawString(g, sub, Clock.centerX, constants[25], constants[3]);
				} else {
					Font f = Font.largeFont;
					f.drawString(g, hintText, Clock.centerX, constants[23], constants[3]);
				}
			}
		}
	}

	/**
	 * A null text is ignored entirely, so sub and count are not stored either; any other call
	 * marks the panel dirty.
	 */
	public static void setHint(String text, String sub, int count) {
		if (text != null) {
			dirty = constants[4] != 0;
			currentText = text;
			subtitle = sub;
			remaining = count;
		}
	}

	/* False when the recent touch samples moved on both axes. */
	private static boolean hasClearPath() {
		int i;

		// An actor of kind 3 skips the check and always counts as clear.
		if (Actor.getInstance().kind == constants[2]) {
			return constants[4] != 0;
		}

		// Checks the sample pairs 2–1 and 1–0; a step of more than 2 on both x and y in either
		// pair returns false, and any exception counts as clear.
		i = constants[3];
		while (i > 0) {
			try {
				if (MathUtil.absValue(Clock.touchPoints[i].x -
						Clock.touchPoints[i - constants[4]].x) > constants[3]
						&& MathUtil.absValue(Clock.touchPoints[i].y -
						Clock.touchPoints[i - constants[4]].y) > constants[3]) {
					return constants[1] != 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return constants[4] != 0;
			}
			i--;
		}
		return constants[4] != 0;
	}

	/* Turns a drag in the lower-left screen area into directional key presses. */
	public final void update() {
		// Works only while the pointer is down with no tap pending; otherwise the else branch
		// re-parks the anchor and releases the keys.
		if (Clock.pointerDown && !Clock.tapPending) {
			touchX = Clock.pressX;
			touchY = Clock.pressY;

			// On a 480 by 320 screen only presses with x of 140 or less and y of 160 or more pass;
			// others return without touching the keys.
			if (touchX > (Clock.screenWidth >> constants[4]) - constants[7]
					|| touchY < Clock.screenHeight >> constants[4]) {
				return;
			}

			// The first frame of a drag anchors start and destination at the press point;
			// initialized stops later frames from re-anchoring.
			if (!initialized) {
				destX = touchX;
				startX = destX;
				destY = touchY;
				startY = destY;
			}

			initialized = constants[4] != 0;
			deltaX = Clock.pointerX - startX;
			deltaY = Clock.pointerY - startY;
			distSq = deltaX * deltaX + deltaY * deltaY;
			distance = MathUtil.isqrt(distSq);

			// Dead zone: drags of 4 or less on both axes return early and leave whatever keys the
			// previous frame set.
			if (Math.abs(deltaX) <= constants[5]
					&& Math.abs(deltaY) <= constants[5]) {
				return;
			}

			angle = MathUtil.atan2(deltaX, deltaY);

			// Inside the square the knob follows the pointer; outside, it is projected onto the
			// radius along the drag, so delta (60, 80) with distance 100 gives offset (16, 22) by
			// integer division.
			if (Clock.isPointerIn(startX - radius, startY - radius,
					radius << constants[4], radius << constants[4])) {
				destX = Clock.pointerX;
				destY = Clock.pointerY;
			} else {
				// A zero distance would divide by zero, so the last valid knob position is reused,
				// as it is when the projected point falls outside the square.
				if (distance != constants[1]) {
					destY = deltaY * radius / distance;
					destX = deltaX * radius / distance;
					destX += startX;
					destY += startY;

					if (!MathUtil.isInRect(startX - radius, startY - radius,
							radius << constants[4], radius << constants[4],
							destX, destY)) {
						destX = lastX;
						destY = lastY;
					} else {
						lastX = destX;
						lastY = destY;
					}
				} else {
					destX = lastX;
					destY = lastY;
				}
			}

			// Keys are released before a sector is chosen, so at most one sector's key stays held.
			clearFlags();

			if (!hasClearPath()) {
				clearFlags();
				return;
			}

			// Angle sectors: (340,360] or (0,90] set slot 6, (290,340] slot 3, (250,290] slot 2,
			// (200,250] slot 1 and (90,200] slot 4; an angle in none of these leaves all keys
			// released. Each match also sets World.actionMode to 0.
			if ((angle <= constants[8] && angle > constants[9])
					|| (angle > 0 && angle <= constants[10])) {

				World.actionMode = constants[1];
				Clock.keyHeld[constants[6]] = constants[4] != 0;
				Clock.keyPressed[constants[6]] = constants[4] != 0;
				return;

			}

			if (angle > constants[11] && angle <= constants[9]) {

				World.actionMode = constants[1];
				Clock.keyHeld[constants[2]] = constants[4] != 0;
				Clock.keyPressed[constants[2]] = constants[4] != 0;
				return;

			}

			if (angle > constants[12] && angle <= constants[11]) {

				World.actionMode = constants[1];
				Clock.keyHeld[constants[3]] = constants[4] != 0;
				Clock.keyPressed[constants[3]] = constants[4] != 0;
				return;

			}

			if (angle > constants[13] && angle <= constants[12]) {

				World.actionMode = constants[1];
				Clock.keyHeld[constants[4]] = constants[4] != 0;
				Clock.keyPressed[constants[4]] = constants[4] != 0;
				return;

			}

			if (angle > constants[10] && angle <= constants[13]) {

				World.actionMode = constants[1];
				Clock.keyHeld[constants[5]] = constants[4] != 0;
				Clock.keyPressed[constants[5]] = constants[4] != 0;
				return;

			}

		} else {
			// On release the anchor parks at (50, screenHeight − 50) and initialized clears, so
			// the next press re-anchors.
			destX = constants[14];
			startX = destX;
			destY = Clock.screenHeight - constants[14];
			startY = destY;
			initialized = constants[1] != 0;
			clearFlags();
		}
	}

	/**
	 * Both show variants pass count 5000 and set visible, which switches render to the icon
	 * layout.
	 */
	public static void show(String text) {
		setHint(text, null, constants[15]);
		visible = constants[4] != 0;
	}

	public static void showHint() {
		setHint(Strings.hintText, null, constants[15]);
		visible = constants[4] != 0;
	}

	/**
	 * Clears the text, subtitle, count and both flags, so render draws nothing until setHint runs
	 * again.
	 */
	public static void reset() {
		currentText = "";
		subtitle = null;
		visible = constants[1] != 0;
		remaining = constants[1];
		dirty = constants[1] != 0;
	}

	public static void clears() {
	}

	public static void cinitclone() {
		initConstants();
	}

	/**
	 * Starts unanchored, so the first accepted press sets the anchor.
	 */
	public DialogPanel() {
		initialized = constants[1] != 0;
	}

	private static int[] constants;

	private static void initConstants() {
		constants = new int[26];
		constants[0] = 28;
		constants[1] = 0;
		constants[2] = 3;
		constants[3] = 2;
		constants[4] = 1;
		constants[5] = 4;
		constants[6] = 6;
		constants[7] = 100;
		constants[8] = 360;
		constants[9] = 340;
		constants[10] = 90;
		constants[11] = 290;
		constants[12] = 250;
		constants[13] = 200;
		constants[14] = 50;
		constants[15] = 5000;
		constants[16] = 4990;
		constants[17] = 64;
		constants[18] = 10;
		constants[19] = 128;
		constants[20] = 40;
		constants[21] = 30;
		constants[22] = 5;
		constants[23] = 23;
		constants[24] = 18;
		constants[25] = 32;
	}
}
