package game;

/**
 * Map effect sprite. Each instance reads its images from animationSets[skillId] and draws itself,
 * with its bars, titles and status icons, at posX/posY.
 */
public final class SkillEffect extends SpriteGroup {

    public static SpriteData animationSets[];
    public static Actor defaultProjectile;
    private static int[] constants9;
    private static byte[][] frameBytes;
    private static byte[][] layerBytes;

    /**
     * Every later index into constants9 assumes the table is filled before the first instance is
     * built, because this initializer already reads from it.
     */
    public int facing = constants9[0];
    public boolean active;
    public boolean active2;
    public boolean dead;
    public int bonus;
    public int actionState;
    public boolean blocked;
    public int skillId;
    public int posX;
    public int posY;
    public boolean collidable;
    public short anchorX;
    public int width;
    public int height;
    public boolean hidden;
    public boolean isHidden;
    private int cycleIndex;
    private TemplateEntry animation;
    private long startTime;
    private long lastTime;
    /**
     * This is a byte, so it can wrap negative if it is raised past 127. The draw step only applies
     * it when it is non-negative.
     */
    private byte animState;
    private int currentFrame;
    /**
     * The draw path keys the sprite's horizontal mirroring on facing, not on this field.
     */
    private byte direction;
    private SkillEffect parent;
    private int phase2;
    public int hitPoints;

    // Draws the sprite, its overlays, the health bar, the title and the name label.
    public final void drawSprite(final ScaledGraphics scaledGraphics) {
        if (isNonZero8(isBlocked() ? 1 : 0)) {
            int drawY = posY;
            if (
                    !notEqual(skillId, constants9[114]) ||
                            !notEqual(skillId, constants9[115]) ||
                            !notEqual(skillId, constants9[116]) ||
                            equalInts(skillId, constants9[117])
                    ) {
                // For the four listed skill ids the bob index moves one step per draw. Once it
                // passes the last index of Actor.byteTable it restarts at the first entry.
                animState += constants9[0];
                if (isGreater(animState, Actor.byteTable.length - constants9[0])) {
                    animState = (byte) constants9[1];
                }
            }
            // A negative index would throw, so the bob offset is skipped until animState is back
            // in range.
            if (isNonNegative(animState)) {
                drawY += Actor.byteTable[animState];
            }
            final SpriteData spriteData = animationSets[skillId];
            // Width and height are read from the first image only while they are still zero, so a
            // size set from elsewhere is kept. With active2 set, both are forced to the same fixed
            // value on every draw.
            if (isZero7(active2 ? 1 : 0)) {
                if (isZero7(width)) {
                    width = ScaledGraphics.imageWidth(spriteData.images[constants9[1]]);
                }
                if (isZero7(height)) {
                    height = ScaledGraphics.imageHeight(spriteData.images[constants9[1]]);
                }
            } else {
                width = constants9[63];
                height = constants9[63];
            }
            drawAll(scaledGraphics, posX, drawY, constants9[1]);
            try {
                // The plain-image paths mirror the sprite on facing. Skill constants9[118] is
                // never mirrored.
                int xFlip = isPositive(facing) ? constants9[1] : constants9[2];
                if (equalInts(skillId, constants9[118])) {
                    xFlip = constants9[1];
                }
                // The fade-out branch below is taken only for skill constants9[14] or [15] whose
                // hitPoints equals constants9[0].
                if ((
                        notEqual(skillId, constants9[14]) &&
                                !equalInts(skillId, constants9[15])
                ) ||
                        !equalInts(hitPoints, constants9[0])
                        ) {
                    if (isNonZero8(active2 ? 1 : 0)) {
                        // With no frame table, the layered sprite draws nothing here.
                        if (isNotNull8(getEntry().frames)) {
                            // Lower skill ids draw the stored currentFrame as is. The others step
                            // through the extra cycle first.
                            if (lessThan(skillId, constants9[113])) {
                                final ShortByteTables shortByteTables = getEntry().frames[currentFrame];
                                for (int k = constants9[1]; lessThan(k, shortByteTables.altShorts.length); ++k) {
                                    final SpriteData spriteData2 = getEntry();
                                    final short layerIndex = shortByteTables.byteTable[k];
                                    final Bounds bounds = spriteData2.layers[layerIndex];
                                    if (isPositive(facing)) {
                                        // The two facings differ in transform, anchor and the sign
                                        // of the layer offset. The layer's x offset is added to
                                        // posX on one side and subtracted on the other.
                                        scaledGraphics.drawRegion(getEntry().images[constants9[1]], bounds.left, bounds.top, bounds.right, bounds.bottom, constants9[1], posX + shortByteTables.altShorts[k], drawY + shortByteTables.shortTable[k] - constants9[0], constants9[52]);
                                    } else {
                                        scaledGraphics.drawRegion(getEntry().images[constants9[1]], bounds.left, bounds.top, bounds.right, bounds.bottom, constants9[2], posX - shortByteTables.altShorts[k], drawY + shortByteTables.shortTable[k] - constants9[0], constants9[47]);
                                    }
                                }
                            } else {
                                try {
                                    // The cycle advances only on ticks divisible by constants9[2],
                                    // and never while hitPoints equals constants9[13]. cycleIndex
                                    // restarts at the first entry after the last one.
                                    if (isZero7(Clock.ticks % constants9[2]) &&
                                            notEqual(hitPoints, constants9[13])) {
                                        cycleIndex += constants9[0];
                                        if (isGreater(cycleIndex, getEntry().extra.length - constants9[0])) {
                                            cycleIndex = constants9[1];
                                        }
                                        currentFrame = getEntry().extra[cycleIndex];
                                    }
                                    final ShortByteTables shortByteTables2 = getEntry().frames[currentFrame];
                                    for (int l = constants9[1]; lessThan(l, shortByteTables2.altShorts.length); ++l) {
                                        // A layer whose extraBytes entry is zero is skipped.
                                        if (isNonZero8(shortByteTables2.extraBytes[l])) {
                                            final SpriteData spriteData3 = getEntry();
                                            final short layerIndex = shortByteTables2.byteTable[l];
                                            final Bounds bounds3 = spriteData3.layers[layerIndex];
                                            int srcX = bounds3.left;
                                            int srcY = bounds3.top;
                                            int srcWidth = bounds3.right;
                                            int srcHeight = bounds3.bottom;
                                            int offsetX = shortByteTables2.altShorts[l];
                                            final short offsetY = shortByteTables2.shortTable[l];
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
                                            // The layer's own flag picks the starting transform.
                                            // Facing may then invert it.
                                            if (equalInts(shortByteTables2.altBytes[l], constants9[0])) {
                                                baseTransform = constants9[2];
                                            } else {
                                                baseTransform = constants9[1];
                                            }
                                            int transform = baseTransform;
                                            // When the sprite is mirrored, the x offset is
                                            // reflected around posX so the region's far edge lands
                                            // where its near edge was. For example, offset 5 with
                                            // width 10 becomes -15.
                                            if (equalInts(facing, constants9[0])) {
                                                if (equalInts(transform, constants9[2])) {
                                                    transform = constants9[1];
                                                    offsetX += srcWidth;
                                                } else {
                                                    transform = constants9[2];
                                                    offsetX = -(offsetX + srcWidth);
                                                }
                                            }
                                            // This path anchors at posY, not drawY, so the bob
                                            // offset does not move these layers.
                                            scaledGraphics.drawRegion(getEntry().images[constants9[1]], srcX, srcY, srcWidth, srcHeight, transform, posX + offsetX, posY + offsetY, constants9[1]);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    System.err.println(new StringBuffer().append("Err paintTopMobNew:").append(skillId).toString());
                                }
                                // This sits outside the inner try, so it runs even after a layer
                                // failed.
                                paintBottom(scaledGraphics);
                            }
                        }
                    } else {
                        if (equalInts(skillId, constants9[4])) {
                            final int hp = hitPoints;
                            final int step = constants9[9];
                        }
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.imageWidth(spriteData.images[currentFrame]), ScaledGraphics.imageHeight(spriteData.images[currentFrame]), xFlip, posX, drawY, LookupTables.rowCount);
                    }
                } else {
                    // Fade-out, timed from lastTime. Under 400 ms the full image is drawn, under
                    // 800 ms a shortened height, and under 1200 ms a shorter one still. After 1200
                    // ms only the icon below is drawn.
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (isNegative(compareLong(currentTimeMillis - lastTime, 400L))) {
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.imageWidth(spriteData.images[currentFrame]), ScaledGraphics.imageHeight(spriteData.images[currentFrame]), xFlip, posX, drawY, LookupTables.rowCount);
                    } else if (isNegative(compareLong(currentTimeMillis - lastTime, 800L))) {
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.imageWidth(spriteData.images[currentFrame]), constants9[13] * ScaledGraphics.imageHeight(spriteData.images[currentFrame]) / constants9[18], xFlip, posX, drawY, LookupTables.rowCount);
                    } else if (isNegative(compareLong(currentTimeMillis - lastTime, 1200L))) {
                        scaledGraphics.drawRegion(spriteData.images[currentFrame], constants9[1], constants9[1], ScaledGraphics.imageWidth(spriteData.images[currentFrame]), ScaledGraphics.imageHeight(spriteData.images[currentFrame]) / constants9[13], xFlip, posX, drawY, LookupTables.rowCount);
                    }
                    // The icon is picked by the tick phase within a cycle of constants9[9].
                    if (lessThan(Clock.ticks % constants9[9], constants9[2])) {
                        Renderer.drawIcon(scaledGraphics, constants9[119], posX, drawY, constants9[1], LookupTables.rowCount);
                    } else if (lessThan(Clock.ticks % constants9[9], constants9[45])) {
                        Renderer.drawIcon(scaledGraphics, constants9[120], posX, drawY, constants9[1], LookupTables.rowCount);
                    } else if (lessThan(Clock.ticks % constants9[9], constants9[44])) {
                        Renderer.drawIcon(scaledGraphics, constants9[121], posX, drawY, constants9[1], LookupTables.rowCount);
                    }
                }
                // This runs inside the outer try, so an exception earlier in the body skips it.
                update2(scaledGraphics, posX, drawY, constants9[1]);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            int labelY = drawY;
            // Bars are drawn only for the effect held as the player's bestItem, and not when
            // hitPoints equals constants9[0].
            if (
                    isNotNull8(Actor.getInstance().bestItem) &&
                            isNonZero8(Actor.getInstance().bestItem.equals(this) ? 1 : 0) &&
                            notEqual(hitPoints, constants9[0])
                    ) {
                if (isNonZero8(active2 ? 1 : 0)) {
                    // This local shadows the field. The field itself is never changed.
                    int bonus = this.bonus;
                    // Raising the cap to actionState keeps the percent at no more than 100. If
                    // both are zero, the division throws ArithmeticException.
                    if (lessThan(bonus, actionState)) {
                        bonus = actionState;
                    }
                    // The product is taken in long so a large actionState cannot overflow int. For
                    // example, actionState 30 with a cap of 120 gives 3000 / 120 = 25.
                    final int percent = (int) (actionState * 100L / bonus);
                    int barWidth = this.width;
                    int barHeight = constants9[45];
                    if (
                            !notEqual(anchorX, constants9[0]) ||
                                    !notEqual(anchorX, constants9[2]) ||
                                    !notEqual(anchorX, constants9[13]) ||
                                    isNonZero8(active2 ? 1 : 0)
                            ) {
                        barHeight = constants9[44];
                        barWidth += barWidth / constants9[2];
                    }
                    // Two extra pixels go around the bar, and fillWidth is scaled from that
                    // widened size.
                    barWidth += 2;
                    int fillWidth = barWidth * percent / constants9[10];
                    // The fill never drops below constants9[2], so a nearly empty bar still shows.
                    if (lessThan(fillWidth, constants9[2])) {
                        fillWidth = constants9[2];
                    }
                    // For these two skill ids the bar and labels are raised by constants9[52].
                    if (!notEqual(skillId, constants9[73]) || equalInts(skillId, constants9[79])) {
                        labelY = drawY - constants9[52];
                    }
                    if (
                            notEqual(skillId, constants9[57]) &&
                                    notEqual(skillId, constants9[85])
                            ) {
                        // The order matters: background first, then the fill in the getSpriteIndex
                        // colour, then the outline over both.
                        scaledGraphics.setColor(constants9[122]);
                        scaledGraphics.fillRect(posX - barWidth / constants9[2] - constants9[0], labelY - height - constants9[54], barWidth, barHeight);
                        scaledGraphics.setColor(getSpriteIndex());
                        scaledGraphics.fillRect(posX - barWidth / constants9[2] - constants9[0], labelY - height - constants9[54], fillWidth, barHeight);
                        scaledGraphics.setColor(constants9[1]);
                        scaledGraphics.drawRect(posX - barWidth / constants9[2] - constants9[0], labelY - height - constants9[54], barWidth, barHeight);
                    } else {
                        // These two skill ids show an icon in place of a bar.
                        Renderer.drawIcon(scaledGraphics, constants9[123], posX, labelY - height, constants9[1], constants9[124]);
                    }
                } else {
                    int bonus2 = this.bonus;
                    if (lessThan(bonus2, actionState)) {
                        bonus2 = actionState;
                    }
                    final int percent2 = (int) (actionState * 100L / bonus2);
                    int barWidth2 = this.width;
                    // Skills above constants9[56] get a bar half the sprite width.
                    if (isGreater(skillId, constants9[56])) {
                        barWidth2 = this.width / constants9[2];
                    }
                    int barHeight2 = constants9[45];
                    if (
                            !notEqual(anchorX, constants9[0]) ||
                                    !notEqual(anchorX, constants9[2]) ||
                                    !notEqual(anchorX, constants9[13]) ||
                                    isNonZero8(active2 ? 1 : 0)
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
                        Renderer.drawIcon(scaledGraphics, constants9[123], posX, labelY - height, constants9[1], constants9[124]);
                    }
                }
                // anchorX indexes Strings.titles and is used only when positive. One of the three
                // listed values picks the alternate font.
                if (isPositive(anchorX)) {
                    if (equalInts(anchorX, constants9[0])) {
                        Font.titleFont.drawStyledString(scaledGraphics, Strings.titles[anchorX], posX, labelY - height - constants9[125], constants9[2], Font.titleStyle);
                    } else if (equalInts(anchorX, constants9[2])) {
                        Font.titleFont.drawStyledString(scaledGraphics, Strings.titles[anchorX], posX, labelY - height - constants9[125], constants9[2], Font.titleStyle);
                    } else if (equalInts(anchorX, constants9[13])) {
                        Font.altTitleFont.drawStyledString(scaledGraphics, Strings.titles[anchorX], posX, labelY - height - constants9[125], constants9[2], Font.titleStyle);
                    }
                    // With a title present, the hidden marker is pushed higher to clear it.
                    if (isNonZero8(isHidden ? 1 : 0)) {
                        Renderer.drawIcon(scaledGraphics, constants9[126], posX, labelY - height - constants9[127], constants9[1], constants9[124]);
                    }
                } else if (isNonZero8(isHidden ? 1 : 0)) {
                    Renderer.drawIcon(scaledGraphics, constants9[126], posX, labelY - height - constants9[53], constants9[1], constants9[124]);
                }
            } else if (isPositive(anchorX)) {
                if (equalInts(anchorX, constants9[0])) {
                    Font.titleFont.drawStyledString(scaledGraphics, Strings.titles[anchorX], posX, drawY - height - constants9[52], constants9[2], Font.titleStyle);
                } else if (equalInts(anchorX, constants9[2])) {
                    Font.titleFont.drawStyledString(scaledGraphics, Strings.titles[anchorX], posX, drawY - height - constants9[52], constants9[2], Font.titleStyle);
                } else if (equalInts(anchorX, constants9[13])) {
                    Font.altTitleFont.drawStyledString(scaledGraphics, Strings.titles[anchorX], posX, drawY - height - constants9[52], constants9[2], Font.titleStyle);
                }
                if (isNonZero8(isHidden ? 1 : 0)) {
                    Renderer.drawIcon(scaledGraphics, constants9[126], posX, drawY - height - constants9[128], constants9[1], constants9[124]);
                }
            } else if (isNonZero8(isHidden ? 1 : 0)) {
                Renderer.drawIcon(scaledGraphics, constants9[126], posX, drawY - height - constants9[18], constants9[1], constants9[124]);
            }
            if (isNonZero8(active ? 1 : 0)) {
                // The icon alternates between two images on even and odd ticks.
                if (isZero7(Clock.ticks % constants9[2])) {
                    Renderer.drawIcon(scaledGraphics, constants9[129], posX, drawY - height / constants9[2], constants9[1], constants9[13]);
                } else {
                    Renderer.drawIcon(scaledGraphics, constants9[130], posX, drawY - height / constants9[2], constants9[1], constants9[13]);
                }
            }
            if (isNonZero8(dead ? 1 : 0)) {
                Renderer.drawIcon(scaledGraphics, constants9[131], posX, drawY, constants9[1], constants9[124]);
            }
            if (isNonZero8(blocked ? 1 : 0)) {
                // Phases 0 and constants9[0], [2] and [13], and [45] and [18] each show one icon.
                // Other phases show none.
                final int blinkPhase = Clock.ticks % constants9[44];
                if (isNonZero8(blinkPhase) &&
                        notEqual(blinkPhase, constants9[0])) {
                    if (
                            notEqual(blinkPhase, constants9[2]) &&
                                    notEqual(blinkPhase, constants9[13])
                            ) {
                        if (!notEqual(blinkPhase, constants9[45]) ||
                                equalInts(blinkPhase, constants9[18])
                                ) {
                            Renderer.drawIcon(scaledGraphics, constants9[132], posX, drawY - height - constants9[18], constants9[1], constants9[13]);
                        }
                    } else {
                        Renderer.drawIcon(scaledGraphics, constants9[133], posX, drawY - height - constants9[18], constants9[1], constants9[13]);
                    }
                } else {
                    Renderer.drawIcon(scaledGraphics, constants9[134], posX, drawY - height - constants9[18], constants9[1], constants9[13]);
                }
            }
            if (isNonZero8(collidable ? 1 : 0)) {
                // Each phase of a constants9[49] cycle puts one sparkle at a corner or edge of the
                // sprite box. Every matched phase except the last returns at once, so the name
                // label below is drawn only on unmatched phases or that last one.
                final int sparklePhase = Clock.ticks % constants9[49];
                if (isZero7(sparklePhase)) {
                    Renderer.drawIcon(scaledGraphics, constants9[135], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[0])) {
                    Renderer.drawIcon(scaledGraphics, constants9[136], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[2])) {
                    Renderer.drawIcon(scaledGraphics, constants9[137], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[13])) {
                    Renderer.drawIcon(scaledGraphics, constants9[138], posX - width / constants9[2], drawY - height + height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[45])) {
                    Renderer.drawIcon(scaledGraphics, constants9[135], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[18])) {
                    Renderer.drawIcon(scaledGraphics, constants9[136], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[44])) {
                    Renderer.drawIcon(scaledGraphics, constants9[137], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[46])) {
                    Renderer.drawIcon(scaledGraphics, constants9[138], posX + width / constants9[2], drawY - height, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[9])) {
                    Renderer.drawIcon(scaledGraphics, constants9[135], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[17])) {
                    Renderer.drawIcon(scaledGraphics, constants9[136], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[43])) {
                    Renderer.drawIcon(scaledGraphics, constants9[137], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[139])) {
                    Renderer.drawIcon(scaledGraphics, constants9[138], posX - width / constants9[2], drawY, constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[54])) {
                    Renderer.drawIcon(scaledGraphics, constants9[135], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[111])) {
                    Renderer.drawIcon(scaledGraphics, constants9[136], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[140])) {
                    Renderer.drawIcon(scaledGraphics, constants9[137], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                    return;
                } else if (equalInts(sparklePhase, constants9[53])) {
                    Renderer.drawIcon(scaledGraphics, constants9[138], posX + width / constants9[2], drawY - height / constants9[45], constants9[1], constants9[13]);
                }
            }
            String label;
            // The text always ends with "[" + skillId + "]", so it is never empty. A null label
            // appends as "null".
            if (isNotNull8(animationSets[skillId]) &&
                    isNotNull8(label = new StringBuffer().append(animationSets[skillId].label).append("[").append(skillId).append("]").toString()) &&
                    isPositive(label.length())) {
                final Font font = Font.labelFont;
                final int labelWidth = font.stringWidth(label);
                // The text is centred on posX and placed above the sprite by its height plus
                // constants9[141].
                font.drawString(scaledGraphics, label, posX - labelWidth / constants9[2], labelY - height - constants9[141], constants9[1]);
            }
        }
    }

}
