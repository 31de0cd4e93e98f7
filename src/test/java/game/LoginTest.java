package game;

import static org.junit.Assert.*;


import org.junit.After;
import org.junit.Test;

/** Login against the stand-in server: the character list, a new character, then playing it. */
public class LoginTest {
    @After
    public void close() {
        // The Application is a single instance shared by every test, so its session must be closed
        // or the next test's login would meet this one's connection.
        Application.getInstance().close();
    }

    @Test
    public void loginCreateAndPlayACharacter() throws Exception {
        Emulator.start();
        // With the frame loop stopped, each frame runs only when the test calls
        // Clock.instance.onUpdate(), so the tap below needs its frames stepped explicitly.
        Emulator.stop(); // frames are stepped by hand
        final int port = Emulator.standIn();
        Application.serverPort = port;

        // what LoginTask does, without its waits
        Application app = Application.getInstance();
        app.start();
        app.init(Application.serverHost, Application.serverPort);
        Network.getInstance().login("tester", "secret", "2.1.7");

        // no character yet: the creation screen opens; type a name and confirm
        final CreateCharScreen create = CreateCharScreen.getInstance();
        assertTrue("creation", Emulator.await(3000, () -> Clock.currentScreen == create));
        ((ChatModel) create.sideItem.listener).setText("");
        // The -5 key confirms the input, as type() in QuestBotsTest also uses it.
        Emulator.keys('3', '3', '7', '7', '7', -5);

        final PlayScreen play = PlayScreen.getInstance();
        assertTrue("character list", Emulator.await(3000, () -> Clock.currentScreen == play));
        assertEquals("er", play.itemNames[0]);
        // A null second entry means the account holds exactly one character.
        assertNull(play.itemNames[1]);

        // play the first character: a tap on its column opens it five frames later
        GameCanvas.instance.pointerPressed(Clock.centerX - 53, Clock.centerY + 10);
        Clock.instance.onUpdate();
        GameCanvas.instance.pointerReleased(Clock.centerX - 53, Clock.centerY + 10);
        // The loop runs six frames, past the five the tap needs before the character opens.
        for (int i = 0; i < 6; i++) {
            Clock.instance.onUpdate();
        }
        // Three skill effects are the sign that the map has loaded.
        assertTrue("in the map", Emulator.await(3000, () -> World.skillEffects.size() == 3));
        Actor me = Actor.getInstance();
        assertEquals("er", me.label);
        assertEquals(100, me.posX);
        assertEquals(0, GameState.activeMapId);
        assertEquals(1, World.npcs.size());
    }
}
