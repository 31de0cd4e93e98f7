/**
 * Plays one skill effect from the shared animations table. animIndex2 picks the entry and
 * animIndex picks a chunk of frames within it. update steps frameIndex through that chunk while
 * reading the position to track from frameData. It spawns a follow-up effect on the chunk's last
 * frame, then sets pauseTicks to start a return phase once posX leaves a band around targetX.
 * paintBottom draws the frame that update last stored in animIndex3, cutting regions out of one of
 * the current animation's images.
 */
public final class SkillEffect2 extends ItemGroup {

    /**
     * Shared by every instance. animIndex2 selects the entry whose format, flags, frameCount and
     * chunks update reads.
     */
    public static SpriteData[] animations;
    public short anchorX;
    private short effectId;
    public int targetX, targetY, posX, posY, bodyWidth, facing = constants27[0];
    private byte animIndex;
    public int animIndex2;
    private int animIndex3;
    private int animSet;
    private Actor frameData;
    private Actor homeSpot;
    private MapMarker owner;
    private int frameIndex;
    public int animPhase;
    public boolean autoRemove;
    private long startTime;
    private SkillEffect2 chainedEffect;
    private int momentum;
    private int pauseTicks;
    private int pauseTimer;
    public boolean active;
    public boolean active2;
    public boolean visible;

    /**
     * Lookup table for the numeric values the class uses. Indexes 0 to 3, 13, 18 and 45 are read
     * here.
     */
    private static int[] constants27;

    private byte attackMode;

    public final void paintBottom(ScaledGraphics g, int x, int y) {

        try {

            // animIndex3 is the frame index update last stored, so painting shows the frame update
            // picked.
            ShortByteTables layout = getCurrentAnimation().frames[this.animIndex3];

            for (int idx = constants27[1]; lessThan2(idx, layout.altShorts.length); idx += 1) {
                // Only layout entries whose extraBytes value passes isZero24 are drawn; the others
                // are skipped.
                if (isZero24(layout.extraBytes[idx])) {
                    Bounds surface = getCurrentAnimation().entries[(layout
                            .intTable[idx])];

                    // Bounds fields are read crosswise: right and bottom give the source origin,
                    // and left and top give the width and height passed to drawRegion.
                    int left = surface.right;
                    int top = surface.bottom;
                    int right = surface.left;
                    int bottom = surface.top;
                    // altShorts shifts the drawing left of x, and shortTable shifts it down from
                    // y.
                    int borderTop = (int) layout.altShorts[idx];
                    int borderLeft = (int) layout.shortTable[idx];

                    // Clamp the source region to the image bounds
                    if (greaterThan(left,
                            getCurrentAnimation().images[constants27[1]]
                                    .getWidth())) {
                        left = constants27[1];
                    }
                    if (greaterThan(top, getCurrentAnimation().images[constants27[1]]
                            .getHeight())) {
                        top = constants27[1];
                    }
                    // Trims the width so that origin plus width fits the image. For example,
                    // origin 90 and width 20 on an image 100 wide gives width 10.
                    if (greaterThan(
                            left + right,
                            getCurrentAnimation().images[constants27[1]]
                                    .getWidth())) {
                        right = getCurrentAnimation().images[constants27[1]]
                                .getWidth() - left;
                    }
                    if (greaterThan(
                            top + bottom,
                            getCurrentAnimation().images[constants27[1]]
                                    .getHeight())) {
                        bottom = getCurrentAnimation().images[constants27[1]]
                                .getHeight() - top;
                    }

                    // The destination x subtracts both the offset and the region width, so the
                    // region's right edge lands at x minus the offset.
                    g.drawRegion(
                            getCurrentAnimation().images[constants27[1]], left,
                            top, right, bottom, constants27[2], x - (borderTop
                                    + right), y + borderLeft, constants27[1]);
                }
            }
        } catch (Exception e) {
        	// A failure such as an index outside a table ends painting for the remaining entries
        	// and is logged together with animIndex2.
        	e.printStackTrace();
            System.err
                    .println((Object) new StringBuffer()
                            .append((Object) "Err DataSkillEff  paintBottomEff:")
                            .append((int) this.animIndex2).toString());
        }
    }

    // Advances the animation while tracking the actor, then moves back toward the target position
    private void update() {
        // pauseTicks selects the phase: this block plays the animation and tracks frameData, and
        // the later block eases back to targetX and targetY.
        if (isZero24(this.pauseTicks)) {
            int destX = frameData.posX;
            int destY = frameData.posY;
            this.animSet = this.animIndex;

            // When the entry's format passes isPositive, facing becomes constants27[1] while posX
            // is at or right of the tracked x, and constants27[0] otherwise.
            if (isPositive(SkillEffect2.animations[this.animIndex2].format)) {
                this.facing = isAtLeast(posX, destX)
                        ? constants27[1]
                        : constants27[0];
            }

            if (isNonZero(this.visible ? 1 : 0)) {
                this.frameIndex += constants27[0];
                // Running past the chunk's end wraps frameIndex, sets animPhase, drops
                // chainedEffect and homeSpot, and resets pauseTicks and momentum.
                if (isAtLeast(this.frameIndex,
                        SkillEffect2.animations[this.animIndex2].chunks[this.animSet].length)) {
                    this.frameIndex = constants27[1];
                    this.animPhase = constants27[2];
                    this.chainedEffect = null;
                    this.homeSpot = null;
                    this.pauseTicks = constants27[1];
                    this.momentum = constants27[1];
                }
                // On the chunk's last frame, attackMode picks the follow-up: TimedEffect, or
                // EffectSprite when effectId passes isNonNegative. Both are placed at the tracked
                // position, with a direction taken from facing.
                if (equalInt(this.frameIndex,
                        SkillEffect2.animations[this.animIndex2].chunks[this.animSet].length
                                - constants27[0])) {
                    if (isZero24(this.attackMode)) {
                        TimedEffect.spawnWithOffset(this.effectId, destX, destY,
                                constants27[0],
                                (byte) (isZero24(this.facing)
                                        ? constants27[3] : constants27[0]));

                    } else if (equalInt(this.attackMode, constants27[0])
                            && isNonNegative(this.effectId)) {
                        EffectSprite.spawn(this.effectId, destX, destY,
                                (byte) constants27[0], (short) constants27[3],
                                (isZero24(this.facing)
                                        ? constants27[3] : constants27[0]));

                    }
                }

                // animSet was just copied from animIndex, so this reads the same chunk whose
                // length was checked above.
                this.animIndex3 = SkillEffect2.animations[this.animIndex2].chunks[this.animIndex][this.frameIndex];

            } else {
                // When not visible, no frame advances, and a TimedEffect is spawned on every call
                // in this phase instead.
                TimedEffect.spawnWithOffset(this.effectId, destX, destY,
                        constants27[0],
                        (byte) (isZero24(this.facing)
                                ? constants27[3] : constants27[0]));

            }
            if (isNonZero(SkillEffect2.animations[this.animIndex2].flags)) {
                if (isZero24(this.active ? 1 : 0)
                        && isNonZero(this.active2 ? 1 : 0)
                        && isNonZero(this.autoRemove ? 1 : 0)) {
                    // posX closes part of its gap to the tracked x on each call. Integer division
                    // by constants27[13] stops the movement once the gap is smaller than that
                    // divisor.
                    this.posX += (destX - this.posX) / constants27[13];
                }
            }

            // Leaving the band of frameCount on either side of targetX ends the tracking phase.
            if (greaterThan(this.posX,
                    this.targetX + SkillEffect2.animations[this.animIndex2].frameCount)) {
                this.pauseTicks = constants27[0];
            }
            if (lessThan2(this.posX,
                    this.targetX - SkillEffect2.animations[this.animIndex2].frameCount)) {
                this.pauseTicks = constants27[0];
            }
            return;
        }

        if (equalInt(this.pauseTicks, constants27[0])) {

            if (isNonZero(SkillEffect2.animations[this.animIndex2].flags)) {
                if (isZero24(this.active ? 1 : 0)
                        && isZero24(this.active2 ? 1 : 0)
                        && isZero24(this.autoRemove ? 1 : 0)) {
                    // Both coordinates ease toward the target by their gap divided by
                    // constants27[45], and only when flags is set and all three booleans fail
                    // isZero24.
                    this.posX += (this.targetX - this.posX) / constants27[45];
                    this.posY += (this.targetY - this.posY) / constants27[45];
                }
            }
            // Once both axes are within constants27[18] of the target, the effect returns to its
            // idle values and the tracking phase can start again.
            if (lessThan2(MathUtil.abs(this.targetX - this.posX), constants27[18])
                    && lessThan2(MathUtil.abs(this.targetY - this.posY), constants27[18])) {
                this.animPhase = constants27[2];
                this.frameIndex = constants27[1];
                this.pauseTicks = constants27[1];
                this.momentum = constants27[1];
            }
        }
    }
}
