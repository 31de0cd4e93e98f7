/**
 * Keeps a sprite's base and current position and an ItemDef looked up through ItemRegistry. Its
 * offsets are a quarter of a distance, computed with an arithmetic right shift by constants[1]
 * (2). shift stays 0 after the six-argument constructor, is set to 1 by the four-argument one and
 * to 2 by setPosition.
 */
public final class Sprite2
{
	static 
	{
		Static.regClass(143);
	}
	
    public byte shift;
    public int type;
    public int baseY;
    public int baseX;
    public int currentY;
    public ImageEntry segment;
    public int currentX;
    public ItemDef animation;
    public long startTime = 0L;
    public int offsetX;
    public int offsetY;
    public boolean visible = 0 != 0;

    // Offsets are a quarter of the distance from the base point.
    public void setPosition(int i, int j)
    {
        currentX = i;
        currentY = j;
        // The shift floors rather than truncates: moving from base 10 to x 30 gives 5, while
        // moving to x 5 gives -5 >> 2 = -2.
        offsetX = i - baseX >> constants[1];
        offsetY = j - baseY >> constants[1];
        shift = (byte)constants[1];
    }

    public Sprite2(short spriteType, short itemId, int i, int j, int k, int l)
    {
        startTime = 0L;
        type = spriteType;
        animation = ItemRegistry.getItem(itemId);
        baseX = k;
        baseY = j;
        currentX = k;
        currentY = l;
        // Horizontal offset is a quarter of k - i, and i is not stored; offsetY is fixed at
        // constants[2], which is 5.
        offsetX = k - i >> constants[1];
        offsetY = constants[2];
    }

    public Sprite2(short spriteType, short itemId, int i, int j)
    {
        startTime = 0L;
        type = spriteType;
        animation = ItemRegistry.getItem(itemId);
        currentX = i;
        baseX = i;
        currentY = j;
        baseY = j;
        // Base and current positions coincide, so both offsets stay 0.
        shift = (byte)constants[3];
    }

    public static void cinitclone()
    {
        initConstants();
    }

    public static void clears()
    {
    }

    private static int constants[];

    static 
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 5;
        constants[3] = 1;
    }
}
