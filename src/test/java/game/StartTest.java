package game;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The program starts: splash, language screen, and the chosen language moves on to the main screen. */
public class StartTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    @After
    public void stop() throws Exception {
        Emulator.stop();
    }

    @Test
    public void splashLeadsToLanguageChoiceWhichIsStoredAndOpensMainScreen() throws Exception {
        Emulator.start();
        assertTrue(Clock.currentScreen instanceof IndicatorTask);
        assertTrue("language screen", Emulator.await(3000, () -> Clock.currentScreen == Clock.languageScreen));
        assertTrue(Clock.languageScreen instanceof LanguageMenu);

        GameCanvas.instance.keyPressed(-5); // fire: picks the highlighted language
        assertTrue("main screen", Emulator.await(3000, () -> Clock.currentScreen == Clock.mainScreen));
        assertEquals(Strings.language, RecordStorage.readValue("indLanguage"));
        // The stored choice is checked twice, as a number and as raw bytes, under the same key.
        assertNotNull(RecordStorage.readBytes("indLanguage"));
    }
}
