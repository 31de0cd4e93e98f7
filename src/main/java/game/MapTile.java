/*
 * Holds one placed tile: a kind code, the item looked up from ItemCache for its sprite, a current
 * position, a base position and a shifted offset between them. The four-argument constructor sets
 * current and base to the same point. The six-argument constructor and setPosition store
 * differences shifted right by constants[1]. The static block fills that table when the class
 * loads, so it exists before any constructor runs.
 */
package game;

public final class MapTile
{
    public int kind;
    public ItemData sprite;
    public CachedImage bounds;
    public int posX;
    public int posY;
    public boolean moving = ((byte)0 != 0);
    public int baseX;
    public int deltaX;
    public int baseY;
    public int deltaY;
    public byte flags;
    public long startTime = 0L;
    
    public MapTile(short clip, short bounds, int block_y, int offset_z,int offset_x, int velocity_y)
    {
        this.kind = clip;
        this.sprite = ItemCache.getItem(bounds);

        this.posX = offset_x;
        this.baseX = offset_x;

        this.posY = velocity_y;
        this.baseY = offset_z;

        // The shift is arithmetic, so a negative difference rounds toward negative infinity rather
        // than toward zero.
        this.deltaX = (offset_x - block_y) >> constants[1];
        this.deltaY = (velocity_y - offset_z) >> constants[1];
    }
    
    public MapTile(short clip, short bounds, int posX, int posY)
    {
        this.kind = clip;
        this.sprite = ItemCache.getItem(bounds);

        this.posX = posX;
        this.baseX = posX;

        this.posY = posY;
        this.baseY = posY;

        this.flags = (byte)constants[3];
    }
	
    private static int[] constants;
    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x59 ^ 0x7f) & ~(0x16 ^ 0x30);
        constants[1] = "  ".length();
        constants[2] = 0x86 ^ 0x83;
        constants[3] = " ".length();
    }

    public final void setPosition(int x, int y)
    {
        this.posX = x;
        this.posY = y;

        // The offset is recomputed against the base fixed at construction, not against the
        // previous position.
        this.deltaX = (x - this.baseX) >> constants[1];
        this.deltaY = (y - this.baseY) >> constants[1];

        // The flag value set here differs from the one the four-argument constructor sets.
        this.flags = (byte)constants[1];
    }

    
    static
    {
        Static.regClass(143);
        cinitclone();
    }
    

    public static void clears() {
    }

    public static void cinitclone() {
        initConstants();
    }   
}
