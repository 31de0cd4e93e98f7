/*
 * Runs one automated routine as a state machine, one step per call of update. State 0 farms a
 * chosen map and can use skills and an item on timers. States 1 to 3 travel to a fixed map and
 * zone, exchange messages with a named player, buy items to a target count and hunt on a map
 * picked by zone level, and then state 0 resumes. begin must run first; advanceState moves between
 * states and saves the state-0 map, zone and skipWait so that state 0 can restore them afterwards.
 * handleAnnouncement turns announcement text into a popup, and every numeric choice reads the
 * constants table that the static initializer fills.
 */
package game;

import java.util.Calendar;

public final class StanimaBuff extends ActionBase {
    /**
     * Read in state 1 before leaving it. In this class it is only assigned in advanceState, on
     * entry to state constants[1]; being public and static, one value serves every instance.
     */
    public static boolean finished;
    /**
     * Read only in the stop handling of state 2, where it decides between advancing the state and
     * repeating that state's setup step.
     */
    public static boolean paused;
    /**
     * Set in state 2 once the zone level reaches constants[34]. While it is set, the waiting step
     * of state 2 stops hunting and waits for an enabled map before resetting.
     */
    public static boolean stopRequested;
    /**
     * Calendar field constants[5], recorded by begin and on each advanceState from state 0. State
     * 0 compares the current value with it to find a new day.
     */
    private int startDayOfMonth;
    /**
     * Chooses the switch branch in update. Cases 0 to 3 exist, and any other value makes update
     * return without acting.
     */
    public int state;
    /**
     * Passed to attack for plain farming, and used by toString as an index into
     * SkillEffect.animationSets after a bounds check.
     */
    public int stage;
    /**
     * Time of the last timed item use. reset and begin set it to zero, so the first check passes
     * as soon as its other conditions hold.
     */
    private long lastCheckTime;
    /**
     * Separates a state's one-time setup step from its ongoing step. Each setup step assigns it
     * when done, and advanceState assigns it on most transitions.
     */
    private boolean waiting;
    /**
     * savedA, savedArg and savedFlag copy mapId, zoneId and skipWait when state 0 starts the
     * cycle. State 2 overwrites those fields, so state 0 copies them back on its return step.
     */
    private int savedA;
    private int savedArg;
    private boolean savedFlag;
    /**
     * Start time for the one-hour limit of state 1 and the three-hour limit of state 2.
     */
    private long stateStartTime;
    private boolean hasBuff;
    private boolean hasHeadshot;
    /**
     * Starts at -1 from begin, until state 0 finds the player on an unlocked or enabled map. A
     * positive value is the map that state 0 returns to. It is also passed to Popup and paired
     * with the names in the top level band.
     */
    public int mapIndex;
    private static int[] constants;

    /**
     * Clears the item timer in addition to the base reset, so the timed item can be used again
     * right away.
     */
    public final void reset() {
        lastCheckTime = 0L;
        super.reset();
    }

    /**
     * Each call does one step, and most branches return after a single action. A break out of the
     * switch falls to the advanceState call at the end.
     */
    public final void update() {
        // Death is handled before any other step: the call revives and ends.
        if (ActionBase.isDead()) {
            ActionBase.revive(" ".length() != 0);
            return;
        }
        // The three calendar fields are read once per call. Case 0 uses all three, and cases 2 and
        // 3 read one more field from the same calendar.
        final Calendar calendar = MathUtil.gmtCalendar();
        final int value = calendar.get(StanimaBuff.constants[5]);
        final int value2 = calendar.get(StanimaBuff.constants[3]);
        final int value3 = calendar.get(StanimaBuff.constants[39]);
        // No case runs into the next one. Every path in cases 0 to 3 ends in a return or in a
        // break to advanceState.
        switch (this.state) {
            case 0:
                // Return step after the cycle: advanceState has cleared waiting and mapIndex is
                // known. The step travels to mapIndex, then sets the world state and, once a reply
                // arrives, restores the saved farming map, zone and skipWait.
                if (!this.waiting && this.mapIndex > 0) {
                    if (GameState.activeMapId != this.mapIndex) {
                        this.travelTo(this.mapIndex, StanimaBuff.constants[40], -" ".length(), -" ".length());
                        return;
                    }
                    World.setState(StanimaBuff.constants[5], StanimaBuff.constants[1], StanimaBuff.constants[0]);
                    // When no reply comes, nothing changes, and the next call repeats setState.
                    if (Actions.waitReply()) {
                        this.waiting = (StanimaBuff.constants[1] != 0);
                        this.mapId = this.savedA;
                        this.zoneId = this.savedArg;
                        this.skipWait = this.savedFlag;
                        anyZone = (StanimaBuff.constants[0] != 0);
                        return;
                    }
                    return;
                }
                else {
                    // mapIndex is captured only while it is negative. A mapIndex of 0 is neither
                    // captured nor travelled to, because the tests here and above are strict.
                    if (this.mapIndex < 0 && (GameState.isUnlocked(GameState.activeMapId) || GameState.isEnabled(GameState.activeMapId))) {
                        this.mapIndex = GameState.activeMapId;
                    }
                    // a new day that has passed 2:30 ends this state
                    if (value != this.startDayOfMonth && value2 >= StanimaBuff.constants[4] && value3 >= StanimaBuff.constants[41]) {
                        // Leads to advanceState, which records the new day and, unless mapId is
                        // allowed, starts the travel cycle.
                        break;
                    }
                    // Act in place only on the actionId map, and only when anyZone is set or
                    // the level matches actionArg. Otherwise travel back, as done below.
                    if (this.mapId == GameState.activeMapId && (anyZone || this.zoneId == GameState.activeLevel)) {
                        // The player is sent to town when the overlay flag is set, the player is
                        // ready, fewer than constants[5] empty slots remain and the current map is
                        // not allowed.
                        if (Actor.debugOverlay && Settings.isPlayerReady() && Actor.countEmptySlots() < StanimaBuff.constants[5] && !GameState.isAllowed(GameState.activeMapId)) {
                            ActionBase.returnToTown();
                            return;
                        }
                        // With neither skill flag set, the step only attacks in mode stage and
                        // picks up items.
                        if (!this.hasHeadshot && !this.hasBuff) {
                            this.attack(this.stage, mobMode(Actor.flagM, Actor.enableGrid, Actor.flagOo));
                            this.pickUp(-" ".length());
                        }
                        else {
                            // actor is the target of the first task slot, or null when there are
                            // no slots. The buff branch needs it to be non-null.
                            final Actor instance = Actor.getInstance();
                            Actor firstElement;
                            if (World.taskSlots.size() > 0) {
                                firstElement = ((QuestSlot) World.taskSlots.firstElement()).target;
                            }
                            else {
                                firstElement = null;
                            }
                            final Actor actor = firstElement;
                            // The search stops at the first sprite whose spriteWidth is
                            // constants[38], whether or not it is used. If that sprite is
                            // inactive, the code looks for a task slot other than
                            // instance.actionCount whose target has energy2 at or below zero.
                            if (this.hasHeadshot && World.taskSlots.size() > 0 && instance.context.count == StanimaBuff.constants[42]) {
                                for (int i = StanimaBuff.constants[0]; i < instance.list.size(); ++i) {
                                    final AnimatedSprite animatedSprite = (AnimatedSprite) instance.list.elementAt(i);
                                    if (null != animatedSprite && animatedSprite.definition.spriteWidth == StanimaBuff.constants[38]) {
                                        if (!animatedSprite.isActive()) {
                                            for (int j = StanimaBuff.constants[0]; j < World.taskSlots.size(); ++j) {
                                                final QuestSlot taskSlot = (QuestSlot) World.taskSlots.elementAt(j);
                                                if (taskSlot.slotId != instance.actionCount && null != taskSlot.target && taskSlot.target.energy2 <= 0) {
                                                    final int posX = instance.posX;
                                                    final int posY = instance.posY;
                                                    // The player's position is saved first, so the final
                                                    // moveToward goes back there. The 500 ms pause comes
                                                    // before useSkill, and the 1 s pause before the
                                                    // return move.
                                                    Actor.moveToward(taskSlot.target.posX, taskSlot.target.posY);
                                                    Pause.sleep(500L);
                                                    Network.getInstance().useSkill(taskSlot.slotId);
                                                    animatedSprite.startTime = System.currentTimeMillis();
                                                    animatedSprite.blinking = (StanimaBuff.constants[1] != 0);
                                                    instance.walkTo(World.skillTable[animatedSprite.definition.index], StanimaBuff.constants[0]);
                                                    Pause.sleep(1000L);
                                                    Actor.moveToward(posX, posY);
                                                    // Returning here skips the buff branch and the timed
                                                    // item for this call.
                                                    return;
                                                }
                                            }
                                            // No suitable slot was found, so the sprite loop ends
                                            // and the buff branch may still run.
                                            break;
                                        }
                                        break;
                                    }
                                }
                            }
                            // This needs isBusy, a target and mode constants[42]. Index
                            // constants[44] is allowed only while the target's energy2 is below
                            // cellSize2 * Actor.cellSize / constants[29]. That is int arithmetic,
                            // with the division truncating after the product.
                            if (this.hasBuff && isBusy() && null != actor && instance.context.count == StanimaBuff.constants[42]) {
                                // Only the first qualifying sprite is used, and the loop then
                                // breaks. Skill indices from constants[21] to constants[43]
                                // inclusive are skipped.
                                for (int k = StanimaBuff.constants[0]; k < instance.list.size(); ++k) {
                                    final AnimatedSprite animatedSprite2 = (AnimatedSprite) instance.list.elementAt(k);
                                    if (null != animatedSprite2 && !animatedSprite2.isActive() && animatedSprite2.definition.spriteWidth == StanimaBuff.constants[4] && (animatedSprite2.definition.index < StanimaBuff.constants[21] || animatedSprite2.definition.index > StanimaBuff.constants[43]) && (animatedSprite2.definition.index != StanimaBuff.constants[44] || actor.energy2 < actor.cellSize2 * Actor.cellSize / StanimaBuff.constants[29])) {
                                        System.currentTimeMillis();
                                        int l = StanimaBuff.constants[0];
                                        while (l < actor.entityList.size()) {
                                            actor.entityList.elementAt(l);
                                            ++l;
                                        }
                                        // The position is saved before moving to the target, so
                                        // the moveToward after the 1 s pause returns the player to
                                        // where it stood.
                                        final int posX2 = instance.posX;
                                        final int posY2 = instance.posY;
                                        Actor.moveToward(actor.posX, actor.posY);
                                        Network.getInstance().selectSkill(animatedSprite2.definition.index);
                                        // flush sends the selection at once, before the start time
                                        // is recorded and before the walk and the pause.
                                        Network.getInstance().flush();
                                        animatedSprite2.startTime = System.currentTimeMillis();
                                        animatedSprite2.blinking = (StanimaBuff.constants[1] != 0);
                                        instance.walkTo(World.skillTable[animatedSprite2.definition.index], StanimaBuff.constants[0]);
                                        Pause.sleep(1000L);
                                        Actor.moveToward(posX2, posY2);
                                        break;
                                    }
                                }
                            }
                        }
                        PostItem instance2;
                        // 602000 ms is 10 minutes 2 seconds. After a use at time T, the next use
                        // needs T + 602001 ms or later, more than constants[1] empty slots and an
                        // item found by id constants[17]. The item's count field is passed to
                        // useItem.
                        if (System.currentTimeMillis() - this.lastCheckTime > 602000L && Actor.countEmptySlots() > StanimaBuff.constants[1] && null != (instance2 = Actor.findItem(StanimaBuff.constants[17]))) {
                            Network.getInstance().useItem(instance2.count);
                            this.lastCheckTime = System.currentTimeMillis();
                            return;
                        }
                        return;
                    }
                    // The player is off the target map or zone, so it travels back to mapId and
                    // zoneId, using targetX and targetY.
                    this.travelTo(this.mapId, this.zoneId, this.targetX, this.targetY);
                    return;
                }
            case 1:
                // State 1 runs only while a player name is set and less than 3600000 ms (one hour)
                // has passed since entry. Otherwise it advances at once.
                if (null != Settings.playerName && System.currentTimeMillis() - this.stateStartTime < 3600000L) {
                    if (GameState.activeMapId != StanimaBuff.constants[1] || GameState.activeLevel != StanimaBuff.constants[45]) {
                        this.travelTo(StanimaBuff.constants[1], StanimaBuff.constants[45], -" ".length(), -" ".length());
                        return;
                    }
                    final ItemRecord entryById = Actor.findEntryById(StanimaBuff.constants[1]);
                    // b is true when this character's label equals the configured player name.
                    // Only that character sends the requests below.
                    final boolean b = Actor.getInstance().label.equals(Settings.playerName);
                    // Once finished is set, the named player leaves the state and sends "sts".
                    if (StanimaBuff.finished && b) {
                        this.advanceState();
                        Network.getInstance().sendMessage("sts");
                        return;
                    }
                    // With no entry for id constants[1], the player walks to NPC constants[46] and
                    // waits up to 300000 ms (five minutes) for a reply. Only then may it send.
                    if (null == entryById) {
                        final Actor entity = World.findNpc(StanimaBuff.constants[46]);
                        Actor.moveToward(entity.posX, entity.posY);
                        Actions.waitReply(300000L);
                        if (b) {
                            Network.getInstance().send(StanimaBuff.constants[46], World.originX + StanimaBuff.constants[1], StanimaBuff.constants[0]);
                            Actions.waitReply();
                            Pause.sleep(2000L);
                            return;
                        }
                        return;
                    }
                    else {
                        // When the entry's yPos has reached its xPos, a send with third argument
                        // constants[4] is made by any character, followed by a wait and a 2 s
                        // pause.
                        if (entryById.yPos >= entryById.xPos) {
                            Network.getInstance().send(StanimaBuff.constants[46], World.originX + StanimaBuff.constants[1], StanimaBuff.constants[4]);
                            Actions.waitReply();
                            Pause.sleep(2000L);
                            return;
                        }
                        if (b) {
                            // The selected player action is reset, gets skipWait set and is shown
                            // before its map and zone are announced.
                            final ActionBase player = Settings.selectedPlayer;
                            player.reset();
                            player.skipWait = (StanimaBuff.constants[1] != 0);
                            Settings.show(player);
                            // The message is "att", then the map, the zone and the mob type of a
                            // KillTask (-1 for other tasks), separated by single spaces.
                            Network.getInstance().sendMessage("att " + player.mapId + " " + player.zoneId + " " + (player instanceof KillTask ? ((KillTask) player).index : -1));
                            return;
                        }
                        return;
                    }
                }
                else {
                    this.advanceState();
                    return;
                }
            case 2:
                // State 2 runs while the zone level is at least constants[41] and less than
                // 10800000 ms (three hours) has passed since entry. Otherwise it advances.
                if (Actor.getInstance().zoneLevel >= StanimaBuff.constants[41] && System.currentTimeMillis() - this.stateStartTime < 10800000L) {
                    if (!this.waiting) {
                        if (GameState.activeMapId != StanimaBuff.constants[1] || GameState.activeLevel != StanimaBuff.constants[45]) {
                            this.travelTo(StanimaBuff.constants[1], StanimaBuff.constants[45], -" ".length(), -" ".length());
                            return;
                        }
                        // Items are topped up only when defaultAmmo is at most constants[19]. At
                        // exactly constants[19] the item id is constants[47]; otherwise it is
                        // constants[48] plus the integer quotient defaultAmmo / constants[14].
                        if (StanimaBuff.constants[19] >= Actor.defaultAmmo) {
                            int item;
                            if (Actor.defaultAmmo == StanimaBuff.constants[19]) {
                                item = StanimaBuff.constants[47];
                            }
                            else {
                                item = StanimaBuff.constants[48] + Actor.defaultAmmo / StanimaBuff.constants[14];
                            }
                            // The shortfall is constants[4] minus the units held, and it is
                            // clamped to 0 once the count reaches the target, so no purchase is
                            // sent. n4 and n5 both hold that shortfall.
                            final int countUnits = Actor.countUnits(item);
                            int n3;
                            if (countUnits >= StanimaBuff.constants[4]) {
                                n3 = StanimaBuff.constants[0];
                            }
                            else {
                                n3 = StanimaBuff.constants[4] - countUnits;
                            }
                            final int n4 = n3;
                            final int n5 = n3;
                            if (n4 > 0) {
                                World.setState(StanimaBuff.constants[38], StanimaBuff.constants[0], StanimaBuff.constants[0]);
                                if (Actor.defaultAmmo == StanimaBuff.constants[19]) {
                                    // The purchase passes the shortfall as the quantity. Its
                                    // middle argument uses the same split as the item id:
                                    // constants[50] at exactly constants[19], otherwise the same
                                    // quotient.
                                    Network.getInstance().send(StanimaBuff.constants[49], StanimaBuff.constants[50], n5);
                                }
                                else {
                                    Network.getInstance().send(StanimaBuff.constants[49], Actor.defaultAmmo / StanimaBuff.constants[14], n5);
                                }
                                Actions.waitReply();
                            }
                        }
                        // extra step on Mondays
                        if (calendar.get(StanimaBuff.constants[50]) == StanimaBuff.constants[4]) {
                            World.setState(StanimaBuff.constants[27], StanimaBuff.constants[1], StanimaBuff.constants[0]);
                            Pause.sleep(2000L);
                        }
                        // waiting is set before the hunt map is chosen, so the next call goes to
                        // the hunting step even when this call returns early.
                        this.waiting = (StanimaBuff.constants[1] != 0);
                        final int zoneLevel = Actor.getInstance().zoneLevel;
                        // The tiers are tested in order, and the first threshold above the level
                        // wins: below constants[6] gives constants[51], below constants[19] gives
                        // constants[52], below constants[7] gives constants[53], below
                        // constants[20] gives constants[54], and otherwise constants[55].
                        if (zoneLevel < StanimaBuff.constants[34]) {
                            int actionId;
                            if (zoneLevel < StanimaBuff.constants[6]) {
                                actionId = StanimaBuff.constants[51];
                            }
                            else if (zoneLevel < StanimaBuff.constants[19]) {
                                actionId = StanimaBuff.constants[52];
                            }
                            else if (zoneLevel < StanimaBuff.constants[7]) {
                                actionId = StanimaBuff.constants[53];
                            }
                            else if (zoneLevel < StanimaBuff.constants[20]) {
                                actionId = StanimaBuff.constants[54];
                            }
                            else {
                                actionId = StanimaBuff.constants[55];
                            }
                            this.mapId = actionId;
                            anyZone = (StanimaBuff.constants[1] != 0);
                            this.skipWait = (StanimaBuff.constants[0] != 0);
                            // This band, from constants[7] up to but not including constants[20],
                            // is the one isReady checks. The state stays put here and sends a sync
                            // when more than constants[1] task slots exist.
                            if (zoneLevel >= StanimaBuff.constants[7] && zoneLevel < StanimaBuff.constants[20]) {
                                if (World.taskSlots.size() > StanimaBuff.constants[1]) {
                                    Network.getInstance().sendSync();
                                    return;
                                }
                                return;
                            }
                            // The other tiers clear focus and return when a player name is set.
                            // Without one, the break advances the state right after the map is
                            // chosen.
                            if (null != Settings.playerName) {
                                ActionBase.clearFocus();
                                return;
                            }
                            break;
                        }
                        else {
                            // At or above constants[34] no hunt map is chosen. A Hunt is shown,
                            // and stopRequested routes the next calls into the stop handling.
                            ActionBase.clearFocus();
                            Settings.show(new Hunt());
                            StanimaBuff.stopRequested = (StanimaBuff.constants[1] != 0);
                            return;
                        }
                    }
                    else {
                        // The hunting step attacks with mode -1 anywhere on mapId, or travels
                        // there with zone constants[40].
                        if (!StanimaBuff.stopRequested) {
                            if (GameState.activeMapId == this.mapId) {
                                this.attack(-" ".length(), -" ".length());
                                this.pickUp(-" ".length());
                                return;
                            }
                            this.travelTo(this.mapId, StanimaBuff.constants[40], -" ".length(), -" ".length());
                            return;
                        }
                        else {
                            // The stop handling waits until the current map is enabled, then sets
                            // the world state, sends a reset and clears both flags. It advances
                            // only when paused is set; otherwise the next call repeats the setup
                            // step of state 2.
                            if (!GameState.isEnabled(GameState.activeMapId)) {
                                return;
                            }
                            World.setState(StanimaBuff.constants[0], StanimaBuff.constants[4], StanimaBuff.constants[0]);
                            Network.getInstance().sendReset();
                            this.waiting = (StanimaBuff.constants[0] != 0);
                            StanimaBuff.stopRequested = (StanimaBuff.constants[0] != 0);
                            if (!StanimaBuff.paused) {
                                return;
                            }
                            break;
                        }
                    }
                }
                else {
                    // The state advances once the three-hour limit runs out or the zone level is
                    // below constants[41].
                    this.advanceState();
                    return;
                }
            case 3:
                // The setup step travels to the fixed map, sets the world state and, after a
                // reply, may take one more calendar-dependent step. Once waiting is set, the next
                // call breaks to advanceState.
                if (!this.waiting) {
                    if (GameState.activeMapId != StanimaBuff.constants[1] || GameState.activeLevel != StanimaBuff.constants[45]) {
                        this.travelTo(StanimaBuff.constants[1], StanimaBuff.constants[45], -" ".length(), -" ".length());
                        return;
                    }
                    World.setState(StanimaBuff.constants[5], StanimaBuff.constants[1], StanimaBuff.constants[0]);
                    // When no reply comes, the next call repeats the setup step.
                    if (Actions.waitReply()) {
                        if (calendar.get(StanimaBuff.constants[50]) == StanimaBuff.constants[4]) {
                            World.setState(StanimaBuff.constants[27], StanimaBuff.constants[1], StanimaBuff.constants[0]);
                            Pause.sleep(2000L);
                        }
                        this.waiting = (StanimaBuff.constants[1] != 0);
                        return;
                    }
                    return;
                }
                break;
            default:
                return;
        }
        this.advanceState();
    }

    /**
     * Acts only when a player name is set, mapId is not allowed and the text starts with the
     * announcement prefix. For the named player, it builds two parallel vectors: an id for each
     * place name found in the text, and at the same position a paired value. Other characters get
     * a Popup holding only mapIndex.
     */
    public final void handleAnnouncement(final String s) {
        if (null != Settings.playerName && !GameState.isAllowed(this.mapId) && s.startsWith("Thần thú đã xuất hiện tại")) {
            if (Actor.getInstance().label.equals(Settings.playerName)) {
                final int zoneLevel = Actor.getInstance().zoneLevel;
                final SyncVector syncVector = new SyncVector();
                final SyncVector syncVector2 = new SyncVector();
                // The level bands are inclusive at both ends, so a level equal to a shared bound,
                // such as constants[7], matches two bands and can add entries from both.
                if (zoneLevel >= StanimaBuff.constants[6] && zoneLevel <= StanimaBuff.constants[7]) {
                    // indexOf > 0 needs the name after position 0. Since the text starts with the
                    // prefix, any occurrence of the name qualifies.
                    if (0 < s.indexOf("Đảo Hebi")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[8]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[9]));
                    }
                    if (0 < s.indexOf("Hang Meiro")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[10]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[9]));
                    }
                    if (0 < s.indexOf("Rừng Kappa")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[11]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[12]));
                    }
                    if (0 < s.indexOf("Rừng Aokigahara")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[13]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[14]));
                    }
                    if (0 < s.indexOf("Rừng Aokigahara")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[13]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[14]));
                    }
                    if (0 < s.indexOf("Vách núi Ito")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[15]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[14]));
                    }
                    if (0 < s.indexOf("Núi Anzen")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[16]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[17]));
                    }
                    if (0 < s.indexOf("Thung lũng Taira")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[18]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[14]));
                    }
                }
                if (zoneLevel >= StanimaBuff.constants[19] && zoneLevel <= StanimaBuff.constants[20]) {
                    if (0 < s.indexOf("Núi Ontake")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[21]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[17]));
                    }
                    if (0 < s.indexOf("Đỉnh Okama")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[22]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[23]));
                    }
                }
                if (zoneLevel >= StanimaBuff.constants[7] && zoneLevel <= StanimaBuff.constants[24]) {
                    if (0 < s.indexOf("Khu đá đỏ Akai")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[25]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[23]));
                    }
                    if (0 < s.indexOf("Mũi Hone")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[26]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[17]));
                    }
                    if (0 < s.indexOf("Đỉnh Ichidai")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[27]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[17]));
                    }
                    if (0 < s.indexOf("Hang núi Kurai")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[28]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[23]));
                    }
                }
                if (zoneLevel >= StanimaBuff.constants[20] && zoneLevel <= StanimaBuff.constants[29]) {
                    if (0 < s.indexOf("Ngôi đền Orochi")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[30]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[31]));
                    }
                    if (0 < s.indexOf("Đồng Kisei")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[32]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[17]));
                    }
                    if (0 < s.indexOf("Đền Harumoto")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[33]));
                        syncVector2.addElement(new Integer(StanimaBuff.constants[23]));
                    }
                }
                // In the top band, each name is paired with mapIndex rather than with a table
                // value.
                if (zoneLevel >= StanimaBuff.constants[34]) {
                    if (0 < s.indexOf("Sinh Tử Kiều")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[35]));
                        syncVector2.addElement(new Integer(this.mapIndex));
                    }
                    if (0 < s.indexOf("Đoạn Sơn")) {
                        syncVector.addElement(new Integer(StanimaBuff.constants[36]));
                        syncVector2.addElement(new Integer(this.mapIndex));
                    }
                }
                // The popup appears only when at least one place name matched. Otherwise the
                // announcement is ignored.
                if (syncVector.size() > 0) {
                    Settings.show(new Popup(syncVector, syncVector2, this.mapIndex));
                    return;
                }
                return;
            }
            Settings.show(new Popup(this.mapIndex));
        }
    }

    /**
     * The two skill flags take priority. Otherwise the label names the stage when it is a valid
     * index, and plain "Stanima" covers out-of-range values, negative ones included.
     */
    public final String toString() {
        if (this.hasBuff && this.hasHeadshot) {
            return "Stanima Buff HS";
        }
        if (this.hasBuff) {
            return "Stanima Buff";
        }
        if (this.hasHeadshot) {
            return "Stanima HS";
        }
        if (this.stage >= 0 && this.stage < SkillEffect.animationSets.length) {
            return "Stanima " + SkillEffect.animationSets[this.stage].label;
        }
        return "Stanima";
    }

    /**
     * From state 0 it records today's calendar value. If mapId is allowed, that is all, and the
     * state stays at 0 so farming goes on. Otherwise it saves the farming settings, enters state
     * constants[4], starts the timer and clears waiting and both shared flags.
     */
    public final void advanceState() {
        if (this.state == 0) {
            this.startDayOfMonth = MathUtil.gmtCalendar().get(StanimaBuff.constants[5]);
            if (!GameState.isAllowed(this.mapId)) {
                this.state = StanimaBuff.constants[4];
                this.stateStartTime = System.currentTimeMillis();
                this.savedA = this.mapId;
                this.savedArg = this.zoneId;
                this.savedFlag = this.skipWait;
                this.waiting = (StanimaBuff.constants[0] != 0);
                StanimaBuff.stopRequested = (StanimaBuff.constants[0] != 0);
                StanimaBuff.paused = (StanimaBuff.constants[0] != 0);
                return;
            }
        }
        else {
            // The remaining transitions form a chain: constants[1] goes to constants[37] with a
            // new timer, constants[4] goes to constants[1] and clears finished, constants[37] goes
            // to constants[0] and hides the dialog, and constants[38] goes to constants[0]. Any
            // other state value is left unchanged.
            if (this.state == StanimaBuff.constants[1]) {
                this.state = StanimaBuff.constants[37];
                this.stateStartTime = System.currentTimeMillis();
                this.waiting = (StanimaBuff.constants[0] != 0);
                return;
            }
            if (this.state == StanimaBuff.constants[4]) {
                this.state = StanimaBuff.constants[1];
                this.stateStartTime = System.currentTimeMillis();
                StanimaBuff.finished = (StanimaBuff.constants[0] != 0);
                return;
            }
            if (this.state == StanimaBuff.constants[37]) {
                this.state = StanimaBuff.constants[0];
                this.waiting = (StanimaBuff.constants[0] != 0);
                Settings.hideDialog();
                return;
            }
            if (this.state == StanimaBuff.constants[38]) {
                this.state = StanimaBuff.constants[0];
                this.waiting = (StanimaBuff.constants[0] != 0);
            }
        }
    }

    /**
     * True only while this routine is the current action, in state constants[4], with a zone level
     * at or above constants[7] and below constants[20].
     */
    public final boolean isReady() {
        return Settings.currentAction instanceof StanimaBuff && this.state == StanimaBuff.constants[4] && Actor.getInstance().zoneLevel >= StanimaBuff.constants[7] && Actor.getInstance().zoneLevel < StanimaBuff.constants[20];
    }

    /**
     * Must be called before update. It resets the base, stores the target map, zone, stage and
     * skill flags, clears the item timer, starts in state constants[0] and sets mapIndex to -1 so
     * that state 0 captures a map.
     */
    public final void begin(final int stage, final int actionId, final int actionArg, final boolean hasBuff, final boolean hasHeadshot) {
        super.reset();
        this.mapId = actionId;
        this.zoneId = actionArg;
        this.stage = stage;
        this.hasBuff = hasBuff;
        this.hasHeadshot = hasHeadshot;
        this.state = StanimaBuff.constants[0];
        this.lastCheckTime = 0L;
        this.waiting = (StanimaBuff.constants[1] != 0);
        this.mapIndex = -" ".length();
        final Calendar gmtCalendar = MathUtil.gmtCalendar();
        // before 2:00 the previous day still counts
        if (gmtCalendar.get(StanimaBuff.constants[3]) < StanimaBuff.constants[4]) {
            // Before hour constants[4] the day is counted as the previous one. This is a plain
            // integer subtraction, with no wrap across months.
            this.startDayOfMonth = gmtCalendar.get(StanimaBuff.constants[5]) - StanimaBuff.constants[1];
        }
        else {
            this.startDayOfMonth = gmtCalendar.get(StanimaBuff.constants[5]);
        }
    }

    /**
     * Fills all 56 entries once, from the static initializer. Every index read elsewhere in the
     * class is at most 55.
     */
    private static void initConstants() {
        StanimaBuff.constants = new int[56];
        StanimaBuff.constants[0] = (0x7f ^ 0x4b) & ~(0x61 ^ 0x55);
        StanimaBuff.constants[1] = " ".length();
        StanimaBuff.constants[2] = -" ".length();
        StanimaBuff.constants[3] = 0x21 ^ 0x18 ^ (0x2e ^ 0x1c);
        StanimaBuff.constants[4] = "  ".length();
        StanimaBuff.constants[5] = 0x57 ^ 0x52;
        StanimaBuff.constants[6] = 0xa9 ^ 0xb8 ^ (0xf8 ^ 0xc1);
        StanimaBuff.constants[7] = 0xbe ^ 0x82;
        StanimaBuff.constants[8] = 0x4f ^ 0x6d;
        StanimaBuff.constants[9] = 0xa3 ^ 0xbe ^ (0xa7 ^ 0x9a);
        StanimaBuff.constants[10] = 0 ^ 0x23;
        StanimaBuff.constants[11] = 0x1a ^ 0x6d ^ (0x62 ^ 0x21);
        StanimaBuff.constants[12] = 0xa1 ^ 0xbb ^ (0xa0 ^ 0x8a);
        StanimaBuff.constants[13] = 0x52 ^ 0x27 ^ (0x3e ^ 0x45);
        StanimaBuff.constants[14] = 51 + 123 - 121 + 150 ^ 187 + 16 - 96 + 86;
        StanimaBuff.constants[15] = 17 + 88 - -47 + 28 ^ 94 + 87 - 3 + 9;
        StanimaBuff.constants[16] = 0x22 ^ 0x66;
        StanimaBuff.constants[17] = 0x65 ^ 0x43;
        StanimaBuff.constants[18] = 0x86 ^ 0x96;
        StanimaBuff.constants[19] = 2 + 23 - 8 + 146 ^ 98 + 119 - 77 + 5;
        StanimaBuff.constants[20] = 0x38 ^ 0x6a ^ (0xa6 ^ 0xb2);
        StanimaBuff.constants[21] = 7 ^ 0x71 ^ (0x46 ^ 0x73);
        StanimaBuff.constants[22] = 0xa2 ^ 0x8e;
        StanimaBuff.constants[23] = 0x70 ^ 0x5b;
        StanimaBuff.constants[24] = 77 + 137 - 107 + 39 ^ 191 + 51 - 125 + 77;
        StanimaBuff.constants[25] = 0x64 ^ 0xe ^ (0x71 ^ 0x32);
        StanimaBuff.constants[26] = 0x49 ^ 0x72;
        StanimaBuff.constants[27] = 0x7d ^ 0x72 ^ (0xba ^ 0xad);
        StanimaBuff.constants[28] = 30 + 111 - -21 + 8 ^ 46 + 107 - 125 + 107;
        StanimaBuff.constants[29] = 0x45 ^ 0x21;
        StanimaBuff.constants[30] = 0x11 ^ 2;
        StanimaBuff.constants[31] = 0xd7 ^ 0xc6;
        StanimaBuff.constants[32] = 0x8b ^ 0xaf;
        StanimaBuff.constants[33] = 0x74 ^ 0x42;
        StanimaBuff.constants[34] = 0xcb ^ 0xa1 ^ (0x49 ^ 0x79);
        StanimaBuff.constants[35] = 86 + 105 - 129 + 81;
        StanimaBuff.constants[36] = 100 + 132 - 210 + 119;
        StanimaBuff.constants[37] = "   ".length();
        StanimaBuff.constants[38] = 0xab ^ 0xaf;
        StanimaBuff.constants[39] = 0x96 ^ 0x9a;
        StanimaBuff.constants[40] = -"  ".length();
        StanimaBuff.constants[41] = 0xa7 ^ 0xb9;
        StanimaBuff.constants[42] = 0xbc ^ 0xba;
        StanimaBuff.constants[43] = 0xff ^ 0xb7;
        StanimaBuff.constants[44] = 0x5c ^ 0x73;
        StanimaBuff.constants[45] = 0x48 ^ 0x5d;
        StanimaBuff.constants[46] = 19 + 137 - 17 + 25 ^ 74 + 95 - 128 + 148;
        StanimaBuff.constants[47] = 0x54 ^ 0x7b ^ (0x45 ^ 0x77);
        StanimaBuff.constants[48] = 0x85 ^ 0x92;
        StanimaBuff.constants[49] = 0x3d ^ 0x53 ^ (0x2d ^ 0x4a);
        StanimaBuff.constants[50] = 105 + 135 - 204 + 107 ^ 92 + 51 - 25 + 18;
        StanimaBuff.constants[51] = 0x54 ^ 0xf;
        StanimaBuff.constants[52] = 0xdc ^ 0x8a ^ (0x94 ^ 0x9c);
        StanimaBuff.constants[53] = 0x24 ^ 0x48 ^ (0x51 ^ 0x54);
        StanimaBuff.constants[54] = 230 + 238 - 276 + 55 ^ 98 + 47 - 95 + 83;
        StanimaBuff.constants[55] = 0x14 ^ 6 ^ (0x32 ^ 0x5d);
    }

    /**
     * Has an empty body and does nothing.
     */
    public static void clears() {
    }

    /**
     * Only fills the constants table.
     */
    public static void cinitclone() {
        initConstants();
    }

    static {
        // The class is registered first, and the constants table is filled as the last step of
        // class initialization.
        Static.regClass(105);
        cinitclone();
    }
}
