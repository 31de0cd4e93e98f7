/*
 * Runnable watchdog: after a 20 second wait it checks whether the Application is still marked as
 * connecting and, if so, abandons that attempt.
 */
package game;

import javax.microedition.io.Connection;

public final class ReconnectTask implements Runnable
{
	private static int[] modCount;

	private static int[] createConstants(final int[] modCount) {
		modCount[0] = 1;
		modCount[1] = 0;
		return modCount;
	}

	ReconnectTask() {
	}

	// after 20 seconds, drops a connection that is still marked as connecting
	@Override
	public void run() {
		try {
			Thread.sleep(20000L);
		}
		catch (InterruptedException ex) {
		}
		if (Application.instance.connecting) {
			try {
				((Connection)Application.instance.socket).close();
			}
			catch (Exception ex2) {
			}
			// Slot 0 is 1 and slot 1 is 0, so debug becomes true while connecting and ready become
			// false, and then the decoder is reset.
			Application.debug = (ReconnectTask.modCount[0] != 0);
			Application.instance.connecting = (ReconnectTask.modCount[1] != 0);
			Application.instance.ready = (ReconnectTask.modCount[1] != 0);
			final Decoder decompressor = Application.instance.decoder;
			decompressor.reset();
		}
	}

	public static void clears() {
	}

	static {
		Static.regClass(163);
		cinitclone();
	}

	public static void cinitclone() {
		ReconnectTask.modCount = createConstants(new int[2]);
	}
}
