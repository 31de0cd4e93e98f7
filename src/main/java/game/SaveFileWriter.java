/*
 * Appends one record per call to the RMS store "SaveFileNTGT", holding a text line of the form
 * day-month-year_player:time built from the current calendar date. Callers share one lazily
 * created instance, and the static state only holds the calendar field numbers and padding limit
 * used to build the line.
 */
package game;

import java.util.Calendar;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SaveFileWriter {

    private static SaveFileWriter instance;
    private static int[] constants;

    static {
        Static.regClass(130);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    public final void saveRecord(String player, String timeStr) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(constants[0]);
        int month = calendar.get(constants[1]);
        int year = calendar.get(constants[2]);
        // Calendar months count from 0, so adding 1 turns index 2 into 3.
        month += constants[2];
        // Day and month below 10 get a leading zero, so day 7 and month 3 give "07-03-" while day
        // 15 stays "15". The year is appended without padding.
        String datePart = new StringBuffer().append(isLessThan(day, constants[3]) ? new StringBuffer().append("0").append(day).toString() : String.valueOf(day)).append("-").append(isLessThan(month, constants[3]) ? new StringBuffer().append("0").append(month).toString() : String.valueOf(month)).append("-").append(year).toString();
        String fullId = datePart + "_" + player;
        try {
            // Passing true creates the store if it is absent. Each call opens and closes it, and
            // addRecord appends, so repeated saves become separate records.
            RecordStore store = RecordStore.openRecordStore("SaveFileNTGT", true);
            String entry = fullId + ":" + timeStr;
            // getBytes uses the platform default encoding, so readers must decode the record the
            // same way.
            byte[] data = entry.getBytes();
            store.addRecord(data, constants[4], data.length);
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    public static SaveFileWriter getInstance() {
        // Created on the first call and reused afterwards.
        if (isNull(instance)) {
            instance = new SaveFileWriter();
        }
        return instance;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 5;  // Calendar.DAY_OF_MONTH
        constants[1] = 2;  // Calendar.MONTH
        constants[2] = 1;  // Calendar.YEAR, also the month offset
        constants[3] = 10; // values below this get a leading zero
        constants[4] = 0;  // record data offset
    }

    private static boolean isNull(Object v) {
        return v == null;
    }

    public static void clears() {
    }
}
