/*
 * Moves and draws bubbles that live in World.swarms and remove themselves from it. A bubble built
 * with a target rises to a random height above its start, then closes in on the target Actor and
 * snaps onto it once its phase counter runs out. A bubble built without a target holds five points
 * that wobble sideways around startX while they climb, until any of them passes above y = 0. The
 * state field picks between these two behaviours in both update and draw, and Clock.ticks drives
 * the drift, the climb speed and the blinking. Every number comes from the static constants table,
 * which the static initializer fills before any instance exists.
 */
package game;

public final class Bubble {
    private int state;
    private int mode;
    private int x;
    private int y;
    private int startX;
    private int startY;
    private int[] xs;
    private int[] ys;
    private int[] dirs;
    private Actor target;
    /**
     * Countdown for the homing phase: it is reset to 100 on every rising tick and lowered by one
     * on every chasing tick.
     */
    private int phase;
    private static int[] constants;

    public final void update() {
        if (Bubble.isEqual(this.state, constants[2])) {
            // A bubble whose target is null removes itself before any target field is read.
            if (Bubble.isNull(this.target)) {
                World.swarms.removeElement(this);
                return;
            }
            if (Bubble.isEqual(this.mode, constants[2])) {
                // Rising: y climbs 2 per tick and x drifts by 1, 0 or -1 as ticks % 3 is 0, 1 or
                // 2, until y is no longer above startY.
                if (Bubble.isGreater(this.y, this.startY)) {
                    this.y -= constants[3];
                    this.x += constants[2] - Clock.ticks % constants[9];
                } else {
                    this.mode = constants[3];
                }
                this.phase = constants[10];
                return;
            }
            --this.phase;
            // When the gap is at least 50 on both axes, the bubble covers a tenth of it per tick;
            // otherwise it covers a quarter, so a gap of 40 closes by 10. With integer division, a
            // gap under 10 or under 4 gives no step.
            if (Bubble.isGreaterOrEqual(MathUtil.absValue(this.target.posX - this.x), constants[11]) && Bubble.isGreaterOrEqual(MathUtil.absValue(this.target.posY - this.y), constants[11])) {
                this.x += (this.target.posX - this.x) / constants[7];
                this.y += (this.target.posY - this.y) / constants[7];
            } else {
                this.x += (this.target.posX - this.x) / constants[12];
                this.y += (this.target.posY - this.y) / constants[12];
            }
            // Once phase is negative, the bubble sits on the target's mid-height point; it is
            // removed on the tick phase reaches -6.
            if (Bubble.isNegative(this.phase)) {
                this.x = this.target.posX;
                this.y = this.target.posY - this.target.height / constants[3];
                if (Bubble.isLess(this.phase, constants[13])) {
                    World.swarms.removeElement(this);
                }
            } else if (Bubble.isLess(MathUtil.absValue(this.target.posX - this.x), constants[7]) && Bubble.isLess(MathUtil.absValue(this.target.posY - this.y), constants[7])) {
                World.swarms.removeElement(this);
            }
        } else if (Bubble.isEqual(this.state, constants[3])) {
            // Each point climbs by ticks % 5 (0 to 4) and steps one unit along its dirs entry.
            for (int i = constants[6]; Bubble.isLess(i, this.xs.length); ++i) {
                int[] nArray = this.ys;
                int n = i;
                nArray[n] = nArray[n] - (Clock.ticks % constants[4]);
                if (Bubble.isEqual(this.dirs[i], constants[8])) {
                    int[] nArray2 = this.xs;
                    int n2 = i;
                    nArray2[n2] = nArray2[n2] - constants[2];
                } else {
                    int[] nArray3 = this.xs;
                    int n3 = i;
                    nArray3[n3] = nArray3[n3] + constants[2];
                }
                // Reaching startX - 20 or startX + 20 flips the direction, which keeps each point
                // inside that band.
                if (!Bubble.isGreater(this.xs[i], this.startX - constants[1]) || Bubble.isGreaterOrEqual(this.xs[i], this.startX + constants[1])) {
                    this.dirs[i] = -this.dirs[i];
                }
                // The first point to pass above y = 0 removes the whole group, but the loop still
                // moves the remaining points.
                if (!Bubble.isNegative(this.ys[i])) continue;
                World.swarms.removeElement(this);
            }
        }
    }

    public static void cinitclone() {
        Bubble.clinit();
    }

    public static void clears() {
    }

    public final void draw(ScaledGraphics scaledGraphics) {
        if (Bubble.isEqual(this.state, constants[2])) {
            // Alternates between two images: the first shows when ticks % 5 is 3 or 4, the second
            // on the other three ticks.
            if (Bubble.isGreater(Clock.ticks % constants[4], constants[3])) {
                Renderer.draw(scaledGraphics, constants[14], this.x, this.y, constants[6], constants[9]);
            } else {
                Renderer.draw(scaledGraphics, constants[15], this.x, this.y, constants[6], constants[9]);
            }
        } else {
            for (int i = constants[6]; Bubble.isLess(i, this.xs.length); ++i) {
                if (Bubble.isGreater(Clock.ticks % constants[4], constants[3])) {
                    Renderer.draw(scaledGraphics, constants[14], this.xs[i], this.ys[i], constants[6], constants[9]);
                    continue;
                }
                Renderer.draw(scaledGraphics, constants[15], this.xs[i], this.ys[i], constants[6], constants[9]);
            }
        }
    }

    public Bubble(int n, int n2, Actor target) {
        this.x = n;
        this.y = n2;
        this.startX = n;
        // The rising target is randomInt(40) + 20 above the start y.
        this.startY = n2 - (MathUtil.randomInt(constants[0]) + constants[1]);
        this.mode = constants[2];
        this.state = constants[2];
        this.target = target;
    }

    /**
     * Group form: xs, ys and dirs exist only in this constructor, which is why update and draw
     * read them only outside state 1.
     */
    public Bubble(int n, int n2) {
        this.mode = constants[2];
        this.state = constants[3];
        this.startX = n;
        this.startY = n2;
        this.xs = new int[constants[4]];
        this.ys = new int[constants[4]];
        this.dirs = new int[constants[4]];
        this.phase = constants[5];
        for (int i = constants[6]; Bubble.isLess(i, this.xs.length); ++i) {
            // Points start scattered within 20 of n and 10 above n2; even indices move +1 and odd
            // ones -1, giving dirs {1, -1, 1, -1, 1}.
            this.xs[i] = MathUtil.randomRange(n - constants[1], n + constants[1]);
            this.ys[i] = n2 - constants[7];
            this.dirs[i] = Bubble.isZero(i % constants[3]) ? constants[2] : constants[8];
        }
    }

    /**
     * Fills the 16-entry table that every method indexes; the static block runs it before any
     * constructor can use it.
     */
    private static void clinit() {
        constants = new int[16];
        Bubble.constants[0] = 40;
        Bubble.constants[1] = 20;
        Bubble.constants[2] = 1;
        Bubble.constants[3] = 2;
        Bubble.constants[4] = 5;
        Bubble.constants[5] = 300;
        Bubble.constants[6] = 0;
        Bubble.constants[7] = 10;
        Bubble.constants[8] = -1;
        Bubble.constants[9] = 3;
        Bubble.constants[10] = 100;
        Bubble.constants[11] = 50;
        Bubble.constants[12] = 4;
        Bubble.constants[13] = -5;
        Bubble.constants[14] = 1433;
        Bubble.constants[15] = 1434;
    }

    private static boolean isGreaterOrEqual( int j , int k ) {
        return j >= k;
    }

    private static boolean isGreater( int j , int k ) {
       return j > k;
    }

    static {
        // The class is registered first, then the table is filled.
        Static.regClass(31);
        Bubble.cinitclone();
    }

    private static boolean isEqual( int j , int k ) {
       return j == k;
    }

    private static boolean isLess( int j , int k ) {
       return j < k;
    }

    private static boolean isNegative( int j ) {
       return j < 0;
    }

    private static boolean isNull( Object ilusv ) {
       return ilusv == null;
    }

    private static boolean isZero( int j ) {
        return j == 0;
    }
}
