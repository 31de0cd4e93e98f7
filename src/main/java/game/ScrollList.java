/*
 * Shows a horizontal strip of 60-pixel buttons along the bottom of the screen and lets the player
 * pick one by keys or by touch. setItems loads Widget buttons and opens the strip, tick reads keys
 * and pointer once per frame while refresh is true, update animates scrolling, coasting and a
 * dispatch countdown, and paint draws the row shifted left by scrollPos. Choosing a button starts
 * that countdown, after which the strip closes and the button's dispatch runs. scrollTarget,
 * scrollPos and maxScrollY are static, so all instances share one scroll state.
 */
package game;

import javax.microedition.lcdui.Image;

public final class ScrollList implements Handler {

	static {
		// Registers class id 58 with Static, then loads the shared button images.
		Static.regClass(58);
		cinitclone();
	}

	/**
	 * Touch mode has no pointer widget; otherwise tick closes the strip when
	 * Screen.canMoveTo(pointer) is true.
	 */
	public ScrollList() {
		pointer = Clock.touchMode
				? null
				: new Widget(Strings.pointerLabel, Clock.screenWidth - 71, Clock.screenHeight - Screen.baseY + 1);
		pendingOpen = null;
		constants = new int[3];
	}

	/**
	 * An empty list still clears focus, the speech bubble and the dialog panel, but leaves the
	 * previous items and refresh untouched.
	 */
	public final void setItems(SyncVector syncvector) {
		hasFocus = false;
		initialized = false;
		SpeechBubble.current = null;
		DialogPanel.reset();
		if (syncvector.size() != 0) {
			items = syncvector;
			itemHeight = 60;
			viewHeight = 60;
			for (int i = 0; i < syncvector.size(); i++) {
				Widget button = (Widget) syncvector.elementAt(i);
				// Labels wider than 52 pixels (button width minus 8) are wrapped into lines that
				// paint stacks 14 pixels apart.
				if (Font.normal.stringWidth(button.label) > itemHeight - 8)
					button.lines = Font.normal
							.wrapText(button.label, itemHeight - 8);
			}

			// Centres the row: 3 items on a 240-pixel screen give (240-180)/2 = 30, while 5 items
			// give -30, clamped to 1, so the row overflows and must scroll.
			baseX = (Clock.screenWidth - syncvector.size() * itemHeight) / 2;
			if (baseX <= 0)
				baseX = 1;
			baseY = Clock.screenHeight - viewHeight
					- (Hud.barHeight + 1);
			if (Clock.touchMode)
				baseY -= 3;
			scrollY = baseY;
			refresh = true;
			selected = 0;
			// Furthest scroll offset: 5 items on 240 pixels give 300 - 240 = 60; a row that fits
			// gives 0.
			maxScrollY = items.size() * itemHeight - Clock.screenWidth;
			if (maxScrollY < 0)
				maxScrollY = 0;
			scrollTarget = 0;
			scrollPos = 0;
			accel = 50;
			// Width used for pointer hit tests: row width less one, capped at screen width minus 2
			// (5 items on 240 pixels give 238).
			maxScroll = items.size() * itemHeight - 1;
			if (maxScroll > Clock.screenWidth - 2)
				maxScroll = Clock.screenWidth - 2;
			// Touch mode starts with nothing selected, so the first tap picks an item.
			if (Clock.touchMode)
				selected = -1;
		}
	}

	/**
	 * Touch mode draws the strip at scrollY, key mode 23 pixels higher; any exception is printed
	 * and that frame's drawing stops.
	 */
	public final void paint(ScaledGraphics scaledgraphics) {
		try {
			scaledgraphics.translate(-scaledgraphics.getOffsetX(),
					-scaledgraphics.getOffsetY());
			scaledgraphics.translate(-scrollPos, 0);
			if (Clock.touchMode) {
				for (int i = 0; i < items.size(); i++) {
					if (i == selected)
						scaledgraphics.drawImage(btnBigFocused,
								baseX + i * itemHeight + 1, scrollY + 1, 0);
					else
						scaledgraphics.drawImage(btnBigNormal, baseX + i
								* itemHeight + 1, scrollY + 1, 0);
					String as[] = ((Widget) items.elementAt(i)).lines;
					if (as == null) {
						as = new String[1];
						as[0] = ((Widget) items.elementAt(i)).label;
					}
					// Centres the text block: one line gives scrollY + (60 - 14)/2 + 1 = scrollY +
					// 24.
					int j = scrollY
							+ (viewHeight - as.length * 14) / 2
							+ 1;
					for (int j1 = 0; j1 < as.length; j1++)
						if (World.hintMode) {
							// In hint mode, labels MenuModel lists as options blink: highlight
							// font while ticks % 10 is 6 to 9, normal for 0 to 5.
							if (MenuModel.getInstance().hasOption(as[j1])) {
								if (Clock.ticks % 10 > 5)
									Font.highlight
											.drawString(scaledgraphics, as[j1], baseX
													+ i * itemHeight
													+ itemHeight / 2 - 2, j
													+ j1 * 14, 2);
								else
									Font.normal
											.drawString(scaledgraphics, as[j1], baseX
													+ i * itemHeight
													+ itemHeight / 2 - 2, j
													+ j1 * 14, 2);
							} else
								Font.normal.drawString(scaledgraphics, as[j1], baseX + i
										* itemHeight + itemHeight / 2 - 2, j + j1
										* 14, 2);
						} else
							Font.normal.drawString(scaledgraphics, as[j1], baseX + i
									* itemHeight + itemHeight / 2 - 2, j + j1
									* 14, 2);

				}

			} else {
				for (int k = 0; k < items.size(); k++) {
					if (k == selected)
						scaledgraphics.drawImage(btnBigFocused,
								baseX + k * itemHeight + 1, scrollY + 1 - 23, 0);
					else
						scaledgraphics.drawImage(btnBigNormal, baseX + k
								* itemHeight + 1, scrollY + 1 - 23, 0);
					String as1[] = ((Widget) items.elementAt(k)).lines;
					if (as1 == null) {
						as1 = new String[1];
						as1[0] = ((Widget) items.elementAt(k)).label;
					}
					int l = scrollY
							+ (viewHeight - as1.length * 14) / 2
							+ 1 - 23;
					for (int i1 = 0; i1 < as1.length; i1++)
						if (World.hintMode) {
							if (MenuModel.getInstance().hasOption(as1[i1])) {
								if (Clock.ticks % 10 > 5)
									Font.highlight
											.drawString(scaledgraphics, as1[i1], baseX
													+ k * itemHeight
													+ itemHeight / 2 - 2, l + i1
													* 14, 2);
								else
									Font.normal
											.drawString(scaledgraphics, as1[i1], baseX
													+ k * itemHeight
													+ itemHeight / 2 - 2, l + i1
													* 14, 2);
							} else
								Font.normal.drawString(scaledgraphics, as1[i1], baseX + k
										* itemHeight + itemHeight / 2 - 2, l + i1
										* 14, 2);
						} else
							Font.normal.drawString(scaledgraphics, as1[i1], baseX + k
									* itemHeight + itemHeight / 2 - 2, l + i1
									* 14, 2);

				}

			}
			scaledgraphics.translate(-scaledgraphics.getOffsetX(),
					-scaledgraphics.getOffsetY());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Keys and pointer state are cleared at the end so nothing is handled twice.
	 */
	public final void tick() {
		int selDelta;

		if (isNonZero(refresh ? 1 : 0)) {
			// While cooldown is positive a release outside the strip does not close it.
			if (isPositive(this.cooldown))
				this.cooldown -= 1;
			selDelta = 0;
			// Keys 2 and 4 step left, 8 and 6 step right, wrapping at the ends; selDelta tells the
			// view to follow.
			if (!isZero(Clock.keyPressed[2]
					? 1
					: 0)
					|| !isZero(Clock.keyPressed[4]
							? 1
							: 0)) {
				selDelta = 1;
				selected -= 1;
				if (isNegative(selected))
					selected = items.size() - 1;
			} else {
				if (!isZero(Clock.keyPressed[8]
						? 1
						: 0)
						|| !isZero(Clock.keyPressed[6]
								? 1
								: 0)) {
					selDelta = 1;
					selected += 1;
					if (greaterThan(selected, items.size() - 1))
						selected = 0;
				} else {
					// Key 5 fires the open action queued last tick, sent to World when World is
					// its listener and to handle otherwise; without one, pendingAction = 2
					// dispatches the selection two updates later.
					if (!isZero(Clock.keyPressed[5]
							? 1
							: 0)) {
						if (notNull(pendingOpen)) {
							if (isPositive(pendingOpen.command)) {
								if (sameRef(pendingOpen.listener, World.getInstance())) {
									World.getInstance().handleCommand(pendingOpen.command, pendingOpen.payload);
								}
								else {
									handle(pendingOpen.command, pendingOpen.payload);
								}
							}
						} else
							pendingAction = 2;
					} else {
						if (!isZero(Clock.keyPressed[12]
								? 1
								: 0)) {
							if (isPositive(defaultItem.command)) {
								handle(defaultItem.command,
										defaultItem.payload);
							} else
								pendingAction = 2;
						} else {
							// Unless hasFocus is set, key 13 or a reachable pointer widget closes
							// the strip without dispatching.
							if (isZero(hasFocus
									? 1
									: 0) && (!isZero(Clock.keyPressed[13]
											? 1
											: 0) || isNonZero(Screen.canMoveTo(pointer)
													? 1
													: 0))) {
								refresh = false;
								DialogPanel.reset();
							}
						}
					}
				}
			}
			// pendingOpen lives one tick: it is rebuilt from the current selection, only in hint
			// mode outside touch mode and for a MenuModel item of kind 2, carrying command 1000
			// back to handle.
			pendingOpen = null;
			if (isNonZero(World.hintMode ? 1 : 0)
					&& isZero(Clock.touchMode
							? 1
							: 0)
					&& !equals(selected, -1)) {
				Widget listbutton = (Widget) items.elementAt(selected);
				MessageLog menuItem = MenuModel.getInstance().findItem(
						listbutton.label);
				if (notNull(menuItem) && equals(menuItem.kind, 2))
					pendingOpen = new Widget(Strings.openLabel, this, 1000,
							menuItem);
			}
			if (isNonZero(selDelta)) {

				// Keeps the selection near mid-screen: selected 3 on 240 pixels gives 180 + 60 -
				// 120 = 120, then clamped to maxScrollY.
				scrollTarget = selected * itemHeight
						+ itemHeight - Clock.screenWidth
						/ 2;
				if (scrollTarget > maxScrollY)
					scrollTarget = maxScrollY;
				if (scrollTarget < 0)
					scrollTarget = 0;
				// Wrapping to the first or last item jumps the view instead of easing across the
				// whole row.
				if (!notEquals(selected, items.size() - 1) ||
						isZero(selected))
					scrollPos = scrollTarget;
			}
			// a release outside the list closes it
			if (notPositive(this.cooldown)
					&& isZero(hasFocus
							? 1
							: 0)
					&& isNonZero(Clock.pointerReleased
							? 1
							: 0)
					&& isZero(Clock.isPointerIn(baseX, baseY, maxScroll, viewHeight)
							? 1
							: 0)
					&& isZero(dragging
							? 1
							: 0)) {
				frameCount = 0;
				pressPos = 0;
				dragging = false;
				refresh = false;
				Clock.pointerReleased = false;
				return;
			}
			if (isNonZero(Clock.pointerDown
					? 1
					: 0))
				if (isZero(dragging
						? 1
						: 0)
						&& isNonZero(Clock.isPointerIn(baseX, baseY, maxScroll, viewHeight)
								? 1
								: 0)) {
					// Filling the history with the press position makes the first movement and
					// fling estimate start from zero.
					for (int i = 0; i < constants.length; i++)
						constants[i] = Clock.pointerX;

					pressPos = Clock.pointerX;
					dragging = true;
					// A press while still coasting only stops the motion; flick then blocks
					// selecting by long press or tap for this drag.
					flick = (isNonZero(velocity) ? 1 : 0 & 0x1) != 0;
					velocity = 0;
				} else {
					if (isNonZero(dragging
							? 1
							: 0)) {
						frameCount++;
						// Holding still over 5 frames selects the button under the pointer;
						// pressPos = -1000 stops repeats and keeps the release from counting as a
						// tap. E.g. scrollTarget 60, pointerX 100, baseX 1 gives 159/60 = item 2.
						if (frameCount > 5 && equals(pressPos,
								Clock.pointerX)
								&& isZero(flick
										? 1
										: 0)) {
							pressPos = -1000;
							selected = (scrollTarget + Clock.pointerX - baseX)
									/ itemHeight;
						}
						selDelta = Clock.pointerX - constants[0];
						if (isNonZero(selDelta) && !equals(selected,
								-1))
							selected = -1;
						for (int j = constants.length - 1; j > 0; j--)
							constants[j] = constants[j - 1];
						constants[0] = Clock.pointerX;
						// scrollTarget follows the finger within 0..maxScrollY, while scrollPos
						// moves at half speed past either end, an overshoot that update eases
						// back.
						scrollTarget -= selDelta;
						if (scrollTarget < 0)
							scrollTarget = 0;
						if (scrollTarget > maxScrollY)
							scrollTarget = maxScrollY;
						// drag moves at half speed past the ends
						if (!nonNegative(scrollPos) || scrollPos > maxScrollY)
							selDelta /= 2;
						scrollPos -= selDelta;
					}
				}
			if (isNonZero(Clock.pointerReleased
					? 1
					: 0)
					&& isNonZero(dragging
							? 1
							: 0)) {
				// Under 20 pixels from both the last sample and the press point, without flick, is
				// a tap: scrolling stops and the item under the pointer is dispatched ten updates
				// later.
				selDelta = Clock.pointerX - constants[0];
				Clock.pointerReleased = false;
				if (isLess(MathUtil.absValue(selDelta), 20)
						&& isLess(MathUtil.absValue(Clock.pointerX
								- pressPos), 20)
						&& isZero(flick
								? 1
								: 0)) {
					velocity = 0;
					scrollTarget = scrollPos;
					if (scrollTarget < 0)
						scrollTarget = 0;
					if (scrollTarget > maxScrollY)
						scrollTarget = maxScrollY;
					pressPos = -1000;
					selected = (scrollTarget + Clock.pointerX - baseX)
							/ itemHeight;
					frameCount = 0;
					pendingAction = 10;
				} else {
					// A long press that already selected an item dispatches on the next update.
					if (notEquals(selected, -1)
							&& greaterThan(frameCount, 5)) {
						frameCount = 0;
						pendingAction = 1;
					} else {
						if (equals(selected, -1) && isZero(flick
								? 1
								: 0)) {
							if (isNegative(scrollPos))
								scrollTarget = 0;
							else if (greaterThan(scrollPos, maxScrollY))
								scrollTarget = maxScrollY;
							else {
								// The sum telescopes to pointerX - constants[2]; beyond 10 pixels
								// either way gives velocity of ±1000 with opposite sign, less
								// gives none. E.g. 15 pixels right gives k = 10, velocity -1000,
								// scrolling towards the start.
								int k = Clock.pointerX - constants[0]
										+ (constants[0] - constants[1])
										+ (constants[1] - constants[2]);
								if (greaterThan(k, 10))
									k = 10;
								else if (isLess(k, -10))
									k = -10;
								else
									k = 0;
								velocity = -k * 100;
							}
						}
					}
				}
				dragging = false;
				frameCount = 0;
				Clock.pointerReleased = false;
			}
			Clock.clearKeys();
			Clock.clearPointer();
		}
	}

	public final void update() {
		// coast with decaying velocity
		if (isNonZero(velocity) && isZero(dragging
				? 1
				: 0)) {
			// Each step moves scrollTarget by velocity / 100 and keeps 9/10 of the speed, stopping
			// under 100: 1000 moves 10, then 900 moves 9. At a bound only the target is clamped
			// and easing finishes the move.
			if (isNegative(scrollTarget += velocity / 100)) {
				scrollTarget = 0;
			} else {
				if (greaterThan(scrollTarget, maxScrollY)) {
					scrollTarget = maxScrollY;
				} else
					scrollPos = scrollTarget;
			}
			velocity = (velocity * 9) / 10;
			if (isLess(velocity, 100) && greaterThan(velocity, -100))
				velocity = 0;
		}
		// ease the drawn position towards the target
		if (notEquals(scrollPos, scrollTarget) && isZero(
				dragging
						? 1
						: 0)) {
			// Moves scrollPos a quarter of the gap in sixteenths, carrying the remainder: gap 10
			// gives 40, scrollPos += 2, fraction keeps 8.
			delta = (scrollTarget - scrollPos) << 2;
			fraction += delta;
			scrollPos += fraction >> 4;
			fraction &= 15;
		}
		// A strip below baseY slides up by half the gap, at least 1 pixel: a gap of 10 closes in
		// steps of 5, 2, 1, 1, 1.
		if (greaterThan(scrollY, baseY)) {
			int l = (scrollY - baseY) >> 1;
			if (notPositive(l))
				l = 1;
			scrollY -= l;
		}
		if (isNonZero(accel) && isNegative(accel >>= 1))
			accel = 0;
		// Hint mode is switched off while counting; at zero the strip closes and the selected
		// button, if any, is dispatched.
		if (isPositive(pendingAction)) {
			pendingAction -= 1;
			World.hintMode = false;
			if (isZero(pendingAction)) {
				refresh = false;
				Widget btn = null;
				if (nonNegative(selected)
						&& notNull(btn = (Widget) items
								.elementAt(selected)))
					btn.dispatch();
			}
		}
	}



	/**
	 * Command 1000 removes the given MessageLog from MenuModel, then rebuilds the list: one button
	 * per remaining item with command 12001 and its index as payload, then two fixed buttons with
	 * commands 12006 and 12008. Other commands are ignored.
	 */
	public final void handle(int command, Object obj) {
		if (equals(command, 1000)) {
			MessageLog img = (MessageLog) obj;
			items.removeAllElements();
			MenuModel.getInstance().removeOption(
					((MessageLog) obj).label);

			MenuModel.getInstance().items.removeElement(img);

			for (int i = 0; i < MenuModel.getInstance().items.size(); i++) {
				MessageLog menuitem = (MessageLog) MenuModel
						.getInstance().items
						.elementAt(i);

				items
						.addElement(new Widget(menuitem.label, null, 12001,
								new Integer(i)));
			}
			items
					.addElement(new Widget(Strings.firstExtraLabel, null, 12006, null));
			items
					.addElement(new Widget(Strings.secondExtraLabel, null, 12008, null));

			for (int i = 0; i < items.size(); i++) {
				Widget li = (Widget) items.elementAt(i);
				if (Font.normal.stringWidth(li.label) > itemHeight - 8) {
					li.lines = Font.normal
							.wrapText(li.label, itemHeight - 8);
				}
			}

			// Recomputes the scroll range for the new length and recentres on the selection as
			// tick does.
			maxScrollY = items.size() * itemHeight - Clock.screenWidth;
			scrollTarget = selected * itemHeight
					+ itemHeight - Clock.screenWidth
					/ 2;

			if (scrollTarget > maxScrollY) {
				scrollTarget = maxScrollY;
			}
			if (scrollTarget < 0)
				scrollTarget = 0;
			if (!notEquals(selected, items.size() - 1) ||
					isZero(selected))
				scrollPos = scrollTarget;
		}
	}

	public static void clears() {
	}

	public static void cinitclone() {
		btnBigNormal = Clock.loadImage("/hd/btnlBig0.png");
		btnBigFocused = Clock.loadImage("/hd/btnlBig1.png");
	}

	/**
	 * Single-comparison helpers that tick, update and handle use for many tests.
	 */
	private static boolean sameRef(
			java.lang.Object obj, java.lang.Object obj2) {
		return (obj == obj2);
	}

	private static boolean greaterThan(int value, int max) {
		return (value > max);
	}

	private static boolean isPositive(int value) {
		return (value > 0);
	}

	private static boolean isNonZero(int value) {
		return !(value == 0);
	}

	private static boolean isZero(int value) {
		return (value == 0);
	}

	private static boolean isNegative(int value) {
		return (value < 0);
	}

	private static boolean notPositive(int value) {
		return (value <= 0);
	}

	private static boolean notEquals(int lhs, int rhs) {
		return !(lhs == rhs);
	}

	private static boolean equals(int lhs, int rhs) {
		return (lhs == rhs);
	}

	private static boolean nonNegative(int value) {
		return (value >= 0);
	}

	private static boolean notNull(java.lang.Object object) {
		return !(object == null);
	}

	private static boolean isLess(int value, int max) {
		return (value < max);
	}

	// recent pointer x positions, newest first
	private int[] constants;
	
	/**
	 * Run by key 12 when its command is positive.
	 */
	private Widget defaultItem = new Widget(Strings.defaultLabel,
			0);

	
	private boolean dragging;
	/**
	 * Frames the current press has lasted; over 5 counts as a long press.
	 */
	private int frameCount;
	private int delta;
	/**
	 * Sub-pixel remainder of the easing step, in sixteenths.
	 */
	private int fraction;
	private static int accel;
	/**
	 * Pointer x at press time, or -1000 once a long press has selected.
	 */
	private int pressPos;
	private boolean flick;
	/**
	 * Coasting speed in hundredths of a pixel per update.
	 */
	private int velocity;
	
	/**
	 * Index of the chosen button, or -1 for none.
	 */
	public int selected;

	private int baseX;
	private int baseY;
	private int viewHeight;
	/**
	 * Width of each button and its step along the row.
	 */
	private int itemHeight;
	private Widget pointer;
	public boolean refresh;
	private static Image btnBigNormal;
	private static Image btnBigFocused;
	private int scrollY;
	private int maxScroll;
	private SyncVector items;
	private boolean initialized;
	/**
	 * While set, key 13, the pointer widget and outside releases do not close the strip.
	 */
	boolean hasFocus;
	/**
	 * Updates left before the selection is dispatched; 0 means none pending.
	 */
	private int pendingAction;
	public byte cooldown;
	/**
	 * Furthest offset, target offset and drawn offset along the row, in pixels.
	 */
	private static int maxScrollY;
	private static int scrollTarget;
	private static int scrollPos;
	private Widget pendingOpen;

}
