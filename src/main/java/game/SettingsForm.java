/*
 * Holds three integer settings (an X and a Y coordinate and a speed) in static fields, shows a
 * form to edit them, and stores them in one record of an RMS record store. The static initializer
 * fills the constants table and loads any stored values before a constructor can run, so the
 * constructor's text fields start with the current values. Saving parses the fields, writes them
 * as a 12-byte record and then returns to the game screen.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class SettingsForm
        implements CommandListener {

    /**
     * Default 0, or the first int of the stored record; posY and speed follow in the same record
     * order.
     */
    public static int posX;
    public static int posY;
    public static int speed;
    private final Form form = new Form("Tọa Độ Né TA-TL");
    private TextField xField;
    private TextField yField;
    private TextField speedField;
    private final Command saveCommand;
    private final Command cancelCommand;
    private static ByteArrayOutputStream outBuffer;
    private static ByteArrayInputStream inputBuffer;
    private static DataOutputStream dataOut;
    private static DataInputStream dataIn;
    private static RecordStore recordStore;
    /**
     * Filled by initConstants; read as command types, priority, text field size and constraints,
     * record offset and id, and the default speed.
     */
    private static int[] constants;

    /**
     * Needs constants, which the static initializer sets through loadSettings before any instance
     * exists.
     */
    public SettingsForm() {
        this.saveCommand = new Command("Lưu", constants[0], constants[1]);
        this.cancelCommand = new Command("Hủy", constants[2], constants[1]);
        // Uses the MIDP TextField constants, so each field accepts at most 3 characters with
        // DECIMAL input.
        this.xField = new TextField("Tọa Độ X", String.valueOf(posX), constants[2], constants[3]);
        this.yField = new TextField("Tọa Độ Y", String.valueOf(posY), constants[2], constants[3]);
        this.speedField = new TextField("Tốc Độ Né", String.valueOf(speed), constants[2], constants[3]);
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 4;
        constants[1] = 1;
        constants[2] = 3;
        constants[3] = 5;
        constants[4] = 0;
        constants[5] = 10;
    }

    private static void showScreen(final Displayable screen) {
        Display.getDisplay(GameMidlet.instance).setCurrent(screen);
    }

    public void buildForm() {
        this.form.append(this.xField);
        this.form.append(this.yField);
        this.form.append(this.speedField);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
        showScreen(this.form);
    }

    /**
     * Cancel, and any other command, falls straight through to the game screen.
     */
    public void commandAction(final Command c, final Displayable s) {
        if (isSame(c, this.saveCommand)) {
            try {
                // Parsing goes field by field, so if Y is rejected (for example "1.5"), posX
                // already holds the new X but nothing is written to the store.
                posX = Integer.parseInt(this.xField.getString());
                posY = Integer.parseInt(this.yField.getString());
                speed = Integer.parseInt(this.speedField.getString());
                outBuffer = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(outBuffer);
                try {
                    dataOut.writeInt(posX);
                    dataOut.writeInt(posY);
                    dataOut.writeInt(speed);
                    dataOut.flush();
                    dataOut.close();
                    outBuffer.flush();
                    // The true flag creates the store on first use.
                    recordStore = RecordStore.openRecordStore("dvnsoz", constants[1] != 0);
                    final byte[] tempData = outBuffer.toByteArray();
                    outBuffer.close();
                    // An empty store gets addRecord, which gives the first record id 1; later
                    // saves overwrite record 1 in place.
                    if (isZero(recordStore.getNumRecords())) {
                        recordStore.addRecord(tempData, constants[4], tempData.length);
                    } else {
                        recordStore.setRecord(constants[1], tempData, constants[4], tempData.length);
                    }
                    recordStore.closeRecordStore();
                } catch (final Exception ex) {
                    // storage errors are ignored; the values stay in memory
                }
                // Shown even when the storage step above threw.
                Notifier.showMessage("Lưu cài đặt thành công");
            } catch (final NumberFormatException e2) {
                // A field parseInt rejects skips the message but still returns to the game screen.
                showScreen(GameScreen.getInstance());
                return;
            }
        }
        showScreen(GameScreen.getInstance());
    }

    public static void loadSettings() {
        initConstants();
        // Defaults are X 0, Y 0 and speed 10, kept if the store is empty or reading fails.
        posX = constants[4];
        posY = constants[4];
        speed = constants[5];
        try {
            recordStore = RecordStore.openRecordStore("dvnsoz", constants[1] != 0);
            if (isNonZero(recordStore.getNumRecords())) {
                // Reads record 1 as three big-endian ints in the order commandAction wrote them.
                inputBuffer = new ByteArrayInputStream(recordStore.getRecord(constants[1]));
                dataIn = new DataInputStream(inputBuffer);
                posX = dataIn.readInt();
                posY = dataIn.readInt();
                speed = dataIn.readInt();
            }
            recordStore.closeRecordStore();
        } catch (final Exception ex) {
            // keep the default values
        }
    }

    private static boolean isSame(final Object a, final Object b) {
        // Compares references, which works because commands are the same instances added to the
        // form.
        return a == b;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    public static void clears() {
    }

    static {
        Static.regClass(88);
        // Runs after registration, so the static fields and constants are ready before the first
        // constructor call.
        loadSettings();
    }
}
