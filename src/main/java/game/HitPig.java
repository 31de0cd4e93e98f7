/*
 * Runs a fixed farming routine on each update tick. It revives when energy is gone, stops the
 * automation when ammo2 or the action phase no longer fit, and travels to one map. Once there it
 * calls attack and pickUp from ActionBase with fixed arguments. Health and energy are checked
 * afterward, and each may trigger useItem; the energy item is held back while a matching timed
 * entry still has time left. The static initializer fills the constants before any tick.
 */
package game;

public final class HitPig extends ActionBase
{
    private static int[] constants;

    public HitPig() {
        this.reset();
    }

    public final void update() {
        final Actor instance;
        if (isNonPositive((instance = Actor.getInstance()).energy2)) {
            revive(HitPig.constants[0] != 0);
            return;
        }
        // A phase at targets.length - constants[0] or beyond stops the run; with 5 targets and an
        // offset of 1, phase 4 stops.
        if (!isEqual(instance.ammo2, HitPig.constants[1]) || !isLess(instance.action.phase, instance.action.targets.length - HitPig.constants[0])) {
            Settings.stopAuto();
            return;
        }
        if (!isEqual(GameState.currentMode, HitPig.constants[2])) {
            // Travels to the required map with zone -2, and point -1, -1, then retries
            // next tick.
            travelTo(HitPig.constants[2], HitPig.constants[13], HitPig.constants[4], HitPig.constants[4]);
            return;
        }
        // attack and pickUp run on every tick spent on the right map. Each must return for the
        // item checks below to run.
        this.attack(HitPig.constants[3], HitPig.constants[4]);
        this.pickUp(HitPig.constants[5]);
        // Integer division truncates: maxHealth 101 over a divisor of 4 gives 25.
        if (isLess(Actor.getInstance().currentSpeed, Actor.getInstance().maxHealth / HitPig.constants[6])) {
            Actor.getInstance().useItem(HitPig.constants[7]);
        }
        // Multiplying before dividing keeps the fraction from collapsing. With a factor of 5 and a
        // divisor of 10, cellSize2 7 gives 35 / 10 = 3, while dividing first would give 0.
        if (isLess(Actor.getInstance().energy2, Actor.getInstance().cellSize2 * HitPig.constants[8] / HitPig.constants[9])) {
            final int n = (int)(System.currentTimeMillis() / 1000L);
            for (int i = HitPig.constants[10]; isLess(i, Actor.getInstance().entityList.size()); ++i) {
                final SpriteRef spriteRef;
                // Uses the same remaining-time test as the other modes. An entry with sprite.y
                // equal to constants[11] and at least constants[6] seconds left returns before
                // useItem.
                if (isEqual((spriteRef = (SpriteRef)Actor.getInstance().entityList.elementAt(i)).sprite.y, HitPig.constants[11]) && isGreaterOrEqual(spriteRef.height - (n - spriteRef.x), HitPig.constants[6])) {
                    return;
                }
            }
            Actor.getInstance().useItem(HitPig.constants[12]);
        }
    }

    private static void initConstants() {
        HitPig.constants = new int[14];
        HitPig.constants[0] = " ".length();
        HitPig.constants[1] = 0x93 ^ 0xb4 ^ (0xf5 ^ 0xc6);
        HitPig.constants[2] = 134 + 75 - 29 + 49 ^ 86 + 58 - 70 + 101;
        HitPig.constants[3] = 0x6e ^ 0x2b;
        HitPig.constants[4] = -" ".length();
        HitPig.constants[5] = (0x62 ^ 0xc) + (57 + 142 - 18 + 0) - (134 + 75 - 75 + 92) + (105 + 105 - 91 + 37);
        HitPig.constants[6] = "  ".length();
        HitPig.constants[7] = 0x20 ^ 0x1c ^ (0xee ^ 0xc3);
        HitPig.constants[8] = "   ".length();
        HitPig.constants[9] = 1 + 119 - -51 + 1 ^ 21 + 151 - 95 + 91;
        HitPig.constants[10] = (0x65 ^ 0x58) & ~(0x5e ^ 0x63);
        HitPig.constants[11] = 0xaa ^ 0xbf;
        HitPig.constants[12] = 0xc ^ 0x33 ^ (7 ^ 0x28);
        HitPig.constants[13] = -"  ".length();
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    static {
        Static.regClass(61);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @Override
    public final String toString() {
        return "\u0110\u00e1nh Heo";
    }

    public static void clears() {
    }
}
