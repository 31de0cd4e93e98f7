/*
 * Keeps a log of wrapped text lines: addLines wraps new text to width 160 and appends each piece.
 * If the shown log was already at its end, it stays there. The buffer is then trimmed to 50
 * entries.
 */
package game;

public final class LineBuffer {

   public String name;
   public int kind;
   public long timestamp = 0L;
   public SyncVector lines = new SyncVector();
   private static int[] z;

   public final void addLines(String s) {

      // Scroll only if this buffer is the visible, selected log and is already at its last line,
      // e.g. 20 lines with logScroll 19.
      int needRefresh = z[2];
      if(isNonZero(World.logVisible ? 1 : 0) &&
      isSame(SelectionModel.getInstance().getSelectedItem(), this) &&
      isEqual(World.logScroll, lines.size()-z[1]))
         needRefresh = z[1];
      // This local shadows the field, which is why the loop appends to this.lines.
      SyncVector lines = Font.logFont.wrapLines(s, z[3]);
      for(int i = z[2]; isLess(i, lines.size()); i++)
(this.lines).addElement(lines.elementAt(i));
if(isNonZero(needRefresh))
         World.getLogView().scrollToEnd();
      clearLines();

   }

   public static void clears() {}

   public final void clearLines() {

      // Each pass removes index 1, so the first entry stays while the oldest entries after it are
      // dropped until 50 remain.
      while(isGreater(lines.size(), z[0]))
(this.lines).removeElementAt(z[1]);

   }

   public LineBuffer() {}

   private static boolean isEqual(int a, int b) { return a == b; }
   private static boolean isNonZero(int a) { return a != 0; }
   private static boolean isSame(Object a, Object b) { return a == b; }
   private static boolean isLess(int a, int b) { return a < b; }
   private static boolean isGreater(int a, int b) { return a > b; }
   public LineBuffer(String name, int kind) {

      this.name = name;
      this.kind = kind;

   }

   static {
   Static.regClass(110);initStatics();
   }
public static void initStatics() {initConstants();

   }
private static void initConstants() {
   z = new int[4];
z[0]=50;
z[1]=1;
z[2]=0;
z[3] = 160;
}
}
