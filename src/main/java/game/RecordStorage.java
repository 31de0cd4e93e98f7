package game;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

/**
 * The phone's persistent storage: each name is a record store of its own whose first record holds
 * the bytes. Int values are kept in memory by save until flush writes them.
 */
public final class RecordStorage {
    /** Int values saved since the last flush, keyed by name. */
    private static Hashtable pending;

    static {
        Static.regClass(140);
        cinitclone();
    }

    public static void cinitclone() {
        pending = new Hashtable();
    }

    public static void clears() {
        pending = null;
    }

    /** The bytes stored under name, or null when there are none or they cannot be read. */
    public static byte[] readBytes(String name) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, false);
            return store.getRecord(1);
        } catch (Exception e) {
            return null;
        } finally {
            close(store);
        }
    }

    /** Stores data under name, replacing what was there; a failure is printed and dropped. */
    public static void writeBytes(String name, byte[] data) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(store);
        }
    }

    /** The int saved under name, or -1 when none was saved. */
    public static int readValue(String name) {
        Integer value = (Integer) pending.get(name);
        if (value != null) {
            return value.intValue();
        }
        byte[] b = readBytes(name);
        if (b == null || b.length < 4) {
            return -1;
        }
        return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | b[3] & 0xff;
    }

    /** Keeps value under name until the next flush. */
    public static void save(String name, int value) {
        pending.put(name, new Integer(value));
    }

    /** Writes the saved ints, four bytes each, high byte first. */
    public static void flush() {
        for (Enumeration e = pending.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            int v = ((Integer) pending.get(name)).intValue();
            writeBytes(name, new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
        }
        pending.clear();
    }

    private static void close(RecordStore store) {
        if (store != null) {
            try {
                store.closeRecordStore();
            } catch (Exception e) {
                // The read or write itself is done; a store that fails to close stays usable.
            }
        }
    }
}
