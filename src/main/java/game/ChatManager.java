/*
 * Runs the chat input panel as a lazily created singleton. open or setText set the prompt and
 * title and show the panel, and paint draws the ChatModel only while ready is true. handle serves
 * the two widgets the constructor points back at this object: command 8000 sends the typed text to
 * the Observer given to open, and command 8001 activates the model and, when its text is empty,
 * hides the panel and tells the listener it is done.
 */
package game;

public final class ChatManager implements Handler
{
	public Widget inputWidget;
	public boolean ready;
	private static int[] modCount;
	Observer listener;
	private long lastSendTime;
	public Widget sendWidget;
	public Widget closeWidget;
	private static ChatManager instance;
	public ChatModel chatModel;
	public String currentText;

	private static int[] createConstants(final int[] modCount) {
		modCount[0] = 0;
		modCount[1] = 8000;
		modCount[2] = " ".length();
		modCount[3] = 8001;
		modCount[4] = 53;
		modCount[5] = 16;
		modCount[6] = 32;
		modCount[7] = "  ".length();
		modCount[8] = 100;
		return modCount;
	}

	static {
		Static.regClass(132);
		cinitclone();
	}

	public static void cinitclone() {
		ChatManager.modCount = createConstants(new int[9]);
	}

	protected ChatManager() {
		this.ready = ChatManager.modCount[0] != 0;
		this.lastSendTime = 0L;
		// Both widgets name this object as handler, so Widget.dispatch routes their commands 8000
		// and 8001 to handle. Each sits one pixel below screenHeight minus Screen.baseY, the send
		// one at x 1 and the input one 53 pixels in from the right edge.
		this.sendWidget = new Widget(Strings.sendLabel, this, ChatManager.modCount[1], null, ChatManager.modCount[2], Clock.screenHeight - Screen.baseY + ChatManager.modCount[2]);
		this.inputWidget = new Widget(Strings.inputLabel, this, ChatManager.modCount[3], null, Clock.screenWidth - ChatManager.modCount[4], Clock.screenHeight - Screen.baseY + ChatManager.modCount[2]);
		this.closeWidget = null;
		this.chatModel = new ChatModel();
		this.chatModel.x = ChatManager.modCount[5];
		// The text area starts at x 16 and is 32 narrower than the grid, so it ends 16 before the
		// right edge.
		this.chatModel.width = GameCanvas.instance.getGridWidth() - ChatManager.modCount[6];
		this.chatModel.height = Screen.maxWidth + ChatManager.modCount[7];
		this.chatModel.setMaxLength(ChatManager.modCount[8]);
	}

	public static ChatManager getInstance() {
		if (null == ChatManager.instance) {
			return ChatManager.instance = new ChatManager();
		}
		return ChatManager.instance;
	}

	/**
	 * n sets the model's mode, and s becomes both currentText and the title even when a popup
	 * blocks the rest.
	 */
	public void open(final int n, final Observer listener, final String s) {
		this.inputWidget.label = Strings.inputPrompt;
		this.currentText = s;
		this.chatModel.setMode(n);
		// The listener is replaced and the panel shown only when no popup is open. Otherwise the
		// previous listener stays.
		if (null == Clock.activeOverlay) {
			this.listener = listener;
			this.ready = (ChatManager.modCount[2] != 0);
		}
		this.chatModel.title = s;
	}

	public void setText(final String currentText) {
		this.inputWidget.label = Strings.inputPrompt;
		this.currentText = currentText;
		if (null == Clock.activeOverlay) {
			this.ready = (ChatManager.modCount[2] != 0);
			// Editing starts at once only in touch mode.
			if (Clock.touchMode) {
				this.chatModel.beginEdit();
			}
		}
		this.chatModel.title = currentText;
	}

	public void paint(final ScaledGraphics scaledGraphics) {
		if (this.ready) {
			this.chatModel.paint(scaledGraphics);
		}
	}

	@Override
	public void handle(final int n, final Object o) {
		switch (n) {
			case 8000: {
				if (this.listener != null) {
					// After a send at 5000 ms, a press at 5600 is dropped without touching
					// lastSendTime, while one at 6000 passes because the difference is not below
					// 1000.
					final long currentTimeMillis = System.currentTimeMillis();
					// at most one message per second
					if (currentTimeMillis - this.lastSendTime < 1000L) {
						return;
					}
					this.lastSendTime = currentTimeMillis;
					// The listener gets the typed text first, then the currentText set by open or
					// setText.
					this.listener.notifyChange(this.chatModel.getText(), this.currentText);
					this.chatModel.setText("");
					this.inputWidget.label = Strings.inputPrompt;
                    return;
				}
				else {
					return;
				}
			}
			case 8001: {
				this.chatModel.activate();
				if (this.chatModel.getText().equals("")) {
					this.ready = (ChatManager.modCount[0] != 0);
					this.listener.notifyDone();
				}
				return;
			}
			default: {
				return;
			}
		}
	}
	
	public static void clears() {
	}
}
