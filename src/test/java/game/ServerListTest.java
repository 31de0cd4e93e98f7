package game;

import static org.junit.Assert.*;


import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The login press: the server list (load, choose, connect) and the record of the login. */
public class ServerListTest {
    private HttpServer list;

    @After
    public void close() throws Exception {
        Application app = Application.getInstance();
        app.close();
        // the login worker sleeps through one interrupt (Pause): end each sleep until it sees the
        // connection closed, or it would restart the next test's connection
        for (int i = 0; i < 200 && app.worker.isAlive(); i++) {
            app.worker.interrupt();
            app.worker.join(50);
        }
        // JUnit makes a new instance for each test, so list stays null in the test that starts no
        // list server.
        if (list != null) {
            list.stop(0);
        }
    }

    private static LoginScreen typeAccount() {
        LoginScreen login = (LoginScreen) Clock.mainScreen;
        login.enter();
        Emulator.keys('2'); // "a"
        return login;
    }

    @Test
    public void listedServerIsChosenAndLoggedInto() throws Exception {
        Emulator.start();
        Emulator.stop(); // frames are stepped by hand
        final int game = Emulator.standIn(), none = Emulator.freePort(), at = Emulator.freePort();
        list = server.ServerListStandIn.start(at, server.ServerListStandIn.entries(none, game));
        Emulator.serverList(at);

        LoginScreen login = typeAccount();
        // The first press loads and shows the list without choosing from it. names[1] is the
        // second entry.
        login.handle(7600, null);
        assertEquals("Stand-in " + game, RemoteTextLoader.names[1]);
        assertEquals(14444, Application.serverPort); // shown, not chosen yet
        Emulator.keys(-2); // down to the second server
        login.handle(7600, null);
        assertEquals(game, Application.serverPort);
        assertEquals("Stand-in " + game, Application.serverName);
        // the worker connects (after its 5 s wait) and logs in: no character yet, creation opens
        assertTrue("logged in", Emulator.await(9000, () -> Clock.currentScreen == CreateCharScreen.getInstance()));
        assertEquals("Stand-in " + game, GameMidlet.serverLogin);
    }

    @Test
    public void withNoListTheDefaultStaysAndTheLoginIsRecorded() throws Exception {
        Emulator.start();
        Emulator.stop();
        Emulator.serverList(Emulator.freePort()); // nothing answers there, and no list is saved
        typeAccount().handle(7600, null);
        assertEquals("127.0.0.1", Application.serverHost);
        assertEquals(14444, Application.serverPort);

        // Opening with false throws if the store is missing, so this also proves that the login
        // created it.
        RecordStore log = RecordStore.openRecordStore("SaveFileNTGT", false);
        assertEquals(1, log.getNumRecords());
        String entry = new String(log.getRecord(1));
        log.closeRecordStore();
        // The expected form is three dash-separated digit groups (2, 2 and 4 digits), then "_a"
        // for the typed account, then one or two digits, a colon and two digits.
        assertTrue(entry, entry.matches("\\d\\d-\\d\\d-\\d{4}_a:\\d{1,2}:\\d\\d"));
    }
}
