package game2;

public class QuestTask extends AutoQuestTask {

    /**
     * Index into the seven-entry tables. It must be 0..6, and 0 means no slot was chosen.
     */
    private int slot;
    private static int[] baseSlots;
    private static int[] modeIds;
    private static int[] rewardTypes;
    private static int[] counts;
    private static int[] constants;
    private static int[] targetSlots;
    private static int[] altSlots;
    private static int[] skillSlots;

    static {
        // regClass runs before the tables are built; the tables must exist before any runTask call
        // reads them.
        Static.regClass(29);
        cinitclone();
    }

    public QuestTask(int slot) {
        super.init();
        this.slot = slot;
    }

    public String toString() {
        return "Auto Nhiệm Vụ 20";
    }

    public boolean isDone(Actor actor) {
        // Done once 20 or more entries are pending; case 16 uses the same threshold to use its
        // book.
        return actor.pendingCount >= constants[0];
    }

    public void runTask(Actor actor, byte b, byte runBlockCode) {
        // Values of hitPoints below 9 are handled by the base task. Values 9..16 are handled here,
        // and anything above 16 does nothing.
        if (actor.hitPoints < constants[3]) {
            super.runTask(actor, b, runBlockCode);
            return;
        }
        switch (actor.hitPoints) {
            case 10: {
                switch (actor.commandState.code) {
                    case 0:
                        // Each branch below follows one pattern: in the expected state it prepares
                        // and enqueues the next step, otherwise it queues a move to that state.
                        if (GameState2.state == constants[4]) {
                            prepare(constants[5]);
                            enqueue(constants[7], constants[1]);
                        } else {
                            queueAction(constants[4], constants[5], constants[5], constants[5]);
                        }
                        break;
                    case 1:
                        if (GameState2.state == constants[10]) {
                            prepare(constants[5]);
                            enqueue(constants[15], constants[1]);
                        } else {
                            queueAction(constants[10], constants[5], constants[5], constants[5]);
                        }
                        break;
                    case 2:
                        if (GameState2.state == constants[17]) {
                            prepare(constants[5]);
                            enqueue(constants[18], constants[1]);
                        } else {
                            queueAction(constants[17], constants[5], constants[5], constants[5]);
                        }
                        break;
                }
                break;
            }
            case 16: {
                Message2 book;
                // The book is used only after 20 pending entries, and the lookup goes through
                // skillSlots by class kind. Kind 0 maps to type -1.
                if (actor.pendingCount >= constants[0]
                && (book = Actor.findByType(skillSlots[actor.stats.kind])) != null) {
                    World.say("Học sách kĩ năng");
                    ActionSender.getInstance().useItem(book.rank);
                    Sleeper.pause(1000);
                }
                switch (actor.commandState.code) {
                    case 0:
                        if (GameState2.state == constants[32]) {
                            prepare(constants[5]);
                            enqueue(constants[5], constants[1]);
                        } else {
                            queueAction(constants[32], constants[5], constants[5], constants[5]);
                        }
                        break;
                    case 1:
                        if (GameState2.state == constants[44]) {
                            prepare(constants[5]);
                            enqueue(constants[14], constants[1]);
                        } else {
                            queueAction(constants[44], constants[5], constants[5], constants[5]);
                        }
                        break;
                    case 2:
                        if (GameState2.state == constants[45]) {
                            prepare(constants[5]);
                            enqueue(constants[46], constants[1]);
                        } else {
                            queueAction(constants[45], constants[5], constants[5], constants[5]);
                        }
                        break;
                }
                break;
            }
            case 15: {
                switch (actor.commandState.code) {
                    case 0:
                        if (GameState2.state == constants[32]) {
                            prepare(constants[5]);
                            enqueue(constants[5], constants[1]);
                        } else {
                            queueAction(constants[32], constants[5], constants[5], constants[5]);
                        }
                        break;
                    default: {
                        // Every code but 0 requires state b; -2 is used as the queue argument
                        // here, not -1.
                        if (GameState2.state != b) {
                            super.queueAction(b, constants[6], constants[5], constants[5]);
                            break;
                        }
                        World.setMode(runBlockCode, constants[2], constants[2]);
                        Feedback.playSuccess();
                        BaseTask.reset();
                        break;
                    }
                }
                break;
            }
            case 14: {
                Message2 book;
                // The threshold here is 15 rather than 20, and the lookup uses targetSlots.
                if (actor.pendingCount >= constants[20]
                && (book = Actor.findByType(targetSlots[actor.stats.kind])) != null) {
                    World.say("Học sách kĩ năng");
                    ActionSender.getInstance().useItem(book.rank);
                    Sleeper.pause(1000);
                }
                switch (actor.commandState.code) {
                    case 0:
                        if (GameState2.state == constants[39]) {
                            prepare(constants[5]);
                            enqueue(constants[5], constants[1]);
                        } else {
                            queueAction(constants[39], constants[5], constants[5], constants[5]);
                        }
                        break;
                    case 1:
                        if (GameState2.state == constants[39] && this.cursor == GameState2.lastTarget) {
                            // a negative radius means no distance limit
                            int maxDist = Settings.radius >= 0 ? Settings.radius * Settings.radius : constants[5];
                            Sprite target = null;
                            Sprite sprite = null;
                            // pick the closest sprite of the wanted kind that is not taken yet
                            for (int i = constants[2]; i < World.sprites.size(); ++i) {
                                sprite = (Sprite) World.sprites.elementAt(i);
                                int dx = Math.abs(sprite.originX - actor.posX);
                                int dy = Math.abs(sprite.originY - actor.posY);
                                int dist = dx * dx + dy * dy;
                                // Skips sprites already marked, sprites whose sheet kind is not
                                // 212, and every sprite when two or fewer slots are empty and no
                                // tile of type 212 is held. That last test does not depend on the
                                // sprite, so it rejects the whole list.
                                if (sprite.flipped || sprite.sheet.kind != constants[40]
                                || Actor.countEmptySlots() <= constants[16] && !Actor.hasTileType(constants[40])
                                || maxDist >= 0 && dist >= maxDist) continue;
                                // After the first match the limit shrinks to that match's
                                // distance, so later sprites must be strictly closer; ties keep
                                // the earlier sprite.
                                maxDist = dist;
                                target = sprite;
                            }
                            if (target == null) {
                                // With no candidate the cursor steps through 0..29 and wraps, so
                                // 29 becomes 0.
                                this.cursor = (this.cursor + constants[1]) % constants[41];
                                break;
                            }
                            Actor.scrollTo(target.posX, target.posY);
                            ActionSender.getInstance().castSpell(target.type);
                            // Polls the busy flag at most five times and stops at the first busy
                            // answer; it never waits longer than that.
                            for (int i = constants[2]; i < constants[7]; ++i) {
                                if (Feedback.isBusy()) break;
                            }
                            // Marking the sprite keeps the next search from picking it again.
                            target.flipped = constants[1] != 0;
                            break;
                        }
                        queueAction(constants[39], this.cursor, constants[5], constants[5]);
                        break;
                    case 2:
                        if (GameState2.state == constants[42]) {
                            // Unlike the other branches, this one enqueues before it prepares, and
                            // it prepares with 213.
                            enqueue(constants[20], constants[1]);
                            prepare(constants[43]);
                            break;
                        }
                        queueAction(constants[42], constants[5], constants[5], constants[5]);
                        break;
                }
                break;
            }
            case 9: {
                // Any kind other than 0 skips the setup below and only heads for state 28.
                if (actor.stats.kind != 0) {
                    if (GameState2.state == constants[4]) {
                        prepare(constants[5]);
                        enqueue(constants[5], constants[1]);
                    } else {
                        queueAction(constants[4], constants[5], constants[5], constants[5]);
                    }
                } else if (this.slot == 0) {
                    World.say("Hãy vào lớp!");
                    Settings.open();
                } else if (GameState2.state != baseSlots[this.slot]) {
                    queueAction(baseSlots[this.slot], constants[6], constants[5], constants[5]);
                } else {
                    World.setMode(constants[7], constants[1], constants[2]);
                    for (int i = constants[2]; i < actor.items2.length; ++i) {
                        Message2 item = actor.items2[i];
                        if (item == null) continue;
                        // Uses every item whose id is 22 or 27.
                        if (item.header.itemId == constants[8] || item.header.itemId == constants[9]) {
                            ActionSender.getInstance().useItem(item.rank);
                        }
                    }
                    Sleeper.pause(1000);
                    // Whatever sits in bag slot 1 is dropped before the new mode is set.
                    Message2 item = actor.bagSlots2[constants[1]];
                    if (item != null) {
                        ActionSender.getInstance().dropItem((short) item.header.itemId);
                        Feedback.playEffect();
                    }
                    World.setMode(modeIds[this.slot], constants[1], counts[this.slot]);
                    // Blocks the calling thread, polling once a second, until an item of the
                    // slot's reward type shows up; if one never appears, it never returns.
                    do {
                        Sleeper.pause(1000);
                    } while (Actor.findByType(rewardTypes[this.slot]) == null);
                    item = Actor.findByType(altSlots[this.slot]);
                    if (item != null) {
                        ActionSender.getInstance().useItem(item.rank);
                    }
                    item = Actor.findByType(rewardTypes[this.slot]);
                    if (item != null) {
                        ActionSender.getInstance().useItem(item.rank);
                    }
                    Sleeper.pause(1000);
                    World.setMode(constants[10], constants[2], constants[2]);
                    for (int i = constants[2]; i < actor.items2.length; ++i) {
                        item = actor.items2[i];
                        // Skips empty entries. Of the rest, only items with id below 10, id 16 or
                        // 17, or kind 23 are swapped.
                        if (item == null || item.header.itemId >= constants[11]
                        && item.header.itemId != constants[12] && item.header.itemId != constants[13]
                        && item.header.kind != constants[14]) continue;
                        // Passes the same rank as both swap arguments.
                        ActionSender.getInstance().swapItems(item.rank, item.rank);
                    }
                    ActionSender.getInstance().confirm();
                    Feedback.playDone();
                }
                break;
            }
            case 11: {
                switch (actor.commandState.code) {
                    case 0:
                        if (GameState2.state == constants[4]) {
                            prepare(constants[5]);
                            enqueue(constants[5], constants[1]);
                        } else {
                            queueAction(constants[4], constants[5], constants[5], constants[5]);
                        }
                        break;
                    case 1:
                        // Sends a whisper to every non-null actor in the world list before
                        // targeting.
                        for (int i = constants[2]; i < World.actors.size(); ++i) {
                            Actor other;
                            if ((other = (Actor) World.actors.elementAt(i)) == null) continue;
                            ActionSender.getInstance().sendWhisper(other.name);
                        }
                        int start = this.cursor;
                        World w = World.getCurrent();
                        Actor player = World.findActor(constants[19]);
                        // If actor 13 is absent or in state 15, the cursor is reset from the last
                        // target and the rest of this step waits for a later call.
                        if (player == null || player.state == constants[20]) {
                            this.cursor = GameState2.lastTarget;
                            break;
                        }
                        // Scrolls only when the player is more than 22 away on either axis.
                        if (Math.abs(player.posX - Actor.getInstance().posX) > constants[8] || Math.abs(player.posY - Actor.getInstance().posY) > constants[8]) {
                            Actor.scrollTo(player.posX, player.posY);
                        }
                        ActionSender.getInstance().sendRefresh();
                        Feedback.playTick();
                        int best = constants[5];
                        // Clamps a stale cursor: a negative value starts from the last entry, and
                        // a value past the end starts from 0.
                        if (start < 0) {
                            start = w.weights.length - constants[1];
                        } else if (start >= w.weights.length) {
                            start = constants[2];
                        }
                        // walk once around the ring from the current position, keeping the heaviest entry below the limit
                        int idx = (start + constants[1]) % w.weights.length;
                        int bestWeight = constants[2];
                        while (idx != start) {
                            // Only weights above 0 and below 20 count, and the strictly larger one
                            // wins, so ties keep the first one met on the walk. If nothing
                            // qualifies, best stays -1 and -1 is sent as the target.
                            if (w.weights[idx] < constants[0] && w.weights[idx] > bestWeight) {
                                bestWeight = w.weights[idx];
                                best = idx;
                            }
                            idx = (idx + constants[1]) % w.weights.length;
                        }
                        this.cursor = best;
                        ActionSender.getInstance().sendTarget(best, constants[5]);
                        GameState2.advance();
                        Sleeper.pause(100);
                        break;
                }
                break;
            }
            case 12: {
                if (actor.commandState.code == 0) {
                    if (GameState2.state == constants[21]) {
                        prepare(constants[5]);
                        enqueue(constants[5], constants[1]);
                    } else {
                        queueAction(constants[21], constants[5], constants[5], constants[5]);
                    }
                    break;
                }
                boolean equipped = false;
                int wanted = constants[5];
                Message2 item = null;
                if (actor.commandState.code == constants[1]) {
                    equipped = true;
                    // Seven entries indexed by stats.kind; entries 1..6 match rewardTypes, and
                    // only entry 0 differs (194 against 0).
                    int[] types = new int[constants[18]];
                    types[constants[2]] = constants[22];
                    types[constants[1]] = constants[23];
                    types[constants[16]] = constants[24];
                    types[constants[21]] = constants[25];
                    types[constants[10]] = constants[26];
                    types[constants[7]] = constants[27];
                    types[constants[15]] = constants[28];
                    wanted = types[actor.stats.kind];
                    // Each of the three command codes looks first in a fixed equipped slot and
                    // then in the bag. Equipped stays true only for the slot case, which makes the
                    // upgrade remove the item first. Any other code leaves the item null and
                    // wanted at -1.
                    if ((item = actor.bagSlots2[constants[1]]) == null) {
                        equipped = false;
                        item = Actor.findByType(wanted);
                    }
                } else if (actor.commandState.code == constants[16]) {
                    equipped = true;
                    wanted = constants[29];
                    if ((item = actor.bagSlots2[constants[3]]) == null) {
                        equipped = false;
                        item = Actor.findByType(constants[29]);
                    }
                } else if (actor.commandState.code == constants[21]) {
                    equipped = true;
                    // Variant 1 wants type 124; every other variant wants 125.
                    wanted = actor.variant == constants[1] ? constants[30] : constants[31];
                    if ((item = actor.bagSlots2[constants[32]]) == null) {
                        equipped = false;
                        item = Actor.findByType(wanted);
                    }
                }
                if (item == null) {
                    if (GameState2.state == constants[10]) {
                        prepare(wanted);
                        enqueue(constants[5], constants[1]);
                    } else {
                        queueAction(constants[10], constants[5], constants[5], constants[5]);
                    }
                    break;
                }
                int stones = constants[2];
                int price = constants[2];
                if (item.isKindA()) {
                    // The upgrade tables are chosen by the item's kind; an item of none of the
                    // three kinds costs 0 stones and 0 price.
                    stones = World.sizeA[item.offset] / constants[16];
                    price = World.offsetA[item.offset];
                } else if (item.isKindB()) {
                    stones = World.sizeB[item.offset] / constants[16];
                    price = World.offsetB[item.offset];
                } else if (item.isKindC()) {
                    stones = World.sizeC[item.offset] / constants[16];
                    price = World.offsetC[item.offset];
                }
                // Both costs are doubled by the shift before comparing. Size 40 gives 20 stones,
                // which needs a reach of at least 40; price 300 needs boundY of at least 600.
                if ((stones << constants[1]) <= Actor.computeReach() && (price << constants[1]) <= actor.boundY) {
                    if (GameState2.state != constants[8]) {
                        queueAction(constants[8], constants[6], constants[5], constants[5]);
                        break;
                    }
                    if (equipped) {
                        ActionSender.getInstance().removeItem((int) item.header.itemId);
                        Feedback.playEffect();
                    }
                    int level = item.offset;
                    World.setMode(constants[15], constants[2], constants[2]);
                    Feedback.playEffect();
                    World.selected = item;
                    // At most two rounds run, and rounds stop as soon as the item's offset
                    // changes.
                    for (int round = constants[2]; round < constants[16] && item.offset == level; ++round) {
                        World.batch = new Message2[constants[33]];
                        int count = constants[2];
                        int total = constants[2];
                        // Gathers items with id 26 and kind 0..3 until their summed sizeA reaches
                        // the stone count. Each one is cleared from items2 so the next round
                        // cannot reuse it. The batch holds 18 entries.
                        for (int i = constants[2]; i < actor.items2.length && total < stones; ++i) {
                            Message2 stone;
                            if ((stone = actor.items2[i]) == null || stone.header.itemId != constants[34]
                            || stone.header.kind > constants[21]) continue;
                            actor.items2[i] = null;
                            World.batch[count++] = stone;
                            total += World.sizeA[stone.header.kind];
                        }
                        // Resends the same batch every three seconds for as long as the first
                        // batch slot is still set.
                        do {
                            Sleeper.pause(3000);
                            ActionSender.getInstance().sendBatch(item, World.batch);
                            Feedback.playEffect();
                        } while (World.batch[constants[2]] != null);
                    }
                    World.selected = null;
                    ActionSender.getInstance().useItem(item.rank);
                    // The success sound plays only when the offset rose above the level recorded
                    // before the rounds.
                    if (item.offset > level) {
                        Feedback.playSuccess();
                    }
                    break;
                }
                if (GameState2.state == constants[17]) {
                    prepare(constants[1]);
                    enqueue(constants[5], constants[1]);
                } else {
                    queueAction(constants[17], constants[5], constants[5], constants[5]);
                }
                break;
            }
            case 13: {
                Message2 item = actor.bagSlots2[constants[1]];
                // Only an equipped item with offset 0 or 1 is upgraded here, and its costs always
                // come from the C tables.
                if (item != null && item.offset < constants[16]) {
                    int size = World.sizeC[item.offset];
                    int price = World.offsetC[item.offset];
                    int stones = size / constants[16];
                    int doubledPrice = price << constants[1];
                    // Shares the doubled cost rule of the upgrade above; an item that cannot be
                    // afforded sends the task to state 4 with prepare(1).
                    if ((stones << constants[1]) > Actor.computeReach() || doubledPrice > actor.boundY) {
                        if (GameState2.state == constants[10]) {
                            prepare(constants[1]);
                            enqueue(constants[5], constants[1]);
                        } else {
                            queueAction(constants[10], constants[5], constants[5], constants[5]);
                        }
                    } else if (GameState2.state != constants[8]) {
                        queueAction(constants[8], constants[6], constants[5], constants[5]);
                    } else {
                        int count;
                        int round;
                        ActionSender.getInstance().removeItem((int) item.header.itemId);
                        Feedback.playEffect();
                        int level = item.offset;
                        World.setMode(constants[15], constants[2], constants[2]);
                        Feedback.playEffect();
                        World.selected = item;
                        for (round = constants[2]; round < constants[16] && item.offset == level; ++round) {
                            World.batch = new Message2[constants[33]];
                            count = constants[2];
                            int total = constants[2];
                            for (int i = constants[2]; i < actor.items2.length && total < stones; ++i) {
                                Message2 stone;
                                if ((stone = actor.items2[i]) == null || stone.header.itemId != constants[34]
                                || stone.header.kind > constants[21]) continue;
                                ++count;
                                total += World.sizeA[stone.header.kind];
                                actor.items2[i] = null;
                                World.batch[count - 1] = stone;
                            }
                            do {
                                Sleeper.pause(3000);
                                ActionSender.getInstance().sendBatchAlt(item, World.batch, constants[2] != 0);
                                Feedback.playEffect();
                            } while (World.batch[constants[2]] != null);
                        }
                        World.selected = null;
                        ActionSender.getInstance().useItem(item.rank);
                    }
                } else switch (actor.commandState.code) {
                    case 0:
                        if (GameState2.state == constants[10]) {
                            prepare(constants[5]);
                            enqueue(constants[5], constants[1]);
                        } else {
                            queueAction(constants[10], constants[5], constants[5], constants[5]);
                        }
                        break;
                    default: {
                        int targetState = 0;
                        // Command code 1 targets state 56, code 2 state 0, and any other code
                        // state 73.
                        switch (actor.commandState.code) {
                            case 1: {
                                targetState = constants[35];
                                break;
                            }
                            case 2: {
                                targetState = constants[2];
                                break;
                            }
                            default: {
                                targetState = constants[36];
                            }
                        }
                        if (GameState2.state != targetState) {
                            // The task must first be in state b before it can act on the target
                            // state.
                            if (GameState2.state != b) {
                                super.queueAction(b, constants[6], constants[5], constants[5]);
                                break;
                            }
                            // Buys the shortfall up to 10 at 300 each. A count of 7 needs 3 more
                            // and boundY of at least 900. Otherwise the run action is sent.
                            if (World.count < constants[11] && actor.boundY >= constants[37] * (constants[11] - World.count)) {
                                World.setMode(constants[21], constants[2], constants[2]);
                                ActionSender.getInstance().sendCount(constants[18], constants[1], constants[11] - World.count);
                                Feedback.playFail();
                            } else {
                                World.setMode(runBlockCode, constants[2], constants[2]);
                                ActionSender.getInstance().sendAction(runBlockCode, constants[2]);
                                GameState2.advance();
                            }
                            break;
                        }
                        // Slot 16 is detached while attackTimer is positive and below half of
                        // cooldown5.
                        if (actor.attackTimer < actor.cooldown5 / constants[16] && actor.attackTimer > 0) {
                            actor.detachSlot(constants[12]);
                        }
                        // Slot 17 is detached when moveOffsetY is below half of frameCounter2, and
                        // again only while attackTimer is positive.
                        if (actor.moveOffsetY < actor.frameCounter2 / constants[16] && actor.attackTimer > 0) {
                            actor.detachSlot(constants[13]);
                        }
                        Actor target;
                        if (World.actors.size() <= 0 || (target = (Actor) World.actors.elementAt(constants[2])) == null) break;
                        Ability ability = BaseTask.ability;
                        if (TrigTable.abs(actor.posX - target.posX) > ability.rangeX
                        || TrigTable.abs(actor.posY - target.posY) > ability.rangeY) {
                            // The scroll x is clamped to 50 short of maxX whenever the target lies
                            // at or beyond it.
                            Actor.scrollTo(target.posX < GameState2.maxX ? target.posX : GameState2.maxX - constants[38], target.posY);
                        }
                        // Only the first actor is targeted: the candidate list is emptied and the
                        // chosen list holds just that actor.
                        BaseTask.candidates.removeAllElements();
                        BaseTask.chosen.removeAllElements();
                        BaseTask.chosen.addElement(target);
                        ActionSender.getInstance().sendAreaTargets(BaseTask.candidates, BaseTask.chosen, constants[1]);
                        // The animation restarts only after the ability's full duration has passed
                        // since its last start.
                        if (System.currentTimeMillis() - ability.startTime >= ability.duration) {
                            ability.startTime = System.currentTimeMillis();
                            ability.flashing = constants[1] != 0;
                            actor.slideTo(World.frames[ability.graphic.index], constants[2]);
                        }
                    }
                }
                break;
            }
        }
    }

    private static void initConstants() {
        // Sixty-five values, most of them also used as indexes into this same array and into the
        // tables below.
        constants = new int[65];
        constants[0] = 20;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 9;
        constants[4] = 28;
        constants[5] = -1;
        constants[6] = -2;
        constants[7] = 5;
        constants[8] = 22;
        constants[9] = 27;
        constants[10] = 4;
        constants[11] = 10;
        constants[12] = 16;
        constants[13] = 17;
        constants[14] = 23;
        constants[15] = 6;
        constants[16] = 2;
        constants[17] = 46;
        constants[18] = 7;
        constants[19] = 13;
        constants[20] = 15;
        constants[21] = 3;
        constants[22] = 194;
        constants[23] = 94;
        constants[24] = 114;
        constants[25] = 99;
        constants[26] = 109;
        constants[27] = 105;
        constants[28] = 119;
        constants[29] = 174;
        constants[30] = 124;
        constants[31] = 125;
        constants[32] = 8;
        constants[33] = 18;
        constants[34] = 26;
        constants[35] = 56;
        constants[36] = 73;
        constants[37] = 300;
        constants[38] = 50;
        constants[39] = 29;
        constants[40] = 212;
        constants[41] = 30;
        constants[42] = 40;
        constants[43] = 213;
        constants[44] = 63;
        constants[45] = 47;
        constants[46] = 24;
        constants[47] = 72;
        constants[48] = 11;
        constants[49] = 49;
        constants[50] = 58;
        constants[51] = 67;
        constants[52] = 76;
        constants[53] = 85;
        constants[54] = 41;
        constants[55] = 59;
        constants[56] = 68;
        constants[57] = 77;
        constants[58] = 86;
        constants[59] = 42;
        constants[60] = 51;
        constants[61] = 60;
        constants[62] = 69;
        constants[63] = 78;
        constants[64] = 87;
    }

    public static void cinitclone() {
        initConstants();
        // Every table has seven entries, indexed by slot or by stats.kind. Entry 0 holds 0 or -1
        // and is never a real choice.
        int[] table = new int[constants[18]];
        table[constants[2]] = constants[2];
        table[constants[1]] = constants[1];
        table[constants[16]] = constants[1];
        table[constants[21]] = constants[47];
        table[constants[10]] = constants[47];
        table[constants[7]] = constants[9];
        table[constants[15]] = constants[9];
        // baseSlots works out to {0, 1, 1, 72, 72, 27, 27}.
        baseSlots = table;
        table = new int[constants[18]];
        table[constants[2]] = constants[2];
        table[constants[1]] = constants[3];
        table[constants[16]] = constants[3];
        table[constants[21]] = constants[11];
        table[constants[10]] = constants[11];
        table[constants[7]] = constants[48];
        table[constants[15]] = constants[48];
        // modeIds works out to {0, 9, 9, 10, 10, 11, 11}.
        modeIds = table;
        table = new int[constants[18]];
        table[constants[2]] = constants[2];
        table[constants[1]] = constants[2];
        table[constants[16]] = constants[1];
        table[constants[21]] = constants[2];
        table[constants[10]] = constants[1];
        table[constants[7]] = constants[2];
        table[constants[15]] = constants[1];
        // counts alternates 0 and 1 from entry 1 on: {0, 0, 1, 0, 1, 0, 1}.
        counts = table;
        table = new int[constants[18]];
        table[constants[2]] = constants[2];
        table[constants[1]] = constants[23];
        table[constants[16]] = constants[24];
        table[constants[21]] = constants[25];
        table[constants[10]] = constants[26];
        table[constants[7]] = constants[27];
        table[constants[15]] = constants[28];
        rewardTypes = table;
        table = new int[constants[18]];
        table[constants[2]] = constants[5];
        table[constants[1]] = constants[42];
        table[constants[16]] = constants[49];
        table[constants[21]] = constants[50];
        table[constants[10]] = constants[51];
        table[constants[7]] = constants[52];
        table[constants[15]] = constants[53];
        // altSlots works out to {-1, 40, 49, 58, 67, 76, 85}; targetSlots and skillSlots below are
        // the same series shifted by 1 and by 2.
        altSlots = table;
        table = new int[constants[18]];
        table[constants[2]] = constants[5];
        table[constants[1]] = constants[54];
        table[constants[16]] = constants[38];
        table[constants[21]] = constants[55];
        table[constants[10]] = constants[56];
        table[constants[7]] = constants[57];
        table[constants[15]] = constants[58];
        targetSlots = table;
        table = new int[constants[18]];
        table[constants[2]] = constants[5];
        table[constants[1]] = constants[59];
        table[constants[16]] = constants[60];
        table[constants[21]] = constants[61];
        table[constants[10]] = constants[62];
        table[constants[7]] = constants[63];
        table[constants[15]] = constants[64];
        skillSlots = table;
    }

    public static void clears() {
    }
}
