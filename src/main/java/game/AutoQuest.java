/*
 * Runs an automated quest one small step per update call, so a caller must keep calling update
 * until the quest ends. update checks several conditions in order: whether ammo2 has reached
 * constants[0], whether energy is gone, whether there is no current action, and whether the phase
 * has reached the last target. Only if none of these applies does it hand off to handleState,
 * which switches on ammo2 and then on action.phase. Each step is built from travelTo,
 * World.setState, network sends and Actions.waitReply, and many steps only travel, leaving the
 * real work to a later call once GameState.stage matches. The static block fills constants through
 * cinitclone before any instance can run.
 */
package game;

/**
 * Runs the scripted quest one step per update call. The quest stage is read from the actor's
 * ammo2 and the step within it from action.phase.
 */
public class AutoQuest extends ActionBase {
    /**
     * These private predicates each wrap one comparison or null test with no side effects, so a
     * condition such as isAtLeast(a, b) means exactly a >= b.
     */
    private static boolean isNotNull(Object o)
        {
            return o != null;
        }

    private static boolean isEqual(int a, int b)
        {
            return a == b;
        }

    private static boolean isNotEqual(int a, int b)
        {
            return a != b;
        }

    private static boolean isAtLeast(int a, int b)
        {
            return a >= b;
        }

    /**
     * Calls the inherited reset, so a new instance starts from whatever state ActionBase.reset
     * sets up.
     */
    public AutoQuest() {
        super.reset();
    }

    private static boolean isNonZero(int value)
        {
            return value != 0;
        }

    /**
     * Each call takes exactly one of the branches below and returns, so the earlier checks win.
     * For example, a finished quest shows the message and saves the settings again on every call
     * for as long as ammo2 stays at or above constants[0].
     */
    public final void update() {
        Actor master = Actor.getInstance();
        // isFinished already gives a boolean. Turning it into 1 or 0 and then testing for non-zero
        // gives the same result as calling isFinished directly.
        if (isNonZero(isFinished(master) ? 1 : 0)) {
            World.showMessage("Xong!");
            Settings.save();
            return;
        }
        // Both values are read again on every call. serverId is then used as a stage number for
        // travelTo, and objectId as the target of setState and sendMenuChoice.
        byte serverId = World.getPlayerSide();
        byte objectId = World.getPlayerTurn();
        // With no energy left it calls revive with false, because constants[2] is 0. No step
        // is attempted.
        if (isNonPositive(Actor.getInstance().energy2)) {
            ActionBase.revive(constants[2] != 0);
            return;
        }
        // With no current action, it first goes back to the player's own stage (serverId). Once
        // there, it sends action 0 for objectId and resets zoneId to -1.
        if (isNull(master.action)) {
            if (isNotEqual(GameState.stage, serverId)) {
                super.travelTo(serverId, constants[16],
                        constants[7], constants[7]);
                return;
            }
            World.setState(objectId, constants[2], constants[2]);
            Network.getInstance().sendMenuChoice(objectId,
                    constants[2]);
            Actions.waitReply();
            zoneId = constants[7];
            return;
        }
        // constants[1] is 1, so this branch applies once phase reaches the index of the last
        // target. With 4 targets, phases 3 and above come here and run the same
        // return-to-own-stage sequence as the no-action case. If targets is empty, the threshold
        // is -1 and every non-negative phase takes this branch.
        if (isAtLeast(master.action.phase, master.action.targets.length - constants[1])) {
            if (isNotEqual(GameState.stage, serverId)) {
                super.travelTo(serverId, constants[16],
                        constants[7], constants[7]);
                return;
            }
            World.setState(objectId, constants[2], constants[2]);
            Network.getInstance().sendMenuChoice(objectId,
                    constants[2]);
            Actions.waitReply();
            zoneId = constants[7];
            return;
        }
        // handleState is reached only when action is non-null and phase is below targets.length -
        // 1, so a step can still read player.action.phase there.
        handleState(master, serverId, objectId);
    }

    private static boolean isLessThan(int a, int b)
        {
            return a < b;
        }

    /**
     * Returns a fixed display label for this automation. It does not depend on any state.
     */
    public String toString() {
        return "Auto Nhi\u1EC7m V\u1EE5 10";
    }

    private static boolean isZero(int value)
        {
            return value == 0;
        }

    /**
     * Compares ammo2 with the threshold constants[0]. The ternary yields constants[1] (1) or
     * constants[2] (0) and is then tested against 0, so the method returns true exactly when ammo2
     * >= constants[0].
     */
    public boolean isFinished(Actor master) {
        return (isAtLeast(master.ammo2, constants[0]) ? constants[1] : constants[2]) != 0;
    }

    private static boolean isNonPositive(int value)
        {
            return value <= 0;
        }

    // Precomputed integer constants used by the quest steps.
    private static int constants[];

    // Performs the step for the current quest stage and phase.
    public void handleState(Actor player, byte serverId, byte objectId) {
        // Each case follows the same pattern. If GameState.stage is not yet the stage the step
        // needs, it calls travelTo for that stage and returns, and a later call repeats the
        // check. An ammo2 value outside 0 to 8 does nothing.
        switch (player.ammo2) {
            case 0:
                // Scans the frames of the ExplosionDef at index objectId and looks for the first
                // row whose entry 0 equals "Nói chuyện". For example, if rows 0 and 1 hold other
                // text and row 2 matches, it calls setState(objectId, 2, 0) and then waits. If no
                // row matches, nothing is sent.
                ExplosionDef action = Explosion.explosionDefs[objectId];
                int turn = constants[2];
                while (isLessThan(turn, action.frames.length)) {
                    if ((isNonZero(action.frames[turn][constants[2]]
.equals("Nói chuyện") ? 1 : 0))) {
                        World.setState(objectId, turn, constants[2]);
                        Actions.waitReply();
                        return;
                    }
                    turn++;
                }
                return;
            // Phases 0, 1, 2, 3 and constants[5] map to menu choices 1, 0, 1, 2 and 0. Only phase
            // 0 first calls World.setState on objectId. The matched phases then share the single
            // Actions.waitReply below.
            case 1:
                if (isZero(player.action.phase)) {
                    World.setState(objectId, constants[2], constants[2]);
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[1])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[2]);
                }
                else if (isEqual(player.action.phase, constants[3])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[4])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else {
                    // An unlisted phase breaks out before Actions.waitReply, so nothing is released
                    // for it.
                    if (!isEqual(player.action.phase, constants[5])) {
                        break;
                    }
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[2]);
                }
                Actions.waitReply();
                break;
            case 2:
                // Removes the item in bag slot 0 only if that slot holds one. It calls
                // Actions.waitReply either way, so a phase-0 call always waits once.
                if (isZero(player.action.phase)) {
                    if (isNotNull(player.bagItems[constants[2]])) {
                        Network.getInstance().sendRemove(
                                constants[2]);
                    }
                    Actions.waitReply();
                    return;
                }
                // In phase 1, if the stage is already constants[6], it selects option -1 and
                // moves. Otherwise it calls travelTo toward that stage.
                if (isEqual(player.action.phase, constants[1])) {
                    if ((isEqual(GameState.stage, constants[6]))) {
                        pickUp(constants[7]);
                        attack(constants[2], constants[1]);
                        return;
                    }
                    travelTo(constants[6], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                // Any phase of stage 2 other than 0 or 1 does nothing.
                break;
            case 3:
                if (isZero(player.action.phase)) {
                    // Waits 2 seconds before setting the cell and sending the trade. The call
                    // blocks the thread that runs update.
                    Pause.sleep(2000L);
                    World.setState(constants[5], constants[2], constants[2]);
                    Network.getInstance().send(constants[0],
                            constants[2], constants[4]);
                    Actions.waitReply();
                    return;
                }
                // This mirrors the phase-0 step of case 2: it clears bag slot 0 if it is occupied,
                // then waits.
                if (isEqual(player.action.phase, constants[1])) {
                    if (isNotNull(player.bagItems[constants[2]])) {
                        Network.getInstance().sendRemove(
                                constants[2]);
                    }
                    Actions.waitReply();
                    return;
                }
                // Phases 2 and 3 both need stage constants[8] and pick up -1. They differ only in
                // the first attack argument: 1 for phase 2 and 2 for phase 3.
                if (isEqual(player.action.phase, constants[3])) {
                    if ((isEqual(GameState.stage, constants[8]))) {
                        pickUp(constants[7]);
                        attack(constants[1], constants[1]);
                        return;
                    }
                    travelTo(constants[8], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                if (isEqual(player.action.phase, constants[4])) {
                    if ((isEqual(GameState.stage, constants[8]))) {
                        pickUp(constants[7]);
                        attack(constants[3], constants[1]);
                        return;
                    }
                    travelTo(constants[8], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                break;
            case 4:
                // Phases 0 and 1 act at stage constants[9], and phase 2 acts at stage
                // constants[8]. Each phase passes its own pickUp and attack arguments once the
                // stage matches.
                if (isZero(player.action.phase)) {
                    if ((isEqual(GameState.stage, constants[9]))) {
                        pickUp(constants[7]);
                        attack(constants[7], constants[1]);
                        return;
                    }
                    travelTo(constants[9], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                if (isEqual(player.action.phase, constants[1])) {
                    if ((isEqual(GameState.stage, constants[9]))) {
                        pickUp(constants[10]);
                        attack(constants[4], constants[1]);
                        return;
                    }
                    travelTo(constants[9], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                if (isEqual(player.action.phase, constants[3])) {
                    if ((isEqual(GameState.stage, constants[8]))) {
                        pickUp(constants[11]);
                        attack(constants[5], constants[1]);
                        return;
                    }
                    travelTo(constants[8], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                break;
            case 5:
                // Both phases work at stage constants[12]. Phase 0 picks up -1 and attacks with 3,
                // while phase 1 uses constants[13] and constants[14].
                if (isZero(player.action.phase)) {
                    if ((isEqual(GameState.stage, constants[12]))) {
                        pickUp(constants[7]);
                        attack(constants[4], constants[1]);
                        return;
                    }
                    travelTo(constants[12], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                if (isEqual(player.action.phase, constants[1])) {
                    if ((isEqual(GameState.stage, constants[12]))) {
                        pickUp(constants[13]);
                        attack(constants[14], constants[1]);
                        return;
                    }
                    travelTo(constants[12], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                break;
            // After phase 0, phases 1 to 3 only call travelTo with -2 for different stages and
            // then wait 500 ms.
            case 6:
                if (isZero(player.action.phase)) {
                    if ((isEqual(GameState.stage, constants[15]))) {
                        pickUp(constants[7]);
                        attack(constants[7], constants[1]);
                        return;
                    }
                    travelTo(constants[15], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                // These travel calls pass constants[16] (-2) as the second argument, where the
                // stage-checked steps pass -1. The 500 ms pause blocks the thread that calls
                // update.
                if (isEqual(player.action.phase, constants[1])) {
                    super.travelTo(constants[3],
                            constants[16], constants[7], constants[7]);
                    Pause.sleep(500L);
                    return;
                }
                if (isEqual(player.action.phase, constants[3])) {
                    super.travelTo(constants[17],
                            constants[16], constants[7], constants[7]);
                    Pause.sleep(500L);
                    return;
                }
                if (isEqual(player.action.phase, constants[4])) {
                    super.travelTo(constants[15],
                            constants[16], constants[7], constants[7]);
                    Pause.sleep(500L);
                    return;
                }
                break;
            // In phase 0, it first reaches stage constants[17]. Later phases each send one fixed
            // action for objectId, and phase 1 also calls travelTo back to serverId first.
            case 7:
                if (isZero(player.action.phase)) {
                    if ((isEqual(GameState.stage, constants[17]))) {
                        pickUp(constants[7]);
                        attack(constants[7], constants[1]);
                        return;
                    }
                    travelTo(constants[17], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                // Travel, setState and the menu choice all happen in this one call. No stage
                // comparison is made first, unlike the other travel steps.
                if (isEqual(player.action.phase, constants[1])) {
                    super.travelTo(serverId, constants[16],
                            constants[7], constants[7]);
                    World.setState(objectId, constants[2], constants[2]);
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[3])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[2]);
                }
                else if (isEqual(player.action.phase, constants[4])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[5])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[18])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else if (isEqual(player.action.phase, constants[19])) {
                    World.setState(objectId, constants[2], constants[2]);
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else if (isEqual(player.action.phase, constants[20])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[2]);
                }
                else if (isEqual(player.action.phase, constants[21])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else if (isEqual(player.action.phase, constants[0])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else if (isEqual(player.action.phase, constants[22])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[23])) {
                    World.setState(objectId, constants[2], constants[2]);
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[2]);
                }
                else if (isEqual(player.action.phase, constants[24])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                else if (isEqual(player.action.phase, constants[25])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else if (isEqual(player.action.phase, constants[26])) {
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[3]);
                }
                else {
                    // Any phase not listed breaks out before Actions.waitReply.
                    if (!isEqual(player.action.phase, constants[27])) {
                        break;
                    }
                    Network.getInstance().sendMenuChoice(objectId,
                            constants[1]);
                }
                // Shared by every phase matched above, so each menu choice in stage 7 is followed
                // by exactly one wait.
                Actions.waitReply();
                break;
            case 8:
                // Phase 0 reaches stage constants[15] the same way case 6 does. Any later phase
                // falls through to the talk sequence below.
                if (isZero(player.action.phase)) {
                    if ((isEqual(GameState.stage, constants[15]))) {
                        pickUp(constants[7]);
                        attack(constants[7], constants[1]);
                        return;
                    }
                    travelTo(constants[15], constants[7],
                            constants[7], constants[7]);
                    return;
                }
                // Returns to stage serverId and calls the one-argument World.setState. It then
                // scans for the "Nói chuyện" row exactly as case 0 does, but also pauses 1 s after
                // the reply. If no row matches, it breaks out having only traveled and set state.
                super.travelTo(serverId, constants[16],
                        constants[7], constants[7]);
                World.setState(objectId);
                action = Explosion.explosionDefs[objectId];
                turn = constants[2];
                while (isLessThan(turn, action.frames.length)) {
                    if ((isNonZero(action.frames[turn][constants[2]]
.equals("Nói chuyện") ? 1 : 0))) {
                        World.setState(objectId, turn, constants[2]);
                        Actions.waitReply();
                        Pause.sleep(1000L);
                        return;
                    }
                    turn++;
                }
                break;
        }
    }

    private static boolean isNull(Object o)
        {
            return o == null;
        }

    /**
     * Rebuilds constants through initConstants. Calling it again allocates a new array with the
     * same fixed values.
     */
    public static void cinitclone() {
        initConstants();
    }

    /**
     * Allocates all 28 slots; the whole class reads constants, so this must run first. Some
     * entries are string lengths: [1] is 1, [3] is 2, [4] is 3, [7] is -1 and [16] is -2. The rest
     * come from fixed integer arithmetic and never change after this runs.
     */
    private static void initConstants() {
        constants = new int[28];
        constants[0] = 0x22 ^ 0x2B;
        constants[1] = " ".length();
        constants[2] = (0x97 ^ 0x98 ^ (0x95 ^ 0x85)) &
                (0x42 ^ 0x3B ^ (0xA ^ 0x6C) ^
                -" ".length());
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 36 + 37 - 39 + 102 ^ 100 + 132 - 209 + 117;
        constants[6] = 0x46 ^ 0x50;
        constants[7] = -" ".length();
        constants[8] = 0x10 ^ 7;
        constants[9] = 79 + 88 - 93 + 82 ^ 100 + 71 - 153 + 119;
        constants[10] = 205 + 18 - 174 + 160;
        constants[11] = 43 + 55 - -18 + 94;
        constants[12] = 0x88 ^ 0x92 ^ (0x15 ^ 0x1B);
        constants[13] = 155 + 19 - 61 + 98;
        constants[14] = 19 + 41 - -13 + 78 ^ 95 + 35 - 29 + 60;
        constants[15] = 0x7E ^ 0x25 ^ (0xE2 ^ 0xA3);
        constants[16] = -"  ".length();
        constants[17] = 238 + 91 - 183 + 99 ^ 54 + 110 - 0 + 14;
        constants[18] = 150 + 99 - 101 + 42 ^ 174 + 79 - 154 + 88;
        constants[19] = 0x37 ^ 0x16 ^ (0x4F ^ 0x68);
        constants[20] = 1 + 110 - -3 + 20 ^ 15 + 41 - -69 + 4;
        constants[21] = 100 + 12 - 80 + 102 ^ 113 + 134 - 153 + 48;
        constants[22] = 0xB1 ^ 0xBB;
        constants[23] = 0x33 ^ 0x39 ^ " ".length();
        constants[24] = 0x81 ^ 0x8D;
        constants[25] = 0xC ^ 0x21 ^ (0x96 ^ 0xB6);
        constants[26] = 0x3E ^ 0x30;
        constants[27] = 0xD0 ^ 0xBA ^ (0x38 ^ 0x5D);
    }

    /**
     * Has no body, so calling it changes no state.
     */
    public static void clears() {
    }

    static {
        // Registers the class with Static under id 142, then fills constants. Because this runs at
        // class load, update never sees a null array.
        Static.regClass(142);
        cinitclone();
    }
}
