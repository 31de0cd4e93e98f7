/**
 * Game effect object that keeps its own animation, timer, position and target state and is looked
 * up from the shared World.effects list. The field animIndex2 selects the current entry of the
 * static animations table. It also drives sendStatus, which spawns a follow-up TimedEffect on
 * either Actor.instance() or frameData. updateState runs each unpaused call: it derives animIndex3
 * from active and the current animation's duration, then counts pauseTimer down. When pauseTimer
 * runs out, it either restarts motion from currentTarget2 or stops, and then drops that target.
 * resetTimers restarts the countdown only for effects whose actionType is positive.
 */
public final class SkillEffect2 extends ItemGroup
{

    /**
     * The row is picked by animIndex2 offset by constants27[4], and the modulo runs before the
     * exclusion test. That row must therefore exist even for the excluded indices. index must be
     * non-negative, since Java's % keeps the sign of the dividend and a negative remainder would
     * fail as an array index.
     */
    private int lookupByte(int index) {
        int wrapped = index % lookupTables[animIndex2 - constants27[4]].length;
        // For the six listed animIndex2 values no table is read and constants27[1] is returned
        // instead.
        if (notEqual(animIndex2, constants27[84]) && notEqual(animIndex2, constants27[86])
                && notEqual(animIndex2, constants27[87]) && notEqual(animIndex2, constants27[88])
                && notEqual(animIndex2, constants27[89]) && notEqual(animIndex2, constants27[92])) {
            return lookupTables[animIndex2 - constants27[4]][wrapped];
        }
        return constants27[1];
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static int compareLong(long l1, long l2) {
        // Sign-style three-way compare, for example (5, 3) gives 1, (3, 3) gives 0 and (2, 3)
        // gives -1.
        return l1 >= l2 ? (l1 != l2 ? 1 : 0) : -1;
    }

    public final void sendStatus() {
        // The branches are tested in order and at most one spawn happens per call; an animIndex2
        // that matches no branch spawns nothing.
        if (equalInt(animIndex2, constants27[64])) {
            TimedEffect.spawnOnTarget(constants27[96],
                    Actor.instance(), constants27[0]);
        } else
        if (equalInt(animIndex2, constants27[61])) {
            TimedEffect.spawnOnTarget(constants27[62],
                    Actor.instance(), constants27[0]);
        } else
        if (equalInt(animIndex2, constants27[68])) {
            TimedEffect.spawnOnTarget(constants27[70],
                    Actor.instance(), constants27[0]);
        } else
        if (equalInt(animIndex2, constants27[71])) {
            TimedEffect.spawnOnTarget(constants27[72],
                    Actor.instance(), constants27[0]);
        } else
        {
            // The values constants27[73] and constants27[74] skip this block and reach the spawn
            // further down, which alone passes constants27[2] as the last argument.
            if (notEqual(animIndex2, constants27[73])
                    && notEqual(animIndex2, constants27[74])) {
                // Any of constants27[75] through constants27[78] falls to the else branch, which
                // spawns constants27[104] on Actor.instance().
                if ((notEqual(animIndex2, constants27[75])
                        && notEqual(animIndex2, constants27[76]))
                        && (notEqual(animIndex2, constants27[77])
                        && notEqual(animIndex2, constants27[78]))) {
                    if (equalInt(animIndex2, constants27[79])) {
                        TimedEffect.spawnOnTarget(constants27[99],
                                Actor.instance(), constants27[0]);
                    } else
                    if (!notEqual(animIndex2, constants27[81])
                            || !notEqual(animIndex2, constants27[82])) {
                        TimedEffect.spawnOnTarget(constants27[103],
                                frameData, constants27[0]);
                    } else
                    if (equalInt(animIndex2, constants27[55])) {
                        TimedEffect.spawnOnTarget(constants27[146],
                                frameData, constants27[0]);
                    } else
                    if (equalInt(animIndex2, constants27[55])) {
                        TimedEffect.spawnOnTarget(constants27[147],
                                frameData, constants27[0]);
                    }
                } else {
                    TimedEffect.spawnOnTarget(constants27[104],
                            Actor.instance(), constants27[0]);
                }
            } else {
                TimedEffect.spawnOnTarget(constants27[105],
                        Actor.instance(), constants27[2]);
            }
        }
    }

    // Integer distance between two points, using Newton's iteration for the square root.
    public static int distance(int x1, int y1, int x2, int y2) {
        // The squared sum is computed in int, so callers must keep coordinate differences small
        // enough that it does not overflow.
        int d2 = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        int result;
        // A zero or negative squared distance returns before the loop, so the loop never divides
        // d2 by a result computed from it.
        if (isNotPositive(d2)) {
            return constants27[1];
        }
        result = (d2 + constants27[0]) / constants27[2];
        int l;
        do {
            l = result;
            result = (result + d2 / result) / constants27[2];
        } while (!lessOrEqual(Math.abs(l - result), constants27[0]));
        return result;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    public final void setTarget(Actor tile) {
        destTile = tile;
    }

    public final void resetTimers() {
        // Effects whose actionType is zero or negative keep their current pauseTimer and
        // animPhase.
        if (isPositive(actionType)) {
            pauseTimer = constants27[45];
            animPhase = constants27[46];
        }
    }

    private void updateState() {
        // While Settings.paused is set, the whole update is skipped, so timers do not advance.
        if (isZero24(Settings.paused ? 1 : 0)) {
            int newPhase;
            // An inactive effect always starts from constants27[2]; an active one picks its base
            // phase by the current animation's duration.
            if (isNonZero(active ? 1 : 0)) {
                if (equalInt(getCurrentAnimation().duration, constants27[92])) {
                    newPhase = constants27[17];
                } else
                if (equalInt(getCurrentAnimation().duration, constants27[89])) {
                    newPhase = constants27[17];
                } else
                if (equalInt(getCurrentAnimation().duration, constants27[71])) {
                    newPhase = constants27[45];
                } else
                if (equalInt(getCurrentAnimation().duration, constants27[79])) {
                    newPhase = constants27[54];
                } else {
                    newPhase = constants27[43];
                }
            } else {
                newPhase = constants27[2];
            }
            animIndex3 = newPhase;
            if (notEqual(getCurrentAnimation().duration, constants27[19])
                    && notEqual(getCurrentAnimation().duration, constants27[20])) {
                if (equalInt(getCurrentAnimation().duration, constants27[75])) {
                    animIndex3 = constants27[111];
                } else
                if (notEqual(getCurrentAnimation().duration, constants27[107])
                        && notEqual(getCurrentAnimation().duration, constants27[33])
                        && notEqual(getCurrentAnimation().duration, constants27[108])
                        && notEqual(getCurrentAnimation().duration, constants27[109])
                        && notEqual(getCurrentAnimation().duration, constants27[110])) {
                    if (notEqual(getCurrentAnimation().duration, constants27[4])
                            && notEqual(getCurrentAnimation().duration, constants27[21])
                            && notEqual(getCurrentAnimation().duration, constants27[7])
                            && notEqual(getCurrentAnimation().duration, constants27[5])
                            && notEqual(getCurrentAnimation().duration, constants27[22])) {
                        if (notEqual(getCurrentAnimation().duration, constants27[31])
                                && notEqual(getCurrentAnimation().duration, constants27[32])) {
                            if (notEqual(getCurrentAnimation().duration, constants27[25])
                                    && notEqual(getCurrentAnimation().duration, constants27[24])
                                    && notEqual(getCurrentAnimation().duration, constants27[27])
                                    && notEqual(getCurrentAnimation().duration, constants27[8])) {
                                if (equalInt(getCurrentAnimation().duration, constants27[42])) {
                                    animIndex3 = constants27[43];
                                } else
                                if (equalInt(getCurrentAnimation().duration, constants27[26])) {
                                    animIndex3 = constants27[18];
                                } else
                                if (equalInt(getCurrentAnimation().duration, constants27[6])) {
                                    animIndex3 = constants27[9];
                                }
                            } else {
                                animIndex3 = constants27[45];
                            }
                        } else {
                            animIndex3 = constants27[44];
                        }
                    } else {
                        animIndex3 = constants27[46];
                    }
                } else {
                    animIndex3 = constants27[13];
                }
            } else {
                animIndex3 = constants27[13];
            }
            // pauseTimer drops once per unpaused call, and the branch below runs once it reaches
            // zero or less.
            pauseTimer -= constants27[0];
            if (isPositive(pauseTimer)) {
                if (isNonZero(animations[animIndex2].flags) && greaterThan(posX, targetX
                        - animations[animIndex2].frameCount)) {
                    animations[animIndex2].getClass();
                }
            } else {
                // This branch reads currentTarget2.direction when a target is present; when it is
                // entered through actionType being zero without a target, momentum is cleared.
                if ((isNotNull(currentTarget2) && !isZero24(attacking ? 1 : 0))
                        || !isNonZero(actionType)) {
                    // Motion restarts here. Momentum comes from the target's direction shifted by
                    // constants27[13], or falls back to constants27[1] when there is no target.
                    animPhase = constants27[0];
                    momentum = isNotNull(currentTarget2)
                            ? currentTarget2.direction << constants27[13] : constants27[1];
                    pauseTicks = constants27[112];
                    stepCount = constants27[1];
                } else {
                    // Stop path: the effect faces against the target's direction. It uses phase
                    // constants27[2] instead when the horizontal gap is under constants27[47].
                    animPhase = constants27[18];
                    if (isNotNull(currentTarget2)) {
                        facing = -currentTarget2.direction;
                        if (lessThan2(TrigLookup.abs(posX - currentTarget2.posX), constants27[47])) {
                            animPhase = constants27[2];
                        }
                    }
                    // The chained assignment gives stepCount, momentum and pauseTicks the same
                    // value, constants27[1].
                    stepCount =
                            momentum =
                            pauseTicks = constants27[1];
                    pauseTimer = constants27[1];
                }
                // The target is dropped on both paths, so a later expiry cannot reuse a stale one.
                currentTarget2 = null;
            }
        }
    }

    public static SkillEffect2 findById(int id) {
        // The scan runs from the newest element to the oldest, so with duplicate cooldown values
        // the later entry wins. An empty list starts at -1 and returns null at once.
        int counter = World.effects.size() - constants27[0];
        while (isNonNegative(counter)) {
            SkillEffect2 eff;
            // Every non-null element is cast to SkillEffect2, so World.effects must hold only this
            // type; null entries are skipped.
            if (isNotNull(eff = (SkillEffect2) World.effects.elementAt(counter)) && equalInt(eff.cooldown, id)) {
                return eff;
            }
            counter--;
        }
        return null;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    public final SpriteData getCurrentAnimation() {
        // There is no bounds check, so animIndex2 must be a valid index into animations.
        return animations[animIndex2];
    }

    public int count;
    private MapMarker owner;
    private long spawnTime;
    private long lastTick;
    public boolean active;
    /**
     * Indexes animations directly, and after subtracting constants27[4] also lookupTables;
     * sendStatus and lookupByte branch on it.
     */
    public int animIndex2;
    public short anchorX;
    private static byte pathTables[][];
    private static byte lookupTables[][];
    private int pauseTicks;
    public boolean visible;
    private static int constants27[];
    private int frameIndex;
    private int stepCount;
    private SyncVector ai;
    private boolean autoPlay;
    private SkillEffect2 linkedEffect;
    public Actor homeSpot;
    public int cellSize;
    private byte attackMode;
    public int gridX;
    public int gridY;
    public static SpriteData animations[];
    public boolean alive;
    public static Actor currentTarget;
    public int targetX;
    public Actor currentTarget2;
    public boolean attacking;
    private static byte pathData[][];
    /**
     * Initialised from constants27, so the static table must be set before any instance is built.
     * Class initialisation, including the static block, runs before the first constructor.
     */
    public int facing = SkillEffect2.constants27[0];
    public boolean autoRemove;
    private Actor frameData;
    private short effectId;
    private Actor destTile;
    public int height;
    private static Camera defaultSprite;
    public int destX;
    public int destY;
    private int animDelay = SkillEffect2.constants27[0];
    private static long baseDelay;
    /**
     * Counted down in updateState and restarted by resetTimers.
     */
    private int pauseTimer;
    private boolean faceRight;
    public int actionType;
    public int targetY;
    public int animPhase;
    public short originX;
    private int animSet;
    public int posX;
    private int cycleIndex;
    public boolean dirty;
    private byte bobIndex;
    public static SyncVector defaultBehavior;
    private int momentum;
    public boolean enabled;
    public boolean selected;
    /**
     * Serves as the key that findById matches against.
     */
    public short cooldown;
    private boolean pendingAttack;
    private byte bobOffset;
    /**
     * Written only by updateState, from the active flag and the current animation's duration.
     */
    private int animIndex3;
    static 
    {
        Static.regClass(51);
        // Runs after the class registration above, once, when the class is first initialised.
        cinitclone();
    }
}
