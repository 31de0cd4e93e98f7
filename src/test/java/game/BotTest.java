package game;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The bot runner starts the task made current (reset, then update steps) and leaves it when stopped. */
public class BotTest {
    static final class Task extends ActionBase {
        volatile int resets, updates, updatesBeforeReset;

        public void reset() {
            super.reset();
            resets++;
        }

        public void update() {
            // Counts steps that come before the first reset; the test expects none.
            if (resets == 0) {
                updatesBeforeReset++;
            }
            updates++;
        }
    }

    @BeforeClass
    public static void device() throws Exception {
        // The device must be set up before any class of the program is touched.
        Emulator.setUp();
    }

    @After
    public void stop() {
        Settings.stopAuto();
    }

    @Test
    public void currentTaskIsResetThenStepsUntilStopped() throws Exception {
        final Task task = new Task();
        // Set nonzero so the check below shows that the base reset zeroes it.
        task.lastAttackTime = 1;
        Settings.show(task);
        assertTrue("steps", Emulator.await(3000, () -> task.updates >= 3));
        assertEquals(1, task.resets);
        assertEquals(0, task.updatesBeforeReset);
        assertEquals(0, task.lastAttackTime);

        Settings.stopAuto();
        Thread.sleep(250); // a step under way ends
        // Steps counted only after the running step has had time to end.
        int steps = task.updates;
        Thread.sleep(350);
        assertEquals("no steps once stopped", steps, task.updates);
    }

    @Test
    public void afterARestartOnlyTheNewRunnerRunsTasks() throws Exception {
        Settings.show(new Task()); // a runner is up
        // A reset with a runner still up; only one runner may take the task shown next.
        new Static().reset(); // what a MIDlet started again in the same VM does
        final Task task = new Task();
        Settings.show(task);
        assertTrue(Emulator.await(3000, () -> task.updates >= 3));
        Thread.sleep(200); // an old runner would have taken the task by now
        assertEquals(1, task.resets);
    }
}
