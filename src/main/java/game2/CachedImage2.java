/*
 * Holds an image plus its creation and last-use times; a new instance stamps creation as now and
 * leaves the image null and last use at zero.
 */
package game2;

import javax.microedition.lcdui.Image;

public final class CachedImage2 {
   public long createdTime;
   public Image image;
   public long lastUsedTime;

   public static void cinitclone() {}

   public CachedImage2() {
      this.image = null;
      this.lastUsedTime = 0L;
      this.createdTime = System.currentTimeMillis();
   }

   public static void clears() {}

   static {
      Static.regClass(40);
      cinitclone();
   }
}
