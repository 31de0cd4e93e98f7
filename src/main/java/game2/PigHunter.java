package game2;

/**
 * Hunts on map 74 while hitPoints equals 20 and task steps remain, and otherwise stops the
 * automation. Each tick revives if animState2 is non-positive, travels to map 74 when elsewhere,
 * then calls moveNear with (69, -1) and fightInRange with 221, and afterwards uses items 17 and 16
 * when cooldown4 or animState2 drops below a fixed fraction.
 */
public final class PigHunter extends AbstractTask
{
  private static int[] consts;

  static
  {
    Static.regClass(61);
    cinitclone();
  }

  public final String toString()
  {
    return "Đánh Heo";
  }

  protected final void tick()
  {
    Actor localActor;
    if ((localActor = Actor.instance()).animState2 <= 0)
    {
      AbstractTask.revive(consts[0] != 0);
      return;
    }
    // The last task step stops the routine because step must stay below steps.length - 1.
    if ((localActor.hitPoints == consts[1]) && (localActor.taskState.step < localActor.taskState.steps.length - consts[0]))
    {
      if (Config.mapId != consts[2])
      {
        travelTo(consts[2], consts[13], consts[4], consts[4]);
        return;
      }
      moveNear(consts[3], consts[4]);
      fightInRange(consts[5]);
      // Item 17 when cooldown4 is under half of animPhase2, e.g. below 50 for 100.
      if (Actor.instance().cooldown4 < Actor.instance().animPhase2 / consts[6])
        Actor.instance().removeItem(consts[7]);
      // Below three quarters of duration, item 16 is used unless a kind-21 effect still has 2 or
      // more seconds left.
      if (Actor.instance().animState2 < Actor.instance().duration * consts[8] / consts[9])
      {
        int i = (int)(System.currentTimeMillis() / 1000L);
        for (int i1 = consts[10]; i1 < Actor.instance().spriteList.size(); i1++)
        {
          SkillEffect2 localSkillEffect2 = (SkillEffect2)Actor.instance().spriteList.elementAt(i1);
          if ((localSkillEffect2.template.kind == consts[11]) && (localSkillEffect2.delay - (i - localSkillEffect2.rowIndex) >= consts[6]))
            return;
        }
        Actor.instance().removeItem(consts[12]);
      }
      return;
    }
    Settings.stopAuto();
  }

  public PigHunter()
  {
    super.reset();
  }

  private static void initConstants()
  {
    consts = new int[14];
    consts[0] = 1;
    consts[1] = 20;
    consts[2] = 74;
    consts[3] = 69;
    consts[4] = -1;
    consts[5] = 221;
    consts[6] = 2;
    consts[7] = 17;
    consts[8] = 3;
    consts[9] = 4;
    consts[10] = 0;
    consts[11] = 21;
    consts[12] = 16;
    consts[13] = -2;
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }
}
