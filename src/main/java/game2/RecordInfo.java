/*
 * Holds one record in seven public fields set by the constructor. type is widened from byte to
 * int, and the two strings keep the references passed in.
 */
package game2;

public final class RecordInfo {

    public int  type;
    public int  slot;
    public int  amount;
    public int  power;
    public int  limit;
    public String title;
    public String summary;
    
    static { Static.regClass(111); RecordInfo.cinitclone(); }    

    public static void cinitclone() {
    }
    
    public RecordInfo(byte type, int slot, int amount, String title, String summary, int power, int limit) 
    {
        this.slot = slot;
        this.amount = amount;
        this.type = type;
        this.title = title;
        this.summary = summary;
        this.power = power;
        this.limit = limit;
    } 

    public static void clears() {
    }
}
