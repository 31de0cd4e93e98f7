/*
 * Keeps a single shared menu of named tabs and a set of command strings. Each tab is a LineBuffer
 * in items, and selected is the index of the current tab. addEntry finds or creates the tab for a
 * message, appends the sender and the wrapped text, and scrolls Screen to the end if the view was
 * already there. The static block must fill constants before the constructor runs, because every
 * index and start value is read from that array.
 */
package game2;

public final class Menu
{
	public static boolean active;
	
	
	
	public static boolean fullScreen;
	
	
	
	public static boolean wrapAround;
	
	
	
	/**
	 * Index into items of the current tab. next and previous wrap it around the list, while
	 * setSelected and selectItem store it without a range check.
	 */
	public int selected;
	
	
	
	/**
	 * Tabs in insertion order; findItem returns the first one whose name matches, so a later tab
	 * with the same name is never found.
	 */
	public SyncVector items;
	
	
	
	/**
	 * Command strings; addCommand keeps them free of duplicates.
	 */
	public SyncVector commands;
	
	
	
	public static boolean repaintNeeded;
	
	
	
	private static Menu instance;
	
	
	
	/**
	 * Runs before any constructor call, which reads constants. The constants field below has no
	 * initializer, so textual order does not overwrite the array built here.
	 */
	static 
	{
		Static.regClass(63);
		cinitclone();
	}
	
	
	public Menu()
	{
		// Starts with four tabs built from the first entry of each Texts tab table, each given a
		// different second constructor argument; the tab lookups below depend on those first
		// entries being distinct names.
		selected = constants[1];
		items = new SyncVector();
		commands = new SyncVector();
		items.addElement(new LineBuffer(Texts.firstTab[constants[1]], constants[1]));
		items.addElement(new LineBuffer(Texts.secondTab[constants[1]], constants[0]));
		items.addElement(new LineBuffer(Texts.thirdTab[constants[1]], constants[2]));
		items.addElement(new LineBuffer(Texts.fourthTab[constants[1]], constants[3]));
		LineBuffer item;
		(item = findItem(Texts.thirdTab[constants[1]])).addLines("c8" + Texts.thirdTab[constants[0]]);
		item.addLines("c8" + Texts.thirdTab[constants[4]]);
		item.addLines("c8" + Texts.thirdTab[constants[2]]);
		findItem(Texts.secondTab[constants[1]]).addLines("c8" + Texts.secondTab[constants[0]]);
		findItem(Texts.fourthTab[constants[1]]).addLines("c8" + Texts.fourthTab[constants[0]]);
		findItem(Texts.firstTab[constants[1]]).addLines("c8" + Texts.firstTab[constants[0]]);
	}
	
	
	/**
	 * Linear search comparing names with equals; returns null when no tab matches, including when
	 * the list is empty.
	 */
	public final LineBuffer findItem(String name)
	{
		int index = constants[1];
		while (smallerThan(index, items.size()))
		{
			LineBuffer item;
			if (notEquals((item = (LineBuffer)items.elementAt(index)).name.equals(name), false))
			{
				return item;
			}
			index++;
		}
		return null;
	}
	
	
	
	/**
	 * Appends a new tab at the end, so it never shifts the index of an existing tab. The "c2"
	 * header line is added only when Settings.hideTabHeader is false.
	 */
	public final LineBuffer createItem(String name)
	{
		LineBuffer item = new LineBuffer(name, constants[4]);
		if (equals(Settings.hideTabHeader, false))
		{
			item.addLines("c2" + Texts.newTabHeader);
		}
		items.addElement(item);
		return item;
	}
	
	
	
	/**
	 * Removes only the first matching command and stops; if none matches, the list is unchanged.
	 */
	public final void removeCommand(String command)
	{
		int index = constants[1];
		while (smallerThan(index, commands.size()))
		{
			if (notEquals(((String)commands.elementAt(index)).equals(command), false))
			{
				commands.removeElementAt(index);
				return;
			}
			index++;
		}
	}
	
	
	
	/**
	 * Returns early on an existing equal string, so each command appears at most once.
	 */
	public final void addCommand(String command)
	{
		int index = constants[1];
		while (smallerThan(index, commands.size()))
		{
			if (notEquals(((String)commands.elementAt(index)).equals(command), false))
			{
				return;
			}
			index++;
		}
		commands.addElement(command);
	}
	
	
	
	/**
	 * Returns true on the first equal string and false after a full scan; constants[0] is 1, so
	 * the first result is true.
	 */
	public final boolean hasCommand(String command)
	{
		int index = constants[1];
		while (smallerThan(index, commands.size()))
		{
			if (notEquals(((String)commands.elementAt(index)).equals(command), false))
			{
				return notEquals(constants[0], 0);
			}
			index++;
		}
		return notEquals(constants[1], 0);
	}
	
	
	
	/**
	 * Posts a message to the named tab and creates the tab if it is missing, so a sender's first
	 * message opens a new tab.
	 */
	public final void addEntry(String tab, String sender, String text)
	{
		LineBuffer item;
		if (equals(item = findItem(tab), null))
		{
			item = createItem(tab);
		}
		String message = text;
		String author = sender;
		LineBuffer target = item;
		// follow the new lines when the view is scrolled to the end of this tab
		int follow = constants[1];
		// Checked before any line is added, because it compares scrollIndex with the old last
		// index. Example: with 10 lines and scrollIndex 9, follow is set; after an author line and
		// three wrapped lines, the view jumps to the new end.
		if (notEquals(Screen.logVisible, false) && equals(getInstance().getSelected(), target) && equals(Screen.scrollIndex, target.lines.size() - constants[0]))
		{
			follow = constants[0];
		}
		target.lines.addElement("c3@" + author);
		// Wrap width is constants[5], which is 125 + 129 - 174 + 80 = 160; each wrapped piece
		// becomes its own "c0" line after the "c3@" author line.
		SyncVector wrapped = Font.standard.wrapLines(message, constants[5]);
		int index = constants[1];
		while (smallerThan(index, wrapped.size()))
		{
			target.lines.addElement("c0" + wrapped.elementAt(index));
			index++;
		}
		if (notEquals(follow, 0))
		{
			Screen.getInstance().scrollToEnd();
		}
		target.clearLines();
	}
	
	
	
	/**
	 * Creates the menu on first call and returns the same object after that, until resetInstance
	 * clears it.
	 */
	public static Menu getInstance()
	{
		if (equals(instance, null))
		{
			instance = new Menu();
		}
		return instance;
	}
	
	
	
	/**
	 * Throws if selected is out of range, for example -1 after selectItem is given a tab that is
	 * not in items.
	 */
	public final LineBuffer getSelected()
	{
		return (LineBuffer)items.elementAt(selected);
	}
	
	
	
	/**
	 * Moving past the last tab wraps to index constants[1], the same start index the constructor
	 * uses.
	 */
	public final void next()
	{
		selected += constants[0];
		if (bigger(selected, items.size() - constants[0]))
		{
			selected = constants[1];
		}
	}
	
	
	
	/**
	 * Going below zero wraps to the last tab.
	 */
	public final void previous()
	{
		selected -= constants[0];
		if (smallerThan(selected, 0))
		{
			selected = items.size() - constants[0];
		}
	}
	
	
	
	public final void setSelected(int index)
	{
		selected = index;
	}
	
	
	
	/**
	 * The next getInstance call builds a new menu with only the four default tabs and no commands.
	 */
	public static void resetInstance()
	{
		instance = null;
	}
	
	
	
	/**
	 * indexOf gives -1 when the tab is not in items.
	 */
	public final void selectItem(LineBuffer item)
	{
		selected = items.indexOf(item);
	}
	
	
	
	/**
	 * Used after createItem to select the tab just appended at the end.
	 */
	public final void selectLast()
	{
		selected = items.size() - constants[0];
	}
	
	
	
	public static void cinitclone()
	{
		initConstants();
	}
	
	
	public static void clears()
	{
	}
	
	
	/**
	 * Values come from the lengths of short strings and fixed arithmetic: constants[0] is 1, [2]
	 * is 3, [4] is 2 and [5] is 160.
	 */
	private static void initConstants()
	{
		constants = new int[6];
		constants[0] = " ".length();
		constants[1] = (0x4b ^ 9 ^ (0x5c ^ 0x3e)) & (0x50 ^ 0x5e ^ (0x69 ^ 0x47) ^ -" ".length());
		constants[2] = "   ".length();
		constants[3] = 0x11 ^ 0x53 ^ (0xd4 ^ 0x92);
		constants[4] = "  ".length();
		constants[5] = 125 + 129 - 174 + 80;
	}
	
	
	private static boolean smallerThan(int left, int right)
	{
		return left < right;
	}
	
	
	private static boolean bigger(int left, int right)
	{
		return left > right;
	}
	
	
	private static boolean equals(int left, int right)
	{
		return left == right;
	}
	
	
	private static boolean equals(boolean left, boolean right)
	{
		return left == right;
	}
	
	
	private static boolean equals(Object left, Object right)
	{
		return left == right;
	}
	
	
	private static boolean notEquals(int left, int right)
	{
		return left != right;
	}
	
	
	private static boolean notEquals(boolean left, boolean right)
	{
		return left != right;
	}
	
	
	private static int[] constants;
}
