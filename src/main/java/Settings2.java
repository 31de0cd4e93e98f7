/**
 * Holds nine integer settings in one shared instance that the static initializer creates right
 * after filling the constants table; getInstance() returns that instance. Every constructor call
 * copies the same constants, so any new instance starts equal to the shared one. The fields are
 * public and can be changed afterwards.
 */
public final class Settings2 {
    private static int[] constants;
    private static Settings2 instance;

    static {
        Static.regClass(169);
        cinitclone();
    }

    public static Settings2 getInstance() {
        return instance;
    }

    public int levelCount;
    public int stepCount;
    public int timerLimit;
    public int frameCount;
    public int speedLimit;
    public int maxLevel;
    public int scoreLimit;
    public int baseY;
    public int baseX;

    private static void initConstants() {
        constants = new int[9];
        constants[0] = 3 & (~3);
        constants[1] = 0x9D ^ 0xB4 ^ (0x81 ^ 0xA5);
        constants[2] = 0x4D ^ 0x49 ^ 2;
        constants[3] = 0x46 ^ 0x42;
        constants[4] = 0xBD ^ 0xB8 ^ (0x51 ^ 0x5F);
        constants[5] = 2;
        constants[6] = 0x6F ^ 0x24 ^ (0xE2 ^ 0xAE);
        constants[7] = 0x6F ^ 0x67;
        constants[8] = 0xAD ^ 0xA2;
    }

    public static void cinitclone() {
        initConstants();
        // Must follow initConstants(), because the constructor reads the table.
        instance = new Settings2();
    }

    public Settings2() {
        baseX = constants[0];
        baseY = constants[1];
        levelCount = constants[2];
        stepCount = constants[3];
        timerLimit = constants[4];
        frameCount = constants[5];
        speedLimit = constants[6];
        maxLevel = constants[7];
        scoreLimit = constants[8];
    }

    public static void clears() {
    }
}
