/*
 * Abstract screen base: subclasses draw through paint and receive key codes, pointer coordinates
 * and an activation call.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public abstract class BaseView
{
    static {
        Static.regClass(35);
        cinitclone();
    }
    
    protected abstract void paint(final Graphics p0);
    
    protected abstract void onKeyPress(final int p0);
    
    protected abstract void onPointerPress(final int p0, final int p1);
    
    protected abstract void onKeyRelease(final int p0);
    
    protected abstract void onPointerDrag(final int p0, final int p1);
    
    protected abstract void onPointerMove(final int p0, final int p1);
    
    protected abstract void onActivate();
    
    /**
     * Empty setup hook run by the static block after Static.regClass(35).
     */
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
