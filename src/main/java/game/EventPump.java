package game;

// Worker thread: while the application runs, drains queued messages
// whenever flushing is enabled, then sleeps briefly. Exceptions are
// logged via stack trace and the loop goes on.

public final class EventPump implements Runnable {
	final Application engine;

	static {
		Static.regClass(67);
		cinitclone();
	}

	public static void cinitclone() {}

	public EventPump(Application app) {
		engine = app;
		// Each pump installs a fresh queue on the application.
		Application.setQueue(engine, new SyncVector());
	}

	public final void run() {
		while (engine.running) {
			try {
				if (engine.scrambled) {
					while (Application.getQueue(engine).size() > 0) {
						World.getInstance();
						// Messages leave in FIFO order and are removed before handling, so a
						// failing message is dropped, not retried.
						DataBuffer msg = (DataBuffer) Application.getQueue(engine).elementAt(0);
						Application.getQueue(engine).removeElementAt(0);
						Application.send(engine, msg);
					}
				}
				try {
					Thread.sleep(10L);
				} catch (InterruptedException e) {}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public static void clears() {}
}
