package game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/** The stand-in's npc asks for an SMS payment; the phone sends none, so the unpaid answer shows. */
public class SmsPaymentTest {
    /**
     * The connection is closed so that its alerts and worker do not reach the next test.
     */
    @After
    public void close() {
        Application.getInstance().close();
    }

    @Test
    public void npcMenuPaymentEndsUnpaid() throws Exception {
        Emulator.start();
        Emulator.stop();
        final int port = Emulator.standIn();
        Application app = Application.getInstance();
        app.start();
        app.init(Application.serverHost, port);
        // These are the same three calls WorldActionsTest uses to take a character into the map.
        Network.getInstance().login("payer", "secret", "2.1.7");
        Network.getInstance().send("payer", 0, 0);
        Network.getInstance().connect("payer");
        assertTrue("in the map", Emulator.await(3000, () -> World.findNpc(13) != null));

        World.setState(13, 3, 0); // npc 13, its payment menu entry
        // The panel's lines field is private, so reflection is the only way to read the shown
        // text.
        Field lines = TextPanel.class.getDeclaredField("lines");
        lines.setAccessible(true);
        // an alert of the connection a test before closed may show first: wait for the answer
        assertTrue("unpaid answer", Emulator.await(3000, () -> Clock.activeOverlay instanceof TextPanel
                && "Not paid: the SMS was not sent.".equals(String.join(" ", (String[]) lines.get(Clock.activeOverlay)))));
    }
}
