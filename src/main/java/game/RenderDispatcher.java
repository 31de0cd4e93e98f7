/*
 * Draws the text StringConstants.textB with a font taken from a rotating table of six Font
 * instances, moving through them as Clock.ticks advances. frameIndex is static state shared by
 * every render call, so all callers see and advance the same rotation. cinitclone fills the
 * constant table first, because the table size and each slot index are read from it. It then
 * resets frameIndex to 0 and builds the table.
 */
package game;

public final class RenderDispatcher
{
	/*
	* Constant table filled by initConstants()
	*/
	private static int[] constants;
	private static final int two = 0;
	private static final int one = 1;
	private static final int zero = 2;
	private static final int three = 3;
	private static final int four = 4;
	private static final int five = 5;
	private static final int six = 6;
	private static int frameIndex;
	private static Font[] renderers;
	
	private static boolean isAtLeast(final int n, final int n2)
	{
		return n >= n2;
	}
	
	private static boolean isZero(final int n)
	{
		return n == 0;
	}
	
	public static void cinitclone()
	{
		initConstants();
		RenderDispatcher.frameIndex = RenderDispatcher.constants[RenderDispatcher.zero];
		final Font[] an = new Font[RenderDispatcher.constants[RenderDispatcher.three]];
		an[RenderDispatcher.constants[RenderDispatcher.zero]] = Font.cycleFirst;
		an[RenderDispatcher.constants[RenderDispatcher.one]] = Font.cycleSecond;
		// Slot indices follow the values stored in initConstants, not the field names.
		// constants[two] is 2, so cycleThird lands at index 2, and constants[four] to
		// constants[six] place cycleFourth to cycleSixth at 3 to 5.
		an[RenderDispatcher.constants[RenderDispatcher.two]] = Font.cycleThird;
		an[RenderDispatcher.constants[RenderDispatcher.four]] = Font.cycleFourth;
		an[RenderDispatcher.constants[RenderDispatcher.five]] = Font.cycleFifth;
		an[RenderDispatcher.constants[RenderDispatcher.six]] = Font.cycleSixth;
		RenderDispatcher.renderers = an;
	}
	
	// Switches to the next font every second tick, wrapping around
	public static void render(final ScaledGraphics graphics, final int x, final int y, final int n)
	{
		// Because && short-circuits, frameIndex grows only on even ticks. Example: at tick 10 with
		// frameIndex 5 it becomes 6, reaches the table length and wraps to 0, while at tick 11 it
		// stays where it is.
		if (RenderDispatcher.isZero(Clock.ticks % RenderDispatcher.constants[RenderDispatcher.two]) && RenderDispatcher.isAtLeast(RenderDispatcher.frameIndex += RenderDispatcher.constants[RenderDispatcher.one], RenderDispatcher.renderers.length))
		{
			RenderDispatcher.frameIndex = RenderDispatcher.constants[RenderDispatcher.zero];
		}
		RenderDispatcher.renderers[RenderDispatcher.frameIndex].drawString(graphics, StringConstants.textB, x, y, n);
	}
	
	private static void initConstants()
	{
		RenderDispatcher.constants = new int[7];
		RenderDispatcher.constants[RenderDispatcher.two] = 2;
		RenderDispatcher.constants[RenderDispatcher.one] = 1;
		RenderDispatcher.constants[RenderDispatcher.zero] = 0;
		RenderDispatcher.constants[RenderDispatcher.three] = 6;
		RenderDispatcher.constants[RenderDispatcher.four] = 3;
		RenderDispatcher.constants[RenderDispatcher.five] = 4;
		RenderDispatcher.constants[RenderDispatcher.six] = 5;
	}
	
	public static void clears()
	{
	}
	
	static
	{
		Static.regClass(129);
		cinitclone();
	}
}
