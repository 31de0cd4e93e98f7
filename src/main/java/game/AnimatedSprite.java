/*
 * Timed sprite overlay: draw renders a frame through Renderer and, while less than durationMs has
 * passed since startTime, covers it with an 18-unit square that shrinks from the top, alternating
 * colour when blinking is set. isActive uses the same elapsed test, and once draw sees the time
 * has run out it clears blinking. The offset and frame duration getters prefer a global override
 * in Settings over the instance field. Every method reads the shared constants table, so the
 * static initialiser must fill it before any instance is built or drawn.
 */
package game;

public final class AnimatedSprite {
    public short spriteId;
    public SpriteDefinition definition;
    public ResourceKey[] resourceKeys;
    public int durationMs;
    public int index;
    public int alpha;
    public boolean blinking;
    public int spriteWidth;
    public int offsetX;
    public int frameDuration;
    public long startTime;
    public int offsetY;

    private static int[] constants;

    public final int getOffsetX() {
        int offsetX;
        // The global override, when enabled, wins for every instance; frameDuration and offsetY
        // follow the same pattern.
        if (notZero(Settings.hasOffsetXOverride ? 1 : 0)) {
            offsetX = Settings.offsetXOverride;
        } else {
            offsetX = this.offsetX;
        }
        return offsetX;
    }

    public static void cinitclone() {
        initConstants();
        return;
    }

    private static boolean notZero(final int n) {
        return n != 0;
    }

    /**
     * Three-way compare returning -1, 0 or 1; callers only test for -1, meaning the duration has
     * not yet elapsed.
     */
    private static int compareElapsed(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public final void draw(final int n, final int n2, final ScaledGraphics scaledGraphics) {
        Renderer.draw(scaledGraphics, this.definition.frameHeight, n, n2, AnimatedSprite.constants[0],
                LookupTables.lengthG);
        final long n3;
        if (isNegative(compareElapsed(n3 = System.currentTimeMillis() - this.startTime, this.durationMs))) {
            // overlay that shrinks from the top as the duration runs out
            scaledGraphics.setColor(AnimatedSprite.constants[1]);
            // Blinking switches colour when Clock.ticks modulo 6 is 3, 4 or 5, so the overlay
            // alternates every three ticks.
            if (notZero(this.blinking ? 1 : 0) && greaterThan(Clock.ticks % AnimatedSprite.constants[2], AnimatedSprite.constants[3])) {
                scaledGraphics.setColor(AnimatedSprite.constants[4]);
            }
            // Elapsed fraction scaled to 0..17 of the 18-unit square; e.g. 250 ms of a 1000 ms
            // duration gives 4, so the fill starts 4 below the top and is 14 tall.
            final int n4 = (int) (n3 * 18L / this.durationMs);
            scaledGraphics.fillRect(n - AnimatedSprite.constants[5],
                    n2 - AnimatedSprite.constants[5] + n4,
                    AnimatedSprite.constants[6],
                    AnimatedSprite.constants[6] - n4);
        } else {
            // Time is up: blinking is reset to false because constants[0] is 0, so a restart needs
            // blinking set again.
            this.blinking = (AnimatedSprite.constants[0] != 0);
        }
    }

    private static void initConstants() {
        (AnimatedSprite.constants = new int[8])[0] = 0;
        AnimatedSprite.constants[1] = 0x333333;
        AnimatedSprite.constants[2] = 6;
        AnimatedSprite.constants[3] = 2;
        AnimatedSprite.constants[4] = 0x444444;
        AnimatedSprite.constants[5] = 9;
        AnimatedSprite.constants[6] = 18;
        AnimatedSprite.constants[7] = 1;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    public final int getFrameDuration() {
        int frameDuration;
        if (notZero(Settings.hasFrameDurationOverride ? 1 : 0)) {
            frameDuration = Settings.frameDurationOverride;
        } else {
            frameDuration = this.frameDuration;
        }
        return frameDuration;
    }

    public final int getOffsetY() {
        int offsetY;
        if (notZero(Settings.hasOffsetYOverride ? 1 : 0)) {
            offsetY = Settings.offsetYOverride;
        } else {
            offsetY = this.offsetY;
        }
        return offsetY;
    }

    public AnimatedSprite() {
        this.blinking = (AnimatedSprite.constants[0] != 0);
    }

    public final boolean isActive() {
        boolean b;
        if (isNegative(compareElapsed(System.currentTimeMillis() - this.startTime, this.durationMs))) {
            b = (AnimatedSprite.constants[7] != 0);
        } else {
            b = (AnimatedSprite.constants[0] != 0);
        }
        return b;
    }

    public static void clears() {
    }

    static {
        Static.regClass(185);
        cinitclone();
    }
}
