/*
 * Appends date-stamped text records to the "SaveFileNTGT" record store through a lazily created
 * shared instance. Each save opens the store, creating it if absent, adds one record and closes it
 * again.
 */
package c;

import java.util.Calendar;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordLogger
{
  private static RecordLogger instance;
  
  static {
    Static.regClass(130);
    cinitclone();
  }
  
  // Appends a "dd-mm-yyyy_fileName:textToWrite" record to the save store.
  public final void save(final String fileName, final String textToWrite){
    final Calendar cal = Calendar.getInstance();
    // The Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH counts from zero,
    // hence the +1.
    final int day = cal.get(5);
    final int month = cal.get(2) + 1;
    final int year = cal.get(1);
    // Day and month are zero-padded to two digits, so day 7 of month index 2 becomes "07-03-"
    // followed by the year.
    final String dateString = ((day < 10) ? ("0" + day) : String.valueOf(day)) + "-" + ((month < 10) ? ("0" + month) : String.valueOf(month)) + "-" + year;
    final String recordName = dateString + "_" + fileName;
    try{
      final RecordStore rs = RecordStore.openRecordStore("SaveFileNTGT", true);
      // getBytes uses the platform default encoding.
      final byte[] data = (recordName + ":" + textToWrite).getBytes();
      rs.addRecord(data, 0, data.length);
      rs.closeRecordStore();
    }
    catch (RecordStoreException e){
      e.printStackTrace();
    }
  }
  
  public static RecordLogger getInstance(){
    if (RecordLogger.instance == null) {
      RecordLogger.instance = new RecordLogger();
    }
    return RecordLogger.instance;
  }
  
  public static void cinitclone(){}
  
  public static void clears(){}
}
