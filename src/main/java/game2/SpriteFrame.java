/*
 * Builds tile coordinates and a tile id for one frame from a Message2 by indexing FrameTables with
 * the message's offset. The message's predicates, tested in a fixed order, choose which of three
 * coordinate table pairs is used. The id always comes from the same ids table.
 */
package game2;

public final class SpriteFrame
{
    int tileX;
    int tileY;
    int tileId;
    private static int[] constants;

    static {
        Static.regClass(187);
        cinitclone();
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static void initConstants() {
        (SpriteFrame.constants = new int[1])[0] = 0;
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public SpriteFrame(final Message2 message2) {
        super();
        // First match wins: hasValidState selects the first tables, then hasMatchingFlags the
        // second, then isHeaderFlagSet the third. If none holds, tileX and tileY stay at 0.
        // message2.offset must be a valid index into every table read here, ids included, or the
        // array access throws.
        if (isNonZero(message2.hasValidState() ? 1 : 0)) {
            this.tileX = FrameTables.firstX[message2.offset];
            this.tileY = FrameTables.firstY[message2.offset];
            "".length();
            if ((0x3D ^ 0x77 ^ (0x26 ^ 0x17)) == "  ".length()) {
                throw null;
            }
        }
        else {
            if (isNonZero(message2.hasMatchingFlags() ? 1 : 0)) {
                this.tileX = FrameTables.secondX[message2.offset];
                this.tileY = FrameTables.secondY[message2.offset];
                "".length();
                if ("  ".length() == " ".length()) {
                    throw null;
                }
            }
            else if (isNonZero(message2.isHeaderFlagSet() ? 1 : 0)) {
                this.tileX = FrameTables.thirdX[message2.offset];
                this.tileY = FrameTables.thirdY[message2.offset];
                "".length();
                if ((0x8 ^ 0x7) <= "   ".length()) {
                    throw null;
                }
            }
            else {
                this.tileX = SpriteFrame.constants[0];
                this.tileY = SpriteFrame.constants[0];
            }
        }
        // The id is read on every path, including the 0, 0 fallback, so a frame with no coordinate
        // match still carries its tile id.
        this.tileId = FrameTables.ids[message2.offset];
    }
    
    public static void clears() {
    }
}
