/**
 * Keeps one shared, lazily created list of named line buffers used as chat channels, with a
 * selected index that wraps forward and back, plus a separate list of strings held without
 * duplicates. The constructor seeds four channels from Texts and gives each extra prefixed lines.
 * appendEntry routes a header and a wrapped message into the buffer whose name matches, creating
 * that buffer on first use. When ChatScreen is open on that buffer and already shows its last
 * line, appendEntry scrolls the screen to the bottom. reset drops the shared instance, so the next
 * getInstance rebuilds the default channels.
 */
public final class SelectionModel {
   private static SelectionModel singleton;
   public SyncVector items;
   public SyncVector tags;
   public static boolean instance;
   public static boolean visible;
   public int selectedIndex;
   public static boolean dirty;
   public static boolean active;
   /**
    * Filled once by initConstants with 0, 1, 3, 4, 2 and 160 at indices 0 to 5. Every index and
    * size in this class is read from it, so it must be filled before any instance is built.
    */
   private static int[] constants;

   static {
      // Registration comes first, then cinitclone fills constants. The constructor reads
      // constants, so no instance can exist before this block finishes.
      Static.regClass(63);
      cinitclone();
   }

   public SelectionModel() {
      this.items = new SyncVector();
      this.selectedIndex = constants["".length()];
      this.tags = new SyncVector();
      // Seeds four channels in a fixed order, so firstChannel sits at index 0. Their second
      // constructor arguments come from constants[0] to constants[3], which gives 0, 1, 3 and 4.
      this.items.addElement(new LineBuffer(Texts.firstChannel[constants["".length()]], constants["".length()]));
      this.items.addElement(new LineBuffer(Texts.secondChannel[constants["".length()]], constants[" ".length()]));
      this.items.addElement(new LineBuffer(Texts.thirdChannel[constants["".length()]], constants["  ".length()]));
      this.items.addElement(new LineBuffer(Texts.fourthChannel[constants["".length()]], constants["   ".length()]));
      // Finds the buffer that was just added under the same name. The third channel gets three
      // extra lines from thirdChannel indices 1, 2 (constants[4]) and 3 (constants[2]), each
      // prefixed with "c8".
      LineBuffer thirdItem = this.findItem(Texts.thirdChannel[constants["".length()]]);
      thirdItem.addLines("c8" + Texts.thirdChannel[constants[" ".length()]]);
      thirdItem.addLines("c8" + Texts.thirdChannel[constants[4]]);
      thirdItem.addLines("c8" + Texts.thirdChannel[constants["  ".length()]]);
      this.findItem(Texts.secondChannel[constants["".length()]]).addLines("c8" + Texts.secondChannel[constants[" ".length()]]);
      this.findItem(Texts.fourthChannel[constants["".length()]]).addLines("c8" + Texts.fourthChannel[constants[" ".length()]]);
      this.findItem(Texts.firstChannel[constants["".length()]]).addLines("c8" + Texts.firstChannel[constants[" ".length()]]);
   }

   public final void selectLast() {
      // With four items this selects index 3. On an empty list it sets -1, which getSelectedItem
      // would pass straight to elementAt.
      this.selectedIndex = this.items.size() - constants[" ".length()];
   }

   public final LineBuffer getSelectedItem() {
      // There is no bounds check here, so callers rely on the last setter having left the index
      // inside items.
      return (LineBuffer)this.items.elementAt(this.selectedIndex);
   }

   public final void selectItem(LineBuffer item) {
      this.selectedIndex = this.items.indexOf(item);
   }

   public final void stepForward() {
      // Wraps past the last item back to 0. For example, with four items, index 3 steps to 4,
      // which is greater than 3, so it becomes 0.
      ++this.selectedIndex;
      if (isGreaterThan(this.selectedIndex, this.items.size() - constants[" ".length()])) {
         this.selectedIndex = constants["".length()];
      }

   }

   public final void stepBack() {
      // Wraps below zero to the last item. With four items, index 0 becomes -1 and is then set to
      // 3.
      --this.selectedIndex;
      if (isNegative(this.selectedIndex)) {
         this.selectedIndex = this.items.size() - constants[" ".length()];
      }

   }

   public final void setSelectedIndex(int index) {
      // Stores the index exactly as given, with no range check.
      this.selectedIndex = index;
   }

   public final void appendEntry(String name, String header, String message) {
      LineBuffer found;
      // When no buffer has this name, createItem builds one and appends it at the end, so the
      // first message under a new name opens a new channel.
      if (isNull(found = this.findItem(name))) {
         found = this.createItem(name);
      }

      String text = message;
      String heading = header;
      LineBuffer item = found;
      // follow new lines only when the shown item is already scrolled to its last line
      int followLatest = constants["".length()];
      // Reads the shared instance's selection, not this object's. It compares scrollIndex with the
      // last index before the new lines are added: with 10 lines, a scrollIndex of 9 means the
      // view is at the bottom.
      if (isNonZero(ChatScreen.isOpen ? 1 : 0) && isSame(getInstance().getSelectedItem(), item) && isEqual(ChatScreen.scrollIndex, item.lines.size() - constants[" ".length()])) {
         followLatest = constants[" ".length()];
      }

      // The header goes in first as its own "c3@" line. The body is then wrapped to width 160
      // (constants[5]), and each wrapped piece becomes one "c0" line.
      item.lines.addElement(new StringBuffer().append("c3@").append(heading).toString());
      SyncVector wrapped = FontManager.messageFont.wrapLines(text, constants[5]);
      int index = constants["".length()];

      while (true) {
         if (isLessThan(index, wrapped.size())) {
            item.lines.addElement(new StringBuffer().append("c0").append(wrapped.elementAt(index)).toString());

            ++index;
            continue;
         }

         // Scrolling happens only after every wrapped line is added, so the bottom it reaches
         // includes the new text.
         if (isNonZero(followLatest)) {
            ChatScreen.getInstance().scrollToBottom();
         }

         item.clearLines();
         return;
      }
   }

   /**
    * Scans items in order and returns the first buffer whose name equals the argument, or null
    * when none does; appendEntry uses that null to decide whether to call createItem.
    */
   public final LineBuffer findItem(String name) {
      int index = constants["".length()];

      while (true) {
         if (isLessThan(index, this.items.size())) {
            LineBuffer item;
            byte match = (byte)((item = (LineBuffer)this.items.elementAt(index)).name.equals(name)?1:0);
            if (!isNonZero(match)) {
               ++index;
               continue;
            }

            return item;
         }

         return null;
      }
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Appends s only when no equal string is already in tags. A duplicate add returns without any
    * change, so each value appears at most once.
    */
   public final void addString(String s) {
      int index = constants["".length()];

      while (true) {
         if (isLessThan(index, this.tags.size())) {
            byte match;
            if (!isNonZero(match = (byte)(((String)this.tags.elementAt(index)).equals(s)?1:0))) {
               ++index;
               continue;
            }

            return;
         }

         this.tags.addElement(s);
         return;
      }
   }

   public final LineBuffer createItem(String name) {
      // New channels take constants[4], which is 2, as their second argument, unlike the seeded
      // ones. Unless Settings.quietMode is on, the buffer opens with Texts.conversationNotice
      // prefixed "c2". Because it is appended last, selectLast would pick it.
      LineBuffer item = new LineBuffer(name, constants[4]);
      if (isZero(Settings.quietMode ? 1 : 0)) {
         item.addLines("c2" + Texts.conversationNotice);
      }

      this.items.addElement(item);
      return item;
   }

   /**
    * Linear scan using equals; an empty tags list gives false.
    */
   public final boolean containsString(String s) {
      int index = constants["".length()];

      while (true) {
         if (isLessThan(index, this.tags.size())) {
            if (!isNonZero((byte)(((String)this.tags.elementAt(index)).equals(s)?1:0))) {
               ++index;
               continue;
            }

            return true;
         }

         return false;
      }
   }

   /**
    * Removes only the first equal string and stops. Because addString never stores duplicates,
    * this takes the value out entirely. A value that is not present leaves tags unchanged.
    */
   public final void removeString(String s) {
      int index = constants["".length()];

      while (true) {
         if (isLessThan(index, this.tags.size())) {
            byte match;
            if (!isNonZero(match = (byte)(((String)this.tags.elementAt(index)).equals(s)?1:0))) {
               ++index;
               continue;
            }

            this.tags.removeElementAt(index);
         }

         return;
      }
   }

   private static void initConstants() {
      constants = new int[6];
      constants["".length()] = 0;
      constants[" ".length()] = 1;
      constants["  ".length()] = 3;
      constants["   ".length()] = 4;
      constants[4] = 2;
      constants[5] = 160;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static boolean isSame(Object object1, Object object2) {
      return object1 == object2;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Built on the first call, which is when the constructor seeds the four default channels.
    */
   public static SelectionModel getInstance() {
      if (isNull(singleton)) {
         singleton = new SelectionModel();
      }

      return singleton;
   }

   public static void reset() {
      // The next getInstance builds a fresh model, so the channels, lines and tags held by the old
      // one are no longer reachable through it.
      singleton = null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static void clears() {
   }

   public static void cinitclone() {
      initConstants();
   }
}
