/*
 * Keeps a dodge position and dodge speed in static fields, loads them from the record store
 * "dvnsoz" when the class initialises, and lets the player edit them on a form. The static
 * initializer sets defaults of 0, 0 and 10, then replaces them with the three ints in record 1 if
 * the store has any records. A new instance builds text fields prefilled with the current values,
 * and showForm displays them. On save, commandAction parses the fields into the statics, writes
 * them back as one 12-byte record, and then returns to the game canvas.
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

/**
 * Settings form for the dodge position (X, Y) and dodge speed, persisted in a record store.
 */
public final class PositionSettingsScreen implements CommandListener {
    
    /**
     * Current values; set when the class loads and replaced on each save whose fields all parse.
     */
    public static int posX;
    public static int posY;
    public static int speed;
    // the form's title, also the bot menu's row that opens it
    static final String TITLE = "T\u1ECDa \u0110\u1ED9 N\u00E9 TA-TL";
    
    /**
     * Filled by initConstants before any other use; some slots serve several roles: 1 is the
     * record id, the command priority and the create flag, 2 is the cancel type and the field
     * length, and 4 is the write offset and the zero default.
     */
    private static int[] constants;

    private final Form form;
    private final Command saveCommand;
    private final Command cancelCommand;
    private TextField xField;
    private TextField yField;
    private TextField speedField;
    
    /**
     * Scratch objects shared by loading and saving; each is reassigned before use.
     */
    private static RecordStore recordStore;
    private static ByteArrayOutputStream recordOutput;
    private static DataOutputStream dataOutput;
    private static ByteArrayInputStream recordInput;
    private static DataInputStream dataInput;
    
    public void commandAction(final Command command, final Displayable displayable) {
        // Commands are compared by identity; cancel, or any command other than save, goes straight
        // to the game canvas at the end.
        if (isSameObject(command, this.saveCommand)) {
            try {
                // Each field is parsed straight into its static, so a later failure leaves earlier
                // values changed while nothing is written. For example, X "5" and Y "1.5" (DECIMAL
                // allows a point) set posX to 5, then throw.
                posX = Integer.parseInt(this.xField.getString());
                posY = Integer.parseInt(this.yField.getString());
                speed = Integer.parseInt(this.speedField.getString());
                
                recordOutput = new ByteArrayOutputStream();
                dataOutput = new DataOutputStream(recordOutput);
                try {
                    // The record is three big-endian ints in the order X, Y, speed, which is the
                    // order cinitclone reads back.
                    dataOutput.writeInt(posX);
                    dataOutput.writeInt(posY);
                    dataOutput.writeInt(speed);
                    dataOutput.flush();
                    dataOutput.close();
                    recordOutput.flush();
                    
                    // Creation is allowed, so the first save creates the store.
                    recordStore = RecordStore.openRecordStore("dvnsoz", isNonZero(constants[1]));
                    final byte[] recordData = recordOutput.toByteArray();
                    recordOutput.close();
                    
                    // The first record added to a new store gets id 1; later saves overwrite
                    // record 1, the id the loader reads.
                    if (isZero(recordStore.getNumRecords())) {
                        recordStore.addRecord(recordData, constants[4], recordData.length);
                    } else {
                        recordStore.setRecord(constants[1], recordData, constants[4], recordData.length);
                    }
                    recordStore.closeRecordStore();
                }
                catch (Exception ex) {
                    // storage errors are ignored; the confirmation is shown anyway
                }
                World.showMessage("L\u01b0u c\u00E0i \u0111\u1EB7t th\u00E0nh c\u00F4ng");
            }
            catch (NumberFormatException ex2) {
                // Bad input returns to the game with no save and no confirmation.
                showScreen(GameCanvas.getInstance());
                return;
            }
        }
        showScreen(GameCanvas.getInstance());
    }
    
    static {
        Static.regClass(88);
        cinitclone();
    }
    
    /**
     * Any failure just returns, so an empty store or a read error keeps the defaults; a read that
     * fails partway can leave X loaded and Y at its default.
     */
    public static void cinitclone() {
        initConstants();
        posX = constants[4];
        posY = constants[4];
        speed = constants[5];
        try {
            recordStore = RecordStore.openRecordStore("dvnsoz", isNonZero(constants[1]));
            if (isNonZero(recordStore.getNumRecords())) {
                recordInput = new ByteArrayInputStream(recordStore.getRecord(constants[1]));
                dataInput = new DataInputStream(recordInput);
                posX = dataInput.readInt();
                posY = dataInput.readInt();
                speed = dataInput.readInt();
            }
            recordStore.closeRecordStore();
        }
        catch (Exception ex3) {
            return;
        }
    }
    
    public static void clears() {
    }
    
    /**
     * Relies on constants being filled by the static initializer. Each field takes at most 3
     * characters, so a typed value runs from -99 to 999.
     */
    public PositionSettingsScreen() {
        this.form = new Form(TITLE);
        this.saveCommand = new Command("L\u01B0u", constants[0], constants[1]);
        this.cancelCommand = new Command("H\u1EE7y", constants[2], constants[1]);
        this.xField = new TextField("T\u1ECDa \u0110\u1ED9 X", new StringBuffer().append(posX).toString(), constants[2], constants[3]);
        this.yField = new TextField("T\u1ECDa \u0110\u1ED9 Y", new StringBuffer().append(posY).toString(), constants[2], constants[3]);
        this.speedField = new TextField("T\u1ED1c \u0110\u1ED9 N\u00E9", new StringBuffer().append(speed).toString(), constants[2], constants[3]);
    }
    
    /**
     * Adds the fields and commands on every call, so call it once per instance.
     */
    public final void showForm() {
        this.form.append(this.xField);
        this.form.append(this.yField);
        this.form.append(this.speedField);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
        showScreen(this.form);
    }
    
    private static boolean isNonZero(int a) {
        return a != 0;
    }
    
    private static boolean isZero(int a) {
        return a == 0;
    }
    
    private static boolean isSameObject(Object a, Object b) {
        return a == b;
    }
    
    private static void initConstants() {
        constants = new int[6];
        // command type OK
        constants[0] = 4;
        constants[1] = 1;
        // 3 is the CANCEL command type and also the fields' maximum length.
        constants[2] = 3;
        // text field constraint DECIMAL
        constants[3] = 5;
        constants[4] = 0;
        constants[5] = 10;
    }
    
    /**
     * Switches the MIDlet's display to the given screen.
     */
    private static void showScreen(Displayable screen) {
        Display.getDisplay(GameMidlet.instance).setCurrent(screen);
    }
}
