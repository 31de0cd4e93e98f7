/*
 * Loads every top-level class of the game package from the compiled output, sets static state (a
 * current bot action, a saved record value), then runs Static.reset and checks that this state is
 * cleared while singletons and handlers are built again.
 */
package game;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** The class registry: a reset clears, then refills, the static state of every registered class. */
public class RegistryTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
        Emulator.start();
        Emulator.stop();
    }

    @Test
    public void resetClearsAndRefillsEveryRegisteredClass() throws Exception {
        // every class of the program registered, in whatever order it loads
        File dir = new File(new File(Static.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "game");
        for (String name : dir.list()) {
            // Names with '$' are nested or anonymous classes and are skipped; 6 is the length of
            // ".class".
            if (name.endsWith(".class") && name.indexOf('$') < 0) {
                Class.forName("game." + name.substring(0, name.length() - 6));
            }
        }
        // Kept so the assertNotSame below shows the reset built a new Network rather than keeping
        // this one.
        Network network = Network.getInstance();
        Settings.show(new ActionBase() {
            public void update() {
            }
        });
        RecordStorage.save("unflushed", 7);

        new Static().reset();

        assertNull("cleared", Settings.currentAction);
        assertEquals("cleared", -1, RecordStorage.readValue("unflushed"));
        assertNotNull("refilled", Network.getInstance());
        assertNotSame("refilled", network, Network.getInstance());
        assertNotNull("refilled", Clock.keyPressed);
    }
}
