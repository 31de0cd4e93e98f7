package game2;

public final class AutoPk extends AutoTask {

    private static long lastAttackMillis = 0;
    private long lastNoticeMillis = 0;
    public static AutoTask pendingTask = null;

    private boolean useAltMode;

    static {
        Static.regClass(104);
        cinitclone();
    }

    public static void cinitclone() {
        lastAttackMillis = 0;
    }

    public final void syncState() {
        super.prepare();
        // If any of the three pk position fields is -1, all three are replaced by the default map
        // 70 at (1500, 528), so a partly set position is never used.
        if (AutoController.pkMapId == -1 || AutoController.pkX == -1 || AutoController.pkY == -1) {
            AutoController.pkMapId = (short) 70;
            AutoController.pkX = 1500;
            AutoController.pkY = 528;
        }
        super.mapId = AutoController.pkMapId;
        // The task targets the pk map but the rest zone.
        super.zoneId = AutoController.restZoneId;
        super.mapName = TileMap.mapName(AutoController.pkMapId);
    }

    public final String toString() {
        return "Auto pk âm";
    }

    protected final void runPkCycle() {
        // Uses exp while it is positive, otherwise expDown, as a percent of the level's exp; e.g.
        // 2000 of 10000 gives 20, which is over 15 and ends the task.
        long currentPkAmount = GameChar.myChar().exp > 0 ? GameChar.myChar().exp : GameChar.myChar().expDown;
        long pkRatio = currentPkAmount * 100 / GameScreen.levelExp[GameChar.myChar().level];
        if ((GameChar.myChar().exp > 0 && Math.abs(pkRatio) > 15) ||
            (GameChar.myChar().exp <= 0 && Math.abs(pkRatio) < 0)) {
            Service.getInstance().changePk(0);
            GameScreen.showInfo("Đã pk xong!!");
            // A queued task takes over once and is cleared; without one the controller finishes.
            if (pendingTask != null) {
                TaskRunner.reset();
                AutoController.currentTask = pendingTask;
                pendingTask = null;
            } else {
                AutoController.finishTask();
            }
            return;
        }
        // Fight in the pk zone; once pkPoints passes 10, stay in the rest zone until it is 6 or below
        if (GameChar.myChar().pkPoints <= 10 && !useAltMode) {
            if (AutoTask.shouldRecover()) {
                AutoTask.recover(true);
                AutoTask.delay(1500L);
                return;
            }
            if (TileMap.mapId == AutoController.pkMapId && TileMap.zoneId == AutoController.pkZoneId) {
                if (GameChar.myChar().cx == AutoController.pkX && GameChar.myChar().cy == AutoController.pkY) {
                    // At most one attack round per 300 ms; lastAttackMillis is static, so the
                    // spacing is shared by every instance.
                    if (System.currentTimeMillis() - lastAttackMillis >= 300L) {
                        ObjectVector allTargets = new ObjectVector();
                        int i = 0;
                        // Only targets with hp above zero within 50 units on both axes are
                        // gathered into the attack list.
                        while (i < GameScreen.chars.size()) {
                            GameChar target = (GameChar) GameScreen.chars.elementAt(i);
                            if (target.hp > 0
                                && Math.abs(GameChar.myChar().cx - target.cx) <= 50
                                && Math.abs(GameChar.myChar().cy - target.cy) <= 50
                                && allTargets.size() <= AutoTask.config.maxTargets) {
                                allTargets.addElement(target);
                                if (target.hp > 0 && Math.abs(GameChar.myChar().cx - target.cx) <= 50
                                    && Math.abs(GameChar.myChar().cy - target.cy) <= 50) {
                                    Service.getInstance().attack(new ObjectVector(), allTargets, 2);
                                    lastAttackMillis = System.currentTimeMillis();
                                }
                            }
                            i++;
                        }
                    }
                    AutoTask.delay(100L);
                    return;
                }
                Service.getInstance().changePk(3);
                // With no pk position set, the current spot becomes the position instead of
                // moving.
                if (AutoController.pkX != -1 && AutoController.pkY != -1) {
                    GameChar.moveTo(AutoController.pkX, AutoController.pkY);
                } else {
                    AutoController.pkX = GameChar.myChar().cx;
                    AutoController.pkY = GameChar.myChar().cy;
                }
                AutoTask.delay(500L);
                return;
            }
            goTo(AutoController.pkMapId, AutoController.pkZoneId, -1, -1);
            return;
        }
        // Once set, useAltMode keeps the task in the rest zone until pkPoints is 6 or below.
        useAltMode = GameChar.myChar().pkPoints > 6;
        if (AutoTask.shouldRecover()) {
            AutoTask.recover(true);
            return;
        }
        if (TileMap.mapId == AutoController.pkMapId && TileMap.zoneId == AutoController.restZoneId) {
            if (GameChar.myChar().cx == AutoController.pkX && GameChar.myChar().cy == AutoController.pkY) {
                AutoController.standby.update();
                // Chats at most every 30 s, tracked per instance.
                if (System.currentTimeMillis() - lastNoticeMillis >= 30000L) {
                    AutoController.chat("buon nhu cho can");
                    lastNoticeMillis = System.currentTimeMillis();
                }
            } else {
                Service.getInstance().changePk(3);
                if (AutoController.pkX != -1 && AutoController.pkY != -1) {
                    GameChar.moveTo(AutoController.pkX, AutoController.pkY);
                } else {
                    AutoController.pkX = GameChar.myChar().cx;
                    AutoController.pkY = GameChar.myChar().cy;
                }
                AutoTask.delay(500L);
            }
            return;
        }
        goTo(AutoController.pkMapId, AutoController.restZoneId, -1, -1);
    }

    public static void clears() {}

}
