package lib;

import javax.microedition.lcdui.Graphics;

/**
 * The program's canvas base over MIDP: paint and key events go on to the methods that the game's
 * canvas overrides; the pointer events keep their MIDP names.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {

    protected abstract void PAINT(Graphics g);

    protected void leyPressed(int keyCode) {
    }

    protected void leyReleased(int keyCode) {
    }

    protected final void paint(Graphics g) {
        PAINT(g);
    }

    protected final void keyPressed(int keyCode) {
        leyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        leyReleased(keyCode);
    }
}
