/**
 * Short animation kept in Scene.pendingList; the spawn helpers pin it to fixed coordinates or to
 * an actor it follows. Each update advances one frame. A nonzero startTime, set by spawnTimed to
 * now plus seconds*1000, makes frames restart from 0 until that moment passes. Otherwise the
 * effect is removed after remainingLoops full passes, so loops 2 plays twice and 0 or 1 plays
 * once. Removal clears Clock.effectPlaying when frameCount is 120. Every 11th tick the effect is
 * dropped if its target is neither Actor.instance() nor in World.actors. render draws only
 * on-screen frames, scaling frame x by direction.
 */
public final class TimedEffect extends Scene
{

    // Effects with a start time expire once it has passed; the others after remainingLoops passes through their frames.
    public final void update()
    {
        if(isNonZero(compareLongs(startTime, ((long) (constants[1])))))
        {
            frameIndex += constants[0];
            if(isAtLeast(frameIndex, sequence.frames.length))
                frameIndex = constants[1];
            if(isPositive(compareLongs(System.currentTimeMillis() - startTime, ((long) (constants[1])))))
            {
                if(isEqual(sequence.frameCount, constants[5]))
                    Clock.effectPlaying = constants[1] != 0;
                Scene.pendingList.removeElement(this);
            }
        } else
        {
            frameIndex += constants[0];
            if(isAtLeast(frameIndex, sequence.frames.length))
            {
                remainingLoops -= constants[0];
                if(isNotPositive(remainingLoops))
                {
                    if(isEqual(sequence.frameCount, constants[5]))
                        Clock.effectPlaying = constants[1] != 0;
                    Scene.pendingList.removeElement(this);
                } else
                {
                    frameIndex = constants[1];
                }
            }
        }
        if(isZero(Clock.tick % constants[6]) && isNotNull(target) && isNotSame(target, Actor.instance()) && isZero(World.actors.contains(target) ? 1 : 0))
            Scene.pendingList.removeElement(this);
    }

    public final void render(ScaledGraphics graphics)
    {
        if(isNotNull(target))
        {
            offsetX = target.posX;
            offsetY = target.posY;
        }
        int i = offsetX + sequence.frames[frameIndex].x * direction;
        int j = offsetY + sequence.frames[frameIndex].y;
        if(isNonZero(Clock.isOnScreen(i, j) ? 1 : 0))
        {
            int k = sequence.frames[frameIndex].frame;
            int flip = isEqual(direction, constants[0]) ? constants[1] : constants[3];
            Renderer.drawFrame(graphics, k, i, j, flip, constants[4]);
        }
    }

    public static void spawnWithOffset(int animationId, int x, int y, int loops, byte direction)
    {
        TimedEffect effect = new TimedEffect();
        effect.sequence = World.frames[animationId];
        effect.offsetX = x;
        effect.offsetY = y;
        effect.remainingLoops = ((short)(loops));
        effect.direction = direction;
        Scene.pendingList.addElement(effect);
    }

    public static void spawnOnTarget(int animationId, Actor target, int loops)
    {
        TimedEffect effect = new TimedEffect();
        effect.sequence = World.frames[animationId];
        effect.target = target;
        effect.remainingLoops = ((short)(loops));
        Scene.pendingList.addElement(effect);
    }

    public static void spawnAtPosition(int animationId, int x, int y, int loops)
    {
        TimedEffect effect = new TimedEffect();
        effect.sequence = World.frames[animationId];
        effect.offsetX = x;
        effect.offsetY = y;
        effect.remainingLoops = ((short)(loops));
        Scene.pendingList.addElement(effect);
    }

    public static void spawnTimed(int animationId, Actor target, int seconds)
    {
        TimedEffect effect = new TimedEffect();
        effect.sequence = World.frames[animationId];
        effect.target = target;
        effect.startTime = System.currentTimeMillis() + (long)(seconds * constants[2]);
        Scene.pendingList.addElement(effect);
    }

    public TimedEffect()
    {
        direction = constants[0];
        remainingLoops = ((short)(constants[1]));
        startTime = constants[1];
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[7];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 1000;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 120;
        constants[6] = 11;
    }

    private static boolean isAtLeast(int i, int j)
    {
        return i >= j;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isNotPositive(int i)
    {
        return i <= 0;
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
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

    private static int compareLongs(long first, long second)
    {
        return first >= second ? (first != second ? 1 : 0) : -1;
    }

    public static void clears()
    {
    }

    private Actor target;
    private int offsetX;
    private int offsetY;
    private short remainingLoops;
    private int direction;
    private long startTime;
    private Animation sequence;
    private int frameIndex;
    private static int constants[];

    static 
    {
        Static.regClass(42);
        cinitclone();
    }
}
