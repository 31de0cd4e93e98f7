package game2;

public final class ReconnectTask2 implements Runnable {

	private GameSession session;

	static {
		Static.regClass(23);
		cinitclone();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	ReconnectTask2(GameSession session) {
		this.session = session;
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	public static void cinitclone() {
	}

	public final void run() {
		do {
			try {

				Clock.reset();
				session.init();
				Thread.sleep(5000L);
				session.connect(GameSession.serverHost, GameSession.serverPort);
				GameMidlet.serverLogin = GameSession.loginName;
				ActionSender.getInstance().sendLogin(LoginData.clientId, LoginData.clientKey, "2.1.7");
				GameSession.sleep(15000L);
				ActionSender.getInstance().sendSelect(MenuScreen.selectedName);
				GameSession.sleep(5000L);
			} catch (InterruptedException error) {
				error.printStackTrace();
				continue;
			}

		} while (isNonZero(GameSession.active ? 1 : 0) && !isSame(Clock.lastTick, World.maxTick));
	}

	public static void clears() {
	}
}
