/*
 * Draws rounded speech bubbles tied to an Actor and manages their lifetime in the shared active
 * object list. create wraps the text, makes the bubble its target's container and registers it.
 * update follows the owner each tick and drops the bubble once the owner holds another bubble or
 * none, or once its lifetime reaches zero. show splits text on newlines, and for several pages a
 * timer widget drives handle, which replaces the static current bubble page by page.
 */
package game;

public final class SpeechBubble extends AbstractScreen implements Handler
{
   private int width = 100;
   private int anchorX;
   private int anchorY;
   private String[] lines;
   private int ownerOffset;
   /**
    * Starts at 7 and falls by one per update down to 1; it is added to every y coordinate, so a
    * new bubble starts 6 pixels lower and rises into place.
    */
   private int age;
   private int lifetime;
   private Actor owner;
   public static SpeechBubble current;
   public Widget timer;
   private String[] pages;
   private int pageIndex;

   static
   {
      Static.regClass(15);
   }

   public void render(ScaledGraphics gfx)
   {
      final int LINE_HEIGHT = 12,
                CORNER_ARC = 12,
                TAIL_HEIGHT = 15,
                MARGIN = 10;

      int x = this.anchorX, y = this.anchorY;

      gfx.setColor(0xFFFFFF);
      // The box top sits above the anchor by ownerOffset, the tail, the text block and the margin;
      // for 2 lines and an offset of 30 it is y-30-15+age-24-10, and its height of 37 covers the
      // lines plus one spare line.
      gfx.fillRoundRect(x-(width/2)-1,
                        y-this.ownerOffset
                          -TAIL_HEIGHT+age
                          -lines.length*LINE_HEIGHT
                          -MARGIN,
                        width+2,
                        (lines.length+1)*LINE_HEIGHT+1,
                        CORNER_ARC, CORNER_ARC);

      gfx.setColor(0x000000);
      gfx.drawRoundRect(x-(width/2)-1,
                        y-this.ownerOffset
                          -TAIL_HEIGHT+age
                          -lines.length*LINE_HEIGHT
                          -MARGIN,
                        width+1,
                        (lines.length+1)*LINE_HEIGHT,
                        CORNER_ARC, CORNER_ARC);

      Renderer.draw(gfx,
                         941,
                         x-3, y-this.ownerOffset-TAIL_HEIGHT+age+2,
                         0,
                         17);

      for (int i = 0; i < lines.length; ++i)
      {
         Font.drawer.drawString(gfx,
                              lines[i],
                              x, y-this.ownerOffset-TAIL_HEIGHT
                                +age+i*LINE_HEIGHT
                                -lines.length*LINE_HEIGHT
                                -4,
                              2);
      }
   }

   public static SpeechBubble create(String text, int lifetime, Actor target)
   {
      SpeechBubble newObject = new SpeechBubble();

      final int SHORT_TEXT_LENGTH = 10,
                SHORT_BUBBLE_WIDTH = 64,
                TEXT_MARGIN = 10,
                START_AGE = 7;

      // Texts under 10 characters get the narrower 64-pixel bubble; wrapping below leaves 10
      // pixels of margin inside the width.
      if (text.length() < SHORT_TEXT_LENGTH)
      {
         newObject.width = SHORT_BUBBLE_WIDTH;
      }
      if (Clock.ticks == 128)
      {
         newObject.width = 128;
      }
      newObject.lines = Font.wrapper.wrapText(text, newObject.width-TEXT_MARGIN);

      newObject.lifetime = lifetime;
      newObject.owner    = target;
      newObject.anchorX  = target.posX;
      newObject.anchorY  = target.posY;
      // Taking over the target's container is what makes any earlier bubble on the same actor
      // remove itself on its next update.
      target.container = newObject;
      newObject.age      = START_AGE;
      activeObjects.addElement(newObject);
      return newObject;
   }

   public void update()
   {
      final int OWNER_MARGIN = 10;

      if (owner != null)
      {
         anchorX = owner.posX;
         anchorY = owner.posY;
         ownerOffset = owner.height + OWNER_MARGIN;
      }
      if (this.lifetime > 0)
      {
         this.lifetime -= 0x01;
      }
      if (this.age > 1)
      {
         this.age -= 0x01;
      }
      // A bubble removes itself once its owner holds another bubble or none, or once its countdown
      // has reached zero.
      if ((owner != null && owner.container != null && owner.container != this) ||
          (owner != null && owner.container == null) ||
          this.lifetime == 0)
      {
         freeObjects.removeElement(this);
         activeObjects.removeElement(this);
      }
   }

   public static void show(String text, Actor anchor)
   {
      final int BUBBLE_DURATION = 1000,
                TIMER_EVENT = 8000;
      String[] pages;
      if ((pages = MathUtil.splitString(text, "\n", 0)).length == 1)
      {
         create(pages[0], BUBBLE_DURATION, anchor);
      }
      else
      {
         // Multi-line text is shown one page at a time, advanced by the timer
         current = create(pages[0], BUBBLE_DURATION, anchor);
         current.pageIndex = 0;
         current.pages = pages;
         current.timer = new Widget(Strings.nextLabel, current, TIMER_EVENT, null);
      }
   }

   public void handle(int eventId, Object payload)
   {
      final int TIMER_EVENT = 8000;
      if (eventId == TIMER_EVENT)
      {
         // Works on the static current bubble, not this; the new page bubble takes over the
         // owner's container, so the old page drops itself at its next update, and after the last
         // page, clearing the container removes the final one.
         int nextIndex = current.pageIndex;
         nextIndex++;
         if (nextIndex >= current.pages.length)
         {
            current.owner.container = null;
            current = null;
         }
         else
         {
            // The next page inherits whatever lifetime the current page has left, not a fresh
            // 1000.
            SpeechBubble next = create(current.pages[nextIndex],
                                       current.lifetime,
                                       current.owner);
            next.pageIndex = nextIndex;
            next.pages = current.pages;
            next.timer = current.timer;
            current = next;
         }
      }
   }

   public static void cinitclone()
   {
   }

   public static void clears()
   {
   }

}
