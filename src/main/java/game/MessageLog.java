/*
 * Holds a capped list of wrapped text lines for one labelled log. append wraps and adds text,
 * trims the oldest lines after the first, and flushes the world state when this visible, selected
 * log was showing its last line.
 */
package game;

public final class MessageLog
{
   public SyncVector entries;
   public int kind;
   public String label;
   public long timestamp;

   static
   {
      Static.regClass(110);
   }

   public MessageLog(String label, int kind)
   {
      this.entries = new SyncVector();
      this.timestamp = 0;
      this.label = label;
      this.kind = kind;
   }

   public MessageLog()
   {
      this.entries = new SyncVector();
      this.timestamp = 0;
   }

   public void append(String text)
   {
      boolean shouldFlush = false;
      if (World.logVisible)
      {
         MenuModel p = MenuModel.getInstance();
         // Checked before adding, so the test sees whether the view sat on the last line of the
         // old contents.
         if (p.getSelected() == this &&
             World.logIndex == entries.size()-1)
         {
            shouldFlush = true;
         }
      }
      SyncVector wrapped = Font.lineSplitter.wrapLines(text, 160);
      for (int i = 0; i < wrapped.size(); ++i)
      {
         this.entries.addElement(wrapped.elementAt(i));
      }
      trim();
      if (shouldFlush)
      {
         World.getState().flush();
      }
   }

   public void trim()
   {
      final int MAX_ENTRIES = 50;
      while (this.entries.size() > MAX_ENTRIES)
      {
         // Index 1, not 0, so the first entry stays; with 53 lines, entries 1 to 3 are removed.
         this.entries.removeElementAt(1);
      }
   }

   public static void cinitclone()
   {
   }

   public static void clears()
   {
   }

}
