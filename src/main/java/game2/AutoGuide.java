package game2;

/**
 * Runs one step of an escort routine each time tick is called: off map 33 it travels there, and on
 * it, while hitPoints equals 17 and the task has steps left, it keeps close to the actor's partner
 * and casts a spell on a player or monster near that partner. The spell is currentSpell unless
 * Actor.hazard lets an inactive bag spell replace it. Players in World.players are tried before
 * monsters in World.monsters, and the shared AbstractTask target lists are cleared and refilled
 * before each attack. After casting it uses item 17 or 16 when cooldown4 or animState2 drops below
 * a percentage limit.
 */
public final class AutoGuide extends AbstractTask
{
  /**
   * Values indexed 0 to 14, filled by the static block before any tick runs; index 3 is the zero
   * start of every loop and index 0 is 1, used both as the true flag and as an offset.
   */
  private static int[] consts;

  static
  {
    Static.regClass(17);
    cinitclone();
  }

  public final String toString()
  {
    return "Dẫn trẻ";
  }

  private static void moveTo(Actor target)
  {
    // Scrolls the local actor to the target's position, focuses it, then waits 100 ms; a null
    // target does nothing.
    if (target != null)
    {
      Actor self = Actor.instance();
      Actor.scrollTo(target.posX, target.posY);
      self.focusTarget = target;
      Sleeper.sleep(100L);
    }
  }

  protected final void tick()
  {
    // A non-positive animState2 counts as down: revive and do nothing else this tick.
    if (Actor.instance().animState2 <= 0)
    {
      AbstractTask.revive(consts[0] != 0);
      return;
    }
    if (Config.mapId == consts[1])
    {
      Actor actor;
      // Continues only while hitPoints is exactly 17 and step is below steps.length - 1, so
      // reaching the last step ends the routine through stopAuto.
      if (((actor = Actor.instance()).hitPoints == consts[2]) && (actor.taskState.step < actor.taskState.steps.length - consts[0]))
      {
        if (actor.partner == null)
        {
          // No partner yet: send command (17, 0, 0) and wait 2 s before the next tick checks
          // again.
          World.sendCommand(consts[2], consts[3], consts[3]);
          Sleeper.sleep(2000L);
          return;
        }

        // Beyond 200 units from the partner, move onto it first, since the target searches below
        // measure distance from the partner.
        if (TrigLookup.distance(actor.posX, actor.posY, actor.partner.posX, actor.partner.posY) > consts[4])
        {
          moveTo(actor.partner);
        }

        Actor actor2 = Actor.instance();
        Spell spell3 = AbstractTask.currentSpell;
        int i;
        // Only when Actor.hazard is set can the bag replace currentSpell; otherwise spell3 stays
        // the task's current spell.
        if (Actor.hazard)
        {
          // prefer a usable skill whose effect is not active yet
          for (int k = consts[3]; k < actor2.inventoryBag.size(); k++)
          {
            Spell spell1;
            // A candidate must be inactive with graphic.delay 2; skill 47 also needs animState2
            // under entryLimit percent of duration, e.g. duration 1000 and entryLimit 50 give a
            // bar of 500.
            if (((spell1 = (Spell)actor2.inventoryBag.elementAt(k)) != null) && (!spell1.isActive()) && (spell1.graphic.delay == consts[5]) && ((spell1.graphic.skillId != consts[6]) || (actor2.animState2 < actor2.duration * Actor.entryLimit / consts[7])))
            {
              i = consts[3];
              for (int n = consts[3]; n < actor2.spriteList.size(); n++)
              {
                SkillEffect2 skillEffect2;
                if (((skillEffect2 = (SkillEffect2)actor2.spriteList.elementAt(n)) == null) || (skillEffect2.template.id != spell1.graphic.effectId))
                  continue;
                // A sprite already carrying this spell's effect id marks the spell as skipped.
                i = consts[0];
                break;
              }

              if (i != 0)
                continue;
              spell3 = spell1;
              Sleeper.sleep(500L);
              break;
            }
          }
        }

        cast:
        {
          // Delay-2 spells are cast on self with no target search, and this path always reaches
          // the cooldown stamp.
          if (spell3.graphic.delay == consts[5])
          {
            NetworkManager.getInstance().castOnSelf();
          }
          else
          {
            // a player close to the partner
            Actor actor1 = null;
            Actor self = Actor.instance();
            if (self.partner != null)
            {
              SyncVector syncVector = World.players;
              for (int i2 = consts[3]; i2 < syncVector.size(); i2++)
              {
                Actor candidate;
                // Skips states 14, 5 and 15; the team test passes when either side is team 3, both
                // are team 1, or the actor's non-negative attackTimer or cooldown equals the
                // candidate's armor.
                if (((candidate = (Actor)syncVector.elementAt(i2)) != null) && (candidate.state != consts[8]) && (candidate.state != consts[9]) && (candidate.state != consts[10])
                    && ((candidate.team == consts[11]) || (self.team == consts[11])
                      || ((candidate.team == consts[0]) && (self.team == consts[0]))
                      || ((self.attackTimer >= 0) && (self.attackTimer == candidate.armor))
                      || ((self.cooldown >= 0) && (self.cooldown == candidate.armor)))
                    && (TrigLookup.distance(candidate.posX, candidate.posY, self.partner.posX, self.partner.posY) < consts[4]))
                {
                  actor1 = candidate;
                  break;
                }
              }
            }

            if (actor1 != null)
            {
              // Steps toward the target only when it lies outside the spell's baseWidth by
              // baseHeight box around the actor.
              if ((TrigLookup.distance(actor1.posX, actor1.posY, actor2.partner.posX, actor2.partner.posY) < consts[4]) && ((TrigLookup.abs(actor2.posX - actor1.posX) > spell3.baseWidth) || (TrigLookup.abs(actor2.posY - actor1.posY) > spell3.baseHeight)))
              {
                moveTo(actor1);
              }

              NetworkManager.getInstance().selectSkill(spell3.graphic.skillId);
              // Emptying both shared lists first keeps targets from an earlier call out of this
              // attack.
              AbstractTask.targetMonsters.removeAllElements();
              AbstractTask.targetPlayers.removeAllElements();
              AbstractTask.targetPlayers.addElement(actor1);
              NetworkManager.getInstance().attack(AbstractTask.targetMonsters, AbstractTask.targetPlayers, consts[5]);
            }
            else
            {
              // otherwise a monster close to the partner
              Monster monster1 = null;
              Actor self2 = Actor.instance();
              if (self2.partner != null)
              {
                SyncVector monsters = World.monsters;
                for (int j = consts[3]; j < monsters.size(); j++)
                {
                  Monster candidate;
                  // Monsters need actionType above 0, an animPhase other than 0 or 1, and a
                  // distance under 200 from the partner.
                  if (((candidate = (Monster)monsters.elementAt(j)) != null) && (candidate.actionType > 0) && (candidate.animPhase != 0) && (candidate.animPhase != consts[0]) && (TrigLookup.distance(candidate.posX, candidate.posY, self2.partner.posX, self2.partner.posY) < consts[4]))
                  {
                    monster1 = candidate;
                    break;
                  }
                }
              }

              // With neither player nor monster found, leave the block without stamping the
              // spell's cooldown; the item checks below still run.
              if (monster1 == null)
                break cast;
              if ((TrigLookup.distance(monster1.posX, monster1.posY, actor2.partner.posX, actor2.partner.posY) < consts[4]) && ((TrigLookup.abs(actor2.posX - monster1.posX) > spell3.baseWidth) || (TrigLookup.abs(actor2.posY - monster1.posY) > spell3.baseHeight)))
              {
                approachMonster(monster1);
              }

              NetworkManager.getInstance().selectSkill(spell3.graphic.skillId);
              AbstractTask.targetMonsters.removeAllElements();
              AbstractTask.targetPlayers.removeAllElements();
              AbstractTask.targetMonsters.addElement(monster1);
              NetworkManager.getInstance().attack(AbstractTask.targetMonsters, AbstractTask.targetPlayers, consts[0]);
            }
          }

          // Once cooldownMs has passed since startTime, restart the timer and set flashing; the
          // label walk is skipped in silent mode.
          if (System.currentTimeMillis() - spell3.startTime >= spell3.cooldownMs)
          {
            spell3.startTime = System.currentTimeMillis();
            spell3.flashing = (consts[0] != 0);
            if (!Settings.silent)
            {
              actor2.walkTo(World.skillLabels[spell3.graphic.skillId], consts[3]);
            }
          }
        }

        // Uses item 17 when cooldown4 is below manaLimit percent of animPhase2.
        if (Actor.instance().cooldown4 < Actor.instance().animPhase2 * Actor.manaLimit / consts[7])
        {
          Actor.instance().removeItem(consts[2]);
        }
        if (Actor.instance().animState2 < Actor.instance().duration * Actor.entryLimit / consts[7])
        {
          int i3 = (int)(System.currentTimeMillis() / 1000L);
          for (int j = consts[3]; j < Actor.instance().spriteList.size(); j++)
          {
            SkillEffect2 skillEffect1;
            // rowIndex is taken as a start second; a kind-21 effect with 2 or more seconds left
            // ends the tick before item 16 is used, e.g. delay 30 started 27 s ago leaves 3.
            if (((skillEffect1 = (SkillEffect2)Actor.instance().spriteList.elementAt(j)).template.kind == consts[12]) && (skillEffect1.delay - (i3 - skillEffect1.rowIndex) >= consts[5]))
            {
              return;
            }
          }
          Actor.instance().removeItem(consts[13]);
        }
      }
      else
      {
        Settings.stopAuto();
      }
    }
    else
    {
      travelTo(consts[1], this.zoneId, consts[14], consts[14]);
    }
  }

  public AutoGuide()
  {
    super.reset();
    // Records the zone current at construction; travelTo uses it when the actor is off map 33.
    this.zoneId = Config.zoneId;
  }

  private static void initConstants()
  {
    consts = new int[15];
    consts[0] = 1;
    consts[1] = 33;
    consts[2] = 17;
    consts[3] = 0;
    consts[4] = 200;
    consts[5] = 2;
    consts[6] = 47;
    consts[7] = 100;
    consts[8] = 14;
    consts[9] = 5;
    consts[10] = 15;
    consts[11] = 3;
    consts[12] = 21;
    consts[13] = 16;
    consts[14] = -1;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }
}
