/*
 * Keeps the character parked on a configured map, zone and tile and, while standing there,
 * repeatedly strikes nearby living actors of one team. reset chooses the map, zone and spot from
 * Settings, filling in defaults when any part is unset. update is a per-tick state machine with
 * these steps in order: revive when dead, travel when on the wrong map or zone, fight and chat
 * when standing on the spot, otherwise adopt the current position or walk toward the spot. The
 * static initializer fills the constants table before reset or update can read it.
 */
package game;

public final class AutoFightPk extends ActionBase
{
    private static int[] constants;
    /**
     * Static, so the 300 ms spacing between attacks is shared by every instance. Because it starts
     * at zero, the first scan can attack at once.
     */
    private static long lastFightTime;
    /**
     * Per instance and starting at zero, so the first tick on the spot chats immediately:
     * currentTimeMillis minus 0 is far above 30000.
     */
    private long lastChatTime;
    
    public final void reset() {
        super.reset();
        // fall back to a default map and standing position when none is configured
        if (!isNotEqual(Settings.mapId, AutoFightPk.constants[0]) || !isNotEqual(Settings.targetX, AutoFightPk.constants[0]) || isEqual(Settings.targetY, AutoFightPk.constants[0])) {
            Settings.mapId = (short)AutoFightPk.constants[1];
            Settings.targetX = AutoFightPk.constants[2];
            Settings.targetY = AutoFightPk.constants[3];
        }
        // Copied after the fallback so the instance fields hold the final choice, which update
        // compares against GameState on every tick.
        this.mapId = Settings.mapId;
        this.zoneId = Settings.defaultSubMode;
    }
    
    public final void update() {
        if (isNonZero(isDead() ? 1 : 0)) {
            revive(AutoFightPk.constants[4] != 0);
            // Returning after the 1.5 s pause leaves travel and fighting to a later tick.
            Pause.sleep(1500L);
            return;
        }
        if (!isEqual(this.mapId, GameState.currentMode) || !isEqual(this.zoneId, GameState.currentSubMode)) {
            // Passes the instance targetX and targetY, not the Settings ones. The return means the
            // position checks run only after arrival.
            travelTo(this.mapId, this.zoneId, this.targetX, this.targetY);
            return;
        }
        if (isEqual(Actor.getInstance().posX, Settings.targetX) && isEqual(Actor.getInstance().posY, Settings.targetY)) {
            // attack nearby living team-3 actors at most every 300 ms
            if (isNonNegative(compareTime(System.currentTimeMillis() - AutoFightPk.lastFightTime, 300L))) {
                final SyncVector list = new SyncVector();
                for (int i = AutoFightPk.constants[5]; isLess(i, World.actors.size()); ++i) {
                    final Actor actor;
                    // The size check runs before each add, so the list can reach
                    // currentSpell.frameDuration + 1 actors; with frameDuration 2 it stops at
                    // three. Both axis gaps must be within constants[7], which makes the area a
                    // square around the character.
                    if (isPositive((actor = (Actor)World.actors.elementAt(i)).energy2) && isEqual(actor.team, AutoFightPk.constants[6]) && isLessOrEqual(Math.abs(Actor.getInstance().posX - actor.posX), AutoFightPk.constants[7]) && isLessOrEqual(Math.abs(Actor.getInstance().posY - actor.posY), AutoFightPk.constants[7]) && isLessOrEqual(list.size(), currentSpell.frameDuration)) {
                        list.addElement(actor);
                    }
                }
                // One attack a scan carries every actor collected.
                if (isPositive(list.size())) {
                    // The empty first vector leaves the mob list blank, so only actors are hit.
                    // The time is stamped only when an attack is sent, so an empty scan retries on
                    // the next tick.
                    Network.getInstance().attack(new SyncVector(), list, AutoFightPk.constants[8]);
                    AutoFightPk.lastFightTime = System.currentTimeMillis();
                }
            }
            Settings.standby();
            if (isNonNegative(compareTime(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
                Settings.say("chao e. a dung day tu chieu");
                this.lastChatTime = System.currentTimeMillis();
            }
            return;
        }
        // Reached only when off the spot. An unset coordinate makes the current position the spot,
        // so the next tick takes the standing branch.
        if (isEqual(Settings.targetX, AutoFightPk.constants[0]) || isEqual(Settings.targetY, AutoFightPk.constants[0])) {
            Settings.targetX = Actor.getInstance().posX;
            Settings.targetY = Actor.getInstance().posY;
            Pause.sleep(500L);
            return;
        }
        Actor.moveToward(Settings.targetX, Settings.targetY);
        Pause.sleep(500L);
    }
    
    private static void initConstants() {
        AutoFightPk.constants = new int[9];
        AutoFightPk.constants[0] = -" ".length();
        AutoFightPk.constants[1] = 3 ^ 0x45;
        AutoFightPk.constants[2] = ~0x4002 & 0x45de;
        AutoFightPk.constants[3] = -(~0x740 & 0x77ea) & (~0x900 & 0x7bb9);
        AutoFightPk.constants[4] = " ".length();
        AutoFightPk.constants[5] = (0xd0 ^ 0x8d) & ~(0xdb ^ 0x86);
        AutoFightPk.constants[6] = "   ".length();
        AutoFightPk.constants[7] = 0xf4 ^ 0xc6;
        AutoFightPk.constants[8] = "  ".length();
    }
    
    private static boolean isLess(final int i, final int j) {
        return i < j;
    }
    
    @Override
    public final String toString() {
        return "Auto \u0111\u00e1nh pk";
    }
    
    static {
        Static.regClass(89);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Three-way compare of longs. Callers test for a non-negative result, which means the elapsed
     * time is at least the interval.
     */
    private static int compareTime(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }
    
    public static void clears() {
    }
}
