/*
 * Runnable task that either walks the player toward a particular NPC or picks a slot index, then
 * changes zone from its own slot and refreshes game state. `run` reads every fixed value from
 * `constantTable`, which the static initializer fills before any instance exists.
 */
package game;

public final class ObstacleStepper implements Runnable {
    static {
        Static.regClass(49);
        // This must run before `run`, since `run` indexes `constantTable` and would fail on a null
        // array.
        cinitclone();
    }
    private final int slot;
    private static int[] constantTable;

    ObstacleStepper(int slot) { this.slot = slot; }

    public final void run() {
        Actor target = World.findNpc(constantTable[0]);
        // Defaults to -1. When the NPC branch is taken it stays -1 and is passed to `changeZone`
        // as is.
        int candidateSlot = constantTable[1];
        
        if (isNotNull(target) && (isNotEqual(target.kind, constantTable[2]))) {
            // 目标超出范围时滚动到目标位置
            if (!isAtMost(Math.abs(target.posX - Actor.instance().posX), constantTable[3]) ||
                isGreater(Math.abs(target.posY - Actor.instance().posY), constantTable[3])) {
                // A target at x 30 with the player at x 5 is 25 apart, which exceeds 22, so the
                // actor moves even if the y values match.
                Actor.moveToward(target.posX, target.posY);
            }
        } else {
            // 仅在特定设置下才查找槽位
            if (isNotEqual(GameState.setting, constantTable[4]) && isNotEqual(GameState.setting, constantTable[5]) &&
                isNotEqual(GameState.setting, constantTable[6]) && isNotEqual(GameState.setting, constantTable[7]) &&
                isNotEqual(GameState.setting, constantTable[8]) && isNotEqual(GameState.setting, constantTable[9])) {
                // Any setting outside 99, 103 and 134 to 137 ends the run without changing zone.
                return;
            }
            candidateSlot = Actor.findSlotIndex(constantTable[10]);
            // Key 37 is tried first and key 35 only as a fallback. If both return a negative
            // index, nothing is sent.
            if (isNegative(candidateSlot)) {
                candidateSlot = Actor.findSlotIndex(constantTable[11]);
                if (isNegative(candidateSlot)) {
                    return;
                }
            }
        }

        // The source is the slot given to the constructor.
        Network.getInstance().changeZone(slot, candidateSlot);
        
        GameState.update();
        
        // 短暂等待
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void clears() {
    }

    private static boolean isNotEqual(int a, int b) { return a != b; }
    private static boolean isAtMost(int a, int b) { return a <= b; }
    private static boolean isNegative(int a) { return a < 0; }
    private static boolean isGreater(int a, int b) { return a > b; }
    private static boolean isNotNull(Object o) { return o != null; }
    /**
     * Each call allocates a fresh twelve-entry table and replaces the shared one.
     */
    public static void cinitclone() {
        constantTable = new int[12];
        constantTable[0] = 13;
        constantTable[1] = -1;
        constantTable[2] = 15;
        constantTable[3] = 22;
        constantTable[4] = 99;
        constantTable[5] = 103;
        constantTable[6] = 134;
        constantTable[7] = 135;
        constantTable[8] = 136;
        constantTable[9] = 137;
        constantTable[10] = 37;
        constantTable[11] = 35;
    }
}
