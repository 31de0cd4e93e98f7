package game2;

public final class PkBossBot extends AbstractTask {
    private int cooldown;
    private int tickCount;

    public PkBossBot(int targetId) {
        init();
        playerId = targetId;
        lastState = -2;
        tickCount = 0;
    }

    public void tick() {
        if (isPaused()) {
            // stay paused unless the party has a living member or the first listed member is someone else
            boolean waiting = !Actor.partyMode;
            // When party mode is on but the active player or state differs, waiting stays false
            // and the task resumes.
            if (!waiting && GameState2.activePlayerId == playerId && GameState2.activeState == lastState) {
                boolean memberAlive = false;
                for (int i = 0; i < World.itemSlots.size(); i++) {
                    ItemSlot slot = (ItemSlot) World.itemSlots.elementAt(i);
                    if (slot.item != null && slot.item.attackTimer > 0) {
                        memberAlive = true;
                        break;
                    }
                }
                if (!memberAlive) {
                    waiting = true;
                    for (int i = 0; i < World.itemSlots.size(); i++) {
                        ItemSlot slot = (ItemSlot) World.itemSlots.elementAt(i);
                        if (slot.item != null) {
                            // Only the first filled slot is compared. The task keeps waiting only
                            // if that slot carries the player's own name.
                            waiting = slot.name.equals(Actor.getInstance().name);
                            break;
                        }
                    }
                }
            }
            if (!waiting) {
                setResumed(true);
            }
            return;
        }

        Actor player = Actor.getInstance();
        // A null targetName lets any player name pass.
        boolean hasTarget = Settings.targetName == null || player.name.equals(Settings.targetName);
        // A lastState of -2 means no state has been recorded yet. It stays -2 until a qualifying
        // mob is seen.
        if (lastState == -2) {
            if (GameState2.activePlayerId != playerId) {
                dispatch(playerId, -2, -1, -1);
                return;
            }
            if (hasTarget) {
                // Java's % keeps the sign, so from 0 this gives -1 and is reset to 29. The counter
                // therefore cycles 29 down to 0, e.g. 0 → 29 → 28 … → 0 → 29.
                cooldown = (cooldown - 1) % 30;
                if (cooldown < 0) {
                    cooldown = 29;
                }
                setCooldown(cooldown);
                boolean sendReady = false;
                for (int i = 0; i < World.mobs.size(); i++) {
                    Actor2 mob = (Actor2)World.mobs.elementAt(i);
                    if (mob.active2 && mob.actionCode > 0 && mob.animState != 0) {
                        sendReady = true;
                        break;
                    }
                }
                // "pkm" goes out before lastState is recorded. Once it is set, later ticks leave
                // this branch.
                if (sendReady) {
                    ActionSender.getInstance().sendChat("pkm " + playerId);
                    lastState = GameState2.activeState;
                    ActionSender.getInstance().sendChat("pkk " + lastState);
                }
                // With cooldown starting at 0, it first reaches 15 on the 15th waiting tick and
                // again on the 45th. The second time sends "pke" and stops. This counts only ticks
                // where hasTarget holds.
                if (cooldown == 15) {
                    if (++tickCount == 2) {
                        ActionSender.getInstance().sendChat("pke");
                        Settings.stop();
                    }
                }
            }
            return;
        } else if (GameState2.activePlayerId != playerId || lastState != GameState2.activeState) {
            dispatch(playerId, lastState, taskMode, taskArg);
            return;
        }
        handleTarget();
        attackNearby();
        // The threshold is a percentage with integer division, e.g. 1000 * 30 / 100 = 300.
        if (player.moveOffsetY < player.frameCounter2 * Actor.bestLevel / 100) {
            player.detachSlot(17);
        }
        // Slot 16 is detached only when attackTimer is below the percentage threshold and no
        // code-21 entry has at least 2 s left.
        if (player.attackTimer < player.cooldown5 * Actor.levelId / 100) {
            int currentTime = (int)(System.currentTimeMillis() / 1000);
            boolean found = false;
            for (int i = 0; i < player.entries.size(); i++) {
                ObjectSpawn spawn = (ObjectSpawn)player.entries.elementAt(i);
                if (spawn.tileType.code == 21) {
                    // The value is the seconds left, not the seconds elapsed. For example,
                    // columnIndex 100, rowIndex 10 and a current time of 105 give 5. Entries with
                    // 2 s or more left count as still running.
                    int elapsed = spawn.rowIndex - (currentTime - spawn.columnIndex);
                    if (elapsed >= 2) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                Actor.getInstance().detachSlot(16);
            }
        }
    }

    private void handleTarget() {
        Actor player = Actor.getInstance();
        if (isReady()) {
            return;
        }
        Actor2 mobTarget = player.attackTarget;
        Actor target = player.target;
        if (Settings.autoFight && (target == null || Settings.isFriend(target.name) || !isReachable(player, target))) {
            target = findNearestTarget(player);
        }
        // look for a new mob when there is none, it is gone, or the last cast is too long ago
        if (target == null && mobTarget == null || mobTarget != null && !mobTarget.active2 || System.currentTimeMillis() - lastCheck > 60000L) {
            mobTarget = null;
            for (int i = 0; i < World.mobs.size(); i++) {
                Actor2 mob = (Actor2)World.mobs.elementAt(i);
                if (mob != null && mob.active2 && mob.index != 223 && mob.actionCode > 0 && mob.animState != 0 && mob.animState != 1) {
                    mobTarget = mob;
                    break;
                }
            }
            // Stops after 60 s without a cast. Once 10 s have passed, it also stops if there is
            // nothing left to pick up in range.
            if (mobTarget == null && (System.currentTimeMillis() - lastCheck > 60000L || System.currentTimeMillis() - lastCheck > 10000L && !hasNearbyTarget())) {
                Settings.stop();
                return;
            }
            approachMob(mobTarget);
        }
        // Only the first group-4 ability is considered. The break after it ends the loop whether
        // or not it was ready. A use returns early and skips casting for this tick.
        if (World.itemSlots.size() > 0 && player.stats.statCode == 6 && player.attackTimer > 0) {
            for (int i = 0; i < player.pendingEvents.size(); i++) {
                Ability spell = (Ability) player.pendingEvents.elementAt(i);
                if (spell == null || spell.graphic.groupCode != 4) continue;
                if (!spell.isActive()) {
                    for (int j = 0; j < World.itemSlots.size(); j++) {
                        ItemSlot slot = (ItemSlot) World.itemSlots.elementAt(j);
                        // The player's own slot, empty slots and slots whose item has attackTimer
                        // above 0 are skipped. Only the first remaining slot is used.
                        if (slot.id == player.actorType || slot.item == null || slot.item.attackTimer > 0) continue;
                        Actor item = slot.item;
                        // Scrolls only when the item is more than 50 away on either axis.
                        if (Math.abs(player.posX - item.posX) > 50 || Math.abs(player.posY - item.posY) > 50) {
                            Actor.scrollTo(item.posX, item.posY);
                        }
                        Sleeper.sleep(500L);
                        ActionSender.getInstance().sendUseItem(slot.id);
                        spell.startTime = System.currentTimeMillis();
                        spell.flashing = true;
                        player.slideTo(World.animTable[spell.graphic.kindCode], 0);
                        Sleeper.sleep(1000L);
                        return;
                    }
                }
                break;
            }
        }
        if (activeSpell != null) {
            Ability currentSpell = activeSpell;
            if (currentSpell.isActive() && Actor.bonus2) {
                for (int i = 0; i < player.pendingEvents.size(); i++) {
                    Ability spell = (Ability) player.pendingEvents.elementAt(i);
                    if (spell == null) continue;
                    // An ability counts as ready 300 ms before its duration ends. For example,
                    // with duration 1500 it qualifies once 1200 ms have passed since startTime.
                    if (System.currentTimeMillis() - spell.startTime >= spell.duration - 300L) {
                        if (spell.graphic.groupCode == 2) {
                            if ((player.owner == null && Actor.cheatMode || spell.graphic.kindCode < 67 || spell.graphic.kindCode > 72) && (Actor.debugMode2 || spell.graphic.kindCode != 31) && (spell.graphic.kindCode != 15 || player.attackTimer < player.cooldown5 * Actor.levelId / 100 && player.visible) && (spell.graphic.kindCode != 6 || player.visible)) {
                                int currentTime = (int)(System.currentTimeMillis() / 1000);
                                boolean foundDrop = false;
                                for (int j = 0; j < player.entries.size(); j++) {
                                    ObjectSpawn spawn_ = (ObjectSpawn) player.entries.elementAt(j);
                                    if (spawn_ == null) continue;
                                    if (spawn_.tileType.kind == spell.graphic.rangeCode || spell.graphic.kindCode == 58 && spawn_.tileType.group == 7) {
                                        int elapsed = spawn_.rowIndex - (currentTime - spawn_.columnIndex);
                                        if (elapsed >= 2) {
                                            foundDrop = true;
                                            break;
                                        }
                                    }
                                }
                                if (!foundDrop) {
                                    currentSpell = spell;
                                    Sleeper.sleep(500L);
                                    break;
                                }
                            }
                            // A group-2 ability that fails its checks is skipped here and never
                            // reaches the group-3 rules below.
                            continue;
                        }
                        if (spell.graphic.groupCode == 3 && mobTarget != null && mobTarget.delay == 0 && mobTarget.actionCode > mobTarget.health / 2) {
                            if (spell.graphic.kindCode == 4 && (!Actor.recovering || player.attackTimer >= player.cooldown5 * Actor.levelId / 100)) {
                                continue;
                            }
                        } else if (spell.graphic.kindCode != 7 && spell.graphic.kindCode != 16 && spell.graphic.kindCode != 25 && spell.graphic.kindCode != 34 && spell.graphic.kindCode != 43 || mobTarget == null || mobTarget.delay == 0 && mobTarget.actionCode < mobTarget.health / 2 || (spell.graphic.kindCode == 7 || spell.graphic.kindCode == 16) && mobTarget.attacking || (spell.graphic.kindCode == 25 || spell.graphic.kindCode == 34) && !mobTarget.dead || spell.graphic.kindCode == 43 && !mobTarget.blocked) {
                            continue;
                        }
                        currentSpell = spell;
                        Sleeper.sleep(500L);
                        break;
                    }
                }
            }
            // The ability is sent first. Group 2 is then followed by a release, and every other
            // group by a target list.
            ActionSender.getInstance().sendSpell(currentSpell.graphic.kindCode);
            if (currentSpell.graphic.groupCode == 2) {
                ActionSender.getInstance().sendRelease();
            } else {
                Actor currentTarget;
                if (Settings.autoFight && target != null && !isEligible(target) && isReachable(player, target)) {
                    AbstractTask.nearbyTargetEntries.removeAllElements();
                    AbstractTask.nearbyTargetActors.removeAllElements();
                    AbstractTask.nearbyTargetActors.addElement(target);
                    // The primary target goes first. Both lists together are capped at baseHeight
                    // entries. Extra actors must lie within ±baseX and ±baseWidth of the target.
                    for (int i = 0; i < World.actors.size() && AbstractTask.nearbyTargetEntries.size() + AbstractTask.nearbyTargetActors.size() < currentSpell.baseHeight; i++) {
                        currentTarget = (Actor)World.actors.elementAt(i);
                        if (currentTarget.attackTimer > 0 && currentTarget.state != 14 && currentTarget.state != 5 && currentTarget.state != 15 && !currentTarget.equals(target) && (currentTarget.team == 3 || player.team == 3 || currentTarget.team == 1 && player.team == 1 || player.priority >= 0 && player.priority == currentTarget.actorType || player.bonus >= 0 && player.bonus == currentTarget.actorType || currentTarget.priority == player.actorType) && !Settings.isExcluded(currentTarget.name) && ((target).posX - currentSpell.baseX <= currentTarget.posX && currentTarget.posX <= (target).posX + currentSpell.baseX && (target).posY - currentSpell.baseWidth <= currentTarget.posY && currentTarget.posY <= (target).posY + currentSpell.baseWidth)) {
                            AbstractTask.nearbyTargetActors.addElement(currentTarget);
                        }
                    }
                    for (int i = 0; i < World.mobs.size() && AbstractTask.nearbyTargetEntries.size() + AbstractTask.nearbyTargetActors.size() < currentSpell.baseHeight; i++) {
                        Actor2 nearbyMob = (Actor2)World.mobs.elementAt(i);
                        if (nearbyMob.animState != 0 && nearbyMob.animState != 1 && nearbyMob.active2 && ((target).posX - currentSpell.baseX <= nearbyMob.posX && nearbyMob.posX <= (target).posX + currentSpell.baseX && (target).posY - currentSpell.baseWidth <= nearbyMob.posY && nearbyMob.posY <= (target).posY + currentSpell.baseWidth)) {
                            AbstractTask.nearbyTargetEntries.addElement(nearbyMob);
                        }
                    }
                    ActionSender.getInstance().sendTargets(AbstractTask.nearbyTargetEntries, AbstractTask.nearbyTargetActors, 2);
                } else if (mobTarget != null && mobTarget != null && mobTarget.active2 && mobTarget.animState != 0 && mobTarget.actionCode > 0) {
                    // Moves closer only when more than 30 beyond the ability range on either axis.
                    // For example, with baseX 80 an x gap of 111 triggers it and 110 does not.
                    if ((currentSpell.graphic.groupCode == 1 || currentSpell.graphic.groupCode == 3) && (TrigTable.abs(player.posX - mobTarget.targetX) > currentSpell.baseX + 30 || TrigTable.abs(player.posY - mobTarget.homeY) > currentSpell.baseWidth + 30)) {
                        approachMob(mobTarget);
                    }
                    AbstractTask.nearbyTargetEntries.removeAllElements();
                    AbstractTask.nearbyTargetActors.removeAllElements();
                    AbstractTask.nearbyTargetEntries.addElement(mobTarget);
                    for (int i = 0; i < World.mobs.size() && AbstractTask.nearbyTargetEntries.size() + AbstractTask.nearbyTargetActors.size() < currentSpell.baseHeight; i++) {
                        Actor2 nearbyMob = (Actor2)World.mobs.elementAt(i);
                        // Extra mobs must lie within ±100 on x and ±50 on y of the main mob's
                        // targetX and homeY.
                        if (nearbyMob.animState != 0 && nearbyMob.animState != 1 && !nearbyMob.equals(mobTarget) && nearbyMob.active2 && ((mobTarget.targetX - 100 <= nearbyMob.targetX && nearbyMob.targetX <= mobTarget.targetX + 100) && (mobTarget.homeY - 50 <= nearbyMob.homeY && nearbyMob.homeY <= mobTarget.homeY + 50))) {
                            AbstractTask.nearbyTargetEntries.addElement(nearbyMob);
                        }
                    }
                    for (int i = 0; i < World.actors.size() && AbstractTask.nearbyTargetEntries.size() + AbstractTask.nearbyTargetActors.size() < currentSpell.baseHeight; i++) {
                        currentTarget = (Actor)World.actors.elementAt(i);
                        if (currentTarget.attackTimer > 0 && currentTarget.state != 14 && currentTarget.state != 5 && currentTarget.state != 15 && (currentTarget.team == 3 || player.team == 3 || currentTarget.team == 1 && player.team == 1 || player.priority >= 0 && player.priority == currentTarget.actorType || player.bonus >= 0 && player.bonus == currentTarget.actorType || currentTarget.priority == player.actorType) && !Settings.isExcluded(currentTarget.name) && ((mobTarget).posX - currentSpell.baseX <= currentTarget.posX && currentTarget.posX <= (mobTarget).posX + currentSpell.baseX && (mobTarget).posY - currentSpell.baseWidth <= currentTarget.posY && currentTarget.posY <= (mobTarget).posY + currentSpell.baseWidth)) {
                            AbstractTask.nearbyTargetActors.addElement(currentTarget);
                        }
                    }
                    ActionSender.getInstance().sendTargets(AbstractTask.nearbyTargetEntries, AbstractTask.nearbyTargetActors, 1);
                } else {
                    // Returning here skips the lastCheck update, so the 60 s and 10 s timeouts
                    // keep running while no target is usable.
                    return;
                }
            }
            // Unlike the early window above, startTime is reset only after the full duration, so
            // an early cast does not restart the timer.
            if (System.currentTimeMillis() - currentSpell.startTime >= currentSpell.duration) {
                currentSpell.startTime = System.currentTimeMillis();
                currentSpell.flashing = true;
                if (!Settings.autoCast) {
                    player.slideTo(World.animTable[currentSpell.graphic.kindCode], 0);
                }
            }
            // The timeouts at the mob search are measured from this moment, so every cast restarts
            // them.
            lastCheck = System.currentTimeMillis();
            if (currentSpell.graphic.kindCode == 15) {
                Sleeper.sleep(2000L);
            }
        }
    }

    private static void attackNearby() {
        Actor player = Actor.getInstance();
        for (int i = 0; i < World.sprites.size(); i++) {
            Sprite sprite = (Sprite)World.sprites.elementAt(i);
            // Picks up an item within 100 when more than 2 slots are free, or when it is stackable
            // and already held. This must match hasNearbyTarget.
            if (isTargetItem(sprite.sheet) && TrigTable.distance(player.posX, player.posY, sprite.posX, sprite.posY) <= 100 && (Actor.countEmptySlots() > 2 || sprite.sheet.stackable && Actor.hasTileType(sprite.sheet.itemId))) {
                ActionSender.getInstance().sendPickup(sprite.type);
                Sleeper.sleep(50L);
            }
        }
    }

    protected final boolean hasNearbyTarget() {
        Actor player = Actor.getInstance();
        for (int i = 0; i < World.sprites.size(); i++) {
            Sprite sprite = (Sprite)World.sprites.elementAt(i);
            // Same test as in attackNearby, so the stop check agrees with what would be picked up.
            if (isTargetItem(sprite.sheet) && TrigTable.distance(player.posX, player.posY, sprite.posX, sprite.posY) <= 100 && (Actor.countEmptySlots() > 2 || sprite.sheet.stackable && Actor.hasTileType(sprite.sheet.itemId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters. Category exclusions run before isValid, and the category 27 rules are
     * reached only for items that are neither valid nor rare.
     */
    private static boolean isTargetItem(ItemDef item) {
        if (item.category == 19) {
            return false;
        }
        if (item.category == 16 || item.category == 17) {
            return false;
        }
        if (item.category == 26) {
            if (item.tier >= 6) {
                return true;
            }
            return false;
        }
        if (item.isValid()) {
            if (item.tier >= 70) {
                return true;
            }
            return false;
        }
        if (item.isRare()) {
            return false;
        }
        if (item.category == 27) {
            // Both prefixes differ only in letter case, so each spelling is checked.
            if (item.itemId == 38 || item.description.startsWith("Vật phẩm sự kiện") || item.description.startsWith("Vật phẩm Sự kiện")) {
                return false;
            }
            if (item.displayName.startsWith("Sách võ công")) {
                if (item.tier == 100) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "PK Boss";
    }

    public static void clears() {
    }
}
