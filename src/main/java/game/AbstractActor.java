package game;

/**
 * Turns key codes into slots of Clock's shared key arrays, and on each update uses the pressed
 * flags of slots 5, 12 and 13, or a pointer hit found by Screen.canMoveTo, to dispatch the head,
 * leg or body widget. draw paints those three widgets in screen space. onKeyCode must run before
 * updateParts for a press to count, because updateParts ends by clearing all keys and the pointer,
 * so a press it does not use is gone by the next update.
 */
public abstract class AbstractActor
{
  Widget headPart;
  Widget bodyPart;
  Widget legPart;

  static {
    Static.regClass(91);
    cinitclone();
  }

  public static void cinitclone() {
  }

  // Marks the key slot that belongs to the given key code as pressed.
  public void onKeyCode(int code) {
    // Two codes lead to each slot: for example -5 and 10 both mark slot 5, and -39 and -2 both
    // mark slot 8. Any code not listed changes nothing.
    switch (code) {
      case -39:
      case -2:
          Clock.keyHeld[8] = true;
          Clock.keyPressed[8] = true;
          break;
      case -38:
      case -1:

          Clock.keyHeld[2] = true;
          Clock.keyPressed[2] = true;
          break;

      case -22:
      case -7:
          Clock.keyHeld[13] = true;
          Clock.keyPressed[13] = true;
          break;

      case -21:
      case -6:
          Clock.keyHeld[12] = true;
          Clock.keyPressed[12] = true;
          break;

      case -5:
      case 10:
        Clock.keyHeld[5] = true;
        Clock.keyPressed[5] = true;
        break;

  
    }

  }  

  public void updateParts() {
    // Slot 5 drives headPart, slot 12 legPart and slot 13 bodyPart. The pressed flag is
    // cleared before dispatch() so one press fires once.
    if (null != headPart && (Clock.keyPressed[5] || Screen.canMoveTo(headPart))) {
      Clock.keyPressed[5] = false;
      Clock.tapPending = false;
      // selectedIndex is reset before dispatch and again after it, so a selection that dispatch
      // makes does not outlast this step.
      Screen.selectedIndex = -1;
      if (null != headPart)
        headPart.dispatch();

      Screen.selectedIndex = -1;
    }
    if (null != legPart && (Clock.keyPressed[12] || Screen.canMoveTo(legPart))) {
      Clock.keyPressed[12] = false;
      Clock.tapPending = false;
      Screen.selectedIndex = -1;
      if (null != legPart)
        legPart.dispatch();

      Screen.selectedIndex = -1;
    }
    if (null != bodyPart && (Clock.keyPressed[13] || Screen.canMoveTo(bodyPart))) {
      Clock.keyPressed[13] = false;
      Clock.tapPending = false;
      Screen.selectedIndex = -1;
      if (null != bodyPart)
        bodyPart.dispatch();

      Screen.selectedIndex = -1;
    }
    // These run even when nothing was dispatched, so presses on slots that updateParts does not
    // check, such as 8 or 2, are dropped here.
    Clock.clearKeys();
    Clock.clearPointer();
  }
  
  public void draw(ScaledGraphics g) {
    // Undoes the current translation so that drawing starts at the screen origin, and the clip
    // then covers the whole screen.
    g.translate(-g.getOffsetX(), -g.getOffsetY());
    g.setClip(0, 0, Clock.screenWidth, Clock.screenHeight);
    Hud.drawDivider(g);
    // The widgets are passed in the order leg, head, body.
    Hud.drawItemSlots(g, legPart, headPart, bodyPart);
  }

  public static void clears() {
  }

}
