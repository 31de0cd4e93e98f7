/*
 * Runs short animated effects kept in the shared entities list. Each spawn method builds an effect
 * from a World.frameTable sequence, either at fixed coordinates or attached to an Actor whose
 * position it follows, and adds it to the list. update advances the frame on every call. It
 * removes the effect once a wall-clock deadline passes, when startTime is nonzero, or once its
 * loops run out. draw places the current frame point relative to the anchor, scales its x offset
 * by direction, and renders only where Clock.isWalkable accepts the point.
 */
package game2;

public final class SpriteEffect extends Screen
{

    // The effect lasts the given number of seconds
    public static void spawnTimed(int sequenceIndex, Actor actor, int durationSeconds)
    {
        SpriteEffect spriteeffect = new SpriteEffect();
        spriteeffect.sequence = World.frameTable[sequenceIndex];
        spriteeffect.target = actor;
        // The deadline is now plus durationSeconds times constants[2]; a nonzero startTime is what
        // makes update use time-based expiry.
        spriteeffect.startTime = System.currentTimeMillis() + (long)(durationSeconds * constants[2]);
        entities.addElement(spriteeffect);
    }

    public static void spawnDirected(int sequenceIndex, int x, int y, int loops, byte direction)
    {
        SpriteEffect spriteeffect = new SpriteEffect();
        spriteeffect.sequence = World.frameTable[sequenceIndex];
        spriteeffect.offsetX = x;
        spriteeffect.offsetY = y;
        spriteeffect.remainingLoops = (short)loops;
        // direction multiplies each point's x offset in draw and also selects the transform.
        spriteeffect.direction = direction;
        entities.addElement(spriteeffect);
    }

    public static void spawnOnTarget(int sequenceIndex, Actor actor, int loops)
    {
        SpriteEffect spriteeffect = new SpriteEffect();
        spriteeffect.sequence = World.frameTable[sequenceIndex];
        spriteeffect.target = actor;
        spriteeffect.remainingLoops = (short)loops;
        entities.addElement(spriteeffect);
    }

    public static void spawn(int sequenceIndex, int x, int y, int loops)
    {
        SpriteEffect spriteeffect = new SpriteEffect();
        spriteeffect.sequence = World.frameTable[sequenceIndex];
        spriteeffect.offsetX = x;
        spriteeffect.offsetY = y;
        spriteeffect.remainingLoops = (short)loops;
        entities.addElement(spriteeffect);
    }

    public SpriteEffect()
    {
        // Defaults: startTime 0 means the effect expires by loop count rather than by time.
        direction = constants[0];
        remainingLoops = (short)constants[1];
        startTime = 0L;
    }

    public final void update()
    {
        if (isNonZero(compareTimes(startTime, 0L)))
        {
            // Timed effects wrap to constants[1] and keep cycling until the deadline, whatever
            // remainingLoops holds.
            frameIndex++;
            if (isAtLeast(frameIndex, sequence.points.length))
                frameIndex = constants[1];
            // The effect expires once the current time is strictly past startTime; either removal
            // path also sets Clock.flag when the sequence count equals constants[5].
            if (isPositive(compareTimes(System.currentTimeMillis() - startTime, 0L)))
            {
                if (isEqual(sequence.count, constants[5]))
                    Clock.flag = constants[1] != 0;
                entities.removeElement(this);
                "".length();
                "".length();
                if (((0x95 ^ 0xc4) & ~(0x29 ^ 0x78)) != 0)
                    return;
            }
        } else
        {
            frameIndex += constants[0];
            if (isAtLeast(frameIndex, sequence.points.length))
            {
                // One loop is used up each time the frame runs off the end. With remainingLoops at
                // 2, the first wrap leaves 1 and restarts the frames; the second leaves 0 and
                // removes the effect.
                remainingLoops -= constants[0];
                if (isNotPositive(remainingLoops))
                {
                    if (isEqual(sequence.count, constants[5]))
                        Clock.flag = constants[1] != 0;
                    entities.removeElement(this);
                    "".length();
                    "".length();
                    if ("  ".length() <= 0)
                        return;
                } else
                {
                    frameIndex = constants[1];
                }
            }
        }
        // Periodically drop effects whose target is no longer tracked
        if (isZero(Clock.ticks % constants[6]) && isNotNull(target) && isNotSame(target, Actor.getInstance()) && isZero(World.trackedActors.contains(target) ? 1 : 0))
        {
            // This check runs only on ticks divisible by constants[6], and never for the
            // Actor.getInstance() actor or for effects without a target.
            entities.removeElement(this);
            "".length();
        }
    }

    public final void draw(ScaledGraphics graphics)
    {
        int x;
        int y;
        if (isNotNull(target))
        {
            // The anchor is overwritten with the target's position on every draw, which is how
            // attached effects follow their actor.
            offsetX = target.posX;
            offsetY = target.posY;
        }
        // Example: offsetX 100, a point x of 5 and a direction of -1 give x = 95; y is never
        // scaled.
        x = offsetX + sequence.points[frameIndex].x * direction;
        y = offsetY + sequence.points[frameIndex].y;
        if (isNonZero(Clock.isWalkable(x, y) ? 1 : 0))
        {
            int frame = sequence.points[frameIndex].frame;
            int transform;
            // A direction equal to constants[0] selects transform constants[1], and any other
            // value selects constants[3].
            if (isEqual(direction, constants[0]))
            {
                transform = constants[1];
                "".length();
                if ((0x52 ^ 0x1c ^ (0x64 ^ 0x2e)) <= 0)
                    return;
            } else
            {
                transform = constants[3];
            }
            Renderer.drawFrame(graphics, frame, x, y, transform, constants[4]);
        }
    }

    public static void clears()
    {
    }

    /**
     * points gives each frame's x and y offset and frame number; count is compared with
     * constants[5] on removal.
     */
    private FrameTable sequence;
    private int frameIndex;
    private int offsetY;
    private int offsetX;
    private Actor target;
    private int direction;
    private short remainingLoops;
    private long startTime;
    private static int constants[];

    static 
    {
        Static.regClass(42);
        cinitclone();
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isNotPositive(int i)
    {
        return i <= 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isNotSame(Object first, Object second)
    {
        return first != second;
    }

    private static boolean isAtLeast(int i, int j)
    {
        return i >= j;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static int compareTimes(long first, long second)
    {
        return first >= second ? first != second ? 1 : 0 : -1;
    }

    private static void initLookup()
    {
        constants = new int[7];
        constants[0] = " ".length();
        constants[1] = (7 ^ 0x1c) & ~(0x5f ^ 0x44);
        constants[2] = -(~0x7d0 & 0x7fd6) & (~0x412 & 0x7fff);
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x48 ^ 0x75 ^ (0x31 ^ 0x74);
        constants[6] = 0x8e ^ 0x85;
    }

    public static void cinitclone()
    {
        initLookup();
    }

}
