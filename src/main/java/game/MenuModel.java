/*
 * Keeps a list of message channels, a cursor into that list, and a list of option strings, all
 * shared through one lazily built instance. getInstance builds the instance on first use with four
 * default channels and their info lines, and reset drops it so the next call builds a fresh one.
 * addEntry sends a header and a word-wrapped body to the channel whose label matches, creating
 * that channel if needed, and may ask the scene to flush. The cursor wraps around when stepped,
 * and getSelected reads the channel under it.
 */
package game;

public final class MenuModel {
   /**
    * Channels in creation order; findItem matches by label, so the earliest channel with a given
    * label wins.
    */
   public SyncVector items = new SyncVector();
   /**
    * addOption never appends a label that is already present.
    */
   public SyncVector stringItems;
   /**
    * Starts at 0, the first default channel. selectNext and selectPrevious keep it in range, but
    * setSelectedIndex and selectItem store whatever they are given.
    */
   public int selectedIndex = constants[1];
   /**
    * Filled by initConstants: index 0 is 1, 1 is 0, 2 is 3, 3 is 4, 4 is 2 and 5 is 160.
    */
   private static int[] constants;
   private static MenuModel instance;
   public static boolean showHints;
   public static boolean vibrateOn;
   public static boolean muted;
   public static boolean pending;

   public static MenuModel getInstance() {
      if (isNull(instance)) {
         return instance = new MenuModel();
      } else {
         return instance;
      }
   }

   /**
    * Steps back one and wraps: with four channels, index 0 becomes -1 and then 3.
    */
   public final void selectPrevious() {
      this.selectedIndex -= constants[0];
      if (isNegative(this.selectedIndex)) {
         this.selectedIndex = this.items.size() - constants[0];
      }
   }

   /**
    * Steps forward one and wraps: with four channels, index 3 becomes 4, which is past the last
    * index 3, so it goes to 0.
    */
   public final void selectNext() {
      this.selectedIndex += constants[0];
      if (isGreater(this.selectedIndex, this.items.size() - constants[0])) {
         this.selectedIndex = constants[1];
      }
   }

   /**
    * Finds or creates the channel labelled text, then adds a header line followed by the third
    * argument wrapped to width 160, with each piece as its own entry.
    */
   public final void addEntry(String text, String header, String color) {
      MessageLog item;
      if (isNull(item = this.findItem(text))) {
         item = this.createItem(text);
      }

      MessageLog logItem = item;
      String pieces = color;
      String head = header;
      MessageLog targetItem = logItem;
      // Decided before appending, because entries.size() grows below. A refresh happens only when
      // the world is flagged, this channel is selected, and World.logIndex sits on its last entry.
      int refresh = constants[1];
      if (isNonZero((int)(World.logVisible ? 1 : 0)) && isSame(getInstance().getSelected(), targetItem) && isEqual(World.logIndex, targetItem.entries.size() - constants[0])) {
         refresh = constants[0];
      }

      targetItem.entries.addElement(new StringBuffer().append("c3@").append(head).toString());
      SyncVector words = Font.main.wrapLines(pieces, constants[5]);

      for(int i = constants[1]; isLess(i, words.size()); ++i) {
         targetItem.entries.addElement(new StringBuffer().append("c0").append(words.elementAt(i)).toString());
      }

      // Trimming runs after every new line is in, so it sees the full append.
      targetItem.trim();
      if (isNonZero(refresh)) {
         World.getScene().flush();
      }
   }

   /**
    * Points the cursor at the newest channel, such as one just made by createItem.
    */
   public final void selectLast() {
      this.selectedIndex = this.items.size() - constants[0];
   }

   /**
    * Indexes the list directly with the cursor, so the cursor must already hold a valid position.
    */
   public final MessageLog getSelected() {
      return (MessageLog)this.items.elementAt(this.selectedIndex);
   }

   /**
    * Scans in list order and returns the first channel whose label equals value, or null if none
    * does.
    */
   public final MessageLog findItem(String value) {
      for(int i = constants[1]; isLess(i, this.items.size()); ++i) {
         MessageLog item;
         if (isNonZero((item = (MessageLog)this.items.elementAt(i)).label.equals(value) ? 1 : 0)) {
            return item;
         }

      }

      return null;
   }

   /**
    * The new channel gets 2 as its second argument, plus an info line unless Clock.paused is set;
    * it goes to the end of the list, and the cursor stays where it was.
    */
   public final MessageLog createItem(String label) {
      MessageLog item = new MessageLog(label, constants[4]);
      if (isZero(Clock.paused ? 1 : 0)) {
         item.append(new StringBuffer().append("c2").append(Strings.newChannelInfo).toString());
      }

      this.items.addElement(item);
      return item;
   }

   /**
    * No range check here; getSelected reads this index as stored.
    */
   public final void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   /**
    * Appends only when no equal string exists, so a repeated label is ignored.
    */
   public final void addOption(String label) {
      for(int i = constants[1]; isLess(i, this.stringItems.size()); ++i) {
         if (isNonZero(((String)this.stringItems.elementAt(i)).equals(label) ? 1 : 0)) {
            return;
         }

      }

      this.stringItems.addElement(label);
   }

   /**
    * Removes the first equal string and stops; a label that is not present changes nothing.
    */
   public final void removeOption(String label) {
      for(int i = constants[1]; isLess(i, this.stringItems.size()); ++i) {
         if (isNonZero(((String)this.stringItems.elementAt(i)).equals(label) ? 1 : 0)) {
            this.stringItems.removeElementAt(i);
            return;
         }

      }

   }

   public final void selectItem(MessageLog value) {
      this.selectedIndex = this.items.indexOf(value);
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   /**
    * True on the first equal string, false when the scan ends without one.
    */
   public final boolean hasOption(String label) {
      for(int i = constants[1]; isLess(i, this.stringItems.size()); ++i) {
         if (isNonZero(((String)this.stringItems.elementAt(i)).equals(label) ? 1 : 0)) {
            return constants[0] != 0;
         }

      }

      return constants[1] != 0;
   }

   /**
    * Drops only the shared instance; the static flags keep their values, and the next getInstance
    * builds the default channels again.
    */
   public static void reset() {
      instance = null;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isSame(Object a, Object b) {
      return a == b;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Runs from the static block before any instance exists, because the field initialisers read
    * this table.
    */
   private static void initConstants() {
      constants = new int[6];
      constants[0] = " ".length();
      constants[1] = 0;
      constants[2] = "   ".length();
      constants[3] = 4;
      constants[4] = "  ".length();
      constants[5] = 160;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Builds four channels from element 0 of each string array, passing 0, 1, 3 and 4 as second
    * arguments, then adds info lines taken from later elements.
    */
   public MenuModel() {
      this.stringItems = new SyncVector();
      // default channels
      this.items.addElement(new MessageLog(Strings.gameChannel[constants[1]], constants[1]));
      this.items.addElement(new MessageLog(Strings.soundChannel[constants[1]], constants[0]));
      this.items.addElement(new MessageLog(Strings.networkChannel[constants[1]], constants[2]));
      this.items.addElement(new MessageLog(Strings.loggingChannel[constants[1]], constants[3]));
      // Each channel is looked up again by label, so the element-0 labels must differ for each
      // channel to get its own lines.
      MessageLog network;
      (network = this.findItem(Strings.networkChannel[constants[1]])).append(new StringBuffer().append("c8").append(Strings.networkChannel[constants[0]]).toString());
      // The network channel receives elements 1, 2 and 3 in that order; each other channel
      // receives element 1 only.
      network.append(new StringBuffer().append("c8").append(Strings.networkChannel[constants[4]]).toString());
      network.append(new StringBuffer().append("c8").append(Strings.networkChannel[constants[2]]).toString());
      MessageLog sound;
      (sound = this.findItem(Strings.soundChannel[constants[1]])).append(new StringBuffer().append("c8").append(Strings.soundChannel[constants[0]]).toString());
      MessageLog logging;
      (logging = this.findItem(Strings.loggingChannel[constants[1]])).append(new StringBuffer().append("c8").append(Strings.loggingChannel[constants[0]]).toString());
      MessageLog game;
      (game = this.findItem(Strings.gameChannel[constants[1]])).append(new StringBuffer().append("c8").append(Strings.gameChannel[constants[0]]).toString());
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
   }

   static {
      // Registration comes first, then the constant table, all before any instance can be made.
      Static.regClass(63);
      cinitclone();
   }
}
