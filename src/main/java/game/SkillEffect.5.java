package game;

// A skill effect sprite: draws its frames, advances its animation and position each tick,
// picks its frame data from its state, and holds its owner and target.
public final class SkillEffect extends SpriteGroup {

    /**
     * Rows are indexed by skillId minus constants[4], as in readTable.
     */
    private static byte[][] skillSequences;
    /**
     * Indexed directly by skillId in updateMotion.
     */
    public static SpriteData[] skillData;
    public int posX;
    public int posY;
    private int phase;
    private int radius;
    private int frameIndex;
    private int phase2;
    private int animIndex;
    private int currentFrame;
    private int cycleIndex;
    public int skillId;
    public int hitPoints;
    public int facing = constants[0];
    private byte direction;
    public int targetX;
    public int targetY;
    public boolean dead;
    public boolean blocked;
    public boolean active;
    private short actionState;
    private TemplateEntry owner;
    public short layer;
    public int counter;
    private long startTime;
    public Actor mob;
    public boolean hidden;
    private Actor pendingTarget;
    private Actor target;
    private byte attackDelay;
    public short anchorX;
    public boolean active2;
    public int posY2;
    public boolean active3;
    private long lastTime;
    private static int[] constants;
    private SkillEffect parent;

    public final void paintTop(ScaledGraphics g, int x, int y) {
        try {
            // Steps the frame cycle every constants[2] ticks, except while hitPoints equals
            // constants[13]. The cycle wraps to index constants[1] after the last entry of extra.
            if (isZero(Clock.tick % constants[2]) && notEqual(hitPoints, constants[13])) {
                cycleIndex += constants[0];
                if (isGreater(cycleIndex, getEntry().extra.length - constants[0])) {
                    cycleIndex = constants[1];
                }
                currentFrame = getEntry().extra[cycleIndex];
            }
            DataTables df = getEntry().frames[currentFrame];
            int i = constants[1];
            while (lessThan(i, df.shortData2.length)) {
                // paintTop draws only pieces with nonzero byteData3 and paintBottom draws the
                // rest, so each piece is drawn by exactly one of them.
                if (isNonZero(df.byteData3[i])) {
                    SpriteData set = getEntry();
                    int frameIdx = df.byteData[i];
                    int l = set.layers[frameIdx].left;
                    int t = set.layers[frameIdx].top;
                    int regionW = set.layers[frameIdx].right;
                    int regionH = set.layers[frameIdx].bottom;
                    int dx = df.shortData2[i];
                    short dy = df.shortData[i];

                    // Clamp the source rectangle to the first image. An origin past an edge
                    // resets, then an overhang is trimmed: image width 64, left 50 and region
                    // width 20 gives 14.
                    if (isGreater(l, getEntry().images[constants[1]].getWidth())) {
                        l = constants[1];
                    }
                    if (isGreater(t, getEntry().images[constants[1]].getHeight())) {
                        t = constants[1];
                    }
                    if (isGreater(l + regionW, getEntry().images[constants[1]].getWidth())) {
                        regionW = getEntry().images[constants[1]].getWidth() - l;
                    }
                    if (isGreater(t + regionH, getEntry().images[constants[1]].getHeight())) {
                        regionH = getEntry().images[constants[1]].getHeight() - t;
                    }
                    // Destination x is mirrored around x, so a piece at offset dx spans
                    // x-(dx+regionW) to x-dx.
                    g.drawRegion(getEntry().images[constants[1]], l, t, regionW, regionH, constants[2], x + -(dx + regionW),
                            y + dy, constants[1]);
                }
                i++;
            }
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer().append("Err paintTopMobNew:").append(skillId).toString());
        }
    }

    private static boolean refEquals(Object a, Object b) {
        return a == b;
    }

    public final void reset() {
        counter = constants[1];
        lastTime = System.currentTimeMillis();
        // Both branches clear hidden alike. Without a mob, counter, hitPoints, phase, radius and
        // phase2 are reset too.
        if (isNotNull(mob)) {
            hidden = constants[0] != 0;
        } else {
            hidden = constants[0] != 0;
            counter = constants[1];
            hitPoints = constants[0];
            phase = constants[112];
            radius = -facing << constants[2];
            phase2 = constants[1];
        }
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private int getCode(int i) {
        // j is i modulo constants[18]. The first matching skill id decides; a j its branch does
        // not list, or any other skill id, gives constants[1].
        int j = i % constants[18];
        if (equalInts(skillId, constants[24])) {
            switch (j) {
            case 0:
                return constants[18];

            case 1:
                return constants[44];

            case 2:
                return constants[46];

            case 3:
                return constants[9];
            }
        } else if (equalInts(skillId, constants[4])) {
            switch (j) {
            case 0:
                return constants[0];

            case 1:
                return constants[2];

            case 2:
                return constants[13];

            case 3:
                return constants[45];

            case 4:
                return constants[18];
            }
        } else if (equalInts(skillId, constants[5])) {
            switch (j) {
            case 0:
                return constants[1];

            case 1:
                return constants[2];

            case 2:
                return constants[13];

            case 3:
                return constants[45];

            case 4:
                return constants[18];
            }
        } else if (equalInts(skillId, constants[6])) {
            switch (j) {
            case 0:
                return constants[1];

            case 1:
                return constants[2];

            case 2:
                return constants[13];

            case 3:
                return constants[45];

            case 4:
                return constants[18];
            }
        } else if (equalInts(skillId, constants[21])) {
            switch (j) {
            case 0:
                return constants[2];

            case 1:
                return constants[13];

            case 2:
                return constants[45];

            case 3:
                return constants[18];

            case 4:
                return constants[44];
            }
        } else if (equalInts(skillId, constants[7])) {
            switch (j) {
            case 0:
                return constants[0];

            case 1:
                return constants[2];

            case 2:
                return constants[13];

            case 3:
                return constants[45];

            case 4:
                return constants[18];
            }
        } else if (equalInts(skillId, constants[42])) {
            switch (j) {
            case 0:
                return constants[18];

            case 1:
                return constants[44];

            case 2:
                return constants[46];

            case 3:
                return constants[9];

            case 4:
                return constants[17];
            }
        }
        return constants[1];
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    public final void setEffectParams(short id, byte dir, byte delay) {
        actionState = id;
        direction = dir;
        attackDelay = delay;
    }

    public static SkillEffect findByCode(int code) {
        // Walks the list from the end, so the most recently added effect with this layer and
        // active2 false wins. Returns null when none matches.
        int i = World.skillEffects.size() - constants[0];
        do {
            if (isNonNegative(i)) {
                SkillEffect skillTemplate = (SkillEffect) World.skillEffects.elementAt(i);

                if (isNotNull(skillTemplate) && equalInts(skillTemplate.layer, code)
                        && isZero(skillTemplate.active2 ? 1 : 0)) {
                    return skillTemplate;
                }

                i--;
            } else {
                break;
            }
        } while (true);

        return null;
    }

    private static int compareLong(long l1, long l2) {
        // Returns -1, 0 or 1 as l1 is less than, equal to or greater than l2.
        return l1 >= l2 ? l1 <= l2 ? 0 : 1 : -1;
    }

    /**
     * Restarts motion for a new owner. hitPoints set to constants[13] also pauses the frame cycle
     * in paintTop.
     */
    public final void setOwner(TemplateEntry n) {
        owner = n;
        phase = constants[1];
        radius = constants[1];
        hitPoints = constants[13];
        animIndex = constants[0];
    }

    private int readTable(int i) {
        try {
            // The row is skillId minus constants[4], and i wraps by modulo. A negative i, a row
            // out of range or an empty row throws and yields constants[1].
            int j = i % skillSequences[skillId - constants[4]].length;
            return skillSequences[skillId - constants[4]][j];
        } catch (Exception exception) {
            return constants[1];
        }
    }

    private void paintBottom(ScaledGraphics g) {
        try {
            DataTables df = getEntry().frames[currentFrame];
            int i = constants[1];
            while (lessThan(i, df.shortData2.length)) {
                if (isZero(df.byteData3[i])) {
                    SpriteData set = getEntry();
                    int frameIdx = df.byteData[i];
                    int srcX = set.layers[frameIdx].left;
                    int srcY = set.layers[frameIdx].top;
                    int regionW = set.layers[frameIdx].right;
                    int regionH = set.layers[frameIdx].bottom;
                    int dstX = df.shortData2[i];
                    short dy = df.shortData[i];

                    // Same clamping as in paintTop, with the origin reset before the overhang is
                    // trimmed.
                    if (isGreater(srcX, getEntry().images[constants[1]].getWidth())) {
                        srcX = constants[1];
                    }
                    if (isGreater(srcY, getEntry().images[constants[1]].getHeight())) {
                        srcY = constants[1];
                    }
                    if (isGreater(srcX + regionW, getEntry().images[constants[1]].getWidth())) {
                        regionW = getEntry().images[constants[1]].getWidth() - srcX;
                    }
                    if (isGreater(srcY + regionH, getEntry().images[constants[1]].getHeight())) {
                        regionH = getEntry().images[constants[1]].getHeight() - srcY;
                    }

                    int l;
                    // byteData2 equal to constants[0] selects transform constants[2]; any other
                    // value selects constants[1].
                    if (equalInts(df.byteData2[i], constants[0])) {
                        l = constants[2];
                    } else {
                        l = constants[1];
                    }
                    // Mirror the piece when the effect faces the other way
                    if (equalInts(facing, constants[0])) {
                        if (equalInts(l, constants[2])) {
                            l = constants[1];
                            // A piece already using transform constants[2] is drawn with
                            // constants[1] instead, and its offset is shifted by its width.
                            dstX += regionW;
                        } else {
                            l = constants[2];
                            // Flip a piece to the other side of the anchor: dstX 10 with width 20
                            // becomes -30, so the piece spans -30..-10 instead of 10..30.
                            dstX = -(dstX + regionW);
                        }
                    }

                    g.drawRegion(getEntry().images[constants[1]], srcX, srcY, regionW, regionH, l, posX + dstX,
                            posY + dy, constants[1]);
                }
                i++;
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuffer().append("Err DataSkillEff  paintBottomEff:").append(skillId).toString());
        }
    }

    private static boolean equalInts(int a, int b) {
        return a == b;
    }

    /**
     * Stores the actor in pendingTarget and restarts motion. The start frame depends on which
     * skill group matches first below.
     */
    public final void setTarget(Actor actor) {
        active3 = constants[0] != 0;
        pendingTarget = actor;
        phase = constants[1];
        radius = constants[1];
        hitPoints = constants[13];
        if (notEqual(skillId, constants[19]) && notEqual(skillId, constants[20])) {
            if (!notEqual(skillId, constants[4]) || !notEqual(skillId, constants[21]) || !notEqual(skillId, constants[7])
                    || !notEqual(skillId, constants[5])) {
                frameIndex = constants[44];
            } else if (!notEqual(skillId, constants[107]) || !notEqual(skillId, constants[108]) || !notEqual(skillId, constants[109])
                    || !notEqual(skillId, constants[110])) {
                frameIndex = constants[2];
            } else if (equalInts(skillId, constants[6])) {
                frameIndex = constants[46];
            } else if (!notEqual(skillId, constants[25]) || !notEqual(skillId, constants[27]) || !notEqual(skillId, constants[28])
                    || !notEqual(skillId, constants[30]) || !notEqual(skillId, constants[29])) {
                frameIndex = constants[13];
            } else if (!notEqual(skillId, constants[26]) || !notEqual(skillId, constants[33]) || !notEqual(skillId, constants[41])) {
                frameIndex = constants[45];
            } else if (!notEqual(skillId, constants[40]) || !notEqual(skillId, constants[4]) || !notEqual(skillId, constants[6])
                    || !notEqual(skillId, constants[21]) || !notEqual(skillId, constants[5]) || equalInts(skillId, constants[42])) {
                frameIndex = getCode(Clock.tick);
            } else {
                frameIndex = constants[1];
            }
        } else {
            frameIndex = constants[1];
        }
        animIndex = constants[1];
    }

    // Phase 0 plays the animation and moves toward the target; phase 1 moves back to (targetX, targetY).
    private void updateMotion() {
        if (isZero(phase)) {
            int xx = constants[1];
            int yy = constants[1];
            // The aim point falls back to constants[1] on both axes, then to the parent's
            // position; a target overrides the parent.
            if (isNotNull(parent)) {
                xx = parent.posX;
                yy = parent.posY;
            }
            if (isNotNull(target)) {
                xx = target.posX;
                yy = target.posY;
            }

            animIndex = direction;
            facing = isAtLeast(posX, xx) ? constants[1] : constants[0];
            if (isNonZero(active2 ? 1 : 0)) {
                frameIndex += constants[0];
                // Past the last frame, end the pass: drop target and parent, and reset phase and
                // radius to constants[1].
                if (isAtLeast(frameIndex, skillData[skillId].tileData[animIndex].length)) {
                    frameIndex = constants[1];
                    hitPoints = constants[2];
                    target = null;
                    parent = null;
                    phase = constants[1];
                    radius = constants[1];
                }
                // Fires once per pass through the animation, on the tick frameIndex equals length
                // minus constants[2]. An attackDelay of zero spawns a projectile; an attackDelay
                // equal to constants[0] with a non-negative actionState spawns an effect; any
                // other delay spawns nothing.
                if (equalInts(frameIndex, skillData[skillId].tileData[animIndex].length - constants[2])) {
                    if (isZero(attackDelay)) {
                        int iLayerID;
                        if (equalInts(actionState, constants[3])) {
                            // An actionState equal to constants[3] is replaced by layer
                            // constants[145] for the projectile.
                            iLayerID = constants[145];
                        } else {
                            iLayerID = actionState;
                        }
                        Projectile.spawnScaled(iLayerID, xx, yy, constants[0], (byte) (isZero(facing) ? constants[3]
                                : constants[0]));
                    } else if (equalInts(attackDelay, constants[0]) && isNonNegative(actionState)) {
                        EffectManager.spawn(actionState, xx, yy,(byte) constants[0], (short) constants[3], isZero(facing)
                                ? constants[3]
                                : constants[0]);
                    }
                }
                // direction was just copied into animIndex, so this row is the one whose length
                // was checked above.
                currentFrame = skillData[skillId].tileData[direction][frameIndex];
            }
            if (isNonZero(skillData[skillId].flags) && isZero(active ? 1 : 0) && isNonZero(dead ? 1 : 0)
                    && isNonZero(blocked ? 1 : 0)) {
                // Integer division, so the step is zero once the gap to xx is smaller than the
                // divisor, and the effect stops short of it.
                posX += (xx - posX) / constants[13];
            }
            // Leaving the window targetX ± version on either side switches to the return phase.
            if (isGreater(posX, targetX + skillData[skillId].version)) {
                phase = constants[0];
            }
            if (lessThan(posX, targetX - skillData[skillId].version)) {
                phase = constants[0];
            }
        } else if (equalInts(phase, constants[0])) {
            if (isNonZero(skillData[skillId].flags) && isZero(active ? 1 : 0) && isZero(dead ? 1 : 0)
                    && isZero(blocked ? 1 : 0)) {
                // Same integer easing as phase 0. Arrival is judged by the check below, not by an
                // exact match.
                posX += (targetX - posX) / constants[45];
                posY += (targetY - posY) / constants[45];
            }
            // Arrival needs both axes within constants[18]. Phase, frame and radius then return to
            // constants[1].
            if (lessThan(MathUtil.absValue(targetX - posX), constants[18])
                    && lessThan(MathUtil.absValue(targetY - posY), constants[18])) {
                hitPoints = constants[2];
                frameIndex = constants[1];
                phase = constants[1];
                radius = constants[1];
            }
        }
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }
}
