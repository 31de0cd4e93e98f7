/*
 * Models a skill or monster sprite on the map as a state machine driven once per frame. tick()
 * first checks that the entry's drawing data is ready, then switches on hitPoints to one of nine
 * numbered cases: falling, looping idle frames, approaching and striking a target, rising,
 * patrolling, dropping, counting down, freezing or playing a table. After the switch it runs
 * updateChase toward parent or pendingTarget. Each case sets posX, posY and currentFrame, which
 * drawSprite and the paint methods draw from the shared animationSets entry. cinitclone builds
 * every static table once from constants9. setTarget, setOwner, setTarget2 and setPeer arm the
 * approach or chase that the next tick carries out.
 */
package game;

import javax.microedition.lcdui.Image;

public final class SkillEffect extends ItemGroup {
	/**
	 * Shared list to which each constructor for skill constants9[8] appends a freshly made
	 * SpriteSlot. It is the only place in this class where slots are collected, so the list grows
	 * by one for every such construction.
	 */
	public static SyncVector builder;
    /**
     * Wall-clock stamp in milliseconds, written by updateMovement when its random roll sends the
     * effect into state 2. Case 2 of tick keeps the effect idle until startTime plus
     * cooldownMillis has passed. While it is still at its default the time test passes at once, so
     * only the tick count matters.
     */
    private long startTime;
	/**
	 * Static, so every constructor overwrites it with a new MathUtil.randomRange pick between
	 * constants9[11] and constants9[12]. The most recently built effect therefore decides the idle
	 * delay that case 2 applies to every effect.
	 */
	private static long cooldownMillis;
    /**
     * When non-null, the version of its sprite entry decides whether case 1 grows or decays the
     * horizontal drift held in radius. When null, the player from Actor.getInstance() is consulted
     * instead. If it is set but its sprite is null, case 1 leaves radius untouched for that tick.
     */
    public static Actor defaultProjectile;
    /**
     * Index into animationSets, which cinitclone sizes to 256, so a value outside 0 to 255 throws
     * on any getEntry call. The byte tables are read at row skillId minus constants9[4]. Long
     * chains of comparisons against constants9 entries pick frames, spawns and drawing rules for
     * each skill.
     */
    public int skillId;
    private boolean active4;
    /**
     * When set, updateMovement stops moving and shows frame constants9[1], and drawSprite adds an
     * overlay that alternates between two Renderer ids on even and odd ticks. The return glides
     * also skip motion while it is set, and case 1 resets it.
     */
    public boolean active;
    /**
     * Chooses between the two drawing models: when set, frames come from the multi-part frames,
     * extra and tileData tables of the entry; when clear, currentFrame indexes whole images. It
     * also selects alternative branches in tick, updateMovement, updateChase and drawSprite.
     */
    public boolean active2;
    public boolean active3;
    private int posZ;
    /**
     * World x position in pixels. The constructor starts it at the spawn point, which it also
     * copies into targetX as the patrol centre and the end point of return glides.
     */
    public int posX;
    public int posY;
    /**
     * Per-instance value that staggers timing and speed. Its remainders modulo small constants
     * lengthen idle waits, vary step sizes by one and shift rise delays, so effects created
     * together drift apart. findById looks effects up by it, and a value equal to constants9[3]
     * exempts the effect from the negative-actionState override in tick.
     */
    public short phaseOffset;
    /**
     * Maximum for the health bar. drawSprite divides by the larger of bonus and actionState, so an
     * actionState above bonus shows a full bar instead of overflowing it.
     */
    public int bonus;
    /**
     * A positive soundId sends case 3 (with no parent and no pendingTarget) to update
     * instead of the inline approach.
     */
    private short soundId;
    /**
     * Passed to Missile.spawnGuided on the non-active2 ranged path, where the other paths
     * pass anchorX.
     */
    public short layer;
    /**
     * Value drawn as the health bar fill. While it is negative, tick forces state 1 each frame
     * unless phaseOffset equals constants[3], and together with expired it removes the effect from
     * World.entities. The out-of-bounds reset in case 1 reloads it from the entry's size, and
     * resetCounters acts only while it is positive.
     */
    public int actionState;
    /**
     * Vertical sign for the bobbing step of updateMovement flags 4 and 5. constants9[3], minus
     * one, decreases posY and constants9[0], one, increases it; the value flips each time posY
     * leaves a band around targetY.
     */
    private int cooldown = SkillEffect.constants9[0];
    /**
     * Marker used as the strike goal when animIndex equals constants[0]; setOwner stores it. A
     * near strike sets its visible flag, and a far one launches Missile.spawn toward it.
     */
    private MapMarker animation;
    /**
     * A non-null parent or pendingTarget sends case 3 to updateMotion instead of the inline
     * approach logic.
     */
    private SkillEffect parent;
    /**
     * Actor read by updateState when phase3 runs out: its direction sets facing or the horizontal
     * kick, and its distance can choose state 2. updateState drops it after either transition, and
     * updateMovement's hidden branch also reads its direction.
     */
    public Actor mob;
    /**
     * Actor that the case 3 approach aims at when animIndex is zero; setTarget stores it. Strikes
     * call its showHealthChange and spawn projectiles at its position, and the pendingHit delivery
     * at the top of tick shows the change once and then drops the reference.
     */
    private Actor attackEffect;
    /**
     * Selects the case 3 goal: zero aims at attackEffect and constants[0] at the animation marker.
     * setTarget and setOwner set it, while update and updateMotion overwrite it with direction and
     * use it as the tileData row.
     */
    private int animIndex;
    /**
     * Spawn mode used on a chase release or an animation trigger: zero spawns a Projectile,
     * constants9[0] together with a positive soundId (non-negative in update and updateMotion)
     * spawns through EffectManager, and any other value spawns nothing. setEffectParams sets it.
     */
    private byte attackDelay;
    /**
     * Position inside the current extra or tileData sequence, wrapped back to constants9[1] when
     * it reaches the sequence length. setTarget seeds it with a start value per skill group, and
     * update and updateMotion step it once per call.
     */
    private int frameIndex;
    /**
     * Sub-stage and counter shared by several states. Cases 1 and 6 use it as vertical velocity
     * added to posY; cases 2 and 4 count ticks with it; case 3, update and updateMotion treat zero
     * as the approach and constants[0] as the return glide.
     */
    private int phase;
    private int phase2;
    /**
     * Countdown consumed by updateState: resetCounters loads it, each call subtracts one, and the
     * mob-based transition runs once it reaches zero or below.
     */
    private int phase3;
    /**
     * Row selector copied into animIndex by update and updateMotion, so it decides which tileData
     * sequence the strike animation plays. setEffectParams sets it.
     */
    private byte direction;
    /**
     * Frame to draw: an index into images when active2 is clear, or into frames when active2 is
     * set. The tick gate and isBlocked reject a value at or past images.length while active2 is
     * clear, but not a negative one.
     */
    private int currentFrame;
    /**
     * Despite the name, this is the state number matched by the switch in tick(). Every assignment
     * here takes its value from constants. Those slots must hold one of the case labels 1 to 9 for
     * a transition to land on a case; any other value hits the default branch, and only
     * updateChase and cleanup run.
     */
    public int hitPoints;
    /**
     * Position within extra for the looping animation in paintTop and in the active2 branch of
     * drawSprite. Both advance it every second tick except in state 3 and wrap it to constants9[1]
     * after the last entry.
     */
    private int cycleIndex;
    /**
     * Horizontal sign multiplied into updateMovement steps, set to constants9[0] (one) or
     * constants9[3] (minus one) at patrol edges. updateChase, updateMotion and update store
     * constants9[1] or constants9[0] instead, and drawing chooses mirroring by whether it is
     * positive or equals constants9[0].
     */
    public int facing = constants[0];
    public boolean dead;
    private boolean dead2;
    /**
     * Passed through, together with cellY, to showHealthChange and to Missile.spawnGuided on every
     * strike.
     */
    public int cellX;
    public int cellY;
    /**
     * Measured in drawSprite from the first image while it is zero, or forced to constants9[63] in
     * active2. The health bar, the sparkle placement, the label offsets and several strike spawn
     * offsets use width and height.
     */
    public int width;
    public int height;
    /**
     * Horizontal velocity that case 1 adds to posX every tick. During the case 3 approach the same
     * field counts ticks, and passing constants[54] forces the strike.
     */
    private int radius;
    /**
     * Stamped by reset(). Case 1 for skills constants[14] and constants[15] waits until 1200 ms
     * after it, and drawSprite shortens those skills' image in steps at 400, 800 and 1200 ms after
     * it.
     */
    private long lastTime;
    /**
     * One SpriteData per skillId, created empty by cinitclone. The constructor gives a missing
     * images array a placeholder and asks Network to load the frames for that skill.
     */
    public static SpriteData[] animationSets;
	/**
	 * Most recent SpriteSlot made by a constructor for skill constants9[8]; each such construction
	 * replaces it.
	 */
	private static SpriteSlot cache;
    /**
     * If movement is null and the animation set's direction is nonzero, tick() does nothing past
     * its entry gate. That includes updateChase, expiry removal and cleanup.
     */
    private SyncVector movement;
    /**
     * Index into Actor.byteTable for the vertical bob added in drawSprite; a negative value draws
     * without offset. drawSprite advances it only for skills constants9[114], [115], [116] and
     * [117], while updateMovement sets it to constants9[3] for other skills whenever they take a
     * vertical step.
     */
    public byte animState;
    public Actor attackTarget;
    public boolean hidden;
    public boolean blocked;
    /**
     * Actor chased by updateChase and aimed at by updateMotion; setTarget2 stores it. It is
     * dropped when the chase releases or when an updateMotion pass reaches the end of its row.
     */
    private Actor pendingTarget;
    public boolean paused;
	private static int[] constants9;
    /**
     * Home point copied from the spawn point in the constructor. Patrol logic turns around at
     * targetX plus or minus the entry's version, and every return glide steers back to (targetX,
     * targetY).
     */
    public int targetX;
    public int targetY;
    public boolean alive;
    /**
     * When set, drawSprite places one of four sparkle images at one of sixteen spots around the
     * sprite, chosen by Clock.ticks modulo constants9[49].
     */
    public boolean collidable;
    /**
     * Only a positive anchorX sends an expired effect back through ActionBase.recycle. Zero or
     * negative values are just removed from World.entities.
     */
    public short anchorX;
    private static int[] constants;
    /**
     * Ticks left before case 1 may bounce again. A bounce sets it to constants[49], and each
     * in-bounds tick counts it down, so touching the same tile on consecutive ticks does not
     * negate phase a second time.
     */
    private int bounceTimer;
    private int waitTicks;
    public boolean isHidden;
    /**
     * Armed by setTarget and reset after a strike. If the effect leaves state 3 while it is still
     * set, the next tick shows the health change on attackEffect once before dispatching the
     * state.
     */
    public boolean pendingHit;
    /**
     * Together with a negative actionState, makes tick remove the effect from World.entities after
     * the switch, handing effects with a positive anchorX to ActionBase.recycle.
     */
    private boolean expired;
	public int count;
    private MapMarker attachment;
    /**
     * Latched facing requests for the homing branch of updateMovement when the target's kind is
     * constants9[0] or constants9[44]: faceNegative turns facing to minus one and facePositive to
     * one. Targets of any other kind reset both flags.
     */
    private boolean facePositive;
    /**
     * Actor whose kind and distance steer the homing branch of updateMovement for skills at or
     * above constants9[113]; while it is null that branch changes nothing.
     */
    public Actor target;
    public int index;
    private byte spawnMode;
    private boolean faceNegative;
    /**
     * Rows are indexed by skillId minus constants[4], as in lookup.
     */
    private static byte[][] byteTable;
    public int posY2;
   public int state;
   /**
    * Frame sequences, one row per skill from constants9[4] upward, read by lookupSample with the
    * tick as position.
    */
   private static byte[][] lookupTables;
   /**
    * Alias of constants9 set by cinitclone; the table builders read through this name.
    */
   private static int[] constants27;
   /**
    * Frame sequences read by readTable when case 1 resets an effect that left the world bounds.
    */
   private static byte[][] paths;

    /**
     * Returns this skill's lookupTables entry at position i modulo the row length, or
     * constants9[1] for six listed skills. The modulo runs before the skill test, so a missing or
     * zero-length row throws even for those six. updateMovement calls it inside its catch-all, but
     * case 2 of tick does not. Example: a row of length 4 read at tick 10 yields the entry at
     * index 2; a negative i gives a negative remainder and the read throws.
     */
    private int lookupSample(int i) {
        int index = i % SkillEffect.lookupTables[this.skillId - SkillEffect.constants9[4]].length;
        if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[84])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[86])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[87])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[88])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[89])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[92])) {
            return SkillEffect.lookupTables[this.skillId - SkillEffect.constants9[4]][index];
        }
        return SkillEffect.constants9[1];
    }

    private static boolean isNonNegative(int i) {
        return (i >= 0);
    }

    /**
     * Three-way comparison of two longs giving -1, 0 or 1. tick tests its sign against elapsed
     * wall-clock times, so a result of 1 means the first span is longer.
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

    /**
     * Spawns one status projectile chosen by skillId through Projectile.spawnOnTarget, on the
     * player from Actor.getInstance() for most skills but on attackEffect for a few. The pairs of
     * skill and projectile id match those tick uses when it strikes with the entry's spacing. A
     * skill that matches none of the tests spawns nothing.
     */
    public final void showStatus() {
        if(equalInts(this.skillId, SkillEffect.constants9[64])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[96], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if(equalInts(this.skillId, SkillEffect.constants9[61])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[62], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if(equalInts(this.skillId, SkillEffect.constants9[68])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[70], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if(equalInts(this.skillId, SkillEffect.constants9[71])) {
            Projectile.spawnOnTarget(SkillEffect.constants9[72], Actor.getInstance(), SkillEffect.constants9[0]);
        } else if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[73])
            && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[74])) {
            // The nested tests route skill groups: constants9[73] or [74] spawn constants9[105]
            // with mode constants9[2]; constants9[75], [76], [77] or [78] spawn constants9[104];
            // constants9[79] spawns constants9[99]; constants9[81] or [82] spawn constants9[103]
            // on attackEffect.
            if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[75])
                && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[76])) {
                if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[77])
                    && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[78])) {
                    if(equalInts(this.skillId, SkillEffect.constants9[79])) {
                        Projectile.spawnOnTarget(SkillEffect.constants9[99], Actor.getInstance(), SkillEffect.constants9[0]);
                    } else if (SkillEffect.notEqual(this.skillId, SkillEffect.constants9[81])
                        && SkillEffect.notEqual(this.skillId, SkillEffect.constants9[82])) {
                        // Skill constants9[55] spawns constants9[146] on attackEffect rather than
                        // on the player.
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
            Projectile.spawnOnTarget(SkillEffect.constants9[105], Actor.getInstance(), SkillEffect.constants9[2]);
        }
    }

    /**
     * Integer Euclidean distance by Newton's iteration on the squared gap, with constants9[0] as
     * one and constants9[2] as two. Example for (0,0) to (3,4): squared is 25, the first estimate
     * is 13, then 7, 5 and 5, and the loop stops once two estimates differ by at most one,
     * returning 5. A squared value of zero or less returns constants9[1]. Products overflow int
     * once a gap on one axis exceeds 46340, and a sum that wraps negative takes that same exit.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        int squared = dx * dx + dy * dy;
        if(isNonPositive(squared)) {
            return SkillEffect.constants9[1];
        }

        // refine the root estimate until successive values settle
        int root = (squared + SkillEffect.constants9[0]) / SkillEffect.constants9[2];
        int previous;
        do {
            previous = root;
            // Each pass averages the estimate with squared divided by it. Integer division rounds
            // down, so estimates can settle one apart, which is why the stop test accepts a
            // difference of one; the result can be either neighbour in that case.
            root = (root + squared / root) / SkillEffect.constants9[2];
        } while(!lessOrEqual(Math.abs(previous - root), SkillEffect.constants9[0]));

        return root;
    }

    private static boolean isNull(Object o) {
        return (o == null);
    }

    /**
     * Only stores the actor. tick then sends state 3 to updateMotion, which aims at it, and
     * updateChase moves the effect toward it on every tick until its release test passes.
     */
    public final void setTarget2(Actor mobInst) {
        this.pendingTarget = mobInst;
    }

    static {
        // The static block registers the class with id 51 and builds every shared table. It has to
        // finish before any instance exists, because the cooldown field initializer and the
        // constructor read constants9 and animationSets.
        Static.regClass(51);
        SkillEffect.cinitclone();
    }

    /**
     * Acts only while actionState is positive: reloads the updateState countdown in phase3 with
     * constants9[45] and sets the state to constants9[46].
     */
    public final void resetCounters() {
        if (isPositive(this.actionState)) {
            this.phase3 = SkillEffect.constants9[45];
            this.hitPoints = SkillEffect.constants9[46];
        }
    }

    /**
     * Runs as case 7 of tick, and only while Settings.enabled is false. It picks currentFrame from
     * the entry's spacing, with active2 choosing the base frame first, then counts phase3 down.
     * While the count stays positive nothing else changes; once it runs out the effect leaves for
     * a state chosen from mob, hidden and actionState.
     */
    private void updateState() {
        if(isZero((Settings.enabled ? 1 : 0))) {
            int status;
            // The active2 base frame depends on spacing; without active2 the base is
            // constants9[2]. The spacing groups below overwrite either choice for the spacings
            // they list.
            if(isNonZero((this.active2 ? 1 : 0))) {
                if(equalInts(this.getEntry().spacing, SkillEffect.constants9[92])) {
                    status = SkillEffect.constants9[17];
                } else if(equalInts(this.getEntry().spacing, SkillEffect.constants9[89])) {
                    status = SkillEffect.constants9[17];
                } else if(equalInts(this.getEntry().spacing, SkillEffect.constants9[71])) {
                    status = SkillEffect.constants9[45];
                } else if(equalInts(this.getEntry().spacing, SkillEffect.constants9[79])) {
                    status = SkillEffect.constants9[54];
                } else {
                    status = SkillEffect.constants9[43];                
                }            
            } else {
                status = SkillEffect.constants9[2];            
            }
            this.currentFrame = status;
            // Spacings constants9[19] and constants9[20] share frame constants9[13]; each later
            // group of spacings maps to one frame, and a spacing in none of the groups keeps the
            // base frame chosen above.
            if (SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[19]) && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[20])) {
                if(equalInts(this.getEntry().spacing, SkillEffect.constants9[75])) {
                    this.currentFrame = SkillEffect.constants9[111];
                } else {
                    if (SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[107])
                        && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[33])
                        && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[108])
                        && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[109])
                        && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[110])) {
                        if (SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[4])
                            && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[21])
                            && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[7])
                            && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[5])
                            && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[22])) {
                            if (SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[31])
                                && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[32])) {
                                if (SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[25])
                                    && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[24])
                                    && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[27])
                                    && SkillEffect.notEqual(this.getEntry().spacing, SkillEffect.constants9[8])) {
                                    if (equalInts(this.getEntry().spacing, SkillEffect.constants9[42])) {
                                        this.currentFrame = SkillEffect.constants9[43];
                                    } else if (equalInts(this.getEntry().spacing, SkillEffect.constants9[26])) {
                                        this.currentFrame = SkillEffect.constants9[18];
                                    } else if (equalInts(this.getEntry().spacing, SkillEffect.constants9[6])) {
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
            // phase3 counts updateState calls. While it stays positive after this decrement the
            // call ends without further changes, whichever way the flags and position test below
            // turns out.
            this.phase3 -= SkillEffect.constants9[0];
            if(isPositive(this.phase3)) {
                if(!isNonZero(this.getEntry().flags) || !isGreater(this.posX, this.targetX - this.getEntry().version)) {
                    return;
                }
                this.getEntry().getClass();                        
            } else {
                // Runs out with no mob, or with a mob while hidden is clear, and with a nonzero
                // actionState: the state becomes constants9[18] and facing opposes the mob's
                // direction, or the state becomes 2 when the mob is within constants9[47] on x.
                // phase, phase2, radius and phase3 are then set to constants9[1].
                if((!isNotNull(this.mob) || isZero((this.hidden ? 1 : 0))) && isNonZero(this.actionState)) {
                    this.hitPoints = SkillEffect.constants9[18];
                    if(isNotNull(this.mob)) {
                        this.facing = -this.mob.direction;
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
                    // Otherwise the effect enters state 1, the case 1 fall. radius becomes the
                    // mob's direction shifted left by three as a horizontal kick, so a direction
                    // of minus one gives minus 8, and phase starts at constants9[112] as vertical
                    // velocity. Without a mob the kick is constants9[1].
                    this.hitPoints = SkillEffect.constants9[0];
                    this.radius = isNotNull(this.mob)
                            ? this.mob.direction << SkillEffect.constants9[13] : SkillEffect.constants9[1];
                    this.phase = SkillEffect.constants9[112];
                    this.phase2 = SkillEffect.constants9[1];                
                }
                // mob is dropped after either transition, so a later run of updateState without a
                // new mob takes the no-mob path.
                this.mob = null;            
            }        
        }    
    }

    /**
     * Searches World.entities from the end, so the most recently added match wins; an empty list
     * gives j equal to minus one and returns null at once. Every element is cast to SkillEffect,
     * so the list must hold only this type or the cast throws.
     */
    public static SkillEffect findById(int i) {
        int j = World.entities.size() - SkillEffect.constants9[0];
        while (SkillEffect.isNonNegative(j)) {
            SkillEffect vecEnt = (SkillEffect) World.entities.elementAt(j);
            // Matches on phaseOffset, not skillId. Null entries are skipped.
            if(isNotNull(vecEnt) && equalInts(vecEnt.phaseOffset, i)) {
                return vecEnt;
            }

            j--;
        }
        return null;
    }

    private static boolean isNegative(int i) {
        return (i < 0);
    }

    /**
     * Returns the animationSets entry for skillId without a bounds or null check, so a skillId
     * outside 0 to 255 throws ArrayIndexOutOfBoundsException in every caller.
     */
    public final SpriteData getEntry() {
        return SkillEffect.animationSets[this.skillId];
    }

    // Advances the effect's state machine by one frame.
    public final void tick() {
        // found becomes constants[0], which is one, when the gate passes and constants[1]
        // otherwise, and the body runs only for a nonzero found.
        int found;
        // Entry gate: the animation set and its images must exist, and hitPoints must be nonzero.
        // In addition, either active2 is set, or currentFrame is below images.length and the image
        // at that index is non-null. The length test is evaluated before the element access, so an
        // over-range frame fails the gate instead of throwing. A negative currentFrame is not
        // caught by this test.
        if (SkillEffect.notNull(SkillEffect.animationSets[this.skillId])
                && SkillEffect.notNull(SkillEffect.animationSets[this.skillId].images)
                && (!SkillEffect.isZero(this.active2 ? 1 : 0)
                || SkillEffect.less(this.currentFrame, SkillEffect.animationSets[this.skillId].images.length)
                && SkillEffect.notNull(SkillEffect.animationSets[this.skillId].images[this.currentFrame]))
                && SkillEffect.isNonZero(this.hitPoints)) {
            found = constants[0];
        } else {
            found = constants[1];
        }
        int check = found;
        if (SkillEffect.isNonZero(found)) {
            // Skills constants[4], constants[5] and constants[6] that have no attackEffect are
            // pinned to state constants[9] on every tick before dispatch. That is the state the
            // constructor gives five skills, these three among them.
            if (SkillEffect.isNull(this.attackEffect) && (!SkillEffect.notEqual(this.skillId, constants[4])
                    || !SkillEffect.notEqual(this.skillId, constants[5])
                    || SkillEffect.equal(this.skillId, constants[6]))) {
                this.hitPoints = constants[9];
            }
            // The constructor always assigns movement a new SyncVector, so this test passes for
            // every effect built by it; an entry whose version is zero passes it as well.
            if (!SkillEffect.isNull(this.movement)
                    || SkillEffect.isZero(SkillEffect.animationSets[this.skillId].version)) {
                // Delivers a hit still pending from setTarget once the state has moved away from
                // 3. The change is shown on attackEffect, the reference is dropped so it cannot be
                // shown twice, and pendingHit is reset even when attackEffect was already null.
                if (SkillEffect.notEqual(this.hitPoints, constants[13])
                        && SkillEffect.isNonZero(this.pendingHit ? 1 : 0)) {
                    if (SkillEffect.notNull(this.attackEffect)) {
                        this.attackEffect.showHealthChange(this.cellX, this.cellY, this.active2,
                                this.getEntry().spacing);
                        this.attackEffect = null;
                    }
                    this.pendingHit = constants[1] != 0;
                }
                // A negative actionState overrides the state with 1 on every tick unless
                // phaseOffset is constants[3], which is minus one, so such an effect keeps running
                // case 1.
                if (SkillEffect.isNegative(this.actionState)
                        && SkillEffect.notEqual(this.phaseOffset, constants[3])) {
                    this.hitPoints = constants[0];
                }
                // The case labels are the literals 1 to 9, while assignments use constants
                // entries; the string-length entries constants[0], constants[2] and constants[13]
                // supply 1, 2 and 3, which is how transitions land on cases 1, 2 and 3.
                l1: switch (this.hitPoints) {
                    // State 1: isHidden, active, collidable, dead and blocked are first set from
                    // the constants[1] test. Skills other than constants[14] and constants[15]
                    // then fall under gravity with horizontal drift and tile bounces; those two
                    // skills only wait out the 1200 ms window after lastTime.
                    case 1:
                        this.isHidden = constants[1] != 0;
                        this.active = constants[1] != 0;
                        this.collidable = constants[1] != 0;
                        this.dead = constants[1] != 0;
                        this.blocked = constants[1] != 0;
                        if (SkillEffect.notEqual(this.skillId, constants[14])
                                && SkillEffect.notEqual(this.skillId, constants[15])) {
                            // Gravity: phase grows by one each tick and is added to posY, so from
                            // phase 0 the effect moves 1, 2 and 3 pixels on successive ticks, 6 in
                            // total after three ticks. updateState and reset seed phase with
                            // constants[112] before entering this state.
                            this.phase += constants[0];
                            this.posY += this.phase;
                            // The drift rule depends on a reference sprite's version. Above
                            // constants[16], every constants[17]-th tick grows the size of radius
                            // by constants[18] once it is beyond one. Otherwise every second tick
                            // shrinks it by one toward the band from minus one to one. Example of
                            // decay: radius 4 becomes 3, 2 and 1 over six ticks and then stays.
                            if (SkillEffect.notNull(SkillEffect.defaultProjectile)) {
                                if (SkillEffect.notNull(SkillEffect.defaultProjectile.sprite)) {
                                    if (SkillEffect.greater(SkillEffect.defaultProjectile.sprite.getEntry().version,
                                            constants[16])) {
                                        if (SkillEffect.isZero(Clock.ticks % constants[17])) {
                                            if (SkillEffect.greater(this.radius, constants[0])) {
                                                this.radius += constants[18];
                                            } else if (SkillEffect.less(this.radius, constants[3])) {
                                                this.radius -= constants[18];
                                            }
                                        }
                                    } else if (SkillEffect.isZero(Clock.ticks % constants[2])) {
                                        if (SkillEffect.greater(this.radius, constants[0])) {
                                            this.radius -= constants[0];
                                        } else if (SkillEffect.less(this.radius, constants[3])) {
                                            this.radius += constants[0];
                                        }
                                    }
                                }
                            } else if (SkillEffect.notNull(Actor.getInstance())
                                    && SkillEffect.notNull(((Actor) Actor.getInstance()).sprite)) {
                                if (SkillEffect.greater(((Actor) Actor.getInstance()).sprite.getEntry().version,
                                        constants[16])) {
                                    if (SkillEffect.isZero(Clock.ticks % constants[17])) {
                                        if (SkillEffect.greater(this.radius, constants[0])) {
                                            this.radius += constants[18];
                                        } else if (SkillEffect.less(this.radius, constants[3])) {
                                            this.radius -= constants[18];
                                        }
                                    }
                                } else if (SkillEffect.isZero(Clock.ticks % constants[2])) {
                                    if (SkillEffect.greater(this.radius, constants[0])) {
                                        this.radius -= constants[0];
                                    } else if (SkillEffect.less(this.radius, constants[3])) {
                                        this.radius += constants[0];
                                    }
                                }
                            }
                            // radius is the horizontal velocity. A value between minus one and one
                            // is never changed by the drift rule above, so it keeps moving the
                            // effect at that rate.
                            this.posX += this.radius;
                            SkillEffect self;
                            int value;
                            // Frame choice by skill group: constants[19] and constants[20] share
                            // one frame. The next group, the seven-skill group and the pair
                            // constants[31] and constants[32] each have their own. A final list
                            // maps single skills or falls back to an active2-dependent frame.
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
                                                } else if (SkillEffect.equal(this.skillId, constants[41])) {
                                                    self = this;
                                                    value = constants[18];
                                                } else if (SkillEffect.equal(this.skillId, constants[42])) {
                                                    self = this;
                                                    value = constants[43];
                                                } else {
                                                    // Default frame for skills not listed above:
                                                    // constants[43] in active2, constants[2] otherwise.
                                                    self = this;
                                                    int next;
                                                    if (SkillEffect.isNonZero(this.active2 ? 1 : 0)) {
                                                        next = constants[43];
                                                    } else {
                                                        next = constants[2];
                                                    }
                                                    value = next;
                                                }
                                            } else {
                                                self = this;
                                                value = constants[13];
                                            }
                                        } else {
                                            self = this;
                                            value = constants[44];
                                        }
                                    } else {
                                        self = this;
                                        value = constants[45];
                                    }
                                } else {
                                    self = this;
                                    value = constants[46];
                                }
                            } else {
                                self = this;
                                value = constants[44];
                            }
                            self.currentFrame = value;
                            // In-bounds test against the world limits scaled by constants[47]:
                            // posY must not exceed maxPosY times it, and posX must lie from
                            // minPosX times it to maxPosX times it. Leaving these bounds triggers
                            // the full reset below instead of a bounce.
                            if (SkillEffect.lessOrEqual(this.posY, World.maxPosY * constants[47])
                                    && SkillEffect.greaterOrEqual(this.posX, World.minPosX * constants[47])
                                    && !SkillEffect.greater(this.posX, World.maxPosX * constants[47])) {
                                // Bounce when no cooldown is running and the tile under the
                                // position has the bit for constants[2], value 2, set in
                                // GameState.tileFlags. A phase above constants[45] is replaced by
                                // constants[48] and any other phase is negated; for example a
                                // phase of 3 becomes minus 3 whenever 3 is not above
                                // constants[45].
                                if (SkillEffect.isZero(this.bounceTimer)
                                        && SkillEffect.equal(GameState.tileFlags(this.posX, this.posY) & constants[2],
                                        constants[2])) {
                                    int next;
                                    if (SkillEffect.greater(this.phase, constants[45])) {
                                        next = constants[48];
                                    } else {
                                        next = -this.phase;
                                    }
                                    this.phase = next;
                                    this.bounceTimer = constants[49];
                                }
                                // The cooldown is decremented on every in-bounds tick, including
                                // the tick that set it, so after a bounce it lasts constants[49]
                                // minus one further ticks.
                                if (SkillEffect.isPositive(this.bounceTimer)) {
                                    this.bounceTimer -= constants[0];
                                }
                                break;
                            }
                            // Out of bounds: position, both velocities and the state are reset,
                            // and actionState is reloaded from the entry's initialState. The
                            // return skips updateChase, the expiry removal and cleanup for this
                            // tick.
                            this.phase = constants[1];
                            this.radius = constants[1];
                            this.posX = this.posY = constants[1];
                            this.actionState = this.getEntry().size;
                            this.hitPoints = constants[1];
                            // Skills below constants[4] restart on frame constants[1]; higher
                            // skills restart on the frame readTable picks from their paths row at
                            // the current tick.
                            if (SkillEffect.less(this.skillId, constants[4])) {
                                this.currentFrame = constants[1];
                                if (null != null) {
                                    return;
                                }
                            } else {
                                this.currentFrame = this.readTable(Clock.ticks);
                            }
                            this.waitTicks = constants[1];
                            return;
                        }
                        // Reached only by skills constants[14] and constants[15]. Once more than
                        // 1200 ms have passed since lastTime, stamped by reset, the state becomes
                        // constants[1]; until then drawSprite shows these skills shrinking while
                        // an overlay flickers.
                        if (SkillEffect.isPositive(SkillEffect.compareLongs(System.currentTimeMillis() - this.lastTime,
                                1200L))) {
                            this.hitPoints = constants[1];
                        }
                        break;
                    // State 2: idle frames. The frame-producing paths below count ticks in phase
                    // and leave for state constants[18] after a wait staggered by phaseOffset.
                    case 2: {
                        this.waitTicks = constants[1];
                        // In active2, skills above constants[20] loop the extra sequence instead
                        // of using the flag-based frames. The break at the end of this block
                        // applies even when extra is null, in which case the tick changes nothing
                        // else.
                        if (SkillEffect.isNonZero(this.active2 ? 1 : 0)
                                && SkillEffect.greater(this.skillId, constants[20])) {
                            if (SkillEffect.notNull(SkillEffect.animationSets[this.skillId].extra)) {
                                // frameIndex advances every second tick through extra and wraps to
                                // constants[1]. phase counts ticks, and the exit needs both more
                                // than constants[43] plus phaseOffset modulo constants[43] ticks
                                // and the current time at or past startTime plus cooldownMillis.
                                this.phase += constants[0];
                                if (SkillEffect.isZero(Clock.ticks % constants[2])) {
                                    this.frameIndex += constants[0];
                                }
                                if (SkillEffect.greaterOrEqual(this.frameIndex,
                                        SkillEffect.animationSets[this.skillId].extra.length)) {
                                    this.frameIndex = constants[1];
                                }
                                this.currentFrame = SkillEffect.animationSets[this.skillId].extra[this.frameIndex];
                                // Because the tick threshold includes phaseOffset modulo
                                // constants[43], instances with different phaseOffset values leave
                                // on different ticks even when they entered together. phase is
                                // reset on exit, so the next state starts counting from
                                // constants[1].
                                if (SkillEffect.greater(this.phase, constants[43] + this.phaseOffset % constants[43])
                                        && SkillEffect.isNonNegative(SkillEffect.compareLongs(
                                        System.currentTimeMillis() - (this.startTime + SkillEffect.cooldownMillis), 0L))) {
                                    this.hitPoints = constants[18];
                                    this.phase = constants[1];
                                }
                            }
                            break;
                        }
                        // Outside the active2 loop, the entry's flags choose the frame rule: 0 to
                        // 3 use a fixed frame per skill group, 4 and 5 blink or sample
                        // lookupSample, and any other flags value changes neither currentFrame nor
                        // phase, so nothing in this case ends state 2.
                        switch (SkillEffect.animationSets[this.skillId].flags) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Frame choice: skills constants[19] and [20] and the ten-skill
                                // group show constants[0]; constants[4] shows constants[44];
                                // constants[42] shows constants[45]; any other skill shows
                                // constants[1].
                                if (SkillEffect.notEqual(this.skillId, constants[19])
                                        && SkillEffect.notEqual(this.skillId, constants[20])) {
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
                                            } else {
                                                int id = this.skillId;
                                                this.currentFrame = constants[1];
                                            }
                                        } else {
                                            this.currentFrame = constants[44];
                                        }
                                    } else {
                                        this.currentFrame = constants[0];
                                    }
                                } else {
                                    this.currentFrame = constants[0];
                                }
                                // Same exit rule as in the active2 branch, but phase is not reset
                                // here, so it keeps counting after the transition.
                                this.phase += constants[0];
                                if (SkillEffect.greater(this.phase, constants[43] + this.phaseOffset % constants[43])
                                        && SkillEffect.isNonNegative(SkillEffect.compareLongs(
                                        System.currentTimeMillis() - (this.startTime + SkillEffect.cooldownMillis), 0L))) {
                                    this.hitPoints = constants[18];
                                }
                                // active2 overrides the frame chosen above with a two-frame blink.
                                // It shows constants[1] while tickCount % constants[50] exceeds
                                // constants[0], and constants[0] otherwise.
                                if (SkillEffect.isNonZero(this.active2 ? 1 : 0)) {
                                    int value;
                                    if (SkillEffect.greater(Clock.ticks % constants[50], constants[0])) {
                                        value = constants[1];
                                    } else {
                                        value = constants[0];
                                    }
                                    this.currentFrame = value;
                                }
                                break l1;
                            case 4:
                            case 5:
                                // Outside active2, low skill ids blink on tickCount %
                                // constants[45]. The rest sample lookupSample by tick.
                                if (SkillEffect.isZero(this.active2 ? 1 : 0)) {
                                    if (SkillEffect.less(this.skillId, constants[4])) {
                                        int value;
                                        if (SkillEffect.greater(Clock.ticks % constants[45], constants[0])) {
                                            value = constants[1];
                                        } else {
                                            value = constants[0];
                                        }
                                        this.currentFrame = value;
                                        if (null != null) {
                                            return;
                                        }
                                    } else {
                                        // Skills from constants[4] upward take the frame of their
                                        // lookupTables row at the current tick. This call has no
                                        // surrounding catch, so a skill whose row is missing lets
                                        // the exception leave tick.
                                        this.currentFrame = this.lookupSample(Clock.ticks);
                                    }
                                } else {
                                    this.currentFrame = SkillEffect.animationSets[this.skillId].extra[this.frameIndex];
                                }
                                // phase counts ticks, and the effect leaves for state
                                // constants[18] once phase exceeds phaseOffset modulo
                                // constants[13], which is three. Example: phaseOffset 5 leaves
                                // remainder 2, so the exit comes when phase reaches 3. phase is
                                // not reset here, so the next state finds it at that value.
                                this.phase += constants[0];
                                if (SkillEffect.greater(this.phase, this.phaseOffset % constants[13])) {
                                    this.hitPoints = constants[18];
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 3: {
                        // Routing for case 3. With no parent and no pendingTarget, a non-positive
                        // soundId runs the inline approach below and a positive one runs
                        // update. Having a parent or pendingTarget runs updateMotion.
                        if (SkillEffect.isNull(this.parent) && SkillEffect.isNull(this.pendingTarget)) {
                            if (SkillEffect.isNotPositive(this.soundId)) {
                                // active2 skills above constants[20] with tileData use a
                                // distance-driven animation. tileData[constants[0]] plays while
                                // far from the goal and tileData[constants[1]] plays when near.
                                if (SkillEffect.isNonZero(this.active2 ? 1 : 0)
                                        && SkillEffect.greater(this.skillId, constants[20])) {
                                    if (SkillEffect.notNull(SkillEffect.animationSets[this.skillId].tileData)) {
                                        // Approach stage for tileData skills in active2. A goal is
                                        // set only for animIndex zero, which reads attackEffect
                                        // and so requires it to be non-null, or for constants[0],
                                        // which reads the animation marker; any other animIndex
                                        // leaves the goal at constants[1] on both axes.
                                        if (SkillEffect.isZero(this.phase)) {
                                            int goalX = constants[1];
                                            int goalY = constants[1];
                                            if (SkillEffect.isZero(this.animIndex)) {
                                                goalX = this.attackEffect.posX;
                                                goalY = this.attackEffect.posY;
                                            } else if (SkillEffect.equal(this.animIndex, constants[0])) {
                                                goalX = this.animation.posX;
                                                goalY = this.animation.posY;
                                            }
                                            // frameIndex advances every second tick here. The far
                                            // row tileData[constants[0]] plays only while the goal
                                            // is at least constants[51] away on x and
                                            // constants[43] on y; otherwise the near row
                                            // tileData[constants[1]] plays. Finishing either row
                                            // sets phase to constants[0], which starts the glide
                                            // on the next tick.
                                            if (SkillEffect.isZero(Clock.ticks % constants[2])) {
                                                this.frameIndex += constants[0];
                                            }
                                            if (SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[51])
                                                    && SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY),
                                                    constants[43])) {
                                                if (SkillEffect.greaterOrEqual(this.frameIndex,
                                                        SkillEffect.animationSets[this.skillId].tileData[constants[0]].length)) {
                                                    this.phase = constants[0];
                                                    this.frameIndex = constants[1];
                                                }
                                                this.currentFrame =
                                                        SkillEffect.animationSets[this.skillId].tileData[constants[0]][this.frameIndex];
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
                                            break;
                                        }
                                        // Glide stage: each tick moves by the remaining gap to
                                        // (targetX, targetY) divided by constants[45], truncated
                                        // toward zero, so steps shrink as the effect closes in and
                                        // a gap smaller than the divisor yields no step. Motion
                                        // needs nonzero flags and active, dead and blocked all
                                        // clear; arriving within constants[18] on both axes enters
                                        // state 2.
                                        if (SkillEffect.equal(this.phase, constants[0])) {
                                            if (SkillEffect.isNonZero(SkillEffect.animationSets[this.skillId].flags)
                                                    && SkillEffect.isZero(this.active ? 1 : 0)
                                                    && SkillEffect.isZero(this.dead ? 1 : 0)
                                                    && SkillEffect.isZero(this.blocked ? 1 : 0)) {
                                                this.posX += (this.targetX - this.posX) / constants[45];
                                                this.posY += (this.targetY - this.posY) / constants[45];
                                            }
                                            if (SkillEffect.less(MathUtil.absValue(this.targetX - this.posX), constants[18])
                                                    && SkillEffect.less(MathUtil.absValue(this.targetY - this.posY),
                                                    constants[18])) {
                                                this.hitPoints = constants[2];
                                                this.frameIndex = constants[1];
                                                this.phase = constants[1];
                                                this.radius = constants[1];
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Non-active2 frame choice for the approach. It follows the same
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
                                            } else if (SkillEffect.notEqual(this.skillId, constants[40])
                                                    && SkillEffect.notEqual(this.skillId, constants[4])
                                                    && SkillEffect.notEqual(this.skillId, constants[6])
                                                    && SkillEffect.notEqual(this.skillId, constants[21])
                                                    && SkillEffect.notEqual(this.skillId, constants[5])
                                                    && SkillEffect.notEqual(this.skillId, constants[42])) {
                                                self = this;
                                                int next;
                                                // The fallback for skills outside every listed group
                                                // blinks on Clock.ticks modulo constants[45]: above
                                                // one it shows constants[13] when flags equal
                                                // constants[18] and constants[1] otherwise; at one
                                                // or below it shows constants[0].
                                                if (SkillEffect.greater(Clock.ticks % constants[45], constants[0])) {
                                                    if (SkillEffect.equal(SkillEffect.animationSets[this.skillId].flags,
                                                            constants[18])) {
                                                        next = constants[13];
                                                    } else {
                                                        next = constants[1];
                                                    }
                                                } else {
                                                    next = constants[0];
                                                }
                                                value = next;
                                            } else {
                                                // Only skills constants[40], constants[4] and
                                                // constants[42] arrive here, since the other skills
                                                // in this test were matched earlier; pickFrame maps
                                                // the tick to their frame sequence.
                                                self = this;
                                                value = this.pickFrame(Clock.ticks);
                                                if (null != null) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            self = this;
                                            value = constants[13];
                                        }
                                    } else {
                                        self = this;
                                        value = constants[44];
                                    }
                                } else {
                                    self = this;
                                    value = constants[44];
                                }
                                self.currentFrame = value;
                                // Approach stage. Goal selection repeats the rule used by the
                                // active2 path, with the same non-null requirement on attackEffect
                                // when animIndex is zero.
                                if (SkillEffect.isZero(this.phase)) {
                                    int goalX = constants[1];
                                    int goalY = constants[1];
                                    if (SkillEffect.isZero(this.animIndex)) {
                                        goalX = this.attackEffect.posX;
                                        goalY = this.attackEffect.posY;
                                    } else if (SkillEffect.equal(this.animIndex, constants[0])) {
                                        goalX = this.animation.posX;
                                        goalY = this.animation.posY;
                                    }
                                    // Close range on x, below constants[47] or below
                                    // constants[18], or zero flags replaces the frame:
                                    // constants[4], [21], [7] and [5] take constants[44];
                                    // constants[6] takes constants[46]; constants[40] and [42]
                                    // take pickFrame; the six-skill group takes constants[13]; any
                                    // other skill takes constants[1] when its entry has exactly
                                    // three images and constants[13] otherwise.
                                    if (!SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[47])
                                            || !SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[18])
                                            || SkillEffect.isZero(SkillEffect.animationSets[this.skillId].flags)) {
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
                                                            frame = this.pickFrame(Clock.ticks);
                                                            break l3;
                                                        }
                                                        holder = this;
                                                        if (SkillEffect.equal(SkillEffect.animationSets[this.skillId].images.length,
                                                                constants[13])) {
                                                            frame = constants[1];
                                                            break l3;
                                                        }
                                                    } else {
                                                        holder = this;
                                                    }
                                                    frame = constants[13];
                                                }
                                            } else {
                                                holder = this;
                                                frame = constants[44];
                                            }
                                        }
                                        holder.currentFrame = frame;
                                    }
                                    // active2 repeats the close-range test with the active2
                                    // thresholds, constants[51] and constants[43]. It overrides
                                    // the frame the same way, guarding on images.length.
                                    if (SkillEffect.isNonZero(this.active2 ? 1 : 0)
                                            && (!SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[51])
                                            || !SkillEffect.greaterOrEqual(MathUtil.absValue(goalX - this.posX), constants[43])
                                            || SkillEffect.isZero(SkillEffect.animationSets[this.skillId].flags))) {
                                        int frame;
                                        if (SkillEffect.equal(SkillEffect.animationSets[this.skillId].images.length,
                                                constants[13])) {
                                            frame = constants[1];
                                            if (null != null) {
                                                return;
                                            }
                                        } else {
                                            frame = constants[13];
                                        }
                                        this.currentFrame = frame;
                                    }
                                    // In active2 the tileData frame advances on every tick, not
                                    // every constants[2]-th tick as in the branch above. The row
                                    // is again chosen by distance, with a wrap before the read.
                                    if (SkillEffect.isNonZero(this.active2 ? 1 : 0)) {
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
                                        } else {
                                            if (SkillEffect.greaterOrEqual(this.frameIndex,
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[1]].length)) {
                                                this.frameIndex = constants[1];
                                            }
                                            this.currentFrame =
                                                    SkillEffect.animationSets[this.skillId].tileData[constants[1]][this.frameIndex];
                                        }
                                    }
                                    // Showing frame constants[13], constants[44] or constants[46]
                                    // ends the approach: phase becomes constants[0], which also
                                    // satisfies one group of the strike test below, so the strike
                                    // fires on this same tick.
                                    if (!SkillEffect.notEqual(this.currentFrame, constants[13])
                                            || !SkillEffect.notEqual(this.currentFrame, constants[44])
                                            || SkillEffect.equal(this.currentFrame, constants[46])) {
                                        this.phase = constants[0];
                                    }
                                    // This step moves a third of the x gap (constants[13] is
                                    // three, so a gap of 30 moves 10) and runs only when flags are
                                    // nonzero, active is clear, and both dead and blocked are set.
                                    if (SkillEffect.isNonZero(SkillEffect.animationSets[this.skillId].flags)
                                            && SkillEffect.isZero(this.active ? 1 : 0)
                                            && SkillEffect.isNonZero(this.dead ? 1 : 0)
                                            && SkillEffect.isNonZero(this.blocked ? 1 : 0)) {
                                        this.posX += (goalX - this.posX) / constants[13];
                                    }
                                    // Straying more than the entry's version from targetX on
                                    // either side ends the approach through phase constants[0], so
                                    // the effect strikes from where it stands and then glides
                                    // home.
                                    if (SkillEffect.greater(this.posX,
                                            this.targetX + SkillEffect.animationSets[this.skillId].version)) {
                                        this.phase = constants[0];
                                    }
                                    if (SkillEffect.less(this.posX,
                                            this.targetX - SkillEffect.animationSets[this.skillId].version)) {
                                        this.phase = constants[0];
                                    }
                                    // Vertical closing, by the gap divided by constants[52],
                                    // happens only for flags equal to constants[45] or
                                    // constants[18] and only while active is clear.
                                    if ((!SkillEffect.notEqual(SkillEffect.animationSets[this.skillId].flags, constants[45])
                                            || SkillEffect.equal(SkillEffect.animationSets[this.skillId].flags, constants[18]))
                                            && SkillEffect.isZero(this.active ? 1 : 0)) {
                                        this.posY += (goalY - this.posY) / constants[52];
                                    }
                                    // radius counts approach ticks here, which bounds the
                                    // approach: once it passes constants[54] the strike below
                                    // fires whatever the distance.
                                    this.radius += constants[0];
                                    // Java's && binds tighter than ||, so the strike fires if any
                                    // one of five groups holds: an active2 near hit; both gaps
                                    // under constants[54]; radius over constants[54]; phase
                                    // already at constants[0]; or the near tileData row on its
                                    // last-but-constants[2] frame for spacing constants[55] or
                                    // constants[56].
                                    if (SkillEffect.isNonZero(this.active2 ? 1 : 0)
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
                                        // Strike: phase becomes constants[0], so the next tick
                                        // starts the return glide. animIndex zero hits
                                        // attackEffect with a melee, ranged or direct delivery
                                        // chosen by distance and active2; animIndex constants[0]
                                        // deals with the marker instead.
                                        this.phase = constants[0];
                                        if (SkillEffect.isZero(this.animIndex)) {
                                            // Near hit in active2: the health change is applied at
                                            // once. Spawned projectiles then depend on the entry's
                                            // spacing. Targets to the right use spawnAt, and
                                            // targets at or left of posX use the mirrored
                                            // spawnScaled with (byte) constants[3].
                                            if (SkillEffect.isNonZero(this.active2 ? 1 : 0)
                                                    && SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[51])
                                                    && SkillEffect.less(MathUtil.absValue(goalY - this.posY), constants[53])) {
                                                this.attackEffect.showHealthChange(this.cellX, this.cellY, this.active2,
                                                        this.getEntry().spacing);
                                                this.pendingHit = constants[1] != 0;
                                                // Spacings constants[20] and constants[19] spawn
                                                // their effect at the caster's own position, through
                                                // spawnAtOffset when the target lies to the right
                                                // and through spawnScaled with constants[3]
                                                // otherwise.
                                                if (SkillEffect.equal(this.getEntry().spacing, constants[20])) {
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAtOffset(constants[57], this.posX, this.posY, constants[0]);
                                                    } else {
                                                        Projectile.spawnScaled(constants[57], this.posX, this.posY, constants[0],
                                                                (byte) constants[3]);
                                                        if (null != null) {
                                                            return;
                                                        }
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[19])) {
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAtOffset(constants[58], this.posX, this.posY, constants[0]);
                                                    } else {
                                                        Projectile.spawnScaled(constants[58], this.posX, this.posY, constants[0],
                                                                (byte) constants[3]);
                                                    }
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[59])) {
                                                    Projectile.spawnOnTarget(constants[60], this.attackEffect, constants[13]);
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[61])) {
                                                    // For spacing constants[61], pointerFlag is raised
                                                    // only when the target is the player, but
                                                    // pointerState is set for any target. Three spawns
                                                    // then land at the target's x and constants[63] to
                                                    // either side, at targetY plus
                                                    // GameState.groundOffset.
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                    }
                                                    World.pointerState = constants[1];
                                                    Projectile.spawnAtOffset(constants[62], this.attackEffect.posX,
                                                            this.targetY + GameState.groundOffset, constants[2]);
                                                    Projectile.spawnAtOffset(constants[62], this.attackEffect.posX - constants[63],
                                                            this.targetY + GameState.groundOffset, constants[2]);
                                                    Projectile.spawnAtOffset(constants[62], this.attackEffect.posX + constants[63],
                                                            this.targetY + GameState.groundOffset, constants[2]);
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[64])) {
                                                    // Spacing constants[64]: a caster-side spawn picked
                                                    // by side, placed half the effect's height above
                                                    // posY plus constants[18], then three hits at the
                                                    // target and constants[63] to each side, half the
                                                    // target's height above its posY.
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                        World.pointerState = constants[1];
                                                    }
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAtOffset(constants[65], this.posX,
                                                                this.posY - this.height / constants[2] + constants[18],
                                                                constants[0]);
                                                    } else {
                                                        Projectile.spawnAtOffset(constants[66], this.posX,
                                                                this.posY - this.height / constants[2] + constants[18],
                                                                constants[0]);
                                                    }
                                                    Projectile.spawnAtOffset(constants[67], this.attackEffect.posX,
                                                            this.attackEffect.posY - this.attackEffect.height / constants[2],
                                                            constants[2]);
                                                    Projectile.spawnAtOffset(constants[67], this.attackEffect.posX - constants[63],
                                                            this.attackEffect.posY - this.attackEffect.height / constants[2],
                                                            constants[2]);
                                                    Projectile.spawnAtOffset(constants[67], this.attackEffect.posX + constants[63],
                                                            this.attackEffect.posY - this.attackEffect.height / constants[2],
                                                            constants[2]);
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[68])) {
                                                    // Spacing constants[68]: the caster spawn sits half
                                                    // the effect's width toward the target and
                                                    // constants[18] above its mid-height, followed by
                                                    // constants[70] on the target.
                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                        Projectile.spawnAtOffset(constants[69], this.posX + this.width / constants[2],
                                                                this.posY - this.height / constants[2] - constants[18],
                                                                constants[0]);
                                                    } else {
                                                        Projectile.spawnScaled(constants[69], this.posX - this.width / constants[2],
                                                                this.posY - this.height / constants[2] - constants[18],
                                                                constants[0], (byte) constants[3]);
                                                    }
                                                    Projectile.spawnOnTarget(constants[70], this.attackEffect, constants[2]);
                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[71])) {
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                        World.pointerState = constants[1];
                                                    }
                                                    Projectile.spawnOnTarget(constants[72], this.attackEffect, constants[2]);
                                                } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[73])
                                                        && SkillEffect.notEqual(this.getEntry().spacing, constants[74])) {
                                                    if (SkillEffect.notEqual(this.getEntry().spacing, constants[75])
                                                            && SkillEffect.notEqual(this.getEntry().spacing, constants[76])) {
                                                        if (SkillEffect.notEqual(this.getEntry().spacing, constants[77])
                                                                && SkillEffect.notEqual(this.getEntry().spacing, constants[78])) {
                                                            // Spacing constants[79] pairs a side-chosen caster
                                                            // spawn with constants[72] on the target. The chain
                                                            // after it gives each remaining spacing one caster
                                                            // spawn at half the width toward the target;
                                                            // constants[89] and constants[92] add a second spawn
                                                            // at the target whose direction, constants[0] or
                                                            // constants[3], follows the side.
                                                            if (SkillEffect.equal(this.getEntry().spacing, constants[79])) {
                                                                if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                    Projectile.spawnAtOffset(constants[80],
                                                                            this.posX + this.width / constants[2],
                                                                            this.posY - constants[18], constants[0]);
                                                                } else {
                                                                    Projectile.spawnScaled(constants[80],
                                                                            this.posX - this.width / constants[2],
                                                                            this.posY - constants[18], constants[0],
                                                                            (byte) constants[3]);
                                                                }
                                                                Projectile.spawnOnTarget(constants[72], this.attackEffect,
                                                                        constants[0]);
                                                            } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[81])
                                                                    && SkillEffect.notEqual(this.getEntry().spacing, constants[82])) {
                                                                if (SkillEffect.equal(this.getEntry().spacing, constants[56])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[83],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[83],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[55])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[58],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[58],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[84])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[85],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[85],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[86])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[77],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[77],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[87])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[57],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[57],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[88])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[77],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        if (null != null) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[77],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[89])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[90],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        Projectile.spawnAtOffset(constants[91], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[0]);
                                                                        if (null != null) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[90],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        Projectile.spawnAtOffset(constants[91], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[3]);
                                                                        if (null != null) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else if (SkillEffect.equal(this.getEntry().spacing, constants[92])) {
                                                                    if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                        Projectile.spawnAtOffset(constants[90],
                                                                                this.posX + this.width / constants[2], this.posY,
                                                                                constants[0]);
                                                                        Projectile.spawnAtOffset(constants[31], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[0]);
                                                                    } else {
                                                                        Projectile.spawnScaled(constants[90],
                                                                                this.posX - this.width / constants[2], this.posY,
                                                                                constants[0], (byte) constants[3]);
                                                                        Projectile.spawnAtOffset(constants[31], this.attackEffect.posX,
                                                                                this.attackEffect.posY, constants[3]);
                                                                    }
                                                                }
                                                            } else {
                                                                // Spacings constants[81] and constants[82] share a
                                                                // caster spawn of constants[83] and add
                                                                // constants[70] on the target.
                                                                if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                                    Projectile.spawnAtOffset(constants[83],
                                                                            this.posX + this.width / constants[2], this.posY,
                                                                            constants[0]);
                                                                } else {
                                                                    Projectile.spawnScaled(constants[83],
                                                                            this.posX - this.width / constants[2], this.posY,
                                                                            constants[0], (byte) constants[3]);
                                                                }
                                                                Projectile.spawnOnTarget(constants[70], this.attackEffect,
                                                                        constants[0]);
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            // Spacings constants[77] and constants[78] spawn
                                                            // constants[93] on the target and four constants[94]
                                                            // pieces around it: two at constants[63] diagonally
                                                            // above and two at constants[52] to each side.
                                                            if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                World.pointerFlag = constants[0];
                                                                World.pointerState = constants[1];
                                                            }
                                                            Projectile.spawnOnTarget(constants[93], this.attackEffect, constants[2]);
                                                            Projectile.spawnAtOffset(constants[94], this.attackEffect.posX - constants[63],
                                                                    this.attackEffect.posY - constants[63], constants[0]);
                                                            Projectile.spawnAtOffset(constants[94], this.attackEffect.posX + constants[63],
                                                                    this.attackEffect.posY - constants[63], constants[0]);
                                                            Projectile.spawnAtOffset(constants[94], this.attackEffect.posX - constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            Projectile.spawnAtOffset(constants[94], this.attackEffect.posX + constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                        }
                                                    } else {
                                                        // Spacings constants[75] and constants[76] add a
                                                        // facing-scaled constants[95] at the caster and
                                                        // constants[72] on the target after the side-chosen
                                                        // constants[58].
                                                        if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                            Projectile.spawnAtOffset(constants[58], this.posX + this.width / constants[2],
                                                                    this.posY, constants[0]);
                                                        } else {
                                                            Projectile.spawnScaled(constants[58],
                                                                    this.posX - this.width / constants[2], this.posY,
                                                                    constants[0], (byte) constants[3]);
                                                        }
                                                        Projectile.spawnScaled(constants[95], this.posX, this.posY, constants[0],
                                                                (byte) this.facing);
                                                        Projectile.spawnOnTarget(constants[72], this.attackEffect, constants[0]);
                                                    }
                                                } else {
                                                    // Spacings constants[73] and constants[74] use the
                                                    // same five-piece pattern as constants[77] and
                                                    // constants[78].
                                                    if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                        World.pointerFlag = constants[0];
                                                        World.pointerState = constants[1];
                                                    }
                                                    Projectile.spawnOnTarget(constants[93], this.attackEffect, constants[2]);
                                                    Projectile.spawnAtOffset(constants[94], this.attackEffect.posX - constants[63],
                                                            this.attackEffect.posY - constants[63], constants[0]);
                                                    Projectile.spawnAtOffset(constants[94], this.attackEffect.posX + constants[63],
                                                            this.attackEffect.posY - constants[63], constants[0]);
                                                    Projectile.spawnAtOffset(constants[94], this.attackEffect.posX - constants[52],
                                                            this.attackEffect.posY, constants[2]);
                                                    Projectile.spawnAtOffset(constants[94], this.attackEffect.posX + constants[52],
                                                            this.attackEffect.posY, constants[2]);
                                                }
                                            } else if (!SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[47])
                                                    || SkillEffect.greaterOrEqual(MathUtil.absValue(goalY - this.posY),
                                                    constants[53])) {
                                                // Ranged delivery when the goal is at least
                                                // constants[47] away on x or constants[53] on y. In
                                                // active2 the spacing picks spawns on the target;
                                                // some show the health change at once and others
                                                // hand attackEffect to Missile.spawnGuided.
                                                // pendingHit is reset after every one of these
                                                // paths.
                                                if (SkillEffect.isNonZero(this.active2 ? 1 : 0)) {
                                                    if (SkillEffect.equal(this.getEntry().spacing, constants[20])) {
                                                        // Spacings constants[20] and constants[19] place
                                                        // their effect on the target itself, mirrored with
                                                        // constants[3] when the target is not to the right.
                                                        if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                            Projectile.spawnAtOffset(constants[24], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0]);
                                                        } else {
                                                            Projectile.spawnScaled(constants[24], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0], (byte) constants[3]);
                                                        }
                                                    } else if (SkillEffect.equal(this.getEntry().spacing, constants[19])) {
                                                        if (SkillEffect.greater(this.attackEffect.posX, this.posX)) {
                                                            Projectile.spawnAtOffset(constants[5], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0]);
                                                        } else {
                                                            Projectile.spawnScaled(constants[5], this.attackEffect.posX,
                                                                    this.attackEffect.posY, constants[0], (byte) constants[3]);
                                                        }
                                                    } else if (SkillEffect.notEqual(this.getEntry().spacing, constants[59])
                                                            && SkillEffect.notEqual(this.getEntry().spacing, constants[61])) {
                                                        // Spacings constants[59] and constants[61] skip to
                                                        // the guided missile at the end of this chain; the
                                                        // spacings handled here spawn on the target and then
                                                        // show the health change immediately.
                                                        if (SkillEffect.equal(this.getEntry().spacing, constants[64])) {
                                                            Projectile.spawnOnTarget(constants[96], this.attackEffect, constants[2]);
                                                            this.pendingHit = constants[1] != 0;
                                                            this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                    this.active2, this.getEntry().spacing);
                                                        } else if (SkillEffect.equal(this.getEntry().spacing, constants[68])) {
                                                            if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                World.pointerFlag = constants[0];
                                                                World.pointerState = constants[1];
                                                            }
                                                            Projectile.spawnOnTarget(constants[97], this.attackEffect, constants[2]);
                                                            this.pendingHit = constants[1] != 0;
                                                            this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                    this.active2, this.getEntry().spacing);
                                                        } else if (SkillEffect.equal(this.getEntry().spacing, constants[71])) {
                                                            // Spacing constants[71] launches a guided missile
                                                            // whose x is posX plus (facing minus one) times
                                                            // constants[98]: facing one starts at posX, facing
                                                            // minus one starts two times constants[98] to the
                                                            // left; y is constants[98] above posY.
                                                            Missile.spawnGuided(
                                                                    this.posX + (this.facing - constants[0]) * constants[98],
                                                                    this.posY - constants[98], this.active2, this.anchorX,
                                                                    this.getEntry().spacing, this.cellX, this.cellY,
                                                                    this.attackEffect);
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
                                                                                this.active2, this.getEntry().spacing);
                                                                    } else if (SkillEffect.notEqual(this.getEntry().spacing,
                                                                            constants[81])
                                                                            && SkillEffect.notEqual(this.getEntry().spacing,
                                                                            constants[82])) {
                                                                        // The remaining spacings spawn three copies of one
                                                                        // effect, at the target and constants[18] to each
                                                                        // side, then show the health change; constants[89]
                                                                        // and constants[92] add a fourth spawn on the
                                                                        // target.
                                                                        if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[56])) {
                                                                            Projectile.spawnAtOffset(constants[93],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[93],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[93],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[55])) {
                                                                            Projectile.spawnAtOffset(constants[100],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[100],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[100],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[84])) {
                                                                            Projectile.spawnAtOffset(constants[57],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[57],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[57],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[86])) {
                                                                            Projectile.spawnAtOffset(constants[85],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[85],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[85],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[87])) {
                                                                            Projectile.spawnAtOffset(constants[77],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[77],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[77],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[88])) {
                                                                            Projectile.spawnAtOffset(constants[58],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[58],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[58],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[89])) {
                                                                            Projectile.spawnAtOffset(constants[101],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[101],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[101],
                                                                                    this.attackEffect, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[91],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                            if (null != null) {
                                                                                return;
                                                                            }
                                                                        } else if (SkillEffect.equal(this.getEntry().spacing,
                                                                                constants[92])) {
                                                                            Projectile.spawnAtOffset(constants[102],
                                                                                    this.attackEffect.posX + constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnAtOffset(constants[102],
                                                                                    this.attackEffect.posX - constants[18],
                                                                                    this.attackEffect.posY, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[102],
                                                                                    this.attackEffect, constants[0]);
                                                                            Projectile.spawnOnTarget(constants[31],
                                                                                    this.attackEffect, constants[0]);
                                                                            this.pendingHit = constants[1] != 0;
                                                                            this.attackEffect.showHealthChange(this.cellX,
                                                                                    this.cellY, this.active2,
                                                                                    this.getEntry().spacing);
                                                                        }
                                                                    } else {
                                                                        // Spacings constants[81] and constants[82] spawn
                                                                        // constants[103] on the target with an immediate
                                                                        // health change.
                                                                        Projectile.spawnOnTarget(constants[103], this.attackEffect,
                                                                                constants[0]);
                                                                        this.pendingHit = constants[1] != 0;
                                                                        this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                                this.active2, this.getEntry().spacing);
                                                                    }
                                                                } else {
                                                                    // Spacings constants[77] and constants[78] fire a
                                                                    // guided missile offset by constants[53] times
                                                                    // (facing minus one) along x and raised by
                                                                    // constants[52].
                                                                    Missile.spawnGuided(
                                                                            this.posX + (this.facing - constants[0]) * constants[53],
                                                                            this.posY - constants[52], this.active2, this.anchorX,
                                                                            this.getEntry().spacing, this.cellX, this.cellY,
                                                                            this.attackEffect);
                                                                }
                                                            } else {
                                                                // Spacings constants[75] and constants[76] spawn
                                                                // constants[104] on the target, setting the pointer
                                                                // fields first when the target is the player.
                                                                if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                    World.pointerFlag = constants[0];
                                                                    World.pointerState = constants[1];
                                                                }
                                                                Projectile.spawnOnTarget(constants[104], this.attackEffect,
                                                                        constants[0]);
                                                                this.pendingHit = constants[1] != 0;
                                                                this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                        this.active2, this.getEntry().spacing);
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            // Spacings constants[73] and constants[74] spawn
                                                            // constants[105] on the target and constants[106] at
                                                            // constants[52] to each side.
                                                            if (SkillEffect.same(this.attackEffect, Actor.getInstance())) {
                                                                World.pointerFlag = constants[0];
                                                                World.pointerState = constants[1];
                                                            }
                                                            Projectile.spawnOnTarget(constants[105], this.attackEffect, constants[2]);
                                                            Projectile.spawnAtOffset(constants[106], this.attackEffect.posX - constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            Projectile.spawnAtOffset(constants[106], this.attackEffect.posX + constants[52],
                                                                    this.attackEffect.posY, constants[2]);
                                                            this.pendingHit = constants[1] != 0;
                                                            this.attackEffect.showHealthChange(this.cellX, this.cellY,
                                                                    this.active2, this.getEntry().spacing);
                                                        }
                                                    } else {
                                                        // Spacings constants[59] and constants[61] fire the
                                                        // same guided missile shape as constants[77] and
                                                        // constants[78].
                                                        Missile.spawnGuided(
                                                                this.posX + (this.facing - constants[0]) * constants[53],
                                                                this.posY - constants[52], this.active2, this.anchorX,
                                                                this.getEntry().spacing, this.cellX, this.cellY, this.attackEffect);
                                                    }
                                                } else {
                                                    // Non-active2 ranged attack. It passes layer where
                                                    // the other spawnAttack calls pass anchorX, and
                                                    // offsets vertically by facing * constants[43].
                                                    Missile.spawnGuided(this.posX - constants[18],
                                                            this.posY + this.facing * constants[43], this.active2, this.layer,
                                                            this.getEntry().spacing, this.cellX, this.cellY, this.attackEffect);
                                                }
                                                // pendingHit is reset here after any ranged path,
                                                // active2 or not.
                                                this.pendingHit = constants[1] != 0;
                                            } else {
                                                // Within range but not a full active2 near hit: the
                                                // health change is applied directly with no
                                                // projectile, and pendingHit is reset afterwards.
                                                this.attackEffect.showHealthChange(this.cellX, this.cellY, this.active2,
                                                        this.getEntry().spacing);
                                                this.pendingHit = constants[1] != 0;
                                            }
                                        } else if (SkillEffect.equal(this.animIndex, constants[0])) {
                                            // When the effect is close to the animation goal it
                                            // enables the animation directly. Otherwise it spawns
                                            // toward it, raised by constants[52] in active2.
                                            if (SkillEffect.less(MathUtil.absValue(goalX - this.posX), constants[47])
                                                    && SkillEffect.less(MathUtil.absValue(goalY - this.posY), constants[53])) {
                                                // A near marker is revealed directly through its
                                                // visible flag. Otherwise the spawn starts
                                                // constants[18] left of posX, offset on y by facing
                                                // times constants[43], and raised by constants[52]
                                                // more in active2.
                                                this.animation.visible = constants[0] != 0;
                                            } else if (SkillEffect.isNonZero(this.active2 ? 1 : 0)) {
                                                Missile.spawn(this.posX - constants[18],
                                                        this.posY + this.facing * constants[43] - constants[52], this.animation);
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
                                    // Facing ends pointing at the goal: constants[0], one, when
                                    // the goal lies to the right, and constants[3], minus one,
                                    // otherwise, including when both x values are equal.
                                    int nextFacing;
                                    if (SkillEffect.less(this.posX, goalX)) {
                                        nextFacing = constants[0];
                                    } else {
                                        nextFacing = constants[3];
                                    }
                                    this.facing = nextFacing;
                                    break;
                                }
                                // Glide stage, identical to the active2 glide: fractional steps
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
                                    }
                                }
                                break;
                            }
                            // A positive soundId without parent or pendingTarget hands the whole
                            // stage to update, which aims at attackEffect.
                            this.update();
                            break;
                        }
                        // With a parent or pendingTarget, updateMotion aims at them, and
                        // updateChase later in this same tick also pulls the effect toward them.
                        this.updateMotion();
                        break;
                    }
                    // State 4 holds frame constants[1] while phase counts ticks. After more than
                    // constants[63] plus phaseOffset modulo constants[18] ticks it lifts posY by
                    // two, enters state constants[18] and resets phase.
                    case 4:
                        this.waitTicks = constants[1];
                        this.currentFrame = constants[1];
                        this.phase += constants[0];
                        if (SkillEffect.greater(this.phase, constants[63] + this.phaseOffset % constants[18])) {
                            this.posY -= constants[2];
                            this.hitPoints = constants[18];
                            this.phase = constants[1];
                        }
                        break;
                    case 5: {
                        l4: {
                            // A missing extra array throws NullPointerException when its length is
                            // read. Catching it lets waitTicks and updateMovement still run, with
                            // frameIndex left unchanged.
                            try {
                                // In active2, frameIndex advances on every constants[45]-th tick
                                // and wraps after the last entry of extra.
                                if (SkillEffect.isZero(Clock.ticks % constants[45])
                                        && SkillEffect.isNonZero(this.active2 ? 1 : 0)) {
                                    this.frameIndex += constants[0];
                                    if (SkillEffect.greater(this.frameIndex,
                                            SkillEffect.animationSets[this.skillId].extra.length - constants[0])) {
                                        this.frameIndex = constants[1];
                                    }
                                }
                            } catch (Exception e) {
                                break l4;
                            }
                        }
                        this.waitTicks = constants[1];
                        // Movement for the entry's flags runs on every tick in state 5, even when
                        // the frame step above failed; updateMovement handles its own exceptions.
                        this.updateMovement();
                        break;
                    }
                    // State 6: accelerating drop toward targetY. Example from phase 0 at posY 10
                    // with targetY 16: posY becomes 11, 13 and then 16, which meets the target, so
                    // posY is clamped to 16, phase is reset to constants[1] and the state becomes
                    // constants[18].
                    case 6:
                        this.waitTicks = constants[1];
                        this.phase += constants[0];
                        this.posY += this.phase;
                        if (SkillEffect.greaterOrEqual(this.posY, this.targetY)) {
                            this.posY = this.targetY;
                            this.phase = constants[1];
                            this.hitPoints = constants[18];
                        }
                        break;
                    case 7: {
                        // State 7 delegates to updateState, which changes nothing while
                        // Settings.enabled is true.
                        this.updateState();
                        break;
                    }
                    case 8: {
                        // State 8 holds frame constants[1] and has no exit of its own; another
                        // method has to change hitPoints.
                        this.currentFrame = constants[1];
                        break;
                    }
                    case 9:
                        // State 9 plays this skill's byteTable row by tick through lookup, which
                        // returns constants[1] on any failure; showing frame constants[0] moves
                        // the effect to state constants[9].
                        this.currentFrame = this.lookup(Clock.ticks);
                        if (SkillEffect.equal(this.currentFrame, constants[0])) {
                            this.hitPoints = constants[9];
                        }
                        break;
                    default:
                        break;
                }
                // The chase runs after every state, including unknown state numbers, but not after
                // the early returns of case 1.
                this.updateChase();
                // Removal needs both expired and a negative actionState. Only pooled effects,
                // those with a positive anchorX, are handed back to ActionBase.
                if (SkillEffect.isNonZero(this.expired ? 1 : 0) && SkillEffect.isNegative(this.actionState)) {
                    World.entities.removeElement(this);
                    if (SkillEffect.isPositive(this.anchorX)) {
                        ActionBase.recycle(this);
                    }
                }
                // Receives the state as it stands after the switch, the chase and a possible
                // removal.
                this.cleanup((byte) constants[0], this.hitPoints);
            }
        }
    }

	// Fills the shared integer constant table.
	private static void initConstants() {
		// 175 entries, read under three names: constants9, constants and constants27. Entries 0,
		// 2, 3 and 13 come from string lengths and hold 1, 2, minus 1 and 3; the literal case
		// labels of tick and the plus or minus one facing values depend on them, so changing them
		// would break those matches.
		constants9 = new int[175];
		constants9[0] = " ".length();
		constants9[1] = (0x8e ^ 0x86) & ~(0x67 ^ 0x6f);
		constants9[2] = "  ".length();
		constants9[3] = -" ".length();
		constants9[4] = (0x85 ^ 0xb8) + (0xed ^ 0xae) - -(0x34 ^ 0x3c) + (0xae ^ 0x8e);
		constants9[5] = 49 + 91 - -30 + 9;
		constants9[6] = 1 + 156 - 108 + 126;
		constants9[7] = 100 + 98 - 180 + 149 + (0xe5 ^ 0xa7) - (2 ^ 0x4c) + (0xe ^ 0x18);
		constants9[8] = (0x4d ^ 4) + (0xd2 ^ 0x9a) - (0x43 ^ 0x2a) + (90 + 159 - 229 + 142);
		constants9[9] = 0x4b ^ 0x43;
		constants9[10] = 20 + 131 - -48 + 5 ^ 85 + 89 - 132 + 126;
		constants9[11] = ~0x2804 & 0x2fd4;
		constants9[12] = ~0x5050 & 0x5dfc;
		constants9[13] = "   ".length();
		constants9[14] = 0xf7 ^ 0x8b ^ (0x38 ^ 0x26);
		constants9[15] = 0x88 ^ 0x95 ^ (0xca ^ 0xb4);
		constants9[16] = 0x5d ^ 0x15;
		constants9[17] = 0x5c ^ 0x55;
		constants9[18] = 0xa3 ^ 0xa6;
		constants9[19] = (0xe3 ^ 0xc5) + (104 + 98 - 66 + 9) - (128 + 113 - 228 + 132) + (78 + 17 - 92 + 168);
		constants9[20] = 159 + 116 - 271 + 187 + (0x54 ^ 0x43) - (0x34 ^ 0x3f) + (0x2e ^ 0x29);
		constants9[21] = (0xa3 ^ 0xaa) + (0x41 ^ 0x1f) - (0x6a ^ 0x5b) + (0x2a ^ 0x50);
		constants9[22] = 151 + 0 - -4 + 25;
		constants9[23] = 59 + 164 - 218 + 186;
		constants9[24] = 169 + 109 - 265 + 165;
		constants9[25] = 119 + 128 - 122 + 39 + (0x28 ^ 0x3a) - (0xd9 ^ 0x80) + (0x21 ^ 0x79);
		constants9[26] = 182 + 170 - 205 + 36;
		constants9[27] = (0x1e ^ 0x4a) + (0x61 ^ 0x14) - (0x17 ^ 0x51) + (0x72 ^ 0x44);
		constants9[28] = 99 + 47 - 21 + 4 + (46 + 70 - -60 + 5) - (81 + 131 - 21 + 14) + (0x6d ^ 0x3e);
		constants9[29] = 132 + 138 - 119 + 41;
		constants9[30] = 100 + 17 - 74 + 151;
		constants9[31] = 37 + 12 - -82 + 42;
		constants9[32] = (0x58 ^ 0x29) + (109 + 125 - 156 + 63) - (8 + 183 - 130 + 159) + (38 + 102 - 109 + 119);
		constants9[33] = 159 + 156 - 200 + 55;
		constants9[34] = 171 + 154 - 303 + 173;
		constants9[35] = 108 + 186 - 217 + 119;
		constants9[36] = 146 + 98 - 111 + 64;
		constants9[37] = 166 + 48 - 181 + 153;
		constants9[38] = (0x71 ^ 0x50) + (0xac ^ 0xbe) - -(0x47 ^ 0x37) + (0x4c ^ 0x56);
		constants9[39] = (0x2b ^ 1) + (135 + 94 - 116 + 23) - (0x57 ^ 0x2b) + (10 + 42 - 47 + 131);
		constants9[40] = (2 ^ 0x1a) + (0x90 ^ 0x94) - -(0xf ^ 0x46) + (0xdc ^ 0x8a);
		constants9[41] = 139 + 99 - 141 + 81 + (0x37 ^ 0x5a) - (0x41 ^ 0x2c) + (0xc8 ^ 0xc7);
		constants9[42] = (0xcf ^ 0xc0) + (0x2c ^ 0) - -(0x2e ^ 0x3d) + (0xc ^ 0x6c);
		constants9[43] = 0xb2 ^ 0xb8;
		constants9[44] = 0x42 ^ 0x22 ^ (0xcf ^ 0xa9);
		constants9[45] = 16 + 3 - -35 + 93 ^ 127 + 128 - 154 + 50;
		constants9[46] = 158 + 7 - 132 + 130 ^ 74 + 5 - -2 + 83;
		constants9[47] = 0x79 ^ 0x61;
		constants9[48] = -(0x21 ^ 0x41 ^ (0x23 ^ 0x47));
		constants9[49] = 130 + 93 - 70 + 24 ^ 55 + 53 - -45 + 8;
		constants9[50] = 0x5f ^ 0x3a;
		constants9[51] = 0x6d ^ 0x4d ^ (0x24 ^ 0x34);
		constants9[52] = 0x17 ^ 3;
		constants9[53] = 8 + 121 - 9 + 14 ^ 36 + 35 - 46 + 112;
		constants9[54] = 4 ^ 8;
		constants9[55] = 119 + 29 - 12 + 30;
		constants9[56] = 107 + 43 - 51 + 68;
		constants9[57] = 73 + 72 - 31 + 28;
		constants9[58] = 0xe2 ^ 0x8e;
		constants9[59] = 199 + 125 - 270 + 173 ^ 40 + 132 - 121 + 94;
		constants9[60] = 0xc7 ^ 0x88;
		constants9[61] = 0xf3 ^ 0xb9 ^ (0x9e ^ 0xa7);
		constants9[62] = 0xea ^ 0xbb;
		constants9[63] = 0x7f ^ 0x35 ^ (0x27 ^ 0x45);
		constants9[64] = 143 + 86 - 226 + 221 ^ 67 + 59 - -5 + 17;
		constants9[65] = 0xff ^ 0x8b ^ (0xb8 ^ 0x9a);
		constants9[66] = 0xfa ^ 0xa2;
		constants9[67] = 0xd5 ^ 0x82;
		constants9[68] = 32 + 47 - -17 + 42;
		constants9[69] = 0xea ^ 0x8e ^ (0x5c ^ 0x61);
		constants9[70] = 57 + 132 - 115 + 146 ^ 51 + 56 - 43 + 70;
		constants9[71] = (0x68 ^ 0x6d) + (0x20 ^ 0x34) - -(0x2d ^ 0x4b) + (0x14 ^ 0x18);
		constants9[72] = 0x41 ^ 0x1a;
		constants9[73] = (0x41 ^ 0x74) + (0x9e ^ 0xab) - (0x1b ^ 0x38) + (0x52 ^ 0x17);
		constants9[74] = " ".length() + (0xef ^ 0x9b) - (0x53 ^ 0x64) + (0x2f ^ 0x4c);
		constants9[75] = 116 + 123 - 227 + 129;
		constants9[76] = 53 + 50 - -33 + 26;
		constants9[77] = 84 + 40 - 51 + 71;
		constants9[78] = (0x72 ^ 0x7a) + (0xe7 ^ 0x93) - (0x59 ^ 0x75) + (0x52 ^ 1);
		constants9[79] = 139 + 158 - 241 + 104;
		constants9[80] = 157 + 112 - 219 + 149 ^ 100 + 47 - 133 + 174;
		constants9[81] = 79 + 40 - 23 + 68;
		constants9[82] = 144 + 127 - 219 + 113;
		constants9[83] = 0x79 ^ 0x54 ^ (0x65 ^ 0x35);
		constants9[84] = (0xf4 ^ 0xb5) + (0xc2 ^ 0xb2) - (0x13 ^ 0x7c) + (91 + 54 - 118 + 105);
		constants9[85] = 132 + 17 - 140 + 134;
		constants9[86] = 44 + 177 - 26 + 4;
		constants9[87] = (0xdf ^ 0x93) + (0xb5 ^ 0x92) - -(0x40 ^ 9) + (0x26 ^ 0x2a);
		constants9[88] = (0xa5 ^ 0xc6) + (0x6b ^ 0x74) - (0x1b ^ 0x35) + (0 ^ 0x75);
		constants9[89] = (0xd8 ^ 0xc0) + (0x5d ^ 0x3e) - (0x2d ^ 0x4b) + (106 + 159 - 134 + 51);
		constants9[90] = 118 + 42 - 104 + 103;
		constants9[91] = (0x8d ^ 0xae) + (0x13 ^ 0x48) - -(0x41 ^ 0x54) + (0x3d ^ 0x34);
		constants9[92] = 141 + 8 - 38 + 93;
		constants9[93] = 122 + 37 - 39 + 57 ^ 88 + 103 - 34 + 36;
		constants9[94] = 0x60 ^ 0xd;
		constants9[95] = 0xde ^ 0xa4;
		constants9[96] = 0x23 ^ 0x35 ^ (0xfc ^ 0xbe);
		constants9[97] = 0x66 ^ 0x35;
		constants9[98] = 0x90 ^ 0x8e;
		constants9[99] = 15 + 229 - 2 + 10 ^ 34 + 61 - 26 + 59;
		constants9[100] = 0x56 ^ 0xa;
		constants9[101] = 75 + 40 - 6 + 40;
		constants9[102] = (0x1d ^ 0x48) + (0x61 ^ 0x7a) - (0xd1 ^ 0x9d) + (0x35 ^ 0x40);
		constants9[103] = 16 + 153 - -50 + 10 ^ 55 + 22 - -24 + 54;
		constants9[104] = 0xf0 ^ 0x89;
		constants9[105] = 0x73 ^ 0x7c ^ (0xa5 ^ 0xc4);
		constants9[106] = 0x47 ^ 0x2f;
		constants9[107] = (0x23 ^ 0xe) + (0xb2 ^ 0xc1) - (29 + 145 - 45 + 23) + (17 + 95 - 23 + 72);
		constants9[108] = 97 + 136 - 142 + 69 + (110 + 140 - 193 + 107) - (~0x7040 & 0x7177) + (17 + 150 - 87 + 78);
		constants9[109] = 86 + 55 - 88 + 119;
		constants9[110] = 18 + 47 - 0 + 87 + (0x73 ^ 0x1f) - (38 + 29 - 66 + 168) + (0x5c ^ 7);
		constants9[111] = 1 ^ 0xc;
		constants9[112] = -(0x9c ^ 0x99);
		constants9[113] = 73 + 100 - 42 + 26 + (0x81 ^ 0x95) - (0x43 ^ 0xf) + (104 + 1 - 7 + 37);
		constants9[114] = 159 + 70 - 59 + 35;
		constants9[115] = 125 + 144 - 66 + 3;
		constants9[116] = 24 + 155 - 7 + 35;
		constants9[117] = 87 + 126 - 147 + 142;
		constants9[118] = 163 + 53 - 55 + 58;
		// Most entries from 119 to 138 are Renderer.draw ids used by drawSprite for the fade
		// overlay, bar substitute, status markers and sparkles; 124 is the anchor passed with
		// several of them, and 125, 127 and 128 are vertical offsets for titles and markers.
		constants9[119] = -(~0x3e0 & 0x7fe7) & (~0x20 & 0x7def);
		constants9[120] = -(~0xe0 & 0x72f6) & (~0 & 0x73df);
		constants9[121] = ~0x5004 & 0x51cf;
		// Background colour of the health bar, passed to ScaledGraphics.setColor.
		constants9[122] = ~0 & 0xffffff;
		constants9[123] = -(~0x49d4 & 0x6df5) & (~0x5001 & 0x77fd);
		constants9[124] = 0x74 ^ 5 ^ (0x7c ^ 0x2c);
		constants9[125] = 0x26 ^ 0x4c ^ (0x50 ^ 0x20);
		constants9[126] = -(~0x20a2 & 0x6eb3) & (~0x1001 & 0x5fff);
		constants9[127] = 0xdb ^ 0xbf ^ (0x75 ^ 0xd);
		constants9[128] = 0x5b ^ 0x4d;
		constants9[129] = -(~0xc84 & 0x7f86) & (~0x844 & 0x7f7f);
		constants9[130] = -(~0x482a & 0x5bae) & (~0x6000 & 0x77bf);
		constants9[131] = ~0x1a99 & 0x1bbb;
		constants9[132] = -(~0x2b5 & 0x7ebd) & (~0x10 & 0x7fff);
		constants9[133] = -(~0x1000 & 0x3419) & (~0x5800 & 0x7fff);
		constants9[134] = ~0x410 & 0x7f6;
		constants9[135] = ~0x5408 & 0x57fd;
		constants9[136] = ~0x7009 & 0x73ff;
		constants9[137] = ~0x5408 & 0x57ff;
		constants9[138] = -(~0x2676 & 0x7e77) & (~0x403 & 0x5ffb);
		constants9[139] = 0xaa ^ 0xa1;
		constants9[140] = 2 ^ 0x73 ^ 121 + 3 - 52 + 55;
		constants9[141] = 0x1e ^ 0x36 ^ (2 ^ 0x33);
		// Entries 142 to 144 are the bar fill colours returned by getSpriteIndex.
		constants9[142] = -(~0x2460 & 0x7f7e) & (~0xe2 & 0xff5bff);
		constants9[143] = ~0x5700 & 0xd7ff;
		constants9[144] = -(~0x1c2 & 0x6bdb) & (~0x80 & 0x71fffb);
		// Entry 145 replaces a soundId equal to constants9[3] when updateChase or updateMotion
		// spawns a projectile.
		constants9[145] = (0x73 ^ 0x55) & ~(0x2d ^ 0xb) ^ (0x74 ^ 0x4f);
		constants9[146] = 0xd ^ 0x26 ^ (0x5a ^ 0x16);
		constants9[147] = 0xf6 ^ 0x9f;
		// Entry 148 sizes lookupTables, and entries 149 to 174 serve as row indexes and sizes
		// while cinitclone builds the tables.
		constants9[148] = 0xbd ^ 0x8d ^ (0xa0 ^ 0xa5);
		constants9[149] = 0x66 ^ 0x1c ^ (0x79 ^ 0x12);
		constants9[150] = (0x6a ^ 0x5d) & ~(0x1e ^ 0x29) ^ (0x50 ^ 0x42);
		constants9[151] = 17 + 70 - -9 + 58 ^ 101 + 95 - 129 + 70;
		constants9[152] = 0xd1 ^ 0xb0 ^ (0x45 ^ 0x31);
		constants9[153] = 0xa6 ^ 0xb1;
		constants9[154] = 0x1d ^ 6;
		constants9[155] = 198 + 72 - 134 + 81 ^ 133 + 33 - -21 + 9;
		constants9[156] = 0x95 ^ 0x8a;
		constants9[157] = 0x5f ^ 0x7f;
		constants9[158] = 0x3c ^ 0x45 ^ (0xe2 ^ 0xb9);
		constants9[159] = 0xb1 ^ 0x81 ^ (0x95 ^ 0x86);
		constants9[160] = 0x72 ^ 0x56;
		constants9[161] = 176 + 148 - 252 + 115 ^ 78 + 90 - 14 + 4;
		constants9[162] = 94 + 136 - 216 + 151 ^ 15 + 69 - 50 + 97;
		constants9[163] = 0x13 ^ 0x34;
		constants9[164] = 0xc ^ 0x25;
		constants9[165] = 0x8a ^ 0xa0;
		constants9[166] = 0x6f ^ 0x44;
		constants9[167] = 0x13 ^ 0 ^ (0x66 ^ 0x59);
		constants9[168] = 0xb7 ^ 0x9a;
		constants9[169] = 0x36 ^ 0x18;
		constants9[170] = 0x22 ^ 0x4e ^ (0xf6 ^ 0xb5);
		constants9[171] = 123 + 66 - 128 + 80 ^ 154 + 138 - 177 + 73;
		constants9[172] = 0x1b ^ 0x29;
		constants9[173] = 0x2b ^ 0x7b ^ (0xf1 ^ 0x92);
		constants9[174] = 0xc2 ^ 0x86 ^ (0x57 ^ 0x27);
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	/**
	 * Builds an effect at (anchorX, anchorY), which also becomes its home point, and copies the
	 * flag and counter arguments. Five skills ignore the hitPoints argument, skill constants9[8]
	 * registers a SpriteSlot, a skill without images gets a placeholder and a frame request, and
	 * the shared idle delay is drawn again.
	 */
	public SkillEffect(short phaseOffset, final boolean isHidden, final boolean active, final boolean collidable, final boolean dead, final boolean blocked, final int skillId, final int count, final int actionState, final int layer, final int bonus, final short anchorX, final short anchorY,
			final byte hitPoints, final byte anchorX2, final boolean active2, final boolean dead2) {
		// Assigned before anything else reads it, which is why tick's movement test passes for
		// every effect built here.
		this.movement = new SyncVector();
		this.lastTime = 0L;
		this.frameIndex = constants9[1];
		// active3 starts set, since constants9[0] is one.
		this.active3 = (constants9[0] != 0);
		final byte[] array = new byte[constants9[2]];
		array[constants9[1]] = (byte) constants9[3];
		array[constants9[0]] = (byte) constants9[0];
		// hidden starts from the constants9[1] test, and animState starts at minus one, which
		// draws without a bob.
		this.hidden = (constants9[1] != 0);
		this.animState = (byte) constants9[3];
		this.cycleIndex = constants9[1];
		this.isHidden = isHidden;
		this.active = active;
		this.collidable = collidable;
		this.dead = dead;
		this.blocked = blocked;
		this.count = count;
		this.phaseOffset = phaseOffset;
		this.skillId = skillId;
		this.actionState = actionState;
		// layer is narrowed to a short; findByCode matches on it and the non-active2 ranged strike
		// passes it to Missile.spawnGuided.
		this.layer = (short) layer;
		// The spawn point becomes both the current position and targetX/targetY, the centre of
		// patrols and the end point of return glides.
		this.posX = anchorX;
		this.targetX = anchorX;
		this.posY = anchorY;
		this.targetY = anchorY;
		// Skills constants9[4], [5], [6], [7] and [8] start in state constants9[9] whatever
		// hitPoints is passed; tick pins three of them there again while they have no
		// attackEffect.
		if (isNotEqual(this.skillId, constants9[4]) && isNotEqual(this.skillId, constants9[5]) && isNotEqual(this.skillId, constants9[6]) && isNotEqual(this.skillId, constants9[7]) && isNotEqual(this.skillId, constants9[8])) {
			this.hitPoints = hitPoints;
		} else {
			this.hitPoints = constants9[9];
		}
		this.bonus = bonus;
		// The anchorX field comes from the byte parameter anchorX2, not from the short parameter
		// anchorX, which sets the position; the field picks the title and whether an expired
		// effect is recycled.
		this.anchorX = (short) anchorX2;
		this.active2 = active2;
		// Skill constants9[8] places a SpriteSlot constants9[10] above its target point, appends
		// it to builder and makes this effect SpriteSlot.parent; a later effect of the same skill
		// takes over both the static cache and that parent.
		if (isEqual(this.skillId, constants9[8])) {
			SkillEffect.cache = new SpriteSlot(this.targetX, this.targetY - constants9[10]);
			SkillEffect.builder.addElement(SkillEffect.cache);
			SpriteSlot.parent = this;
		}
		// A null images array is replaced by a placeholder of length constants9[1] and a frame
		// load is requested from Network. While the placeholder stays, later constructions for the
		// same skill skip the request, and the tick gate keeps rejecting frames at or past its
		// length.
		if (isNull(SkillEffect.animationSets[skillId].images)) {
			SkillEffect.animationSets[skillId].images = new Image[constants9[1]];
			Network.getInstance().loadFrames(skillId);
		}
		// cooldownMillis is static, so this new draw changes the idle wait of every existing
		// effect, not only this one.
		SkillEffect.cooldownMillis = MathUtil.randomRange(constants9[11], constants9[12]);
		this.dead2 = dead2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

    /**
     * Moves the effect for one tick by the entry's flags: 0 stands, 1 to 3 patrol along x, 4 flies
     * with a vertical bob or homes relative to the target, and 5 patrols with a bob that can land
     * on solid ground. It also picks currentFrame and can change the state; a catch-all turns any
     * exception into a silent return.
     */
    private void updateMovement() {
        try {
            // A paused Clock freezes all movement and frame changes for this call.
            if (isNonZero(Clock.paused ? 1 : 0)) {
                return;
            }
            // The hidden reset does not return. Movement still runs in the same tick after
            // hitPoints, radius, phase and phase2 are reset.
            if (isNonZero(this.hidden ? 1 : 0)) {
                this.hitPoints = constants9[0];
                // With hidden set and mob null this shift throws, the catch below ends the call,
                // and only hitPoints has changed.
                this.radius = this.mob.direction << constants9[13];
                this.phase = constants9[112];
                this.phase2 = constants9[1];
            }
            // dead stops movement but keeps the current frame; active or blocked also stop it and
            // show frame constants9[1].
            if (isNonZero(this.dead ? 1 : 0)) {
                return;
            }
            if (!isZero(this.active ? 1 : 0) || isNonZero(this.blocked ? 1 : 0)) {
                this.currentFrame = constants9[1];
                return;
            }
            byte travelDistance;
            switch (animationSets[this.skillId].flags) {
                case 0: {
                    // Flag 0 stands still on frame constants9[1]; skill constants9[21] also moves
                    // to state constants9[17] on every call.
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
                    // Step size from the entry's count: a count of one returns on odd ticks, so it
                    // moves only on even ones; a count above two adds phaseOffset modulo two;
                    // otherwise a nonzero count loses one on odd ticks. Example: count 2 steps 2
                    // on even ticks and 1 on odd ones; count 0 stays 0.
                    if (isEqual(travelDistance = animationSets[this.skillId].count, constants9[0])) {
                        if (isEqual(Clock.ticks % constants9[2], constants9[0])) {
                            return;
                        }
                    } else if (isGreater(travelDistance, constants9[2])) {
                        travelDistance += this.phaseOffset % constants9[2];
                    } else if (isEqual(Clock.ticks % constants9[2], constants9[0]) && isNonZero(animationSets[this.skillId].count)) {
                        travelDistance -= constants9[0];
                    }
                    this.posX += travelDistance * this.facing;
                    // A random roll between constants9[1] and version that lands exactly on
                    // version divided by three (constants9[13]) sends the effect to idle state 2
                    // and stamps startTime for case 2's cooldown test.
                    if (isEqual(MathUtil.randomRange(constants9[1], animationSets[this.skillId].version), animationSets[this.skillId].version / constants9[13])) {
                        this.hitPoints = constants9[2];
                        this.startTime = System.currentTimeMillis();
                    }
                    // Patrol edges: beyond targetX plus version facing flips to minus one, and
                    // below targetX minus version it flips to one; skills constants9[4] and [7]
                    // also enter state constants9[17] with phase reset.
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
                    // Frame: without active2, skills below constants9[4] blink between
                    // constants9[1] and constants9[0] on ticks modulo constants9[45], and higher
                    // skills sample lookupSample; with active2 the frame is extra at frameIndex,
                    // which case 5 of tick advances.
                    if (isZero(this.active2 ? 1 : 0)) {
                        if (isLess(this.skillId, constants9[4])) {
                            this.currentFrame = isGreater(Clock.ticks % constants9[45], constants9[0]) ? constants9[1] : constants9[0];
                            return;
                        }
                        this.currentFrame = lookupSample(Clock.ticks);
                        return;
                    }
                    // extra is read without a null check; a missing extra throws, and the catch
                    // below ends the call with currentFrame unchanged.
                    this.currentFrame = animationSets[this.skillId].extra[this.frameIndex];
                    return;
                }
// </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="homing / smooth chase toward target">
                case 4: {
                    // Skills below constants9[113] fly along x at count plus phaseOffset modulo
                    // two and bob vertically; higher skills use the target-relative logic further
                    // down.
                    if (isLess(this.skillId, constants9[113])) {
                        travelDistance = (byte) (animationSets[this.skillId].count + this.phaseOffset % constants9[2]);
                        this.posX += travelDistance * this.facing;
                        // On ticks where Clock.ticks modulo constants9[43] exceeds two the
                        // vertical step runs, except for skills constants9[114], [115], [116] and
                        // [117], which drawSprite bobs through animState; setting animState to
                        // minus one here keeps the drawn bob off for the skills that step.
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
                        // cooldown flips to minus one above targetY plus constants9[47] and to one
                        // below targetY minus constants9[52] minus a tick-dependent extra, so posY
                        // oscillates in a band whose lower limit varies from tick to tick.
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
                    // Homing: without a target this branch changes nothing. The x step is count
                    // plus phaseOffset modulo two, raised by two when the target's kind is neither
                    // constants9[0] nor constants9[44] and its distance exceeds version; the y
                    // step never gets that raise.
                    if (isNotNull(this.target)) {
                        travelDistance = animationSets[this.skillId].count;
                        byte baseStep = animationSets[this.skillId].count;
                        if (isNotEqual(this.target.kind, constants9[0]) && isNotEqual(this.target.kind, constants9[44])
                                && isGreater(distance(this.posX, this.posY, this.target.posX, this.target.posY), animationSets[this.skillId].version)) {
                            travelDistance = (byte) (animationSets[this.skillId].count + constants9[2]);
                        }
                        travelDistance += this.phaseOffset % constants9[2];
                        byte verticalStep = (byte) (baseStep + this.phaseOffset % constants9[2]);
                        // For targets of other kinds the effect patrols between targetX plus and
                        // minus version, and skills constants9[5] and [6] enter state
                        // constants9[17] at the edges. For kinds constants9[0] and constants9[44]
                        // it latches faceNegative or facePositive once posX is version or more
                        // from targetX and keeps that facing until the opposite side is reached.
                        // Both tests measure from targetX, the home point, not from the target.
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
                        // With active2 set this branch leaves currentFrame unchanged.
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
                    // Flag 5: the x step is count plus phaseOffset modulo two; the y step adds
                    // (ticks plus phaseOffset) modulo two on top and applies on ticks where ticks
                    // modulo constants9[43] exceeds two. Example: count 3 and phaseOffset 4 give
                    // an x step of 3 and a y step of 3 or 4.
                    travelDistance = (byte) (animationSets[this.skillId].count + this.phaseOffset % constants9[2]);
                    this.posX += travelDistance * this.facing;
                    travelDistance += (Clock.ticks + this.phaseOffset) % constants9[2];
                    if (isGreater(Clock.ticks % constants9[43], constants9[2])) {
                        this.posY += travelDistance * this.cooldown;
                    }
                    // Reaching a patrol edge turns the effect around and sends most skills to idle
                    // state 2; skills constants9[5] and [6] go to constants9[17] instead, and
                    // phase is reset either way.
                    if (isGreater(this.posX, this.targetX + animationSets[this.skillId].version)) {
                        this.facing = constants9[3];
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
                    // On a solid tile the vertical direction turns to minus one; on ticks where
                    // ticks modulo constants9[43] exceeds constants9[18] the effect also snaps to
                    // GameState.groundLevel and enters state constants9[45].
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
                            // Low skills blink between constants9[13] and constants9[0] here,
                            // where the other flags use constants9[1] as the second frame.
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
            // Any exception in the movement code, such as an array index or a null reference, ends
            // the call silently and keeps every field already changed during this call.
            return;
        }
    }

    /**
     * Fill colour for the health bar by count: constants9[142] for one or less and for counts
     * above three, constants9[143] for two, and constants9[144] for three.
     */
    public final int getSpriteIndex() {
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
     * drawSprite draws only when this returns the constants9[0] test, which is true. That needs
     * the effect inside the camera view, with constants9[98] of extra room below, an entry, the
     * frame checks passing while active2 is clear, and a nonzero state. Every failing check
     * returns the same constants9[1] test as the last line.
     */
    public final boolean isBlocked() {
        // Outside the viewport
        if (isLess(this.posX, World.cameraX)) {
            return constants9[1] != 0;
        }
        if (isGreater(this.posX, World.cameraX + Clock.viewWidth)) {
            return constants9[1] != 0;
        }
        if (isLess(this.posY, World.cameraY)) {
            return constants9[1] != 0;
        }
        if (isGreater(this.posY, World.cameraY + Clock.viewHeight + constants9[98])) {
            return constants9[1] != 0;
        }
        if (isNull(animationSets[this.skillId])) {
            return constants9[1] != 0;
        }
        // With active2 clear the frame has to index a loaded image, which also guards the
        // images[currentFrame] reads in drawSprite.
        if (isZero(this.active2 ? 1 : 0)) {
            if (isGreaterOrEqual(this.currentFrame, animationSets[this.skillId].images.length)) {
                return constants9[1] != 0;
            }
            if (isNull(animationSets[this.skillId].images[this.currentFrame])) {
                return constants9[1] != 0;
            }
            // Skill constants9[21] is not drawn on frames equal to one or zero; skills
            // constants9[5], [6] and [8] are not drawn while in state constants9[9].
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
     * Two independent pursuits run in the same call, parent first, then pendingTarget. Each
     * moves deltaX / constants9[45] per call. Integer division truncates toward zero, so a gap
     * smaller than the divisor yields no step and release depends on the closeness test or the
     * target's state.
     */
    private void updateChase() {
        if (isNotNull(this.parent)) {
            // In active2 a parent only forces state 3 on each tick, without moving or releasing;
            // the pendingTarget pursuit below still runs in the same call.
            if (isNonZero(this.active2 ? 1 : 0)) {
                this.hitPoints = constants9[13];
            } else {
                int deltaX = this.parent.posX - this.posX;
                int deltaY = this.parent.posY - this.posY;
                this.posX += deltaX / constants9[45];
                this.posY += deltaY / constants9[45];
                // facing records the side after the step: constants9[1] when at or right of the
                // parent, constants9[0] otherwise. The spawn below uses direction constants9[3]
                // when facing is zero and constants9[0] otherwise.
                this.facing = isGreaterOrEqual(this.posX, this.parent.posX) ? constants9[1] : constants9[0];
                // Spawn the hit effect and drop the link once its state allows it or it is close enough
                if (!isNotEqual(this.parent.hitPoints, constants9[0]) || !isNonZero(this.parent.hitPoints)
                        || isLess(MathUtil.absValue(deltaX), constants9[52]) && isLess(MathUtil.absValue(deltaY), constants9[52])) {
                    // attackDelay zero spawns a projectile at the parent, using layer
                    // constants9[145] when soundId equals constants9[3]; attackDelay constants9[0]
                    // with a positive soundId spawns through EffectManager. The link is dropped
                    // whichever spawn happened.
                    if (isZero(this.attackDelay)) {
                        int effectId = isEqual(this.soundId, constants9[3]) ? constants9[145] : this.soundId;
                        Projectile.spawnAtOffset(effectId, this.parent.posX, this.parent.posY,
                                isZero(this.facing) ? constants9[3] : constants9[0]);
                    } else if (isEqual(this.attackDelay, constants9[0]) && isPositive(this.soundId)) {
                        EffectManager.spawn(this.soundId, this.parent.posX, this.parent.posY, (byte) constants9[0], (short) constants9[3],
                                isZero(this.facing) ? constants9[3] : constants9[0]);
                    }
                    this.parent = null;
                }
            }
        }
        if (isNotNull(this.pendingTarget)) {
            // Returns without moving, and pendingTarget stays set for later calls.
            if (isNonZero(this.active2 ? 1 : 0)) {
                this.hitPoints = constants9[13];
                return;
            }
            int deltaX = this.pendingTarget.posX - this.posX;
            int deltaY = this.pendingTarget.posY - this.posY;
            this.posX += deltaX / constants9[45];
            this.posY += deltaY / constants9[45];
            this.facing = isGreaterOrEqual(this.posX, this.pendingTarget.posX) ? constants9[1] : constants9[0];
            // Released when pendingTarget's kind is constants9[18] or constants9[140], or when it
            // lay within constants9[52] on both axes before this step; the spawn rules match the
            // parent release above.
            if (!isNotEqual(this.pendingTarget.kind, constants9[18]) || !isNotEqual(this.pendingTarget.kind, constants9[140])
                    || isLess(MathUtil.absValue(deltaX), constants9[52]) && isLess(MathUtil.absValue(deltaY), constants9[52])) {
                if (isZero(this.attackDelay)) {
                    int effectId = isEqual(this.soundId, constants9[3]) ? constants9[145] : this.soundId;
                    Projectile.spawnAtOffset(effectId, this.pendingTarget.posX, this.pendingTarget.posY,
                            isZero(this.facing) ? constants9[3] : constants9[0]);
                } else if (isEqual(this.attackDelay, constants9[0]) && isPositive(this.soundId)) {
                    EffectManager.spawn(this.soundId, this.pendingTarget.posX, this.pendingTarget.posY, (byte) constants9[0], (short) constants9[3],
                            isZero(this.facing) ? constants9[3] : constants9[0]);
                }
                this.pendingTarget = null;
            }
        }
    }

    /**
     * Draws the parts of the current frame whose byteData3 flag is nonzero, always mirrored with
     * transform constants[2] and laid out from (x, y). Except in state 3, every second tick it
     * first advances cycleIndex through extra and takes that frame. Any exception, a missing extra
     * for instance, is printed and ends the call.
     */
    public final void paintTop(ScaledGraphics g, int x, int y) {
        try {
            if (isZero(Clock.ticks % constants[2]) && notEqual(hitPoints, constants[13])) {
                cycleIndex += constants[0];
                if (isGreater(cycleIndex, getEntry().extra.length - constants[0])) {
                    cycleIndex = constants[1];
                }
                // currentFrame is overwritten from extra here, so drawing changes the frame that
                // tick and the next draw work from.
                currentFrame = getEntry().extra[cycleIndex];
            }
            // frames[currentFrame] lists parts: byteData picks a source rectangle from layers,
            // whose right and bottom fields serve as width and height, and shortData2 and
            // shortData hold the x and y offsets.
            DataTables df = getEntry().frames[currentFrame];
            int i = constants[1];
            while (lessThan(i, df.shortData2.length)) {
                // Only parts with a nonzero byteData3 flag are drawn here; the paintBottom methods
                // draw the others, so each frame splits into two layers drawn by separate calls.
                if (isNonZero(df.byteData3[i])) {
                    SpriteData set = getEntry();
                    int frameIdx = df.byteData[i];
                    int l = set.layers[frameIdx].left;
                    int t = set.layers[frameIdx].top;
                    int regionW = set.layers[frameIdx].right;
                    int regionH = set.layers[frameIdx].bottom;
                    int dx = df.shortData2[i];
                    short dy = df.shortData[i];

                    // Clamps the source rectangle to the first image: an origin past an edge
                    // resets to constants[1], and an overhang is cut. Example: with an image 100
                    // wide, left 90 and width 20 become a region 10 wide; left 120 becomes
                    // constants[1].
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
                    // The part is placed at x minus (offset plus width), so it covers the
                    // reflection about x of the span it would cover unmirrored.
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

    /**
     * Stamps lastTime, which starts case 1's 1200 ms window and drawSprite's fade stages, and sets
     * hidden to true in both branches, since constants[0] is one. Without a mob the effect also
     * enters state 1 with phase constants[112] and radius minus facing shifted left by two; facing
     * one gives radius minus 4, a drift against the facing.
     */
    public final void reset() {
        actionState = constants[1];
        lastTime = System.currentTimeMillis();
        // Both branches clear hidden alike. Without a mob, actionState, hitPoints, phase, radius and
        // phase2 are reset too.
        if (isNotNull(mob)) {
            hidden = constants[0] != 0;
        } else {
            hidden = constants[0] != 0;
            actionState = constants[1];
            hitPoints = constants[0];
            phase = constants[112];
            radius = -facing << constants[2];
            phase2 = constants[1];
        }
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * Reduces i modulo constants[18] and looks the remainder up in a per-skill switch with cases 0
     * to 4, for skills constants[24], [4], [5], [6], [21], [7] and [42]. A remainder without a
     * case, or any other skill, returns constants[1]; the constants[24] table has no case 4, so
     * that remainder also returns constants[1].
     */
    private int pickFrame(int i) {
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

    /**
     * Stores the spawn id, the tileData row and the spawn mode that updateChase, update and
     * updateMotion consult; nothing is validated here.
     */
    public final void setEffectParams(short id, byte dir, byte delay) {
        soundId = id;
        direction = dir;
        attackDelay = delay;
    }

    /**
     * Searches World.skillEffects from the end for an entry whose layer equals code and whose
     * active2 is clear, returning the most recently added match; an empty list or no match returns
     * null.
     */
    public static SkillEffect findByCode(int code) {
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

    /**
     * Nested ternary giving -1 when l1 is smaller, 0 when equal and 1 when larger; drawSprite
     * tests its sign against elapsed times.
     */
    private static int compareLong(long l1, long l2) {
        return l1 >= l2 ? l1 <= l2 ? 0 : 1 : -1;
    }

    /**
     * Points the next strike at a map marker: state 3 with phase and radius reset, and animIndex
     * constants[0], so case 3 aims at animation and either reveals it or launches Missile.spawn
     * toward it.
     */
    public final void setOwner(MapMarker n) {
        animation = n;
        phase = constants[1];
        radius = constants[1];
        hitPoints = constants[13];
        animIndex = constants[0];
    }

    /**
     * Reads this skill's byteTable row at i modulo its length. Any failure, such as a negative row
     * index for skills below constants[4], a missing row or a zero-length row, returns
     * constants[1].
     */
    private int lookup(int i) {
        try {
            int j = i % byteTable[skillId - constants[4]].length;
            return byteTable[skillId - constants[4]][j];
        } catch (Exception exception) {
            return constants[1];
        }
    }

    /**
     * Draws the parts of the current frame whose byteData3 flag is zero at the effect's own
     * position, mirroring each part by its byteData2 flag and by facing; exceptions are printed
     * and end the call.
     */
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
                    // Parts flagged constants[0] in byteData2 start mirrored with transform
                    // constants[2]. A facing equal to constants[0] inverts that choice and moves
                    // the part across posX. Example: an unmirrored part at offset 5, width 10
                    // becomes mirrored at offset minus 15; a mirrored part at offset 5 becomes
                    // unmirrored at 15.
                    if (equalInts(df.byteData2[i], constants[0])) {
                        l = constants[2];
                    } else {
                        l = constants[1];
                    }
                    // Mirror the piece when the effect faces the other way
                    if (equalInts(facing, constants[0])) {
                        if (equalInts(l, constants[2])) {
                            l = constants[1];
                            dstX += regionW;
                        } else {
                            l = constants[2];
                            dstX = -(dstX + regionW);
                        }
                    }

                    // Placed relative to posX and posY, not drawSprite's drawY, so the animState
                    // bob does not shift these parts.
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
     * Stores the actor in attackEffect and restarts motion. The start frame depends on which
     * skill group matches first below.
     */
    public final void setTarget(Actor actor) {
        // Arms pendingHit so that tick delivers the hit even if the effect leaves state 3 before
        // striking; phase and radius are reset so the approach starts over.
        pendingHit = constants[0] != 0;
        attackEffect = actor;
        phase = constants[1];
        radius = constants[1];
        hitPoints = constants[13];
        // Start frames: skills constants[19] and [20] and any unlisted skill start at
        // constants[1]; of the pickFrame group only constants[40] and [42] get there, since the
        // others match an earlier test.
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
                frameIndex = pickFrame(Clock.ticks);
            } else {
                frameIndex = constants[1];
            }
        } else {
            frameIndex = constants[1];
        }
        // animIndex becomes constants[1]; case 3 aims at attackEffect when animIndex is zero and
        // at the marker when it equals constants[0].
        animIndex = constants[1];
    }

    // Phase 0 plays the animation and moves toward the pendingTarget; phase 1 moves back to (targetX, targetY).
    private void updateMotion() {
        if (isZero(phase)) {
            int xx = constants[1];
            int yy = constants[1];
            // The aim point falls back to constants[1] on both axes, then to the parent's
            // position; a pendingTarget overrides the parent.
            if (isNotNull(parent)) {
                xx = parent.posX;
                yy = parent.posY;
            }
            if (isNotNull(pendingTarget)) {
                xx = pendingTarget.posX;
                yy = pendingTarget.posY;
            }

            // direction picks the tileData row; facing becomes constants[1] when posX is at or
            // right of the aim point and constants[0] otherwise.
            animIndex = direction;
            facing = isAtLeast(posX, xx) ? constants[1] : constants[0];
            if (isNonZero(active2 ? 1 : 0)) {
                // In active2 the row plays one frame per call, and after its last frame the pass
                // ends in state 2 with both chase links dropped.
                frameIndex += constants[0];
                // Past the last frame, end the pass: drop pendingTarget and parent, and reset phase and
                // radius to constants[1].
                if (isAtLeast(frameIndex, animationSets[skillId].tileData[animIndex].length)) {
                    frameIndex = constants[1];
                    hitPoints = constants[2];
                    pendingTarget = null;
                    parent = null;
                    phase = constants[1];
                    radius = constants[1];
                }
                // Fires once per pass through the animation, on the tick frameIndex equals length
                // minus constants[2]. An attackDelay of zero spawns a projectile; an attackDelay
                // equal to constants[0] with a non-negative soundId spawns an effect; any
                // other delay spawns nothing.
                if (equalInts(frameIndex, animationSets[skillId].tileData[animIndex].length - constants[2])) {
                    if (isZero(attackDelay)) {
                        int iLayerID;
                        if (equalInts(soundId, constants[3])) {
                            // An soundId equal to constants[3] is replaced by layer
                            // constants[145] for the projectile.
                            iLayerID = constants[145];
                        } else {
                            iLayerID = soundId;
                        }
                        Projectile.spawnScaled(iLayerID, xx, yy, constants[0], (byte) (isZero(facing) ? constants[3]
                                : constants[0]));
                    } else if (equalInts(attackDelay, constants[0]) && isNonNegative(soundId)) {
                        EffectManager.spawn(soundId, xx, yy,(byte) constants[0], (short) constants[3], isZero(facing)
                                ? constants[3]
                                : constants[0]);
                    }
                }
                // The frame is read after the wrap above; direction names the same row as
                // animIndex, which was just copied from it.
                currentFrame = animationSets[skillId].tileData[direction][frameIndex];
            }
            // The third-of-the-gap x step toward the aim point needs nonzero flags, clear active,
            // and both dead and blocked set, the same combination case 3 uses. Straying beyond
            // version from targetX on either side switches to the return glide.
            if (isNonZero(animationSets[skillId].flags) && isZero(active ? 1 : 0) && isNonZero(dead ? 1 : 0)
                    && isNonZero(blocked ? 1 : 0)) {
                posX += (xx - posX) / constants[13];
            }
            if (isGreater(posX, targetX + animationSets[skillId].version)) {
                phase = constants[0];
            }
            if (lessThan(posX, targetX - animationSets[skillId].version)) {
                phase = constants[0];
            }
        } else if (equalInts(phase, constants[0])) {
            // Return glide: steps of the gap to (targetX, targetY) over constants[45] until the
            // effect is within constants[18] on both axes, then state 2 with frameIndex, phase and
            // radius reset.
            if (isNonZero(animationSets[skillId].flags) && isZero(active ? 1 : 0) && isZero(dead ? 1 : 0)
                    && isZero(blocked ? 1 : 0)) {
                posX += (targetX - posX) / constants[45];
                posY += (targetY - posY) / constants[45];
            }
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

    // Draws the sprite, its overlays, the health bar, the title and the name label.
    public final void drawSprite(final ScaledGraphics scaledGraphics) {
        // Nothing is drawn unless isBlocked returns true, which requires the effect to be on
        // screen, drawable and in a nonzero state.
        if (isNonZero(isBlocked() ? 1 : 0)) {
            int drawY = posY;
            // Skills constants9[114], [115], [116] and [117] advance animState once per draw and
            // wrap it to constants9[1] past the end of Actor.byteTable; for any skill a
            // non-negative animState adds that table entry to the drawn y.
            if (
                    !notEqual(skillId, constants9[114]) ||
                            !notEqual(skillId, constants9[115]) ||
                            !notEqual(skillId, constants9[116]) ||
                            equalInts(skillId, constants9[117])
                    ) {
                animState += constants9[0];
                if (isGreater(animState, Actor.byteTable.length - constants9[0])) {
                    animState = (byte) constants9[1];
                }
            }
            if (isNonNegative(animState)) {
                drawY += Actor.byteTable[animState];
            }
            final SpriteData spriteData = animationSets[skillId];
            // width and height are measured once from the first image while they are zero; in
            // active2 they are set to constants9[63] on every draw, which sizes the bar and places
            // the labels.
            if (isZero(active2 ? 1 : 0)) {
                if (isZero(width)) {
                    width = ScaledGraphics.getImageWidth(spriteData.images[constants9[1]]);
                }
                if (isZero(height)) {
                    height = ScaledGraphics.getImageHeight(spriteData.images[constants9[1]]);
                }
            } else {
                width = constants9[63];
                height = constants9[63];
            }
            drawAll(scaledGraphics, posX, drawY, constants9[1]);
            try {
                // Whole-image transform: positive facing draws with constants9[1], otherwise with
                // the mirroring constants9[2]; skill constants9[118] always uses constants9[1].
                int xFlip = isPositive(facing) ? constants9[1] : constants9[2];
                if (equalInts(skillId, constants9[118])) {
                    xFlip = constants9[1];
                }
                // The else branch is the timed fade of skills constants9[14] and [15] while in
                // state 1; every other case draws normally here.
                if ((
                        notEqual(skillId, constants9[14]) &&
                                !equalInts(skillId, constants9[15])
                ) ||
                        !equalInts(hitPoints, constants9[0])
                        ) {
                    if (isNonZero(active2 ? 1 : 0)) {
                        if (isNotNull(getEntry().frames)) {
                            // Active2 skills below constants9[113] draw every part of
                            // frames[currentFrame] one pixel above drawY: right of posX with
                            // anchor constants9[52] when facing is positive, left of posX with
                            // mirroring and anchor constants9[47] otherwise. These source
                            // rectangles are not clamped to the image.
                            if (lessThan(skillId, constants9[113])) {
                                final DataTables shortByteTables = getEntry().frames[currentFrame];
                                for (int k = constants9[1]; lessThan(k, shortByteTables.shortData2.length); ++k) {
                                    final SpriteData spriteData2 = getEntry();
                                    final short layerIndex = shortByteTables.byteData[k];
                                    final Bounds bounds = spriteData2.layers[layerIndex];
                                    if (isPositive(facing)) {
                                        scaledGraphics.drawRegion(getEntry().images[constants9[1]], bounds.left, bounds.top, bounds.right, bounds.bottom, constants9[1], posX + shortByteTables.shortData2[k], drawY + shortByteTables.shortData[k] - constants9[0], constants9[52]);
                                    } else {
                                        scaledGraphics.drawRegion(getEntry().images[constants9[1]], bounds.left, bounds.top, bounds.right, bounds.bottom, constants9[2], posX - shortByteTables.shortData2[k], drawY + shortByteTables.shortData[k] - constants9[0], constants9[47]);
                                    }
                                }
                            } else {
                                // Higher active2 skills advance the extra loop as paintTop does,
                                // draw the parts flagged in byteData3 with paintBottom's mirroring
                                // rule at posX and posY, so the bob in drawY does not apply, and
                                // then call paintBottom for the unflagged parts.
                                try {
                                    if (isZero(Clock.ticks % constants9[2]) &&
                                            notEqual(hitPoints, constants9[13])) {
                                        cycleIndex += constants9[0];
                                        if (isGreater(cycleIndex, getEntry().extra.length - constants9[0])) {
                                            cycleIndex = constants9[1];
                                        }
                                        currentFrame = getEntry().extra[cycleIndex];
                                    }
                                    final DataTables shortByteTables2 = getEntry().frames[currentFrame];
                                    for (int l = constants9[1]; lessThan(l, shortByteTables2.shortData2.length); ++l) {
                                        if (isNonZero(shortByteTables2.byteData3[l])) {
                                            final SpriteData spriteData3 = getEntry();
                                            final short layerIndex = shortByteTables2.byteData[l];
                                            final Bounds bounds3 = spriteData3.layers[layerIndex];
                                            int srcX = bounds3.left;
                                            int srcY = bounds3.top;
                                            int srcWidth = bounds3.right;
                                            int srcHeight = bounds3.bottom;
                                            int offsetX = shortByteTables2.shortData2[l];
                                            final short offsetY = shortByteTables2.shortData[l];
                                            // Clip the source region to the sheet image
                                            if (isGreater(srcX, getEntry().images[constants9[1]].getWidth())) {
                                                srcX = constants9[1];
                                            }
                                            if (isGreater(srcY, getEntry().images[constants9[1]].getHeight())) {
                                                srcY = constants9[1];
                                            }
                                            if (isGreater(srcX + srcWidth, getEntry().images[constants9[1]].getWidth())) {
                                                srcWidth = getEntry().images[constants9[1]].getWidth() - srcX;
                                            }
                                            if (isGreater(srcY + srcHeight, getEntry().images[constants9[1]].getHeight())) {
                                                srcHeight = getEntry().images[constants9[1]].getHeight() - srcY;
                                            }
                                            int baseTransform;
                                            if (equalInts(shortByteTables2.byteData2[l], constants9[0])) {
                                                baseTransform = constants9[2];
                                            } else {
                                                baseTransform = constants9[1];
                                            }
                                            int transform = baseTransform;
                                            if (equalInts(facing, constants9[0])) {
                                                if (equalInts(transform, constants9[2])) {
                                                    transform = constants9[1];
                                                    offsetX += srcWidth;
                                                } else {
                                                    transform = constants9[2];
                                                    offsetX = -(offsetX + srcWidth);
                                                }
                                            }
                                            scaledGraphics.drawRegion(getEntry().images[constants9[1]], srcX, srcY, srcWidth, srcHeight, transform, posX + offsetX, posY + offsetY, constants9[1]);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    System.err.println(new StringBuffer().append("Err paintTopMobNew:").append(skillId).toString());
                                }
                                paintBottom(scaledGraphics);
                            }
                        }
                    } else {
                        if (equalInts(skillId, constants9[4])) {
                            final int hp = hitPoints;
                            final int step = constants9[9];
                        }
                        // Non-active2 effects draw the whole image for currentFrame at (posX,
                        // drawY) with the facing transform; the isBlocked gate has already checked
                        // that this image exists.
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.getImageWidth(spriteData.images[currentFrame]), ScaledGraphics.getImageHeight(spriteData.images[currentFrame]), xFlip, posX, drawY, LookupTables.rowLimit);
                    }
                } else {
                    // Fade for the timed skills: full height until 400 ms after lastTime, then
                    // three times the height over constants9[18], then a third of it until 1200
                    // ms, and no body after that. An overlay meanwhile cycles among three Renderer
                    // ids on Clock.ticks modulo constants9[9]. Example for a 30-pixel image: 30,
                    // then 90 over constants9[18], then 10.
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (isNegative(compareLong(currentTimeMillis - lastTime, 400L))) {
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.getImageWidth(spriteData.images[currentFrame]), ScaledGraphics.getImageHeight(spriteData.images[currentFrame]), xFlip, posX, drawY, LookupTables.rowLimit);
                    } else if (isNegative(compareLong(currentTimeMillis - lastTime, 800L))) {
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.getImageWidth(spriteData.images[currentFrame]), constants9[13] * ScaledGraphics.getImageHeight(spriteData.images[currentFrame]) / constants9[18], xFlip, posX, drawY, LookupTables.rowLimit);
                    } else if (isNegative(compareLong(currentTimeMillis - lastTime, 1200L))) {
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.getImageWidth(spriteData.images[currentFrame]), ScaledGraphics.getImageHeight(spriteData.images[currentFrame]) / constants9[13], xFlip, posX, drawY, LookupTables.rowLimit);
                    }
                    if (lessThan(Clock.ticks % constants9[9], constants9[2])) {
                        Renderer.draw(scaledGraphics, constants9[119], posX, drawY, constants9[1], LookupTables.rowLimit);
                    } else if (lessThan(Clock.ticks % constants9[9], constants9[45])) {
                        Renderer.draw(scaledGraphics, constants9[120], posX, drawY, constants9[1], LookupTables.rowLimit);
                    } else if (lessThan(Clock.ticks % constants9[9], constants9[44])) {
                        Renderer.draw(scaledGraphics, constants9[121], posX, drawY, constants9[1], LookupTables.rowLimit);
                    }
                }
                drawLayer(scaledGraphics, posX, drawY, constants9[1]);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            int labelY = drawY;
            // The health bar and title block apply only when this effect is the player's bestItem
            // and is not in state 1; otherwise the titles use the simpler placement further down.
            if (
                    isNotNull(Actor.getInstance().bestItem) &&
                            isNonZero(Actor.getInstance().bestItem.equals(this) ? 1 : 0) &&
                            notEqual(hitPoints, constants9[0])
                    ) {
                if (isNonZero(active2 ? 1 : 0)) {
                    // The percent uses long arithmetic and the larger of bonus and actionState as
                    // divisor. Example: bonus 200 with actionState 50 gives 25, and actionState
                    // 250 gives 100. If both are zero the division throws ArithmeticException,
                    // which no catch in this method covers.
                    int bonus = this.bonus;
                    if (lessThan(bonus, actionState)) {
                        bonus = actionState;
                    }
                    final int percent = (int) (actionState * 100L / bonus);
                    int barWidth = this.width;
                    int barHeight = constants9[45];
                    // Inside this active2 branch the last test is always true, so the bar is
                    // always the taller constants9[44] and half again as wide: width 40 becomes
                    // 60, then 62 after the added 2.
                    if (
                            !notEqual(anchorX, constants9[0]) ||
                                    !notEqual(anchorX, constants9[2]) ||
                                    !notEqual(anchorX, constants9[13]) ||
                                    isNonZero(active2 ? 1 : 0)
                            ) {
                        barHeight = constants9[44];
                        barWidth += barWidth / constants9[2];
                    }
                    barWidth += 2;
                    int fillWidth = barWidth * percent / constants9[10];
                    // A fill narrower than constants9[2], two pixels, is widened to two, so a low
                    // percent, or even zero, still shows a sliver.
                    if (lessThan(fillWidth, constants9[2])) {
                        fillWidth = constants9[2];
                    }
                    // Skills constants9[73] and [79] lift the bar, title and label by
                    // constants9[52].
                    if (!notEqual(skillId, constants9[73]) || equalInts(skillId, constants9[79])) {
                        labelY = drawY - constants9[52];
                    }
                    // Skills constants9[57] and [85] show Renderer id constants9[123] in place of
                    // a bar; other skills draw a background, a fill coloured by getSpriteIndex and
                    // an outline, all constants9[54] above the top of the sprite.
                    if (
                            notEqual(skillId, constants9[57]) &&
                                    notEqual(skillId, constants9[85])
                            ) {
                        scaledGraphics.setColor(constants9[122]);
                        scaledGraphics.fillRect(posX - barWidth / constants9[2] - constants9[0], labelY - height - constants9[54], barWidth, barHeight);
                        scaledGraphics.setColor(getSpriteIndex());
                        scaledGraphics.fillRect(posX - barWidth / constants9[2] - constants9[0], labelY - height - constants9[54], fillWidth, barHeight);
                        scaledGraphics.setColor(constants9[1]);
                        scaledGraphics.drawRect(posX - barWidth / constants9[2] - constants9[0], labelY - height - constants9[54], barWidth, barHeight);
                    } else {
                        Renderer.draw(scaledGraphics, constants9[123], posX, labelY - height, constants9[1], constants9[124]);
                    }
                } else {
                    int bonus2 = this.bonus;
                    if (lessThan(bonus2, actionState)) {
                        bonus2 = actionState;
                    }
                    final int percent2 = (int) (actionState * 100L / bonus2);
                    int barWidth2 = this.width;
                    // Outside active2, skills above constants9[56] use half the width as the bar
                    // base; an anchorX of 1, 2 or 3 then makes the bar taller and half again as
                    // wide.
                    if (isGreater(skillId, constants9[56])) {
                        barWidth2 = this.width / constants9[2];
                    }
                    int barHeight2 = constants9[45];
                    if (
                            !notEqual(anchorX, constants9[0]) ||
                                    !notEqual(anchorX, constants9[2]) ||
                                    !notEqual(anchorX, constants9[13]) ||
                                    isNonZero(active2 ? 1 : 0)
                            ) {
                        barHeight2 = constants9[44];
                        barWidth2 += barWidth2 / constants9[2];
                    }
                    barWidth2 += 2;
                    int fillWidth2 = barWidth2 * percent2 / constants9[10];
                    if (lessThan(fillWidth2, constants9[2])) {
                        fillWidth2 = constants9[2];
                    }
                    if (!notEqual(skillId, constants9[73]) || equalInts(skillId, constants9[79])) {
                        labelY = drawY - constants9[52];
                    }
                    if (
                            notEqual(skillId, constants9[57]) &&
                                    notEqual(skillId, constants9[85])
                            ) {
                        scaledGraphics.setColor(constants9[122]);
                        scaledGraphics.fillRect(posX - barWidth2 / constants9[2] - constants9[0], labelY - height - constants9[54], barWidth2, barHeight2);
                        scaledGraphics.setColor(getSpriteIndex());
                        scaledGraphics.fillRect(posX - barWidth2 / constants9[2] - constants9[0], labelY - height - constants9[54], fillWidth2, barHeight2);
                        scaledGraphics.setColor(constants9[1]);
                        scaledGraphics.drawRect(posX - barWidth2 / constants9[2] - constants9[0], labelY - height - constants9[54], barWidth2, barHeight2);
                    } else {
                        Renderer.draw(scaledGraphics, constants9[123], posX, labelY - height, constants9[1], constants9[124]);
                    }
                }
                // A positive anchorX indexes Strings.titles: 1 and 2 use titleFont, 3 uses
                // altTitleFont, and larger values draw no title. isHidden adds marker
                // constants9[126], placed constants9[127] above the top when anchorX is positive
                // and constants9[53] above it otherwise.
                if (isPositive(anchorX)) {
                    if (equalInts(anchorX, constants9[0])) {
                        Font.titleFont.drawString(scaledGraphics, Strings.titles[anchorX], posX, labelY - height - constants9[125], constants9[2], Font.titleStyle);
                    } else if (equalInts(anchorX, constants9[2])) {
                        Font.titleFont.drawString(scaledGraphics, Strings.titles[anchorX], posX, labelY - height - constants9[125], constants9[2], Font.titleStyle);
                    } else if (equalInts(anchorX, constants9[13])) {
                        Font.altTitleFont.drawString(scaledGraphics, Strings.titles[anchorX], posX, labelY - height - constants9[125], constants9[2], Font.titleStyle);
                    }
                    if (isNonZero(isHidden ? 1 : 0)) {
                        Renderer.draw(scaledGraphics, constants9[126], posX, labelY - height - constants9[127], constants9[1], constants9[124]);
                    }
                } else if (isNonZero(isHidden ? 1 : 0)) {
                    Renderer.draw(scaledGraphics, constants9[126], posX, labelY - height - constants9[53], constants9[1], constants9[124]);
                }
            } else if (isPositive(anchorX)) {
                // Without the bar, titles sit constants9[52] above the sprite top, and the hidden
                // marker uses constants9[128] when anchorX is positive or constants9[18] when it
                // is not.
                if (equalInts(anchorX, constants9[0])) {
                    Font.titleFont.drawString(scaledGraphics, Strings.titles[anchorX], posX, drawY - height - constants9[52], constants9[2], Font.titleStyle);
                } else if (equalInts(anchorX, constants9[2])) {
                    Font.titleFont.drawString(scaledGraphics, Strings.titles[anchorX], posX, drawY - height - constants9[52], constants9[2], Font.titleStyle);
                } else if (equalInts(anchorX, constants9[13])) {
                    Font.altTitleFont.drawString(scaledGraphics, Strings.titles[anchorX], posX, drawY - height - constants9[52], constants9[2], Font.titleStyle);
                }
                if (isNonZero(isHidden ? 1 : 0)) {
                    Renderer.draw(scaledGraphics, constants9[126], posX, drawY - height - constants9[128], constants9[1], constants9[124]);
                }
            } else if (isNonZero(isHidden ? 1 : 0)) {
                Renderer.draw(scaledGraphics, constants9[126], posX, drawY - height - constants9[18], constants9[1], constants9[124]);
            }
            // active shows Renderer id constants9[129] on even ticks and constants9[130] on odd
            // ones, at the sprite's mid-height.
            if (isNonZero(active ? 1 : 0)) {
                if (isZero(Clock.ticks % constants9[2])) {
                    Renderer.draw(scaledGraphics, constants9[129], posX, drawY - height / constants9[2], constants9[1], constants9[13]);
                } else {
                    Renderer.draw(scaledGraphics, constants9[130], posX, drawY - height / constants9[2], constants9[1], constants9[13]);
                }
            }
            // dead draws constants9[131] at the base position.
            if (isNonZero(dead ? 1 : 0)) {
                Renderer.draw(scaledGraphics, constants9[131], posX, drawY, constants9[1], constants9[124]);
            }
            if (isNonZero(blocked ? 1 : 0)) {
                // blocked blinks over Clock.ticks modulo constants9[44]: phases zero and one show
                // constants9[134], two and three show constants9[133], phases equal to
                // constants9[45] or constants9[18] show constants9[132], and other phases show
                // nothing.
                final int blinkPhase = Clock.ticks % constants9[44];
                if (isNonZero(blinkPhase) &&
                        notEqual(blinkPhase, constants9[0])) {
                    if (
                            notEqual(blinkPhase, constants9[2]) &&
                                    notEqual(blinkPhase, constants9[13])
                            ) {
                        if (!notEqual(blinkPhase, constants9[45]) ||
                                equalInts(blinkPhase, constants9[18])
                                ) {
                            Renderer.draw(scaledGraphics, constants9[132], posX, drawY - height - constants9[18], constants9[1], constants9[13]);
                        }
                    } else {
                        Renderer.draw(scaledGraphics, constants9[133], posX, drawY - height - constants9[18], constants9[1], constants9[13]);
                    }
                } else {
                    Renderer.draw(scaledGraphics, constants9[134], posX, drawY - height - constants9[18], constants9[1], constants9[13]);
                }
            }
            if (isNonZero(collidable ? 1 : 0)) {
                // Sparkle: sixteen phases of Clock.ticks modulo constants9[49] each pick one of
                // four images at a corner or edge of the sprite box. A matched phase returns from
                // drawSprite before the name label, except the last listed phase, constants9[53],
                // which falls through to it.
                final int sparklePhase = Clock.ticks % constants9[49];
                if (isZero(sparklePhase)) {
                    Renderer.draw(scaledGraphics, constants9[135], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[0])) {
                    Renderer.draw(scaledGraphics, constants9[136], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[2])) {
                    Renderer.draw(scaledGraphics, constants9[137], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[13])) {
                    Renderer.draw(scaledGraphics, constants9[138], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[45])) {
                    Renderer.draw(scaledGraphics, constants9[135], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[18])) {
                    Renderer.draw(scaledGraphics, constants9[136], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[44])) {
                    Renderer.draw(scaledGraphics, constants9[137], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[46])) {
                    Renderer.draw(scaledGraphics, constants9[138], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[9])) {
                    Renderer.draw(scaledGraphics, constants9[135], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[17])) {
                    Renderer.draw(scaledGraphics, constants9[136], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[43])) {
                    Renderer.draw(scaledGraphics, constants9[137], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[139])) {
                    Renderer.draw(scaledGraphics, constants9[138], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[54])) {
                    Renderer.draw(scaledGraphics, constants9[135], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[111])) {
                    Renderer.draw(scaledGraphics, constants9[136], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[140])) {
                    Renderer.draw(scaledGraphics, constants9[137], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[53])) {
                    Renderer.draw(scaledGraphics, constants9[138], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                }
            }
            String label;
            // Label built from the entry's label followed by the skillId in brackets, for example
            // abc[12], and centred on posX above the sprite; the StringBuffer result is never
            // null, so only its length matters.
            if (isNotNull(animationSets[skillId]) &&
                    isNotNull(label = new StringBuffer().append(animationSets[skillId].label).append("[").append(skillId).append("]").toString()) &&
                    isPositive(label.length())) {
                final Font font = Font.labelFont;
                final int labelWidth = font.stringWidth(label);
                font.drawString(scaledGraphics, label, posX - labelWidth / constants9[2], labelY - height - constants9[141], constants9[1]);
            }
        }
    }

    /**
     * Draws the parts of the current frame whose byteData3 flag is zero, always mirrored with
     * transform constants9[2] and reflected about x as paintTop does, without advancing the extra
     * loop; exceptions are printed and end the call.
     */
    public final void paintBottom(ScaledGraphics g, int x, int y) {
        try {
            int i;
            DataTables data = this.getEntry().frames[this.currentFrame];
            for (i = constants9[1]; isLessThan(i, data.shortData2.length); i++) {
                if (!isZero(data.byteData3[i])) continue;
                SpriteData spriteData = this.getEntry();
                int regionId = data.byteData[i];
                int srcX = spriteData.layers[regionId].left;
                int srcY = spriteData.layers[regionId].top;
                // These locals shadow the width and height fields only inside the loop; the fields
                // keep their values.
                int width = spriteData.layers[regionId].right;
                int height = spriteData.layers[regionId].bottom;
                int offsetX = data.shortData2[i];
                int offsetY = data.shortData[i];
                // keep the source region inside the image
                if (isGreaterThan(srcX, this.getEntry().images[constants9[1]].getWidth())) {
                    srcX = constants9[1];
                }
                if (isGreaterThan(srcY, this.getEntry().images[constants9[1]].getHeight())) {
                    srcY = constants9[1];
                }
                if (isGreaterThan(srcX + width, this.getEntry().images[constants9[1]].getWidth())) {
                    width = this.getEntry().images[constants9[1]].getWidth() - srcX;
                }
                if (isGreaterThan(srcY + height, this.getEntry().images[constants9[1]].getHeight())) {
                    height = this.getEntry().images[constants9[1]].getHeight() - srcY;
                }
                g.drawRegion(this.getEntry().images[constants9[1]], srcX, srcY, width, height, constants9[2], x + -(offsetX + width), y + offsetY, constants9[1]);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(this.skillId).toString());
        }
    }

    private void update() {
        // phase 0: play the animation at the actor; phase 1: move back to the target point
        if (isZero(this.phase)) {
            int offset;
            // attackEffect must be non-null here, since its position is read before any test;
            // setTarget is what normally sets it.
            int actorX = this.attackEffect.posX;
            int actorY = this.attackEffect.posY;
            this.animIndex = this.direction;
            // Facing turns toward the actor only when the entry's count is positive: constants9[1]
            // at or right of it, constants9[0] otherwise.
            if (isPositive(animationSets[this.skillId].count)) {
                if (isGreaterOrEqual(this.posX, actorX)) {
                    offset = constants9[1];
                } else {
                    offset = constants9[0];
                }
                this.facing = offset;
            }
            // In active2 each call plays one frame of tileData[animIndex]; past the end the pass
            // finishes in state 2 and drops both chase links. The spawn fires on the frame equal
            // to length minus one, one frame later in the row than updateMotion's length minus
            // two.
            if (isNonZero(this.active2 ? 1 : 0)) {
                this.frameIndex += constants9[0];
                if (isGreaterOrEqual(this.frameIndex, animationSets[this.skillId].tileData[this.animIndex].length)) {
                    this.frameIndex = constants9[1];
                    this.hitPoints = constants9[2];
                    this.parent = null;
                    this.pendingTarget = null;
                    this.phase = constants9[1];
                    this.radius = constants9[1];
                }
                if (isEqual(this.frameIndex, animationSets[this.skillId].tileData[this.animIndex].length - constants9[0])) {
                    // attackDelay zero spawns soundId itself as a projectile at the actor, without
                    // the constants9[3] substitution used elsewhere; attackDelay constants9[0]
                    // spawns through EffectManager.
                    if (isZero(this.attackDelay)) {
                        Projectile.spawnScaled(this.soundId, actorX, actorY, constants9[0], (byte)(isZero(this.facing) ? constants9[3] : constants9[0]));
                    } else if (isEqual(this.attackDelay, constants9[0]) && isNonNegative(this.soundId)) {
                        EffectManager.spawn(this.soundId, actorX, actorY, (byte)constants9[0], (short)constants9[3], isZero(this.facing) ? constants9[3] : constants9[0]);
                    }
                }
                this.currentFrame = animationSets[this.skillId].tileData[this.direction][this.frameIndex];
            } else {
                // Without active2 a projectile is spawned on every call while phase stays zero, so
                // the number of spawns equals the ticks spent before the range test below ends the
                // phase.
                Projectile.spawnScaled(this.soundId, actorX, actorY, constants9[0], (byte)(isZero(this.facing) ? constants9[3] : constants9[0]));
            }
            if (isNonZero(animationSets[this.skillId].flags) && isZero(this.active ? 1 : 0) && isNonZero(this.dead ? 1 : 0) && isNonZero(this.blocked ? 1 : 0)) {
                this.posX += (actorX - this.posX) / constants9[13];
            }
            // Straying beyond version from targetX on either side ends phase zero and starts the
            // return glide.
            if (isGreaterThan(this.posX, this.targetX + animationSets[this.skillId].version)) {
                this.phase = constants9[0];
            }
            if (isLessThan(this.posX, this.targetX - animationSets[this.skillId].version)) {
                this.phase = constants9[0];
            }
        } else if (isEqual(this.phase, constants9[0])) {
            // Return glide identical to updateMotion's, ending in state 2 with frameIndex, phase
            // and radius reset.
            if (isNonZero(animationSets[this.skillId].flags) && isZero(this.active ? 1 : 0) && isZero(this.dead ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
                this.posX += (this.targetX - this.posX) / constants9[45];
                this.posY += (this.targetY - this.posY) / constants9[45];
            }
            if (isLessThan(MathUtil.absValue(this.targetX - this.posX), constants9[18]) && isLessThan(MathUtil.absValue(this.targetY - this.posY), constants9[18])) {
                this.hitPoints = constants9[2];
                this.frameIndex = constants9[1];
                this.phase = constants9[1];
                this.radius = constants9[1];
            }
        }
    }

   // Fills the static byte tables from the shared constant pool.
   public static void cinitclone() {
      initConstants();
      // constants and constants27 become the same array object as constants9, so a write through
      // any of the three names is visible through all of them.
      constants = constants27 = constants9;
      // Each call replaces builder with a new SyncVector, dropping the previous instance
      // along with the tables rebuilt below.
      builder = new SyncVector();
      // One entry per monster template id; the frames come from the server (loadFrames).
      animationSets = new SpriteData[256];
      // Each slot gets a new SpriteData, so animationSets[skillId] is non-null for ids 0 to 255
      // until something replaces it; the constructor then requests frames into it.
      for (int i = 0; i < animationSets.length; i++) animationSets[i] = new SpriteData();
      // lookupTables has constants27[148] rows. Each assignment below stores one row for
      // lookupSample to read with the tick as position, and any row index not assigned stays null.
      byte[][] table = new byte[constants27[148]][];
      int index = constants27[1];
      byte[] row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      row[constants27[13]] = (byte) constants27[44];
      table[index] = row;
      // One-element rows make lookupSample return the same entry on every tick.
      table[constants27[0]] = new byte[constants27[0]];
      index = constants27[2];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[2];
      row[constants27[0]] = (byte) constants27[2];
      row[constants27[2]] = (byte) constants27[2];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[13];
      row[constants27[18]] = (byte) constants27[13];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[13];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[45];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[18];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      table[index] = row;
      table[constants27[44]] = new byte[constants27[0]];
      index = constants27[46];
      row = new byte[constants27[44]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[13];
      row[constants27[2]] = (byte) constants27[45];
      row[constants27[13]] = (byte) constants27[45];
      row[constants27[45]] = (byte) constants27[18];
      row[constants27[18]] = (byte) constants27[18];
      table[index] = row;
      table[constants27[9]] = new byte[constants27[0]];
      index = constants27[17];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      table[index] = row;
      index = constants27[43];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      row[constants27[13]] = (byte) constants27[13];
      row[constants27[45]] = (byte) constants27[45];
      table[index] = row;
      index = constants27[139];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      table[index] = row;
      index = constants27[54];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[45];
      row[constants27[0]] = (byte) constants27[18];
      row[constants27[2]] = (byte) constants27[44];
      table[index] = row;
      table[constants27[111]] = new byte[constants27[0]];
      index = constants27[140];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[53];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[49];
      row = new byte[constants27[44]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[13];
      row[constants27[2]] = (byte) constants27[45];
      row[constants27[13]] = (byte) constants27[45];
      row[constants27[45]] = (byte) constants27[18];
      row[constants27[18]] = (byte) constants27[18];
      table[index] = row;
      index = constants27[149];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[150];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[151];
      row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[44];
      row[constants27[2]] = (byte) constants27[46];
      row[constants27[13]] = (byte) constants27[9];
      table[index] = row;
      index = constants27[52];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[152];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[128];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[153];
      row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[13];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[18];
      row[constants27[13]] = (byte) constants27[44];
      table[index] = row;
      index = constants27[47];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[141];
      row = new byte[constants27[45]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      row[constants27[13]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[125];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[154];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[127];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[155];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      table[constants27[98]] = new byte[constants27[0]];
      table[constants27[156]] = new byte[constants27[0]];
      table[constants27[157]] = new byte[constants27[0]];
      table[constants27[124]] = new byte[constants27[0]];
      index = constants27[158];
      row = new byte[constants27[13]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      row[constants27[2]] = (byte) constants27[2];
      table[index] = row;
      table[constants27[159]] = new byte[constants27[0]];
      table[constants27[160]] = new byte[constants27[0]];
      index = constants27[161];
      row = new byte[constants27[44]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      table[index] = row;
      index = constants27[162];
      row = new byte[constants27[43]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      row[constants27[9]] = (byte) constants27[45];
      row[constants27[17]] = (byte) constants27[45];
      table[index] = row;
      index = constants27[163];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[63];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[164];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[165];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[166];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[167];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[168];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[169];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[170];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[51];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[171];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[172];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[173];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[174];
      row = new byte[constants27[2]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[0];
      table[index] = row;
      lookupTables = table;
      // byteTable, read by lookup in state 9, has constants27[174] rows and is built the same way.
      table = new byte[constants27[174]][];
      index = constants27[1];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[0];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[2];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[13];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[45];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[18];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[44];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[46];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[9];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[17];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[43];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[139];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[54];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[111];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[140];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[53];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[49];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[149];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[150];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[151];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[52];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[152];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[128];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[153];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[47];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[141];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[125];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[154];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[127];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[155];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[98];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[156];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[157];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[124];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[158];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[159];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[160];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[161];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[162];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[163];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[63];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[164];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[165];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[166];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[167];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[168];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[169];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[170];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[51];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[171];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[172];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      table[constants27[173]] = new byte[constants27[0]];
      // byteTable takes the finished table before the local is replaced for paths, so no later
      // assignment reaches it.
      byteTable = table;
      // paths, read by readTable on an out-of-bounds reset, also has constants27[174] rows; many
      // are created with length constants27[1], and readTable's catch returns constants27[1]
      // whenever a row's length makes the modulo or the read fail.
      table = new byte[constants27[174]][];
      index = constants27[1];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      table[constants27[0]] = new byte[constants27[1]];
      table[constants27[2]] = new byte[constants27[1]];
      table[constants27[13]] = new byte[constants27[1]];
      table[constants27[45]] = new byte[constants27[1]];
      table[constants27[18]] = new byte[constants27[1]];
      table[constants27[44]] = new byte[constants27[1]];
      index = constants27[46];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[9];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      index = constants27[17];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      table[constants27[43]] = new byte[constants27[1]];
      index = constants27[139];
      row = new byte[constants27[18]];
      row[constants27[1]] = (byte) constants27[18];
      row[constants27[0]] = (byte) constants27[45];
      row[constants27[2]] = (byte) constants27[13];
      row[constants27[13]] = (byte) constants27[2];
      row[constants27[45]] = (byte) constants27[0];
      table[index] = row;
      table[constants27[54]] = new byte[constants27[1]];
      table[constants27[111]] = new byte[constants27[1]];
      table[constants27[140]] = new byte[constants27[1]];
      table[constants27[53]] = new byte[constants27[1]];
      table[constants27[49]] = new byte[constants27[1]];
      table[constants27[149]] = new byte[constants27[1]];
      table[constants27[150]] = new byte[constants27[1]];
      table[constants27[151]] = new byte[constants27[1]];
      table[constants27[52]] = new byte[constants27[1]];
      table[constants27[152]] = new byte[constants27[1]];
      table[constants27[128]] = new byte[constants27[1]];
      table[constants27[153]] = new byte[constants27[1]];
      table[constants27[47]] = new byte[constants27[1]];
      table[constants27[141]] = new byte[constants27[1]];
      table[constants27[125]] = new byte[constants27[1]];
      table[constants27[154]] = new byte[constants27[1]];
      table[constants27[127]] = new byte[constants27[1]];
      table[constants27[155]] = new byte[constants27[1]];
      table[constants27[98]] = new byte[constants27[1]];
      table[constants27[156]] = new byte[constants27[1]];
      table[constants27[157]] = new byte[constants27[1]];
      table[constants27[124]] = new byte[constants27[1]];
      table[constants27[158]] = new byte[constants27[1]];
      table[constants27[159]] = new byte[constants27[1]];
      table[constants27[160]] = new byte[constants27[1]];
      table[constants27[161]] = new byte[constants27[1]];
      table[constants27[162]] = new byte[constants27[1]];
      table[constants27[163]] = new byte[constants27[1]];
      table[constants27[63]] = new byte[constants27[1]];
      index = constants27[164];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[165];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[166];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[167];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[168];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[169];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[170];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[51];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[171];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      index = constants27[172];
      row = new byte[constants27[9]];
      row[constants27[1]] = (byte) constants27[1];
      row[constants27[0]] = (byte) constants27[1];
      row[constants27[2]] = (byte) constants27[0];
      row[constants27[13]] = (byte) constants27[0];
      row[constants27[45]] = (byte) constants27[2];
      row[constants27[18]] = (byte) constants27[2];
      row[constants27[44]] = (byte) constants27[13];
      row[constants27[46]] = (byte) constants27[13];
      table[index] = row;
      table[constants27[173]] = new byte[constants27[0]];
      paths = table;
   }

   // Reads the current path table at the given position, wrapping around; 0 on any failure.
   private int readTable(int position) {
      try {
         // The row index is skillId minus constants27[4]; case 1 calls this only for skills at or
         // above constants[4], and any failure, including a modulo by a zero length, returns
         // constants27[1].
         int wrapped = position % paths[this.skillId - constants27[4]].length;
         return paths[this.skillId - constants27[4]][wrapped];
      } catch (Exception e) {
         return constants27[1];
      }
   }

   private static boolean isPositive(int value) {
      if (value > 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Stores the peer as parent; tick then sends state 3 to updateMotion, and updateChase pulls the
    * effect toward the peer on each tick until its release test passes.
    */
   public final void setPeer(SkillEffect peer) {
      this.parent = peer;
   }

   /**
    * Has an empty body, so calling it changes no state.
    */
   public static void clears() {
   }

    // Comparison helpers that the merged pieces call but none of them declared.
    private static boolean isZero(int a) { return a == 0; }
    private static boolean isNonPositive(int a) { return a <= 0; }
    private static boolean equal(int a, int b) { return a == b; }
    private static boolean isEqual(int a, int b) { return a == b; }
    private static boolean isNotEqual(int a, int b) { return a != b; }
    private static boolean greater(int a, int b) { return a > b; }
    private static boolean isGreaterThan(int a, int b) { return a > b; }
    private static boolean greaterOrEqual(int a, int b) { return a >= b; }
    private static boolean isAtLeast(int a, int b) { return a >= b; }
    private static boolean less(int a, int b) { return a < b; }
    private static boolean isLess(int a, int b) { return a < b; }
    private static boolean isLessThan(int a, int b) { return a < b; }
    private static boolean isLessOrEqual(int a, int b) { return a <= b; }
    private static boolean same(Object a, Object b) { return a == b; }
    private static boolean notNull(Object o) { return o != null; }
}
