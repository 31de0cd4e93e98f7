package game;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** Sets the device up once; call before any class of the program is touched. */
    static synchronized void setUp() throws Exception {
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
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            serverList(free.getLocalPort());
        }
    }

    /** Points the program's server list (MIDlet property Server-List-URL) at a port of this machine. */
    static void serverList(int port) throws Exception {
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
        rms.deleteStores();
        GameMidlet midlet = new GameMidlet();
        midlet.startApp();
        return midlet;
    }

    /** Ends the frame loop and waits (bounded) for its thread to end. */
    static void stop() throws InterruptedException {
        GameCanvas.running = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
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
            GameCanvas.instance.leyPressed(code);
            GameCanvas.instance.leyReleased(code);
            Clock.instance.onUpdate();
        }
    }

    /** Waits up to ms for the condition; true when it came. */
    static boolean await(long ms, java.util.concurrent.Callable<Boolean> c) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(10)) {
            if (c.call()) {
                return true;
            }
        }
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
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        awaitUp(port);
        return p;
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
