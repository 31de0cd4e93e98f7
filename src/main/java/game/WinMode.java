/*
 * Runs a bot mode one step per update() call: it goes to the arena, stands on an NPC's tile and
 * sends requests naming players listed in Constants.names, then attacks a listed player once a
 * later phase comes. The static active and stopped flags are shared by all instances and pick one
 * of three stages, and reset() and cinitclone() both give them the same starting value. Instance
 * timestamps gate each repeated action, so it runs at most once per interval even though update()
 * is called every tick.
 */
package game;

public final class WinMode extends ActionBase {
    private static boolean active;
    private static boolean stopped;
    // integer constants used by update()
    private static int[] constants;

    /**
     * Last call to approach(); this caps approaches at one per 1500 ms.
     */
    private long lastPlayTime;
    /**
     * Start of the wait in phase constants[1]; the attack scan begins 59000 ms after it.
     */
    private long lastTimerStart;
    /**
     * Stamped when the first stage sees phase constants[3]; the second stage falls back after more
     * than 30000 ms.
     */
    private long lastWaitTime;
    /**
     * Spaces name requests at least 5000 ms apart.
     */
    private long lastHitTime;
    /**
     * Gates the NPC request to one per 3000 ms; each move step also stamps it, so the first
     * request comes 3 s after arrival.
     */
    private long lastMoveTime;

    static {
        Static.regClass(59);
        cinitclone();
    }

    public WinMode() {
        this.lastMoveTime = 0L;
    }

    @Override
    public String toString() {
        return "Lôi win";
    }

    @Override
    public void reset() {
        super.reset();
        active = (stopped = constants[0] != 0);
    }

    @Override
    public void update() {
        if (isDead()) {
            // When dead, it revives only outside map constants[1]. The method returns either way.
            if (GameState.phase != constants[1]) {
                revive(constants[2] != 0);
            }
            return;
        }
        // the active/stopped pair selects the current stage
        if (!active && !stopped) {
            if (GameState.phase == constants[3]) {
                active = constants[2] != 0;
                stopped = constants[0] != 0;
                lastWaitTime = System.currentTimeMillis();
                return;
            }
            if (GameState.phase == Constants.arenaMap && GameState.subPhase == Constants.arenaZone) {
                Actor target = World.findNpc(constants[0]);
                if (Actor.getInstance().posX == target.posX && Actor.getInstance().posY == target.posY) {
                    // Each actor is checked against each comma-separated name, and an exact label
                    // match sends that name. Because a send stamps lastHitTime, at most one name
                    // goes out per 5 s: with names "a,b" and both players present, only "a" is
                    // sent this tick.
                    for (int i = constants[0]; i < World.actors.size(); i++) {
                        String[] nameList = Settings.split(Constants.names, ",");
                        for (int j = constants[0]; j < nameList.length; j++) {
                            Actor actor = (Actor) World.actors.elementAt(i);
                            if (nameList[j].equals(actor.label) && System.currentTimeMillis() - lastHitTime >= 5000L) {
                                World.setState(constants[0]);
                                World.setState(constants[0], constants[4], constants[0]);
                                Network.getInstance().sendRequest((short) constants[5], nameList[j]);
                                Clock.reset();
                                lastHitTime = System.currentTimeMillis();
                            }
                        }
                    }
                    return;
                }
                Actor.moveToward(target.posX, target.posY);
                Pause.sleep(1000L);
                return;
            }
            // Away from the arena, the player travels unless the phase is constants[1], [6] or
            // [7]; in those phases it waits 1 s and returns to town.
            if (GameState.phase != constants[1] && GameState.phase != constants[6] && GameState.phase != constants[7]) {
                travelTo(Constants.arenaMap, Constants.arenaZone, constants[8], constants[8]);
                return;
            }
            Pause.sleep(1000L);
            returnToTown();
            return;
        }
        if (active && !stopped) {
            // Entering phase constants[1] sets both flags from constants[2] and starts the 59 s
            // wait.
            if (GameState.phase == constants[1]) {
                active = (stopped = constants[2] != 0);
                lastTimerStart = System.currentTimeMillis();
                return;
            }
            if (GameState.phase == constants[3]) {
                Actor target = World.findNpc(constants[0]);
                if (Actor.getInstance().posX == target.posX && Actor.getInstance().posY == target.posY) {
                    if (System.currentTimeMillis() - lastMoveTime >= 3000L) {
                        World.setState(constants[0]);
                        World.setState(constants[0], constants[2], constants[0]);
                        Network.getInstance().sendRequest((short) constants[9], "1000");
                        Clock.reset();
                        Pause.sleep(3000L);
                        lastMoveTime = System.currentTimeMillis();
                    }
                    return;
                }
                Actor.moveToward(target.posX, target.posY);
                Pause.sleep(1000L);
                lastMoveTime = System.currentTimeMillis();
                return;
            }
            // Outside phases constants[1] and [3], after more than 30000 ms since lastWaitTime,
            // both flags go back to the reset value.
            if (System.currentTimeMillis() - lastWaitTime > 30000L) {
                active = (stopped = constants[0] != 0);
            }
        } else if (active && stopped) {
            // Leaving phase constants[1] resets both flags, restamps the timer and pauses 2 s.
            if (GameState.phase != constants[1]) {
                active = (stopped = constants[0] != 0);
                lastTimerStart = System.currentTimeMillis();
                Pause.sleep(2000L);
                return;
            }
            if (System.currentTimeMillis() - lastTimerStart >= 59000L) {
                Actor target = null;
                // The break leaves only the name loop, so the scan keeps the highest-index
                // matching actor: if actor 0 is labelled "a" and actor 3 is labelled "b" with
                // names "a,b", the target is actor 3.
                for (int i = constants[0]; i < World.actors.size(); i++) {
                    String[] nameList = Settings.split(Constants.names, ",");
                    for (int j = constants[0]; j < nameList.length; j++) {
                        Actor actor = (Actor) World.actors.elementAt(i);
                        if (actor.label.equals(nameList[j])) {
                            target = actor;
                            break;
                        }
                    }
                }
                if (target == null) {
                    int now = (int) (System.currentTimeMillis() / 1000L);
                    // The remaining seconds are limit minus the seconds elapsed since startSecond,
                    // using whole seconds; with limit 300, startSecond 1000 and now 1310, the
                    // result is -10, so the flags reset.
                    if (World.getWorldState().limit - (now - World.getWorldState().startSecond) <= 0) {
                        active = (stopped = constants[0] != 0);
                        lastTimerStart = System.currentTimeMillis();
                        Pause.sleep(2000L);
                    }
                    return;
                }
                AnimatedSprite anim;
                // The attack needs both a current spell and a target with energy2 above zero.
                if ((anim = currentSpell) != null && target.energy2 > 0) {
                    Actor self = Actor.getInstance();
                    // With sprite width constants[10], the skill is only selected and flushed, and
                    // no attack is sent.
                    if (anim.definition.spriteWidth == constants[10]) {
                        int animIndex = anim.definition.index;
                        Network.getInstance().selectSkill(animIndex);
                        Network.getInstance().flush();
                    } else {
                        // For widths constants[2] or constants[4], the player approaches when the
                        // target is farther than the spell offset plus constants[11] on either
                        // axis, at most once per 1500 ms.
                        if ((anim.definition.spriteWidth == constants[2]
                                || anim.definition.spriteWidth == constants[4])
                                && (MathUtil.absValue(self.posX - target.posX) > anim.offsetX + constants[11]
                                || MathUtil.absValue(self.posY - target.posY) > anim.offsetY + constants[11])
                                && System.currentTimeMillis() - lastPlayTime > 1500L) {
                            approach(target);
                            lastPlayTime = System.currentTimeMillis();
                        }
                        // The target is sent as the only character target, with an empty mob list.
                        mobTargets.removeAllElements();
                        charTargets.removeAllElements();
                        charTargets.addElement(target);
                        int animIndex = anim.definition.index;
                        Network.getInstance().selectSkill(animIndex);
                        Network.getInstance().attack(mobTargets, charTargets, constants[10]);
                    }
                    // When durationMs plus 50 ms has passed since startTime, the spell's timer
                    // restarts and blinking is set; walkTo() is skipped when muted.
                    if (System.currentTimeMillis() - anim.startTime >= anim.durationMs + 50L) {
                        anim.startTime = System.currentTimeMillis();
                        anim.blinking = constants[2] != 0;
                        if (!Settings.muted) {
                            self.walkTo(World.skillTable[anim.definition.index], constants[0]);
                        }
                    }
                    // Stamped on every pass with a spell and a live target, including the
                    // select-only branch.
                    lastAttackTime = System.currentTimeMillis();
                }
            }
        }
    }

    public static void clears() {
    }

    public static void cinitclone() {
        initConstants();
        active = constants[0] != 0;
        stopped = constants[0] != 0;
    }

    /**
     * Entries 1, 3, 6 and 7 are compared with GameState.phase, entries 5 and 9 are used as short
     * request codes, and entry 11 is added to the spell offsets as a range margin.
     */
    private static void initConstants() {
        constants = new int[12];
        constants[0] = ((0x4F ^ 0x20) ^ (0x57 ^ 0x60)) & ((24 + 230 - 28 + 9) ^ (142 + 18 - 18 + 37) ^ -" ".length());
        constants[1] = (0x9D ^ 0x88) + (0xAD ^ 0x90) - (0x7D ^ 0x38) + (123 + 77 - 91 + 38);
        constants[2] = " ".length();
        constants[3] = 0xCC ^ 0xA2;
        constants[4] = "   ".length();
        constants[5] = -(~0x2852 & 0x3C73) & (~0 & 0x3FEB);
        constants[6] = 49 + 8 - 34 + 106;
        constants[7] = (0 ^ 0x35) + (0x8C ^ 0x96) - -(0x23 ^ 0x11) + (0x51 ^ 0x45);
        constants[8] = -" ".length();
        constants[9] = ~0x21 & 0x2BED;
        constants[10] = "  ".length();
        constants[11] = 0x53 ^ 0x71 ^ (0x12 ^ 0x2E);
    }
}
