/*
 * Follows a leader actor on one fixed map and fights around it. Each update tick revives, travels
 * back, and stops the automation when the character's state no longer fits. It then picks a skill,
 * hits a nearby character or else a SkillEffect close to the leader, and calls useItem when health
 * or energy fall below a fraction. The chosen skill feeds the range checks, the selectSkill call
 * and the cooldown stamp at the end of the targeting block. The shared mobTargets and charTargets
 * lists are cleared before each attack. Helpers move the character and pause, so a tick blocks for
 * a while.
 */
package game;

public final class ChildGuide extends ActionBase
{
    private static int[] constants;
    
    /**
     * Captures the zone at construction; the travel step in update returns to that zone.
     */
    public ChildGuide() {
        this.reset();
        this.zoneId = GameState.currentSubMode;
    }
    
    public final void update() {
        // Unlike the other modes there is no pause after revive, so the next tick checks again at
        // once.
        if (isNonPositive(Actor.getInstance().energy2)) {
            revive(constants[0] != 0);
            return;
        }
        if (!isEqual(GameState.currentMode, constants[1])) {
            // Uses the zone captured in the constructor and constants[14] for both coordinates.
            travelTo(constants[1], this.zoneId, constants[14], constants[14]);
            return;
        }
        final Actor instance;
        // A phase at or past targets.length - constants[0] ends the run; with 5 targets and an
        // offset of 1, phase 4 already stops.
        if (!isEqual((instance = Actor.getInstance()).ammo2, constants[2]) || isGreaterOrEqual(instance.action.phase, instance.action.targets.length - constants[0])) {
            Settings.stopAuto();
            return;
        }
        if (isNull((Object)instance.leader)) {
            // With no leader, the world state is set and the tick waits 2 s before trying again.
            World.setState(constants[2], constants[3], constants[3]);
            Pause.sleep(2000L);
            return;
        }
        // Moves toward the leader only when it is farther than constants[4]. Otherwise the fight
        // proceeds in place.
        if (isGreater(MathUtil.distance(instance.posX, instance.posY, instance.leader.posX, instance.leader.posY), constants[4])) {
            selectTarget(instance.leader);
        }
        final Actor instance2 = Actor.getInstance();
        // Default skill. It is replaced below only when a candidate passes both checks.
        AnimatedSprite animatedSprite = currentSpell;
        // prefer a kind-2 skill that is not active and whose effect is not already applied
        if (isNonZero(Actor.canShoot ? 1 : 0)) {
            for (int i = constants[3]; isLess(i, instance2.list.size()); ++i) {
                final AnimatedSprite candidate;
                if (isNotNull(candidate = (AnimatedSprite)instance2.list.elementAt(i)) && isZero(candidate.isActive() ? 1 : 0) && isEqual(candidate.definition.spriteWidth, constants[5]) && (!isEqual(candidate.definition.index, constants[6]) || isLess(instance2.energy2, instance2.cellSize2 * Actor.cellSize / constants[7]))) {
                    int found = constants[3];
                    // found keeps the value constants[3] unless an entity's sprite.x equals the
                    // candidate's frameCount, which rules the candidate out.
                    for (int j = constants[3]; isLess(j, instance2.entityList.size()); ++j) {
                        final SpriteRef spriteRef;
                        if (isNotNull(spriteRef = (SpriteRef)instance2.entityList.elementAt(j)) && isEqual(spriteRef.sprite.x, candidate.definition.frameCount)) {
                            found = constants[0];
                            break;
                        }
                    }
                    if (isZero(found)) {
                        animatedSprite = candidate;
                        Pause.sleep(500L);
                        break;
                    }
                }
            }
        }
        targeting: {
            // A skill of this spriteWidth only flushes the network and skips the target search. It
            // still reaches the cooldown stamp below.
            if (isEqual(animatedSprite.definition.spriteWidth, constants[5])) {
                Network.getInstance().flush();
            }
            else {
                Actor target = null;
                final Actor self;
                if (isNotNull((self = Actor.getInstance()).leader)) {
                    final SyncVector actors = World.actors;
                    for (int m = constants[3]; isLess(m, actors.size()); ++m) {
                        final Actor actor2;
                        // Takes the first actor that is not of the three excluded kinds, lies
                        // within constants[4] of the leader, and meets any of these: either side
                        // on team constants[11], both on team constants[0], or a non-negative
                        // partnerId or attackCooldown equal to its actionCount.
                        if (isNotNull(actor2 = (Actor)actors.elementAt(m)) && isNotEqual(actor2.kind, constants[8]) && isNotEqual(actor2.kind, constants[9]) && isNotEqual(actor2.kind, constants[10]) && (!isNotEqual(actor2.team, constants[11]) || !isNotEqual(self.team, constants[11]) || (isEqual(actor2.team, constants[0]) && !isNotEqual(self.team, constants[0])) || (isNonNegative(self.partnerId) && !isNotEqual(self.partnerId, actor2.actionCount)) || (isNonNegative(self.attackCooldown) && isEqual(self.attackCooldown, actor2.actionCount))) && isLess(MathUtil.distance(actor2.posX, actor2.posY, self.leader.posX, self.leader.posY), constants[4])) {
                            target = actor2;
                            break;
                        }
                    }
                }
                if (isNotNull(target)) {
                    // Approach is needed only when the x gap exceeds the skill's offsetY or the y
                    // gap exceeds its offsetX, and the target is still within constants[4] of the
                    // leader.
                    if (isLess(MathUtil.distance(target.posX, target.posY, instance2.leader.posX, instance2.leader.posY), constants[4]) && (!isLessOrEqual(MathUtil.absValue(instance2.posX - target.posX), animatedSprite.offsetY) || isGreater(MathUtil.absValue(instance2.posY - target.posY), animatedSprite.offsetX))) {
                        selectTarget(target);
                    }
                    Network.getInstance().selectSkill(animatedSprite.definition.index);
                    // Both shared lists are emptied first so the attack carries this target alone.
                    mobTargets.removeAllElements();
                    charTargets.removeAllElements();
                    charTargets.addElement(target);
                    Network.getInstance().attack(mobTargets, charTargets, constants[5]);
                }
                else {
                    SkillEffect effect = null;
                    final Actor self2;
                    if (isNotNull((self2 = Actor.getInstance()).leader)) {
                        final SyncVector effects = World.effects;
                        for (int n2 = constants[3]; isLess(n2, effects.size()); ++n2) {
                            final SkillEffect skillEffect2;
                            // A SkillEffect qualifies with a positive actionState, hitPoints
                            // neither zero nor constants[0], and a distance to the leader under
                            // constants[4]. The first match wins.
                            if (isNotNull(skillEffect2 = (SkillEffect)effects.elementAt(n2)) && isPositive(skillEffect2.actionState) && isNonZero(skillEffect2.hitPoints) && isNotEqual(skillEffect2.hitPoints, constants[0]) && isLess(MathUtil.distance(skillEffect2.posX, skillEffect2.posY, self2.leader.posX, self2.leader.posY), constants[4])) {
                                effect = skillEffect2;
                                break;
                            }
                        }
                    }
                    if (!isNotNull(effect)) {
                        // With nothing to hit, the labelled break skips the cooldown stamp, so the
                        // skill's startTime stays unchanged.
                        break targeting;
                    }
                    if (isLess(MathUtil.distance(effect.posX, effect.posY, instance2.leader.posX, instance2.leader.posY), constants[4]) && (!isLessOrEqual(MathUtil.absValue(instance2.posX - effect.posX), animatedSprite.offsetY) || isGreater(MathUtil.absValue(instance2.posY - effect.posY), animatedSprite.offsetX))) {
                        approachMob(effect);
                    }
                    Network.getInstance().selectSkill(animatedSprite.definition.index);
                    mobTargets.removeAllElements();
                    charTargets.removeAllElements();
                    mobTargets.addElement(effect);
                    Network.getInstance().attack(mobTargets, charTargets, constants[0]);
                }
            }
            // Once durationMs has passed since startTime, the skill is stamped again and marked
            // blinking. For example, with startTime 10000 and durationMs 500, the check passes at
            // 10600 and startTime becomes 10600.
            if (isNonNegative(compareTime(System.currentTimeMillis() - animatedSprite.startTime, animatedSprite.durationMs))) {
                animatedSprite.startTime = System.currentTimeMillis();
                animatedSprite.blinking = (constants[0] != 0);
                if (isZero(Settings.notifyEnabled ? 1 : 0)) {
                    instance2.walkTo(World.skillTable[animatedSprite.definition.index], constants[3]);
                }
            }
        }
        // Health below maxHealth * graphicLevel / constants[7] triggers useItem(constants[2]).
        if (isLess(Actor.getInstance().currentSpeed, Actor.getInstance().maxHealth * Actor.graphicLevel / constants[7])) {
            Actor.getInstance().useItem(constants[2]);
        }
        if (isLess(Actor.getInstance().energy2, Actor.getInstance().cellSize2 * Actor.cellSize / constants[7])) {
            // Whole seconds since the epoch, cast to int so it can be compared with SpriteRef.x.
            final int n3 = (int)(System.currentTimeMillis() / 1000L);
            for (int k = constants[3]; isLess(k, Actor.getInstance().entityList.size()); ++k) {
                final SpriteRef spriteRef2;
                // height - (n3 - x) is the time left if x is a start second and height a length: x
                // 100, height 30 and n3 120 leave 10. One entry with at least constants[5] left
                // returns before useItem.
                if (isEqual((spriteRef2 = (SpriteRef)Actor.getInstance().entityList.elementAt(k)).sprite.y, constants[12]) && isGreaterOrEqual(spriteRef2.height - (n3 - spriteRef2.x), constants[5])) {
                    return;
                }
            }
            // Reached only when no matching entry has enough time left.
            Actor.getInstance().useItem(constants[13]);
        }
    }
    
    private static void initConstants() {
        ChildGuide.constants = new int[15];
        ChildGuide.constants[0] = " ".length();
        ChildGuide.constants[1] = 0x3c ^ 0x1d;
        ChildGuide.constants[2] = 0x18 ^ 9;
        ChildGuide.constants[3] = (0x96 ^ 0xbe) & ~(0xed ^ 0xc5);
        ChildGuide.constants[4] = 98 + 163 - 188 + 127;
        ChildGuide.constants[5] = "  ".length();
        ChildGuide.constants[6] = 0x39 ^ 0x16;
        ChildGuide.constants[7] = 0x27 ^ 0x3d ^ (0x32 ^ 0x4c);
        ChildGuide.constants[8] = 52 + 31 - -9 + 38 ^ 59 + 109 - 143 + 115;
        ChildGuide.constants[9] = 0x6d ^ 0x68;
        ChildGuide.constants[10] = 0xa8 ^ 0xa7;
        ChildGuide.constants[11] = "   ".length();
        ChildGuide.constants[12] = 46 + 41 - 82 + 149 ^ 113 + 133 - 242 + 139;
        ChildGuide.constants[13] = 0x8a ^ 0x87 ^ (0x36 ^ 0x2b);
        ChildGuide.constants[14] = -" ".length();
    }
    
    @Override
    public final String toString() {
        return "D\u1eabn tr\u1ebb";
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Tolerates null. It takes one moveToward step, records the actor as target and pauses 100 ms,
     * so a distant target takes several ticks to reach.
     */
    private static void selectTarget(final Actor actor) {
        if (isNotNull(actor)) {
            final Actor instance = Actor.getInstance();
            Actor.moveToward(actor.posX, actor.posY);
            instance.target = actor;
            Pause.sleep(100L);
        }
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static int compareTime(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    static {
        Static.regClass(17);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }
    
    private static boolean isPositive(final int i) {
        return i > 0;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
    
    public static void clears() {
    }
}
