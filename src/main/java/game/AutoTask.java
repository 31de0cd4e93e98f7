/*
 * Runs a fixed-length loop on its own thread body, but only when the current map equals
 * constants[0]; otherwise it posts two notices and stops. It sets the map, then repeatedly flushes
 * the network and advances the clock, sleeping sleepMillis between passes.
 */
package game;

import java.util.Random;

public final class AutoTask implements Runnable {

  AutoTask(int loopLimit) {
    this.loopLimit = loopLimit;
  }

  public final void run() {
    if (isNotEqual(GameConfig.currentMap, constants[0])) {
      World.notify("Đứng ở Làng tone để auto");
      World.notify("0");
      return;
    }

    int count = constants[1];
    World.setMap(constants[2], constants[3], constants[3]);

    // The counter is raised before the test, so the body runs loopLimit - constants[1] + 1 times,
    // and at least once.
    do {
      count++;
      NetworkManager.instance().flush();
      Clock.tick();

      try {
        // sleepMillis is static and shared by all instances. An interrupt is printed and the loop
        // carries on.
        Thread.sleep(sleepMillis);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    } while (!isGreater(count, loopLimit));

  }

  private int loopLimit;
  public static long sleepMillis;
  public static int pendingCount;


  private static boolean isNotEqual(int var0, int var1) {
    return var0 != var1;
  }

  private static boolean isGreater(int var0, int var1) {
    return var0 > var1;
  }

  public static void clears() {
  }

  static {
    Static.regClass(1);
    cinitclone();
  }

  public static void cinitclone() {
    initConstants();
    // Sets the shared pause between passes to 10 ms.
    sleepMillis = 10L;
    new Random();
  }

  private static int[] constants;

  private static void initConstants() {
    constants = new int[4];

    constants[0] = 0xB2 ^ 0xA4;
    constants[1] = (0x51 ^ 0x7F) & ~(0x90 ^ 0xBE);
    constants[2] = 0x9A ^ 0xBF;
    constants[3] = 0x67 ^ 0x61;
  }
}
