/*
 * Particle overlay over the world. The constructor scatters particles as Point objects around the
 * camera, update moves them each tick and recycles those that leave their band, and render draws
 * them from a shared static frame sheet. Mode 1 uses ten particles drawn from the sheet built on
 * cobay.png, drifting down and sideways. Mode 3 uses the 5x5 snow sheet with depth layers and
 * horizontal parallax wrapping. Coordinates are kept in tenths of a pixel, and other modes build
 * particles that update and render skip.
 */
package game;

import javax.microedition.lcdui.Image;

public final class SnowScene extends AbstractScreen {
    private int count = 0;
    /**
     * Each Point holds x and y in tenths of a pixel, height as the depth layer, span as the
     * animation cycle length, delay as the position in that cycle, and width as the sideways step.
     */
    private SyncVector flakes = new SyncVector();
    private byte mode = 0;

    static {
        Static.regClass(81);
        cinitclone();
    }

    public static void cinitclone() {
        new Scroller();
        snowImage = Clock.loadImage("/u/tuyet.png");
        cobayImage = Clock.loadImage("/u/cobay.png");
    }

    public SnowScene(byte mode, int flakeCount) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // Mode 1 ignores the requested count and always makes ten particles.
                flakeCount = 10;
                if (isNull(cobaySprite)) {
                    cobaySprite = new FrameSheet(cobayImage, 16, 10);
                }
                break;
            case 3:
                if (isNull(snowSprite)) {
                    snowSprite = new FrameSheet(snowImage, 5, 5);
                }
                break;
        }
        // update and render read flakes up to count: the number made, 10 for grass
        this.count = flakeCount;
        int i = 0;
        while (isLess(i, flakeCount)) {
            // Pixel start positions are snapped to a 5-pixel grid in a band that begins 20 pixels
            // left of the camera.
            int tileX = World.cameraX - 20 + MathUtil.randomInt((Clock.viewWidth + 40) / 5) * 5;
            int tileY = World.cameraY - 20 + MathUtil.randomInt(Clock.viewHeight / 5) * 5;
            // Scaled by 10 into the tenths-of-a-pixel units that update and render divide back
            // out.
            Point flake = new Point(tileX * 10, tileY * 10);
            if (isEqual(mode, 3)) {
                flake.height = MathUtil.randomInt(3);
            } else {
                flake.height = MathUtil.randomInt(4);
            }
            // Span is 16 plus a multiple of 4, so render's delay / (span / 4) always gives a frame
            // from 0 to 3 while delay stays below span.
            flake.span = 16 + (MathUtil.randomInt(3) << 2);
            flake.width = MathUtil.randomRange(-1, 1);
            flake.delay = MathUtil.randomInt(flake.span);
            flakes.addElement(flake);
            i++;
        }
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    public static void clears() {
    }

    public final void update() {
        switch (mode) {
            case 1:
                int i = 0;
                while (isLess(i, count)) {
                    Point flake = (Point) flakes.elementAt(i);
                    // Each tick moves the particle down 1 pixel and sideways by width pixels.
                    flake.y += 10;
                    flake.x += flake.width * 10;
                    flake.delay++;
                    if (isGreaterOrEqual(flake.delay, flake.span)) {
                        flake.delay = 0;
                    }
                    // The particle is kept while it is above a floor that sits 40 pixels higher
                    // for each layer below 3 and inside the margin band; for example, height 1
                    // with viewHeight 320 keeps it until y passes cameraY + 240.
                    if (isLessOrEqual(flake.y / 10, World.cameraY + Clock.viewHeight - (3 - flake.height) * 40)
                        && isGreaterOrEqual(flake.x / 10, World.cameraX - Clock.margin)
                        && !isGreater(flake.x / 10, World.cameraX + Clock.viewWidth + Clock.margin)) {
                        i++;
                        continue;
                    }
                    if (isGreater(flake.y / 10, 24)) {
                        int effectX = flake.x / 10 + World.cameraX;
                        int effectY = flake.y / 10 + World.cameraY;
                        Point splash = new Point(effectX, effectY);
                        splash.span = 200;
                        MathUtil.randomInt(4);
                        new SpecialEffect();
                    }
                    // Only x, y and height are reset, so the animation phase, span and drift carry
                    // over.
                    resetFlake(flake);
                    i++;
                }
                break;
            case 3:
                int j = 0;
                while (isLess(j, count)) {
                    Point flake = (Point) flakes.elementAt(j);
                    // Deeper layers fall faster: height 0 moves 0.5 pixel per tick and height 2
                    // moves 1.5 pixels, with x drifting 2 * (height + 1) tenths.
                    flake.y += (flake.height + 1) * 5;
                    flake.x += (flake.height + 1) << 1;
                    // The reset floor rises 30 pixels per layer below 3; height 0 resets 90 pixels
                    // above the bottom of the view.
                    if (isGreater(flake.y / 10, World.cameraY + Clock.viewHeight - (3 - flake.height) * 30)) {
                        resetFlake(flake);
                    }
                    // parallax offset of this flake's layer; wrap it around the visible width
                    int shift = World.cameraX * (2 - flake.height) * 20 / 120;
                    // Shifting by viewWidth + 20 pixels keeps the shifted position between cameraX
                    // - 10 and cameraX + viewWidth + 10; for example, cameraX 120 with height 0
                    // gives shift 40.
                    if (isLess(flake.x / 10 + shift, World.cameraX - 10)) {
                        flake.x += (Clock.viewWidth + 20) * 10;
                    }
                    if (isGreater(flake.x / 10 + shift, World.cameraX + Clock.viewWidth + 10)) {
                        flake.x -= (Clock.viewWidth + 20) * 10;
                    }
                    j++;
                }
                break;
        }
    }

    public final void render(ScaledGraphics g) {
        // Cancels any existing translation so particles are placed in screen space, and the clip
        // reaches 200 pixels above the view so particles that start above the top still draw.
        g.translate(-g.getOffsetX(), -g.getOffsetY());
        g.setClip(0, -200, Clock.viewWidth, 200 + Clock.viewHeight);
        switch (mode) {
            case 1:
                int i = 0;
                while (isLess(i, count)) {
                    Point flake = (Point) flakes.elementAt(i);
                    // With span 20 and delay 13 the frame is 13 / 5 = 2; subtracting the camera
                    // turns world pixels into screen pixels.
                    cobaySprite.draw(flake.delay / (flake.span / 4), flake.x / 10 - World.cameraX, flake.y / 10 - World.cameraY, 0, 3, g);
                    i++;
                }
                break;
            case 3:
                int j = 0;
                while (isLess(j, count)) {
                    Point flake = (Point) flakes.elementAt(j);
                    // Layer 0 particles are still moved by update but are never drawn.
                    if (isPositive(flake.height)) {
                        World.getScene();
                        // Scroller.current is created on demand so its posY can be read below.
                        if (isNull(Scroller.current)) {
                            Scroller.current = new Scroller();
                        }
                        // The parallax offset comes from Scroller.current.posY scaled by (2 -
                        // height) * 20 / 120, then cameraX is subtracted; posY 60 at height 1
                        // gives 10 - cameraX.
                        int shift = Scroller.current.posY * (2 - flake.height) * 20 / 120 - World.cameraX;
                        snowSprite.draw(flake.height, shift + (flake.x / 10), (flake.y / 10) - World.cameraY, 2, 0, g);
                    }
                    j++;
                }
                break;
        }
    }

    private void resetFlake(Point flake) {
        // x is re-rolled as in the constructor, but the y band begins Clock.scrollY pixels above
        // the camera instead of 20.
        flake.x = (World.cameraX - 20 + MathUtil.randomInt((Clock.viewWidth + 40) / 5) * 5) * 10;
        flake.y = (World.cameraY - Clock.scrollY + MathUtil.randomInt(Clock.viewHeight / 5) * 5) * 10;
        if (isEqual(mode, 3)) {
            flake.height = MathUtil.randomInt(3);
        } else {
            flake.height = MathUtil.randomInt(4);
        }
    }

    /**
     * Shared by all instances and built by the first constructor call in the matching mode; render
     * for a mode uses the sheet that such a call created.
     */
    private static FrameSheet snowSprite, cobaySprite;
    private static Image snowImage, cobayImage;
}
