/*
 * Holds the placement and display settings of one item: the constructor turns an apparel type from
 * 0 to 6 into a fixed type number and stores the offsets, label, amount and visibility as given.
 */
package game;

public final class ItemTemplate {

    public int type;
    public int amount;

    public int offsetX;
    public int offsetY;

    public String label;
    public boolean visible;

    public int level;

    public ItemTemplate(int apparelType, int x, int y, String path, int h, boolean b)
    {
        // An apparel type outside 0 to 6 matches no case and leaves type at its default of 0;
        // level is not set here.
        switch(apparelType)
        {
            case 0:
                type = 647;
                break;
            case 1:
                type = 1182;
                break;
            case 2:
                type = 1181;
                break;
            case 3:
                type = 643;
                break;
            case 4:
                type = 645;
                break;
            case 5:
                type = 676;
                break;
            case 6:
                type = 1119;
                break;
        }
        offsetX = x;
        offsetY = y;

        label = path;
        amount = h;

        visible = b;
    }

    public static void cinitclone() {}

    public static void clears() {}

    static {
        Static.regClass(191);
        cinitclone();
    }
}
