/*
 * Drives one round as an AbstractTask through repeated tick calls, using the static lost and
 * active flags as a three-step state that every instance shares. start resets those flags, the
 * blast value and the notice timer. Each tick either handles completion, when AbstractTask.isDone
 * reports true, or posts a throttled chat line, refreshes the chat panel and acts on the current
 * map and zone. Moving between states depends only on GameConfig.mapId checks and elapsed-time
 * windows, so the order in which the player passes through maps decides the flow.
 */
package game;

public final class LoseRound extends AbstractTask {
    // Constant table filled by initConstants().
    private static int[] values;
    /**
     * Time the task entered the lost-only state; that state falls back to both-clear once more
     * than 30000 ms pass without reaching an expected map.
     */
    private long stateTime;
    public boolean ready;
    private static boolean lost;
    /**
     * Passed to sendBlast only while positive, then set back to values[1], so each value goes out
     * at most once.
     */
    private int blastTime;
    private static boolean active;
    /**
     * Stops the repeated openMenu calls on the target map once Audio.isFinished has reported true.
     */
    private boolean sentFlag;
    /**
     * Throttles the chat line to one per 30000 ms; start sets it to now, so the first line comes
     * 30 s after start.
     */
    private long lastNoticeTime;
    private long lastRetryTime = 0L;

    public final void start() {
        super.enter();
        lost = values[0] != 0;
        active = values[0] != 0;
        this.blastTime = values[1];
        this.ready = values[0] != 0;
        this.sentFlag = values[0] != 0;
        this.lastNoticeTime = System.currentTimeMillis();
    }

    public final String toString() {
        return "Lôi lose";
    }

    // State is tracked by the (lost, active) flags: both clear, only lost set, both set.
    public final void tick() {
        // On completion the task finishes unless the player is on map values[2]; there, if
        // PlayerState.enabled and ready are both set, it clears ready and both flags, marks
        // Clock.session active with a fresh start time, closes the AppContext instance and resumes
        // the scheduler.
        if (nonZero(AbstractTask.isDone() ? 1 : 0)) {
            if (!equalsInt(GameConfig.mapId, values[2])) {
                AbstractTask.finish(values[3] != 0);
                return;
            }
            if (nonZero(PlayerState.enabled ? 1 : 0) && nonZero(this.ready ? 1 : 0)) {
                this.ready = values[0] != 0;
                lost = values[0] != 0;
                active = values[0] != 0;
                Clock.session.active = values[3] != 0;
                Clock.session.startTime = System.currentTimeMillis();
                AppContext.getInstance().close();
                Clock.scheduler.resume();
            }
        } else {
            // compareLongs returns 0 or 1 once the gap reaches the limit, so with lastNoticeTime
            // at 0 a tick at 29999 ms skips and one at 30000 ms sends.
            if (nonNegative(compareLongs(System.currentTimeMillis() - this.lastNoticeTime, 30000L))) {
                Settings.say("chao e. a dung day tu chieu");
                this.lastNoticeTime = System.currentTimeMillis();
            }
            Settings.chatPanel.refresh();
            // In the both-clear state, map values[4] starts the lost-only state, the target map
            // and zone from PlayerState open a menu and send any pending blast, the three round
            // maps make the task pause and move to the next step, and any other map triggers reset
            // toward the arena.
            if (isZero(lost ? 1 : 0) && isZero(active ? 1 : 0)) {
                if (equalsInt(GameConfig.mapId, values[4])) {
                    lost = values[3] != 0;
                    active = values[0] != 0;
                    this.stateTime = System.currentTimeMillis();
                } else if (equalsInt(GameConfig.mapId, PlayerState.targetMapId) && equalsInt(GameConfig.zoneId, PlayerState.targetZoneId)) {
                    if (isZero(this.sentFlag ? 1 : 0)) {
                        World.openMenu(values[7], values[3], values[0]);
                        if (nonZero(Audio.isFinished() ? 1 : 0)) {
                            this.sentFlag = values[3] != 0;
                            AbstractTask.pause(1000L);
                        }
                    }
                    // A positive blastTime is sent and the tick ends early, skipping the rest of
                    // this branch.
                    if (positive(this.blastTime)) {
                        NetworkManager.getInstance().sendBlast(this.blastTime);
                        this.blastTime = values[1];
                        return;
                    }
                } else if (notEquals(GameConfig.mapId, values[2]) && notEquals(GameConfig.mapId, values[5]) && notEquals(GameConfig.mapId, values[6])) {
                    reset(ZoneConfig.arenaMapId, ZoneConfig.arenaZoneId, values[1], values[1]);
                } else {
                    AbstractTask.pause(1000L);
                    AbstractTask.nextStep();
                }
            } else if (nonZero(lost ? 1 : 0) && isZero(active ? 1 : 0)) {
                if (equalsInt(GameConfig.mapId, values[2])) {
                    lost = values[3] != 0;
                    active = values[3] != 0;
                } else if (equalsInt(GameConfig.mapId, values[4])) {
                    final Actor actor = World.getNpc(values[0]);
                    // Interaction needs an exact match of the player's and the NPC's coordinates;
                    // otherwise scrollTo moves toward the NPC and lastRetryTime is stamped, so the
                    // first command waits 2000 ms after arrival.
                    if (equalsInt(Actor.getMe().posX, actor.posX) && equalsInt(Actor.getMe().posY, actor.posY)) {
                        if (nonNegative(compareLongs(System.currentTimeMillis() - this.lastRetryTime, 2000L))) {
                            World.selectNpc(values[0]);
                            World.openMenu(values[0], values[3], values[0]);
                            // The command id is values[8] cast to short, sent with the text 1000;
                            // the retry stamp below keeps further sends at least 2000 ms apart.
                            NetworkManager.getInstance().sendCommand((short) values[8], "1000");
                            Clock.mark();
                            AbstractTask.pause(3000L);
                            this.lastRetryTime = System.currentTimeMillis();
                        }
                        return;
                    }
                    Actor.scrollTo(actor.posX, actor.posY);
                    AbstractTask.pause(1000L);
                    this.lastRetryTime = System.currentTimeMillis();
                } else if (positive(compareLongs(System.currentTimeMillis() - this.stateTime, 30000L))) {
                    lost = values[0] != 0;
                    active = values[0] != 0;
                }
            } else if (nonZero(lost ? 1 : 0) && nonZero(active ? 1 : 0)) {
                // Leaving map values[2] while both flags are set returns to the both-clear state
                // after a 1000 ms pause.
                if (notEquals(GameConfig.mapId, values[2])) {
                    lost = values[0] != 0;
                    active = values[0] != 0;
                    AbstractTask.pause(1000L);
                }
            }
        }
    }

    private static void initConstants() {
        values = new int[9];
        values[0] = (0x46 ^ 0x1f) & ~(0x24 ^ 0x7d);
        values[1] = -" ".length();
        values[2] = (0x79 ^ 0x60) + (0x96 ^ 0xc7) - (0x1f ^ 0x47) + (108 + 29 - 68 + 73);
        values[3] = " ".length();
        values[4] = 0xCA ^ 0x81 ^ (0x99 ^ 0xBC);
        values[5] = (0x6a ^ 0x7c) + (0xbf ^ 0x97) - -(0x59 ^ 0x64) + (0x31 ^ 0x37);
        values[6] = (0x96 ^ 0x9a) + (0xa1 ^ 0xb9) - -" ".length() + (0x1a ^ 0x6a);
        values[7] = 0xa6 ^ 0x8f ^ (0x41 ^ 0x6d);
        values[8] = ~0x421 & 0x2FED;
    }

    private static boolean positive(final int n) {
        return n > 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean equalsInt(final int n, final int n2) {
        return n == n2;
    }

    private static boolean nonNegative(final int n) {
        return n >= 0;
    }

    static {
        Static.regClass(39);
        cinitclone();
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Run from the static block after Static.regClass, so values exists before any instance reads
     * it; it also sets both static flags from values[0].
     */
    public static void cinitclone() {
        initConstants();
        lost = (values[0] != 0);
        active = (values[0] != 0);
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    /**
     * Three-way comparison of two longs; callers test its sign, so nonNegative(compareLongs(a, b))
     * means a >= b.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public static void clears() {
    }
}
