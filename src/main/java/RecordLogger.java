/*
 * Appends timestamped key and value text records to the "SaveFileNTGT" record store through a
 * single lazily created instance. The Calendar fields, the zero-padding limit, the month offset
 * and the record offset all come from layoutParams. The static initializer fills layoutParams, so
 * it is set before saveRecord can read it. Each saveRecord call opens the store, adds one record
 * and closes it again.
 */
import java.util.Calendar;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordLogger {
    private static RecordLogger instance = null;
    /**
     * Index 2 has three uses: it is the YEAR field, the month offset and the create-if-missing
     * flag.
     */
    private static int[] layoutParams;

    // Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR, zero-padding limit, record offset
    private static void initLayoutParams() {
        RecordLogger.layoutParams = new int[] { 5, 2, 1, 10, 0 };
    }
    
    private static boolean nullcheck(final Object objectValue) {
    	return objectValue == null;
    }
    
    /**
     * The instance is created on the first call, and later calls return the same one.
     */
    public static RecordLogger getInstance() {
        if (nullcheck(RecordLogger.instance)) {
            RecordLogger.instance = new RecordLogger();
        }
        return RecordLogger.instance;
    }

    // Appends a "dd-mm-yyyy_key:value" record to the save store.
    public final void saveRecord(final String s, final String s2) {
        final Calendar instance = Calendar.getInstance();
        final int value = instance.get(RecordLogger.layoutParams[0]);
        // Calendar.MONTH counts from zero, so adding layoutParams[2], which is 1, gives 1 to 12.
        final int value2 = instance.get(RecordLogger.layoutParams[1]) + RecordLogger.layoutParams[2];
        final int value3 = instance.get(RecordLogger.layoutParams[2]);
        final StringBuffer sb = new StringBuffer();
        Object o;
        // Values below 10 get a leading zero, so day 7 becomes "07" and day 15 stays "15".
        if (value < RecordLogger.layoutParams[3]) {
            o = new StringBuffer("0").append(value).toString();
        }
        else {
            o = String.valueOf(value);
        }
        final StringBuffer append = sb.append((String)o).append("-");
        Object o2;
        if (value2 < RecordLogger.layoutParams[3]) {
            o2 = new StringBuffer("0").append(value2).toString();
        }
        else {
            o2 = String.valueOf(value2);
        }
        // The year is not padded, so day 7 with a MONTH value of 2 gives "07-03-", then the year,
        // then "_" and the key.
        final String string = new StringBuffer().append(append.append((String)o2).append("-").append(value3).toString()).append("_").append(s).toString();
        try {
            // layoutParams[2] is 1, so the flag is true and the store is created if it does not
            // exist yet.
            final RecordStore store = RecordStore.openRecordStore("SaveFileNTGT", RecordLogger.layoutParams[2] != 0);
            final byte[] bytes = new StringBuffer().append(string).append(":").append(s2).toString().getBytes();
            // Offset 0 with the full length stores the whole byte array. getBytes uses the
            // platform default encoding.
            store.addRecord(bytes, RecordLogger.layoutParams[4], bytes.length);
            store.closeRecordStore();
        }
        catch (RecordStoreException ex) {
            // Only RecordStoreException is caught, and it is only printed, so the caller cannot
            // tell that the save failed.
            ex.printStackTrace();
        }
    }
    
    public static void cinitclone() {
        initLayoutParams();
    }
    
    static {
        Static.regClass(130);
        cinitclone();
    }
    
    public static void clears() {
    }
}
