/*
 * Runs a character creation menu: the player picks a row and a column with keys or touch, and the
 * screen previews the result as three layered sprites inside a framed viewport. Static tables,
 * filled once when the class loads, map the row and column to cell-grid indices. updateItems moves
 * a focus section between the name list, the row panel and the column panel, and changes row or
 * column only in the focused section. onMessage handles the button notifications: it sends the
 * chosen values over the network, goes back to another screen, or steps row or column. The single
 * instance comes from getInstance, and row, section and column are static.
 */
package game2;

public final class CreateCharScreen extends MenuState implements ValueListener {
	/**
	 * Indexed [row][column], and gives the World.cellGrids index of the front sprite in the
	 * preview.
	 */
	private static int[][] slotTypes;
	/**
	 * Indexed by row only: grid index of the sprite drawn first, behind the others.
	 */
	private static int[] secondaryIds;
	private static int[] tertiaryIds;
	/**
	 * Shared list box: it takes key input while section is 0, and its menuButton becomes the right
	 * soft key.
	 */
	private static ListBox cursor;
	private static CreateCharScreen instance;
	private static int row;
	private static int section;
	private static int column;
	private int state;
	private Button lowerPanel, upperPanel;

	static {
		// Registration must come before initTables. initTables fills the constant pool that every
		// c() call reads, so no c() call can run before it.
		Static.regClass(7);
		initTables();
	}

	public final void onHide() {
		// Adds one (c(7)) to the shared scroll timer. Once the timer passes c(8) plus three screen
		// widths, it wraps back to c(8).
		World.scrollTimer += c(7);
		if(World.scrollTimer > (c(8) + (c(20) * Clock.screenWidth))) {
			World.scrollTimer = c(8);
		}
		// Soft keys are moved only on touch screens at least c(21) wide. All three sit the same
		// distance above the bottom edge, spread around the horizontal center (screenWidth / 2).
		if((Clock.touchMode ? 1 : 0) != 0 && Clock.screenWidth >= c(21)) {
			if(((leftItem) != null)) {
				leftItem.posX = Clock.screenWidth / c(3) - c(22);
				leftItem.posY = Clock.screenHeight - c(12);
			}
			if(((middleItem) != null)) {
				middleItem.posX = Clock.screenWidth / c(3) - c(23);
				middleItem.posY = Clock.screenHeight - c(12);
			}
			if(((rightItem) != null)) {
				rightItem.posX = Clock.screenWidth / c(3) + c(24);
				rightItem.posY = Clock.screenHeight - c(12);
			}
		}
		if(((lowerPanel) != null)) {
			lowerPanel.activate();
		}
		if(((upperPanel) != null)) {
			upperPanel.activate();
		}
	}

	public final void render(ScaledGraphics g) {
		try {
			Clock.draw(g);
			FrameRenderer.drawFrame(World.viewX, World.viewY, World.viewWidth, World.viewHeight, g);

			int lineStep = c(29);
			if(Clock.screenWidth == c(1)) {
				lineStep = c(30);
			}

			// Row and column pick the three grid indices. activate and updateItems keep both
			// within the table bounds, so these lookups stay in range.
			int slotType = slotTypes[row][column];
			int secondaryId = secondaryIds[row];
			int tertiaryId = tertiaryIds[row];
			CellGrid primaryGrid = World.cellGrids[slotType];
			CellGrid secondaryGrid = World.cellGrids[secondaryId];
			CellGrid tertiaryGrid = World.cellGrids[tertiaryId];

			int centerX = Clock.screenWidth / c(3);
			int baseY = World.viewY + c(31);

			// The frameTable entry gives the cell index ([..][c(0)]), an x offset ([..][c(7)]) and
			// a y offset ([..][c(3)]). The y offset is subtracted from baseY. Draw order sets the
			// layers: secondary first, then tertiary, then primary on top.
			Renderer.drawSprite(g,
				secondaryGrid.cells[Actor.frameTable[c(0)][c(7)][c(0)]].image,
				centerX + Actor.frameTable[c(0)][c(7)][c(7)] + secondaryGrid.cells[Actor.frameTable[c(0)][c(7)][c(0)]].offsetX,
				baseY - Actor.frameTable[c(0)][c(7)][c(3)] + secondaryGrid.cells[Actor.frameTable[c(0)][c(7)][c(0)]].offsetY,
				c(0), c(0));
			Renderer.drawSprite(g,
				tertiaryGrid.cells[Actor.frameTable[c(0)][c(3)][c(0)]].image,
				centerX + Actor.frameTable[c(0)][c(3)][c(7)] + tertiaryGrid.cells[Actor.frameTable[c(0)][c(3)][c(0)]].offsetX,
				baseY - Actor.frameTable[c(0)][c(3)][c(3)] + tertiaryGrid.cells[Actor.frameTable[c(0)][c(3)][c(0)]].offsetY,
				c(0), c(0));
			Renderer.drawSprite(g,
				primaryGrid.cells[Actor.frameTable[c(0)][c(0)][c(0)]].image,
				centerX + Actor.frameTable[c(0)][c(0)][c(7)] + primaryGrid.cells[Actor.frameTable[c(0)][c(0)][c(0)]].offsetX,
				baseY - Actor.frameTable[c(0)][c(0)][c(3)] + primaryGrid.cells[Actor.frameTable[c(0)][c(0)][c(0)]].offsetY,
				c(0), c(0));

			if(!((Clock.touchMode ? 1 : 0) != 0)) {
				for(int index = c(0); index < Strings.sectionNames.length; index++) {
					if(section == index) {
						int markerShift = 0;
						// Every section after the first moves its marker by c(32) along with its
						// line.
						if(index > 0) {
							markerShift = c(32);
						}

						int markerOffset = markerShift;
						int markerSprite = c(33);
						int markerX = World.viewX + c(34);
						int markerDx = 0;
						// The marker blinks by one pixel: while frameCount % c(35) is above 3 it
						// shifts right and the arrow shifts left, so the pair pulses toward each
						// other.
						if(((Clock.frameCount % c(35)) > c(20))) {
						   markerDx = c(7);
						}

						Renderer.drawSprite(g, markerSprite, markerX + markerDx, World.viewY + c(36) + index * lineStep + markerOffset, c(3),
								LookupTables.modeG);

						int arrowSprite = c(33);
						int arrowX = World.viewX + World.viewWidth - c(37);
						int arrowDx = 0;
						if(((Clock.frameCount % c(35)) > c(20))) {
							arrowDx = c(7);
						}

						Renderer.drawSprite(g, arrowSprite, arrowX - arrowDx, World.viewY + c(36) + index * lineStep + markerOffset, c(0),
								LookupTables.modeG);
					}
				}
			}

			// On touch screens the panels are buttons showing the current labels. Otherwise the
			// panels are bevels with text, and the focused one is filled with the highlight color
			// and bevelled again so its border stays on top.
			if((Clock.touchMode ? 1 : 0) != 0) {
				upperPanel.label = Strings.rowLabels[row];
				upperPanel.paint(g);
				lowerPanel.label = Strings.slotNames[row][column];
				lowerPanel.paint(g);
			}
			else {
				FrameRenderer.drawBevel(upperPanel.posX, upperPanel.posY, upperPanel.width, upperPanel.height, g);
				if(section == c(7)) {
					g.setColor(FrameRenderer.colorHighlight);
					g.fillRect(upperPanel.posX, upperPanel.posY, upperPanel.width, upperPanel.height);
					FrameRenderer.drawBevel(upperPanel.posX, upperPanel.posY, upperPanel.width, upperPanel.height, g);
				}

				FrameRenderer.drawBevel(lowerPanel.posX, lowerPanel.posY, lowerPanel.width, lowerPanel.height, g);
				if(section == c(3)) {
					g.setColor(FrameRenderer.colorHighlight);
					g.fillRect(lowerPanel.posX, lowerPanel.posY, lowerPanel.width, lowerPanel.height);
					FrameRenderer.drawBevel(lowerPanel.posX, lowerPanel.posY, lowerPanel.width, lowerPanel.height, g);
				}

				Font.defaultFont.drawString(g, Strings.rowLabels[row], World.viewX +
						c(38), World.viewY + c(39) + lineStep,
						c(3));
				// lineStep << 1 puts the column name two lines down, one line below the row label.
				Font.defaultFont.drawString(g, Strings.slotNames[row][column], World.viewX +
						c(38), World.viewY + c(39) + (lineStep << c(7)),
						c(3));
			}

			// The title list box is centered again each frame, because the viewport origin may
			// differ from the one the constructor used.
			cursor.posX = World.viewX + (World.viewWidth / c(3)) - (cursor.width / c(3));
			cursor.posY = World.viewY + c(10);
			cursor.caption = Strings.screenTitle;
			cursor.draw(g);
			super.render(g);
			g.setColor(c(0));
		}
		catch(Exception e) {
			// Any exception in a frame is caught and printed, so one broken draw does not end the
			// paint loop.
			System.out.println("CreateCharScr.paint(): " + c(0));
			e.printStackTrace();
		}
	}

	/**
	 * Built on the first call and reused afterwards. Because row, section and column are static,
	 * they keep their values between uses.
	 */
	public static CreateCharScreen getInstance() {
		if(((instance) == null)) {
			instance = new CreateCharScreen();
		}

		return instance;
	}

	public CreateCharScreen() {
		state = c(0);
		// A screen exactly c(1) wide gets its own world size, and the viewport sits at the top.
		// Any other width centers a c(4)-wide view and centers it vertically using c(6).
		if(Clock.screenWidth == c(1)) {
			World.resize(c(1), c(2));
			World.viewX = (Clock.screenWidth - c(1)) / c(3);
			World.viewY = c(0);
		}
		else {
			World.resize(c(4), c(5));
			World.viewX = (Clock.screenWidth - c(4)) / c(3);
			World.viewY = (Clock.screenHeight - c(6)) / c(3);
		}

		row = c(7);
		cursor = new ListBox();
		cursor.title = Strings.screenTitle;
		cursor.width = c(8);
		cursor.posX = World.viewX + c(9);
		// Overwrites the posX set just before it, centering the list in the viewport.
		cursor.posX = World.viewX + (World.viewWidth / c(3)) - (cursor.width / c(3));
		cursor.posY = World.viewY + c(10);
		if(Clock.screenWidth == c(1)) {
			cursor.width = c(11);
		}

		cursor.spacing = c(12);
		cursor.showFrame = c(7) != 0;
		cursor.setStyle(c(0));
		row = c(7);
		column = c(0);

		middleItem = new Button(Strings.middleLabel, this, c(13), null);
		super.leftItem = new Button(Strings.leftLabel, this, c(14), null);
		// Both panels are centered using offsetX from the superclass, and they differ only in
		// their notify id and vertical offset.
		upperPanel = new Button("", this, c(15), null, World.viewX + (World.viewWidth / c(3)) - (offsetX / c(3)), World.viewY + c(16) + c(17));
		lowerPanel = new Button("", this, c(18), null, World.viewX + (World.viewWidth / c(3)) - (offsetX / c(3)), World.viewY + c(16) + c(16));
		super.rightItem = cursor.menuButton;
	}

	public final void updateItems() {
		// Keys c(3) and c(25) step the focus backward and forward through the sections, wrapping
		// at either end.
		if((Clock.keys[c(3)] ? 1 : 0) != 0) {
			section -= c(7);
			if((section < c(0))) {
				section = Strings.sectionNames.length - c(7);
			}
		}

		if((Clock.keys[c(25)] ? 1 : 0) != 0) {
			section += c(7);
			if((section >= Strings.sectionNames.length)) {
				section = c(0);
			}
		}

		if((section == c(0))) {
			// Only the name section passes input to the list box and shows its menu button. The
			// row section removes the right soft key.
			super.rightItem = cursor.menuButton;
			cursor.update();
		}

		if(section == c(7)) {
			if((Clock.keys[c(19)] ? 1 : 0) != 0) {
				row -= c(7);
				if((row < c(0))) {
					row = Strings.rowLabels.length - c(7);
				}
			}

			if((Clock.keys[c(26)] ? 1 : 0) != 0) {
				row += c(7);
				if((row > Strings.rowLabels.length - c(7))) {
					row = c(0);
				}
			}

			super.rightItem = null;
		}

		if(section == c(3)) {
			if((Clock.keys[c(19)] ? 1 : 0) != 0) {
				column -= c(7);
				if((column < c(0))) {
					// The column wraps using the length of the first slotNames row, which assumes
					// every row has that many names.
					column = Strings.slotNames[c(0)].length - c(7);
				}
			}

			if((Clock.keys[c(26)] ? 1 : 0) != 0) {
				column += c(7);

				if((column > Strings.slotNames[c(0)].length - c(7))) {
					column = c(0);
				}
			}
		}

		// A pointer press inside the area below the title returns focus to the name section.
		if((Clock.pointerPressed ? 1 : 0) != 0 && (Clock.hitTest(World.viewX + c(27), World.viewY +
				c(28), World.viewWidth - c(27), MenuState.bottomY) ? 1 : 0) != 0) {
			section = c(0);
		}

		super.updateItems();
		// Keys and pointer are cleared after the superclass has seen them, so each press is
		// handled in only one frame.
		Clock.clearKeys();
		Clock.clearPointer();
	}

	public final void onKeyPressed(int keyCode) {
		cursor.onKey(keyCode);
	}

	public final void activate() {
		// The starting selection comes from the frame counter: row is frameCount % 2, and column
		// is in 0..c(19)-1, which matches the row length in slotTypes.
		row = Clock.frameCount % c(3);
		column = Clock.frameCount % c(19);
		super.activate();
	}

	public final void onMessage(int notifyType, Object data) {
		switch(notifyType) {
		case 8000: {
			// Sends the list selection, the row and the resolved slot type, not the raw column.
			NetworkManager.getInstance().send(cursor.selectedIndex(), row, slotTypes[row][column]);
			break;
		}

		case 8001: {
			// Goes back to the pending handler when the menu screen has entries, and to the menu
			// screen itself otherwise.
			if((MenuScreen.getInstance().hasEntries ? 1 : 0) != 0) {
				Clock.pendingHandler.activate();
			}
			else {
				MenuScreen.getInstance().activate();
			}

			break;
		}

		case 8002: {
			// Focuses the row section and steps row back by one, wrapping to the last label.
			state = c(7);
			section = c(7);
			if(state == section && ((row -= c(7)) < c(0))) {
				row = Strings.rowLabels.length - c(7);
			}

			break;
		}

		case 8003: {
			// Focuses the column section and steps column forward by one, wrapping to 0 after the
			// last name.
			state = c(3);
			section = c(3);
			if(state != section || !((column += c(7)) > Strings.slotNames[c(0)].length - c(7))) {
				break;
			}

			column = c(0);
			break;
		}

		default:
			break;
		}
	}

	public static void clears() {}

	// Fills the constant pool read through c()
	private static void initConstants() {
		// Indices 3, 7 and 20 hold two, one and three, taken from the string lengths. Most of the
		// class's layout offsets, key indices and table contents come from this array.
		int[] values = new int[47];
		values[0] = (0 + 212 - 24 + 30 ^ 50 + 103 - 129 + 122) & (63 + 186 - 148 + 112 ^ 1 + 51 - 15 + 120 ^ -" ".length());
		values[1] = 62 + 57 - 26 + 35;
		values[2] = 0x23 ^ 0x5b;
		values[3] = "  ".length();
		values[4] = 77 + 140 - 149 + 102;
		values[5] = (0x72 ^ 0x19) + (0xcc ^ 0x9f) - (63 + 110 - 124 + 78) + (74 + 72 - 97 + 78);
		values[6] = (0xc7 ^ 0x95) + (136 + 40 - 98 + 75) - (90 + 73 - 13 + 14) + (114 + 122 - 87 + 0);
		values[7] = " ".length();
		values[8] = 0x38 ^ 0x44 ^ (0x80 ^ 0x98);
		values[9] = 0x52 ^ 0x7f;
		values[10] = 7 ^ 0x39;
		values[11] = 54 + 9 - -22 + 103 ^ 20 + 82 - 37 + 63;
		values[12] = 0xc ^ 0x4a ^ (0xd3 ^ 0x8f);
		values[13] = ~0x21 & 0x1f61;
		values[14] = ~0x8e & 0x1fcf;
		values[15] = -(0x11 ^ 0xc) & (~0x2080 & 0x3fde);
		values[16] = 0x5f ^ 0x19;
		values[17] = 0x8a ^ 0xaf ^ (0xb3 ^ 0x88);
		values[18] = ~0x401c & 0x5f5f;
		values[19] = 0xc2 ^ 0xc6;
		values[20] = "   ".length();
		values[21] = ~0x3402 & 0x3542;
		values[22] = (0x20 ^ 0x1c) + (0xe9 ^ 0xbb) - (0xad ^ 0x95) + (0x7d ^ 0x37);
		values[23] = 0x50 ^ 0x73;
		values[24] = 0x42 ^ 0x1a;
		values[25] = 0x99 ^ 0x91;
		values[26] = 0x32 ^ 0x34;
		values[27] = 0xf ^ 9 ^ "   ".length();
		values[28] = 207 + 204 - 319 + 160 ^ 174 + 147 - 153 + 21;
		values[29] = 0x39 ^ 0x42 ^ (2 ^ 0x51);
		values[30] = 0xa5 ^ 0x81 ^ (0x5f ^ 0x6f);
		values[31] = 0xac ^ 0x9e;
		values[32] = -(0x88 ^ 0x8d);
		values[33] = ~2 & 0x3df;
		values[34] = 0xb9 ^ 0xb3;
		values[35] = 0x28 ^ 0x2f;
		values[36] = 238 + 145 - 325 + 188 ^ 97 + 49 - 67 + 107;
		values[37] = 80 + 73 - 82 + 75 ^ 99 + 132 - 75 + 1;
		values[38] = 25 + 216 - 144 + 131 ^ 109 + 90 - 109 + 87;
		values[39] = 0xcf ^ 0xc5 ^ (0x14 ^ 0x5c);
		values[40] = 0x1c ^ 0x17;
		values[41] = 67 + 35 - -47 + 15 ^ 59 + 9 - 29 + 152;
		values[42] = 0x97 ^ 0x8b;
		values[43] = 0x3a ^ 0x2d;
		values[44] = 0xec ^ 0xad ^ (0xe6 ^ 0xbf);
		values[45] = 51 + 9 - -25 + 50 ^ 53 + 110 - 104 + 99;
		values[46] = 0x1c ^ 0x68 ^ (0x6a ^ 0x17);
		constants = values;
	}

	public static void initTables() {
		initConstants();
		// Two rows of c(19) entries each. The secondary and tertiary arrays also have two entries,
		// one for each row value.
		int[][] table = new int[c(3)][];
		int index = c(0);

		int[] rowA = new int[c(19)];
		rowA[c(0)] = c(40);
		rowA[c(7)] = c(12);
		rowA[c(3)] = c(41);
		rowA[c(20)] = c(42);
		table[index] = rowA;

		int index1 = c(7);

		int[] rowB = new int[c(19)];
		rowB[c(0)] = c(3);
		rowB[c(7)] = c(43);
		rowB[c(3)] = c(44);
		rowB[c(20)] = c(45);
		table[index1] = rowB;

		slotTypes = table;
		int[] secondary = new int[c(3)];
		secondary[c(0)] = c(46);
		secondary[c(7)] = c(0);
		secondaryIds = secondary;
		int[] tertiary = new int[c(3)];
		tertiary[c(0)] = c(34);
		tertiary[c(7)] = c(7);
		tertiaryIds = tertiary;
	}

	/**
	 * Returns the pooled value, so constants must be filled before the first call.
	 */
	private static int c(int id) { return constants[id]; }

	private static int[] constants;

}
