/*
 * A labelled timed effect whose mode decides how expiresAt is read. tick marks mode-1 entries
 * expired once the clock passes expiresAt. render draws either text alone (count -1) or a cached
 * icon beside text. While the icon is missing, it is loaded from DataStore and requested from the
 * server again at most once every 60 seconds.
 */
package game2;

public final class TimedBuff {
   public short slot;
   public short count;
   public boolean expired;
   public String label;
   /**
    * Holds an expiry time in milliseconds, except in mode 0, where the constructor overwrites it
    * with the raw duration argument; tick and the countdown text read it only in mode 1.
    */
   long expiresAt;
   private byte mode;
   private static int[] constants;

   static {
      Static.regClass(103);
      cinitclone();
   }

   public TimedBuff(short slot, short count, long duration, String label, byte mode) {
      // duration is in seconds, so 30 gives now + 30000 ms.
      this.expiresAt = System.currentTimeMillis() + duration * 1000;
      this.label = label;
      this.slot = slot;
      this.count = count;
      this.mode = mode;
      long absoluteTime;
      if(isZero((int)this.mode)) {
         absoluteTime = duration;
         this.expiresAt = absoluteTime;
      }
   }

   public final void tick() {
      // Only mode 1 (constants[1]) can expire. expired is set true once elapsed is zero or more,
      // and nothing here clears it.
      if(isEqual((int)this.mode, constants[1])) {
         long elapsed = System.currentTimeMillis() - this.expiresAt;
         if(isNonNegative(compareDurations(elapsed, 0)))
            this.expired = constants[1] != 0;
      }

   }

   public final void render(Graphics g, int x, int y) {
      // A count of -1 (constants[0]) selects text-only drawing; any other count draws the icon for
      // slot.
      if(isEqual((int)this.count, constants[0])) {
         if(isNotEqual((int)this.mode, constants[1])) {
            Font.shadow.drawString(g, this.label, x + constants[1], y + constants[1], constants[1]);
            Font.normal.drawString(g, this.label, x, y, constants[1]);
         } else {
            // The countdown shows only while the whole seconds left are above zero, so it
            // disappears during the final partial second.
            int secondsLeft = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
            if(isPositive(secondsLeft)) {
               Font.shadow.drawString(g, this.label + " : " + formatTime(secondsLeft), x - constants[2], y + constants[1], constants[1]);
               Font.normal.drawString(g, this.label + " : " + formatTime(secondsLeft), x - constants[3], y, constants[1]);
            }
         }
      } else {
         CachedImage2 cached;
         // The cache key is the slot number as a string. The entry is stored even when the image
         // fails to load, so later frames take the retry branch.
         if(isNull(cached = (CachedImage2)Renderer.imageCache.get(String.valueOf(this.slot)))) {
            cached = new CachedImage2();
            Renderer.imageCache.put(String.valueOf(this.slot), cached);
            cached.image = Decoder.createImage(DataStore.load(String.valueOf(this.slot)));
            if(isNull(cached.image)) {
               cached.lastRequest = System.currentTimeMillis();
               ActionSender.getInstance().requestImage(this.slot);
               return;
            }
         } else if(isNull(cached.image) && isPositive(compareTimes(System.currentTimeMillis() - cached.lastRequest, 60000L))) {
            cached.lastRequest = System.currentTimeMillis();
            ActionSender.getInstance().requestImage(this.slot);
         }

         if(isNonNull(cached) && isNonNull(cached.image)) {
            int secondsLeft;
            int textWidth;
            if(isZero((int)this.mode)) {
               textWidth = Font.shadow.stringWidth(this.label + " : ");
               // The icon sits to the left of the text, moved left by twice its width (a shift by
               // constants[1], which is 1) and down by a quarter of its height (constants[3] is
               // 4); constants[4], which is 0, is the anchor.
               g.drawImage(cached.image, x - textWidth - (cached.image.getWidth() << constants[1]), y + Graphics.getImageHeight(cached.image) / constants[3], constants[4]);
               Font.shadow.drawString(g, this.label, x - textWidth - (cached.image.getWidth() << constants[1]) + constants[1] + Graphics.getImageWidth(cached.image), y + constants[1] + Graphics.getImageHeight(cached.image) / constants[3], constants[4]);
               Font.normal.drawString(g, this.label, x - textWidth - (cached.image.getWidth() << constants[1]) + Graphics.getImageWidth(cached.image), y + Graphics.getImageHeight(cached.image) / constants[3], constants[4]);
            } else if(isEqual((int)this.mode, constants[1])) {
               secondsLeft = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
               textWidth = Font.shadow.stringWidth(formatTime(secondsLeft) + ":");
               g.drawImage(cached.image, x - textWidth - (cached.image.getWidth() << constants[1]), y + Graphics.getImageHeight(cached.image) / constants[3], constants[4]);
               Font.shadow.drawString(g, " : " + formatTime(secondsLeft), x - textWidth - (cached.image.getWidth() << constants[1]) + constants[1] + Graphics.getImageWidth(cached.image), y + constants[1] + Graphics.getImageHeight(cached.image) / constants[3], constants[4]);
               Font.normal.drawString(g, " : " + formatTime(secondsLeft), x - textWidth - (cached.image.getWidth() << constants[1]) + Graphics.getImageWidth(cached.image), y + Graphics.getImageHeight(cached.image) / constants[3], constants[4]);
            }

         }
      }
   }

   /**
    * compareDurations and compareTimes both return -1, 0 or 1 in the manner of Long.compare.
    */
   private static int compareDurations(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   private static int compareTimes(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   private static String formatTime(int sec) {
      // Example: 3725 gives s=5, m=2, h=1 and returns "1:2"; 125 gives "2:5"; 42 gives "42"; -5
      // gives "0:-5". Fields are not zero-padded, and seconds are dropped once hours appear.
      int s = sec % constants[5];
      int m = (sec /= constants[5]) % constants[5];
      int h = sec / constants[5];
      return isPositive(h) ? h + ":" + m : (isPositive(m) ? m + ":" + s : (isNegative(s) ? "0:" + s : String.valueOf(s)));
   }

   private static void initConstants() {
      constants = new int[6];
      // Evaluates to -1. The remaining constants are 1, 5, 4 (134 ^ 130), 0 and 60.
      constants[0] = -" ".length();
      constants[1] = " ".length();
      constants[2] = 5;
      constants[3] = 134 ^ 130;
      constants[4] = 0;
      constants[5] = 60;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   private static boolean isNonNull(Object obj) {
      return obj != null;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   public static void clears() {
   }

}
