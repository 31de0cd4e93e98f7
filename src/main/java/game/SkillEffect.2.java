package game;

/**
 * Per-frame effect driven by a state machine. hitPoints holds the state number that tick()
 * switches on. skillId indexes the shared animationSets table. All static tables are shared by
 * every instance.
 */
public final class SkillEffect
extends ItemGroup {
    public int posY;
    private MapMarker animation;
    /**
     * startTime plus the shared cooldownMillis is the earliest wall-clock time at which a case 2
     * effect may leave that state.
     */
    private long startTime;
    /**
     * Base time for the 1200 ms wall-clock timeout in case 1. Because it is measured in
     * milliseconds, that timeout does not depend on frame rate.
     */
    private long lastTime;
    public boolean altMode;
    public int skillId;
    /**
     * Only a positive poolIndex sends an expired effect back through ActionBase.recycle. Zero or
     * negative values are just removed from World.entities.
     */
    public short poolIndex;
    private static byte[][] frameTable;
    private static byte[][] codeTable;
    /**
     * phase is a per-state counter whose meaning changes with the state. In cases 1 and 6 it is
     * the vertical velocity added to posY each tick. In cases 2 and 4 it counts ticks toward a
     * transition. In case 3 it marks the approach stage: zero means approaching, constants[0]
     * means the strike or glide stage.
     */
    private int phase;
    public boolean active;
    /**
     * Shared table that every state number, threshold, divisor and projectile id is read from. It
     * must be filled before any instance is constructed, because the field initializer of facing
     * reads constants[0]. It must also be filled before tick() runs.
     */
    private static int[] constants;
    /**
     * Ticks left before another tile bounce is allowed. While it is positive, the tile test in
     * case 1 is skipped and the counter counts down.
     */
    private int bounceTimer;
    /**
     * If movement is null and the animation set's direction is nonzero, tick() does nothing past
     * its entry gate. That includes updateCommon, expiry removal and cleanup.
     */
    private SyncVector movement;
    /**
     * A non-null parent or pendingTarget sends case 3 to updateChase instead of the inline
     * approach logic.
     */
    private SkillEffect parent;
    public int width;
    private byte direction;
    public int cellY;
    public int cellX;
    /**
     * Indexed by skillId. tick() reads images, extra, tileData, flags and direction from each
     * entry. skillId must be a valid index, because the null checks only guard the entry itself,
     * not the array bounds.
     */
    public static SpriteData[] animationSets;
    public boolean collidable;
    public static Actor defaultProjectile;
    public int targetX;
    public boolean hidden;
    /**
     * Reads the static constants table during construction, so the table must already be
     * populated.
     */
    public int facing = constants[0];
    public boolean blocked;
    /**
     * Target that receives the health change and around which projectiles are spawned. tick() sets
     * it to null after delivering a pending hit, so each hit reaches it only once.
     */
    private Actor attackEffect;
    /**
     * A positive soundId sends case 3 (with no parent and no pendingTarget) to updateMovement
     * instead of the inline approach.
     */
    private short soundId;
    private Actor pendingTarget;
    private static SpriteSlot cache;
    public int targetY;
    public int height;
    private static long cooldownMillis;
    private int waitTicks;
    /**
     * A negative actionState has two effects. It forces the state back to constants[0] unless
     * phaseOffset equals constants[3]. It also allows removal once expired is set.
     */
    public int actionState;
    /**
     * Despite the name, this is the state number matched by the switch in tick(). Every assignment
     * here takes its value from constants. Those slots must hold one of the case labels 1 to 9 for
     * a transition to land on a case; any other value hits the default branch, and only
     * updateCommon and cleanup run.
     */
    public int hitPoints;
    /**
     * Passed to EffectSpawner.spawnAttack on the non-altMode ranged path, where the other paths
     * pass poolIndex.
     */
    public short layer;
    /**
     * Index into the current frame sequence: animationSets[skillId].extra in cases 2, 4/5 and 5,
     * or one row of tileData in case 3. It is wrapped back to constants[1] when it runs past the
     * sequence.
     */
    private int frameIndex;
    public int posX;
    /**
     * Chooses the goal in case 3. Zero aims at attackEffect's position. constants[0] aims at
     * animation's typeId and level. Any other value leaves the goal at (constants[1],
     * constants[1]).
     */
    private int animIndex;
    public boolean isHidden;
    private byte attackDelay;
    /**
     * Horizontal velocity added to posX each tick in case 1. In case 3 it instead counts approach
     * ticks, and exceeding constants[54] forces the strike.
     */
    private int radius;
    public boolean dead;
    public boolean pendingHit;
    /**
     * Staggers transition thresholds between effects. Java's % keeps the sign of phaseOffset, so
     * phaseOffset % n lies strictly between -|n| and |n|. A negative phaseOffset therefore
     * shortens the wait rather than lengthening it.
     */
    public short phaseOffset;
    private boolean expired;
    private int currentFrame;

    // Advances the effect's state machine by one frame.
    public final void tick() {
        int found;
        // Entry gate: the animation set and its images must exist, and hitPoints must be nonzero.
        // In addition, either altMode is set, or currentFrame is below images.length and the image
        // at that index is non-null. The length test is evaluated before the element access, so an
        // over-range frame fails the gate instead of throwing. A negative currentFrame is not
        // caught by this test.
        if (SkillEffect.notNull(SkillEffect.animationSets[this.skillId])
                && SkillEffect.notNull(SkillEffect.animationSets[this.skillId].images)
                && (!SkillEffect.isZero(this.altMode ? 1 : 0)
                || SkillEffect.less(this.currentFrame, SkillEffect.animationSets[this.skillId].images.length)
                && SkillEffect.notNull(SkillEffect.animationSets[this.skillId].images[this.currentFrame]))
                && SkillEffect.isNonZero(this.hitPoints)) {
            // found takes constants[0] when the gate passes and constants[1] otherwise. The body
            // below runs only when the chosen value is nonzero.
            found = constants[0];
            "".length();
            if (-"  ".length() > 0) {
                return;
            }
        } else {
            found = constants[1];
        }
        int check = found;
        if (SkillEffect.isNonZero(found)) {
            // Without a target, skills constants[4], constants[5] and constants[6] cannot run
            // their normal states, so they are forced straight to state constants[9]. !notEqual is
            // the same as equal.
            if (SkillEffect.isNull(this.attackEffect) && (!SkillEffect.notEqual(this.skillId, constants[4])
                    || !SkillEffect.notEqual(this.skillId, constants[5])
                    || SkillEffect.equal(this.skillId, constants[6]))) {
                this.hitPoints = constants[9];
            }
            if (!SkillEffect.isNull(this.movement)
                    || SkillEffect.isZero(SkillEffect.animationSets[this.skillId].direction)) {
                // Delivers a pending hit before any state logic. It is skipped in state
                // constants[13]. The showHealthChange call must come before attackEffect is set to
                // null. pendingHit is reset from constants[1] even when attackEffect was already
                // null, so a stale flag does not linger.
                if (SkillEffect.notEqual(this.hitPoints, constants[13])
                        && SkillEffect.isNonZero(this.pendingHit ? 1 : 0)) {
                    if (SkillEffect.notNull(this.attackEffect)) {
                        this.attackEffect.showHealthChange(this.cellX, this.cellY, this.altMode,
                                this.getEntry().spacing);
                        this.attackEffect = null;
                    }
                    this.pendingHit = constants[1] != 0;
                }
                // A negative actionState overrides whatever state was set above, except when
                // phaseOffset equals constants[3].
                if (SkillEffect.isNegative(this.actionState)
                        && SkillEffect.notEqual(this.phaseOffset, constants[3])) {
                    this.hitPoints = constants[0];
                }
                // Dispatches on the state number. Any value other than 1 to 9 falls to default and
                // only the shared updates after the switch run.
                l1: switch (this.hitPoints) {
                    case 1:
                        // Entering the free-motion state resets all five status flags from
                        // constants[1] on every tick spent here.
                        this.isHidden = constants[1] != 0;
                        this.active = constants[1] != 0;
                        this.collidable = constants[1] != 0;
                        this.dead = constants[1] != 0;
                        this.blocked = constants[1] != 0;
                        // Skills constants[14] and constants[15] skip the physics below and only
                        // wait for the 1200 ms timeout further down.
                        if (SkillEffect.notEqual(this.skillId, constants[14])
                                && SkillEffect.notEqual(this.skillId, constants[15])) {
                            // phase acts as vertical velocity, so motion accelerates. Starting
                            // from phase 0 with step c = constants[0], after n ticks phase is n*c
                            // and posY has moved c*n*(n+1)/2. For example, after 3 ticks posY has
                            // moved 6c.
                            this.phase += constants[0];
                            this.posY += this.phase;
                            // The radius drift depends on the sprite layers version of
                            // defaultProjectile. The Actor singleton is consulted only when
                            // defaultProjectile itself is null. A defaultProjectile with a null
                            // sprite leaves radius unchanged for this tick.
                            if (SkillEffect.notNull(SkillEffect.defaultProjectile)) {
                                if (SkillEffect.notNull(SkillEffect.defaultProjectile.sprite)) {
                                    // Above version constants[16], the step is constants[18] every
                                    // constants[17]-th tick. Otherwise it is constants[0] every
                                    // constants[2]-th tick. Both divisors must be nonzero, or the
                                    // % throws ArithmeticException.
                                    if (SkillEffect.greater(SkillEffect.defaultProjectile.sprite.layers.version,
                                            constants[16])) {
                                        if (SkillEffect.isZero(Clock.tickCount % constants[17])) {
                                            // In this branch the step pushes radius away from the
                                            // band between constants[3] and constants[0]. The
                                            // lower-version branch instead pulls it back toward
                                            // that band. Values inside the band are left alone in
                                            // both cases.
                                            if (SkillEffect.greater(this.radius, constants[0])) {
                                                this.radius += constants[18];
                                                "".length();
                                                if (-" ".length() >= ((0x9e ^ 0x80 ^ (0x57 ^ 0x77))
                                                        & (29 + 85 - -3 + 41 ^ 116 + 43 - 130 + 131 ^ -" ".length()))) {
                                                    return;
                                                }
                                            } else if (SkillEffect.less(this.radius, constants[3])) {
                                                this.radius -= constants[18];
                                                "".length();
                                                if (((0xb ^ 0x14 ^ (0x3c ^ 0x39))
                                                        & (10 + 13 - -70 + 48 ^ 10 + 91 - 56 + 106 ^ -" ".length())) > 0) {
                                                    return;
                                                }
                                            }
                                        }
                                    } else if (SkillEffect.isZero(Clock.tickCount % constants[2])) {
                                        if (SkillEffect.greater(this.radius, constants[0])) {
                                            this.radius -= constants[0];
                                            "".length();
                                            if ("  ".length() >= (2 ^ 6)) {
                                                return;
                                            }
                                        } else if (SkillEffect.less(this.radius, constants[3])) {
                                            this.radius += constants[0];
                                            "".length();
                                            if (((2 + 73 - 10 + 141 ^ 111 + 58 - 69 + 36)
                                                    & (226 + 89 - 303 + 217 ^ 90 + 87 - 65 + 51 ^ -" ".length())) > 0) {
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else if (SkillEffect.notNull(Actor.getInstance())
                                    && SkillEffect.notNull(((Actor) Actor.getInstance()).sprite)) {
                                if (SkillEffect.greater(((Actor) Actor.getInstance()).sprite.layers.version,
                                        constants[16])) {
                                    if (SkillEffect.isZero(Clock.tickCount % constants[17])) {
                                        if (SkillEffect.greater(this.radius, constants[0])) {
                                            this.radius += constants[18];
                                            "".length();
                                            if ("  ".length() >= (0x69 ^ 0x6d)) {
                                                return;
                                            }
                                        } else if (SkillEffect.less(this.radius, constants[3])) {
                                            this.radius -= constants[18];
                                            "".length();
                                            if ((76 + 77 - 45 + 68 ^ 133 + 138 - 241 + 151) == 0) {
                                                return;
                                            }
                                        }
                                    }
                                } else if (SkillEffect.isZero(Clock.tickCount % constants[2])) {
                                    if (SkillEffect.greater(this.radius, constants[0])) {
                                        this.radius -= constants[0];
                                        "".length();
                                        if (-" ".length() == " ".length()) {
                                            return;
                                        }
                                    } else if (SkillEffect.less(this.radius, constants[3])) {
                                        this.radius += constants[0];
                                    }
                                }
                            }
                            // Horizontal move for this tick, applied after radius has been
                            // adjusted.
                            this.posX += this.radius;
                            // self is always this. Each branch only picks a value, and the single
                            // store after the chain writes currentFrame. Adding a skill means
                            // adding its frame choice to this chain.
                            SkillEffect self;
                            int value;
                            // Frame choice by skill group: constants[19] and constants[20] share
                            // one frame. The next group, the seven-skill group and the pair
                            // constants[31] and constants[32] each have their own. A final list
                            // maps single skills or falls back to an altMode-dependent frame.
                            if (SkillEffect.notEqual(this.skillId, constants[19])
                                    && SkillEffect.notEqual(this.skillId, constants[20])) {
                                if (SkillEffect.notEqual(this.skillId, constants[4])
                                        && SkillEffect.notEqual(this.skillId, constants[21])
                                        && SkillEffect.notEqual(this.skillId, constants[7])
                                        && SkillEffect.notEqual(this.skillId, constants[5])
                                        && SkillEffect.notEqual(this.skillId, constants[22])
                                        && SkillEffect.notEqual(this.skillId, constants[23])) {
                                    if (SkillEffect.notEqual(this.skillId, constants[24])
                                            && SkillEffect.notEqual(this.skillId, constants[25])
                                            && SkillEffect.notEqual(this.skillId, constants[26])
                                            && SkillEffect.notEqual(this.skillId, constants[27])
                                            && SkillEffect.notEqual(this.skillId, constants[28])
                                            && SkillEffect.notEqual(this.skillId, constants[29])
                                            && SkillEffect.notEqual(this.skillId, constants[30])) {
                                        if (SkillEffect.notEqual(this.skillId, constants[31])
                                                && SkillEffect.notEqual(this.skillId, constants[32])) {
                                            if (SkillEffect.equal(this.skillId, constants[6])) {
                                                self = this;
                                                value = constants[9];
                                                "".length();
                                                if (-" ".length() != -" ".length()) {
                                                    return;
                                                }
                                            } else if (SkillEffect.notEqual(this.skillId, constants[33])
                                                    && SkillEffect.notEqual(this.skillId, constants[34])
                                                    && SkillEffect.notEqual(this.skillId, constants[35])
                                                    && SkillEffect.notEqual(this.skillId, constants[36])
                                                    && SkillEffect.notEqual(this.skillId, constants[37])
                                                    && SkillEffect.notEqual(this.skillId, constants[38])
                                                    && SkillEffect.notEqual(this.skillId, constants[39])) {
                                                if (SkillEffect.equal(this.skillId, constants[40])) {
                                                    self = this;
                                                    value = constants[17];
                                                    "".length();
                                                    if (" ".length() == 0) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.equal(this.skillId, constants[41])) {
                                                    self = this;
                                                    value = constants[18];
                                                    "".length();
                                                    if (" ".length() != " ".length()) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.equal(this.skillId, constants[42])) {
                                                    self = this;
                                                    value = constants[43];
                                                    "".length();
                                                    if ("   ".length() > "   ".length()) {
                                                        return;
                                                    }
                                                } else {
                                                    // Default frame for skills not listed above:
                                                    // constants[43] in altMode, constants[2] otherwise.
                                                    self = this;
                                                    int next;
                                                    if (SkillEffect.isNonZero(this.altMode ? 1 : 0)) {
                                                        next = constants[43];
                                                        "".length();
                                                        if ((57 + 35 - 18 + 91 ^ 46 + 67 - -43 + 5) < 0) {
                                                            return;
                                                        }
                                                    } else {
                                                        next = constants[2];
                                                    }
                                                    value = next;
                                                    "".length();
                                                    if (" ".length() < -" ".length()) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                self = this;
                                                value = constants[13];
                                                "".length();
                                                if ("  ".length() >= "   ".length()) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            self = this;
                                            value = constants[44];
                                            "".length();
                                            if ("  ".length() != "  ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        self = this;
                                        value = constants[45];
                                        "".length();
                                        if (" ".length() != " ".length()) {
                                            return;
                                        }
                                    }
                                } else {
                                    self = this;
                                    value = constants[46];
                                    "".length();
                                    if ("  ".length() < ((0x4e ^ 0x19) & ~(7 ^ 0x50))) {
                                        return;
                                    }
                                }
                            } else {
                                self = this;
                                value = constants[44];
                            }
                            self.currentFrame = value;
                            // In-bounds test against the World limits, each scaled by
                            // constants[47]. There is no upper limit on posX beyond maxPosX and no
                            // lower limit on posY. Leaving the bounds falls through to the reset
                            // below instead of reaching the break.
                            if (SkillEffect.lessOrEqual(this.posY, World.maxPosY * constants[47])
                                    && SkillEffect.greaterOrEqual(this.posX, World.minPosX * constants[47])
                                    && !SkillEffect.greater(this.posX, World.maxPosX * constants[47])) {
                                // Bounces only when all bits of the mask constants[2] are set in
                                // the tile flags. The & then == test requires every bit, not just
                                // any one. bounceTimer being zero stops the same tile from
                                // reversing the velocity again on the following ticks.
                                if (SkillEffect.isZero(this.bounceTimer)
                                        && SkillEffect.equal(GameState.tileFlags(this.posX, this.posY) & constants[2],
                                        constants[2])) {
                                    int next;
                                    // A downward speed above constants[45] is replaced by the
                                    // fixed value constants[48]. A slower one is simply reversed.
                                    if (SkillEffect.greater(this.phase, constants[45])) {
                                        next = constants[48];
                                        "".length();
                                        if (((153 + 156 - 168 + 49 ^ 82 + 35 - 87 + 132)
                                                & (0x1d ^ 0x64 ^ (0x3f ^ 0x5a) ^ -" ".length()))
                                                >= (93 + 156 - 219 + 159 ^ 154 + 171 - 322 + 182)) {
                                            return;
                                        }
                                    } else {
                                        next = -this.phase;
                                    }
                                    this.phase = next;
                                    // Blocks further bounces for constants[49] ticks. The
                                    // decrement below runs in the same tick, so the first blocked
                                    // tick already counts.
                                    this.bounceTimer = constants[49];
                                }
                                if (SkillEffect.isPositive(this.bounceTimer)) {
                                    this.bounceTimer -= constants[0];
                                    "".length();
                                    if (((0xa8 ^ 0xc7 ^ (0x21 ^ 0x57)) & (0x16 ^ 0x2d ^ (0x92 ^ 0xb0) ^ -" ".length()))
                                            != 0) {
                                        return;
                                    }
                                }
                                break;
                            }
                            // Out of bounds: position, both velocities and the state are reset,
                            // and actionState is reloaded from the entry's initialState. The
                            // return skips updateCommon, the expiry removal and cleanup for this
                            // tick.
                            this.phase = constants[1];
                            this.radius = constants[1];
                            this.posX = this.posY = constants[1];
                            this.actionState = this.getEntry().initialState;
                            this.hitPoints = constants[1];
                            // Skills below constants[4] restart on frame constants[1]. Others take
                            // a tick-dependent frame from readTable.
                            if (SkillEffect.less(this.skillId, constants[4])) {
                                this.currentFrame = constants[1];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                this.currentFrame = this.readTable(Clock.tickCount);
                            }
                            this.waitTicks = constants[1];
                            return;
                        }
                        // Timeout for the skills excluded from physics. It triggers once more than
                        // 1200 ms of wall-clock time have passed since lastTime, that is when
                        // compareLongs of the elapsed time against 1200 is positive.
                        if (SkillEffect.isPositive(SkillEffect.compareLongs(System.currentTimeMillis() - this.lastTime,
                                1200L))) {
                            this.hitPoints = constants[1];
                            "".length();
                            if ("  ".length() <= ((0x59 ^ 0x71 ^ (0x5e ^ 0x31))
                                    & (152 + 112 - 115 + 61 ^ 88 + 98 - 142 + 105 ^ -" ".length()))) {
                                return;
                            }
                        }
                        break;
                    case 2: {
                        // Every state except 1 resets waitTicks on each tick it runs.
                        this.waitTicks = constants[1];
                        // In altMode, skills above constants[20] loop the extra sequence instead
                        // of using the flag-based frames. The break at the end of this block
                        // applies even when extra is null, in which case the tick changes nothing
                        // else.
                        if (SkillEffect.isNonZero(this.altMode ? 1 : 0)
                                && SkillEffect.greater(this.skillId, constants[20])) {
                            if (SkillEffect.notNull(SkillEffect.animationSets[this.skillId].extra)) {
                                this.phase += constants[0];
                                // The frame advances only every constants[2]-th tick, while phase
                                // advances every tick, so the animation runs slower than the exit
                                // timer.
                                if (SkillEffect.isZero(Clock.tickCount % constants[2])) {
                                    this.frameIndex += constants[0];
                                }
                                // The wrap has to happen before the array read below, or
                                // extra[frameIndex] would go out of range once the last frame has
                                // been shown.
                                if (SkillEffect.greaterOrEqual(this.frameIndex,
                                        SkillEffect.animationSets[this.skillId].extra.length)) {
                                    this.frameIndex = constants[1];
                                }
                                this.currentFrame = SkillEffect.animationSets[this.skillId].extra[this.frameIndex];
                                // Exit needs both conditions: more than constants[43] +
                                // phaseOffset % constants[43] ticks, and the wall clock at or past
                                // startTime + cooldownMillis. Either one alone keeps the effect in
                                // this state.
                                if (SkillEffect.greater(this.phase, constants[43] + this.phaseOffset % constants[43])
                                        && SkillEffect.isNonNegative(SkillEffect.compareLongs(
                                        System.currentTimeMillis() - (this.startTime + SkillEffect.cooldownMillis), 0L))) {
                                    this.hitPoints = constants[18];
                                    this.phase = constants[1];
                                    "".length();
                                    if ("   ".length() < 0) {
                                        return;
                                    }
                                }
                            }
                            break;
                        }
                        // Flag values 0 to 3 use the timed exit with the cooldown. Values 4 and 5
                        // use a tick count only. Any other value changes neither frame nor state.
                        switch (SkillEffect.animationSets[this.skillId].flags) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                if (SkillEffect.notEqual(this.skillId, constants[19])
                                        && SkillEffect.notEqual(this.skillId, constants[20])) {
                                    // Ten listed skills show frame constants[0]. Of the rest,
                                    // constants[4] and constants[5] show constants[44],
                                    // constants[42] shows constants[45], and everything else shows
                                    // constants[1].
                                    if (SkillEffect.notEqual(this.skillId, constants[31])
                                            && SkillEffect.notEqual(this.skillId, constants[6])
                                            && SkillEffect.notEqual(this.skillId, constants[21])
                                            && SkillEffect.notEqual(this.skillId, constants[7])
                                            && SkillEffect.notEqual(this.skillId, constants[5])
                                            && SkillEffect.notEqual(this.skillId, constants[22])
                                            && SkillEffect.notEqual(this.skillId, constants[25])
                                            && SkillEffect.notEqual(this.skillId, constants[26])
                                            && SkillEffect.notEqual(this.skillId, constants[32])
                                            && SkillEffect.notEqual(this.skillId, constants[27])) {
                                        if (SkillEffect.notEqual(this.skillId, constants[4])
                                                && SkillEffect.notEqual(this.skillId, constants[5])) {
                                            if (SkillEffect.equal(this.skillId, constants[42])) {
                                                this.currentFrame = constants[45];
                                                "".length();
                                                if (-(0xe0 ^ 0xba ^ (0x51 ^ 0xe)) >= 0) {
                                                    return;
                                                }
                                            } else {
                                                int id = this.skillId;
                                                "".length();
                                                this.currentFrame = constants[1];
                                                "".length();
                                                if (((0x49 ^ 0x1b) & ~(0xe3 ^ 0xb1)) >= " ".length()) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            this.currentFrame = constants[44];
                                            "".length();
                                            if ((3 ^ 6) <= 0) {
                                                return;
                                            }
                                        }
                                    } else {
                                        this.currentFrame = constants[0];
                                        "".length();
                                        if (" ".length() < ((0x35 ^ 0x27 ^ (0x64 ^ 0x42))
                                                & (0x73 ^ 3 ^ (0x41 ^ 5) ^ -" ".length()))) {
                                            return;
                                        }
                                    }
                                } else {
                                    this.currentFrame = constants[0];
                                }
                                // Same exit rule as in the altMode branch, but phase is not reset
                                // here, so it keeps counting after the transition.
                                this.phase += constants[0];
                                if (SkillEffect.greater(this.phase, constants[43] + this.phaseOffset % constants[43])
                                        && SkillEffect.isNonNegative(SkillEffect.compareLongs(
                                        System.currentTimeMillis() - (this.startTime + SkillEffect.cooldownMillis), 0L))) {
                                    this.hitPoints = constants[18];
                                }
                                // altMode overrides the frame chosen above with a two-frame blink.
                                // It shows constants[1] while tickCount % constants[50] exceeds
                                // constants[0], and constants[0] otherwise.
                                if (SkillEffect.isNonZero(this.altMode ? 1 : 0)) {
                                    int value;
                                    if (SkillEffect.greater(Clock.tickCount % constants[50], constants[0])) {
                                        value = constants[1];
                                        "".length();
                                        if (-" ".length() >= 0) {
                                            return;
                                        }
                                    } else {
                                        value = constants[0];
                                    }
                                    this.currentFrame = value;
                                    "".length();
                                    if ((0xe4 ^ 0xbe ^ (1 ^ 0x5f)) == " ".length()) {
                                        return;
                                    }
                                }
                                break l1;
                            case 4:
                            case 5:
                                // Outside altMode, low skill ids blink on tickCount %
                                // constants[45]. The rest sample lookupSample by tick.
                                if (SkillEffect.isZero(this.altMode ? 1 : 0)) {
                                    if (SkillEffect.less(this.skillId, constants[4])) {
                                        int value;
                                        if (SkillEffect.greater(Clock.tickCount % constants[45], constants[0])) {
                                            value = constants[1];
                                            "".length();
                                            if (" ".length() <= -" ".length()) {
                                                return;
                                            }
                                        } else {
                                            value = constants[0];
                                        }
                                        this.currentFrame = value;
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                    } else {
                                        this.currentFrame = this.lookupSample(Clock.tickCount);
                                        "".length();
                                        if ("  ".length() > "  ".length()) {
                                            return;
                                        }
                                    }
                                } else {
                                    // The extra array must exist and frameIndex must already be
                                    // within it. Nothing in this branch checks or wraps it.
                                    this.currentFrame = SkillEffect.animationSets[this.skillId].extra[this.frameIndex];
                                }
                                this.phase += constants[0];
                                // No cooldown check here, unlike flags 0 to 3. The exit depends
                                // only on phase exceeding phaseOffset % constants[13].
                                if (SkillEffect.greater(this.phase, this.phaseOffset % constants[13])) {
                                    this.hitPoints = constants[18];
                                }
                                break;
                            default:
                                break;
                        }
                        "".length();
                        if (" ".length() >= "  ".length()) {
                            return;
                        }
                        break;
                    }
                    case 3: {
                        // Routing for case 3. With no parent and no pendingTarget, a non-positive
                        // soundId runs the inline approach below and a positive one runs
                        // updateMovement. Having a parent or pendingTarget runs updateChase.
                        if (SkillEffect.isNull(this.parent) && SkillEffect.isNull(this.pendingTarget)) {
                            if (SkillEffect.isNotPositive(this.soundId)) {
                                // altMode skills above constants[20] with tileData use a
                                // distance-driven animation. tileData[constants[0]] plays while
                                // far from the goal and tileData[constants[1]] plays when near.
                                if (SkillEffect.isNonZero(this.altMode ? 1 : 0)
                                        && SkillEffect.greater(this.skillId, constants[20])) {
                                    if (SkillEffect.notNull(SkillEffect.animationSets[this.skillId].tileData)) {
                                        if (SkillEffect.isZero(this.phase)) {
                                            int goalX = constants[1];
                                            int goalY = constants[1];
                                            // When animIndex is zero, attackEffect must be
                                            // non-null here, because its position is read without
                                            // a check.
                                            if (SkillEffect.isZero(this.animIndex)) {
                                                goalX = this.attackEffect.posX;
                                                goalY = this.attackEffect.posY;
                                                "".length();
                                                if (-(0x7f ^ 0x7a ^ " ".length()) >= 0) {
                                                    return;
                                                }
                                            } else if (SkillEffect.equal(this.animIndex, constants[0])) {
                                                goalX = this.animation.typeId;
                                                goalY = this.animation.level;
                                            }
                                            // While the approach animation plays, the frame
                                            // advances every constants[2]-th tick.
                                            if (SkillEffect.isZero(Clock.tickCount % constants[2])) {
                                                this.frameIndex += constants[0];
                                            }
                                            // Counts as far only when both axes are beyond their
                                            // thresholds: constants[51] horizontally and
                                            // constants[43] vertically. Being near on either axis
                                            // switches to the near sequence.
                                            if (SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[51])
                                                    && SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY),
                                                    constants[43])) {
                                                // Running off the end of the sequence finishes the
                                                // approach stage. phase moves to constants[0] and
                                                // the next tick takes the glide branch below.
                                                if (SkillEffect.greaterOrEqual(this.frameIndex,
                                                        SkillEffect.animationSets[this.skillId].tileData[constants[0]].length)) {
                                                    this.phase = constants[0];
                                                    this.frameIndex = constants[1];
                                                }
                                                this.currentFrame =
                                                        SkillEffect.animationSets[this.skillId].tileData[constants[0]][this.frameIndex];
                                                "".length();
                                                if (null != null) {
                                                    return;
                                                }
                                                break;
                                            }
                                            if (SkillEffect.greaterOrEqual(this.frameIndex,
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[1]].length)) {
                                                this.phase = constants[0];
                                                this.frameIndex = constants[1];
                                            }
                                            this.currentFrame =
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[1]][this.frameIndex];
                                            "".length();
                                            if ((75 + 95 - 107 + 91 ^ 110 + 126 - 210 + 132) < ((120 + 30 - -8 + 8
                                                    ^ 42 + 19 - 18 + 132)
                                                    & (0x8a ^ 0xb0 ^ (0x4f ^ 0x7c) ^ -" ".length()))) {
                                                return;
                                            }
                                            break;
                                        }
                                        // Glide stage: the effect closes a fixed fraction of the
                                        // remaining gap each tick. It moves only while the set has
                                        // flags and none of active, dead or blocked is set.
                                        if (SkillEffect.equal(this.phase, constants[0])) {
                                            if (SkillEffect.isNonZero(SkillEffect.animationSets[this.skillId].flags)
                                                    && SkillEffect.isZero(this.active ? 1 : 0)
                                                    && SkillEffect.isZero(this.dead ? 1 : 0)
                                                    && SkillEffect.isZero(this.blocked ? 1 : 0)) {
                                                // Integer division truncates toward zero. Once a gap
                                                // is smaller than constants[45] the step becomes 0,
                                                // so arrival depends on the constants[18] tolerance
                                                // test below, not on reaching the target exactly.
                                                this.posX += (this.targetX - this.posX) / constants[45];
                                                this.posY += (this.targetY - this.posY) / constants[45];
                                            }
                                            // Arrival on both axes moves to state constants[2] and
                                            // resets the frame, phase and radius counters for that
                                            // state.
                                            if (SkillEffect.less(MathUtil.absValue(this.targetX - this.posX), constants[18])
                                                    && SkillEffect.less(MathUtil.absValue(this.targetY - this.posY),
                                                    constants[18])) {
                                                this.hitPoints = constants[2];
                                                this.frameIndex = constants[1];
                                                this.phase = constants[1];
                                                this.radius = constants[1];
                                                "".length();
                                                if ("  ".length() <= " ".length()) {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Non-altMode frame choice for the approach. It follows the same
                                // single-store pattern as in case 1, with its own skill groups.
                                SkillEffect self;
                                int value;
                                if (SkillEffect.notEqual(this.skillId, constants[19])
                                        && SkillEffect.notEqual(this.skillId, constants[20])) {
                                    if (SkillEffect.notEqual(this.skillId, constants[21])
                                            && SkillEffect.notEqual(this.skillId, constants[7])
                                            && SkillEffect.notEqual(this.skillId, constants[5])) {
                                        if (SkillEffect.equal(this.skillId, constants[6])) {
                                            self = this;
                                            value = constants[46];
                                            "".length();
                                            if ("  ".length() == 0) {
                                                return;
                                            }
                                        } else if (SkillEffect.notEqual(this.skillId, constants[22])
                                                && SkillEffect.notEqual(this.skillId, constants[25])
                                                && SkillEffect.notEqual(this.skillId, constants[26])
                                                && SkillEffect.notEqual(this.skillId, constants[32])
                                                && SkillEffect.notEqual(this.skillId, constants[31])
                                                && SkillEffect.notEqual(this.skillId, constants[28])
                                                && SkillEffect.notEqual(this.skillId, constants[29])
                                                && SkillEffect.notEqual(this.skillId, constants[30])
                                                && SkillEffect.notEqual(this.skillId, constants[8])) {
                                            if (SkillEffect.equal(this.skillId, constants[41])) {
                                                self = this;
                                                value = constants[45];
                                                "".length();
                                                if (-" ".length() >= ((0xef ^ 0x97 ^ (0x90 ^ 0xbd))
                                                        & (0x2c ^ 0x62 ^ (0xa5 ^ 0xbe) ^ -" ".length()))) {
                                                    return;
                                                }
                                            } else if (SkillEffect.notEqual(this.skillId, constants[40])
                                                    && SkillEffect.notEqual(this.skillId, constants[4])
                                                    && SkillEffect.notEqual(this.skillId, constants[6])
                                                    && SkillEffect.notEqual(this.skillId, constants[21])
                                                    && SkillEffect.notEqual(this.skillId, constants[5])
                                                    && SkillEffect.notEqual(this.skillId, constants[42])) {
                                                // Unlisted skills blink on tickCount %
                                                // constants[45]. Sets whose flags equal
                                                // constants[18] alternate with constants[13] instead
                                                // of constants[1].
                                                self = this;
                                                int next;
                                                if (SkillEffect.greater(Clock.tickCount % constants[45], constants[0])) {
                                                    if (SkillEffect.equal(SkillEffect.animationSets[this.skillId].flags,
                                                            constants[18])) {
                                                        next = constants[13];
                                                        "".length();
                                                        if ((0x7e ^ 0x7b) == 0) {
                                                            return;
                                                        }
                                                    } else {
                                                        next = constants[1];
                                                        "".length();
                                                        if (-" ".length() != -" ".length()) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    next = constants[0];
                                                }
                                                value = next;
                                                "".length();
                                                if ((0x67 ^ 0x63) < "  ".length()) {
                                                    return;
                                                }
                                            } else {
                                                self = this;
                                                value = this.pickFrame(Clock.tickCount);
                                                "".length();
                                                if (null != null) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            self = this;
                                            value = constants[13];
                                            "".length();
                                            if (-" ".length() >= "  ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        self = this;
                                        value = constants[44];
                                        "".length();
                                        if (-" ".length() > 0) {
                                            return;
                                        }
                                    }
                                } else {
                                    self = this;
                                    value = constants[44];
                                }
                                self.currentFrame = value;
                                // Approach stage. Goal selection repeats the rule used by the
                                // altMode path, with the same non-null requirement on attackEffect
                                // when animIndex is zero.
                                if (SkillEffect.isZero(this.phase)) {
                                    int goalX = constants[1];
                                    int goalY = constants[1];
                                    if (SkillEffect.isZero(this.animIndex)) {
                                        goalX = this.attackEffect.posX;
                                        goalY = this.attackEffect.posY;
                                        "".length();
                                        if ((0x15 ^ 0x71 ^ (0x45 ^ 0x25)) <= 0) {
                                            return;
                                        }
                                    } else if (SkillEffect.equal(this.animIndex, constants[0])) {
                                        goalX = this.animation.typeId;
                                        goalY = this.animation.level;
                                    }
                                    // Uses the close-range frame when the horizontal gap is under
                                    // constants[47] or under constants[18], or when the set has no
                                    // flags. Both distance tests here use the horizontal gap.
                                    if (!SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[47])
                                            || !SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[18])
                                            || SkillEffect.isZero(SkillEffect.animationSets[this.skillId].flags)) {
                                        // holder is always this. The labelled block lets each
                                        // branch pick a frame and jump to the single store.
                                        SkillEffect holder;
                                        int frame;
                                        l3: {
                                            if (SkillEffect.notEqual(this.skillId, constants[4])
                                                    && SkillEffect.notEqual(this.skillId, constants[21])
                                                    && SkillEffect.notEqual(this.skillId, constants[7])
                                                    && SkillEffect.notEqual(this.skillId, constants[5])) {
                                                if (SkillEffect.equal(this.skillId, constants[6])) {
                                                    holder = this;
                                                    frame = constants[46];
                                                    "".length();
                                                    if ("   ".length() < ((166 + 154 - 174 + 93
                                                            ^ 26 + 153 - 122 + 140) & (65 + 156 - 120 + 74
                                                            ^ 45 + 3 - 18 + 103 ^ -" ".length()))) {
                                                        return;
                                                    }
                                                } else {
                                                    if (SkillEffect.notEqual(this.skillId, constants[22])
                                                            && SkillEffect.notEqual(this.skillId, constants[25])
                                                            && SkillEffect.notEqual(this.skillId, constants[26])
                                                            && SkillEffect.notEqual(this.skillId, constants[32])
                                                            && SkillEffect.notEqual(this.skillId, constants[31])
                                                            && SkillEffect.notEqual(this.skillId, constants[8])) {
                                                        if (!SkillEffect.notEqual(this.skillId, constants[40])
                                                                || !SkillEffect.notEqual(this.skillId, constants[4])
                                                                || !SkillEffect.notEqual(this.skillId, constants[5])
                                                                || SkillEffect.equal(this.skillId, constants[42])) {
                                                            holder = this;
                                                            frame = this.pickFrame(Clock.tickCount);
                                                            "".length();
                                                            if (-(57 + 126 - 75 + 60 ^ 161 + 20 - 157 + 149) >= 0) {
                                                                return;
                                                            }
                                                            break l3;
                                                        }
                                                        holder = this;
                                                        // A set with exactly constants[13] images cannot
                                                        // show frame constants[13], so it uses constants[1]
                                                        // instead. Every other path in this branch ends on
                                                        // constants[13].
                                                        if (SkillEffect.equal(SkillEffect.animationSets[this.skillId].images.length,
                                                                constants[13])) {
                                                            frame = constants[1];
                                                            "".length();
                                                            if (-" ".length() > "  ".length()) {
                                                                return;
                                                            }
                                                            break l3;
                                                        }
                                                    } else {
                                                        holder = this;
                                                    }
                                                    frame = constants[13];
                                                    "".length();
                                                    if ((0xcc ^ 0x94 ^ (0x40 ^ 0x1c)) <= "   ".length()) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                holder = this;
                                                frame = constants[44];
                                            }
                                        }
                                        holder.currentFrame = frame;
                                    }
                                    // altMode repeats the close-range test with the altMode
                                    // thresholds, constants[51] and constants[43]. It overrides
                                    // the frame the same way, guarding on images.length.
                                    if (SkillEffect.isNonZero(this.altMode ? 1 : 0)
                                            && (!SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[51])
                                            || !SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[43])
                                            || SkillEffect.isZero(SkillEffect.animationSets[this.skillId].flags))) {
                                        int frame;
                                        if (SkillEffect.equal(SkillEffect.animationSets[this.skillId].images.length,
                                                constants[13])) {
                                            frame = constants[1];
                                            "".length();
                                            if (null != null) {
                                                return;
                                            }
                                        } else {
                                            frame = constants[13];
                                        }
                                        this.currentFrame = frame;
                                    }
                                    // In altMode the tileData frame advances on every tick, not
                                    // every constants[2]-th tick as in the branch above. The row
                                    // is again chosen by distance, with a wrap before the read.
                                    if (SkillEffect.isNonZero(this.altMode ? 1 : 0)) {
                                        this.frameIndex += constants[0];
                                        if (SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[51])
                                                && SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY),
                                                constants[43])) {
                                            if (SkillEffect.greaterOrEqual(this.frameIndex,
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[0]].length)) {
                                                this.frameIndex = constants[1];
                                            }
                                            this.currentFrame =
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[0]][this.frameIndex];
                                            "".length();
                                            if (" ".length() >= "  ".length()) {
                                                return;
                                            }
                                        } else {
                                            if (SkillEffect.greaterOrEqual(this.frameIndex,
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[1]].length)) {
                                                this.frameIndex = constants[1];
                                            }
                                            this.currentFrame =
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[1]][this.frameIndex];
                                        }
                                    }
                                    // Reaching any of the frames constants[13], constants[44] or
                                    // constants[46] ends the approach. The strike test further
                                    // down sees the new phase in this same tick.
                                    if (!SkillEffect.notEqual(this.currentFrame, constants[13])
                                            || !SkillEffect.notEqual(this.currentFrame, constants[44])
                                            || SkillEffect.equal(this.currentFrame, constants[46])) {
                                        this.phase = constants[0];
                                    }
                                    // Horizontal pull toward the goal by 1/constants[13] of the
                                    // gap. It applies only when the set has flags, active is not
                                    // set, and both dead and blocked are set.
                                    if (SkillEffect.isNonZero(SkillEffect.animationSets[this.skillId].flags)
                                            && SkillEffect.isZero(this.active ? 1 : 0)
                                            && SkillEffect.isNonZero(this.dead ? 1 : 0)
                                            && SkillEffect.isNonZero(this.blocked ? 1 : 0)) {
                                        this.posX += (goalX - this.posX) / constants[13];
                                    }
                                    // Overshooting targetX by more than the set's direction value,
                                    // on either side, also ends the approach. direction acts as a
                                    // horizontal margin here.
                                    if (SkillEffect.greater(this.posX,
                                            this.targetX + SkillEffect.animationSets[this.skillId].direction)) {
                                        this.phase = constants[0];
                                    }
                                    if (SkillEffect.less(this.posX,
                                            this.targetX - SkillEffect.animationSets[this.skillId].direction)) {
                                        this.phase = constants[0];
                                    }
                                    // Vertical pull by 1/constants[52] of the gap. It applies only
                                    // for flags equal to constants[45] or constants[18], and only
                                    // while not active.
                                    if ((!SkillEffect.notEqual(SkillEffect.animationSets[this.skillId].flags, constants[45])
                                            || SkillEffect.equal(SkillEffect.animationSets[this.skillId].flags, constants[18]))
                                            && SkillEffect.isZero(this.active ? 1 : 0)) {
                                        this.posY += (goalY - this.posY) / constants[52];
                                    }
                                    // Counts approach ticks. Once it passes constants[54], the
                                    // strike test below fires regardless of distance.
                                    this.radius += constants[0];
                                    // Java's && binds tighter than ||, so the strike fires if any
                                    // one of five groups holds: an altMode near hit; both gaps
                                    // under constants[54]; radius over constants[54]; phase
                                    // already at constants[0]; or the near tileData row on its
                                    // last-but-constants[2] frame for spacing constants[55] or
                                    // constants[56].
                                    if (SkillEffect.isNonZero(this.altMode ? 1 : 0)
                                            && SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[51])
                                            && !SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY), constants[53])
                                            || SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[54])
                                            && !SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY), constants[54])
                                            || !SkillEffect.lessOrEqual(this.radius, constants[54])
                                            || !SkillEffect.notEqual(this.phase, constants[0])
                                            || SkillEffect.notNull(SkillEffect.animationSets)
                                            && SkillEffect.notNull(SkillEffect.animationSets[this.skillId].tileData)
                                            && SkillEffect.equal(this.frameIndex,
                                            SkillEffect.animationSets[this.skillId].tileData[constants[1]].length - constants[2])
                                            && (!SkillEffect.notEqual(this.getEntry().spacing, constants[55])
                                            || SkillEffect.equal(this.getEntry().spacing, constants[56]))) {
                                        this.phase = constants[0];
                                        // animIndex zero strikes attackEffect. animIndex
                                        // constants[0] acts on animation instead. Other values
                                        // skip the strike and only update facing.
                                        if (SkillEffect.isZero(this.animIndex)) {
                                            // Near hit in altMode: the health change is applied at
                                            // once. Spawned projectiles then depend on the entry's
                                            // spacing. Targets to the right use spawnAt, and
                                            // targets at or left of posX use the mirrored
                                            // spawnScaled with (byte) constants[3].
                                            if (SkillEffect.isNonZero(this.altMode ? 1 : 0)
                                                    && SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[51])
                                                    && SkillEffect.less(MathUtil.absValue(goalY - this.posY), constants[53])) {
                                                this.attackEffect.showHealthChange(this.cellX, this.cellY, this.altMode,
                                                        this.getEntry().spacing);
                                                this.pendingHit = constants[1] != 0;
                                                if (SkillEffect.equal(this.getEntry().spacing, constants[20])) {
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAt(constants[57], this.posX, this.posY, constants[0]);
                                                        "".length();
                                                        if (" ".length() == "   ".length()) {
                                                            return;
                                                        }
                                                    } else {
                                                        Projectile.spawnScaled(constants[57], this.posX, this.posY, constants[0],
                                                                (byte) constants[3]);
                                                        "".length();
                                                        if (null != null) {
                                                            return;
                                                        }
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[19])) {
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAt(constants[58], this.posX, this.posY, constants[0]);
                                                        "".length();
                                                        if (((64 + 148 - 70 + 20 ^ 176 + 170 - 170 + 15)
                                                                & (7 ^ 0x35 ^ (0x35 ^ 0x1a) ^ -" ".length())) != 0) {
                                                            return;
                                                        }
                                                    } else {
                                                        Projectile.spawnScaled(constants[58], this.posX, this.posY, constants[0],
                                                                (byte) constants[3]);
                                                        "".length();
                                                        if (" ".length() <= 0) {
                                                            return;
                                                        }
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[59])) {
                                                    Projectile.spawnOnTarget(constants[60], this.attackEffect, constants[13]);
                                                    "".length();
                                                    if (((88 + 180 - 17 + 4 ^ 181 + 36 - 81 + 47) & (143 + 42 - 108
                                                            + 117 ^ 118 + 58 - 172 + 134 ^ -" ".length()))
                                                            == -" ".length()) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[61])) {
                                                    // Unlike the other branches, pointerState is reset
                                                    // here even when the target is not the Actor
                                                    // singleton. Only pointerFlag depends on the target.
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                    }
                                                    World.pointerState = constants[1];
                                                    // Three projectiles in a row at the target's x and
                                                    // constants[63] to either side. The height comes
                                                    // from targetY plus the ground offset, not from the
                                                    // target's own posY.
                                                    Projectile.spawnAt(constants[62], this.attackEffect.posX,
                                                            this.targetY + GameState.groundOffset, constants[2]);
                                                    Projectile.spawnAt(constants[62], this.attackEffect.posX - constants[63],
                                                            this.targetY + GameState.groundOffset, constants[2]);
                                                    Projectile.spawnAt(constants[62], this.attackEffect.posX + constants[63],
                                                            this.targetY + GameState.groundOffset, constants[2]);
                                                    "".length();
                                                    if (-(0x85 ^ 0x80) >= 0) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[64])) {
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                        World.pointerState = constants[1];
                                                    }
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAt(constants[65], this.posX,
                                                                this.posY - this.height / constants[2] + constants[18],
                                                                constants[0]);
                                                        "".length();
                                                        if ("  ".length() != "  ".length()) {
                                                            return;
                                                        }
                                                    } else {
                                                        Projectile.spawnAt(constants[66], this.posX,
                                                                this.posY - this.height / constants[2] + constants[18],
                                                                constants[0]);
                                                    }
                                                    // Projectiles are centred vertically on the target:
                                                    // its posY minus half of spriteHeight (divided by
                                                    // constants[2]).
                                                    Projectile.spawnAt(constants[67], this.attackEffect.posX,
                                                            this.attackEffect.posY - this.attackEffect.spriteHeight / constants[2],
                                                            constants[2]);
                                                    Projectile.spawnAt(constants[67], this.attackEffect.posX - constants[63],
                                                            this.attackEffect.posY - this.attackEffect.spriteHeight / constants[2],
                                                            constants[2]);
                                                    Projectile.spawnAt(constants[67], this.attackEffect.posX + constants[63],
                                                            this.attackEffect.posY - this.attackEffect.spriteHeight / constants[2],
                                                            constants[2]);
                                                    "".length();
                                                    if ("   ".length() < 0) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[68])) {
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAt(constants[69], this.posX + this.width / constants[2],
                                                                this.posY - this.height / constants[2] - constants[18],
                                                                constants[0]);
                                                        "".length();
                                                        if (((162 + 72 - 158 + 90 ^ 60 + 143 - 118 + 70)
                                                                & (0xe7 ^ 0x80 ^ (0x64 ^ 0x3e) ^ -" ".length()))
                                                                != ((0xad ^ 0x92 ^ (0x5c ^ 0x41)) & (120 + 85 - 125
                                                                + 109 ^ 158 + 90 - 151 + 62 ^ -" ".length()))) {
                                                            return;
                                                        }
                                                    } else {
                                                        Projectile.spawnScaled(constants[69], this.posX - this.width / constants[2],
                                                                this.posY - this.height / constants[2] - constants[18],
                                                                constants[0], (byte) constants[3]);
                                                    }
                                                    Projectile.spawnOnTarget(constants[70], this.attackEffect, constants[2]);
                                                    "".length();
                                                    if ("   ".length() == 0) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[71])) {
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                        World.pointerState = constants[1];
                                                    }
                                                    Projectile.spawnOnTarget(constants[72], this.attackEffect, constants[2]);
                                                    "".length();
                                                    if (" ".length() <= 0) {
                                                        return;
                                                    }
                                                } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[73])
                                                        && SkillEffect.notEqual(this.getEntry().spacing, constants[74])) {
                                                    if (SkillEffect.notEqual(this.getEntry().spacing, constants[75])
                                                            && SkillEffect.notEqual(this.getEntry().spacing, constants[76])) {
                                                        if (SkillEffect.notEqual(this.getEntry().spacing, constants[77])
                                                                && SkillEffect.notEqual(this.getEntry().spacing, constants[78])) {
                                                            if (SkillEffect.equal(this.getEntry().spacing, constants[79])) {
                                                                if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                    Projectile.spawnAt(constants[80],
                                                                            this.posX + this.width / constants[2],
                                                                            this.posY - constants[18], constants[0]);
                                                                    "".length();
                                                                    if ((0xfb ^ 0x8f ^ (0x1a ^ 0x6a)) == 0) {
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Projectile.spawnScaled(constants[80],
                                                                            this.posX - this.width / constants[2],
                                                                            this.posY - constants[18], constants[0],
                                                                            (byte) constants[3]);
                                                                }
                                                                Projectile.spawnOnTarget(constants[72], this.attackEffect,
                                                                        constants[0]);
                                                                "".length();
                                                                if (-"  ".length() > 0) {
                                                                    return;
                                                                }
                                                            } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[81])
                                                                    && SkillEffect.notEqual(this.getEntry().spacing, constants[82])) {
                                                                // Single-projectile spacings share one layout. The
                                                                // projectile starts at half the width (divided by
                                                                // constants[2]) in front of the effect, in the
                                                                // direction of the target, at posY.
                                                                if (SkillEffect.equal(this.getEntry().spacing, constants[56])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[83],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        "".length();
                                                                        if (-"  ".length() >= 0) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[83],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        "".length();
                                                                        if (-" ".length() >= " ".length()) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[55])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[58],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        "".length();
                                                                        if (-" ".length() > 0) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[58],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        "".length();
                                                                        if (-(0x4e ^ 0x4b) >= 0) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[84])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[85],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        "".length();
                                                                        if (-" ".length() > "   ".length()) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[85],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        "".length();
                                                                        if (((0xfa ^ 0x89 ^ (0x1a ^ 0x63)) & (0x4f
                                                                                ^ 0x29 ^ (0x7c ^ 0x10) ^ -" ".length()))
                                                                                >= " ".length()) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[86])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[77],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        "".length();
                                                                        if (-" ".length() != -" ".length()) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[77],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        "".length();
                                                                        if (" ".length() == -" ".length()) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[87])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[57],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        "".length();
                                                                        if (" ".length() >= "  ".length()) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[57],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        "".length();
                                                                        if ((0x5f ^ 0x5b) < 0) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[88])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[77],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        "".length();
                                                                        if (null != null) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[77],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        "".length();
                                                                        if (((0x2a ^ 0x7c) & ~(0x2b ^ 0x7d))
                                                                                < (" ".length() & ~" ".length())) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[89])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[90],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        Projectile.spawnAt(constants[91], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[0]);
                                                                        "".length();
                                                                        if (null != null) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[90],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        Projectile.spawnAt(constants[91], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[3]);
                                                                        "".length();
                                                                        if (null != null) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[92])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAt(constants[90],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        Projectile.spawnAt(constants[31], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[0]);
                                                                        "".length();
                                                                        if (((107 + 70 - 165 + 134 ^ 31 + 58 - -101 + 9)
                                                                                & (0x4b ^ 0x4f ^ (0xd1 ^ 0x80)
                                                                                ^ -" ".length()))
                                                                                == (0x65 ^ 0x17 ^ (0xf4 ^ 0x82))) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[90],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        Projectile.spawnAt(constants[31], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[3]);
                                                                        "".length();
                                                                        if ("   ".length() < " ".length()) {
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                    Projectile.spawnAt(constants[83],
                                                                            this.posX + this.width / constants[2], this.posY,
                                                                            constants[0]);
                                                                    "".length();
                                                                    if (-" ".length() > " ".length()) {
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Projectile.spawnScaled(constants[83],
                                                                            this.posX - this.width / constants[2], this.posY,
                                                                            constants[0], (byte) constants[3]);
                                                                }
                                                                Projectile.spawnOnTarget(constants[70], this.attackEffect,
                                                                        constants[0]);
                                                                "".length();
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                World.pointerFlag = constants[0];
                                                                World.pointerState = constants[1];
                                                            }
                                                            Projectile.spawnOnTarget(constants[93], this.attackEffect, constants[2]);
                                                            Projectile.spawnAt(constants[94], this.attackEffect.posX - constants[63],
                                                                    this.attackEffect.posY - constants[63], constants[0]);
                                                            Projectile.spawnAt(constants[94], this.attackEffect.posX + constants[63],
                                                                    this.attackEffect.posY - constants[63], constants[0]);
                                                            Projectile.spawnAt(constants[94], this.attackEffect.posX - constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            Projectile.spawnAt(constants[94], this.attackEffect.posX + constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            "".length();
                                                            if ("   ".length() < 0) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                            Projectile.spawnAt(constants[58], this.posX + this.width / constants[2],
                                                                    this.posY, constants[0]);
                                                            "".length();
                                                            if ((0x73 ^ 0x76) == 0) {
                                                                return;
                                                            }
                                                        } else {
                                                            Projectile.spawnScaled(constants[58],
                                                                    this.posX - this.width / constants[2], this.posY,
                                                                    constants[0], (byte) constants[3]);
                                                        }
                                                        // facing is narrowed to a byte for spawnScaled. It
                                                        // only ever holds constants[0] or constants[3] in
                                                        // the shown code, and those values must fit in a
                                                        // byte.
                                                        Projectile.spawnScaled(constants[95], this.posX, this.posY, constants[0],
                                                                (byte) this.facing);
                                                        Projectile.spawnOnTarget(constants[72], this.attackEffect, constants[0]);
                                                        "".length();
                                                        if ((43 + 73 - 31 + 107 ^ 167 + 100 - 159 + 88) < 0) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                        World.pointerState = constants[1];
                                                    }
                                                    Projectile.spawnOnTarget(constants[93], this.attackEffect, constants[2]);
                                                    Projectile.spawnAt(constants[94], this.attackEffect.posX - constants[63],
                                                            this.attackEffect.posY - constants[63], constants[0]);
                                                    Projectile.spawnAt(constants[94], this.attackEffect.posX + constants[63],
                                                            this.attackEffect.posY - constants[63], constants[0]);
                                                    Projectile.spawnAt(constants[94], this.attackEffect.posX - constants[52],
                                                            this.attackEffect.posY, constants[2]);
                                                    Projectile.spawnAt(constants[94], this.attackEffect.posX + constants[52],
                                                            this.attackEffect.posY, constants[2]);
                                                    "".length();
                                                    if ((0x78 ^ 6 ^ (0xb9 ^ 0xc3))
                                                            > (49 + 39 - 79 + 146 ^ 14 + 116 - -15 + 14)) {
                                                        return;
                                                    }
                                                }
                                            } else if (!SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[47])
                                                    || SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY),
                                                    constants[53])) {
                                                if (SkillEffect.isNonZero(this.altMode ? 1 : 0)) {
                                                    // Spacings constants[20] and constants[19] only
                                                    // spawn a visual at the target here. The health
                                                    // change is left to the effect spawned, or to a
                                                    // later tick.
                                                    if (SkillEffect.equal(this.getEntry().spacing, constants[20])) {
                                                        if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                            Projectile.spawnAt(constants[24], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0]);
                                                            "".length();
                                                            if (((0x41 ^ 0x11 ^ (0xfc ^ 0xa6)) & (99 + 55 - 70 + 47
                                                                    ^ 9 + 102 - 41 + 67 ^ -" ".length())) != 0) {
                                                                return;
                                                            }
                                                        } else {
                                                            Projectile.spawnScaled(constants[24], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0], (byte) constants[3]);
                                                            "".length();
                                                            if (((0x69 ^ 0x53) & ~(0x8d ^ 0xb7)) == "   ".length()) {
                                                                return;
                                                            }
                                                        }
                                                    } else if (SkillEffect.equal(this.getEntry().spacing, constants[19])) {
                                                        if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                            Projectile.spawnAt(constants[5], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0]);
                                                            "".length();
                                                            if ("   ".length() == 0) {
                                                                return;
                                                            }
                                                        } else {
                                                            Projectile.spawnScaled(constants[5], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0], (byte) constants[3]);
                                                            "".length();
                                                            if ("  ".length() != "  ".length()) {
                                                                return;
                                                            }
                                                        }
                                                    } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[59])
                                                            && SkillEffect.notEqual(this.getEntry().spacing, constants[61])) {
                                                        if (SkillEffect.equal(this.getEntry().spacing, constants[64])) {
                                                            Projectile.spawnOnTarget(constants[96], this.attackEffect, constants[2]);
                                                            this.pendingHit = constants[1] != 0;
                                                            this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                    this.altMode, this.getEntry().spacing);
                                                            "".length();
                                                            if ("  ".length() <= 0) {
                                                                return;
                                                            }
                                                        } else if (SkillEffect.equal(this.getEntry().spacing, constants[68])) {
                                                            if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                World.pointerFlag = constants[0];
                                                                World.pointerState = constants[1];
                                                            }
                                                            Projectile.spawnOnTarget(constants[97], this.attackEffect, constants[2]);
                                                            this.pendingHit = constants[1] != 0;
                                                            this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                    this.altMode, this.getEntry().spacing);
                                                            "".length();
                                                            if (-"   ".length() >= 0) {
                                                                return;
                                                            }
                                                        } else if (SkillEffect.equal(this.getEntry().spacing, constants[71])) {
                                                            // The launch offset is (facing - constants[0]) *
                                                            // constants[98]. It is zero when facing equals
                                                            // constants[0], and (constants[3] - constants[0]) *
                                                            // constants[98] when facing holds the other value.
                                                            Missile.spawnAttack(
                                                                    this.posX + (this.facing - constants[0]) * constants[98],
                                                                    this.posY - constants[98], this.altMode, this.poolIndex,
                                                                    this.getEntry().spacing, this.cellX, this.cellY,
                                                                    this.attackEffect);
                                                            "".length();
                                                            if ((0x2b ^ 0x20 ^ (0x47 ^ 0x48)) < 0) {
                                                                return;
                                                            }
                                                        } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[73])
                                                                && SkillEffect.notEqual(this.getEntry().spacing, constants[74])) {
                                                            if (SkillEffect.notEqual(this.getEntry().spacing, constants[75])
                                                                    && SkillEffect.notEqual(this.getEntry().spacing, constants[76])) {
                                                                if (SkillEffect.notEqual(this.getEntry().spacing, constants[77])
                                                                        && SkillEffect.notEqual(this.getEntry().spacing,
                                                                        constants[78])) {
                                                                    if (SkillEffect.equal(this.getEntry().spacing, constants[79])) {
                                                                        Projectile.spawnOnTarget(constants[99], this.attackEffect,
                                                                                constants[2]);
                                                                        this.pendingHit = constants[1] != 0;
                                                                        this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                                this.altMode, this.getEntry().spacing);
                                                                        "".length();
                                                                        if (-(0x42 ^ 0x46) >= 0) {
                                                                            return;
                                                                        }
                                                                    } else if (SkillEffect.notEqual(this.getEntry().spacing,
                                                                            constants[81])
                                                                            && SkillEffect.notEqual(this.getEntry().spacing,
                                                                            constants[82])) {
                                                                        if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[56])) {
                                                                            // Three copies of the same projectile: at the target
                                                                            // and constants[18] to either side. The health
                                                                            // change follows immediately.
                                                                            Projectile.spawnAt(constants[93],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[93],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[93],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if (((0xc2 ^ 0x99) & ~(0x71 ^ 0x2a)) > 0) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[55])) {
                                                                            Projectile.spawnAt(constants[100],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[100],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[100],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if (((0x62 ^ 0xf ^ (0x2b ^ 0x19)) & (0x6b ^ 0x13
                                                                                    ^ (0x9e ^ 0xb9) ^ -" ".length())) > 0) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[84])) {
                                                                            Projectile.spawnAt(constants[57],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[57],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[57],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if ("   ".length() <= " ".length()) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[86])) {
                                                                            Projectile.spawnAt(constants[85],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[85],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[85],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if (-"  ".length() > 0) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[87])) {
                                                                            Projectile.spawnAt(constants[77],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[77],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[77],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if (-" ".length() == "  ".length()) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[88])) {
                                                                            Projectile.spawnAt(constants[58],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[58],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[58],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if (((33 + 19 - -62 + 23 ^ 50 + 104 - 24 + 4)
                                                                                    & ("  ".length() ^ (0x74 ^ 0x79)
                                                                                    ^ -" ".length())) >= " ".length()) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[89])) {
                                                                            Projectile.spawnAt(constants[101],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[101],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[101],
                                                                                    this.attackEffect, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[91],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if (null != null) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[92])) {
                                                                            Projectile.spawnAt(constants[102],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAt(constants[102],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[102],
                                                                                    this.attackEffect, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[31],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.altMode,
                                                                                    this.getEntry().spacing);
                                                                            "".length();
                                                                            if ((0x4e ^ 0x4a) < 0) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnOnTarget(constants[103], this.attackEffect,
                                                                                constants[0]);
                                                                        this.pendingHit = constants[1] != 0;
                                                                        this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                                this.altMode, this.getEntry().spacing);
                                                                        "".length();
                                                                        if (-(143 + 156 - 201 + 89
                                                                                ^ 106 + 159 - 175 + 100) >= 0) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Spacings constants[77] and constants[78] launch a
                                                                    // separate attack effect, offset by facing as in the
                                                                    // constants[71] branch but using constants[53] and
                                                                    // constants[52].
                                                                    Missile.spawnAttack(
                                                                            this.posX + (this.facing - constants[0]) * constants[53],
                                                                            this.posY - constants[52], this.altMode, this.poolIndex,
                                                                            this.getEntry().spacing, this.cellX, this.cellY,
                                                                            this.attackEffect);
                                                                    "".length();
                                                                    if (-"  ".length() > 0) {
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                    World.pointerFlag = constants[0];
                                                                    World.pointerState = constants[1];
                                                                }
                                                                Projectile.spawnOnTarget(constants[104], this.attackEffect,
                                                                        constants[0]);
                                                                this.pendingHit = constants[1] != 0;
                                                                this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                        this.altMode, this.getEntry().spacing);
                                                                "".length();
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                World.pointerFlag = constants[0];
                                                                World.pointerState = constants[1];
                                                            }
                                                            Projectile.spawnOnTarget(constants[105], this.attackEffect, constants[2]);
                                                            Projectile.spawnAt(constants[106], this.attackEffect.posX - constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            Projectile.spawnAt(constants[106], this.attackEffect.posX + constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            this.pendingHit = constants[1] != 0;
                                                            this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                    this.altMode, this.getEntry().spacing);
                                                            "".length();
                                                            if ("  ".length() >= "   ".length()) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        Missile.spawnAttack(
                                                                this.posX + (this.facing - constants[0]) * constants[53],
                                                                this.posY - constants[52], this.altMode, this.poolIndex,
                                                                this.getEntry().spacing, this.cellX, this.cellY, this.attackEffect);
                                                        "".length();
                                                        if (-"  ".length() >= 0) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    // Non-altMode ranged attack. It passes layer where
                                                    // the other spawnAttack calls pass poolIndex, and
                                                    // offsets vertically by facing * constants[43].
                                                    Missile.spawnAttack(this.posX - constants[18],
                                                            this.posY + this.facing * constants[43], this.altMode, this.layer,
                                                            this.getEntry().spacing, this.cellX, this.cellY, this.attackEffect);
                                                }
                                                // After any ranged launch, pendingHit is reset from
                                                // constants[1]. This stops the pending-hit delivery
                                                // at the top of tick() from firing a second time.
                                                this.pendingHit = constants[1] != 0;
                                                "".length();
                                                if ((0x14 ^ 0x10) <= 0) {
                                                    return;
                                                }
                                            } else {
                                                // Within range but not a full altMode near hit: the
                                                // health change is applied directly with no
                                                // projectile, and pendingHit is reset afterwards.
                                                this.attackEffect.showHealthChange(this.cellX, this.cellY, this.altMode,
                                                        this.getEntry().spacing);
                                                "".length();
                                                if (-"   ".length() > 0) {
                                                    return;
                                                }
                                                this.pendingHit = constants[1] != 0;
                                            }
                                        } else if (SkillEffect.equal(this.animIndex, constants[0])) {
                                            // When the effect is close to the animation goal it
                                            // enables the animation directly. Otherwise it spawns
                                            // toward it, raised by constants[52] in altMode.
                                            if (SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[47])
                                                    && SkillEffect.less(MathUtil.absValue(goalY - this.posY), constants[53])) {
                                                this.animation.enabled = constants[0] != 0;
                                                "".length();
                                                if (" ".length() < 0) {
                                                    return;
                                                }
                                            } else if (SkillEffect.isNonZero(this.altMode ? 1 : 0)) {
                                                Missile.spawn(this.posX - constants[18],
                                                        this.posY + this.facing * constants[43] - constants[52], this.animation);
                                                "".length();
                                                if (null != null) {
                                                    return;
                                                }
                                            } else {
                                                Missile.spawn(this.posX - constants[18],
                                                        this.posY + this.facing * constants[43], this.animation);
                                            }
                                            this.pendingHit = constants[1] != 0;
                                        }
                                    }
                                    int nextFacing;
                                    // Faces toward the goal. An equal x gives constants[3]. If
                                    // animIndex matched neither goal source, the goal is
                                    // (constants[1], constants[1]).
                                    if (SkillEffect.less(this.posX, goalX)) {
                                        nextFacing = constants[0];
                                        "".length();
                                        if ((77 + 114 - 96 + 46 ^ 99 + 32 - 118 + 124)
                                                > (0xa1 ^ 0xc7 ^ (0x69 ^ 0xb))) {
                                            return;
                                        }
                                    } else {
                                        nextFacing = constants[3];
                                    }
                                    this.facing = nextFacing;
                                    "".length();
                                    if (" ".length() < 0) {
                                        return;
                                    }
                                    break;
                                }
                                // Glide stage, identical to the altMode glide: fractional steps
                                // toward the target, then state constants[2] on arrival within
                                // constants[18] on both axes.
                                if (SkillEffect.equal(this.phase, constants[0])) {
                                    if (SkillEffect.isNonZero(SkillEffect.animationSets[this.skillId].flags)
                                            && SkillEffect.isZero(this.active ? 1 : 0)
                                            && SkillEffect.isZero(this.dead ? 1 : 0)
                                            && SkillEffect.isZero(this.blocked ? 1 : 0)) {
                                        this.posX += (this.targetX - this.posX) / constants[45];
                                        this.posY += (this.targetY - this.posY) / constants[45];
                                    }
                                    if (SkillEffect.less(MathUtil.absValue(this.targetX - this.posX), constants[18])
                                            && SkillEffect.less(MathUtil.absValue(this.targetY - this.posY), constants[18])) {
                                        this.hitPoints = constants[2];
                                        this.phase = constants[1];
                                        this.radius = constants[1];
                                        "".length();
                                        if ((0x7b ^ 0x7f) <= "   ".length()) {
                                            return;
                                        }
                                    }
                                }
                                break;
                            }
                            this.updateMovement();
                            "".length();
                            if ((0x5b ^ 0x1f ^ (0x7c ^ 0x3c)) < " ".length()) {
                                return;
                            }
                            break;
                        }
                        this.updateChase();
                        "".length();
                        if ((179 + 80 - 183 + 110 ^ 147 + 33 - 165 + 175)
                                != (115 + 160 - 181 + 83 ^ 170 + 14 - 176 + 173)) {
                            return;
                        }
                        break;
                    }
                    case 4:
                        this.waitTicks = constants[1];
                        this.currentFrame = constants[1];
                        this.phase += constants[0];
                        // After more than constants[63] + phaseOffset % constants[18] ticks, the
                        // effect is lifted once by constants[2] and moves to state constants[18].
                        if (SkillEffect.greater(this.phase, constants[63] + this.phaseOffset % constants[18])) {
                            this.posY -= constants[2];
                            this.hitPoints = constants[18];
                            this.phase = constants[1];
                            "".length();
                            if ("   ".length() < -" ".length()) {
                                return;
                            }
                        }
                        break;
                    case 5: {
                        l4: {
                            // A missing extra array throws NullPointerException when its length is
                            // read. Catching it lets waitTicks and updateCycle still run, with
                            // frameIndex left unchanged.
                            try {
                                if (SkillEffect.isZero(Clock.tickCount % constants[45])
                                        && SkillEffect.isNonZero(this.altMode ? 1 : 0)) {
                                    this.frameIndex += constants[0];
                                    // Wraps when frameIndex passes the last valid index, that is
                                    // extra.length minus constants[0].
                                    if (SkillEffect.greater(this.frameIndex,
                                            SkillEffect.animationSets[this.skillId].extra.length - constants[0])) {
                                        this.frameIndex = constants[1];
                                    }
                                }
                            } catch (Exception e) {
                                "".length();
                                break l4;
                            }
                            "".length();
                            if ("   ".length() != "   ".length()) {
                                return;
                            }
                        }
                        this.waitTicks = constants[1];
                        this.updateCycle();
                        "".length();
                        if (((0x11 ^ 0x3a) & ~(0x9b ^ 0xb0)) > 0) {
                            return;
                        }
                        break;
                    }
                    case 6:
                        this.waitTicks = constants[1];
                        // Accelerating drop toward targetY: phase is the velocity, growing by
                        // constants[0] each tick.
                        this.phase += constants[0];
                        this.posY += this.phase;
                        // Clamps to targetY instead of stopping past it. A large velocity could
                        // otherwise overshoot by up to one tick's travel.
                        if (SkillEffect.greaterOrEqual(this.posY, this.targetY)) {
                            this.posY = this.targetY;
                            this.phase = constants[1];
                            this.hitPoints = constants[18];
                            "".length();
                            if ((0x5a ^ 0x5e) <= "  ".length()) {
                                return;
                            }
                        }
                        break;
                    case 7: {
                        this.updateState();
                        "".length();
                        if (((102 + 131 - 174 + 100 ^ 32 + 53 - -26 + 24)
                                & (0x8d ^ 0xa7 ^ (0x63 ^ 0x51) ^ -" ".length())) > 0) {
                            return;
                        }
                        break;
                    }
                    case 8: {
                        this.currentFrame = constants[1];
                        "".length();
                        if ("  ".length() < ((134 + 140 - 181 + 104 ^ 106 + 23 - 73 + 84)
                                & (1 ^ 0x5b ^ (0xd5 ^ 0xc6) ^ -" ".length()))) {
                            return;
                        }
                        break;
                    }
                    case 9:
                        this.currentFrame = this.lookup(Clock.tickCount);
                        // When lookup returns constants[0], the sequence is finished and the state
                        // moves to constants[9].
                        if (SkillEffect.equal(this.currentFrame, constants[0])) {
                            this.hitPoints = constants[9];
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every state except the out-of-bounds reset in case 1, which returns
                // early.
                this.updateCommon();
                // Removal needs both expired and a negative actionState. Only pooled effects,
                // those with a positive poolIndex, are handed back to ActionBase.
                if (SkillEffect.isNonZero(this.expired ? 1 : 0) && SkillEffect.isNegative(this.actionState)) {
                    World.entities.removeElement(this);
                    "".length();
                    if (SkillEffect.isPositive(this.poolIndex)) {
                        ActionBase.recycle(this);
                    }
                }
                // cleanup still runs after removal in the same tick. It receives the state number
                // as left by this tick's transitions.
                this.cleanup((byte) constants[0], this.hitPoints);
            }
        }
    }
}
