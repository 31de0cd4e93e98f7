/*
 * Runs a fixed quest chain by doing at most one scripted action per performTask call. performTask
 * stops automation once isDone says the chain is over, and backs off while animState2 is not
 * positive. Otherwise it accepts a new quest, hands in a quest at its last step, or passes the
 * quest map and NPC ids to runAction. runAction picks a script by actor.hitPoints (0 to 8) and by
 * currentQuest.step. The scripts send NPC menu choices, open a box, or travel with the inherited
 * moveTo, setTargetZone and walkTo. Every number comes from the constants table, which the static
 * block fills before any method can run.
 */
package game2;

/**
 * Keeps no quest progress of its own. Each call reads progress from actor.hitPoints, which
 * runAction uses as the script number, and from actor.currentQuest.step. The only field it writes
 * is the inherited stage.
 */
public class AutoMissionTask extends AbstractTask
{
    /**
     * Holds every numeric literal the task uses, read by position. For example, constants[2] is 0,
     * constants[1] is 1 and constants[7] is -1, so check initConstants to trace any comparison.
     */
    private static int[] constants;
    
    static {
        // Passes 142 to Static.regClass, then fills constants through cinitclone; the instance
        // methods read that array by index, so it has to be filled first.
        Static.regClass(142);
        cinitclone();
    }
    
    public AutoMissionTask() {
        // Only runs AbstractTask's init; the task needs nothing else because its data is static or
        // read from the actor.
        super.init();
    }
    
    /**
     * Runs the script for number actor.hitPoints at step actor.currentQuest.step. Here b is the
     * quest map id and b2 the quest NPC id, as passed by performTask. A script/step pair with no
     * branch sends nothing for that call. Cases 1 to 8 read currentQuest, which performTask has
     * already checked is non-null before calling.
     */
    public void runAction(final Actor actor, final byte b, final byte b2) {
        switch (actor.hitPoints) {
            case 0: {
                // Case 0 ignores the quest step. It takes the option table at index b2 and selects
                // the first row whose first column is the talk label. If no row matches, nothing
                // is sent.
                final ExplosionDef explosionDef = Explosion.explosionDefs[b2];
                // pick the NPC's talk option
                for (int i = AutoMissionTask.constants[2]; i < explosionDef.frames.length; ++i) {
                    if (explosionDef.frames[i][AutoMissionTask.constants[2]].equals("N\u00f3i chuy\u1ec7n")) {
                        World.selectNpcOption(b2, i, AutoMissionTask.constants[2]);
                        Audio.playSound();
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Script 1 is dialogue only. Step 0 opens option 0 on the NPC and picks menu entry
                // 1. Later steps only pick an entry: for example, step 3 (constants[4]) picks
                // entry 2 (constants[3]). Steps above 4 do nothing.
                if (actor.currentQuest.step == 0) {
                    World.selectNpcOption(b2, AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
                    NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                    NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[2]);
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[3]) {
                    NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[4]) {
                    NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[5]) {
                    NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[2]);
                    Audio.playSound();
                    break;
                }
                break;
            }
            case 2: {
                if (actor.currentQuest.step == 0) {
                    // Opens box slot 0 only when the actor has one there, but plays the sound
                    // either way.
                    if (actor.activeBoxes[AutoMissionTask.constants[2]] != null) {
                        NetworkManager.getInstance().openBox(AutoMissionTask.constants[2]);
                    }
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                    // This travel pattern recurs below. If already on the target map (22 here),
                    // set the zone to -1 and walk. Otherwise call moveTo with that map and -1 for
                    // the other three arguments; the walking then happens on a later call.
                    if (GameConfig.mapId == AutoMissionTask.constants[6]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[2], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[6], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                break;
            }
            case 3: {
                if (actor.currentQuest.step == 0) {
                    // Waits 2000 ms before choosing option 0 on NPC 4 (constants[5]) and sending
                    // action (9, 0, 3).
                    Sleeper.sleep(2000L);
                    World.selectNpcOption(AutoMissionTask.constants[5], AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
                    NetworkManager.getInstance().sendAction(AutoMissionTask.constants[0], AutoMissionTask.constants[2], AutoMissionTask.constants[4]);
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                    // Same box handling as script 2 step 0, here at step 1.
                    if (actor.activeBoxes[AutoMissionTask.constants[2]] != null) {
                        NetworkManager.getInstance().openBox(AutoMissionTask.constants[2]);
                    }
                    Audio.playSound();
                    break;
                }
                if (actor.currentQuest.step == AutoMissionTask.constants[3]) {
                    // Steps 2 and 3 share map 23 and zone -1 and differ only in the first walkTo
                    // argument, 1 versus 2.
                    if (GameConfig.mapId == AutoMissionTask.constants[8]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[1], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[8], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[4]) {
                    if (GameConfig.mapId == AutoMissionTask.constants[8]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[3], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[8], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                break;
            }
            case 4: {
                if (actor.currentQuest.step == 0) {
                    // Steps 0 and 1 use map 21 with zones -1 and 209; step 2 switches to map 23
                    // with zone 210.
                    if (GameConfig.mapId == AutoMissionTask.constants[9]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[7], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[9], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                    if (GameConfig.mapId == AutoMissionTask.constants[9]) {
                        this.setTargetZone(AutoMissionTask.constants[10]);
                        this.walkTo(AutoMissionTask.constants[4], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[9], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[3]) {
                    if (GameConfig.mapId == AutoMissionTask.constants[8]) {
                        this.setTargetZone(AutoMissionTask.constants[11]);
                        this.walkTo(AutoMissionTask.constants[5], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[8], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                break;
            }
            case 5: {
                if (actor.currentQuest.step == 0) {
                    // Stays on map 20 for both steps; step 1 sets zone 211 and walks with first
                    // argument 54.
                    if (GameConfig.mapId == AutoMissionTask.constants[12]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[4], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[12], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                    if (GameConfig.mapId == AutoMissionTask.constants[12]) {
                        this.setTargetZone(AutoMissionTask.constants[13]);
                        this.walkTo(AutoMissionTask.constants[14], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[12], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                break;
            }
            case 6: {
                if (actor.currentQuest.step == 0) {
                    // Same travel as script 8 step 0: map 26, zone -1, walkTo(-1, 1).
                    if (GameConfig.mapId == AutoMissionTask.constants[15]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[7], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[15], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                    // Steps 1 to 3 call moveTo with -2 as the second argument toward maps 2, 71
                    // and 26, then pause 500 ms. There is no map check, so moveTo is sent on each
                    // call that reaches these steps.
                    super.moveTo(AutoMissionTask.constants[3], AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    Sleeper.sleep(500L);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[3]) {
                    super.moveTo(AutoMissionTask.constants[17], AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    Sleeper.sleep(500L);
                    break;
                }
                else if (actor.currentQuest.step == AutoMissionTask.constants[4]) {
                    super.moveTo(AutoMissionTask.constants[15], AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    Sleeper.sleep(500L);
                    break;
                }
                break;
            }
            case 7: {
                if (actor.currentQuest.step == 0) {
                    // The map test is written the other way round from the other scripts, but the
                    // result is the same: travel to map 71 unless already there, then walk.
                    if (GameConfig.mapId != AutoMissionTask.constants[17]) {
                        this.moveTo(AutoMissionTask.constants[17], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                        break;
                    }
                    this.setTargetZone(AutoMissionTask.constants[7]);
                    this.walkTo(AutoMissionTask.constants[7], AutoMissionTask.constants[1]);
                    break;
                }
                else {
                    if (actor.currentQuest.step == AutoMissionTask.constants[1]) {
                        // Step 1 first moves toward quest map b, then in the same call opens
                        // option 0 on NPC b2 and picks entry 1. Steps 2 to 15 only pick an entry,
                        // except steps 6 and 11, which also reopen option 0 first.
                        super.moveTo(b, AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                        World.selectNpcOption(b2, AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[3]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[2]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[4]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[5]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[18]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[19]) {
                        World.selectNpcOption(b2, AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[20]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[2]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[21]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                        Audio.playSound();
                        break;
                    }
                    // constants[0] is 9, so this branch is step 9 even though its slot index is
                    // out of step order.
                    if (actor.currentQuest.step == AutoMissionTask.constants[0]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[22]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[23]) {
                        World.selectNpcOption(b2, AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[2]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[24]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[25]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[26]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[3]);
                        Audio.playSound();
                        break;
                    }
                    if (actor.currentQuest.step == AutoMissionTask.constants[27]) {
                        NetworkManager.getInstance().selectMenu(b2, AutoMissionTask.constants[1]);
                        Audio.playSound();
                        break;
                    }
                    break;
                }
            }
            case 8: {
                if (actor.currentQuest.step == 0) {
                    if (GameConfig.mapId == AutoMissionTask.constants[15]) {
                        this.setTargetZone(AutoMissionTask.constants[7]);
                        this.walkTo(AutoMissionTask.constants[7], AutoMissionTask.constants[1]);
                        break;
                    }
                    this.moveTo(AutoMissionTask.constants[15], AutoMissionTask.constants[7], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    break;
                }
                else {
                    // Every step after 0 moves toward map b, opens NPC b2 and looks for the talk
                    // row as in case 0. It pauses 1000 ms only when a row matched.
                    super.moveTo(b, AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                    World.openNpc(b2);
                    final ExplosionDef explosionDef2 = Explosion.explosionDefs[b2];
                    for (int n = AutoMissionTask.constants[2]; n < explosionDef2.frames.length; ++n) {
                        if (explosionDef2.frames[n][AutoMissionTask.constants[2]].equals("N\u00f3i chuy\u1ec7n")) {
                            World.selectNpcOption(b2, n, AutoMissionTask.constants[2]);
                            Audio.playSound();
                            Sleeper.sleep(1000L);
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    public final void performTask() {
        final Actor actorInstance = Actor.instance();
        // Checked first, so once hitPoints reaches 9 the done message shows and automation stops
        // without touching the quest state.
        if (this.isDone(actorInstance)) {
            World.showInfo("Xong!");
            Settings.stopAuto();
            return;
        }
        // Both ids are reused for accepting, handing in, and as runAction's b and b2.
        final byte questMapId = World.getQuestMapId();
        final byte questNpcId = World.getQuestNpcId();
        // constants[2] is 0, so this calls setActive(false) and returns while animState2 is zero
        // or negative.
        if (Actor.instance().animState2 <= 0) {
            AbstractTask.setActive(AutoMissionTask.constants[2] != 0);
            return;
        }
        // No active quest: first travel to the quest map. Only once there, open option 0 on the
        // quest NPC, pick entry 0, and set stage to -1.
        if (actorInstance.currentQuest == null) {
            if (GameConfig.mapId != questMapId) {
                super.moveTo(questMapId, AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                return;
            }
            World.selectNpcOption(questNpcId, AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
            NetworkManager.getInstance().selectMenu(questNpcId, AutoMissionTask.constants[2]);
            Audio.playSound();
            this.stage = AutoMissionTask.constants[7];
        }
        else if (actorInstance.currentQuest.step >= actorInstance.currentQuest.steps.length - AutoMissionTask.constants[1]) {
            if (GameConfig.mapId != questMapId) {
                super.moveTo(questMapId, AutoMissionTask.constants[16], AutoMissionTask.constants[7], AutoMissionTask.constants[7]);
                return;
            }
            World.selectNpcOption(questNpcId, AutoMissionTask.constants[2], AutoMissionTask.constants[2]);
            NetworkManager.getInstance().selectMenu(questNpcId, AutoMissionTask.constants[2]);
            Audio.playSound();
            this.stage = AutoMissionTask.constants[7];
        }
        else {
            // Only steps before the last one reach the per-script actions.
            this.runAction(actorInstance, questMapId, questNpcId);
        }
    }
    
    /**
     * True once hitPoints is 9 or more, one past the highest case (8) in runAction. For example, 8
     * gives false and 9 gives true.
     */
    @Override
    public boolean isDone(final Actor actor) {
        return (actor.hitPoints >= AutoMissionTask.constants[0]) ? (AutoMissionTask.constants[1] != 0) : (AutoMissionTask.constants[2] != 0);
    }
    
    /**
     * Static setup hook called from the static block; it only fills constants.
     */
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Fills the 28 slots that runAction, performTask and isDone read by index. Changing a value
     * changes every branch reading that slot; for example, slot 7 is the -1 passed to many moveTo
     * and setTargetZone calls.
     */
    private static void initConstants() {
        constants = new int[28];
        constants[0] = 9;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 22;
        constants[7] = -1;
        constants[8] = 23;
        constants[9] = 21;
        constants[10] = 209;
        constants[11] = 210;
        constants[12] = 20;
        constants[13] = 211;
        constants[14] = 54;
        constants[15] = 26;
        constants[16] = -2;
        constants[17] = 71;
        constants[18] = 5;
        constants[19] = 6;
        constants[20] = 7;
        constants[21] = 8;
        constants[22] = 10;
        constants[23] = 11;
        constants[24] = 12;
        constants[25] = 13;
        constants[26] = 14;
        constants[27] = 15;
    }
    
    /**
     * Returns the task's display name.
     */
    public String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 10";
    }
    
    public static void clears() {
    }
}
