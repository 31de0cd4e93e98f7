package game;

/**
 * The base of every bot task. Settings.currentAction holds the task that runs. The bot thread,
 * started by the first task made, calls reset() once when a task becomes current, then
 * refreshState() and update() over and over; update does one step and may sleep inside it. A task
 * works at a place (map, zone, point), and the helpers here take it there, fight, pick up and
 * revive.
 */
public abstract class ActionBase implements Runnable {
    /** Reach of the player searches, in pixels on each axis. */
    private static final int REACH = 200;

    // where the task works: map, zone (-1: any) and point to stand on (-1: none); anyZone: every
    // zone of the map will do
    public int mapId = -1, zoneId = -1, targetX = -1, targetY = -1;
    public boolean anyZone;
    // skipWait: the task does not wait for the player's last action to end (see waitIdle)
    public boolean skipWait;
    // last attack, last item use, last approach; stanceChanged: the pk stance was changed
    public long lastAttackTime, lastItemTime, lastMoveTime;
    public boolean stanceChanged;

    // the skill the bots cast, and the mobs and players of one cast
    public static AnimatedSprite currentSpell;
    public static SyncVector mobTargets, charTargets;
    private static Thread worker;

    // what the current hunt wants: mob type and level bits (-1: any); listOnly: only the types
    // of Settings.bagItems
    private int wantedType = -1, wantedMode = -1;
    private boolean listOnly;

    static {
        Static.regClass(192);
        cinitclone();
    }

    protected ActionBase() {
        if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
    }

    /** One step of the task. */
    public abstract void update();

    /** Starts the task over: it runs when the task becomes current. */
    public void reset() {
        lastAttackTime = lastItemTime = lastMoveTime = 0L;
        stanceChanged = false;
    }

    /** The bot thread: runs the current task step by step, whichever task made the thread. */
    public final void run() {
        ActionBase last = null;
        while (worker == Thread.currentThread()) { // a reset (clears) ends it; a new task starts the next
            try {
                ActionBase task = Settings.currentAction;
                if (task != last && (last = task) != null) {
                    task.reset();
                }
                if (task != null) {
                    task.refreshState();
                    task.update();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Pause.sleep(100L);
        }
    }

    /** Keeps the chosen skill while the player still has it, else takes its first attack skill. */
    protected void refreshState() {
        SyncVector skills = Actor.getInstance().list;
        if (currentSpell != null && skills.contains(currentSpell)) {
            return;
        }
        currentSpell = null;
        for (int i = 0; i < skills.size() && currentSpell == null; i++) {
            AnimatedSprite s = (AnimatedSprite) skills.elementAt(i);
            if (s != null && (s.definition.spriteWidth == 1 || s.definition.spriteWidth == 3)) {
                currentSpell = s;
            }
        }
    }

    /** Takes a potion when hp or mp runs low. */
    protected void upkeep() {
        Settings.standby();
    }

    /** Waits, at most 3 s, while the player is still in its last action. */
    protected void waitIdle() {
        for (int i = 0; i < 30 && Actor.getInstance().finished; i++) {
            Pause.sleep(100L);
        }
    }

    /**
     * One step toward map mapId, zone zoneId (negative: any) and point (x, y) (negative: none):
     * another map is asked of the server, then the zone, then the player walks to the point.
     */
    protected void travelTo(int mapId, int zoneId, int x, int y) {
        Actor me = Actor.getInstance();
        if (GameState.activeMapId != mapId) {
            Network.getInstance().changeMap(mapId);
            GameState.update();
        } else if (zoneId >= 0 && GameState.zone != zoneId) {
            Network.getInstance().changeZone(zoneId, -1);
            GameState.update();
        } else if (x >= 0 && y >= 0 && (me.posX != x || me.posY != y)) {
            Actor.moveToward(x, y);
            lastMoveTime = System.currentTimeMillis();
            Pause.sleep(500L);
        }
    }

    /**
     * Fights a mob of type type (-1: any) and of a level whose bit is set in mode (-1: any level):
     * keeps the player's mob while it still fits, else picks one, walks into the range of
     * the current skill and casts it on the mob and the fitting mobs around it.
     */
    protected void attack(int type, int mode) {
        wantedType = type;
        wantedMode = mode;
        listOnly = false;
        Actor me = Actor.getInstance();
        SkillEffect mob = me.bestItem;
        if (!isWanted(mob)) {
            mob = pickTarget(me, mode, type, me.target, false);
        }
        AnimatedSprite spell = currentSpell;
        if (mob == null || spell == null || isBusy()) {
            return;
        }
        if (Math.abs(me.posX - mob.posX) > spell.offsetX || Math.abs(me.posY - mob.posY) > spell.offsetY) {
            approachMob(mob);
        }
        me.bestItem = mob;
        Network.getInstance().selectSkill(spell.definition.index);
        mobTargets.removeAllElements();
        charTargets.removeAllElements();
        mobTargets.addElement(mob);
        for (int i = 0; i < World.objects.size() && mobTargets.size() < spell.frameDuration; i++) {
            SkillEffect m = (SkillEffect) World.objects.elementAt(i);
            if (m != mob && isWanted(m) && Math.abs(m.posX - mob.posX) <= spell.offsetX
                    && Math.abs(m.posY - mob.posY) <= spell.offsetY) {
                mobTargets.addElement(m);
            }
        }
        Network.getInstance().attack(mobTargets, charTargets, 1);
        spell.startTime = lastAttackTime = System.currentTimeMillis();
    }

    /** The mob to fight next; by default the nearest one the hunt wants. */
    protected SkillEffect pickTarget(Actor me, int mode, int type, Actor anchor, boolean strict) {
        return findNearest(me.posX, me.posY);
    }

    /** Limits the hunt to the mob types of Settings.bagItems; strict: type must match as well. */
    protected void filterTargets(int type, boolean strict) {
        listOnly = true;
        wantedType = strict ? type : -1;
    }

    /** The wanted mob nearest to (x, y), or null. */
    protected SkillEffect findNearest(int x, int y) {
        SkillEffect best = null;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i < World.objects.size(); i++) {
            SkillEffect m = (SkillEffect) World.objects.elementAt(i);
            int d = MathUtil.distance(x, y, m.posX, m.posY);
            if (isWanted(m) && d < bestDist) {
                best = m;
                bestDist = d;
            }
        }
        return best;
    }

    private boolean isWanted(SkillEffect m) {
        return m != null && m.actionState > 0 && m.hitPoints != 0 && m.hitPoints != 1
                && (wantedType < 0 || m.skillId == wantedType)
                && (wantedMode < 0 || (wantedMode & 1 << m.anchorX) != 0)
                && (!listOnly || Settings.bagItems.contains(String.valueOf(m.skillId)));
    }

    /** The mob levels attack fights: bit 0, 1, 2 for normal, elite and leader mobs. */
    protected static int mobMode(boolean normal, boolean elite, boolean leader) {
        return (normal ? 1 : 0) | (elite ? 2 : 0) | (leader ? 4 : 0);
    }

    /** Picks up the items lying near the player: those of item id itemId, or all with -1. */
    protected void pickUp(int itemId) {
        Actor me = Actor.getInstance();
        for (int i = 0; i < World.items.size(); i++) {
            MapTile t = (MapTile) World.items.elementAt(i);
            if ((itemId < 0 || t.sprite.id == itemId) && MathUtil.distance(me.posX, me.posY, t.posX, t.posY) <= 100) {
                Actor.moveToward(t.posX, t.posY);
                Network.getInstance().sendPickup(t.kind);
                lastItemTime = System.currentTimeMillis();
                Pause.sleep(100L);
            }
        }
    }

    /** True while an item lies within pick-up reach. */
    protected static boolean hasLoot() {
        Actor me = Actor.getInstance();
        for (int i = 0; i < World.items.size(); i++) {
            MapTile t = (MapTile) World.items.elementAt(i);
            if (MathUtil.distance(me.posX, me.posY, t.posX, t.posY) <= 100) {
                return true;
            }
        }
        return false;
    }

    /** The nearest player on the HistoryStore list within reach of a (reach -1: anywhere), or null. */
    protected Actor findTarget(Actor a, int reach) {
        Actor best = null;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i < World.actors.size(); i++) {
            Actor b = (Actor) World.actors.elementAt(i);
            int d = MathUtil.distance(a.posX, a.posY, b.posX, b.posY);
            if (b != a && !isDead(b) && HistoryStore.hasEntry(b.label) && (reach < 0 || d <= reach) && d < bestDist) {
                best = b;
                bestDist = d;
            }
        }
        return best;
    }

    /** The nearest player a may attack: alive, no ally, within reach; or null. */
    public static Actor findNearestTarget(Actor a) {
        Actor best = null;
        int bestDist = Integer.MAX_VALUE;
        for (int i = 0; i < World.actors.size(); i++) {
            Actor b = (Actor) World.actors.elementAt(i);
            int d = MathUtil.distance(a.posX, a.posY, b.posX, b.posY);
            if (b != a && !isDead(b) && !isAlly(b) && isInRange(a, b) && d < bestDist) {
                best = b;
                bestDist = d;
            }
        }
        return best;
    }

    /** True when b is within reach of a on both axes. */
    public static boolean isInRange(Actor a, Actor b) {
        return Math.abs(a.posX - b.posX) <= REACH && Math.abs(a.posY - b.posY) <= REACH;
    }

    /** A party member or a name on the friends list. */
    public static boolean isAlly(Actor a) {
        for (int i = 0; i < World.questSlots.size(); i++) {
            if (((QuestSlot) World.questSlots.elementAt(i)).target == a) {
                return true;
            }
        }
        return Settings.isExcluded(a.label);
    }

    /** True while the player has no hp left. */
    public static boolean isDead() {
        return isDead(Actor.getInstance());
    }

    public static boolean isDead(Actor a) {
        return a.energy2 <= 0;
    }

    /** Asks the server to bring the dead player back: in the village, or on the spot. */
    public static void revive(boolean toTown) {
        Network.getInstance().revive(toTown);
        Pause.sleep(1000L);
    }

    /** Goes back to the village (bag full, arena over); the task travels back on later steps. */
    public static void returnToTown() {
        Network.getInstance().goHome();
        GameState.update();
    }

    /** True while the current skill has not cooled down since its last cast. */
    public static boolean isBusy() {
        return currentSpell != null && System.currentTimeMillis() - currentSpell.startTime < currentSpell.durationMs;
    }

    /** Walks up to player a and makes it the player's target. */
    public static void approach(Actor a) {
        if (a != null) {
            Actor.moveToward(a.posX, a.posY);
            Actor.getInstance().target = a;
            Pause.sleep(100L);
        }
    }

    /** Walks up to mob m and makes it the player's mob. */
    public static void approachMob(SkillEffect m) {
        if (m != null) {
            Actor.moveToward(m.posX, m.posY);
            Actor.getInstance().bestItem = m;
            Pause.sleep(100L);
        }
    }

    /** Moves to zone zone of the current map. */
    public static void changeZone(int zone) {
        Network.getInstance().changeZone(zone, -1);
        GameState.update();
    }

    /** Drops the npc, player and mob the player is focused on (after a talk, or to stop all). */
    public static void clearFocus() {
        Actor me = Actor.getInstance();
        World.focusedNpc = null;
        me.target = null;
        me.bestItem = null;
    }

    /** A removed mob leaves the player's focus and the cast list. */
    public static void recycle(SkillEffect m) {
        Actor me = Actor.getInstance();
        if (me != null && me.bestItem == m) {
            me.bestItem = null;
        }
        mobTargets.removeElement(m);
    }

    public static void cinitclone() {
        mobTargets = new SyncVector();
        charTargets = new SyncVector();
    }

    public static void clears() {
        currentSpell = null;
        mobTargets = charTargets = null;
        worker = null;
    }
}
