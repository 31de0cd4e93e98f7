/*
 * Only passes 57 to Static.regClass; both hooks are empty.
 */
package game;

public class EmptyBootstrap {
    public static void clears() {
    }
    
    static {
        Static.regClass(57);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
