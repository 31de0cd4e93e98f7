/*
 * Wrapper around a raw byte array, registered with Static.regClass when the class loads.
 */
package game;

//class access modifier: PUBLIC
public final class ByteBlock {

    public byte[] data;




   public ByteBlock() {
      new SyncVector();
      new SyncVector();
   }

   public static void clears() {
   }
    static {
        Static.regClass(62);
        cinitclone();
    }
public static void cinitclone() {
}
}
