/*
 * Abstract base for a screen layer with no state of its own. Subclasses implement painting, a
 * per-tick update, key press and release, and pointer press, drag and release. Loading it
 * registers id 35 with Static.
 */
package game;

import javax.microedition.lcdui.Graphics;

public abstract class Layer {
    protected abstract void onPointerDragged(int x, int y);

    protected abstract void onKeyPressed(int keyCode);

    protected abstract void onUpdate();

    public static void cinitclone() {
    }

    protected abstract void onKeyReleased(int keyCode);

    protected abstract void paint(Graphics graphics);

    protected abstract void onPointerReleased(int x, int y);

    protected abstract void onPointerPressed(int x, int y);

    public static void clears() {
    }

    static {
        Static.regClass(35);
        cinitclone();
    }
}
