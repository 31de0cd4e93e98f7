/*
 * Drives the other side of a round as an AbstractTask, with tick moving through three states held
 * in the static busy and armed flags, which every instance shares. In the first state the player
 * walks to an NPC in the arena and sends a command naming each actor whose label matches
 * ZoneConfig.targetNames. In the second, on map values[3], it walks to an NPC and sends a fixed
 * command. In the third, on map values[1], it waits 59 seconds and then attacks a matching actor
 * with AbstractTask.currentSpell, while timestamps throttle each repeated network call.
 */
package game;

public final class WinRound extends AbstractTask {
    /**
     * Keeps the fixed command in the busy-only state at least 3000 ms apart.
     */
    private long lastRetryTime = 0L;
    /**
     * Time the busy-only state began; that state drops back to both-clear after more than 30000 ms
     * off the expected maps.
     */
    private long lastStateTime;
    private static boolean busy;
    // Constant table filled by initConstants().
    private static int[] values;
    private static boolean armed;
    /**
     * Start of the wait in the both-set state; attacks begin only 59000 ms after it.
     */
    private long idleSince;
    /**
     * Limits AbstractTask.approach to one call per 1500 ms.
     */
    private long lastStepTime;
    /**
     * Limits the name-bearing commands to one per 5000 ms across the whole actor scan.
     */
    private long lastScanTime;

    public final String toString() {
        return "Lôi win";
    }

    public static void clears() {
        ;
    }

    /**
     * Clears only the static flags; the per-instance timestamps keep their values from earlier
     * runs.
     */
    public final void start() {
        super.enter();
        busy = values[0] != 0;
        armed = values[0] != 0;
    }

    private static boolean nonPositive(final int n) {
        return n <= 0;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean equalsInt(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    // State is tracked by the (busy, armed) flags: both clear, only busy set, both set.
    public final void tick() {
        // When done, the task finishes unless the player is on map values[1]; on that map nothing
        // else happens in this tick.
        if (nonZero(AbstractTask.isDone() ? 1 : 0)) {
            if (notEquals(GameConfig.mapId, values[1])) {
                AbstractTask.finish(values[2] != 0);
                return;
            }
        } else {
            if (isZero(busy ? 1 : 0) && isZero(armed ? 1 : 0)) {
                // Reaching map values[3] starts the busy-only state and stamps lastStateTime.
                if (equalsInt(GameConfig.mapId, values[3])) {
                    busy = values[2] != 0;
                    armed = (values[0] != 0);
                    this.lastStateTime = System.currentTimeMillis();
                    return;
                }
                if (equalsInt(GameConfig.mapId, ZoneConfig.arenaMapId) && equalsInt(GameConfig.zoneId, ZoneConfig.arenaZoneId)) {
                    final Actor npc = World.getNpc(values[0]);
                    if (equalsInt(Actor.getMe().posX, npc.posX) && equalsInt(Actor.getMe().posY, npc.posY)) {
                        // Every actor is checked against every name, with the name list split
                        // again for each actor. Because lastScanTime is stamped on the first send,
                        // any later match in the same tick fails the 5000 ms test: with matches at
                        // positions 2 and 5, only the actor at 2 is named.
                        for (int i = values[0]; lessThan(i, World.actors.size()); ++i) {
                            final String[] names = Settings.split(ZoneConfig.targetNames, ",");
                            for (int j = values[0]; lessThan(j, names.length); ++j) {
                                final Actor candidate = (Actor) World.actors.elementAt(i);
                                if (nonZero(names[j].equals(candidate.label) ? 1 : 0) && nonNegative(compareLongs(System.currentTimeMillis() - this.lastScanTime, 5000L))) {
                                    World.selectNpc(values[0]);
                                    World.openMenu(values[0], values[4], values[0]);
                                    NetworkManager.getInstance().sendCommand((short) values[5], names[j]);
                                    Clock.mark();
                                    this.lastScanTime = System.currentTimeMillis();
                                }
                            }
                        }
                        return;
                    } else {
                        // Not yet on the NPC's exact coordinates, so the player scrolls toward it
                        // and pauses, leaving the state unchanged.
                        Actor.scrollTo(npc.posX, npc.posY);
                        AbstractTask.pause(1000L);
                        return;
                    }
                } else if (notEquals(GameConfig.mapId, values[1]) && notEquals(GameConfig.mapId, values[6]) && notEquals(GameConfig.mapId, values[7])) {
                    // Outside the arena and each of the three round maps, reset heads back to the
                    // arena map and zone.
                    reset(ZoneConfig.arenaMapId, ZoneConfig.arenaZoneId, values[8], values[8]);
                } else {
                    AbstractTask.pause(1000L);
                    AbstractTask.nextStep();
                }
            } else if (nonZero(busy ? 1 : 0) && isZero(armed ? 1 : 0)) {
                // Arriving on map values[1] sets both flags and starts the 59000 ms wait.
                if (equalsInt(GameConfig.mapId, values[1])) {
                    busy = values[2] != 0;
                    armed = (values[2] != 0);
                    this.idleSince = System.currentTimeMillis();
                } else if (equalsInt(GameConfig.mapId, values[3])) {
                    final Actor npc = World.getNpc(values[0]);
                    // As in the first state, the command goes out only when the player stands on
                    // the NPC's exact coordinates; the stamp taken while moving makes the first
                    // send wait 3000 ms after arrival.
                    if (equalsInt(Actor.getMe().posX, npc.posX) && equalsInt(Actor.getMe().posY, npc.posY)) {
                        if (nonNegative(compareLongs(System.currentTimeMillis() - this.lastRetryTime, 3000L))) {
                            World.selectNpc(values[0]);
                            World.openMenu(values[0], values[2], values[0]);
                            NetworkManager.getInstance().sendCommand((short) values[9], "1000");
                            Clock.mark();
                            AbstractTask.pause(3000L);
                            this.lastRetryTime = System.currentTimeMillis();
                        }
                        return;
                    } else {
                        Actor.scrollTo(npc.posX, npc.posY);
                        AbstractTask.pause(1000L);
                        this.lastRetryTime = System.currentTimeMillis();
                    }
                } else if (positive(compareLongs(System.currentTimeMillis() - this.lastStateTime, 30000L))) {
                    busy = (values[0] != 0);
                    armed = (values[0] != 0);
                }
            } else if (nonZero(busy ? 1 : 0) && nonZero(armed ? 1 : 0)) {
                // Leaving map values[1] during the fight returns to both-clear and pauses 2000 ms.
                if (notEquals(GameConfig.mapId, values[1])) {
                    busy = (values[0] != 0);
                    armed = (values[0] != 0);
                    this.idleSince = System.currentTimeMillis();
                    AbstractTask.pause(2000L);
                } else if (nonNegative(compareLongs(System.currentTimeMillis() - this.idleSince, 59000L))) {
                    // Picks the last listed actor whose label is one of the target names.
                    Actor target = null;
                    // The break ends only the name loop, so later actors can still replace target.
                    for (int k = values[0]; lessThan(k, World.actors.size()); ++k) {
                        final String[] names = Settings.split(ZoneConfig.targetNames, ",");
                        for (int l = values[0]; lessThan(l, names.length); ++l) {
                            final Actor candidate = (Actor) World.actors.elementAt(k);
                            if (nonZero(candidate.label.equals(names[l]) ? 1 : 0)) {
                                target = candidate;
                                break;
                            }
                        }
                    }
                    if (isNull(target)) {
                        // Remaining event time in seconds is duration minus the seconds elapsed
                        // since startTime; for duration 600, startTime 1000 and now 1500 it is
                        // 100, so the tick returns, while at 1600 it is 0 and the state resets.
                        final int n = (int) (System.currentTimeMillis() / 1000L);
                        if (!nonPositive(World.getEvent().duration - (n - World.getEvent().startTime))) {
                            return;
                        }
                        busy = (values[0] != 0);
                        armed = (values[0] != 0);
                        this.idleSince = System.currentTimeMillis();
                        AbstractTask.pause(2000L);
                    } else if (notNull(AbstractTask.currentSpell) && positive(target.animState2)) {
                        final Spell spell = AbstractTask.currentSpell;
                        final Actor me = Actor.getMe();
                        // A spell of type values[10] is used through selectSkill and useSkill
                        // without naming a target.
                        if (equalsInt(spell.graphic.type, values[10])) {
                            NetworkManager.getInstance().selectSkill(spell.graphic.id);
                            NetworkManager.getInstance().useSkill();
                        } else {
                            // For types values[2] and values[4], the player approaches when the
                            // horizontal gap exceeds baseX plus values[11] or the vertical gap
                            // exceeds baseWidth plus values[11], at most once per 1500 ms; the
                            // attack below is sent whether or not it moved.
                            if ((!notEquals(spell.graphic.type, values[2]) || equalsInt(spell.graphic.type, values[4]))
                                    && (!lessOrEqual(TrigLookup.abs(me.posX - target.posX), spell.baseX + values[11])
                                    || greaterThan(TrigLookup.abs(me.posY - target.posY), spell.baseWidth + values[11]))) {
                                if (positive(compareLongs(System.currentTimeMillis() - this.lastStepTime, 1500L))) {
                                    AbstractTask.approach(target);
                                    this.lastStepTime = System.currentTimeMillis();
                                }
                            }
                            // Both target lists are cleared and only the chosen actor is added, so
                            // the attack call names just that character and no mobs.
                            AbstractTask.mobTargets.removeAllElements();
                            AbstractTask.charTargets.removeAllElements();
                            AbstractTask.charTargets.addElement(target);
                            NetworkManager.getInstance().selectSkill(spell.graphic.id);
                            NetworkManager.getInstance().attack(AbstractTask.mobTargets, AbstractTask.charTargets, values[10]);
                        }
                        // The spell timer restarts once lifetime plus 50 ms has passed: with
                        // lifetime 500, a spell stamped at 0 is restamped on the first tick at or
                        // after 550 ms, which also sets flashing and, unless Settings.noMove is
                        // set, calls walkTo with the skill entry.
                        if (nonNegative(compareLongs(System.currentTimeMillis() - spell.startTime, spell.lifetime + 50L))) {
                            spell.startTime = System.currentTimeMillis();
                            spell.flashing = (values[2] != 0);
                            if (isZero(Settings.noMove ? 1 : 0)) {
                                me.walkTo(World.skills[spell.graphic.id], values[0]);
                            }
                        }
                        // Recorded on every attempt, whether or not the spell timer above
                        // restarted.
                        lastCastTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Must run before any read of values; cinitclone calls it from the static block.
     */
    private static void initConstants() {
        values = new int[12];
        values[0] = (0x4f ^ 0x20 ^ (0x57 ^ 0x60)) & (24 + 230 - 28 + 9 ^ 142 + 18 - 18 + 37 ^ -" ".length());
        values[1] = (0x9d ^ 0x88) + (0xad ^ 0x90) - (0x7d ^ 0x38) + (123 + 77 - 91 + 38);
        values[2] = " ".length();
        values[3] = 0xCC ^ 0xA2;
        values[4] = "   ".length();
        values[5] = -(~0x2852 & 0x3C73) & (~0 & 0x3FEB);
        values[6] = 49 + 8 - 34 + 106;
        values[7] = (0 ^ 0x35) + (0x8c ^ 0x96) - -(0x23 ^ 0x11) + (0x51 ^ 0x45);
        values[8] = -" ".length();
        values[9] = ~0x21 & 0x2BED;
        values[10] = "  ".length();
        values[11] = 0x53 ^ 0x71 ^ (0x12 ^ 0x2E);
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean positive(final int n) {
        return n > 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean nonNegative(final int n) {
        return n >= 0;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    static {
        Static.regClass(59);
        cinitclone();
    }

    /**
     * Called from the static block after Static.regClass; fills values and sets both static flags
     * from values[0].
     */
    public static void cinitclone() {
        initConstants();
        busy = (values[0] != 0);
        armed = (values[0] != 0);
    }

    /**
     * Three-way comparison of two longs; callers check its sign, so positive(...) means strictly
     * greater and nonNegative(...) means at least the limit.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
