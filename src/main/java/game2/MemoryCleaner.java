package game2;

/******************************************************************************
 * The Class MemoryCleaner.
 ******************************************************************************/
public final class MemoryCleaner implements Runnable
{
	
	/** The slot. */
	private final int slot;

	private static int[] constants;

	static {
		Static.regClass(164);
		cinitclone();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	public static void cinitclone() {
		initConstants();
	}
	
	/**
	 * Instantiates a new memory cleaner.
	 *
	 * @param slot the slot
	 */
	MemoryCleaner(int slot)
	{
		this.slot = slot;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		try
		{
			GameState2.clearSlot(slot);
		}
		catch(final Exception error)
		{
			error.printStackTrace();
		}
		
		System.gc();
		
		if(isNonZero(GameSession.getInstance().loaded ? 1 : 0))
		{
			World.getMap().flush();
		}
		Clock.tick();
		Clock.dirty = (constants[0] != 0);
	}

	public static void clears() {
	}
}
