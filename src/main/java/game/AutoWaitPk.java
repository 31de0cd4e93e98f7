/*
 * Holds the character on a configured map, zone and tile without attacking, and sends a chat line
 * every 30 seconds while it stands there. Each update tick follows the same order as AutoFightPk:
 * revive, travel, stand, then adopt or walk toward the spot. The zone comes from
 * Settings.savedSubMode. The static initializer fills constants before reset or update can read
 * them.
 */
package game;

public final class AutoWaitPk extends ActionBase
{
    private static int[] constants;
    private long lastChatTime;
    
    public final void reset() {
        super.reset();
        // fall back to a default map and standing position when none is configured
        if (!isNotEqual(Settings.mapId, constants[0]) || !isNotEqual(Settings.targetX, constants[0]) || isEqual(Settings.targetY, constants[0])) {
            Settings.mapId = (short)constants[1];
            Settings.targetX = constants[2];
            Settings.targetY = constants[3];
        }
        this.mapId = Settings.mapId;
        // Takes savedSubMode, so the zone that update compares is the saved one.
        this.zoneId = Settings.savedSubMode;
    }
    
    public final void update() {
        if (isNonZero(isDead() ? 1 : 0)) {
            revive(constants[4] != 0);
            Pause.sleep(1500L);
            return;
        }
        if (!isEqual(this.mapId, GameState.currentMode) || !isEqual(this.zoneId, GameState.currentSubMode)) {
            travelTo(this.mapId, this.zoneId, this.targetX, this.targetY);
            return;
        }
        if (isEqual(Actor.getInstance().posX, Settings.targetX) && isEqual(Actor.getInstance().posY, Settings.targetY)) {
            // standby runs on every tick at the spot. Only the chat is throttled by lastChatTime,
            // which starts at zero so the first line goes out at once.
            Settings.standby();
            if (isNonNegative(compareTime(System.currentTimeMillis() - this.lastChatTime, 30000L))) {
                Settings.say("chao a. e dung day tu chieu");
                this.lastChatTime = System.currentTimeMillis();
            }
            return;
        }
        // Reached only when off the spot. An unset coordinate makes the present position the spot
        // instead of walking toward it.
        if (isEqual(Settings.targetX, constants[0]) || isEqual(Settings.targetY, constants[0])) {
            Settings.targetX = Actor.getInstance().posX;
            Settings.targetY = Actor.getInstance().posY;
            Pause.sleep(500L);
            return;
        }
        // A half-second pause follows each step, so the walk advances by one moveToward per tick.
        Actor.moveToward(Settings.targetX, Settings.targetY);
        Pause.sleep(500L);
    }
    
    private static void initConstants() {
        AutoWaitPk.constants = new int[5];
        AutoWaitPk.constants[0] = -" ".length();
        AutoWaitPk.constants[1] = 0x27 ^ 0x69 ^ (0x58 ^ 0x50);
        AutoWaitPk.constants[2] = -(~0x4a71 & 0x6a75) & (~0x4820 & 0x6dff);
        AutoWaitPk.constants[3] = -(~0x1308 & 0x336e) & (~0x5988 & 0x7bfd);
        AutoWaitPk.constants[4] = " ".length();
    }
    
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
    
    @Override
    public final String toString() {
        return "Auto \u0111\u1ee9ng ch\u1edd pk";
    }
    
    static {
        Static.regClass(150);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static int compareTime(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    public static void clears() {
    }
}
