package game;

public final class SkillEffect extends Entity {
    public int posY;
    private Attachment attachment;
    private long startTime;
    public boolean active2;     // chooses between the frame table and clock-driven frames
    public int skillId;
    private static byte[][] frameBytes;
    private int phase;
    public boolean active;
    private static int[] constants9;
    private int phase2;
    private boolean facePositive;
    private SkillEffect linkedEffect;
    public Actor target;
    public int index;
    private byte spawnMode;
    public static SpriteData[] animationSets;
    public int targetX;
    public Actor mob;
    public boolean spawning;
    /**
     * Field initializers read constants9, so that table must be filled before any SkillEffect is
     * constructed; otherwise construction throws NullPointerException.
     */
    public int facing = SkillEffect.constants9[0];
    public boolean paused;
    private short soundId;      // effect ID for Projectile.spawnAtOffset / EffectManager.spawn
    private Actor attackTarget; // pending attack target
    public int count;           // selects the sprite index in getSpriteIndex
    public int targetY;
    private int cooldown = SkillEffect.constants9[0];
    private boolean faceNegative;
    public int hitPoints;
    private int frameIndex;
    public int posX;
    private byte attackDelay;   // selects whether updateChase spawns through Projectile or EffectManager
    private int radius;
    public boolean dead;
    public short phaseOffset;
    private byte animState;
    private int currentFrame;

    /**
     * Runs one movement tick. Any exception inside, such as a null mob, a null animation set or a
     * frameIndex past the extra table, is swallowed, so that tick leaves position and currentFrame
     * as they were.
     */
    private void updateMovement() {
        try {
            if (isNonZero(GameLoop.paused ? 1 : 0)) {
                return;
            }
            // The spawning reset does not return. Movement still runs in the same tick after
            // hitPoints, radius, phase and phase2 are reset.
            if (isNonZero(this.spawning ? 1 : 0)) {
                this.hitPoints = constants9[0];
                // A left shift by constants9[13] multiplies facingSign2 by a power of two, so
                // radius keeps the sign of the mob's facing.
                this.radius = this.mob.facingSign2 << constants9[13];
                this.phase = constants9[112];
                this.phase2 = constants9[1];
            }
            if (isNonZero(this.dead ? 1 : 0)) {
                return;
            }
            // Either flag freezes the effect on frame constants9[1] and skips all movement.
            if (!isZero(this.active ? 1 : 0) || isNonZero(this.paused ? 1 : 0)) {
                this.currentFrame = constants9[1];
                return;
            }
            byte travelDistance;
            // flags picks the movement mode. Unknown values fall to default and change nothing.
            switch (animationSets[this.skillId].flags) {
                case 0: {
                    if (isEqual(this.skillId, constants9[21])) {
                        this.hitPoints = constants9[17];
                    }
                    this.currentFrame = constants9[1];
                    return;
                }

                // <editor-fold defaultstate="collapsed" desc="horizontal traversal with animation frame selection">
                case 1:
                case 2:
                case 3: {
                    // The step comes from the set's count. When it equals constants9[0], ticks
                    // where Clock.ticks % constants9[2] equals constants9[0] are skipped, so the
                    // effect moves only on some ticks.
                    if (isEqual(travelDistance = animationSets[this.skillId].count, constants9[0])) {
                        if (isEqual(Clock.ticks % constants9[2], constants9[0])) {
                            return;
                        }
                    } else if (isGreater(travelDistance, constants9[2])) {
                        // Larger steps get per-effect jitter from phaseOffset. A negative
                        // phaseOffset gives a negative remainder in Java, which slows the step
                        // instead.
                        travelDistance += this.phaseOffset % constants9[2];
                    } else if (isEqual(Clock.ticks % constants9[2], constants9[0]) && isNonZero(animationSets[this.skillId].count)) {
                        travelDistance -= constants9[0];
                    }
                    // facing is a sign multiplier. The step is added in the current direction.
                    this.posX += travelDistance * this.facing;
                    // A random draw that hits version / constants9[13] (integer division) sets
                    // hitPoints and stamps startTime.
                    if (isEqual(MathUtil.randomRange(constants9[1], animationSets[this.skillId].version), animationSets[this.skillId].version / constants9[13])) {
                        this.hitPoints = constants9[2];
                        this.startTime = System.currentTimeMillis();
                    }
                    // The patrol range is targetX ± version. Crossing either edge turns facing
                    // around. !isNotEqual reads as equality, so only the two listed skill ids also
                    // reset hitPoints and phase.
                    if (isGreater(this.posX, this.targetX + animationSets[this.skillId].version)) {
                        this.facing = constants9[3];
                        if (!isNotEqual(this.skillId, constants9[4]) || isEqual(this.skillId, constants9[7])) {
                            this.hitPoints = constants9[17];
                            this.phase = constants9[1];
                        }
                    } else if (isLess(this.posX, this.targetX - animationSets[this.skillId].version)) {
                        this.facing = constants9[0];
                        if (!isNotEqual(this.skillId, constants9[4]) || isEqual(this.skillId, constants9[7])) {
                            this.hitPoints = constants9[17];
                            this.phase = constants9[1];
                        }
                    }
                    // Without active2, low skill ids blink between two frames on Clock.ticks %
                    // constants9[45] and the others sample lookupSample. With active2, the frame
                    // comes from extra[frameIndex].
                    if (isZero(this.active2 ? 1 : 0)) {
                        if (isLess(this.skillId, constants9[4])) {
                            this.currentFrame = isGreater(Clock.ticks % constants9[45], constants9[0]) ? constants9[1] : constants9[0];
                            return;
                        }
                        this.currentFrame = lookupSample(Clock.ticks);
                        return;
                    }
                    this.currentFrame = animationSets[this.skillId].extra[this.frameIndex];
                    return;
                }
// </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="homing / smooth chase toward target">
                case 4: {
                    // Skill ids below constants9[113] patrol around targetX with vertical drift.
                    // All others chase target.
                    if (isLess(this.skillId, constants9[113])) {
                        travelDistance = (byte) (animationSets[this.skillId].count + this.phaseOffset % constants9[2]);
                        this.posX += travelDistance * this.facing;
                        // Vertical motion happens only on some ticks of the constants9[43] cycle
                        // and never for the four listed ids. cooldown serves here as the vertical
                        // direction multiplier.
                        if (isGreater(Clock.ticks % constants9[43], constants9[2]) && isNotEqual(this.skillId, constants9[114])
                                && isNotEqual(this.skillId, constants9[115]) && isNotEqual(this.skillId, constants9[116])
                                && isNotEqual(this.skillId, constants9[117])) {
                            this.animState = (byte) constants9[3];
                            this.posY += travelDistance * this.cooldown;
                        }
                        if (isGreater(this.posX, this.targetX + animationSets[this.skillId].version)) {
                            this.facing = constants9[3];
                            if (!isNotEqual(this.skillId, constants9[5]) || isEqual(this.skillId, constants9[6])) {
                                this.hitPoints = constants9[17];
                            }
                            this.phase = constants9[1];
                        } else if (isLess(this.posX, this.targetX - animationSets[this.skillId].version)) {
                            this.facing = constants9[0];
                            if (!isNotEqual(this.skillId, constants9[5]) || isEqual(this.skillId, constants9[6])) {
                                this.hitPoints = constants9[17];
                            }
                            this.phase = constants9[1];
                        }
                        if (isGreater(this.posY, this.targetY + constants9[47])) {
                            this.cooldown = constants9[3];
                        } else if (isLess(this.posY, this.targetY - (constants9[52] + Clock.ticks % constants9[43]))) {
                            this.cooldown = constants9[0];
                        }
                        if (isNonZero(this.active2 ? 1 : 0)) {
                            this.currentFrame = animationSets[this.skillId].extra[this.frameIndex];
                            return;
                        }
                        if (isLess(this.skillId, constants9[4])) {
                            this.currentFrame = isGreater(Clock.ticks % constants9[45], constants9[0]) ? constants9[1] : constants9[0];
                            return;
                        }
                        this.currentFrame = lookupSample(Clock.ticks);
                        return;
                    }
                    // With no target, nothing moves and currentFrame stays as it was.
                    if (isNotNull(this.target)) {
                        travelDistance = animationSets[this.skillId].count;
                        byte baseStep = animationSets[this.skillId].count;
                        // The boost applies only to the horizontal step. verticalStep starts from
                        // baseStep, so vertical speed never gets the extra constants9[2].
                        if (isNotEqual(this.target.kind, constants9[0]) && isNotEqual(this.target.kind, constants9[44])
                                && isGreater(distance(this.posX, this.posY, this.target.posX, this.target.posY), animationSets[this.skillId].version)) {
                            travelDistance = (byte) (animationSets[this.skillId].count + constants9[2]);
                        }
                        travelDistance += this.phaseOffset % constants9[2];
                        byte verticalStep = (byte) (baseStep + this.phaseOffset % constants9[2]);
                        // For other target kinds both face flags are cleared and facing flips only
                        // at the range edges. For the two listed kinds the flags persist across
                        // ticks and turn the effect toward targetX once it is at least version
                        // away.
                        if (isNotEqual(this.target.kind, constants9[0]) && isNotEqual(this.target.kind, constants9[44])) {
                            this.facePositive = constants9[1] != 0;
                            this.faceNegative = constants9[1] != 0;
                            if (isLessOrEqual(this.posX, this.targetX + animationSets[this.skillId].version)) {
                                if (isLess(this.posX, this.targetX - animationSets[this.skillId].version)) {
                                    this.facing = constants9[0];
                                    if (!isNotEqual(this.skillId, constants9[5]) || isEqual(this.skillId, constants9[6])) {
                                        this.hitPoints = constants9[17];
                                    }
                                    this.phase = constants9[1];
                                }
                            } else {
                                this.facing = constants9[3];
                                if (!isNotEqual(this.skillId, constants9[5]) || isEqual(this.skillId, constants9[6])) {
                                    this.hitPoints = constants9[17];
                                }
                                this.phase = constants9[1];
                            }
                        } else if (isGreaterOrEqual(this.posX - this.targetX, animationSets[this.skillId].version)) {
                            this.faceNegative = constants9[0] != 0;
                            this.facePositive = constants9[1] != 0;
                        } else if (isGreaterOrEqual(this.targetX - this.posX, animationSets[this.skillId].version)) {
                            this.facePositive = constants9[0] != 0;
                            this.faceNegative = constants9[1] != 0;
                        }
                        if (isNonZero(this.faceNegative ? 1 : 0)) {
                            this.facing = constants9[3];
                        }
                        // If both flags were ever set, facePositive wins because it is applied
                        // last.
                        if (isNonZero(this.facePositive ? 1 : 0)) {
                            this.facing = constants9[0];
                        }
                        this.posX += travelDistance * this.facing;
                        if (isGreater(Clock.ticks % constants9[43], constants9[2]) && isNotEqual(this.skillId, constants9[114])
                                && isNotEqual(this.skillId, constants9[115]) && isNotEqual(this.skillId, constants9[116])
                                && isNotEqual(this.skillId, constants9[117])) {
                            this.animState = (byte) constants9[3];
                            this.posY += verticalStep * this.cooldown;
                        }
                        if (isGreater(this.posY, this.targetY + constants9[47])) {
                            this.cooldown = constants9[3];
                        } else if (isLess(this.posY, this.targetY - (constants9[52] + Clock.ticks % constants9[43]))) {
                            this.cooldown = constants9[0];
                        }
                        // In chase mode with active2 set, currentFrame is never assigned, unlike
                        // the patrol branches that read extra.
                        if (isZero(this.active2 ? 1 : 0)) {
                            if (isLess(this.skillId, constants9[4])) {
                                this.currentFrame = isGreater(Clock.ticks % constants9[45], constants9[0]) ? constants9[1] : constants9[0];
                                return;
                            }
                            this.currentFrame = lookupSample(Clock.ticks);
                            return;
                        }
                    }
                    return;
                }
// </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="horizontal movement with vertical bounce and collision">
                case 5: {
                    travelDistance = (byte) (animationSets[this.skillId].count + this.phaseOffset % constants9[2]);
                    this.posX += travelDistance * this.facing;
                    // After the horizontal move the step grows by (Clock.ticks + phaseOffset) %
                    // constants9[2], so the vertical step varies per tick.
                    travelDistance += (Clock.ticks + this.phaseOffset) % constants9[2];
                    if (isGreater(Clock.ticks % constants9[43], constants9[2])) {
                        this.posY += travelDistance * this.cooldown;
                    }
                    if (isGreater(this.posX, this.targetX + animationSets[this.skillId].version)) {
                        this.facing = constants9[3];
                        // Unlike cases 1–4, ids other than constants9[5] and constants9[6] also
                        // set hitPoints at the range edges, to constants9[2].
                        if (isNotEqual(this.skillId, constants9[5]) && isNotEqual(this.skillId, constants9[6])) {
                            this.hitPoints = constants9[2];
                        } else {
                            this.hitPoints = constants9[17];
                        }
                        this.phase = constants9[1];
                    } else if (isLess(this.posX, this.targetX - animationSets[this.skillId].version)) {
                        this.facing = constants9[0];
                        if (isNotEqual(this.skillId, constants9[5]) && isNotEqual(this.skillId, constants9[6])) {
                            this.hitPoints = constants9[2];
                        } else {
                            this.hitPoints = constants9[17];
                        }
                        this.phase = constants9[1];
                    }
                    if (isGreater(this.posY, this.targetY + constants9[47])) {
                        this.cooldown = constants9[3];
                    } else if (isLess(this.posY, this.targetY - (constants9[52] + Clock.ticks % constants9[43]))) {
                        this.cooldown = constants9[0];
                    }
                    // On a solid tile, cooldown always flips. Snapping to groundLevel and setting
                    // hitPoints and phase happen only on later ticks of the constants9[43] cycle.
                    if (isNonZero(GameState.isSolid(this.posX, this.posY, constants9[2]) ? 1 : 0)) {
                        if (isGreater(Clock.ticks % constants9[43], constants9[18])) {
                            this.posY = GameState.groundLevel(this.posY);
                            this.hitPoints = constants9[45];
                            this.phase = constants9[1];
                        }
                        this.cooldown = constants9[3];
                    }
                    if (isZero(this.active2 ? 1 : 0)) {
                        if (isLess(this.skillId, constants9[4])) {
                            // This mode blinks to frame constants9[13], not constants9[1].
                            this.currentFrame = isGreater(Clock.ticks % constants9[45], constants9[0]) ? constants9[13] : constants9[0];
                            return;
                        }
                        this.currentFrame = lookupSample(Clock.ticks);
                        break;
                    }
                    this.currentFrame = animationSets[this.skillId].extra[this.frameIndex];
                    return;
                }
// </editor-fold>
                default:
                    return;
            }
            return;
        } catch (Exception ex) {
            return;
        }
    }

    public final int getSpriteIndex() {
        // Counts at or below constants9[0], and any count not matched below, map to
        // constants9[142].
        if (isLessOrEqual(this.count, constants9[0])) {
            return constants9[142];
        }
        if (isEqual(this.count, constants9[2])) {
            return constants9[143];
        }
        if (isEqual(this.count, constants9[13])) {
            return constants9[144];
        }
        return constants9[142];
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    /**
     * Every early exit returns constants9[1] != 0. Only a non-zero hitPoints after all checks
     * gives constants9[0] != 0.
     */
    public final boolean isBlocked() {
        // Outside the viewport
        if (isLess(this.posX, Viewport.left)) {
            return constants9[1] != 0;
        }
        if (isGreater(this.posX, Viewport.left + Viewport.width)) {
            return constants9[1] != 0;
        }
        if (isLess(this.posY, Viewport.top)) {
            return constants9[1] != 0;
        }
        // The bottom edge allows an extra constants9[98] below the viewport height.
        if (isGreater(this.posY, Viewport.top + Viewport.height + constants9[98])) {
            return constants9[1] != 0;
        }
        // This runs only after the viewport checks. A skillId outside animationSets still throws
        // here, because this method has no catch.
        if (isNull(animationSets[this.skillId])) {
            return constants9[1] != 0;
        }
        if (isZero(this.active2 ? 1 : 0)) {
            // currentFrame is checked against images only when active2 is false.
            if (isGreaterOrEqual(this.currentFrame, animationSets[this.skillId].images.length)) {
                return constants9[1] != 0;
            }
            if (isNull(animationSets[this.skillId].images[this.currentFrame])) {
                return constants9[1] != 0;
            }
            if (isNotEqual(this.skillId, constants9[5]) && isNotEqual(this.skillId, constants9[6]) && isNotEqual(this.skillId, constants9[8])) {
                if (isEqual(this.skillId, constants9[21]) && (!isNotEqual(this.currentFrame, constants9[0]) || isZero(this.currentFrame))) {
                    return constants9[1] != 0;
                }
            } else if (isEqual(this.hitPoints, constants9[9])) {
                return constants9[1] != 0;
            }
        }
        if (isNonZero(this.hitPoints)) {
            return constants9[0] != 0;
        }
        return constants9[1] != 0;
    }

    /**
     * Two independent pursuits run in the same call, linkedEffect first, then attackTarget. Each
     * moves deltaX / constants9[45] per call. Integer division truncates toward zero, so a gap
     * smaller than the divisor yields no step and release depends on the closeness test or the
     * target's state.
     */
    private void updateChase() {
        if (isNotNull(this.linkedEffect)) {
            // With active2 set, hitPoints is set and the link is kept without moving.
            if (isNonZero(this.active2 ? 1 : 0)) {
                this.hitPoints = constants9[13];
            } else {
                int deltaX = this.linkedEffect.posX - this.posX;
                int deltaY = this.linkedEffect.posY - this.posY;
                this.posX += deltaX / constants9[45];
                this.posY += deltaY / constants9[45];
                this.facing = isGreaterOrEqual(this.posX, this.linkedEffect.posX) ? constants9[1] : constants9[0];
                // Spawn the hit effect and drop the link once its state allows it or it is close enough
                if (!isNotEqual(this.linkedEffect.hitPoints, constants9[0]) || !isNonZero(this.linkedEffect.hitPoints)
                        || isLess(MathUtil.absValue(deltaX), constants9[52]) && isLess(MathUtil.absValue(deltaY), constants9[52])) {
                    // attackDelay picks the spawner: zero uses Projectile, constants9[0] with a
                    // positive soundId uses EffectManager. Any other value spawns nothing but
                    // still clears the link.
                    if (isZero(this.attackDelay)) {
                        // A soundId equal to constants9[3] is replaced by constants9[145].
                        int effectId = isEqual(this.soundId, constants9[3]) ? constants9[145] : this.soundId;
                        Projectile.spawnAtOffset(effectId, this.linkedEffect.posX, this.linkedEffect.posY,
                                isZero(this.facing) ? constants9[3] : constants9[0]);
                    } else if (isEqual(this.attackDelay, constants9[0]) && isPositive(this.soundId)) {
                        EffectManager.spawn(this.soundId, this.linkedEffect.posX, this.linkedEffect.posY, (byte) constants9[0], (short) constants9[3],
                                isZero(this.facing) ? constants9[3] : constants9[0]);
                    }
                    // Clearing the link makes the hit effect spawn once per link.
                    this.linkedEffect = null;
                }
            }
        }
        if (isNotNull(this.attackTarget)) {
            // Returns without moving, and attackTarget stays set for later calls.
            if (isNonZero(this.active2 ? 1 : 0)) {
                this.hitPoints = constants9[13];
                return;
            }
            int deltaX = this.attackTarget.posX - this.posX;
            int deltaY = this.attackTarget.posY - this.posY;
            this.posX += deltaX / constants9[45];
            this.posY += deltaY / constants9[45];
            this.facing = isGreaterOrEqual(this.posX, this.attackTarget.posX) ? constants9[1] : constants9[0];
            // The target is released when its kind is one of the two listed values or it is within
            // constants9[52] on both axes.
            if (!isNotEqual(this.attackTarget.kind, constants9[18]) || !isNotEqual(this.attackTarget.kind, constants9[140])
                    || isLess(MathUtil.absValue(deltaX), constants9[52]) && isLess(MathUtil.absValue(deltaY), constants9[52])) {
                if (isZero(this.attackDelay)) {
                    int effectId = isEqual(this.soundId, constants9[3]) ? constants9[145] : this.soundId;
                    Projectile.spawnAtOffset(effectId, this.attackTarget.posX, this.attackTarget.posY,
                            isZero(this.facing) ? constants9[3] : constants9[0]);
                } else if (isEqual(this.attackDelay, constants9[0]) && isPositive(this.soundId)) {
                    EffectManager.spawn(this.soundId, this.attackTarget.posX, this.attackTarget.posY, (byte) constants9[0], (short) constants9[3],
                            isZero(this.facing) ? constants9[3] : constants9[0]);
                }
                this.attackTarget = null;
            }
        }
    }
}
