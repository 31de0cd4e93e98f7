/*
 * Holds one message for MessageQueue: its text, the font it is drawn in and how many update ticks
 * it is held; the one-argument constructor uses the default font and 20 ticks.
 */
package game;

public final class MessageEntry
{
    public int duration;
    GameFont font;
    public String text;

    static
    {
        Static.regClass(50);
        cinitclone();
    }

    public MessageEntry(final String text)
    {
        super();
        this.font = GameFont.defaultFont;
        this.text = text;
        this.duration = 20;
    }

    public MessageEntry(final String text, final GameFont font, final int duration)
    {
        super();
        this.font = font;
        this.text = text;
        this.duration = duration;
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
