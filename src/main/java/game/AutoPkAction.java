package game;

public final class AutoPkAction extends ActionBase {

    private static long lastRunMillis;
    private long lastNoticeMillis = 0L;

    public static ActionBase pendingClass;

    // Once set, keeps the bot in the second branch until the score drops to 6 or below
    private boolean useAltMode;

    public AutoPkAction() {
        super();
        useAltMode = false;
    }

    public final void update() {
        final long currentEnergy = Actor.getInstance().cooldown3 > 0
                ? Actor.getInstance().cooldown3
                : Actor.getInstance().cooldownBase;

        // The pk session is over once the exp percentage climbs above 15, or once there is
        // negative exp
        final long energyCap = World.caps[Actor.getInstance().zoneLevel];
        final long energyPct = currentEnergy * 100L / energyCap;
        if (Actor.getInstance().cooldown3 > 0L && Math.abs(energyPct) > 15L
                || Actor.getInstance().cooldown3 <= 0L && Math.abs(energyPct) > 0L) {
            Network.getInstance().sendCommand(0);
            World.showMessage("Đã pk xong!!");
            if (pendingClass != null) {
                ActionBase.clearFocus();
                Settings.currentAction = pendingClass;
                pendingClass = null;
            } else {
                Settings.stopAuto();
            }
            return;
        }

        // Low score: go to the target spot and attack the actors around it
        final int ENERGY_MIN = 10;
        if (Actor.getInstance().score <= ENERGY_MIN && !useAltMode) {
            if (isDead()) {
                revive(true);
                Pause.sleep(1500L);
                return;
            }
            if (GameState.activeMapId == Settings.targetMap && GameState.zone == Settings.targetArea) {
                if (Actor.getInstance().posX == Settings.targetX && Actor.getInstance().posY == Settings.targetY) {
                    if (System.currentTimeMillis() - lastRunMillis >= 300L) {
                        final int CDX_THRESHOLD = 50;
                        final SyncVector targets = new SyncVector();
                        // Collect nearby actors with a positive energy2 and send the batch
                        for (int i = 0; i < World.actors.size(); i++) {
                            final Actor obj = (Actor) World.actors.elementAt(i);
                            if (obj.energy2 > 0
                                    && Math.abs(Actor.getInstance().posX - obj.posX) <= CDX_THRESHOLD
                                    && Math.abs(Actor.getInstance().posY - obj.posY) <= CDX_THRESHOLD
                                    && targets.size() <= currentSpell.frameDuration) {
                                targets.addElement(obj);
                            }
                        }
                        if (targets.size() > 0) {
                            final int PK_TYPE = 2;
                            Network.getInstance().attack(new SyncVector(), targets, PK_TYPE);
                            lastRunMillis = System.currentTimeMillis();
                        }
                    }
                    Pause.sleep(100L);
                } else {
                    Network.getInstance().sendCommand(3);
                    if (Settings.targetX == -1 || Settings.targetY == -1) {
                        Settings.targetX = Actor.getInstance().posX;
                        Settings.targetY = Actor.getInstance().posY;
                    } else {
                        Actor.moveToward(Settings.targetX, Settings.targetY);
                    }
                    Pause.sleep(500L);
                }
            } else {
                travelTo(Settings.targetMap, Settings.targetArea, -1, -1);
            }
        } else {
            // Otherwise wait at the spot in the other area and chat now and then
            useAltMode = Actor.getInstance().score > 6;
            if (isDead()) {
                revive(true);
                return;
            }
            if (GameState.activeMapId == Settings.targetMap && GameState.zone == Settings.targetItems) {
                if (Actor.getInstance().posX == Settings.targetX && Actor.getInstance().posY == Settings.targetY) {
                    Settings.standby();
                    if (System.currentTimeMillis() - lastNoticeMillis >= 30000L) {
                        Settings.say("buon nhu cho can");
                        lastNoticeMillis = System.currentTimeMillis();
                    }
                } else {
                    Network.getInstance().sendCommand(3);
                    if (Settings.targetX == -1 || Settings.targetY == -1) {
                        Settings.targetX = Actor.getInstance().posX;
                        Settings.targetY = Actor.getInstance().posY;
                    } else {
                        Actor.moveToward(Settings.targetX, Settings.targetY);
                    }
                    Pause.sleep(500L);
                }
            } else {
                travelTo(Settings.targetMap, Settings.targetItems, -1, -1);
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        if (Settings.targetMap == -1 || Settings.targetX == -1 || Settings.targetY == -1) {
            // Fall back to a fixed default spot
            final int PK_DEFAULT_MAP = 70;
            final int PK_DEFAULT_X = 1500;
            final int PK_DEFAULT_Y = 528;
            Settings.targetMap = (short) PK_DEFAULT_MAP;
            Settings.targetX = PK_DEFAULT_X;
            Settings.targetY = PK_DEFAULT_Y;
        }
        mapId = Settings.targetMap;
        zoneId = Settings.targetItems;
    }

    public final String toString() {
        return "Auto pk âm";
    }

    public static void cinitclone() {
        lastRunMillis = 0L;
    }

    public static void clears() {}

    static {
        Static.regClass(104);
        cinitclone();
    }
}
