/*
 * Keeps a static, duplicate-free list of strings that mirrors a byte blob stored under the key
 * "V6PKS". The static initializer loads the list through cinitclone before any public method can
 * run. addEntry, removeEntry and clearEntries change the list and then rewrite the whole blob
 * through persist, as an int count followed by that many UTF strings. getNumberedEntries builds a
 * separate copy for display.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class PersistentStringList {
	/**
	 * Shared state for every method, created and filled by cinitclone during class initialization.
	 */
	private static SyncVector entries;

    static {
        Static.regClass(43);
        cinitclone();
    }
    
    private static boolean isNonZero(final int integerValue) {
    	return integerValue != 0;
    }

	public static void addEntry(final String string) {
		// Only strings not already present are added, so a repeated call changes nothing and skips
		// the write.
		if (!isNonZero(contains(string) ? 1 : 0)) {
			entries.addElement(string);
			persist();
		}
	}

	public static void clearEntries() {
		entries.removeAllElements();
		persist();
	}

	public static boolean contains(final String string) {
		return entries.contains(string);
	}

	private static boolean isLessThan(final int integerValue, final int integerValue2) {
		return integerValue < integerValue2;
	}
	
    public static SyncVector getNumberedEntries() {
    	SyncVector v = new SyncVector();
        for (int i = 0; isLessThan(i, entries.size()); i++) {
        	// Numbering starts at zero, so the entries a and b become "0. a" and "1. b".
        	v.addElement(i + ". " + (String)entries.elementAt(i));
        }
        return v;
    }

    // Loads the stored list: an int count followed by that many UTF strings.
    public static void cinitclone() {
        entries = new SyncVector();
        entries.removeAllElements();

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(KeyValueStore.load("V6PKS"));
			DataInputStream dis = new DataInputStream(bais);
			// An exception here or in the loop, such as from a truncated blob, is caught below and
			// leaves entries with the strings read before the failure.
			int size = dis.readInt();

			for (int i = 0; isLessThan(i, size); i++) {
				entries.addElement(dis.readUTF());
			}

			dis.close();
			bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void persist() {
        ByteArrayOutputStream localByteArrayOutputStream =
            new ByteArrayOutputStream();
        DataOutputStream localDataOutputStream =
            new DataOutputStream(localByteArrayOutputStream);
        try {
        	// The count must come first, because cinitclone reads it to know how many strings
        	// follow.
        	localDataOutputStream.writeInt(entries.size());
        	for (int i= 0; isLessThan(i, entries.size()); i++ ) {
        		localDataOutputStream.writeUTF((String)entries.elementAt(i));
        	}
        	localDataOutputStream.flush();
        	localByteArrayOutputStream.flush();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            KeyValueStore.save("V6PKS", arrayOfByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static void removeEntry(String paramString) {
		// Only a present string triggers a removal and a write.
		if (isNonZero(contains(paramString) ? 1 : 0)) {
            entries.removeElement(paramString);
            persist();
		}
    }

	public static void clears() {
	}
}
