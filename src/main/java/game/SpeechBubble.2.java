/*
 * Shows a speech bubble above an Actor that follows it on each update and slides in as ticks
 * counts down from 7. show splits text on newlines. A single line gets one bubble with lifetime
 * 1000, while several lines are chained through the static current and advanced by event 8000 from
 * a UiElement. Each bubble claims owner.input and removes itself from both scene lists when that
 * claim passes to another object or is cleared, or when its lifetime reaches zero.
 */
package game;

public final class SpeechBubble extends Scene implements EventHandler {

   private int width = z[0], anchorX, anchorY, offsetY;
   private String[] allLines;
   private String[] lines;
   private int lineIndex;
   private int lifetime;
   private int ticks;
   private Actor owner;
   public static SpeechBubble current;
   public UiElement task;
   private static int[] z;

   public final void render(ScaledGraphics graphics) {

      int x = anchorX, y = anchorY;
      graphics.setColor(z[9]);
      // The box top is anchorY-offsetY-15+ticks-lines*12-10; e.g. anchorY 200, offsetY 40, ticks 7
      // and two lines give 118.
      graphics.fillRoundRect(x-width/z[10]-z[2], y-offsetY-z[11]+ticks-lines.length*z[12]-z[5],
                        width+z[10], (lines.length+z[2])*z[12]+z[2], z[12], z[12]);
      graphics.setColor(z[1]);
      graphics.drawRoundRect(x-width/z[10]-z[2], y-offsetY-z[11]+ticks-lines.length*z[12]-z[5],
                        width+z[2], (lines.length+z[2])*z[12], z[12], z[12]);
      Renderer.drawSprite(graphics, z[13], x-z[14], y-offsetY-z[11]+ticks+z[10],
                 z[1], z[15]);

      for(int i = z[1]; isLess(i, lines.length); i++)
         Font.textFont.drawString(graphics, lines[i],
                  x, y-offsetY-z[11]+ticks+i*z[12]-lines.length*z[12]-z[16], z[10]);

   }

   public static SpeechBubble create(String text, int lifetime, Actor owner) {

      SpeechBubble bubble = new SpeechBubble();

      // Text under 10 characters drops the width from 100 to 64, screen mode 128 overrides either
      // to 128, and text wraps 10 narrower than the width.
      if (isLess(text.length(), z[5]))
         bubble.width = z[6];
if(isEqual(Clock.screenMode, z[7]))
         bubble.width = z[7];
      bubble.lines = Font.layoutFont.wrap(text, bubble.width-z[5]);
      bubble.lifetime = lifetime;
      bubble.owner = owner;
      bubble.anchorX = owner.posX;
      bubble.anchorY = owner.posY;
      // Claiming owner.input makes any older bubble of this owner remove itself on its next
      // update.
      owner.input = bubble;
      bubble.ticks = z[8];
      pendingList.addElement(bubble);

      return bubble;

   }

   public final void handleEvent(int type, Object data) {

      // advance the current multi-line message to its next line
      if(isEqual(type, z[4])) {
         // Works on the static current, not this. With two lines, the first event shows index 1,
         // and the second releases the owner and clears current, so the last bubble then drops
         // out.
         int index = current.lineIndex + z[2];
         if(isGreaterOrEqual(index, current.allLines.length)) {
            current.owner.input = null;
            current = null;
         }
         else {
            SpeechBubble bubble = create(current.allLines[index],
                                         current.lifetime, current.owner);
            bubble.lineIndex = index;
            bubble.allLines = current.allLines;
            bubble.task = current.task;
            current = bubble;
         }
      }

   }

   public final void update() {

      if(isNonNull(owner)) {
         anchorX = owner.posX;
         anchorY = owner.posY;
         // Keeps the bubble 10 above the owner's height at the owner's current position.
         offsetY = owner.height + z[5];
      }
      // A negative lifetime is never counted down, so such a bubble ends only when the owner's
      // input changes.
      if(isPositive(lifetime))
         lifetime -= z[2];
      // ticks stops at 1, not 0.
      if(isGreater(ticks, z[2]))
         ticks -= z[2];
      // drop the bubble once its owner shows another input or its lifetime is over
      if((isNonNull(owner) && isNonNull(owner.input) &&
          !isSame(owner.input, this)) ||
         (isNonNull(owner) && !isNonNull(owner.input)) || isZero(lifetime)) {
         finishedList.removeElement(this);
         pendingList.removeElement(this);
      }

   }

   private static boolean isGreaterOrEqual(int a, int b) { return a >= b; }
   private static boolean isNonNull(Object a) { return a != null; }
   private static boolean isPositive(int a) { return a > 0; }
   private static boolean isGreater(int a, int b) { return a > b; }
   private static boolean isZero(int a) { return a == 0; }
   private static boolean isEqual(int a, int b) { return a == b; }
   private static boolean isLess(int a, int b) { return a < b; }
   private static boolean isSame(Object a, Object b) { return a == b; }
   public static void show(String text, Actor owner) {

String[] lines;
// A single piece means there was no newline, so no chain or next-line task is set up.
if(isEqual((lines = TrigLookup.splitString(text,
                                        "\n",
                                        z[1])).length, z[2])) {
         create(lines[z[1]], z[3], owner);
}
else {
   current = create(lines[z[1]], z[3], owner);
   current.lineIndex = z[1];
   current.allLines = lines;
   current.task=new UiElement(Strings.next, current,z[4], null);}

   }

static {
Static.regClass(15);initStatics();
}
public static void initStatics() {initConstants();
}
public static void clears() {
 }
private static void initConstants() {
z = new int[17];
z[0] = 100;
z[1] = 0;
z[2] = 1;
z[3] = 1000;
z[4] = 8000;
z[5] = 10;
z[6] = 64;
z[7] = 128;
z[8] = 7;
z[9] = 0x00FFFFFF;
z[10] = 2;
z[11] = 15;
z[12] = 12;
z[13] = 941;
z[14] = 3;
z[15] = 17;
z[16] = 4;
}
}
