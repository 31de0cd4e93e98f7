/**
 * Keeps the player on a stand point in a chosen map and zone and attacks nearby actors of team
 * constants[6] in batches at most every 300 ms. refresh resets the task and copies the stand map,
 * fight zone and map name from Settings into the inherited targets, substituting defaults when any
 * stand value is unset. tick then walks back to the stand point, fights, updates
 * Settings.standHandler and posts a chat line every 30 seconds.
 */
public final class AutoPkFight extends AbstractTask {
    /**
     * Per-instance chat timer; it starts at zero, so the first message goes out on the first
     * in-place tick.
     */
    private long lastNotifyTime;
    /**
     * Static, so the 300 ms attack interval is shared by every instance of the task.
     */
    private static long lastFightTime;
    private static int[] constants;
    
    static {
        Static.regClass(89);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }
    
    public static void clears() {
    }

	@Override
	public final String toString() {
        return "Auto đánh pk";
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
        targetZoneId = Settings.fightZoneId;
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
                // A stand coordinate still equal to constants[0] is treated as unset. Otherwise
                // the view scrolls back, and either way the tick pauses half a second and ends.
                if (!isNotEqual(Settings.standX, constants[0]) || !isNotEqual(Settings.standY, constants[0])) {
                    // no stand point yet: remember the current position
                    Settings.standX = Actor.instance().posX;
                    Settings.standY = Actor.instance().posY;
                } else {
                    Actor.scrollTo(Settings.standX, Settings.standY);
                    "".length();
                    "".length();
                    if ((0x92 ^ 0x96) <= "  ".length()) {
                    	return;
                    }
                }
                pause(500L);
                return;
            }
            // Attacks at most once per 300 ms of lastFightTime.
            if (isNonNegative(compareTime(System.currentTimeMillis() - lastFightTime, 300L))) {
            	// The list is filled during the scan, and a single attack passes everything
            	// collected.
            	SyncVector units = new SyncVector();
		        for (int i = constants[5]; isLess(i, World.actors.size()); ++i) {
		            Actor actor;
		            // Candidates need positive animState2, team constants[6], and a gap of at most
		            // constants[7] on both axes. The size test runs before adding, so with
		            // baseHeight 3 the list can reach four entries.
		            if (isPositive((actor = (Actor) World.actors.elementAt(i)).animState2) && isEqual(actor.team, constants[6]) 
		            		&& isAtMost(Math.abs(Actor.instance().posX - actor.posX), constants[7])
		                   && isAtMost(Math.abs(Actor.instance().posY - actor.posY), constants[7])
		                   && isAtMost(units.size(), defaultSpell.baseHeight)
		                   ) {
		            	units.addElement(actor);
		            }
		        }
		        // An empty scan leaves lastFightTime unchanged, so the next tick scans again
		        // immediately.
		        if (isPositive(units.size())) {
		            Combat.instance().attack(new SyncVector(), units, constants[8]);
		            lastFightTime = System.currentTimeMillis();
		        }
            }
            Settings.standHandler.update();
            if (isNonNegative(compareTime(System.currentTimeMillis() - lastNotifyTime, 30000L))) {
                Settings.sendChat("chao e. a dung day tu chieu");
                lastNotifyTime = System.currentTimeMillis();
                return;
            }
        } else {
            // Travels using the inherited targetX and targetY together with the map and zone set
            // in refresh.
            goToMap(targetMapId, targetZoneId, targetX, targetY);
        }
    }
    
    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }
    
    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }
    
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }
    
    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }
    
    private static boolean isNonNegative(int n) {
        return n >= 0;
    }
    
    private static boolean isPositive(int n) {
        return n > 0;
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
     * Fills the nine-slot table before any instance exists; index 0 is the unset marker compared
     * in refresh and tick.
     */
    private static void initConstants() {
        (constants = new int[9])[0] = - " ".length();
        constants[1] = 3 ^ 0x45;
        constants[2] = ~0x4002 & 0x45DE;
        constants[3] = -(~0x740 & 0x77EA) & (~0x900 & 0x7BB9);
        constants[4] = " ".length();
        constants[5] = (0xD0 ^ 0x8D) & ~(0xDB ^ 0x86);
        constants[6] = "   ".length();
        constants[7] = 0xF4 ^ 0xC6;
        constants[8] = "  ".length();
    }
}
