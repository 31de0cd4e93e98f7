package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * A one-line text field drawn on the canvas. Keys type into it (the number keys by multi-tap),
 * its soft key (cursorItem) deletes the last character, and a tap on it, or beginEdit, opens the
 * phone's own TextBox, whose commands InputCommandListener handles.
 */
public final class ChatModel implements Handler {
    /** Letters of the number keys 0 to 9, in tap order. */
    private static String[] taps;
    /** Set by the midlet at start: the display owner and the game canvas to go back to. */
    public static MIDlet midlet;
    public static GameCanvas canvas;

    /** title is shown above the field and as the TextBox title; label is drawn by the owner. */
    public String title, label;
    public int x, y, width, height;
    /** wrapAround: the field has the focus and shows its caret. */
    public boolean wrapAround;
    public Widget cursorItem;
    private String text = "";
    private int maxLength = 500, mode;
    private int tapKey = -1, tapIndex;
    private long tapTime;

    static {
        Static.regClass(30);
        // Loading the class registers index 30, then fills the tap table. Call cinitclone again to
        // rebuild it after clears.
        cinitclone();
    }

    public static void cinitclone() {
        // Each key cycles through its string, ending on its own digit. Key 0 gives a space, then
        // '0'; key 1 cycles through 14 characters.
        taps = new String[] {" 0", ".,?!1@'-_():;/", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
    }

    public static void clears() {
        taps = null;
        midlet = null;
        canvas = null;
    }

    public ChatModel() {
        cursorItem = new Widget(Strings.inputLabel, this, 1, null); // commands of 0 are not dispatched
    }

    public void handle(int command, Object payload) {
        activate();
    }

    public String getText() {
        return text;
    }

    public void setText(String s) {
        // Null becomes empty, and longer text is cut: 600 characters keep the first 500. Resetting
        // tapKey stops the next tap from replacing the last character of the new text.
        text = s == null ? "" : s.length() > maxLength ? s.substring(0, maxLength) : s;
        tapKey = -1;
    }

    public void setMaxLength(int n) {
        maxLength = n;
    }

    /** 0 any text, 1 digits only, 2 password (drawn as stars). */
    public void setMode(int m) {
        mode = m;
    }

    public void setWidth(int w) {
        width = w;
    }

    /** Deletes the last character. */
    public void activate() {
        // Ends a pending multi-tap, so the same key next time adds a letter rather than replacing
        // the one before the deleted character.
        tapKey = -1;
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
    }

    public void handleKey(int key) {
        // Both -8 and backspace (8) delete.
        if (key == -8 || key == 8) {
            activate();
        } else if (key >= '0' && key <= '9' && mode != 1) {
            String letters = taps[key - '0'];
            long now = System.currentTimeMillis();
            // The same key within 1000 ms cycles its letters: key 2 tapped five times gives a, b,
            // c, 2, a.
            if (key == tapKey && now - tapTime < 1000L) {
                // the same key again soon: the last letter becomes the next one of this key
                tapIndex = (tapIndex + 1) % letters.length();
                // The text is never empty here, because tapKey is set only after a letter was
                // appended and is reset by every other edit.
                text = text.substring(0, text.length() - 1);
            } else {
                tapIndex = 0;
            }
            // With the field full the letter is dropped, and tapKey and tapTime keep their old
            // values.
            if (text.length() < maxLength) {
                text += letters.charAt(tapIndex);
                tapKey = key;
                tapTime = now;
            }
        } else if (key >= 32 && (mode != 1 || key >= '0' && key <= '9')) {
            tapKey = -1;
            if (text.length() < maxLength) {
                text += (char) key;
            }
        }
    }

    /** Ends a pending multi-tap after a second and opens the TextBox when the field is tapped. */
    public void update() {
        // Lets a multi-tap expire after a second even when no key follows.
        if (tapKey != -1 && System.currentTimeMillis() - tapTime >= 1000L) {
            tapKey = -1;
        }
        // pointerReleased stays set until the screen calls Clock.clearPointer.
        if (Clock.pointerReleased && Clock.isPointerIn(x, y, width, height)) {
            beginEdit();
        }
    }

    /** Opens the phone's TextBox on the field's text; InputCommandListener brings the canvas back. */
    public void beginEdit() {
        // A null title becomes "". Mode 1 maps to NUMERIC, 2 to PASSWORD, anything else to ANY.
        TextBox box = new TextBox(title == null ? "" : title, text, maxLength,
                mode == 1 ? TextField.NUMERIC : mode == 2 ? TextField.PASSWORD : TextField.ANY);
        box.addCommand(new Command(Strings.acceptLabel, Command.OK, 0));
        box.addCommand(new Command("Cancel", Command.BACK, 1));
        box.setCommandListener(new InputCommandListener(this, box));
        Display.getDisplay(midlet).setCurrent(box);
    }

    /** Draws the title above the field, then the field. */
    public void paint(ScaledGraphics g) {
        if (title != null) {
            // The title's bottom sits 2 units above the field.
            Font.normal.drawString(g, title, x, y - Font.normal.getHeight() - 2, 0);
        }
        render(g);
    }

    /** Draws the box and the end of the text that fits, with a blinking caret while focused. */
    public void render(ScaledGraphics g) {
        g.setColor(0xffffff);
        g.fillRect(x, y, width, height);
        g.setColor(wrapAround ? 0xff8000 : 0x808080);
        g.drawRect(x, y, width, height);
        String shown = text;
        if (mode == 2) {
            shown = "";
            for (int i = 0; i < text.length(); i++) {
                shown += "*";
            }
        }
        // Leading characters are dropped until the rest fits inside 3 units of padding per side,
        // so the end, where typing happens, stays visible.
        while (shown.length() > 0 && Font.normal.stringWidth(shown) > width - 6) {
            shown = shown.substring(1);
        }
        int top = y + (height - Font.normal.getHeight()) / 2;
        Font.normal.drawString(g, shown, x + 3, top, 0, 0);
        // The caret is on for 500 ms, then off for 500 ms.
        if (wrapAround && System.currentTimeMillis() / 500L % 2L == 0L) {
            int cx = x + 4 + Font.normal.stringWidth(shown);
            g.setColor(0);
            g.drawLine(cx, top, cx, top + Font.normal.getHeight());
        }
    }
}
