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

  private static boolean isLess(int a, int b) {
    return a < b;
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  private static boolean isPositive(int value) {
    return value > 0;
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

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  // Drops duplicates and appends a message sharing its first characters with the shown or last queued one.
  private static boolean tryMergeText(String text) {
    if (isNotNull(activeMessage) && isNotNull(activeMessage.text) && isNonZero(text.equals(activeMessage.text) ? 1 : 0)) {
      return constants[13] != 0;
    } else if (isPositive(messages.size()) && isNonZero(text.equals(((DialogLine)messages.lastElement()).text) ? 1 : 0)) {
      return constants[13] != 0;
    } else if (isLess(text.length(), constants[11])) {
      return constants[9] != 0;
    } else {
      int pos;
      String tail;
      if (isNotNull(activeMessage) && isNotNull(activeMessage.text) && isLess(phase, constants[12]) && isAtLeast(activeMessage.text.length(), constants[11])
            && isNonZero(text.substring(constants[9], constants[11]).equals(activeMessage.text.substring(constants[9], constants[11])) ? 1 : 0)) {
         pos = constants[18];

         // skip the shared non-digit characters
         while (isLess(pos, text.length()) && isLess(pos, activeMessage.text.length())
               && (!isAtLeast(text.charAt(pos), constants[19]) || isGreater(text.charAt(pos), constants[20]))
               && isEqual(text.charAt(pos), activeMessage.text.charAt(pos))) {
            ++pos;
         }

         tail = text.substring(pos, text.length());
         activeMessage.text = new StringBuffer().append(activeMessage.text).append(", ").append(tail).toString();
         textWidth = activeMessage.font.stringWidth(activeMessage.text);
         if (!isZero(phase)) {
            phase = constants[8];
         }
         stepCount = constants[9];
         return constants[13] != 0;
      }

      String lastText;
      if (isPositive(messages.size()) && isAtLeast((lastText = ((DialogLine)messages.lastElement()).text).length(), constants[11]) && isNonZero(text.substring(constants[9], constants[11]).equals(lastText.substring(constants[9], constants[11])) ? 1 : 0)) {
         pos = constants[18];

         while (isLess(pos, text.length()) && isLess(pos, lastText.length())
               && (!isAtLeast(text.charAt(pos), constants[19]) || isGreater(text.charAt(pos), constants[20]))
               && isEqual(text.charAt(pos), lastText.charAt(pos))) {
            ++pos;
         }

         tail = text.substring(pos, text.length());
         ((DialogLine)messages.lastElement()).text = new StringBuffer(String.valueOf(lastText)).append(", ").append(tail).toString();
         return constants[13] != 0;
      }

      return constants[9] != 0;
    }
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  public static void draw(ScaledGraphics g) {
    int x = scrollY;
    int y = Clock.screenHeight - constants[0];
    int width = Clock.screenWidth;
    if (isNonZero(Clock.touchMode ? 1 : 0)) {
       if (isAtLeast(Clock.screenWidth, constants[1])) {
          x = constants[2];
          width = Clock.screenWidth - constants[3];
       } else {
          x = constants[4];
          width = Clock.screenWidth - constants[5] - constants[6];
       }

       y = Clock.screenHeight - constants[7];
       scrollY = x + constants[8];
    }

    if (isNonZero(ProSettingsLoader.thirdSetting ? 1 : 0) && isNotNull(activeMessage) && (!isNotNull(Clock.activeOverlay) || isNull(Clock.activeOverlay.headPart))) {
       g.setClip(constants[9], constants[9], Clock.screenWidth, Clock.screenHeight);
       if (isNonZero(Clock.touchMode ? 1 : 0)) {
          Hud.drawFrame(x, y - constants[10], width + constants[6], lineHeight + constants[11], g);
          if (null != null) {
             return;
          }
       } else {
          g.setColor(constants[9]);
          g.fillRect(x - constants[8], y, width + constants[8], lineHeight);
       }

       g.setClip(x, y, width, lineHeight);
       activeMessage.font.drawString(g, activeMessage.text, currentY, y + constants[12], constants[9]);
    }

  }

  private static boolean isAtLeast(int a, int b) {
    return a >= b;
  }

  public static void enqueue(String text, int duration, Font font) {
    if (isZero(tryMergeText(text) ? 1 : 0)) {
       if (isEqual(Clock.screenWidth, constants[17])) {
          scrollY = constants[13];
       }

       if (isGreater(messages.size(), constants[6])) {
          messages.removeElementAt(constants[9]);
       }

       messages.addElement(new DialogLine(text, font, duration));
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
          DialogLine next = (DialogLine)messages.firstElement();
          messages.removeElementAt(constants[9]);
          if (isNotNull(activeMessage) && isNonZero(next.text.equals(activeMessage.text) ? 1 : 0)) {
             return;
          }

          activeMessage = next;
          textWidth = next.font.stringWidth(activeMessage.text);
          stepCount = constants[9];
          phase = constants[9];
          currentY = Clock.screenWidth;
          return;
       }

       activeMessage = null;
    }
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static boolean isNull(Object o) {
    return o == null;
  }

  public static void enqueueText(String text) {
    if (isZero(tryMergeText(text) ? 1 : 0)) {
       if (isEqual(Clock.screenWidth, constants[17])) {
          scrollY = constants[13];
       }

       if (isGreater(messages.size(), constants[6])) {
          messages.removeElementAt(constants[9]);
       }

       messages.addElement(new DialogLine(text));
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
