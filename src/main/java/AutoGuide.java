/**
 * Runs one step of an automated escort routine each time tick is called. When animState2 is not
 * positive it hands off to handleDeath. Off the required map it travels there. When the hitPoints
 * or bag-space check fails it cancels the automation. Otherwise it requests a partner if none
 * exists and follows the partner. It then picks a spell and either casts it on self or attacks the
 * first qualifying actor or skill effect near the partner, and afterwards may call removeItem
 * under two stat thresholds. All tuning values come from the constants table, which the static
 * initializer fills before any tick can run.
 */
public final class AutoGuide extends AbstractTask {
    /**
     * Integer table read throughout tick; it stays null until initConstants runs from the static
     * block. Index 3 is the start index of every loop, and index 0 is the value written into the n
     * flag during the buff scan.
     */
    private static int[] constants;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    public AutoGuide() {
        super.reset();
        // Captures the zone the player is in when the task is created, so the travel call at the
        // end of tick returns to that same zone rather than a fixed one.
        targetZoneId = MapInfo.zoneId;
    }

    public static void clears() {
    }

    @Override
	public final String toString() {
        return "Dẫn trẻ";
    }

    @Override
	protected final void tick() {
        // When animState2 is zero or negative, handleDeath runs and the pass ends, so nothing else
        // happens in that tick.
        if (isNonPositive(Actor.instance().animState2)) {
            handleDeath(constants[0] != 0);
            return;
        }
        // All work below happens only on map constants[1]. Otherwise the final else travels there,
        // with constants[14] as both coordinates and the zone captured in the constructor.
        if (isEqual(MapInfo.mapId, constants[1])) {
            final Actor actor = Actor.instance();
            // Proceeds only while hitPoints equals constants[2] and bag.count stays below
            // slots.length minus constants[0]; with 20 slots the count must be below 20 minus
            // constants[0]. Failing either check cancels the automation.
            if (isEqual(actor.hitPoints, constants[2]) && !isAtLeast(actor.bag.count, actor.bag.slots.length - constants[0])) {
                // Every targeting step below measures distance from the partner, so without one
                // the task sends a request and waits two seconds instead of acting.
                if (isNull(actor.partner)) {
                    World.sendRequest(constants[2], constants[3], constants[3]);
                    Sleeper.sleep(2000L);
                    return;
                }
                // Closes in on the partner when it is farther than constants[4], the same radius
                // later used to pick targets around the partner.
                if (isGreater(TrigLookup.distance(actor.posX, actor.posY, actor.partner.posX, actor.partner.posY), constants[4])) {
                    moveTo(actor.partner);
                }
                final Actor instance = Actor.instance();
                // defaultSpell is used when buffs are off or no self spell passes the scan below.
                Spell spell = defaultSpell;
                // prefer a ready self skill whose effect is not already running
                if (isNonZero(Actor.useBuffs ? 1 : 0)) {
                    // Scans inventoryBag for an inactive spell of kind constants[5]. The spell
                    // whose graphic index is constants[6] is eligible only while animState2 is
                    // below duration times entryLimit divided by constants[7].
                    for (int i = constants[3]; isLess(i, instance.inventoryBag.size()); ++i) {
                        final Spell spell2;
                        if (isNotNull(spell2 = (Spell) instance.inventoryBag.elementAt(i)) && isZero(spell2.isActive() ? 1 : 0) && isEqual(spell2.graphic.kind, constants[5])) {
                            if (!isEqual(spell2.graphic.index, constants[6]) || isLess(instance.animState2, instance.duration * Actor.entryLimit / constants[7])) {
                                int n = constants[3];
                                // n turns non-zero when some sprite in spriteList has the spell's
                                // effectId, meaning its effect is already running, and the spell
                                // is then skipped.
                                for (int j = constants[3]; isLess(j, instance.spriteList.size()); ++j) {
                                    final Sprite sprite;
                                    if (isNotNull(sprite = (Sprite) instance.spriteList.elementAt(j)) && isEqual(sprite.template.id, spell2.graphic.effectId)) {
                                        n = constants[0];
                                        "".length();
                                        if ("  ".length() < 2) {
                                            break;
                                        }
                                        break;
                                    }
                                }
                                if (!isZero(n)) {
                                    continue;
                                }
                                // The first eligible spell replaces the default and the scan ends
                                // after a half-second pause.
                                spell = spell2;
                                Sleeper.sleep(500L);
                                "".length();
                                if ("  ".length() == 2) {
                                    break;
                                }
                                continue;
                            }
                        }
                    }
                }
                castBlock: {
                    // A spell of kind constants[5] is cast on self with no target. Any other spell
                    // is aimed at a nearby actor, or at a skill effect when no actor qualifies.
                    if (isEqual(spell.graphic.kind, constants[5])) {
                        Combat.instance().castSelfSkill();
                        "".length();
                        if ("   ".length() < 0) {
                            return;
                        }
                    } else {
                        // look for a character near the partner that may be attacked
                        Actor actor2 = null;
                        final Actor self = Actor.instance();
                        if (isNotNull(self.partner)) {
                            final SyncVector actors = World.actors;
                            int i = constants[3];
                            while (isLess(i, actors.size())) {
                                final Actor actor3;
                                // An actor qualifies when its state is none of constants[8], [9]
                                // or [10], it is within constants[4] of the partner, and one
                                // relation holds: either team equals constants[11], both teams
                                // equal constants[0], or its armor equals our non-negative
                                // attackTimer or cooldown. The first match wins.
                                if (isNotNull(actor3 = (Actor) actors.elementAt(i)) && isNotEqual(actor3.state, constants[8]) && isNotEqual(actor3.state, constants[9]) && isNotEqual(actor3.state, constants[10])
                                        && (!isNotEqual(actor3.team, constants[11]) || !isNotEqual(self.team, constants[11])
                                        || isEqual(actor3.team, constants[0]) && !isNotEqual(self.team, constants[0])
                                        || isNonNegative(self.attackTimer) && !isNotEqual(self.attackTimer, actor3.armor)
                                        || isNonNegative(self.cooldown) && isEqual(self.cooldown, actor3.armor))
                                        && isLess(TrigLookup.distance(actor3.posX, actor3.posY, self.partner.posX, self.partner.posY), constants[4])) {
                                    actor2 = actor3;
                                    "".length();
                                    if (" ".length() > "   ".length()) {
                                        break;
                                    }
                                    break;
                                }
                                ++i;
                                "".length();
                                if ((0x7B ^ 0x7F) != (0x3F ^ 0x3B)) {
                                    break;
                                }
                            }
                        }
                        final Actor actor4 = actor2;
                        if (isNotNull(actor2)) {
                            // Moves toward the target only if it is still near the partner and
                            // outside the spell's reach, meaning the horizontal gap exceeds baseX
                            // or the vertical gap exceeds baseWidth.
                            if (isLess(TrigLookup.distance(actor4.posX, actor4.posY, instance.partner.posX, instance.partner.posY), constants[4]) && (!isAtMost(TrigLookup.abs(instance.posX - actor4.posX), spell.baseX) || isGreater(TrigLookup.abs(instance.posY - actor4.posY), spell.baseWidth))) {
                                moveTo(actor4);
                            }
                            Combat.instance().selectSkill(spell.graphic.index);
                            // mobTargets and charTargets are shared inherited lists, so both are
                            // emptied before the single target is added; actors go in charTargets
                            // with mode constants[5].
                            mobTargets.removeAllElements();
                            charTargets.removeAllElements();
                            charTargets.addElement(actor4);
                            Combat.instance().attack(mobTargets, charTargets, constants[5]);
                            "".length();
                            if ((0x10 ^ 0x84 ^ (0x7F ^ 0x8A)) == 0x3) {
                                return;
                            }
                        } else {
                            SkillEffect2 skillEffect = null;
                            final Actor current = Actor.instance();
                            if (isNotNull(current.partner)) {
                                final SyncVector effects = World.effects;
                                int k = constants[3];
                                while (isLess(k, effects.size())) {
                                    final SkillEffect2 skillEffect2;
                                    // An effect qualifies when actionType is positive, animPhase
                                    // is neither zero nor constants[0], and it lies within
                                    // constants[4] of the partner; the first match is used.
                                    if (isNotNull(skillEffect2 = (SkillEffect2) effects.elementAt(k)) && isPositive(skillEffect2.actionType) && isNonZero(skillEffect2.animPhase) && isNotEqual(skillEffect2.animPhase, constants[0]) && isLess(TrigLookup.distance(skillEffect2.posX, skillEffect2.posY, current.partner.posX, current.partner.posY), constants[4])) {
                                        skillEffect = skillEffect2;
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                        break;
                                    }
                                    ++k;
                                    "".length();
                                    if ("  ".length() < 0) {
                                        return;
                                    }
                                }
                            }
                            final SkillEffect2 skillEffect3 = skillEffect;
                            if (!isNotNull(skillEffect)) {
                                // With neither an actor nor an effect to hit, the rest of
                                // castBlock, including the spell timer update, is skipped.
                                break castBlock;
                            }
                            if (isLess(TrigLookup.distance(skillEffect3.posX, skillEffect3.posY, instance.partner.posX, instance.partner.posY), constants[4]) && (!isAtMost(TrigLookup.abs(instance.posX - skillEffect3.posX), spell.baseX) || isGreater(TrigLookup.abs(instance.posY - skillEffect3.posY), spell.baseWidth))) {
                                moveTo(skillEffect3);
                            }
                            Combat.instance().selectSkill(spell.graphic.index);
                            mobTargets.removeAllElements();
                            charTargets.removeAllElements();
                            // Effects go in mobTargets and are attacked with mode constants[0],
                            // unlike the character path.
                            mobTargets.addElement(skillEffect3);
                            Combat.instance().attack(mobTargets, charTargets, constants[0]);
                        }
                    }
                    // Once lifetime has passed since startTime, the timer restarts and flashing is
                    // set. Unless stayInPlace is on, the actor also walks to the skill entry at
                    // the spell's graphic index.
                    if (isNonNegative(compareTime(System.currentTimeMillis() - spell.startTime, spell.lifetime))) {
                        spell.startTime = System.currentTimeMillis();
                        spell.flashing = (constants[0] != 0);
                        if (isZero(Settings.stayInPlace ? 1 : 0)) {
                            instance.walkTo(World.skillEntries[spell.graphic.index], constants[3]);
                        }
                    }
                }
                // Removes item constants[2] when cooldown4 drops below animPhase2 times frameSize
                // divided by constants[7].
                if (isLess(Actor.instance().cooldown4, Actor.instance().animPhase2 * Actor.frameSize / constants[7])) {
                    Actor.instance().removeItem(constants[2]);
                    "".length();
                }
                // Under the same animState2 threshold as the buff scan, item constants[13] is
                // removed. This is skipped if any sprite of category constants[12] has at least
                // constants[5] seconds left, computed as delay minus seconds since rowIndex; delay
                // 30 with rowIndex 100 at second 110 leaves 20.
                if (isLess(Actor.instance().animState2, Actor.instance().duration * Actor.entryLimit / constants[7])) {
                    final int n3 = (int)(System.currentTimeMillis() / 1000L);
                    for (int l = constants[3]; isLess(l, Actor.instance().spriteList.size()); ++l) {
                        final Sprite sprite2;
                        if (isEqual((sprite2 = (Sprite) Actor.instance().spriteList.elementAt(l)).template.category, constants[12]) && isAtLeast(sprite2.delay - (n3 - sprite2.rowIndex), constants[5])) {
                            return;
                        }
                    }
                    Actor.instance().removeItem(constants[13]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
            } else {
                Settings.cancelAuto();
            }
        } else {
            goToMap(constants[1], targetZoneId, constants[14], constants[14]);
        }
    }

    /**
     * Scrolls to the target's position, stores it in partner2 and sleeps 100 ms; a null target
     * leaves everything unchanged.
     */
    private static void moveTo(final Actor partner2) {
        if (isNotNull(partner2)) {
            final Actor instance = Actor.instance();
            Actor.scrollTo(partner2.posX, partner2.posY);
            "".length();
            instance.partner2 = partner2;
            Sleeper.sleep(100L);
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Three-way comparison of two longs returning -1, 0 or 1. tick treats a non-negative result as
     * meaning the elapsed time has reached the limit.
     */
    private static int compareTime(final long n, final long n2) {
        if (n < n2) {
            return -1;
        }
        if (n == n2) {
            return 0;
        }
        return 1;
    }

    /**
     * Fills the fifteen-slot table read by tick. The static initializer calls it, so it completes
     * before any instance exists.
     */
    private static void initConstants() {
        (constants = new int[15])[0] = " ".length();
        constants[1] = 0x3C ^ 0x1D;
        constants[2] = 0x18 ^ 0x9;
        constants[3] = (0x96 ^ 0xBE) & ~(0xED ^ 0xC5);
        constants[4] = 98 + 163 - 188 + 127;
        constants[5] = "  ".length();
        constants[6] = 0x39 ^ 0x16;
        constants[7] = 0x27 ^ 0x3D ^ (0x32 ^ 0x4C);
        constants[8] = 52 + 31 - -9 + 38 ^ 59 + 109 - 143 + 115;
        constants[9] = 0x6D ^ 0x68;
        constants[10] = 0xA8 ^ 0xA7;
        constants[11] = "   ".length();
        constants[12] = 46 + 41 - 82 + 149 ^ 113 + 133 - 242 + 139;
        constants[13] = 0x8A ^ 0x87 ^ (0x36 ^ 0x2B);
        constants[14] = -" ".length();
    }
}
