/**
 * Moves the last entries of a structure list into the transfer buffer and
 * sends them together with the selected item.
 */
public final class ResultTask implements Runnable {

	// Constructors.

	ResultTask(Item source) {
		this.source = source;
	}

	// Instance fields.

	final private Item source;

	// Methods.

	@Override
	public final void run() {
		try {
			Game.getInstance().refresh();

			SyncVector alters = Actor.listStructures(indices[0]);
			int rawCount = alters.size();

			// This is set before the count check, so it stays set even when nothing is sent.
			Game.selectedItem = source;

			// The list needs at least 20 entries. With fewer, the task returns without sending.
			if (rawCount >= indices[1]) {
				Game.transferActive = indices[2] != 0;

				// The buffer holds 24 entries, but the loop fills only indices 0 to 19, so the
				// last four stay null.
				Game.transferItems = new Item[indices[3]];

				// Take entries from the end of the list.
				int x = indices[4];
				for (int i = indices[4]; i < indices[1]; ++i) {
					// Each pass removes the tail, so size() - 1 is always the next entry.
					// Buffer[0] gets the original last entry.
					Item item = (Item) alters.elementAt(alters.size()
							- indices[2]);

					// Place this entry into the transfer buffer.
					Game.transferItems[x++] = item;

					// Clear its slot among the active boxes.
					Actor.instance().activeBoxes[item.slot] = null;

					// Remove the entry from the list.
					alters.removeElementAt(alters.size() - indices[2]);
				}

				Service.getInstance()
						.sendTransfer(Game.selectedItem, Game.transferItems);
				Service.getInstance().sendLabel(
						Actor.instance().partner2.label);
				Util.sleep(2000L);
				Game.showMessage("Đã dịch chuyển thành công");
			} else {
				return;
			}
		} catch (Exception e) {
			// A transfer that fails shows no notice.
		}
	}

	// Global initializer.

	public static void initClass() {
		initIndices();
	}

	public static void clearStatics() {
	}

	static {
		Static.regClass(52);

		initClass();
	}

	private static int[] indices;

	private static void initIndices() {
		indices = new int[5];
		indices[0] = -(~0x114d & 0x175f) & (~0x5008 & 0x57df);
		indices[1] = 0x1f ^ 0xb;
		indices[2] = " ".length();
		indices[3] = 0x68 ^ 0x63 ^ (0xd1 ^ 0xc2);
		indices[4] = (0xb6 ^ 0x97) & ~(0x17 ^ 0x36);
	}

}
