/*
 * Holds a target position and a speed as static ints, lets the user edit them on a form, and keeps
 * them in a record store named dvnsoz as one 12-byte record. Class loading fills the values with
 * defaults and then overwrites them from record 1 if the store has any records. The constructor
 * builds the commands and text fields from the current values, and showForm attaches them and
 * shows the form. commandAction parses the fields, stores the values and returns to the game
 * screen.
 */
package c;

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

public final class PositionSettingsScreen implements CommandListener {

    private final Form form = new Form("T\u1ecda \u0110\u1ed9 N\u00e9 TA-TL");
    private TextField xField;
    private TextField yField;
    private TextField speedField;

    private final Command saveCommand;
    private final Command cancelCommand;

    public static int posX;
    public static int posY;
    public static int speed;

    private static RecordStore recordStore;
    private static ByteArrayInputStream recordInput;
    private static DataInputStream dataInput;
    private static ByteArrayOutputStream recordOutput;
    private static DataOutputStream dataOutput;

    /**
     * Lookup table filled by setCLen before any other use: [0]=4 is the Command.OK type, [1]=1 is
     * the priority, record ID and create flag, [2]=3 is the Command.CANCEL type and the field
     * maximum size, [3]=5 is the TextField.DECIMAL constraint, [4]=0 is the offset and default
     * coordinate, and [5]=10 is the default speed.
     */
    private static int[] constants;

    static {
        Static.regClass(88);
        // Runs once when the class loads, so the statics hold stored or default values before any
        // constructor reads them.
        cinitclone();
    }

    public PositionSettingsScreen() {
        saveCommand = new Command("L\u01b0u",
                constants[0],
                constants[1]);

        cancelCommand = new Command("H\u1ee7y",
                constants[2],
                constants[1]);

        // Each field takes at most three characters, so values such as 999 or -12 fit; the initial
        // text comes from the static values at construction time.
        xField = new TextField("T\u1ecda \u0110\u1ed9 X",
                String.valueOf(posX),
                constants[2],
                constants[3]);

        yField = new TextField("T\u1ecda \u0110\u1ed9 Y",
                String.valueOf(posY),
                constants[2],
                constants[3]);

        speedField = new TextField("T\u1ed1c \u0110\u1ed9 N\u00e9",
                String.valueOf(speed),
                constants[2],
                constants[3]);
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        // Only the save command is identity-checked; cancel and any other command fall through to
        // the game screen.
        if (isSameObject(command, saveCommand)) {
            try {
                // Fields are parsed in order, so if yField fails, posX already holds its new value
                // while nothing is written to storage.
                posX = Integer.parseInt(xField.getString());
                posY = Integer.parseInt(yField.getString());
                speed = Integer.parseInt(speedField.getString());

                recordOutput = new ByteArrayOutputStream();
                dataOutput = new DataOutputStream(recordOutput);

                try {
                    // The record layout is three big-endian ints, 12 bytes in total: x, y, speed;
                    // cinitclone reads them back in the same order.
                    dataOutput.writeInt(posX);
                    dataOutput.writeInt(posY);
                    dataOutput.writeInt(speed);
                    dataOutput.flush();
                    dataOutput.close();
                    recordOutput.flush();

                    recordStore = RecordStore.openRecordStore(
                            "dvnsoz",
                            constants[1] != 0);

                    byte[] data = recordOutput.toByteArray();
                    recordOutput.close();

                    // An empty store gets the record added, which RMS gives ID 1; otherwise record
                    // 1 is overwritten, which is the ID cinitclone reads.
                    if (isZero(recordStore.getNumRecords())) {
                        recordStore.addRecord(data,
                                constants[4],
                                data.length);
                    } else {
                        recordStore.setRecord(
                                constants[1],
                                data,
                                constants[4],
                                data.length);
                    }
                    recordStore.closeRecordStore();
                } catch (Exception e) {
                    // storage errors are ignored; the confirmation is still shown
                }
                Clock.showMessage("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
            } catch (NumberFormatException e) {
                // An invalid number skips the message and returns to the game screen directly.
                showScreen(GameScreen.getInstance());
                return;
            }
        }
        showScreen(GameScreen.getInstance());
    }

    public static void cinitclone() {
        setCLen();
        // Defaults are set first, so a missing store, an empty store or a read error leaves x=0,
        // y=0, speed=10, though a read failing midway keeps the ints read before it.
        posX = constants[4];
        posY = constants[4];
        speed = constants[5];

        try {
            // createIfNecessary is true, so the first run creates an empty store.
            recordStore = RecordStore.openRecordStore(
                    "dvnsoz",
                    constants[1] != 0);

            if (isNonZero(recordStore.getNumRecords())) {
                recordInput = new ByteArrayInputStream(recordStore.getRecord(
                        constants[1]));
                dataInput = new DataInputStream(recordInput);
                posX = dataInput.readInt();
                posY = dataInput.readInt();
                speed = dataInput.readInt();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    private static void setCLen() {
        constants = new int[6];
        constants[0] = 4;
        constants[1] = 1;
        constants[2] = 3;
        constants[3] = 5;
        constants[4] = 0;
        constants[5] = 10;
    }

    private static void showScreen(Displayable d) {
        // Relies on GameMidlet.instance being set before any screen change.
        Display.getDisplay(GameMidlet.instance).setCurrent(d);
    }

    public final void showForm() {
        form.append(xField);
        form.append(yField);
        form.append(speedField);
        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);
        // This instance receives both the save and the cancel commands.
        form.setCommandListener(this);
        showScreen(form);
    }

    private static boolean isSameObject(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Empty body; calling it changes no state.
     */
    public static void clears() {
    }
}
