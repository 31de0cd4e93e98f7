/*
 * Queues short messages and shows them one at a time in a band at the top of the screen, sliding
 * each in from the right, holding it, then scrolling it out to the left. addMessage drops repeats
 * and joins messages whose first eight characters match. update advances a state machine once per
 * tick: 5 takes the next entry, 0 slides in, 2 holds, 3 scrolls out, 4 pauses, then back to 5.
 * draw paints current at the x position kept in scrollY. All of this state is static and shared by
 * these methods.
 */
package game;

public final class MessageQueue
{
    /**
     * Starts at 5 from cinitclone, so the first update pulls from the queue.
     */
    private static int state;

    private static MessageEntry current;

    private static ElementList messages;

    /**
     * Horizontal x of the text; set to the screen width when a message is taken.
     */
    private static int scrollY;

    /**
     * Left margin the slide-in aims for: 2 by default, set to 1 on a 128-wide screen when a new
     * entry is queued.
     */
    private static int widthNeeded;

    private static int elapsed;

    /**
     * Band height: 15 at start, 20 in flat style, and 0 in flat style once the queue runs empty.
     */
    public static int yOffset;

    /**
     * Pixel width of the current text, used to tell when its right edge has left the band.
     */
    private static int offset;

    static
    {
        Static.regClass(19);
        cinitclone();
    }

    public static void draw(final GameGraphics g)
    {
        // The band starts below the 16 px top bar when that bar is shown.
        final int initY = MainScreen.topBarVisible ? 16 : 0;
        final int width = MainScreen.width;
        if (MessageQueue.current != null)
        {
            g.setClip(0, 0, MainScreen.width, MainScreen.height);
            if (!MainScreen.flatStyle)
            {
                BoxRenderer.drawBox(-6, initY - 4, width + 10, MessageQueue.yOffset + 8, g);
            }
            else
            {
                g.setColor(0);
                g.fillRect(0, initY, width, MessageQueue.yOffset);
            }
            // The clip is narrowed to the band and left that way on return, so the text is cut off
            // as it slides.
            g.setClip(0, initY, width, MessageQueue.yOffset + 5);
            MessageQueue.current.font.drawString(g, MessageQueue.current.text, MessageQueue.scrollY, initY + 5, 0);
        }
    }

    public static void cinitclone()
    {
        MessageQueue.messages = new ElementList();
        MessageQueue.state = 5;
        MessageQueue.widthNeeded = 2;
        MessageQueue.yOffset = 15;
    }

    public static void addMessage(final String text, final int dur, final GameFont font)
    {
        String remaining = text;
        boolean merged;
        // An exact repeat of the message on screen, or of the last queued one, is dropped.
        if (MessageQueue.current != null && MessageQueue.current.text != null && text.equals(MessageQueue.current.text))
        {
            merged = true;
        }
        else if (MessageQueue.messages.size() > 0 && text.equals(((MessageEntry) MessageQueue.messages.lastElement()).text))
        {
            merged = true;
        }
        else if (text.length() >= 8)
        {
            String lastText;
            // messages sharing their first 8 characters are joined into one line
            if (MessageQueue.current != null && MessageQueue.current.text != null && MessageQueue.state < 3 && MessageQueue.current.text.length() >= 8 && text.substring(0, 8).equals(MessageQueue.current.text.substring(0, 8)))
            {
                // The scan finds the first differing index from 7 on; e.g. current "Picked up
                // gold" and new "Picked up sword" first differ at index 10, giving "Picked up
                // gold, sword".
                int pos = 7;
                while (pos < remaining.length() && pos < MessageQueue.current.text.length() && remaining.charAt(pos) == MessageQueue.current.text.charAt(pos))
                {
                    ++pos;
                }
                MessageQueue.current.text = String.valueOf(MessageQueue.current.text) + ", " + remaining.substring(pos, remaining.length());
                // The width is recomputed so the scroll-out waits for the longer text.
                MessageQueue.offset = MessageQueue.current.font.stringWidth(MessageQueue.current.text);
                // Restarting the hold keeps the grown line up for its full duration again; a
                // slide-in goes on.
                if (MessageQueue.state != 0) {
                    MessageQueue.state = 2;
                }
                MessageQueue.elapsed = 0;
                merged = true;
            }
            else if (MessageQueue.messages.size() > 0 && (lastText = ((MessageEntry) MessageQueue.messages.lastElement()).text).length() >= 8 && text.substring(0, 8).equals(lastText.substring(0, 8)))
            {
                // The same join is applied to the last waiting entry; that entry's hold time and
                // font stay unchanged.
                int pos = 7;
                while (pos < remaining.length() && pos < lastText.length() && remaining.charAt(pos) == lastText.charAt(pos))
                {
                    ++pos;
                }

                remaining = remaining.substring(pos, remaining.length());
                ((MessageEntry) MessageQueue.messages.lastElement()).text = new StringBuffer(String.valueOf(lastText)).append(", ").append(remaining).toString();
                merged = true;
            }
            else
            {
                merged = false;
            }
        }
        else
        {
            merged = false;
        }
        if (!merged)
        {
            if (MainScreen.width == 128)
            {
                MessageQueue.widthNeeded = 1;
            }
            // With more than 10 waiting entries the oldest is dropped before adding, so at most 11
            // wait.
            if (MessageQueue.messages.size() > 10)
            {
                MessageQueue.messages.removeElementAt(0);
            }
            MessageQueue.messages.addElement(new MessageEntry(text, font, dur));
        }
    }

    public static void update()
    {
        if (MainScreen.flatStyle)
        {
            MessageQueue.yOffset = 20;
        }
        if (MessageQueue.state == 0)
        {
            // slide in towards the left margin
            MessageQueue.scrollY += (MessageQueue.widthNeeded - MessageQueue.scrollY) / 3;
            // Each tick closes a third of the gap by integer division, e.g. from x 176 toward
            // margin 2 it goes 118, then 80. Once within 3 px of the margin, the text snaps to
            // margin + 2 and the hold starts.
            if (MessageQueue.scrollY - MessageQueue.widthNeeded < 3)
            {
                MessageQueue.scrollY = MessageQueue.widthNeeded + 2;
                MessageQueue.state = 2;
                MessageQueue.elapsed = 0;
            }
        }
        else if (MessageQueue.state == 2)
        {
            // hold the message for its duration
            MessageQueue.elapsed += 1;
            // The entry's duration counts update calls.
            if (MessageQueue.elapsed > MessageQueue.current.duration)
            {
                MessageQueue.state = 3;
                MessageQueue.elapsed = 0;
            }
        }
        else if (MessageQueue.state == 3)
        {
            // scroll out to the left
            if (MessageQueue.scrollY + MessageQueue.offset < MessageQueue.widthNeeded + MainScreen.width - 160)
            {
                MessageQueue.scrollY -= 6;
            }
            else
            {
                MessageQueue.scrollY -= 2;
            }
            // The scroll-out ends when the right edge passes the left margin, followed by a
            // 10-tick pause.
            if (MessageQueue.scrollY + MessageQueue.offset < MessageQueue.widthNeeded)
            {
                MessageQueue.state = 4;
                MessageQueue.elapsed = 0;
            }
        }
        else if (MessageQueue.state == 4)
        {
            MessageQueue.elapsed += 1;
            if (MessageQueue.elapsed > 10)
            {
                MessageQueue.state = 5;
                MessageQueue.elapsed = 0;
            }
        }
        else if (MessageQueue.state == 5)
        {
            // take the next queued message
            if (MessageQueue.messages.size() > 0)
            {
                final MessageEntry messageEntry = (MessageEntry) MessageQueue.messages.firstElement();
                MessageQueue.messages.removeElementAt(0);
                // A next entry with the same text as the one just shown is discarded and current
                // stays; the following entry is tried on the next tick.
                if (MessageQueue.current != null && messageEntry.text.equals(MessageQueue.current.text))
                {
                    return;
                }
                MessageQueue.current = messageEntry;
                MessageQueue.offset = messageEntry.font.stringWidth(MessageQueue.current.text);
                MessageQueue.elapsed = 0;
                MessageQueue.state = 0;
                MessageQueue.scrollY = MainScreen.width;
                return;
            }
            // With the queue empty, current becomes null so draw stops painting.
            MessageQueue.current = null;
            if (MainScreen.flatStyle)
            {
                MessageQueue.yOffset = 0;
            }
        }
    }

    public static void clears()
    {
    }
}
