/*
 * Empty EmptyBootstrap subclass; loading it only registers it through Static.regClass.
 */
package game;

public final class SpecialEffect extends EmptyBootstrap{
SpecialEffect() {
}
   public static void clears() {
   }
    static {
        Static.regClass(144);
        cinitclone();
    }
public static void cinitclone() {
}
}
