/*
 * Represents a tappable on-screen control. isHit tests the shared Clock pointer state against a
 * padded rectangle, activate turns a hit into fire, and paint draws either the icon or a normal or
 * pressed background with the label. fire sends the command and data to the button's own listener
 * when one is set, and otherwise to the World event dispatcher. Every constructor sizes the button
 * to MenuState.offsetX by offsetY. Constructors without coordinates leave posX at 0, so activate
 * ignores such buttons until a position is assigned.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class Button
{
    public int posX;
    public int posY;
    public String label;
    public int width;
    public int height;
    public Image icon;
    public boolean pressed;
    public String[] lines;
    public int command;
    public Object data;
    public ValueListener listener;
    
    static {
        Static.regClass(193);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    /**
     * Clears pressed first, so it is true only while the pointer is inside the rectangle grown by
     * 3 pixels on each side; for example, a 60x20 button at (10,10) accepts the area from (7,7)
     * with size 66x26. Returns true only when the fire key and selection flags are both set inside
     * that area.
     */
    public final boolean isHit() {
        this.pressed = false;
        if (Clock.contains(this.posX - 3, this.posY - 3, this.width + 6, this.height + 6)) {
            if (Clock.touched) {
                this.pressed = true;
            }
            if (Clock.fireKey && Clock.selected) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Requires a strictly positive position. A hit fires the command, then clears Clock.touched
     * and the pressed look.
     */
    public final void activate() {
        if (this.posX > 0 && this.posY > 0 && this.isHit()) {
            this.fire();
            Clock.touched = false;
            this.pressed = false;
        }
    }
    
    public Button(final String label, final int posX, final int posY) {
        this.posY = 0;
        this.width = MenuState.offsetX;
        this.height = MenuState.offsetY;
        this.pressed = false;
        this.label = label;
        this.command = 0;
        this.posX = posX;
        this.posY = posY;
    }
    
    public final void paint(final ScaledGraphics scaledGraphics) {
        // An icon replaces both background and label; its drawn position is offset from posX/posY
        // by half the image's width and height.
        if (null != this.icon) {
            scaledGraphics.drawImage(this.icon, this.posX + ScaledGraphics.getImageWidth(this.icon) / 2, this.posY + ScaledGraphics.getImageHeight(this.icon) / 2, 3);
            return;
        }
        if ("" != this.label) {
            if (!this.pressed) {
                scaledGraphics.drawImage(World.normalImage, this.posX, this.posY, 0);
            }
            else {
                scaledGraphics.drawImage(World.pressedImage, this.posX, this.posY, 0);
            }
        }
        // Drawn in every non-icon case, 36 pixels right and 6 down from the button origin.
        Font.defaultFont.drawText(scaledGraphics, this.label, this.posX + 36, this.posY + 6, 2);
    }
    
    public final void fire() {
        // A command of 0 or below makes the button inert. A listener takes priority, and the
        // global dispatcher is used only when none is set.
        if (this.command > 0) {
            if (null != this.listener) {
                this.listener.onMessage(this.command, this.data);
                return;
            }
            World.getEvents().dispatch(this.command, this.data);
        }
    }
    
    public Button(final String label, final int command) {
        this.posY = 0;
        this.width = MenuState.offsetX;
        this.height = MenuState.offsetY;
        this.pressed = false;
        this.label = label;
        this.command = command;
    }
    
    public Button(final String label, final int command, final Object o) {
        this.posY = 0;
        this.width = MenuState.offsetX;
        this.height = MenuState.offsetY;
        this.pressed = false;
        this.label = label;
        this.command = command;
        this.data = o;
    }
    
    public Button(final String label, final ValueListener listener, final int command, final Object o) {
        this.posY = 0;
        this.width = MenuState.offsetX;
        this.height = MenuState.offsetY;
        this.pressed = false;
        this.label = label;
        this.command = command;
        this.listener = listener;
        this.data = o;
    }
    
    /**
     * This is the only constructor that sets both a listener and a position, so buttons built with
     * it can be activated straight away when the coordinates are positive.
     */
    public Button(final String label, final ValueListener listener, final int command, final Object data, final int posX, final int posY) {
        this.posY = 0;
        this.width = MenuState.offsetX;
        this.height = MenuState.offsetY;
        this.pressed = false;
        this.label = label;
        this.command = command;
        this.listener = listener;
        // the data argument is stored
        this.data = data;
        this.posX = posX;
        this.posY = posY;
        this.width = MenuState.offsetX;
        this.height = MenuState.offsetY;
    }
    
    public static void clears() {
    }
}
