/*
 * Runs a bot mode one step per update() call: it keeps the player alive, sends a fixed chat line
 * every 30 s, takes the player to the arena map and zone, and then stands on an NPC's tile sending
 * a request. The static running and stopped flags are shared by every instance and pick which of
 * three stages the next call runs, while the instance fields hold timers and a pending item. The
 * static initializer calls cinitclone(), so constants is filled before reset() or update() reads
 * it.
 */
package game;

public final class LoseMode extends ActionBase {
    /**
     * Static, unlike active, so the stage survives a new instance; reset() and cinitclone() both
     * return the pair to the same starting value.
     */
    private static boolean running;
    private static boolean stopped;
    // integer constants used by update()
    private static int[] constants;

    public boolean active;
    /**
     * Item id passed to useItem() only when positive; reset() and each use set it back to
     * constants[1].
     */
    private int pendingAction;
    private boolean cooldownDone;
    /**
     * Time of the last periodic chat message; with reset() at t=0, the first message goes out on
     * the first live tick at or after 30000 ms.
     */
    private long lastCheckTime;
    /**
     * Spaces NPC requests at least 2000 ms apart; each step toward the NPC also stamps it, so the
     * first request comes 2 s after arrival.
     */
    private long lastRetryTime;
    /**
     * Stamped when the first stage sees phase constants[4]; the second stage falls back to the
     * reset state after more than 30000 ms.
     */
    private long lastActionTime;

    static {
        Static.regClass(39);
        cinitclone();
    }

    public LoseMode() {
        lastRetryTime = 0L;
    }

    @Override
    public String toString() {
        return "Lôi lose";
    }

    @Override
    public void reset() {
        super.reset();
        // The chained assignment gives active, running and stopped one value in a single step.
        active = (running = (stopped = constants[0] != 0));
        pendingAction = constants[1];
        cooldownDone = constants[0] != 0;
        lastCheckTime = System.currentTimeMillis();
    }

    @Override
    public void update() {
        if (isDead()) {
            // While dead, any phase but constants[2] revives and ends the tick; in that phase the
            // resume runs only when autoResume and active hold, and it clears active so it fires
            // once until the next reset().
            if (GameState.phase != constants[2]) {
                revive(constants[3] != 0);
                return;
            }
            if (Constants.autoResume && active) {
                active = (running = (stopped = constants[0] != 0));
                Clock.timer.paused = constants[3] != 0;
                Clock.timer.startMillis = System.currentTimeMillis();
                Application.getInstance().save();
                Clock.mainScreen.enter();
            }
            return;
        }
        if (System.currentTimeMillis() - lastCheckTime >= 30000L) {
            Settings.say("chao e. a dung day tu chieu");
            lastCheckTime = System.currentTimeMillis();
        }
        // Called on every live tick before the stage logic.
        Settings.standby();
        // the running/stopped pair selects the current stage
        if (!running && !stopped) {
            if (GameState.phase == constants[4]) {
                running = constants[3] != 0;
                stopped = constants[0] != 0;
                lastActionTime = System.currentTimeMillis();
                return;
            }
            // Away from the arena, the player travels there unless the phase is constants[2], [5]
            // or [6]; in those phases it waits 1 s and returns to town.
            if (GameState.phase != Constants.arenaMap
                    || GameState.subPhase != Constants.arenaZone) {
                if (GameState.phase != constants[2]
                        && GameState.phase != constants[5]
                        && GameState.phase != constants[6]) {
                    travelTo(Constants.arenaMap, Constants.arenaZone, constants[1], constants[1]);
                    return;
                }
                Pause.sleep(1000L);
                returnToTown();
                return;
            }
            // setState repeats each tick until Actions.waitReply() sees a reply. Only then does
            // cooldownDone turn true.
            if (!cooldownDone) {
                World.setState(constants[7], constants[3], constants[0]);
                if (Actions.waitReply()) {
                    cooldownDone = constants[3] != 0;
                    Pause.sleep(1000L);
                }
            }
            // The pending item is used on the arena tile in the same tick as the setState step
            // above, and only once, since pendingAction is reset right after.
            if (pendingAction > 0) {
                Network.getInstance().useItem(pendingAction);
                pendingAction = constants[1];
            }
        } else if (running && !stopped) {
            if (GameState.phase == constants[2]) {
                running = constants[3] != 0;
                stopped = constants[3] != 0;
                return;
            }
            if (GameState.phase == constants[4]) {
                Actor target = World.findNpc(constants[0]);
                if (Actor.getInstance().posX == target.posX
                        && Actor.getInstance().posY == target.posY) {
                    // Each send is followed by a 3 s sleep and a new stamp, so with the player
                    // still on the tile, sends come about 5 s apart.
                    if (System.currentTimeMillis() - lastRetryTime >= 2000L) {
                        World.setState(constants[0]);
                        World.setState(constants[0], constants[3], constants[0]);
                        Network.getInstance().sendRequest((short) constants[8], "1000");
                        Clock.reset();
                        Pause.sleep(3000L);
                        lastRetryTime = System.currentTimeMillis();
                    }
                    return;
                }
                Actor.moveToward(target.posX, target.posY);
                Pause.sleep(1000L);
                lastRetryTime = System.currentTimeMillis();
                return;
            }
            // Outside phases constants[2] and [4], after more than 30000 ms since lastActionTime,
            // both flags return to the value reset() gives them.
            if (System.currentTimeMillis() - lastActionTime > 30000L) {
                running = constants[0] != 0;
                stopped = constants[0] != 0;
            }
        } else if (running && stopped && GameState.phase != constants[2]) {
            running = constants[0] != 0;
            stopped = constants[0] != 0;
            Pause.sleep(1000L);
        }
    }

    public static void clears() {}


    /**
     * Fills constants first, because the flag values below are read from it.
     */
    public static void cinitclone() {
        initConstants();
        running = constants[0] != 0;
        stopped = constants[0] != 0;
    }

    /**
     * Entries 2, 4, 5 and 6 are compared with GameState.phase, entries 0 and 3 become booleans
     * through != 0, and entry 8 is used only as the short request code for sendRequest().
     */
    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x46 ^ 0x1f) & ~(0x24 ^ 0x7d);
        constants[1] = -" ".length();
        constants[2] = (0x79 ^ 0x60) + (0x96 ^ 0xc7) - (0x1f ^ 0x47) + (108 + 29 - 68 + 73);
        constants[3] = " ".length();
        constants[4] = 0xca ^ 0x81 ^ (0x99 ^ 0xbc);
        constants[5] = (0x6a ^ 0x7c) + (0xbf ^ 0x97) - -(0x59 ^ 0x64) + (0x31 ^ 0x37);
        constants[6] = (0x96 ^ 0x9a) + (0xa1 ^ 0xb9) - -" ".length() + (0x1a ^ 0x6a);
        constants[7] = 0xA6 ^ 0x8F ^ (0x41 ^ 0x6D);
        constants[8] = ~0x421 & 0x2FED;
    }
}
