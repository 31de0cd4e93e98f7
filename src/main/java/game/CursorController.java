/*
 * Turns pointer drags that start in the lower-left area of the screen into held direction keys,
 * acting as an on-screen stick, and keeps a static banner text that draw paints in a box at the
 * top centre. Each update fixes an anchor where a press begins and measures the drag from it. It
 * clamps the knob position x/y to a square of half-side speed and maps the drag angle to one of
 * five slots in MainScreen.keysHeld and keysPressed. setText, startDisplay, showText and
 * clearState write the shared banner fields that draw reads; releasing the pointer recentres the
 * stick and clears the keys.
 */
package game;

public final class CursorController
{
    /**
     * Set only by setText with non-null text and cleared by clearState; draw paints nothing while
     * it is false.
     */
    static boolean hasText;
    /**
     * True from the first steering tick of a press until release; while false, the next steering
     * press becomes the new anchor.
     */
    private boolean started;
    /**
     * Knob position: the pointer itself inside the stick square, otherwise the clamped point along
     * the direction toward it.
     */
    private int x;
    private int y;
    /**
     * Last clamped knob position that passed the square check, reused when a new clamp fails or
     * the drag length is zero.
     */
    private int lastX;
    private int lastY;
    /**
     * Anchor of the current drag; reset to (50, height - 50) on release.
     */
    private int startX;
    private int startY;
    private int dx;
    private int dy;
    private int angle;
    private int distSq;
    private int dist;
    private int targetX;
    /**
     * Half-side of the stick square in pixels, 28 from the constructor, so the square is 56 wide.
     */
    private int speed;
    /**
     * Set by startDisplay and showText; makes draw use the icon layout and wait for displayTime to
     * drop to 4990 or below.
     */
    public static boolean showing;
    public static int displayTime;
    /**
     * Banner text, replaced in draw by TextOverride.text whenever that is non-null.
     */
    private static String pendingText;
    private static String subtitle;
    /**
     * In update, targetX2 receives the press x coordinate and targetX the press y coordinate.
     */
    private int targetX2;

    static
    {
        Static.regClass(37);
        cinitclone();
    }

    /**
     * Null text is ignored, leaving the previous banner, subtitle and time in place; otherwise all
     * four banner fields are replaced together.
     */
    public static void setText(String text, String sub, int time)
    {
        if (text != null)
        {
            CursorController.hasText = true;
            CursorController.pendingText = text;
            CursorController.subtitle = sub;
            CursorController.displayTime = time;
        }
    }

    /**
     * TextOverride.text is left untouched, so an override still wins once a banner is shown again.
     */
    public static void clearState()
    {
        CursorController.pendingText = "";
        CursorController.subtitle = null;
        CursorController.showing = false;
        CursorController.displayTime = 0;
        CursorController.hasText = false;
    }

    /**
     * Both this and showText pass time 5000 and set showing, so draw holds the box back until
     * displayTime is brought down by at least 10.
     */
    public static void startDisplay()
    {
        setText(Texts.startText, null, 5000);
        showing = true;
    }

    public static void showText(String text)
    {
        setText(text, null, 5000);
        showing = true;
    }

    // false while the last positions jumped on both axes at once
    private static boolean isPathBlocked()
    {
        // The check is skipped while the game state is 3. Otherwise it compares history entries 2
        // against 1 and 1 against 0. A move of more than 2 on both x and y in either pair returns
        // false, and any exception while reading the history returns true.
        if (GameManager.instance().state != 3)
        {
            int i = 2;
            while (i > 0)
            {
                try
                {
                    if (MathUtil.abs(MainScreen.positionHistory[i].x - MainScreen.positionHistory[i - 1].x) > 2 && MathUtil.abs(MainScreen.positionHistory[i].y - MainScreen.positionHistory[i - 1].y) > 2)
                    {
                        return false;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return true;
                }
                --i;
            }
        }
        return true;
    }

    /**
     * Releases the five direction slots update may set (1, 2, 3, 4, 6); keysPressed is left as it
     * is.
     */
    private static void clearKeys()
    {
        MainScreen.keysHeld[1] = false;
        MainScreen.keysHeld[2] = false;
        MainScreen.keysHeld[3] = false;
        MainScreen.keysHeld[4] = false;
        MainScreen.keysHeld[6] = false;
    }

    public static void draw(GameGraphics g)
    {
        // The override takes precedence in every layout below.
        String rendered = CursorController.pendingText;
        if (TextOverride.text != null)
        {
            rendered = TextOverride.text;
        }
        // With showing set, the box waits until displayTime is 4990 or less; without it, the box
        // appears as soon as hasText is true. PlayState.overlayHidden suppresses it either way.
        if (CursorController.hasText && (!CursorController.showing || CursorController.displayTime <= 4990) && !PlayState.overlayHidden)
        {
            // A 128 by 40 box centred on centerX, 10 px from the top.
            BoxRenderer.drawBox(MainScreen.centerX - 64, 10, 128, 40, g);
            if (CursorController.showing)
            {
                // The icon sits 10 px left of where the centred text would begin, and the text is
                // shifted 5 px right to make room.
                MainScreen.drawIcon(MainScreen.centerX - GameFont.titleFont.stringWidth(rendered) / 2 - 10, 30, g);
                GameFont.titleFont.drawString(g, rendered, MainScreen.centerX + 5, 23, 2);
            }
            else if (CursorController.subtitle != null)
            {
                // Two-line layout: title at y 18, subtitle in the default font at y 32.
                GameFont.titleFont.drawString(g, rendered, MainScreen.centerX, 18, 2);
                GameFont.defaultFont.drawString(g, CursorController.subtitle, MainScreen.centerX, 32, 2);
            }
            else
            {
                GameFont.titleFont.drawString(g, rendered, MainScreen.centerX, 23, 2);
            }
        }
    }

    /**
     * Called once per tick. The anchor test uses MainScreen.pressX/pressY and the drag uses
     * pointerX/pointerY.
     */
    public void update()
    {
        if (MainScreen.pointerDown && !MainScreen.inputLocked)
        {
            targetX2 = MainScreen.pressX;
            targetX = MainScreen.pressY;
            // only presses in the lower left area steer
            if (targetX2 <= (MainScreen.width >> 1) - 100 && targetX >= MainScreen.height >> 1)
            {
                // The first steering tick of a press fixes the anchor at the press point, so the
                // drag is measured from where the press landed.
                if (!started)
                {
                    x = this.startX = targetX2;
                    y = this.startY = targetX;
                }
                started = true;
                dx = MainScreen.pointerX - this.startX;
                dy = MainScreen.pointerY - this.startY;

                distSq = dx * dx + dy * dy;

                dist = MathUtil.isqrt(distSq);

                // Dead zone: when neither axis moved more than 4 px, nothing below runs and keys
                // set on an earlier tick stay held.
                if (Math.abs(dx) > 4 || Math.abs(dy) > 4)
                {
                    angle = MathUtil.atan2(dx, dy);

                    // When the pointer is outside the 56-wide square around the anchor, the knob
                    // is placed at distance speed along the drag direction.
                    if (!MainScreen.isPointerInRect(this.startX - speed, this.startY - speed, speed << 1, speed << 1))
                    {
                        if (dist != 0)
                        {
                            // clamp to the edge of the stick area
                            y = dy * speed / dist;
                            // With dx 60, dy 80 and dist 100, integer division gives offsets 16
                            // and 22, so the knob sits at (startX + 16, startY + 22).
                            x = dx * speed / dist;
                            x += this.startX;
                            y += this.startY;

                            // If MathUtil.isInRect rejects the clamped point, the last accepted
                            // point is kept instead.
                            if (!MathUtil.isInRect(this.startX - speed, this.startY - speed, speed << 1, speed << 1, x, y))
                            {
                                x = lastX;
                                y = lastY;
                            }
                            else
                            {
                                lastX = x;
                                lastY = y;
                            }
                        }
                        else
                        {
                            x = lastX;
                            y = lastY;
                        }
                    }
                    else
                    {
                        x = MainScreen.pointerX;
                        y = MainScreen.pointerY;
                    }

                    // Each steering tick first releases all direction keys, so at most the sector
                    // picked below is held afterwards.
                    clearKeys();

                    // When isPathBlocked returns false, no key is set on this tick.
                    if (!isPathBlocked())
                    {
                        clearKeys();
                        return;
                    }

                    // Sectors: (340, 360] and (0, 90] give slot 6, (290, 340] slot 3, (250, 290]
                    // slot 2, (200, 250] slot 1 and (90, 200] slot 4. An angle of exactly 0 or
                    // above 360 sets no key. Each match also zeroes PlayState.idleTicks.
                    if (angle <= 360 && angle > 340 || angle > 0 && angle <= 90)
                    {
                        PlayState.idleTicks = 0;
                        MainScreen.keysHeld[6] = true;
                        MainScreen.keysPressed[6] = true;
                    }
                    else if (angle > 290 && angle <= 340)
                    {
                        PlayState.idleTicks = 0;
                        MainScreen.keysHeld[3] = true;
                        MainScreen.keysPressed[3] = true;
                    }
                    else if (angle > 250 && angle <= 290)
                    {
                        PlayState.idleTicks = 0;
                        MainScreen.keysHeld[2] = true;
                        MainScreen.keysPressed[2] = true;
                    }
                    else if (angle > 200 && angle <= 250)
                    {
                        PlayState.idleTicks = 0;
                        MainScreen.keysHeld[1] = true;
                        MainScreen.keysPressed[1] = true;
                    }
                    else if (angle > 90 && angle <= 200)
                    {
                        PlayState.idleTicks = 0;
                        MainScreen.keysHeld[4] = true;
                        MainScreen.keysPressed[4] = true;
                    }
                }
            }
        }
        else
        {
            // With no press or with input locked, knob and anchor return to (50, height - 50) and
            // the keys are released, so the next press re-anchors.
            x = this.startX = 50;
            y = this.startY = MainScreen.height - 50;
            started = false;
            clearKeys();
        }
    }

    public CursorController()
    {
        speed = 28;
        started = false;
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
