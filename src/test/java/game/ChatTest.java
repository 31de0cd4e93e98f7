package game;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Text input: the number keys type by multi-tap, the soft key under the field deletes. */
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
        field.setText("");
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
        for (char c : "2345".toCharArray()) {
            field.handleKey(c);
        }
        assertEquals("234", field.getText());
    }
}
