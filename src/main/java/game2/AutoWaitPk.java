package game2;

/**
 * Keeps the actor standing on the stored spot without attacking: it revives when dead, travels to
 * the configured map and zone, walks to Settings.pkX/pkY or records the current spot when none is
 * stored, then pings keepAlive and sends a chat line every 30 s. refresh supplies the map, zone
 * and default spot and must run before tick.
 */
public final class AutoWaitPk extends AbstractTask
{
  private long lastNotifyTime;
  private static int[] consts;

  static
  {
    Static.regClass(150);
    cinitclone();
  }

  public final String toString()
  {
    return "Auto đứng chờ pk";
  }

  protected final void tick()
  {
    int i;
    if ((i = (AbstractTask.isDead() ? 1 : 0)) != 0)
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

        AbstractTask.pause(500L);
      }
      else
      {
        Settings.keepAlive.ping();
        if (System.currentTimeMillis() - this.lastNotifyTime >= 30000L)
        {
          Settings.chat("chao a. e dung day tu chieu");
          this.lastNotifyTime = System.currentTimeMillis();
        }
      }
    }
    else
    {
      travelTo(this.mapId, this.zoneId, targetX, targetY);
    }
  }

  public AutoWaitPk()
  {
    super();
  }

  public final void refresh()
  {
    super.reset();
    // A -1 in any of the three settings resets all of them to map 70 at (1500, 528).
    if ((Settings.pkMapId == consts[0]) || (Settings.pkX == consts[0]) || (Settings.pkY == consts[0]))
    {
      Settings.pkMapId = (short)consts[1];
      Settings.pkX = consts[2];
      Settings.pkY = consts[3];
    }

    this.mapId = Settings.pkMapId;
    // Uses waitZoneId rather than the fight zone.
    this.zoneId = Settings.waitZoneId;
    this.mapInfo = Config.getMapInfo(Settings.pkMapId);
  }

  private static void initConstants()
  {
    consts = new int[5];
    consts[0] = -1;
    consts[1] = 70;
    consts[2] = 1500;
    consts[3] = 528;
    consts[4] = 1;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }
}
