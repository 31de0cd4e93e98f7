package game;

/**
 * The bot menu: the bots that need no more than the player's state, each shown by its own name,
 * a stop row, the rows of the bot settings form and the dodge form, and the loops that run on a
 * thread of their own. Fire (or a tap on a row) runs the chosen bot through Settings.show (or opens
 * the form, or starts the loop) and goes back to the world screen; QuestTask and the counted loops
 * first ask for their number in the one-field input. The right soft key goes back without a change.
 */
public final class BotMenu extends Screen implements Handler {
    private ActionBase[] tasks;
    // the loops the menu starts on a thread of their own (AutoHunter, AutoFarmLoop, Ticker), in the
    // last rows; questRow: QuestTask's row; asking: the row whose number is being typed
    private static final String[] loopRows = {"Tìm boss", "Auto Làng tone", "Auto Okaza"};
    private int questRow, asking;
    private String[] rows;
    private int cursor, first, left, top, width, rowHeight, visible;

    static {
        Static.regClass(77);
        cinitclone();
    }

    public void handle(int code, Object arg) {
        if (code == 7700) {
            // QuestTask's row is left out here; it asks for its number first and starts from the
            // 7702 branch.
            if (cursor < tasks.length && cursor != questRow) {
                // the hunt a StanimaBuff hands the party on to is the last other bot picked
                if (!(tasks[cursor] instanceof StanimaBuff)) {
                    Settings.selectedPlayer = tasks[cursor];
                }
                Settings.show(tasks[cursor]);
            } else if (cursor == tasks.length) {
                Settings.stopAuto();
            }
        }
        // Runs for every code, exit and typed number included, before any form or input is opened
        // over the world.
        World.getInstance().enter();
        // the rows after the stop row open the settings forms, which go back to the world
        if (code == 7700 && cursor == tasks.length + 1) {
            new BotSettingsScreen().showForm();
        } else if (code == 7700 && cursor == tasks.length + 2) {
            new PositionSettingsScreen().showForm();
        } else if (code == 7700 && (cursor == questRow || cursor > rows.length - loopRows.length)) {
            // QuestTask's class to join and the loops' count of rounds are typed first (7702)
            asking = cursor;
            Clock.showInput(cursor == questRow ? "Lớp (1-6)" : "Số lần", new Widget(Strings.okLabel, this, 7702, null), 4)
                    .box.setMode(1); // digits
        } else if (code == 7700 && cursor == rows.length - loopRows.length) {
            new Thread(new AutoHunter()).start();
        } else if (code == 7702) {
            // Stays 0 if the text is empty or not a number.
            int n = 0;
            try {
                n = Integer.parseInt(((TextBox2) Clock.activeOverlay).box.getText().trim());
            } catch (NumberFormatException e) {
                // nothing or no number typed: 0
            }
            Clock.reset();
            if (asking == questRow) {
                Settings.show(new QuestTask(n));
                Settings.selectedPlayer = Settings.currentAction;
            } else {
                // rows.length - 2 is AutoFarmLoop's row; the only other asking row here is the
                // last one, Ticker.
                new Thread(asking == rows.length - 2 ? (Runnable) new AutoFarmLoop(n) : new Ticker(n)).start();
            }
        }
    }

    /** Makes the bots afresh: some take the player's place or state when they are made. */
    public void enter() {
        super.enter();
        BuffTask[] buffs = {new BuffTask(), new BuffTask(), new BuffTask()};
        for (int i = 0; i < 3; i++) {
            // i = 0 gives (true, false), i = 1 gives (false, true), i = 2 gives (true, true).
            buffs[i].configure(GameState.targetId, GameState.zone, i != 1, i != 0);
        }
        // the hunts of one place: the current map and zone, and the type of the player's monster
        SkillEffect mob = Actor.getInstance().bestItem;
        int type = mob != null ? mob.skillId : -1;
        KillTask kill = new KillTask();
        kill.init(type, GameState.activeMapId, GameState.zone);
        StanimaBuff[] stanimas = {new StanimaBuff(), new StanimaBuff(), new StanimaBuff(), new StanimaBuff()};
        for (int i = 0; i < 4; i++) { // alone, buffing, reviving, both
            // Bit 0 of i sets the first flag and bit 1 the second, so i = 3 sets both.
            stanimas[i].begin(type, GameState.activeMapId, GameState.zone, (i & 1) != 0, (i & 2) != 0);
        }
        tasks = new ActionBase[] {new Hunt(), new FightTask(), new AutoQuest(), new QuestTask(0),
                new AutoQuestTask2(Environment.account), new ReturnQuestTask(),
                new ChildGuide(), new HitPig(), new AutoFightPk(), new AutoWaitPk(), new AutoPkAction(),
                new LoseMode(), new WinMode(), new TrapMode(), buffs[0], buffs[1], buffs[2],
                kill, stanimas[0], stanimas[1], stanimas[2], stanimas[3], new PkBossBot(GameState.activeMapId)};
        // With the 23 bots below, this makes 29 rows: 0-22 bots, 23 stop, 24 bot settings, 25
        // position settings, 26-28 loops.
        rows = new String[tasks.length + 3 + loopRows.length];
        for (int i = 0; i < tasks.length; i++) {
            rows[i] = tasks[i].toString();
            // An exact class match, so AutoQuestTask2, a QuestTask subclass, does not take
            // questRow.
            if (tasks[i].getClass() == QuestTask.class) {
                questRow = i;
            }
        }
        System.arraycopy(loopRows, 0, rows, rows.length - loopRows.length, loopRows.length);
        rows[tasks.length] = Strings.stopLabel;
        rows[tasks.length + 1] = BotSettingsScreen.title();
        rows[tasks.length + 2] = PositionSettingsScreen.TITLE;
        cursor = first = 0;
        rowHeight = Font.small.getHeight() + 6;
        width = Math.min(Clock.screenWidth - 20, 200);
        left = (Clock.screenWidth - width) / 2;
        top = 10;
        // At least one row and never more than there are; the 40 leaves room for the title above
        // and the frame's margin below.
        visible = Math.max(1, Math.min(rows.length, (Clock.screenHeight - Screen.baseY - top - 40) / rowHeight));
        super.bottomItem = new Widget(Strings.startLabel, this, 7700, null);
        super.sideItem = new Widget(Strings.exitLabel, this, 7701, null);
    }

    public void resetInput() {
        // Moving past either end wraps around to the other end.
        if (Clock.keyPressed[2] && --cursor < 0) {
            cursor = rows.length - 1;
        }
        if (Clock.keyPressed[8] && ++cursor >= rows.length) {
            cursor = 0;
        }
        if (Clock.pointerReleased && Clock.tapPending
                && Clock.isPointerIn(left, top + 30, width, visible * rowHeight - 1)) {
            // The row is counted from the tap's height: with rowHeight 20, a tap 45 pixels below
            // top + 30 picks first + 2.
            cursor = first + (Clock.pointerY - top - 30) / rowHeight;
            handle(7700, null);
        }
        // Scrolls the window just enough to keep the cursor row visible.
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
