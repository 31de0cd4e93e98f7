/*
 * Builds display text for a value tied to one entry of World.regions. getLabel passes the entry's
 * name, the "#" token and the value text to TextUtil.format. getRangeText does the same but, for
 * most versions, appends a numeric span whose width depends on the entry's version. When the
 * entry's variant is 9, formatVersion renders the value as hundredths instead of a plain integer.
 * The constants table, built at class load, supplies the version numbers, the span widths and the
 * divisors 100 and 10.
 */
package game2;

public final class VersionLabel {

    public int value;
    public BuildInfo info;
    public byte mode;
    private static int[] constants;
    static {
        Static.regClass(101);
        VersionLabel.cinitclone();
    }

private static boolean notEquals(int a, int b) {
        return a != b;
    }

 /**
  * n indexes World.regions and must be in range; n2 is the value that is shown.
  */
 public VersionLabel(int n, int n2) {
        this.value = n2;
        this.info = World.regions[n];
    }

 public String getLabel() {
        // constants[0] evaluates to 9, so variant 9 selects the hundredths form and any other
        // variant prints the integer unchanged.
        if (VersionLabel.isEqual(this.info.variant, VersionLabel.constants[0])) {
            String string = VersionLabel.formatVersion(this.value);
            return TextUtil.format(this.info.name, "#", string);
        }
        return TextUtil.format(this.info.name, "#", String.valueOf(this.value));
    }

 // Some versions append the span "(first-last)" that ends at this value.
 public String getRangeText() {
        // Versions 0, 1 and 21 through 26 fail this test and fall to the final branch, which gives
        // a 50-wide span: value 100 yields "(51-100)".
        if (VersionLabel.isNonZero(this.info.version) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[3]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[4]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[5]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[6]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[7]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[8]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[9])) {
            // Versions 6, 7, 8, 9 and 19 fail here and get a 10-wide span, so value 40 gives
            // "(31-40)".
            if (VersionLabel.notEquals(this.info.version, VersionLabel.constants[10]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[11]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[12]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[0]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[13])) {
                // Versions 2 through 5, 10 through 15, 17, 18 and 20 fail here and get a 5-wide
                // span, so value 20 gives "(16-20)".
                if (VersionLabel.notEquals(this.info.version, VersionLabel.constants[14]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[15]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[16]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[17]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[2]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[18]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[19]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[20]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[21]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[22]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[23]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[24]) && VersionLabel.notEquals(this.info.version, VersionLabel.constants[25])) {
                    // Version 16 gets a 3-wide span, so value 9 gives "(7-9)". Any version not
                    // caught above prints no span, with the same result as getLabel.
                    if (VersionLabel.isEqual(this.info.version, VersionLabel.constants[26])) {
                        int n = this.value - VersionLabel.constants[15] + VersionLabel.constants[3];
                        return TextUtil.format(this.info.name, "#", String.valueOf(this.value)) + " (" + n + "-" + this.value + ")";
                    }
                    if (VersionLabel.isEqual(this.info.variant, VersionLabel.constants[0])) {
                        String string = VersionLabel.formatVersion(this.value);
                        return TextUtil.format(this.info.name, "#", string);
                    }
                    return TextUtil.format(this.info.name, "#", String.valueOf(this.value));
                }
                int n = this.value - VersionLabel.constants[17] + VersionLabel.constants[3];
                return TextUtil.format(this.info.name, "#", String.valueOf(this.value)) + " (" + n + "-" + this.value + ")";
            }
            int n = this.value - VersionLabel.constants[2] + VersionLabel.constants[3];
            return TextUtil.format(this.info.name, "#", String.valueOf(this.value)) + " (" + n + "-" + this.value + ")";
        }
        int n = this.value - VersionLabel.constants[27] + VersionLabel.constants[3];
        return TextUtil.format(this.info.name, "#", String.valueOf(this.value)) + " (" + n + "-" + this.value + ")";
    }

 // Shows n as hundredths, e.g. 125 as "1.25" and 150 as "1.5".
 private static String formatVersion(int n) {
        // Whole multiples of 100 drop the decimals, so 300 gives "3".
        if (VersionLabel.isZero(n % VersionLabel.constants[1])) {
            return String.valueOf(n / VersionLabel.constants[1]);
        }
        // Multiples of 10 keep one digit, so 230 gives "2.3".
        if (VersionLabel.isZero(n % VersionLabel.constants[2])) {
            return new StringBuffer().append(n / VersionLabel.constants[1]).append(".").append(n % VersionLabel.constants[1] / VersionLabel.constants[2]).toString();
        }
        // Otherwise both digits print, so 105 gives "1." then 0 then 5, which is "1.05".
        return new StringBuffer().append(n / VersionLabel.constants[1]).append(".").append(n % VersionLabel.constants[1] / VersionLabel.constants[2]).append(n % VersionLabel.constants[2]).toString();
    }

 private static boolean isZero(int a) {
        return a == 0;
    }

 private static boolean isNonZero(int a) {
        return a != 0;
    }

 private static boolean isEqual(int a, int b) {
        return a == b;
    }

 public static void cinitclone() {
        VersionLabel.initConstants();
    }

 /**
  * Computed entries evaluate as follows: constants[0] is 9, constants[3] is 1 and constants[23] is
  * 17.
  */
 private static void initConstants() {
        VersionLabel.constants = new int[28];
        VersionLabel.constants[0] = 0x6A ^ 0x2C ^ (0x4A ^ 5);
        VersionLabel.constants[1] = 100;
        VersionLabel.constants[2] = 10;
        VersionLabel.constants[3] = " ".length();
        VersionLabel.constants[4] = 21;
        VersionLabel.constants[5] = 22;
        VersionLabel.constants[6] = 23;
        VersionLabel.constants[7] = 24;
        VersionLabel.constants[8] = 25;
        VersionLabel.constants[9] = 26;
        VersionLabel.constants[10] = 6;
        VersionLabel.constants[11] = 7;
        VersionLabel.constants[12] = 8;
        VersionLabel.constants[13] = 19;
        VersionLabel.constants[14] = 2;
        VersionLabel.constants[15] = 3;
        VersionLabel.constants[16] = 4;
        VersionLabel.constants[17] = 5;
        VersionLabel.constants[18] = 11;
        VersionLabel.constants[19] = 12;
        VersionLabel.constants[20] = 13;
        VersionLabel.constants[21] = 14;
        VersionLabel.constants[22] = 15;
        VersionLabel.constants[23] = 0x46 ^ 0x57;
        VersionLabel.constants[24] = 18;
        VersionLabel.constants[25] = 20;
        VersionLabel.constants[26] = 16;
        VersionLabel.constants[27] = 50;
    }

 /**
  * This constructor leaves info null, so info must be set before getLabel or getRangeText is
  * called.
  */
 public VersionLabel() {
    }

 public static void clears() {
    }

}
