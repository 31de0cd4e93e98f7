package game;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/** The phone for the tests: MicroEmulator's default device without a window, RMS in memory. */
final class Emulator {
    private static MemoryRecordStoreManager rms;
    private static final Map<Integer, File> logs = new HashMap<>();

    /** Sets the device up once; call before any class of the program is touched. */
    static synchronized void setUp() throws Exception {
        // A set rms marks the device as set up; later calls do nothing.
        if (rms != null) {
            return;
        }
        EmulatorContext ctx = new EmulatorContext() {
            final DisplayComponent dc = new NoUiDisplayComponent();
            final InputMethod im = new J2SEInputMethod();
            final DeviceDisplay dd = new J2SEDeviceDisplay(this);
            final FontManager fm = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return dc; }
            public InputMethod getDeviceInputMethod() { return im; }
            public DeviceDisplay getDeviceDisplay() { return dd; }
            public FontManager getDeviceFontManager() { return fm; }
            public InputStream getResourceAsStream(String name) { return Emulator.class.getResourceAsStream(name); }
            public boolean platformRequest(String url) { return false; }
        };
        Common common = new Common(ctx);
        rms = new MemoryRecordStoreManager();
        common.setRecordStoreManager(rms);
        DeviceFactory.setDevice(DeviceImpl.create(ctx, Emulator.class.getClassLoader(),
                DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
        // the server list is never fetched from the address the program names: a free local port
        serverList(freePort());
    }

    /** Points the program's server list (MIDlet property Server-List-URL) at a port of this machine. */
    static void serverList(int port) throws Exception {
        // Common keeps the MIDlet's attributes in its private field jad, a Manifest, reached by
        // reflection.
        java.lang.reflect.Field jad = Common.class.getDeclaredField("jad");
        jad.setAccessible(true);
        ((java.util.jar.Manifest) jad.get(org.microemu.MIDletBridge.getMicroEmulator())).getMainAttributes()
                .putValue("Server-List-URL", java.util.Base64.getEncoder()
                        .encodeToString(("http://127.0.0.1:" + port + "/").getBytes("UTF-8")));
    }

    /** Stops the program if it runs, empties the phone's storage and starts the MIDlet afresh. */
    static GameMidlet start() throws Exception {
        setUp();
        stop();
        // Run after stop, so no record the old run writes survives into the new MIDlet.
        rms.deleteStores();
        GameMidlet midlet = new GameMidlet();
        midlet.startApp();
        return midlet;
    }

    /** Ends the frame loop and waits (bounded) for its thread to end. */
    static void stop() throws InterruptedException {
        GameCanvas.running = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The frame loop's thread is found by its stack, the one inside GameCanvas.run.
            if (java.util.Arrays.toString(t.getStackTrace()).contains("game.GameCanvas.run(")) {
                // the loop sets the flag once more as it begins: clear it until the thread ends
                for (int i = 0; i < 50 && t.isAlive(); i++) {
                    GameCanvas.running = false;
                    t.join(100);
                }
            }
        }
    }

    /** Presses and releases each key on the canvas, one frame after each as the frame loop runs it. */
    static void keys(int... codes) {
        for (int code : codes) {
            GameCanvas.instance.keyPressed(code);
            GameCanvas.instance.keyReleased(code);
            Clock.instance.onUpdate();
        }
    }

    /** Waits up to ms for the condition; true when it came. */
    static boolean await(long ms, java.util.concurrent.Callable<Boolean> c) throws Exception {
        // Polls every 10 ms until the deadline.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(10)) {
            if (c.call()) {
                return true;
            }
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return c.call();
    }

    /** A port on this machine that nothing listens on now. */
    static int freePort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** Starts the stand-in in this VM on a free port; returns the port once it answers. */
    static int standIn() throws Exception {
        final int port = freePort();
        Thread stub = new Thread(() -> {
            try {
                server.StandInServer.main(new String[] {String.valueOf(port)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        stub.setDaemon(true);
        stub.start();
        awaitUp(port);
        return port;
    }

    /**
     * Starts the stand-in in its own VM (its accounts are not those of other tests) on port, with
     * its further arguments, its log in log; returns once it answers.
     */
    static Process standIn(File log, int port, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "server.StandInServer", String.valueOf(port)));
        command.addAll(Arrays.asList(args));
        // Output and errors both go to the log file that logged() reads back.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        // Kept by port, so logged() can find the file.
        logs.put(port, log);
        awaitUp(port);
        return p;
    }

    /** How many times the stand-in started with a log on port logged what matches regex. */
    static int logged(int port, String regex) throws IOException {
        // The whole log is read again on each call; a pattern with (?s) can match across lines.
        Matcher m = Pattern.compile(regex).matcher(new String(Files.readAllBytes(logs.get(port).toPath()), "UTF-8"));
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    /**
     * Opens the bot menu on the world screen (right soft key) and runs the first row that starts
     * with label (down or up to it, the shorter way, then fire); returns the bot that runs.
     */
    static ActionBase pick(String label) throws Exception {
        keys(-7);
        assertTrue(Clock.currentScreen instanceof BotMenu);
        java.lang.reflect.Field field = BotMenu.class.getDeclaredField("rows");
        field.setAccessible(true);
        String[] rows = (String[]) field.get(Clock.currentScreen);
        int row = 0;
        while (!rows[row].startsWith(label)) {
            row++;
        }
        // The shorter way round a list that wraps: with 10 rows, row 3 is three presses down and
        // row 8 two presses up.
        for (int i = Math.min(row, rows.length - row); i > 0; i--) {
            keys(2 * row < rows.length ? -2 : -1);
        }
        // Fire runs the chosen row.
        keys(-5);
        return Settings.currentAction;
    }

    /** Opens the bot settings form from the bot menu, lets edit fill it in, and saves it. */
    static void settings(java.util.function.Consumer<BotSettingsScreen> edit) throws Exception {
        pick(BotSettingsScreen.title());
        Display display = Display.getDisplay(GameMidlet.instance);
        assertTrue(await(2000, () -> display.getCurrent() instanceof Form));
        Displayable shown = display.getCurrent();
        // The form's listener is private to Displayable, so getCommandListener is called by
        // reflection.
        java.lang.reflect.Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        BotSettingsScreen form = (BotSettingsScreen) listener.invoke(shown);
        edit.accept(form);
        // Saves as the save command would, with the shown form as its source.
        form.commandAction(form.saveCommand, shown);
    }

    /**
     * Another player on the stand-in at port, speaking the protocol over a socket of its own: it
     * logs in, makes a new character and plays it, and keeps what the server says of it.
     */
    static final class Player implements Runnable {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        byte[] key;
        int readKey, writeKey;
        volatile int id, hp = -1, maxHp, map = -1, zone = -1;
        final List<String> chat = new CopyOnWriteArrayList<>();

        Player(int port, String name) throws Exception {
            socket = new Socket(Application.serverHost, port);
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            out.write(new byte[] {-27, 0, 0});
            out.flush();
            // The reply's first byte and a short are skipped; the key's length and its bytes
            // follow.
            in.readByte();
            in.readUnsignedShort();
            key = new byte[in.readUnsignedByte()];
            in.readFully(key);
            // Each key byte is XORed in place with the one before it, already changed: 1, 2, 3
            // become 1, 3, 0.
            for (int i = 0; i < key.length - 1; i++) {
                key[i + 1] ^= key[i];
            }
            // The reader runs from before the login, so the replies to the packets below set map,
            // id and hp.
            Thread t = new Thread(this);
            t.setDaemon(true);
            t.start();
            // Login, a new character, then play it: the order the program's own login uses.
            send(1, name, "secret", "2.1.7");
            send(4, name, 0, 0);
            send(3, name);
        }

        int read() throws IOException {
            // Each byte is XORed with the next key byte; the index wraps at the key's length and
            // is kept apart from writeKey.
            int b = (in.readByte() ^ key[readKey++]) & 0xff;
            readKey %= key.length;
            return b;
        }

        /** One packet: numbers as ints, texts as writeUTF. */
        synchronized void send(int mode, Object... values) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(bytes);
            for (Object v : values) {
                if (v instanceof String) {
                    d.writeUTF((String) v);
                } else {
                    d.writeInt((Integer) v);
                }
            }
            byte[] data = bytes.toByteArray();
            // Mode, then the payload length in two bytes, high first: 300 bytes give 1 and 44.
            byte[] head = {(byte) mode, (byte) (data.length >> 8), (byte) data.length};
            for (byte[] part : new byte[][] {head, data}) {
                for (byte b : part) {
                    out.write(b ^ key[writeKey++]);
                    writeKey %= key.length;
                }
            }
            out.flush();
        }

        public void run() {
            try {
                while (true) {
                    // The mode is signed: -32 marks a long header with the real mode and a longer
                    // length after it.
                    int mode = (byte) read();
                    int length = read() << 8 | read();
                    if (mode == -32) {
                        mode = (byte) read();
                        // The two bytes read before, then three more: 0, 1 then 0, 0, 5 give
                        // 65541.
                        length = length << 16 | read() << 8 | read();
                    }
                    byte[] data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        data[i] = (byte) read();
                    }
                    DataInputStream p = new DataInputStream(new ByteArrayInputStream(data));
                    // Only map changes, the character's data and chat are kept; other packets are
                    // read and dropped.
                    if (mode == 4) {
                        map = p.readInt();
                        zone = p.readInt();
                    } else if (mode == 5) {
                        id = p.readInt();
                        p.readUTF();
                        p.readInt();
                        p.readInt();
                        hp = p.readInt();
                        maxHp = p.readInt();
                    } else if (mode == 14) {
                        p.readInt();
                        chat.add(p.readUTF() + ": " + p.readUTF());
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    private static void awaitUp(int port) throws Exception {
        if (!await(3000, () -> {
            try (Socket probe = new Socket(Application.serverHost, port)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        })) {
            throw new AssertionError("stand-in not up on port " + port);
        }
    }
}
