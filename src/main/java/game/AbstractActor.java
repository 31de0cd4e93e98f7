package game;

public abstract class AbstractActor
{
  Button bodySprite;
  Button tailSprite;
  Button headSprite;

  static {
    Static.regClass(91);
    cinitclone();
  }

  public static void cinitclone() {
  }

  // Marks the key slot that belongs to the given key code as pressed.
  public void onKeyPressed(int code) {
    // Each pair of codes maps to the same slot, and both the held and the pressed flags are set;
    // any other code changes nothing.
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

  public void update() {
    // Slot 5 drives bodySprite, slot 12 headSprite and slot 13 tailSprite. The pressed flag is
    // cleared before fire() so one press fires once.
    if (null != bodySprite && (Clock.keyPressed[5] || MenuState.canMove(bodySprite))) {
      Clock.keyPressed[5] = false;
      Clock.pressedKey = false;
      MenuState.pendingAction = -1;
      Clock.paused = false; 
      if (null != bodySprite)
        bodySprite.fire();

      MenuState.pendingAction = -1;
    }
    if (null != headSprite && (Clock.keyPressed[12] || MenuState.canMove(headSprite))) {
      Clock.keyPressed[12] = false;
      Clock.pressedKey = false;
      MenuState.pendingAction = -1;
      Clock.paused = false; 
      if (null != headSprite)
        headSprite.fire();

      MenuState.pendingAction = -1;
    }
    if (null != tailSprite && (Clock.keyPressed[13] || MenuState.canMove(tailSprite))) {
      Clock.keyPressed[13] = false;
      Clock.pressedKey = false;
      Clock.paused = false; 
      MenuState.pendingAction = -1;
      if (null != tailSprite)
        tailSprite.fire();

      MenuState.pendingAction = -1;
    }
    // Runs on every update, whether or not a button fired.
    Clock.tick();
    Clock.refresh();
  }
  
  public void draw(ScaledGraphics g) {
    // Cancels the current offset so the clip and separator start at the screen origin.
    g.translate(-g.getOffsetX(), -g.getOffsetY());
    g.setClip(0, 0, Clock.width, Clock.height);
    FrameRenderer.drawSeparator(g);
    FrameRenderer.drawItemSlots(g, headSprite, bodySprite, tailSprite);
  }

  public static void clears() {
  }

}
