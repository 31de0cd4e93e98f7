/*
 * Plain data record of an int x, a byte y and a byte speed.
 */
package game;

//class access modifier: PUBLIC
public final class Particle {

    public int x;
    public byte y;
    public byte speed;




   public static void clears() {
   }
    static {
        Static.regClass(182);
        cinitclone();
    }
public static void cinitclone() {
}
}
