package game;

import java.util.Calendar;

/**
 * The main screen: an account and a password field. Login (fire / centre soft key) sets the
 * account of Environment and starts the login worker once (it reconnects by itself); the right
 * soft key exits. Up/down move between the fields, the number keys type by multi-tap, the left
 * soft key deletes, a tap on a field opens the phone's TextBox.
 * The first login loads the server list (RemoteTextLoader: over HTTP, else the saved one) and shows
 * it; up/down (or a tap) choose, and the next login connects to the chosen server. With no list
 * the default server (Application) stays.
 */
public final class LoginScreen extends Screen implements Handler {
    /**
     * Both flags only ever go from false to true until cinitclone resets them. listed means the
     * server list was asked for once; started means the login worker was started.
     */
    private static boolean started, listed;
    /** Row of the chosen server in RemoteTextLoader.order, or -1 while no list is shown. */
    private static int choice;
    private final ChatModel[] fields = {new ChatModel(), new ChatModel()};
    private int focus, left, top, width, height;

    static {
        Static.regClass(76);
        cinitclone();
    }

    public LoginScreen() {
        // Field 1 holds the password, and only that field gets mode 2.
        fields[1].setMode(2);
        fields[0].setMaxLength(30);
        fields[1].setMaxLength(30);
        if (Environment.account != null) {
            fields[0].setText(Environment.account);
            fields[1].setText(Environment.password);
        }
    }

    public void handle(int code, Object arg) {
        // A login press does nothing while the account field is empty.
        if (code == 7600 && fields[0].getText().length() > 0) {
            Environment.account = fields[0].getText();
            Environment.password = fields[1].getText();
            // The first press only loads and shows the list and then returns, so the second press
            // is the one that connects.
            if (!listed) {
                listed = true;
                try {
                    if (!RemoteTextLoader.loadFromRemote()) {
                        RemoteTextLoader.loadBundled();
                    }
                    // Row 0 is chosen first. A choice of 0 or more also switches the screen from
                    // the fields to the list.
                    choice = 0;
                    return;
                } catch (Exception e) {
                    // no list reachable and none saved: the default server stays
                }
            }
            // The flag is set before the worker starts, so further presses never start a second
            // worker.
            if (!started) {
                started = true;
                // With no list, choice stays -1 and the server fields of Application keep their
                // defaults.
                if (choice >= 0) {
                    // order maps a shown row to an index into the parallel arrays values, names
                    // and counts.
                    int i = RemoteTextLoader.order[choice];
                    Application.serverHost = RemoteTextLoader.values[i];
                    Application.serverName = RemoteTextLoader.names[i];
                    Application.serverPort = RemoteTextLoader.counts[i];
                }
                Calendar now = Calendar.getInstance();
                int minute = now.get(Calendar.MINUTE);
                // The time is saved as H:MM with the minutes padded, for example 9:05 rather than
                // 9:5. The hour is not padded.
                SaveFileWriter.getInstance().saveRecord(Environment.account,
                        now.get(Calendar.HOUR_OF_DAY) + ":" + (minute < 10 ? "0" : "") + minute);
                ServerLink.startWorker();
            }
        }
    }

    public void enter() {
        super.enter();
        // The box is at most 200 wide and keeps 10 pixels on each side on narrower screens; a
        // 176-wide screen gives 156.
        width = Math.min(Clock.screenWidth - 20, 200);
        height = 130;
        left = (Clock.screenWidth - width) / 2;
        top = (Clock.screenHeight - height) / 2;
        for (int i = 0; i < 2; i++) {
            ChatModel f = fields[i];
            f.title = i == 0 ? Strings.accountLabel : Strings.passwordLabel;
            f.x = left + 10;
            f.width = width - 20;
            f.height = Font.normal.getHeight() + 6;
            // Each field has a label line above it. Field 1 sits one field height plus one line
            // plus 10 pixels below field 0.
            f.y = top + 30 + Font.normal.getHeight() + i * (f.height + Font.normal.getHeight() + 10);
            f.cursorItem.label = Strings.inputPrompt;
        }
        super.bottomItem = new Widget(Strings.loginLabel, this, 7600, null);
        super.sideItem = new Widget(Strings.rightLabel, Clock.instance, 8885, null);
    }

    public void onKey(int key) {
        // While the list is shown, these keys move the chosen row instead of the focus. Key -1
        // steps back and -2 forward, both wrapping: with 3 rows, stepping back from row 0 gives
        // row 2.
        if ((key == -1 || key == -2) && choice >= 0 && !started) {
            int n = RemoteTextLoader.order.length;
            choice = (choice + (key == -1 ? n - 1 : 1)) % n;
        } else if (key == -1 || key == -2) {
            // With two fields, 1 - focus toggles between them.
            focus = 1 - focus;
        } else if (key != -5 && key != -6 && key != -7) {
            fields[focus].handleKey(key);
            // the digit typed into the field must not also act as a direction or fire key
            if (key >= '0' && key <= '9') {
                Clock.keyPressed[key - '0'] = false;
            }
        }
    }

    public void resetInput() {
        if (choice >= 0 && !started) {
            // the list takes the taps in place of the fields
            if (Clock.pointerReleased && Clock.tapPending
                    && Clock.isPointerIn(left, fields[0].y, width, RemoteTextLoader.order.length * rowHeight() - 1)) {
                // The tapped row becomes the choice, and the tap then acts as a login press, which
                // connects to that server.
                choice = (Clock.pointerY - fields[0].y) / rowHeight();
                // The tap is consumed so that its release does not also fire the login soft key.
                Clock.tapPending = false;
                handle(7600, null);
            }
            super.resetInput();
            Clock.clearKeys();
            Clock.clearPointer();
            return;
        }
        for (int i = 0; i < 2; i++) {
            if (Clock.pointerReleased && Clock.isPointerIn(fields[i].x, fields[i].y, fields[i].width, fields[i].height)) {
                // the field takes the tap (it opens the TextBox), so its release fires no soft key later
                focus = i;
                Clock.tapPending = false;
            }
            fields[i].wrapAround = i == focus;
        }
        fields[focus].update();
        super.topItem = fields[focus].cursorItem;
        super.resetInput();
        Clock.clearKeys();
        Clock.clearPointer();
    }

    public void drawOverlay(ScaledGraphics g) {
        Clock.drawBackground(g);
        Hud.drawFrame(left, top, width, height, g);
        Font.regular.drawString(g, Strings.loginLabel, Clock.centerX, top + 8, 2);
        if (choice >= 0 && !started) {
            // the server list in place of the fields, the chosen row marked
            for (int i = 0; i < RemoteTextLoader.order.length; i++) {
                int y = fields[0].y + i * rowHeight();
                // The chosen row is filled with the highlight colour and every other row with the
                // shadow colour.
                g.setColor(i == choice ? Hud.highlight : Hud.shadow);
                g.fillRect(left + 10, y, width - 20, rowHeight() - 2);
                Font.normal.drawString(g, RemoteTextLoader.names[RemoteTextLoader.order[i]], Clock.centerX, y + 2, 2);
            }
        } else {
            fields[0].paint(g);
            fields[1].paint(g);
        }
        if (started) {
            Font.normal.drawString(g, Strings.waitMessage, Clock.centerX, top + height - Font.normal.getHeight() - 4, 2);
        }
        super.drawOverlay(g);
    }

    private static int rowHeight() {
        // This equals a field's height, so the list rows keep the spacing of the fields they
        // replace.
        return Font.normal.getHeight() + 6;
    }

    public static void cinitclone() {
        // choice -1 means no list is shown. With listed false, the next login fetches the list
        // again.
        started = listed = false;
        choice = -1;
    }

    public static void clears() {
    }
}
