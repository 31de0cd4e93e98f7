/*
 * Image slot with a time in seconds that EffectCache uses to space out reload attempts.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class CacheEntry
{
    public long timestamp;
    public Image image;
    
    static {
        Static.regClass(68);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
