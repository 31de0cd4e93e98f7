/**
 * Each tick either handles death, cancels the automation, travels to map constants[2], or attacks
 * mob constants[3] with attack option constants[5]. The checks run in that order and each earlier
 * branch ends the tick. After attacking it may call removeItem under two stat thresholds. The
 * static initializer fills the constants table before any tick.
 */
public final class PigHunter extends AbstractTask
{
    private static int[] constants;
    
    static {
        Static.regClass(61);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }
    
    public static void clears() {
    }

    public PigHunter() {
        super.reset();
    }

    @Override
	public final String toString() {
        return "Đánh Heo";
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    @Override
	protected final void tick() {
        final Actor instance = Actor.instance();
        if (isNonPositive(instance.animState2)) {
            handleDeath(PigHunter.constants[0] != 0);
            return;
        }
        // Cancels when hitPoints differs from constants[1] or bag.count has reached slots.length
        // minus constants[0], so a nearly full bag stops the hunt.
        if (!isEqual(instance.hitPoints, PigHunter.constants[1]) || !isLess(instance.bag.count, instance.bag.slots.length - PigHunter.constants[0])) {
            Settings.cancelAuto();
            return;
        }
        if (!isEqual(MapInfo.mapId, PigHunter.constants[2])) {
            // Travels to the hunting map with zone constants[13] and constants[4] as both
            // coordinates.
            goToMap(PigHunter.constants[2], PigHunter.constants[13], PigHunter.constants[4], PigHunter.constants[4]);
            return;
        }
        attackMob(PigHunter.constants[3], PigHunter.constants[4]);
        setAttackOption(PigHunter.constants[5]);
        // Removes item constants[7] when cooldown4 is below animPhase2 divided by constants[6].
        if (isLess(Actor.instance().cooldown4, Actor.instance().animPhase2 / PigHunter.constants[6])) {
            Actor.instance().removeItem(PigHunter.constants[7]);
            "".length();
        }
        // When animState2 is below duration times constants[8] over constants[9], item
        // constants[12] is removed. This is skipped while any sprite of category constants[11] has
        // at least constants[6] seconds left, computed as delay minus seconds since rowIndex.
        if (isLess(Actor.instance().animState2, Actor.instance().duration * PigHunter.constants[8] / PigHunter.constants[9])) {
            final int n = (int)(System.currentTimeMillis() / 1000L);
            for (int i = PigHunter.constants[10]; isLess(i, Actor.instance().spriteList.size()); ++i) {
                final Sprite sprite;
                if (isEqual((sprite = (Sprite) Actor.instance().spriteList.elementAt(i)).template.category, PigHunter.constants[11]) && isAtLeast(sprite.delay - (n - sprite.rowIndex), PigHunter.constants[6])) {
                    return;
                }
            }
            Actor.instance().removeItem(PigHunter.constants[12]);
            "".length();
            if (null != null) {
                return;
            }
        }
    }
    
    /**
     * Fills the fourteen-slot table read by tick; the static initializer calls it once.
     */
    private static void initConstants() {
        (PigHunter.constants = new int[14])[0] = " ".length();
        PigHunter.constants[1] = 0x93 ^ 0xB4 ^ (0xF5 ^ 0xC6);
        PigHunter.constants[2] = 134 + 75 - 29 + 49 ^ 86 + 58 - 70 + 101;
        PigHunter.constants[3] = 0x6E ^ 0x2B;
        PigHunter.constants[4] = -" ".length();
        PigHunter.constants[5] = (0x62 ^ 0xC) + (57 + 142 - 18 + 0) - (134 + 75 - 75 + 92) + (105 + 105 - 91 + 37);
        PigHunter.constants[6] = "  ".length();
        PigHunter.constants[7] = 0x20 ^ 0x1C ^ (0xEE ^ 0xC3);
        PigHunter.constants[8] = "   ".length();
        PigHunter.constants[9] = 1 + 119 - -51 + 1 ^ 21 + 151 - 95 + 91;
        PigHunter.constants[10] = (0x65 ^ 0x58) & ~(0x5E ^ 0x63);
        PigHunter.constants[11] = 0xAA ^ 0xBF;
        PigHunter.constants[12] = 0xC ^ 0x33 ^ (0x7 ^ 0x28);
        PigHunter.constants[13] = -"  ".length();
    }
}
