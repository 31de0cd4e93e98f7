/**
 * Runs a one-line ticker that slides queued messages in from the right, holds each for its
 * duration, slides it out to the left and then takes the next one. add and addText go through
 * tryAppend first, which drops repeats or merges a message into the one shown or the last queued,
 * and only then queue a new MessageEntry in history. update must be called once per frame and
 * steps the state: 0 slide in, 2 hold, 3 slide out, 4 pause, 5 take next. render draws the current
 * message only when Settings.autoLoot is on and no active panel has a first button. All state is
 * static and shared by these methods.
 */
public final class MessageLog {
    private static int state, timer, scrollX, lineHeight, offset, baseX;
    private static MessageEntry current;
    private static SyncVector history;

    static {
        Static.regClass(114);
        cinitclone();
    }

    // Define a state-based message display/animation system
    public static void render(ScaledGraphics g) {
        // In landscape, render also moves baseX, which update uses as the place where the slide-in
        // stops.
        int x = baseX, y = GameScreen.height - 23, w = GameScreen.width;

        if (GameScreen.landscape) {
            if (GameScreen.width >= 450) {
                x = 130;
                w = GameScreen.width - 260;
            } else {
                x = 80;
                w = GameScreen.width - 160 - 10;
            }

            y = GameScreen.height - 60;
            baseX = x + 2;
        }

        if (Settings.autoLoot && current != null && (GameScreen.activePanel == null || ((Platform) GameScreen.activePanel).first == null)) {
            g.setClip(0, 0, GameScreen.width, GameScreen.height);

            if (GameScreen.landscape) {
                ScreenRenderer.drawBorderedBox(x, y - 4, w + 10, lineHeight + 8, g);
            } else {
                g.setColor(0x000000);
                g.fillRect(x - 2, y, w + 2, lineHeight);
            }

            g.setClip(x, y, w, lineHeight);
            current.font.drawString(g, current.text, scrollX, y + 3, 0x000000);
        }
    }// render

    public static void addText(String s) {
        if (!tryAppend(s)) {
            if (GameScreen.width == 128) {
                baseX = 1;
            }

            // Removing the oldest entry once there are more than 10 keeps the queue at 11 entries
            // or fewer after the add.
            if (history.size() > 10) {
                history.removeElementAt(0);
            }

            history.addElement(new MessageEntry(s));
        }

    }// addText

    private static boolean tryAppend(String s) {
        // Returning true means the message was dealt with, so an exact repeat of the shown or the
        // last queued message is dropped.
        if (current != null && current.text != null && s.equals(current.text)) {
            return true;
        }

        if (history.size() > 0 && s.equals(((MessageEntry) history.lastElement()).text)) {
            return true;
        }

        // Messages shorter than 8 characters are never merged, which also keeps the substring(0,
        // 8) calls below in range.
        if (s.length() < 8) {
            return false;
        }

        // Merging is possible only while the shown message is sliding in or being held. The scan
        // starts at index 7 and stops at the first digit or differing character, and the rest is
        // appended after a comma; "Picked up 3 gold" then "Picked up 5 arrows" stops at the '5'
        // (index 10) and gives "Picked up 3 gold, 5 arrows".
        if (current != null && current.text != null && state < 3 && current.text.length() >= 8 && s.substring(0, 8).equals(current.text.substring(0, 8))) {
            int p = 7;

            while (p < s.length() && p < current.text.length() && (s.charAt(p) < '0' || s.charAt(p) > '9') && s.charAt(p) == current.text.charAt(p)) {
                p++;
            }

            String n = s.substring(p, s.length());
            current.text += ", " + n;
            // The width is measured again so the slide-out moves the longer text fully off screen.
            offset = current.font.stringWidth(current.text);
            // Restart the display timer so the longer text gets its full duration; a slide-in
            // goes on.
            if (state != 0) {
                state = 2;
            }
            timer = 0;

            return true;
        }

        if (history.size() > 0) {
            String last = ((MessageEntry) history.lastElement()).text;

            // Same merge against the last queued entry; its width is measured only when update
            // takes it from the queue.
            if (last.length() >= 8 && s.substring(0, 8).equals(last.substring(0, 8))) {
                int q = 7;

                while (q < s.length() && q < last.length() && (s.charAt(q) < '0' || s.charAt(q) > '9') && s.charAt(q) == last.charAt(q)) {
                    q++;
                }

                String mx = s.substring(q, s.length());
                ((MessageEntry) history.lastElement()).text = last + ", " + mx;
                return true;
            }
        }

        return false;
    }// tryAppend


    public static boolean isPlaying() {
        // Returns true only when the ticker is waiting in state 5 and nothing is queued.
        return state == 5 && history.size() == 0;
    }// isPlaying

    // Define the derivation of properties based on the current message state
    public static void update() {
        if (state == 0)                   // new message (slide in)
        {
            // Moves a third of the remaining distance each frame and snaps to baseX + 2 once
            // within 3 pixels; from 240 towards 2 the first step goes to 161.
            scrollX += (baseX - scrollX) / 3;

            if (scrollX - baseX < 3) {
                scrollX = baseX + 2;
                state = 2;
                timer = 0;
            }
        } else if (state == 2)            // display message (play for duration)
        {
            timer++;

            // duration is counted in update calls.
            if (timer > current.duration) {
                state = 3;
                timer = 0;
            }
        } else if (state == 3)            // fade message (slide out)
        {
            // Moves 6 pixels a frame once the text's right end is left of the screen width minus
            // 20, and 2 pixels before that; it ends when the right end passes baseX.
            if (scrollX + offset < baseX + GameScreen.width - 20) {
                scrollX -= 6;
            } else {
                scrollX -= 2;
            }

            if (scrollX + offset < baseX) {
                state = 4;
                timer = 0;
            }
        } else if (state == 4)            // wait period (delay 10 frames)
        {
            timer++;

            if (timer > 10) {
                state = 5;
                timer = 0;
            }
        } else if (state == 5)            // queue next message
        {
            if (history.size() > 0) {
                MessageEntry e = (MessageEntry) history.firstElement();
                history.removeElementAt(0);

                // A queued entry equal to the shown text is removed while the state stays 5, so
                // the next update takes the following entry.
                if (current != null && e.text.equals(current.text)) {
                    return;
                }

                current = e;
                offset = current.font.stringWidth(current.text);
                timer = 0;
                state = 0;
                scrollX = GameScreen.width;
            } else {
                // With current null, render draws nothing until a message is queued.
                current = null;
            }
        }
    }// update

    /**
     * Works like addText but keeps the given font and display duration.
     */
    public static void add(String s, int duration, Font f) {
        if (!tryAppend(s)) {
            if (GameScreen.width == 128) {
                baseX = 1;
            }

            if (history.size() > 10) {
                history.removeElementAt(0);
            }

            history.addElement(new MessageEntry(s, f, duration));
        }

    }// add

    public static void cinitclone() {
        history = new SyncVector();
        // Starting in state 5 makes the first update take the first queued message.
        state = 5;
        baseX = 2;
        lineHeight = 20;
    }

    public static void clears() {
    }
}// MessageLog
