/*
 * Moves a shot that first flies on an arc and then steers toward the first entry of World.actors
 * until it hits it. A state of 1 to 3 means the arc phase. In that phase gravity adds 2 to velY
 * each tick and velX is pulled toward the range -2..2. When velY reaches 6, the shot switches to
 * homing by setting state to 0 or 4. In the homing phase, velocity is recomputed every tick from
 * atan2 of the offset to the target, and the shot leaves World.projectiles once it is inside the
 * target's box.
 */
package game;

public final class HomingShot {
    private int angle;
    private int velX;
    private int velY;
    private int x;
    private int y;
    private int state;
    private int targetX;
    private int targetY;
    private int frame;
    private static int[] constants;
    private static int[] constants2;

    public final void update() {
        if (HomingShot.isPositive(this.state) && HomingShot.isLess(this.state, constants2[0])) {
            this.x += this.velX;
            this.y += this.velY;
            this.velY += constants2[1];
            // Damping example: a velX of -5 becomes -4, then -3, then stays at -2; values already
            // inside -2..2 are left alone.
            if (HomingShot.isLess(this.velX, constants2[2])) {
                this.velX += constants2[3];
            }
            if (HomingShot.isGreater(this.velX, constants2[1])) {
                this.velX -= constants2[3];
            }
            // This is an equality test: starting from a velY of 0, the third tick brings it to 6
            // and triggers the switch.
            if (HomingShot.isEqual(this.velY, constants2[4])) {
                // State 2 goes to 0 and the other arc states go to 4; both values fall into the
                // homing branch.
                if (HomingShot.isEqual(this.state, constants2[1])) {
                    this.state = constants2[5];
                } else {
                    this.state = constants2[0];
                }
                this.angle = constants2[6];
                this.velX = MathUtil.sinScaled(MathUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.angle);
                this.velY = MathUtil.cosScaled(MathUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.angle);
            }
        } else {
            // Homing always chases element 0 of World.actors and aims at its vertical middle.
            Actor target = (Actor)World.actors.elementAt(constants2[5]);
            this.targetX = target.posX;
            this.targetY = target.posY - target.height / 2;
            this.x += this.velX;
            this.y += this.velY;
            // angle grows by 1 each tick and is passed as the second argument to sinScaled and
            // cosScaled.
            this.angle += constants2[3];
            this.velX = MathUtil.sinScaled(MathUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.angle);
            this.velY = MathUtil.cosScaled(MathUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.angle);
            this.frame += constants2[3];
            // frame cycles 0..3, wrapping when it reaches constants[0], which is 4.
            if (HomingShot.isEqual(this.frame, constants[constants2[5]])) {
                this.frame = constants2[5];
            }
            // The hit test is strict: the shot must lie inside half the target's width and half
            // its height around the aim point.
            if (HomingShot.isLess(this.x, this.targetX + target.width / 2) && HomingShot.isGreater(this.x, this.targetX - target.width / 2) && HomingShot.isLess(this.y, this.targetY + target.height / 2) && HomingShot.isGreater(this.y, this.targetY - target.height / 2)) {
                World.projectiles.removeElement(this);
            }
        }
    }

    public static void cinitclone() {
        HomingShot.clinit();
        // constants ends up as the last array built, {4, 1, 4}.
        int[] nArray = new int[constants2[7]];
        nArray[constants2[5]] = constants2[8];
        nArray[constants2[3]] = constants2[9];
        nArray[constants2[1]] = constants2[6];
        nArray = new int[constants2[7]];
        nArray[constants2[5]] = constants2[8];
        nArray[constants2[3]] = constants2[9];
        nArray[constants2[1]] = constants2[6];
        nArray = new int[constants2[7]];
        nArray[constants2[5]] = constants2[0];
        nArray[constants2[3]] = constants2[3];
        nArray[constants2[1]] = constants2[0];
        constants = nArray;
    }

    private static boolean isPositive( int j ) {
        return j > 0;
    }

    private static boolean isLess( int j , int k ) {
        return j < k;
    }

    private static void clinit() {
        int[] nArray = new int[10];
        nArray[0] = 4;
        nArray[1] = 2;
        nArray[2] = -2;
        nArray[3] = 1;
        nArray[4] = 6;
        nArray[5] = 0;
        nArray[6] = 11;
        nArray[7] = 3;
        nArray[8] = 10;
        nArray[9] = 5;
        constants2 = nArray;
    }

    private static boolean isEqual( int j , int k ) {
        return j == k;
    }

    public static void clears() {
    }

    private static boolean isGreater( int j , int k ) {
        return j > k;
    }

    static {
        Static.regClass(48);
        HomingShot.cinitclone();
    }
}
