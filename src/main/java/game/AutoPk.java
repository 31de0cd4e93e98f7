package game;

public final class AutoPk extends AbstractTask {

  /**
   * Runs the base setup first, then settles the target spot. Any one of map, x or y equal to the
   * sentinel in constants[1] replaces all three with the defaults in constants[2..4], so a partly
   * set target is thrown away rather than mixed with defaults.
   */
  public final void loadAutoConfig() {
    super.init();

    // Fall back to the default spot when no target is configured
    if (!isNotEqualInt(Settings.targetMap, constants[1]) || !isNotEqualInt(Settings.pkX, constants[1]) || isEqualInt(Settings.pkY, constants[1])) {
      Settings.targetMap = (short) constants[2];
      Settings.pkX = constants[3];
      Settings.pkY = constants[4];
    }

    // The area id is taken from Settings.bag, not targetArea, which matches the area the second
    // phase of autoPkTick compares against.
    this.mapId = Settings.targetMap;
    mapLevel = GameConfig.lookupLevel(Settings.targetMap);
    this.areaId = Settings.bag;
  }

  /**
   * Static, so every instance shares it; it limits group sends to one every 300 ms and is reset to
   * zero by cinitclone.
   */
  private static long lastActionTime = 0L;
  /**
   * Per instance; it limits the on-spot message to once every 30 s.
   */
  private long lastWarnTime = 0L;

  /**
   * Does one step per call and returns after each action. The percent bound decides whether to
   * keep working or finish. Health at or below constants[5] with useAltMode off selects the first
   * phase, and anything else selects the second. Each phase first travels to the map, then walks
   * to the spot, then acts there.
   */
  protected final void autoPkTick() {

    long elapsed = isPositive(compareLong(Actor.instance().lastUpdate, 0L)) ?
        Actor.instance().lastUpdate : Actor.instance().fallbackTime;
    // Integer division truncates, so elapsed 31 on a scale of 200 gives 3100 / 200 = 15, which
    // still passes the bound when lastUpdate is positive.
    long percent = elapsed * 100L / World.mapScales[Actor.instance().worldIndex];

    // With a positive lastUpdate the task keeps going while |percent| is at most 15. Otherwise it
    // keeps going only while percent is 0. Anything else falls through to the finish block.
    if ((isPositive(compareLong(Actor.instance().lastUpdate, 0L)) && !isPositive(compareLong(Math.abs(percent), 15L)))
        || (isNotPositive(compareLong(Actor.instance().lastUpdate, 0L)) && !isPositive(compareLong(Math.abs(percent), 0L)))) {

      if (isAtMost(Actor.instance().healthLevel, constants[5]) && isZero(useAltMode ? 1 : 0)) {
        // A paused task is unpaused with the flag from constants[6], and the tick ends after a 1.5
        // s wait.
        if (isNonZero(isPaused() ? 1 : 0)) {
          setPaused((constants[6]) != 0);
          delay(1500L);
          return;
        }

        if (isEqualInt(GameConfig.currentMap, Settings.targetMap) && isEqualInt(GameConfig.currentArea, Settings.targetArea)) {
          if (isEqualInt(Actor.instance().posX, Settings.pkX) && isEqualInt(Actor.instance().posY, Settings.pkY)) {
            if (isNonNegative(compareLong(System.currentTimeMillis() - lastActionTime, 300L))) {
              SyncVector targets = new SyncVector();

              // Scanning starts at index constants[0] and takes actors with a positive animState2
              // within constants[7] on both axes. The size test runs before the add, so with
              // maxTargets 2 the sizes 0, 1 and 2 all pass and three actors can be collected.
              for (int i = constants[0]; i < World.actors.size(); ++i) {
                Actor actor = (Actor) World.actors.elementAt(i);

                if (isPositive(actor.animState2) &&
                    isAtMost(Math.abs(Actor.instance().posX - actor.posX), constants[7]) &&
                    isAtMost(Math.abs(Actor.instance().posY - actor.posY), constants[7]) && isAtMost(targets.size(), config.maxTargets)) {

                  targets.addElement(actor);

                  // Repeats the outer test, so it always holds here. Each collected actor
                  // therefore triggers a sendGroup carrying the list gathered so far.
                  if (isPositive(actor.animState2) &&
                      isAtMost(Math.abs(Actor.instance().posX - actor.posX), constants[7]) &&
                      isAtMost(Math.abs(Actor.instance().posY - actor.posY), constants[7])) {
                    NetworkManager.instance().sendGroup(new SyncVector(), targets, constants[8]);
                    lastActionTime = System.currentTimeMillis();
                  }
                }
              }
            }

            // The 100 ms wait happens on the spot even when the 300 ms throttle skipped the scan.
            delay(100L);
            return;
          }

          NetworkManager.instance().sendAction(constants[9]);

          // With no saved spot, the current position becomes the spot, so the next tick finds the
          // player already on it.
          if (isNotEqualInt(Settings.pkX, constants[1]) && isNotEqualInt(Settings.pkY, constants[1])) {
            Actor.scrollTo(Settings.pkX, Settings.pkY);
          } else {
            Settings.pkX = Actor.instance().posX;
            Settings.pkY = Actor.instance().posY;
          }

          delay(500L);
          return;
        }

        // Passes the sentinel for both coordinates, so only the map and area are requested.
        travelTo(Settings.targetMap, Settings.targetArea, constants[1], constants[1]);
        return;
      }

      // This value is only recomputed on ticks that skip the first phase. Once it is set, the
      // first phase stays off until a later tick sees health at or below constants[10] and picks
      // the low bit of constants[0] instead.
      useAltMode = ((isGreater(Actor.instance().healthLevel, (constants[10])) ? constants[6] : constants[0]) & 1) != 0;

      // Unlike the first phase, this unpause returns without any delay.
      if (isNonZero(isPaused() ? 1 : 0)) {
        setPaused((constants[6]) != 0);
        return;
      }

      if (isEqualInt(GameConfig.currentMap, Settings.targetMap) && !isNotEqualInt(GameConfig.currentArea, Settings.bag)) {
        if (isEqualInt(Actor.instance().posX, Settings.pkX) && !isNotEqualInt(Actor.instance().posY, Settings.pkY)) {
          // Standing on the spot, the controller idles, and the message repeats at most every 30
          // s.
          Settings.controller.idle();

          if (isNonNegative(compareLong(System.currentTimeMillis() - lastWarnTime, 30000L))) {
            Settings.showMessage("buon nhu cho can");
            lastWarnTime = System.currentTimeMillis();
          }

          return;
        }

        NetworkManager.instance().sendAction(constants[9]);

        if (isNotEqualInt(Settings.pkX, constants[1]) && isNotEqualInt(Settings.pkY, constants[1])) {
          Actor.scrollTo(Settings.pkX, Settings.pkY);
        } else {
          Settings.pkX = Actor.instance().posX;
          Settings.pkY = Actor.instance().posY;
        }

        delay(500L);
        return;
      }

      travelTo(Settings.targetMap, Settings.bag, constants[1], constants[1]);
      return;
    }

    // Reached when the percent bound fails. If a follow-up task is queued, it is handed to
    // Settings.pendingTask and the static field is cleared so it is queued only once. Otherwise
    // the global state is reset.
    NetworkManager.instance().sendAction(constants[0]);

    World.notify("Đã pk xong!!");

    if (isNotNull(nextTask)) {
      Audio.stop();
      Settings.pendingTask = nextTask;
      nextTask = null;
    } else {
      Settings.resetState();
    }

  }

  /**
   * Instance initializers run after the static block, so constants is already filled here.
   */
  private boolean useAltMode = constants[0] != 0;

  public final String toString() {
    return ("Auto pk âm");
  }

  /**
   * Static and shared; the finish block moves it into Settings.pendingTask.
   */
  public static AbstractTask nextTask = null;

  public static void clears() {
  }

  private static boolean isNegative(int value) {
    return value < 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static boolean isNotEqualInt(int left, int right) {
    return left != right;
  }

  private static boolean isNonNegative(int value) {
    return value >= 0;
  }

  private static boolean isEqualInt(int left, int right) {
    return left == right;
  }

  /**
   * Maps a long comparison to -1, 0 or 1, so the int sign helpers can test it.
   */
  private static int compareLong(long left, long right) {
    return left < right ? -1 : left == right ? 0 : 1;
  }

  private static boolean isNotPositive(int value) {
    return value <= 0;
  }

  private static boolean isAtMost(int left, int right) {
    return left <= right;
  }

  private static boolean isPositive(int value) {
    return value > 0;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isNotNull(Object value) {
    return value != null;
  }

  private static boolean isGreater(int left, int right) {
    return left > right;
  }

  static {
    Static.regClass(104);
    cinitclone();
  }

  /**
   * Rebuilds the constant table and resets the shared throttle. Calling it again restores these
   * statics to their start values.
   */
  public static void cinitclone() {
    initConstants();
    lastActionTime = 0;
  }

  /**
   * Declared without an initializer, so reaching this line during class initialization does not
   * undo the table the static block already built.
   */
  private static int[] constants;

  private static void initConstants() {
    constants = new int[11];

    constants[0] = (0xc1 ^ 0x81 ^ (2 ^ 0x4d)) & (0x83 ^ 0x99 ^ (0x39 ^ 0x2c) ^ -" ".length());
    constants[1] = -(" ".length());
    constants[2] = 0xcf ^ 0x89;
    constants[3] = -(~0x1440 & 0x7c64) & (~0x1000 & 0x7dff);
    constants[4] = ~0x18ac & 0x1abc;
    constants[5] = 157 + 148 - 249 + 110 ^ 155 + 26 - 23 + 14;
    constants[6] = " ".length();
    constants[7] = 0x64 ^ 0x76 ^ (0x42 ^ 0x62);
    constants[8] = "  ".length();
    constants[9] = "   ".length();
    constants[10] = 115 + 107 - 204 + 156 ^ 82 + 18 - 48 + 116;
  }
}
