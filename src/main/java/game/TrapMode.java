package game;

public final class TrapMode extends ActionBase {
    private static int[] constants;

    static {
        Static.regClass(121);
        cinitclone();
    }

    /**
     * reset() stores the map and zone that were current when the mode started.
     */
    public String toString() {
        return "B\u1ecb C\u1eebu S\u00e1t !";
    }

    public void reset() {
        super.reset();
        this.mapId = GameState.phase;
        this.zoneId = GameState.subPhase;
    }

    /**
     * It stops only when dead and Actor.flagF is set, to revive. In every other case, including
     * dead without the flag, it walks to the rescue place each tick.
     */
    public void update() {
        if (isDead()) {
            if (Actor.flagF) {
                revive(constants[0] != 0);
                return;
            }
        }
        travelTo(Constants.rescueMap, Constants.rescueZone, constants[1], constants[1]);
    }

    public static void clears() {
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = " ".length();
        constants[1] = -" ".length();
    }
}
