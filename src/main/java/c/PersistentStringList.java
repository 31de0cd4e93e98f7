/*
 * Keeps a process-wide list of distinct strings in a static SyncVector. The list is loaded from
 * the "V6PKS" asset when the class initializes, and the whole list is rewritten there after each
 * change. addEntry and removeEntry only persist when they actually change the list, while
 * clearEntries always persists. A failed load keeps whatever entries were read before the failure.
 */
package c;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class PersistentStringList
{
  private static SyncVector entries;
  
  static {
    Static.regClass(43);
    cinitclone();
  }
  
  public static void addEntry(final String string){
    // Duplicates are ignored, so the list stays distinct and no write happens.
    if (!PersistentStringList.entries.contains(string)) {
      PersistentStringList.entries.addElement(string);
      persist();
    }
  }
  
  public static void clearEntries(){
    PersistentStringList.entries.removeAllElements();
    persist();
  }
  
  /**
   * Builds a new vector on each call, numbered from zero; for example, entries "a" and "b" give
   * "0. a" and "1. b".
   */
  public static SyncVector getNumberedEntries(){
    final SyncVector numberedEntries = new SyncVector();
    for (int i = 0; i < PersistentStringList.entries.size(); ++i) {
      numberedEntries.addElement(i + ". " + (String)PersistentStringList.entries.elementAt(i));
    }
    return numberedEntries;
  }
  
  public static boolean contains(final String entry){
    return PersistentStringList.entries.contains(entry);
  }
  
  public static void removeEntry(final String entry){
    if (PersistentStringList.entries.contains(entry)) {
      PersistentStringList.entries.removeElement(entry);
      persist();
    }
  }
  
  // Stored as an int count followed by that many UTF strings.
  private static void persist(){
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final DataOutputStream dos = new DataOutputStream(baos);
    try{
      // The count comes first so that cinitclone knows how many readUTF calls to make.
      dos.writeInt(PersistentStringList.entries.size());
      for (int i = 0; i < PersistentStringList.entries.size(); ++i) {
        dos.writeUTF((String)PersistentStringList.entries.elementAt(i));
      }
      dos.flush();
      baos.flush();
      Assets.writeData("V6PKS", baos.toByteArray());
    }
    catch (Exception e){
      e.printStackTrace();
    }
  }
  
  public static void cinitclone(){
    PersistentStringList.entries = new SyncVector();
    PersistentStringList.entries.removeAllElements();
    try{
      final ByteArrayInputStream bais = new ByteArrayInputStream(Assets.readData("V6PKS"));
      final DataInputStream dis = new DataInputStream(bais);
      // Reads the layout that persist writes: an int count, then that many UTF strings.
      for (int numOfBookmarks = dis.readInt(), i = 0; i < numOfBookmarks; ++i) {
        PersistentStringList.entries.addElement(dis.readUTF());
      }
      dis.close();
      bais.close();
    }
    catch (Exception e){
      e.printStackTrace();
    }
  }
  
  public static void clears(){}
}
