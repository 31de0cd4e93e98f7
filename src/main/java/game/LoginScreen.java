package game;

/**
 * The main screen: an account and a password field. Login (fire / centre soft key) sets the
 * account of Environment and starts the login worker once (it reconnects by itself); the right
 * soft key exits. Up/down move between the fields, the number keys type by multi-tap, the left
 * soft key deletes, a tap on a field opens the phone's TextBox.
 */
public final class LoginScreen extends Screen implements Handler {
    private static boolean started;
    private final ChatModel[] fields = {new ChatModel(), new ChatModel()};
    private int focus, left, top, width, height;

    static {
        Static.regClass(76);
        cinitclone();
    }

    public LoginScreen() {
        fields[1].setMode(2);
        fields[0].setMaxLength(30);
        fields[1].setMaxLength(30);
        if (Environment.account != null) {
            fields[0].setText(Environment.account);
            fields[1].setText(Environment.password);
        }
    }

    public void handle(int code, Object arg) {
        if (code == 7600 && fields[0].getText().length() > 0) {
            Environment.account = fields[0].getText();
            Environment.password = fields[1].getText();
            if (!started) {
                started = true;
                ServerLink.startWorker();
            }
        }
    }

    public void enter() {
        super.enter();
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
            f.y = top + 30 + Font.normal.getHeight() + i * (f.height + Font.normal.getHeight() + 10);
            f.cursorItem.label = Strings.inputPrompt;
        }
        super.bottomItem = new Widget(Strings.loginLabel, this, 7600, null);
        super.sideItem = new Widget(Strings.rightLabel, Clock.instance, 8885, null);
    }

    public void onKey(int key) {
        if (key == -1 || key == -2) {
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
        fields[0].paint(g);
        fields[1].paint(g);
        if (started) {
            Font.normal.drawString(g, Strings.waitMessage, Clock.centerX, top + height - Font.normal.getHeight() - 4, 2);
        }
        super.drawOverlay(g);
    }

    public static void cinitclone() {
        started = false;
    }

    public static void clears() {
    }
}
