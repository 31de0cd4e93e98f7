/*
 * Runs a single scrolling banner strip fed by a queue of BannerMessage entries. show queues text,
 * dropping repeats and folding messages that share a prefix into an existing line. update, called
 * once per tick, moves the shown message through slide-in, hold, scroll-out, pause and fetch
 * states, and draw paints the current message clipped to the strip. All state is static, so every
 * caller shares one banner.
 */
package game2;

public final class TextBanner {
	private static int[] constants;

	static {
		Static.regClass(19);
		cinitclone();
	}

	/**
	 * Phase of the update state machine. It starts in the fetch state, so the first update takes a
	 * queued message.
	 */
	private static int state;
	/**
	 * Waiting messages, oldest first.
	 */
	private static SyncVector messages;
	/**
	 * Left x of the banner text. It is set to Screen.width on fetch, moves toward targetX, then
	 * moves past it to the left.
	 */
	private static int scrollX;
	private static int targetX;
	public static int offsetY;
	/**
	 * A null value, reached when the queue runs empty, makes draw paint nothing.
	 */
	private static BannerMessage current;
	/**
	 * Counts ticks in the hold and pause phases and is reset on each phase change.
	 */
	private static int timer;
	/**
	 * Width of current.text in its font, measured only on fetch.
	 */
	private static int textWidth;

	private static void initConstants() {
		constants = new int[16];
		constants[0] = 0x35 ^ 0x25;
		constants[1] = (0xbc ^ 0x8b) & ~(0x86 ^ 0xb1);
		constants[2] = -(0x6d ^ 0x62 ^ (0x6a ^ 0x63));
		constants[3] = 0xc2 ^ 0xc6;
		constants[4] = 0x81 ^ 0x8b;
		constants[5] = 0x92 ^ 0x9a;
		constants[6] = 0x7f ^ 0x2c ^ (0xcb ^ 0x9d);
		constants[7] = 0xa9 ^ 0xbd;
		constants[8] = "   ".length();
		constants[9] = "  ".length();
		constants[10] = " ".length();
		constants[11] = (0x32 ^ 0x29) + (0x8f ^ 0xc4) - (0x3a ^ 0x31)
				+ (0x2f ^ 0x6a);
		constants[12] = 0xb2 ^ 0x81 ^ (0x53 ^ 0x66);
		constants[13] = 149 + 145 - 242 + 140 ^ 28 + 95 - 6 + 82;
		constants[14] = (0x40 ^ 0x34) + (0x85 ^ 0xa6) - (71 + 12 - 41 + 97)
				+ (0x35 ^ 0x41);
		constants[15] = 121 + 123 - 152 + 70 ^ 168 + 53 - 164 + 116;
	}

	public static void cinitclone() {
		initConstants();
		messages = new SyncVector();
		state = constants[6];
		targetX = constants[9];
		offsetY = constants[15];
	}

	public static void clears() {
	}

	/**
	 * viewBorder is the text, command the hold duration in ticks and range the font. viewBorder
	 * must be non-null, since equals is called on it. A text equal to the shown or the last queued
	 * message is dropped.
	 */
	public static void show(String viewBorder, int command, Font range) {
		boolean newRecord;
		if (TextBanner.isNotNull(current)
				&& TextBanner.isNotNull(current.text)
				&& TextBanner.isNonZero(viewBorder.equals(current.text) ? 1
						: 0)) {
			newRecord = constants[10] != 0;
		} else if (TextBanner.isPositive(messages.size())
				&& TextBanner
						.isNonZero(viewBorder.equals(((BannerMessage) messages
								.lastElement()).text) ? 1
								: 0)) {
			newRecord = constants[10] != 0;
		} else if (TextBanner.isAtLeast(viewBorder.length(), constants[5])) {
			// Messages sharing their first eight characters are merged into one line
			if (TextBanner.isNotNull(current)
					&& TextBanner.isNotNull(current.text)
					&& TextBanner.isLess(state, constants[8])
					&& TextBanner.isAtLeast(current.text.length(),
							constants[5])
					&& TextBanner
							.isNonZero((viewBorder.substring(constants[1],
									constants[5])).equals(current.text
									.substring(constants[1], constants[5])) ? 1
									: 0)) {
				// The scan extends the shared prefix from a fixed start index, and only the
				// differing tail is appended after a comma. For example, "Picked up a key" plus
				// "Picked up a coin" gives "Picked up a key, coin" when the scan starts at or
				// before the first differing character.
				int index = constants[13];
				while (TextBanner.isLess(index, viewBorder.length())
						&& TextBanner.isLess(index, current.text.length())
						&& TextBanner.isEqual(viewBorder.charAt(index),
								current.text.charAt(index))) {
					index++;
				}
				String subID = viewBorder.substring(index,
						viewBorder.length());
				current.text += ", " + subID;
				// Merging restarts the hold, so the lengthened line stays up for a full duration
				// again.
				state = constants[9];
				timer = constants[1];
				newRecord = constants[10] != 0;
			} else if (TextBanner.isPositive(messages.size())
					&& TextBanner.isAtLeast(((BannerMessage) messages
							.lastElement()).text.length(), constants[5])
					&& TextBanner
							.isNonZero(viewBorder
									.substring(constants[1], constants[5])
									.equals(((BannerMessage) messages
											.lastElement()).text
											.substring(constants[1],
													constants[5])) ? 1 : 0)) {
				// Otherwise the tail is merged the same way into the last queued message, whose
				// width is measured later on fetch.
				String lastMessage = ((BannerMessage) messages
						.lastElement()).text;
				int index = constants[13];
				while (TextBanner.isLess(index, viewBorder.length())
						&& TextBanner.isLess(index, lastMessage.length())
						&& TextBanner.isEqual(viewBorder.charAt(index),
								lastMessage.charAt(index))) {
					index++;
				}
				viewBorder = viewBorder.substring(index,
						viewBorder.length());
				((BannerMessage) messages.lastElement()).text = lastMessage
						+ ", " + viewBorder;
				newRecord = constants[10] != 0;
			} else {
				newRecord = constants[1] != 0;
			}
		} else {
			newRecord = constants[1] != 0;
		}
		// Only a message that was neither dropped nor merged is queued.
		if (TextBanner.isZero(newRecord ? 1 : 0)) {
			if (TextBanner.isEqual(Screen.width, constants[14])) {
				targetX = constants[10];
			}
			// Past the size limit, the oldest waiting message is discarded to make room.
			if (TextBanner.isGreater(messages.size(), constants[4])) {
				messages.removeElementAt(constants[1]);
			}
			messages.addElement(new BannerMessage(viewBorder, range,
					command));
		}
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	public static void update() {
		// In compact mode the strip height is forced on every tick and restored when the queue
		// runs out.
		if (TextBanner.isNonZero(Screen.compactBanner ? 1 : 0))
			offsetY = constants[7];
		if (TextBanner.isZero(state)) {
			// Slide in towards the target position
			int dx = (targetX - scrollX) / constants[8];
			scrollX += dx;
			if (TextBanner.isLess(scrollX - targetX, constants[8])) {
				scrollX = targetX + constants[9];
				state = constants[9];
				timer = constants[1];
			}
		} else if (TextBanner.isEqual(state, constants[9])) {
			timer += constants[10];
			// The hold lasts until the timer passes the current message's own duration.
			if (TextBanner.isGreater(timer, current.duration)) {
				state = constants[8];
				timer = constants[1];
			}
		} else if (TextBanner.isEqual(state, constants[8])) {
			// Scroll the text out to the left, faster while it still fills the screen
			int dstX = constants[9];
			// The step switches once the text's right end has moved left of a point a margin
			// before the strip's right edge.
			if (TextBanner.isLess(scrollX + textWidth,
					(targetX + Screen.width) - constants[11])) {
				dstX = constants[12];
			}
			scrollX -= dstX;
			// The pause begins once the whole text has passed left of targetX.
			if (TextBanner.isLess(scrollX + textWidth, targetX)) {
				state = constants[3];
				timer = constants[1];
			}
		} else if (TextBanner.isEqual(state, constants[3])) {
			timer += constants[10];
			if (TextBanner.isGreater(timer, constants[4])) {
				state = constants[6];
				timer = constants[1];
			}
		} else if (TextBanner.isEqual(state, constants[6])) {
			if (TextBanner.isPositive(messages.size())) {
				BannerMessage next = (BannerMessage) messages.firstElement();
				messages.removeElementAt(constants[1]);
				// A message equal to the one just shown is discarded and the state stays at fetch,
				// so the next tick tries the next entry.
				if (TextBanner.isNotNull(current)
						&& TextBanner.isNonZero(next.text.equals(current.text) ? 1
								: 0))
					return;
				current = next;
				textWidth = next.font.stringWidth(current.text);
				timer = constants[1];
				state = constants[1];
				scrollX = Screen.width;
			} else {
				// With the queue empty the fetch state is kept, so update polls the queue on every
				// tick.
				current = null;
				if (TextBanner.isNonZero(Screen.compactBanner ? 1 : 0))
					offsetY = constants[1];
			}
		}
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	public static void draw(ScaledGraphics g) {
		// The strip top moves down while Screen.bannerShifted is set.
		int yenTM = Screen.bannerShifted ? constants[0] : constants[1];
		int xenTM = Screen.width;
		if (TextBanner.isNotNull(current)) {
			// The clip is widened to the whole screen first, so no earlier clip cuts off the frame
			// or fill.
			g.setClip(constants[1], constants[1], Screen.width, Screen.height);
			if (TextBanner.isZero(Screen.compactBanner ? 1 : 0))
				FrameRenderer.drawFrame(constants[2], yenTM - constants[3],
						xenTM + constants[4], offsetY + constants[5], g);
			else {
				g.setColor(constants[1]);
				g.fillRect(constants[1], yenTM, xenTM, offsetY);
			}
			// The clip is then narrowed to the strip, so text scrolling past either edge is cut
			// off.
			g.setClip(constants[1], yenTM, xenTM,
					offsetY + constants[6]);
			current.font
					.drawString(g, current.text, scrollX, yenTM
							+ constants[6], constants[1]);
		}
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

}
