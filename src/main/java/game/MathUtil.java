/*
 * Static fixed-point helpers for a game: trigonometry in whole degrees on tables scaled by 1024,
 * integer square roots and distances, rectangle hit tests, random numbers, a delimiter splitter, a
 * countdown formatter and a calendar in a fixed GMT+7 zone. Class loading runs
 * Static.regClass(145) and then cinitclone, which fills constants, the 0..90 quarterSine table and
 * the Random. sineTable and tangentTable stay null until buildTangentTable is called, so it must
 * run before sin, sinScaled or atan2; cos and cosScaled need only the static initializer. Table
 * reads are multiplied and then shifted right by 10 to return to plain units.
 */
package game;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Has only static members, so the fields below are shared by every caller in the process.
 */
public final class MathUtil
{
    /**
     * Created in cinitclone; randomInt and randomRange both draw from this one generator.
     */
    private static Random random;
    /**
     * Filled by buildTangentTable as quarterSine read backwards, sineTable[i] = quarterSine[90 -
     * i]; sin indexes it.
     */
    private static short[] sineTable;
    /**
     * Filled by initConstants; entries 1, 2, 4, 5, 6, 7, 8 and 9 hold 0, 90, 10, 180, 270, 360, 1
     * and 2, which the methods below use as bounds, the shift and the halving divisor.
     */
    private static int[] constants;
    /**
     * Entries 0..90 hold (quarterSine[i] << 10) / sineTable[i], with Integer.MAX_VALUE at 90 where
     * the divisor is 0; atan2 searches it in order.
     */
    private static int[] tangentTable;
    /**
     * Length 91, filled by cinitclone: entry d is the 1024-scaled sine of d degrees, so entry 30
     * is 512 and entry 90 is 1024.
     */
    private static short[] quarterSine;

    static
    {
           Static.regClass(145);
      // constants has to exist before anything else, since every other method reads bounds and
      // table values from it.
      cinitclone();
    }

    public static int absValue(int n)
    {
             // 0 falls through to -0, which is 0; Integer.MIN_VALUE negates to itself, so that one
             // input comes back negative.
             if (isPositive(n))
        {
           return n;
        }
      return -n;
    }

    public static final int normalizeDegrees(int n)
    {
             // Only one step of 360 is taken each way, so results fall in 0..359 only for inputs
             // from -360 to 719; 725 gives 365 and -400 gives -40.
             if (isGreaterOrEqual(n, constants[7]) )
      {
        n -= 360;
      }
          if (isNegative(n))
          {
        n += 360;
      }
      return n;
    }

    public static Calendar gmtCalendar()
    {
           // The ID "GMT+7" is a fixed offset seven hours ahead of GMT with no daylight saving;
           // each call returns a new Calendar set to the current moment.
           Calendar localCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
      return localCalendar;
    }

    /**
     * Recurses once per delimiter: the deepest call sees none, allocates an array of index + 1
     * slots, and each frame stores its own piece on the way back. For "a,b,c" with "," and index
     * 0, frames 2, 1 and 0 store "c", "b" and "a" into one 3-slot array.
     */
    public static String[] splitString(String s, String delimiter, int index)
    {
          String[] arrayOfString = null;
      int i = s.indexOf(delimiter);
             // delimiter must be non-empty: indexOf of "" returns 0, so s would not shrink between
             // calls.
             if (isNonNegative(i) )
      {
        arrayOfString = splitString(s.substring(i + delimiter.length()), delimiter, index + constants[8]);
      }
      else
      {
        arrayOfString = new String[index + constants[8]];
        i = s.length();
      }
      // substring(0, i) stops before the delimiter; adjacent or trailing delimiters yield empty
      // pieces, so "a," gives {"a", ""}.
      arrayOfString[index] = s.substring(constants[1], i);
      return arrayOfString;
    }

    public static int sinScaled(int degrees, int amplitude)
    {
      // The degrees pass through normalizeDegrees here and again inside sin. Example: 60 degrees
      // reads sineTable[60] = quarterSine[30] = 512, and amplitude 100 gives 51200 >> 10 = 50; the
      // shift rounds negative products toward minus infinity.
      return sin(normalizeDegrees(degrees)) * amplitude >> constants[4];
    }

    public static final int sin(int degrees)
    {
           // Values follow the 1024-scaled cosine curve: 0 gives sineTable[0] = quarterSine[90] =
           // 1024, 60 gives 512, 90 gives 0 and 180 gives -1024. The branches fold 90..359 back
           // onto 0..90 with signs -, -, +.
           degrees = normalizeDegrees(degrees);
             if (isNonNegative(degrees) && isLess(degrees, constants[2]) )
      {
        return sineTable[degrees];
      }
             if (isGreaterOrEqual(degrees, constants[2]) && isLess(degrees, constants[5]) )
      {
        return -sineTable[(constants[5] - degrees)];
      }
             if (isGreaterOrEqual(degrees, constants[5]) && isLess(degrees, constants[6]) )
      {
        return -sineTable[(degrees - constants[5])];
      }
      // Handles 270..359 and also 360, which one normalization leaves for an input of 720; 360
      // reads sineTable[0].
      return sineTable[(constants[7] - degrees)];
    }

    private static boolean isNegative(int value)
    {
      return value < 0;
    }

    /**
     * start + duration is a deadline in epoch milliseconds. The result shows at most two
     * units, with the second padded to two digits. For 90000 s it gives "1d01h", for 3725 s
     * "1h02m", for 125 s "2m05s" and for 5 s "05s". An exact unit drops the second part, so 3600 s
     * gives "1h".
     */
    public static String formatRemaining(long start, int duration)
    {
          long l1 = 0L;
          long l2 = 0L;
          long l3 = 0L;
          String str = "";
      // Whole seconds left, truncated toward zero, so a deadline under a second away gives 0 and
      // an empty string.
      long l5 = (start + duration - System.currentTimeMillis()) / 1000L;
             if (isNonPositive(compareLong(l5, 0L)) )
      {
        return "";
      }
          // whole minutes are the default for totals under an hour
          l3 = l5 / 60L;
          // Starts as the whole total, which is already the seconds figure when fewer than 60 s
          // remain.
          long l6 = l5;
             // Each branch sets only the pair of units its output needs; for totals from 60 s to
             // under an hour only l6 changes, to the leftover seconds.
             if (isNonNegative(compareLong(l5, 86400L)) )
      {
        l1 = l5 / 86400L;
        l2 = l5 % 86400L / 3600L;
      }
      else
      {
             if (isNonNegative(compareLong(l5, 3600L)) )
        {
          l2 = l5 / 3600L;
          l3 = l5 % 3600L / 60L;
        }
        else
        {
                 if (isNonNegative(compareLong(l5, 60L)) )
          {
            l6 = l5 % 60L;
          }
        }
      }
             // Both the l1 >= 10 branch and its else build the same text, differing only on zero
             // or single-digit hours. Example: 200000 s gives l1 = 2 and l2 = 7, so "2d07h".
             if (isPositive(compareLong(l1, 0L)) )
      {
                 if (isNonNegative(compareLong(l1, 10L)) )
        {
                   if (isNegative(compareLong(l2, 1L)) )
            {
              str = new StringBuffer().append(l1).append("d").toString();
            }
                   else
                   if (isNegative(compareLong(l2, 10L)) )
              {
                str = new StringBuffer().append(l1).append("d").append("0").append(l2).append("h").toString();
              }
                   else
                   {
                     str = new StringBuffer().append(l1).append("d").append(l2).append("h").toString();
                   }
        }
        else
        {
                 if (isNonNegative(compareLong(l1, 10L)) )
          {
            return str;
          }
          else
          {
                   if (isNegative(compareLong(l2, 1L)) )
              {
                str = new StringBuffer().append(l1).append("d").toString();
              }
                   else
                   if (isNegative(compareLong(l2, 10L)) )
                {
                  str = new StringBuffer().append(l1).append("d").append("0").append(l2).append("h").toString();
                }
                   else
                   {
                     str = new StringBuffer().append(l1).append("d").append(l2).append("h").toString();
                   }
          }
        }
      }
      else
      {
                 // Reached only for totals under a day; l2 is above 0 only when at least an hour
                 // remains. 7200 s gives l2 = 2 and l3 = 0, so "2h".
                 if (isPositive(compareLong(l2, 0L)) )
        {
                   if (isNonNegative(compareLong(l2, 10L)) )
          {
                     if (isNegative(compareLong(l3, 1L)) )
              {
                str = new StringBuffer().append(l2).append("h").toString();
              }
                     else
                     if (isNegative(compareLong(l3, 10L)) )
                {
                  str = new StringBuffer().append(l2).append("h").append("0").append(l3).append("m").toString();
                }
                     else
                     {
                       str = new StringBuffer().append(l2).append("h").append(l3).append("m").toString();
                     }
          }
          else
          {
                   if (isNonNegative(compareLong(l2, 10L)) )
            {
              return str;
            }
            else
            {
                     if (isNegative(compareLong(l3, 1L)) )
                {
                  str = new StringBuffer().append(l2).append("h").toString();
                }
                     else
                     if (isNegative(compareLong(l3, 10L)) )
                  {
                    str = new StringBuffer().append(l2).append("h").append("0").append(l3).append("m").toString();
                  }
                     else
                     {
                       str = new StringBuffer().append(l2).append("h").append(l3).append("m").toString();
                     }
            }
          }
        }
        else
        {
                 // Under an hour, minutes always carry two-digit seconds, even zero ones: 120 s
                 // gives "2m00s" and 605 s gives "10m05s".
                 if (isPositive(compareLong(l3, 0L)) )
          {
                     if (isNonNegative(compareLong(l3, 10L)) )
            {
                       if (isNonNegative(compareLong(l6, 10L)) )
              {
                str = new StringBuffer().append(l3).append("m").append(l6).append("s").toString();
              }
                       else
                       {
                   if (isNonNegative(compareLong(l6, 10L)) )
                  {
                    return str;
                  }
                  else
                  {
                           str = new StringBuffer().append(l3).append("m").append("0").append(l6).append("s").toString();
                  }
                       }
            }
            else
            {
                     if (isNonNegative(compareLong(l3, 10L)) )
              {
                return str;
              }
              else
              {
                       if (isNonNegative(compareLong(l6, 10L)) )
                {
                  str = new StringBuffer().append(l3).append("m").append(l6).append("s").toString();
                }
                       else
                       {
                   if (isNonNegative(compareLong(l6, 10L)) )
                    {
                      return str;
                    }
                    else
                    {
                             str = new StringBuffer().append(l3).append("m").append("0").append(l6).append("s").toString();
                    }
                       }
              }
            }
          }
          else
          {
                   // Under a minute only seconds show, padded to two digits: 7 s gives "07s" and
                   // 42 s gives "42s".
                   if (isNegative(compareLong(l6, 10L)) )
            {
              str = new StringBuffer().append("0").append(l6).append("s").toString();
            }
                   else
                   {
                     str = new StringBuffer().append(l6).append("s").toString();
                   }
          }
        }
      }
      return str;
    }

    public static void mirrorPoint(ScaledGraphics g)
    {
      // Translates by the negation of the offsets g reports, then resets the clip to the full
      // screen from 0,0 using Clock.screenWidth and Clock.screenHeight.
      g.translate(-g.getOffsetX(), -g.getOffsetY());
      g.setClip(constants[1], constants[1], Clock.screenWidth, Clock.screenHeight);
    }

    private static boolean isPositive(int value)
    {
      return value > 0;
    }

    public static final int cos(int degrees)
    {
           // Values follow the 1024-scaled sine curve straight from quarterSine: 0 gives 0, 30
           // gives 512, 90 gives 1024 and 270 gives -1024. Unlike sin, it works right after class
           // loading.
           degrees = normalizeDegrees(degrees);
             if (isNonNegative(degrees) && isLess(degrees, constants[2]) )
      {
        return quarterSine[degrees];
      }
             if (isGreaterOrEqual(degrees, constants[2]) && isLess(degrees, constants[5]) )
      {
        return quarterSine[(constants[5] - degrees)];
      }
             if (isGreaterOrEqual(degrees, constants[5]) && isLess(degrees, constants[6]) )
      {
        return -quarterSine[(degrees - constants[5])];
      }
      return -quarterSine[(constants[7] - degrees)];
    }

    private static boolean isZero(int value)
    {
      return value == 0;
    }

    public static int cosScaled(int degrees, int length)
    {
      // Example: 30 degrees and length 100 give 512 * 100 >> 10 = 50, and 210 degrees give -512 *
      // 100 >> 10 = -50.
      return cos(normalizeDegrees(degrees)) * length >> constants[4];
    }

    private static boolean isLessOrEqual(int a, int b)
    {
      return a <= b;
    }

    public static int isqrt(int n)
    {
           if (isNonPositive(n) )
      {
        return constants[1];
      }

           // Newton's method on ints, starting from (n + 1) / 2. n = 10 steps 5 to 3, then 3 to 3,
           // and returns 3. Stopping at a difference of 1 can return more than the floor root: n =
           // 8 steps 4 to 3 and returns 3.
           int i = (n + constants[8]) / constants[9];
           while (true)
           {
        int j = (i + n / i) / constants[9];
             // The loop stops once two estimates differ by at most 1.
             if (isLessOrEqual(Math.abs(i - j), constants[8]) )
        {
          return j;
        }
        i = j;
      }
    }

    private static boolean isNonPositive(int value)
    {
      return value <= 0;
    }

    public static boolean isInRect(int x, int y, int rx, int ry, int rw, int rh)
    {
             // Half-open test: with rx = 10 and rw = 5, x = 14 is inside and x = 15 is not; with
             // rw or rh at 0 nothing is inside. constants[8] is 1 and constants[1] is 0, so the
             // two returns give true and false.
             if (isGreaterOrEqual(x, rx) && isLess(x, rx + rw) && isGreaterOrEqual(y, ry) )
      {
        return (y < ry + rh) && (constants[8] != 0);
      }
      return constants[1] != 0;
    }

    // small integers used as indices and values; the sine entries are scaled by 1 << 10
    private static void initConstants()
    {
      // cinitclone reads entries from 10 onward as index/value pairs, and several entries serve as
      // both: 18 at entry 10 is the value for degree 1 and the index for degree 18, so changing
      // one entry can move more than one table cell.
      constants = new int[] {
          91, 0, 90, 2147483647, 10, 180, 270, 360, 1, 2,
          18, 36, 3, 54, 4, 71, 5, 89, 6, 107,
          7, 125, 8, 143, 9, 160, 178, 11, 195, 12,
          213, 13, 230, 14, 248, 15, 265, 16, 282, 17,
          299, 316, 19, 333, 20, 350, 21, 367, 22, 384,
          23, 400, 24, 416, 25, 433, 26, 449, 27, 465,
          28, 481, 29, 496, 30, 512, 31, 527, 32, 543,
          33, 558, 34, 573, 35, 587, 602, 37, 616, 38,
          630, 39, 644, 40, 658, 41, 672, 42, 685, 43,
          698, 44, 711, 45, 724, 46, 737, 47, 749, 48,
          761, 49, 773, 50, 784, 51, 796, 52, 807, 53,
          818, 828, 55, 839, 56, 849, 57, 859, 58, 868,
          59, 878, 60, 887, 61, 896, 62, 904, 63, 912,
          64, 920, 65, 928, 66, 935, 67, 943, 68, 949,
          69, 956, 70, 962, 968, 72, 974, 73, 979, 74,
          984, 75, 989, 76, 994, 77, 998, 78, 1002, 79,
          1005, 80, 1008, 81, 1011, 82, 1014, 83, 1016, 84,
          1018, 85, 1020, 86, 1022, 87, 1023, 88, 1024 };
    }

    /**
     * Returns 0..bound-1. Random.nextInt throws IllegalArgumentException unless bound is
     * positive.
     */
    public static int randomInt(int bound)
    {
      return random.nextInt(bound);
    }

    private static int compareLong(long a, long b)
    {
           // Gives -1, 0 or 1 like Long.compare, which formatRemaining then passes to the int sign
           // helpers.
           int i = -1;
             if (a == b)
      {
        i = 0;
      }
        else
        {
               if (a >= b)
          {
            i = 1;
          }
        }
      return i;
    }

    private static boolean isLess(int a, int b)
    {
      return a < b;
    }

    // fills the 0..90 degree sine table and creates the random generator
    public static void cinitclone()
    {
      initConstants();
      // 91 slots cover 0..90 degrees inclusive; each line below stores one degree, with both index
      // and value read from constants.
      short[] arrayOfShort = new short[constants[0]];
      arrayOfShort[constants[1]] = ((short)constants[1]);
      arrayOfShort[constants[8]] = ((short)constants[10]);
      arrayOfShort[constants[9]] = ((short)constants[11]);
      arrayOfShort[constants[12]] = ((short)constants[13]);
      arrayOfShort[constants[14]] = ((short)constants[15]);
      arrayOfShort[constants[16]] = ((short)constants[17]);
      arrayOfShort[constants[18]] = ((short)constants[19]);
      arrayOfShort[constants[20]] = ((short)constants[21]);
      arrayOfShort[constants[22]] = ((short)constants[23]);
      arrayOfShort[constants[24]] = ((short)constants[25]);
      arrayOfShort[constants[4]] = ((short)constants[26]);
      arrayOfShort[constants[27]] = ((short)constants[28]);
      arrayOfShort[constants[29]] = ((short)constants[30]);
      arrayOfShort[constants[31]] = ((short)constants[32]);
      arrayOfShort[constants[33]] = ((short)constants[34]);
      arrayOfShort[constants[35]] = ((short)constants[36]);
      arrayOfShort[constants[37]] = ((short)constants[38]);
      arrayOfShort[constants[39]] = ((short)constants[40]);
      arrayOfShort[constants[10]] = ((short)constants[41]);
      arrayOfShort[constants[42]] = ((short)constants[43]);
      arrayOfShort[constants[44]] = ((short)constants[45]);
      arrayOfShort[constants[46]] = ((short)constants[47]);
      arrayOfShort[constants[48]] = ((short)constants[49]);
      arrayOfShort[constants[50]] = ((short)constants[51]);
      arrayOfShort[constants[52]] = ((short)constants[53]);
      arrayOfShort[constants[54]] = ((short)constants[55]);
      arrayOfShort[constants[56]] = ((short)constants[57]);
      arrayOfShort[constants[58]] = ((short)constants[59]);
      arrayOfShort[constants[60]] = ((short)constants[61]);
      arrayOfShort[constants[62]] = ((short)constants[63]);
      arrayOfShort[constants[64]] = ((short)constants[65]);
      arrayOfShort[constants[66]] = ((short)constants[67]);
      arrayOfShort[constants[68]] = ((short)constants[69]);
      arrayOfShort[constants[70]] = ((short)constants[71]);
      arrayOfShort[constants[72]] = ((short)constants[73]);
      arrayOfShort[constants[74]] = ((short)constants[75]);
      arrayOfShort[constants[11]] = ((short)constants[76]);
      arrayOfShort[constants[77]] = ((short)constants[78]);
      arrayOfShort[constants[79]] = ((short)constants[80]);
      arrayOfShort[constants[81]] = ((short)constants[82]);
      arrayOfShort[constants[83]] = ((short)constants[84]);
      arrayOfShort[constants[85]] = ((short)constants[86]);
      arrayOfShort[constants[87]] = ((short)constants[88]);
      arrayOfShort[constants[89]] = ((short)constants[90]);
      arrayOfShort[constants[91]] = ((short)constants[92]);
      arrayOfShort[constants[93]] = ((short)constants[94]);
      arrayOfShort[constants[95]] = ((short)constants[96]);
      arrayOfShort[constants[97]] = ((short)constants[98]);
      arrayOfShort[constants[99]] = ((short)constants[100]);
      arrayOfShort[constants[101]] = ((short)constants[102]);
      arrayOfShort[constants[103]] = ((short)constants[104]);
      arrayOfShort[constants[105]] = ((short)constants[106]);
      arrayOfShort[constants[107]] = ((short)constants[108]);
      arrayOfShort[constants[109]] = ((short)constants[110]);
      arrayOfShort[constants[13]] = ((short)constants[111]);
      arrayOfShort[constants[112]] = ((short)constants[113]);
      arrayOfShort[constants[114]] = ((short)constants[115]);
      arrayOfShort[constants[116]] = ((short)constants[117]);
      arrayOfShort[constants[118]] = ((short)constants[119]);
      arrayOfShort[constants[120]] = ((short)constants[121]);
      arrayOfShort[constants[122]] = ((short)constants[123]);
      arrayOfShort[constants[124]] = ((short)constants[125]);
      arrayOfShort[constants[126]] = ((short)constants[127]);
      arrayOfShort[constants[128]] = ((short)constants[129]);
      arrayOfShort[constants[130]] = ((short)constants[131]);
      arrayOfShort[constants[132]] = ((short)constants[133]);
      arrayOfShort[constants[134]] = ((short)constants[135]);
      arrayOfShort[constants[136]] = ((short)constants[137]);
      arrayOfShort[constants[138]] = ((short)constants[139]);
      arrayOfShort[constants[140]] = ((short)constants[141]);
      arrayOfShort[constants[142]] = ((short)constants[143]);
      arrayOfShort[constants[15]] = ((short)constants[144]);
      arrayOfShort[constants[145]] = ((short)constants[146]);
      arrayOfShort[constants[147]] = ((short)constants[148]);
      arrayOfShort[constants[149]] = ((short)constants[150]);
      arrayOfShort[constants[151]] = ((short)constants[152]);
      arrayOfShort[constants[153]] = ((short)constants[154]);
      arrayOfShort[constants[155]] = ((short)constants[156]);
      arrayOfShort[constants[157]] = ((short)constants[158]);
      arrayOfShort[constants[159]] = ((short)constants[160]);
      arrayOfShort[constants[161]] = ((short)constants[162]);
      arrayOfShort[constants[163]] = ((short)constants[164]);
      arrayOfShort[constants[165]] = ((short)constants[166]);
      arrayOfShort[constants[167]] = ((short)constants[168]);
      arrayOfShort[constants[169]] = ((short)constants[170]);
      arrayOfShort[constants[171]] = ((short)constants[172]);
      arrayOfShort[constants[173]] = ((short)constants[174]);
      arrayOfShort[constants[175]] = ((short)constants[176]);
      // Degrees 88 and 90 reuse entries 176 and 178, so 87 and 88 both hold 1023 and 89 and 90
      // both hold 1024.
      arrayOfShort[constants[177]] = ((short)constants[176]);
      arrayOfShort[constants[17]] = ((short)constants[178]);
      arrayOfShort[constants[2]] = ((short)constants[178]);
      quarterSine = arrayOfShort;
      // new Random() picks its own seed, so sequences differ from run to run.
      random = new Random();
    }

    /**
     * Uses the same Newton loop and tolerance as isqrt. Example: (0,0,3,4) gives squared distance
     * 25, then estimates 13, 7, 5, 5, so the result is 5.
     */
    public static int distance(int x1, int y1, int x2, int y2)
    {
          // The squares and their sum are int arithmetic and wrap once the sum passes
          // Integer.MAX_VALUE; a sum of 0 or below returns 0 at once.
          int i = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
             if (isNonPositive(i) )
      {
        return constants[1];
      }

          int j = (i + constants[8]) / constants[9];
           while (true)
           {
            int k = j;
        j = (j + i / j) / constants[9];
             if (isLessOrEqual(Math.abs(k - j), constants[8]) )
        {
          return j;
        }
      }
    }

    private static boolean isNonZero(int value)
    {
      return value != 0;
    }

    public static void buildTangentTable()
    {
      // Calling again replaces both arrays with freshly computed ones of 91 entries.
      sineTable = new short[constants[0]];
      tangentTable = new int[constants[0]];
             for (int i = constants[1] ; isLessOrEqual(i, constants[2]) ; i++ )
      {
        // Reading quarterSine from the far end gives the complementary angle, so at i = 90 this
        // reads entry 0, which is 0.
        sineTable[i] = quarterSine[(constants[2] - i)];
             if (isZero(sineTable[i]) )
        {
          // Storing Integer.MAX_VALUE at 90 avoids the division by zero and makes the last entry
          // at least as large as any ratio atan2 searches for.
          tangentTable[i] = constants[3];
        }
             else
        {
          // Example: at 45 both tables hold 724, so (724 << 10) / 724 = 1024, a tangent of 1
          // scaled by 1024.
          tangentTable[i] = (quarterSine[i] << constants[4]) / sineTable[i];
        }
      }
    }

    public static final int atan2(int x, int y)
    {
          // Takes x first and measures from the positive x axis toward positive y, giving 0..360.
          // x = 0 gives 90 for positive y and 270 otherwise, the origin included.
          int j = 0;
          int k = 0;
                 if (isNonZero(x) )
          {
            // Scales |y / x| by 1024 to match tangentTable; y << 10 wraps once |y| reaches 2^21.
            k = Math.abs((y << constants[4]) / x);
          int n = constants[1];
                 // first angle whose tangent reaches the ratio
                 while (true)
            {
                     if (!isLessOrEqual(n, constants[2]) )
              {
                j = constants[1];
                break;
              }
                     else
                     {
                       // Picks the first whole degree whose tangent reaches the ratio, rounding
                       // up: 1024 stops at 45, and 204 passes tangentTable[11] = 198 and stops at
                       // 12 with 217.
                       if (isGreaterOrEqual(tangentTable[n], k) )
                {
                  j = n;
                  break;
                }
                       else
                       {
                         n++;
                       }
              }
            }
                 // The three quadrant tests exclude one another; positive x with y of 0 or above
                 // keeps j as it is. Example x = -1, y = 1: ratio 1024, j = 45, result 135.
                 if (isNonNegative(y) && isNegative(x) )
            {
              j = constants[5] - j;
            }
                 if (isNegative(y) && isNegative(x) )
            {
              j += 180;
            }
                 if (isNegative(y) && !isNegative(x) )
            {
              // Here x is positive; a ratio that truncates to 0 leaves j = 0 and gives 360, as
              // with x = 2000, y = -1, while x = 5, y = -1 gives 360 - 12 = 348.
              j = constants[7] - j;
            }
          }
             else if (isPositive(y) )
          {
            j = constants[2];
          }
          else
          {
            j = constants[6];
          }
      return j;
    }

    private static boolean isGreaterOrEqual(int a, int b)
    {
      return a >= b;
    }

    /**
     * Returns a up to b - 1. b must exceed a, or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomRange(int min, int max)
    {
      return min + random.nextInt(max - min);
    }

    private static boolean isNonNegative(int value)
    {
      return value >= 0;
    }

    public static void clears() {}
}
