public final class PkBossBot
        extends AbstractTask {
    private int tickCount;
    private int cooldownTimer;
    private static int[] constants;

    static {
        Static.regClass(83);
        PkBossBot.initStatics();
    }

    public final void tick() {
        if (PkBossBot.isNonZero(AbstractTask.isWaiting() ? 1 : 0)) {
            // on the target zone: resume once a party member is alive, or when the first listed member is someone else
            boolean resume = PkBossBot.isNonZero(Actor.waitForParty ? 1 : 0);
            if (resume && PkBossBot.isEqual(GameConfig.mapId, this.targetMap) && PkBossBot.isEqual(GameConfig.zoneId, targetZone)) {
                resume = false;
                for (int loopIdx = constants[1]; PkBossBot.isLess(loopIdx, World.questSlots.size()); ++loopIdx) {
                    QuestSlot questSlot = (QuestSlot) World.questSlots.elementAt(loopIdx);
                    if (PkBossBot.isNotNull(questSlot.target) && !PkBossBot.isNonPositive(questSlot.target.animState2)) {
                        resume = true;
                        break;
                    }
                }
                if (!resume) {
                    for (int loopIdx = constants[1]; PkBossBot.isLess(loopIdx, World.questSlots.size()); ++loopIdx) {
                        QuestSlot questSlot = (QuestSlot) World.questSlots.elementAt(loopIdx);
                        if (PkBossBot.isNotNull(questSlot.target)) {
                            resume = PkBossBot.isZero(questSlot.name.equals(Actor.instance().label) ? 1 : 0);
                            break;
                        }
                    }
                }
            }
            if (resume) {
                AbstractTask.setReady(constants[7] != 0);
            }
            return;
        }
        Actor player = Actor.instance();
        // true when no leader name is set or the player is that leader
        boolean isLeader = !PkBossBot.isNotNull(Settings.leaderName) || PkBossBot.isNonZero(player.label.equals(Settings.leaderName) ? 1 : 0);
        if (PkBossBot.isEqual(targetZone, constants[0])) {
            if (PkBossBot.isNotEqual(this.targetMap, GameConfig.mapId)) {
                moveTo(this.targetMap, constants[0], constants[29], constants[29]);
                return;
            }
            if (isLeader) {
                this.cooldownTimer -= constants[7];
                this.cooldownTimer %= constants[28];
                if (PkBossBot.isNegative(this.cooldownTimer)) {
                    this.cooldownTimer = constants[30];
                }
                AbstractTask.updateCounter(this.cooldownTimer);
                for (int loopIdx = constants[1]; PkBossBot.isLess(loopIdx, World.effects.size()); ++loopIdx) {
                    SkillEffect2 skillEffect3 = (SkillEffect2) World.effects.elementAt(loopIdx);
                    if (PkBossBot.isNonZero(skillEffect3.visible ? 1 : 0) && PkBossBot.isPositive(skillEffect3.actionType) && PkBossBot.isNonZero(skillEffect3.animPhase)) {
                        NetworkManager.instance().sendCommand(new StringBuffer().append("pkm ").append(this.targetMap).toString());
                        NetworkManager.instance().sendCommand(new StringBuffer().append("pkk ").append(targetZone = GameConfig.zoneId).toString());
                        break;
                    }
                }
                if (PkBossBot.isEqual(this.cooldownTimer, constants[19]) && PkBossBot.isEqual(this.tickCount += constants[7], constants[12])) {
                    NetworkManager.instance().sendCommand("pke");
                    Settings.stopTask();
                }
                return;
            }
        } else if (PkBossBot.isEqual(this.targetMap, GameConfig.mapId) && PkBossBot.isEqual(targetZone, GameConfig.zoneId)) {
            this.handleCombat();
            PkBossBot.attackInRange();
            if (PkBossBot.isLess(player.cooldown4, player.animPhase2 * Actor.frameSize / constants[11])) {
                player.removeItem(constants[4]);
            }
            if (!PkBossBot.isLess(player.animState2, player.duration * Actor.entryLimit / constants[11])) {
                return;
            }
            int currentTime = (int)(System.currentTimeMillis() / 1000L);
            for (int loopIdx = constants[1]; PkBossBot.isLess(loopIdx, player.spriteList.size()); ++loopIdx) {
                Sprite sprite = (Sprite)player.spriteList.elementAt(loopIdx);
                if (!PkBossBot.isEqual(sprite.template.rowIndex, constants[31]) || !PkBossBot.isGreaterOrEqual(sprite.delay - (currentTime - sprite.rowIndex), constants[12]))
                    continue;
                return;
            }
            Actor.instance().removeItem(constants[3]);
            return;
        } else {
            moveTo(this.targetMap, targetZone, targetX, targetY);
        }
    }

    private static void attackInRange() {
        Actor player = Actor.instance();
        for (int loopIdx2 = constants[1]; PkBossBot.isLess(loopIdx2, World.groundSprites.size()); ++loopIdx2) {
            Sprite2 targetSprite = (Sprite2)World.groundSprites.elementAt(loopIdx2);
            if (!PkBossBot.isNonZero(PkBossBot.isAttackable(targetSprite.animation) ? 1 : 0) ||
                        !PkBossBot.isLessOrEqual(TrigLookup.distance(player.posX, player.posY, targetSprite.currentX, targetSprite.currentY), constants[11]))
                continue;
            if (!PkBossBot.isLessOrEqual(Actor.countEmptySlots(), constants[12]) || PkBossBot.isNonZero(targetSprite.animation.stackable ? 1 : 0) && PkBossBot.isNonZero(Actor.hasObjectOfType(targetSprite.animation.itemId) ? 1 : 0)) {
                NetworkManager.instance().pickUp(targetSprite.type);
                Sleeper.sleep(50L);
            }
        }
    }

    protected final boolean hasTargetNearby() {
        Actor player = Actor.instance();
        int loopIdx2 = constants[1];
        while (PkBossBot.isLess(loopIdx2, World.groundSprites.size())) {
            Sprite2 sprite2 = (Sprite2)World.groundSprites.elementAt(loopIdx2);
            if (PkBossBot.isNonZero(PkBossBot.isAttackable(sprite2.animation) ? 1 : 0) && PkBossBot.isLessOrEqual(TrigLookup.distance(player.posX, player.posY, sprite2.currentX, sprite2.currentY), constants[11])) {
                if (!PkBossBot.isLessOrEqual(Actor.countEmptySlots(), constants[12]) || PkBossBot.isNonZero(sprite2.animation.stackable ? 1 : 0) && PkBossBot.isNonZero(Actor.hasObjectOfType(sprite2.animation.itemId) ? 1 : 0)) {
                    return constants[7] != 0;
                }
            }
            ++loopIdx2;
        }
        return constants[1] != 0;
    }

    private void handleCombat() {
        Actor player = Actor.instance();
        if (PkBossBot.isZero(AbstractTask.isBusy() ? 1 : 0)) {
            SkillEffect2 nearestTarget = player.focusedMob;
            Actor actor = player.partner2;
            if (PkBossBot.isNonZero(Settings.pkMode ? 1 : 0) && (!PkBossBot.isNotNull(actor) || !PkBossBot.isZero(Settings.isExcluded(actor.label) ? 1 : 0) || PkBossBot.isZero(AbstractTask.canAttack(player, actor) ? 1 : 0))) {
                actor = AbstractTask.findTarget(player);
            }
            if (PkBossBot.isNull(actor) && !PkBossBot.isNotNull(nearestTarget) || PkBossBot.isNotNull(nearestTarget) && !PkBossBot.isNonZero(nearestTarget.visible ? 1 : 0) || PkBossBot.isPositive(PkBossBot.compareLong(System.currentTimeMillis() - lastAttackTime, 60000L))) {
                SyncVector effects = World.effects;
                SkillEffect2 found = null;
                for (int loopIdx2 = constants[1]; PkBossBot.isLess(loopIdx2, effects.size()); ++loopIdx2) {
                    SkillEffect2 skillEffect2 = (SkillEffect2)effects.elementAt(loopIdx2);
                    if (!PkBossBot.isNotNull(skillEffect2) || !PkBossBot.isNonZero(skillEffect2.visible ? 1 : 0) || !PkBossBot.isNotEqual(skillEffect2.animIndex2, constants[13]) || !PkBossBot.isPositive(skillEffect2.actionType) || !PkBossBot.isNonZero(skillEffect2.animPhase) || !PkBossBot.isNotEqual(skillEffect2.animPhase, constants[7]))
                        continue;
                    found = skillEffect2;
                    break;
                }
                nearestTarget = found;
                if (PkBossBot.isNull(found) && (!PkBossBot.isNonPositive(PkBossBot.compareLong(System.currentTimeMillis() - lastAttackTime, 60000L))
                        || PkBossBot.isPositive(PkBossBot.compareLong(System.currentTimeMillis() - lastAttackTime, 10000L)) && PkBossBot.isZero(this.hasTargetNearby() ? 1 : 0))) {
                    Settings.stopTask();
                    return;
                }
                this.approach(nearestTarget);
            }
            if (PkBossBot.isPositive(World.questSlots.size()) && PkBossBot.isEqual(player.stats.classId, constants[6]) && PkBossBot.isPositive(player.animState2)) {
                for (int n3 = constants[1]; PkBossBot.isLess(n3, player.inventoryBag.size()); ++n3) {
                    Spell spell2 = (Spell)player.inventoryBag.elementAt(n3);
                    if (!PkBossBot.isNotNull(spell2) || !PkBossBot.isEqual(spell2.graphic.type, constants[14]))
                        continue;
                    if (PkBossBot.isZero(spell2.isActive() ? 1 : 0)) {
                        for (int slotIdx = constants[1]; PkBossBot.isLess(slotIdx, World.questSlots.size()); ++slotIdx) {
                            QuestSlot questSlot2 = (QuestSlot)World.questSlots.elementAt(slotIdx);
                            if (PkBossBot.isNotEqual(questSlot2.questId, player.armor) && PkBossBot.isNotNull(questSlot2.target) && PkBossBot.isNonPositive(questSlot2.target.animState2)) {
                                Actor member = questSlot2.target;
                                if (!PkBossBot.isLessOrEqual(Math.abs(player.posX - member.posX), constants[15]) || PkBossBot.isGreater(Math.abs(player.posY - member.posY), constants[15])) {
                                    Actor.scrollTo(member.posX, member.posY);
                                }
                                Sleeper.sleep(500L);
                                NetworkManager.instance().sendTarget(questSlot2.questId);
                                spell2.startTime = System.currentTimeMillis();
                                spell2.flashing = constants[7] != 0;
                                player.walkTo(World.skillTexts[spell2.graphic.skillId], constants[1]);
                                Sleeper.sleep(1000L);
                                return;
                            }
                        }
                    }
                    break;
                }
            }
            if (PkBossBot.isNotNull(AbstractTask.currentSkill)) {
                Spell spell = AbstractTask.currentSkill;
                if (PkBossBot.isNonZero(spell.isActive() ? 1 : 0) && PkBossBot.isNonZero(Actor.hazard ? 1 : 0)) {
                    for (int n3 = constants[1]; PkBossBot.isLess(n3, player.inventoryBag.size()); ++n3) {
                        Spell candidate = (Spell)player.inventoryBag.elementAt(n3);
                        if (!PkBossBot.isNotNull(candidate) || !PkBossBot.isNonNegative(PkBossBot.compareLong(System.currentTimeMillis() - candidate.startTime, candidate.lifetime - 300L)))
                            continue;
                        int skillId = candidate.graphic.skillId;
                        if (PkBossBot.isEqual(candidate.graphic.type, constants[12])) {
                            if (!((PkBossBot.isNull(player.owner) && !PkBossBot.isZero(Actor.pagingEnabled ? 1 : 0)
                                    || !PkBossBot.isGreaterOrEqual(skillId, constants[16])
                                    || PkBossBot.isGreater(skillId, constants[17]))
                                    && (!PkBossBot.isZero(Actor.debugMode4 ? 1 : 0) || PkBossBot.isNotEqual(skillId, constants[18]))
                                    && (!PkBossBot.isEqual(skillId, constants[19]) || PkBossBot.isLess(player.animState2,
                                    player.duration * Actor.entryLimit / constants[11]) && PkBossBot.isNonZero(player.finished ? 1 : 0))
                                    && (!PkBossBot.isEqual(skillId, constants[6]) || PkBossBot.isNonZero(player.finished ? 1 : 0))))
                                continue;
                            // skip self buffs whose effect still lasts at least two seconds
                            int currentTime = (int)(System.currentTimeMillis() / 1000L);
                            boolean stillActive = false;
                            for (int spriteIdx = constants[1]; PkBossBot.isLess(spriteIdx, player.spriteList.size()); ++spriteIdx) {
                                Sprite sprite = (Sprite)player.spriteList.elementAt(spriteIdx);
                                if (PkBossBot.isNotNull(sprite)
                                        && (!PkBossBot.isNotEqual(sprite.template.id, candidate.graphic.effectId) || PkBossBot.isEqual(skillId,
                                        constants[20]) && PkBossBot.isEqual(sprite.template.kind, constants[21]))
                                        && !PkBossBot.isLess(sprite.delay - (currentTime - sprite.rowIndex), constants[12])) {
                                    stillActive = true;
                                    break;
                                }
                            }
                            if (stillActive)
                                continue;
                        } else if (PkBossBot.isEqual(candidate.graphic.type, constants[22]) && PkBossBot.isNotNull(nearestTarget) && PkBossBot.isZero(nearestTarget.ownerId)
                                && PkBossBot.isGreater(nearestTarget.actionType, nearestTarget.height / constants[12])) {
                            if (PkBossBot.isEqual(skillId, constants[14])
                                    && (!PkBossBot.isNonZero(Actor.buffEnabled ? 1 : 0)
                                    || !PkBossBot.isLess(player.animState2, player.duration * Actor.entryLimit / constants[11])))
                                continue;
                        } else if (PkBossBot.isNotEqual(skillId, constants[21])
                                && PkBossBot.isNotEqual(skillId, constants[3])
                                && PkBossBot.isNotEqual(skillId, constants[23])
                                && PkBossBot.isNotEqual(skillId, constants[24])
                                && !PkBossBot.isEqual(skillId, constants[25]) || !PkBossBot.isNotNull(nearestTarget)
                                || PkBossBot.isZero(nearestTarget.ownerId) && !PkBossBot.isGreaterOrEqual(nearestTarget.actionType, nearestTarget.height / constants[12])
                                || (!PkBossBot.isNotEqual(skillId, constants[21])
                                || PkBossBot.isEqual(skillId, constants[3])) && !PkBossBot.isZero(nearestTarget.alive ? 1 : 0)
                                || (!PkBossBot.isNotEqual(skillId, constants[23])
                                || PkBossBot.isEqual(skillId, constants[24])) && !PkBossBot.isNonZero(nearestTarget.active2 ? 1 : 0)
                                || PkBossBot.isEqual(skillId, constants[25]) && PkBossBot.isZero(nearestTarget.autoRemove ? 1 : 0)) {
                            continue;
                        }
                        spell = candidate;
                        Sleeper.sleep(500L);
                        break;
                    }
                }
                NetworkManager.instance().selectSkill(spell.graphic.skillId);
                if (PkBossBot.isEqual(spell.graphic.type, constants[12])) {
                    NetworkManager.instance().castOnSelf();
                } else if (PkBossBot.isNonZero(Settings.pkMode ? 1 : 0) && PkBossBot.isNotNull(actor) && PkBossBot.isZero(AbstractTask.isAlly(actor) ? 1 : 0)
                        && PkBossBot.isNonZero(AbstractTask.canAttack(player, actor) ? 1 : 0)) {
                    int rangeX = spell.baseX;
                    int rangeY = spell.baseWidth;
                    AbstractTask.targetMobs.removeAllElements();
                    AbstractTask.targetPlayers.removeAllElements();
                    AbstractTask.targetPlayers.addElement(actor);
                    for (int n32 = constants[1]; PkBossBot.isLess(n32, World.actors.size()) && PkBossBot.isLess(AbstractTask.targetMobs.size() + AbstractTask.targetPlayers.size(), spell.baseHeight); ++n32) {
                        Actor actor6 = (Actor)World.actors.elementAt(n32);
                        if (PkBossBot.isPositive(actor6.animState2) && PkBossBot.isNotEqual(actor6.state, constants[26])
                                && PkBossBot.isNotEqual(actor6.state, constants[27]) && PkBossBot.isNotEqual(actor6.state, constants[19])
                                && PkBossBot.isZero(actor6.equals(actor) ? 1 : 0) && (!PkBossBot.isNotEqual(actor6.team, constants[22])
                                || !PkBossBot.isNotEqual(player.team, constants[22])
                                || PkBossBot.isEqual(actor6.team, constants[7]) && !PkBossBot.isNotEqual(player.team, constants[7])
                                || PkBossBot.isNonNegative(player.attackTimer) && !PkBossBot.isNotEqual(player.attackTimer, actor6.armor)
                                || PkBossBot.isNonNegative(player.cooldown) && !PkBossBot.isNotEqual(player.cooldown, actor6.armor) || PkBossBot.isEqual(actor6.attackTimer, player.armor))
                                && PkBossBot.isZero(Settings.isFriend(actor6.label) ? 1 : 0) && PkBossBot.isLessOrEqual(actor.posX - rangeX, actor6.posX)
                                && PkBossBot.isLessOrEqual(actor6.posX, actor.posX + rangeX) && PkBossBot.isLessOrEqual(actor.posY - rangeY, actor6.posY)
                                && PkBossBot.isLessOrEqual(actor6.posY, actor.posY + rangeY)) {
                            AbstractTask.targetPlayers.addElement(actor6);
                        }
                    }
                    for (int n32 = constants[1]; PkBossBot.isLess(n32, World.effects.size()) && PkBossBot.isLess(AbstractTask.targetMobs.size() + AbstractTask.targetPlayers.size(), spell.baseHeight); ++n32) {
                        SkillEffect2 skillEffect22 = (SkillEffect2)World.effects.elementAt(n32);
                        if (PkBossBot.isNonZero(skillEffect22.animPhase) && PkBossBot.isNotEqual(skillEffect22.animPhase, constants[7])
                                && PkBossBot.isNonZero(skillEffect22.visible ? 1 : 0) && PkBossBot.isLessOrEqual(actor.posX - rangeX, skillEffect22.posX)
                                && PkBossBot.isLessOrEqual(skillEffect22.posX, actor.posX + rangeX) && PkBossBot.isLessOrEqual(actor.posY - rangeY, skillEffect22.posY)
                                && PkBossBot.isLessOrEqual(skillEffect22.posY, actor.posY + rangeY)) {
                            AbstractTask.targetMobs.addElement(skillEffect22);
                        }
                    }
                    NetworkManager.instance().attack(AbstractTask.targetMobs, AbstractTask.targetPlayers, constants[12]);
                } else {
                    if (!PkBossBot.isNotNull(nearestTarget) || !PkBossBot.isNotNull(nearestTarget) || !PkBossBot.isNonZero(nearestTarget.visible ? 1 : 0) || !PkBossBot.isNonZero(nearestTarget.animPhase)
                            || PkBossBot.isNonPositive(nearestTarget.actionType)) {
                        return;
                    }
                    if ((!PkBossBot.isNotEqual(spell.graphic.type, constants[7]) || PkBossBot.isEqual(spell.graphic.type, constants[22]))
                            && (!PkBossBot.isLessOrEqual(TrigLookup.abs(player.posX - nearestTarget.targetX), spell.baseX + constants[28])
                            || PkBossBot.isGreater(TrigLookup.abs(player.posY - nearestTarget.targetY), spell.baseWidth + constants[28]))) {
                        this.approach(nearestTarget);
                    }
                    int rangeX = spell.baseX;
                    int rangeY = spell.baseWidth;
                    AbstractTask.targetMobs.removeAllElements();
                    AbstractTask.targetPlayers.removeAllElements();
                    AbstractTask.targetMobs.addElement(nearestTarget);
                    for (int n32 = constants[1]; PkBossBot.isLess(n32, World.effects.size()) && PkBossBot.isLess(AbstractTask.targetMobs.size() + AbstractTask.targetPlayers.size(), spell.baseHeight); ++n32) {
                        SkillEffect2 skillEffect22 = (SkillEffect2)World.effects.elementAt(n32);
                        if (PkBossBot.isNonZero(skillEffect22.animPhase) && PkBossBot.isNotEqual(skillEffect22.animPhase, constants[7])
                                && PkBossBot.isZero(skillEffect22.equals(nearestTarget) ? 1 : 0) && PkBossBot.isNonZero(skillEffect22.visible ? 1 : 0)
                                && PkBossBot.isLessOrEqual(nearestTarget.targetX - constants[11], skillEffect22.targetX)
                                && PkBossBot.isLessOrEqual(skillEffect22.targetX, nearestTarget.targetX + constants[11])
                                && PkBossBot.isLessOrEqual(nearestTarget.targetY - constants[15], skillEffect22.targetY)
                                && PkBossBot.isLessOrEqual(skillEffect22.targetY, nearestTarget.targetY + constants[15])) {
                            AbstractTask.targetMobs.addElement(skillEffect22);
                        }
                    }
                    for (int n32 = constants[1]; PkBossBot.isLess(n32, World.actors.size()) && PkBossBot.isLess(AbstractTask.targetMobs.size() + AbstractTask.targetPlayers.size(), spell.baseHeight); ++n32) {
                        Actor actor5 = (Actor)World.actors.elementAt(n32);
                        if (PkBossBot.isPositive(actor5.animState2) && PkBossBot.isNotEqual(actor5.state, constants[26])
                                && PkBossBot.isNotEqual(actor5.state, constants[27]) && PkBossBot.isNotEqual(actor5.state, constants[19])
                                && (!PkBossBot.isNotEqual(actor5.team, constants[22]) || !PkBossBot.isNotEqual(player.team, constants[22])
                                || PkBossBot.isEqual(actor5.team, constants[7]) && !PkBossBot.isNotEqual(player.team, constants[7])
                                || PkBossBot.isNonNegative(player.attackTimer) && !PkBossBot.isNotEqual(player.attackTimer, actor5.armor)
                                || PkBossBot.isNonNegative(player.cooldown) && !PkBossBot.isNotEqual(player.cooldown, actor5.armor) || PkBossBot.isEqual(actor5.attackTimer, player.armor))
                                && PkBossBot.isZero(Settings.isFriend(actor5.label) ? 1 : 0) && PkBossBot.isLessOrEqual(nearestTarget.posX - rangeX, actor5.posX)
                                && PkBossBot.isLessOrEqual(actor5.posX, nearestTarget.posX + rangeX) && PkBossBot.isLessOrEqual(nearestTarget.posY - rangeY, actor5.posY)
                                && PkBossBot.isLessOrEqual(actor5.posY, nearestTarget.posY + rangeY)) {
                            AbstractTask.targetPlayers.addElement(actor5);
                        }
                    }
                    NetworkManager.instance().attack(AbstractTask.targetMobs, AbstractTask.targetPlayers, constants[7]);
                }
                if (PkBossBot.isNonNegative(PkBossBot.compareLong(System.currentTimeMillis() - spell.startTime, spell.lifetime))) {
                    spell.startTime = System.currentTimeMillis();
                    spell.flashing = constants[7] != 0;
                    if (PkBossBot.isZero(Settings.silentMode ? 1 : 0)) {
                        player.walkTo(World.skillTexts[spell.graphic.skillId], constants[1]);
                    }
                }
                lastAttackTime = System.currentTimeMillis();
                if (PkBossBot.isEqual(spell.graphic.skillId, constants[19])) {
                    Sleeper.sleep(2000L);
                }
            }
        }
    }

    private static void initConstants() {
        constants = new int[32];
        PkBossBot.constants[0] = -2;
        PkBossBot.constants[1] = 0;
        PkBossBot.constants[2] = 19;
        PkBossBot.constants[3] = 16;
        PkBossBot.constants[4] = 17;
        PkBossBot.constants[5] = 26;
        PkBossBot.constants[6] = 6;
        PkBossBot.constants[7] = 1;
        PkBossBot.constants[8] = 70;
        PkBossBot.constants[9] = 27;
        PkBossBot.constants[10] = 38;
        PkBossBot.constants[11] = 100;
        PkBossBot.constants[12] = 2;
        PkBossBot.constants[13] = 223;
        PkBossBot.constants[14] = 4;
        PkBossBot.constants[15] = 50;
        PkBossBot.constants[16] = 67;
        PkBossBot.constants[17] = 72;
        PkBossBot.constants[18] = 31;
        PkBossBot.constants[19] = 15;
        PkBossBot.constants[20] = 58;
        PkBossBot.constants[21] = 7;
        PkBossBot.constants[22] = 3;
        PkBossBot.constants[23] = 25;
        PkBossBot.constants[24] = 34;
        PkBossBot.constants[25] = 43;
        PkBossBot.constants[26] = 14;
        PkBossBot.constants[27] = 5;
        PkBossBot.constants[28] = 30;
        PkBossBot.constants[29] = -1;
        PkBossBot.constants[30] = 29;
        PkBossBot.constants[31] = 21;
    }

    public static void clears() {}

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotEqual(int n2, int n3) {
        return n2 != n3;
    }

    private static boolean isAttackable(ItemDef simpleItemDef) {
        if (PkBossBot.isEqual(simpleItemDef.level, constants[2])) {
            return constants[1] != 0;
        }
        if (PkBossBot.isNotEqual(simpleItemDef.level, constants[3]) && PkBossBot.isNotEqual(simpleItemDef.level, constants[4])) {
            if (PkBossBot.isEqual(simpleItemDef.level, constants[5])) {
                if (PkBossBot.isGreaterOrEqual(simpleItemDef.quality, constants[6])) {
                    return constants[7] != 0;
                }
                return constants[1] != 0;
            }
            if (PkBossBot.isNonZero(simpleItemDef.isLowLevel() ? 1 : 0)) {
                if (PkBossBot.isGreaterOrEqual(simpleItemDef.quality, constants[8])) {
                    return constants[7] != 0;
                }
                return constants[1] != 0;
            }
            if (PkBossBot.isNonZero(simpleItemDef.isMidRange() ? 1 : 0)) {
                return constants[1] != 0;
            }
            if (PkBossBot.isEqual(simpleItemDef.level, constants[9])) {
                if (PkBossBot.isEqual(simpleItemDef.itemId, constants[10]) || PkBossBot.isNonZero(simpleItemDef.description.startsWith("Vật phẩm sự kiện") ? 1 : 0) || PkBossBot.isNonZero(simpleItemDef.description.startsWith("Vật phẩm Sự kiện") ? 1 : 0)) {
                    return constants[1] != 0;
                }
                if (PkBossBot.isNonZero(simpleItemDef.label.startsWith("Sách võ công") ? 1 : 0)) {
                    if (PkBossBot.isEqual(simpleItemDef.quality, constants[11])) {
                        return constants[7] != 0;
                    }
                    return constants[1] != 0;
                }
            }
            return constants[7] != 0;
        }
        return constants[1] != 0;
    }

    private static boolean isGreater(int n2, int n3) {
        return n2 > n3;
    }

    private static boolean isPositive(int n2) {
        return n2 > 0;
    }

    private static boolean isLess(int n2, int n3) {
        return n2 < n3;
    }

    private static int compareLong(long l2, long l3) {
        return l2 < l3 ? -1 : (l2 == l3 ? 0 : 1);
    }

    private static boolean isNonZero(int n2) {
        return n2 != 0;
    }

    private static boolean isNonNegative(int n2) {
        return n2 >= 0;
    }

    private static boolean isNonPositive(int n2) {
        return n2 <= 0;
    }

    private static boolean isEqual(int n2, int n3) {
        return n2 == n3;
    }

    private static boolean isGreaterOrEqual(int n2, int n3) {
        return n2 >= n3;
    }

    private static boolean isLessOrEqual(int n2, int n3) {
        return n2 <= n3;
    }

    private static boolean isZero(int n2) {
        return n2 == 0;
    }

    private static boolean isNegative(int n2) {
        return n2 < 0;
    }

    public static void initStatics() {
        PkBossBot.initConstants();
    }

    public PkBossBot(int n2) {
        super.reset();
        this.targetMap = n2;
        targetZone = constants[0];
        this.tickCount = constants[1];
    }

    @Override
    public final String toString() {
        return "PK Boss";
    }
}
