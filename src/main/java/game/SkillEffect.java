package game;

public final class SkillEffect extends SpriteGroup {
    public static SyncVector builder;
    private long startTime;
    private static long cooldownMillis;
    public static Actor defaultProjectile;
    public int skillId;
    private boolean active4;
    public boolean active;
    public boolean active2;
    public boolean active3;
    private int posZ;
    public int posX;
    public int posY;
    public short phaseOffset;
    public int bonus;
    private short soundId;
    public short layer;
    public int actionState;
    private int cooldown = SkillEffect.constants9[0];
    private TemplateEntry animation;
    private SkillEffect parent;
    public Actor mob;
    private Actor attackEffect;
    private int animIndex;
    private byte attackDelay;
    private byte frameIndex;
    private int phase;
    private int phase2;
    private int phase3;
    private byte direction;
    private int currentFrame;
    public int hitPoints;
    private int cycleIndex;
    public int facing = SkillEffect.constants9[0];
    public boolean dead;
    private boolean dead2;
    public int cellX;
    public int cellY;
    public int width;
    public int height;
    private int radius;
    private long lastTime;
    public static SpriteData[] animationSets;
    private static SpriteSlot cache;
    private SyncVector movement;
    public short animState;
    public Actor attackTarget;
    public boolean hidden;
    public boolean blocked;
    private Actor pendingTarget;
    private boolean paused;
    private static int[] constants9;
    private static byte[][] dataTable;
    private static byte[][] codeTable;
    public int targetX;
    public int targetY;
    public boolean alive;
    public boolean collidable;
    private static byte[][] codeTable2;
    public int anchorX;


    private int lookupSample(int i) {
        // Java's % keeps the sign of i, so a negative i gives a negative index and throws. For
        // example, i = 7 with a row of length 5 gives index 2. The row is skillId offset by
        // constants9[4], so skillId must not be below that offset.
        int index = i % SkillEffect.codeTable[this.skillId - SkillEffect.constants9[4]].length;
        // The row is read before this check, so the listed ids still need a valid row even though
        // they always return constants9[1].
        if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[84])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[86])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[87])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[88])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[89])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[92])) {
            return SkillEffect.codeTable[this.skillId - SkillEffect.constants9[4]][index];
        }
        return SkillEffect.constants9[1];
    }

    private static boolean isNonNegative(int i) {
        return (i >= 0);
    }

    /**
     * Returns -1, 0 or 1. For example, compareLongs(3, 5) is -1 and compareLongs(5, 5) is 0.
     */
    private static int compareLongs(long l, long l1) {
        if (l < l1) {
            return -1;
        }
        if (l == l1) {
            return 0;
        }
        return 1;
    }

    public final void showStatus() {
        if(equalInts(this.skillId, SkillEffect.constants9[64])) {
            // Most branches anchor the effect on Actor.getInstance(), but the constants9[55] and
            // constants9[81]/[82] branches use this.attackEffect.
            Projectile.spawnOnTarget(SkillEffect.constants9[96], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if(equalInts(this.skillId, SkillEffect.constants9[61])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[62], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if(equalInts(this.skillId, SkillEffect.constants9[68])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[70], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if(equalInts(this.skillId, SkillEffect.constants9[71])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[72], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[73])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[74])) {
            if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[75])
                && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[76])) {
                if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[77])
                    && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[78])) {
                    if(equalInts(this.skillId, SkillEffect.constants9[79])) {
                        Projectile.spawnOnTarget(SkillEffect.constants9[99], Actor.getInstance(), SkillEffect.constants9[0]);
                    } else if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[81])
                        && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[82])) {
                        if(equalInts(this.skillId, SkillEffect.constants9[55])) {
                            Projectile.spawnOnTarget(SkillEffect.constants9[146], this.attackEffect, SkillEffect.constants9[0]);
                        } else if(equalInts(this.skillId, SkillEffect.constants9[55])) {
                            Projectile.spawnOnTarget(SkillEffect.constants9[147], this.attackEffect, SkillEffect.constants9[0]);
                        }                    
                    } else {
                        Projectile.spawnOnTarget(SkillEffect.constants9[103], this.attackEffect, SkillEffect.constants9[0]);
                    }                
                } else {
                    Projectile.spawnOnTarget(SkillEffect.constants9[104], Actor.getInstance(), SkillEffect.constants9[0]);
                }            
            } else {
                Projectile.spawnOnTarget(SkillEffect.constants9[104], Actor.getInstance(), SkillEffect.constants9[0]);
            }        
        } else {
            // This is the only branch that passes constants9[2] rather than constants9[0] as the
            // last argument.
            Projectile.spawnOnTarget(SkillEffect.constants9[105], Actor.getInstance(), SkillEffect.constants9[2]);
        }
    }

    /**
     * dx*dx overflows int once a single axis differs by more than 46340, so callers must keep
     * dx*dx + dy*dy within int range.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        int squared = dx * dx + dy * dy;
        // Identical points give zero here, and a sum that wraps negative also lands here, so both
        // return constants9[1].
        if(isNonPositive(squared)) {
            return SkillEffect.constants9[1];
        }

        // refine the root estimate until successive values settle
        int root = (squared + SkillEffect.constants9[0]) / SkillEffect.constants9[2];
        int previous;
        do {
            previous = root;
            root = root / SkillEffect.constants9[2] + squared / (root << SkillEffect.constants9[0]);
        } while(!lessOrEqual(Math.abs(previous - root), SkillEffect.constants9[0]));

        return root;
    }

    private static boolean isNull(Object o) {
        return (o == null);
    }

    public final void setTarget2(Actor mobInst) {
        this.pendingTarget = mobInst;
    }

    static {
        // Registration runs before cinitclone within the class initializer.
        Static.regClass(51);
        SkillEffect.cinitclone();
    }

    public final void resetCounters() {
        // Only a positive actionState resets the counters; zero or negative leaves them unchanged.
        if (isPositive(this.actionState)) {
            this.phase3 = SkillEffect.constants9[45];
            this.hitPoints = SkillEffect.constants9[46];
        }
    }

    private void updateState() {
        // The whole update is skipped while Settings.enabled is true.
        if(isZero7((Settings.enabled ? 1 : 0))) {
            int status;
            // This is the base frame; the duration chain below overwrites it only for the
            // durations it lists, and any other duration keeps it.
            if(isNonZero8((this.active2 ? 1 : 0))) {
                if(equalInts(this.getEntry().duration, SkillEffect.constants9[92])) {
                    status = SkillEffect.constants9[17];
                } else if(equalInts(this.getEntry().duration, SkillEffect.constants9[89])) {
                    status = SkillEffect.constants9[17];
                } else if(equalInts(this.getEntry().duration, SkillEffect.constants9[71])) {
                    status = SkillEffect.constants9[45];
                } else if(equalInts(this.getEntry().duration, SkillEffect.constants9[79])) {
                    status = SkillEffect.constants9[54];
                } else {
                    status = SkillEffect.constants9[43];                
                }            
            } else {
                status = SkillEffect.constants9[2];            
            }
            this.currentFrame = status;
            if (SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[19]) && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[20])) {
                if(equalInts(this.getEntry().duration, SkillEffect.constants9[75])) {
                    this.currentFrame = SkillEffect.constants9[111];
                } else {
                    if (SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[107])
                        && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[33])
                        && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[108])
                        && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[109])
                        && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[110])) {
                        if (SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[4])
                            && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[21])
                            && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[7])
                            && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[5])
                            && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[22])) {
                            if (SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[31])
                                && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[32])) {
                                if (SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[25])
                                    && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[24])
                                    && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[27])
                                    && SkillEffect.notEqual(this.getEntry().duration, SkillEffect.constants9[8])) {
                                    if (equalInts(this.getEntry().duration, SkillEffect.constants9[42])) {
                                        this.currentFrame = SkillEffect.constants9[43];
                                    } else if (equalInts(this.getEntry().duration, SkillEffect.constants9[26])) {
                                        this.currentFrame = SkillEffect.constants9[18];
                                    } else if (equalInts(this.getEntry().duration, SkillEffect.constants9[6])) {
                                        this.currentFrame = SkillEffect.constants9[9];                                        
                                    }                                
                                } else {
                                    this.currentFrame = SkillEffect.constants9[45];                                
                                }                            
                            } else {
                                this.currentFrame = SkillEffect.constants9[44];                            
                            }                        
                        } else {
                            this.currentFrame = SkillEffect.constants9[46];                        
                        }                
                    } else {
                        this.currentFrame = SkillEffect.constants9[13];                    
                    }                
                }            
            } else {
                this.currentFrame = SkillEffect.constants9[13];            
            }
            // phase3 counts down once per call; the block below runs only once it reaches zero or
            // less.
            this.phase3 -= SkillEffect.constants9[0];
            if(isPositive(this.phase3)) {
                // While counting down, return early unless flags are set and posX is past targetX
                // minus the entry's version.
                if(!isNonZero8(this.getEntry().flags) || !isGreater(this.posX, this.targetX - this.getEntry().version)) {
                    return;
                }
                this.getEntry().getClass();                        
            } else {
                // This resets when there is no mob or the effect is not hidden, and only if
                // actionState is nonzero.
                if((!isNotNull8(this.mob) || isZero7((this.hidden ? 1 : 0))) && isNonZero8(this.actionState)) {
                    this.hitPoints = SkillEffect.constants9[18];
                    if(isNotNull8(this.mob)) {
                        // Faces opposite to the mob's facingSign2.
                        this.facing = -this.mob.facingSign2;
                        // A mob within constants9[47] horizontally gets the constants9[2]
                        // hitPoints instead of constants9[18].
                        if (lessThan(MathUtil.absValue(this.posX - this.mob.posX), SkillEffect.constants9[47])) {
                            this.hitPoints = SkillEffect.constants9[2];
                        }
                    }
                    int reset = SkillEffect.constants9[1];
                    this.phase2 = reset;
                    this.radius = reset;
                    this.phase = reset;
                    this.phase3 = SkillEffect.constants9[1];
                } else {
                    this.hitPoints = SkillEffect.constants9[0];
                    this.radius = this.mob.facingSign2 << SkillEffect.constants9[13];
                    this.phase = SkillEffect.constants9[112];
                    this.phase2 = SkillEffect.constants9[1];                
                }
                // Clearing mob makes this resolution run once per assigned mob.
                this.mob = null;            
            }        
        }    
    }

    public static SkillEffect findById(int i) {
        // Scans from the end, so the last matching entry in the list wins. Every non-null element
        // must be a SkillEffect or the cast throws.
        int j = World.entities.size() - SkillEffect.constants9[0];
        while (SkillEffect.isNonNegative(j)) {
            SkillEffect vecEnt = (SkillEffect) World.entities.elementAt(j);
            // Matches on animState, not skillId. Null entries are skipped.
            if(isNotNull8(vecEnt) && equalInts(vecEnt.animState, i)) {
                return vecEnt;
            }

            j--;
        }
        return null;
    }

    private static boolean isNegative(int i) {
        return (i < 0);
    }

    public final SpriteData getEntry() {
        // skillId must be a valid index into animationSets. updateState calls this repeatedly, so
        // it must stay consistent during one update.
        return SkillEffect.animationSets[this.skillId];
    }
}
