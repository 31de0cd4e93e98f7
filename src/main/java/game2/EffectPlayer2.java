/*
 * Cycles a fixed ring of six fonts and draws ConstantStrings.secondaryText with whichever font is
 * current. cinitclone builds the ring in the order SMALL, MEDIUM, LARGE, HUGE, TINY, MINI and
 * starts the shared static index at 0; render then moves that index and draws.
 */
package game2;

/**
 * Effect player.
 */
public final class EffectPlayer2 {
    private static Font[] effects;
    private static int index;
    private static int[] table;

    static {
        Static.regClass(129);
        cinitclone();
    }

    /**
     * Draws the current effect, advancing to the next one on every second tick.
     */
    public static void render(ScaledGraphics graphics, int x, int y, int animate) {
        // Because of the && short-circuit, the index moves only when Clock.ticks is even, and two
        // render calls within the same even tick each advance it. Past MINI, index 6 reaches the
        // length 6 and wraps to 0.
        if (EffectPlayer2.isZero(Clock.ticks % EffectPlayer2.table[0]) && EffectPlayer2.isAtLeast(EffectPlayer2.index +=
                EffectPlayer2.table[1], EffectPlayer2.effects.length)) {
            EffectPlayer2.index = EffectPlayer2.table[2];
        }
        EffectPlayer2.effects[EffectPlayer2.index].draw(graphics, ConstantStrings.secondaryText, x, y, animate);
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initTable() {
        EffectPlayer2.table = new int[7];
        EffectPlayer2.table[0] = 2;
        EffectPlayer2.table[1] = 1;
        EffectPlayer2.table[2] = 0;
        // 70 & ~65 is 6, the ring length; 51 & ~48 is 3, the HUGE slot.
        EffectPlayer2.table[3] = 70 & ~65;
        EffectPlayer2.table[4] = 51 & ~48;
        EffectPlayer2.table[5] = 4;
        EffectPlayer2.table[6] = 5;
    }

    /**
     * Initializes the static state.
     */
    public static void cinitclone() {
        EffectPlayer2.initTable();
        EffectPlayer2.index = EffectPlayer2.table[2];
        Font[] fonts = new Font[EffectPlayer2.table[3]];
        fonts[EffectPlayer2.table[2]] = Font.SMALL;
        fonts[EffectPlayer2.table[1]] = Font.MEDIUM;
        fonts[EffectPlayer2.table[0]] = Font.LARGE;
        fonts[EffectPlayer2.table[4]] = Font.HUGE;
        fonts[EffectPlayer2.table[5]] = Font.TINY;
        fonts[EffectPlayer2.table[6]] = Font.MINI;
        EffectPlayer2.effects = fonts;
    }

    public static void clears() {}
}
