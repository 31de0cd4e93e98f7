public final class BuffAbility extends AbstractTask
{
  private long lastActionTime= 0L;

  private boolean hsMode;

  private boolean buffed;

  private static int[] constants;

  static
  {
    // The static block fills the constants table before any instance exists; configure and update
    // index into it and would fail on a null array if this ran later.
    Static.regClass(179);
    cinitclone();
  }

  public final void configure(final int mapId, final int zoneId, final boolean buffed,
      final boolean hsMode)
  {
    super.reset();

    this.mapId= mapId;
    this.zoneId= zoneId;
    anyZone= MapState.isZoneless(mapId);
    this.buffed= buffed;
    this.hsMode= hsMode;
    // constants[0] is 1, so every configure leaves the task enabled.
    enabled= (constants[0]) != 0;
  }

  @Override
  public final void update()
  {
    Actor nearest;

    if (AbstractTask.isBlocked())
    {
      // constants[0] is 1, so the blocked flag stays set and update returns without acting for as
      // long as it is blocked.
      AbstractTask.setBlocked(constants[0] != 0);
      return;
    }

    if (mapId == MapState.currentMap
        && (MapState.isZoneless(mapId) || zoneId == MapState.currentZone))
    {
      final Actor activePlayer= Actor.instance();
      if (hsMode && (World.questSlots.size() > constants[0] || Settings.reviveNames
          .size() > 0) && activePlayer.stats.classId == constants[1])
      {
        for (int i= constants[2]; i < activePlayer.inventoryBag.size(); i++ )
        {
          final Spell spell= (Spell) activePlayer.inventoryBag.elementAt(i);

          if (spell != null && spell.graphic.kind == constants[3])
          {
            // Revives are rate-limited to one attempt per 3000 ms; lastActionTime moves only when
            // a revive is actually sent.
            if (System.currentTimeMillis() - lastActionTime > 3000L)
            {
              // revive a dead party member first
              for (int j= constants[2]; j < World.questSlots.size(); j++ )
              {
                final QuestSlot questSlot= (QuestSlot) World.questSlots.elementAt(j);

                // Skips the player's own slot (questId equal to armor), empty slots and targets
                // with animState2 above zero.
                if (questSlot.questId == activePlayer.armor || questSlot.target == null
                    || questSlot.target.animState2 > 0)
                {
                  continue;
                }

                final int saveX= activePlayer.posX;
                final int saveY= activePlayer.posY;

                final Actor questTarget= questSlot.target;

                // The 500 ms pause after scrolling lets the view settle before the death check is
                // repeated; the saved position is restored afterwards.
                Actor.scrollTo(questTarget.posX, questTarget.posY);
                Sleeper.sleep(500L);

                if (AbstractTask.isDead(questTarget))
                {
                  lastActionTime= System.currentTimeMillis();

                  NetworkManager.getInstance()
                      .sendRevive(questSlot.questId);

                  spell.startTime= System.currentTimeMillis();
                  spell.flashing= (constants[0]) != 0;
                  activePlayer.walkTo(World.skillTexts[spell.graphic.skillId], constants[2]);
                  Sleeper.sleep(1000L);
                }

                Actor.scrollTo(saveX, saveY);
                // Returns after the first candidate even if the recheck found it alive, so each
                // update tries at most one revive.
                return;
              }

              // then any dead player from the revive list
              for (int j= constants[2]; j < World.actors.size(); j++ )
              {
                final Actor target= (Actor) World.actors.elementAt(j);

                if (target == null || !AbstractTask.isDead(target)
                    || !Settings.isReviveTarget(target.label))
                {
                  continue;
                }

                final int saveX= activePlayer.posX;
                final int saveY= activePlayer.posY;

                Actor.scrollTo(target.posX, target.posY);
                Sleeper.sleep(500L);

                if (AbstractTask.isDead(target))
                {
                  lastActionTime= System.currentTimeMillis();

                  NetworkManager.getInstance()
                      .sendRevive(target.armor);

                  spell.startTime= System.currentTimeMillis();
                  spell.flashing= (constants[0]) != 0;
                  activePlayer.walkTo(World.skillTexts[spell.graphic.skillId], constants[2]);
                  Sleeper.sleep(1000L);
                }

                Actor.scrollTo(saveX, saveY);
                return;
              }
            }
            // Only the first spell of kind constants[3] is considered, whether or not the 3000 ms
            // gate has passed.
            break;
          }
        }
      }

      final Actor questChar= World.questSlots.size() > 0 ? (((QuestSlot) World.questSlots
          .firstElement()).target) : (null);

      nearest= questChar;

      if (buffed && doBusy() && nearest != null
          && activePlayer.stats.classId == constants[1])
      {
        for (int i= constants[2]; i < activePlayer.inventoryBag.size(); i++ )
        {
          final Spell spell= (Spell) activePlayer.inventoryBag.elementAt(i);

          // Skips spells already active, spells not of kind 2, skill ids 67 to 72 inclusive, and
          // skill 47 once the threshold is reached. For example, duration 200 and entryLimit 50
          // give 200 * 50 / 100 = 100; the division truncates toward zero.
          if (spell == null || spell.isActive()
              || spell.graphic.kind != constants[4]
              || spell.graphic.skillId >= constants[5] && spell.graphic.skillId <= constants[6]
              || spell.graphic.skillId == constants[7]
                  && nearest.animState2 >= nearest.duration * Actor.entryLimit / constants[8])
          {
            continue;
          }

          System.currentTimeMillis();

          for (int j= constants[2]; j < nearest.spriteList.size(); j++ )
          {
            nearest.spriteList.elementAt(j);
          }

          final int saveX= activePlayer.posX;
          final int saveY= activePlayer.posY;

          Actor.scrollTo(nearest.posX, nearest.posY);

          NetworkManager.getInstance()
              .selectSkill(spell.graphic.skillId);
          NetworkManager.getInstance()
              .castSelected();

          spell.startTime= System.currentTimeMillis();
          spell.flashing= (constants[0]) != 0;
          activePlayer.walkTo(World.skillTexts[spell.graphic.skillId], constants[2]);

          Sleeper.sleep(1000L);
          Actor.scrollTo(saveX, saveY);

          return;
        }
      }

      if (Settings.buffEnabled)
      {
        Actor target;
        // Target order: partner2 if its label is listed or it is reachable, otherwise findTarget
        // with -1, otherwise the fallback target.
        if (((target= activePlayer.partner2) == null
            || !PersistentStringList.contains(target.label)
                && !AbstractTask.canReach(activePlayer, target))
            && (target= findTarget(activePlayer, constants[9])) == null)
        {
          target= AbstractTask.findFallbackTarget(activePlayer);
        }

        // heal is 1 only when the chosen target's label is in PersistentStringList.
        int heal= target != null && PersistentStringList.contains(target.label)
            ? (constants[0])
            : (constants[2]);

        // With no target, the mode goes back to 0 once, and only if an earlier pass changed it.
        if (target == null && modeChanged)
        {
          NetworkManager.getInstance()
              .setMode(constants[2]);
          modeChanged= (constants[2]) != 0;
        }

        // The item check runs at most every 5000 ms from level 5 up; the timer resets even when
        // item 257 is not found.
        if (activePlayer.level >= constants[10]
            && System.currentTimeMillis() - lastItemUseTime > 5000L)
        {
          final Slot slot;
          if ((slot= Actor.findItemById(constants[11])) != null
              && slot.profile.itemId == constants[11])
          {
            NetworkManager.getInstance()
                .useItem(slot.index);
          }
          lastItemUseTime= System.currentTimeMillis();
        }

        if (target != null && target != null
            && !AbstractTask.isDead(target)
            && (heal != 0 || AbstractTask.canReach(activePlayer, target)))
        {
          final Spell spell;
          final int range;
          final int w;

          final Actor actor= target;

          spell= AbstractTask.currentSpell;

          if (heal != 0)
          {
            // Approach is throttled to once per 1500 ms and fires only when the horizontal gap
            // exceeds baseX + 30 or the vertical gap exceeds baseWidth + 30.
            if ((spell.graphic.kind == constants[0] || spell.graphic.kind == constants[12])
                && (TrigLookup.abs(activePlayer.posX - actor.posX) > spell.baseX + constants[13]
                    || TrigLookup.abs(activePlayer.posY - actor.posY) > spell.baseWidth
                        + constants[13])
                && System.currentTimeMillis() - lastApproachTime > 1500L)
            {
              AbstractTask.approach(actor);
              lastApproachTime= System.currentTimeMillis();
            }

            if (actor.attackTimer != activePlayer.armor && actor.team != constants[12])
            {
              modeChanged= (constants[0]) != 0;
              NetworkManager.getInstance()
                  .setMode(constants[12]);
            }
          }

          range= spell.baseX;
          w= spell.baseWidth;

          AbstractTask.mobTargets.removeAllElements();
          AbstractTask.charTargets.removeAllElements();
          AbstractTask.charTargets.addElement(actor);

          // The main target already counts toward spell.baseHeight, so at most baseHeight - 1
          // extra characters are added.
          for (int i= constants[2]; i < World.actors.size()
              && AbstractTask.mobTargets.size() + AbstractTask.charTargets.size() < spell.baseHeight; i++ )
          {
            final Actor tmp= (Actor) World.actors.elementAt(i);

            // The area test is inclusive on every side: the absolute x gap is at most range and
            // the absolute y gap is at most w.
            if (tmp.animState2 > 0
                && tmp.state != constants[14] && tmp.state != constants[10]
                && tmp.state != constants[15] && !tmp.equals(actor)
                && (tmp.team == constants[12]
                    || activePlayer.team == constants[12]
                    || tmp.team == constants[0] && activePlayer.team == constants[0]
                    || activePlayer.attackTimer >= 0 && activePlayer.attackTimer == tmp.armor
                    || activePlayer.cooldown >= 0 && activePlayer.cooldown == tmp.armor)
                && !Settings.isExcluded(tmp.label)
                && actor.posX - range <= tmp.posX
                && tmp.posX <= actor.posX + range
                && actor.posY - w <= tmp.posY
                && tmp.posY <= actor.posY + w)
            {
              AbstractTask.charTargets.addElement(tmp);
            }
          }

          NetworkManager.getInstance()
              .sendAttack(AbstractTask.mobTargets, AbstractTask.charTargets, constants[4]);

          // The attack is sent on every pass, but the effect restarts only after spell.lifetime
          // has elapsed.
          if (System.currentTimeMillis() - spell.startTime >= spell.lifetime)
          {
            spell.startTime= System.currentTimeMillis();
            spell.flashing= (constants[0]) != 0;
            if (!Settings.hideEffects)
            {
              activePlayer.walkTo(World.skillTexts[spell.graphic.skillId], constants[2]);
            }
          }

          lastCastTime= System.currentTimeMillis();
          return;
        }
      }

      return;
    }

    // Off the configured map or zone, the task passes -1 for both remaining attributes.
    setAttr(mapId, zoneId, constants[9], constants[9]);
  }

  @Override
  public final String toString()
  {
    if (buffed && hsMode)
    {
      return "Buff HS Xa";
    }
    if (hsMode)
    {
      return "HS" + "inh " + "Xa";
    }
    return "Buff " + "Xa";
  }

  private static void initConstants()
  {
    constants= new int[16];
    constants[0]= 1;
    constants[1]= 6;
    constants[2]= 0;
    constants[3]= 4;
    constants[4]= 2;
    constants[5]= 67;
    constants[6]= 72;
    constants[7]= 47;
    constants[8]= 100;
    constants[9]= -1;
    constants[10]= 5;
    constants[11]= 257;
    constants[12]= 3;
    constants[13]= 30;
    constants[14]= 14;
    constants[15]= 15;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }
}
