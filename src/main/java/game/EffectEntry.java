/*
 * Pairs a decoded effect Image with a timestamp. EffectCache stores the timestamp in whole seconds
 * to space out repeated lookups.
 */
package game;

import javax.microedition.lcdui.Image;

public final class EffectEntry {
    public static void cinitclone() {
    }

    public long timestamp;

    public Image image;

    public static void clears() {
    }

    static {
        Static.regClass(68);
        cinitclone();
    }
}
