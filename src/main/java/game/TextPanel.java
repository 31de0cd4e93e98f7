/*
 * Notice box near the screen bottom. setContent wraps the text to the box width, sizes the box
 * from the line count and places up to three optional Widget parts in a row beneath it. draw
 * frames the box with Hud, optionally draws an icon and centers each line. A positive timer counts
 * down on each updateParts call and resets the Clock when it reaches 1.
 */
package game;

public final class TextPanel extends AbstractActor {

	/**
	 * Margin on each side: 30, or 10 on screens 176 pixels wide or less.
	 */
	private int column = constants[0];
	private int textHeight;
	private static int[] constants;
	private String[] lines;
	public boolean showIcon;
	public int timer;

	static {
		Static.regClass(2);
		cinitclone();
	}

	public TextPanel() {
		if (isLessOrEqual(Clock.screenWidth , constants[1])) {
			column = constants[2];
		}
	}
	public final void open() {
		setContent(Strings.noticeText, null, null, null);
		Clock.activeOverlay = this;
	}

	public final void setContent(String text, Widget legPart, Widget headPart, Widget bodyPart) {
		// Wrap width is the screen width less twice the margin and 40; a 240-wide screen with
		// margin 30 wraps at 140.
		lines = Font.defaultFont.wrapText(text, Clock.screenWidth - ((column << constants[3]) + constants[4]));
		this.legPart = legPart;
		this.headPart = headPart;
		this.bodyPart = bodyPart;
		if(isNotNull(headPart)) {
			// With a head part, all parts sit 26 above the bottom: head at half width minus 35,
			// leg at minus 115, body at plus 45.
			this.headPart.posX = Clock.screenWidth / constants[5] - constants[6];
			this.headPart.posY = Clock.screenHeight - constants[7];
		if(isNotNull(legPart)) {
			this.legPart.posX = Clock.screenWidth / constants[5] - constants[8];
			this.legPart.posY = Clock.screenHeight - constants[7];
		}
		if(isNotNull(bodyPart)) {
			this.bodyPart.posX = Clock.screenWidth / constants[5] + constants[9];
			this.bodyPart.posY = Clock.screenHeight - constants[7];
		}
		}
		else {
			// Without a head, the leg goes to half width minus 80 and the body to plus 10.
			if(isNotNull(legPart)) {
				this.legPart.posX = Clock.screenWidth / constants[5] - constants[10];
				this.legPart.posY = Clock.screenHeight - constants[7];
			}
			if(isNotNull(bodyPart)) {
				this.bodyPart.posX = Clock.screenWidth / constants[5] + constants[2];
				this.bodyPart.posY = Clock.screenHeight - constants[7];
			}
		}
		// Each call resets showIcon to false, so set it after setContent.
		showIcon = constants[11] != 0;
		textHeight = constants[10];
		// Under 5 lines the height stays 80; otherwise it is lines times font height plus 20, e.g.
		// 6 lines of 14 px give 104.
		if (isGreaterOrEqual(lines.length , constants[12])) textHeight = lines.length * (Font.defaultFont.getHeight()) + constants[13];
	}

	public final void updateParts() {
		if (isPositive(timer)) {
			timer -= constants[3];
			// Timer 3 becomes 2, then 1, which resets the clock and zeroes the timer so it stops.
			if (isEqual(timer , constants[3])) {
				Clock.reset();
				timer = constants[11];
			}
		}
		super.updateParts();
	}
	public final void draw(ScaledGraphics g) {
		int mid = Clock.screenHeight - textHeight - constants[14];
        Hud.drawFrame(column, mid, Clock.screenWidth - (column << constants[3]), textHeight, g);
		int lineY = mid;
		// Centers the text: half the spare height minus 2, so a box 80 high with 3 lines of 14 px
		// starts the text 17 below the top.
		lineY += (textHeight - (lines.length * Font.defaultFont.getHeight())) / constants[5] - constants[5];
		if(isNonZero(showIcon ? 1 : 0)) {
			// The icon shifts the text down 8 pixels and is drawn 12 above the first line.
			lineY += 8;
			Clock.drawIcon(Clock.centerX, lineY - constants[15], g);
		}

		for (int i = constants[11]; isLess(i, lines.length); i++) {
			Font.defaultFont.drawString(g, lines[i], Clock.centerX, lineY, constants[5]);
			lineY += Font.defaultFont.getHeight();
		}

		super.draw(g);
	}

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

private static boolean isGreaterOrEqual(int a, int b) {

return a >= b;

}
	private static boolean isPositive(int a) {
        return a > 0;
    }
	private static boolean isEqual(int a, int b) {

return a == b;

}

private static boolean isLess(int a, int b) {

return a < b;

}

private static boolean isNonZero(int a) {

return a != 0;

}

private static boolean isNotNull(Object a) {

return a != null;

}

private static void initConstants() {
	constants = new int[16];
	constants[0] = 30;
	constants[1] = 176;
	constants[2] = 10;
	constants[3] = 1;
	constants[4] = 40;
	constants[5] = 2;
	constants[6] = 35;
	constants[7] = 26;
	constants[8] = 115;
	constants[9] = 45;
	constants[10] = 80;
	constants[11] = 0;
	constants[12] = 5;
	constants[13] = 20;
	constants[14] = 38;
	constants[15] = 12;
}
public static void cinitclone() {	initConstants();
}

public static void clears() {
}
}
