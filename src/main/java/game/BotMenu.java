package game;

/**
 * The bot menu: the bots that need no more than the player's state, each shown by its own name,
 * a stop row, and the rows of the bot settings form and the dodge form. Fire (or a tap on a row)
 * runs the chosen bot through Settings.show (or opens the form) and goes back to the world screen;
 * the right soft key goes back without a change.
 */
public final class BotMenu extends Screen implements Handler {
    private ActionBase[] tasks;
    private String[] rows;
    private int cursor, first, left, top, width, rowHeight, visible;

    static {
        Static.regClass(77);
        cinitclone();
    }

    public void handle(int code, Object arg) {
        if (code == 7700) {
            if (cursor < tasks.length) {
                // the hunt a StanimaBuff hands the party on to is the last other bot picked
                if (!(tasks[cursor] instanceof StanimaBuff)) {
                    Settings.selectedPlayer = tasks[cursor];
                }
                Settings.show(tasks[cursor]);
            } else if (cursor == tasks.length) {
                Settings.stopAuto();
            }
        }
        World.getInstance().enter();
        // the rows after the stop row open the settings forms, which go back to the world
        if (code == 7700 && cursor == tasks.length + 1) {
            new BotSettingsScreen().showForm();
        } else if (code == 7700 && cursor == tasks.length + 2) {
            new PositionSettingsScreen().showForm();
        }
    }

    /** Makes the bots afresh: some take the player's place or state when they are made. */
    public void enter() {
        super.enter();
        BuffTask[] buffs = {new BuffTask(), new BuffTask(), new BuffTask()};
        for (int i = 0; i < 3; i++) {
            buffs[i].configure(GameState.targetId, GameState.zone, i != 1, i != 0);
        }
        // the hunts of one place: the current map and zone, and the type of the player's monster
        SkillEffect mob = Actor.getInstance().bestItem;
        int type = mob != null ? mob.skillId : -1;
        KillTask kill = new KillTask();
        kill.init(type, GameState.activeMapId, GameState.zone);
        StanimaBuff[] stanimas = {new StanimaBuff(), new StanimaBuff(), new StanimaBuff(), new StanimaBuff()};
        for (int i = 0; i < 4; i++) { // alone, buffing, reviving, both
            stanimas[i].begin(type, GameState.activeMapId, GameState.zone, (i & 1) != 0, (i & 2) != 0);
        }
        tasks = new ActionBase[] {new Hunt(), new FightTask(), new AutoQuest(), new ReturnQuestTask(),
                new ChildGuide(), new HitPig(), new AutoFightPk(), new AutoWaitPk(), new AutoPkAction(),
                new LoseMode(), new WinMode(), new TrapMode(), buffs[0], buffs[1], buffs[2],
                kill, stanimas[0], stanimas[1], stanimas[2], stanimas[3], new PkBossBot(GameState.activeMapId)};
        rows = new String[tasks.length + 3];
        for (int i = 0; i < tasks.length; i++) {
            rows[i] = tasks[i].toString();
        }
        rows[tasks.length] = Strings.stopLabel;
        rows[tasks.length + 1] = BotSettingsScreen.title();
        rows[tasks.length + 2] = "T\u1ECDa \u0110\u1ED9 N\u00E9 TA-TL";
        cursor = first = 0;
        rowHeight = Font.small.getHeight() + 6;
        width = Math.min(Clock.screenWidth - 20, 200);
        left = (Clock.screenWidth - width) / 2;
        top = 10;
        visible = Math.max(1, Math.min(rows.length, (Clock.screenHeight - Screen.baseY - top - 40) / rowHeight));
        super.bottomItem = new Widget(Strings.startLabel, this, 7700, null);
        super.sideItem = new Widget(Strings.exitLabel, this, 7701, null);
    }

    public void resetInput() {
        if (Clock.keyPressed[2] && --cursor < 0) {
            cursor = rows.length - 1;
        }
        if (Clock.keyPressed[8] && ++cursor >= rows.length) {
            cursor = 0;
        }
        if (Clock.pointerReleased && Clock.tapPending
                && Clock.isPointerIn(left, top + 30, width, visible * rowHeight - 1)) {
            cursor = first + (Clock.pointerY - top - 30) / rowHeight;
            handle(7700, null);
        }
        if (cursor < first) {
            first = cursor;
        } else if (cursor >= first + visible) {
            first = cursor - visible + 1;
        }
        super.resetInput();
        Clock.clearKeys();
        Clock.clearPointer();
    }

    public void drawOverlay(ScaledGraphics g) {
        Clock.drawBackground(g);
        Hud.drawFrame(left, top, width, visible * rowHeight + 40, g);
        Font.regular.drawString(g, Strings.botTitle, Clock.centerX, top + 8, 2);
        for (int i = first; i < first + visible && i < rows.length; i++) {
            int y = top + 30 + (i - first) * rowHeight;
            g.setColor(i == cursor ? Hud.highlight : Hud.shadow);
            g.fillRect(left + 6, y, width - 12, rowHeight - 2);
            Font.small.drawString(g, rows[i], Clock.centerX, y + 2, 2);
        }
        super.drawOverlay(g);
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
