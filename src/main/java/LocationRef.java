/**
 * Pairs a page number with a TextInfo taken from GameData.textInfos, and builds display text by
 * putting the page in place of "#" in that info's label. describe writes the page as a decimal
 * (hundredths) when info.index is 9, and as a plain number otherwise. describeRange gives the same
 * text for most counts, but for listed info.count values it appends the block of pages that ends
 * at page.
 */
public final class LocationRef {

   public int page;
   public TextInfo info;
   private static int[] constants;
   public byte flags;

   static {
      Static.regClass(101);
      cinitclone();
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   /**
    * infoIndex indexes GameData.textInfos directly, so it must be within that array's bounds; the
    * TextInfo object is shared, not copied.
    */
   public LocationRef(int infoIndex, int page) {
      this.page = page;
      this.info = GameData.textInfos[infoIndex];
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   public static void cinitclone() {
      initConstants();
   }

   /**
    * Checks info.count group by group, and the first group that holds it picks a block size of 50,
    * 10, 5 or 3. A count in no group falls through to the same text describe gives.
    */
   public final String describeRange() {
      String text;
      // some categories cover a fixed-size block of pages and show it as "(first-last)"
      if(isNonZero(this.info.count)
            && notEquals(this.info.count, constants[3])
            && notEquals(this.info.count, constants[4])
            && notEquals(this.info.count, constants[5])
            && notEquals(this.info.count, constants[6])
            && notEquals(this.info.count, constants[7])
            && notEquals(this.info.count, constants[8])
            && notEquals(this.info.count, constants[9])) {
         // Counts 6, 7, 8, 9 and 19 reach the 10-page branch.
         if(notEquals(this.info.count, constants[10])
               && notEquals(this.info.count, constants[11])
               && notEquals(this.info.count, constants[12])
               && notEquals(this.info.count, constants[0])
               && notEquals(this.info.count, constants[13])) {
            // Counts 2 to 5, 10 to 15, 17, 18 and 20 reach the 5-page branch.
            if(notEquals(this.info.count, constants[14])
                  && notEquals(this.info.count, constants[15])
                  && notEquals(this.info.count, constants[16])
                  && notEquals(this.info.count, constants[17])
                  && notEquals(this.info.count, constants[2])
                  && notEquals(this.info.count, constants[18])
                  && notEquals(this.info.count, constants[19])
                  && notEquals(this.info.count, constants[20])
                  && notEquals(this.info.count, constants[21])
                  && notEquals(this.info.count, constants[22])
                  && notEquals(this.info.count, constants[23])
                  && notEquals(this.info.count, constants[24])
                  && notEquals(this.info.count, constants[25])) {
               // Count 16 gets a 3-page block; counts in no group, such as 27 or negatives, get no
               // range.
               if(isEqual(this.info.count, constants[26])) {
                  // Page 16 gives first 16-3+1 = 14, shown as "(14-16)".
                  int first = this.page - constants[15] + constants[3];
                  text = new StringBuffer()
                        .append(TextUtil.replace(this.info.label, "#", String.valueOf(this.page)))
                        .append(" (")
                        .append(first)
                        .append("-")
                        .append(this.page)
                        .append(")")
                        .toString();
               } else if(isEqual(this.info.index, constants[0])) {
                  // Same decimal form as describe uses for index 9.
                  String pageText = formatPage(this.page);
                  text = TextUtil.replace(this.info.label, "#", pageText);
               } else {
                  text = TextUtil.replace(this.info.label, "#", String.valueOf(this.page));
               }
            } else {
               // Page 25 gives first 25-5+1 = 21, shown as "(21-25)".
               int first = this.page - constants[17] + constants[3];
               text = new StringBuffer()
                     .append(TextUtil.replace(this.info.label, "#", String.valueOf(this.page)))
                     .append(" (")
                     .append(first)
                     .append("-")
                     .append(this.page)
                     .append(")")
                     .toString();
            }
         } else {
            // Page 30 gives first 30-10+1 = 21, shown as "(21-30)".
            int first = this.page - constants[2] + constants[3];
            text = new StringBuffer()
                  .append(TextUtil.replace(this.info.label, "#", String.valueOf(this.page)))
                  .append(" (")
                  .append(first)
                  .append("-")
                  .append(this.page)
                  .append(")")
                  .toString();
         }
      } else {
         // Reached for counts 0, 1 and 21 to 26. Page 100 gives "(51-100)", and pages under 50
         // give a negative first, so page 20 gives "(-29-20)".
         int first = this.page - constants[27] + constants[3];
         text = new StringBuffer()
               .append(TextUtil.replace(this.info.label, "#", String.valueOf(this.page)))
               .append(" (")
               .append(first)
               .append("-")
               .append(this.page)
               .append(")")
               .toString();
      }
      return text;
   }

   public final String describe() {
      // Index 9 shows the page as hundredths through formatPage; every other index shows the raw
      // number.
      if(isEqual(this.info.index, constants[0])) {
         String pageText = formatPage(this.page);
         return TextUtil.replace(this.info.label, "#", pageText);
      } else {
         return TextUtil.replace(this.info.label, "#", String.valueOf(this.page));
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static void initConstants() {
      constants = new int[28];
      constants[0] = 9;
      constants[1] = 100;
      constants[2] = 10;
      // Equals 1 and is added back so each range counts both ends: a block of n ends at page and
      // starts at page-n+1.
      constants[3] = " ".length();
      constants[4] = 21;
      constants[5] = 22;
      constants[6] = 23;
      constants[7] = 24;
      constants[8] = 25;
      constants[9] = 26;
      constants[10] = 6;
      constants[11] = 7;
      constants[12] = 8;
      constants[13] = 19;
      constants[14] = 2;
      constants[15] = 3;
      constants[16] = 4;
      constants[17] = 5;
      constants[18] = 11;
      constants[19] = 12;
      constants[20] = 13;
      constants[21] = 14;
      constants[22] = 15;
      constants[23] = 17;
      constants[24] = 18;
      constants[25] = 20;
      constants[26] = 16;
      constants[27] = 50;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Leaves info null and page 0, so info must be assigned before describe or describeRange is
    * called.
    */
   public LocationRef() {}

   /**
    * Divides by 100 and drops trailing zeros: 300 gives "3", 350 gives "3.5", 305 gives "3.05" and
    * 357 gives "3.57".
    */
   private static String formatPage(int value) {
      return isZero(value % constants[1])
            ? String.valueOf(value / constants[1])
            : (isZero(value % constants[2])
                  ? (new StringBuffer())
                        .append(value / constants[1])
                        .append(".")
                        .append(value % constants[1] / constants[2])
                        .toString()
                  : (new StringBuffer())
                        .append(value / constants[1])
                        .append(".")
                        .append(value % constants[1] / constants[2])
                        .append(value % constants[2])
                        .toString());
   }

   public static void clears() {}
}
