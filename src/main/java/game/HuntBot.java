/*
 * Drives an automatic hunting routine one tick at a time. hunt() first travels to targetMap, then
 * picks a live mob whose animIndex2 matches state and whose anchorX matches level. It may revive a
 * fallen party member, then chooses a spell and attacks, and ends each tick that does not return
 * early with finish(-1). state cycles through 199, 200 and 198, each bound to a map. flags records
 * which states found no live mob, and once all three are set the cycle is completed. Every tunable
 * number lives in staticVar, which the static block fills before the constructor reads it.
 */
package game;

public final class HuntBot extends AbstractTask {
    /**
     * One of 198, 199 or 200. It is matched against mob.animIndex2, and minus 198 it indexes
     * flags.
     */
    private int state;
    /**
     * Three slots, one per state, set when a scan in that state finds no live mob anywhere in
     * World.mobs.
     */
    private boolean[] flags;
    /**
     * Required mob anchorX. It starts at 0 and becomes 4 the first time state 198 advances while
     * it is still 0.
     */
    private int level;
    private static int[] staticVar;

    static {
        Static.regClass(102);
        cinitclone();
    }

    private static boolean compareInt(int left, int right) {
        return left >= right;
    }

    private static boolean compareInts(int left, int right) {
        return left <= right;
    }

    private static boolean compareInt2(int left, int right) {
        return left != right;
    }

    private static boolean isTruthy(int v) {
        return v != 0 ? true : false;
    }

    private static boolean compareInt3(int left, int right) {
        return left == right;
    }

    public final void hunt() {
        // While the task is busy it stays marked busy, and the tick returns without reaching
        // finish.
        if (isTruthy(AbstractTask.isBusy() ? 1 : 0)) {
            AbstractTask.setBusy(staticVar[1] != 0 ? true : false);
            return;
        }
        // Off the target map the tick only travels. Hunting resumes on a later tick once
        // GameConfig.mapId matches.
        if (compareInt2(super.targetMap, GameConfig.mapId)) {
            travelTo(super.targetMap, destZone, destX, destY);
            return;
        }

        Actor actor = Actor.instance();
        if (!isTruthy(AbstractTask.isWaiting() ? 1 : 0)) {
            label695:
            {
                SkillEffect2 target = actor.aiTarget;
                // A new target is sought when there is none, when its animPhase is 0, when it is
                // hidden, or when no action has happened for over five seconds.
                if (target == null
                        || !isTruthy(target.animPhase)
                        || !isTruthy(target.visible ? 1 : 0)
                        || System.currentTimeMillis() - lastActionTime > 5000L) {
                    // look for a living mob of the current zone and level
                    SyncVector mobs = World.mobs;
                    SkillEffect2 found = null;
                    // Mobs with animPhase 1 are skipped as well as 0. The first mob matching both
                    // state and level wins.
                    for (int index = staticVar[4]; compareInts2(index, mobs.size()); ++index) {
                        SkillEffect2 mob = (SkillEffect2) mobs.elementAt(index);
                        if (mob != null
                                && mob.actionType > 0
                                && isTruthy(mob.animPhase)
                                && compareInt2(mob.animPhase, staticVar[1])
                                && compareInt3(mob.animIndex2, this.state)
                                && compareInt3(mob.anchorX, this.level)) {
                            found = mob;
                            break;
                        }
                    }
                    target = found;

                    // With no match, the state only moves on after a second without action and
                    // while not collecting. If that test fails, target stays null and the attack
                    // below is skipped.
                    if (found == null
                            && System.currentTimeMillis() - lastActionTime > 1000L
                            && !isTruthy(isCollecting() ? 1 : 0)) {
                        mobs = World.mobs;
                        boolean noneAlive = true;
                        for (int index = staticVar[4]; compareInts2(index, mobs.size()); ++index) {
                            SkillEffect2 mob = (SkillEffect2) mobs.elementAt(index);
                            if (mob != null
                                    && mob.actionType > 0
                                    && isTruthy(mob.animPhase)
                                    && compareInt2(mob.animPhase, staticVar[1])) {
                                noneAlive = false;
                                break;
                            }
                        }

                        if (noneAlive) {
                            // mark the current state as done; all three done ends the cycle
                            this.flags[this.state - staticVar[6]] = true;
                            // state - 198 maps 198, 199 and 200 to slots 0, 1 and 2, the three
                            // slots tested here.
                            if (isTruthy(this.flags[staticVar[4]] ? 1 : 0)
                                    && isTruthy(this.flags[staticVar[1]] ? 1 : 0)
                                    && isTruthy(this.flags[staticVar[7]] ? 1 : 0)) {
                                Settings.completeCycle();
                                break label695;
                            }
                        }

                        // move on to the next state and its map
                        switch (this.state) {
                            // The order runs 199, 200, 198 and back: 198 goes to 199 on map 157,
                            // 199 to 200 on map 158, and 200 to 198 on map 159. The state advances
                            // whenever no matching mob was found, even if other live mobs remain.
                            case 198:
                                this.state = staticVar[3];
                                super.targetMap = staticVar[0];
                                if (!isTruthy(this.level)) {
                                    this.level = staticVar[8];
                                }
                                break;
                            case 199:
                                this.state = staticVar[9];
                                super.targetMap = staticVar[10];
                                break;
                            case 200:
                                this.state = staticVar[6];
                                super.targetMap = staticVar[11];
                                break;
                            default:
                                break;
                        }
                        // Skips the attack this tick. The next tick travels to the new targetMap.
                        break label695;
                    }
                }

                // Revive step. It runs only while bossMode is on, the party is non-empty, the
                // actor's classId is 6 and the actor's own animState2 is above zero.
                if (isTruthy(Actor.bossMode ? 1 : 0)
                        && World.party.size() > 0
                        && compareInt3(actor.stats.classId, staticVar[12])
                        && actor.animState2 > 0) {
                    // only the first spell of type 4 is considered
                    for (int index = staticVar[4]; compareInts2(index, actor.inventoryBag.size()); ++index) {
                        Spell spell = (Spell) actor.inventoryBag.elementAt(index);
                        if (spell != null && compareInt3(spell.graphic.type, staticVar[8])) {
                            if (!isTruthy(spell.isActive() ? 1 : 0)) {
                                for (int member = staticVar[4]; compareInts2(member, World.party.size()); ++member) {
                                    QuestSlot slot = (QuestSlot) World.party.elementAt(member);
                                    // A slot qualifies when its questId differs from actor.armor
                                    // and its target actor has animState2 at or below zero.
                                    if (compareInt2(slot.questId, actor.armor)
                                            && slot.target != null
                                            && slot.target.animState2 <= 0) {
                                        Actor ally = slot.target;
                                        // The view scrolls only when the member is more than 50
                                        // units away on either axis. After the revive request the
                                        // tick ends at once without attacking.
                                        if (compareInt4(Math.abs(actor.posX - ally.posX), staticVar[13])
                                                || compareInt4(Math.abs(actor.posY - ally.posY), staticVar[13])) {
                                            Actor.scrollTo(ally.posX, ally.posY);
                                        }
                                        Sleeper.sleep(500L);
                                        NetworkManager.instance().reviveMember(slot.questId);
                                        // Stamping startTime restarts the window that the lifetime
                                        // comparisons below measure from.
                                        spell.startTime = System.currentTimeMillis();
                                        spell.flashing = staticVar[1] != 0;
                                        actor.walkTo(World.skillTable[spell.graphic.id], staticVar[4]);
                                        Sleeper.sleep(1000L);
                                        break label695;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }

                // Runs only for a visible target that still matches state and level, so a target
                // kept from aiTarget is re-checked here.
                if (isTruthy(AbstractTask.mainSkill != null ? 1 : 0)
                        && isTruthy(target != null ? 1 : 0)
                        && isTruthy(target.visible ? 1 : 0)
                        && compareInt3(target.animIndex2, this.state)
                        && compareInt3(target.anchorX, this.level)) {
                    Spell skill = AbstractTask.mainSkill;
                    // A replacement is sought only when the main skill is active and hazard is
                    // set. If no candidate passes, skill stays the main skill.
                    if (isTruthy(skill.isActive() ? 1 : 0) && isTruthy(Actor.hazard ? 1 : 0)) {
                        // main skill not ready: take the first other spell that may be used now
                        for (int index = staticVar[4]; compareInts2(index, actor.inventoryBag.size()); ++index) {
                            Spell candidate = (Spell) actor.inventoryBag.elementAt(index);
                            // A candidate becomes usable once its elapsed time reaches lifetime
                            // minus 300 ms. With lifetime 5000 it is skipped until 4700 ms have
                            // passed.
                            if (candidate == null
                                    || System.currentTimeMillis() - candidate.startTime < candidate.lifetime - 300L) {
                                continue;
                            }
                            int skillId = candidate.graphic.id;
                            if (compareInt3(candidate.graphic.type, staticVar[7])) {
                                // Type 2 spells must pass three tests. First, there is no summon
                                // while summon skills are on, or the id is below 67 or above 72.
                                // Second, special buffs are on or the id is not 31. Third, the id
                                // is not 15, or animState2 is below maxHp * healPercent / 100, for
                                // example below 600 for maxHp 2000 at 30 percent.
                                if (!((actor.summon == null && Actor.useSummonSkills
                                        || compareInts2(skillId, staticVar[14])
                                        || compareInt4(skillId, staticVar[15]))
                                        && (Actor.useSpecialBuff || compareInt2(skillId, staticVar[16]))
                                        && (compareInt2(skillId, staticVar[17])
                                        || compareInts2(actor.animState2, actor.maxHp * Actor.healPercent / staticVar[18])))) {
                                    continue;
                                }
                                // skip the spell while its effect still lasts two seconds or more
                                int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                                boolean stillRunning = false;
                                for (int effectIndex = staticVar[4]; compareInts2(effectIndex, actor.activeEffects.size()); ++effectIndex) {
                                    EffectAnim effect = (EffectAnim) actor.activeEffects.elementAt(effectIndex);
                                    // An effect matches when its template id equals the spell's
                                    // effectId, or for spell 58 when its kind is 7. Remaining
                                    // seconds are delay - (now - rowIndex). With delay 10 begun at
                                    // second 100, second 107 leaves 3, which blocks the spell.
                                    if (effect != null
                                            && (compareInt3(effect.template.id, candidate.graphic.effectId)
                                            || compareInt3(skillId, staticVar[19])
                                            && compareInt3(effect.template.kind, staticVar[20]))
                                            && compareInt(effect.delay - (nowSeconds - effect.rowIndex), staticVar[7])) {
                                        stillRunning = true;
                                        break;
                                    }
                                }
                                if (stillRunning) {
                                    continue;
                                }
                            } else if (compareInt3(candidate.graphic.type, staticVar[5])
                                    && compareInt3(target.anchorX, 0)
                                    && compareInt4(target.actionType, target.actionLimit / staticVar[7])) {
                                // Type 3 spells reach here only for a target with anchorX 0 and
                                // actionType above half its actionLimit. Any of them passes except
                                // id 4, which also needs healing enabled and animState2 below the
                                // heal threshold.
                                if (compareInt3(skillId, staticVar[8])
                                        && (!Actor.useHealSkill
                                        || !compareInts2(actor.animState2, actor.maxHp * Actor.healPercent / staticVar[18]))) {
                                    continue;
                                }
                            } else if (compareInt2(skillId, staticVar[20])
                                    && compareInt2(skillId, staticVar[21])
                                    && compareInt2(skillId, staticVar[22])
                                    && compareInt2(skillId, staticVar[23])
                                    && !compareInt3(skillId, staticVar[24])
                                    || compareInt3(target.anchorX, 0)
                                    && compareInts2(target.actionType, target.actionLimit / staticVar[7])
                                    || (compareInt3(skillId, staticVar[20]) || compareInt3(skillId, staticVar[21]))
                                    && target.stunned
                                    || (compareInt3(skillId, staticVar[22]) || compareInt3(skillId, staticVar[23]))
                                    && !target.marked
                                    || compareInt3(skillId, staticVar[24]) && !target.exposed) {
                                // Any other spell is skipped in these cases: its id is not 7, 16,
                                // 25, 34 or 43; the target has anchorX 0 and actionType below half
                                // its actionLimit; 7 or 16 would hit a stunned target; 25 or 34
                                // would hit an unmarked one; or 43 would hit one that is not
                                // exposed.
                                continue;
                            }
                            // The first passing candidate replaces the main skill for this tick
                            // only, after a 500 ms pause.
                            skill = candidate;
                            Sleeper.sleep(500L);
                            break;
                        }
                    }

                    // Type 1 and type 3 spells need range. The actor approaches when the
                    // horizontal gap to target.targetX exceeds baseX or the vertical gap exceeds
                    // baseWidth.
                    if ((compareInt3(skill.graphic.type, staticVar[1])
                            || compareInt3(skill.graphic.type, staticVar[5]))
                            && (compareInt4(MathUtil.abs(actor.posX - target.targetX), skill.baseX)
                            || compareInt4(MathUtil.abs(actor.posY - target.targetY), skill.baseWidth))) {
                        approach(target);
                    }

                    NetworkManager.instance().selectSkill(skill.graphic.id);
                    // Type 2 spells are cast on the actor itself. All other spells send an attack
                    // with an explicit target list.
                    if (isTruthy(compareInt3(skill.graphic.type, staticVar[7]) ? 1 : 0)) {
                        NetworkManager.instance().useSelfSkill();
                    } else {
                        // Both target lists are static and still hold the previous attack's
                        // entries, so they are emptied first.
                        AbstractTask.mobTargets.removeAllElements();
                        AbstractTask.playerTargets.removeAllElements();
                        if (isTruthy(target != null ? 1 : 0)) {
                            AbstractTask.mobTargets.addElement(target);

                            // add nearby mobs up to the spell's target count
                            for (int index = staticVar[4]; compareInts2(index, World.mobs.size())
                                    && compareInts2(AbstractTask.mobTargets.size() + AbstractTask.playerTargets.size(), skill.baseHeight); ++index) {
                                // A mob is added only if its animPhase is neither 0 nor 1, it is
                                // not the target, and it lies within 100 units horizontally and 50
                                // vertically of the target. With baseHeight 3 the list holds the
                                // target plus at most two more.
                                SkillEffect2 mob = (SkillEffect2) World.mobs.elementAt(index);
                                if (isTruthy(mob.animPhase)
                                        && compareInt2(mob.animPhase, staticVar[1])
                                        && !isTruthy(mob.equals(target) ? 1 : 0)
                                        && compareInts(target.targetX - staticVar[18], mob.targetX)
                                        && compareInts(mob.targetX, target.targetX + staticVar[18])
                                        && compareInts(target.targetY - staticVar[13], mob.targetY)
                                        && compareInts(mob.targetY, target.targetY + staticVar[13])) {
                                    AbstractTask.mobTargets.addElement(mob);
                                }
                            }
                        }

                        // playerTargets stays empty on this path, so only mobs are sent.
                        NetworkManager.instance().attack(AbstractTask.mobTargets, AbstractTask.playerTargets, staticVar[1]);
                    }

                    // The stamp is renewed only once the full lifetime has passed. Casting a spell
                    // still inside its window leaves its timing unchanged.
                    if (System.currentTimeMillis() - skill.startTime >= skill.lifetime) {
                        skill.startTime = System.currentTimeMillis();
                        skill.flashing = staticVar[1] != 0;
                        if (!isTruthy(Settings.skipAnimation ? 1 : 0)) {
                            actor.walkTo(World.skillTable[skill.graphic.id], staticVar[4]);
                        }
                    }

                    // Feeds the five-second and one-second idle checks at the top of the next
                    // tick.
                    lastActionTime = System.currentTimeMillis();
                    // Spell 15 adds a two-second pause after casting.
                    if (compareInt3(skill.graphic.id, staticVar[17])) {
                        Sleeper.sleep(2000L);
                    }
                }
            }
        }

        // Reached by every tick that does not return early, including ticks that only switched
        // state or revived a member.
        finish(staticVar[25]);
    }

    private static boolean compareInt4(int left, int right) {
        return left > right;
    }

    /**
     * Starts in state 199 on map 157 with level 0, destZone -2 and all three flags clear.
     */
    public HuntBot() {
        super.reset();
        super.targetMap = staticVar[0];
        running = staticVar[1] != 0;
        destZone = staticVar[2];
        this.state = staticVar[3];
        this.level = staticVar[4];
        this.flags = new boolean[staticVar[5]];
    }

    private static void initConstants() {
        staticVar = new int[26];
        staticVar[0] = 157;
        staticVar[1] = 1;
        staticVar[2] = -2;
        staticVar[3] = 199;
        staticVar[4] = 0;
        staticVar[5] = 3;
        staticVar[6] = 198;
        staticVar[7] = 2;
        staticVar[8] = 4;
        staticVar[9] = 200;
        staticVar[10] = 158;
        staticVar[11] = 159;
        staticVar[12] = 6;
        staticVar[13] = 50;
        staticVar[14] = 67;
        staticVar[15] = 72;
        staticVar[16] = 31;
        staticVar[17] = 15;
        staticVar[18] = 100;
        staticVar[19] = 58;
        staticVar[20] = 7;
        staticVar[21] = 16;
        staticVar[22] = 25;
        staticVar[23] = 34;
        staticVar[24] = 43;
        staticVar[25] = -1;
    }

    /**
     * The label shows the current level, which reads 0 until state 198 first advances.
     */
    public final String toString() {
        return new StringBuffer("Hang 9x Lvl ").append(this.level).toString();
    }

    /**
     * Strict less-than. Every list loop here uses it as its bound, so indices run from 0 to size -
     * 1.
     */
    private static boolean compareInts2(int left, int right) {
        return left < right;
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
