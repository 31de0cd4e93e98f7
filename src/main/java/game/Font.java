package game;

import javax.microedition.lcdui.Graphics;

/**
 * The game's fonts: a system font in one colour, measured and drawn in the logical units of
 * ScaledGraphics. Anchors are 0 left, 1 right and 2 centred on x, all with y at the top.
 */
public final class Font {
    /** Plain white text, the font of most screens; callers know it by many names. */
    public static Font normal, regular, defaultFont, plain, metrics, primary, secondary, main,
            lineSplitter, valueFont, drawer, wrapper, normalFont, compactFont, small;
    /** Bold white text for titles, hints and names above sprites. */
    public static Font large, largeFont, labelFont, titleFont, altTitleFont;
    /** Yellow text for a blinking highlighted entry. */
    public static Font highlight;
    /** TimedBuff draws fontPlain one unit down-right as the dark shadow, then fontShadow on top. */
    public static Font fontPlain, fontShadow;
    /** The six colours scrolling banners cycle through: white, yellow, red, green, blue, orange. */
    public static Font fontSmall, fontMedium, fontLarge, fontTitle, fontCaption, fontSymbol;
    public static Font cycleFirst, cycleSecond, cycleThird, cycleFourth, cycleFifth, cycleSixth;
    /** Colours for drawString's colour argument: monster labels, item values, titles above sprites. */
    public static int color, textColor, titleStyle;

    /**
     * The anchor argument indexes this array, so it must be 0, 1 or 2; any other value throws.
     */
    private static final int[] ANCHORS = {Graphics.LEFT | Graphics.TOP, Graphics.RIGHT | Graphics.TOP,
            Graphics.HCENTER | Graphics.TOP};

    private final javax.microedition.lcdui.Font face;
    private final int rgb;

    static {
        Static.regClass(71);
        cinitclone();
    }

    private Font(int style, int rgb) {
        face = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style,
                javax.microedition.lcdui.Font.SIZE_SMALL);
        this.rgb = rgb;
    }

    public static void cinitclone() {
        int p = javax.microedition.lcdui.Font.STYLE_PLAIN, b = javax.microedition.lcdui.Font.STYLE_BOLD;
        // All these names share one instance, and fontShadow draws white like normal.
        normal = regular = defaultFont = plain = metrics = primary = secondary = main = lineSplitter = valueFont
                = wrapper = normalFont = compactFont = small = fontShadow = new Font(p, 0xffffff);
        large = largeFont = labelFont = titleFont = altTitleFont = new Font(b, 0xffffff);
        highlight = new Font(p, 0xffff00);
        // This is the black shadow font; drawer shares this instance, not the white one.
        fontPlain = drawer = new Font(p, 0x000000);
        fontSmall = cycleFirst = normal;
        fontMedium = cycleSecond = highlight;
        fontLarge = cycleThird = new Font(p, 0xff0000);
        fontTitle = cycleFourth = new Font(p, 0x00ff00);
        fontCaption = cycleFifth = new Font(p, 0x00a0ff);
        fontSymbol = cycleSixth = new Font(p, 0xff8000);
        color = 0xffff00;
        textColor = 0xc0c0c0;
        titleStyle = 0x00ff00;
    }

    public static void clears() {
        normal = regular = defaultFont = plain = metrics = primary = secondary = main = lineSplitter = valueFont
                = wrapper = normalFont = compactFont = small = fontShadow = null;
        large = largeFont = labelFont = titleFont = altTitleFont = highlight = fontPlain = null;
        fontSmall = fontMedium = fontLarge = fontTitle = fontCaption = fontSymbol = null;
        cycleFirst = cycleSecond = cycleThird = cycleFourth = cycleFifth = cycleSixth = null;
    }

    /** Draws text in this font's colour. */
    public void drawString(ScaledGraphics g, String text, int x, int y, int anchor) {
        drawString(g, text, x, y, anchor, rgb);
    }

    /** Draws text in the given colour instead of this font's own. */
    public void drawString(ScaledGraphics g, String text, int x, int y, int anchor, int rgb) {
        g.graphics.setFont(face);
        g.setColor(rgb);
        // Logical coordinates are multiplied by scale: with scale 2, x=10 draws at pixel 20.
        g.graphics.drawString(text, x * ScaledGraphics.scale, y * ScaledGraphics.scale, ANCHORS[anchor]);
    }

    public int stringWidth(String text) {
        // Integer division rounds down, so 25 pixels at scale 2 measure 12 units.
        return face.stringWidth(text) / ScaledGraphics.scale;
    }

    public int getHeight() {
        return face.getHeight() / ScaledGraphics.scale;
    }

    /** The lines of wrapLines as an array. */
    public String[] wrapText(String text, int width) {
        SyncVector lines = wrapLines(text, width);
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }

    /**
     * Splits text at each '\n' and wherever a line would grow wider than width: at the last space
     * of the line when it has one (the space is dropped), else between two characters. A single
     * character wider than width still gets its own line.
     */
    public SyncVector wrapLines(String text, int width) {
        SyncVector lines = new SyncVector();
        int start = 0, space = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                lines.addElement(text.substring(start, i));
                start = i + 1;
                space = -1;
                continue;
            }
            // Width is measured only once the line has a character, so a character wider than
            // width still gets a line of its own.
            if (i > start && stringWidth(text.substring(start, i + 1)) > width) {
                // A space at start itself would leave an empty line, so it counts only when it
                // lies past start.
                boolean atSpace = space > start;
                lines.addElement(text.substring(start, atSpace ? space : i));
                // The break space is dropped: for "ab cd" with "ab c" too wide, the lines are "ab"
                // and "cd". An overflowing space is dropped the same way.
                start = atSpace ? space + 1 : c == ' ' ? i + 1 : i;
                space = -1;
            }
            // A space already skipped by the break above is not a break point of the new line.
            if (c == ' ' && start <= i) {
                space = i;
            }
        }
        // The rest is always added, so empty text or a trailing newline gives a final empty line.
        lines.addElement(text.substring(start));
        return lines;
    }
}
