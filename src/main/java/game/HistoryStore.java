/*
 * Keeps a static list of distinct strings mirrored to a record storage blob under the key "V6PKS".
 * The static initializer loads the list once, and each call that changes it rewrites the whole
 * blob. The blob is an int count followed by that many UTF strings, so cinitclone and saveHistory
 * must keep the same layout. Loading and saving print and swallow exceptions, so a failed load
 * leaves only the entries read before the failure.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Handles persistent history of entries.
 */
public final class HistoryStore {

    private static SyncVector entries;
    private static int[] constants;

    static {
        Static.regClass(43);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();

        entries = new SyncVector();
        entries.removeAllElements();

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(RecordStorage.readBytes("V6PKS"));
            DataInputStream ds = new DataInputStream(bais);
            // On a read failure the catch leaves entries empty or partly filled, and nothing is
            // written back until the next change.
            int size = ds.readInt();

            // constants[0] is zero (a value XORed with itself), so i runs from 0 to size-1.
            for (int i = constants[0]; isLessThan(i, size); i++) {
                entries.addElement(ds.readUTF());
            }

            ds.close();
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addEntry(String entry) {
        // An entry already present is ignored and triggers no write, so the list keeps each string
        // once, in insertion order.
        if (isZero(entries.contains(entry) ? 1 : 0)) {
            entries.addElement(entry);
            saveHistory();
        }
    }

    public static void removeEntry(String entry) {
        if (isNonZero(entries.contains(entry) ? 1 : 0)) {
            entries.removeElement(entry);
            saveHistory();
        }
    }

    public static boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    /**
     * Labels are zero-based, so entries "a" and "b" give "0. a" and "1. b".
     */
    public static SyncVector numberedEntries() {
        SyncVector result = new SyncVector();
        for (int i = constants[0]; isLessThan(i, entries.size()); i++) {
            result.addElement(new StringBuffer().append(i).append(". ").append((String) entries.elementAt(i)).toString());
        }
        return result;
    }

    public static void clearAll() {
        entries.removeAllElements();
        // Saving an empty list stores a blob holding just the count 0.
        saveHistory();
    }

    private static void saveHistory() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            // The count goes first, matching the readInt that cinitclone does before reading the
            // strings.
            dos.writeInt(entries.size());

            for (int i = constants[0]; isLessThan(i, entries.size()); i++) {
                String e = (String) entries.elementAt(i);
                dos.writeUTF(e);
            }

            dos.flush();
            baos.flush();
            RecordStorage.writeBytes("V6PKS", baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = "   ".length() ^ "   ".length();
    }

    public static void clears() {
    }
}
