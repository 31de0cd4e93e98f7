/*
 * Keeps one static hint message, with an optional subtitle and duration. setMessage, show and
 * showDefault fill it, reset empties it, and draw paints it in a frame near the top centre. Each
 * instance also acts as a virtual joystick: updateTarget, called once per frame, reads press and
 * pointer positions from Screen and writes one of five direction slots into Screen.keyHeld and
 * Screen.keyPressed. The anchor, the knob position and the last valid knob position persist
 * between calls until the pointer is released.
 */
package game2;

/**
 * On-screen hint box, plus the touch joystick in the lower-left screen quarter that turns drags into direction keys.
 */
public final class HintPointer {
	private boolean initialized;
	private int startX;
	private int startY;
	private int currentX;
	private int currentY;
	/**
	 * Press position copied from Screen.pressX/pressY. It is used for the region test and, on the
	 * first frame of a press, as the anchor.
	 */
	private int targetXPos;
	private int targetY;
	private int distance;
	private int distanceSquared;
	private int deltaX;
	private int deltaY;
	/**
	 * Drag direction from TrigTable.atan2(deltaX, deltaY); its range decides which direction slot
	 * is pressed.
	 */
	private int angle;
	/**
	 * Set by show and showDefault. While it is set, draw uses the pointer-icon layout and hides
	 * the box once duration exceeds its limit.
	 */
	public static boolean ready;
	public static int duration;
	/**
	 * Set by setMessage for a non-null message and cleared by reset; draw paints nothing while it
	 * is cleared.
	 */
	static boolean visible;
	private static String message;
	private static String subtitle;
	/**
	 * Last knob position that fell inside the square around the anchor. It is reused when a
	 * clamped position lands outside that square or the distance is zero.
	 */
	private int lastX;
	private int lastY;
	private static int[] constants;
	/**
	 * Half the side of the square around the anchor that bounds the knob; the static initializer
	 * has filled constants before any instance exists.
	 */
	private int radius = HintPointer.constants[0];

	static {
		Static.regClass(37);
		cinitclone();
	}

	private static void initConstants() {
		constants = new int[26];
		constants[0] = 0x65 ^ 0x79;
		constants[1] = (0xb ^ 0x4d) & ~(0xe7 ^ 0xa1);
		constants[2] = "   ".length();
		constants[3] = "  ".length();
		constants[4] = " ".length();
		constants[5] = 34 + 24 - 38 + 132
				^ 140 + 140 - 159 + 35;
		constants[6] = 0x13 ^ 0x15;
		constants[7] = 0x35 ^ 0x68 ^ (0x44 ^ 0x7d);
		constants[8] = -(~0x5152 & 0x7dd7)
				& (~3 & 0x2def);
		constants[9] = ~0x4c0b & 0x4d5f;
		constants[10] = 0x9b ^ 0x9e ^ (0x12 ^ 0x4d);
		constants[11] = -(~0x4432 & 0x66ff)
				& (~0x4c11 & 0x6fff);
		constants[12] = 108 + 213 - 220 + 122 + (129 + 26 - 31 + 43)
				- (15 + 55 - -63 + 27) + (0x34 ^ 0x20);
		constants[13] = 90 + 119 - 203 + 194;
		constants[14] = 23 + 103 - 38 + 101
				^ 103 + 107 - 170 + 103;
		constants[15] = ~0x4443 & 0x57cb;
		constants[16] = ~0x4480 & 0x57fe;
		constants[17] = 47 + 4 - -91 + 75
				^ 44 + 102 - 19 + 26;
		constants[18] = 0x46 ^ 0x6a ^ (0x40 ^ 0x66);
		constants[19] = (0xd8 ^ 0xbd) + (0x7d ^ 4) - (59 + 35 - 20 + 105)
				+ (0x1d ^ 0x48);
		constants[20] = 53 + 85 - 112 + 165
				^ 53 + 8 - 45 + 135;
		constants[21] = 0xa5 ^ 0xbb;
		constants[22] = 0x4a ^ 0xb
				^ (0xc4 ^ 0x80);
		constants[23] = 0x73 ^ 0x64;
		constants[24] = 0x71 ^ 0x4e ^ (0xd ^ 0x20);
		constants[25] = 0xa ^ 0x14
				^ (0x11 ^ 0x2f);
	}

	public HintPointer() {
		// Uses the same constant that the release branch, reset and clearKeys use for cleared
		// flags, so a new instance starts as if released.
		initialized = HintPointer.constants[1] != 0;
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void showDefault() {
		HintPointer.setMessage(Strings.defaultHint, null, HintPointer.constants[15]);
		ready = HintPointer.constants[4] != 0;
	}

	/**
	 * Empties the message and subtitle and clears ready, visible and duration, so draw paints
	 * nothing until setMessage runs again.
	 */
	public static void reset() {
		message = "";
		subtitle = null;
		ready = HintPointer.constants[1] != 0;
		duration = HintPointer.constants[1];
		visible = HintPointer.constants[1] != 0;
	}

	/**
	 * A null newMessage is ignored entirely, so the previous text, subtitle, duration and
	 * visibility stay. ready is never changed here.
	 */
	public static void setMessage(String newMessage, String subtitleText,
			int durationArg) {
		if (HintPointer.isNotNull(newMessage)) {
			visible = HintPointer.constants[4] != 0;
			message = newMessage;
			subtitle = subtitleText;
			duration = durationArg;
		}
	}

	private static boolean isNonZero(int index) {
		return (index != 0);
	}

	/**
	 * Turns a drag in the lower-left screen quarter into held and pressed direction keys.
	 */
	public final void updateTarget() {
		// Only a held pointer with touch not locked drives the joystick. Otherwise the else branch
		// re-anchors at a fixed point and releases every direction key.
		if (HintPointer.isNonZero(Screen.pointerDown ? 1 : 0)
				&& HintPointer.isZero(Screen.touchLocked ? 1 : 0)) {
			this.targetXPos = Screen.pressX;
			this.targetY = Screen.pressY;
			// Region test: x no further right than half the width minus a margin, and y in the
			// lower half. A press elsewhere leaves the keys and the anchor untouched.
			if (HintPointer.isAtMost(this.targetXPos,
					(Screen.width >> (1 & 0xffff)) - HintPointer.constants[7])
					&& HintPointer.isAtLeast(this.targetY,
							Screen.height >> (1 & 0xffff))) {
				// The anchor is fixed on the first frame of a press, so every later delta is
				// measured from where the finger first landed.
				if (HintPointer.isZero(this.initialized ? 1 : 0)) {
					this.startX = this.currentX = this.targetXPos;
					this.startY = this.currentY = this.targetY;
				}
				this.initialized = (4 & 0xffff) != 0;
				this.deltaX = Screen.pointerX - this.startX;
				this.deltaY = Screen.pointerY - this.startY;
				this.distanceSquared = this.deltaX * this.deltaX
						+ this.deltaY * this.deltaY;
				this.distance = TrigTable.sqrt(this.distanceSquared);
				// Ignore drags that stay inside the dead zone
				if (HintPointer.isAtMost(Math.abs(this.deltaX),
						HintPointer.constants[5])
						&& HintPointer.isAtMost(
								Math.abs(this.deltaY), HintPointer.constants[5])) {
					// This return leaves the key arrays as the previous frame set them, so a
					// direction stays held while the finger rests near the anchor.
					return;
				}
				this.angle = TrigTable.atan2(this.deltaX,
						this.deltaY);
				// A pointer outside the 2r square pulls the knob onto the circle of radius r in
				// the drag direction. For r=40 and a delta of (30,40), the distance is 50, giving
				// 30*40/50=24 and 40*40/50=32. Integer division truncates toward zero.
				if (HintPointer.isZero(Screen.isPointerIn(this.startX - this.radius,
						this.startY - this.radius,
						this.radius << 1, this.radius << 1) ? 1
						: 0)) {
					if (HintPointer.isNonZero(this.distance)) {
						this.currentY = this.deltaY
								* this.radius / this.distance;
						this.currentX = this.deltaX
								* this.radius / this.distance;
						this.currentX += this.startX;
						this.currentY += this.startY;
						// A clamped point outside the square falls back to lastX/lastY; a point
						// inside becomes the new last position.
						if (HintPointer.isZero(
								TrigTable.isInRect(this.startX - this.radius,
										this.startY - this.radius,
										this.radius << 1, this.radius << 1,
										this.currentX,
										this.currentY) ? 1
										: 0)) {
							this.currentX = this.lastX;
							this.currentY = this.lastY;
						} else {
							this.lastX = this.currentX;
							this.lastY = this.currentY;
						}
					} else {
						// A zero distance would divide by zero, so the last knob position is
						// reused.
						this.currentX = this.lastX;
						this.currentY = this.lastY;
					}
				} else {
					this.currentX = Screen.pointerX;
					this.currentY = Screen.pointerY;
				}
				// Every slot is released first, so at most one direction is held after this call.
				HintPointer.clearKeys();
				if (HintPointer.isZero(HintPointer.hasCollision() ? 1 : 0)) {
					HintPointer.clearKeys();
					return;
				}
				// Ranges are tested in order and the first match wins. A match resets
				// World.idleCounter and sets one slot both held and pressed. An angle outside all
				// the ranges leaves every direction released.
				if ((HintPointer.isAtMost(this.angle,
						HintPointer.constants[8])
						&& !HintPointer.isAtMost(this.angle,
								HintPointer.constants[9]))
						|| (HintPointer.isPositive(this.angle)
								&& HintPointer.isAtMost(this.angle,
										HintPointer.constants[10]))) {
					World.idleCounter = HintPointer.constants[1];
					Screen.keyHeld[HintPointer.constants[6]] = 4 != 0;
					Screen.keyPressed[HintPointer.constants[6]] = 4 != 0;
					return;
				}
				if (HintPointer.isGreater(this.angle,
						HintPointer.constants[11])
						&& HintPointer.isAtMost(this.angle,
								HintPointer.constants[9])) {
					World.idleCounter = HintPointer.constants[1];
					Screen.keyHeld[HintPointer.constants[2]] = 4 != 0;
					Screen.keyPressed[HintPointer.constants[2]] = 4 != 0;
					return;
				}
				if (HintPointer.isGreater(this.angle,
						HintPointer.constants[12])
						&& HintPointer.isAtMost(this.angle,
								HintPointer.constants[11])) {
					World.idleCounter = HintPointer.constants[1];
					Screen.keyHeld[HintPointer.constants[3]] = 4 != 0;
					Screen.keyPressed[HintPointer.constants[3]] = 4 != 0;
					return;
				}
				if (HintPointer.isGreater(this.angle,
						HintPointer.constants[13])
						&& HintPointer.isAtMost(this.angle,
								HintPointer.constants[12])) {
					World.idleCounter = HintPointer.constants[1];
					Screen.keyHeld[HintPointer.constants[4]] = 4 != 0;
					Screen.keyPressed[HintPointer.constants[4]] = 4 != 0;
					return;
				}
				if (HintPointer.isGreater(this.angle,
						HintPointer.constants[10])
						&& HintPointer.isAtMost(this.angle,
								HintPointer.constants[13])) {
					World.idleCounter = HintPointer.constants[1];
					Screen.keyHeld[HintPointer.constants[5]] = 4 != 0;
					Screen.keyPressed[HintPointer.constants[5]] = 4 != 0;
					return;
				}
			}
		} else {
			// The rest position is measured in from the left and bottom edges, so it follows the
			// screen height.
			this.startX = this.currentX = HintPointer.constants[14];
			this.startY = this.currentY = Screen.height
					- HintPointer.constants[14];
			this.initialized = HintPointer.constants[1] != 0;
			HintPointer.clearKeys();
		}
	}

	/**
	 * Only Screen.keyHeld is cleared here; Screen.keyPressed is not touched.
	 */
	private static void clearKeys() {
		Screen.keyHeld[HintPointer.constants[4]] = HintPointer.constants[1] != 0;
		Screen.keyHeld[HintPointer.constants[3]] = HintPointer.constants[1] != 0;
		Screen.keyHeld[HintPointer.constants[2]] = HintPointer.constants[1] != 0;
		Screen.keyHeld[HintPointer.constants[5]] = HintPointer.constants[1] != 0;
		Screen.keyHeld[HintPointer.constants[6]] = HintPointer.constants[1] != 0;
	}

	public static void clears() {
	}

	private static boolean isGreater(int x, int y) {
		return (x > y);
	}

	/**
	 * Returns false when one of the last touch-trail steps moved more than two pixels on both axes.
	 */
	private static boolean hasCollision() {
		// In the actor state compared here the trail is skipped and the method returns true at
		// once.
		if (HintPointer.isNotEqual(Actor.getInstance().state,
				HintPointer.constants[2])) {
			// Walks the trail backwards, comparing entry i with the entry a fixed step before it,
			// and stops before index zero.
			for (int i = HintPointer.constants[3]; HintPointer
					.isPositive(i); i--) {
				try {
					int x0 = Screen.touchTrail[i].x;
					int y0 = Screen.touchTrail[i].y;
					int x1 = Screen.touchTrail[i - HintPointer.constants[4]].x;
					int y1 = Screen.touchTrail[i - HintPointer.constants[4]].y;
					// A step within the limit on x is skipped whatever it did on y, so only steps
					// that are large on both axes return false.
					if (HintPointer.isAtMost(TrigTable.abs(x0 - x1),
							HintPointer.constants[3])) {
						continue;
					}
					if (HintPointer.isGreater(TrigTable.abs(y0 - y1),
							HintPointer.constants[3])) {
						return HintPointer.constants[1] != 0;
					}
				} catch (Exception e) {
					// Any exception, such as a null entry or an index outside touchTrail, is
					// printed and the method returns true, so the joystick still acts.
					e.printStackTrace();
					return HintPointer.constants[4] != 0;
				}
			}
		}
		return HintPointer.constants[4] != 0;
	}

	private static boolean isNotEqual(int index, int obj) {
		return (index != obj);
	}

	private static boolean isNotNull(Object obj) {
		return (obj != null);
	}

	private static boolean isPositive(int x) {
		return (x > 0);
	}

	private static boolean isAtLeast(int index, int obj) {
		return (index >= obj);
	}

	public static void show(String newMessage) {
		HintPointer.setMessage(newMessage, null, HintPointer.constants[15]);
		ready = HintPointer.constants[4] != 0;
	}

	private static boolean isZero(int index) {
		return (index == 0);
	}

	private static boolean isAtMost(int index, int obj) {
		return (index <= obj);
	}

	/**
	 * Draws the hint box with its message and, if set, a subtitle line.
	 */
	public static void draw(ScaledGraphics g) {
		// A non-null GameState2.hintOverride replaces the stored message for this draw only.
		String s = message;
		if (HintPointer.isNotNull(GameState2.hintOverride)) {
			s = GameState2.hintOverride;
		}
		// draw never changes duration, so something else must lower it before a ready hint can
		// show.
		if (!HintPointer.isNonZero(visible ? 1 : 0)
				|| HintPointer.isNonZero(ready ? 1 : 0) && !HintPointer
						.isAtMost(duration, HintPointer.constants[16])
				|| HintPointer.isNonZero(World.hintHidden ? 1 : 0)) {
			return;
		}
		FrameRenderer.drawFrame(
				Screen.centerX - HintPointer.constants[17],
				HintPointer.constants[18],
				HintPointer.constants[19],
				HintPointer.constants[20], g);
		// The pointer icon's x is derived from the heading width of s, so the icon stays just left
		// of text of any length.
		if (HintPointer.isNonZero(ready ? 1 : 0)) {
			Screen.drawPointer(Screen.centerX
					- Font.heading.stringWidth(s)
							/ HintPointer.constants[3]
					- HintPointer.constants[18],
					HintPointer.constants[21], g);
			Font.heading.drawString(g, s,
					Screen.centerX + HintPointer.constants[22],
					HintPointer.constants[23],
					HintPointer.constants[3]);
		} else if (HintPointer.isNotNull(subtitle)) {
			// With a subtitle, the heading and the body-font subtitle go on two separate lines.
			Font.heading.drawString(g, s, Screen.centerX,
					HintPointer.constants[24],
					HintPointer.constants[3]);
			Font.body.drawString(g, subtitle, Screen.centerX,
					HintPointer.constants[25],
					HintPointer.constants[3]);
		} else {
			Font.heading.drawString(g, s, Screen.centerX,
					HintPointer.constants[23],
					HintPointer.constants[3]);
		}
	}

}
