/*
 * Singleton chat overlay. startChat or setMessage activates it and sets the text box hint, and
 * paint draws the box only while it is active. onMessage handles the two buttons, both of which
 * route back to this object. Command 8000 hands the typed text and the stored message to the
 * current EventListener and empties the box. Command 8001 clears the box and, if it is then empty,
 * hides the overlay and calls onFinish. A non-null Clock.pendingSource blocks activation in both
 * entry methods.
 */
package game2;

public final class ChatSession implements ValueListener
{
    private static ChatSession instance;
    EventListener listener;
    public boolean active = false;
    public TextInput chatBox;
    /**
     * Labelled with Strings.sendLabel, placed at the left edge of the bottom row, and sends
     * command 8000.
     */
    public Button backButton = new Button(Strings.sendLabel, this, 8000, null, 1, Clock.screenHeight - MenuState.offsetY + 1);
    public Button sendButton;
    public Button cancelButton;
    private long lastSendTime = 0;
    public String message;
    
    static {
        Static.regClass(132);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    /**
     * The listener is stored and the overlay shown only if
     * Clock.pendingSource is null. Otherwise the previous listener stays. The hint is always
     * updated.
     */
    public final void startChat(final int kind, final EventListener listener, final String message) {
        this.sendButton.label = Strings.eraseLabel;
        this.message = message;
        this.chatBox.setKind(kind);
        if (null == Clock.pendingSource) {
            this.listener = listener;
            this.active = true;
        }
        this.chatBox.hint = message;
    }
    
    /**
     * Unlike startChat, keeps the existing listener and kind. The box is reset only when
     * activation is allowed and Clock.refreshNeeded is set.
     */
    public final void setMessage(final String message) {
        this.sendButton.label = Strings.eraseLabel;
        this.message = message;
        if (null == Clock.pendingSource) {
            this.active = true;
            if (Clock.refreshNeeded) {
                this.chatBox.reset();
            }
        }
        this.chatBox.hint = message;
    }
    
    @Override
    public final void onMessage(final int command, final Object data) {
        switch (command) {
            case 8000: {
                if (null == this.listener) {
                    break;
                }
                final long now = System.currentTimeMillis();
                // sends less than a second apart are ignored
                if (now - this.lastSendTime < 1000L) {
                    break;
                }
                // Only accepted sends move the reference time, so dropped taps do not extend the
                // wait; after a send at 5000 ms, a tap at 5800 is ignored and one at 6000 goes
                // through.
                this.lastSendTime = now;
                this.listener.onResult(this.chatBox.getText(), this.message);
                this.chatBox.setText("");
                this.sendButton.label = Strings.eraseLabel;
                break;
            }
            case 8001: {
                this.chatBox.clear();
                // If text remains after clear, the overlay stays open and the listener is not
                // told.
                if (!this.chatBox.getText().equals("")) {
                    break;
                }
                this.active = false;
                if (null != this.listener) {
                    this.listener.onFinish();
                }
                break;
            }
        }
    }
    
    public final void paint(final ScaledGraphics scaledGraphics) {
        if (this.active) {
            this.chatBox.paint(scaledGraphics);
        }
    }
    
    protected ChatSession() {
        // Anchored 53 pixels from the right edge on the same bottom row as backButton. Its label
        // is reset to Strings.eraseLabel whenever a chat starts or a message is sent.
        this.sendButton = new Button(Strings.backLabel, this, 8001, null, Clock.screenWidth - 53, Clock.screenHeight - MenuState.offsetY + 1);
        this.cancelButton = null;
        (this.chatBox = new TextInput()).title = "chat";
        this.chatBox.maxLength = 16;
        this.chatBox.x = GameCanvas.instance.getColumns() - 32;
        this.chatBox.y = MenuState.bottomY + 2;
        this.chatBox.scrollable = true;
        this.chatBox.setStyle(100);
    }
    
    /**
     * Created lazily on first call. Creation reads GameCanvas.instance and the Clock screen sizes,
     * so GameCanvas.instance must already be set.
     */
    public static ChatSession getInstance() {
        if (null == ChatSession.instance) {
            return ChatSession.instance = new ChatSession();
        }
        return ChatSession.instance;
    }
    
    public static void clears() {
    }
}
