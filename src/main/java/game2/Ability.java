/*
 * Models a timed ability: it holds a unit type, a spell id, a start time and a lifetime, and
 * reports level, duration and size, each replaced by a value in Settings while that setting's
 * override flag is on. isActive and render both measure the milliseconds since startTime against
 * lifetime. While time remains, render draws the unit type's frame and fills an overlay whose
 * height tracks elapsed time, and it can alternate colours on Clock ticks while flashing. Once
 * time is up, render resets flashing. The static initializer fills the constants table, which the
 * constructor and both methods read.
 */
package game2;

public final class Ability
{
    public static void clears()
    {
    }

    /**
     * While Settings.levelOverride is set, this returns Settings.levelValue, so changes to level
     * have no visible effect.
     */
    public final int getLevel()
    {
        if (isNonZero(Settings.levelOverride ? 1 : 0))
            return Settings.levelValue;
        else
            return level;
    }

    /**
     * Three-way comparison giving -1, 0 or 1; render only checks for a negative result.
     */
    private static int compareTimes(long first, long second)
    {
        return first >= second ? first != second ? 1 : 0 : -1;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    public final int getDuration()
    {
        if (isNonZero(Settings.durationOverride ? 1 : 0))
            return Settings.durationValue;
        else
            return duration;
    }

    private static int compareElapsed(long first, long second)
    {
        return first >= second ? first != second ? 1 : 0 : -1;
    }

    /**
     * Elapsed time equal to lifetime already counts as expired. A startTime in the future gives a
     * negative elapsed time, which takes the constants[7] branch.
     */
    public final boolean isActive()
    {
        if (isNegative(compareElapsed(System.currentTimeMillis() - startTime, lifetime)))
            return constants[7] != 0;
        else
            return constants[0] != 0;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    public final int getSize()
    {
        if (isNonZero(Settings.sizeOverride ? 1 : 0))
            return Settings.sizeValue;
        else
            return baseSize;
    }

    public final void render(int x, int y, ScaledGraphics scaledgraphics)
    {
        Renderer.drawFrame(scaledgraphics, unitType.count, x, y, constants[0], LookupTables.modeG);
        long elapsed;
        // elapsed is assigned inside the condition so the overlay height below can reuse it.
        if (isNegative(compareTimes(elapsed = System.currentTimeMillis() - startTime, lifetime)))
        {
            scaledgraphics.setColor(constants[1]);
            // The colour switches only while flashing, and only on ticks where Clock.ticks modulo
            // constants[2] exceeds constants[3].
            if (isNonZero(flashing ? 1 : 0) && isGreater(Clock.ticks % constants[2], constants[3]))
                scaledgraphics.setColor(constants[4]);
            // The overlay shrinks as the lifetime runs out
            int elapsedHeight = (int)((elapsed * 18L) / (long)lifetime);
            // The long math keeps elapsed * 18 from overflowing int, and multiplying first keeps
            // precision: with a lifetime of 10000 ms and 5000 ms elapsed, 90000 / 10000 = 9, so
            // the rectangle starts 9 lower and is 9 shorter.
            scaledgraphics.fillRect(x - constants[5], (y - constants[5]) + elapsedHeight, constants[6], constants[6] - elapsedHeight);
        } else
        {
            flashing = constants[0] != 0;
        }
    }

    public UnitType unitType;
    public short spellId;
    /**
     * Wall-clock milliseconds; lifetime is in the same unit.
     */
    public long startTime;
    public int lifetime;
    public int baseLevel;
    public int level;
    public int duration;
    public int baseSize;
    public int frameCounter;
    public boolean flashing;
    public int slot;
    public SpriteKey keys[];
    private static int constants[];

    static 
    {
        Static.regClass(185);
        cinitclone();
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    private static void initLookup()
    {
        constants = new int[8];
        constants[0] = 71 >= 88 ? ((0x6 ^ 0x23) & ~(0x83 ^ 0xa4)) : "".length();
        constants[1] = ~0x880 & 0x333bb3;
        constants[2] = 126 > 123 ? (0xa7 ^ 0xa1) : " ".length();
        constants[3] = "  ".length();
        constants[4] = -(~0x1200 & 0x1a99) & (~0x2200 & 0x446edc);
        constants[5] = 45 + 138 - 38 + 45 ^ 105 + 179 - 205 + 104;
        constants[6] = 0x8f ^ 0x9d;
        constants[7] = 46 == 15 ? 3 : " ".length();
    }

    public static void cinitclone()
    {
        initLookup();
    }

    public Ability()
    {
        flashing = constants[0] != 0;
    }
}
