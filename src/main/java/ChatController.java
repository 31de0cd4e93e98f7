/**
 * Runs a single chat input bar. getInstance builds it lazily, and the constructor lays out an
 * alert button and a send/status button near the bottom edge, plus a Menu that holds the typed
 * text. open and setTarget record the recipient, and when Clock.connection is null they switch the
 * controller active so that draw paints the menu. Both buttons report back to this object through
 * handleEvent. Event 8000 hands the current text and target to the stored listener, limited to one
 * send per second. Event 8001 deletes a character and closes the session once the text is empty.
 */
public final class ChatController implements EventHandler {
    private static int[] constants;
    private static ChatController instance;
    /**
     * Time in milliseconds of the last accepted send, compared against System.currentTimeMillis in
     * handleEvent to throttle sends.
     */
    private long lastSendTime = 0L;
    public UiElement hintView;
    public UiElement statusView;
    public UiElement alertView;
    public String target;
    public Menu chat;
    TextCallback listener;
    /**
     * Starts false, because constants[0] is 1 & ~1 = 0; the static block has already filled
     * constants before any instance exists.
     */
    public boolean active = constants[0] != 0;

    static {
        // Registration and constant setup must run here, before any instance is built, because
        // field initializers and the constructor index into constants.
        Static.regClass(132);
        cinitclone();
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = " ".length() & ~" ".length();
        constants[1] = -(~0x5574 & 0x757c) & (~0xa0 & 0x3fe7);
        constants[2] = " ".length();
        constants[3] = ~0x18 & 0x1f59;
        constants[4] = 0x72 ^ 0x47;
        constants[5] = 0x4f ^ 0x6e ^ (0x65 ^ 0x54);
        constants[6] = 158 + 154 - 93 + 5 ^ 123 + 179 - 196 + 86;
        constants[7] = "  ".length();
        constants[8] = 0xc ^ 4 ^ (0x6b ^ 7);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Unlike open, this leaves the listener untouched and activates whenever there is no
     * connection, whatever the text holds. The menu is refreshed only if Clock.chatVisible is set,
     * while the title is updated in every case.
     */
    public final void setTarget(String target) {
        this.statusView.label = Strings.idleLabel;
        this.target = target;
        if (isNull(Clock.connection)) {
            this.active = constants[2] != 0;
            if (isNonZero(Clock.chatVisible ? 1 : 0)) {
                this.chat.refresh();
            }
        }

        this.chat.title = target;
    }

    protected ChatController() {
        // The button sits at x = 1, one pixel lower than screenHeight - GameMenu.offsetY;
        // UiElement gives it a default height of offsetY, so it occupies the bottom strip.
        this.alertView = new UiElement(Strings.alertLabel, this, constants[1], null, constants[2], Clock.screenHeight - GameMenu.offsetY + constants[2]);
        // The send button uses the same vertical position as the alert button, but it is anchored
        // a fixed distance from the right screen edge.
        this.statusView = new UiElement(Strings.sendLabel, this, constants[3], null, Clock.screenWidth - constants[4], Clock.screenHeight - GameMenu.offsetY + constants[2]);
        this.hintView = null;
        this.chat = new Menu();
        this.chat.name = "chat";
        this.chat.padding = constants[5];
        this.chat.width = GameScreen.instance.getLogicalWidth() - constants[6];
        this.chat.height = GameMenu.bottomLimit + constants[7];
        this.chat.visible = constants[2] != 0;
        this.chat.setSize(constants[8]);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * The first call constructs the controller; every later call returns that same object.
     */
    public static ChatController getInstance() {
        if (isNull(instance)) {
            instance = new ChatController();
        }

        return instance;
    }

    /**
     * The listener is replaced and the bar activated only when the menu already holds text and
     * Clock.connection is null. With empty text, the recipient, length limit and title still
     * change, but the previous listener stays.
     */
    public final void open(int maxLength, TextCallback listener, String target) {
        this.statusView.label = Strings.idleLabel;
        this.target = target;
        this.chat.setMaxLength(maxLength);
        "".length();
        if (isZero((this.chat.getText().equals("")? 1 : 0)) && isNull(Clock.connection)) {
            this.listener = listener;
            this.active = constants[2] != 0;
        }

        this.chat.title = target;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static int compareLongs(long a, long b) {
        return a < b? -1 : a == b? 0 : 1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public static void clears() {
    }

    public static void cinitclone() {
        initConstants();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public final void handleEvent(int eventId, Object payload) {
        switch(eventId) {
            case 8000:
                // Sends are skipped while no listener is set. Example: with lastSendTime = 5000, a
                // press at 5600 gives a difference of 600, below 1000, so it is ignored; a press
                // at 6100 is sent, and lastSendTime becomes 6100.
                if (isNotNull(this.listener)) {
                    long now;
                    // at most one message per second
                    if (isNegative(compareLongs((now = System.currentTimeMillis()) - this.lastSendTime, 1000L))) {
                        return;
                    }

                    this.lastSendTime = now;
                    // The text is read before setText("") clears it, so the listener receives the
                    // full message.
                    this.listener.onResult(this.chat.getText(), this.target);
                    this.chat.setText("");
                    this.statusView.label = Strings.idleLabel;
                }
                break;
            case 8001:
                // The text is tested after deleting, so removing the last character, or pressing
                // on an already empty bar, deactivates the controller and notifies the listener.
                this.chat.deleteChar();
                if (isNonZero((this.chat.getText().equals("")? 1 : 0))) {
                    this.active = constants[0] != 0;
                    this.listener.onClose();
                }
        }

    }

    /**
     * The menu is painted only while active, which is set by open or setTarget and cleared by
     * event 8001.
     */
    public final void draw(ScaledGraphics g) {
        if (isNonZero(this.active ? 1 : 0)) {
            this.chat.paint(g);
        }

    }
}
