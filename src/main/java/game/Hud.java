/*
 * Draws the game's interface chrome: soft-key labels with selection arrows, tiled panel headers,
 * framed boxes and the bottom divider bar, each drawing method working on a ScaledGraphics passed
 * in by the caller. Colors, offsets, tile positions and anchors all come from one static constants
 * table that initConstants fills when the class loads. cinitclone then copies several entries into
 * the public color and bar-height fields. Each call picks its layout from Clock.touchMode and
 * reads screen geometry from Clock and Screen, and images from World and Clock. drawFrame and
 * drawShadowFrame draw the same border; only drawFrame fills the box first.
 */
package game;

import javax.microedition.lcdui.Image;

public final class Hud {
	/**
	 * Set by cinitclone from the constants table during static initialization, so other classes
	 * always see them already assigned.
	 */
	public static int	white;

	/**
	 * Height of the strip that drawDivider paints along the bottom of the screen.
	 */
	public static int	barHeight;

	public static int	highlight;

	public static int	shadow;

	public static int	borderColor;

	public static int	accent;

	/**
	 * Shared numeric table read by every drawing method; entries 3, 5 and 7 hold 1, 2 and 3.
	 */
	private static int[] constants;

	static {
		// regClass runs before cinitclone, so the table and color fields are filled only after
		// registration.
		Static.regClass(134);
		cinitclone();
	}

	/**
	 * Draws the bottom select, back and cancel labels; in compact mode each
	 * label gets an arrow, highlighted for the currently selected one.
	 */
	public static void drawItemSlots(ScaledGraphics g, Widget selectSlot, Widget backSlot, Widget cancelSlot) {
		// Touch mode uses the compact font and a label offset of constants[7] (3); otherwise it
		// uses constants[3] (1). That offset is added to every label's y below.
		Font font = isNonZero(Clock.touchMode ? 1 : 0) ? Font.compactFont : Font.normalFont;
		int drawY = isNonZero(Clock.touchMode ? 1 : 0) ? constants[7] : constants[3];
		// Classic layout: labels sit at a left inset, the screen center and a right inset, with no
		// arrows and no selection state. A null slot is skipped.
		if (isZero(Clock.touchMode ? 1 : 0)) {
			if (isNotNull(selectSlot)) {
				font.drawString(g, selectSlot.label, constants[11], Clock.screenHeight - Screen.baseY
						+ constants[9] + drawY, constants[1]);
			}
			if (isNotNull(backSlot)) {
				font.drawString(g, backSlot.label, Clock.centerX, Clock.screenHeight - Screen.baseY
						+ constants[9] + drawY, constants[5]);
			}
			if (isNotNull(cancelSlot)) {
				// A cancel slot with an icon shows the icon instead of its label, positioned from
				// the screen's bottom-right corner rather than from Screen.baseY.
				if (isNotNull(cancelSlot.icon)) {
					g.drawImage(cancelSlot.icon, Clock.screenWidth - constants[11], Clock.screenHeight
							- constants[15], constants[16]);
				} else {
					font.drawString(g, cancelSlot.label, Clock.screenWidth - constants[11], Clock.screenHeight
							- Screen.baseY + constants[9] + drawY, constants[3]);
				}
			}
		} else {
			// Touch layout: a slot is shown only if it is non-null and its label measures wider
			// than zero, so an empty label hides the whole slot, arrow included.
			if (isNotNull(selectSlot) && isPositive(font.stringWidth(selectSlot.label))) {
				// When both posX and posY are positive, the slot paints itself at its own
				// position. A zero or negative coordinate falls back to the fixed bottom-row
				// layout.
				if (isPositive(selectSlot.posX) && isPositive(selectSlot.posY)) {
					selectSlot.paint(g);
				} else {
					// Screen.selectedIndex picks the highlighted arrow: 0 for select, 1 for back,
					// 2 for cancel. For example, index 1 draws the plain arrow here and the
					// selected arrow next to the back label.
					if (isZero(Screen.selectedIndex)) {
						g.drawImage(World.selectedArrow, constants[3], Clock.screenHeight - Screen.baseY
								+ constants[3], constants[1]);
					} else {
						g.drawImage(World.arrow, constants[3], Clock.screenHeight - Screen.baseY + constants[3],
								constants[1]);
					}
					font.drawString(g, selectSlot.label, constants[17], Clock.screenHeight
							- Screen.baseY + constants[9] + drawY, constants[5]);
				}
			}
			if (isNotNull(backSlot) && isPositive(font.stringWidth(backSlot.label))) {
				if (isPositive(backSlot.posX) && isPositive(backSlot.posY)) {
					backSlot.paint(g);
				} else {
					if (isEqual(Screen.selectedIndex, constants[3])) {
						g.drawImage(World.selectedArrow, Clock.centerX - constants[17], Clock.screenHeight
								- Screen.baseY + constants[3], constants[1]);
					} else {
						g.drawImage(World.arrow, Clock.centerX - constants[17], Clock.screenHeight
								- Screen.baseY + constants[3], constants[1]);
					}
					font.drawString(g, backSlot.label, Clock.centerX, Clock.screenHeight - Screen.baseY
							+ constants[9] + drawY, constants[5]);
				}
			}
			if (isNotNull(cancelSlot) && isPositive(font.stringWidth(cancelSlot.label))) {
				if (isPositive(cancelSlot.posX) && isPositive(cancelSlot.posY)) {
					cancelSlot.paint(g);
				} else {
					// The cancel arrow sits constants[18] from the right edge and its label sits
					// constants[17] from it, so these two offsets set how far the arrow is from
					// the text.
					if (isEqual(Screen.selectedIndex, constants[5])) {
						g.drawImage(World.selectedArrow, Clock.screenWidth - constants[18], Clock.screenHeight
								- Screen.baseY + constants[3], constants[1]);
					} else {
						g.drawImage(World.arrow, Clock.screenWidth - constants[18], Clock.screenHeight - Screen.baseY
								+ constants[3], constants[1]);
					}
					font.drawString(g, cancelSlot.label, Clock.screenWidth - constants[17], Clock.screenHeight
							- Screen.baseY + constants[9] + drawY, constants[5]);
				}
			}
		}
	}

	/**
	 * Draws a tiled panel header, clips to the panel's inner area and draws
	 * the text.
	 */
	public static void drawTitledPanel(ScaledGraphics g, boolean tab, int leftX, int topY, int width, int height,
			int textWidth, int textHeight, String text) {
		// This color stays set on g for the text drawn at the end.
		g.setColor(constants[1]);

		// tab chooses the source rows: constants[20], [23] and [24] when true, and constants[1],
		// [26] and [22] when false, for the left cap, right cap and fill tile.
		if (isNonZero(tab ? 1 : 0)) {
			g.drawRegion(World.tiles, constants[1], constants[20], constants[21], constants[22],
					constants[1], leftX, topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[23], constants[21], constants[22],
					constants[1], leftX + width - constants[21], topY, constants[1]);
			// This third draw reuses the fill tile, placed constants[25] from the right edge. It
			// covers the area near the right cap that the loop's truncated count can leave bare.
			g.drawRegion(World.tiles, constants[1], constants[24], constants[21], constants[22],
					constants[1], leftX + width - constants[25], topY, constants[1]);
			// The loop draws (width - constants[25]) / constants[21] fill tiles, starting one
			// region-width right of leftX. Integer division truncates, and a width no larger than
			// constants[25] gives no iterations, so only the end pieces appear.
			for (int x = constants[1]; isLessThan(x, (width - constants[25]) / constants[21]); x++) {
				g.drawRegion(World.tiles, constants[1], constants[24], constants[21], constants[22],
						constants[1], leftX + constants[21] + x * constants[21], topY, constants[1]);
			}
		} else {
			g.drawRegion(World.tiles, constants[1], constants[1], constants[21], constants[22],
					constants[1], leftX, topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[26], constants[21], constants[22],
					constants[1], leftX + width - constants[21], topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[22], constants[21], constants[22],
					constants[1], leftX + width - constants[25], topY, constants[1]);
			for (int x = constants[1]; isLessThan(x, (width - constants[25]) / constants[21]); x++) {
				g.drawRegion(World.tiles, constants[1], constants[22], constants[21], constants[22],
						constants[1], leftX + constants[21] + x * constants[21], topY, constants[1]);
			}
		}

		// The clip is set after the tiles and is not restored, so it still applies to whatever the
		// caller draws next. It is inset 3 on the left and 1 at the top, and shrinks width and
		// height by constants[9].
		g.setClip(leftX + constants[7], topY + constants[3], width - constants[9], height
				- constants[9]);
		// textWidth and textHeight are passed where the other drawString calls pass x and y.
		Font.normalFont.drawString(g, text, textWidth, textHeight, constants[1]);
	}

	/**
	 * Fills a box with the border color and draws a shaded frame around it,
	 * with corner icons in compact mode.
	 */
	public static void drawFrame(int x, int y, int width, int height, ScaledGraphics g) {
		// The fill comes first so the frame lines drawn afterwards sit on top of it.
		g.setColor(borderColor);
		g.fillRect(x, y, width, height);
		g.setColor(constants[1]);
		// Three rectangles step inward one pixel at a time. For x=10 and width=50, the outer one
		// starts at 8 with width 53, the middle at 9 with width 51, and the inner at 10 with width
		// 49, each in its own color.
		g.drawRect(x - constants[5], y - constants[5], width + constants[7], height + constants[7]);
		g.setColor(constants[28]);
		g.drawRect(x - constants[3], y - constants[3], width + constants[3], height + constants[3]);
		g.setColor(constants[29]);
		g.drawRect(x, y, width - constants[3], height - constants[3]);
		// In touch mode icon 0 is drawn at all four corners: drawImage at the top-left, and
		// drawRegion with transforms 2, 1 and 3 at the others. Icon 1 marks the top center at x +
		// width / 2, so Clock.icons needs at least two entries.
		if (isNonZero(Clock.touchMode ? 1 : 0)) {
			g.drawImage(Clock.icons[constants[1]], x - constants[9], y - constants[7],
					constants[27]);
			g.drawRegion(Clock.icons[constants[1]], constants[1], constants[1], Clock.iconWidth,
					Clock.iconHeight, constants[5], x + width + constants[9], y - constants[7],
					LookupTables.shiftC);
			g.drawRegion(Clock.icons[constants[1]], constants[1], constants[1], Clock.iconWidth,
					Clock.iconHeight, constants[3], x - constants[9], y + height + constants[7],
					LookupTables.offsetE);
			g.drawRegion(Clock.icons[constants[1]], constants[1], constants[1], Clock.iconWidth,
					Clock.iconHeight, constants[7], x + width + constants[9], y + height + constants[7],
					LookupTables.flagF);
			g.drawImage(Clock.icons[constants[3]], x + width / constants[5], y - constants[9],
					LookupTables.rowLimit);
		}
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	/**
	 * Draws the interface divider bar and background used by the classic layout.
	 */
	public static void drawDivider(ScaledGraphics g) {
		// Classic layout only; touch mode draws no bar. For barHeight b, rows screenHeight - b
		// through screenHeight are filled, then a one-row line in the constants[19] color is drawn
		// at screenHeight - b + 1.
		if (isZero(Clock.touchMode ? 1 : 0)) {
			g.setColor(constants[1]);
			g.fillRect(constants[1], Clock.screenHeight - barHeight, Clock.screenWidth, barHeight
					+ constants[3]);
			g.setColor(constants[19]);
			g.fillRect(constants[1], Clock.screenHeight - (barHeight - constants[3]), Clock.screenWidth,
					constants[3]);
		}
	}

	/**
	 * Draws a framed box with the lines centered horizontally inside it.
	 */
	public static void drawTextBlock(ScaledGraphics g, int x, int y, int width, int height, String[] lines,
			Image icon) {
		// The frame is drawn first, so the text lands on top of the filled box.
		drawFrame(x, y, width, height, g);
		// The first line starts constants[27] below y, less one font height, and each later line
		// moves down one font height. An empty array draws only the frame, and a null array throws
		// NullPointerException after the frame is already drawn.
		int textY = y + constants[27] - Font.normalFont.getHeight();
		for (int i = constants[1]; isLessThan(i, lines.length); i++) {
			// Each line is drawn at x + width / 2, the box's horizontal center, with anchor
			// constants[5] (2).
			Font.normalFont.drawString(g, lines[i], x + width / constants[5], textY, constants[5]);
			textY += Font.normalFont.getHeight();
		}
	}

	public Hud() {
		int[] lookup = new int[constants[0]];
		lookup[constants[1]] = constants[2];
		lookup[constants[3]] = constants[4];
		lookup[constants[5]] = constants[6];
		lookup[constants[7]] = constants[8];
		lookup[constants[9]] = constants[10];
		lookup[constants[11]] = constants[12];
		lookup[constants[13]] = constants[14];
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	/**
	 * Fills a rectangular area with the interface border color.
	 */
	public static void fillBox(int x, int y, int width, int height, ScaledGraphics g) {
		// Does the same fill as the first step of drawFrame, without any border lines; borderColor
		// stays set on g afterwards.
		g.setColor(borderColor);
		g.fillRect(x, y, width, height);
	}

	/**
	 * initConstants must run first because every assignment below reads the table. Calling
	 * cinitclone again rebuilds the table and resets these fields to the same values.
	 */
	public static void cinitclone() {
		initConstants();
		borderColor = constants[30];
		highlight = constants[31];
		shadow = constants[32];
		accent = constants[33];
		white = constants[34];
		barHeight = constants[35];
	}

	private static boolean isLessThan(int x, int y) {
		return x < y;
	}

	/**
	 * Like fillBox but in the highlight color, which stays set on g afterwards.
	 */
	public static void fillHighlight(int x, int y, int width, int height, ScaledGraphics g) {
		g.setColor(highlight);
		g.fillRect(x, y, width, height);
	}

	/**
	 * Entries 3, 5 and 7 come from the lengths of one-, two- and three-space strings, giving 1, 2
	 * and 3. The drawing code uses them as small offsets, anchors and transform codes.
	 */
	private static void initConstants() {
		constants = new int[36];
		constants[0] = 109 ^ 106;
		constants[1] = (141 + 114 - 188 + 99 ^ 164 + 85 - 204 + 132)
				& (126 + 30 - 52 + 24 ^ 20 + 116 - 123 + 138 ^ -" ".length());
		constants[2] = -(~0x3402 & 0x7f16) & (~0x484 & 0xf3fff7);
		constants[3] = " ".length();
		constants[4] = -(~0x4688 & 0x32505ead);
		constants[5] = "  ".length();
		constants[6] = -(~0x4101 & 0x6b8d) & (~0x20 & 0x227fef);
		constants[7] = "   ".length();
		constants[8] = ~0x6c & 0xf9dbef;
		constants[9] = 43 + 16 - 44 + 164 ^ 39 + 75 - 31 + 100;
		constants[10] = -(~0x14c & 0x9cf) & (~0x10 & 0xf2bfff);
		constants[11] = 85 ^ 80;
		constants[12] = -(~0x5324 & 0x5bef) & (~0x2600 & 0xc57eff);
		constants[13] = 63 ^ 92 ^ (253 ^ 152);
		constants[14] = ~0x925 & 0x2f797f;
		constants[15] = 33 ^ 42;
		constants[16] = 206 ^ 190 ^ (84 ^ 46);
		constants[17] = 17 ^ 50;
		constants[18] = 70 ^ 1;
		constants[19] = -(~0x4a1 & 0x67b3) & (~0x42 & 0x88ebdb);
		constants[20] = 37 ^ 71 ^ (24 ^ 43);
		constants[21] = 114 ^ 111;
		constants[22] = 92 ^ 71;
		constants[23] = (102 ^ 71) + (49 ^ 42) - (166 ^ 179) + (79 ^ 47);
		constants[24] = 54 ^ 90;
		constants[25] = 167 ^ 157;
		constants[26] = 73 ^ 127;
		constants[27] = 24 ^ 12;
		constants[28] = ~0x220a & 0xd4f6de;
		constants[29] = -(~0x4808 & 0x4ebd) & (~0x3002 & 0x577fff);
		constants[30] = -(~0x6640 & 0x6ff5) & (~0x1043 & 0x643bf7);
		constants[31] = ~0x41d7 & 0x9273d7;
		constants[32] = -(~0x900 & 0x29fb) & (~0x805 & 0x3c3cff);
		constants[33] = -(147 + 75 - 45 + 36) & (~0x2008 & 0xe86fdc);
		constants[34] = -" ".length() & (~0 & 0xffffff);
		constants[35] = 130 ^ 154;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	/**
	 * Draws a tiled panel header and its text without clipping.
	 */
	public static void drawLabeledPanel(ScaledGraphics g, boolean tab, int leftX, int topY, int width, int textWidth,
			int textHeight, String text) {
		// Uses the same header tiling as drawTitledPanel but sets no clip, so the text is limited
		// only by whatever clip the caller already has on g.
		g.setColor(constants[1]);
		if (isNonZero(tab ? 1 : 0)) {
			g.drawRegion(World.tiles, constants[1], constants[20], constants[21], constants[22],
					constants[1], leftX, topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[23], constants[21], constants[22],
					constants[1], leftX + width - constants[21], topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[24], constants[21], constants[22],
					constants[1], leftX + width - constants[25], topY, constants[1]);
			for (int tile = constants[1]; isLessThan(tile, (width - constants[25]) / constants[21]); tile++) {
				g.drawRegion(World.tiles, constants[1], constants[24], constants[21], constants[22],
						constants[1], leftX + constants[21] + tile * constants[21], topY, constants[1]);
			}
		} else {
			g.drawRegion(World.tiles, constants[1], constants[1], constants[21], constants[22],
					constants[1], leftX, topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[26], constants[21], constants[22],
					constants[1], leftX + width - constants[21], topY, constants[1]);
			g.drawRegion(World.tiles, constants[1], constants[22], constants[21], constants[22],
					constants[1], leftX + width - constants[25], topY, constants[1]);
			for (int tile = constants[1]; isLessThan(tile, (width - constants[25]) / constants[21]); tile++) {
				g.drawRegion(World.tiles, constants[1], constants[22], constants[21], constants[22],
						constants[1], leftX + constants[21] + tile * constants[21], topY, constants[1]);
			}
		}
		Font.normalFont.drawString(g, text, textWidth, textHeight, constants[1]);
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	/**
	 * Draws a shadow frame at the requested bounds.
	 */
	public static void drawShadowFrame(int x, int y, int width, int height, ScaledGraphics g) {
		// Draws the same three rectangles and touch-mode corner icons as drawFrame, but fills
		// nothing first, so whatever is already under the box shows through.
		g.setColor(constants[1]);
		g.drawRect(x - constants[5], y - constants[5], width + constants[7], height + constants[7]);
		g.setColor(constants[28]);
		g.drawRect(x - constants[3], y - constants[3], width + constants[3], height + constants[3]);
		g.setColor(constants[29]);
		g.drawRect(x, y, width - constants[3], height - constants[3]);
		if (isNonZero(Clock.touchMode ? 1 : 0)) {
			g.drawImage(Clock.icons[constants[1]], x - constants[9], y - constants[7],
					constants[27]);
			g.drawRegion(Clock.icons[constants[1]], constants[1], constants[1], Clock.iconWidth,
					Clock.iconHeight, constants[5], x + width + constants[9], y - constants[7],
					LookupTables.shiftC);
			g.drawRegion(Clock.icons[constants[1]], constants[1], constants[1], Clock.iconWidth,
					Clock.iconHeight, constants[3], x - constants[9], y + height + constants[7],
					LookupTables.offsetE);
			g.drawRegion(Clock.icons[constants[1]], constants[1], constants[1], Clock.iconWidth,
					Clock.iconHeight, constants[7], x + width + constants[9], y + height + constants[7],
					LookupTables.flagF);
			g.drawImage(Clock.icons[constants[3]], x + width / constants[5], y - constants[9],
					LookupTables.rowLimit);
		}
	}

	public static void clears() {
	}
}
