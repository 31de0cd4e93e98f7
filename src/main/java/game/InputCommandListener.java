/*
 * Handles the commands of a TextBox used for chat entry. The accept command copies the box's
 * contents into the ChatModel, and any command then returns the display to the game canvas.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class InputCommandListener implements CommandListener
{
	private ChatModel chatModel;
	private final TextBox textBox;
	private static int[] modCount;

	private static int[] createConstants(final int[] modCount) {
		modCount[0] = " ".length();
		return modCount;
	}

	static {
		Static.regClass(100);
		cinitclone();
	}

	public static void cinitclone() {
		InputCommandListener.modCount = createConstants(new int[1]);
	}

	InputCommandListener(final ChatModel chatModel, final TextBox textBox) {
		this.chatModel = chatModel;
		this.textBox = textBox;
	}

	@Override
	public void commandAction(final Command command, final Displayable displayable) {
		// Accept is recognized by its label text, so any command whose label equals
		// Strings.acceptLabel counts.
		if (command.getLabel().equals(Strings.acceptLabel)) {
			this.chatModel.setText(this.textBox.getString());
		}
		// Every command returns to the canvas and restores full screen.
		Display.getDisplay(ChatModel.midlet).setCurrent(ChatModel.canvas);
		ChatModel.canvas.setFullScreenMode(InputCommandListener.modCount[0] != 0);
	}

	public static void clears() {
	}
}
