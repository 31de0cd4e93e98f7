/*
 * Keeps a list of SkillEffect objects that is painted in two passes and stepped once per cleanup
 * call. The two draw methods walk the same list, one calling each effect's top paint and the other
 * its bottom paint. cleanup advances each effect, drops the ones that report finished, and empties
 * the list for two specific kind and level pairs.
 */
package game;

public class ItemGroup {

    public SyncVector items;

    public ItemGroup()
    {
        items = new SyncVector();
    }

    public void drawItems(ScaledGraphics g, int x, int y, int height)
    {
        boolean repeat;
        SkillEffect effect;
        for (int i = 0; i < items.size(); i++)
        {
            if ((effect = (SkillEffect)items.elementAt(i)) != null)
            {
                repeat = effect.repeat;
                int yy = y;

                // Effects flagged repeat are painted at y plus height plus a gap of 4 instead of
                // at y: with y 100 and height 30 they go to 134.
                if (repeat)
                {
                    yy = y + height + 4;
                }

                effect.paintTopEffect(g, x, yy);
            }
        }
    }

    public void drawItemsAlt(ScaledGraphics g, int x, int y, int height)
    {
        boolean repeat;
        SkillEffect effect;
        for (int i = 0; i < items.size(); i++)
        {
            if ((effect = (SkillEffect)items.elementAt(i)) != null)
            {
                repeat = effect.repeat;
                int yy = y;

                if (repeat)
                {
                    yy = y + height + 4;
                }

                effect.paintBottomEffect(g, x, yy);
            }
        }
    }

    public void cleanup(byte kind, int powerLevel)
    {
        SkillEffect effect;
        for (int i = 0; i < items.size(); i++)
        {
            if ((effect = (SkillEffect)items.elementAt(i)) != null)
            {
                effect.advance();

                if (effect.finished) {
                    items.removeElement(effect);
                }
            }
        }
        // Either pair clears the whole list after the per-effect pass, whatever state the effects
        // are in.
        if (kind == 0 && powerLevel == 14) {
            items.removeAllElements();
        }

        if (kind == 1 && powerLevel == 0) {
            items.removeAllElements();
        }
    }

    public static void cinitclone() {}

    public static void clears() {}

    static {
        Static.regClass(156);
        cinitclone();
    }
}
