/*
 * A screen button with a label or icon, a position, a size taken from Screen.baseX and
 * Screen.baseY, and a command number. paint draws it, and isHit checks the pointer state kept in
 * Clock against its bounds. fireIfReady joins these steps: on a completed tap it calls dispatch,
 * which passes the command and payload to the widget's Handler or, when it has none, to World.
 */
package game;

import javax.microedition.lcdui.Image;

public final class Widget
{
	public int posY;
	public int posX;
	public Handler listener;
	public int command;
	public Object payload;
	public boolean selected;
	public String label;
	public int width;
	public int height;
	public Image icon;
	public String[] lines;
	private static int[] modCount;

	private static int[] createConstants(final int[] modCount) {
		modCount[0] = 0;
		modCount[1] = "  ".length();
		modCount[2] = "   ".length();
		modCount[3] = 36;
		modCount[4] = 0x28 ^ 0x2E;
		modCount[5] = " ".length();
		return modCount;
	}

	/**
	 * Only this constructor and the label-and-position one set a position; the others leave x and
	 * y at 0, which fireIfReady never fires.
	 */
	public Widget(final String label, final Handler listener, final int command, final Object o, final int posX, final int posY) {
		this.posX = Widget.modCount[0];
		this.posY = Widget.modCount[0];
		this.width = Screen.baseX;
		this.height = Screen.baseY;
		this.selected = (Widget.modCount[0] != 0);
		this.label = label;
		this.command = command;
		this.listener = listener;
		this.payload = o;
		this.posX = posX;
		this.posY = posY;
		this.width = Screen.baseX;
		this.height = Screen.baseY;
	}

	public Widget(final String label, final Handler listener, final int command, final Object payload) {
		this.posX = Widget.modCount[0];
		this.posY = Widget.modCount[0];
		this.width = Screen.baseX;
		this.height = Screen.baseY;
		this.selected = (Widget.modCount[0] != 0);
		this.label = label;
		this.command = command;
		this.listener = listener;
		this.payload = payload;
	}

	public Widget(final String label, final int command, final Object payload) {
		this.posX = Widget.modCount[0];
		this.posY = Widget.modCount[0];
		this.width = Screen.baseX;
		this.height = Screen.baseY;
		this.selected = (Widget.modCount[0] != 0);
		this.label = label;
		this.command = command;
		this.payload = payload;
	}

	public Widget(final String label, final int command) {
		this.posX = Widget.modCount[0];
		this.posY = Widget.modCount[0];
		this.width = Screen.baseX;
		this.height = Screen.baseY;
		this.selected = (Widget.modCount[0] != 0);
		this.label = label;
		this.command = command;
	}

	public Widget(final String label, final int posX, final int posY) {
		this.posX = Widget.modCount[0];
		this.posY = Widget.modCount[0];
		this.width = Screen.baseX;
		this.height = Screen.baseY;
		this.selected = (Widget.modCount[0] != 0);
		this.label = label;
		this.command = Widget.modCount[0];
		this.posX = posX;
		this.posY = posY;
	}

	public void paint(final ScaledGraphics scaledGraphics) {
		if (null != this.icon) {
			// The icon is offset from posX and posY by half its own width and height, using anchor
			// value 3.
			scaledGraphics.drawImage(this.icon, this.posX + ScaledGraphics.getImageWidth(this.icon) / Widget.modCount[1], this.posY + ScaledGraphics.getImageHeight(this.icon) / Widget.modCount[1], Widget.modCount[2]);
			return;
		}
		drawSelected: {
			// When label is the same object as the empty literal, no background image is drawn and
			// only the text call below runs.
			if (this.label != "") {
				if (this.selected) {
					break drawSelected;
				}
				scaledGraphics.drawImage(World.buttonImage, this.posX, this.posY, Widget.modCount[0]);
			}
			// The text sits 36 right of and 6 below the button's corner, using anchor value 2.
			Font.normal.drawString(scaledGraphics, this.label, this.posX + Widget.modCount[3], this.posY + Widget.modCount[4], Widget.modCount[1]);
			return;
		}
		scaledGraphics.drawImage(World.buttonPressedImage, this.posX, this.posY, Widget.modCount[0]);
		Font.normal.drawString(scaledGraphics, this.label, this.posX + Widget.modCount[3], this.posY + Widget.modCount[4], Widget.modCount[1]);
	}

	public void fireIfReady() {
		// A widget with x or y at 0 never fires, whatever the pointer does.
		if (this.posX > 0 && this.posY > 0 && this.isHit()) {
			this.dispatch();
			Clock.pointerDown = (Widget.modCount[0] != 0);
			this.selected = (Widget.modCount[0] != 0);
		}
	}

	public void dispatch() {
		// A command of 0 or below, which the label-and-position constructor sets, makes dispatch
		// do nothing.
		if (this.command > 0) {
			if (this.listener != null) {
				this.listener.handle(this.command, this.payload);
				return;
			}
			World.getInstance().handleCommand(this.command, this.payload);
		}
	}

	public boolean isHit() {
		this.selected = (Widget.modCount[0] != 0);
		// The box passed is grown by 3 on the left and top and by 6 in width and height, so a
		// widget at 10, 20 sized 60 by 30 passes 7, 17, 66 and 36.
		if (Clock.isPointerIn(this.posX - Widget.modCount[2], this.posY - Widget.modCount[2], this.width + Widget.modCount[4], this.height + Widget.modCount[4])) {
			if (Clock.pointerDown) {
				// The highlight follows a pointer held inside the box, but only a release with a
				// tap pending returns true.
				this.selected = (Widget.modCount[5] != 0);
			}
			if (Clock.pointerReleased && Clock.tapPending) {
				return Widget.modCount[5] != 0;
			}
		}
		return Widget.modCount[0] != 0;
	}

	public static void clears() {
	}

	static {
		Static.regClass(193);
		cinitclone();
	}

	public static void cinitclone() {
		Widget.modCount = createConstants(new int[6]);
	}
}
