/*
 * Serves as the base for game screens: it owns three soft-key widgets, draws them in a bottom bar,
 * and turns key presses or taps on three bottom zones into widget dispatches. enter makes a screen
 * current through Clock, calling onLeave on the previous screen first. canMoveTo maps the pointer
 * to a left, centre or right zone and records that zone in the shared selectedIndex. resetInput
 * consumes the matching key or tap and dispatches the widget. The static baseX and baseY size the
 * zones for all screens.
 */
package game;

public class Screen
{
	public Widget topItem, bottomItem, sideItem;

	public static int maxWidth;

	public static int baseX;

	public static int baseY;

	public static int selectedIndex;

	private static int[] intConsts;

	static
	{
		Static.regClass(8);
		cinitclone();
	}

	public void onFrame()
	{
	}

	private static boolean refEquals(Object obj, Object other)
	{
		return obj == other;
	}

	public void onLeave()
	{
	}

	public void onKey(int i)
	{
	}

	//检测底部软键区域的点击，命中的位置记入selectedIndex
	public static boolean canMoveTo(Widget widget)
	{
		if (isNull(widget))
			return intConsts[4] != 0;
		// A widget with both posX and posY nonzero is tested by its own isHit. The fixed zones
		// below apply only when either coordinate is zero.
		if (isNonZero(widget.posX) && isNonZero(widget.posY))
			return widget.isHit();
		// While an overlay is active, the zones map to the overlay's headPart, legPart and
		// bodyPart. Otherwise they map to the current screen's items.
		if (isNotNull(Clock.activeOverlay))
		{
			// All zones share a top edge of screenHeight - baseY - intConsts[3], a width of baseX
			// and a height of baseY + intConsts[8]. This zone starts at (screenWidth - baseX)
			// shifted right by one, so with screenWidth 240 and baseX 60 it spans x 90 to 150.
			if (isNotNull(((AbstractActor) Clock.activeOverlay).headPart) && isNonZero((Clock.isPointerIn(Clock.screenWidth - baseX >> intConsts[0], Clock.screenHeight - baseY - intConsts[3], baseX, baseY + intConsts[8])) ? 1 : 0))
			{
				selectedIndex = intConsts[0];
				// selectedIndex is set as soon as the pointer lies in the zone, even before
				// release. A hit is returned only when the pointer was released with a tap still
				// pending.
				if (refEquals(widget, ((AbstractActor) Clock.activeOverlay).headPart) && isNonZero((Clock.pointerReleased) ? 1 : 0) && isNonZero((Clock.tapPending) ? 1 : 0))
					return intConsts[0] != 0;
			}
			if (isNotNull(((AbstractActor) Clock.activeOverlay).legPart) && isNonZero((Clock.isPointerIn(intConsts[4], (Clock.screenHeight - baseY) - intConsts[3], baseX, baseY + intConsts[8])) ? 1 : 0))
			{
				selectedIndex = intConsts[4];
				if (refEquals(widget, ((AbstractActor) Clock.activeOverlay).legPart) && isNonZero((Clock.pointerReleased) ? 1 : 0) && isNonZero((Clock.tapPending) ? 1 : 0))
					return intConsts[0] != 0;
			}
			if (isNotNull(((AbstractActor) Clock.activeOverlay).bodyPart) && isNonZero((Clock.isPointerIn((Clock.screenWidth - baseX), (Clock.screenHeight - baseY) - intConsts[3], baseX, baseY + intConsts[8])) ? 1 : 0))
			{
				selectedIndex = intConsts[9];
				// The right zone also accepts the chat input widget while the overlay is shown.
				if ((!refNotEquals(widget, ((AbstractActor) Clock.activeOverlay).bodyPart) || refEquals(widget, ChatManager.getInstance().inputWidget)) && (isNonZero((Clock.pointerReleased) ? 1 : 0) && isNonZero((Clock.tapPending) ? 1 : 0)))
					return (intConsts[0] != 0);
			}
		}
		else
		{
			// Without an overlay, topItem owns the left zone, sideItem the right zone and
			// bottomItem the centre.
			if (refEquals(widget, Clock.currentScreen.topItem) && isNonZero((Clock.isPointerIn(intConsts[4], Clock.screenHeight - baseY - intConsts[3], baseX, baseY + intConsts[8])) ? 1 : 0))
			{
				selectedIndex = intConsts[4];
				if (isNonZero((Clock.pointerReleased) ? 1 : 0) && isNonZero((Clock.tapPending) ? 1 : 0))
					return (intConsts[0] != 0);
			}
			if (refEquals(widget, ((Screen) Clock.currentScreen).sideItem) && isNonZero((Clock.isPointerIn((Clock.screenWidth - baseX), (Clock.screenHeight - baseY) - intConsts[3], baseX, baseY + intConsts[8])) ? 1 : 0))
			{
				selectedIndex = intConsts[9];
				if (isNonZero((Clock.pointerReleased) ? 1 : 0) && isNonZero((Clock.tapPending) ? 1 : 0))
					return (intConsts[0] != 0);
			}
			// While a speech bubble is current, the centre zone matches whatever widget is passed,
			// not only bottomItem.
			if ((!refNotEquals(widget, ((Screen) Clock.currentScreen).bottomItem) || isNotNull(SpeechBubble.current)) && isNonZero((Clock.isPointerIn(((Clock.screenWidth - baseX) >> intConsts[0]),(Clock.screenHeight - baseY) - intConsts[3], baseX, baseY + intConsts[8])) ? 1 : 0))
			{
				selectedIndex = intConsts[0];
				if (isNonZero((Clock.pointerReleased) ? 1 : 0) && isNonZero((Clock.tapPending) ? 1 : 0))
					return (intConsts[0] != 0);
			}
		}
		return intConsts[4] != 0;
	}

	private static boolean refNotEquals(Object obj, Object other)
	{
		return obj != other;
	}

	private static boolean isNull(Object obj)
	{
		return null == obj;
	}

	private static boolean isZero(int i)
	{
		return 0 == i;
	}

	public void enter()
	{
		// Keys and pointer are cleared first so that input held on the old screen cannot act on
		// this one.
		Clock.clearKeys();
		Clock.clearPointer();
		if (isNotNull(Clock.currentScreen))
			Clock.currentScreen.onLeave();
		Clock.currentScreen = this;
		GameCanvas.instance.setFullScreenMode((intConsts[0] != 0));
	}

	public void drawOverlay(ScaledGraphics scaledgraphics)
	{
		scaledgraphics.translate(-scaledgraphics.getOffsetX(), -scaledgraphics.getOffsetY());
		// Translation is undone first so the bar is drawn in screen coordinates, and the clip
		// covers the whole screen plus one extra row.
		scaledgraphics.setClip(intConsts[4], intConsts[4], Clock.screenWidth, Clock.screenHeight + intConsts[0]);
		Hud.drawDivider(scaledgraphics);

		// Slot contents follow a priority. A speech bubble shows only its timer in the middle
		// slot, and a ready chat shows send, close and input. The screen's own items show only
		// when no overlay is active and the menu is closed.
		if (isNotNull(SpeechBubble.current))
			Hud.drawItemSlots(scaledgraphics, null, SpeechBubble.current.timer, null);
		else if (isNonZero((ChatManager.getInstance().ready)? 1 : 0))
			Hud.drawItemSlots(scaledgraphics, ChatManager.getInstance().sendWidget, ChatManager.getInstance().closeWidget, ChatManager.getInstance().inputWidget);
		else if (isNull(Clock.activeOverlay) && isZero((Clock.menuOpen)? 1 : 0))
			Hud.drawItemSlots(scaledgraphics, topItem, bottomItem, sideItem);
	}

	private static void initInts()
	{
		intConsts = new int[13];
		intConsts[0] = " ".length();
		intConsts[1] = 0x7b ^ 0x61;
		intConsts[2] = 0xd ^ 0x15;
		intConsts[3] = 0xc2 ^ 0xc7;
		intConsts[4] = (0xb6 ^ 0x82 ^ (0xd3 ^ 0x85)) & (0xa0 ^ 0xab ^ (0x11 ^ 0x78) ^ -" ".length());
		intConsts[5] = -" ".length();
		intConsts[6] = 0x63 ^ 0x46 ^ (0xaa ^ 0x83);
		intConsts[7] = 0x4f ^ 0x13 ^ (0x40 ^ 0x11);
		intConsts[8] = 0x81 ^ 0x8b;
		intConsts[9] = "  ".length();
		intConsts[10] = 0x10 ^ 0x18;
		intConsts[11] = 0x76 ^ 0x30;
		intConsts[12] = 0x69 ^ 0x7f;
	}

	public static void cinitclone()
	{
		initInts();
		// Reading ScaledGraphics.scale runs that class's initializer first, so baseX is in device
		// units scaled at load time. baseY keeps its starting value until updateViewport picks one
		// by touch mode.
		maxWidth = Font.regular.getHeight() + intConsts[10];
		baseX = intConsts[11] * ScaledGraphics.scale;
		baseY = intConsts[12];
		selectedIndex = intConsts[5];
	}

	public static void updateViewport()
	{
		// Call this after Clock.touchMode changes, since the zone heights in canMoveTo follow
		// baseY.
		if (isNonZero(Clock.touchMode? 1 : 0))
			baseY = intConsts[1];
		else
			baseY = intConsts[2];
	}

	private static boolean isNonZero(int i)
	{
		return 0 != i;
	}

	private static boolean isNotNull(Object obj)
	{
		return null != obj;
	}

	public void resetInput()
	{
		// canMoveTo runs only when the key is not pressed. The key, selectedIndex and tapPending
		// are cleared before dispatching, so one tap cannot satisfy a later zone test in the same
		// call.
		if (!isZero((Clock.keyPressed[intConsts[3]])? 1 : 0) || isNonZero((canMoveTo(((Screen) Clock.currentScreen).bottomItem))? 1 : 0))
		{
			Clock.keyPressed[intConsts[3]] = intConsts[4] != 0;
			selectedIndex = intConsts[5];
			Clock.tapPending = intConsts[4] != 0;
			if (isNotNull(bottomItem))
				bottomItem.dispatch();
		}
		if (!isZero((Clock.keyPressed[intConsts[6]])? 1 : 0) || isNonZero((canMoveTo(Clock.currentScreen.topItem))? 1 : 0))
		{
			Clock.keyPressed[intConsts[6]] = intConsts[4] != 0;
			selectedIndex = intConsts[5];
			Clock.tapPending = intConsts[4] != 0;
			// When chat is ready, this key or topItem's zone dispatches the chat send widget
			// instead of topItem.
			if (isNonZero((ChatManager.getInstance().ready)? 1 : 0))
			{
				if (isNotNull(ChatManager.getInstance().sendWidget))
					ChatManager.getInstance().sendWidget.dispatch();
			}
			else if (isNotNull(topItem))
				topItem.dispatch();
		}
		if (!isZero((Clock.keyPressed[intConsts[7]])? 1 : 0) || isNonZero((canMoveTo(((Screen) Clock.currentScreen).sideItem))? 1 : 0))
		{
			Clock.keyPressed[intConsts[7]] = intConsts[4] != 0;
			selectedIndex = intConsts[5];
			Clock.tapPending = intConsts[4] != 0;
			if (isNonZero((ChatManager.getInstance().ready)? 1 : 0))
			{
				if (isNotNull(ChatManager.getInstance().inputWidget))
					ChatManager.getInstance().inputWidget.dispatch();
			}
			else if (isNotNull(sideItem))
				sideItem.dispatch();
		}
	}

	public static void clears()
	{
	}
}
