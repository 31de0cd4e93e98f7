/*
 * Flies a projectile sprite toward a moving goal and leaves a trail of Bullet effects behind it.
 * Spawn methods queue a missile on pendingList. Each update steers the heading toward the goal in
 * 15-degree steps, moves by a fixed-point step and removes the missile from pendingList on arrival
 * or after a time limit. In mode 0 the goal is the launching Actor, which gets showDamage on
 * arrival; in mode 1 it is a Target, which is made visible on arrival. All instances share static
 * state: the constants table, the lookup tables built at class load, the sprite transform imageId,
 * the phase band and the effects list.
 */
package game2;

import java.util.Vector;

public final class HomingMissile extends Scene {

    /**
     * Filled by initConstants from the static block before any instance exists, so the field
     * initializers below can read it.
     */
    private static int[] constants;

    private int posX;
    private int posY;
    private int velX;
    private int velY;
    private int heading;
    /**
     * Grows by 1024 per update in the launcher branch while below 8192, so it stops at the first
     * value of at least 8192; velocity is speed times cos or sin of heading, shifted right by 10.
     */
    private short speed = (short)constants[1];
    private boolean isHoming;
    /**
     * Chooses which effect sequence render draws for a homing missile and is passed back to
     * showDamage on arrival.
     */
    private int kind;
    private int startX;
    private int startY;
    private Actor launcher;
    private Target target; // object this missile flies to when mode is 1
    private int mode; // 0=tracking launcher, 1=tracking target
    /**
     * Counts updates toward the 60 limit; in mode 0 it gains 1 in the launcher block and 1 again
     * in the arrival check, so 2 per update.
     */
    private int timer;
    /**
     * Starts at 1 in every new object; the homing constructor multiplies it by 90 to get a
     * heading, then advances it and wraps it back to 1 after 3.
     */
    private int shotCount = constants[2];
    /**
     * Stays in 0..15 because sector 16 folds to 0, which keeps it inside imageTable's 16 entries.
     */
    private int tableIndex;
    private int frameOffset = constants[3]; // used in render

    /**
     * 25 entries repeating 0,1,2,1; render multiplies the chosen entry by 23 to get the sprite
     * row's y offset.
     */
    private static byte[] animTable;    // frame row per direction sector
    private static int[] imageTable;    // drawing transform per direction sector
    /**
     * 18 ascending bounds from 0 to 370; entries i and i+1 bound sector i, and the last pair
     * (345..370) reaches past 360.
     */
    private static int[] angleThresholds; // sector boundaries of the flight direction
    /**
     * Static, so every launcher-led update overwrites it and every non-homing render uses
     * whichever value was written last.
     */
    private static int imageId; // transform passed to drawRegion, picked from imageTable

    /**
     * Static and set by each spawnFromLauncher call, so the latest value applies to all live
     * missiles; bands are split at 100, 50 and 30.
     */
    private static int phase;           // render mode control
    /**
     * One list shared by all missiles: each update of any missile appends one Bullet and then
     * advances the whole list.
     */
    private static Vector effects; // effect list

    static {
        // Registration comes first, then cinitclone fills constants and the tables; instance field
        // initializers depend on constants being filled.
        Static.regClass(186);
        cinitclone();
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Runs three stages in order: add a trail Bullet for the current phase band, do the
     * launcher-led steering and move, then steer and move toward the mode's goal unless it has
     * arrived. The stages finish by advancing the trail.
     */
    public final void update() {
        // For example, phase 75 falls in (50,100] and creates a Bullet with 5; phase 0 or below
        // adds nothing.
        if (isGreater(phase, constants[9])) {
            Bullet bullet = new Bullet(this.posX, this.posY, constants[10]);
            effects.addElement(bullet);
        } else if (isGreater(phase, constants[11]) && isAtMost(phase, constants[9])) {
            Bullet bullet = new Bullet(this.posX, this.posY, constants[12]);
            effects.addElement(bullet);
        } else if (isGreater(phase, constants[13]) && isAtMost(phase, constants[11])) {
            Bullet bullet = new Bullet(this.posX, this.posY, constants[14]);
            effects.addElement(bullet);
        } else if (isPositive(phase) && isAtMost(phase, constants[13])) {
            Bullet bullet = new Bullet(this.posX, this.posY, constants[5]);
            effects.addElement(bullet);
        }

        if (isNotNull(this.launcher)) {
            int dx = this.launcher.posX - this.posX;
            // Aims at the launcher's posY minus half its height (height >> 1) rather than at posY
            // itself.
            int dy = this.launcher.posY - (this.launcher.height >> constants[2]) - this.posY;
            this.timer += constants[2];
            // Steers only while at least one offset is 16 or more and timer has not passed 60.
            if ((!isLess(FixedMath.abs(dx), constants[15])
                    || isAtLeast(FixedMath.abs(dy), constants[15]))
                    && isAtMost(this.timer, constants[16])) {
                int angle = FixedMath.atan2Table(dx, dy);
                // Turns only if the heading is off by less than 90 or the squared distance exceeds
                // constants[17]; otherwise the heading is kept.
                if (!isAtLeast(Math.abs(angle - this.heading), constants[4])
                        || isGreater(dx * dx + dy * dy, constants[17])) {
                    // Turns by the shorter way in 15-degree steps. For heading 100 and angle 130,
                    // diff 30 gives 115. For heading 10 and angle 350, diff 340 is not below 180,
                    // so the heading drops by 15. For heading 350 and angle 10, diff -340 is below
                    // -180, so it rises by 15. A diff under 15 snaps straight to the angle.
                    if (isLess(Math.abs(angle - this.heading), constants[18])) {
                        this.heading = angle;
                    } else if ((isNonNegative(angle - this.heading)
                                    && !isAtLeast(angle - this.heading, constants[8]))
                            || !isAtLeast(angle - this.heading, constants[19])) {
                        this.heading = FixedMath.normalizeAngle(this.heading + constants[18]);
                    } else {
                        this.heading = FixedMath.normalizeAngle(this.heading - constants[18]);
                    }
                }
                if (isLess(this.speed, constants[20])) {
                    this.speed += constants[21];
                }
                this.velX = this.speed * FixedMath.cos(this.heading) >> constants[0];
                this.velY = this.speed * FixedMath.sin(this.heading) >> constants[0];
                // Addition binds before the shift, so the step is (dx + velX) >> 10: dx 2048 with
                // velX 0 moves 2. The arithmetic shift rounds down, so dx -5 with velX 0 still
                // moves -1.
                int dx2 = dx + this.velX >> constants[0];
                this.posX += dx2;
                int dy2 = dy + this.velY >> constants[0];
                this.posY += dy2;
                // pick the sprite for the sector the flight direction falls into
                int direction = FixedMath.atan2Table(dx2, -dy2);
                int sector = constants[3];
                int index = constants[3];
                // Scans sectors 0..16 using bounds that are inclusive at both ends, so a value on
                // a boundary matches the lower sector first. Direction 60 lands in [52,75], sector
                // 3, giving animTable 1 and imageTable 7. A direction outside 0..370 matches
                // nothing and leaves index 0.
                for (; !isAtLeast(sector, angleThresholds.length - constants[2]); sector++) {
                    if (!isAtLeast(direction, angleThresholds[sector])
                            || !isAtMost(direction, angleThresholds[sector + constants[2]])) {
                        continue;
                    }
                    // Sector 16 (345..370) folds onto sector 0, which holds the same flight
                    // direction once it wraps past 360.
                    if (!isAtLeast(sector, constants[15])) {
                        index = sector;
                    } else {
                        index = constants[3];
                    }
                    break;
                }
                this.tableIndex = index;
                this.frameOffset = HomingMissile.animTable[this.tableIndex];
                HomingMissile.imageId = HomingMissile.imageTable[this.tableIndex];
            }
        }
        // Offsets stay 0 when mode is neither 0 nor 1, so that case reaches the steering and move
        // below with a zero offset.
        int dx = constants[3];
        int dy = constants[3];
        if (isNonZero(this.mode)) {
            if (isEqual(this.mode, constants[2])) {
                dx = this.target.posX - this.posX;
                // Aims 10 units above the target's posY.
                dy = this.target.posY - constants[0] - this.posY;
                this.timer += constants[2];
                // Arrival means both offsets are under 16, or timer is over 60. The return skips
                // the move and the trail update for this tick.
                if ((isLess(FixedMath.abs(dx), constants[15])
                        && !isAtLeast(FixedMath.abs(dy), constants[15]))
                        || isGreater(this.timer, constants[16])) {
                    this.target.visible = constants[2] != 0;
                    pendingList.removeElement(this);
                    return;
                }
            }
        } else {
            // Mode 0 reads launcher without a check, so it needs a launcher set by the first
            // constructor.
            dx = this.launcher.posX - this.posX;
            dy = this.launcher.posY - constants[0] - this.posY;
            this.timer += constants[2];
            // Launcher state 5 or 14 pulls the missile halfway in one step: a gap of 40 becomes
            // 20, and integer division turns a gap of 3 into 1. The dx and dy used for steering
            // were taken before this pull.
            if (!isNotEqual(this.launcher.state, constants[12])
                    || isEqual(this.launcher.state, constants[22])) {
                this.posX += (this.launcher.posX - this.posX) / constants[10];
                this.posY += (this.launcher.posY - this.posY) / constants[10];
            }
            // Same arrival test as mode 1, but it reports the stored start point, homing flag and
            // kind to the launcher before leaving the list.
            if ((isLess(FixedMath.abs(dx), constants[15])
                    && !isAtLeast(FixedMath.abs(dy), constants[15]))
                    || isGreater(this.timer, constants[16])) {
                this.launcher.showDamage(this.startX, this.startY,
                        isHoming, this.kind);
                pendingList.removeElement(this);
                return;
            }
        }
        // Same turning rule as the launcher block, but velX and velY are not recomputed here. In
        // mode 1 they keep the values from the constructor.
        int angle = FixedMath.atan2Table(dx, dy);
        if (!isAtLeast(Math.abs(angle - this.heading), constants[4])
                || isGreater(dx * dx + dy * dy, constants[17])) {
            if (isLess(Math.abs(angle - this.heading), constants[18])) {
                this.heading = angle;
            } else if ((isNonNegative(angle - this.heading)
                            && !isAtLeast(angle - this.heading, constants[8]))
                    || !isAtLeast(angle - this.heading, constants[19])) {
                this.heading = FixedMath.normalizeAngle(this.heading + constants[18]);
            } else {
                this.heading = FixedMath.normalizeAngle(this.heading - constants[18]);
            }
        }
        // A second move on top of the launcher-block move, so a launcher-led missile moves twice
        // per update.
        int dx2 = dx + this.velX >> constants[0];
        this.posX += dx2;
        int dy2 = dy + this.velY >> constants[0];
        this.posY += dy2;

        // Advances every trail Bullet and removes one at its index once its frameIndex passes 3.
        for (int index = constants[3]; isLess(index, effects.size()); index++) {
            Bullet bullet = (Bullet) effects.elementAt(index);
            bullet.advance();
            if (isGreater(bullet.frameIndex, constants[5])) {
                effects.removeElementAt(index);
            }
        }
    }

    public final void render(ScaledGraphics g) {
        // Homing missiles draw only a kind-specific cycling effect and return, never the sprite or
        // the trail list.
        if (isNonZero(this.isHoming ? 1 : 0)) {
            // Kind 114 uses a 7-tick cycle: ticks 0-3 draw the first effect and ticks 4-6 the
            // second.
            int cycle = Clock.tick % constants[23];
            if (isEqual(this.kind, constants[24])) {
                if (isLess(cycle, constants[14])) {
                    Renderer.drawEffect(g, constants[25], this.posX, this.posY, constants[3], constants[5]);
                } else {
                    Renderer.drawEffect(g, constants[26], this.posX, this.posY, constants[3], constants[5]);
                    return;
                }
            } else if (isEqual(this.kind, constants[27])) {
                // Period is constants[28]. Ticks 0-3 draw effect A, 4-7 effect B, 8-11 A again,
                // 12-15 effect C; any later tick in the period draws nothing.
                int frame = Clock.tick % constants[28];
                if (isLess(frame, constants[14])) {
                    Renderer.drawEffect(g, constants[29], this.posX, this.posY, constants[3], constants[5]);
                } else {
                    if (isLess(frame, constants[30])) {
                        Renderer.drawEffect(g, constants[31], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[32])) {
                        Renderer.drawEffect(g, constants[29], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[15])) {
                        Renderer.drawEffect(g, constants[33], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                }
            } else if (isEqual(this.kind, constants[34])) {
                // Period 17 with four different effects in 4-tick slices; tick 16 draws nothing.
                int frame = Clock.tick % constants[35];
                if (isLess(frame, constants[14])) {
                    Renderer.drawEffect(g, constants[36], this.posX, this.posY, constants[3], constants[5]);
                } else {
                    if (isLess(frame, constants[30])) {
                        Renderer.drawEffect(g, constants[37], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[32])) {
                        Renderer.drawEffect(g, constants[38], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[15])) {
                        Renderer.drawEffect(g, constants[39], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                }
            } else if (isEqual(this.kind, constants[40])) {
                int frame = Clock.tick % constants[28];
                if (isLess(frame, constants[14])) {
                    Renderer.drawEffect(g, constants[41], this.posX, this.posY, constants[3], constants[5]);
                } else {
                    if (isLess(frame, constants[30])) {
                        Renderer.drawEffect(g, constants[31], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[32])) {
                        Renderer.drawEffect(g, constants[42], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[15])) {
                        Renderer.drawEffect(g, constants[33], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                }
            } else if (!isNotEqual(this.kind, constants[43])
                    || isEqual(this.kind, constants[44])) {
                int frame = Clock.tick % constants[28];
                if (isLess(frame, constants[14])) {
                    Renderer.drawEffect(g, constants[41], this.posX, this.posY, constants[3], constants[5]);
                } else {
                    if (isLess(frame, constants[30])) {
                        Renderer.drawEffect(g, constants[31], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[32])) {
                        Renderer.drawEffect(g, constants[42], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                    if (isLess(frame, constants[15])) {
                        Renderer.drawEffect(g, constants[33], this.posX, this.posY, constants[3], constants[5]);
                        return;
                    }
                }
            }
            return;
        }
        // Above 100 the source region is 31 wide and 23 high at row y = frameOffset * 23, so
        // frameOffset 2 reads from y 46. Lower bands draw a fixed 14x14 or 8x8 region at the
        // origin, and phase 0 or below draws no sprite. Every band uses the shared imageId
        // transform.
        if (isGreater(phase, constants[9])) {
            g.drawRegion(World.image, constants[3], this.frameOffset * constants[45], constants[46], constants[45], HomingMissile.imageId, this.posX, this.posY, constants[3]);
        } else if (isGreater(phase, constants[11])
                && isAtMost(phase, constants[9])) {
            g.drawRegion(World.image, constants[3], constants[3], constants[22], constants[22], HomingMissile.imageId, this.posX, this.posY, constants[3]);
        } else if (isGreater(phase, constants[13])
                && isAtMost(phase, constants[11])) {
            g.drawRegion(World.image, constants[3], constants[3], constants[30], constants[30], HomingMissile.imageId, this.posX, this.posY, constants[3]);
        } else if (isPositive(phase) && isAtMost(phase, constants[13])) {
            g.drawRegion(World.image, constants[3], constants[3], constants[30], constants[30], HomingMissile.imageId, this.posX, this.posY, constants[3]);
        }
        // The list is shared, so each non-homing missile's render draws every trail Bullet,
        // including those left by other missiles.
        for (int index = constants[3]; isLess(index, effects.size()); index++) {
            Object effect = effects.elementAt(index);
            if (isNotNull(effect)) {
                ((Bullet) effect).draw(g);
            }
        }
    }

    /** Sets the heading and recomputes the velocity. */
    private void setHeading(int angle) {
        this.heading = angle;
        // Uses the current speed, so the target constructor recomputes velocity again after it
        // resets speed.
        this.velX = this.speed * FixedMath.cos(this.heading) >> constants[0];
        this.velY = this.speed * FixedMath.sin(this.heading) >> constants[0];
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Entries from 47 upward are read only by cinitclone, as table sizes, indices and sector
     * bounds.
     */
    private static void initConstants() {
        constants = new int[73];
        constants[0] = 10;
        constants[1] = 0x2b92 & ~0x2a92;
        constants[2] = 1;
        constants[3] = 0;
        constants[4] = 90;
        constants[5] = 3;
        constants[6] = 240;
        constants[7] = 0x7bff & ~0x7ad3;
        constants[8] = 180;
        constants[9] = 100;
        constants[10] = 2;
        constants[11] = 50;
        constants[12] = 5;
        constants[13] = 30;
        constants[14] = 4;
        constants[15] = 16;
        constants[16] = 60;
        constants[17] = 0x7f6c & ~0x6f6c;
        constants[18] = 15;
        constants[19] = -180;
        constants[20] = 8192;
        constants[21] = 1024;
        constants[22] = 14;
        constants[23] = 7;
        constants[24] = 114;
        constants[25] = 1299;
        constants[26] = 1307;
        constants[27] = 115;
        constants[28] = 1 ^ 6 + 15;
        constants[29] = 1379;
        constants[30] = 7 + 0 + 1;
        constants[31] = 1380;
        constants[32] = 12;
        constants[33] = 1382;
        constants[34] = 116;
        constants[35] = 17;
        constants[36] = 1399;
        constants[37] = 1400;
        constants[38] = 0x7d7d & ~0x7804;
        constants[39] = 1402;
        constants[40] = 139;
        constants[41] = 1459;
        constants[42] = 1461;
        constants[43] = 144;
        constants[44] = 163;
        constants[45] = 23;
        constants[46] = 31;
        constants[47] = 25;
        constants[48] = 6;
        constants[49] = 9;
        constants[50] = 11;
        constants[51] = 13;
        constants[52] = 18;
        constants[53] = 19;
        constants[54] = 21;
        constants[55] = 22;
        constants[56] = 24;
        constants[57] = 37;
        constants[58] = 52;
        constants[59] = 75;
        constants[60] = 105;
        constants[61] = 127;
        constants[62] = 142;
        constants[63] = 165;
        constants[64] = 195;
        constants[65] = 217;
        constants[66] = 232;
        constants[67] = 255;
        constants[68] = 0x17dd & ~0x16c0;
        constants[69] = 307;
        constants[70] = 322;
        constants[71] = 345;
        constants[72] = 370;
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    private static boolean isAtMost(int value, int threshold) {
        return value <= threshold;
    }

    /**
     * Must run before any instance exists. It also replaces effects with an empty Vector and sets
     * imageId to 0, so calling it again drops any existing trail.
     */
    public static void cinitclone() {
        initConstants();
        effects = new Vector();
        imageId = constants[3];
        // Example lookups: index 6 gives 2, index 7 gives 1 and index 8 gives 0, repeating every
        // four entries.
        byte[] animArr = HomingMissile.animTable = new byte[constants[47]];
        animArr[constants[3]] = (byte) constants[3];
        animArr[constants[2]] = (byte) constants[2];
        animArr[constants[10]] = (byte) constants[10];
        animArr[constants[5]] = (byte) constants[2];
        animArr[constants[14]] = (byte) constants[3];
        animArr[constants[12]] = (byte) constants[2];
        animArr[constants[48]] = (byte) constants[10];
        animArr[constants[23]] = (byte) constants[2];
        animArr[constants[30]] = (byte) constants[3];
        animArr[constants[49]] = (byte) constants[2];
        animArr[constants[0]] = (byte) constants[10];
        animArr[constants[50]] = (byte) constants[2];
        animArr[constants[32]] = (byte) constants[3];
        animArr[constants[51]] = (byte) constants[2];
        animArr[constants[22]] = (byte) constants[10];
        animArr[constants[18]] = (byte) constants[2];
        animArr[constants[15]] = (byte) constants[3];
        animArr[constants[35]] = (byte) constants[2];
        animArr[constants[52]] = (byte) constants[10];
        animArr[constants[53]] = (byte) constants[2];
        animArr[constants[28]] = (byte) constants[3];
        animArr[constants[54]] = (byte) constants[2];
        animArr[constants[55]] = (byte) constants[10];
        animArr[constants[45]] = (byte) constants[2];
        animArr[constants[56]] = (byte) constants[3];
        // One transform code per sector 0..15, passed to drawRegion as imageId; for example
        // sectors 4-6 all give 6.
        int[] imageArr = HomingMissile.imageTable = new int[constants[15]];
        imageArr[constants[3]] = constants[3];
        imageArr[constants[2]] = constants[3];
        imageArr[constants[10]] = constants[3];
        imageArr[constants[5]] = constants[23];
        imageArr[constants[14]] = constants[48];
        imageArr[constants[12]] = constants[48];
        imageArr[constants[48]] = constants[48];
        imageArr[constants[23]] = constants[10];
        imageArr[constants[30]] = constants[10];
        imageArr[constants[49]] = constants[5];
        imageArr[constants[0]] = constants[5];
        imageArr[constants[50]] = constants[14];
        imageArr[constants[32]] = constants[12];
        imageArr[constants[51]] = constants[12];
        imageArr[constants[22]] = constants[12];
        imageArr[constants[18]] = constants[2];
        // Index 13 is the only bound built from a masked expression; every bound is read in pairs
        // by the sector scan in update.
        int[] thresholds = HomingMissile.angleThresholds = new int[constants[52]];
        thresholds[constants[3]] = constants[3];
        thresholds[constants[2]] = constants[18];
        thresholds[constants[10]] = constants[57];
        thresholds[constants[5]] = constants[58];
        thresholds[constants[14]] = constants[59];
        thresholds[constants[12]] = constants[60];
        thresholds[constants[48]] = constants[61];
        thresholds[constants[23]] = constants[62];
        thresholds[constants[30]] = constants[63];
        thresholds[constants[49]] = constants[64];
        thresholds[constants[0]] = constants[65];
        thresholds[constants[50]] = constants[66];
        thresholds[constants[32]] = constants[67];
        thresholds[constants[51]] = constants[68];
        thresholds[constants[22]] = constants[69];
        thresholds[constants[18]] = constants[70];
        thresholds[constants[15]] = constants[71];
        thresholds[constants[35]] = constants[72];
    }

    /**
     * Starts in mode 0; the launcher supplies both the goal and the showDamage callback.
     */
    private HomingMissile(int x, int y, boolean homing, int kind, int startX, int startY, Actor launcher) {
        this.mode = constants[3];
        this.posX = x;
        this.posY = y;
        this.isHoming = homing;
        this.kind = kind;
        this.startX = startX;
        this.startY = startY;
        this.launcher = launcher;
        // Heading is shotCount times 90, so a shotCount of 1 gives 90.
        if (isNonZero(homing ? 1 : 0)) {
            setHeading(this.shotCount * constants[4]);
            this.shotCount += constants[2];
            if (isGreater(this.shotCount, constants[5])) {
                this.shotCount = constants[2];
            }
        } else if (isGreater(this.posX, launcher.posX)) {
            setHeading(constants[6]);
        } else {
            setHeading(constants[7]);
        }
    }

    /**
     * The side-based setHeading is overwritten below, so every target-mode missile starts at
     * heading 180 with velocity from the reset speed.
     */
    private HomingMissile(int x, int y, Target target) {
        this.mode = constants[2];
        this.posX = x;
        this.posY = y;
        this.target = target;
        if (isGreater(this.posX, target.posX)) {
            setHeading(constants[6]);
        } else {
            setHeading(constants[7]);
        }
        this.speed = (short) constants[1];
        this.heading = constants[8];
        this.velX = this.speed * FixedMath.cos(this.heading) >> constants[0];
        this.velY = this.speed * FixedMath.sin(this.heading) >> constants[0];
    }

    /**
     * Queues the missile on pendingList; update removes it from the same list once it reaches the
     * target.
     */
    public static void spawn(int x, int y, Target target) {
        pendingList.addElement(new HomingMissile(x, y, target));
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    public static void spawnFromLauncher(int x, int y, boolean isHoming, short phase, int kind, int startX, int startY, Actor launcher) {
        // Set before construction and shared, so the new band also changes the trail and sprite of
        // missiles already in flight.
        HomingMissile.phase = phase;
        pendingList.addElement(new HomingMissile(x, y, isHoming, kind, startX, startY, launcher));
    }

    public static void clears() {
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }
}
