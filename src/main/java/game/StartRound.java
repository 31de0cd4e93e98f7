/*
 * Leads the player toward the safe map: enter records the current map and zone in the AbstractTask
 * fields, and each tick calls reset toward ZoneConfig.safeMapId and safeZoneId until AbstractTask
 * reports done while Actor.fontBold is set, when the task finishes.
 */
package game;

public final class StartRound extends AbstractTask {
    private static int[] values;

    public static void clears() {
        ;
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static void initConstants() {
        values = new int[2];
        values[0] = " ".length();
        values[1] = -" ".length();
    }

    static {
        Static.regClass(121);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    public final void enter() {
        super.enter();
        this.startMapId = GameConfig.mapId;
        this.startZoneId = GameConfig.zoneId;
    }

    public final String toString() {
        return "Bị Cừu Sát !";
    }

    public final void tick() {
        if (nonZero(AbstractTask.isDone() ? 1 : 0) && nonZero(Actor.fontBold ? 1 : 0)) {
            AbstractTask.finish(values[0] != 0);
            return;
        }
        reset(ZoneConfig.safeMapId, ZoneConfig.safeZoneId, values[1], values[1]);
    }
}
