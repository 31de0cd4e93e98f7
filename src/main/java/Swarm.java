/**
 * Drives one of two effects, chosen by the constructor. Built with a target, it is a single seeker
 * (state 1) that first rises above its start point, then closes on the target and removes itself
 * from GameWorld.swarms on contact or after a timeout. Built without a target, it is a group of
 * five particles (state 2) that drift upward while weaving around baseX; the whole group is
 * removed once any particle's y goes negative. draw picks one of two sprite ids by GameClock.ticks
 * to animate either form.
 */
public final class Swarm
{
  private int baseX;
  private int baseY;
  private int posX;
  private int posY;
  private int state;
  private int mode;
  /**
   * The seeker resets it to 100 on each rising update, then counts it down by one per chasing
   * update.
   */
  private int timer;
  private int[] xs;
  private int[] ys;
  private int[] dirs;
  private Actor target;
  private static int[] constants;

  static {
    Static.regClass(31);
    cinitclone();
  }

  private static void initConstants() {
    constants = new int[16];
    constants[0] = 40;
    constants[1] = 20;
    constants[2] = " ".length();
    constants[3] = " ".length() + " ".length();
    constants[4] = 5;
    constants[5] = 300;
    constants[6] = 0;
    constants[7] = 10;
    constants[8] = -" ".length();
    constants[9] = " ".length() + (" ".length() + " ".length());
    constants[10] = 100;
    constants[11] = 50;
    constants[12] = 4;
    constants[13] = -5;
    constants[14] = 1433;
    constants[15] = 1434;
  }

  private static boolean isEqual(int left, int right) {
    return left == right;
  }

  private static boolean isNull(Object value) {
    return value == null;
  }

  private static boolean isLess(int left, int right) {
    return left < right;
  }

  private static boolean isAtLeast(int left, int right) {
    return left >= right;
  }

  private static boolean isNegative(int value) {
    return 0 > value;
  }

  private static boolean isZero(int value) {
    return 0 == value;
  }

  private static boolean isGreater(int left, int right) {
    return left > right;
  }

  public final void update() {
    if (isEqual(this.state, constants[2])) {
      if (isNull(this.target)) {
        GameWorld.swarms.removeElement(this);
        return;
      }
      // Rise to the base height first, then chase the target
      if (isEqual(this.mode, constants[2])) {
        if (isGreater(this.posY, this.baseY)) {
          this.posY -= constants[3];
          // Adds 1, 0 or -1 as ticks % 3 runs through 0, 1, 2 for non-negative ticks, so the
          // seeker jitters sideways while it climbs.
          this.posX += constants[2] - GameClock.ticks % constants[9];
        }
        else {
          this.mode = constants[3];
        }
        this.timer = constants[10];
        return;
      }

      this.timer -= constants[2];

      // Both gaps must be at least 50 for the tenth-of-the-gap step; otherwise it closes a quarter
      // of the gap per update. With gaps of 200 and 80 it moves 20 and 8. Integer division means
      // gaps under 10, or under 4, give no step on that axis.
      if ((isAtLeast(MathUtil.abs(this.target.posX - this.posX), constants[11])) && (isAtLeast(MathUtil.abs(this.target.posY - this.posY), constants[11])))
      {
        this.posX += (this.target.posX - this.posX) / constants[7];
        this.posY += (this.target.posY - this.posY) / constants[7];
      }
      else {
        this.posX += (this.target.posX - this.posX) / constants[12];
        this.posY += (this.target.posY - this.posY) / constants[12];
      }

      // Once the countdown passes zero, the seeker sits at the target's mid-height while the timer
      // reads -1 to -5. It is removed at -6, on the 106th chasing update, unless it met the target
      // earlier.
      if (isNegative(this.timer)) {
        this.posX = this.target.posX;
        this.posY = (this.target.posY - this.target.height / constants[3]);
        if (isLess(this.timer, constants[13])) {
          GameWorld.swarms.removeElement(this);
          return;
        }
      } else if ((isLess(MathUtil.abs(this.target.posX - this.posX), constants[7])) && (isLess(MathUtil.abs(this.target.posY - this.posY), constants[7])))
      {
        GameWorld.swarms.removeElement(this);
        return;
      }
    }
    else if (isEqual(this.state, constants[3]))
    {
      for (int i = constants[6]; isLess(i, this.xs.length); i++) {
        // Each particle climbs by ticks % 5 per update, so its speed varies with the clock.
        this.ys[i] -= GameClock.ticks % constants[4];
        if (isEqual(this.dirs[i], constants[8]))
        {
          this.xs[i] -= constants[2];
        }
        else {
          this.xs[i] += constants[2];
        }
        // The direction flips once a particle reaches baseX - 20 or baseX + 20, which keeps it
        // weaving inside that band.
        if (!isGreater(this.xs[i], this.baseX - constants[1]) || isAtLeast(this.xs[i], this.baseX + constants[1])) {
          this.dirs[i] = (-this.dirs[i]);
        }

        // A single particle with negative y removes the whole group.
        if (isNegative(this.ys[i])) {
          GameWorld.swarms.removeElement(this);
        }
      }
    }
  }

  public static void cinitclone()
  {
    initConstants();
  }

  public final void draw(ScaledGraphics graphics)
  {
    if (isEqual(this.state, constants[2])) {
      // ticks % 5 of 3 or 4 shows sprite 1433, and 0 to 2 shows 1434, so the two frames alternate
      // in a 2:3 rhythm.
      if (isGreater(GameClock.ticks % constants[4], constants[3])) {
        Renderer.drawSprite(graphics, constants[14], this.posX, this.posY, constants[6], constants[9]);
        return;
      }
      Renderer.drawSprite(graphics, constants[15], this.posX, this.posY, constants[6], constants[9]);
      return;
    }
    // Any state other than 1 draws the particle arrays, which only the two-argument constructor
    // allocates.
    for (int i = constants[6]; isLess(i, this.xs.length); i++) if (isGreater(GameClock.ticks % constants[4], constants[3]))
    {
      Renderer.drawSprite(graphics, constants[14], this.xs[i], this.ys[i], constants[6], constants[9]);
    }
    else {
      Renderer.drawSprite(graphics, constants[15], this.xs[i], this.ys[i], constants[6], constants[9]);
    }
  }

  public static void clears()
  {
  }

  public Swarm(int x, int y, Actor target)
  {
    this.posX = x;
    this.posY = y;
    this.baseX = x;
    // baseY sits 20 plus nextRandom(40) above the start y, and the seeker rises until it reaches
    // that height.
    this.baseY = (y - (MathUtil.nextRandom(constants[0]) + constants[1]));

    this.mode = constants[2];
    this.state = constants[2];
    this.target = target;
  }

  public Swarm(int x, int y)
  {
    this.mode = constants[2];
    this.state = constants[3];

    this.baseX = x;
    this.baseY = y;

    this.xs = new int[constants[4]];
    this.ys = new int[constants[4]];
    this.dirs = new int[constants[4]];
    this.timer = constants[5];

    for (int i = constants[6]; isLess(i, this.xs.length); i++) {
      // Particles start spread between x - 20 and x + 20, the same band the update keeps them in,
      // and 10 above y.
      this.xs[i] = MathUtil.nextRandomRange(x - constants[1], x + constants[1]);

      this.ys[i] = (y - constants[7]);

      // Alternate the starting direction of the particles
      this.dirs[i] = (isZero(i % constants[3]) ? constants[2] : constants[8]);
    }
  }
}
