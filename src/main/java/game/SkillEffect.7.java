package game;

public final class SkillEffect
extends SpriteGroup {
    public static SpriteData[] animationSets;
    public int facing = SkillEffect.constants9[0];
    public int skillId;
    public boolean active;
    public boolean active2;
    private long startTime;
    private int currentFrame;
    private int frameIndex;
    private int animIndex;
    private Actor attackEffect;
    private SkillEffect parent;
    private Actor pendingTarget;
    public int posX;
    public int posY;
    public int targetX;
    public int targetY;
    private int radius;
    public int hitPoints;
    private TemplateEntry animation;
    public boolean dead;
    public boolean blocked;
    private int phase;
    private int phase2;
    private byte direction;
    private byte attackDelay;
    private short soundId;
    public int width;
    public short anchorX;
    private static int[] constants9;

    public final void paintBottom(ScaledGraphics g, int x, int y) {
        try {
            int i;
            // Each call draws only the current frame's parts whose byteData3 entry is zero. The
            // loop is bounded by shortData2, so the other per-part arrays must be at least that
            // long.
            DataTables data = this.getData().frames[this.currentFrame];
            for (i = constants9[1]; isLessThan(i, data.shortData2.length); i++) {
                if (!isZero(data.byteData3[i])) continue;
                SpriteData spriteData = this.getData();
                int regionId = data.byteData[i];
                int srcX = spriteData.layers[regionId].left;
                int srcY = spriteData.layers[regionId].top;
                int width = spriteData.layers[regionId].right;
                int height = spriteData.layers[regionId].bottom;
                int offsetX = data.shortData2[i];
                int offsetY = data.shortData[i];
                // keep the source region inside the image
                if (isGreaterThan(srcX, this.getData().images[constants9[1]].getWidth())) {
                    srcX = constants9[1];
                }
                if (isGreaterThan(srcY, this.getData().images[constants9[1]].getHeight())) {
                    srcY = constants9[1];
                }
                // The size clamps come after the origin resets, so width and height are measured
                // from the corrected origin.
                if (isGreaterThan(srcX + width, this.getData().images[constants9[1]].getWidth())) {
                    width = this.getData().images[constants9[1]].getWidth() - srcX;
                }
                if (isGreaterThan(srcY + height, this.getData().images[constants9[1]].getHeight())) {
                    height = this.getData().images[constants9[1]].getHeight() - srcY;
                }
                // The part extends left of the anchor: with x 100, offsetX 10 and width 20, it is
                // drawn starting at 70.
                g.drawRegion(this.getData().images[constants9[1]], srcX, srcY, width, height, constants9[2], x + -(offsetX + width), y + offsetY, constants9[1]);
            }
        }
        catch (Exception e) {
            // Any failure, such as a bad region index, skips the remaining parts of this frame and
            // is logged with skillId, so the caller keeps running.
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(this.skillId).toString());
        }
    }

    private void update() {
        // phase 0: play the animation at the actor; phase 1: move back to the target point
        if (isZero(this.phase)) {
            int offset;
            int actorX = this.attackEffect.posX;
            int actorY = this.attackEffect.posY;
            this.animIndex = this.direction;
            if (isPositive(animationSets[this.skillId].count)) {
                // A tie, where posX equals actorX, takes the same facing as the effect being right
                // of the actor.
                if (isGreaterOrEqual(this.posX, actorX)) {
                    offset = constants9[1];
                } else {
                    offset = constants9[0];
                }
                this.facing = offset;
            }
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
                // This check runs after the wrap reset, so the spawn fires once per cycle, on the
                // last frame index.
                if (isEqual(this.frameIndex, animationSets[this.skillId].tileData[this.animIndex].length - constants9[0])) {
                    if (isZero(this.attackDelay)) {
                        Projectile.spawnScaled(this.soundId, actorX, actorY, constants9[0], (byte)(isZero(this.facing) ? constants9[3] : constants9[0]));
                    } else if (isEqual(this.attackDelay, constants9[0]) && isNonNegative(this.soundId)) {
                        EffectManager.spawn(this.soundId, actorX, actorY, (byte)constants9[0], (short)constants9[3], isZero(this.facing) ? constants9[3] : constants9[0]);
                    }
                }
                // direction and animIndex are equal here, because animIndex was copied from
                // direction at the start of this update.
                this.currentFrame = animationSets[this.skillId].tileData[this.direction][this.frameIndex];
            } else {
                // Without active2 this spawns on every update, not once per cycle.
                Projectile.spawnScaled(this.soundId, actorX, actorY, constants9[0], (byte)(isZero(this.facing) ? constants9[3] : constants9[0]));
            }
            if (isNonZero(animationSets[this.skillId].flags) && isZero(this.active ? 1 : 0) && isNonZero(this.dead ? 1 : 0) && isNonZero(this.blocked ? 1 : 0)) {
                // Integer division truncates, so movement stops once the gap is smaller than the
                // divisor.
                this.posX += (actorX - this.posX) / constants9[13];
            }
            // Leaving the window of targetX plus or minus version on either side switches phase.
            if (isGreaterThan(this.posX, this.targetX + animationSets[this.skillId].version)) {
                this.phase = constants9[0];
            }
            if (isLessThan(this.posX, this.targetX - animationSets[this.skillId].version)) {
                this.phase = constants9[0];
            }
        } else if (isEqual(this.phase, constants9[0])) {
            if (isNonZero(animationSets[this.skillId].flags) && isZero(this.active ? 1 : 0) && isZero(this.dead ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
                this.posX += (this.targetX - this.posX) / constants9[45];
                this.posY += (this.targetY - this.posY) / constants9[45];
            }
            // Both axes must be within the threshold before the state resets.
            if (isLessThan(AnimationBase.absean(this.targetX - this.posX), constants9[18]) && isLessThan(AnimationBase.absean(this.targetY - this.posY), constants9[18])) {
                this.hitPoints = constants9[2];
                this.frameIndex = constants9[1];
                this.phase = constants9[1];
                this.radius = constants9[1];
            }
        }
    }
}
