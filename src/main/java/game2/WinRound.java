/*
 * Tick-driven task with the same three states as the losing side, kept in the static registered
 * and fighting flags. While idle it stands on npc 0 in the round map and registers against each
 * visible npc named in ZoneConfig.targetNames. Once registered it walks to npc 0 on map values[3]
 * and picks a menu entry until it reaches map values[1], which starts the fight. After 59 seconds
 * in the fight it finds a named target and casts the current spell at it. A round whose time has
 * run out, or leaving the map, resets the task to idle.
 */
package game2;

public final class WinRound extends AbstractTask
{
    private static boolean registered;
    private static boolean fighting;
    private static int[] values;
    private long lastMoveTime;
    private long lastRegisterTime;
    private long lastMenuTime = 0L;
    private long registerTime;
    private long fightStartTime;
    
    public final String toString() {
        return "L\u00f4i win";
    }
    
    /**
     * Clears both static flags; the timers keep their old values.
     */
    public final void start() {
        super.enter();
        WinRound.registered = (0 < WinRound.values[0]);
        fighting = (0 < WinRound.values[0]);
    }
    
    public final void tick() {
        // n is never changed, so the name loop always starts from the first name.
        int n = 0;
        if (AbstractTask.isStopping()) {
            // While a stop is pending the task ends only once it is off map values[1] (160); on
            // that map it idles until the round moves it away.
            if (ItemGroup.mapId != WinRound.values[1]) {
                AbstractTask.stop((0 < WinRound.values[2]));
            }
            return;
        }
        if (!WinRound.registered && !fighting) {
            // Arriving on map values[3] (110) counts as registered and starts the 30 s
            // registration timeout.
            if (ItemGroup.mapId == WinRound.values[3]) {
                WinRound.registered = (0 < WinRound.values[2]);
                fighting = (0 < WinRound.values[0]);
                this.registerTime = System.currentTimeMillis();
                return;
            }
            if (ItemGroup.mapId == ZoneConfig.roundMapId && ItemGroup.zoneId == ZoneConfig.roundZoneId) {
                final Actor npc = World.getNpc(WinRound.values[0]);
                // Standing exactly on npc 0, each npc whose label equals one of the
                // comma-separated target names triggers menu values[5] with that name as its text.
                // lastRegisterTime limits sends to one per 5000 ms across all matches.
                if (Actor.instance().posX == npc.posX && Actor.instance().posY == npc.posY) {
                    for (int i = 0; i < World.npcs.size(); ++i) {
                        final Actor actor = (Actor) World.npcs.elementAt(i);
                        final String[] names = Settings.split(ZoneConfig.targetNames, ",");
                        for (int j = n; j < names.length; ++j) {
                            if (names[j].equals(actor.label) && System.currentTimeMillis() - this.lastRegisterTime >= 5000L) {
                                World.selectNpc(WinRound.values[0]);
                                World.openMenu(WinRound.values[0], WinRound.values[4], WinRound.values[0]);
                                NetworkManager.instance().selectMenu((short)WinRound.values[5], names[j]);
                                Clock.closeDialog();
                                this.lastRegisterTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
                else {
                    Actor.scrollTo(npc.posX, npc.posY);
                    AbstractTask.sleep(1000L);
                }
            }
            else if (ItemGroup.mapId != WinRound.values[1] && ItemGroup.mapId != WinRound.values[6] && ItemGroup.mapId != WinRound.values[7]) {
                this.moveToMap(ZoneConfig.roundMapId, ZoneConfig.roundZoneId, WinRound.values[8], WinRound.values[8]);
            }
            else {
                AbstractTask.sleep(1000L);
                AbstractTask.goHome();
            }
        }
        else if (WinRound.registered && !fighting) {
            // Reaching map 160 sets both flags and stamps fightStartTime, which the 59 s delay
            // below counts from.
            if (ItemGroup.mapId == WinRound.values[1]) {
                WinRound.registered = (0 < WinRound.values[2]);
                fighting = (0 < WinRound.values[2]);
                this.fightStartTime = System.currentTimeMillis();
                return;
            }
            if (ItemGroup.mapId == WinRound.values[3]) {
                final Actor npc = World.getNpc(WinRound.values[0]);
                if (Actor.instance().posX == npc.posX && Actor.instance().posY == npc.posY) {
                    // Menu values[9] with the text "1000" goes out at most once every 3000 ms, and
                    // only while standing on npc 0's position.
                    if (System.currentTimeMillis() - this.lastMenuTime >= 3000L) {
                        World.selectNpc(WinRound.values[0]);
                        World.openMenu(WinRound.values[0], WinRound.values[2], WinRound.values[0]);
                        NetworkManager.instance().selectMenu((short)WinRound.values[9], "1000");
                        Clock.closeDialog();
                        AbstractTask.sleep(3000L);
                        this.lastMenuTime = System.currentTimeMillis();
                    }
                }
                else {
                    Actor.scrollTo(npc.posX, npc.posY);
                    AbstractTask.sleep(1000L);
                    this.lastMenuTime = System.currentTimeMillis();
                }
            }
            else if (System.currentTimeMillis() - this.registerTime > 30000L) {
                WinRound.registered = (0 < WinRound.values[0]);
                fighting = (0 < WinRound.values[0]);
            }
        }
        else if (WinRound.registered && fighting) {
            // Leaving map 160 mid-fight resets to idle and restamps fightStartTime before a 2 s
            // pause.
            if (ItemGroup.mapId != WinRound.values[1]) {
                WinRound.registered = (0 < WinRound.values[0]);
                fighting = (0 < WinRound.values[0]);
                this.fightStartTime = System.currentTimeMillis();
                AbstractTask.sleep(2000L);
            }
            else if (0 <= System.currentTimeMillis() - this.fightStartTime - 59000L) {
                // The last listed target found among the npcs is attacked.
                Actor target = null;
                // The outer loop keeps overwriting target, so the match kept is the latest one in
                // World.npcs order. The break only ends the name scan for that one npc.
                for (int k = 0; k < World.npcs.size(); ++k) {
                    final Actor actor2 = (Actor) World.npcs.elementAt(k);
                    final String[] targetNames = Settings.split(ZoneConfig.targetNames, ",");
                    for (int l = 0; l < targetNames.length; ++l) {
                        if (actor2.label.equals(targetNames[l])) {
                            target = actor2;
                            break;
                        }
                    }
                }
                if (target == null) {
                    // No target: remaining time is duration minus the seconds elapsed since
                    // startSecond. For example, duration 180 with 200 s elapsed gives -20, which
                    // resets to idle.
                    if (World.roundInfo().duration - ((int)(System.currentTimeMillis() / 1000L) - World.roundInfo().startSecond) <= 0) {
                        WinRound.registered = (0 < WinRound.values[0]);
                        fighting = (0 < WinRound.values[0]);
                        this.fightStartTime = System.currentTimeMillis();
                        AbstractTask.sleep(2000L);
                    }
                    return;
                }
                // Acts only when a current spell exists and the target's animState2 is positive.
                if (AbstractTask.currentSpell != null && 0 < target.animState2) {
                    final Spell spell = AbstractTask.currentSpell;
                    final Actor self = Actor.instance();
                    int selfCast;
                    // A spell of graphic type values[10] (2) is cast without a target and marks
                    // selfCast as 1.
                    if (spell.graphic.type == WinRound.values[10]) {
                        NetworkManager.instance().selectSkill(spell.graphic.id);
                        NetworkManager.instance().castSkill();
                        selfCast = 1;
                    }
                    else {
                        selfCast = 0;
                        // For types 1 and 3 it approaches the target when the target lies more
                        // than baseX + 30 away horizontally or baseWidth + 30 away vertically. It
                        // does so at most once every 1500 ms.
                        if ((spell.graphic.type == WinRound.values[2] || spell.graphic.type == WinRound.values[4]) && ((TrigLookup.abs(self.posX - target.posX) > spell.baseX + WinRound.values[11] || TrigLookup.abs(self.posY - target.posY) > spell.baseWidth + WinRound.values[11]) && System.currentTimeMillis() - this.lastMoveTime > 1500L)) {
                            AbstractTask.approach(target);
                            this.lastMoveTime = System.currentTimeMillis();
                        }
                    }
                    if (0 == selfCast) {
                        // Clears the shared static target lists so no earlier targets are resent,
                        // then attacks this target alone.
                        AbstractTask.mobTargets.removeAllElements();
                        AbstractTask.charTargets.removeAllElements();
                        AbstractTask.charTargets.addElement(target);
                        NetworkManager.instance().selectSkill(spell.graphic.id);
                        NetworkManager.instance().attack(AbstractTask.mobTargets, AbstractTask.charTargets, WinRound.values[10]);
                    }
                    // Once cooldown + 50 ms have passed since startTime, the spell is restamped
                    // and flagged. Unless auto-move is disabled, the player then walks using this
                    // spell's skill key.
                    if (System.currentTimeMillis() - spell.startTime >= spell.cooldown + 50L) {
                        spell.startTime = System.currentTimeMillis();
                        spell.flashing = (0 < WinRound.values[2]);
                        if (!Settings.autoMoveDisabled) {
                            self.walkTo(World.skillKeys[spell.graphic.id], WinRound.values[0]);
                        }
                    }
                    this.lastActionTime = System.currentTimeMillis();
                }
            }
        }
    }
    
    static {
        // Registers the class with id 59, then fills values and clears both static flags.
        Static.regClass(59);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
        WinRound.registered = (0 < WinRound.values[0]);
        WinRound.fighting = (0 < WinRound.values[0]);
    }
    
    // Map ids, menu ids and flags used by this task.
    private static void initValues() {
        WinRound.values = new int[12];
        WinRound.values[0] = 0;
        WinRound.values[1] = 160;
        WinRound.values[2] = 1;
        WinRound.values[3] = 110;
        WinRound.values[4] = 3;
        WinRound.values[5] = 11211;
        WinRound.values[6] = 129;
        WinRound.values[7] = 149;
        WinRound.values[8] = -1;
        WinRound.values[9] = 11212;
        WinRound.values[10] = 2;
        WinRound.values[11] = 30;
    }

    public static void clears() {}
}
