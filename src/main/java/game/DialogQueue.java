/*
 * Keeps a first-in, first-out list of DialogLine objects and plays them one at a time through a
 * state machine stepped by advance. Each line slides in from the right edge, holds, slides out to
 * the left and pauses before the next line is fetched. enqueueLine drops repeats and merges lines
 * whose first eight characters match the showing or last queued line. render draws only the
 * current line, at the x that advance has reached, clipped to a band whose height is offsetY. All
 * state is static and shared by these methods.
 */
package game;

/* Queue of text lines that scroll through a banner at the top of the screen. */
public final class DialogQueue {

	/**
	 * Pending lines, oldest first; enqueueLine drops the oldest when more than 10 are waiting.
	 */
	private static SyncVector queue;
	private static  DialogLine current;
	/**
	 * Phase code: 0 slide in, 2 hold, 3 slide out, 4 pause, 5 load next; it starts at 5.
	 */
	private static int state;
	private static int slideX;
	/**
	 * Left edge where text settles: 2, or 1 once a line is queued on a 128-wide screen.
	 */
	private static int targetX;
	private static int phaseTicks;
	private static int textWidth;
	/**
	 * Band height; 15 by default, 20 while a menu is open during advance, and 0 when the queue
	 * empties with a menu open.
	 */
	public static int offsetY;

	static {
		Static.regClass(19);
		cinitclone();
	}

	public static void cinitclone() {
		initConstTable();
		queue = new SyncVector();
		state = constTable[6];
		targetX = constTable[9];
		offsetY = constTable[15];
	}

	public static void enqueueLine(String newText, int duration,  Font font) {
		// Exact repeats of the showing line or of the last queued line are dropped.
		if (current != null && current.text != null && newText.equals(current.text)) {
			return;
		}
		if (queue.size() > 0 && newText.equals(((DialogLine) queue.lastElement()).text)) {
			return;
		}
		// Lines of 8 or more characters that share their first 8 with the showing line merge into
		// it, but only during slide-in or hold: the common run is extended from index 7 and the
		// rest appended, so "Gained 5 wood" onto "Gained 5 gold" gives "Gained 5 gold, wood".
		if (newText.length() >= constTable[5]) {
			if (current != null && current.text != null && state < constTable[8]
					&& current.text.length() >= constTable[5]) {
				String currentPrefix = newText.substring(constTable[1], constTable[5]);
				if (currentPrefix.equals(current.text.substring(constTable[1], constTable[5]))) {
					int matchStart = constTable[13];
					while (matchStart < newText.length() && matchStart < current.text.length()
							&& newText.charAt(matchStart) == current.text.charAt(matchStart)) {
						matchStart++;
					}
					String stripped = newText.substring(matchStart, newText.length());
					current.text = current.text + ", " + stripped;
					// Width is measured again so that slide-out in advance uses the merged length.
					textWidth = current.font.stringWidth(current.text);
					// A slide-in goes on; a hold restarts so the merged line stays its full duration.
					if (state != 0) {
						state = constTable[9];
					}
					phaseTicks = constTable[1];
					return;
				}
			}

			// Otherwise the same merge is tried against the last queued line, whose width is
			// measured only when it is dequeued.
			if (queue.size() > 0) {
				String queueText = ((DialogLine) queue.lastElement()).text;
				if (queueText.length() >= constTable[5] && newText.substring(constTable[1], constTable[5])
						.equals(queueText.substring(constTable[1], constTable[5]))) {
					int matchStart = constTable[13];
					while (matchStart < newText.length() && matchStart < queueText.length()
							&& newText.charAt(matchStart) == queueText.charAt(matchStart)) {
						matchStart++;
					}
					newText = newText.substring(matchStart, newText.length());
					((DialogLine) queue.lastElement()).text = queueText + ", " + newText;
					return;
				}
			}
		}

		if (Clock.screenWidth == constTable[14]) {
			targetX = constTable[10];
		}
		// The check comes before the add, so the queue can hold 11 lines.
		if (queue.size() > constTable[4]) {
			queue.removeElementAt(constTable[1]);
		}
		queue.addElement(new DialogLine(newText, font, duration));
	}

	public static void render( ScaledGraphics g) {
		// The band starts 16 down while paused, otherwise at the top.
		int hudHeight = Clock.paused ? constTable[0] : constTable[1];
		DialogLine line = current;
		int available = Clock.screenWidth;

		if (line != null) {
			g.setClip(constTable[1], constTable[1], Clock.screenWidth, Clock.screenHeight);
			// The frame starts at x −6 and 4 above the band, 10 wider than the screen and 8 taller
			// than offsetY; with a menu open, a plain fill of color 0 replaces it.
			if (!Clock.menuOpen) {
				Hud.drawFrame(constTable[2], hudHeight - constTable[3],
						available + constTable[4], offsetY + constTable[5], g);
			} else {
				g.setColor(constTable[1]);
				g.fillRect(constTable[1], hudHeight, available, offsetY);
			}

			// A clip height of offsetY + 5 hides text outside the band.
			g.setClip(constTable[1], hudHeight, available, offsetY + constTable[6]);
			Font font = line.font;
			font.drawString(g, line.text, slideX, hudHeight + constTable[6], constTable[1]);
		}
	}

	public static void advance() {
		DialogLine line = current;
		if (Clock.menuOpen) {
			offsetY = constTable[7];
		}

		if (state == 0) {
			// Each tick covers a third of the gap: with screenWidth 240 and targetX 2, slideX goes
			// 240, 161, 108 and so on, and once within 3 it snaps to targetX + 2 and the hold
			// begins.
			slideX += (targetX - slideX) / constTable[8];
			if (slideX - targetX < constTable[8]) {
				slideX = targetX + constTable[9];
				state = constTable[9];
				phaseTicks = constTable[1];
			}
		} else if (state == constTable[9]) {
			// One tick per call; the hold ends when phaseTicks passes duration, so the default 20
			// lasts 21 calls.
			phaseTicks += constTable[10];
			if (phaseTicks > line.duration) {
				state = constTable[8];
				phaseTicks = constTable[1];
			}
		} else if (state == constTable[8]) {
			// Text whose right end still lies at or beyond targetX + screenWidth − 160 moves 2 per
			// tick; once its end is left of that point it moves 6.
			if (slideX + textWidth < targetX + Clock.screenWidth - constTable[11]) {
				slideX -= constTable[12];
			} else {
				slideX -= constTable[9];
			}
			// Slide-out ends once the whole text is left of targetX, and an 11-call pause follows.
			if (slideX + textWidth < targetX) {
				state = constTable[3];
				phaseTicks = constTable[1];
			}
		} else if (state == constTable[3]) {
			phaseTicks += constTable[10];
			if (phaseTicks > constTable[4]) {
				state = constTable[6];
				phaseTicks = constTable[1];
			}
		} else if (state == constTable[6]) {
			// A dequeued line identical to the one just shown is discarded and the state stays 5,
			// so the next call tries the following entry.
			if (queue.size() > 0) {
				DialogLine next = (DialogLine) queue.firstElement();
				queue.removeElementAt(constTable[1]);
				if (current != null && next.text.equals(current.text)) {
					return;
				}
				current = next;
				textWidth = current.font.stringWidth(current.text);
				phaseTicks = constTable[1];
				state = constTable[1];
				// New lines start just off the right edge, at x = screenWidth.
				slideX = Clock.screenWidth;
			} else {
				current = null;
				if (Clock.menuOpen) {
					offsetY = constTable[1];
				}
			}
		}
	}

	public static void clears() {
	}

	private static int[] constTable;

	private static void initConstTable() {
		constTable = new int[16];
		constTable[0] = 0x10;
		constTable[1] = 0;
		constTable[2] = -6;
		constTable[3] = 4;
		constTable[4] = 10;
		constTable[5] = 8;
		constTable[6] = 5;
		constTable[7] = 20;
		constTable[8] = 3;
		constTable[9] = 2;
		constTable[10] = 1;
		constTable[11] = 160;
		constTable[12] = 6;
		constTable[13] = 7;
		constTable[14] = 128;
		constTable[15] = 15;
	}
}
