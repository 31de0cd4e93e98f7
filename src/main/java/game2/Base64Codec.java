/*
 * Decodes standard Base64 text into bytes, using the A-Z, a-z, 0-9, + and / alphabet with =
 * padding.
 */
package game2;

public final class Base64Codec {
   private static char[] alphabet;

   static {
      Static.regClass(120);
      cinitclone();
   }

   public static void cinitclone() {
      alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
   }

   public static byte[] decode(String input) {
      // The lookup table is rebuilt on every call. Characters outside the alphabet map to 0, and a
      // character code of 128 or more throws ArrayIndexOutOfBoundsException.
      int[] lookup = new int[128];

      for(int i = 0; i < alphabet.length; ++i) {
         lookup[alphabet[i]] = i;
      }

      // Example: "TWE=" has length 4, which gives 3, minus 1 for the single pad, so 2 bytes.
      int outLen = input.length() * 3 / 4;
      if(input.endsWith("==")) {
         outLen -= 2;
      } else if(input.endsWith("=")) {
         outLen -= " ".length();
      }

      byte[] result = new byte[outLen];

      int outPos = 0;
      for(int inPos = 0; inPos < input.length(); inPos += 4) {
         // Packs four 6-bit values into a 24-bit group. A position that is missing or holds '='
         // (char 61) adds zero bits and skips its output byte below.
         int bits = lookup[input.charAt(inPos)] << 18 | lookup[input.charAt(inPos + 1)] << 12 | (inPos + 2 < input.length() && input.charAt(inPos + 2) != 61?lookup[input.charAt(inPos + 2)] << 6:0) | (inPos + 3 < input.length() && input.charAt(inPos + 3) != 61?lookup[input.charAt(inPos + 3)]:0);
         result[outPos++] = (byte)(bits >> 16);
         if(inPos + 2 < input.length() && input.charAt(inPos + 2) != 61) {
            result[outPos++] = (byte)(bits >> 8);
         }

         if(inPos + 3 < input.length() && input.charAt(inPos + 3) != 61) {
            result[outPos++] = (byte)bits;
         }
      }

      return result;
   }

   public static void clears() {
   }
}
