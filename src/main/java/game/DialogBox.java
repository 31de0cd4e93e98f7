/*
 * Presents a prompt message above two labelled ChatModel text fields and lets the user switch
 * which field gets input. setLabels lays out both fields beside a label column as wide as the
 * wider label. setup clears the fields, wraps the message and installs the dialog as
 * Clock.activeOverlay, and updateParts then tracks the selection each frame. The selected index is
 * shared by all of these: 0 routes keys, updates and the cursor part to firstBox, and any other
 * value routes them to secondBox.
 */
package game;

public final class DialogBox extends AbstractActor implements Handler {
  private static int[] constants;
  /**
   * 0 selects firstBox and nonzero selects secondBox; setLabels resets it to 0.
   */
  private int selected;
  private int xOffset;
  /**
   * Width of the wider label, by which both boxes are shifted right so that labels and fields line
   * up.
   */
  private int textWidth;
  private int lineCount;
  private String[] wrappedLines;
  public ChatModel secondBox;
  public ChatModel firstBox;

  private static boolean isZero(int value) {
    return value == 0;
  }

  public final void setLabels(String firstLabel, String secondLabel) {
    this.textWidth = isGreater(Font.defaultFont.stringWidth(firstLabel), Font.defaultFont.stringWidth(secondLabel)) ? Font.defaultFont.stringWidth(firstLabel) : Font.defaultFont.stringWidth(secondLabel);
    this.xOffset = constants[1];
    this.selected = constants[2];
    // Screens 176 px wide or less pull the side margin in from 40 to 10.
    if (isAtMost(Clock.screenWidth, constants[3])) {
       this.xOffset = constants[4];
    }

    // Example: on a screen 240 wide with a wider label of 30, x = 40+30+10 = 80 and width =
    // 240-80-30-20 = 110; the first box sits one line height plus 7 px above the second.
    this.firstBox.x = this.xOffset + this.textWidth + constants[4];
    this.firstBox.y = Clock.screenHeight - constants[5] * Screen.maxWidth - constants[6];
    this.firstBox.width = Clock.screenWidth - constants[5] * this.xOffset - this.textWidth - constants[7];
    this.firstBox.height = Screen.maxWidth + constants[5];
    this.firstBox.wrapAround = constants[8] != 0;
    this.firstBox.label = firstLabel;
    this.secondBox.x = this.xOffset + this.textWidth + constants[4];
    this.secondBox.y = Clock.screenHeight - Screen.maxWidth - constants[9];
    this.secondBox.width = Clock.screenWidth - constants[5] * this.xOffset - this.textWidth - constants[7];
    this.secondBox.height = Screen.maxWidth + constants[5];
    this.secondBox.label = secondLabel;
    // The cursor part starts on the first box, matching selected = 0.
    super.bodyPart = this.firstBox.cursorItem;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  public final void onKeyCode(int keyCode) {
    if (isZero(this.selected)) {
       this.firstBox.handleKey(keyCode);
    } else {
       this.secondBox.handleKey(keyCode);
    }

    super.onKeyCode(keyCode);
  }

  public DialogBox() {
    new Widget("", constants[0], (Widget[])null);
    this.firstBox = new ChatModel();
    this.secondBox = new ChatModel();
  }

  public final void draw(ScaledGraphics g) {
    // The block grows 13 px per wrapped line and is raised by the same amount, so its bottom edge
    // stays fixed; its width is the screen minus both margins.
    Hud.drawTextBlock(g, this.xOffset, Clock.screenHeight - constants[11] - Screen.baseY - this.lineCount * constants[12], Clock.screenWidth - (this.xOffset << constants[8]), constants[13] + this.lineCount * constants[12], this.wrappedLines, null);
    // The label plus ": " is drawn 5 px to the right of where the label column begins, which lies
    // textWidth + 5 left of the box.
    Font.defaultFont.drawString(g, (new StringBuffer(String.valueOf(this.firstBox.label))).append(": ").toString(), this.firstBox.x - this.textWidth - constants[14], this.firstBox.y + constants[14], constants[2]);
    this.firstBox.render(g);
    // Restores a full-screen clip after firstBox renders and before the second label is drawn.
    g.setClip(constants[2], constants[2], Clock.screenWidth, Clock.screenHeight);
    Font.defaultFont.drawString(g, (new StringBuffer(String.valueOf(this.secondBox.label))).append(": ").toString(), this.secondBox.x - this.textWidth - constants[14], this.secondBox.y + constants[14], constants[2]);
    this.secondBox.render(g);
    super.draw(g);
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  public static void initStatics() {
    initConstants();
  }

  private static void initConstants() {
    constants = new int[20];
    constants[0] = -16407 & 17406;
    constants[1] = 40;
    constants[2] = 0;
    constants[3] = 176;
    constants[4] = 36 ^ 46;
    constants[5] = "  ".length();
    constants[6] = 50;
    constants[7] = 20;
    constants[8] = " ".length();
    constants[9] = 43;
    constants[10] = "   ".length();
    constants[11] = 85;
    constants[12] = 13;
    constants[13] = 80;
    constants[14] = 5;
    constants[15] = 8;
    constants[16] = 160;
    constants[17] = 26;
    constants[18] = 35;
    constants[19] = 88;
  }

  /**
   * Wraps to the screen minus three margins using xOffset, which is 0 until setLabels runs, so
   * setLabels must come first to get the intended width; lineCount sets the block height in draw.
   */
  public final void setup(String message, Widget legItem, Widget headItem, int firstMaxLength, int secondMaxLength) {
    this.firstBox.setText("");
    this.firstBox.setMaxLength(firstMaxLength);
    this.secondBox.setText("");
    this.secondBox.setMaxLength(secondMaxLength);
    this.wrappedLines = Font.defaultFont.wrapText(message, Clock.screenWidth - this.xOffset * constants[10]);
    this.lineCount = Font.defaultFont.wrapLines(message, Clock.screenWidth - this.xOffset * constants[10]).size();
    super.legPart = legItem;
    super.headPart = headItem;
    Clock.activeOverlay = this;
  }

  private static boolean isAtMost(int a, int b) {
    return a <= b;
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  public final void updateParts() {
    // Key slot 2 selects the first field and slot 8 the second; if both are pressed, the second
    // wins.
    if (isNonZero(Clock.keyPressed[constants[5]] ? 1 : 0)) {
       this.selected = constants[2];
    }

    if (isNonZero(Clock.keyPressed[constants[15]] ? 1 : 0)) {
       this.selected = constants[8];
    }

    // Only the selected box wraps around and updates; the other keeps its state untouched.
    if (isZero(this.selected)) {
       this.firstBox.wrapAround = constants[8] != 0;
       this.secondBox.wrapAround = constants[2] != 0;
       super.bodyPart = this.firstBox.cursorItem;
       this.firstBox.update();
    } else {
       this.firstBox.wrapAround = constants[2] != 0;
       this.secondBox.wrapAround = constants[8] != 0;
       super.bodyPart = this.secondBox.cursorItem;
       this.secondBox.update();
    }

    // A released tap inside a box selects it only from the next frame, because the box update
    // above has already run; a tap inside both rectangles selects the second box.
    if (isNonZero(Clock.touchMode ? 1 : 0) && isNonZero(Clock.tapPending ? 1 : 0) && isNonZero(Clock.pointerReleased ? 1 : 0)) {
       if (isNonZero(Clock.isPointerIn(this.firstBox.x, this.firstBox.y, this.firstBox.width, this.firstBox.height) ? 1 : 0)) {
          this.selected = constants[2];
       }

       if (isNonZero(Clock.isPointerIn(this.secondBox.x, this.secondBox.y, this.secondBox.width, this.secondBox.height) ? 1 : 0)) {
          this.selected = constants[8];
       }
    }

    if (isNotNull(super.legPart)) {
       // All three parts sit 26 px above the bottom edge, spread around the screen centre at -160,
       // -35 and +88.
       super.legPart.posX = Clock.screenWidth / constants[5] - constants[16];
       super.legPart.posY = Clock.screenHeight - constants[17];
    }

    if (isNotNull(super.headPart)) {
       super.headPart.posX = Clock.screenWidth / constants[5] - constants[18];
       super.headPart.posY = Clock.screenHeight - constants[17];
    }

    if (isNotNull(super.bodyPart)) {
       super.bodyPart.posX = Clock.screenWidth / constants[5] + constants[19];
       super.bodyPart.posY = Clock.screenHeight - constants[17];
    }

    super.updateParts();
  }

  public final void handle(int command, Object payload) {
  }

  public static void clearStatics() {
  }

  static {
    // The constants must be filled at class load, because the constructor and the layout code read
    // them.
    Static.regClass(85);
    initStatics();
  }
}
