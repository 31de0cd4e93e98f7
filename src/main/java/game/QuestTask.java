/*
 * Drives a multi-stage automated quest chain, one step per call. handleState branches on
 * actor.ammo2: values below 9 go to AutoQuest, and values 9 to 16 each have their own branch that
 * reads actor.action.phase. Most branches either travel to a stage number or act once the actor is
 * there, so the method is meant to be called again and again until isFinished reports a zoneLevel
 * of 20. Seven-entry static tables, filled by cinitclone from the static initializer, are indexed
 * by the slot given to the constructor or by actor.context.count. The inherited zoneId carries the
 * chosen zone index across calls in cases 11 and 14.
 */
package game;

public class QuestTask extends AutoQuest {
    /**
     * Row index into the static tables for case 9; 0 makes that case show a message and stop
     * automation, and only 0 to 6 are in range.
     */
    private int slot;
    /**
     * All seven tables below share one row layout: row 0 is a placeholder (0 or -1) and rows 1 to
     * 6 hold real values.
     */
    private static int[] skillIds;
    private static int[] kinds;
    private static int[] delays;
    private static int[] flags;
    private static int[] targetKeys;
    private static int[] altKeys;
    private static int[] fallbackKeys;

    /**
     * Each call does at most one step: a travel request, a pick-up and attack, or one scripted
     * exchange with waits. Values of ammo2 above 16 reach the default branch and do nothing, and a
     * phase with no matching branch also returns without action.
     */
    public void handleState(Actor actor, byte lastDeliveryState, byte targetState) {
        if (isLess(actor.ammo2, 9)) {
            super.handleState(actor, lastDeliveryState, targetState);
        } else {
            switch (actor.ammo2) {
                // Stage chain for ammo2 16: phases 0, 1 and 2 hunt on stages 8, 63 and 47 with
                // attack ids -1, 23 and 24.
                case 16: {
                    PostItem book;
                    // Checked on every call before the phase work: at zoneLevel 20 or more, the
                    // item keyed by fallbackKeys[context.count] is used if it is held, followed by
                    // a one-second pause. context.count must lie between 0 and 6, or the table
                    // lookup throws.
                    if (isAtLeast(actor.zoneLevel, 20) &&
                            isNotNull(book = Actor.findItem(fallbackKeys[actor.context.count]))) {
                        World.showMessage("Học sách kĩ năng");
                        Network.getInstance().useItem(book.count);
                        Pause.sleep(1000L);
                    }
                    // Every hunting step follows the same pattern: when already on the stage, pick
                    // up with -1 and then attack; otherwise only request travel, and the next call
                    // does the fighting.
                    if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 8)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(8, -1, -1, -1);
                        }
                    } else if (isEqual(actor.action.phase, 1)) {
                        if (isEqual(GameState.stage, 63)) {
                            pickUp(-1);
                            attack(23, 1);
                        } else {
                            travelTo(63, -1, -1, -1);
                        }
                    } else if (isEqual(actor.action.phase, 2)) {
                        if (isEqual(GameState.stage, 47)) {
                            pickUp(-1);
                            attack(24, 1);
                        } else {
                            travelTo(47, -1, -1, -1);
                        }
                    }
                    break;
                }
                // Phase 0 hunts on stage 8. Any other phase hands in at lastDeliveryState: travel
                // there first, then set targetState, wait for one reply and clear the focus.
                case 15:
                    if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 8)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(8, -1, -1, -1);
                        }

                    } else if (isNotEqual(GameState.stage, lastDeliveryState)) {
                        // Travel with -2 as the second argument, the same form used before every
                        // hand-in or trade stop in this class.
                        super.travelTo(lastDeliveryState, -2, -1, -1);
                    } else {
                        World.setState(targetState, 0, 0);
                        Actions.waitReply();
                        ActionBase.clearFocus();
                    }
                    break;
                // Stage chain for ammo2 14. The book check here uses altKeys and a zoneLevel
                // threshold of 15. Phase 0 hunts on stage 29, phase 1 searches for tile sprite
                // 212, and phase 2 fights on stage 40.
                case 14: {
                    PostItem book;
                    if (isAtLeast(actor.zoneLevel, 15) &&
                            isNotNull(book = Actor.findItem(altKeys[actor.context.count]))) {
                        World.showMessage("Học sách kĩ năng");
                        Network.getInstance().useItem(book.count);
                        Pause.sleep(1000L);
                    }
                    if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 29)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(29, -1, -1, -1);
                        }

                    } else {
                        if (isEqual(actor.action.phase, 1)) {
                            // The search only runs once the actor is in state 29 on the zone index
                            // this task chose (any zone while it chose none, -1, as a quest taken
                            // leaves it). Otherwise it travels there first.
                            if (isEqual(GameState.stage, 29) && (isNegative(this.zoneId)
                                    || isEqual(this.zoneId, GameState.lastIndex))) {
                                // A negative attackRange leaves minDist at -1, which means no
                                // distance limit. Otherwise the range is squared so it can be
                                // compared with squared distances without a root. Example: range 5
                                // gives 25; a tile 3 and 4 away scores 25 and is rejected because
                                // the test is strict, while one 3 and 3 away scores 18 and becomes
                                // the new limit.
                                int minDist = isNegative(Settings.attackRange) ? -1 :
                                        Settings.attackRange * Settings.attackRange;
                                MapTile nearestMine = null;

                                // portalIdx is the scan index here and is reused later as the poll
                                // counter for the pick-up wait.
                                int portalIdx;
                                for (portalIdx = 0; isLess(portalIdx, World.items.size()); ++portalIdx) {
                                    MapTile tile = (MapTile) World.items.elementAt(portalIdx);
                                    int dx = Math.abs(tile.baseX - actor.posX);
                                    int dy = Math.abs(tile.baseY - actor.posY);
                                    int dist = dx * dx + dy * dy;
                                    // A tile qualifies when it is not flagged moving and its
                                    // sprite id is 212. In addition, the bag must have more than
                                    // two empty slots or already hold item 212.
                                    if (isZero(tile.moving ? 1 : 0)
                                            && isEqual(tile.sprite.id, 212)
                                            && (!isAtMost(Actor.countEmptySlots(), 2)
                                            || isNonZero(Actor.hasItem(212) ? 1 : 0))) {
                                        // A negative minDist, which only occurs when there is no
                                        // range limit, accepts the first qualifying tile. After
                                        // that, only strictly closer tiles replace it.
                                        if (!isNonNegative(minDist) || isLess(dist, minDist)) {
                                            minDist = dist;
                                            nearestMine = tile;
                                        }
                                    }
                                }

                                // No tile found steps zoneId to the next of 30 indices, wrapping
                                // around: -1 becomes 0 and 29 becomes 0. The travel on a later
                                // call then goes to that zone.
                                if (isNull(nearestMine)) {
                                    this.zoneId = (1 + this.zoneId) % 30;
                                } else {
                                    // Pick-up sequence: walk next to the tile, send the pick-up
                                    // for its kind, and poll waitReply up to five times until it
                                    // reports true.
                                    Actor.moveToward(nearestMine.posX, nearestMine.posY);
                                    Network.getInstance().sendPickup(nearestMine.kind);
                                    portalIdx = 0;

                                    // wait a few polls for the pickup to complete
                                    while (isLess(portalIdx, 5)
                                            && isZero(Actions.waitReply() ? 1 : 0)) {
                                        ++portalIdx;
                                    }

                                    // Flagging the tile as moving makes the next scan skip it,
                                    // even if it is still in World.items.
                                    nearestMine.moving = true;
                                }
                            } else {
                                // Travel passes zoneId so the actor lands on the zone index this
                                // search chose.
                                travelTo(29, this.zoneId, -1, -1);
                            }

                        } else if (isEqual(actor.action.phase, 2)) {
                            // On stage 40 the order is attack first, then pick up item 213, unlike
                            // the pick-up-then-attack order used elsewhere.
                            if (isEqual(GameState.stage, 40)) {
                                attack(15, 1);
                                pickUp(213);
                            } else {
                                travelTo(40, -1, -1, -1);
                            }

                        }
                    }
                    break;
                }
                // Stage chain for ammo2 13. When effectSlots[1] holds an item with frame 0 or 1,
                // it is refined with stones at stage 22, provided the budget allows. Otherwise the
                // branch hunts on stage 4 or handles an npc step chosen by phase.
                case 13: {
                    PostItem item;
                    if (isNotNull(item = actor.effectSlots[1]) && isLess(item.frame, 2)) {
                        // need is half the table value, rounded down, and the check below doubles
                        // it again. A table value of 7 therefore gives need 3 and compares 6
                        // against sumSlotWeights. The price must be covered twice over by
                        // actor.range.
                        int need = World.fullUpgradeValues[item.frame] / 2;
                        int price = World.fullUpgradePrices[item.frame];
                        if (isAtMost(need << 1, Actor.sumSlotWeights()) &&
                                isAtMost(price << 1, actor.range)) {
                            if (isNotEqual(GameState.stage, 22)) {
                                travelTo(22, -2, -1, -1);
                            } else {
                                // The item is taken out of its slot before the refine state is
                                // entered, and its frame is remembered as level so that success
                                // can be detected.
                                Network.getInstance().removeItem((int) item.data.type);
                                Actions.waitReply();
                                int level = item.frame;
                                World.setState(6, 0, 0);
                                Actions.waitReply();
                                World.selectedItem = item;
                                int attempt = 0;

                                // At most two rounds run. The loop ends early as soon as the frame
                                // changes, meaning the refine took effect.
                                while (isLess(attempt, 2)
                                        && isEqual(item.frame, level)) {
                                    // A fresh 18-entry array is built each round, and stones are
                                    // packed from index 0 in bag order.
                                    World.pendingItems = new PostItem[18];
                                    int count = 0;
                                    int w = 0;

                                    // Stones with type 26 and id 0 to 3 are gathered until
                                    // their summed values reach need. Each one is removed from the
                                    // bag so the second round cannot pick it again.
                                    for (int r = 0;
                                         isLess(r, actor.bagItems.length)
                                                 && isLess(w, need); ++r) {
                                        PostItem stone;
                                        if (isNotNull(stone = actor.bagItems[r])
                                                && isEqual(stone.data.type, 26)
                                                && isAtMost(stone.data.id, 3)) {
                                            actor.bagItems[r] = null;
                                            World.pendingItems[count++] = stone;
                                            // Example: need 5 with stones worth 2, 2 and 3 in bag
                                            // order takes all three (2, 4, then 7) and stops,
                                            // because the sum has reached need.
                                            w += World.upgradeValues[stone.data.id];
                                        }
                                    }

                                    // The request is resent every 3 seconds until pendingItems[0]
                                    // is null. Nothing in this method clears that entry, so the
                                    // loop exit depends on the reply handling.
                                    do {
                                        Pause.sleep(3000L);
                                        Network.getInstance().refineItem(item, World.pendingItems,
                                                false);
                                        Actions.waitReply();
                                    } while (!isNull(World.pendingItems[0]));

                                    ++attempt;
                                }

                                World.selectedItem = null;
                                // The refined item is used again by its count after the rounds,
                                // whatever their outcome.
                                Network.getInstance().useItem(item.count);
                            }
                        } else if (isEqual(GameState.stage, 4)) {
                            // When the weight or price budget is short, the branch farms on stage
                            // 4, picking up item 1.
                            pickUp(1);
                            attack(-1, 1);
                        } else {
                            travelTo(4, -1, -1, -1);
                        }

                    } else if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 4)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(4, -1, -1, -1);
                        }

                    } else {
                        int questNpc;
                        if (isEqual(actor.action.phase, 1)) {
                            questNpc = 56;
                        } else if (isEqual(actor.action.phase, 2)) {
                            questNpc = 0;
                        } else {
                            questNpc = 73;
                        }

                        int npcState = questNpc;
                        if (isNotEqual(GameState.stage, npcState)) {
                            // Away from the npc stage, each call does one of three things: travel
                            // to lastDeliveryState; buy enough of item 7 to bring worldStatus up
                            // to 10 when range allows; or pick targetState through the menu. The
                            // method then returns.
                            if (isNotEqual(GameState.stage, lastDeliveryState)) {
                                super.travelTo(lastDeliveryState, -2, -1, -1);
                            } else if (isLess(World.worldStatus, 10)
                                    && isAtLeast(actor.range,
                                    300 * (10 - World.worldStatus))) {
                                World.setState(3, 0, 0);
                                Network.getInstance().buyItem(7, 1,
                                        10 - World.worldStatus);
                                Actions.waitReply();
                            } else {
                                World.setState(targetState, 0, 0);
                                Network.getInstance().sendMenuChoice(targetState, 0);
                                GameState.update();
                            }

                            return;
                        }

                        // Refills before fighting: item 16 when energy2 is below half of
                        // cellSize2, and item 17 when currentSpeed is below half of maxHealth.
                        // Both are skipped once energy2 reaches 0.
                        if (isLess(actor.energy2, actor.cellSize2 / 2)
                                && isPositive(actor.energy2)) {
                            actor.useItem(16);
                        }

                        if (isLess(actor.currentSpeed, actor.maxHealth / 2)
                                && isPositive(actor.energy2)) {
                            actor.useItem(17);
                        }

                        Actor bestImg;
                        int worldPenaltyHP;
                        // Only the first entry of World.actors is targeted, and only if it is not
                        // null.
                        if (isPositive(World.actors.size()) &&
                                isNotNull(bestImg = (Actor)
                                        World.actors.elementAt(0))) {
                            AnimatedSprite questX = currentSpell;
                            // The actor moves only when the target is outside the spell's offsetX
                            // or offsetY box. The x goal is clamped to mapWidth - 50 when the
                            // target lies at or past the map width.
                            if (!isAtMost(MathUtil.absValue(actor.posX - bestImg.posX),
                                    questX.offsetX) || isGreater(
                                    MathUtil.absValue(actor.posY - bestImg.posY),
                                    questX.offsetY)) {
                                if (isLess(bestImg.posX, GameState.mapWidth)) {
                                    worldPenaltyHP = bestImg.posX;
                                } else {
                                    worldPenaltyHP = GameState.mapWidth - 50;
                                }

                                Actor.moveToward(worldPenaltyHP, bestImg.posY);
                            }

                            // Both target lists are rebuilt on every call, with only the character
                            // list filled, so the attack hits exactly this one actor.
                            mobTargets.removeAllElements();
                            charTargets.removeAllElements();
                            charTargets.addElement(bestImg);
                            Network.getInstance().attack(mobTargets,
                                    charTargets, 1);
                            // The spell is recast only after durationMs has passed since
                            // startTime. compareLong gives -1, 0 or 1, so a non-negative result
                            // means the elapsed time is at least the duration. The restamp starts
                            // the next wait.
                            if (isNonNegative(compareLong(
                                    System.currentTimeMillis() - questX.startTime,
                                    questX.durationMs))) {
                                questX.startTime = System.currentTimeMillis();
                                questX.blinking = true;
                                actor.walkTo(World.skillTable[questX.definition.index],
                                        0);
                            }

                        }
                    }
                    break;
                }
                // Stage chain for ammo2 12. Phase 0 hunts on stage 3, and phases 1 to 3 upgrade
                // one item at stage 22 with stones.
                case 12: {
                    if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 3)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(3, -1, -1, -1);
                        }
                    } else {
                        // In phases 1 to 3, the item is first taken from its equipment slot (1, 9
                        // or 8), and hasMyItem records that. Otherwise it is looked up in the bag
                        // by the key chosen here. Above phase 3, item stays null and the branch
                        // only farms on stage 4 with key -1.
                        boolean hasMyItem = false;
                        int questNpc = -1;
                        PostItem item = null;
                        if (isEqual(actor.action.phase, 1)) {
                            hasMyItem = true;
                            // Rows 1 to 6 repeat the skillIds values, and row 0 holds 194. Indexed
                            // by context.count, which must be 0 to 6.
                            int[] quantities = new int[]{194, 94, 114, 99, 109, 105, 119};
                            questNpc = quantities[actor.context.count];
                            item = actor.effectSlots[1];
                            if (isNull(item)) {
                                hasMyItem = false;
                                item = Actor.findItem(questNpc);
                            }
                        } else if (isEqual(actor.action.phase, 2)) {
                            hasMyItem = true;
                            questNpc = 174;
                            item = actor.effectSlots[9];
                            if (isNull(item)) {
                                hasMyItem = false;
                                item = Actor.findItem(174);
                            }
                        } else if (isEqual(actor.action.phase, 3)) {
                            hasMyItem = true;
                            if (isEqual(actor.boxCount, 1)) {
                                questNpc = 124;
                            } else {
                                questNpc = 125;
                            }

                            item = actor.effectSlots[8];
                            if (isNull(item)) {
                                hasMyItem = false;
                                item = Actor.findItem(questNpc);
                            }
                        }

                        // Without the item, the branch hunts on stage 4 and picks up its key so it
                        // can be obtained.
                        if (isNull(item)) {
                            if (isEqual(GameState.stage, 4)) {
                                pickUp(questNpc);
                                attack(-1, 1);
                            } else {
                                travelTo(4, -1, -1, -1);
                            }

                        } else {
                            int need = 0;
                            int price = 0;
                            // The cost tables depend on the item flag, checked in the order
                            // pinned, visible, muted. An item with none of these flags keeps need
                            // and price at 0, so the budget test passes for non-negative totals.
                            // The stone loop then collects nothing, and the do-while sends one
                            // upgrade.
                            if (isNonZero(item.isPinned() ? 1 : 0)) {
                                need = World.upgradeValues[item.frame] / 2;
                                price = World.upgradePrices[item.frame];
                            } else if (isNonZero(item.isVisible() ? 1 : 0)) {
                                need = World.selectedUpgradeValues[item.frame] / 2;
                                price = World.selectedUpgradePrices[item.frame];
                            } else if (isNonZero(item.isMuted() ? 1 : 0)) {
                                need = World.fullUpgradeValues[item.frame] / 2;
                                price = World.fullUpgradePrices[item.frame];
                            }

                            // The same budget rule as case 13: twice the rounded-down half value
                            // against sumSlotWeights, and twice the price against range.
                            if (isAtMost(need << 1, Actor.sumSlotWeights()) &&
                                    !isGreater(price << 1, actor.range)) {
                                if (isNotEqual(GameState.stage, 22)) {
                                    travelTo(22, -2, -1, -1);
                                } else {
                                    // Only an item taken from an equipment slot has to be removed
                                    // first; a bag item is upgraded where it is.
                                    if (hasMyItem) {
                                        Network.getInstance().removeItem((int) item.data.type);
                                        Actions.waitReply();
                                    }

                                    int level = item.frame;
                                    World.setState(6, 0, 0);
                                    Actions.waitReply();
                                    World.selectedItem = item;
                                    int attempt = 0;

                                    while (isLess(attempt, 2)
                                            && isEqual(item.frame, level)) {
                                        World.pendingItems = new PostItem[18];
                                        int items = 0;
                                        int w = 0;

                                        // Stone gathering matches case 13: type 26 with id 0 to 3,
                                        // cleared from the bag so the second round cannot reuse
                                        // them.
                                        for (int r = 0;
                                             isLess(r, actor.bagItems.length)
                                                     && isLess(w, need);
                                             ++r) {
                                            PostItem stone;
                                            if (isNotNull(stone = actor.bagItems[r])
                                                    && isEqual(stone.data.type, 26)
                                                    && isAtMost(stone.data.id, 3)) {
                                                actor.bagItems[r] = null;
                                                World.pendingItems[items++] = stone;
                                                w += World.upgradeValues[stone.data.id];
                                            }
                                        }

                                        // Repeats every 3 seconds until pendingItems[0] is null,
                                        // as in case 13.
                                        do {
                                            Pause.sleep(3000L);
                                            Network.getInstance().upgradeItem(item,
                                                    World.pendingItems);
                                            Actions.waitReply();
                                        } while (!isNull(World.pendingItems[0]));

                                        ++attempt;
                                    }

                                    World.selectedItem = null;
                                    Network.getInstance().useItem(item.count);
                                    // A raised frame gets one more waitReply after the item is
                                    // used again.
                                    if (isGreater(item.frame, level)) {
                                        Actions.waitReply();
                                    }
                                }
                            } else if (isEqual(GameState.stage, 46)) {
                                pickUp(1);
                                attack(-1, 1);
                            } else {
                                travelTo(46, -1, -1, -1);
                            }

                        }
                    }
                    break;
                }
                // Stage chain for ammo2 11. Phase 0 hunts on stage 28, and phase 1 requests info
                // on every listed actor, then switches zone near npc 13.
                case 11:
                    if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 28)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(28, -1, -1, -1);
                        }
                    } else if (isEqual(actor.action.phase, 1)) {
                        Actor r;
                        for (int r1 = 0; isLess(r1, World.actors.size()); ++r1) {
                            if (isNotNull(r = (Actor) World.actors.elementAt(r1))) {
                                Network.getInstance().requestActorInfo(r.label);
                            }
                        }

                        // level starts as the zone index remembered in zoneId from earlier calls.
                        int level = this.zoneId;
                        World r3 = World.getInstance();
                        // The zone switch runs only when npc 13 is present and its kind is not 15.
                        // Otherwise zoneId follows the current GameState.lastIndex.
                        if (isNotNull(r = World.findNpc(13))
                                && isNotEqual(r.kind, 15)) {
                            // The actor moves only when npc 13 is more than 22 units away on
                            // either axis.
                            if (!isAtMost(Math.abs(r.posX - Actor.instance().posX), 22)
                                    || isGreater(Math.abs(r.posY - Actor.instance().posY),
                                    22)) {
                                Actor.moveToward(r.posX, r.posY);
                            }

                            Network.getInstance().requestZones();
                            Actions.waitReply();
                            int q = -1;
                            // An out-of-range level is normalised so that the scan below covers
                            // every other entry exactly once: negative becomes the last index, and
                            // too large becomes 0. An empty cooldowns array makes the modulo
                            // throw.
                            if (isNegative(level)) {
                                level = r3.cooldowns.length - 1;
                            } else if (isAtLeast(level, r3.cooldowns.length)) {
                                level = 0;
                            }

                            int best = 0;
                            int w = (level + 1) % r3.cooldowns.length;

                            // pick the busiest entry still below 20, scanning from the one after the current
                            while (isNotEqual(w, level)) {
                                if (isLess(r3.cooldowns[w], 20)
                                        && isGreater(r3.cooldowns[w], best)) {
                                    q = w;
                                    best = r3.cooldowns[w];
                                }

                                w = (w + 1) % r3.cooldowns.length;
                            }

                            // q is stored even when it is -1 and is then sent as the zone change.
                            // A call that does not take this branch resets zoneId to the current
                            // index.
                            this.zoneId = q;
                            Network.getInstance().changeZone(q, -1);
                            GameState.update();
                            Pause.sleep(100L);
                        } else {
                            this.zoneId = GameState.lastIndex;
                        }
                    }
                    break;
                // Stage chain for ammo2 10: phases 0, 1 and 2 hunt on stages 28, 4 and 46 with
                // attack ids 5, 6 and 7.
                case 10:
                    if (isZero(actor.action.phase)) {
                        if (isEqual(GameState.stage, 28)) {
                            pickUp(-1);
                            attack(5, 1);
                        } else {
                            travelTo(28, -1, -1, -1);
                        }
                    } else if (isEqual(actor.action.phase, 1)) {
                        if (isEqual(GameState.stage, 4)) {
                            pickUp(-1);
                            attack(6, 1);
                        } else {
                            travelTo(4, -1, -1, -1);
                        }
                    } else if (isEqual(actor.action.phase, 2)) {
                        if (isEqual(GameState.stage, 46)) {
                            pickUp(-1);
                            attack(7, 1);
                        } else {
                            travelTo(46, -1, -1, -1);
                        }
                    }
                    break;
                // Stage chain for ammo2 9. A non-zero context.count means hunting on stage 28.
                // Otherwise the slot row drives a one-time scripted exchange at stage kinds[slot].
                case 9:
                    if (isNonZero(actor.context.count)) {
                        if (isEqual(GameState.stage, 28)) {
                            pickUp(-1);
                            attack(-1, 1);
                        } else {
                            travelTo(28, -1, -1, -1);
                        }
                    } else if (isZero(this.slot)) {
                        World.showMessage("Hãy vào lớp!");
                        Settings.stopAuto();
                    } else {
                        // Example: slot 4 goes to stage 72, sets state 10 with flag 1, waits for
                        // item 109, and uses items 67 and 109.
                        int questNpc = kinds[this.slot];
                        if (isNotEqual(GameState.stage, questNpc)) {
                            travelTo(questNpc, -2, -1, -1);
                        } else {
                            PostItem item;
                            // Order matters: open state 5, use the type 22 and 27 items, unequip
                            // slot 1, then enter the slot's state and wait.
                            World.setState(5, 1, 0);

                            for (int i = 0;
                                 isLess(i, actor.bagItems.length); ++i) {
                                // The double negation means equality: items with type 22 or 27
                                // are used.
                                if (isNotNull(item = actor.bagItems[i]) &&
                                        (!isNotEqual(item.data.type, 22) ||
                                                isEqual(item.data.type, 27))) {
                                    Network.getInstance().useItem(item.count);
                                }
                            }

                            Pause.sleep(1000L);
                            if (isNotNull(item = actor.effectSlots[1])) {
                                Network.getInstance().unequipItem((short) item.data.type);
                                Actions.waitReply();
                            }

                            World.setState(delays[this.slot], 1, flags[this.slot]);

                            // Polls once a second with no limit until the item skillIds[slot]
                            // appears in the bag, so this call blocks until it does.
                            do {
                                Pause.sleep(1000L);
                            } while (!isNotNull(Actor.findItem(skillIds[this.slot])));

                            if (isNotNull(item = Actor.findItem(targetKeys[this.slot]))) {
                                Network.getInstance().useItem(item.count);
                            }

                            if (isNotNull(item = Actor.findItem(skillIds[this.slot]))) {
                                Network.getInstance().useItem(item.count);
                            }

                            Pause.sleep(1000L);
                            // After state 4 is set, matching items are stored, passing item.count
                            // as both arguments; then the exchange is confirmed and one reply is
                            // awaited.
                            World.setState(4, 0, 0);

                            // Items are stored if type is below 10, or equals 16 or 17, or if
                            // id is 23.
                            for (int i = 0;
                                 isLess(i, actor.bagItems.length); ++i) {
                                if (isNotNull(item = actor.bagItems[i]) &&
                                        (!isAtLeast(item.data.type, 10) ||
                                                !isNotEqual(item.data.type, 16) ||
                                                !isNotEqual(item.data.type, 17) ||
                                                isEqual(item.data.id, 23))) {
                                    Network.getInstance().storeItem(item.count, item.count);
                                }
                            }

                            Network.getInstance().confirm();
                            Actions.waitReply();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    public String toString() {
        return "Auto Nhiệm Vụ 20";
    }

    /**
     * Uses the same zoneLevel threshold of 20 at which case 16 starts using its book item.
     */
    public boolean isFinished(Actor actor) {
        return isAtLeast(actor.zoneLevel, 20);
    }

    /**
     * slot picks the row of the static tables that case 9 reads; 0 makes that case stop
     * automation.
     */
    public QuestTask(int slot) {
        // reset runs before slot is assigned.
        super.reset();
        this.slot = slot;
    }

    /**
     * Builds seven-entry tables whose row is chosen by slot (kinds, delays, flags, skillIds,
     * targetKeys) or by context.count (altKeys, fallbackKeys, and targetKeys too). kinds gives
     * stages 1, 72 and 27 for slot pairs, delays gives states 9 to 11, and flags alternates 0 and
     * 1 between odd and even slots.
     */
    public static void cinitclone() {
        initConstants();
        int[] kindTable = new int[7];
        kindTable[0] = 0;
        kindTable[1] = 1;
        kindTable[2] = 1;
        kindTable[3] = 72;
        kindTable[4] = 72;
        kindTable[5] = 27;
        kindTable[6] = 27;
        kinds = kindTable;
        int[] delayTable = new int[7];
        delayTable[0] = 0;
        delayTable[1] = 9;
        delayTable[2] = 9;
        delayTable[3] = 10;
        delayTable[4] = 10;
        delayTable[5] = 11;
        delayTable[6] = 11;
        delays = delayTable;
        int[] flagTable = new int[7];
        flagTable[0] = 0;
        flagTable[1] = 0;
        flagTable[2] = 1;
        flagTable[3] = 0;
        flagTable[4] = 1;
        flagTable[5] = 0;
        flagTable[6] = 1;
        flags = flagTable;
        int[] skillTable = new int[7];
        skillTable[0] = 0;
        skillTable[1] = 94;
        skillTable[2] = 114;
        skillTable[3] = 99;
        skillTable[4] = 109;
        skillTable[5] = 105;
        skillTable[6] = 119;
        skillIds = skillTable;
        // targetKeys, altKeys and fallbackKeys follow a shared stride: row n holds 40, 41 and 42
        // plus 9 times (n - 1), with -1 in row 0.
        int[] targetTable = new int[7];
        targetTable[0] = -1;
        targetTable[1] = 40;
        targetTable[2] = 49;
        targetTable[3] = 58;
        targetTable[4] = 67;
        targetTable[5] = 76;
        targetTable[6] = 85;
        targetKeys = targetTable;
        int[] altTable = new int[7];
        altTable[0] = -1;
        altTable[1] = 41;
        altTable[2] = 50;
        altTable[3] = 59;
        altTable[4] = 68;
        altTable[5] = 77;
        altTable[6] = 86;
        altKeys = altTable;
        int[] fallbackTable = new int[7];
        fallbackTable[0] = -1;
        fallbackTable[1] = 42;
        fallbackTable[2] = 51;
        fallbackTable[3] = 60;
        fallbackTable[4] = 69;
        fallbackTable[5] = 78;
        fallbackTable[6] = 87;
        fallbackKeys = fallbackTable;
    }

    static {
        // Registration runs first, then the tables are filled, so every table is set before any
        // instance exists.
        Static.regClass(29);
        cinitclone();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Returns the sign of a - b as -1, 0 or 1 without subtracting, so large values cannot
     * overflow.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Filled with 65 entries by initConstants, which cinitclone calls first.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[65];
        constants[0] = 20;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 9;
        constants[4] = 28;
        constants[5] = -1;
        constants[6] = -2;
        constants[7] = 5;
        constants[8] = 22;
        constants[9] = 27;
        constants[10] = 4;
        constants[11] = 10;
        constants[12] = 16;
        constants[13] = 17;
        constants[14] = 23;
        constants[15] = 6;
        constants[16] = 2;
        constants[17] = 46;
        constants[18] = 7;
        constants[19] = 13;
        constants[20] = 15;
        constants[21] = 3;
        constants[22] = 194;
        constants[23] = 94;
        constants[24] = 114;
        constants[25] = 99;
        constants[26] = 109;
        constants[27] = 105;
        constants[28] = 119;
        constants[29] = 174;
        constants[30] = 124;
        constants[31] = 125;
        constants[32] = 8;
        constants[33] = 18;
        constants[34] = 26;
        constants[35] = 56;
        constants[36] = 73;
        constants[37] = 300;
        constants[38] = 50;
        constants[39] = 29;
        constants[40] = 212;
        constants[41] = 30;
        constants[42] = 40;
        constants[43] = 213;
        constants[44] = 63;
        constants[45] = 47;
        constants[46] = 24;
        constants[47] = 72;
        constants[48] = 11;
        constants[49] = 49;
        constants[50] = 58;
        constants[51] = 67;
        constants[52] = 76;
        constants[53] = 85;
        constants[54] = 41;
        constants[55] = 59;
        constants[56] = 68;
        constants[57] = 77;
        constants[58] = 86;
        constants[59] = 42;
        constants[60] = 51;
        constants[61] = 60;
        constants[62] = 69;
        constants[63] = 78;
        constants[64] = 87;
    }

    public static void clears() {}
}
