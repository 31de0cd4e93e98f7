/*
 * Captures one frame's source position and flag bits for a post item. The position table is chosen
 * by the item's state, with pinned taking precedence over visible, then muted, and a default used
 * when none applies. postitem.frame must be a valid index into World.frameFlags and into the table
 * of the chosen state.
 */
package game;

public final class SpriteFrame
{
	int sourceX, sourceY, flagBits;
	private static int[] defaults;

	static
	{
		Static.regClass(187);
		cinitclone();
	}

	private static boolean isNonZero(int value)
	{
		return 0 != value;
	}

	private static void initDefaults()
	{
		defaults = new int[1];
		defaults[0] = (0x7c ^ 0x21 ^ (7 ^ 0x64)) & (133 + 170 - 147 + 32 ^ 66 + 14 - 66 + 116 ^ -" ".length());
	}

	public SpriteFrame(PostItem postitem)
	{
		if (isNonZero((postitem.isPinned()) ? 1 : 0))
		{
			sourceX = World.pinnedSourceX[postitem.frame];
			sourceY = World.pinnedSourceY[postitem.frame];
		}
		else if (isNonZero((postitem.isVisible()) ? 1 : 0))
		{
			sourceX = World.visibleSourceX[postitem.frame];
			sourceY = World.visibleSourceY[postitem.frame];
		}
		else if (isNonZero((postitem.isMuted()) ? 1 : 0))
		{
			sourceX = World.mutedSourceX[postitem.frame];
			sourceY = World.mutedSourceY[postitem.frame];
		}
		else
		{
			sourceX = defaults[0];
			sourceY = defaults[0];
		}
		flagBits = World.frameFlags[postitem.frame];
	}

	public static void cinitclone()
	{
		initDefaults();
	}

	public static void clears()
	{
	}
}
