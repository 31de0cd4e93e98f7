/**
 * Keeps the player standing on a configured point in a chosen map and zone without attacking.
 * refresh resets the task and copies the stand map, wait zone and map name from Settings into the
 * inherited targets, substituting defaults when any stand value equals the unset marker
 * constants[0]. Each tick handles death, travels to the target map and zone, or steps back to the
 * stand point. Once in place it updates Settings.standHandler and sends a chat line at most every
 * 30 seconds.
 */
public final class AutoWaitPk extends AbstractTask {
    /**
     * Instance field starting at zero, so the first chat goes out on the first tick spent at the
     * stand point.
     */
    private long lastNotifyTime;
    private static int[] constants;
    
    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }
    
    public static void clears() {
    }

    @Override
	public final String toString() {
        return "Auto đứng chờ pk";
    }
    
    @Override
	public final void refresh() {
        super.reset();
        // fall back to the default stand point when none is configured
        if (!isNotEqual(Settings.standMapId, constants[0]) || !isNotEqual(Settings.standX, constants[0])
                || isEqual(Settings.standY, constants[0])) {
            Settings.standMapId = (short) constants[1];
            Settings.standX = constants[2];
            Settings.standY = constants[3];
        }
        targetMapId = Settings.standMapId;
        targetZoneId = Settings.waitZoneId;
        targetMapName = MapInfo.nameOf(Settings.standMapId);
    }

    @Override
	protected final void tick() {
        if (isNonZero(isDead() ? 1 : 0)) {
            handleDeath(constants[4] != 0);
            pause(1500L);
            return;
        }
        if (isEqual(targetMapId, MapInfo.mapId) && isEqual(targetZoneId, MapInfo.zoneId)) {
            if (!isEqual(Actor.instance().posX, Settings.standX) || isNotEqual(Actor.instance().posY, Settings.standY)) {
                // A coordinate still unset adopts the current position as the stand point;
                // otherwise the view scrolls back. Either way the tick pauses half a second before
                // trying again.
                if (!isNotEqual(Settings.standX, constants[0]) || !isNotEqual(Settings.standY, constants[0])) {
                    // no stand point yet: remember the current position
                    Settings.standX = Actor.instance().posX;
                    Settings.standY = Actor.instance().posY;
                } else {
                    Actor.scrollTo(Settings.standX, Settings.standY);
                    "".length();
                    "".length();
                    if (-(0x52 ^ 0x42 ^ (0x4a ^ 0x5e)) > 0) {
                    	return;
                    }
                }
                pause(500L);
                return;
            }
            Settings.standHandler.update();
            // Sends the chat line once 30 seconds have passed since lastNotifyTime.
            if (isNonNegative(compareTime(System.currentTimeMillis() - lastNotifyTime, 30000L))) {
                Settings.sendChat("chao a. e dung day tu chieu");
                lastNotifyTime = System.currentTimeMillis();
                return;
            }
        } else {
            // Travels with the inherited targetX and targetY and the map and zone chosen in
            // refresh.
            goToMap(targetMapId, targetZoneId, targetX, targetY);
        }
    }
    
    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }
    
    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }
    
    private static boolean isNonNegative(int n) {
        return n >= 0;
    }
    
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    
    private static int compareTime(long n, long n2) {
        if (n < n2) {
            return -1;
        }
        if (n == n2) {
            return 0;
        }
        return 1;
    }
    
    /**
     * Fills the five-slot table before any instance exists.
     */
    private static void initConstants() {
        (constants = new int[5])[0] = - " ".length();
        constants[1] = 0x27 ^ 0x69 ^ (0x58 ^ 0x50);
        constants[2] = -(~0x4a71 & 0x6a75) & (~0x4820 & 0x6dff);
        constants[3] = -(~0x1308 & 0x336e) & (~0x5988 & 0x7bfd);
        constants[4] = " ".length();
    }
}
