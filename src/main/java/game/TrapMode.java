package game;

public final class TrapMode extends ActionBase {
    private static int[] constants;

    static {
        Static.regClass(121);
        cinitclone();
    }

    /**
     * init() stores the phase and subPhase that were current when the mode started.
     */
    public String toString() {
        return "B\u1ecb C\u1eebu S\u00e1t !";
    }

    public void init() {
        super.init();
        this.phase = GameState.phase;
        this.subPhase = GameState.subPhase;
    }

    /**
     * It stops only when ready and Actor.flagF is set. In every other case, including ready
     * without the flag, it walks to the target point each tick.
     */
    public void update() {
        if (isReady()) {
            if (Actor.flagF) {
                setActive(constants[0] != 0);
                return;
            }
        }
        moveTo(Constants.targetX, Constants.targetY, constants[1], constants[1]);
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
