package lib;

import javax.microedition.midlet.MIDlet;

/** Hands on to the MIDP display of a MIDlet. */
public final class Display {

    public static javax.microedition.lcdui.Display getDisplay(MIDlet midlet) {
        return javax.microedition.lcdui.Display.getDisplay(midlet);
    }
}
