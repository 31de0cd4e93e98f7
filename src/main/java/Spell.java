/**
 * Timed icon drawn with a cooldown overlay. getX, getWidth and getHeight return the base field
 * unless the matching Settings flag selects the shared custom value. draw paints frame
 * graphic.count at (i, j). While fewer than lifetime milliseconds have passed since startTime, it
 * fills an area 18 pixels wide from row j-9+k down to j+9, where k is elapsed*18/lifetime. With
 * lifetime 2000 at 500 ms, k is 4 and the fill is 14 high. With flashing set, the fill turns
 * lighter on ticks where tick % 6 exceeds 2. After expiry, draw clears flashing and isActive
 * returns false.
 */
public final class Spell
{

    public final int getX()
    {
        return !isNonZero(Settings.useCustomX ? 1 : 0) ? baseX : Settings.customX;
    }

    public final int getWidth()
    {
        return !isNonZero(Settings.useCustomWidth ? 1 : 0) ? baseWidth : Settings.customWidth;
    }

    public final int getHeight()
    {
        return !isNonZero(Settings.useCustomHeight ? 1 : 0) ? baseHeight : Settings.customHeight;
    }

    public final void draw(int i, int j, ScaledGraphics graphics)
    {
        Renderer.drawFrame(graphics, graphic.count, i, j, constants[0], Layout.anchor);
        long l;
        if(isNegative(compareTimes(l = System.currentTimeMillis() - startTime, lifetime)))
        {
            // cooldown overlay that shrinks as the lifetime elapses
            graphics.setColor(constants[1]);
            if(isNonZero(flashing ? 1 : 0) && isGreater(Clock.tick % constants[2], constants[3]))
                graphics.setColor(constants[4]);
            int k = (int)((l * 18L) / (long)lifetime);
            graphics.fillRect((i - constants[5]) + 0, (j - constants[5]) + k, constants[6], constants[6] - k);
        } else
        {
            flashing = constants[0] != 0;
        }
    }

    public final boolean isActive()
    {
        return isNegative(compareElapsed(System.currentTimeMillis() - startTime, lifetime)) ? constants[7] != 0 : constants[0] != 0;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 0x333333;
        constants[2] = 6;
        constants[3] = 2;
        constants[4] = 0x444444;
        constants[5] = 9;
        constants[6] = 18;
        constants[7] = 1;
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static int compareTimes(long first, long second)
    {
        return first >= second ? (first != second ? 1 : 0) : -1;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static int compareElapsed(long first, long second)
    {
        return first >= second ? (first != second ? 1 : 0) : -1;
    }

    public short spellId;
    public int slot;
    public int baseX;
    public int baseWidth;
    public int baseHeight;
    public int lifetime;
    public int offsetX;
    public ItemDef2 graphic;
    public ResourceKey labels[];
    public int frameCounter;
    public long startTime;
    private static int constants[];
    public boolean flashing;

    static 
    {
        Static.regClass(185);
        cinitclone();
    }

	public static void clears() {
	}
}
