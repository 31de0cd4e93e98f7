package game;

public final class MessageLog2 {
  private static int lineHeight;
  private static int phase;
  private static int stepCount;
  private static int textWidth;
  private static int currentY;
  private static int scrollY;
  private static int[] constants;
  private static SyncVector messages;
  private static DialogLine activeMessage;

  private static boolean isLess(int var0, int var1) {
    return var0 < var1;
  }

  private static boolean isGreater(int var0, int var1) {
    return var0 > var1;
  }

  private static boolean isPositive(int var0) {
    return var0 > 0;
  }

  private static void initConstants() {
    constants = new int[21];
    constants[0] = 82 ^ (86 ^ 179) ^ 160;
    constants[1] = 450;
    constants[2] = 40 + 117 - 27 + 0;
    constants[3] = 260;
    constants[4] = 146 ^ 194;
    constants[5] = 160;
    constants[6] = 10;
    constants[7] = 154 ^ 166;
    constants[8] = "  ".length();
    constants[9] = 0 & (1 ^ 164);
    constants[10] = 1 ^ '\u0005';
    constants[11] = 8;
    constants[12] = 3;
    constants[13] = 1;
    constants[14] = 20;
    constants[15] = 6;
    constants[16] = 5;
    constants[17] = 128;
    constants[18] = 7;
    constants[19] = 48;
    constants[20] = 57;
  }

  private static boolean isNonZero(int var0) {
    return var0 != 0;
  }

  private static boolean isEqual(int var0, int var1) {
    return var0 == var1;
  }

  // Drops duplicates and appends a message sharing its first characters with the shown or last queued one.
  private static boolean tryMergeText(String var0) {
    if (isNotNull(activeMessage) && isNotNull(activeMessage.text) && isNonZero(var0.equals(activeMessage.text) ? 1 : 0)) {
      return constants[13] != 0;
    } else if (isPositive(messages.size()) && isNonZero(var0.equals(((DialogLine)messages.lastElement()).text) ? 1 : 0)) {
      return constants[13] != 0;
    } else if (isLess(var0.length(), constants[11])) {
      return constants[9] != 0;
    } else {
      int var1;
      String var3;
      if (isNotNull(activeMessage) && isNotNull(activeMessage.text) && isLess(phase, constants[12]) && isAtLeast(activeMessage.text.length(), constants[11])
            && isNonZero(var0.substring(constants[9], constants[11]).equals(activeMessage.text.substring(constants[9], constants[11])) ? 1 : 0)) {
         var1 = constants[18];

         // skip the shared non-digit characters
         while (isLess(var1, var0.length()) && isLess(var1, activeMessage.text.length())
               && (!isAtLeast(var0.charAt(var1), constants[19]) || isGreater(var0.charAt(var1), constants[20]))
               && isEqual(var0.charAt(var1), activeMessage.text.charAt(var1))) {
            ++var1;
         }

         var3 = var0.substring(var1, var0.length());
         activeMessage.text = new StringBuffer().append(activeMessage.text).append(", ").append(var3).toString();
         textWidth = activeMessage.font.stringWidth(activeMessage.text);
         if (!isZero(phase)) {
            phase = constants[8];
         }
         stepCount = constants[9];
         return constants[13] != 0;
      }

      String var2;
      if (isPositive(messages.size()) && isAtLeast((var2 = ((DialogLine)messages.lastElement()).text).length(), constants[11]) && isNonZero(var0.substring(constants[9], constants[11]).equals(var2.substring(constants[9], constants[11])) ? 1 : 0)) {
         var1 = constants[18];

         while (isLess(var1, var0.length()) && isLess(var1, var2.length())
               && (!isAtLeast(var0.charAt(var1), constants[19]) || isGreater(var0.charAt(var1), constants[20]))
               && isEqual(var0.charAt(var1), var2.charAt(var1))) {
            ++var1;
         }

         var3 = var0.substring(var1, var0.length());
         ((DialogLine)messages.lastElement()).text = new StringBuffer(String.valueOf(var2)).append(", ").append(var3).toString();
         return constants[13] != 0;
      }

      return constants[9] != 0;
    }
  }

  private static boolean isNotNull(Object var0) {
    return var0 != null;
  }

  public static void draw(ScaledGraphics var0) {
    int var1 = scrollY;
    int var2 = Clock.screenHeight - constants[0];
    int var3 = Clock.screenWidth;
    if (isNonZero(Clock.touchMode ? 1 : 0)) {
       if (isAtLeast(Clock.screenWidth, constants[1])) {
          var1 = constants[2];
          var3 = Clock.screenWidth - constants[3];
       } else {
          var1 = constants[4];
          var3 = Clock.screenWidth - constants[5] - constants[6];
       }

       var2 = Clock.screenHeight - constants[7];
       scrollY = var1 + constants[8];
    }

    if (isNonZero(ProSettingsLoader.thirdSetting ? 1 : 0) && isNotNull(activeMessage) && (!isNotNull(Clock.activeOverlay) || isNull(Clock.activeOverlay.headPart))) {
       var0.setClip(constants[9], constants[9], Clock.screenWidth, Clock.screenHeight);
       if (isNonZero(Clock.touchMode ? 1 : 0)) {
          Hud.drawFrame(var1, var2 - constants[10], var3 + constants[6], lineHeight + constants[11], var0);
          if (null != null) {
             return;
          }
       } else {
          var0.setColor(constants[9]);
          var0.fillRect(var1 - constants[8], var2, var3 + constants[8], lineHeight);
       }

       var0.setClip(var1, var2, var3, lineHeight);
       activeMessage.font.drawString(var0, activeMessage.text, currentY, var2 + constants[12], constants[9]);
    }

  }

  private static boolean isAtLeast(int var0, int var1) {
    return var0 >= var1;
  }

  public static void enqueue(String var0, int var1, Font var2) {
    if (isZero(tryMergeText(var0) ? 1 : 0)) {
       if (isEqual(Clock.screenWidth, constants[17])) {
          scrollY = constants[13];
       }

       if (isGreater(messages.size(), constants[6])) {
          messages.removeElementAt(constants[9]);
       }

       messages.addElement(new DialogLine(var0, var2, var1));
    }

  }

  public static boolean hasPending() {
    if (isEqual(phase, constants[16]) && isZero(messages.size())) {
       return constants[13] != 0;
    } else {
       return constants[9] != 0;
    }
  }

  public static void update() {
    if (isZero(phase)) {
       currentY += (scrollY - currentY) / constants[12];
       if (isLess(currentY - scrollY, constants[12])) {
          currentY = scrollY + constants[8];
          phase = constants[8];
          stepCount = constants[9];
       }
    } else if (isEqual(phase, constants[8])) {
       stepCount += constants[13];
       if (isGreater(stepCount, activeMessage.duration)) {
          phase = constants[12];
          stepCount = constants[9];
          return;
       }
    } else if (isEqual(phase, constants[12])) {
       if (isLess(currentY + textWidth, scrollY + Clock.screenWidth - constants[14])) {
          currentY -= constants[15];
       } else {
          currentY -= constants[8];
       }

       if (isLess(currentY + textWidth, scrollY)) {
          phase = constants[10];
          stepCount = constants[9];
          return;
       }
    } else if (isEqual(phase, constants[10])) {
       stepCount += constants[13];
       if (isGreater(stepCount, constants[6])) {
          phase = constants[16];
          stepCount = constants[9];
          return;
       }
    } else if (isEqual(phase, constants[16])) {
       if (isPositive(messages.size())) {
          DialogLine var1 = (DialogLine)messages.firstElement();
          messages.removeElementAt(constants[9]);
          if (isNotNull(activeMessage) && isNonZero(var1.text.equals(activeMessage.text) ? 1 : 0)) {
             return;
          }

          activeMessage = var1;
          textWidth = var1.font.stringWidth(activeMessage.text);
          stepCount = constants[9];
          phase = constants[9];
          currentY = Clock.screenWidth;
          return;
       }

       activeMessage = null;
    }
  }

  private static boolean isZero(int var0) {
    return var0 == 0;
  }

  private static boolean isNull(Object var0) {
    return var0 == null;
  }

  public static void enqueueText(String var0) {
    if (isZero(tryMergeText(var0) ? 1 : 0)) {
       if (isEqual(Clock.screenWidth, constants[17])) {
          scrollY = constants[13];
       }

       if (isGreater(messages.size(), constants[6])) {
          messages.removeElementAt(constants[9]);
       }

       messages.addElement(new DialogLine(var0));
    }

  }

  public static void cinitclone() {
    initConstants();
    messages = new SyncVector();
    phase = constants[16];
    scrollY = constants[8];
    lineHeight = constants[14];
  }

  public static void clears() {
  }

  static {
    Static.regClass(114);
    cinitclone();
  }
}
