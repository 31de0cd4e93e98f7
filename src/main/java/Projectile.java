/**
 * Moves one projectile per update call in two phases. While state is 1 to 3 it follows a falling
 * arc: gravity adds 2 per update and the horizontal speed is pulled back toward -2..2. Once the
 * vertical speed hits 6, it aims at targetX/targetY and switches to state 0 or 4. In any other
 * state it homes on the first actor in GameWorld.actors, recomputing its velocity every update,
 * and removes itself from GameWorld.projectiles once inside that actor's box. The static
 * initializer fills the constants and steps tables before any update.
 */
public final class Projectile
{
  /**
   * Values 1 to 3 select the arc branch. At the turn, state 2 becomes 0 and states 1 and 3 become
   * 4; both results select the homing branch.
   */
  private int state;
  /**
   * Passed as the second argument of cosMul and sinMul. It is set to 11 at the turn and raised by
   * one on each homing update.
   */
  private int angle;
  private static int[] constants;
  private int targetX;
  private int targetY;
  private int posX;
  private int posY;
  private int velocityX;
  private int velocityY;
  /**
   * Counts 1, 2, 3 and wraps to 0 when it reaches steps[0], which is 4.
   */
  private int phase;
  private static int[] steps;

  static {
    Static.regClass(48);
    cinitclone();
  }

  private static void initConstants()
  {
    constants = new int[10];
    constants[0] = 4;
    constants[1] = " ".length() + " ".length();
    constants[2] = -(" ".length() + " ".length());
    constants[3] = " ".length();
    constants[4] = 6;
    constants[5] = " ".length() & (" ".length() ^ -" ".length());
    constants[6] = 11;
    constants[7] = " ".length() + (" ".length() + " ".length());
    constants[8] = 10;
    constants[9] = 5;
  }

  private static boolean isEqual(int left, int right)
  {
    return left == right;
  }

  private static boolean isLess(int left, int right)
  {
    return left < right;
  }

  private static boolean isPositive(int value)
  {
    return 0 < value;
  }

  private static boolean isGreater(int left, int right) {
    return left > right;
  }

  public final void update()
  {
    // States 1 to 3: fall until the vertical speed reaches the threshold, then aim at the target
    if (isPositive(this.state) && isLess(this.state, constants[0])) {
      this.posX += this.velocityX;
      this.posY += this.velocityY;
      this.velocityY += constants[1];

      // Each update moves the horizontal speed one step back toward -2..2, so a speed of -5
      // becomes -4, -3, -2 and then stays there.
      if (isLess(this.velocityX, constants[2])) {
        this.velocityX += constants[3];
      }
      if (isGreater(this.velocityX, constants[1])) {
        this.velocityX -= constants[3];
      }
      // The test is for equality and the speed rises by 2, so it must land on 6 exactly: from -4
      // it goes -2, 0, 2, 4, 6 and turns on the fifth update.
      if (isEqual(this.velocityY, constants[4])) {
        if (isEqual(this.state, constants[1])) {
          this.state = constants[5];
        }
        else this.state = constants[0];

        this.angle = constants[6];
        this.velocityX = MathUtil.cosMul(MathUtil.atan2(this.targetX - this.posX, this.targetY - this.posY), this.angle);
        this.velocityY = MathUtil.sinMul(MathUtil.atan2(this.targetX - this.posX, this.targetY - this.posY), this.angle);
        return;
      }
    }
    else {
      // Home in on the first actor and disappear once inside its bounds
      Actor target = (Actor) GameWorld.actors.elementAt(constants[5]);
      this.targetX = target.posX;
      // The aim point is the actor's posY minus halfHeight. The hit test below reaches halfWidth
      // to each side of that point and halfHeight above and below it.
      this.targetY = target.posY - target.halfHeight;
      this.posX += this.velocityX;
      this.posY += this.velocityY;
      this.angle += constants[3];
      this.velocityX = MathUtil.cosMul(MathUtil.atan2(this.targetX - this.posX, this.targetY - this.posY), this.angle);
      this.velocityY = MathUtil.sinMul(MathUtil.atan2(this.targetX - this.posX, this.targetY - this.posY), this.angle);
      this.phase += constants[3];
      if (isEqual(this.phase, steps[constants[5]])) {
        this.phase = constants[5];
      }
      // All four comparisons are strict, so a projectile lying exactly on the box edge stays in
      // flight.
      if (isLess(this.posX, this.targetX + target.halfWidth) && isGreater(this.posX, this.targetX - target.halfWidth)
          && isLess(this.posY, this.targetY + target.halfHeight) && isGreater(this.posY, this.targetY - target.halfHeight)) {
        GameWorld.projectiles.removeElement(this);
      }
    }
  }

  public static void cinitclone()
  {
    initConstants();

    int[] spare = new int[constants[7]];
    spare[constants[5]] = constants[8];
    spare[constants[3]] = constants[9];
    spare[constants[1]] = constants[6];

    int[] spareCopy = new int[constants[7]];
    spareCopy[constants[5]] = constants[8];
    spareCopy[constants[3]] = constants[9];
    spareCopy[constants[1]] = constants[6];

    // Only this table is kept. Its first entry, 4, sets the length of the phase cycle.
    int[] table = new int[constants[7]];
    table[constants[5]] = constants[0];
    table[constants[3]] = constants[3];
    table[constants[1]] = constants[0];
    steps = table;
  }

  public static void clears()
  {
  }
}
