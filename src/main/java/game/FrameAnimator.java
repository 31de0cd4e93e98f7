package game;

/**
 * Animates a sprite at a fixed origin. advanceFrame moves the frame on every call in state 0, and
 * on every second call in states 1 to 5. draw picks one of six World bullet images by state and
 * cuts the frame-th cell from a vertical strip. The static block fills constants before any
 * instance exists, and the field initializers read constants[0], so frame and tick start at 0. Any
 * other state neither advances nor draws.
 */
public final class FrameAnimator
{
  private static int[] constants;
  public int frame = constants[0];
  private int state;
  private int tick = constants[0];
  private int originX;
  private int originY;

  static {
    Static.regClass(33);
    cinitclone();
  }

  public static void cinitclone() {
    initConstants();
  }

  private static void initConstants() {
    constants = new int[] { 0, 1, 2, 3, 4, 5, 20, 33, 15, 14, 8 };
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static boolean isEqual(int left, int right) {
    return left == right;
  }

  private static boolean isNotEqual(int left, int right) {
    return left != right;
  }

  public final void advanceFrame() {
    if (isEqual(state, constants[1])) {
      // tick counts calls, and the frame grows only when tick is even: tick 1 leaves frame at 0,
      // tick 2 makes it 1.
      tick += constants[1];

      if (isZero(tick % constants[2]))
        frame += constants[1];
    }
    else if (isZero(state)) {
      frame += constants[1];
    }
    else if ((!isNotEqual(state, constants[2])) || (!isNotEqual(state, constants[3])) || (!isNotEqual(state, constants[4])) || (isEqual(state, constants[5]))) {
      tick += constants[1];

      if (isZero(tick % constants[2]))
        frame += constants[1];
    }
  }

  public final void draw(ScaledGraphics g) {
    // Cells are 3x3 in state 0 and 20x20 in state 1. State 2 uses cells 14 wide and 15 high,
    // states 3 and 4 use 8x8 cells (frame << 3 equals frame * 8), and state 5 uses 14x14. States 2
    // to 5 are drawn at origin plus (20, 4).
    if (isZero(state))
      g.drawRegion(World.bulletImageA, constants[0], frame * constants[3], constants[3], constants[3], constants[0], originX, originY, constants[0]);

    else if (isEqual(state, constants[1]))
      g.drawRegion(World.bulletImageB, constants[0], frame * constants[6], constants[6], constants[6], constants[0], originX, originY, constants[7]);

    else if (isEqual(state, constants[2]))
      g.drawRegion(World.bulletImageC, constants[0], frame * constants[8], constants[9], constants[8], constants[0], originX + constants[6], originY + constants[4], constants[6]);

    else if (isEqual(state, constants[3]))
      g.drawRegion(World.bulletImageD, constants[0], frame << constants[3], constants[10], constants[10], constants[0], originX + constants[6], originY + constants[4], constants[6]);

    else if (isEqual(state, constants[4]))
      g.drawRegion(World.bulletImageE, constants[0], frame << constants[3], constants[10], constants[10], constants[0], originX + constants[6], originY + constants[4], constants[6]);

    else if (isEqual(state, constants[5]))
      g.drawRegion(World.bulletImageF, constants[0], frame * constants[9], constants[9], constants[9], constants[0], originX + constants[6], originY + constants[4], constants[6]);
  }

  /**
   * The state chooses both the image and the pace of the animation.
   */
  public FrameAnimator(int originX, int originY, int state) {
    this.originX = originX;
    this.originY = originY;
    this.state = state;
  }

  public static void clears() {
  }

}
