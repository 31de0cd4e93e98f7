/*
 * Listens for commands on a native TextBox used to edit a chat Menu. The command labelled
 * Strings.okLabel copies the box's text into the menu. Every command then hands the display back
 * to Menu.canvas in full-screen mode and marks the menu fullScreen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextInputListener implements CommandListener {
    private static int[] constants;
    private final TextBox input;
    private Menu chat;

    static {
        Static.regClass(100);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    TextInputListener(Menu chat, TextBox input) {
        this.chat = chat;
        this.input = input;
    }

    public final void commandAction(Command c, Displayable d) {
        TextBox tb;
        // Commands are told apart by label text, so any command with a different label discards
        // the edit.
        if (isNonZero((c.getLabel().equals(Strings.okLabel)? 1 : 0))) {
            tb = this.input;
            this.chat.setText(tb.getString());
        }

        // This runs for every command, so cancelling also returns to the game canvas.
        Display.getDisplay(Menu.midlet).setCurrent(Menu.canvas);
        Menu.canvas.setFullScreenMode(constants[0] != 0);
        this.chat.fullScreen = constants[0] != 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = " ".length();
    }

    public static void clears() {
    }
}
