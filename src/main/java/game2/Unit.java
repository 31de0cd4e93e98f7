/*
 * Positions a unit with health, speed and state, and checks whether it lies within the World view.
 * The constructor scans World.units for an Actor2 whose index is 202 and stores it in the static
 * nearestTarget, which all units share. The last match wins, and an earlier value survives when
 * nothing matches. isAvailable combines that shared target with the view bounds.
 */
package game2;

public final class Unit {

    public static Actor2 nearestTarget;
    public byte state = (byte) constants[0];
    public int speed = constants[0];
    public int x;
    public int y;
    private static int[] constants;
    public int health;

    static {
        Static.regClass(178);
        cinitclone();
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    /**
     * The final branch returns true; every earlier branch returns constants[0] != 0. x must lie in
     * the closed range from viewLeft to viewLeft + viewWidth, and y from viewTop to viewTop +
     * viewHeight + 30.
     */
    public final boolean isAvailable() {
        if (isLess(x, World.viewLeft)) {
            return constants[0] != 0;
        } else if (isGreater(x, World.viewLeft + World.viewWidth)) {
            return constants[0] != 0;
        } else if (isLess(y, World.viewTop)) {
            return constants[0] != 0;
        } else if (isGreater(y, World.viewTop + World.viewHeight + constants[1])) {
            return constants[0] != 0;
        } else if (isNotNull(nearestTarget) && !isNotEqual(nearestTarget.animState, constants[2])) {
            return constants[0] != 0;
        } else {
            return constants[3] != 0;
        }
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    public Unit(int x, int y) {
        this.x = x;
        this.y = y;
        // Scans all current units, so the constructor's cost grows with World.units.
        for (int k = constants[0]; isLess(k, World.units.size()); k++) {
            Actor2 actor2 = (Actor2) World.units.elementAt(k);
            if (isEqual(actor2.index, constants[4])) {
                nearestTarget = actor2;
            }
        }
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0xEC ^ 0xBD) & ~(0x40 ^ 0x95);
        constants[1] = 30;
        constants[2] = 8;
        constants[3] = 1;
        constants[4] = 202;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
