package game;

/**
 * Runs as a Runnable that flushes the world state and gathers the items of kind 454. When at least
 * 20 exist, it moves the last 20 into a new World.batch, takes them out of the actor's bag and
 * sends them over Network with the stored source and the target's label, then waits two seconds
 * and shows a notice. With fewer than 20 items it only records the source in World.pendingSource.
 */
public final class DataTransferTask implements Runnable
{
  private final PostItem source;

  static {
    Static.regClass(52);
    cinitclone();
  }

  public static void cinitclone() {
  }
  
  public final void run() {
    try
    {
      World.getState().flush();
      SyncVector items = Actor.collectItemsOfKind(454);
      int count = items.size();

      World.pendingSource = source;

      if (count >= 20)
      {
        World.ready = true;

        // The batch has 24 slots but only indices 0 to 19 are filled, so 20 to 23 stay null.
        World.batch = new PostItem[24];

        // moves the last 20 items into the batch
        for (int i = 0, p = 0; p < 20; p++)
        {
          // Each pass takes from the end of the list, so batch[0] holds the item that was last.
          PostItem item = (PostItem) items.elementAt(items.size() - 1);

          World.batch[i++] = item;
          // The item's count field is used as its index in bagItems.
          Actor.getInstance().bagItems[item.count] = null;

          items.removeElementAt(items.size() - 1);
        }

        Network.getInstance().sendTransfer(World.pendingSource, World.batch);
        Network.getInstance().sendName(Actor.getInstance().target.label);
        Pause.sleep(2000L);
        World.showMessage("\u0110\u00e3 d\u1ecbch chuy\u1ec3n th\u00e0nh c\u00f4ng");
      }
    }
    catch (Exception e) {
      // a transfer that fails shows no notice
    }
  }

  DataTransferTask(PostItem source) {
    this.source = source;
  }

  public static void clears() {
  }

}
