package game2;

import java.util.Random;

public final class AutoRunner2 implements Runnable {

	private int count;
	public static int counter;
	public static long sleepMillis;
	private static int[] constants;

	static {
		Static.regClass(183);
		cinitclone();
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 72;
		constants[1] = (0 ^ 0 ^ (24 ^ 31) & (1 ^ 0 ^ (0 ^ 0 ^ 1)));
		constants[2] = 30;
	}

	public final void run() {
		int value = constants[0];
		int i = constants[1];
		int sameZone = constants[1];
		if (isNotEqual(GameState2.stateCode, value)) {
			World.log("Đứng ở Okaza để auto");
			World.log("0");
			return;
		}

		World.setup(constants[2], sameZone, sameZone);
		do {
			++i;
			ActionSender.getInstance().sendKeepAlive();
			Clock.advance();
			try {
				Thread.sleep(sleepMillis);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (!isGreater(i, count));
	}

	AutoRunner2(int count) {
		this.count = count;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	public static void cinitclone() {
		initConstants();
		AutoRunner2.sleepMillis = 10;
		Random random = new Random();
	}

	public static void clears() {
	}
}
