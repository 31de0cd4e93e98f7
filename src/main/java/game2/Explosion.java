/*
 * Draws and animates one map actor whose look and type code come from a shared ExplosionDef entry
 * chosen at construction. While no overlay is attached, each update compares the def's type code
 * with either the code expected for the current mission phase or the world's selected code. On a
 * match it attaches one of two World overlays, depending on whether a combo is absent or at its
 * final step. paintSkill then draws either a fixed image for three special type codes, or three
 * layered layout parts plus the cycling overlay and a label. updateMovement detaches the overlay
 * from every explosion in World.explosions so that the next update chooses again.
 */
package game2;

public final class Explosion extends Actor {
    /**
     * Lookup table of small ints used as indexes, codes and draw arguments; initConstants must
     * fill it before any other method runs, which the static block ensures.
     */
    private static int[] constants;

    /**
     * Type data shared by explosions built with the same index; when it is null, paintSkill skips
     * all def-based drawing.
     */
    public ExplosionDef explosionDef;
    /**
     * Table indexed by the constructor's typeIndex; it is not filled here, so it must be populated
     * before any Explosion is built.
     */
    public static ExplosionDef[] explosionDefs;

    static {
        // Registers the class first, then builds the constants table that every instance method
        // reads.
        Static.regClass(14);
        cinitclone();
    }

    private static boolean lessThan(int a, int b) { return a < b; }

    private static boolean isTrue(int a) { return a != 0; }

    private static boolean greaterOrEqual(int a, int b) { return a >= b; }

    private static boolean lessOrEqual(int a, int b) { return a <= b; }

    private static boolean greaterThanZero(int a) { return a > 0; }

    /**
     * The def is looked up by typeIndex, so an index outside explosionDefs throws during
     * construction.
     */
    public Explosion(int state, int posX, int posY, int typeIndex) {
        super();
        this.posX = posX;
        this.posY = posY;
        this.state = state;
        explosionDef = explosionDefs[typeIndex];
    }

    private static boolean isNull(Object a) { return a == null; }

    private static boolean equalInts(int a, int b) { return a == b; }

    private static boolean notEqualInts(int a, int b) { return a != b; }

    private static boolean isNotNull(Object a) { return a != null; }

    public static void clears() {
    }

    private static boolean isZero(int a) { return a == 0; }

    private static boolean isNonNegative(int a) { return a >= 0; }

    private static void initConstants() {
        // Twenty-four entries; the values noted on each line are what the expressions evaluate to,
        // and the rest of the class reads them by index, so reordering entries changes behaviour.
        constants = new int[24];
        constants[0] = (0x36 ^ 0x75) & ~(0xeb ^ 0xa8);  // 0x0
        constants[1] = -" ".length();  // 0xffffffff
        constants[2] = 0x74 ^ 0x5f ^ (0x6a ^ 0x46);  // 0x7
        constants[3] = " ".length();  // 0x1
        constants[4] = "  ".length() ^ (0x66 ^ 0x6d);  // 0x9
        constants[5] = "  ".length();  // 0x2
        constants[6] = "   ".length();  // 0x3
        constants[7] = 0x18 ^ 0x12;  // 0xa
        constants[8] = 121 + 40 - -4 + 6 ^ 157 + 136 - 202 + 84;  // 0x4
        constants[9] = 0x30 ^ 0x35;  // 0x5
        constants[10] = 0x4b ^ 0x40;  // 0xb
        constants[11] = 2 ^ 0x53 ^ (0x13 ^ 0x44);  // 0x6
        constants[12] = 0x48 ^ 0x76;  // 0x3e
        constants[13] = 0x59 ^ 0x31 ^ (0x70 ^ 0x21);  // 0x39
        constants[14] = 0x53 ^ 0x5c;  // 0xf
        constants[15] = 0x46 ^ 0x5c ^ (0xaf ^ 0xb8);  // 0xd
        constants[16] = ~0x5022 & 0x53fe;  // 0x3dc
        constants[17] = 0x23 ^ 0x41 ^ (2 ^ 0x41);  // 0x21
        constants[18] = -(~0x616 & 0x6e17) & (~0x1318 & 0x7f3c);  // 0x424
        constants[19] = 0x73 ^ 0x6c;  // 0x1f
        constants[20] = ~0 & 0x50b;  // 0x50b
        constants[21] = 0x4c ^ 0x57;  // 0x1b
        constants[22] = ~0x4931 & 0x4df9;  // 0x4c8
        constants[23] = 0x79 ^ 0x61;  // 0x18
    }

    public final void update() {
        // Overlay selection runs only while none is attached; updateMovement clears the overlay so
        // the choice is made again.
        if (isNull(overlayLayer)) {
            // type code expected for each mission phase
            byte[] codes = new byte[constants[2]];
            // Table contents: phase 0 maps to -1, phases 1 and 2 to 9, phases 3 and 4 to 10, and
            // phases 5 and 6 to 11.
            codes[constants[0]] = (byte) constants[1];
            codes[constants[3]] = (byte) constants[4];
            codes[constants[5]] = (byte) constants[4];
            codes[constants[6]] = (byte) constants[7];
            codes[constants[8]] = (byte) constants[7];
            codes[constants[9]] = (byte) constants[10];
            codes[constants[11]] = (byte) constants[10];
            // The mission path applies only for stages 9 and 10, with a positive phase whose
            // expected code equals the def's; phase indexes the seven-entry table, so it must stay
            // below 7. Example: stage 9, phase 3 and typeCode 10 match codes[3] = 10.
            if (greaterOrEqual(Actor.instance().stage, constants[4]) && lessOrEqual(Actor.instance().stage, constants[7])
                    && greaterThanZero(Actor.instance().mission.phase)
                    && equalInts(codes[Actor.instance().mission.phase], explosionDef.typeCode)) {
                // With a combo running, only its last step attaches overlay 62, and earlier steps
                // leave the overlay unset so the check repeats next update; without a combo,
                // overlay 57 is attached.
                if (isNotNull(Actor.instance().combo)) {
                    if (isNotNull(Actor.instance().combo)
                            && equalInts(Actor.instance().combo.position + constants[3], Actor.instance().combo.sequence.length)) {
                        overlayLayer = World.overlays[constants[12]];
                        "".length();
                        if ("  ".length() <= " ".length()) {
                            return;
                        }
                        frameCounter = constants[0];
                    }
                } else {
                    overlayLayer = World.overlays[constants[13]];
                    frameCounter = constants[0];
                }
            } else {
                // Outside the mission case, the world's selection is refreshed and its current
                // code is compared instead.
                World.updateSelection();
                "".length();
                byte code = World.selectedCode();
                // Only a selected code equal to the def's type code attaches an overlay; a
                // mismatch leaves it unset whether or not a combo exists.
                if (!isNull(Actor.instance().combo) || notEqualInts(code, explosionDef.typeCode)) {
                    if (isNotNull(Actor.instance().combo) && equalInts(code, explosionDef.typeCode)) {
                        // The final combo step gets overlay 62, and any earlier step gets overlay
                        // 57.
                        if (equalInts(Actor.instance().combo.position + constants[3], Actor.instance().combo.sequence.length)) {
                            overlayLayer = World.overlays[constants[12]];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        } else {
                            overlayLayer = World.overlays[constants[13]];
                        }
                        // Restarts the newly attached overlay at its first frame.
                        frameCounter = constants[0];
                    }
                } else {
                    overlayLayer = World.overlays[constants[13]];
                    frameCounter = constants[0];
                }
            }
        }
        // The base actor update runs on every call, whether or not an overlay was chosen.
        super.update();
    }

    public final void paintSkill(ScaledGraphics graphics) {
        // Nothing is drawn while off screen or while state is 15.
        if (isTrue(isVisibleOnScreen() ? 1 : 0) && notEqualInts(state, constants[14])) {
            // Actors with a nonzero team use the base drawing and skip the def-based image,
            // overlay and label.
            if (isTrue(team)) {
                super.paintSkill(graphics);
                return;
            }
            if (isNotNull(explosionDef)) {
                // Type codes 13, 31 and 27 each draw one fixed image at the position, with a
                // marker above it when this actor is the nearest enemy. Code 13 also prints
                // GameConfig.displayValue, raised by 10 + 2 pixels plus the font height.
                if (equalInts(explosionDef.typeCode, constants[15])) {
                    if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
                        Renderer.drawImage(graphics, constants[16], posX, posY - height - constants[3], constants[0], constants[17]);
                    }
                    Renderer.drawImage(graphics, constants[18], posX, posY, constants[0], constants[17]);
                    Font.numberFont.drawString(graphics, String.valueOf(GameConfig.displayValue), posX,
                            posY - constants[7] - constants[5] - Font.baseFont.getHeight(), constants[5]);
                    return;
                }
                if (equalInts(explosionDef.typeCode, constants[19])) {
                    if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
                        Renderer.drawImage(graphics, constants[16], posX, posY - height - constants[3], constants[0], constants[17]);
                    }
                    Renderer.drawImage(graphics, constants[20], posX, posY, constants[0], constants[17]);
                    return;
                }
                if (equalInts(explosionDef.typeCode, constants[21])) {
                    if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
                        Renderer.drawImage(graphics, constants[16], posX, posY - height - constants[3], constants[0], constants[17]);
                    }
                    Renderer.drawImage(graphics, constants[22], posX, posY, constants[0], constants[17]);
                    return;
                }

                // Other codes draw three stacked parts, each picked from the layout table the def
                // names. frameTable[animFrame][part] gives the slot index at [0], the x shift at
                // [1] and the y shift at [2].
                LayoutTable baseTable = World.layoutTables[explosionDef.baseIndex];
                LayoutTable variantTable = World.layoutTables[explosionDef.variant];
                LayoutTable sizeTable = World.layoutTables[explosionDef.frameSize];
                // Direction 1 adds the x shifts to posX. Any other direction subtracts them,
                // mirroring the parts around posX, and passes 2 and 24 as the last draw arguments
                // instead of 0 and 0. Example: an x shift of 5 with a slot offsetX of 3 lands at
                // posX + 8 or posX - 8.
                if (equalInts(direction, constants[3])) {
                    Renderer.drawImage(graphics, baseTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].imageId, posX + Actor.frameTable[animFrame][constants[0]][constants[3]] + baseTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetX, posY - Actor.frameTable[animFrame][constants[0]][constants[5]] + baseTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetY, constants[0], constants[0]);
                    Renderer.drawImage(graphics, variantTable.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].imageId, posX + Actor.frameTable[animFrame][constants[3]][constants[3]] + variantTable.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetX, posY - Actor.frameTable[animFrame][constants[3]][constants[5]] + variantTable.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetY, constants[0], constants[0]);
                    Renderer.drawImage(graphics, sizeTable.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].imageId, posX + Actor.frameTable[animFrame][constants[5]][constants[3]] + sizeTable.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetX, posY - Actor.frameTable[animFrame][constants[5]][constants[5]] + sizeTable.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetY, constants[0], constants[0]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    Renderer.drawImage(graphics, baseTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].imageId, posX - Actor.frameTable[animFrame][constants[0]][constants[3]] - baseTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetX, posY - Actor.frameTable[animFrame][constants[0]][constants[5]] + baseTable.slots[Actor.frameTable[animFrame][constants[0]][constants[0]]].offsetY, constants[5], constants[23]);
                    Renderer.drawImage(graphics, variantTable.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].imageId, posX - Actor.frameTable[animFrame][constants[3]][constants[3]] - variantTable.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetX, posY - Actor.frameTable[animFrame][constants[3]][constants[5]] + variantTable.slots[Actor.frameTable[animFrame][constants[3]][constants[0]]].offsetY, constants[5], constants[23]);
                    Renderer.drawImage(graphics, sizeTable.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].imageId, posX - Actor.frameTable[animFrame][constants[5]][constants[3]] - sizeTable.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetX, posY - Actor.frameTable[animFrame][constants[5]][constants[5]] + sizeTable.slots[Actor.frameTable[animFrame][constants[5]][constants[0]]].offsetY, constants[5], constants[23]);
                }

                // The overlay is drawn only after update attached one and set frameCounter to 0 or
                // more; updateMovement's -1 hides it. It advances one frame on even ticks and
                // wraps, so with four frames the counter goes from 3 to 4 and then back to 0.
                if (isNonNegative(frameCounter) && isNotNull(overlayLayer) && isZero(team)) {
                    Renderer.drawImage(graphics, overlayLayer.frames[frameCounter].imageId, posX + overlayLayer.frames[frameCounter].offsetX, posY + overlayLayer.frames[frameCounter].offsetY, constants[0], constants[6]);
                    if (isZero(Clock.ticks % constants[5])) {
                        frameCounter += constants[3];
                        if (greaterOrEqual(frameCounter, overlayLayer.frames.length)) {
                            frameCounter = constants[0];
                        }
                    }
                }

                // The label is the def's label followed by the type code in brackets, such as
                // "Name [10]". For the nearest enemy it sits 7 pixels above the font line, with a
                // marker 2 pixels above the parts; others get it 3 pixels above.
                if (isNotNull(Actor.instance().nearestEnemy) && isTrue(Actor.instance().nearestEnemy.equals(this) ? 1 : 0)) {
                    Font.labelFont.drawString(graphics,
                            new StringBuffer().append(explosionDef.label).append(" [").append(explosionDef.typeCode).append("]").toString(),
                            posX, posY - height - Font.baseFont.getHeight() - constants[2], constants[5], Font.labelColor);
                    Renderer.drawImage(graphics, constants[16], posX, posY - height - constants[5], constants[0], constants[17]);
                    return;
                }
                Font.labelFont.drawString(graphics,
                        new StringBuffer().append(explosionDef.label).append(" [").append(explosionDef.typeCode).append("]").toString(),
                        posX, posY - height - constants[6] - Font.baseFont.getHeight(), constants[5], Font.labelColor);
            }
        }
    }

    public static void updateMovement() {
        // Detaches every explosion's overlay and sets frameCounter to -1, so paintSkill draws no
        // overlay until the next update attaches one again.
        int i = constants[0];
        while (lessThan(i, World.explosions.size())) {
            Explosion explosion = (Explosion) World.explosions.elementAt(i);
            explosion.overlayLayer = null;
            explosion.frameCounter = constants[1];
            i++;
            "".length();
            if ("   ".length() != "   ".length()) {
                return;
            }
        }
    }

    public static void cinitclone() {
        // Builds the constants table; it is called from the static block before any instance can
        // exist.
        initConstants();
    }

}
