import javax.microedition.lcdui.Graphics;

/**
 * Base class for screens. Subclasses supply painting, key and pointer handlers, and onActivate.
 */
public abstract class BaseView {
    static {
        Static.regClass(35);
        cinitclone();
    }

    protected abstract void paint(Graphics g);

    public static void cinitclone()
    {
    }

    protected abstract void onPointerDrag(int x, int y);

    protected abstract void onPointerMove(int x, int y);

    protected abstract void onKeyRelease(int keyCode);

    protected abstract void onPointerPress(int x, int y);

    protected abstract void onActivate();

    protected abstract void onKeyPress(int keyCode);

    public static void clears()
    {
    }
}
