/*
 * Draws a three-slot soft-key bar (left, middle, right) along the bottom of the screen and turns
 * key presses and pointer taps on those slots into button fires. updateItems polls the key states
 * and canMove, and clears the input it uses before firing a button. canMove tests the pointer
 * against three rectangles whose size comes from the shared static offsets, and it records in
 * pendingAction which slot the pointer is over. While a chat session is active, a popup is open or
 * a text block is current, the buttons drawn or fired come from those objects instead of this
 * screen's own items. activate makes this screen the current one and hides the previous one.
 */
package game2;

import javax.microedition.lcdui.Canvas;

public class MenuState
{
    public static int offsetX;
    private static int[] constants;
    public static int offsetY;
    public Button middleItem;
    public static int pendingAction;
    public Button leftItem;
    public static int bottomY;
    public Button rightItem;

    static {
        Static.regClass(8);
        cinitclone();
    }
    
    // Tells whether the given soft-key button was activated by a pointer tap in its area.
    public static boolean canMove(final Button button) {
        // A null button is never activated; constants[4] is 0, so this returns false.
        if (isNull(button)) {
            return constants[4] != 0;
        }
        // A button with both position fields nonzero uses its own hit test. Only buttons with a
        // zero posX or posY fall through to the soft-key rectangles below.
        if (isNonZero(button.posX) && isNonZero(button.posY)) {
            return button.isHit();
        }
        // All three rectangles share y = screenHeight - offsetY - 5 and height offsetY + 10, and
        // each is offsetX wide. With a 240-wide screen and offsetX 70, the left slot starts at x
        // 0, the centre slot at (240 - 70) >> 1 = 85 and the right slot at 170.
        if (isNotNull(Game.popup)) {
            // While a popup is open, its body sprite uses the centre slot. pendingAction becomes 1
            // whenever the pointer is over that slot, even before release and whatever button is
            // being tested. True is returned only for the body sprite, after the pointer is
            // released and while a tap is still pending.
            if (isNotNull(((PopupScreen)Game.popup).bodySprite) && isNonZero(Game.isPointerInRect(Game.screenWidth - MenuState.offsetX >> constants[0], Game.screenHeight - MenuState.offsetY - constants[3], MenuState.offsetX, MenuState.offsetY + constants[8]) ? 1 : 0)) {
                MenuState.pendingAction = constants[0];
                if (isSame(button, ((PopupScreen)Game.popup).bodySprite) && isNonZero(Game.pointerReleased ? 1 : 0) && isNonZero(Game.tapPending ? 1 : 0)) {
                    return constants[0] != 0;
                }
            }
            // The popup's head sprite uses the left slot and sets pendingAction to 0.
            if (isNotNull(((PopupScreen)Game.popup).headSprite) && isNonZero(Game.isPointerInRect(constants[4], Game.screenHeight - MenuState.offsetY - constants[3], MenuState.offsetX, MenuState.offsetY + constants[8]) ? 1 : 0)) {
                MenuState.pendingAction = constants[4];
                if (isSame(button, ((PopupScreen)Game.popup).headSprite) && isNonZero(Game.pointerReleased ? 1 : 0) && isNonZero(Game.tapPending ? 1 : 0)) {
                    return constants[0] != 0;
                }
            }
            // The popup's middleItem uses the right slot and sets pendingAction to 2; the chat
            // session's send button also counts as a hit there.
            if (isNotNull(Game.popup.middleItem)) {
                if (isNonZero(Game.isPointerInRect(Game.screenWidth - MenuState.offsetX, Game.screenHeight - MenuState.offsetY - constants[3], MenuState.offsetX, MenuState.offsetY + constants[8]) ? 1 : 0)) {
                    MenuState.pendingAction = constants[9];
                    if ((!isDifferent(button, Game.popup.middleItem) || isSame(button, ChatSession.getInstance().sendButton)) && isNonZero(Game.pointerReleased ? 1 : 0) && isNonZero(Game.tapPending ? 1 : 0)) {
                        return constants[0] != 0;
                    }
                }
            }
        }
        else {
            // Without a popup, button identity is checked before the rectangle, so pendingAction
            // changes only for the slot of the button being tested: 0 for left, 2 for right and 1
            // for middle.
            if (isSame(button, ((MenuState)Game.currentScreen).leftItem) && isNonZero(Game.isPointerInRect(constants[4], Game.screenHeight - MenuState.offsetY - constants[3], MenuState.offsetX, MenuState.offsetY + constants[8]) ? 1 : 0)) {
                MenuState.pendingAction = constants[4];
                if (isNonZero(Game.pointerReleased ? 1 : 0) && isNonZero(Game.tapPending ? 1 : 0)) {
                    return constants[0] != 0;
                }
            }
            if (isSame(button, ((MenuState)Game.currentScreen).rightItem) && isNonZero(Game.isPointerInRect(Game.screenWidth - MenuState.offsetX, Game.screenHeight - MenuState.offsetY - constants[3], MenuState.offsetX, MenuState.offsetY + constants[8]) ? 1 : 0)) {
                MenuState.pendingAction = constants[9];
                if (isNonZero(Game.pointerReleased ? 1 : 0) && isNonZero(Game.tapPending ? 1 : 0)) {
                    return constants[0] != 0;
                }
            }
            // The centre slot also responds to any button while a text block is current.
            if (!isDifferent(button, Game.currentScreen.middleItem) || isNotNull(TextBlock.current)) {
                if (isNonZero(Game.isPointerInRect(Game.screenWidth - MenuState.offsetX >> constants[0], Game.screenHeight - MenuState.offsetY - constants[3], MenuState.offsetX, MenuState.offsetY + constants[8]) ? 1 : 0)) {
                    MenuState.pendingAction = constants[0];
                    if (isNonZero(Game.pointerReleased ? 1 : 0) && isNonZero(Game.tapPending ? 1 : 0)) {
                        return constants[0] != 0;
                    }
                }
            }
        }
        // Reached when no slot matched or the pointer has not yet been released, so the result is
        // false.
        return constants[4] != 0;
    }
    
    public void activate() {
        // Key and pointer state are cleared before the switch, so input left over from the
        // previous screen is not read by this one.
        Game.resetKeyStates();
        Game.resetPointerState();
        if (isNotNull(Game.currentScreen)) {
            Game.currentScreen.onHide();
        }
        // After onHide has run on the old screen, this one becomes current and the canvas is put
        // into full-screen mode.
        Game.currentScreen = this;
        ((Canvas)GameCanvas.instance).setFullScreenMode(constants[0] != 0);
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isDifferent(final Object o, final Object o2) {
        return o != o2;
    }
    
    public void updateItems() {
        // Key index 5, or a tap on the current screen's middle slot, triggers the middle slot.
        // Because of the ||, canMove is skipped while the key is down, so pendingAction is not
        // recomputed in that case. The key flag, pendingAction (set to -1) and tapPending are all
        // cleared before firing, so the same press is not handled again on the next poll.
        if (!isZero(Game.keyStates[constants[3]] ? 1 : 0) || isNonZero(canMove(Game.currentScreen.middleItem) ? 1 : 0)) {
            Game.keyStates[constants[3]] = (constants[4] != 0);
            MenuState.pendingAction = constants[5];
            Game.tapPending = (constants[4] != 0);
            if (isNotNull(this.middleItem)) {
                this.middleItem.fire();
            }
        }
        // Key index 12, or a left-slot tap, triggers the left slot. During an active chat the chat
        // back button fires instead, and leftItem is not fired at all.
        if (!isZero(Game.keyStates[constants[6]] ? 1 : 0) || isNonZero(canMove(((MenuState)Game.currentScreen).leftItem) ? 1 : 0)) {
            Game.keyStates[constants[6]] = (constants[4] != 0);
            MenuState.pendingAction = constants[5];
            Game.tapPending = (constants[4] != 0);
            if (isNonZero(ChatSession.getInstance().active ? 1 : 0)) {
                if (isNotNull(ChatSession.getInstance().backButton)) {
                    ChatSession.getInstance().backButton.fire();
                    "".length();
                    if (((0x4E ^ 0x46) & ~(0x53 ^ 0x5B)) != 0x0) {
                        return;
                    }
                }
            }
            else if (isNotNull(this.leftItem)) {
                this.leftItem.fire();
            }
        }
        // Key index 13, or a right-slot tap, triggers the right slot. During an active chat the
        // chat send button fires instead of rightItem.
        if (!isZero(Game.keyStates[constants[7]] ? 1 : 0) || isNonZero(canMove(((MenuState)Game.currentScreen).rightItem) ? 1 : 0)) {
            Game.keyStates[constants[7]] = (constants[4] != 0);
            MenuState.pendingAction = constants[5];
            Game.tapPending = (constants[4] != 0);
            if (isNonZero(ChatSession.getInstance().active ? 1 : 0)) {
                if (isNotNull(ChatSession.getInstance().sendButton)) {
                    ChatSession.getInstance().sendButton.fire();
                    return;
                }
            }
            else if (isNotNull(this.rightItem)) {
                this.rightItem.fire();
            }
        }
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public void onHide() {
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public void onShow() {
    }
    
    public void onKeyPressed(final int n) {
    }
    
    public static void cinitclone() {
        initConstants();
        // Reading ScaledGraphics.scale runs that class's static initializer, so scale is already
        // set (1 by default) when offsetX = 70 * scale is computed. offsetY starts at 22 until
        // updateOffsetY replaces it with 26 or 24. pendingAction starts at -1, outside the 0 to 2
        // slot values that canMove assigns.
        MenuState.bottomY = Fonts.main.getHeight() + constants[10];
        MenuState.offsetX = constants[11] * ScaledGraphics.scale;
        MenuState.offsetY = constants[12];
        MenuState.pendingAction = constants[5];
    }
    
    public void render(final ScaledGraphics scaledGraphics) {
        // Undoes the current translation (in scaled units), so the bar is drawn in absolute screen
        // coordinates.
        scaledGraphics.translate(-scaledGraphics.getOffsetX(), -scaledGraphics.getOffsetY());
        scaledGraphics.setClip(constants[4], constants[4], Game.screenWidth, Game.screenHeight + constants[0]);
        FrameRenderer.drawSeparator(scaledGraphics);
        // Text block first: a current text block fills only the middle slot, and an active chat
        // draws its back, cancel and send buttons. This screen's own buttons are drawn only when
        // neither applies, no popup is open and the input overlay is hidden; otherwise only the
        // separator appears.
        if (isNotNull(TextBlock.current)) {
            FrameRenderer.drawItemSlots(scaledGraphics, null, TextBlock.current.pendingAction, null);
        }
        else {
            if (isNonZero(ChatSession.getInstance().active ? 1 : 0)) {
                FrameRenderer.drawItemSlots(scaledGraphics, ChatSession.getInstance().backButton, ChatSession.getInstance().cancelButton, ChatSession.getInstance().sendButton);
                return;
            }
            if (isNull(Game.popup)) {
                if (isZero(Game.inputOverlay.shown ? 1 : 0)) {
                    FrameRenderer.drawItemSlots(scaledGraphics, this.leftItem, this.middleItem, this.rightItem);
                }
            }
        }
    }
    
    /**
     * This height feeds every hit rectangle in canMove, so the touch areas grow along with the
     * large soft keys.
     */
    public static void updateOffsetY() {
        if (isNonZero(Game.largeSoftkeys ? 1 : 0)) {
            MenuState.offsetY = constants[1];
        }
        else {
            MenuState.offsetY = constants[2];
        }
    }
    
    public static void clears() {
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static void initConstants() {
        (MenuState.constants = new int[13])[0] = " ".length();
        // Index 0 (1) and index 4 (0) serve as true and false, as the centre shift and as the x
        // origin. Index 3 (5) is both the middle key index and the rectangle's top pad. Index 8
        // pads the height, index 5 is the idle pendingAction, and indices 6 and 7 are the left and
        // right key indices.
        MenuState.constants[1] = 26;
        MenuState.constants[2] = 24;
        MenuState.constants[3] = 5;
        MenuState.constants[4] = 0;
        MenuState.constants[5] = -1;
        MenuState.constants[6] = 12;
        MenuState.constants[7] = 13;
        MenuState.constants[8] = 10;
        MenuState.constants[9] = "  ".length();
        MenuState.constants[10] = 8;
        MenuState.constants[11] = 70;
        MenuState.constants[12] = 22;
    }
}
