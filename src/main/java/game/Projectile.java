/*
 * Short-lived animation effect kept in AbstractScreen.activeObjects: the static spawn methods
 * build one from World.frameSets and add it, update advances one frame per call and removes it
 * when done, and render draws the current frame. An effect with a non-zero startTime loops until
 * that expiry time passes; otherwise it plays its frames remainingLoops times. An effect bound to
 * a target follows the target's position and is dropped once the target leaves World.targets.
 * Ending an effect whose sequence count is 120 also sets Clock.frozen to false.
 */
package game;

public final class Projectile extends AbstractScreen {
    /**
     * When set, render copies the target's position into offsetX and offsetY on every draw.
     */
    private Actor target;
    private int offsetX;
    private int offsetY;
    private short remainingLoops;
    private int frameIndex;
    private int direction;
    private AnimationDef sequence;
    /**
     * Zero selects loop-count mode; otherwise it holds the expiry time in milliseconds, not a
     * start time.
     */
    private long startTime;

    private static int[] constants;

    public final void render(final ScaledGraphics g) {
        if (notNull(this.target)) {
            this.offsetX = this.target.posX;
            this.offsetY = this.target.posY;
        }
        // Each frame's index field shifts x, multiplied by direction so a negative direction
        // mirrors the shift, and its delay field shifts y.
        final int n = this.offsetX + this.sequence.frames[this.frameIndex].index * this.direction;
        final int n2 = this.offsetY + this.sequence.frames[this.frameIndex].delay;
        if (notZero(Clock.isOnScreen(n, n2) ? 1 : 0)) {
            // Direction 1 passes 0 to Renderer.draw and any other direction passes 2.
            Renderer.draw(g, this.sequence.frames[this.frameIndex].count, n, n2,
                    equal(this.direction, Projectile.constants[0]) ? Projectile.constants[1] : Projectile.constants[3],
                    Projectile.constants[4]);
        }
    }

    static {
        Static.regClass(42);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        return;
    }

    private static boolean greaterEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean notPositive(final int n) {
        return n <= 0;
    }

    /**
     * Defaults give loop-count mode with remainingLoops 0 and direction 1; each spawn method
     * overrides what it needs.
     */
    public Projectile() {
        this.direction = Projectile.constants[0];
        this.remainingLoops = (short) Projectile.constants[1];
        this.startTime = 0L;
    }

    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    public static void spawnTimedOnTarget(final int n, final Actor target, final int n2) {
        final Projectile projectile = new Projectile();
        projectile.sequence = World.frameSets[n];
        projectile.target = target;
        // n2 is the lifetime in seconds
        projectile.startTime = System.currentTimeMillis() + n2 * Projectile.constants[2];
        AbstractScreen.activeObjects.addElement(projectile);
        return;
    }

    public static void spawnOnTarget(final int n, final Actor target, final int n2) {
        final Projectile projectile = new Projectile();
        projectile.sequence = World.frameSets[n];
        projectile.target = target;
        // Truncated to short; a count of 0 or less still plays one full pass, since the count is
        // only checked after a pass.
        projectile.remainingLoops = (short) n2;
        AbstractScreen.activeObjects.addElement(projectile);
        return;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    public final void update() {
        if (notZero(compareLongs(this.startTime, 0L))) {
            // timed effect: loop the frames until the expiry time has passed
            ++this.frameIndex;
            if (greaterEqual(this.frameIndex, this.sequence.frames.length)) {
                this.frameIndex = Projectile.constants[1];
            }
            // Past the expiry time, so the effect removes itself, first clearing Clock.frozen for
            // sequence count 120.
            if (notLessOrEqual(compareLongs(System.currentTimeMillis() - this.startTime, 0L))) {
                if (equal(this.sequence.count, Projectile.constants[5])) {
                    Clock.frozen = (Projectile.constants[1] != 0);
                }
                AbstractScreen.activeObjects.removeElement(this);
            }
        } else {
            // looped effect: play the frames remainingLoops times
            ++this.frameIndex;
            if (greaterEqual(this.frameIndex, this.sequence.frames.length)) {
                // Counts down at the end of each pass; e.g. 2 plays the frames twice before
                // removal.
                this.remainingLoops -= Projectile.constants[0];
                if (notPositive(this.remainingLoops)) {
                    if (equal(this.sequence.count, Projectile.constants[5])) {
                        Clock.frozen = (Projectile.constants[1] != 0);
                    }
                    AbstractScreen.activeObjects.removeElement(this);
                } else {
                    this.frameIndex = Projectile.constants[1];
                }
            }
        }
        // Checked only when Clock.ticks is a multiple of 11; the Actor.instance() object is
        // exempt, and effects without a target never take this path.
        if (zero(Clock.ticks % Projectile.constants[6]) && notNull(this.target)
                && notEqual(this.target, Actor.instance()) && zero(World.targets.contains(this.target) ? 1 : 0)) {
            AbstractScreen.activeObjects.removeElement(this);
        }
    }

    private static boolean zero(final int n) {
        return n == 0;
    }

    public static void spawnAtOffset(final int n, final int offsetX, final int offsetY, final int n2) {
        final Projectile projectile = new Projectile();
        projectile.sequence = World.frameSets[n];
        projectile.offsetX = offsetX;
        projectile.offsetY = offsetY;
        projectile.remainingLoops = (short) n2;
        AbstractScreen.activeObjects.addElement(projectile);
        return;
    }

    private static boolean notEqual(final Object o, final Object o2) {
        return o != o2;
    }

    /**
     * Same as spawnAtOffset but with a caller-chosen direction, which mirrors the frame x shifts
     * when negative.
     */
    public static void spawnScaled(final int n, final int offsetX, final int offsetY, final int n2, final byte b) {
        final Projectile projectile = new Projectile();
        projectile.sequence = World.frameSets[n];
        projectile.offsetX = offsetX;
        projectile.offsetY = offsetY;
        projectile.remainingLoops = (short) n2;
        projectile.direction = b;
        AbstractScreen.activeObjects.addElement(projectile);
        return;
    }

    private static void initConstants() {
        (Projectile.constants = new int[7])[0] = 1;
        Projectile.constants[1] = 0;
        Projectile.constants[2] = 1000;
        Projectile.constants[3] = 2;
        Projectile.constants[4] = 3;
        Projectile.constants[5] = 120;
        Projectile.constants[6] = 11;
    }

    private static boolean notZero(final int n) {
        return n != 0;
    }

    private static boolean notLessOrEqual(final int n) {
        return n > 0;
    }

    public static void clears() {
    }
}
