/*
 * Plain mutable holder of an owner message, text starting empty, and amount, priority and index
 * counters.
 */
package game2;

public final class Slot {

    public Message2 owner;
    public String text = "";
    public int amount;
    public int priority;
    public int index;
    static {
        Static.regClass(6);
        Slot.cinitclone();
    }

 public Slot() {
    }

 public static void cinitclone() {
    }

 public static void clears() {
    }

}
