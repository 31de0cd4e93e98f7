/*
 * Handles the commands of a native TextBox used for text entry. On the OK label it copies the
 * typed string into the owning TextInput. For any command it switches the display back to the game
 * canvas in full-screen mode and sets the TextInput's fullScreen flag to match.
 */
package game2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class InputListener implements CommandListener
{
    private final TextBox inputBox;
    private TextInput chatState;
    
    static {
        Static.regClass(100);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    @Override
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command.getLabel().equals(Strings.okLabel)) {
            this.chatState.setText(this.inputBox.getString());
        }
        Display.getDisplay(TextInput.midlet).setCurrent(TextInput.canvas);
        TextInput.canvas.setFullScreenMode(true);
        this.chatState.fullScreen = true;
    }
    
    InputListener(final TextInput chatState, final TextBox inputBox) {
        this.chatState = chatState;
        this.inputBox = inputBox;
    }
    
    public static void clears() {
    }
}
