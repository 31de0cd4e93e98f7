package game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Text input: the number keys type by multi-tap, the soft key under the field deletes, a tap on the
 * chat field opens one phone's text box. The chat
 * channel's log: what is said shows in it, up/down scroll it, the back soft key closes it.
 */
public class ChatTest {
    @BeforeClass
    public static void program() throws Exception {
        Emulator.start();
        Emulator.stop(); // frames are stepped by hand
    }

    @Test
    public void numberKeysTypeByMultiTapAndSoftKeyDeletes() {
        CreateCharScreen screen = CreateCharScreen.getInstance();
        screen.enter();
        ChatModel field = (ChatModel) screen.sideItem.listener; // the name field
        // Emptied so the typed text is all that is asserted.
        field.setText("");
        // Multi-tap: '3' twice types e, '7' three times r, '0' a space, '9' w, giving "er w".
        Emulator.keys('3', '3', '7', '7', '7', '0', '9');
        assertEquals("er w", field.getText());

        Emulator.keys(-7); // right soft key: the field's delete item
        assertEquals("er ", field.getText());
        Emulator.keys(-8); // clear key
        assertEquals("er", field.getText());
    }

    @Test
    public void numericFieldTakesDigitsAndStopsAtMaxLength() {
        ChatModel field = new ChatModel();
        field.setMode(1);
        field.setMaxLength(3);
        for (char c : "2*a3#45".toCharArray()) { // a full keyboard's other keys are left out
            field.handleKey(c);
        }
        // Non-digits are dropped, and the fourth digit, 5, would pass the max length of 3.
        assertEquals("234", field.getText());
    }

    @Test
    public void aTapOnTheChatFieldOpensOneTextBoxThatStays() throws Exception {
        World world = World.getInstance();
        world.enter();
        world.handleCommand(12006, null); // "Add" on the chat bar: the chat input, and its text box
        Display display = Display.getDisplay(GameMidlet.instance);
        // The box may show on a later display cycle, so the test polls for it.
        assertTrue(Emulator.await(2000, () -> display.getCurrent() instanceof TextBox));
        display.setCurrent(GameCanvas.instance); // that box closed, the field is tapped
        assertTrue(Emulator.await(2000, () -> display.getCurrent() == GameCanvas.instance));
        ChatModel field = ChatManager.getInstance().chatModel;
        GameCanvas.instance.pointerPressed(field.x + 5, field.y + 5);
        GameCanvas.instance.pointerReleased(field.x + 5, field.y + 5);
        // One frame lets the canvas act on the tap.
        Clock.instance.onUpdate();
        assertTrue(Emulator.await(2000, () -> display.getCurrent() instanceof TextBox));
        Displayable box = display.getCurrent();
        Clock.instance.onUpdate(); // the next frames open no other box over what is typed
        Clock.instance.onUpdate();
        // Time for a second box, if one were opened, to become current.
        Thread.sleep(200);
        assertSame(box, display.getCurrent());
        ChatManager.getInstance().ready = false;
        // The canvas is put back so later tests do not start on the text box.
        display.setCurrent(GameCanvas.instance);
    }

    @Test
    public void aTapOnTheChatBarWhileItEasesBackFromPastItsEndPicksItsLastButton() throws Exception {
        World world = World.getInstance();
        world.enter();
        world.handleCommand(12002, null); // the bar of chat channels: 6 buttons, wider than the screen
        Emulator.keys(-1); // left from the first: the last button, the bar at its end
        // Press, drag and taps all use this one row, so they hit the same bar.
        int y = Clock.screenHeight - Hud.barHeight - 35;
        GameCanvas.instance.pointerPressed(170, y);
        Clock.instance.onUpdate();
        for (int x = 130; x >= 10; x -= 40) { // a drag past the end
            GameCanvas.instance.pointerDragged(x, y);
            Clock.instance.onUpdate();
        }
        GameCanvas.instance.pointerReleased(10, y);
        Clock.instance.onUpdate();
        GameCanvas.instance.pointerPressed(170, y); // a tap while it eases back
        Clock.instance.onUpdate();
        GameCanvas.instance.pointerReleased(170, y);
        // Twelve frames let the bar finish easing back and act on the tap.
        for (int i = 0; i < 12; i++) {
            Clock.instance.onUpdate();
        }
        // The bar and its items are private, so they are read by reflection.
        java.lang.reflect.Field bar = World.class.getDeclaredField("bar"), items = ScrollList.class.getDeclaredField("items");
        bar.setAccessible(true);
        items.setAccessible(true);
        SyncVector row = (SyncVector) items.get(bar.get(world));
        assertEquals("the last button, More: the bar of actions", Strings.actionLabels[0], ((Widget) row.elementAt(0)).label);
        ((ScrollList) bar.get(world)).refresh = false; // the bar closed
    }

    @Test
    public void chatLinesShowInTheOpenChannelWhichScrollsAndCloses() throws Exception {
        World world = World.getInstance();
        world.enter();
        world.handleCommand(12001, new Integer(0)); // "Channel 1" on the chat bar
        for (int i = 0; i < 30; i++) { // past the 50 lines a channel keeps
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(5);
            out.writeUTF("bob");
            out.writeUTF("hi " + i);
            new Decoder().decode(new DataBuffer((byte) 14, bytes.toByteArray()));
        }
        // Each message adds two entries, the speaker then the text, so 30 messages give 60, more
        // than the channel keeps.
        SyncVector lines = MenuModel.getInstance().getSelected().entries;
        assertEquals(lines.size() - 1, World.logIndex); // the log follows its last line
        assertEquals("c3@bob", lines.elementAt(World.logIndex - 1));
        assertEquals("c0hi 29", lines.elementAt(World.logIndex));
        Image screen = Image.createImage(Clock.screenWidth, Clock.screenHeight);
        world.drawOverlay(new ScaledGraphics(screen.getGraphics()));
        int[] row = new int[Clock.screenWidth * Font.normal.getHeight()];
        // Top of the last whole line in the log box. With screen height 320, baseY 40 and line
        // height 16: 22 + ((320 - 40 - 24) / 16 - 1) * 16 = 262.
        int last = 22 + ((Clock.screenHeight - Screen.baseY - 24) / Font.normal.getHeight() - 1) * Font.normal.getHeight();
        screen.getRGB(row, 0, Clock.screenWidth, 0, last, Clock.screenWidth, Font.normal.getHeight());
        boolean drawn = false;
        for (int rgb : row) {
            drawn |= (rgb & 0xffffff) == 0xffffff; // the last line, white text in the black box
        }
        assertTrue(drawn);

        Emulator.keys(-1, -1, -2); // up, up, down
        // Two up and one down leave the log one line above its last.
        assertEquals(lines.size() - 2, World.logIndex);
        Emulator.keys(-7); // right soft key: back
        assertFalse(World.logVisible);
    }
}
