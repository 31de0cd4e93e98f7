/*
 * Runs a single scrolling banner fed by a capped queue of messages, all held in static state.
 * enqueue and enqueueText first call tryMergeMessage, which drops exact repeats and folds a
 * message into the shown or last queued one when their first eight characters match. Otherwise
 * they append a BannerMessage, dropping the oldest entry when the queue is full. update steps the
 * shown message through phases that slide it in to targetX, hold it, scroll it off to the left,
 * pause, and take the next queued entry. draw paints it and, when the canvas flag is set,
 * recomputes targetX, so the slide destination comes from the last draw.
 */
package game2;

public final class MessageQueue {
    /**
     * Pending BannerMessages, oldest first; the enqueue methods cap it, and phase 5 of update
     * takes from the front.
     */
    private static SyncVector queue;
    /**
     * Message on screen; it is null once the queue drains, which hides the banner.
     */
    private static BannerMessage current;
    /**
     * Pixel width of current's text, measured when it becomes current and after a merge; the
     * scroll-out tests use it.
     */
    private static int textWidth;
    /**
     * Left x of the banner text; it starts at screenWidth, eases to targetX, then moves left.
     */
    private static int scrollX;
    /**
     * Left edge the text slides in to; draw also uses it as the box's x when the canvas flag is
     * not set.
     */
    private static int targetX;
    private static int phase;
    /**
     * Counts updates in the hold and pause phases; it is reset on each phase change.
     */
    private static int frameCounter;
    private static int lineHeight;
    private static int[] constants;

    static {
        Static.regClass(114);
        cinitclone();
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initConstants() {
        constants = new int[21];
        constants[0] = 24 ^ 28 ^ (131 ^ 144);
        constants[1] = 450;
        constants[2] = 130;
        constants[3] = 260;
        constants[4] = 80;
        constants[5] = 160;
        constants[6] = 10;
        constants[7] = 60;
        constants[8] = "  ".length();
        constants[9] = 0;
        constants[10] = 4;
        constants[11] = 8;
        constants[12] = "   ".length();
        constants[13] = " ".length();
        constants[14] = 20;
        constants[15] = 6;
        constants[16] = 5;
        constants[17] = 128;
        constants[18] = 7;
        constants[19] = 48;
        constants[20] = 57;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    // True when the text duplicates a shown or queued message, or was appended to one sharing its 8-char prefix.
    private static boolean tryMergeMessage(String text) {
        // Exact repeats of the shown or last queued text are swallowed, even if the shown one is
        // already scrolling out.
        if (isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text) ? 1 : 0)) {
            return constants[13] != 0;
        }
        if (isPositive(queue.size()) && isNonZero(text.equals(((BannerMessage) queue.lastElement()).text) ? 1 : 0)) {
            return constants[13] != 0;
        }
        // Texts under 8 characters never merge, which also keeps the 8-character substrings below
        // in range.
        if (isLess(text.length(), constants[11])) {
            return constants[9] != 0;
        }
        // Merging into the shown message only happens while it slides in or holds (phase below 3),
        // so no text is added to a banner that is already leaving.
        if (isNotNull(current)
                && isNotNull(current.text)
                && isLess(phase, constants[12])
                && isAtLeast(current.text.length(), constants[11])
                && isNonZero(text.substring(constants[9], constants[11]).equals(current.text.substring(constants[9], constants[11])) ? 1 : 0)) {
            // Scans from index 7 while both strings share the same character and it is not an
            // ASCII digit (codes 48 to 57); the new text's tail, from the first digit or
            // difference, is appended. Example: shown "Found item: 3 coins" and new "Found item: 4
            // coins" stop at index 12, giving "Found item: 3 coins, 4 coins".
            int index = constants[18];
            while (isLess(index, text.length())
                    && isLess(index, current.text.length())
                    && (!isAtLeast(text.charAt(index), constants[19]) || isGreater(text.charAt(index), constants[20]))
                    && isEqual(text.charAt(index), current.text.charAt(index))) {
                index++;
                "".length();
                if (" ".length() != " ".length()) {
                    return ((24 ^ 108) & ~(25 ^ 120) & 1) != 0;
                }
            }
            String rest = text.substring(index, text.length());
            BannerMessage entry;
            (entry = current).text = new StringBuffer().append(entry.text).append(", ").append(rest).toString();
            // The width is measured again because both scroll-out tests in update depend on it.
            textWidth = entry.font.textWidth(entry.text);
            // A slide in continues; a hold restarts with a fresh counter, so the merged text stays
            // up for its full duration again.
            if (!isZero(phase)) {
                phase = constants[8];
            }
            // Reset for either phase; during the slide in the counter is not read until the hold
            // starts.
            frameCounter = constants[9];
            return constants[13] != 0;
        }
        String lastText;
        // Same merge against the newest queued message, with no phase test; its width is measured
        // later, when phase 5 makes it current.
        if (isPositive(queue.size())
                && isAtLeast((lastText = ((BannerMessage) queue.lastElement()).text).length(), constants[11])
                && isNonZero(text.substring(constants[9], constants[11]).equals(lastText.substring(constants[9], constants[11])) ? 1 : 0)) {
            int index = constants[18];
            while (isLess(index, text.length())
                    && isLess(index, lastText.length())
                    && (!isAtLeast(text.charAt(index), constants[19]) || isGreater(text.charAt(index), constants[20]))
                    && isEqual(text.charAt(index), lastText.charAt(index))) {
                index++;
                "".length();
                if (("  ".length() ^ (75 ^ 75 ^ ("  ".length() ^ -" ".length()))) >= "   ".length()) {
                    return ((127 ^ 18 ^ (255 ^ 134)) & (48 ^ 98 ^ (90 ^ 110) ^ (169 ^ 42) ^ -" ".length()) & 1) != 0;
                }
            }
            String rest = text.substring(index, text.length());
            ((BannerMessage) queue.lastElement()).text = new StringBuffer(String.valueOf(lastText)).append(", ").append(rest).toString();
            "".length();
            return constants[13] != 0;
        }
        // Not merged, so the caller queues the text as a new message.
        return constants[9] != 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Without the canvas flag the banner spans the full width starting at targetX. With it the box
     * is inset: on screens at least 450 px wide x is 130 and the width is screenWidth - 260 (220
     * on 480 px); otherwise x is 80 and the width is screenWidth - 170. targetX becomes x + 2, so
     * the text slides to just inside the box.
     */
    public static void draw(ScaledGraphics gfx) {
        int x = targetX;
        int y = GameCanvas.screenHeight - constants[0];
        int width = GameCanvas.screenWidth;
        if (isNonZero(GameCanvas.flagged ? 1 : 0)) {
            if (isAtLeast(GameCanvas.screenWidth, constants[1])) {
                x = constants[2];
                width = GameCanvas.screenWidth - constants[3];
                "".length();
                if ((62 ^ 14 ^ (36 ^ 70)) == -" ".length()) {
                    return;
                }
            } else {
                x = constants[4];
                width = GameCanvas.screenWidth - constants[5] - constants[6];
            }
            y = GameCanvas.screenHeight - constants[7];
            targetX = x + constants[8];
        }
        // Painted only when auto is enabled, a message is shown, and there is no active entity or
        // it has no body sprite; the cast requires the active entity to be an Entity.
        if (isNonZero(Settings.autoEnabled ? 1 : 0)) {
            if (isNotNull(current) && (!isNotNull(GameCanvas.activeEntity) || isNull(((Entity) GameCanvas.activeEntity).bodySprite))) {
                // The clip is opened to the full screen for the frame or backing strip, then
                // narrowed to the box so the text is cropped at its edges.
                gfx.setClip(constants[9], constants[9], GameCanvas.screenWidth, GameCanvas.screenHeight);
                if (isNonZero(GameCanvas.flagged ? 1 : 0)) {
                    FrameRenderer.drawFrame(x, y - constants[10], width + constants[6], lineHeight + constants[11], gfx);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    gfx.setColor(constants[9]);
                    gfx.fillRect(x - constants[8], y, width + constants[8], lineHeight);
                }
                gfx.setClip(x, y, width, lineHeight);
                current.font.drawText(gfx, current.text, scrollX, y + constants[12], constants[9]);
            }
        }
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    /**
     * Screens exactly 128 px wide use targetX 1. When more than 10 messages wait, the oldest is
     * dropped before adding, so the queue holds at most 11.
     */
    public static void enqueue(String text, int param, Font font) {
        if (isZero(tryMergeMessage(text) ? 1 : 0)) {
            if (isEqual(GameCanvas.screenWidth, constants[17])) {
                targetX = constants[13];
            }
            if (isGreater(queue.size(), constants[6])) {
                queue.removeElementAt(constants[9]);
            }
            queue.addElement(new BannerMessage(text, font, param));
        }
    }

    /**
     * True only when nothing is queued and the phases are waiting at 5, meaning no message is
     * mid-display.
     */
    public static boolean isIdle() {
        if (isEqual(phase, constants[16]) && isZero(queue.size())) {
            return constants[13] != 0;
        }
        return constants[9] != 0;
    }

    // Phases: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued message.
    public static void update() {
        if (isZero(phase)) {
            // Eases a third of the remaining distance per update, with int division rounding
            // toward zero. From scrollX 240 to targetX 2 it goes 161, then 108, and so on. Once
            // under 3 px remain it snaps to targetX + 2 and starts the hold.
            if (isLess((scrollX += (targetX - scrollX) / constants[12]) - targetX, constants[12])) {
                scrollX = targetX + constants[8];
                phase = constants[8];
                frameCounter = constants[9];
                return;
            }
        } else if (isEqual(phase, constants[8])) {
            // The counter is tested after it is incremented, so the hold lasts duration + 1
            // updates.
            if (isGreater(frameCounter += constants[13], current.duration)) {
                phase = constants[12];
                frameCounter = constants[9];
                return;
            }
        } else if (isEqual(phase, constants[12])) {
            // While the text's right end is beyond targetX + screenWidth - 20, it creeps 2 px per
            // update; once the end is in view it moves 6 px.
            if (isLess(scrollX + textWidth, targetX + GameCanvas.screenWidth - constants[14])) {
                scrollX -= constants[15];
                "".length();
                if (-" ".length() > " ".length()) {
                    return;
                }
            } else {
                scrollX -= constants[8];
            }
            // The message is fully off the left edge once its right end passes targetX.
            if (isLess(scrollX + textWidth, targetX)) {
                phase = constants[10];
                frameCounter = constants[9];
                return;
            }
        } else if (isEqual(phase, constants[10])) {
            // Pauses 11 updates between messages.
            if (isGreater(frameCounter += constants[13], constants[6])) {
                phase = constants[16];
                frameCounter = constants[9];
                return;
            }
        } else if (isEqual(phase, constants[16])) {
            if (isPositive(queue.size())) {
                BannerMessage next = (BannerMessage) queue.firstElement();
                queue.removeElementAt(constants[9]);
                // A queued copy of the shown text is discarded and the phase stays 5, so the next
                // update takes the following entry.
                if (isNotNull(current) && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
                    return;
                }
                current = next;
                textWidth = next.font.textWidth(current.text);
                frameCounter = constants[9];
                phase = constants[9];
                // The new message starts at the right edge, and its width is measured here.
                scrollX = GameCanvas.screenWidth;
                return;
            }
            // Queue empty: the banner is cleared and isIdle now reports true.
            current = null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Same as enqueue but builds the message from the text alone; the condition reduces to "not
     * merged".
     */
    public static void enqueueText(String text) {
        if (!(tryMergeMessage(text) ^ " ".length() != " ".length())) {
            if (isEqual(GameCanvas.screenWidth, constants[17])) {
                targetX = constants[13];
            }
            if (isGreater(queue.size(), constants[6])) {
                queue.removeElementAt(constants[9]);
            }
            queue.addElement(new BannerMessage(text));
        }
    }

    /**
     * Fills constants first, since every other static here reads them. Phase 5 makes the first
     * update pull from the queue. targetX starts at 2 until draw or enqueue changes it.
     */
    public static void cinitclone() {
        initConstants();
        queue = new SyncVector();
        phase = constants[16];
        targetX = constants[8];
        lineHeight = constants[14];
    }

    public static void clears() {
    }
}
