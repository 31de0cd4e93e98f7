/*
 * Runs one step of a boss-hunting bot on each call to update(), moving through three phases:
 * handling death, scanning zones while zoneId is -2, and then fighting in the zone it locked onto.
 * In the scanning phase, countdown picks the zone to visit, and cycleHits limits how many passes
 * are made before the bot gives up. Once a live SkillEffect is seen, zoneId takes the current
 * stage, and each later tick calls selectTarget, then pickUpItems, then the item-17 and item-16
 * threshold checks. selectTarget refills the shared mobTargets and charTargets lists before each
 * attack, and it stamps lastAttackTime, which drives the 60 s and 10 s idle stops.
 */
package game;

/**
 * Per-tick bot for one boss map: while its zone is -2 it goes through the zones of that map,
 * waiting for a live boss, then joins with "pkm"/"pkk" and switches to fighting, looting and
 * removing slots 16/17 when stats run low.
 */
public final class PkBossBot extends ActionBase {

    /**
     * Goes up only on ticks where countdown equals 15; its second increment ends the scan. With
     * countdown starting at 0, that happens on the 45th scanning tick (29…15, 14…0, 29…15).
     */
    private int cycleHits;
    /**
     * Starts at the int default of 0, so the first scanning tick visits zone 29.
     */
    private int countdown;

    public PkBossBot(int playerId) {
        // reset() runs before the fields are set, so the values assigned below are not overwritten
        // by it.
        super.reset();
        // The constructor argument is stored as mapId and is later compared with
        // GameState.currentPlayer.
        this.mapId = playerId;
        // Zone -2 marks the waiting phase; the "pkk" send replaces it with GameState.currentStage,
        // which ends the waiting branch from the next tick on.
        this.zoneId = -2;
        this.cycleHits = 0;
    }

    public final String toString() {
        return "PK Boss";
    }

    public final void update() {
        // While dead, revive only when flagF is set. If we are on the boss map and zone, a
        // teammate must also have energy2 > 0, or the first slot with a target must not carry the
        // local player's label.
        if (ActionBase.isDead()) {
            boolean stillPaused = true;
            // Without flagF the bot never revives and just returns each tick while dead.
            if (Actor.flagF) {
                stillPaused = false;
                if (GameState.currentPlayer == this.mapId && GameState.currentStage == this.zoneId) {
                    // Check whether any teammate is still alive
                    boolean allyAlive = false;
                    for (int j = 0; j < World.questSlots.size(); j++) {
                        QuestSlot task = (QuestSlot) World.questSlots.elementAt(j);
                        if (task.target != null && task.target.energy2 > 0) {
                            allyAlive = true;
                            break;
                        }
                    }
                    // If no quest slot has a target at all, stillPaused stays true and no revive
                    // happens.
                    if (!allyAlive) {
                        stillPaused = true;
                        for (int j = 0; j < World.questSlots.size(); j++) {
                            QuestSlot task = (QuestSlot) World.questSlots.elementAt(j);
                            if (task.target != null) {
                                stillPaused = task.description.equals(Actor.getInstance().label);
                                break;
                            }
                        }
                    }
                }
            }
            if (!stillPaused) {
                ActionBase.revive(true);
            }
            return;
        }

        Actor localPlayer = Actor.getInstance();
        boolean hasTarget = false;

        // Only the character whose label matches Settings.targetLabel scans zones; with no label
        // set, every character does.
        if (Settings.targetLabel != null) {
            if (localPlayer.label.equals(Settings.targetLabel)) {
                hasTarget = true;
            }
        } else {
            hasTarget = true;
        }

        if (this.zoneId == -2) {
            if (this.mapId != GameState.currentPlayer) {
                // Passing -2 as the zone and -1 for both coordinates asks only to reach the map;
                // zone scanning starts once currentPlayer matches.
                this.travelTo(this.mapId, -2, -1, -1);
                return;
            } else {
                if (hasTarget) {
                    // Countdown runs from 29 down to 0 and wraps around; it is the zone visited
                    this.countdown = (this.countdown - 1) % 30;
                    if (this.countdown < 0) {
                        this.countdown = 29;
                    }
                    ActionBase.changeZone(this.countdown);

                    for (int i = 0; i < World.skillEffects.size(); i++) {
                        SkillEffect entity = (SkillEffect) World.skillEffects.elementAt(i);
                        // Only the first matching effect triggers the join, because of the break;
                        // pkm carries the map and pkk carries the stage just entered.
                        if (entity.active2 && entity.actionState > 0 && entity.hitPoints != 0) {
                            Network.getInstance().sendMessage("pkm " + this.mapId);
                            Network.getInstance().sendMessage("pkk " + (this.zoneId = GameState.currentStage));
                            break;
                        }
                    }

                    // The && short-circuits, so cycleHits grows only when countdown is 15; on the
                    // second hit the bot sends pke and turns off automation.
                    if (this.countdown == 15 && (this.cycleHits += 1) == 2) {
                        Network.getInstance().sendMessage("pke");
                        Settings.stopAuto();
                        return;
                    }
                }
                return;
            }
        } else if (this.mapId != GameState.currentPlayer || this.zoneId != GameState.currentStage) {
            // After joining, any drift off the map or zone moves back, to targetX and targetY.
            this.travelTo(this.mapId, this.zoneId, this.targetX, this.targetY);
            return;
        }

        this.selectTarget(); // Combat and interaction
        pickUpItems(); // Item pickup

        // The product is taken before dividing so small percentages are not truncated to zero;
        // with maxHealth 1000 and graphicLevel 30, item 17 is used below 300.
        if (localPlayer.currentSpeed < localPlayer.maxHealth * Actor.graphicLevel / 100) {
            localPlayer.useItem(17);
        }

        // Same percentage rule for energy2; with cellSize2 500 and cellSize 40, the threshold is
        // 200.
        if (localPlayer.energy2 < localPlayer.cellSize2 * Actor.cellSize / 100) {
            // Whole seconds, to match the entity x field, which this code treats as a start time
            // in seconds.
            int currentTime = (int) (System.currentTimeMillis() / 1000L);
            boolean teleporting2 = false;
            for (int i = 0; i < localPlayer.entityList.size(); i++) {
                SpriteRef entity = (SpriteRef) localPlayer.entityList.elementAt(i);
                if (entity.sprite.y == 21) {
                    // The remaining time is height minus elapsed seconds; with height 30 and x set
                    // 29 s ago, 1 s remains, which is below 2, so item 16 is still used.
                    if (entity.height - (currentTime - entity.x) >= 2) {
                        teleporting2 = true;
                        break;
                    }
                }
            }

            if (!teleporting2) {
                Actor.getInstance().useItem(16);
            }
        }
    }

    private void selectTarget() {
        Actor localPlayer = Actor.getInstance();

        // Nothing is picked or cast while the bot is busy; the whole method waits for a later
        // tick.
        if (ActionBase.isBusy()) {
            return;
        }

        SkillEffect bestItem = localPlayer.bestItem;
        Actor target = localPlayer.target;

        // A fresh nearest target replaces the current one only under autoAttack, and only when the
        // current one is missing, excluded or out of range.
        if (Settings.autoAttack && (target == null || Settings.isExcluded(target.label) || !ActionBase.isInRange(localPlayer, target))) {
            target = ActionBase.findNearestTarget(localPlayer);
        }

        // lastAttackTime changes only after a cast, so 60 s without casting forces a
        // fresh pick.
        if (target == null && bestItem == null || bestItem != null && !bestItem.active2 || System.currentTimeMillis() - this.lastAttackTime > 60000L) {
            bestItem = null;
            for (int i = 0; i < World.skillEffects.size(); i++) {
                SkillEffect entity = (SkillEffect) World.skillEffects.elementAt(i);
                // Hit points of 0 or 1 and skill id 223 are passed over; the first effect that
                // qualifies wins, with no distance ordering.
                if (entity != null && entity.active2 && entity.skillId != 223 && entity.actionState > 0 && entity.hitPoints != 0 && entity.hitPoints != 1) {
                    bestItem = entity;
                    break;
                }
            }

            // Automation stops after 60 s without a cast, or after 10 s when hasNearbyTarget finds
            // no loot worth waiting for.
            if (bestItem == null && (System.currentTimeMillis() - this.lastAttackTime > 60000L || System.currentTimeMillis() - this.lastAttackTime > 10000L && !this.hasNearbyTarget())) {
                Settings.stopAuto();
                return;
            }

            approachMob(bestItem);
        }

        // Revive teammate
        if (World.questSlots.size() > 0 && localPlayer.context.count == 6 && localPlayer.energy2 > 0) {
            for (int i = 0; i < localPlayer.list.size(); i++) {
                AnimatedSprite activeSpell = (AnimatedSprite) localPlayer.list.elementAt(i);
                if (activeSpell != null && activeSpell.definition.spriteWidth == 4) {
                    if (!activeSpell.isActive()) {
                        for (int j = 0; j < World.questSlots.size(); j++) {
                            QuestSlot task = (QuestSlot) World.questSlots.elementAt(j);
                            // A slotId equal to actionCount is skipped, so the bot does not pick
                            // its own slot.
                            if (task.slotId != localPlayer.actionCount && task.target != null && task.target.energy2 <= 0) {
                                Actor deadPlayer = task.target;
                                int dx = Math.abs(localPlayer.posX - deadPlayer.posX);
                                int dy = Math.abs(localPlayer.posY - deadPlayer.posY);
                                // The bot walks closer only when more than 50 away on either axis;
                                // the cast is sent after a 500 ms pause in every case.
                                if (dx > 50 || dy > 50) {
                                    Actor.moveToward(deadPlayer.posX, deadPlayer.posY);
                                }
                                Pause.sleep(500L);
                                Network.getInstance().useSkill(task.slotId);
                                activeSpell.startTime = System.currentTimeMillis();
                                activeSpell.blinking = true;
                                localPlayer.walkTo(World.skillTable[activeSpell.definition.index], 0);
                                Pause.sleep(1000L);
                                // Returning here skips skill casting for this tick, so the revive
                                // does not compete with an attack.
                                return;
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Pick a ready skill and cast it
        if (currentSpell != null) {
            AnimatedSprite activeSpell = currentSpell;
            if (activeSpell.isActive() && Actor.flagR) {
                for (int i = 0; i < localPlayer.list.size(); i++) {
                    AnimatedSprite candidate = (AnimatedSprite) localPlayer.list.elementAt(i);
                    // A candidate is considered once its cooldown is within 300 ms of ending; with
                    // durationMs 5000, that is 4700 ms after startTime.
                    if (candidate == null || System.currentTimeMillis() - candidate.startTime < candidate.durationMs - 300L) {
                        continue;
                    }
                    int index = candidate.definition.index;
                    if (candidate.definition.spriteWidth == 2) {
                        // Width-2 skills pass only when all four rules hold: indices 67–72 need no
                        // owner and fullScreen, 31 needs debugMode2, 15 needs low energy and
                        // finished, and 6 needs finished.
                        if (!((localPlayer.owner == null && Actor.fullScreen || index < 67 || index > 72)
                                && (Actor.debugMode2 || index != 31)
                                && (index != 15 || localPlayer.energy2 < localPlayer.cellSize2 * Actor.cellSize / 100 && localPlayer.finished)
                                && (index != 6 || localPlayer.finished))) {
                            continue;
                        }
                        // Skip buffs that are still running for at least two seconds
                        int currentTime = (int) (System.currentTimeMillis() / 1000L);
                        boolean found = false;
                        for (int j = 0; j < localPlayer.entityList.size(); j++) {
                            SpriteRef entity = (SpriteRef) localPlayer.entityList.elementAt(j);
                            // A candidate counts as already running when an entity matches its
                            // frameCount, or when index is 58 and the entity's sprite speed is 7.
                            if (entity != null && (entity.sprite.x == candidate.definition.frameCount || index == 58 && entity.sprite.speed == 7) && entity.height - (currentTime - entity.x) >= 2) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            continue;
                        }
                    } else if (candidate.definition.spriteWidth == 3 && bestItem != null && bestItem.anchorX == 0 && bestItem.actionState > bestItem.bonus / 2) {
                        if (index == 4 && (!Actor.autoHeal || localPlayer.energy2 >= localPlayer.cellSize2 * Actor.cellSize / 100)) {
                            continue;
                        }
                    } else if (index != 7 && index != 16 && index != 25 && index != 34 && index != 43
                            || bestItem == null
                            || bestItem.anchorX == 0 && bestItem.actionState < bestItem.bonus / 2
                            || (index == 7 || index == 16) && bestItem.collidable
                            || (index == 25 || index == 34) && !bestItem.dead
                            || index == 43 && !bestItem.blocked) {
                        continue;
                    }

                    // The first candidate that passes replaces currentSpell; if none passes,
                    // currentSpell itself is cast.
                    activeSpell = candidate;
                    Pause.sleep(500L);
                    break;
                }
            }

            Network.getInstance().selectSkill(activeSpell.definition.index);
            // Width-2 skills are sent with flush and no target list.
            if (activeSpell.definition.spriteWidth == 2) {
                Network.getInstance().flush();
            } else if (Settings.autoAttack && target != null && !ActionBase.isAlly(target) && ActionBase.isInRange(localPlayer, target)) {
                int rangeX = activeSpell.offsetX;
                int rangeY = activeSpell.offsetY;
                mobTargets.removeAllElements();
                charTargets.removeAllElements();
                charTargets.addElement(target);

                for (int i = 0; i < World.actors.size(); i++) {
                    if (mobTargets.size() + charTargets.size() >= activeSpell.frameDuration) {
                        break;
                    }
                    Actor actor = (Actor) World.actors.elementAt(i);
                    // An actor counts as hostile when either side is team 3, both are team 1, or
                    // partnerId, attackCooldown or actionCount link the two.
                    if (actor.energy2 > 0 && actor.kind != 14 && actor.kind != 5 && actor.kind != 15 && !actor.equals(target) && (actor.team == 3 || localPlayer.team == 3 || actor.team == 1 && localPlayer.team == 1 || localPlayer.partnerId >= 0 && localPlayer.partnerId == actor.actionCount || localPlayer.attackCooldown >= 0 && localPlayer.attackCooldown == actor.actionCount || actor.partnerId == localPlayer.actionCount) && !Settings.isIgnored(actor.label) && target.posX - rangeX <= actor.posX && actor.posX <= target.posX + rangeX && target.posY - rangeY <= actor.posY && actor.posY <= target.posY + rangeY) {
                        charTargets.addElement(actor);
                    }
                }

                for (int i = 0; i < World.skillEffects.size(); i++) {
                    if (mobTargets.size() + charTargets.size() >= activeSpell.frameDuration) {
                        break;
                    }
                    SkillEffect effect = (SkillEffect) World.skillEffects.elementAt(i);
                    if (effect.hitPoints != 0 && effect.hitPoints != 1 && effect.active2 && target.posX - rangeX <= effect.posX && effect.posX <= target.posX + rangeX && target.posY - rangeY <= effect.posY && effect.posY <= target.posY + rangeY) {
                        mobTargets.addElement(effect);
                    }
                }

                Network.getInstance().attack(mobTargets, charTargets, 2);
            } else {
                // Mob mode needs a live, active mob; otherwise nothing is attacked and
                // lastAttackTime is left unchanged.
                if (bestItem == null || bestItem == null || !bestItem.active2 || bestItem.hitPoints == 0 || bestItem.actionState <= 0) {
                    return;
                }

                // Width 1 and 3 skills walk closer when the mob's target point is more than 30
                // beyond the skill offset on either axis.
                if ((activeSpell.definition.spriteWidth == 1 || activeSpell.definition.spriteWidth == 3) && (MathUtil.absValue(localPlayer.posX - bestItem.targetX) > activeSpell.offsetX + 30 || MathUtil.absValue(localPlayer.posY - bestItem.targetY) > activeSpell.offsetY + 30)) {
                    approachMob(bestItem);
                }

                int rangeX = activeSpell.offsetX;
                int rangeY = activeSpell.offsetY;
                mobTargets.removeAllElements();
                charTargets.removeAllElements();
                mobTargets.addElement(bestItem);

                for (int i = 0; i < World.skillEffects.size(); i++) {
                    if (mobTargets.size() + charTargets.size() >= activeSpell.frameDuration) {
                        break;
                    }
                    SkillEffect effect = (SkillEffect) World.skillEffects.elementAt(i);
                    // Extra mobs are gathered in a fixed box of ±100 by ±50 around the chosen
                    // mob's target point, not in the skill's own offset box.
                    if (effect.hitPoints != 0 && effect.hitPoints != 1 && !effect.equals(bestItem) && effect.active2 && bestItem.targetX - 100 <= effect.targetX && effect.targetX <= bestItem.targetX + 100 && bestItem.targetY - 50 <= effect.targetY && effect.targetY <= bestItem.targetY + 50) {
                        mobTargets.addElement(effect);
                    }
                }

                for (int i = 0; i < World.actors.size(); i++) {
                    if (mobTargets.size() + charTargets.size() >= activeSpell.frameDuration) {
                        break;
                    }
                    Actor actor = (Actor) World.actors.elementAt(i);
                    if (actor.energy2 > 0 && actor.kind != 14 && actor.kind != 5 && actor.kind != 15 && (actor.team == 3 || localPlayer.team == 3 || actor.team == 1 && localPlayer.team == 1 || localPlayer.partnerId >= 0 && localPlayer.partnerId == actor.actionCount || localPlayer.attackCooldown >= 0 && localPlayer.attackCooldown == actor.actionCount || actor.partnerId == localPlayer.actionCount) && !Settings.isIgnored(actor.label) && bestItem.posX - rangeX <= actor.posX && actor.posX <= bestItem.posX + rangeX && bestItem.posY - rangeY <= actor.posY && actor.posY <= bestItem.posY + rangeY) {
                        charTargets.addElement(actor);
                    }
                }

                Network.getInstance().attack(mobTargets, charTargets, 1);
            }

            // The cooldown restarts only after a full durationMs, so recasting within the cooldown
            // does not push back the next ready time.
            if (System.currentTimeMillis() - activeSpell.startTime >= activeSpell.durationMs) {
                activeSpell.startTime = System.currentTimeMillis();
                activeSpell.blinking = true;

                if (!Settings.showEffects) {
                    localPlayer.walkTo(World.skillTable[activeSpell.definition.index], 0);
                }
            }

            // Every cast path that reaches here resets the idle clock read by the 60 s and 10 s
            // checks above.
            this.lastAttackTime = System.currentTimeMillis();
            if (activeSpell.definition.index == 15) {
                Pause.sleep(2000L);
            }
        }
    }

    private static void pickUpItems() {
        final Actor localPlayer = Actor.getInstance();

        for (int i = 0; i < World.items.size(); ++i) {
            final MapTile tile = (MapTile) World.items.elementAt(i);
            // Items within 100 units are picked up when more than two slots are free, or when the
            // item is stackable and already held; there is a 50 ms pause between sends.
            if (isUsable(tile.sprite) && MathUtil.distance(localPlayer.posX, localPlayer.posY, tile.posX, tile.posY) <= 100 && (Actor.countEmptySlots() > 2 || (tile.sprite.stackable && Actor.containsType(tile.sprite.id)))) {
                Network.getInstance().sendPickup(tile.kind);
                Pause.sleep(50L);
            }
        }
    }

    /**
     * Applies the same test as pickUpItems but only reports whether any such item exists, which
     * keeps the 10 s idle stop from firing while loot remains.
     */
    protected final boolean hasNearbyTarget() {
        final Actor localPlayer = Actor.getInstance();

        for (int i = 0; i < World.items.size(); ++i) {
            final MapTile tile = (MapTile) World.items.elementAt(i);
            if (isUsable(tile.sprite) && MathUtil.distance(localPlayer.posX, localPlayer.posY, tile.posX, tile.posY) <= 100 && (Actor.countEmptySlots() > 2 || (tile.sprite.stackable && Actor.containsType(tile.sprite.id)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of checks matters: the consumable test comes before the equippable test, and types
     * 19, 16 and 17 are rejected before either.
     */
    private static boolean isUsable(final ItemData itemData) {
        if (itemData.type == 19) {
            return false;
        }
        if (itemData.type != 16 && itemData.type != 17) {
            if (itemData.type == 26) {
                return itemData.rarity >= 6;
            }
            if (itemData.isConsumable()) {
                return itemData.rarity >= 70;
            }
            if (itemData.isEquippable()) {
                return false;
            }
            if (itemData.type == 27) {
                // Event items are never collected
                if (itemData.id == 38 || itemData.description.startsWith("Vật phẩm sự kiện") || itemData.description.startsWith("Vật phẩm Sự kiện")) {
                    return false;
                }
                if (itemData.title.startsWith("Sách võ công")) {
                    // Items with this title prefix are kept only at a rarity of exactly 100; other
                    // type-27 items fall through to true.
                    return itemData.rarity == 100;
                }
            }
            return true;
        }
        return false;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        // Runs once when the class is initialised, before any PkBossBot exists, and then calls the
        // empty cinitclone.
        Static.regClass(83);
        cinitclone();
    }
}
