package game;

public final class StatusBarRenderer {
    private static int posX;
    private static int rendererIndex;
    private static Font[] renderers;
    private static String label;
    private static int posY;

    /**
     * Until this runs, posX and posY stay at 0, so render would start drawing at the top-left.
     */
    public static void updatePosition() {
        posX = Clock.screenWidth;
        posY = Clock.screenHeight - 12;
    }

    public static void render(final ScaledGraphics scaledGraphics) {
        final int frameTime = Clock.frameTime;
        StatusBarRenderer.posX -= 1;
        StatusBarRenderer.renderers[StatusBarRenderer.rendererIndex].drawString(scaledGraphics, StatusBarRenderer.label, StatusBarRenderer.posX, StatusBarRenderer.posY, 0);
        // The wrap test uses the current font's width. For example, a 100-wide label wraps once
        // posX drops below -100, and then the font index moves on, returning to 0 after 5.
        if (StatusBarRenderer.posX + StatusBarRenderer.renderers[StatusBarRenderer.rendererIndex].stringWidth(StatusBarRenderer.label) < 0) {
            StatusBarRenderer.posX = Clock.screenWidth;
            if ((StatusBarRenderer.rendererIndex += 1) >= StatusBarRenderer.renderers.length) {
                StatusBarRenderer.rendererIndex = 0;
            }
        }
    }
    
    static {
        Static.regClass(87);
        cinitclone();
    }
    
    public static void cinitclone() {
        label = StringConstants.textE;
        rendererIndex = 0;
        // The order of this array sets the order in which fonts cycle.
        final Font[] renderers = new Font[6];
        renderers[0] = Font.fontSmall;
        renderers[1] = Font.fontMedium;
        renderers[2] = Font.fontLarge;
        renderers[3] = Font.fontTitle;
        renderers[4] = Font.fontCaption;
        renderers[5] = Font.fontSymbol;
        StatusBarRenderer.renderers = renderers;
    }
    
    public static void clears() {
    }
}
