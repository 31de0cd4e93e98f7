package game2;

/**
 * Holds the actor on a stored spot and repeatedly attacks nearby players of team 3. tick revives
 * when dead, travels to the task's map and zone when elsewhere, walks to Settings.pkX/pkY or
 * records the current position if none is stored, and once there sends one batched attack at most
 * every 300 ms, pings keepAlive and posts a chat line every 30 s. refresh fills missing Settings
 * values with defaults and must run before tick so mapId and zoneId are set.
 */
public final class AutoPkFight extends AbstractTask
{
  /**
   * Per instance, so each task paces its own 30 s chat line.
   */
  private long lastNotifyTime;
  /**
   * Static, so the 300 ms attack spacing is shared by every instance.
   */
  private static long lastFightTime;
  private static int[] consts;

  static
  {
    Static.regClass(89);
    cinitclone();
  }

  public final String toString()
  {
    return "Auto đánh pk";
  }

  protected final void tick()
  {
    int i3;
    if ((i3 = (AbstractTask.isDead() ? 1 : 0)) != 0)
    {
      AbstractTask.revive(consts[4] != 0);
      AbstractTask.pause(1500L);
    }
    else if ((this.mapId == Config.mapId) && (this.zoneId == Config.zoneId))
    {
      if ((Actor.instance().posX != Settings.pkX) || (Actor.instance().posY != Settings.pkY))
      {
        // A -1 in either coordinate means no spot is stored yet.
        if ((Settings.pkX != consts[0]) && (Settings.pkY != consts[0]))
        {
          Actor.scrollTo(Settings.pkX, Settings.pkY);
        }
        else
        {
          // no spot stored yet: remember the current position
          Settings.pkX = Actor.instance().posX;
          Settings.pkY = Actor.instance().posY;
        }

        // Waits 500 ms after each move so the next tick rechecks the position.
        AbstractTask.pause(500L);
      }
      else
      {
        if (System.currentTimeMillis() - lastFightTime >= 300L)
        {
          // collect nearby living players of the hostile team and attack them
          SyncVector localSyncVector1 = new SyncVector();
          Actor localActor;
          for (int i = consts[5]; i < World.players.size(); i++)
          {
            localActor = (Actor)World.players.elementAt(i);
            // A candidate must have positive animState2, be on team 3 and lie within 50 units of
            // the actor on both axes.
            if ((i3 = localActor.animState2 > 0 ? 1 : 0) == 0)
              continue;
            if ((i3 = localActor.team == consts[6] ? 1 : 0) == 0)
              continue;
            if ((i3 = Math.abs(Actor.instance().posX - localActor.posX) <= consts[7] ? 1 : 0) == 0)
              continue;
            if ((i3 = Math.abs(Actor.instance().posY - localActor.posY) <= consts[7] ? 1 : 0) == 0)
              continue;
            if ((i3 = localSyncVector1.size() <= AbstractTask.currentSpell.maxTargets ? 1 : 0) == 0)
              continue;
            localSyncVector1.addElement(localActor);
            i3 = localActor.animState2 > 0 ? 1 : 0; if (i3 == 0)
              continue;
            i3 = localActor.team == consts[6] ? 1 : 0; if (i3 == 0)
              continue;
            if ((i3 = Math.abs(Actor.instance().posX - localActor.posX) <= consts[7] ? 1 : 0) == 0)
              continue;
          }
          if (localSyncVector1.size() > 0)
          {
            SyncVector localSyncVector2 = new SyncVector();

            // One attack goes out per round, carrying every player collected and an empty
            // monster list.
            NetworkManager.getInstance().attack(localSyncVector2, localSyncVector1, consts[8]);
            lastFightTime = System.currentTimeMillis();
          }
        }
        Settings.keepAlive.ping();
        if (System.currentTimeMillis() - this.lastNotifyTime >= 30000L)
        {
          Settings.chat("chao e. a dung day tu chieu");
          this.lastNotifyTime = System.currentTimeMillis();
        }
      }
    }
    else
    {
      travelTo(this.mapId, this.zoneId, targetX, targetY);
    }
  }

  public final void refresh()
  {
    super.reset();
    // Any -1 among map and coordinates replaces all three with map 70 at (1500, 528).
    if ((Settings.pkMapId == consts[0]) || (Settings.pkX == consts[0]) || (Settings.pkY == consts[0]))
    {
      Settings.pkMapId = (short)consts[1];
      Settings.pkX = consts[2];
      Settings.pkY = consts[3];
    }

    this.mapId = Settings.pkMapId;
    // Uses fightZoneId, where AutoWaitPk uses waitZoneId.
    this.zoneId = Settings.fightZoneId;
    this.mapInfo = Config.getMapInfo(Settings.pkMapId);
  }

  private static void initConstants()
  {
    consts = new int[9];
    consts[0] = -1;
    consts[1] = 70;
    consts[2] = 1500;
    consts[3] = 528;
    consts[4] = 1;
    consts[5] = 0;
    consts[6] = 3;
    consts[7] = 50;
    consts[8] = 2;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }
}
