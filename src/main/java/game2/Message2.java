/*
 * Holds one record's state (a header ItemDef, a status code, timing values and a list of
 * VersionLabel entries) and answers questions about it. Most predicates compare status or the
 * header's category with values from a constants table that the static initializer builds once, so
 * that table must exist before any instance is made or any method runs. copy duplicates the entry
 * list label by label, which lets withOffset rescale values on the copy without touching the
 * original. getDurationText and getDateText both format age, one as a span and one as a date in
 * GMT+7.
 */
package game2;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class Message2 {
   /**
    * Instance initializers like this read constants; this works only because the static block
    * fills the table before any constructor runs. ready starts false.
    */
   public boolean ready = constants[0] != 0;
   /**
    * Supplies the category and tier that the category predicates and getTier read. Those methods
    * dereference it, so it must be set before they are called.
    */
   public ItemDef header;
   private int seed;
   public int type;
   private int extra;
   public int rank;
   public int group;
   public int status;
   public boolean active;
   public int level;
   /**
    * Milliseconds. getDurationText reads it as a span and getDateText as an epoch timestamp.
    * resetAge clears it outside categories 29 to 33.
    */
   public long age;
   public long deadline = 0L;
   public int lives;
   public long lastUpdate;
   public boolean selected;
   public int index;
   public boolean dirty;
   public int total;
   public int offset;
   public int size;
   public int mode;
   public int slot;
   public long lastSeen;
   public boolean enabled;
   /**
    * Holds VersionLabel elements. Every method that reads the list casts each element, and each
    * one treats a null list as empty.
    */
   public SyncVector entries;
   public int priority;
   public Image icon;
   public FrameSet owner;
   /**
    * Lookup table filled by initConstants. An index differs from its value (for example
    * constants[12] is 15), so trace indices through initConstants.
    */
   private static int[] constants;

   static {
      Static.regClass(25);
      // Must run before any instance exists, since field initializers and the constructor read
      // constants.
      cinitclone();
   }

   public static void clears() {
   }

   public static void cinitclone() {
      initConstants();
   }

   /**
    * Starts with active and dirty false, level 0 and both timestamps at 0. Every other int keeps
    * the Java default of 0.
    */
   public Message2() {
      this.lastSeen = 0L;
      this.active = constants[0] != 0;
      this.dirty = constants[0] != 0;
      this.level = constants[0];
      this.lastUpdate = 0L;
   }

   /**
    * The header and each label's info are shared references. Each VersionLabel is new, though, so
    * later value edits on the copy leave this object's labels alone. Fields not copied here, such
    * as level, index, deadline and icon, keep the constructor's defaults.
    */
   public final Message2 copy() {
      Message2 result = new Message2();
      result.header = this.header;
      if (isNotNull(this.entries)) {
         result.entries = new SyncVector();

         for (int i = constants[0]; isLess(i, this.entries.size()); i++) {
            VersionLabel label = new VersionLabel();
            label.info = ((VersionLabel)this.entries.elementAt(i)).info;
            label.value = ((VersionLabel)this.entries.elementAt(i)).value;
            result.entries.addElement(label);
         }
      }

      result.type = this.type;
      result.seed = this.seed;
      result.rank = this.rank;
      result.group = this.group;
      result.age = this.age;
      result.selected = this.selected;
      result.lives = this.lives;
      result.offset = this.offset;
      result.size = this.size;
      result.mode = this.mode;
      result.total = this.total;
      result.extra = this.extra;
      result.priority = this.priority;
      result.status = this.status;
      result.enabled = this.enabled;
      return result;
   }

   /**
    * True when status is 2, 6, 8, any value from 16 through 29, or 34, with each index resolved
    * through initConstants. Every other status gives false.
    */
   public final boolean isListedStatus() {
      if (notEqual(this.status, constants[15]) && notEqual(this.status, constants[16]) && notEqual(this.status, constants[17]) && notEqual(this.status, constants[18])
            && notEqual(this.status, constants[19]) && notEqual(this.status, constants[20]) && notEqual(this.status, constants[21]) && notEqual(this.status, constants[32])
            && notEqual(this.status, constants[33]) && notEqual(this.status, constants[26]) && notEqual(this.status, constants[22]) && notEqual(this.status, constants[13])
            && notEqual(this.status, constants[14]) && notEqual(this.status, constants[6]) && notEqual(this.status, constants[29]) && notEqual(this.status, constants[2])
            && notEqual(this.status, constants[4]) && !isEqual(this.status, constants[28])) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   public final boolean isStatus7Or9() {
      if (notEqual(this.status, constants[3]) && !isEqual(this.status, constants[5])) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   public final boolean isCategory0To15() {
      // Inclusive range 0 to 15. It reads header, so a null header throws NullPointerException.
      if (isNonNegative(this.header.category) && isAtMost(this.header.category, constants[12])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isCategory29To33() {
      // Inclusive at both ends: categories 29 and 33 both return true.
      if (isAtMost(constants[26], this.header.category) && isAtMost(this.header.category, constants[27])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isOddCategory3To9() {
      // True only for categories 3, 5, 7 and 9.
      if (notEqual(this.header.category, constants[23]) && notEqual(this.header.category, constants[25]) && notEqual(this.header.category, constants[3])
            && !isEqual(this.header.category, constants[5])) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   public final void resetAge() {
      // Age is kept only for categories 29 to 33. Any other category zeroes it, which makes both
      // text methods return Strings.timeUnset.
      if (isZero(isCategory29To33() ? 1 : 0)) {
         this.age = 0L;
      }
   }

   public final boolean isEvenCategoryUpTo8() {
      // True for categories 0, 2, 4, 6 and 8. The isNonZero test is what catches 0.
      if (isNonZero(this.header.category) && notEqual(this.header.category, constants[29]) && notEqual(this.header.category, constants[30])
            && notEqual(this.header.category, constants[2]) && !isEqual(this.header.category, constants[4])) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   // Returns a selected copy moved to the given offset; entry values grow by the offset change times a per-item factor.
   public final Message2 withOffset(int offset) {
      // copy gives fresh labels, so the value changes below affect only the result. selected is
      // set even when the offset does not change.
      Message2 result = this.copy();
      result.selected = constants[1] != 0;
      // A negative delta lowers values. Moving from offset 5 back to 2 gives delta -3.
      int delta = offset - result.offset;
      if (isZero(delta)) {
         return result;
      }
      result.offset = offset;
      if (isNotNull(result.entries)) {
         for (int i = constants[0]; isLess(i, result.entries.size()); i++) {
            VersionLabel label = (VersionLabel)result.entries.elementAt(i);
            // Factors by item id: 6 or 7 add delta*15; 8, 9 or 19 add delta*10; 10 to 15, 17, 18
            // or 20 add delta*5; 21 to 26 add delta*150; 16 adds delta*3. Any other id is left as
            // it is. Example: offset 2 to 5 gives delta 3, so a value on item 21 rises by 450.
            if (notEqual(label.info.itemId, constants[2]) && notEqual(label.info.itemId, constants[3])) {
               if (notEqual(label.info.itemId, constants[4]) && notEqual(label.info.itemId, constants[5]) && notEqual(label.info.itemId, constants[6])) {
                  if (notEqual(label.info.itemId, constants[7]) && notEqual(label.info.itemId, constants[8])
                        && notEqual(label.info.itemId, constants[9]) && notEqual(label.info.itemId, constants[10])
                        && notEqual(label.info.itemId, constants[11]) && notEqual(label.info.itemId, constants[12])
                        && notEqual(label.info.itemId, constants[13]) && notEqual(label.info.itemId, constants[14])
                        && notEqual(label.info.itemId, constants[15])) {
                     if (notEqual(label.info.itemId, constants[16]) && notEqual(label.info.itemId, constants[17])
                           && notEqual(label.info.itemId, constants[18]) && notEqual(label.info.itemId, constants[19])
                           && notEqual(label.info.itemId, constants[20]) && notEqual(label.info.itemId, constants[21])) {
                        if (isEqual(label.info.itemId, constants[22])) {
                           label.value += delta * constants[23];
                        }
                     } else {
                        label.value += delta * constants[24];
                     }
                  } else {
                     label.value += delta * constants[25];
                  }
               } else {
                  label.value += delta * constants[7];
               }
            } else {
               label.value += delta * constants[12];
            }
         }
      }

      return result;
   }

   public final String getDurationText() {
      // An age at or below 0 counts as unset.
      if (isNotPositive(compareLong(this.age, 0L))) {
         return Strings.timeUnset;
      }
      // Picks the largest unit that fits, using 30-day months, and truncates. An age of 90,000,000
      // ms is 90,000 s, which is under a week but at least 86,400, so the text is "1 " followed by
      // Strings.days.
      if (isNonNegative(compareLong(this.age / 1000L, 2592000L))) {
         return new StringBuffer().append(this.age / 1000L / 2592000L).append(" ").append(Strings.months).toString();
      }
      if (isNonNegative(compareLong(this.age / 1000L, 604800L))) {
         return new StringBuffer().append(this.age / 1000L / 604800L).append(" ").append(Strings.weeks).toString();
      }
      if (isNonNegative(compareLong(this.age / 1000L, 86400L))) {
         return new StringBuffer().append(this.age / 1000L / 86400L).append(" ").append(Strings.days).toString();
      }
      if (isNonNegative(compareLong(this.age / 1000L, 3600L))) {
         return new StringBuffer().append(this.age / 1000L / 3600L).append(" ").append(Strings.hours).toString();
      }
      if (isNonNegative(compareLong(this.age / 1000L, 60L))) {
         return new StringBuffer().append(this.age / 1000L / 60L).append(" ").append(Strings.minutes).toString();
      }
      // Spans under 60 seconds give an empty string rather than a unit.
      return "";
   }

   public final boolean isStatus32() {
      // constants[34] is 32.
      if (isEqual(this.status, constants[34])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isStatus34() {
      // constants[28] is 34.
      if (isEqual(this.status, constants[28])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isCategory1() {
      if (isEqual(this.header.category, constants[1])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isCategory34() {
      if (isEqual(this.header.category, constants[28])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isStatus3To5Or39() {
      // True for status 3, 4, 5 or 39.
      if (notEqual(this.status, constants[25]) && notEqual(this.status, constants[23]) && notEqual(this.status, constants[30]) && !isEqual(this.status, constants[31])) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   public final String getDateText() {
      if (isNotPositive(compareTime(this.age, 0L))) {
         return Strings.timeUnset;
      }
      Calendar calendar = Calendar.getInstance();
      // A fixed GMT+7 zone, independent of the device's default zone.
      calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
      calendar.setTime(new Date(this.age));
      // These indices resolve to the java.util.Calendar field ids HOUR_OF_DAY (11), MINUTE (12),
      // DAY_OF_MONTH (5), MONTH (2) and YEAR (1). MONTH is zero-based, hence the added 1.
      int hour = calendar.get(constants[8]);
      int minute = calendar.get(constants[9]);
      int day = calendar.get(constants[25]);
      int month = calendar.get(constants[29]) + constants[1];
      int year = calendar.get(constants[1]);
      // Gives day/month/year, then the hour, "h", the minute and an apostrophe, with no zero
      // padding, so minute 5 prints as 5 rather than 05.
      return new StringBuffer().append(day).append("/").append(month).append("/").append(year).append(" ").append(hour)
            .append("h").append(minute).append("'").toString();
   }

   private static void initConstants() {
      // Indices 35 to 37 (40, 50, 60) serve only getTier, and 38 to 40 (155, 85, -1) serve only
      // the entry lookups.
      constants = new int[41];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 6;
      constants[3] = 7;
      constants[4] = 8;
      constants[5] = 9;
      constants[6] = 19;
      constants[7] = 10;
      constants[8] = 11;
      constants[9] = 12;
      constants[10] = 13;
      constants[11] = 14;
      constants[12] = 15;
      constants[13] = 17;
      constants[14] = 18;
      constants[15] = 20;
      constants[16] = 21;
      constants[17] = 22;
      constants[18] = 23;
      constants[19] = 24;
      constants[20] = 25;
      constants[21] = 26;
      constants[22] = 16;
      constants[23] = 3;
      constants[24] = 150;
      constants[25] = 5;
      constants[26] = 29;
      constants[27] = 33;
      constants[28] = 34;
      constants[29] = 2;
      constants[30] = 4;
      constants[31] = 39;
      constants[32] = 27;
      constants[33] = 28;
      constants[34] = 32;
      constants[35] = 40;
      constants[36] = 50;
      constants[37] = 60;
      constants[38] = 155;
      constants[39] = 85;
      constants[40] = -1;
   }

   public final int getEntry85Value() {
      // Returns the value of the first label whose item id is 85, skipping null labels. It returns
      // -1 when nothing matches or the list is null.
      if (isNotNull(this.entries)) {
         for (int i = constants[0]; isLess(i, this.entries.size()); i++) {
            VersionLabel label;
            if (isNotNull(label = (VersionLabel)this.entries.elementAt(i)) && isEqual(label.info.itemId, constants[39])) {
               return label.value;
            }
         }
      }

      return constants[40];
   }

   public final boolean isTierReached() {
      // Compares the step from getTier with offset. Tier 25 maps to 8, so only offset 8 counts as
      // reached.
      if (isEqual(this.getTier(), this.offset)) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean hasEntry(int itemId) {
      if (isNotNull(this.entries)) {
         // A linear scan where the first match wins. Null elements are skipped.
         for (int i = constants[0]; isLess(i, this.entries.size()); i++) {
            VersionLabel label;
            if (isNotNull(label = (VersionLabel)this.entries.elementAt(i)) && isEqual(label.info.itemId, itemId)) {
               return constants[1] != 0;
            }
         }
      }

      return constants[0] != 0;
   }

   public final boolean isStatus14() {
      if (isEqual(this.status, constants[11])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean hasEntry155() {
      if (isNotNull(this.entries)) {
         for (int i = constants[0]; isLess(i, this.entries.size()); i++) {
            // constants[38] is 155.
            if (isEqual(((VersionLabel)this.entries.elementAt(i)).info.itemId, constants[38])) {
               return constants[1] != 0;
            }
         }
      }

      return constants[0] != 0;
   }

   public final boolean isStatus15() {
      if (isEqual(this.status, constants[12])) {
         return constants[1] != 0;
      }
      return constants[0] != 0;
   }

   public final boolean isSpecialStatus() {
      // True for any status isListedStatus accepts, and also for 14, 15 and 32. Status 34 passes
      // both tests.
      if (isNonZero(isListedStatus() ? 1 : 0)) {
         return constants[1] != 0;
      }
      if (isZero(isStatus14() ? 1 : 0) && isZero(isStatus15() ? 1 : 0) && isZero(isStatus32() ? 1 : 0) && !isNonZero(isStatus34() ? 1 : 0)) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   // Maps the header's tier to a level step: 4, 8, 12, 14, or 16 for anything else.
   public final int getTier() {
      // The ranges are half-open: 1 to 19 gives 4, 20 to 39 gives 8, 40 to 49 gives 12 and 50 to
      // 59 gives 14. Tier 0, negative tiers and 60 and up fall through to 16.
      if (isPositive(this.header.tier) && isLess(this.header.tier, constants[15])) {
         return constants[30];
      }
      if (isAtLeast(this.header.tier, constants[15]) && isLess(this.header.tier, constants[35])) {
         return constants[4];
      }
      if (isAtLeast(this.header.tier, constants[35]) && isLess(this.header.tier, constants[36])) {
         return constants[9];
      }
      if (isAtLeast(this.header.tier, constants[36]) && isLess(this.header.tier, constants[37])) {
         return constants[11];
      }
      return constants[22];
   }

   /**
    * Counts labels whose info.cost equals the argument, skipping null labels. A null list gives 0.
    */
   public final int countKind(int cost) {
      int count = constants[0];
      if (isNotNull(this.entries)) {
         for (int i = constants[0]; isLess(i, this.entries.size()); i++) {
            VersionLabel label;
            if (isNotNull(label = (VersionLabel)this.entries.elementAt(i)) && isEqual(label.info.cost, cost)) {
               count++;
            }
         }
      }

      return count;
   }

   /**
    * Small comparison helpers, used throughout the class in place of inline operators.
    */
   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isAtMost(int value, int limit) {
      return value <= limit;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * Returns -1, 0 or 1 by direct comparison, so the sign is never affected by overflow from
    * subtracting longs.
    */
   private static int compareTime(long first, long second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   private static boolean notEqual(int first, int second) {
      return first != second;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   /**
    * Gives the same three-way result as compareTime.
    */
   private static int compareLong(long first, long second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }
}
