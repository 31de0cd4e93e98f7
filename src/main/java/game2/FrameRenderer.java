/*
 * Draws framed UI parts onto a ScaledGraphics: filled and outlined boxes, a bottom separator line,
 * soft-key button slots and tiled text panels. Their shared look comes from static colors and
 * lineWidth, which cinitclone sets once from the static block, and from Clock state. Clock.fancyUi
 * picks between image-decorated and plain drawing, and Clock and World supply the images and
 * screen size. Every method is static and draws at once, keeping nothing between calls.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class FrameRenderer {
    /**
     * Base fill color shared by fillRect and drawBorderedBox.
     */
    public static int colorBorder;

    public static int colorHighlight;

    /**
     * Height of the bottom separator band drawn by drawSeparator; cinitclone sets it to 24.
     */
    public static int lineWidth;

    public static int colorFill;

    public static int colorText;

    public static int colorShadow;

    static {
        // Runs before any static method can be used, so the colors and lineWidth are set by the
        // time anything draws.
        Static.regClass(134);
        cinitclone();
    }

    public static void fillRect(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(FrameRenderer.colorBorder);
        g.fillRect(x, y, w, h);
    }

    public static void clears() {
    }

    /**
     * The fill covers w by h pixels. The three outlines then step outward: the dark one sits on
     * the fill edge, the light grey one sits one pixel out, and the black one sits two pixels out.
     * For example, with x=10 and w=20 the fill spans 10..29, the grey outline 9..30 and the black
     * outline 8..31.
     */
    public static void drawBorderedBox(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(FrameRenderer.colorBorder);
        g.fillRect(x, y, w, h);
        g.setColor(0);
        g.drawRect(x - 2, y - 2, w + 3, h + 3);
        g.setColor(0xd4d4d4);
        g.drawRect(x - 1, y - 1, w + 1, h + 1);
        g.setColor(0x574949);
        g.drawRect(x, y, w - 1, h - 1);
        // In fancy mode a single corner image serves all four corners: it is drawn plain at
        // top-left, then placed at the other three corners with transform codes 2, 1 and 3, and
        // frameImages[1] is centered on the top edge.
        if (Clock.fancyUi) {
            g.drawImage(Clock.frameImages[0], x - 4, y - 3, 20);
            g.drawRegion(Clock.frameImages[0], 0, 0, Clock.cornerWidth, Clock.cornerHeight, 2, x + w + 4,
                    y - 3, Anchors.topRight);
            g.drawRegion(Clock.frameImages[0], 0, 0, Clock.cornerWidth, Clock.cornerHeight, 1, x - 4,
                    y + h + 3, Anchors.bottomLeft);
            g.drawRegion(Clock.frameImages[0], 0, 0, Clock.cornerWidth, Clock.cornerHeight, 3, x + w + 4,
                    y + h + 3, Anchors.bottomRight);
            g.drawImage(Clock.frameImages[1], x + w / 2, y - 4, Anchors.topCenter);
        }
    }

    /**
     * Draws only in plain mode. A black band lineWidth+1 tall starts lineWidth above the bottom,
     * then a one-pixel grey line sits one row lower. With lineWidth 24 and screenHeight 320, black
     * covers rows 296 and below and grey is row 297.
     */
    public static void drawSeparator(ScaledGraphics g) {
        if (Clock.fancyUi) {
            return;
        }
        g.setColor(0);
        g.fillRect(0, Clock.screenHeight - FrameRenderer.lineWidth, Clock.screenWidth, FrameRenderer.lineWidth + 1);
        g.setColor(0x888888);
        g.fillRect(0, Clock.screenHeight - (FrameRenderer.lineWidth - 1), Clock.screenWidth, 1);
    }

    /**
     * Label y is screenHeight - MenuState.offsetY + 4 + yPad, where yPad is 1 in plain mode and 3
     * in fancy mode; with height 320 and offsetY 30 that gives 295 plain and 297 fancy. A null
     * button is skipped.
     */
    public static void drawItemSlots(ScaledGraphics g, Button left, Button mid, Button right) {
        Font font = Clock.fancyUi ? Font.secondary : Font.primary;
        int yPad = Clock.fancyUi ? 3 : 1;
        if (!Clock.fancyUi) {
            if (left != null) {
                font.drawString(g, left.label, 5, Clock.screenHeight - MenuState.offsetY + 4 + yPad, 0);
            }
            if (mid != null) {
                font.drawString(g, mid.label, Clock.centerX, Clock.screenHeight - MenuState.offsetY + 4 + yPad, 2);
            }
            if (right != null) {
                // In plain mode a right button with an icon shows only the icon, never its label.
                if (right.icon != null) {
                    g.drawImage(right.icon, Clock.screenWidth - 5, Clock.screenHeight - 11, 10);
                    return;
                }
                font.drawString(g, right.label, Clock.screenWidth - 5, Clock.screenHeight - MenuState.offsetY + 4 + yPad, 1);
            }
            return;
        }
        // In fancy mode a button whose label measures zero width is not drawn. A button with
        // positive posX and posY paints itself. Otherwise the soft-key background is drawn, in its
        // selected form when MenuState.pendingAction equals the slot index (0 left, 1 mid, 2
        // right).
        if (left != null && font.stringWidth(left.label) > 0) {
            if (left.posX > 0 && left.posY > 0) {
                left.paint(g);
            } else {
                if (MenuState.pendingAction == 0) {
                    g.drawImage(World.softKeySelected, 1, Clock.screenHeight - MenuState.offsetY + 1, 0);
                } else {
                    g.drawImage(World.softKey, 1, Clock.screenHeight - MenuState.offsetY + 1, 0);
                }
                // The label x is 34 px right of the left image at x=1, matching the 35 px offset
                // the mid and right slots use from their images.
                font.drawString(g, left.label, 35, Clock.screenHeight - MenuState.offsetY + 4 + yPad, 2);
            }
        }
        if (mid != null && font.stringWidth(mid.label) > 0) {
            if (mid.posX > 0 && mid.posY > 0) {
                mid.paint(g);
            } else {
                if (MenuState.pendingAction == 1) {
                    g.drawImage(World.softKeySelected, Clock.centerX - 35, Clock.screenHeight - MenuState.offsetY + 1, 0);
                } else {
                    g.drawImage(World.softKey, Clock.centerX - 35, Clock.screenHeight - MenuState.offsetY + 1, 0);
                }
                font.drawString(g, mid.label, Clock.centerX, Clock.screenHeight - MenuState.offsetY + 4 + yPad, 2);
            }
        }
        if (right != null && font.stringWidth(right.label) > 0) {
            if (right.posX > 0 && right.posY > 0) {
                right.paint(g);
                return;
            }
            if (MenuState.pendingAction == 2) {
                g.drawImage(World.softKeySelected, Clock.screenWidth - 71, Clock.screenHeight - MenuState.offsetY + 1, 0);
            } else {
                g.drawImage(World.softKey, Clock.screenWidth - 71, Clock.screenHeight - MenuState.offsetY + 1, 0);
            }
            font.drawString(g, right.label, Clock.screenWidth - 35, Clock.screenHeight - MenuState.offsetY + 4 + yPad, 2);
        }
    }

    /**
     * The first line sits at y + 20 - font height and each later line moves down one font height;
     * for example, y=50 with height 12 puts lines at 58, 70 and so on, centered on x + w/2. The
     * icon parameter is not drawn.
     */
    public static void drawTextList(ScaledGraphics g, int x, int y, int w, int h, String[] items, Image icon) {
        int itemY;
        int i;
        drawBorderedBox(x, y, w, h, g);
        itemY = y + 20 - Font.primary.height();
        for (i = 0; i < items.length; i++) {
            Font.primary.drawString(g, items[i], x + w / 2, itemY, 2);
            itemY += Font.primary.height();
        }
    }

    /**
     * Builds a 27-px-tall strip from 29x27 tiles in World.panelTiles: a left cap at x, a right cap
     * at x+w-29, and middle tiles. Active panels use tile rows 81, 108 and 135, and inactive
     * panels use 0, 27 and 54. The h parameter only sizes the clip, not the strip.
     */
    public static void drawTextPanel(ScaledGraphics g, boolean active, int x, int y, int w, int h, int textX, int textY, String text) {
        int i;
        g.setColor(0);
        if (active) {
            g.drawRegion(
                World.panelTiles, 0,
                81, 29, 27, 0,
                x, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                135, 29, 27, 0,
                (x + w) - 29, y, 0
            );
            // The middle tile at x+w-58 closes the gap the loop leaves when w-58 is not a multiple
            // of 29. For example, with w=150 the loop draws 3 tiles covering x+29..x+116, and this
            // tile covers x+92..x+121, up to the right cap.
            g.drawRegion(
                World.panelTiles, 0,
                108, 29, 27, 0,
                (x + w) - 58, y, 0
            );
            i = 0;
            while (i < (w - 58) / 29) {
                g.drawRegion(
                    World.panelTiles, 0,
                    108, 29, 27, 0,
                    (x + 29) + (i * 29), y, 0
                );
                i++;
            }
        } else {
            g.drawRegion(
                World.panelTiles, 0,
                0, 29, 27, 0,
                x, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                54, 29, 27, 0,
                (x + w) - 29, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                27, 29, 27, 0,
                (x + w) - 58, y, 0
            );
            i = 0;
            while (i < (w - 58) / 29) {
                g.drawRegion(
                    World.panelTiles, 0,
                    27, 29, 27,
                    0, (x + 29) + (i * 29), y, 0
                );
                i++;
            }
        }
        // Keeps the text inside the panel's inner area. The clip stays set after the method
        // returns, so later full-screen drawing has to set its own clip.
        g.setClip(x + 3, y + 1, w - 4, h - 4);
        Font.primary.drawString(
            g,
            text,
            textX,
            textY, 0
        );
    }

    /**
     * Uses the same tiling as drawTextPanel but takes no height and sets no clip, so the text can
     * extend past the panel.
     */
    public static void drawTextPanelWide(ScaledGraphics g, boolean active, int x, int y, int w, int textX, int textY, String text) {
        int i;
        g.setColor(0);
        if (active) {
            g.drawRegion(
                World.panelTiles, 0,
                81, 29, 27, 0,
                x, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                135, 29, 27, 0,
                (x + w) - 29, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                108, 29, 27, 0,
                (x + w) - 58, y, 0
            );
            i = 0;
            while (i < (w - 58) / 29) {
                g.drawRegion(
                    World.panelTiles, 0,
                    108, 29, 27, 0,
                    (x + 29) + (i * 29), y, 0
                );
                i++;
            }
        } else {
            g.drawRegion(
                World.panelTiles, 0,
                0, 29, 27, 0,
                x, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                54, 29, 27, 0,
                (x + w) - 29, y, 0
            );
            g.drawRegion(
                World.panelTiles, 0,
                27, 29, 27, 0,
                (x + w) - 58, y, 0
            );
            i = 0;
            while (i < (w - 58) / 29) {
                g.drawRegion(
                    World.panelTiles, 0,
                    27, 29, 27, 0,
                    (x + 29) + (i * 29), y, 0
                );
                i++;
            }
        }
        Font.primary.drawString(
            g,
            text,
            textX,
            textY, 0
        );
    }

    /**
     * Fills the area with colorHighlight rather than outlining it.
     */
    public static void drawRect(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(FrameRenderer.colorHighlight);
        g.fillRect(x, y, w, h);
    }

    /**
     * Draws the same three outlines and fancy-mode corners as drawBorderedBox but no base fill, so
     * whatever was already drawn inside stays visible.
     */
    public static void drawShadowBox(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(0);
        g.drawRect(x - 2, y - 2, w + 3, h + 3);
        g.setColor(0xd4d4d4);
        g.drawRect(x - 1, y - 1, w + 1, h + 1);
        g.setColor(0x574949);
        g.drawRect(x, y, w - 1, h - 1);
        if (Clock.fancyUi) {
            g.drawImage(Clock.frameImages[0], x - 4, y - 3, 20);
            g.drawRegion(Clock.frameImages[0], 0, 0, Clock.cornerWidth, Clock.cornerHeight, 2, x + w + 4,
                    y - 3, Anchors.topRight);
            g.drawRegion(Clock.frameImages[0], 0, 0, Clock.cornerWidth, Clock.cornerHeight, 1, x - 4,
                    y + h + 3, Anchors.bottomLeft);
            g.drawRegion(Clock.frameImages[0], 0, 0, Clock.cornerWidth, Clock.cornerHeight, 3, x + w + 4,
                    y + h + 3, Anchors.bottomRight);
            g.drawImage(Clock.frameImages[1], x + w / 2, y - 4, Anchors.topCenter);
        }
    }

    public FrameRenderer() {
        // unused value table
        int[] colors = new int[7];
        colors[0] = 0xf3b060;
        colors[1] = 0xcdafe7db;
        colors[2] = 0x225544;
        colors[3] = 0xf9db83;
        colors[4] = 0xf2b76d;
        colors[5] = 0xc55035;
        colors[6] = 0x2f705a;
    }

    /**
     * Colors are 0xRRGGBB values passed to setColor.
     */
    public static void cinitclone() {
        colorBorder = 0x642200;
        colorHighlight = 0x923200;
        colorText = 0x3c1400;
        colorFill = 0xe84f00;
        colorShadow = 0xffffff;
        lineWidth = 24;
    }
}
