/*
 * Task that steps, one tick call at a time, through three states held in the static flags
 * registered and fighting: idle, registered and fighting. In the idle state it travels home and
 * opens a menu until arriving on map values[4] counts as registration. While registered it walks
 * to npc 0 and keeps choosing a menu entry until it lands on map values[2], which starts the
 * fight. Leaving that map ends the fight and returns the task to idle. A 30-second timer resets a
 * registration that stalls. When a stop is pending, only the map decides whether to stop or
 * resume.
 */
package game2;

public final class LoseRound extends AbstractTask {
    private static int[] values;
    private static boolean fighting;
    private long lastChatTime;
    private long lastMenuTime = 0L;
    private int pendingItemId;
    private boolean prepared;
    public boolean stopRequested;
    private long registerTime;
    private static boolean registered;

    public final String toString() {
        return "L\u00f4i lose";
    }

    /**
     * Clears both static flags, prepared and stopRequested, and sets pendingItemId to -1. It also
     * stamps lastChatTime, so the first chat line waits a full 30 seconds.
     */
    public final void start() {
        super.enter();
        registered = (0 < LoseRound.values[0]);
        fighting = (0 < LoseRound.values[0]);
        this.pendingItemId = LoseRound.values[1];
        this.stopRequested = (0 < LoseRound.values[0]);
        this.prepared = (0 < LoseRound.values[0]);
        this.lastChatTime = System.currentTimeMillis();
    }

    public final void tick() {
        if (AbstractTask.isStopping()) {
            // Away from map values[2] (160) a pending stop ends the task at once. On that map it
            // waits unless both autoResume and stopRequested are set.
            if (ItemGroup.mapId != LoseRound.values[2]) {
                AbstractTask.stop((0 < LoseRound.values[3]));
                return;
            }
            if (!PlayerState.autoResume || !this.stopRequested) return;
            // Resuming clears all three flags and re-enables Clock.autoState with a fresh start
            // time. It then restarts the app context and shows the main screen.
            this.stopRequested = (0 < LoseRound.values[0]);
            registered = (0 < LoseRound.values[0]);
            fighting = (0 < LoseRound.values[0]);
            Clock.autoState.enabled = (0 < LoseRound.values[3]);
            Clock.autoState.startTime = System.currentTimeMillis();
            AppContext.instance().start();
            Clock.mainScreen.show();
            return;
        }
        // Sends the fixed chat line at most once per 30 000 ms, counted from start or from the
        // last send.
        if (System.currentTimeMillis() - this.lastChatTime >= 30000L) {
            Settings.sendChat("chao e. a dung day tu chieu");
            this.lastChatTime = System.currentTimeMillis();
        }
        Settings.console.update();
        if (!registered && !fighting) {
            // Reaching map values[4] (110) marks the task registered, and registerTime starts the
            // 30 s timeout used by the next branch.
            if (ItemGroup.mapId == LoseRound.values[4]) {
                registered = (0 < LoseRound.values[3]);
                fighting = (0 < LoseRound.values[0]);
                this.registerTime = System.currentTimeMillis();
                return;
            }
            if (ItemGroup.mapId != PlayerState.homeMapId || ItemGroup.zoneId != PlayerState.homeZoneId) {
                // Away from the home map or zone on any map but 160, 129 or 149, it travels to the
                // configured round map and zone with -1 for both coordinates. On one of those
                // three maps it waits a second and goes home.
                if (ItemGroup.mapId != LoseRound.values[2] && ItemGroup.mapId != LoseRound.values[5] && ItemGroup.mapId != LoseRound.values[6]) {
                    this.moveToMap(ZoneConfig.roundMapId, ZoneConfig.roundZoneId, LoseRound.values[1], LoseRound.values[1]);
                    return;
                }
                AbstractTask.sleep(1000L);
                AbstractTask.goHome();
                return;
            }
            // At home the menu is opened on each tick until Audio.isReady() returns true. From
            // then prepared stays true until start runs again.
            if (!this.prepared) {
                World.openMenu(LoseRound.values[7], LoseRound.values[3], LoseRound.values[0]);
                if (Audio.isReady()) {
                    this.prepared = (0 < LoseRound.values[3]);
                    AbstractTask.sleep(1000L);
                }
            }
            // A positive pendingItemId is used once and then reset to -1.
            if (0 < this.pendingItemId) {
                NetworkManager.instance().useItem(this.pendingItemId);
                this.pendingItemId = LoseRound.values[1];
            }
        } else if (registered && !fighting) {
            // Landing on map 160 while registered sets both flags, so the next tick runs the
            // fighting branch.
            if (ItemGroup.mapId == LoseRound.values[2]) {
                registered = (0 < LoseRound.values[3]);
                fighting = (0 < LoseRound.values[3]);
                return;
            }
            if (ItemGroup.mapId == LoseRound.values[4]) {
                final Actor npc = World.getNpc(LoseRound.values[0]);
                // Only when standing exactly on npc 0's position does it select the npc and send
                // menu values[8] with the text "1000", at most once every 2000 ms. Otherwise it
                // scrolls toward the npc and restarts that wait.
                if (Actor.instance().posX == npc.posX && Actor.instance().posY == npc.posY) {
                    if (System.currentTimeMillis() - this.lastMenuTime >= 2000L) {
                        World.selectNpc(LoseRound.values[0]);
                        World.openMenu(LoseRound.values[0], LoseRound.values[3], LoseRound.values[0]);
                        NetworkManager.instance().selectMenu((short)LoseRound.values[8], "1000");
                        Clock.closeDialog();
                        AbstractTask.sleep(3000L);
                        this.lastMenuTime = System.currentTimeMillis();
                    }
                }
                else {
                    Actor.scrollTo(npc.posX, npc.posY);
                    AbstractTask.sleep(1000L);
                    this.lastMenuTime = System.currentTimeMillis();
                }
            }
            else if (System.currentTimeMillis() - this.registerTime > 30000L) {
                registered = (0 < LoseRound.values[0]);
                fighting = (0 < LoseRound.values[0]);
            }
        }
        else if (registered && fighting) {
            // Any map other than 160 during a fight returns the task to idle after a one-second
            // pause.
            if (ItemGroup.mapId != LoseRound.values[2]) {
                registered = (0 < LoseRound.values[0]);
                fighting = (0 < LoseRound.values[0]);
                AbstractTask.sleep(1000L);
            }
        }
    }
    
    static {
        // Registers the class with id 39, then fills values and clears both static flags.
        Static.regClass(39);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
        registered = (0 < LoseRound.values[0]);
        fighting = (0 < LoseRound.values[0]);
    }
    
    // Map ids, menu ids and flags used by this task.
    private static void initValues() {
        LoseRound.values = new int[9];
        LoseRound.values[0] = 0;
        LoseRound.values[1] = -1;
        LoseRound.values[2] = 160;
        LoseRound.values[3] = 1;
        LoseRound.values[4] = 110;
        LoseRound.values[5] = 129;
        LoseRound.values[6] = 149;
        LoseRound.values[7] = 5;
        LoseRound.values[8] = 11212;
    }

    public static void clears() {}
}
