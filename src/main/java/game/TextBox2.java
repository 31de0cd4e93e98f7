/*
 * Shows a wrapped prompt above a single ChatModel input field, with an OK widget, an optional
 * widget from the caller and the field's cursor laid out along the bottom edge. The constructor
 * sizes the field to the screen once. setup clears the field, wraps the message and installs the
 * box as Clock.activeOverlay, and later frames forward keys and updates to the field.
 */
package game;

public final class TextBox2 extends AbstractActor {
  private static int[] constants;
  private String[] lines;
  public ChatModel box;
  /**
   * This field initializer reads constants, which the static initializer has already filled when
   * the class loaded; the margin is 40 px, cut to 10 on screens 176 px wide or less.
   */
  private int xPos = constants[0];

  public final void updateParts() {
    this.box.update();
    super.updateParts();
  }

  public final void draw(ScaledGraphics g) {
    Hud.drawTextBlock(g, this.xPos, Clock.screenHeight - constants[11] - Screen.baseY, Clock.screenWidth - (this.xPos << constants[5]), constants[12], this.lines, null);
    this.box.render(g);
    super.draw(g);
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  public static void initStatics() {
    initConstants();
  }

  private static void initConstants() {
    constants = new int[13];
    constants[0] = 40;
    constants[1] = 176;
    constants[2] = 54 ^ 60;
    constants[3] = 43;
    constants[4] = "  ".length();
    constants[5] = " ".length();
    constants[6] = 8882;
    constants[7] = 160;
    constants[8] = 26;
    constants[9] = 35;
    constants[10] = 88;
    constants[11] = 77;
    constants[12] = 69;
  }

  public TextBox2() {
    super();
    if (isAtMost(Clock.screenWidth, constants[1])) {
       this.xPos = constants[2];
    }

    this.box = new ChatModel();
    this.box.x = this.xPos + constants[2];
    this.box.y = Clock.screenHeight - Screen.maxWidth - constants[3];
    // Example: on a screen 240 wide with margin 40, x = 50 and width = 240 - 2·50 = 140, which
    // leaves equal gaps on both sides.
    this.box.width = Clock.screenWidth - constants[4] * (this.xPos + constants[2]);
    this.box.height = Screen.maxWidth + constants[4];
    this.box.wrapAround = constants[5] != 0;
    super.bodyPart = this.box.cursorItem;
  }

  public final void setup(String message, Widget headItem, int maxLength) {
    try {
       this.box.setText("");
       this.box.setMaxLength(maxLength);
       // Wraps to the same width that draw gives the text block: the screen minus both margins.
       this.lines = Font.defaultFont.wrapText(message, Clock.screenWidth - (this.xPos << constants[5]));
       super.legPart = new Widget(Strings.okLabel, Clock.instance, constants[6], (Widget[])null);
       super.headPart = headItem;
       if (isNotNull(super.legPart)) {
          // The parts sit 26 px above the bottom, around the screen centre at -160, -35 and +88;
          // bodyPart is the cursor item set in the constructor.
          super.legPart.posX = Clock.screenWidth / constants[4] - constants[7];
          super.legPart.posY = Clock.screenHeight - constants[8];
       }

       if (isNotNull(super.headPart)) {
          super.headPart.posX = Clock.screenWidth / constants[4] - constants[9];
          super.headPart.posY = Clock.screenHeight - constants[8];
       }

       if (isNotNull(super.bodyPart)) {
          super.bodyPart.posX = Clock.screenWidth / constants[4] + constants[10];
          super.bodyPart.posY = Clock.screenHeight - constants[8];
       }

       Clock.activeOverlay = this;
    } catch (Exception e) {
       e.printStackTrace();
    }

  }

  private static boolean isAtMost(int a, int b) {
    return a <= b;
  }

  public final void onKeyCode(int keyCode) {
    this.box.handleKey(keyCode);
    super.onKeyCode(keyCode);
  }

  public static void clearStatics() {
  }

  static {
    Static.regClass(93);
    initStatics();
  }
}
