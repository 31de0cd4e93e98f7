/**
 * Runs a scripted sequence of game steps, one step per call to runAction, chosen by the value of
 * actor.hitPoints from 9 to 16 and, inside most steps, by actor.pad.button. Lower values go to the
 * AutoMissionTask base class. Each step either works directly, by sending NetworkManager requests
 * and blocking with Sleeper.sleep or polling loops, or first makes sure GameConfig.mode holds a
 * required value and otherwise calls queueAction and returns, so a later call retries. The static
 * initializer fills the constants array and seven lookup tables before any instance exists. The
 * constructor's slot, and actor.stats.skillIndex, pick entries from those tables. isDone reports
 * true once skillPoints reaches 20.
 */
public class AutoQuestTask extends AutoMissionTask {

    /**
     * Index into skillIds, skillLevels, skillFlags, skillSlots and skillTypes, read only by step
     * 9. It is set once in the constructor. Zero makes step 9 show a fixed message and call
     * Settings.close() instead of proceeding, since every table holds 0 or -1 at index 0.
     */
    private int slot;

    public static void clears() {
    }


    /**
     * The comparison helpers below each wrap a single operator and have no side effects, so every
     * branch condition in runAction is a call to one of them. A negated call such as
     * !isNotEqual(a, b) therefore means a == b, and !isAtLeast(a, b) means a < b.
     */
    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }

    private static boolean isAbove(int i, int i1) {
        return i > i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isBelow(int i, int i1) {
        return i < i1;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Returns -1, 0 or 1 for less, equal or greater. Step 13 treats a non-negative result as
     * elapsed time having reached the spell lifetime.
     */
    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * Every numeric literal in this class is read from this array by index, so changing one entry
     * changes every site that reads it. For example, constants[5] is -1 and constants[6] is -2,
     * the values most often passed to queueAction, prepareAction and completeAction.
     */
    private static int[] constants;
    /**
     * Must run before any read of constants or of the tables, and cinitclone calls it first for
     * that reason. It fills all 65 indices, 0 through 64.
     */
    private static void initConstants() {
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


    @Override
    public void runAction(final Actor actor, byte bt2, byte bt3) {
        // constants[3] is 9, so hitPoints 0 to 8 go to the base class. Values 9 to 16 select a
        // case below. Any value above 16 matches no case, and the method returns without acting.
        if (isBelow(actor.hitPoints, constants[3])) {
            super.runAction(actor, bt2, bt3);
        }
        else {
            switch (actor.hitPoints) {
                case 9: {
                    // A nonzero skillIndex means the step only needs mode 28 (constants[4]). In
                    // that mode it calls prepareAction(-1) then completeAction(-1, 1); otherwise
                    // it queues mode 28 and stops. The same check-mode-then-queue pattern recurs
                    // in every case.
                    if (isTrue(actor.stats.skillIndex)) {
                        if (isEqual(GameConfig.mode, constants[4])) {
                            prepareAction(constants[5]);
                            completeAction(constants[5], constants[1]);
                        }
                        else {
                            queueAction(constants[4], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isZero(this.slot)) {
                        final String str = "Hãy vào lớp!";
                        World.showMessage(str);
                        Settings.close();
                        return;
                    }
                    // The slot picks the mode this step needs: slots 1 and 2 give 1, slots 3 and 4
                    // give 72, and slots 5 and 6 give 27. The queueAction call here passes -2
                    // (constants[6]) as its second argument.
                    final int n2 = skillIds[this.slot];
                    if (isNotEqual(GameConfig.mode, n2)) {
                        queueAction(n2, constants[6], constants[5], constants[5]);
                        return;
                    }
                    // With mode 5 set, each non-null active box whose profile frame is 22 or 27 is
                    // sent by its currentX.
                    World.setMode(constants[7], constants[1], constants[2]);
                    for (int i = constants[2]; isBelow(i, actor.activeBoxes.length); ++i) {
                        final Slot slot = actor.activeBoxes[i];
                        if (isNotNull(slot) && (!isNotEqual(slot.profile.frame, constants[8]) || isEqual(slot.profile.frame, constants[9]))) {
                            NetworkManager.getInstance().sendItem(slot.currentX);
                        }
                    }
                    Sleeper.sleep(1000L);
                    // After a one-second pause, the item in bag slot 1 is used if present. Its
                    // profile frame is cast to short for useItem.
                    final Slot pickable = actor.bagSlots[constants[1]];
                    if (isNotNull(pickable)) {
                        NetworkManager.getInstance().useItem((short) pickable.profile.frame);
                        Audio.playClick();
                    }
                    // Arguments come from the slot tables. For example, slot 2 gives setMode(9, 1,
                    // 1) and slot 5 gives setMode(11, 1, 0).
                    World.setMode(skillLevels[this.slot], constants[1], skillFlags[this.slot]);
                    // Polls once per second and leaves only when findItemById returns non-null for
                    // skillSlots[slot]. For slot 1, that id is 94.
                    do {
                        Sleeper.sleep(1000L);
                    } while (!isNotNull(Actor.findItemById(skillSlots[this.slot])));
                    // skillTypes gives a second id; for slot 1 it is 40. The item with that id is
                    // sent before the skillSlots item, and each is sent only if found.
                    final Slot itemById = Actor.findItemById(skillTypes[this.slot]);
                    if (isNotNull(itemById)) {
                        NetworkManager.getInstance().sendItem(itemById.currentX);
                    }
                    final Slot itemById2 = Actor.findItemById(skillSlots[this.slot]);
                    if (isNotNull(itemById2)) {
                        NetworkManager.getInstance().sendItem(itemById2.currentX);
                    }
                    Sleeper.sleep(1000L);
                    // Mode 4 is set, then sendSkill goes out for each active box whose frame is
                    // below 10, equal to 16 or 17, or whose category is 23.
                    World.setMode(constants[10], constants[2], constants[2]);
                    for (int j = constants[2]; isBelow(j, actor.activeBoxes.length); ++j) {
                        final Slot slot2 = actor.activeBoxes[j];
                        if (isNotNull(slot2) && (!isAtLeast(slot2.profile.frame, constants[11]) || !isNotEqual(slot2.profile.frame, constants[12]) || !isNotEqual(slot2.profile.frame, constants[13]) || isEqual(slot2.profile.category, constants[14]))) {
                            NetworkManager.getInstance().sendSkill(slot2.currentX, slot2.currentX);
                        }
                    }
                    // flush is called once after the whole loop rather than once per box.
                    NetworkManager.getInstance().flush();
                    Audio.playDone();
                    return;
                }
                case 10: {
                    // Three sub-states map to a required mode and a completeAction code. Button 0
                    // needs mode 28 and gives code 5. Button 1 needs mode 4 and gives code 6.
                    // Button 2 needs mode 46 and gives code 7. Any other button value breaks out
                    // and does nothing.
                    if (isZero(actor.pad.button)) {
                        if (isEqual(GameConfig.mode, constants[4])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[7], constants[1]);
                        }
                        else {
                            this.queueAction(constants[4], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[1])) {
                        if (isEqual(GameConfig.mode, constants[10])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[15], constants[1]);
                        }
                        else {
                            this.queueAction(constants[10], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[16])) {
                        if (isEqual(GameConfig.mode, constants[17])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[18], constants[1]);
                        }
                        else {
                            this.queueAction(constants[17], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    break;
                }
                case 11: {
                    if (isZero(actor.pad.button)) {
                        if (isEqual(GameConfig.mode, constants[4])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[4], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[1])) {
                        // Button 1 first sends an action for the label of every non-null actor in
                        // World.actors. It then looks up actor 13, which is acted on only if it
                        // exists and its state is not 15.
                        for (int k = constants[2]; isBelow(k, World.actors.size()); ++k) {
                            final Actor actor2 = (Actor) World.actors.elementAt(k);
                            if (isNotNull(actor2)) {
                                NetworkManager.getInstance().sendAction(actor2.label);
                            }
                        }
                        // cursor is not declared in this class, so it is inherited. It records
                        // where the previous weight scan stopped, so successive calls rotate
                        // through the candidates.
                        int cursorA = this.cursor;
                        final World current = World.getCurrent();
                        final Actor findActor = World.findActor(constants[19]);
                        if (isNotNull(findActor) && isNotEqual(findActor.state, constants[20])) {
                            // Scrolls to the found actor only when it is more than 22 away on
                            // either axis from Actor.instance().
                            if (!isAtMost(Math.abs(findActor.posX - Actor.instance().posX), constants[8]) || isAbove(Math.abs(findActor.posY - Actor.instance().posY), constants[8])) {
                                Actor.scrollTo(findActor.posX, findActor.posY);
                            }
                            NetworkManager.getInstance().sendMove();
                            Audio.playMove();
                            int n3 = constants[5]; // target index
                            int n4 = constants[2]; // max weight
                            // Wraps an out-of-range cursor into 0..length-1: a negative cursor
                            // becomes the last index, and a cursor at or past length becomes 0. If
                            // weights is empty, the modulo below divides by zero and throws
                            // ArithmeticException.
                            if (isNegative(cursorA)) {
                                cursorA = current.weights.length - constants[1];
                            }
                            else if (isAtLeast(cursorA, current.weights.length)) {
                                cursorA = constants[2];
                            }
                            // Visits every index once, starting just after cursorA and wrapping,
                            // but never cursorA itself. It keeps the largest weight that is below
                            // 20 and above the running maximum, which starts at 0. Ties keep the
                            // first one seen. Example: weights {5, 19, 25, 3} with cursor 0 visits
                            // 1, 2, 3 and picks index 1, because 25 is not below 20. With a single
                            // weight, the loop body never runs and the target stays -1.
                            for (int n5 = (cursorA + constants[1]) % current.weights.length; isNotEqual(n5, cursorA); n5 = (n5 + constants[1]) % current.weights.length) {
                                if (isBelow(current.weights[n5], constants[0]) && isAbove(current.weights[n5], n4)) {
                                    n3 = n5;
                                    n4 = current.weights[n5];
                                }
                            }
                            // Storing the chosen index, or -1 if none qualified, makes the next
                            // scan start after it. A stored -1 is wrapped to the last index on the
                            // next call.
                            this.cursor = n3;
                            NetworkManager.getInstance().sendAction(n3, constants[5]);
                            GameConfig.applyChanges();
                            Sleeper.sleep(100L);
                        }
                        else {
                            // When actor 13 is missing or in state 15, the cursor returns to
                            // GameConfig.defaultCursor.
                            this.cursor = GameConfig.defaultCursor;
                        }
                        return;
                    }
                    break;
                }
                case 12: {
                    if (isZero(actor.pad.button)) {
                        if (isEqual(GameConfig.mode, constants[21])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[21], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    // bl2 is 1 when the item was taken from a fixed bag slot and must be used
                    // before merging. It is 0 when the item was found by id. itemId stays -1
                    // unless a branch sets it, and it is passed to prepareAction when nothing is
                    // found.
                    int bl2 = constants[2];
                    int itemId = constants[5];
                    Slot pickable2 = null;
                    if (isEqual(actor.pad.button, constants[1])) {
                        bl2 = constants[1];
                        // skill index to item id map
                        final int[] slotMap = new int[constants[18]];
                        slotMap[constants[2]] = constants[22]; // skill 0 -> item 194
                        slotMap[constants[1]] = constants[23]; // skill 1 -> item 94
                        slotMap[constants[16]] = constants[24]; // skill 2 -> item 114
                        slotMap[constants[21]] = constants[25]; // skill 3 -> item 99
                        slotMap[constants[10]] = constants[26]; // skill 4 -> item 109
                        slotMap[constants[7]] = constants[27]; // skill 5 -> item 105
                        slotMap[constants[15]] = constants[28]; // skill 6 -> item 119
                        // skillIndex must be 0 to 6, because slotMap has 7 entries.
                        itemId = slotMap[actor.stats.skillIndex];
                        pickable2 = actor.bagSlots[constants[1]];
                        if (isNull(pickable2)) {
                            bl2 = constants[2];
                            pickable2 = Actor.findItemById(itemId);
                        }
                    }
                    else if (isEqual(actor.pad.button, constants[16])) {
                        bl2 = constants[1];
                        itemId = constants[29];
                        pickable2 = actor.bagSlots[constants[3]];
                        if (isNull(pickable2)) {
                            bl2 = constants[2];
                            pickable2 = Actor.findItemById(constants[29]);
                        }
                    }
                    else if (isEqual(actor.pad.button, constants[21])) {
                        bl2 = constants[1];
                        int n6 = (isEqual(actor.depthLevel, constants[1])) ? constants[30] : constants[31];
                        pickable2 = actor.bagSlots[constants[32]];
                        if (isNull(pickable2)) {
                            bl2 = constants[2];
                            pickable2 = Actor.findItemById(itemId = n6);
                        }
                    }
                    // No item was found, including for any button value above 3. The step then
                    // needs mode 4 and passes the wanted id to prepareAction.
                    if (isNull(pickable2)) {
                        if (isEqual(GameConfig.mode, constants[10])) {
                            this.prepareAction(itemId);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[10], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    // The item's kind picks which World tables give its half width and its second
                    // measure. If none of isFull, isValid or isSelected holds, both stay 0, and
                    // the size check below passes whenever sumPartWeights and rangeY are
                    // non-negative.
                    int halfW = constants[2];
                    int n8 = constants[2];
                    if (isTrue(pickable2.isFull() ? 1 : 0)) {
                        halfW = World.widths[pickable2.frame] / constants[16];
                        n8 = World.frameOffsets[pickable2.frame];
                    }
                    else if (isTrue(pickable2.isValid() ? 1 : 0)) {
                        halfW = World.heights[pickable2.frame] / constants[16];
                        n8 = World.offsets2[pickable2.frame];
                    }
                    else if (isTrue(pickable2.isSelected() ? 1 : 0)) {
                        halfW = World.bigWidths[pickable2.frame] / constants[16];
                        n8 = World.bigHeights[pickable2.frame];
                    }
                    // Compares twice each measure, using shift by 1. For example, a width of 30
                    // gives halfW 15, so sumPartWeights must be at least 30, and twice n8 must not
                    // exceed rangeY.
                    if (isAtMost(halfW << constants[1], Actor.sumPartWeights()) && !isAbove(n8 << constants[1], actor.rangeY)) {
                        if (isNotEqual(GameConfig.mode, constants[8])) {
                            this.queueAction(constants[8], constants[6], constants[5], constants[5]);
                            return;
                        }
                        if (isTrue(bl2)) {
                            NetworkManager.getInstance().useItem((int) pickable2.profile.frame);
                            Audio.playClick();
                        }
                        // The item's frame is saved so the loop can stop as soon as it changes. At
                        // most 2 rounds run, each building a fresh 18-entry selectedSlots array.
                        final int frame = pickable2.frame;
                        World.setMode(constants[15], constants[2], constants[2]);
                        Audio.playClick();
                        World.selected = pickable2;
                        for (int frame2 = constants[2]; isBelow(frame2, constants[16]) && isEqual(pickable2.frame, frame); ++frame2) {
                            World.selectedSlots = new Slot[constants[33]];
                            int n9 = constants[2];
                            int n10 = constants[2];
                            // Moves active boxes with profile frame 26 and category at most 3 out
                            // of actor.activeBoxes, nulling them there, until the summed widths of
                            // their categories reach halfW. Example: halfW 15 and widths of 10
                            // take two boxes, since 10 is below 15 but 20 is not.
                            for (int frame3 = constants[2]; isBelow(frame3, actor.activeBoxes.length) && isBelow(n10, halfW); ++frame3) {
                                final Slot slot3 = actor.activeBoxes[frame3];
                                if (isNotNull(slot3) && isEqual(slot3.profile.frame, constants[34]) && isAtMost(slot3.profile.category, constants[21])) {
                                    actor.activeBoxes[frame3] = null;
                                    World.selectedSlots[n9++] = slot3;
                                    n10 += World.widths[slot3.profile.category];
                                }
                            }
                            // Resends every three seconds and leaves only once
                            // World.selectedSlots[0] reads null.
                            do {
                                Sleeper.sleep(3000L);
                                NetworkManager.getInstance().sendSkill(pickable2, World.selectedSlots);
                                Audio.playClick();
                            } while (!isNull(World.selectedSlots[constants[2]]));
                        }
                        World.selected = null;
                        NetworkManager.getInstance().sendItem(pickable2.currentX);
                        // All audio stops only when the item's frame rose during the merge rounds.
                        if (isAbove(pickable2.frame, frame)) {
                            Audio.stopAll();
                        }
                    }
                    else if (isEqual(GameConfig.mode, constants[17])) {
                        this.prepareAction(constants[1]);
                        this.completeAction(constants[5], constants[1]);
                    }
                    else {
                        this.queueAction(constants[17], constants[5], constants[5], constants[5]);
                    }
                    return;
                }
                case 13: {
                    final Slot slot4 = actor.bagSlots[constants[1]];
                    // Runs only when bag slot 1 holds an item whose frame is below 2, sized from
                    // bigWidths and bigHeights. Unlike step 12, both doubled measures use at-most
                    // checks. The item is always used first, and sendSkill gets false as its third
                    // argument.
                    if (isNotNull(slot4) && isBelow(slot4.frame, constants[16])) {
                        final int n11 = World.bigWidths[slot4.frame] / constants[16];
                        final int n12 = World.bigHeights[slot4.frame];
                        if (isAtMost(n11 << constants[1], Actor.sumPartWeights()) && isAtMost(n12 << constants[1], actor.rangeY)) {
                            if (isNotEqual(GameConfig.mode, constants[8])) {
                                this.queueAction(constants[8], constants[6], constants[5], constants[5]);
                                return;
                            }
                            NetworkManager.getInstance().useItem((int) slot4.profile.frame);
                            Audio.playClick();
                            final int frame4 = slot4.frame;
                            World.setMode(constants[15], constants[2], constants[2]);
                            Audio.playClick();
                            World.selected = slot4;
                            for (int k = constants[2]; isBelow(k, constants[16]) && isEqual(slot4.frame, frame4); ++k) {
                                World.selectedSlots = new Slot[constants[33]];
                                int n13 = constants[2];
                                int n14 = constants[2];
                                for (int l = constants[2]; isBelow(l, actor.activeBoxes.length) && isBelow(n14, n11); ++l) {
                                    final Slot slot5 = actor.activeBoxes[l];
                                    if (isNotNull(slot5) && isEqual(slot5.profile.frame, constants[34]) && isAtMost(slot5.profile.category, constants[21])) {
                                        actor.activeBoxes[l] = null;
                                        World.selectedSlots[n13++] = slot5;
                                        n14 += World.widths[slot5.profile.category];
                                    }
                                }
                                do {
                                    Sleeper.sleep(3000L);
                                    NetworkManager.getInstance().sendSkill(slot4, World.selectedSlots, constants[2] != 0);
                                    Audio.playClick();
                                } while (!isNull(World.selectedSlots[constants[2]]));
                            }
                            World.selected = null;
                            NetworkManager.getInstance().sendItem(slot4.currentX);
                            return;
                        }
                        // The size check failed, so the step needs mode 4 and calls
                        // prepareAction(1).
                        if (isEqual(GameConfig.mode, constants[10])) {
                            this.prepareAction(constants[1]);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[10], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    else {
                        // With no usable bag item, the button picks the mode the combat part
                        // needs. Button 0 queues mode 4, button 1 needs 56, button 2 needs 0, and
                        // any other value needs 73.
                        if (isZero(actor.pad.button)) {
                            if (isEqual(GameConfig.mode, constants[10])) {
                                this.prepareAction(constants[5]);
                                this.completeAction(constants[5], constants[1]);
                            }
                            else {
                                this.queueAction(constants[10], constants[5], constants[5], constants[5]);
                            }
                            return;
                        }
                        int n15;
                        if (isEqual(actor.pad.button, constants[1])) {
                            n15 = constants[35];
                        }
                        else if (isEqual(actor.pad.button, constants[16])) {
                            n15 = constants[2];
                        }
                        else {
                            n15 = constants[36];
                        }
                        if (isNotEqual(GameConfig.mode, n15)) {
                            // Outside the combat mode, bt2 must be the current mode before
                            // anything else happens.
                            if (isNotEqual(GameConfig.mode, bt2)) {
                                super.queueAction(bt2, constants[6], constants[5], constants[5]);
                                return;
                            }
                            // Example: countdown 7 requires rangeY of at least 300 × 3 = 900. It
                            // then sets mode 3 and sends sendAction(7, 1, 3). Otherwise, or
                            // whenever countdown is 10 or more, it switches to mode bt3 and
                            // targets it.
                            if (isBelow(World.countdown, constants[11]) && isAtLeast(actor.rangeY, constants[37] * (constants[11] - World.countdown))) {
                                World.setMode(constants[21], constants[2], constants[2]);
                                NetworkManager.getInstance().sendAction(constants[18], constants[1], constants[11] - World.countdown);
                                Audio.playError();
                            }
                            else {
                                World.setMode(bt3, constants[2], constants[2]);
                                NetworkManager.getInstance().sendTarget(bt3, constants[2]);
                                GameConfig.applyChanges();
                            }
                            return;
                        }
                        // removeItem(16) runs when duration is positive and below half of
                        // cooldownMax. The second test also requires a positive duration but
                        // compares cooldown4 with half of cooldown4Max before calling
                        // removeItem(17).
                        if (isBelow(actor.duration, actor.cooldownMax / constants[16]) && isPositive(actor.duration)) {
                            actor.removeItem(constants[12]);
                        }
                        if (isBelow(actor.cooldown4, actor.cooldown4Max / constants[16]) && isPositive(actor.duration)) {
                            actor.removeItem(constants[13]);
                        }
                        if (isPositive(World.actors.size())) {
                            // Only the first entry of World.actors is targeted. The view scrolls
                            // to it when it lies outside the spell's baseX or baseWidth range,
                            // using maxX - 50 as the x coordinate if the actor is at or beyond
                            // GameConfig.maxX.
                            final Actor actor3 = (Actor) World.actors.elementAt(constants[2]);
                            if (isNotNull(actor3)) {
                                final Spell spell = Combat.spell;
                                if (!isAtMost(MathUtil.abs(actor.posX - actor3.posX), spell.baseX) || isAbove(MathUtil.abs(actor.posY - actor3.posY), spell.baseWidth)) {
                                    int posX;
                                    if (isBelow(actor3.posX, GameConfig.maxX)) {
                                        posX = actor3.posX;
                                    }
                                    else {
                                        posX = GameConfig.maxX - constants[38];
                                    }
                                    Actor.scrollTo(posX, actor3.posY);
                                }
                                // Both vectors are cleared, so the request carries exactly one
                                // selected actor.
                                Combat.highlights.removeAllElements();
                                Combat.selection.removeAllElements();
                                Combat.selection.addElement(actor3);
                                NetworkManager.getInstance().sendSkill(Combat.highlights, Combat.selection, constants[1]);
                                // Once the elapsed time reaches spell.lifetime, the timer
                                // restarts, flashing is set, and the actor walks to the frame
                                // given by spell.graphic.shift.
                                if (isNonNegative(compareLongs(System.currentTimeMillis() - spell.startTime, spell.lifetime))) {
                                    spell.startTime = System.currentTimeMillis();
                                    spell.flashing = (constants[1] != 0);
                                    actor.walkTo(World.frames[spell.graphic.shift], constants[2]);
                                }
                            }
                        }
                        return;
                    }
                }
                case 14: {
                    final Slot itemById3;
                    // With at least 15 skill points and the skillItems entry for the current
                    // skillIndex present, that item is sent once and the call pauses a second,
                    // before any button branch runs.
                    if (isAtLeast(actor.skillPoints, constants[20]) && isNotNull(itemById3 = Actor.findItemById(skillItems[actor.stats.skillIndex]))) {
                        final String str2 = "Học sách kĩ năng";
                        World.showMessage(str2);
                        NetworkManager.getInstance().sendItem(itemById3.currentX);
                        Sleeper.sleep(1000L);
                    }
                    if (isZero(actor.pad.button)) {
                        if (isEqual(GameConfig.mode, constants[39])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[39], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[1])) {
                        // The spot search runs only in mode 29 with the cursor at its default.
                        // Otherwise mode 29 is queued and the current cursor is passed along.
                        if (isEqual(GameConfig.mode, constants[39]) && isEqual(this.cursor, GameConfig.defaultCursor)) {
                            // Squared radius, so distances compare without square roots. A
                            // negative radius gives -1, which lets the first matching spot through
                            // at any distance, after which only strictly nearer spots replace it.
                            // Example: radius 10 gives 100, and a spot at offset (6, 8) has 100,
                            // so it is rejected.
                            int n17 = isNegative(Settings.radius) ? constants[5] : (Settings.radius * Settings.radius);
                            Sprite2 obj = null;
                            for (int n19 = constants[2]; isBelow(n19, World.spots.size()); ++n19) {
                                final Sprite2 obj2 = (Sprite2) World.spots.elementAt(n19);
                                final int n20 = Math.abs(obj2.baseX - actor.posX);
                                final int n21 = Math.abs(obj2.baseY - actor.posY);
                                final int n22 = n20 * n20 + n21 * n21;
                                // A spot qualifies if it is not yet visible, its animation kind is
                                // 212, and either more than 2 slots are empty or an object of type
                                // 212 is already held.
                                if (isZero(obj2.visible ? 1 : 0) && isEqual(obj2.animation.kind, constants[40]) && (!isAtMost(Actor.countEmptySlots(), constants[16]) || isTrue(Actor.hasObjectOfType(constants[40]) ? 1 : 0)) && (!isNonNegative(n17) || isBelow(n22, n17))) {
                                    n17 = n22;
                                    obj = obj2;
                                }
                            }
                            if (isNull(obj)) {
                                // Without a candidate, the cursor advances modulo 30.
                                this.cursor = (this.cursor + constants[1]) % constants[41];
                                return;
                            }
                            Actor.scrollTo(obj.currentX, obj.currentY);
                            NetworkManager.getInstance().sendQuery(obj.type);
                            for (int n23 = constants[2]; isBelow(n23, constants[7]) && isZero(Audio.isPlaying() ? 1 : 0); ++n23) {
                            }
                            // Marking the spot visible keeps it out of later searches, since the
                            // filter above requires visible to be false.
                            obj.visible = (constants[1] != 0);
                        }
                        else {
                            this.queueAction(constants[39], this.cursor, constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[16])) {
                        if (isEqual(GameConfig.mode, constants[42])) {
                            // Unlike the other branches, completeAction(15, 1) runs before
                            // prepareAction(213).
                            this.completeAction(constants[20], constants[1]);
                            this.prepareAction(constants[43]);
                        }
                        else {
                            this.queueAction(constants[42], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    break;
                }
                case 15: {
                    // Button 0 needs mode 8. Any other button needs mode bt2, then switches to
                    // bt3, stops all audio and calls Combat.finish.
                    if (isZero(actor.pad.button)) {
                        if (isEqual(GameConfig.mode, constants[32])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[32], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isNotEqual(GameConfig.mode, bt2)) {
                        super.queueAction(bt2, constants[6], constants[5], constants[5]);
                        return;
                    }
                    World.setMode(bt3, constants[2], constants[2]);
                    Audio.stopAll();
                    Combat.finish();
                    return;
                }
                case 16: {
                    final Slot itemById2;
                    // Same as the item step in case 14, but the threshold is 20 skill points and
                    // the id comes from bookIds.
                    if (isAtLeast(actor.skillPoints, constants[0]) && isNotNull(itemById2 = Actor.findItemById(bookIds[actor.stats.skillIndex]))) {
                        final String str3 = "Học sách kĩ năng";
                        World.showMessage(str3);
                        NetworkManager.getInstance().sendItem(itemById2.currentX);
                        Sleeper.sleep(1000L);
                    }
                    // Button 0 needs mode 8. Button 1 needs mode 63 and gives code 23. Button 2
                    // needs mode 47 and gives code 24. Any other button does nothing.
                    if (isZero(actor.pad.button)) {
                        if (isEqual(GameConfig.mode, constants[32])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[5], constants[1]);
                        }
                        else {
                            this.queueAction(constants[32], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[1])) {
                        if (isEqual(GameConfig.mode, constants[44])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[14], constants[1]);
                        }
                        else {
                            this.queueAction(constants[44], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    if (isEqual(actor.pad.button, constants[16])) {
                        if (isEqual(GameConfig.mode, constants[45])) {
                            this.prepareAction(constants[5]);
                            this.completeAction(constants[46], constants[1]);
                        }
                        else {
                            this.queueAction(constants[45], constants[5], constants[5], constants[5]);
                        }
                        return;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        final String str = "Auto Nhiệm Vụ 20";
        return str;
    }

    /**
     * Seven-entry tables built by cinitclone. The first five are indexed by slot in step 9.
     * skillItems and bookIds are indexed by actor.stats.skillIndex in steps 14 and 16.
     */
    private static int[] skillIds;
    private static int[] skillLevels;
    private static int[] skillFlags;
    private static int[] skillSlots;
    private static int[] skillTypes;
    private static int[] skillItems;
    private static int[] bookIds;

    /**
     * super.init() runs before the slot is stored. The slot is not range-checked, so a value
     * outside 0 to 6 throws ArrayIndexOutOfBoundsException once step 9 indexes the tables.
     */
    public AutoQuestTask(final int slot) {
        super.init();
        this.slot = slot;
    }

    @Override
    public boolean isDone(final Actor actor) {
        // The threshold is 20 (constants[0]): 19 skill points returns false and 20 returns true.
        if (isAtLeast(actor.skillPoints, constants[0])) {
            final int n = constants[1];
            return n != 0;
        }
        final int n2 = constants[2];
        return n2 != 0;
    }

    /**
     * Fills each table through the index constants 0, 1, 16, 21, 10, 7, 15, which hold 0 to 6 in
     * order, and length constants[18], which is 7. Entries 1 to 6 of skillSlots repeat the item
     * ids of step 12's map (94, 114, 99, 109, 105, 119), but entry 0 is 0.
     */
    public static void cinitclone() {
        initConstants();
        int[] elementData0 = new int[constants[18]];
        elementData0[constants[2]] = constants[2];
        elementData0[constants[1]] = constants[1];
        elementData0[constants[16]] = constants[1];
        elementData0[constants[21]] = constants[47];
        elementData0[constants[10]] = constants[47];
        elementData0[constants[7]] = constants[9];
        elementData0[constants[15]] = constants[9];
        skillIds = elementData0;

        int[] elementData1 = new int[constants[18]];
        elementData1[constants[2]] = constants[2];
        elementData1[constants[1]] = constants[3];
        elementData1[constants[16]] = constants[3];
        elementData1[constants[21]] = constants[11];
        elementData1[constants[10]] = constants[11];
        elementData1[constants[7]] = constants[48];
        elementData1[constants[15]] = constants[48];
        skillLevels = elementData1;

        int[] elementData2 = new int[constants[18]];
        elementData2[constants[2]] = constants[2];
        elementData2[constants[1]] = constants[2];
        elementData2[constants[16]] = constants[1];
        elementData2[constants[21]] = constants[2];
        elementData2[constants[10]] = constants[1];
        elementData2[constants[7]] = constants[2];
        elementData2[constants[15]] = constants[1];
        skillFlags = elementData2;

        int[] elementData3 = new int[constants[18]];
        elementData3[constants[2]] = constants[2];
        elementData3[constants[1]] = constants[23];
        elementData3[constants[16]] = constants[24];
        elementData3[constants[21]] = constants[25];
        elementData3[constants[10]] = constants[26];
        elementData3[constants[7]] = constants[27];
        elementData3[constants[15]] = constants[28];
        skillSlots = elementData3;

        int[] elementData4 = new int[constants[18]];
        elementData4[constants[2]] = constants[5];
        elementData4[constants[1]] = constants[42];
        elementData4[constants[16]] = constants[49];
        elementData4[constants[21]] = constants[50];
        elementData4[constants[10]] = constants[51];
        elementData4[constants[7]] = constants[52];
        elementData4[constants[15]] = constants[53];
        skillTypes = elementData4;

        int[] elementData5 = new int[constants[18]];
        elementData5[constants[2]] = constants[5];
        elementData5[constants[1]] = constants[54];
        elementData5[constants[16]] = constants[38];
        elementData5[constants[21]] = constants[55];
        elementData5[constants[10]] = constants[56];
        elementData5[constants[7]] = constants[57];
        elementData5[constants[15]] = constants[58];
        skillItems = elementData5;

        int[] elementData6 = new int[constants[18]];
        elementData6[constants[2]] = constants[5];
        elementData6[constants[1]] = constants[59];
        elementData6[constants[16]] = constants[60];
        elementData6[constants[21]] = constants[61];
        elementData6[constants[10]] = constants[62];
        elementData6[constants[7]] = constants[63];
        elementData6[constants[15]] = constants[64];
        bookIds = elementData6;
    }

    static {
        // Runs at class initialization, so constants and all seven tables exist before any
        // constructor or static read.
        Static.regClass(29);
        AutoQuestTask.cinitclone();
    }
}
