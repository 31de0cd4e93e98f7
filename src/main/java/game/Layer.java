package game;

import javax.microedition.lcdui.Graphics;

/**
 * Input, update and paint callbacks that each subclass must implement.
 */
public abstract class Layer {
    protected abstract void onMove(int i, int j);

    protected abstract void onKey(int i);

    protected abstract void onUpdate();

    public static void cinitclone() {
    }

    protected abstract void onUpdate(int i);

    protected abstract void paint(Graphics graphics);

    protected abstract void onUpdate(int i, int j);

    protected abstract void onPress(int i, int j);

    public static void clears() {
    }

    static {
        Static.regClass(35);
        cinitclone();
    }
}
