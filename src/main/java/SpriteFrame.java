/**
 * Chooses a sprite-sheet position for a slot, checking its states in priority order: full, then
 * valid, then selected; a slot in none of these states gets constants[0] for both coordinates. The
 * sprite index always comes from World.frameSpriteIndex, so slot.frame must be a valid index into
 * every World array used.
 */
public final class SpriteFrame {
    int spriteX;
    int spriteIndex;
    int spriteY;

    private static int[] constants;

    static {
        Static.regClass(187);
        cinitclone();
    }

    public SpriteFrame(Slot slot) {
        if (slot.isFull()) {
            spriteX = World.fullSpriteX[slot.frame];
            spriteY = World.fullSpriteY[slot.frame];
        } else if (slot.isValid()) {
            spriteX = World.validSpriteX[slot.frame];
            spriteY = World.validSpriteY[slot.frame];
        } else if (slot.isSelected()) {
            spriteX = World.selectedSpriteX[slot.frame];
            spriteY = World.selectedSpriteY[slot.frame];
        } else {
            spriteX = constants[0];
            spriteY = constants[0];
        }
        spriteIndex = World.frameSpriteIndex[slot.frame];
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x7C ^ 0x21 ^ (7 ^ 0x64)) & (133 + 170 - 147 + 32 ^ 66 + 14 - 66 + 116 ^ -1);
    }

    public static void clears() {
    }

}
