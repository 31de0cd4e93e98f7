/*
 * Task that records the map and zone current at entry, then on each tick travels toward the
 * configured rescue map and zone, passing -1 as both coordinates. It stops with true only when a
 * stop is pending and the player is dead.
 */
package game2;

public final class StartRound extends AbstractTask {

    private static int[] values;

    @Override
	public final String toString() {
        return "B\u1ecb C\u1eebu S\u00e1t !";
    }

    @Override
	public final void enter() {
        super.enter();
        this.startMapId = ItemGroup.mapId;
        this.startZoneId = ItemGroup.zoneId;
    }

    @Override
	public final void tick() {
        if (AbstractTask.isStopping() && Actor.dead) {
            AbstractTask.stop((0 < StartRound.values[0]));
            return;
        }
        // This also runs on ticks where a stop is pending but the player is still alive.
        this.moveToMap(ZoneConfig.rescueMapId, ZoneConfig.rescueZoneId, StartRound.values[1], StartRound.values[1]);
    }
    
    static {
        Static.regClass(121);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
    }
    
    private static void initValues() {
        StartRound.values = new int[2];
        StartRound.values[0] = 1;
        StartRound.values[1] = -1;
    }

    public static void clears() {}
}
