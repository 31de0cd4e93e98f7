/*
 * Drives homing projectiles that are queued on the shared pendingList. spawn creates one that
 * flies toward a Waypoint and, on arrival or timeout, sets that waypoint visible. spawnAnchored
 * creates one that chases an Actor and, on arrival or timeout, passes the stored home position,
 * friendly flag and variant to the actor's receive. Each update turns the heading in 15-degree
 * steps toward the target, moves by the offset plus velocity shifted right by 10, and appends a
 * trail Bullet to a static list shared by all instances. The static stage, set by the latest
 * spawnAnchored call, picks the trail kind and body size for every seeker at once, and tables
 * built in cinitclone map the direction of travel to a frame and a draw argument.
 */
import java.util.Vector;

public final class Seeker extends Scene {
    private int x;
    private int y;
    /**
     * Multiplied by cos/sin and shifted right by 10 to give velX/velY. In the anchored branch it
     * grows by 1024 while below 8192, so from 256 it stops at 8448.
     */
    private short speed = 256;
    private Waypoint waypoint;
    /**
     * 0 means the seeker chases anchor and 1 means it chases waypoint. Only the constructors set
     * it.
     */
    private int state;
    /**
     * 18 ascending angle bounds from 0 to 370. Bin i covers lookupTable[i] through
     * lookupTable[i+1], both ends inclusive.
     */
    private static int[] lookupTable;
    private int velX;
    private int velY;
    /**
     * Frame number per direction bin, repeating 0,1,2,1.
     */
    private static byte[] frameTable;
    private int frame = 0;
    private int index;
    /**
     * Per-bin value that render passes to drawRegion through the static sprite field.
     */
    private static int[] paletteTable;
    private int phase = 1;
    private int angle;
    /**
     * Chooses between the blinking Sprites icons and the Images.seeker body in render, and is
     * handed on to anchor.receive.
     */
    private boolean friendly;
    private Actor anchor;
    private int variant;
    private int homeX;
    private int homeY;
    /**
     * Static, so trail parts from every Seeker share this one list.
     */
    private static Vector parts;
    /**
     * Compared against 60 to end a chase that never gets within 16 units.
     */
    private int ticks;
    private static int stage;
    /**
     * Static, so the last seeker to pick a direction bin sets the draw argument for all of them.
     */
    private static int sprite;
    private static int[] constants;

    private static boolean isNotNull(Object ref) { return ref != null; }

    static {
        // cinitclone must run here, before any constructor, because constructors and setHeading
        // read constants.
        Static.regClass(186);
        cinitclone();
    }

    public final void update() {
        // Emit a trail part whose kind depends on the current stage.
        if (this.isGreater(stage, constants[9])) {
            // Stage above 100 gives kind 2, 51 to 100 kind 5, 31 to 50 kind 4, and 1 to 30 kind 3.
            // Stage 0 or below adds nothing.
            Bullet trail = new Bullet(this.x, this.y, constants[10]);
            parts.addElement(trail);
        } else if (this.isGreater(stage, constants[11]) && this.isAtMost(stage, constants[9])) {
            Bullet trail = new Bullet(this.x, this.y, constants[12]);
            parts.addElement(trail);
        } else if (this.isGreater(stage, constants[13]) && this.isAtMost(stage, constants[11])) {
            Bullet trail = new Bullet(this.x, this.y, constants[14]);
            parts.addElement(trail);
        } else if (this.isPositive(stage) && this.isAtMost(stage, constants[13])) {
            Bullet trail = new Bullet(this.x, this.y, constants[5]);
            parts.addElement(trail);
        }

        // Waypoint seekers have a null anchor and skip this block. The aim point is half the
        // actor's height above its posY.
        if (this.isNotNull(this.anchor)) {
            int dx = this.anchor.posX - this.x;
            int dy = this.anchor.posY - (this.anchor.height >> constants[2]) - this.y;
            // The state-0 branch below also increments ticks, so anchored seekers count two per
            // update and time out after about 30 updates.
            this.ticks += constants[2];
            // Steers only while the seeker is not within 16 on both axes and has not timed out.
            if ((!this.isLess(FixedMath.abs(dx), constants[15]) || this.isAtLeast(FixedMath.abs(dy), constants[15])) && this.isAtMost(this.ticks, constants[16])) {
                int target = FixedMath.atan2(dx, dy);
                int delta;
                // Turns only if the target is within 90 degrees of the heading or farther than 64
                // units (squared distance 4096). A gap under 15 snaps to the target, for example
                // angle 90 and target 100. Otherwise the heading steps 15 degrees.
                if (!this.isAtLeast(Math.abs(target - this.angle), constants[4]) || this.isGreater(dx * dx + dy * dy, constants[17])) {
                    if (this.isLess(Math.abs(target - this.angle), constants[18])) {
                        this.angle = target;
                    } else if ((!this.isNonNegative(target - this.angle) || this.isAtLeast(target - this.angle, constants[8])) && this.isAtLeast(target - this.angle, constants[19])) {
                        this.angle = FixedMath.normalizeDegrees(this.angle - constants[18]);
                    } else {
                        this.angle = FixedMath.normalizeDegrees(this.angle + constants[18]);
                    }
                }

                if (this.isLess(this.speed, constants[20])) {
                    this.speed += constants[21];
                }

                this.velX = this.speed * FixedMath.cos(this.angle) >> constants[0];
                this.velY = this.speed * FixedMath.sin(this.angle) >> constants[0];
                // The addition binds before the shift, so the step is (dx+velX)>>10. Example: dx
                // 2048 and velX 0 give a step of 2.
                delta = dx + this.velX >> constants[0];
                this.x += delta;
                int deltaY = dy + this.velY >> constants[0];
                this.y += deltaY;
                // Facing comes from the step actually taken, with y negated, so the frame follows
                // real motion rather than the aimed angle.
                int facing = FixedMath.atan2(delta, -deltaY);
                int newIndex = constants[3];
                int i;
                // Pick the direction bin that contains the facing angle.
                for(i = constants[3]; !this.isAtLeast(i, lookupTable.length - constants[2]); ++i) {
                    // Bin 16 (345 to 370) folds into bin 0, so both sides of 0 share a frame. A
                    // facing on a bound picks the lower bin, and one outside 0 to 370 leaves index
                    // 0. Example: facing 100 lies in 75 to 105, giving bin 4, frame 0 and sprite
                    // 6.
                    if (this.isAtLeast(facing, lookupTable[i]) && this.isAtMost(facing, lookupTable[i + constants[2]])) {
                        if (this.isAtLeast(i, constants[15])) {
                            newIndex = constants[3];
                            break;
                        }

                        newIndex = i;
                        break;
                    }
                }

                this.index = newIndex;
                this.frame = frameTable[this.index];
                sprite = paletteTable[this.index];
            }
        }

        // Stays 0 for a state other than 0 or 1, so only the current velocity moves the seeker.
        int dx = constants[3];
        int dy = constants[3];
        if (this.isNonZero(this.state)) {
            if (this.isEqual(this.state, constants[2])) {
                // The target point sits 10 above the waypoint's posY.
                dx = this.waypoint.posX - this.x;
                dy = this.waypoint.posY - constants[0] - this.y;
                ++this.ticks;
                if (this.isLess(FixedMath.abs(dx), constants[15]) && !this.isAtLeast(FixedMath.abs(dy), constants[15]) || this.isGreater(this.ticks, constants[16])) {
                    // Sets visible to true (1 != 0). The return skips movement and trail upkeep
                    // for this final update.
                    this.waypoint.visible = constants[2] != 0;
                    pendingList.removeElement(this);
                    return;
                }
            }
        } else {
            dx = this.anchor.posX - this.x;
            dy = this.anchor.posY - constants[0] - this.y;
            ++this.ticks;
            // An anchor in state 5 or 14 pulls the seeker half the remaining distance. dx and dy
            // were taken before this pull, so the steering below uses the earlier offset.
            if (!this.notEquals(this.anchor.state, constants[12]) || this.isEqual(this.anchor.state, constants[22])) {
                this.x += (this.anchor.posX - this.x) / constants[10];
                this.y += (this.anchor.posY - this.y) / constants[10];
            }

            // Same arrival test as the waypoint case. The actor receives the home coordinates,
            // friendly flag and variant given at spawn.
            if (this.isLess(FixedMath.abs(dx), constants[15]) && !this.isAtLeast(FixedMath.abs(dy), constants[15]) || this.isGreater(this.ticks, constants[16])) {
                this.anchor.receive(this.homeX, this.homeY, this.friendly, this.variant);
                pendingList.removeElement(this);
                return;
            }
        }

        label163:
        {
            // Uses the same turning rule as the anchored block. For anchored seekers this is a
            // second turn within one update.
            int target = FixedMath.atan2(dx, dy);
            if (!this.isAtLeast(Math.abs(target - this.angle), constants[4]) || this.isGreater(dx * dx + dy * dy, constants[17])) {
                if (this.isLess(Math.abs(target - this.angle), constants[18])) {
                    this.angle = target;
                    break label163;
                }

                if ((!this.isNonNegative(target - this.angle) || this.isAtLeast(target - this.angle, constants[8])) && this.isAtLeast(target - this.angle, constants[19])) {
                    this.angle = FixedMath.normalizeDegrees(this.angle - constants[18]);
                    break label163;
                }

                this.angle = FixedMath.normalizeDegrees(this.angle + constants[18]);
            }
        }

        // velX/velY are as last set by setHeading, a constructor or the anchored block. A waypoint
        // seeker keeps its constructor velocity, and an anchored one moves twice per update.
        int delta = dx + this.velX >> constants[0];
        this.x += delta;
        int deltaY = dy + this.velY >> constants[0];
        this.y += deltaY;
        int idx = constants[3];

        // Every seeker's update advances the whole shared list. A part is dropped once its
        // frameIndex passes 3.
        while(this.isLess(idx, parts.size())) {
            Bullet part;
            (part = (Bullet)parts.elementAt(idx)).advance();
            if (this.isGreater(part.frameIndex, constants[5])) {
                parts.removeElementAt(idx);
            }

            ++idx;
        }

    }

    public final void render(Painter g) {
        // Friendly seekers draw a cycling icon chosen by variant and never draw the shared trail
        // parts.
        if (this.isNonZero(this.friendly ? 1 : 0)) {
            // For variant 114, frames 0 to 3 of each 7 show icon 1299 and frames 4 to 6 show 1307.
            int blinkRate = GameCanvas.frameCount % constants[23];
            if (this.isEqual(this.variant, constants[24])) {
                if (this.isLess(blinkRate, constants[14])) {
                    Sprites.draw(g, constants[25], this.x, this.y, constants[3], constants[5]);
                } else {
                    Sprites.draw(g, constants[26], this.x, this.y, constants[3], constants[5]);
                }
            } else if (this.isEqual(this.variant, constants[27])) {
                int cycle;
                // Cycle of 20 frames: 1379, 1380, 1379 and 1382 for 4 frames each, then nothing
                // for frames 16 to 19.
                if (this.isLess(cycle = GameCanvas.frameCount % constants[28], constants[14])) {
                    Sprites.draw(g, constants[29], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[30])) {
                    Sprites.draw(g, constants[31], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[32])) {
                    Sprites.draw(g, constants[29], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[15])) {
                    Sprites.draw(g, constants[33], this.x, this.y, constants[3], constants[5]);
                }
            } else if (this.isEqual(this.variant, constants[34])) {
                int cycle;
                // Cycle of 17 frames: four icons for 4 frames each, then nothing on frame 16.
                if (this.isLess(cycle = GameCanvas.frameCount % constants[35], constants[14])) {
                    Sprites.draw(g, constants[36], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[30])) {
                    Sprites.draw(g, constants[37], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[32])) {
                    Sprites.draw(g, constants[38], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[15])) {
                    Sprites.draw(g, constants[39], this.x, this.y, constants[3], constants[5]);
                }
            } else if (this.isEqual(this.variant, constants[40])) {
                int cycle;
                // Same timing as variant 115, with 1459 and 1461 in place of 1379.
                if (this.isLess(cycle = GameCanvas.frameCount % constants[28], constants[14])) {
                    Sprites.draw(g, constants[41], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[30])) {
                    Sprites.draw(g, constants[31], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[32])) {
                    Sprites.draw(g, constants[42], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[15])) {
                    Sprites.draw(g, constants[33], this.x, this.y, constants[3], constants[5]);
                }
            } else if (!this.notEquals(this.variant, constants[43]) || this.isEqual(this.variant, constants[44])) {
                int cycle;
                if (this.isLess(cycle = GameCanvas.frameCount % constants[28], constants[14])) {
                    Sprites.draw(g, constants[41], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[30])) {
                    Sprites.draw(g, constants[31], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[32])) {
                    Sprites.draw(g, constants[42], this.x, this.y, constants[3], constants[5]);
                } else if (this.isLess(cycle, constants[15])) {
                    Sprites.draw(g, constants[33], this.x, this.y, constants[3], constants[5]);
                }
            }

        } else {
            if (this.isGreater(stage, constants[9])) {
                // Above stage 100, the offset frame*23 selects one of three 23-unit strips with
                // extents 31 and 23. Lower stages draw a fixed 14 or 8 square from the origin, and
                // stage 0 or below draws no body.
                g.drawRegion(Images.seeker, constants[3], this.frame * constants[45], constants[46], constants[45], sprite, this.x, this.y, constants[3]);
            } else if (this.isGreater(stage, constants[11]) && this.isAtMost(stage, constants[9])) {
                g.drawRegion(Images.seeker, constants[3], constants[3], constants[22], constants[22], sprite, this.x, this.y, constants[3]);
            } else if (this.isGreater(stage, constants[13]) && this.isAtMost(stage, constants[11])) {
                g.drawRegion(Images.seeker, constants[3], constants[3], constants[30], constants[30], sprite, this.x, this.y, constants[3]);
            } else if (this.isPositive(stage) && this.isAtMost(stage, constants[13])) {
                g.drawRegion(Images.seeker, constants[3], constants[3], constants[30], constants[30], sprite, this.x, this.y, constants[3]);
            }

            int i = constants[3];

            // The list is shared, so each non-friendly seeker draws every seeker's trail parts.
            // Null entries are skipped.
            while(this.isLess(i, parts.size())) {
                Bullet part;
                if (this.isNotNull(part = (Bullet)parts.elementAt(i))) {
                    part.draw(g);
                }

                ++i;
            }

        }
    }

    /**
     * Recomputes velocity from the current speed, so calling it before changing speed leaves
     * velX/velY at the old magnitude.
     */
    private void setHeading(int deg) {
        this.angle = deg;
        this.velX = this.speed * FixedMath.cos(deg) >> constants[0];
        this.velY = this.speed * FixedMath.sin(deg) >> constants[0];
    }

    private static boolean isPositive(int n) { return n > 0; }

    private static boolean notEquals(int x, int y) { return x != y; }

    private static boolean isEqual(int x, int y) { return x == y; }

    private static void initConstants() {
        // The 73 values feed the logic, with indexes 47 to 72 used mainly to build the tables in
        // cinitclone.
        constants = new int[73];
        constants[0] = 10;
        constants[1] = 256;
        constants[2] = 1;
        constants[3] = 0;
        constants[4] = 90;
        constants[5] = 3;
        constants[6] = 240;
        constants[7] = 300;
        constants[8] = 180;
        constants[9] = 100;
        constants[10] = 2;
        constants[11] = 50;
        constants[12] = 5;
        constants[13] = 30;
        constants[14] = 4;
        constants[15] = 16;
        constants[16] = 60;
        constants[17] = 4096;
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
        constants[28] = 20;
        constants[29] = 1379;
        constants[30] = 8;
        constants[31] = 1380;
        constants[32] = 12;
        constants[33] = 1382;
        constants[34] = 116;
        constants[35] = 17;
        constants[36] = 1399;
        constants[37] = 1400;
        constants[38] = 1401;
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
        constants[68] = 285;
        constants[69] = 307;
        constants[70] = 322;
        constants[71] = 345;
        constants[72] = 370;
    }

    private static boolean isAtLeast(int a, int b) { return a >= b; }

    private static boolean isAtMost(int a, int b) { return a <= b; }

    public static void clears() {
    }

    /**
     * Rebuilds every table and replaces parts with an empty list, so calling it again drops
     * pending trail parts and resets sprite to 0.
     */
    public static void cinitclone() {
        initConstants();
        parts = new Vector();
        sprite = constants[3];
        // 25 entries repeating 0,1,2,1, of which only indexes 0 to 15 are reachable from update.
        byte[] frames = new byte[constants[47]];
        frames[constants[3]] = (byte)constants[3];
        frames[constants[2]] = (byte)constants[2];
        frames[constants[10]] = (byte)constants[10];
        frames[constants[5]] = (byte)constants[2];
        frames[constants[14]] = (byte)constants[3];
        frames[constants[12]] = (byte)constants[2];
        frames[constants[48]] = (byte)constants[10];
        frames[constants[23]] = (byte)constants[2];
        frames[constants[30]] = (byte)constants[3];
        frames[constants[49]] = (byte)constants[2];
        frames[constants[0]] = (byte)constants[10];
        frames[constants[50]] = (byte)constants[2];
        frames[constants[32]] = (byte)constants[3];
        frames[constants[51]] = (byte)constants[2];
        frames[constants[22]] = (byte)constants[10];
        frames[constants[18]] = (byte)constants[2];
        frames[constants[15]] = (byte)constants[3];
        frames[constants[35]] = (byte)constants[2];
        frames[constants[52]] = (byte)constants[10];
        frames[constants[53]] = (byte)constants[2];
        frames[constants[28]] = (byte)constants[3];
        frames[constants[54]] = (byte)constants[2];
        frames[constants[55]] = (byte)constants[10];
        frames[constants[45]] = (byte)constants[2];
        frames[constants[56]] = (byte)constants[3];
        frameTable = frames;
        // 16 entries, enough because bin 16 is folded into bin 0 before lookup.
        int[] palette = new int[constants[15]];
        palette[constants[3]] = constants[3];
        palette[constants[2]] = constants[3];
        palette[constants[10]] = constants[3];
        palette[constants[5]] = constants[23];
        palette[constants[14]] = constants[48];
        palette[constants[12]] = constants[48];
        palette[constants[48]] = constants[48];
        palette[constants[23]] = constants[10];
        palette[constants[30]] = constants[10];
        palette[constants[49]] = constants[5];
        palette[constants[0]] = constants[5];
        palette[constants[50]] = constants[14];
        palette[constants[32]] = constants[12];
        palette[constants[51]] = constants[12];
        palette[constants[22]] = constants[12];
        palette[constants[18]] = constants[2];
        paletteTable = palette;
        // Bounds 0, 15, 37, 52, 75, 105 and so on up to 345 and 370, which give 17 bins.
        int[] lut = new int[constants[52]];
        lut[constants[3]] = constants[3];
        lut[constants[2]] = constants[18];
        lut[constants[10]] = constants[57];
        lut[constants[5]] = constants[58];
        lut[constants[14]] = constants[59];
        lut[constants[12]] = constants[60];
        lut[constants[48]] = constants[61];
        lut[constants[23]] = constants[62];
        lut[constants[30]] = constants[63];
        lut[constants[49]] = constants[64];
        lut[constants[0]] = constants[65];
        lut[constants[50]] = constants[66];
        lut[constants[32]] = constants[67];
        lut[constants[51]] = constants[68];
        lut[constants[22]] = constants[69];
        lut[constants[18]] = constants[70];
        lut[constants[15]] = constants[71];
        lut[constants[35]] = constants[72];
        lookupTable = lut;
    }

    /**
     * Anchored seeker with state 0. parent is dereferenced when enemy is false, and update reads
     * it for every anchored seeker.
     */
    private Seeker(int x, int y, boolean enemy, int variant, int pairX, int pairY, Actor parent) {
        this.state = constants[3];
        this.x = x;
        this.y = y;
        this.friendly = enemy;
        this.variant = variant;
        this.homeX = pairX;
        this.homeY = pairY;
        this.anchor = parent;
        // phase is a fresh instance field starting at 1, so this heading is 90 and phase then
        // becomes 2.
        if (this.isNonZero(enemy ? 1 : 0)) {
            this.setHeading(this.phase * constants[4]);
            ++this.phase;
            if (this.isGreater(this.phase, constants[5])) {
                this.phase = constants[2];
            }
        } else if (this.isGreater(x, parent.posX)) {
            this.setHeading(constants[6]);
        } else {
            this.setHeading(constants[7]);
        }

    }

    /**
     * Waypoint seeker with state 1. update reads target's position each tick.
     */
    private Seeker(int x, int y, Waypoint target) {
        this.state = constants[2];
        this.x = x;
        this.y = y;
        this.waypoint = target;
        if (this.isGreater(x, target.posX)) {
            this.setHeading(constants[6]);
        } else {
            this.setHeading(constants[7]);
        }

        // Resets speed to 256 and the angle to 180 and recomputes velocity, so the start velocity
        // comes from angle 180 whichever heading the branch above chose.
        this.speed = (short)constants[1];
        this.angle = constants[8];
        this.velX = this.speed * FixedMath.cos(this.angle) >> constants[0];
        this.velY = this.speed * FixedMath.sin(this.angle) >> constants[0];
    }

    public static void spawn(int x, int y, Waypoint target) {
        // The seeker only runs once whatever processes pendingList calls its update and render.
        pendingList.addElement(new Seeker(x, y, target));
    }

    private static boolean isNonNegative(int n) { return n >= 0; }

    public static void spawnAnchored(int x, int y, boolean enemy, short magnitude, int variant, int pairX, int pairY, Actor parent) {
        // stage is static, so this immediately changes the trail kind and body size of every live
        // seeker.
        stage = magnitude;
        pendingList.addElement(new Seeker(x, y, enemy, variant, pairX, pairY, parent));
    }

    private static boolean isGreater(int a, int b) { return a > b; }

    private static boolean isLess(int a, int b) { return a < b; }

    private static boolean isNonZero(int n) { return n != 0; }
}
