/*
 * Draws a speech bubble of wrapped text above an actor and keeps it following that actor until it
 * expires or is replaced. Each new block registers itself as its owner's clampDelta, and update
 * removes any block that is no longer its owner's clampDelta. Multi-line text becomes pages,
 * advanced by a button that sends message 8000 to onMessage.
 */
package game2;

public final class TextBlock extends Screen implements ValueListener {


	// Static

	public static TextBlock	current;


	// Members

	private String[] lines;
	private int originX;
	private int originY;
	/**
	 * Bubble width in pixels; text is wrapped to ten pixels less than this.
	 */
	private int width							= 100;
	private int baseY;
	/**
	 * Counted down once per update; the block is removed when it reaches zero, so passing 0
	 * removes it on its first update.
	 */
	private int ticksLeft;
	/**
	 * Starts at 7 and drops by one per update down to 1, so a new bubble slides up six pixels.
	 */
	private int offsetY;
	public Button pendingAction;
	private String[] pages;
	private int pageIndex;
	private Actor owner;


	static {
		Static.regClass(15);
		cinitclone();
	}


	// Creation

	public static TextBlock createBlock (String s, int ticksLeft, Actor entity) {

		final TextBlock tb = new TextBlock();

		// Short text gets a narrow bubble, but a 128-pixel screen always gets 128, even for short
		// text.
		if ((s.length() < 10)) {
			tb.width = 64;
		}

		if ((Clock.screenWidth == 128)) {
			tb.width = 128;
		}

		tb.lines = Font.wrapFont.wrap(s, tb.width - 10);
		tb.ticksLeft = ticksLeft;
		tb.owner = entity;
		tb.originX = entity.posX;
		tb.originY = entity.posY;
		// Claiming the owner's clampDelta makes update remove any older bubble on the same actor.
		entity.clampDelta = tb;
		tb.offsetY = 7;
		Screen.entities.addElement(tb);

		return tb;

	}


	// Static

	public static void cinitclone () {

	}


	public static void clears(){
	}

	public static void show (String value, Actor entity) {

		final String[] pages = TrigTable.splitString(value, "\n", 0);

		if (pages.length == 1) {
			TextBlock.createBlock(pages[0], 1000, entity);
			return;
		}

		// Several pages: the button advances to the next one (message 8000)
		TextBlock.current = TextBlock.createBlock(pages[0], 1000, entity);
		TextBlock.current.pageIndex = 0;
		TextBlock.current.pages = pages;
		// Later pages reuse this button, so each press reaches onMessage with the shared static
		// current.
		TextBlock.current.pendingAction = new Button(Strings.pageButtonLabel, TextBlock.current, 8000, null);

	}


	// Public

	public final void draw (ScaledGraphics g) {

		int x = originX;
		int y = originY;

		// Fill
		g.setColor(0xffffff);
		// The box's bottom edge sits 9 pixels above the tail's anchor line; with 2 lines its
		// height is (2 + 1) * 12 + 1 = 37.
		g.fillRoundRect(x - width / 2 - 1,
				y - baseY - 15 + offsetY - lines.length * 12 - 10,
				width + 2,
				(lines.length + 1) * 12 + 1,
				12,
				12);

		// Border
		g.setColor(0);
		g.drawRoundRect(x - width / 2 - 1,
			y - baseY - 15 + offsetY - lines.length * 12 - 10,
			width + 1,
			(lines.length + 1) * 12,
			12,
			12);

		// Tail
		Renderer.drawSprite(g,
			941,
			x - 3,
			y - baseY - 15 + offsetY + 2,
			0,
			17);

		// Text
		for (int i = 0; i < lines.length; ++i) {
			Font.textFont.drawString(g,
				lines[i],
				x,
				y - baseY - 15 + offsetY + i * 12 - lines.length * 12 - 4,
				2);
		}

	}

	public final void onMessage (int message, Object source) {

		if (message == 8000) {

			int pageNum = current.pageIndex;

			// Past the last page, clearing clampDelta makes update remove the final block.
			if ((++pageNum >= current.pages.length)) {
				
				current.owner.clampDelta = null;
				TextBlock.current = null;

			} else {

				// Creating the next page takes over clampDelta, so the previous block removes
				// itself on its next update; it carries over the remaining ticks, not a fresh
				// count.
				TextBlock tb = createBlock(current.pages[pageNum], current.ticksLeft, current.owner);
				tb.pageIndex = pageNum;
				tb.pages = current.pages;
				tb.pendingAction = current.pendingAction;
				TextBlock.current = tb;

			}

		}

	}

	public final void update () {

		if (((this.owner != null))) {
			this.originX = this.owner.posX;
			this.originY = this.owner.posY;
			// The bubble is lifted 10 pixels above the owner's height.
			this.baseY = this.owner.height + 10;
		}

		if ((this.ticksLeft > 0)) {
			--this.ticksLeft;
		}

		if ((this.offsetY > 1)) {
			--this.offsetY;
		}

		// Removed once replaced by another block, detached from its owner, or expired
		if (((this.owner != null) && (this.owner.clampDelta != null) && (this.owner.clampDelta != this) || ((this.owner != null) && (this.owner.clampDelta == null)) || ((this.ticksLeft == 0)))) {

			Screen.particles.removeElement(this);
			Screen.entities.removeElement(this);

		}

	}

}
