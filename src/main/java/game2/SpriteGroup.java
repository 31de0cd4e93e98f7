/*
 * Keeps a list of SkillEffect objects and draws and advances them as a group. paint and
 * paintShadow walk the same list, giving each effect either the given y or, for effects whose
 * repeat flag is set, a y shifted down by the animation index plus four. update advances each
 * effect, drops those that report looped, and empties the whole list for two specific layer and y
 * pairs.
 */
package game2;

public class SpriteGroup {

    public ItemList items;

    public SpriteGroup() {
        this.items = new ItemList();
    }

    /**
     * Null slots are skipped. Example: cy 100 and animIndex 3 give y 107 for a repeating effect
     * and 100 for the rest.
     */
    public final void paint(ScaledGraphics graphics, int offsets, int cy, int animIndex) {
        int y;
        for (int i = constants[0]; i < items.size(); i++) {
            SkillEffect effect;

            if ((effect = (SkillEffect) items.elementAt(i)) != (null)) {
                y = cy;

                if (effect.repeat != (constants[0] != 0)) {
                    y = (cy + animIndex + constants[1]);
                }

                effect.paintTopEffects(graphics, offsets, y);
            }

        }
    }

    public final void paintShadow(ScaledGraphics graphics, int offsets, int cy, int animIndex) {
        int y;
        for (int i = constants[0]; i < items.size(); i++) {
            SkillEffect effect;

            if ((effect = (SkillEffect) items.elementAt(i)) != (null)) {
                y = cy;

                if (effect.repeat != (constants[0] != 0)) {
                    y = (cy + animIndex + constants[1]);
                }

                effect.paintBottomEffects(graphics, offsets, y);
            }

        }
    }

    public final void update(byte layer, int y) {
        for (int i = constants[0]; i < items.size(); i++) {
            SkillEffect effect;

            if ((effect = (SkillEffect) items.elementAt(i)) != (null)) {

                effect.update();

                if ((effect.looped != (constants[0] != 0))) {
                    items.removeElement(effect);
                }
            }

        }

        // The list is emptied when layer is 0 and y is 14, or when layer is 1 and y is 0; any
        // other pair keeps the surviving effects.
        if (layer == (constants[0]) && y == (constants[2])) {
            items.removeAllElements();
        }

        if (layer == (constants[3]) && y == (constants[0])) {
            items.removeAllElements();
        }

    }

    private static int[] constants = null;

    private static void initTable() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 4;
        constants[2] = 14;
        constants[3] = 1;
    }

    public static void initStatics() {
        initTable();
    }

    public static void clears() {
    }

    static {
        Static.regClass(156);
        initStatics();
    }
}
