/*
 * Builds one shared set of layout numbers (start position, four margins, item width, item height
 * and gap) once, in the static initializer, and getInstance hands it out. The values come from a
 * private int table filled just before the instance is constructed. The constructor copies that
 * table into public fields, which callers can then change on the shared object.
 */
package game2;

public final class Config
{
    public int startX;
    public int marginRight;
    private static Config instance;
    private static int[] constants;
    public int startY;
    public int itemGap;
    public int marginBottom;
    public int itemWidth;
    public int marginLeft;
    public int marginTop;
    public int itemHeight;
    
    public static Config getInstance() {
        return Config.instance;
    }
    
    private static void initConstants() {
        (Config.constants = new int[9])[0] = ("   ".length() & ~"   ".length());
        Config.constants[1] = 13;
        Config.constants[2] = 6;
        Config.constants[3] = 4;
        Config.constants[4] = 11;
        Config.constants[5] = "  ".length();
        Config.constants[6] = 7;
        Config.constants[7] = 8;
        Config.constants[8] = 15;
    }
    
    public static void clears() {
    }
    
    public static void cinitclone() {
        initConstants();
        // initConstants must run first because the constructor reads the table; this gives startX
        // 0, startY 13, left, top, right and bottom margins of 6, 4, 11 and 2, itemWidth 7,
        // itemHeight 8 and itemGap 15.
        Config.instance = new Config();
    }
    
    public Config() {
        super();
        this.startX = Config.constants[0];
        this.startY = Config.constants[1];
        this.marginLeft = Config.constants[2];
        this.marginTop = Config.constants[3];
        this.marginRight = Config.constants[4];
        this.marginBottom = Config.constants[5];
        this.itemWidth = Config.constants[6];
        this.itemHeight = Config.constants[7];
        this.itemGap = Config.constants[8];
    }
    
    static {
        Static.regClass(169);
        cinitclone();
    }
}
